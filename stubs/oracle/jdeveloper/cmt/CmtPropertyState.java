package oracle.jdeveloper.cmt;

import java.awt.Dimension;
import java.beans.PropertyVetoException;

// Stand-in for the IDE: the value of one property of one component. Setting a property that has
// a setter calls it on the live instance and writes the call into the source.
public class CmtPropertyState {
    protected final CmtSubcomponent sub;
    private final CmtProperty property;
    protected Object value;

    public CmtPropertyState(CmtSubcomponent sub, CmtProperty property) {
        this.sub = sub;
        this.property = property;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) throws PropertyVetoException {
        this.value = value;
        Object live = sub.getLiveInstance();
        String name = sub.getVariable().getName();
        try {
            live.getClass().getMethod(property.getSetter(), Class.forName(property.getType())).invoke(live, value);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        String text = value instanceof Dimension
            ? "new " + property.getType() + "(" + ((Dimension)value).width + ", " + ((Dimension)value).height + ")"
            : String.valueOf(value);
        sub.getComponent().getFile().setStatement(name + "." + property.getDisplayName(),
            name + "." + property.getSetter() + "(" + text + ");");
    }

    /**
     * The stand-in writes every value it is given, so a default changes nothing.
     */
    public void setDefaultValue(Object defaultValue) {
    }

    public CmtProperty getProperty() {
        return property;
    }
}
