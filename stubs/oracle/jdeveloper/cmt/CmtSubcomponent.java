package oracle.jdeveloper.cmt;

import java.awt.Container;
import java.util.HashMap;
import java.util.Map;

import oracle.javatools.parser.java.v2.model.SourceVariable;

// Stand-in for the IDE: one object of the designed class (a component or a layout), its variable
// and its property states.
public class CmtSubcomponent {
    private final CmtComponentSource source;
    private final SourceVariable variable;
    private final Object live;
    private final Map states = new HashMap();

    public CmtSubcomponent(CmtComponentSource source, SourceVariable variable, Object live) {
        this.source = source;
        this.variable = variable;
        this.live = live;
    }

    public Object getLiveInstance() {
        return live;
    }

    public Container getAsContainer() {
        return live instanceof Container ? (Container)live : null;
    }

    public SourceVariable getVariable() {
        return variable;
    }

    public CmtComponentSource getOuterComponent() {
        return source;
    }

    public CmtComponentSource getComponent() {
        return source;
    }

    public CmtPropertyState getPropertyState(String name) {
        return (CmtPropertyState)states.get(name);
    }

    public CmtPropertyState addPropertyState(CmtProperty property) {
        CmtPropertyState state = new CmtPropertyState(this, property);
        putPropertyState(property.getDisplayName(), state);
        return state;
    }

    public void putPropertyState(String name, CmtPropertyState state) {
        states.put(name, state);
    }
}
