package oracle.jdeveloper.jgoodies;

import java.util.ListResourceBundle;

/**
 * Display information about this extension 
 */
public class ExtensionManifest_ja extends ListResourceBundle {
	/**
	 * The keys refer forward to the constants declared below. This works because they are
	 * compile-time constants, so they are never null when this array is built.
	 */
	static final Object[][] contents = {
		{ExtensionManifest_ja.EXTENSION_NAME, "JGoodiesフォーム"},
		{ExtensionManifest_ja.EXTENSION_OWNER, "Oracle"},
		{ExtensionManifest_ja.EXTENSION_DESCRIPTION, "JGoodiesフォーム・レイアウトのサポート。"},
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
