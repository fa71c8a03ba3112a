package oracle.jdevimpl.uieditor.uicanvas;

import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.cmt.CmtSubcomponent;

// Stand-in for the IDE: the node of a container's layout, listed among the container's children.
public class LayoutModelNode extends CmtModelNode {
    public LayoutModelNode(CmtComponentSource source, String name, CmtSubcomponent layout) {
        super(source, name, layout, false);
    }
}
