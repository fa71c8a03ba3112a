/*
 * Drives mouse operations on a designer whose jPanel1 has been converted: dropping an armed
 * component, dragging a child, dragging selection nibs and calling move directly. Each is checked
 * against the constraint state, the live layout and the generated source. Events are dispatched on
 * the event thread to the overlay or to a nib, and points are given in jPanel1's coordinates and
 * turned into canvas points by at. The expected results place column starts at 0, 90 and 180 and
 * row starts at 0, 35 and 65.
 */
package oracle.jdeveloper.jgoodies;

import com.jgoodies.forms.layout.CellConstraints;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import oracle.ide.Ide;
import oracle.jdeveloper.cmt.CmtPropertyState;
import oracle.jdeveloper.uieditor.uicanvas.ConstraintsPropertyState;
import oracle.jdeveloper.uieditor.uicanvas.SelectNib;

public class MouseTest
{
    /**
     * The tail of jButton1's constraints string: insets of 10 at top and left, which a drag must
     * keep.
     */
    private static final String INSETS =
        "insets=java.awt.Insets[top=10,left=10,bottom=0,right=0]]";

    @Test
    public void clickWithAnArmedComponentDropsItInTheCellUnderTheMouse()
    {
        final Designer d = open();
        Designer.edt(new Runnable()
        {
            public void run()
            {
                List menus = Arrays.asList(Ide.getMainWindow().getJMenuBar().getComponents());
                // Clicking the JButton item in the main menu bar arms a JButton for the next click
                // on the canvas.
                Designer.find(menus, "JButton").doClick();
            }
        });
        Point p = at(d, 135, 50);
        mouse(d.overlay(), MouseEvent.MOUSE_PRESSED, p);
        mouse(d.overlay(), MouseEvent.MOUSE_RELEASED, p);
        assertSame(d.node("jPanel1"), d.node("jButton3").getParent());
        // 135, 50 lies in column 2 (90 to 180) and row 2 (35 to 65). The new jButton3 lands there
        // at live x 90 with default alignment.
        assertCell(d, "jButton3", "x=2; y=2; w=1; h=1; hAlign=default; vAlign=default]");
        assertTrue(source(d).contains("jPanel1.add(jButton3, new com.jgoodies.forms.layout."
            + "CellConstraints(2,2,1,1,CellConstraints.DEFAULT,CellConstraints.DEFAULT));"));
        assertSame(d.live("jPanel1"), d.live("jButton3").getParent());
        assertEquals(90, d.live("jButton3").getX());
    }

    @Test
    public void dragMovesAChildToTheCellUnderTheMouseKeepingItsInsets()
    {
        Designer d = open();
        Point to = at(d, 240, 50);
        // The press at 50, 20 lands on jButton1, and the release at 240, 50 falls in column 3, row
        // 2.
        mouse(d.overlay(), MouseEvent.MOUSE_PRESSED, at(d, 50, 20));
        mouse(d.overlay(), MouseEvent.MOUSE_DRAGGED, to);
        mouse(d.overlay(), MouseEvent.MOUSE_RELEASED, to);
        assertCell(d, "jButton1", "x=3; y=2; w=1; h=1; hAlign=default; vAlign=default; " + INSETS);
        assertTrue(source(d).contains("jPanel1.add(jButton1, new com.jgoodies.forms.layout."
            + "CellConstraints(3,2,1,1,CellConstraints.DEFAULT,CellConstraints.DEFAULT, "
            + "new java.awt.Insets(10, 10, 0, 0)));"));
        // 190 is column 3's origin 180 plus the left inset of 10 that the drag kept.
        assertEquals(190, d.live("jButton1").getX());
    }

    @Test
    public void cellNibsChangeTheSpan()
    {
        Designer d = open();
        select(d, "jButton1");
        // The status is read during the drag, so it still shows the old cell. Dragging 50 to the
        // right widens the span to 2.
        assertEquals("jButton1: Cell(1, 1)", dragNib(d, 4, 6, 50, 0));
        assertCell(d, "jButton1", "x=1; y=1; w=2; h=1;");
        select(d, "jTextField1");
        // Dragging 100 to the left leaves a span of 1, which is what the source writes as the
        // width.
        dragNib(d, 4, 6, -100, 0);
        assertCell(d, "jTextField1", "x=1; y=2; w=1; h=1;");
        assertTrue(source(d).contains("jPanel1.add(jTextField1, new com.jgoodies.forms.layout."
            + "CellConstraints(1,2,1,1,"));
    }

    @Test
    public void pixelNibSetsThePreferredSize()
    {
        Designer d = open();
        select(d, "jButton1");
        // Dragging this nib 10 to the left gives a status of 70 x 25. That size becomes the
        // preferred size in the model, in the live button and in the source, while the cell
        // constraints and insets stay unchanged.
        assertEquals("jButton1: (10, 10) 70 x 25", dragNib(d, 0, 6, -10, 0));
        CmtPropertyState size = d.node("jButton1").getSubcomponent().getPropertyState("preferredSize");
        assertEquals(new Dimension(70, 25), size.getValue());
        assertEquals(new Dimension(70, 25), d.live("jButton1").getPreferredSize());
        assertTrue(source(d).contains("jButton1.setPreferredSize(new java.awt.Dimension(70, 25));"));
        assertCell(d, "jButton1", "x=1; y=1; w=1; h=1; hAlign=default; vAlign=default; " + INSETS);
    }

    @Test
    public void selectShowsPixelAndCellNibsAndACentreNibForAContainer()
    {
        Designer d = open();
        select(d, "jButton1");
        // A selected button shows 12 visible nibs, 8 of them black.
        assertEquals(12, nibs(d).size());
        assertEquals(8, black(nibs(d)));
        d.convert("this");
        select(d, "jPanel1");
        // A selected jPanel1 inside the converted form shows one more nib, and one more black one.
        assertEquals(13, nibs(d).size());
        assertEquals(9, black(nibs(d)));
    }

    @Test
    public void aMoveCutsTheSpanAtTheLastColumnAndRow()
    {
        final Designer d = open();
        Designer.edt(new Runnable()
        {
            public void run()
            {
                ((ConstraintsPropertyState)d.node("jTextField1").getSubcomponent()
                    .getPropertyState("<Bconstraints>")).setValue(new CellConstraints(1, 2, 2, 2), true);
            }
        });
        move(d, "jTextField1", 135, 50);
        // From cell 2, 2 the span fits, since columns 2 and 3 and rows 2 and 3 exist, so it stays
        // at 2 by 2.
        assertCell(d, "jTextField1", "x=2; y=2; w=2; h=2;");
        move(d, "jTextField1", 240, 100);
        // From cell 3, 3 there is no fourth column or row, so the span is cut to 1 by 1.
        assertCell(d, "jTextField1", "x=3; y=3; w=1; h=1;");
    }

    @Test
    public void pointsMapToCellsBeforeBetweenOnAndPastTheGridLines()
    {
        Designer d = open();
        move(d, "jButton1", 135, 50);
        assertCell(d, "jButton1", "x=2; y=2;");
        // A point before the grid maps to the first cell.
        move(d, "jButton1", -5, -5);
        assertCell(d, "jButton1", "x=1; y=1;");
        // A point past the grid maps to the last cell.
        move(d, "jButton1", 310, 160);
        assertCell(d, "jButton1", "x=3; y=3;");
        // A point exactly on the lines at 90 and 35 maps to the earlier cell, 1, 1.
        move(d, "jButton1", 90, 35);
        assertCell(d, "jButton1", "x=1; y=1;");
    }

    private static Designer open()
    {
        Designer d = Designer.open();
        d.convert("jPanel1");
        return d;
    }

    /**
     * The canvas point at x, y in jPanel1.
     */
    private static Point at(Designer d, int x, int y)
    {
        Point p = d.editor.getActiveCanvas().getAbsoluteLocation(d.live("jPanel1"));
        return new Point(p.x + x, p.y + y);
    }

    private static String source(Designer d)
    {
        return d.editor.getSource().getFile().toString();
    }

    /**
     * Checks the start of the state's constraints and that the live layout holds the same.
     */
    private static void assertCell(Designer d, String name, String cell)
    {
        String state = d.node(name).getSubcomponent().getPropertyState("<Bconstraints>")
            .getValue().toString();
        com.jgoodies.forms.layout.FormLayout layout =
            (com.jgoodies.forms.layout.FormLayout)((Container)d.live("jPanel1")).getLayout();
        assertTrue(state, state.startsWith("CellConstraints[" + cell));
        // The full strings must match, which the prefix check above does not cover.
        assertEquals(state, layout.getConstraints(d.live(name)).toString());
    }

    private static void mouse(final Component target, final int id, final Point p)
    {
        Designer.edt(new Runnable()
        {
            public void run()
            {
                // A release carries no button-down modifier. A drag keeps BUTTON1_DOWN_MASK but
                // reports NOBUTTON as its button.
                target.dispatchEvent(new MouseEvent(target, id, System.currentTimeMillis(),
                    id == MouseEvent.MOUSE_RELEASED ? 0 : InputEvent.BUTTON1_DOWN_MASK, p.x, p.y,
                    1, false, id == MouseEvent.MOUSE_DRAGGED ? MouseEvent.NOBUTTON : MouseEvent.BUTTON1));
            }
        });
    }

    private static void select(final Designer d, final String name)
    {
        Designer.edt(new Runnable()
        {
            public void run()
            {
                d.editor.select(d.node(name), false);
            }
        });
    }

    private static void move(final Designer d, final String name, int x, int y)
    {
        final Point p = at(d, x, y);
        Designer.edt(new Runnable()
        {
            public void run()
            {
                // The offset of 0, 0 puts the node's own origin at p.
                d.editor.move(d.node(name), p, new Point(0, 0));
            }
        });
    }

    /**
     * Drags the shown nib of the use and type by dx, dy and returns the status read while it
     * was dragged.
     */
    private static String dragNib(Designer d, int use, int type, int dx, int dy)
    {
        SelectNib nib = null;
        List shown = nibs(d);
        for(int i = 0; i < shown.size(); i++)
        {
            SelectNib n = (SelectNib)shown.get(i);
            // If several visible nibs match use and type, the last one in the canvas's component
            // order is dragged.
            if(n.use == use && n.type == type)
                nib = n;
        }
        // The points are in the nib's own coordinates, so the drag moves 3 + dx, 3 + dy from the
        // press at 3, 3.
        mouse(nib, MouseEvent.MOUSE_PRESSED, new Point(3, 3));
        mouse(nib, MouseEvent.MOUSE_DRAGGED, new Point(3 + dx, 3 + dy));
        // The status is read between the drag and the release, while the drag is still under way.
        String status = d.editor.getActiveCanvas().getStatus().getText();
        mouse(nib, MouseEvent.MOUSE_RELEASED, new Point(3, 3));
        return status;
    }

    private static List nibs(Designer d)
    {
        List shown = new ArrayList();
        Component[] c = d.editor.getActiveCanvas().getComponents();
        for(int i = 0; i < c.length; i++)
        {
            // Only visible SelectNib children of the canvas count, so nibs kept hidden are
            // skipped.
            if(c[i] instanceof SelectNib && c[i].isVisible())
                shown.add(c[i]);
        }
        return shown;
    }

    private static int black(List nibs)
    {
        int n = 0;
        for(int i = 0; i < nibs.size(); i++)
        {
            // Counts the nibs whose background is black.
            if(Color.black.equals(((Component)nibs.get(i)).getBackground()))
                n++;
        }
        return n;
    }
}
