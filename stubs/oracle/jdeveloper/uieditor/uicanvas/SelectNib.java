package oracle.jdeveloper.uieditor.uicanvas;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;

import oracle.jdeveloper.cmt.CmtModelNode;

// Stand-in for the IDE: a small handle on a selected component. Dragging it resizes (or, for the
// centre nib, moves) the rectangle it was placed on.
public class SelectNib extends JComponent {
    public int use;
    public int type;
    public CmtModelNode target;
    public Point parentLocation;
    private Point rectangleLocation;
    private Dimension rectangleDimension;
    private LayoutAssistant assistant;

    public SelectNib() {
        setSize(6, 6);
        setOpaque(true);
    }

    protected void paintComponent(java.awt.Graphics g) {
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
    }

    /**
     * Every nib of the stand-in can be dragged.
     */
    public void setSelectable(boolean selectable) {
    }

    public void setRectangleLocation(Point p) {
        rectangleLocation = new Point(p);
    }

    public Point getRectangleLocation() {
        return new Point(rectangleLocation);
    }

    public void setRectangleDimension(Dimension d) {
        rectangleDimension = new Dimension(d);
    }

    public Dimension getRectangleDimension() {
        return new Dimension(rectangleDimension);
    }

    public void setLayoutAssistant(LayoutAssistant assistant) {
        this.assistant = assistant;
    }

    public LayoutAssistant getLayoutAssistant() {
        return assistant;
    }

    /**
     * The rectangle that the nib's present place gives, relative to the target's parent.
     */
    public Rectangle getNibBounds() {
        Point p = getRectangleLocation();
        Dimension d = getRectangleDimension();
        adjustPositionForNib(p, d, new Point(getX() + getWidth() / 2, getY() + getHeight() / 2), type);
        return new Rectangle(p.x - parentLocation.x, p.y - parentLocation.y, d.width, d.height);
    }

    /**
     * Moves the corner or side of the rectangle that a nib of this type holds (0-3 the corners
     * NW, NE, SW, SE; 4-7 the sides N, W, E, S) to the nib's new location; type 8, the centre nib,
     * moves the whole rectangle.
     */
    public static void adjustPositionForNib(Point p, Dimension d, Point newNibLocation, int type) {
        int x1 = p.x, y1 = p.y, x2 = p.x + d.width - 1, y2 = p.y + d.height - 1;
        int nx = newNibLocation.x, ny = newNibLocation.y;
        if (type == 0 || type == 2 || type == 5)
            x1 = nx;
        if (type == 1 || type == 3 || type == 6)
            x2 = nx;
        if (type == 0 || type == 1 || type == 4)
            y1 = ny;
        if (type == 2 || type == 3 || type == 7)
            y2 = ny;
        if (type == 8) {
            x1 += nx - (p.x + (d.width - 1) / 2);
            y1 += ny - (p.y + (d.height - 1) / 2);
            x2 = x1 + d.width - 1;
            y2 = y1 + d.height - 1;
        }
        p.setLocation(Math.min(x1, x2), Math.min(y1, y2));
        d.setSize(Math.abs(x2 - x1) + 1, Math.abs(y2 - y1) + 1);
    }
}
