package oracle.ide;

// Stand-in for the IDE: what an extension's add-in class implements; the IDE calls it once at load.
public interface Addin {
    void initialize();
}
