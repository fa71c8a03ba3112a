package oracle.jdeveloper.jgoodies;

import java.awt.Component;
import java.awt.Insets;
import java.awt.Rectangle;

import oracle.jdeveloper.cmt.CmtModelNode;

/**
 * One child's geometry while its container is converted to FormLayout. The static xCalc picks the
 * axis that setGridPosition and addInsets write: true for x and width, false for y and height.
 */
public class FormLayoutData
{
    static boolean xCalc = true;
    
    CmtModelNode node;
    /**
     * The 0-based cell in x and y, the span in width and height.
     */
    Rectangle position = new Rectangle();
    Insets insets = new Insets(0, 0, 0, 0);
    
    FormLayoutData(CmtModelNode node)
    {
        this.node = node;
    }
    
    private Rectangle getBounds()
    {
        return ((Component)node.getSubcomponent().getLiveInstance()).getBounds();
    }
    
    int getComponentSize(boolean x)
    {
        return x ? getBounds().width : getBounds().height;
    }
    
    int getComponentLocation(boolean x)
    {
        return x ? getBounds().x : getBounds().y;
    }
    
    void setGridPosition(int cell, int span)
    {
        if(xCalc)
        {
            position.x = cell;
            position.width = span;
        }
        else
        {
            position.y = cell;
            position.height = span;
        }
    }
    
    void addInsets(int leading, int trailing)
    {
        if(xCalc)
        {
            insets.left += leading;
            insets.right += trailing;
        }
        else
        {
            insets.top += leading;
            insets.bottom += trailing;
        }
    }
}
