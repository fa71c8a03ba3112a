package oracle.jdeveloper.uieditor.uicanvas;

import java.awt.Component;
import java.beans.PropertyEditor;

import javax.swing.JPanel;

import oracle.ide.Context;
import oracle.ide.explorer.Explorer;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.cmt.CmtPropertyState;

// Stand-in for the IDE: an explorer that edits the selected component's layout constraints.
public abstract class AssistantExplorer implements Explorer {
    protected Context context;
    protected JPanel mainPanel = new JPanel();

    public void setContext(Context context) {
        this.context = context;
        CmtPropertyState state =
            ((CmtModelNode)context.getElement()).getSubcomponent().getPropertyState("<Bconstraints>");
        Object value = state != null ? state.getValue() : null;
        getPropertyEditor().setValue(value != null ? value : getValueForNull());
    }

    public Component getGUI() {
        return mainPanel;
    }

    protected abstract Object getValueForNull();

    protected abstract PropertyEditor getPropertyEditor();
}
