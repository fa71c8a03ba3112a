package oracle.jdeveloper.uieditor;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JMenu;

import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.util.ArrayResourceBundle;

// Stand-in for the IDE: takes the Design menu's submenus and actions as extensions register them.
public class ModelFactory {
    private final List menus = new ArrayList();
    private final List actions = new ArrayList();

    public int registerSubMenu(int parent, String label, Integer mnemonic, float weight, float section) {
        menus.add(new Object[] { label, mnemonic });
        return menus.size();
    }

    public IdeAction registerAction(int cmdId, String name, Integer mnemonic, ArrayResourceBundle arb,
                                    int iconIndex, int parentId, float weight, float section) {
        IdeAction action = new IdeAction(cmdId, name);
        action.putValue(Action.MNEMONIC_KEY, mnemonic);
        actions.add(new Object[] { action, new Integer(parentId) });
        Ide.getIdeActionMap().put(new Integer(cmdId), action);
        return action;
    }

    /**
     * Fills the Design menu with the registered submenus and their actions.
     */
    public void fillMenu(JMenu design) {
        MenuManager mgr = Ide.getMenubar();
        for (int i = 0; i < menus.size(); i++) {
            Object[] menu = (Object[])menus.get(i);
            JMenu sub = mgr.createSubMenu((String)menu[0], (Integer)menu[1], 0);
            for (int j = 0; j < actions.size(); j++) {
                Object[] action = (Object[])actions.get(j);
                if (((Integer)action[1]).intValue() == i + 1)
                    mgr.add(mgr.createMenuItem((IdeAction)action[0]), sub, 0);
            }
            design.add(sub);
        }
    }
}
