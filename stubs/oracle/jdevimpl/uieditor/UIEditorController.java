package oracle.jdevimpl.uieditor;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.uieditor.UIEditor;

// Stand-in for the IDE: the UI editor's controller of the IDE Delete command (20), which removes
// the selected nodes from the model, their containers and the source.
public class UIEditorController implements Controller {
    private static final UIEditorController INSTANCE = new UIEditorController();

    public static UIEditorController getInstance() {
        return INSTANCE;
    }

    public boolean handleEvent(IdeAction action, Context context) {
        if (action.getCommandId() != 20)
            return false;
        Element[] selection = context.getSelection();
        CmtComponentSource source = ((UIEditor)context.getView()).getSource();
        for (int i = 0; i < selection.length; i++)
            source.remove((CmtModelNode)selection[i]);
        source.commit("Delete");
        return true;
    }

    public boolean update(IdeAction action, Context context) {
        action.setEnabled(action.getCommandId() == 20 && context.getSelection().length > 0);
        return true;
    }
}
