/*
 * Provides a Swing editor for one JGoodies FormLayout column or row spec: it loads a FormSpec's
 * alignment, size and resize weight into radio buttons, spinners and combo boxes, then turns the
 * user's choices back into an encoded spec string such as "fill:5.0px:grow(0.5)". Callers take the
 * shared instance from getLayoutPropertiesPanel, call getFormSpec to build and fill the panel, and
 * later read getFormSpecFromUI. The size section is a CardLayout whose card follows the sizeList
 * combo: constant, component size or bounded size. Loading relies on the string form of the
 * library's size objects split into number and unit, and on two parallel unit arrays that map
 * display names to abbreviations.
 */
package oracle.jdeveloper.jgoodies;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.ConstantSize;
import com.jgoodies.forms.layout.FormSpec;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import oracle.bali.share.nls.StringUtils;

/**
 * One instance is shared through getLayoutPropertiesPanel, so controls built by field initializers
 * (sizeList, growVal, the alignment and weight radios) keep their state across getFormSpec calls,
 * while initComponents replaces the size radios, spinners and unit combos on each call.
 */
public class LayoutProperties extends JPanel {
  private static LayoutProperties _layoutPropertiesPanel = null;

  /**
   * Unit display names, parallel to unitStrMap: entry i of each array names the same unit, because
   * getCustomSize indexes unitStrMap with the unit combo's selected index and getUnitToStr and
   * getStrToUnit translate by shared index, e.g. index 1 pairs UNIT_DIALOG with "dlu".
   */
  String[] unitStrs =
    { FormLayoutConstants.UNIT_PIXEL, FormLayoutConstants.UNIT_DIALOG,
      FormLayoutConstants.UNIT_POINT, FormLayoutConstants.UNIT_MILIMETER,
      FormLayoutConstants.UNIT_CENTIMETER, FormLayoutConstants.UNIT_INCH };
  /**
   * Abbreviations written into spec strings; a selected combo index of 3 yields "mm".
   */
  String[] unitStrMap = { "px", "dlu", "pt", "mm", "cm", "in" };
  ColumnSpec[] columnSpec = null;
  RowSpec[] rowSpec = null;
  Vector rowMinMax = null;
  Vector colMinMax = null;
  boolean mIsColumnSpec = false;
  // components related to align
  JRadioButton fill = new JRadioButton(FormLayoutConstants.FILL, false);
  JRadioButton center = new JRadioButton(FormLayoutConstants.CENTER, false);
  JRadioButton right = new JRadioButton(FormLayoutConstants.RIGHT, false);
  JRadioButton left = new JRadioButton(FormLayoutConstants.LEFT, false);
  JRadioButton top = new JRadioButton(FormLayoutConstants.TOP, false);
  JRadioButton bottom = new JRadioButton(FormLayoutConstants.BOTTOM, false);
  /**
   * Buttons join this group only in getAlignPanel, so mutual exclusion holds after that call: rows
   * get fill, center, top and bottom, columns get fill, center, right and left.
   */
  ButtonGroup alignGroup = new ButtonGroup();
  // components related to size
  String[] sizesStr =
    { FormLayoutConstants.CONSTANT, FormLayoutConstants.COMPONENT_SIZE_STRING,
      FormLayoutConstants.BOUNDED_SIZE };
  JComboBox sizeList = new JComboBox(sizesStr);

  JRadioButton none = new JRadioButton(FormLayoutConstants.NONE, false);
  JRadioButton grow = new JRadioButton(FormLayoutConstants.GROW, false);
  ButtonGroup weightGroup = new ButtonGroup();
  JComboBox constUnit;
  JComboBox constUnitForBounded;
  JSpinner constVal;
  JSpinner constValForBounded;
  JSpinner boundedVal =
    new JSpinner(new SpinnerNumberModel(new Double(1), new Double(1), null,
                                        new Double(1)));
  JLabel growLabel = new JLabel(FormLayoutConstants.RESIZE_WEIGHT);
  /**
   * Resize weight spinner limited to 0..1 in steps of 0.1; getResizeWeightPanel enables it only
   * while grow is selected.
   */
  JSpinner growVal =
    new JSpinner(new SpinnerNumberModel(new Double(0), new Double(0),
                                        new Double(1), new Double(0.1)));

  /**
   * Names under which customSizePanel registers its three cards; showRequiredSizePanel must use
   * the same keys to switch between them.
   */
  private static final String KEY_CONSTANT_PANEL = "CardLayoutConstantPanel";
  private static final String KEY_COMPONENT_PANEL = "CardLayoutComponetPanel";
  private static final String KEY_BOUNDEDSIZE_PANEL =
    "CardLayoutBoundedSizePanel";
  private JRadioButton minimum;
  private JRadioButton defaultRadio;
  private JRadioButton preferred;
  private JRadioButton minimumForBounded;
  private JRadioButton defaultRadioForBounded;
  private JRadioButton preferredForBounded;
  private JRadioButton useMinimum;
  private JRadioButton useMaximum;
  private CardLayout cardLayout;
  private JPanel customSizePanel;

  /**
   * Builds two separate min/default/preferred radio sets, one for the component-size card and one
   * for the bounded-size card, each in its own ButtonGroup so a choice in one card does not clear
   * the other, plus the constant spinners and unit combos both cards use.
   */
  private void initComponents() {
    this.minimum =
        new JRadioButton(FormLayoutConstants.MINIMUM, true);
    this.minimum.setMnemonic(FormLayoutConstants.MINIMUM_MNEMONIC);
    this.defaultRadio =
        new JRadioButton(FormLayoutConstants.DEFAULT, false);
    this.defaultRadio.setMnemonic(FormLayoutConstants.DEFAULT_MNEMONIC);
    this.preferred =
        new JRadioButton(FormLayoutConstants.PREFERRED, false);
    this.preferred.setMnemonic(FormLayoutConstants.PREFERRED_MNEMONIC);
    ButtonGroup componentSizeGroup = new ButtonGroup();
    componentSizeGroup.add(minimum);
    componentSizeGroup.add(defaultRadio);
    componentSizeGroup.add(preferred);

    this.minimumForBounded =
        new JRadioButton(FormLayoutConstants.MINIMUM, true);
    this.minimumForBounded.setMnemonic(FormLayoutConstants.MINIMUM_MNEMONIC);
    this.defaultRadioForBounded =
        new JRadioButton(FormLayoutConstants.DEFAULT, false);
    this.defaultRadioForBounded.setMnemonic(FormLayoutConstants.DEFAULT_MNEMONIC);
    this.preferredForBounded =
        new JRadioButton(FormLayoutConstants.PREFERRED, false);
    this.preferredForBounded.setMnemonic(FormLayoutConstants.PREFERRED_MNEMONIC);
    ButtonGroup componentSizeGroupForBounded = new ButtonGroup();
    componentSizeGroupForBounded.add(minimumForBounded);
    componentSizeGroupForBounded.add(defaultRadioForBounded);
    componentSizeGroupForBounded.add(preferredForBounded);

    this.useMinimum = new JRadioButton(StringUtils.stripMnemonic(
        FormLayoutArb.getString(FormLayoutArb.MINIMUM_OF_CONSTANT_AND_COMPONENT_SIZE)), true);
    this.useMinimum.setMnemonic(StringUtils.getMnemonicKeyCode(
        FormLayoutArb.getString(FormLayoutArb.MINIMUM_OF_CONSTANT_AND_COMPONENT_SIZE)));
    
    this.useMaximum = new JRadioButton(StringUtils.stripMnemonic(
        FormLayoutArb.getString(FormLayoutArb.MAXIMUM_OF_CONSTANT_AND_COMPONENT_SIZE)), true);
    this.useMaximum.setMnemonic(StringUtils.getMnemonicKeyCode(
        FormLayoutArb.getString(FormLayoutArb.MAXIMUM_OF_CONSTANT_AND_COMPONENT_SIZE)));
    // Both buttons are constructed selected; ButtonGroup.add keeps the first selected button added
    // and deselects later ones, so useMinimum ends up as the selected default.
    ButtonGroup boundedSizeGroup = new ButtonGroup();
    boundedSizeGroup.add(this.useMinimum);
    boundedSizeGroup.add(this.useMaximum);
    
    // Spinner model starts at 1 with minimum 1, no upper bound and step 1; the value 5 set here is
    // later replaced by reset's 15.
    constVal =
        new JSpinner(new SpinnerNumberModel(new Double(1), new Double(1),
                                            null, new Double(1)));
    constVal.setValue(new Double(5));
    constUnit = new JComboBox(unitStrs);
    constValForBounded =
        new JSpinner(new SpinnerNumberModel(new Double(1), new Double(1),
                                            null, new Double(1)));
    constValForBounded.setValue(new Double(5));
    constUnitForBounded = new JComboBox(unitStrs);
    
    this.fill.setMnemonic(FormLayoutConstants.FILL_MNEMONIC);
    this.center.setMnemonic(FormLayoutConstants.CENTER_MNEMONIC);
    this.right.setMnemonic(FormLayoutConstants.RIGHT_MNEMONIC);
    this.left.setMnemonic(FormLayoutConstants.LEFT_MNEMONIC);
    this.top.setMnemonic(FormLayoutConstants.TOP_MNEMONIC);
    this.bottom.setMnemonic(FormLayoutConstants.BOTTOM_MNEMONIC);
    this.none.setMnemonic(FormLayoutConstants.NONE_MNEMONIC);
    this.grow.setMnemonic(FormLayoutConstants.GROW_MNEMONIC);
  }
  
  /**
   * Lazily creates the single panel on first call; every later call returns that same object.
   */
  public static LayoutProperties getLayoutPropertiesPanel() {
    if (_layoutPropertiesPanel == null) {
      _layoutPropertiesPanel = new LayoutProperties();
    }
    return _layoutPropertiesPanel;
  }

  /**
   * Puts controls back to defaults before initValue loads a spec, so fields the new spec does not
   * set start from known values; for example, loading a constant spec leaves the bounded spinner
   * at 15 and its unit at pixels.
   */
  private void reset() {
    sizeList.setSelectedItem(FormLayoutConstants.CONSTANT);
    constVal.setValue(new Double(15));
    constUnit.setSelectedItem(FormLayoutConstants.UNIT_PIXEL);
    constValForBounded.setValue(new Double(15));
    constUnitForBounded.setSelectedItem(FormLayoutConstants.UNIT_PIXEL);
    none.setSelected(false);
    growVal.setValue(new Double(1));
  }

  /**
   * Copies a FormSpec into the controls in three steps: alignment, size type with its values, then
   * resize weight; getFormSpec calls it twice.
   */
  public void initValue(FormSpec formSpec, boolean columnSpec) {
    reset();
    // Accepts both the full word and its one-letter form; a string matching none of the six leaves
    // the alignment radios as they were.
    String alignStr = formSpec.getDefaultAlignment().toString();
    if (alignStr.equals("right") || alignStr.equals("r")) {
      right.setSelected(true);
    } else if (alignStr.equals("left") || alignStr.equals("l")) {
      left.setSelected(true);
    } else if (alignStr.equals("center") || alignStr.equals("c")) {
      center.setSelected(true);
    } else if (alignStr.equals("fill") || alignStr.equals("f")) {
      fill.setSelected(true);
    } else if (alignStr.equals("top") || alignStr.equals("t")) {
      top.setSelected(true);
    } else if (alignStr.equals("bottom") || alignStr.equals("b")) {
      bottom.setSelected(true);
    }
    // The size type is chosen by class for constants and by reference for the three shared Sizes
    // constants; any other size is treated as bounded and parsed from its string form.
    if (formSpec.getSize() instanceof ConstantSize) {
      sizeList.setSelectedItem(FormLayoutConstants.CONSTANT);
      ConstantSize size = (ConstantSize)formSpec.getSize();
      // A string such as "5dlu" splits into "5" and "dlu", and getUnitToStr maps "dlu" to
      // UNIT_DIALOG for the combo.
      String[] sizeandunit = splitValueAndUnit(size.toString());
      if (sizeandunit != null) {
        if (sizeandunit.length == 2) {
          // A value such as "2.5" or "5" becomes a Double, the type of the spinner's bounds.
          constVal.setValue(new Double(sizeandunit[0]));
          constUnit.setSelectedItem(getUnitToStr(sizeandunit[1]));
        }
      }
    } else if (formSpec.getSize() == Sizes.MINIMUM) {
      sizeList.setSelectedItem(FormLayoutConstants.COMPONENT_SIZE_STRING);
      minimum.setSelected(true);
    } else if (formSpec.getSize() == Sizes.PREFERRED) {
      sizeList.setSelectedItem(FormLayoutConstants.COMPONENT_SIZE_STRING);
      preferred.setSelected(true);
    } else if(formSpec.getSize() == Sizes.DEFAULT) {
      sizeList.setSelectedItem(FormLayoutConstants.COMPONENT_SIZE_STRING);
      defaultRadio.setSelected(true);
    } else {
      sizeList.setSelectedItem(FormLayoutConstants.BOUNDED_SIZE);
      initBoundedVal(formSpec);
    }
    // A weight of exactly 0 selects none; any other, e.g. 0.5, selects grow and loads that value
    // into the spinner.
    if (formSpec.getResizeWeight() == 0) {
      none.setSelected(true);
    } else {
      grow.setSelected(true);
      growVal.setValue(new Double(formSpec.getResizeWeight()));
    }
  }

  /**
   * Walks backwards from the end while the characters are letters, so the index stops just after
   * the last non-letter: "2.5px" stops at 3 and gives {"2.5", "px"}. With no trailing letters the
   * unit is empty; with only letters the value is empty; the array always has two entries.
   */
  static String[] splitValueAndUnit(String encodedValueAndUnit) {
   String[] result = new String[2];
   int len = encodedValueAndUnit.length();
   int firstLetterIndex;
    for (firstLetterIndex = len;
         firstLetterIndex > 0 &&
           Character.isLetter(encodedValueAndUnit.charAt(firstLetterIndex-1));
         firstLetterIndex--) {
    // search from the back.
    }
    result[0] = encodedValueAndUnit.substring(0, firstLetterIndex);
    result[1] = encodedValueAndUnit.substring(firstLetterIndex);
    return result;
  }

  /**
   * The string's prefix picks useMaximum or useMinimum (any other prefix leaves them unchanged),
   * then the constant and component parts are parsed out and loaded into the bounded-size card.
   */
  private void initBoundedVal(FormSpec formSpec) {
    String val = formSpec.getSize().toString();
    String[] boundedValues = new String[3]; // size, unit, component size string

    if (val.startsWith("max")) {
      useMaximum.setSelected(true);
    } else if (val.startsWith("min")) {
      useMinimum.setSelected(true);
    }
    parseAndInitBoundedSize(val, boundedValues);
    constValForBounded.setValue(new Double(boundedValues[0]));
    constUnitForBounded.setSelectedItem(getUnitToStr(boundedValues[1]));
    // Comparing with == works here because parseAndInitBoundedSize stores the FormLayoutConstants
    // objects themselves; compString is null when no component token matched, leaving the radios
    // unchanged.
    String compString = boundedValues[2];
    if(compString == FormLayoutConstants.MINIMUM)
      minimumForBounded.setSelected(true);
    if(compString == FormLayoutConstants.PREFERRED)
      preferredForBounded.setSelected(true);
    if(compString == FormLayoutConstants.DEFAULT)
      defaultRadioForBounded.setSelected(true);
  }

  /**
   * Expects a form like "max(15px;pref)": index 4 skips the four-character "max(" or "min(" prefix
   * and the last character, the closing parenthesis, is dropped. Precondition: a semicolon follows
   * index 4 and one token starts with a digit; otherwise substring or splitValueAndUnit throws.
   */
  static void parseAndInitBoundedSize(String val, String[] boundedValues) {
    int semicolonIndex = val.indexOf(';');
    String sizeToken1 = val.substring(4, semicolonIndex);
    String sizeToken2 = val.substring(semicolonIndex + 1, val.length() - 1);
    String size1 = null;
    String size2 = null;
    // Whichever token starts with a digit is the constant, so both orders work: "min(pref;5dlu)"
    // gives size1 "5dlu" and size2 "pref", filling boundedValues with "5", "dlu" and PREFERRED.
    if(Character.isDigit(sizeToken1.charAt(0))) {
      size1 = sizeToken1;
      size2 = sizeToken2;
    }
    else if(Character.isDigit(sizeToken2.charAt(0))) {
      size1 = sizeToken2;
      size2 = sizeToken1;
    }
    String[] size = splitValueAndUnit(size1);
    boundedValues[0] = size[0];
    boundedValues[1] = size[1];
    // The component token is matched on its first letter: "m" gives MINIMUM, "p" PREFERRED and "d"
    // DEFAULT; any other letter leaves boundedValues[2] null.
    if(size2.equals("min") || size2.startsWith("m"))
    boundedValues[2] = FormLayoutConstants.MINIMUM;
    else if (size2.equals("pref") || size2.startsWith("p"))
    boundedValues[2] = FormLayoutConstants.PREFERRED;
    else if (size2.equals("default") || size2.startsWith("d"))
      boundedValues[2] = FormLayoutConstants.DEFAULT; 
  }
 
  /**
   * Initializes this property sheet
   */
  public JPanel getFormSpec(FormSpec formSpec, boolean columnSpec) {
    mIsColumnSpec = columnSpec;
    // initComponents must run before initValue, because initValue writes into the spinners, combos
    // and radios it creates.
    initComponents();
    initValue(formSpec, columnSpec);
    
    JPanel formSpecPanel = new JPanel(new BorderLayout());
    formSpecPanel.add(getAlignPanel(formSpec), BorderLayout.NORTH);
    formSpecPanel.add(getSizePanel(formSpec), BorderLayout.CENTER);
    formSpecPanel.add(getResizeWeightPanel(), BorderLayout.SOUTH);

    // Loads again now that the panels exist: sizeList has its item listener and the button groups
    // are filled, so reset switching the combo to CONSTANT and initValue switching it to the
    // spec's type fire the listener and show the matching card; during the first load no listener
    // existed and the constant card stayed up.
    initValue(formSpec, columnSpec);
    
    return formSpecPanel;
  }

  private JPanel getAlignPanel(FormSpec formSpec) {
    alignGroup.add(fill);
    alignGroup.add(center);
    JPanel alignPanel = new JPanel();
    alignPanel.setLayout(new BoxLayout(alignPanel, BoxLayout.X_AXIS));
    alignPanel.setBorder(BorderFactory.createTitledBorder(FormLayoutConstants.
                                                          ALIGNMENT));
    alignPanel.add(fill);
    alignPanel.add(Box.createHorizontalStrut(15));
    alignPanel.add(center);
    // Rows offer top and bottom, columns right and left; fill and center appear for both.
    if (formSpec instanceof RowSpec) {
      alignGroup.add(top);
      alignGroup.add(bottom);
      alignPanel.add(Box.createHorizontalStrut(15));
      alignPanel.add(top);
      alignPanel.add(Box.createHorizontalStrut(15));
      alignPanel.add(bottom);
    } else {
      alignGroup.add(right);
      alignGroup.add(left);
      alignPanel.add(right);
      alignPanel.add(Box.createHorizontalStrut(15));
      alignPanel.add(left);
      alignPanel.add(Box.createHorizontalStrut(15));
    }
    return alignPanel;
  }

  /**
   * Stacks the size-type combo over a card area; the constant card is shown first and the listener
   * added below switches cards on each later selection change.
   */
  public JPanel getSizePanel(FormSpec formSpec) {
    JPanel sizePanel = new JPanel(new BorderLayout(5, 10));
    sizePanel.setBorder(BorderFactory.createTitledBorder(FormLayoutConstants.
                                                           SIZE));
    sizePanel.add(sizeList, BorderLayout.NORTH);

    customSizePanel = new JPanel();
    cardLayout = new CardLayout();
    customSizePanel.setLayout(cardLayout);
    customSizePanel.add(getConstantPanel(), KEY_CONSTANT_PANEL);
    customSizePanel.add(getComponentSizePanel(), KEY_COMPONENT_PANEL);
    customSizePanel.add(getBoundedSizePanel(), KEY_BOUNDEDSIZE_PANEL);
    cardLayout.show(customSizePanel, KEY_CONSTANT_PANEL);

    // A JComboBox selection change fires both a deselect and a select item event, so this runs
    // twice per change; both calls read the current selection and show the same card.
    sizeList.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
          showRequiredSizePanel();
        }
      });
                                                        
    sizePanel.add(customSizePanel);
    return sizePanel;
  }

  /**
   * A selection outside the three size types leaves the visible card unchanged.
   */
  private void showRequiredSizePanel() {    
    String str = (String)sizeList.getSelectedItem();
    if (str.equals(FormLayoutConstants.CONSTANT)) {
      cardLayout.show(customSizePanel, KEY_CONSTANT_PANEL);
    } else if (str.equals(FormLayoutConstants.COMPONENT_SIZE_STRING)) {
      cardLayout.show(customSizePanel, KEY_COMPONENT_PANEL);
    } else if (str.equals(FormLayoutConstants.BOUNDED_SIZE)) {
      cardLayout.show(customSizePanel, KEY_BOUNDEDSIZE_PANEL);
    }
  }

  /**
   * GridLayout fills its 2x3 cells row by row and still gives invisible components a cell, so the
   * two hidden buttons keep none alone in the first row and place grow, the weight label and the
   * spinner in the second.
   */
  private JPanel getResizeWeightPanel() {
    JPanel weightPanel = new JPanel(new GridLayout(2, 3));
    weightPanel.setBorder(BorderFactory.createTitledBorder(FormLayoutConstants.
                                                           RESIZE));
    weightGroup.add(none);
    weightGroup.add(grow);
    weightPanel.add(none);
    JButton but = new JButton();
    but.setVisible(false);
    weightPanel.add(but);
    but = new JButton();
    but.setVisible(false);
    weightPanel.add(but);
    weightPanel.add(grow);

    growLabel.setDisplayedMnemonic(FormLayoutConstants.RESIZE_WEIGHT_MNEMONIC);
    growLabel.setLabelFor(growVal);
    weightPanel.add(growLabel);
    weightPanel.add(growVal);
    // Keeps the weight spinner enabled exactly while grow is selected, for selection changes after
    // this point.
    grow.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
          JRadioButton src = (JRadioButton)e.getSource();
          if (src.isSelected())
            growVal.setEnabled(true);
          else
            growVal.setEnabled(false);
        }
      });
    // The listener only reacts to later changes, so the spinner's starting state is set here from
    // the current selection.
    if (!grow.isSelected())
      growVal.setEnabled(false);
    return weightPanel;
  }

  /**
   * With grow selected and a spinner value of 0.5 this returns "grow(0.5)"; with neither radio
   * selected it returns null and getFormSpecFromUI omits the weight part.
   */
  private String getWeightVal() {
    if (none.isSelected()) {
      return "nogrow";
    } else if (grow.isSelected()) {
      return "grow(" + growVal.getValue().toString() + ")";
    } else
      return null;
  }

  /**
   * Builds the size part: a constant is the Double's text plus its abbreviation, e.g. 15.0 with
   * index 0 gives "15.0px"; component sizes give "min", "default" or "pref"; bounded sizes give,
   * e.g., "max(15.0px;pref)", the four-character prefix and constant-first order
   * parseAndInitBoundedSize reads back.
   */
  private String getCustomSize() {
    String sizeStr = (String)sizeList.getSelectedItem();
    StringBuffer sizeBuffer = new StringBuffer();

    if (sizeStr.equals(FormLayoutConstants.CONSTANT)) {
      sizeBuffer.append(constVal.getValue().toString());
      sizeBuffer.append(unitStrMap[constUnit.getSelectedIndex()]);
      return sizeBuffer.toString();
    } else if (sizeStr.equals(FormLayoutConstants.COMPONENT_SIZE_STRING)) {
      if (minimum.isSelected())
        sizeBuffer.append("min");
      else if(defaultRadio.isSelected())
        sizeBuffer.append("default");
      else if (preferred.isSelected())
        sizeBuffer.append("pref");
    } else if (sizeStr.equals(FormLayoutConstants.BOUNDED_SIZE)) {
      StringBuffer boundedSizeBuffer = new StringBuffer();
      if (useMinimum.isSelected()) {
        boundedSizeBuffer.append("min(");
      } else {
        boundedSizeBuffer.append("max(");
      }
      boundedSizeBuffer.append(constValForBounded.getValue().toString());
      boundedSizeBuffer.append(unitStrMap[constUnitForBounded.getSelectedIndex()]);
      boundedSizeBuffer.append(";");
      if (this.minimumForBounded.isSelected())
        boundedSizeBuffer.append("min");
      else if(this.defaultRadioForBounded.isSelected())
        boundedSizeBuffer.append("default");
      else if (this.preferredForBounded.isSelected())
        boundedSizeBuffer.append("pref");
      boundedSizeBuffer.append(")");
      return boundedSizeBuffer.toString();
    }
    return sizeBuffer.toString();
  }

  /**
   * Returns the first selected alignment in this fixed order, or null when none is selected.
   */
  private String getAlignment() {
    String alignment = null;
    if (right.isSelected())
      alignment = "right";
    else if (left.isSelected())
      alignment = "left";
    else if (top.isSelected())
      alignment = "top";
    else if (bottom.isSelected())
      alignment = "bottom";
    else if (center.isSelected())
      alignment = "center";
    else if (fill.isSelected())
      alignment = "fill";
    return alignment;
  }

  /**
   * Joins alignment, size and weight with colons, e.g. "fill", "5.0px" and "nogrow" give
   * "fill:5.0px:nogrow"; a null weight drops its segment.
   */
  public String getFormSpecFromUI() {
    StringBuffer spec = new StringBuffer();
    if (getAlignment() != null)
      spec.append(getAlignment());
    String customSize = getCustomSize();
    if (customSize != null) {
      spec.append(":");
      spec.append(customSize);
    }
    String weightStr = getWeightVal();
    if (weightStr != null) {
      spec.append(":");
      spec.append(weightStr);
    }
    return spec.toString();
  }

  /**
   * Maps an abbreviation to its display name, first reducing "dluX" or "dluY" to "dlu": "dluY"
   * becomes "dlu", matches index 1 and returns unitStrs[1]. An abbreviation not in unitStrMap runs
   * the loop to the end, and indexing with the array length throws ArrayIndexOutOfBoundsException.
   */
  private String getUnitToStr(String unitStr) {
    String temp = unitStr;
    if(unitStr.startsWith("dlu")) {
      int indexofX = unitStr.indexOf("X");
      if(indexofX > 0)
        temp = unitStr.replaceAll("dluX", "dlu");
      else {
        int indexOfY = unitStr.indexOf("Y");
        if(indexOfY > 0)
          temp = unitStr.replaceAll("dluY", "dlu");
      }
    }
    int i = 0;
    for (i = 0; i < unitStrMap.length; i++) {
      if (temp.equals(unitStrMap[i]))
        break;
    }
    return unitStrs[i];
  }

  /**
   * Reverse of getUnitToStr by the same shared index; a name not in unitStrs likewise ends with an
   * out-of-range index.
   */
  private String getStrToUnit(String unitStr) {
    int i = 0;
    for (i = 0; i < unitStrs.length; i++) {
      if (unitStr.equals(unitStrs[i]))
        break;
    }
    return unitStrMap[i];
  }

  /**
   * Puts label, spinner and unit combo in one grid row; wrapping it at BorderLayout.NORTH keeps
   * the row at its preferred height instead of stretching to the card's height. The same resource
   * string feeds both the label text and its mnemonic key, and setLabelFor sends that mnemonic to
   * the spinner.
   */
  private JPanel getConstantPanel() {
    JPanel constantSizePanel = new JPanel(new GridLayout(1, 3, 5, 5));
    JLabel sizeLabel = new JLabel(StringUtils.stripMnemonic(
        FormLayoutArb.getString(FormLayoutArb.SIZE_STR)));
    sizeLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(
        FormLayoutArb.getString(FormLayoutArb.SIZE_STR)));
    constantSizePanel.add(sizeLabel);
    sizeLabel.setLabelFor(constVal);
    constantSizePanel.add(constVal);
    constantSizePanel.add(constUnit);
    JPanel tempPanel = new JPanel(new BorderLayout());
    tempPanel.add(constantSizePanel, BorderLayout.NORTH);
    return tempPanel;
  }

  /**
   * Lays out the component-size radios created by initComponents, so it must be called after that
   * method.
   */
  private JPanel getComponentSizePanel() {
    JPanel componentSizePanel = new JPanel();
    componentSizePanel.setLayout(new BoxLayout(componentSizePanel,
                                               BoxLayout.Y_AXIS));
    componentSizePanel.add(this.minimum);
    componentSizePanel.add(Box.createVerticalStrut(15));
    componentSizePanel.add(this.defaultRadio);
    componentSizePanel.add(Box.createVerticalStrut(15));
    componentSizePanel.add(this.preferred);

    JPanel tempPanel = new JPanel(new BorderLayout());
    tempPanel.add(componentSizePanel, BorderLayout.CENTER);
    return tempPanel;
  }

  /**
   * Stacks three sections that getCustomSize reads back in its bounded branch: the constant value
   * and unit under a titled border, the component-size radios in one row, and the choice between
   * the minimum and the maximum of the two.
   */
  private JPanel getBoundedSizePanel() {
    JPanel boundedSizePanel = new JPanel();
    boundedSizePanel.setLayout(new BoxLayout(boundedSizePanel,
                                               BoxLayout.Y_AXIS));

    // add constant for bounded sizes.    
    JPanel constantSizePanel = new JPanel(new GridLayout(1, 3, 5, 5));
    JLabel sizeLabel = new JLabel(StringUtils.stripMnemonic(
        FormLayoutArb.getString(FormLayoutArb.SIZE_STR)));
    sizeLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(
        FormLayoutArb.getString(FormLayoutArb.SIZE_STR)));
    constantSizePanel.add(sizeLabel);
    sizeLabel.setLabelFor(this.constValForBounded);
    constantSizePanel.add(this.constValForBounded);
    constantSizePanel.add(this.constUnitForBounded);
    JPanel tempPanel = new JPanel(new BorderLayout());
    tempPanel.add(constantSizePanel, BorderLayout.NORTH);
    tempPanel.setBorder(BorderFactory.createTitledBorder(FormLayoutConstants.
                                                           CONSTANT));
    boundedSizePanel.add(tempPanel);
    boundedSizePanel.add(Box.createVerticalStrut(15));

    // add component sizes
    JPanel componentSizePanel = new JPanel(new GridLayout(1, 3, 5, 5));
    componentSizePanel.add(this.minimumForBounded);
    componentSizePanel.add(this.defaultRadioForBounded);
    componentSizePanel.add(this.preferredForBounded);
    JPanel tempComponentPanel = new JPanel(new BorderLayout());
    tempComponentPanel.add(componentSizePanel, BorderLayout.NORTH);
    tempComponentPanel.setBorder(BorderFactory.createTitledBorder(FormLayoutConstants.
                                                           COMPONENT_SIZE_STRING));

    boundedSizePanel.add(tempComponentPanel);
    boundedSizePanel.add(Box.createVerticalStrut(15));

    // use minimum and use maximum options
    JPanel usePanel = new JPanel();
    usePanel.setLayout(new BoxLayout(usePanel, BoxLayout.Y_AXIS));
    usePanel.add(this.useMinimum);
    usePanel.add(Box.createVerticalStrut(15));
    usePanel.add(this.useMaximum);
    usePanel.add(Box.createVerticalStrut(15));
    JPanel tempUsePanel = new JPanel(new BorderLayout());
    // At BorderLayout.WEST the min/max column keeps its preferred width and stays left-aligned.
    tempUsePanel.add(usePanel, BorderLayout.WEST);
    boundedSizePanel.add(tempUsePanel);

    return boundedSizePanel;
  }
}
