package oracle.ide;

import java.util.EventObject;

import oracle.ide.model.Element;

// Stand-in for the IDE: what a command or menu acts on - the view, its selection and the input
// event that raised it.
public class Context {
    private final Object view;
    private Element[] selection;
    private final EventObject event;

    public Context(Object view, Element[] selection, EventObject event) {
        this.view = view;
        this.selection = selection;
        this.event = event;
    }

    public Element getElement() {
        return selection.length > 0 ? selection[0] : null;
    }

    public Element[] getSelection() {
        return selection;
    }

    public void setSelection(Element[] selection) {
        this.selection = selection;
    }

    public Object getView() {
        return view;
    }

    public EventObject getEvent() {
        return event;
    }
}
