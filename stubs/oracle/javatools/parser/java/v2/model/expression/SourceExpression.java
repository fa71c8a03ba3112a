package oracle.javatools.parser.java.v2.model.expression;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.parser.java.v2.model.SourceFile;

// Stand-in for the IDE: an expression of the source, kept as its text.
public class SourceExpression {
    private final SourceFile file;
    private final String text;
    private final List operands = new ArrayList();

    public SourceExpression(SourceFile file, String text) {
        this.file = file;
        this.text = text;
    }

    /**
     * Fixed 0 here; the real parser reports each expression's kind.
     */
    public int getSymbolKind() {
        return 0;
    }

    public SourceFile getOwningSourceFile() {
        return file;
    }

    public List getOperands() {
        return operands;
    }

    public String toString() {
        return text;
    }
}
