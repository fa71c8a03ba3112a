package oracle.ide.controller;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

// Stand-in for the IDE: makes menus and menu items for actions.
public class MenuManager {
    public JMenu createSubMenu(String label, Integer mnemonic, float weight) {
        JMenu menu = new JMenu(label);
        if (mnemonic != null)
            menu.setMnemonic(mnemonic.intValue());
        return menu;
    }

    public JMenuItem createMenuItem(IdeAction action) {
        if (Boolean.TRUE.equals(action.getValue("Check")))
            return new JCheckBoxMenuItem(action);
        return new JMenuItem((Action)action);
    }

    /**
     * Ignores section, appending in call order; the IDE orders items by section.
     */
    public void add(JMenuItem item, JMenu menu, float section) {
        menu.add(item);
    }
}
