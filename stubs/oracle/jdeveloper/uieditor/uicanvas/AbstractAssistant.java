package oracle.jdeveloper.uieditor.uicanvas;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import javax.swing.JComponent;

import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.jdeveloper.cmt.CmtModelNode;

// Stand-in for the IDE: the base of layout assistants, with the IDE's default answers.
public abstract class AbstractAssistant implements LayoutAssistant {
    public JComponent[] getContextMenuItems(Context context) {
        return new JComponent[0];
    }

    public boolean handleEvent(IdeAction action, Context context) {
        return false;
    }

    public boolean update(IdeAction action, Context context) {
        return false;
    }

    /**
     * The selected nodes that share the first selected node's parent.
     */
    protected ArrayList getSelectedSiblings(Context context) {
        ArrayList siblings = new ArrayList();
        Element[] selection = context.getSelection();
        for (int i = 0; i < selection.length; i++) {
            if (((CmtModelNode)selection[i]).getParent() == ((CmtModelNode)selection[0]).getParent())
                siblings.add(selection[i]);
        }
        return siblings;
    }

    /**
     * The component children of a node, top to bottom, then left to right.
     */
    protected ArrayList sortedNodes(CmtModelNode parent) {
        ArrayList nodes = new ArrayList();
        for (Iterator i = parent.getChildren(); i.hasNext(); ) {
            CmtModelNode child = (CmtModelNode)i.next();
            if (child.getSubcomponent().getLiveInstance() instanceof Component)
                nodes.add(child);
        }
        Collections.sort(nodes, new Comparator() {
            public int compare(Object a, Object b) {
                Point p = ((Component)((CmtModelNode)a).getSubcomponent().getLiveInstance()).getLocation();
                Point q = ((Component)((CmtModelNode)b).getSubcomponent().getLiveInstance()).getLocation();
                return p.y != q.y ? p.y - q.y : p.x - q.x;
            }
        });
        return nodes;
    }

    /**
     * The stand-in marks nothing on a selected node's ancestors.
     */
    protected void prepareSelectDescendant(CmtModelNode parent, CmtModelNode node, SelectionEffects effects) {
    }

    protected String prepareResizeStatus(CmtModelNode node, Point location, Dimension size) {
        return node + ": (" + location.x + ", " + location.y + ") " + size.width + " x " + size.height;
    }

    /**
     * Drops the bounds a component had in a container without a layout.
     */
    protected void removeBoundsSetting(CmtModelNode node) {
        node.getCmtModel().getFile().setStatement(node.getName() + ".bounds", null);
    }
}
