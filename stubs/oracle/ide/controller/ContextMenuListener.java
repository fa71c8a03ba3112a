package oracle.ide.controller;

// Stand-in for the IDE: told before the context menu shows, so it can add items.
public interface ContextMenuListener {
    void menuWillShow(ContextMenu menu);
}
