/*
 * Lays out a panel with two fixed-width columns and two f:p rows, with one button in each diagonal
 * cell, then marks both rows as grouped. The test checks that the small button's row takes the big
 * button's height. The two children are added with a string constraint and with a CellConstraints,
 * so both forms must place a child.
 */
package oracle.jdeveloper.jgoodies;

import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JPanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jgoodies.forms.layout.CellConstraints;

import org.junit.Test;

public class FormLayoutWrapperTest
{
    @Test
    public void groupedRowsAreEquallyTallInTheLaidOutPanel()
    {
        FormLayout layout = new FormLayout("50px, 60px", "f:p, f:p");
        JPanel panel = new JPanel(layout);
        JButton small = new JButton("small");
        JButton big = new JButton("big");
        big.setFont(big.getFont().deriveFont(30f));
        panel.add(small, "1, 1");
        panel.add(big, new CellConstraints(2, 2));
        layout.addGroupedRow(1);
        layout.addGroupedRow(2);
        panel.setSize(panel.getPreferredSize());
        panel.doLayout();

        // Both expected rectangles use the big button's preferred height h. The small button gets
        // 0, 0, 50, h, which is the whole first cell. The big button starts at x 50, after the
        // 50px column, and at y h, after the grouped first row.
        int h = big.getPreferredSize().height;
        assertTrue(h > small.getPreferredSize().height);
        assertEquals(new Rectangle(0, 0, 50, h), small.getBounds());
        assertEquals(new Rectangle(50, h, 60, h), big.getBounds());
    }
}
