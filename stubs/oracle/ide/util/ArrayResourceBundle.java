package oracle.ide.util;

import java.awt.Image;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;

// Stand-in for the IDE: a resource bundle whose keys are positions in getContents().
public abstract class ArrayResourceBundle extends ResourceBundle {
    protected abstract Object[] getContents();

    protected Object handleGetObject(String key) {
        return getContents()[Integer.parseInt(key)];
    }

    /**
     * This stub gives no keys, although getContents() holds entries, so keySet() is empty and
     * containsKey() is false, unlike what ResourceBundle expects of getKeys.
     */
    public Enumeration getKeys() {
        return Collections.enumeration(Collections.EMPTY_LIST);
    }

    public String getStringImpl(int key) {
        return (String)getContents()[key];
    }

    public char getCharImpl(int key) {
        return getStringImpl(key).charAt(0);
    }

    public Integer getIntegerImpl(int key) {
        return new Integer(KeyEvent.getExtendedKeyCodeForChar(getCharImpl(key)));
    }

    public char getMnemonicImpl(int key) {
        return getCharImpl(key);
    }

    public String formatImpl(int key, Object[] args) {
        return MessageFormat.format(getStringImpl(key), args);
    }

    public String formatImpl(int key, Object arg0) {
        return formatImpl(key, new Object[] { arg0 });
    }

    public String formatImpl(int key, Object arg0, Object arg1) {
        return formatImpl(key, new Object[] { arg0, arg1 });
    }

    public String formatImpl(int key, Object arg0, Object arg1, Object arg2) {
        return formatImpl(key, new Object[] { arg0, arg1, arg2 });
    }

    public Icon getIconImpl(int key) {
        Image image = getImageImpl(key);
        return image == null ? null : new ImageIcon(image);
    }

    public Image getImageImpl(int key) {
        String path = getStringImpl(key);
        URL url = path.length() == 0 ? null : getClass().getResource(path);
        return url == null ? null : new ImageIcon(url).getImage();
    }
}
