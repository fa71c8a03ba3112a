/*
 * Wraps one UIEditor opened on the example form. Every action goes through edt, which blocks the
 * test thread until the Runnable and whatever it queued have run, so the assertions that follow
 * see the updated model and components. answer polls from a background thread for a modal dialog
 * and presses one of its buttons. It has to start before the call that opens the dialog, because
 * that call blocks until the dialog closes.
 */
package oracle.jdeveloper.jgoodies;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import example.FormLayoutExample;

import oracle.ide.editor.EditorManager;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.uieditor.UIEditor;

/**
 * Test helper: drives the stand-in IDE the way a user does, on the event thread.
 */
class Designer
{
    /**
     * Guards load so the assistant registration and add-in initialization happen once per JVM. It
     * is read and written only on the event thread.
     */
    private static boolean loaded;

    final UIEditor editor;

    private Designer(UIEditor editor)
    {
        this.editor = editor;
    }

    /**
     * Loads the extension once, then opens the example's form.
     */
    static Designer open()
    {
        // A one-element array carries the editor out of the anonymous Runnable, whose captured
        // locals must be final.
        final UIEditor[] editor = new UIEditor[1];
        edt(new Runnable()
        {
            public void run()
            {
                if(!loaded)
                    FormLayoutExample.load();
                loaded = true;
                editor[0] = FormLayoutExample.open();
            }
        });
        return new Designer(editor[0]);
    }

    /**
     * Runs r on the event thread, then what it queued there (the host's refresh after a commit).
     */
    static void edt(Runnable r)
    {
        try
        {
            SwingUtilities.invokeAndWait(r);
            // The event queue is first in, first out, so this empty task finishes only after
            // everything r posted has run.
            SwingUtilities.invokeAndWait(new Runnable()
            {
                public void run()
                {
                }
            });
        }
        catch(Exception e)
        {
            // Wraps the checked exceptions of invokeAndWait, including an error thrown inside r,
            // so callers need not declare them.
            throw new RuntimeException(e);
        }
    }

    CmtModelNode node(String name)
    {
        return editor.getSource().getCmtModelNode(name);
    }

    Component live(String name)
    {
        return (Component)node(name).getSubcomponent().getLiveInstance();
    }

    /**
     * Selects a node and picks Layout > FormLayout.
     */
    void convert(final String name)
    {
        edt(new Runnable()
        {
            public void run()
            {
                editor.select(node(name), false);
                editor.changeLayout(com.jgoodies.forms.layout.FormLayout.class, false);
            }
        });
    }

    /**
     * Right-clicks the named node at the given point relative to it and returns the context
     * menu's items.
     */
    List rightClick(final String name, final int dx, final int dy)
    {
        final List items = new ArrayList();
        edt(new Runnable()
        {
            public void run()
            {
                Component overlay = overlay();
                // The press is placed at the component's absolute location on the canvas plus the
                // given offset, and sent to the overlay that receives the canvas's mouse events.
                Point p = editor.getActiveCanvas().getAbsoluteLocation(live(name));
                MouseEvent e = new MouseEvent(overlay, MouseEvent.MOUSE_PRESSED,
                    System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK, p.x + dx, p.y + dy,
                    1, true, MouseEvent.BUTTON3);
                overlay.dispatchEvent(e);
                Component[] c = EditorManager.getEditorManager().getContextMenu().getPopup()
                    .getComponents();
                for(int i = 0; i < c.length; i++)
                    items.add(c[i]);
                // The popup is hidden after its items are read, so the next interaction starts
                // with no menu open.
                EditorManager.getEditorManager().getContextMenu().getPopup().setVisible(false);
            }
        });
        return items;
    }

    /**
     * Opens the Design menu (the host fills it and updates its actions with the selection) and
     * returns its items.
     */
    List designMenu()
    {
        final List items = new ArrayList();
        edt(new Runnable()
        {
            public void run()
            {
                JMenu design = oracle.ide.Ide.getMainWindow().getJMenuBar().getMenu(0);
                design.setSelected(true);
                Component[] c = design.getMenuComponents();
                for(int i = 0; i < c.length; i++)
                    items.add(c[i]);
                // Deselecting closes the menu again. The items read above stay usable.
                design.setSelected(false);
            }
        });
        return items;
    }

    Component overlay()
    {
        Container canvas = editor.getActiveCanvas();
        for(int i = 0; i < canvas.getComponentCount(); i++)
        {
            // The overlay is taken to be the first anonymous-class child of the active canvas.
            // null means there is none.
            if(canvas.getComponent(i).getClass().isAnonymousClass())
                return canvas.getComponent(i);
        }
        return null;
    }

    static String text(Object item)
    {
        return ((JMenuItem)item).getText();
    }

    /**
     * Finds the item with the text among the items and their submenus.
     */
    static JMenuItem find(List items, String text)
    {
        // Searches depth first. A JMenu is itself a JMenuItem, so it matches by its own text
        // before its submenu is searched.
        for(int i = 0; i < items.size(); i++)
        {
            Object item = items.get(i);
            if(item instanceof JMenuItem && text.equals(((JMenuItem)item).getText()))
                return (JMenuItem)item;
            if(item instanceof JMenu)
            {
                List sub = new ArrayList();
                Component[] c = ((JMenu)item).getMenuComponents();
                for(int j = 0; j < c.length; j++)
                    sub.add(c[j]);
                JMenuItem found = find(sub, text);
                if(found != null)
                    return found;
            }
        }
        return null;
    }

    /**
     * Answers the next modal dialog from another thread: setUp (on the event thread) fills its
     * controls, then the button with the text is pressed.
     */
    static Thread answer(final String button, final DialogAction setUp)
    {
        return answer(null, button, setUp);
    }

    /**
     * Same, for the next dialog with the title (any dialog when the title is null).
     */
    static Thread answer(final String title, final String button, final DialogAction setUp)
    {
        Thread t = new Thread()
        {
            public void run()
            {
                final JDialog[] dialog = new JDialog[1];
                // Polls every 50 ms for up to 200 tries, about 10 seconds. The last showing
                // JDialog that matches wins.
                for(int tries = 0; dialog[0] == null && tries < 200; tries++)
                {
                    Window[] windows = Window.getWindows();
                    for(int i = 0; i < windows.length; i++)
                    {
                        if(windows[i] instanceof JDialog && windows[i].isShowing()
                            && (title == null || title.equals(((JDialog)windows[i]).getTitle())))
                            dialog[0] = (JDialog)windows[i];
                    }
                    pause(50);
                }
                // setUp and the click run on the event thread. Clicking the dialog's button closes
                // it, which releases the blocked call that opened it.
                edt(new Runnable()
                {
                    public void run()
                    {
                        if(setUp != null)
                            setUp.run(dialog[0]);
                        find(dialog[0], button).doClick();
                    }
                });
            }
        };
        t.start();
        return t;
    }

    interface DialogAction
    {
        void run(JDialog dialog);
    }

    /**
     * Depth-first search returning the first button in component order whose text matches exactly.
     */
    static AbstractButton find(Container c, String text)
    {
        for(int i = 0; i < c.getComponentCount(); i++)
        {
            Component child = c.getComponent(i);
            if(child instanceof AbstractButton && text.equals(((AbstractButton)child).getText()))
                return (AbstractButton)child;
            if(child instanceof Container)
            {
                AbstractButton found = find((Container)child, text);
                if(found != null)
                    return found;
            }
        }
        return null;
    }

    static void pause(long millis)
    {
        try
        {
            // An interrupt only cuts this pause short. The caller's polling goes on.
            Thread.sleep(millis);
        }
        catch(InterruptedException e)
        {
        }
    }
}
