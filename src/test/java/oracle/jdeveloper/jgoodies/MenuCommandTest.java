/*
 * Drives the context-menu and Design-menu commands on a designer whose jPanel1 has been converted.
 * After each command it checks the generated source, the constraint states of the children and the
 * live layout. Menu items are clicked on the event thread while System.out is captured, so a test
 * can read lines such as "// Right" that the host prints for a command. Dialogs are handled by
 * threads from Designer.answer, which takes a button label and an optional action on the dialog;
 * the test joins that thread after the click. Most tests end with assertInStep, which checks that
 * source, model state and screen agree.
 */
package oracle.jdeveloper.jgoodies;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.uieditor.uicanvas.UICanvas;

public class MenuCommandTest
{
    @Test
    public void alignRightSetsBothSelectedSiblingsInOneTransaction()
    {
        // jPanel1's grid here has columns f:90px:n, f:90px:n, f:15px:g and rows c:35px:n,
        // c:30px:n, c:15px:g. jButton1 sits in column 1 and jButton2 in column 2.
        final Designer d = converted();
        Designer.edt(new Runnable()
        {
            public void run()
            {
                d.editor.select(d.node("jButton1"), false);
                // The second select passes true, so jButton2 joins the selection instead of
                // replacing jButton1. Right, chosen from jButton1's menu, must then act on both
                // buttons.
                d.editor.select(d.node("jButton2"), true);
            }
        });
        String out = click(item(d.rightClick("jButton1", 5, 5), "Right"));
        // The output must start with the "// Right" line and contain no other "// ", so both
        // changes were recorded under that single line.
        assertTrue(out.startsWith("// Right\n") && out.lastIndexOf("// ") == 0);
        assertEquals(CellConstraints.RIGHT, cell(d, "jButton1").hAlign);
        assertEquals(CellConstraints.RIGHT, cell(d, "jButton2").hAlign);
        assertEquals(CellConstraints.DEFAULT, cell(d, "jTextField1").hAlign);
        // 90 is the end of the first 90px column, so a right-aligned jButton1 must end exactly
        // there.
        assertEquals(90, d.live("jButton1").getX() + d.live("jButton1").getWidth());
        assertInStep(d, "formLayout1");
    }

    @Test
    public void columnPropertiesWritesTheDialogsSpecAndCancelKeepsTheSpecs() throws Exception
    {
        Designer d = converted();
        // The dialog action clicks Right, sets the first showing spinner to 5, clicks Grow and
        // sets the second spinner to 0.5 before OK is pressed.
        Thread t = Designer.answer("OK", new Designer.DialogAction()
        {
            public void run(JDialog dialog)
            {
                Designer.find(dialog, FormLayoutConstants.RIGHT).doClick();
                ((JSpinner)showing(dialog, JSpinner.class).get(0)).setValue(new Double(5));
                Designer.find(dialog, FormLayoutConstants.GROW).doClick();
                ((JSpinner)showing(dialog, JSpinner.class).get(1)).setValue(new Double(0.5));
            }
        });
        click(item(d.rightClick("jButton1", 5, 5), "Column Properties..."));
        t.join();
        String init = initializer(d, "formLayout1");
        // Traced, the new column 1 is r from Right, 5px from the first spinner in the unit of the
        // old 90px, and g(0.5) from Grow with weight 0.5. Columns 2 and 3 are unchanged. init is
        // passed as the message so a failure shows the whole initializer.
        assertTrue(init, init.startsWith("new FormLayout(\"r:5px:g(0.5), f:90px:n, f:15px:g\""));
        assertInStep(d, "formLayout1");

        // Cancel on the Row Properties dialog must leave the initializer exactly as OK left it
        // above.
        t = Designer.answer("Cancel", null);
        click(item(d.rightClick("jButton1", 5, 5), "Row Properties..."));
        t.join();
        assertEquals(init, initializer(d, "formLayout1"));
        assertInStep(d, "formLayout1");
    }

    @Test
    public void insertColumnAfterWithTheLayoutInItsOwnField() throws Exception
    {
        Designer d = converted();
        String init = initializer(d, "formLayout1");
        // A first run is cancelled. It must leave both the source and the live column count of 3
        // untouched.
        Thread t = Designer.answer("Cancel", null);
        click(item(d.rightClick("jButton1", 5, 5), "Column After..."));
        t.join();
        assertEquals(init, initializer(d, "formLayout1"));
        assertEquals(3, layout(d).getColumnCount());

        int x = d.live("jButton2").getX();
        t = Designer.answer("OK", null);
        click(item(d.rightClick("jButton1", 5, 5), "Column After..."));
        t.join();
        // OK inserts f:max(d;20dlu):n after column 1. jButton1 stays at 1, and jButton2 moves from
        // 2 to 3 and further right on the screen.
        assertEquals("new FormLayout(\"f:90px:n, f:max(d;20dlu):n, f:90px:n, f:15px:g\", "
            + "\"c:35px:n, c:30px:n, c:15px:g\")", initializer(d, "formLayout1"));
        assertEquals(1, cell(d, "jButton1").gridX);
        assertEquals(3, cell(d, "jButton2").gridX);
        assertTrue(d.live("jButton2").getX() > x);
        assertInStep(d, "formLayout1");
    }

    @Test
    public void insertRowBeforeWithTheLayoutInlineInTheContainersField() throws Exception
    {
        final Designer d = Designer.open();
        Designer.edt(new Runnable()
        {
            public void run()
            {
                d.editor.select(d.node("jPanel1"), false);
                // Converting through changeLayout puts the FormLayout inline in jPanel1's
                // initializer with no formLayout1 field, as the later asserts require.
                d.editor.changeLayout(FormLayout.class, true);
            }
        });
        final List shown = new ArrayList();
        // The action records the dialog's defaults in a fixed order: the first combo, the first
        // spinner, the second combo, then the text of each selected button.
        Thread t = Designer.answer("OK", new Designer.DialogAction()
        {
            public void run(JDialog dialog)
            {
                List combos = showing(dialog, JComboBox.class);
                shown.add(((JComboBox)combos.get(0)).getSelectedItem());
                shown.add(((JSpinner)showing(dialog, JSpinner.class).get(0)).getValue());
                shown.add(((JComboBox)combos.get(1)).getSelectedItem());
                // Only selected buttons are added, in the depth-first order of showing. The order
                // of the button groups in the dialog therefore fixes the tail of the expected
                // list.
                for(Iterator i = showing(dialog, AbstractButton.class).iterator(); i.hasNext(); )
                {
                    AbstractButton b = (AbstractButton)i.next();
                    if(b.isSelected())
                        shown.add(b.getText());
                }
            }
        });
        click(item(d.rightClick("jTextField1", 5, 5), "Row Before..."));
        t.join();
        // The default is a bounded size of 15 dialog units, which matches the c:max(d;15dlu):n row
        // written below when OK is pressed unchanged.
        assertEquals(Arrays.asList(new Object[] { FormLayoutConstants.BOUNDED_SIZE, new Double(15),
            FormLayoutConstants.UNIT_DIALOG, FormLayoutConstants.CENTER,
            FormLayoutConstants.DEFAULT, "Use Maximum of Constant and Component Size",
            FormLayoutConstants.NONE }), shown);
        assertNull(d.editor.getSource().getFile().getDeclaredField("formLayout1"));
        // The new row goes before jTextField1's row 2. jButton1 stays in row 1 and jTextField1
        // moves to row 3.
        assertEquals("new JPanel(new FormLayout(\"f:90px:n, f:90px:n, f:15px:g\", "
            + "\"c:35px:n, c:max(d;15dlu):n, c:30px:n, c:15px:g\"))", initializer(d, "jPanel1"));
        assertEquals(1, cell(d, "jButton1").gridY);
        assertEquals(3, cell(d, "jTextField1").gridY);
        assertInStep(d, "jPanel1");
    }

    @Test
    public void insertRowSpaceBeforeAddsA3dluRowWithoutADialog()
    {
        Designer d = converted();
        // Row Space Before opens no dialog, so no answer thread is started. It inserts c:3dlu:n
        // before row 2, which moves jTextField1 to row 3 and leaves jButton2 in row 1.
        click(item(d.rightClick("jTextField1", 5, 5), "Row Space Before"));
        assertEquals(1, cell(d, "jButton2").gridY);
        assertEquals(3, cell(d, "jTextField1").gridY);
        assertEquals("new FormLayout(\"f:90px:n, f:90px:n, f:15px:g\", "
            + "\"c:35px:n, c:3dlu:n, c:30px:n, c:15px:g\")", initializer(d, "formLayout1"));
        assertInStep(d, "formLayout1");
    }

    @Test
    public void deleteRowOfAnEmptyRowGoesAtOnceAndTheChildrenBehindMoveBack()
    {
        Designer d = converted();
        // This first adds an empty 3dlu row after row 1, moving jTextField1 to row 3.
        click(item(d.rightClick("jButton1", 5, 5), "Row Space After"));
        // rowOrigins holds each row's top edge, from 0. (rows[1] + rows[2] + 1) / 2 is therefore
        // the rounded middle of the new second row; for example, origins 35 and 38 give 37.
        int[] rows = layout(d).getLayoutInfo((Container)d.live("jPanel1")).rowOrigins;
        // x 250 lies in column 3, from 180 to 300. The point falls on no child, so the click is on
        // jPanel1 itself, and an empty row is deleted without asking.
        String out = click(item(d.rightClick("jPanel1", 250, (rows[1] + rows[2] + 1) / 2), "Row"));
        assertTrue(out.startsWith("// Row\n"));
        assertEquals(2, cell(d, "jTextField1").gridY);
        assertEquals("new FormLayout(\"f:90px:n, f:90px:n, f:15px:g\", \"c:35px:n, c:30px:n, c:15px:g\")",
            initializer(d, "formLayout1"));
        assertInStep(d, "formLayout1");
    }

    @Test
    public void deleteColumnWithAComponentAsksAndYesDeletesItThroughTheIdeDelete() throws Exception
    {
        Designer d = converted();
        final Object[] message = new Object[1];
        // The action keeps the JOptionPane's message, so the question asked can be checked after
        // No is pressed.
        Thread t = Designer.answer("No", new Designer.DialogAction()
        {
            public void run(JDialog dialog)
            {
                message[0] = ((JOptionPane)showing(dialog, JOptionPane.class).get(0)).getMessage();
            }
        });
        click(item(d.rightClick("jButton2", 5, 5), "Column"));
        t.join();
        assertEquals(FormLayoutConstants.DELETE_COL_MSG, message[0]);
        // No leaves all three columns in place.
        assertEquals(3, layout(d).getColumnCount());

        // The live button is held before the deletion, so its parent can still be checked after
        // its node is gone.
        Component button = d.live("jButton2");
        t = Designer.answer("Yes", null);
        String out = click(item(d.rightClick("jButton2", 5, 5), "Column"));
        t.join();
        // Yes deletes the column together with jButton2. The printed line is "// Delete", and the
        // node, the live parent link and every mention in the source are all gone.
        assertTrue(out.startsWith("// Delete\n"));
        assertTrue(d.node("jButton2") == null && button.getParent() == null);
        assertFalse(d.editor.getSource().getFile().toString().contains("jButton2"));
        assertTrue(initializer(d, "formLayout1").startsWith("new FormLayout(\"f:90px:n, f:15px:g\""));
        assertInStep(d, "formLayout1");
    }

    @Test
    public void growColumnShowsAndTogglesTheWeightOfTheSelectionsColumn()
    {
        Designer d = converted();
        // The right-click on jButton1 gives the Design menu jButton1's column 1 as its context.
        d.rightClick("jButton1", 5, 5);
        // Column 1 is f:90px:n, so the item starts unchecked. Each click flips the spec between g
        // and n, and the item is looked up again to see its new check.
        JMenuItem grow = item(d.designMenu(), "Grow Column");
        assertFalse(grow.isSelected());
        click(grow);
        assertTrue(initializer(d, "formLayout1").startsWith("new FormLayout(\"f:90px:g, "));
        assertInStep(d, "formLayout1");
        grow = item(d.designMenu(), "Grow Column");
        assertTrue(grow.isSelected());
        click(grow);
        assertTrue(initializer(d, "formLayout1").startsWith("new FormLayout(\"f:90px:n, "));
        assertInStep(d, "formLayout1");
    }

    @Test
    public void showGridDrawsALineAtEachOriginAndHideGridRemovesThem()
    {
        Designer d = converted();
        click(item(d.designMenu(), "Show Grid"));
        // Expected: column lines at 0, 90 and 180 and row lines at 0, 35 and 65 (35 + 30), with "|
        // " between the two scans.
        assertEquals("0 90 180 | 0 35 65 ", greyLines(d));
        click(item(d.designMenu(), "Hide Grid"));
        assertEquals("| ", greyLines(d));
    }

    @Test
    public void aPointOnASharedLineIsInTheEarlierColumnAndOneOutsideInNone()
    {
        Designer d = converted();
        // Column 2 (90..180) does not grow, column 3 (180..300) does.
        assertFalse(growChecked(d, 180, 100));
        // 181 lies inside column 3, which grows. 305 is past column 3's end at 300, so it lies in
        // no column and the item stays unchecked.
        assertTrue(growChecked(d, 181, 100));
        assertFalse(growChecked(d, 305, 100));
    }

    @Test
    public void aFormLayoutPanelInAFormLayoutCellUsesItsOwnGridUnderTheMouse()
    {
        Designer d = converted();
        // Converting "this" makes jPanel1 a child in a FormLayout cell. At 250, 50 inside jPanel1,
        // the check and the command must still use jPanel1's own column 3, which grows.
        d.convert("this");
        assertTrue(growChecked(d, 250, 50));
        click(item(d.rightClick("jPanel1", 250, 50), "Column Space After"));
        // Column Space After then appends f:3dlu:n after that column 3, at the end of jPanel1's
        // specs.
        assertTrue(initializer(d, "formLayout1").startsWith("new FormLayout(\"f:90px:n, f:90px:n, f:15px:g, f:3dlu:n\""));
        assertInStep(d, "formLayout1");
    }

    @Test
    public void theConstantSizeSpinnerStepsASizeWithoutADecimalPoint()
    {
        LayoutProperties properties = new LayoutProperties();
        // After loading a 90px column spec, the constant-size spinner's next value is 91, one
        // whole unit up.
        properties.getFormSpec(new ColumnSpec("90px"), true);
        assertEquals(new Double(91), properties.constVal.getNextValue());
    }

    @Test
    public void anInsertAfterLeavesTheSelectedColumnAndAnInsertBeforeMovesIt()
    {
        Designer d = converted();
        // Space after jButton2's column 2 leaves it in column 2.
        click(item(d.rightClick("jButton2", 5, 5), "Column Space After"));
        assertEquals(2, cell(d, "jButton2").gridX);
        // Space before column 2 shifts it to 3. The children in column 1 stay, and the count grows
        // from 3 to 5.
        click(item(d.rightClick("jButton2", 5, 5), "Column Space Before"));
        assertEquals(3, cell(d, "jButton2").gridX);
        assertEquals(1, cell(d, "jButton1").gridX);
        assertEquals(1, cell(d, "jTextField1").gridX);
        assertEquals(5, layout(d).getColumnCount());
        assertInStep(d, "formLayout1");
    }

    @Test
    public void theContextMenuOfAContainerThatIsNotFormLayoutGetsNoItems()
    {
        Designer d = converted();
        // Only jPanel1 is converted, so right-clicking jPanel2 must give an empty list.
        assertEquals(0, d.rightClick("jPanel2", 5, 5).size());
    }

    private static Designer converted()
    {
        Designer d = Designer.open();
        d.convert("jPanel1");
        return d;
    }

    // The item with the text; for a submenu of that name, its item of that name.
    private static JMenuItem item(List items, String text)
    {
        JMenuItem item = Designer.find(items, text);
        if(item instanceof JMenu)
            item = Designer.find(Arrays.asList(((JMenu)item).getMenuComponents()), text);
        return item;
    }

    // Clicks the item on the event thread; returns what the host printed meanwhile.
    private static String click(final JMenuItem item)
    {
        PrintStream out = System.out;
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        // The capture stream flushes on each println, so text printed during the click is in the
        // buffer when toString runs.
        System.setOut(new PrintStream(text, true));
        try
        {
            Designer.edt(new Runnable()
            {
                public void run()
                {
                    // A press time of 0 makes doClick fire without holding the button down.
                    item.doClick(0);
                }
            });
        }
        finally
        {
            // The original stream is restored in finally, so a throwing click does not leave later
            // output captured.
            System.setOut(out);
        }
        return text.toString();
    }

    private static CellConstraints cell(Designer d, String name)
    {
        // Reads the constraints from the node's "<Bconstraints>" property state, which is the
        // model's value and not the live layout's.
        return (CellConstraints)d.node(name).getSubcomponent().getPropertyState("<Bconstraints>")
            .getValue();
    }

    private static FormLayout layout(Designer d)
    {
        return (FormLayout)((Container)d.live("jPanel1")).getLayout();
    }

    private static String initializer(Designer d, String field)
    {
        return d.editor.getSource().getFile().getDeclaredField(field).getInitializer().toString();
    }

    // The initializer gives the live specs, each child's state is its live constraints, and
    // laying jPanel1 out again moves nothing on the screen.
    private static void assertInStep(Designer d, String field)
    {
        // Splitting on quotes puts the column spec at index 1 and the row spec at index 3. Traced,
        // new FormLayout("a", "b") gives [new FormLayout(, a, ", ", b, )]. The same indices hold
        // for the inline new JPanel(new FormLayout(...)) form.
        String[] args = initializer(d, field).split("\"");
        FormLayout live = layout(d);
        // Both sides go through a FormLayout and specs(), so they are compared as the same
        // formatted spec text rather than as raw source text.
        assertEquals(specs(new FormLayout(args[1], args[3])), specs(live));
        for(Iterator i = d.node("jPanel1").getChildren(); i.hasNext(); )
        {
            CmtModelNode child = (CmtModelNode)i.next();
            Object comp = child.getSubcomponent().getLiveInstance();
            // Children whose live instance is not a Component are skipped.
            if(comp instanceof Component)
                assertEquals(cell(d, child.getName()).toString(),
                    live.getConstraints((Component)comp).toString());
        }
        Container panel = (Container)d.live("jPanel1");
        List bounds = new ArrayList();
        for(int i = 0; i < panel.getComponentCount(); i++)
            bounds.add(panel.getComponent(i).getBounds());
        // Laying out again and finding equal bounds shows that the screen already matched the
        // layout.
        live.layoutContainer(panel);
        for(int i = 0; i < panel.getComponentCount(); i++)
            assertEquals(bounds.get(i), panel.getComponent(i).getBounds());
    }

    private static String specs(FormLayout layout)
    {
        // Columns are joined with ", " and each row is prefixed with "; ". The order counts, which
        // is enough to tell two layouts apart.
        StringBuffer specs = new StringBuffer();
        for(int i = 1; i <= layout.getColumnCount(); i++)
            specs.append(layout.getColumnSpec(i)).append(", ");
        for(int i = 1; i <= layout.getRowCount(); i++)
            specs.append("; ").append(layout.getRowSpec(i));
        return specs.toString();
    }

    /**
     * Searches depth-first and collects showing matches. A non-matching container is searched even
     * if it is hidden, so hidden children are filtered out only by isShowing. The children of a
     * match are not searched.
     */
    private static List showing(Container c, Class type)
    {
        List found = new ArrayList();
        for(int i = 0; i < c.getComponentCount(); i++)
        {
            Component child = c.getComponent(i);
            if(type.isInstance(child) && child.isShowing())
                found.add(child);
            else if(child instanceof Container)
                found.addAll(showing((Container)child, type));
        }
        return found;
    }

    // Paints the canvas; where grey lines cross jPanel1's empty third row | third column.
    private static String greyLines(final Designer d)
    {
        final StringBuffer lines = new StringBuffer();
        Designer.edt(new Runnable()
        {
            public void run()
            {
                // The canvas is painted into an offscreen image, and pixels are sampled from that
                // image rather than from the screen.
                UICanvas canvas = d.editor.getActiveCanvas();
                BufferedImage image = new BufferedImage(canvas.getWidth(), canvas.getHeight(),
                    BufferedImage.TYPE_INT_RGB);
                Graphics g = image.getGraphics();
                canvas.paint(g);
                g.dispose();
                Point p = canvas.getAbsoluteLocation(d.live("jPanel1"));
                // i from 0 to 299 scans x from 0 to 299 along y 110, which is in row 3. i from 300
                // to 449 scans y from 0 to 149 down x 250, which is in column 3. i % 300 turns i
                // back into the coordinate, so the row line at 35 is found at i 335.
                for(int i = 0; i < 450; i++)
                {
                    int rgb = i < 300 ? image.getRGB(p.x + i, p.y + 110)
                        : image.getRGB(p.x + 250, p.y + i - 300);
                    if(i == 300)
                        lines.append("| ");
                    // The alpha byte is masked off before the pixel is compared with the grid's
                    // grey.
                    if((rgb & 0xffffff) == 0x646464)
                        lines.append(i % 300).append(' ');
                }
            }
        });
        return lines.toString();
    }

    // The check of Grow Column updated for a right-click on the selected jPanel1 at dx, dy.
    private static boolean growChecked(final Designer d, final int dx, final int dy)
    {
        final IdeAction grow = (IdeAction)Ide.getIdeActionMap().get(
            new Integer(FormLayoutConstants.GROW_COLUMN_CMD_ID));
        Designer.edt(new Runnable()
        {
            public void run()
            {
                Point p = d.editor.getActiveCanvas().getAbsoluteLocation(d.live("jPanel1"));
                // A right-button press on the overlay at jPanel1's canvas origin plus dx, dy, with
                // the popup-trigger flag set. It goes into the Context, so update can read the
                // mouse position from it.
                MouseEvent e = new MouseEvent(d.overlay(), MouseEvent.MOUSE_PRESSED, 0,
                    InputEvent.BUTTON3_DOWN_MASK, p.x + dx, p.y + dy, 1, true, MouseEvent.BUTTON3);
                grow.update(new Context(d.editor, new Element[] { d.node("jPanel1") }, e));
            }
        });
        // A missing SELECTED_KEY value counts as unchecked.
        return Boolean.TRUE.equals(grow.getValue(Action.SELECTED_KEY));
    }
}
