package oracle.ide.help;

import java.awt.Component;
import java.util.Map;
import java.util.WeakHashMap;

// Stand-in for the IDE: help topic ids registered for components. No help pages exist.
public class HelpSystem {
    private static final HelpSystem INSTANCE = new HelpSystem();
    private final Map topics = new WeakHashMap();

    public static HelpSystem getHelpSystem() {
        return INSTANCE;
    }

    public void registerTopic(Component component, String topicId) {
        topics.put(component, topicId);
    }

    public String getTopic(Component component) {
        return (String)topics.get(component);
    }
}
