package oracle.javatools.parser.java.v2;

import oracle.javatools.parser.java.v2.internal.symbol.expr.ClassCreatorExpr;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;

// Stand-in for the IDE: makes expressions for a source file. "new Type(a, b)" becomes a
// new-class expression with one argument expression per top-level argument; other text is kept
// as it is. There is no Java parser behind it.
public class SourceFactory {
    private final SourceFile file;

    public SourceFactory(SourceFile file) {
        this.file = file;
    }

    public SourceExpression createExpression(String text) {
        text = text.trim();
        int open = text.indexOf('(');
        if (!text.startsWith("new ") || open < 0 || !text.endsWith(")"))
            return new SourceExpression(file, text);
        SourceListExpression args = new SourceListExpression(file);
        int depth = 0;
        int start = open + 1;
        boolean quoted = false;
        for (int i = start; i < text.length() - 1; i++) {
            char c = text.charAt(i);
            if (c == '"')
                quoted = !quoted;
            else if (!quoted && c == '(')
                depth++;
            else if (!quoted && c == ')')
                depth--;
            else if (!quoted && depth == 0 && c == ',') {
                args.getOperands().add(createExpression(text.substring(start, i)));
                start = i + 1;
            }
        }
        String last = text.substring(start, text.length() - 1);
        if (last.trim().length() > 0)
            args.getOperands().add(createExpression(last));
        return new ClassCreatorExpr(file, text.substring(4, open).trim(), args);
    }
}
