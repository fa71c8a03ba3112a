package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import oracle.ide.help.HelpSystem;

// Stand-in for the IDE: a modal dialog around one content panel, with OK (1), Cancel (2) and
// Help (4) buttons picked by bits. Help shows the topic id registered for the content.
public class JEWTDialog extends JDialog {
    private Component content;
    private boolean cancelled;

    public JEWTDialog(Window owner, String title, int buttons) {
        super(owner, title, ModalityType.APPLICATION_MODAL);
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        if ((buttons & 1) != 0)
            buttonPanel.add(button("OK", new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    dismissDialog(false);
                }
            }));
        if ((buttons & 2) != 0)
            buttonPanel.add(button("Cancel", new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    dismissDialog(true);
                }
            }));
        if ((buttons & 4) != 0)
            buttonPanel.add(button("Help", new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The Help button in this stub only shows the registered topic id in a message
                    // box, whereas the IDE's dialog opens that help topic.
                    JOptionPane.showMessageDialog(JEWTDialog.this,
                        HelpSystem.getHelpSystem().getTopic(content), "Help",
                        JOptionPane.INFORMATION_MESSAGE);
                }
            }));
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
    }

    private static JButton button(String text, ActionListener listener) {
        JButton button = new JButton(text);
        button.addActionListener(listener);
        return button;
    }

    public static JEWTDialog createDialog(Window owner, String title, int buttons) {
        return new JEWTDialog(owner, title, buttons);
    }

    public void setContent(Component content) {
        if (this.content != null)
            getContentPane().remove(this.content);
        this.content = content;
        getContentPane().add(content, BorderLayout.CENTER);
    }

    /**
     * Shows the dialog until a button closes it; true when it was closed by OK.
     */
    public boolean runDialog() {
        cancelled = true;
        pack();
        setLocationRelativeTo(getOwner());
        setVisible(true);
        return !cancelled;
    }

    protected void dismissDialog(boolean cancelled) {
        this.cancelled = cancelled;
        setVisible(false);
    }
}
