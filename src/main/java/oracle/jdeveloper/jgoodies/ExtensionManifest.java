package oracle.jdeveloper.jgoodies;

import java.util.ListResourceBundle;

/**
 * Display information about this extension 
 */
public class ExtensionManifest extends ListResourceBundle {
	static final Object[][] contents = {
		{ExtensionManifest.EXTENSION_NAME, "JGoodies Forms"},
		{ExtensionManifest.EXTENSION_OWNER, "Oracle"},
		{ExtensionManifest.EXTENSION_DESCRIPTION, "Support for JGoodies Forms layout."},
	};

	/**
	 * Retrieves the strings value for the value object
	 * @return contents The list of strings
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Name of the extension
	 */
	public static final String EXTENSION_NAME = "EXTENSION_NAME";

	/**
	 * Owner of this extension
	 */
	public static final String EXTENSION_OWNER = "EXTENSION_OWNER";

	/**
	 * Description of this extension
	 */
	public static final String EXTENSION_DESCRIPTION = "EXTENSION_DESCRIPTION";
}
