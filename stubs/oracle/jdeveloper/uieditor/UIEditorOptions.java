package oracle.jdeveloper.uieditor;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

// Stand-in for the IDE: the UI editor's options; listeners are told when the grid setting changes.
public class UIEditorOptions {
    private final List listeners = new ArrayList();
    private boolean gridVisible;

    public boolean isGridVisible() {
        return gridVisible;
    }

    public void setGridVisible(boolean gridVisible) {
        this.gridVisible = gridVisible;
        ChangeEvent event = new ChangeEvent(this);
        for (int i = 0; i < listeners.size(); i++)
            ((ChangeListener)listeners.get(i)).stateChanged(event);
    }

    public void addChangeListener(ChangeListener listener) {
        listeners.add(listener);
    }
}
