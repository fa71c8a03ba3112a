/*
 * Tests converting a null-layout panel of the example form to FormLayout through Designer. A panel
 * with children gets grid lines from the children's edges, and each child gets cells, insets and a
 * generated add statement. An empty panel instead gets a dialog asking for rows, columns and gaps.
 * Two private FormLayoutAssistant helpers, reached by reflection, merge nearby grid lines and map
 * a coordinate to a cell.
 */
package oracle.jdeveloper.jgoodies;

import java.awt.Component;
import java.awt.Container;
import java.awt.Insets;
import java.awt.Rectangle;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.jgoodies.forms.layout.CellConstraints;

public class ChangeLayoutTest
{
    @Test
    public void formLayoutOnAPanelWithChildrenGivesEachChildItsCells()
    {
        Designer d = Designer.open();
        d.convert("jPanel1");
        // Column lines fall at 90 and 180, the right edges of jButton1 and of jButton2 and
        // jTextField1. Row lines fall at 35 and 65, the bottoms of the buttons and of the text
        // field. So jButton2 at x 100 lands in column 2, which starts at 90.
        assertEquals("new FormLayout(\"f:90px:n, f:90px:n, f:15px:g\", \"c:35px:n, c:30px:n, c:15px:g\")",
            initializer(d, "formLayout1"));
        String[] names = { "jButton1", "jButton2", "jTextField1" };
        String[] cells = { "1,1,1,1", "2,1,1,1", "1,2,2,1" };
        // Places and widths; the rows centre each child at its preferred height.
        String[] places = { "10,10,80", "100,10,80", "10,45,170" };
        String source = d.editor.getSource().getFile().toString();
        for(int i = 0; i < names.length; i++)
        {
            // Each child keeps its offset from its cell's top-left corner as insets. jButton1 at
            // (10,10) in a cell starting at (0,0) gets top 10 and left 10, and jTextField1 at y 45
            // gets 10 below the row line at 35.
            assertEquals(cells[i] + " " + new Insets(10, 10, 0, 0), cell(d, names[i]));
            Rectangle b = d.live(names[i]).getBounds();
            assertEquals(places[i], b.x + "," + b.y + "," + b.width);
            assertTrue(source.contains("jPanel1.add(" + names[i]
                + ", new com.jgoodies.forms.layout.CellConstraints(" + cells[i]
                + ",CellConstraints.DEFAULT,CellConstraints.DEFAULT, new java.awt.Insets(10, 10, 0, 0)));"));
        }
    }

    @Test
    public void formLayoutOnAnEmptyPanelAsksRowsColumnsAndGaps() throws Exception
    {
        Designer d = Designer.open();
        final String[] seen = new String[3];
        // The answering thread must start before convert, because convert does not return until
        // the modal dialog closes.
        Thread t = Designer.answer("OK", dialog ->
        {
            // The Help button opens a second dialog, answered by its own thread. The JOptionPane
            // message it shows is recorded as given.
            Designer.answer("Help", "OK", help ->
                seen[0] = "" + ((JOptionPane)help.getContentPane().getComponent(0)).getMessage());
            Designer.find(dialog, "Help").doClick();
            List<Component> s = all(dialog, JSpinner.class);
            // A null previous value means each spinner starts at its minimum, which the second
            // conversion shows to be 1.
            seen[1] = "" + ((JSpinner)s.get(0)).getPreviousValue() + ((JSpinner)s.get(1)).getPreviousValue();
            ((JSpinner)s.get(0)).setValue(2);
            ((JSpinner)s.get(1)).setValue(3);
        });
        d.convert("jPanel2");
        t.join();
        assertEquals("f1_bindingformlayout_html", seen[0]);
        assertEquals("nullnull", seen[1]);
        // With gaps on, 3 columns become 7 (a 3dlu gap before, between and after each column) and
        // 2 rows become 5 in the same way.
        assertEquals("new FormLayout(\"f:3dlu:n, f:max(d;20dlu):n, f:3dlu:n, f:max(d;20dlu):n, f:3dlu:n, "
            + "f:max(d;20dlu):n, f:3dlu:n\", \"c:3dlu:n, c:max(d;15dlu):n, c:3dlu:n, c:max(d;15dlu):n, "
            + "c:3dlu:n\")", initializer(d, "formLayout1"));

        // Converting jPanel2 again reopens the dialog at 1, 1 with gaps checked rather than the 2
        // and 3 entered before, and it writes a new field, formLayout2.
        t = Designer.answer("OK", dialog ->
        {
            List<Component> s = all(dialog, JSpinner.class);
            JCheckBox gaps = (JCheckBox)all(dialog, JCheckBox.class).get(0);
            seen[2] = ((JSpinner)s.get(0)).getValue() + " " + ((JSpinner)s.get(1)).getValue() + " "
                + gaps.isSelected();
            gaps.setSelected(false);
            ((JSpinner)s.get(0)).setValue(2);
            ((JSpinner)s.get(1)).setValue(3);
        });
        d.convert("jPanel2");
        t.join();
        assertEquals("1 1 true", seen[2]);
        assertEquals("new FormLayout(\"f:max(d;20dlu):n, f:max(d;20dlu):n, f:max(d;20dlu):n\", "
            + "\"c:max(d;15dlu):n, c:max(d;15dlu):n\")", initializer(d, "formLayout2"));
    }

    @Test
    public void gridLinesMergeNearEdgesAndInsetsOverFivePixelsAreKept() throws Exception
    {
        // A line within 4 pixels of an existing one returns that line (54 and 46 give 50). 45 and
        // 55, five away, are added. The list stays sorted.
        List<Integer> lines = new ArrayList<Integer>(Arrays.asList(10, 50));
        assertEquals(50, call("addToGridBoundries", lines, 54));
        assertEquals(50, call("addToGridBoundries", lines, 46));
        assertEquals(30, call("addToGridBoundries", lines, 30));
        assertEquals(45, call("addToGridBoundries", lines, 45));
        assertEquals(55, call("addToGridBoundries", lines, 55));
        assertEquals(Arrays.asList(10, 30, 45, 50, 55), lines);

        // getPosition returns the index of the cell holding a value. A value up to 5 before a line
        // counts as the cell starting there (55 gives 1), and values outside the lines, 4 and 200,
        // give -1.
        lines = Arrays.asList(10, 60, 110);
        assertEquals(2, call("getPosition", lines, 110));
        assertEquals(1, call("getPosition", lines, 55));
        assertEquals(1, call("getPosition", lines, 64));
        assertEquals(0, call("getPosition", lines, 40));
        assertEquals(1, call("getPosition", lines, 80));
        assertEquals(-1, call("getPosition", lines, 4));
        assertEquals(-1, call("getPosition", lines, 200));

        // jButton2 starts 6 pixels after the column line at 90, jTextField1 5 below the row line at 35.
        final Designer d = Designer.open();
        Designer.edt(() ->
        {
            d.live("jButton2").setBounds(96, 10, 84, 25);
            d.live("jTextField1").setBounds(10, 40, 170, 20);
        });
        d.convert("jPanel1");
        // The 6-pixel gap survives as a left inset, while jTextField1's 5-pixel top offset is
        // dropped to 0.
        assertEquals("2,1,1,1 " + new Insets(10, 6, 0, 0), cell(d, "jButton2"));
        assertEquals("1,2,2,1 " + new Insets(0, 10, 0, 0), cell(d, "jTextField1"));
    }

    private static String initializer(Designer d, String field)
    {
        // The source text of the named field's initializer in the generated file.
        return d.editor.getSource().getFile().getDeclaredField(field).getInitializer().toString();
    }

    private static String cell(Designer d, String name)
    {
        // Reads the node's constraints property and formats it as cells then Insets.toString,
        // matching the expected strings.
        CellConstraints cc = (CellConstraints)d.node(name).getSubcomponent()
            .getPropertyState("<Bconstraints>").getValue();
        return cc.gridX + "," + cc.gridY + "," + cc.gridWidth + "," + cc.gridHeight + " " + cc.insets;
    }

    private static int call(String name, List<Integer> lines, int value) throws Exception
    {
        // The helpers are private static methods taking a List and an int, so the test unlocks
        // them with setAccessible.
        Method m = FormLayoutAssistant.class.getDeclaredMethod(name, List.class, int.class);
        m.setAccessible(true);
        return ((Integer)m.invoke(null, lines, value)).intValue();
    }

    /**
     * Searches depth first in component order. A matching component is collected without looking
     * inside it.
     */
    private static List<Component> all(Container c, Class<?> type)
    {
        List<Component> found = new ArrayList<Component>();
        for(int i = 0; i < c.getComponentCount(); i++)
        {
            Component child = c.getComponent(i);
            if(type.isInstance(child))
                found.add(child);
            else if(child instanceof Container)
                found.addAll(all((Container)child, type));
        }
        return found;
    }
}
