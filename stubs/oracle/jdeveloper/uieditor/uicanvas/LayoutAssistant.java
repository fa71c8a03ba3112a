package oracle.jdeveloper.uieditor.uicanvas;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.beans.PropertyEditor;

import javax.swing.JComponent;

import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.explorer.Explorer;
import oracle.jdeveloper.cmt.CmtModelNode;

// Stand-in for the IDE: what the UI editor calls on the assistant of a container's layout.
public interface LayoutAssistant {
    void prepareChangeLayout(CmtModelNode parent);

    void prepareSelectComponent(CmtModelNode node, SelectionEffects effects);

    void prepareAddComponent(CmtModelNode node, CmtModelNode toNode, Point location, Point offset, Dimension size);

    void prepareMoveComponent(CmtModelNode node, CmtModelNode toNode, Point location, Point offset);

    void prepareResizeComponent(CmtModelNode node, SelectionEffects effects, SelectNib nib);

    void prepareResizeComponent(CmtModelNode node, Point location, Dimension size);

    String resizeAction(Point newNibLocation, SelectionEffects effects, SelectNib nib);

    String getInitializer();

    boolean hasInitializer();

    PropertyEditor getPropertyEditor();

    Explorer getConstraintsEditor(Context context);

    void drawGrid(Container container, Graphics g);

    JComponent[] getContextMenuItems(Context context);

    boolean handleEvent(IdeAction action, Context context);

    boolean update(IdeAction action, Context context);
}
