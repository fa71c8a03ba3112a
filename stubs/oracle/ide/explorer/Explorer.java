package oracle.ide.explorer;

import java.awt.Component;

import oracle.ide.Context;

// Stand-in for the IDE: a side panel that shows something about the context.
public interface Explorer {
    void setContext(Context context);

    Component getGUI();
}
