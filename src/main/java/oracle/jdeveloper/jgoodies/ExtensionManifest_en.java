package oracle.jdeveloper.jgoodies;

/**
 * Display information about this extension 
 */
public class ExtensionManifest_en extends ExtensionManifest {
}
