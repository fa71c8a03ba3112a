package oracle.jdeveloper.cmt;

import java.awt.Container;
import java.awt.LayoutManager;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Element;
import oracle.jdeveloper.uieditor.UIManager;
import oracle.jdeveloper.uieditor.uicanvas.LayoutAssistant;

// Stand-in for the IDE: a node of the designed form's tree - a component, or a container's layout.
public class CmtModelNode implements Element {
    private final CmtComponentSource source;
    private final String name;
    private final CmtSubcomponent sub;
    private final boolean allowsChildren;
    CmtModelNode parent;
    final List children = new ArrayList();
    CmtSubcomponent layout;

    public CmtModelNode(CmtComponentSource source, String name, CmtSubcomponent sub, boolean allowsChildren) {
        this.source = source;
        this.name = name;
        this.sub = sub;
        this.allowsChildren = allowsChildren;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }

    public CmtModelNode getParent() {
        return parent;
    }

    /**
     * Iterates over a copy, so the model may change while a caller walks it.
     */
    public Iterator getChildren() {
        return new ArrayList(children).iterator();
    }

    public int getChildCount() {
        return children.size();
    }

    public boolean getAllowsChildren() {
        return allowsChildren;
    }

    public CmtSubcomponent getSubcomponent() {
        return sub;
    }

    public CmtSubcomponent getLayout() {
        return layout;
    }

    public LayoutAssistant getLayoutAssistant() {
        Container container = allowsChildren ? sub.getAsContainer() : null;
        LayoutManager live = container != null ? container.getLayout() : null;
        return live == null ? null : UIManager.getAssistant(this, live.getClass());
    }

    public CmtComponentSource getCmtModel() {
        return source;
    }
}
