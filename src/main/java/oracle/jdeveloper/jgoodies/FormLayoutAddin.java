/*
 * Registers a FormLayoutContextMenuListener on the editor manager's shared context menu when the
 * IDE calls initialize.
 */
package oracle.jdeveloper.jgoodies;

import oracle.ide.Addin;
import oracle.ide.editor.EditorManager;

// For use with JDeveloper.

public class FormLayoutAddin implements Addin {
    public void initialize() {
        EditorManager.getEditorManager().getContextMenu().addContextMenuListener(new FormLayoutContextMenuListener());
    }

}
