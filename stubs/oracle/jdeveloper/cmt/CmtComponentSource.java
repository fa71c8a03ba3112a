package oracle.jdeveloper.cmt;

import java.awt.Component;
import java.awt.Container;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JPanel;

import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.uieditor.UIEditor;
import oracle.jdeveloper.uieditor.uicanvas.ConstraintsPropertyState;
import oracle.jdevimpl.uieditor.uicanvas.LayoutModelNode;

// Stand-in for the IDE: the designed class - its source, its tree of nodes with their live
// objects, and its transactions. There is no undo engine: a commit prints the source and the
// editor shows the result; an abort ends the transaction as it stands.
public class CmtComponentSource {
    private final SourceFile file;
    private final CmtModelNode root;
    private final Map nodes = new HashMap();

    public CmtComponentSource(String className, Container form) {
        file = new SourceFile(className);
        root = new CmtModelNode(this, "this", new CmtSubcomponent(this, null, form), true);
        nodes.put("this", root);
    }

    public SourceFile getFile() {
        return file;
    }

    /**
     * The designed class's type; the stand-in answers its field look-ups from the source file.
     */
    public SourceFile getType() {
        return file;
    }

    public CmtModelNode getRoot() {
        return root;
    }

    public CmtModelNode getCmtModelNode(String name) {
        return (CmtModelNode)nodes.get(name);
    }

    public CmtComponentSource getComponent() {
        return this;
    }

    public void beginTrans() {
    }

    public void commit(String undoName) {
        System.out.println("// " + undoName + "\n" + file);
        UIEditor.refreshCurrent();
    }

    public void abort() {
    }

    /**
     * The first free field name for a type: "jButton1", then "jButton2"...
     */
    public String newName(String type) {
        String prefix = Character.toLowerCase(type.charAt(0)) + type.substring(1);
        int n = 1;
        while (file.getDeclaredField(prefix + n) != null)
            n++;
        return prefix + n;
    }

    public CmtProperty addProperty(String type, String setter) {
        return new CmtProperty(Character.toLowerCase(setter.charAt(3)) + setter.substring(4), type, setter);
    }

    /**
     * Adds a component field and its node under the parent. In a container without a layout the
     * component keeps its bounds and joins the container at once; otherwise it joins through its
     * constraints.
     */
    public CmtModelNode addChild(CmtModelNode parent, String name, Component comp) {
        String type = comp.getClass().getSimpleName();
        SourceFieldVariable field = file.addField(type, name, "new " + type + "()");
        CmtModelNode node = new CmtModelNode(this, name, new CmtSubcomponent(this, field, comp), comp instanceof JPanel);
        node.parent = parent;
        parent.children.add(node);
        nodes.put(name, node);
        ConstraintsPropertyState state = new ConstraintsPropertyState(node);
        node.getSubcomponent().putPropertyState("<Bconstraints>", state);
        if (parent.getSubcomponent().getAsContainer().getLayout() == null) {
            setBounds(node, comp.getBounds());
            state.setValue(null, true);
        }
        return node;
    }

    /**
     * Places a component in a container without a layout.
     */
    public void setBounds(CmtModelNode node, Rectangle r) {
        ((Component)node.getSubcomponent().getLiveInstance()).setBounds(r);
        file.setStatement(node.getName() + ".bounds", node.getName() + ".setBounds(new Rectangle("
                          + r.x + ", " + r.y + ", " + r.width + ", " + r.height + "));");
    }

    /**
     * Removes a node with its children from the model, the live form and the source.
     */
    public void remove(CmtModelNode node) {
        for (Iterator i = node.getChildren(); i.hasNext(); )
            remove((CmtModelNode)i.next());
        node.parent.children.remove(node);
        nodes.remove(node.getName());
        Object live = node.getSubcomponent().getLiveInstance();
        if (live instanceof Component) {
            Container container = node.parent.getSubcomponent().getAsContainer();
            container.remove((Component)live);
            container.validate();
            container.repaint();
        }
        file.removeField(node.getName());
        file.removeStatements(node.getName());
    }

    /**
     * Gives a container its layout: in a layout field of its own, or created inside the
     * container's field initializer (inline), where the layout has no variable.
     */
    public void setLayout(CmtModelNode node, LayoutManager layout, String initializer, boolean inline) {
        Container container = node.getSubcomponent().getAsContainer();
        String type = layout.getClass().getSimpleName();
        SourceFieldVariable variable = null;
        if (inline) {
            file.getDeclaredField(node.getName()).setInitializer(file.getFactory().createExpression(
                "new " + container.getClass().getSimpleName() + "(" + initializer + ")"));
        } else {
            String name = newName(type);
            variable = file.addField(type, name, initializer);
            file.setStatement(node.getName() + ".layout", node.getName() + ".setLayout(" + name + ");");
        }
        for (Iterator i = node.getChildren(); i.hasNext(); ) {
            Object child = i.next();
            if (child instanceof LayoutModelNode)
                node.children.remove(child);
        }
        node.layout = new CmtSubcomponent(this, variable, layout);
        CmtModelNode layoutNode = new LayoutModelNode(this, type, node.layout);
        layoutNode.parent = node;
        node.children.add(layoutNode);
        container.setLayout(layout);
    }
}
