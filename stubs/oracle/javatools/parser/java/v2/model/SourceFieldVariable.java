package oracle.javatools.parser.java.v2.model;

import oracle.javatools.parser.java.v2.model.expression.SourceExpression;

// Stand-in for the IDE: a field of the designed class with its initializer.
public class SourceFieldVariable extends SourceVariable {
    private final String type;
    private SourceExpression initializer;

    public SourceFieldVariable(String type, String name, SourceExpression initializer) {
        super(name);
        this.type = type;
        this.initializer = initializer;
    }

    public SourceExpression getInitializer() {
        return initializer;
    }

    public void setInitializer(SourceExpression initializer) {
        this.initializer = initializer;
    }

    public String toString() {
        return "private " + type + " " + getName() + " = " + initializer + ";";
    }
}
