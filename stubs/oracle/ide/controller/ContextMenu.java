package oracle.ide.controller;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.ide.Context;

// Stand-in for the IDE: the editor's right-click menu. Its listeners fill it for the context,
// then the actions of the items they added are updated and the menu shows.
public class ContextMenu {
    private final List listeners = new ArrayList();
    private final JPopupMenu popup = new JPopupMenu();
    private Context context;

    public void addContextMenuListener(ContextMenuListener listener) {
        listeners.add(listener);
    }

    public Context getContext() {
        return context;
    }

    public void add(JComponent item) {
        popup.add(item);
    }

    public JPopupMenu getPopup() {
        return popup;
    }

    public void show(Context context, Component invoker, int x, int y) {
        this.context = context;
        popup.removeAll();
        for (int i = 0; i < listeners.size(); i++)
            ((ContextMenuListener)listeners.get(i)).menuWillShow(this);
        update(popup.getComponents(), context);
        if (popup.getComponentCount() > 0)
            popup.show(invoker, x, y);
    }

    public static void update(Component[] items, Context context) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] instanceof JMenu)
                update(((JMenu)items[i]).getMenuComponents(), context);
            else if (items[i] instanceof JMenuItem
                     && ((JMenuItem)items[i]).getAction() instanceof IdeAction)
                ((IdeAction)((JMenuItem)items[i]).getAction()).update(context);
        }
    }
}
