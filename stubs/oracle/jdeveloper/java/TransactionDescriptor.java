package oracle.jdeveloper.java;

// Stand-in for the IDE: the name of a source edit.
public class TransactionDescriptor {
    private final String name;

    public TransactionDescriptor(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
