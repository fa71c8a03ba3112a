package oracle.javatools.parser.java.v2.model.expression;

import oracle.javatools.parser.java.v2.model.SourceFile;

// Stand-in for the IDE: "new Type(...)"; operand 0 is its argument list.
public class SourceNewClassExpression extends SourceExpression {
    private final String type;

    public SourceNewClassExpression(SourceFile file, String type, SourceListExpression args) {
        super(file, null);
        this.type = type;
        getOperands().add(args);
    }

    public int getSymbolKind() {
        return 55;
    }

    public String toString() {
        return "new " + type + "(" + getOperands().get(0) + ")";
    }
}
