package oracle.jdeveloper.uieditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Element;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.uieditor.uicanvas.LayoutAssistant;
import oracle.jdeveloper.uieditor.uicanvas.SelectNib;
import oracle.jdeveloper.uieditor.uicanvas.SelectionEffects;
import oracle.jdeveloper.uieditor.uicanvas.UIModel;
import oracle.jdeveloper.uieditor.uicanvas.UICanvas;

// Stand-in for the IDE: the UI editor of one designed class. It shows the form in the main
// window with a Design menu (the factory's registrations), a Layout menu (the registered
// layouts), a Component menu (arm a component for a drop), the constraints explorer of the
// selection and a status line, and runs the host's side of selecting, dropping, moving, resizing
// and changing a container's layout.
public class UIEditor implements Editor {
    private final CmtComponentSource source;
    private final UICanvas canvas;
    private final List selection = new ArrayList();
    private final JPanel side = new JPanel(new BorderLayout());
    private Class armed;

    public UIEditor(CmtComponentSource source) {
        this.source = source;
        canvas = new UICanvas(this, source.getRoot().getSubcomponent().getAsContainer());
        EditorManager.getEditorManager().setCurrentEditor(this);
    }

    public void open() {
        JMenuBar bar = new JMenuBar();
        final JMenu design = new JMenu("Design");
        design.addMenuListener(new MenuListener() {
            public void menuSelected(MenuEvent e) {
                design.removeAll();
                UIManager.getFactory(UIModel.class).fillMenu(design);
                ContextMenu.update(design.getMenuComponents(), getContext(null));
            }

            public void menuDeselected(MenuEvent e) {
            }

            public void menuCanceled(MenuEvent e) {
            }
        });
        bar.add(design);
        JMenu layouts = new JMenu("Layout");
        for (Iterator i = UIManager.getAssistantClasses().keySet().iterator(); i.hasNext(); ) {
            final Class layoutClass = (Class)i.next();
            layouts.add(new AbstractAction(layoutClass.getSimpleName()) {
                public void actionPerformed(ActionEvent e) {
                    changeLayout(layoutClass, false);
                }
            });
        }
        bar.add(layouts);
        JMenu components = new JMenu("Component");
        Class[] types = { JButton.class, JLabel.class, JTextField.class };
        for (int i = 0; i < types.length; i++) {
            final Class type = types[i];
            components.add(new AbstractAction(type.getSimpleName()) {
                public void actionPerformed(ActionEvent e) {
                    armed = type;
                }
            });
        }
        bar.add(components);
        side.setPreferredSize(new Dimension(260, 0));
        JFrame frame = Ide.getMainWindow();
        frame.setJMenuBar(bar);
        frame.getContentPane().removeAll();
        frame.getContentPane().add(new JScrollPane(canvas), BorderLayout.CENTER);
        frame.getContentPane().add(side, BorderLayout.EAST);
        frame.getContentPane().add(canvas.getStatus(), BorderLayout.SOUTH);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.pack();
        frame.setVisible(true);
    }

    public Element[] getSelection() {
        return (Element[])selection.toArray(new Element[selection.size()]);
    }

    public UICanvas getActiveCanvas() {
        return canvas;
    }

    public CmtComponentSource getSource() {
        return source;
    }

    public Context getContext(EventObject event) {
        return new Context(this, getSelection(), event);
    }

    public boolean isArmed() {
        return armed != null;
    }

    /**
     * Selects a node (add: besides the selection); the parent's assistant places the nibs and its
     * constraints explorer shows in the side panel.
     */
    public void select(CmtModelNode node, boolean add) {
        if (!add)
            selection.clear();
        if (node != null && !selection.contains(node))
            selection.add(node);
        SelectionEffects effects = canvas.getSelectionEffects();
        effects.hideAll();
        side.removeAll();
        LayoutAssistant assistant =
            node != null && node.getParent() != null ? node.getParent().getLayoutAssistant() : null;
        if (assistant != null) {
            assistant.prepareSelectComponent(node, effects);
            side.add(assistant.getConstraintsEditor(getContext(null)).getGUI());
        }
        side.revalidate();
        side.repaint();
    }

    /**
     * Shows the model once the command that committed has ended: the form is laid out, the
     * selection's nibs are placed anew (nodes no longer in the model drop out) and the canvas
     * repaints.
     */
    public static void refreshCurrent() {
        final UIEditor editor = (UIEditor)EditorManager.getEditorManager().getCurrentEditor();
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                editor.source.getRoot().getSubcomponent().getAsContainer().validate();
                Element[] nodes = editor.getSelection();
                editor.select(null, false);
                for (int i = 0; i < nodes.length; i++) {
                    if (editor.source.getCmtModelNode(nodes[i].toString()) == nodes[i])
                        editor.select((CmtModelNode)nodes[i], true);
                }
            }
        });
    }

    /**
     * Gives the first selected container a layout of the class: its new assistant's initializer
     * goes into the source (in a field of its own, or inline in the container's field), the live
     * layout is built from the initializer's two string arguments, and the assistant converts the
     * children.
     */
    public void changeLayout(Class layoutClass, boolean inline) {
        CmtModelNode node = (CmtModelNode)selection.get(0);
        LayoutAssistant assistant = UIManager.getAssistant(node, layoutClass);
        String init = assistant.getInitializer();
        List args = ((SourceExpression)source.getFile().getFactory().createExpression(init)
                     .getOperands().get(0)).getOperands();
        try {
            LayoutManager layout = (LayoutManager)layoutClass.getConstructor(String.class, String.class)
                .newInstance(unquote(args.get(0)), unquote(args.get(1)));
            source.setLayout(node, layout, init, inline);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        assistant.prepareChangeLayout(node);
        source.commit("Layout");
    }

    private static String unquote(Object literal) {
        String text = literal.toString();
        return text.substring(1, text.length() - 1);
    }

    /**
     * Drops the armed component into the container at the canvas point.
     */
    public void drop(CmtModelNode target, Point p) {
        String name = source.newName(armed.getSimpleName());
        Component comp;
        try {
            comp = (Component)armed.newInstance();
            comp.getClass().getMethod("setText", String.class).invoke(comp, name);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        armed = null;
        Container container = target.getSubcomponent().getAsContainer();
        Point origin = canvas.getAbsoluteLocation(container);
        Point at = new Point(p.x - origin.x, p.y - origin.y);
        Dimension size = comp.getPreferredSize();
        comp.setBounds(new Rectangle(at, size));
        CmtModelNode node = source.addChild(target, name, comp);
        LayoutAssistant assistant = target.getLayoutAssistant();
        if (assistant != null)
            assistant.prepareAddComponent(node, target, at, new Point(0, 0), size);
        select(node, false);
        source.commit("Add");
    }

    /**
     * Moves a component within its container to the canvas point; offset is where the component
     * was held.
     */
    public void move(CmtModelNode node, Point p, Point offset) {
        CmtModelNode parent = node.getParent();
        Point origin = canvas.getAbsoluteLocation(parent.getSubcomponent().getAsContainer());
        Point at = new Point(p.x - origin.x, p.y - origin.y);
        LayoutAssistant assistant = parent.getLayoutAssistant();
        if (assistant != null)
            assistant.prepareMoveComponent(node, parent, at, offset);
        else
            source.setBounds(node, new Rectangle(new Point(at.x - offset.x, at.y - offset.y),
                                                 ((Component)node.getSubcomponent().getLiveInstance()).getSize()));
        source.commit("Move");
    }

    /**
     * Ends the drag of a nib.
     */
    public void resize(SelectNib nib) {
        nib.getLayoutAssistant().prepareResizeComponent(nib.target, canvas.getSelectionEffects(), nib);
        source.commit("Resize");
    }
}
