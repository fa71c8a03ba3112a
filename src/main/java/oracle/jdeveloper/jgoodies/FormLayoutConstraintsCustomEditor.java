/*
 * Shows one CellConstraints in six labelled spinner and combo rows and builds a new one from them.
 * The constructor lays out the rows with GridBagLayout, hooks every control to set the dirty flag,
 * and then calls update. update can be called again at any time to show another value. Insets have
 * no control: they come from the last value shown and are copied into each getValue result.
 */
package oracle.jdeveloper.jgoodies;

import com.jgoodies.forms.layout.CellConstraints;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Custom editor component for one CellConstraints: column and row position, column and row span,
 * and the horizontal and vertical alignment. It is dirty once the user changes a control after
 * the last update.
 */
public class FormLayoutConstraintsCustomEditor extends JPanel
{
  /**
   * Index-aligned with the hAlign strings (and V_ALIGNS with vAlign): a combo index maps to the
   * alignment at the same index, and indexOf maps back. Reordering one list without the other
   * would read and write the wrong alignment.
   */
  private static final CellConstraints.Alignment[] H_ALIGNS = { CellConstraints.DEFAULT,
    CellConstraints.FILL, CellConstraints.LEFT, CellConstraints.CENTER, CellConstraints.RIGHT };
  private static final CellConstraints.Alignment[] V_ALIGNS = { CellConstraints.DEFAULT,
    CellConstraints.FILL, CellConstraints.TOP, CellConstraints.CENTER, CellConstraints.BOTTOM };

  /**
   * A minimum of 1 means no position or span below 1 can be entered.
   */
  private JSpinner column = new JSpinner(new SpinnerNumberModel(1, 1, Integer.MAX_VALUE, 1));
  private JSpinner row = new JSpinner(new SpinnerNumberModel(1, 1, Integer.MAX_VALUE, 1));
  private JSpinner width = new JSpinner(new SpinnerNumberModel(1, 1, Integer.MAX_VALUE, 1));
  private JSpinner height = new JSpinner(new SpinnerNumberModel(1, 1, Integer.MAX_VALUE, 1));
  private JComboBox hAlign = new JComboBox(new String[] { FormLayoutConstants.DEFAULT,
    FormLayoutConstants.FILL, FormLayoutConstants.LEFT, FormLayoutConstants.CENTER,
    FormLayoutConstants.RIGHT });
  private JComboBox vAlign = new JComboBox(new String[] { FormLayoutConstants.DEFAULT,
    FormLayoutConstants.FILL, FormLayoutConstants.TOP, FormLayoutConstants.CENTER,
    FormLayoutConstants.BOTTOM });
  /**
   * Set only by update. getValue clones it, so each result has its own Insets object rather than
   * the shown value's.
   */
  private Insets insets;
  private boolean dirty;

  public FormLayoutConstraintsCustomEditor(CellConstraints value)
  {
    setLayout(new GridBagLayout());
    addRow(0, FormLayoutConstants.COLUMN, FormLayoutConstants.COLUMN_MNEMONIC, column);
    addRow(1, FormLayoutConstants.ROW, FormLayoutConstants.ROW_MNEMONIC, row);
    addRow(2, FormLayoutConstants.WIDTH, FormLayoutConstants.WIDTH_MNEMONIC, width);
    addRow(3, FormLayoutConstants.HEIGHT, FormLayoutConstants.HEIGHT_MNEMONIC, height);
    addRow(4, FormLayoutConstants.HORIZONTAL_ALIGN, FormLayoutConstants.HORIZONTAL_ALIGN_MNEMONIC,
           hAlign);
    addRow(5, FormLayoutConstants.VERTICAL_ALIGN, FormLayoutConstants.VERTICAL_ALIGN_MNEMONIC,
           vAlign);

    // These listeners also fire when update sets the controls from code, which is why update
    // clears dirty only as its last step.
    ChangeListener changed = new ChangeListener()
    {
      public void stateChanged(ChangeEvent e)
      {
        dirty = true;
      }
    };
    column.addChangeListener(changed);
    row.addChangeListener(changed);
    width.addChangeListener(changed);
    height.addChangeListener(changed);
    ActionListener selected = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        dirty = true;
      }
    };
    hAlign.addActionListener(selected);
    vAlign.addActionListener(selected);
    update(value);
  }

  /**
   * The label sits in column 0 at its natural size. The control sits in column 1 with weightx 1.0
   * and horizontal fill, so the controls take any extra width. setLabelFor makes the label's
   * mnemonic move focus to the control.
   */
  private void addRow(int y, String text, int mnemonic, JComponent control)
  {
    JLabel label = new JLabel(text);
    label.setDisplayedMnemonic(mnemonic);
    label.setLabelFor(control);
    add(label, new GridBagConstraints(0, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, new Insets(2, 0, 2, 5), 0, 0));
    add(control, new GridBagConstraints(1, y, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
      GridBagConstraints.HORIZONTAL, new Insets(2, 0, 2, 0), 0, 0));
  }

  /**
   * Shows the value (a default CellConstraints for null) and clears the dirty mark.
   */
  public void update(CellConstraints value)
  {
    if (value == null)
      value = new CellConstraints();
    column.setValue(new Integer(value.gridX));
    row.setValue(new Integer(value.gridY));
    width.setValue(new Integer(value.gridWidth));
    height.setValue(new Integer(value.gridHeight));
    // An alignment missing from the array, such as null or a vertical alignment in the horizontal
    // list, shows as index 0, DEFAULT.
    hAlign.setSelectedIndex(indexOf(H_ALIGNS, value.hAlign));
    vAlign.setSelectedIndex(indexOf(V_ALIGNS, value.vAlign));
    insets = value.insets;
    // Must come after the setValue and setSelectedIndex calls, because each of them fires a
    // listener that sets dirty.
    dirty = false;
  }

  /**
   * Compares by reference, which works because the alignments are shared constants; anything
   * unmatched gives 0.
   */
  private static int indexOf(CellConstraints.Alignment[] aligns, CellConstraints.Alignment align)
  {
    for (int i = 0; i < aligns.length; i++)
    {
      if (aligns[i] == align)
        return i;
    }
    return 0;
  }

  public boolean isDirty()
  {
    return dirty;
  }

  /**
   * A new CellConstraints from the controls, with the insets of the value last shown.
   */
  public CellConstraints getValue()
  {
    // The spinner models hold Integers, so the casts hold. The combos are not editable, so each
    // selected index falls in 0 to 4 and indexes the arrays directly.
    return new CellConstraints(((Integer)column.getValue()).intValue(),
                               ((Integer)row.getValue()).intValue(),
                               ((Integer)width.getValue()).intValue(),
                               ((Integer)height.getValue()).intValue(),
                               H_ALIGNS[hAlign.getSelectedIndex()],
                               V_ALIGNS[vAlign.getSelectedIndex()], (Insets)insets.clone());
  }
}
