package oracle.ide.controller;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;

import oracle.ide.Context;

// Stand-in for the IDE: a command with an id. The host updates it with a context before showing
// it; performing it hands that context to its controllers until one handles it.
public class IdeAction extends AbstractAction {
    private final int commandId;
    private final List controllers = new ArrayList();
    private Context context;

    public IdeAction(int commandId, String name) {
        super(name);
        this.commandId = commandId;
    }

    public int getCommandId() {
        return commandId;
    }

    public void addController(Controller controller) {
        controllers.add(controller);
    }

    public void setState(boolean state) {
        putValue(SELECTED_KEY, Boolean.valueOf(state));
    }

    public void update(Context context) {
        this.context = context;
        for (int i = 0; i < controllers.size(); i++) {
            if (((Controller)controllers.get(i)).update(this, context))
                return;
        }
        setEnabled(false);
    }

    public void actionPerformed(ActionEvent e) {
        for (int i = 0; i < controllers.size(); i++) {
            if (((Controller)controllers.get(i)).handleEvent(this, context))
                return;
        }
    }
}
