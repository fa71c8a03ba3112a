package oracle.javatools.parser.java.v2.model;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.write.SourceTransaction;

// Stand-in for the IDE: the source of the designed class, kept as its fields and the statements
// of its init method (each under a key such as "jButton1.add", so a new one replaces the old).
public class SourceFile {
    private final String className;
    private final SourceFactory factory = new SourceFactory(this);
    private final Map fields = new LinkedHashMap();
    private final Map statements = new LinkedHashMap();

    public SourceFile(String className) {
        this.className = className;
    }

    public SourceFactory getFactory() {
        return factory;
    }

    public SourceTransaction beginTransaction() {
        return new SourceTransaction(this);
    }

    public SourceFieldVariable getDeclaredField(String name) {
        return (SourceFieldVariable)fields.get(name);
    }

    public SourceFieldVariable addField(String type, String name, String initializer) {
        SourceFieldVariable field =
            new SourceFieldVariable(type, name, factory.createExpression(initializer));
        fields.put(name, field);
        return field;
    }

    public void removeField(String name) {
        fields.remove(name);
    }

    public void setStatement(String key, String statement) {
        if (statement == null)
            statements.remove(key);
        else
            statements.put(key, statement);
    }

    public void removeStatements(String name) {
        for (Iterator i = statements.keySet().iterator(); i.hasNext(); ) {
            if (((String)i.next()).startsWith(name + "."))
                i.remove();
        }
    }

    public String toString() {
        StringBuffer text = new StringBuffer("public class " + className + " {\n");
        for (Iterator i = fields.values().iterator(); i.hasNext(); )
            text.append("    ").append(i.next()).append('\n');
        text.append("\n    private void jbInit() {\n");
        for (Iterator i = statements.values().iterator(); i.hasNext(); )
            text.append("        ").append(i.next()).append('\n');
        return text.append("    }\n}").toString();
    }
}
