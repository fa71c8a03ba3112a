package oracle.jdeveloper.uieditor;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.uieditor.uicanvas.LayoutAssistant;

// Stand-in for the IDE: the UI model's factory, and the registry of layout class -> assistant
// class. Each container node gets one assistant, made for its layout's class.
public class UIManager {
    private static final ModelFactory factory = new ModelFactory();
    private static final Map assistantClasses = new LinkedHashMap();
    private static final Map assistants = new HashMap();

    public static ModelFactory getFactory(Class modelClass) {
        return factory;
    }

    public static void registerAssistant(Class layoutClass, Class assistantClass) {
        assistantClasses.put(layoutClass, assistantClass);
    }

    public static Map getAssistantClasses() {
        return assistantClasses;
    }

    public static LayoutAssistant getAssistant(CmtModelNode node, Class layoutClass) {
        Class assistantClass = (Class)assistantClasses.get(layoutClass);
        LayoutAssistant assistant = (LayoutAssistant)assistants.get(node);
        if (assistantClass == null)
            return null;
        if (assistant == null || assistant.getClass() != assistantClass) {
            try {
                assistant = (LayoutAssistant)assistantClass.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            assistants.put(node, assistant);
        }
        return assistant;
    }
}
