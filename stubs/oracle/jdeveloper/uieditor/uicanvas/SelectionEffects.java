package oracle.jdeveloper.uieditor.uicanvas;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLayeredPane;

// Stand-in for the IDE: the canvas's selection nibs and the drag outline. A nib made later lies
// above the earlier ones, so the cell nibs can be taken where they meet a corner nib.
public class SelectionEffects {
    private final UICanvas canvas;
    private final List nibs = new ArrayList();
    private Rectangle box;

    public SelectionEffects(UICanvas canvas) {
        this.canvas = canvas;
    }

    public UICanvas getUICanvas() {
        return canvas;
    }

    public void hideAll() {
        for (int i = 0; i < nibs.size(); i++)
            ((SelectNib)nibs.get(i)).setVisible(false);
        box = null;
        canvas.repaint();
    }

    public SelectNib[] getSelectNibs(int n) {
        while (nibs.size() < n) {
            SelectNib nib = new SelectNib();
            canvas.add(nib, JLayeredPane.DRAG_LAYER, 0);
            canvas.listenTo(nib);
            nibs.add(nib);
        }
        return (SelectNib[])nibs.subList(0, n).toArray(new SelectNib[n]);
    }

    public void moveNib(SelectNib nib, int x, int y) {
        nib.setLocation(x, y);
    }

    /**
     * Shows the drag outline.
     */
    public void show(int kind, Point location, Dimension size, int thickness) {
        box = new Rectangle(location, size);
        canvas.repaint();
    }

    public Rectangle getBox() {
        return box;
    }
}
