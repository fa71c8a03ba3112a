/*
 * Registers FormLayoutAssistant for JGoodies FormLayout, initializes FormLayoutAddin and titles
 * the IDE main window, then builds a model of absolutely placed Swing components and opens it in a
 * UIEditor. main runs load and then open on the event thread. Designer calls load once and open
 * once per test.
 */
package example;

import java.awt.Rectangle;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.ide.Ide;
import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.jgoodies.ExtensionManifest;
import oracle.jdeveloper.jgoodies.FormLayoutAddin;
import oracle.jdeveloper.jgoodies.FormLayoutAssistant;
import oracle.jdeveloper.uieditor.UIEditor;
import oracle.jdeveloper.uieditor.UIManager;

/**
 * The example: does the IDE's part of loading the extension, then opens a form in the stand-in
 * IDE's main window.
 */
public class FormLayoutExample {
    public static void main(String[] args) {
        // Both steps touch Swing components and the IDE window, so they run on the event thread.
        // load comes first so the assistant and add-in exist before the form's editor opens.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                load();
                open();
            }
        });
    }

    /**
     * The IDE's part of loading the extension.
     */
    public static void load() {
        UIManager.registerAssistant(com.jgoodies.forms.layout.FormLayout.class, FormLayoutAssistant.class);
        new FormLayoutAddin().initialize();
        // getBundle finds the ListResourceBundle class by its name, so the EXTENSION_NAME key
        // gives the title "JGoodies Forms".
        Ide.getMainWindow().setTitle(ResourceBundle.getBundle(ExtensionManifest.class.getName())
                                     .getString(ExtensionManifest.EXTENSION_NAME));
    }

    /**
     * Opens the example form in the main window.
     */
    public static UIEditor open() {
        // With a null layout each child keeps the bounds add gives it. At 500 wide the form holds
        // jPanel1 (0 to 300) and jPanel2 (310 to 490) side by side.
        JPanel form = new JPanel(null);
        form.setSize(500, 170);
        CmtComponentSource source = new CmtComponentSource("Form1", form);
        // jPanel1 gets two buttons in one row and a text field under them, while jPanel2 stays
        // empty. The conversion tests derive their expected grids from these bounds.
        CmtModelNode jPanel1 = add(source, source.getRoot(), "jPanel1", new JPanel(null), 0, 0, 300, 150);
        add(source, jPanel1, "jButton1", new JButton("jButton1"), 10, 10, 80, 25);
        add(source, jPanel1, "jButton2", new JButton("jButton2"), 100, 10, 80, 25);
        add(source, jPanel1, "jTextField1", new JTextField("jTextField1"), 10, 45, 170, 20);
        add(source, source.getRoot(), "jPanel2", new JPanel(null), 310, 0, 180, 150);

        UIEditor editor = new UIEditor(source);
        editor.open();
        return editor;
    }

    /**
     * Sets the bounds and then registers the component under parent by name. The returned node can
     * serve as the parent of later children.
     */
    private static CmtModelNode add(CmtComponentSource source, CmtModelNode parent, String name,
                                    java.awt.Component comp, int x, int y, int width, int height) {
        comp.setBounds(new Rectangle(x, y, width, height));
        return source.addChild(parent, name, comp);
    }
}
