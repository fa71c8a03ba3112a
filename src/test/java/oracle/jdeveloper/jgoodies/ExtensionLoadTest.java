/*
 * Checks that right-clicking jButton1 inside the converted jPanel1 gives exactly five context-menu
 * items, in the order Align, Column Properties..., Row Properties..., Insert, Delete. The size is
 * checked first, so a longer or shorter menu fails before any item text is compared.
 */
package oracle.jdeveloper.jgoodies;

import java.util.List;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ExtensionLoadTest
{
    @Test
    public void contextMenuOfAFormLayoutChildGetsTheFormLayoutItems()
    {
        Designer d = Designer.open();
        d.convert("jPanel1");
        List items = d.rightClick("jButton1", 5, 5);
        assertEquals(5, items.size());
        assertEquals("Align", Designer.text(items.get(0)));
        assertEquals("Column Properties...", Designer.text(items.get(1)));
        assertEquals("Row Properties...", Designer.text(items.get(2)));
        assertEquals("Insert", Designer.text(items.get(3)));
        assertEquals("Delete", Designer.text(items.get(4)));
    }
}
