package oracle.ide.util;

import javax.swing.AbstractButton;

import oracle.bali.share.nls.StringUtils;

// Stand-in for the IDE: sets a button's text and mnemonic from a label such as "&Apply".
public class ResourceUtils {
    public static void resButton(AbstractButton button, String label) {
        button.setText(StringUtils.stripMnemonic(label));
        button.setMnemonic(StringUtils.getMnemonicKeyCode(label));
    }
}
