/*
 * Edits a CellConstraints value as a JavaBeans property, keeping one current value in sync with a
 * lazily created custom editor component. setValue pushes new values into that component and
 * notifies the single listener. getValue pulls the component's value back only when the component
 * reports itself dirty. setAsText parses the text form, and getJavaInitializationString produces
 * source code for the value.
 */
package oracle.jdeveloper.jgoodies;

import com.jgoodies.forms.layout.CellConstraints;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;
import java.util.StringTokenizer;

public class FormLayoutConstraintEditor implements PropertyEditor
{
  private CellConstraints value;
  private FormLayoutConstraintsCustomEditor editor;
  /**
   * Holds at most one listener: adding replaces it, and removing clears it whatever argument is
   * passed.
   */
  private PropertyChangeListener listener;
  public static final Insets EMPTY_INSETS = new Insets(0, 0, 0, 0);  

  /**
   * Setting the same object again returns early without refreshing or firing. Null becomes a
   * default CellConstraints, so the value is non-null afterward.
   */
  public void setValue(Object value)
  {
    if (value == this.value)
      return;
    if (value == null)
      this.value = new CellConstraints();
    else
      this.value = (CellConstraints)value;
    if (this.editor != null)
      editor.update(this.value);
    fire();
  }

  /**
   * Edits made in the custom editor are copied into value only here, and only when the editor is
   * dirty.
   */
  public Object getValue()
  {
    if ((editor != null) && (editor.isDirty()))
      value = editor.getValue();
    return value;
  }

  public boolean isPaintable()
  {
    return false;
  }

  public void paintValue(Graphics gfx, Rectangle box)
  {
  }

  public String getAsText()
  {
    if (value == null)
      return null;
    return value.toString();
  }

  /**
   * For grid 2,3,1,1 with FILL, DEFAULT and zero insets, this gives "new
   * com.jgoodies.forms.layout.CellConstraints(2,3,1,1,CellConstraints.FILL,CellConstraints.DEFAULT)".
   * Non-zero insets add a seventh argument, in top, left, bottom, right order.
   */
  public String getJavaInitializationString()
  {
    if (value == null)
      return null;
    String arg = "new com.jgoodies.forms.layout.CellConstraints(" + value.gridX + "," + value.gridY + "," + value.gridWidth + "," + value.gridHeight + "," + getAlignmentString(value.hAlign) + "," + getAlignmentString(value.vAlign);
    Insets valueInset = value.insets;
    if (!EMPTY_INSETS.equals(valueInset))
    {
      arg += ", new java.awt.Insets(" + valueInset.top + ", " + valueInset.left + ", " + valueInset.bottom + ", " + valueInset.right + ")";
    }
    arg += ")";
    return arg;
  }
  
  /**
   * Null and unmatched alignments both map to DEFAULT.
   */
  private String getAlignmentString(CellConstraints.Alignment align)
  {
    String alignmentString = "CellConstraints.";
    if (align == null)
    {
      return alignmentString + "DEFAULT";
    }

    if (align.equals(CellConstraints.DEFAULT))
    {
      return alignmentString + "DEFAULT";
    }
    else if (align.equals(CellConstraints.FILL))
    { 
      return alignmentString + "FILL";
    }
    else if (align.equals(CellConstraints.LEFT))
    { 
      return alignmentString + "LEFT";
    }
    else if (align.equals(CellConstraints.RIGHT))
    { 
      return alignmentString + "RIGHT";
    }
    else if (align.equals(CellConstraints.CENTER))
    { 
      return alignmentString + "CENTER";
    }
    else if (align.equals(CellConstraints.TOP))
    { 
      return alignmentString + "TOP";
    }
    else if (align.equals(CellConstraints.BOTTOM))
    { 
      return alignmentString + "BOTTOM";
    }
    else
    {
      return alignmentString + "DEFAULT";
    }
  }
  
  /**
   * Tokens are split at commas and trimmed. Tokens 0-5 are rejoined only so that CellConstraints
   * can parse the alignments; the grid numbers are parsed again here. With more than six tokens,
   * tokens 6-9 are the insets: for "1,2,1,1,left,top,new java.awt.Insets(5,6,7,8)", cutting the
   * "(" prefix and ")" suffix gives Insets(5,6,7,8). Only NumberFormatException is turned into
   * IllegalArgumentException.
   */
  public void setAsText(String text) throws IllegalArgumentException
  {
    StringTokenizer tokenizer = new StringTokenizer(text, ",");
    int numberOfTokens = tokenizer.countTokens();
    String[] argv = new String[numberOfTokens];
    int argc = 0;
    while (tokenizer.hasMoreTokens())
    {
      argv[argc++] = tokenizer.nextToken().trim();
    }
    // Zero insets mean none were given, so the check below keeps the constraints' own insets.
    Insets insets = EMPTY_INSETS; 
    try
    {
      if (numberOfTokens > 6)
      {
        String arg7 = argv[6].substring(argv[6].indexOf("(") + 1);
        String arg10 = argv[9].substring(0, argv[9].indexOf(")"));
                
        insets = new Insets(Integer.parseInt(arg7), Integer.parseInt(argv[7]), Integer.parseInt(argv[8]), Integer.parseInt(arg10));
      }
      String tempCellStrings = argv[0] + "," + argv[1] + "," + argv[2] + "," + argv[3] + "," + argv[4] + "," + argv[5];
      CellConstraints tempConstraints = new CellConstraints(tempCellStrings);
      CellConstraints value = new CellConstraints(Integer.parseInt(argv[0]),
                                       Integer.parseInt(argv[1]),
                                       Integer.parseInt(argv[2]),
                                       Integer.parseInt(argv[3]),
                                       tempConstraints.hAlign,
                                       tempConstraints.vAlign);
      if (!EMPTY_INSETS.equals(insets))
        value.insets = insets;
      // setValue refreshes the custom editor and tells the listener.
      setValue(value);
      return;
    }
    catch (NumberFormatException x)
    {
      throw new IllegalArgumentException(text);
    }

  }

  private void fire()
  {
    if (listener != null)
    {
      // The new value goes through getValue, so pending editor edits are included; the old value
      // is null.
      listener.propertyChange(new PropertyChangeEvent(this, "FormLayoutConstraintEditor???", null, getValue()));
    }
  }

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    this.listener = listener;
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    this.listener = null;
  }

  public String[] getTags()
  {
    return null;
  }

  /**
   * The editor is created on first request; later requests refresh it with the stored value.
   */
  public Component getCustomEditor()
  {
    if (this.editor == null)
      this.editor = new FormLayoutConstraintsCustomEditor(value);
    else
      this.editor.update(value);
    return this.editor;
  }

  public boolean supportsCustomEditor()
  {
    return true;
  }
}
