package oracle.ide;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import oracle.ide.config.IdeSettings;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.jdeveloper.uieditor.UIEditorOptions;
import oracle.jdevimpl.uieditor.UIEditorController;

// Stand-in for the IDE: the IDE's global services - command ids, settings, the main window, the
// menu bar and the action map, which holds the IDE's Delete action (id 20).
public class Ide {
    private static final Map cmdIds = new HashMap();
    private static final Map actionMap = new HashMap();
    private static final IdeSettings settings = new IdeSettings();
    private static final MenuManager menubar = new MenuManager();
    private static JFrame mainWindow;

    static {
        settings.putData("UIEditorOptions", new UIEditorOptions());
        IdeAction delete = new IdeAction(20, "Delete");
        delete.addController(UIEditorController.getInstance());
        actionMap.put(new Integer(20), delete);
    }

    public static synchronized int findOrCreateCmdID(String name) {
        Integer id = (Integer)cmdIds.get(name);
        if (id == null) {
            id = new Integer(1000 + cmdIds.size());
            cmdIds.put(name, id);
        }
        return id.intValue();
    }

    public static IdeSettings getSettings() {
        return settings;
    }

    public static synchronized JFrame getMainWindow() {
        if (mainWindow == null)
            mainWindow = new JFrame();
        return mainWindow;
    }

    public static MenuManager getMenubar() {
        return menubar;
    }

    public static Map getIdeActionMap() {
        return actionMap;
    }

    /**
     * The stand-in has no project model.
     */
    public static Object getActiveProject() {
        return null;
    }
}
