package oracle.javatools.util;

import java.util.Locale;
import java.util.ResourceBundle;

// Stand-in for the IDE: loads a resource bundle for the default locale.
public class BundleLoader {
    public static ResourceBundle getBundle(String name, ClassLoader loader) {
        return ResourceBundle.getBundle(name, Locale.getDefault(), loader);
    }
}
