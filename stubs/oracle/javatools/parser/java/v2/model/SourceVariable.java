package oracle.javatools.parser.java.v2.model;

// Stand-in for the IDE: a named variable of the designed class.
public class SourceVariable {
    private final String name;

    public SourceVariable(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
