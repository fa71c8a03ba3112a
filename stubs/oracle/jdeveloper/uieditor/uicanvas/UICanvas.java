package oracle.jdeveloper.uieditor.uicanvas;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.MouseInputAdapter;

import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.EditorManager;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.uieditor.UIEditor;
import oracle.jdeveloper.uieditor.UIEditorOptions;
import oracle.jdevimpl.uieditor.uicanvas.LayoutModelNode;

// Stand-in for the IDE: the design surface. It holds the live form, and over it a transparent
// layer that takes the mouse (select, drag, drop, right-click) and paints the layout grids, the
// selection and the drag outline; the nibs lie above that layer.
public class UICanvas extends JLayeredPane {
    private final UIEditor editor;
    private final SelectionEffects effects = new SelectionEffects(this);
    private final JLabel status = new JLabel(" ");
    private final JComponent overlay = new JComponent() {
        protected void paintComponent(Graphics g) {
            paintOverlay(g);
        }
    };
    private CmtModelNode dragNode;
    private Point dragOffset;
    private boolean dragged;
    private Point nibStart;

    public UICanvas(UIEditor editor, Component form) {
        this.editor = editor;
        form.setLocation(10, 10);
        add(form, JLayeredPane.DEFAULT_LAYER);
        add(overlay, JLayeredPane.PALETTE_LAYER);
        overlay.addMouseListener(mouse);
        overlay.addMouseMotionListener(mouse);
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), "delete");
        getActionMap().put("delete", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                IdeAction delete = (IdeAction)Ide.getIdeActionMap().get(new Integer(20));
                delete.update(UICanvas.this.editor.getContext(e));
                if (delete.isEnabled())
                    delete.actionPerformed(e);
            }
        });
        ((UIEditorOptions)Ide.getSettings().getData("UIEditorOptions")).addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                repaint();
            }
        });
    }

    public Dimension getPreferredSize() {
        Component form = getComponent(getComponentCount() - 1);
        return new Dimension(form.getWidth() + 20, form.getHeight() + 20);
    }

    public void doLayout() {
        overlay.setBounds(0, 0, getWidth(), getHeight());
    }

    /**
     * A component's location relative to the canvas.
     */
    public Point getAbsoluteLocation(Component component) {
        return SwingUtilities.convertPoint(component.getParent(), component.getLocation(), this);
    }

    public SelectionEffects getBoxEffects() {
        return effects;
    }

    public SelectionEffects getSelectionEffects() {
        return effects;
    }

    public JLabel getStatus() {
        return status;
    }

    void listenTo(SelectNib nib) {
        nib.addMouseListener(nibMouse);
        nib.addMouseMotionListener(nibMouse);
    }

    /**
     * The deepest node of the form whose component holds the point.
     */
    public CmtModelNode nodeAt(CmtModelNode node, Point p) {
        for (Iterator i = node.getChildren(); i.hasNext(); ) {
            CmtModelNode child = (CmtModelNode)i.next();
            Component c = child instanceof LayoutModelNode ? null : (Component)child.getSubcomponent().getLiveInstance();
            if (c != null && new Rectangle(getAbsoluteLocation(c), c.getSize()).contains(p))
                return nodeAt(child, p);
        }
        return node;
    }

    private void paintOverlay(Graphics g) {
        paintGrids(g, editor.getSource().getRoot());
        g.setColor(Color.red);
        for (int i = 0; i < editor.getSelection().length; i++) {
            Component c = (Component)((CmtModelNode)editor.getSelection()[i]).getSubcomponent().getLiveInstance();
            Point p = getAbsoluteLocation(c);
            g.drawRect(p.x - 1, p.y - 1, c.getWidth() + 1, c.getHeight() + 1);
        }
        Rectangle box = effects.getBox();
        if (box != null) {
            g.setColor(Color.darkGray);
            g.drawRect(box.x, box.y, box.width - 1, box.height - 1);
        }
    }

    private void paintGrids(Graphics g, CmtModelNode node) {
        LayoutAssistant assistant = node.getLayoutAssistant();
        Container c = node.getSubcomponent().getAsContainer();
        if (node.getParent() != null) {
            Point p = getAbsoluteLocation(c);
            g.setColor(Color.lightGray);
            g.drawRect(p.x, p.y, c.getWidth() - 1, c.getHeight() - 1);
        }
        if (assistant != null) {
            Point p = getAbsoluteLocation(c);
            Graphics cg = g.create(p.x, p.y, c.getWidth(), c.getHeight());
            assistant.drawGrid(c, cg);
            cg.dispose();
        }
        for (Iterator i = node.getChildren(); i.hasNext(); ) {
            CmtModelNode child = (CmtModelNode)i.next();
            if (child.getAllowsChildren())
                paintGrids(g, child);
        }
    }

    private final MouseInputAdapter mouse = new MouseInputAdapter() {
        public void mousePressed(MouseEvent e) {
            overlay.requestFocusInWindow();
            CmtModelNode node = nodeAt(editor.getSource().getRoot(), e.getPoint());
            dragNode = null;
            if (editor.isArmed()) {
                editor.drop(node.getAllowsChildren() ? node : node.getParent(), e.getPoint());
            } else if (SwingUtilities.isRightMouseButton(e)) {
                if (!Arrays.asList(editor.getSelection()).contains(node))
                    editor.select(node, false);
                EditorManager.getEditorManager().getContextMenu().show(editor.getContext(e), overlay, e.getX(), e.getY());
            } else {
                editor.select(node, e.isControlDown());
                Point p = getAbsoluteLocation((Component)node.getSubcomponent().getLiveInstance());
                dragNode = node.getParent() != null ? node : null;
                dragOffset = new Point(e.getX() - p.x, e.getY() - p.y);
                dragged = false;
            }
        }

        public void mouseDragged(MouseEvent e) {
            if (dragNode != null) {
                dragged = true;
                Component c = (Component)dragNode.getSubcomponent().getLiveInstance();
                effects.show(0, new Point(e.getX() - dragOffset.x, e.getY() - dragOffset.y), c.getSize(), 2);
            }
        }

        public void mouseReleased(MouseEvent e) {
            if (dragNode != null && dragged)
                editor.move(dragNode, e.getPoint(), dragOffset);
            dragNode = null;
        }
    };

    private final MouseInputAdapter nibMouse = new MouseInputAdapter() {
        public void mousePressed(MouseEvent e) {
            nibStart = e.getPoint();
        }

        public void mouseDragged(MouseEvent e) {
            SelectNib nib = (SelectNib)e.getSource();
            nib.setLocation(nib.getX() + e.getX() - nibStart.x, nib.getY() + e.getY() - nibStart.y);
            Point centre = new Point(nib.getX() + nib.getWidth() / 2, nib.getY() + nib.getHeight() / 2);
            status.setText(nib.getLayoutAssistant().resizeAction(centre, effects, nib));
        }

        public void mouseReleased(MouseEvent e) {
            editor.resize((SelectNib)e.getSource());
        }
    };
}
