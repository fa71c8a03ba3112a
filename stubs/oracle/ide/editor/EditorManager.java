package oracle.ide.editor;

import oracle.ide.controller.ContextMenu;

// Stand-in for the IDE: knows the current editor and holds the editors' context menu.
public class EditorManager {
    private static final EditorManager INSTANCE = new EditorManager();
    private final ContextMenu contextMenu = new ContextMenu();
    private Editor currentEditor;

    public static EditorManager getEditorManager() {
        return INSTANCE;
    }

    public Editor getCurrentEditor() {
        return currentEditor;
    }

    public void setCurrentEditor(Editor editor) {
        currentEditor = editor;
    }

    public ContextMenu getContextMenu() {
        return contextMenu;
    }
}
