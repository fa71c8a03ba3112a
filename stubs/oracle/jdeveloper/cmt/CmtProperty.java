package oracle.jdeveloper.cmt;

// Stand-in for the IDE: a property of a component, set through its setter where it has one.
public class CmtProperty {
    private final String name;
    private final String type;
    private final String setter;

    public CmtProperty(String name, String type, String setter) {
        this.name = name;
        this.type = type;
        this.setter = setter;
    }

    public String getDisplayName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getSetter() {
        return setter;
    }
}
