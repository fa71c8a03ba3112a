/*
 * Tests the CellConstraints property editor that the FormLayout assistant hands to the IDE. It
 * covers parsing text, writing Java initializer code for every alignment with and without insets,
 * rejecting malformed text, and how getValue chooses between the last value set and a dirty custom
 * editor. One test drives the explorer panel in the main window to apply edited constraints to a
 * child. It then checks the generated source, the stdout trace and the live layout.
 */
package oracle.jdeveloper.jgoodies;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Insets;
import java.beans.PropertyEditor;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JSpinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import oracle.ide.Ide;

import org.junit.Test;

public class ConstraintEditorTest
{
    @Test
    public void setAsTextReadsCellAlignmentsAndInsets()
    {
        PropertyEditor editor = propertyEditor();
        // Text is column, row, width, height, horizontal and vertical alignment, with optional
        // insets in parentheses. Without them the insets are zero.
        editor.setAsText("2, 3, 1, 1, left, top");
        CellConstraints cc = (CellConstraints)editor.getValue();
        assertEquals("2 3 1 1", cc.gridX + " " + cc.gridY + " " + cc.gridWidth + " " + cc.gridHeight);
        assertSame(CellConstraints.LEFT, cc.hAlign);
        assertSame(CellConstraints.TOP, cc.vAlign);
        assertEquals(new Insets(0, 0, 0, 0), cc.insets);
        // The parenthesized numbers follow the Insets constructor order: top 1, left 2, bottom 3,
        // right 4.
        editor.setAsText("2, 3, 1, 1, left, top, (1, 2, 3, 4)");
        assertEquals(new Insets(1, 2, 3, 4), ((CellConstraints)editor.getValue()).insets);
    }

    @Test
    public void javaInitializationStringWritesInsetsOnlyWhenNotEmpty()
    {
        PropertyEditor editor = propertyEditor();
        editor.setValue(new CellConstraints(2, 3, 1, 1, CellConstraints.LEFT, CellConstraints.TOP,
            new Insets(1, 2, 3, 4)));
        // Alignments follow a bare comma, while the Insets argument follows a comma and a space.
        // The insets argument is left out when the insets are empty.
        assertEquals("new com.jgoodies.forms.layout.CellConstraints(2,3,1,1,CellConstraints.LEFT,"
            + "CellConstraints.TOP, new java.awt.Insets(1, 2, 3, 4))", editor.getJavaInitializationString());
        editor.setValue(new CellConstraints(2, 3, 1, 1, CellConstraints.LEFT, CellConstraints.TOP));
        assertEquals("new com.jgoodies.forms.layout.CellConstraints(2,3,1,1,CellConstraints.LEFT,"
            + "CellConstraints.TOP)", editor.getJavaInitializationString());
    }

    @Test
    public void explorerApplySetsTheSelectedChildsConstraints()
    {
        final Designer d = Designer.open();
        d.convert("jPanel1");
        final List controls = new ArrayList();
        final JComponent[] gui = new JComponent[1];
        Designer.edt(new Runnable()
        {
            public void run()
            {
                d.editor.select(d.node("jButton2"), false);
                // The custom editor is the first child of whatever the main frame's content pane
                // holds at EAST. Its controls come out as column, row, width, height, hAlign,
                // vAlign.
                BorderLayout content = (BorderLayout)((JFrame)Ide.getMainWindow()).getContentPane().getLayout();
                gui[0] = (JComponent)((Container)content.getLayoutComponent(BorderLayout.EAST)).getComponent(0);
                controls.addAll(controls(gui[0]));
            }
        });
        // jButton2 sits at cell 2,1 after conversion, with both alignments at DEFAULT.
        assertEquals("2 1 1 1 " + FormLayoutConstants.DEFAULT + " " + FormLayoutConstants.DEFAULT, shown(controls));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // Apply's trace goes to stdout, so it is captured here and restored in finally even if the
        // click throws.
        System.setOut(new PrintStream(out, true));
        try
        {
            Designer.edt(new Runnable()
            {
                public void run()
                {
                    ((JSpinner)controls.get(1)).setValue(new Integer(2));
                    ((JSpinner)controls.get(2)).setValue(new Integer(2));
                    Designer.find(gui[0], "Apply").doClick();
                }
            });
        }
        finally
        {
            System.setOut(stdout);
        }
        // Splitting with limit -1 keeps empty pieces, so the piece count minus 1 counts the "// "
        // occurrences, and exactly one is expected.
        assertEquals(1, out.toString().split("// ", -1).length - 1);
        assertTrue(out.toString().startsWith("// constraints"));
        assertTrue(d.editor.getSource().getFile().toString().contains("jPanel1.add(jButton2, new com.jgoodies"
            + ".forms.layout.CellConstraints(2,2,2,1,CellConstraints.DEFAULT,CellConstraints.DEFAULT, "
            + "new java.awt.Insets(10, 10, 0, 0)));"));
        Container panel = (Container)d.live("jPanel1");
        FormLayout layout = (FormLayout)panel.getLayout();
        FormLayout.LayoutInfo info = layout.getLayoutInfo(panel);
        Component button = d.live("jButton2");
        assertEquals(2, layout.getConstraints(button).gridY);
        // x is column 2's origin plus the left inset of 10. The width runs from column 2's origin
        // to column 4's, so it spans two columns minus that inset.
        assertEquals(info.columnOrigins[1] + 10, button.getX());
        assertEquals(info.columnOrigins[3] - info.columnOrigins[1] - 10, button.getWidth());
        assertTrue(button.getY() >= info.rowOrigins[1] && button.getY() < info.rowOrigins[2]);
        Designer.edt(new Runnable()
        {
            public void run()
            {
                ((JSpinner)controls.get(0)).setValue(new Integer(3));
                d.editor.select(d.node("jTextField1"), false);
            }
        });
        assertEquals("1 2 2 1 " + FormLayoutConstants.DEFAULT + " " + FormLayoutConstants.DEFAULT, shown(controls));
        assertFalse(((FormLayoutConstraintsCustomEditor)gui[0].getComponent(0)).isDirty());
    }

    @Test
    public void setAsTextRejectsANonNumberInAnyPlace()
    {
        // Parsing needs no converted form, so the editor is built directly.
        PropertyEditor editor = new FormLayoutConstraintEditor();
        String[] places = { "2", "3", "1", "1", "left", "top", "(1", "2", "3", "4)" };
        for(int i = 0; i < places.length; i++)
        {
            String[] bad = (String[])places.clone();
            // \w+ replaces only word characters, so "(1" becomes "(x" and "4)" becomes "x)". Each
            // place gets a bad token while the text keeps its shape.
            bad[i] = bad[i].replaceAll("\\w+", "x");
            String text = String.join(", ", bad);
            try
            {
                editor.setAsText(text);
                fail(text);
            }
            catch(IllegalArgumentException e)
            {
                // A bad inset number is rethrown with the whole text.
                if(i >= 6)
                    assertEquals(text, e.getMessage());
            }
        }
    }

    @Test
    public void getValuePrefersADirtyCustomEditorsValueUntilTheNextSetValueOrText()
    {
        PropertyEditor editor = new FormLayoutConstraintEditor();
        CellConstraints shown = new CellConstraints(2, 3, 1, 1, CellConstraints.LEFT,
            CellConstraints.TOP, new Insets(1, 2, 3, 4));
        editor.setValue(shown);
        Container custom = (Container)editor.getCustomEditor();
        // Before any edit, getValue returns the very object that was set.
        assertSame(shown, editor.getValue());
        ((JSpinner)controls(custom).get(0)).setValue(new Integer(5));
        // Once the custom editor is dirty, getValue builds from its controls: x 5 from the edit,
        // the rest and the insets from the shown value.
        CellConstraints edited = (CellConstraints)editor.getValue();
        assertEquals(5, edited.gridX);
        assertEquals(3, edited.gridY);
        assertEquals(new Insets(1, 2, 3, 4), edited.insets);
        CellConstraints other = new CellConstraints();
        // setValue makes the set object win again until the next edit.
        editor.setValue(other);
        assertSame(other, editor.getValue());
        ((JSpinner)controls(custom).get(0)).setValue(new Integer(5));
        // setAsText also beats a dirty custom editor and pushes its value into the controls, so
        // the column spinner shows 4.
        editor.setAsText("4, 3, 1, 1, left, top");
        assertEquals(4, ((CellConstraints)editor.getValue()).gridX);
        assertEquals(new Integer(4), ((JSpinner)controls(custom).get(0)).getValue());
    }

    @Test
    public void javaInitializationStringNamesEveryAlignment()
    {
        PropertyEditor editor = new FormLayoutConstraintEditor();
        CellConstraints.Alignment[] aligns = { CellConstraints.DEFAULT, CellConstraints.FILL,
            CellConstraints.LEFT, CellConstraints.RIGHT, CellConstraints.CENTER, CellConstraints.TOP,
            CellConstraints.BOTTOM, null };
        // A null alignment is written as DEFAULT.
        String[] names = { "DEFAULT", "FILL", "LEFT", "RIGHT", "CENTER", "TOP", "BOTTOM", "DEFAULT" };
        for(int i = 0; i < aligns.length; i++)
        {
            CellConstraints cc = new CellConstraints();
            cc.hAlign = aligns[i];
            cc.vAlign = aligns[i];
            editor.setValue(cc);
            assertEquals("new com.jgoodies.forms.layout.CellConstraints(1,1,1,1,CellConstraints." + names[i]
                + ",CellConstraints." + names[i] + ")", editor.getJavaInitializationString());
        }
    }

    /**
     * The property editor the assistant of the converted jPanel1 gives the IDE.
     */
    private static PropertyEditor propertyEditor()
    {
        Designer d = Designer.open();
        d.convert("jPanel1");
        // Converting jPanel1 gives it a FormLayout assistant, whose property editor is the one the
        // IDE uses for child constraints.
        return d.node("jPanel1").getLayoutAssistant().getPropertyEditor();
    }

    /**
     * The spinners and combo boxes inside the container, in their order.
     */
    private static List controls(Container c)
    {
        List found = new ArrayList();
        for(int i = 0; i < c.getComponentCount(); i++)
        {
            Component child = c.getComponent(i);
            if(child instanceof JSpinner || child instanceof JComboBox)
                found.add(child);
            else if(child instanceof Container)
                found.addAll(controls((Container)child));
        }
        return found;
    }

    private static String shown(List controls)
    {
        String text = "";
        for(int i = 0; i < controls.size(); i++)
        {
            Object c = controls.get(i);
            // Spinners contribute their value and combos their selected item, joined by single
            // spaces.
            text += (i > 0 ? " " : "") + (c instanceof JSpinner ? ((JSpinner)c).getValue()
                : ((JComboBox)c).getSelectedItem());
        }
        return text;
    }
}
