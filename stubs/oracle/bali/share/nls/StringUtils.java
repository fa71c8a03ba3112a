package oracle.bali.share.nls;

import java.awt.event.KeyEvent;

// Stand-in for the IDE: reads labels that mark their mnemonic with '&', as in "&Apply".
public class StringUtils {
    public static String stripMnemonic(String label) {
        int i = label.indexOf('&');
        return i < 0 ? label : label.substring(0, i) + label.substring(i + 1);
    }

    public static int getMnemonicKeyCode(String label) {
        int i = label.indexOf('&');
        if (i < 0 || i + 1 >= label.length())
            return 0;
        return KeyEvent.getExtendedKeyCodeForChar(label.charAt(i + 1));
    }
}
