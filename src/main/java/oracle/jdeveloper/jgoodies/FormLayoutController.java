package oracle.jdeveloper.jgoodies;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.uieditor.UIEditorOptions;
import oracle.jdeveloper.uieditor.uicanvas.LayoutAssistant;

/**
 * The one controller of every FormLayoutAssistant action. It hands each action to the assistant
 * of the selection, and sets the grid option for Show Grid and Hide Grid.
 */
public class FormLayoutController implements Controller
{
    private static final FormLayoutController INSTANCE = new FormLayoutController();
    
    public static FormLayoutController getInstance()
    {
        return INSTANCE;
    }
    
    /**
     * The selected node's own assistant when it is a FormLayout container, else its parent's;
     * null where there is none.
     */
    static FormLayoutAssistant getAssistant(Context context)
    {
        Element element = context.getElement();
        if(!(element instanceof CmtModelNode))
            return null;
        CmtModelNode node = (CmtModelNode)element;
        LayoutAssistant assistant = node.getLayoutAssistant();
        if(!(assistant instanceof FormLayoutAssistant) && node.getParent() != null)
            assistant = ((CmtModelNode)node.getParent()).getLayoutAssistant();
        return assistant instanceof FormLayoutAssistant ? 
            (FormLayoutAssistant)assistant : null;
    }
    
    private static boolean isGridCommand(int cmd)
    {
        return cmd == FormLayoutConstants.SHOW_LAYOUT_GRID_CMD_ID || 
            cmd == FormLayoutConstants.HIDE_LAYOUT_GRID_CMD_ID;
    }
    
    public boolean handleEvent(IdeAction action, Context context)
    {
        int cmd = action.getCommandId();
        if(isGridCommand(cmd))
        {
            UIEditorOptions options = 
                (UIEditorOptions)Ide.getSettings().getData("UIEditorOptions");
            options.setGridVisible(cmd == FormLayoutConstants.SHOW_LAYOUT_GRID_CMD_ID);
            return true;
        }
        FormLayoutAssistant assistant = getAssistant(context);
        return assistant != null && assistant.handleEvent(action, context);
    }
    
    public boolean update(IdeAction action, Context context)
    {
        if(isGridCommand(action.getCommandId()))
        {
            action.setEnabled(true);
            return true;
        }
        FormLayoutAssistant assistant = getAssistant(context);
        return assistant != null && assistant.update(action, context);
    }
}
