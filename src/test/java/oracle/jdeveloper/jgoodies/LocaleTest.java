/*
 * Switches the default locale to Japanese and then to English. For each, it checks that the Insert
 * string read through BundleLoader and the extension name read through ResourceBundle come from
 * that locale. The saved default locale is restored in a finally block, so later tests run under
 * it even when an assertion fails.
 */
package oracle.jdeveloper.jgoodies;

import java.util.Locale;
import java.util.ResourceBundle;

import static org.junit.Assert.assertEquals;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

import org.junit.Test;

public class LocaleTest
{
    @Test
    public void japaneseAndEnglishLocalesGiveTheirOwnStringsAndExtensionName()
    {
        Locale saved = Locale.getDefault();
        // loading FormLayoutArb_ja loads its parent FormLayoutArb, which caches the bundle of the
        // default locale at class load: load it first, so the other tests keep their strings
        FormLayoutArb.getInstance();
        try
        {
            Locale.setDefault(Locale.JAPANESE);
            assertEquals("挿入", insert());
            assertEquals("JGoodiesフォーム", extensionName());
            Locale.setDefault(Locale.ENGLISH);
            assertEquals("Insert", insert());
            assertEquals("JGoodies Forms", extensionName());
        }
        finally
        {
            Locale.setDefault(saved);
        }
    }

    /**
     * Looks the bundle up again on every call and reads the INSERT entry by its key through
     * getStringImpl. Each assertion therefore sees the lookup made under the default locale set
     * just before it.
     */
    private static String insert()
    {
        ArrayResourceBundle arb = (ArrayResourceBundle)BundleLoader.getBundle(
            FormLayoutArb.class.getName(), FormLayoutArb.class.getClassLoader());
        return arb.getStringImpl(FormLayoutArb.INSERT);
    }

    /**
     * The standard ResourceBundle lookup picks the bundle for the current default locale. The ja
     * and en switches above are therefore enough to change the name it returns.
     */
    private static String extensionName()
    {
        return ResourceBundle.getBundle(ExtensionManifest.class.getName())
            .getString(ExtensionManifest.EXTENSION_NAME);
    }
}
