package oracle.ide.config;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the IDE: the IDE's settings, one data object per key.
public class IdeSettings {
    private final Map data = new HashMap();

    public Object getData(String key) {
        return data.get(key);
    }

    public void putData(String key, Object value) {
        data.put(key, value);
    }
}
