package oracle.javatools.parser.java.v2.model.expression;

import oracle.javatools.parser.java.v2.model.SourceFile;

// Stand-in for the IDE: an argument list; its operands are the argument expressions.
public class SourceListExpression extends SourceExpression {
    public SourceListExpression(SourceFile file) {
        super(file, null);
    }

    public String toString() {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < getOperands().size(); i++)
            text.append(i > 0 ? ", " : "").append(getOperands().get(i));
        return text.toString();
    }
}
