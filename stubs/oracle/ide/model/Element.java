package oracle.ide.model;

// Stand-in for the IDE: anything that can be selected.
public interface Element {
}
