package oracle.jdeveloper.jgoodies;

import javax.swing.JComponent;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;

/**
 * Adds the FormLayout items to the context menu when the selection is a FormLayout container or
 * lies in one.
 */
public class FormLayoutContextMenuListener implements ContextMenuListener
{
    public void menuWillShow(ContextMenu menu)
    {
        Context context = menu.getContext();
        FormLayoutAssistant assistant = FormLayoutController.getAssistant(context);
        if(assistant == null)
            return;
        JComponent[] items = assistant.getContextMenuItems(context);
        for(int i = 0; i < items.length; i++)
            menu.add(items[i]);
    }
}
