package oracle.jdeveloper.uieditor.uicanvas;

import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyEditor;

import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.cmt.CmtProperty;
import oracle.jdeveloper.cmt.CmtPropertyState;

// Stand-in for the IDE: the layout constraints of a container's child. Setting them re-adds the
// live child to its container with them, at the same index, and writes the child's add statement
// with the container assistant's property editor.
public class ConstraintsPropertyState extends CmtPropertyState {
    private final CmtModelNode node;

    public ConstraintsPropertyState(CmtModelNode node) {
        super(node.getSubcomponent(), new CmtProperty("constraints", null, null));
        this.node = node;
    }

    public void setValue(Object value) {
        setValue(value, false);
    }

    public void setValue(Object value, boolean asInitialized) {
        this.value = value;
        CmtModelNode parent = node.getParent();
        Container container = parent.getSubcomponent().getAsContainer();
        Component comp = (Component)sub.getLiveInstance();
        int index = comp.getParent() == container ? container.getComponentZOrder(comp) : -1;
        if (index >= 0)
            container.remove(comp);
        container.add(comp, value, index);
        String init = "null";
        LayoutAssistant assistant = parent.getLayoutAssistant();
        if (assistant != null && value != null) {
            PropertyEditor editor = assistant.getPropertyEditor();
            editor.setValue(value);
            init = editor.getJavaInitializationString();
        }
        node.getCmtModel().getFile().setStatement(node.getName() + ".add",
            parent.getName() + ".add(" + node.getName() + ", " + init + ");");
    }
}
