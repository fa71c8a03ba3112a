package oracle.jdeveloper.jgoodies;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Ide;
import oracle.ide.util.ArrayResourceBundle;

/**
 * Each localized string below is read from FormLayoutArb by position, so these values are fixed
 * once, when the interface is first loaded. Reordering or inserting entries in that bundle shifts
 * every index used here.
 */
public interface FormLayoutConstants
{
  /**
   * Shared bundle instance for callers that need to read further entries themselves.
   */
  static public final ArrayResourceBundle ARB = FormLayoutArb.getInstance();

  /**
   * Ide.findOrCreateCmdID returns the same id for the same key, so each action needs its own key
   * string. Renaming a key gives the action a different id.
   */
  static public final int COLUMN_PROPERTIES_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.COLUMN_PROPERTIES_CMD_ID");
  /**
   * Each action uses three consecutive bundle slots: label, mnemonic, then icon. For example, 0, 1
   * and 2 here. The *_ICON fields hold the slot index only; the icon itself is not loaded here.
   */
  static public final String COLUMN_PROPERTIES = FormLayoutArb.getString(0);
  static public final Integer COLUMN_PROPERTIES_MNEMONIC = FormLayoutArb.getInteger(1);
  static public final int COLUMN_PROPERTIES_ICON = 2;

  static public final int ROW_PROPERTIES_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.ROW_PROPERTIES_CMD_ID");
  static public final String ROW_PROPERTIES = FormLayoutArb.getString(3);
  static public final Integer ROW_PROPERTIES_MNEMONIC = FormLayoutArb.getInteger(4);
  static public final int ROW_PROPERTIES_ICON = 5;

  /**
   * This heading has a label and mnemonic but no command id, unlike the actions below it.
   */
  static public final String INSERT = FormLayoutArb.getString(6);
  static public final Integer INSERT_MNEMONIC = FormLayoutArb.getInteger(7);
  static public final int INSERT_ICON = 8;

  static public final int INSERT_ROW_AFTER_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_ROW_AFTER_CMD_ID");
  static public final String INSERT_ROW_AFTER = FormLayoutArb.getString(9);
  static public final Integer INSERT_ROW_AFTER_MNEMONIC = FormLayoutArb.getInteger(10);
  static public final int INSERT_ROW_AFTER_ICON = 11;

  static public final int INSERT_ROW_BEFORE_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_ROW_BEFORE_CMD_ID");
  static public final String INSERT_ROW_BEFORE = FormLayoutArb.getString(12);
  static public final Integer INSERT_ROW_BEFORE_MNEMONIC = FormLayoutArb.getInteger(13);
  static public final int INSERT_ROW_BEFORE_ICON = 14;

  static public final int INSERT_COLUMN_AFTER_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_COLUMN_AFTER_CMD_ID");
  static public final String INSERT_COLUMN_AFTER = FormLayoutArb.getString(15);
  static public final Integer INSERT_COLUMN_AFTER_MNEMONIC = FormLayoutArb.getInteger(16);
  static public final int INSERT_COLUMN_AFTER_ICON = 17;

  static public final int INSERT_COLUMN_BEFORE_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_COLUMN_BEFORE_CMD_ID");
  static public final String INSERT_COLUMN_BEFORE = FormLayoutArb.getString(18);
  static public final Integer INSERT_COLUMN_BEFORE_MNEMONIC = FormLayoutArb.getInteger(19);
  static public final int INSERT_COLUMN_BEFORE_ICON = 20;

  static public final int SHOW_LAYOUT_GRID_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.SHOW_LAYOUT_GRID_CMD_ID");
  static public final String SHOW_LAYOUT_GRID = FormLayoutArb.getString(21);
  static public final Integer SHOW_LAYOUT_GRID_MNEMONIC = FormLayoutArb.getInteger(22);
  static public final int SHOW_LAYOUT_GRID_ICON = 23;

  static public final int HIDE_LAYOUT_GRID_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.HIDE_LAYOUT_GRID_CMD_ID");
  static public final String HIDE_LAYOUT_GRID = FormLayoutArb.getString(24);
  static public final Integer HIDE_LAYOUT_GRID_MNEMONIC = FormLayoutArb.getInteger(25);
  static public final int HIDE_LAYOUT_GRID_ICON = 26;

  // additional gap hints
  static public final String INSERT_SPACE = FormLayoutArb.getString(27);
  static public final Integer INSERT_SPACE_MNEMONIC = FormLayoutArb.getInteger(28);
  static public final int INSERT_SPACE_ICON = 29;

  static public final int INSERT_ROW_SPACE_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_ROW_SPACE_CMD_ID");
  static public final String INSERT_ROW_SPACE = FormLayoutArb.getString(30);
  static public final Integer INSERT_ROW_SPACE_MNEMONIC = FormLayoutArb.getInteger(31);
  static public final int INSERT_ROW_SPACE_ICON = 32;

  static public final int INSERT_COLUMN_SPACE_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_COLUMN_SPACE_CMD_ID");
  static public final String INSERT_COLUMN_SPACE = FormLayoutArb.getString(33);
  static public final Integer INSERT_COLUMN_SPACE_MNEMONIC = FormLayoutArb.getInteger(34);
  static public final int INSERT_COLUMN_SPACE_ICON = 35;

  static public final int INSERT_ROW_SPACE_BEFORE_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_ROW_SPACE_BEFORE_CMD_ID");
  /**
   * The "before" space variants have a label and mnemonic but no *_ICON field.
   */
  static public final String INSERT_ROW_SPACE_BEFORE = FormLayoutArb.getString(36);
  static public final Integer INSERT_ROW_SPACE_BEFORE_MNEMONIC = FormLayoutArb.getInteger(37);

  static public final int INSERT_COLUMN_SPACE_BEFORE_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_COLUMN_SPACE_BEFORE_CMD_ID");
  static public final String INSERT_COLUMN_SPACE_BEFORE = FormLayoutArb.getString(39);
  static public final Integer INSERT_COLUMN_SPACE_BEFORE_MNEMONIC = FormLayoutArb.getInteger(40);

  // delete hints
  static public final String DELETE_ROW_COLUMN = FormLayoutArb.getString(42);
  /**
   * As with INSERT, this heading has no command id; the row and column deletes below carry their
   * own.
   */
  static public final Integer DELETE_ROW_COLUMN_MNEMONIC = FormLayoutArb.getInteger(43);
  static public final int DELETE_ROW_COLUMN_ICON = 44;

  static public final int DELETE_COLUMN_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.DELETE_COLUMN_CMD_ID");
  static public final String DELETE_COLUMN = FormLayoutArb.getString(45);
  static public final Integer DELETE_COLUMN_MNEMONIC = FormLayoutArb.getInteger(46);
  static public final int DELETE_COLUMN_ICON = 47;

  static public final int DELETE_ROW_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.DELETE_ROW_CMD_ID");
  static public final String DELETE_ROW = FormLayoutArb.getString(48);
  static public final Integer DELETE_ROW_MNEMONIC = FormLayoutArb.getInteger(49);
  static public final int DELETE_ROW_ICON = 50;

  // the FormLayout constants localized
  static public final String UNIT_PIXEL = FormLayoutArb.getString(51);
  static public final String UNIT_DIALOG = FormLayoutArb.getString(52);
  static public final String UNIT_POINT = FormLayoutArb.getString(53);
  static public final String UNIT_MILIMETER = FormLayoutArb.getString(54);
  static public final String UNIT_CENTIMETER = FormLayoutArb.getString(55);
  static public final String UNIT_INCH = FormLayoutArb.getString(56);

  static public final String NUMBER_OF_ROWS = FormLayoutArb.getString(57);
  static public final String NUMBER_OF_COLS = FormLayoutArb.getString(58);
  static public final String INSERT_GAPS = FormLayoutArb.getString(59);

  /**
   * One bundle entry holds both the label and its mnemonic marker. stripMnemonic yields the
   * visible text, and the matching *_MNEMONIC field below reads the key from the same index. Any
   * index changed here must be changed there as well.
   */
  static public final String FILL = StringUtils.stripMnemonic(FormLayoutArb.getString(60));
  static public final String LEFT = StringUtils.stripMnemonic(FormLayoutArb.getString(61));
  static public final String RIGHT = StringUtils.stripMnemonic(FormLayoutArb.getString(62));
  static public final String CENTER = StringUtils.stripMnemonic(FormLayoutArb.getString(63));
  static public final String TOP = StringUtils.stripMnemonic(FormLayoutArb.getString(64));
  static public final String BOTTOM = StringUtils.stripMnemonic(FormLayoutArb.getString(65));
  static public final String MINIMUM = StringUtils.stripMnemonic(FormLayoutArb.getString(66));
  static public final String MAXIMUM = StringUtils.stripMnemonic(FormLayoutArb.getString(67));
  static public final String NONE = StringUtils.stripMnemonic(FormLayoutArb.getString(68));
  static public final String DEFAULT = StringUtils.stripMnemonic(FormLayoutArb.getString(69));
  static public final String PREFERRED = StringUtils.stripMnemonic(FormLayoutArb.getString(70));
  static public final String CONSTANT = StringUtils.stripMnemonic(FormLayoutArb.getString(71));
  /**
   * Indices are matched by name, not by declaration order: GROW uses 74, RESIZE uses 75 and
   * ALIGNMENT uses 76, though RESIZE is declared after ALIGNMENT.
   */
  static public final String GROW = StringUtils.stripMnemonic(FormLayoutArb.getString(74));
  static public final String ALIGNMENT = StringUtils.stripMnemonic(FormLayoutArb.getString(76));
  static public final String RESIZE = StringUtils.stripMnemonic(FormLayoutArb.getString(75));
  static public final String SIZE = StringUtils.stripMnemonic(FormLayoutArb.getString(77));
  static public final String VERTICAL_ALIGN = StringUtils.stripMnemonic(FormLayoutArb.getString(83));
  static public final String HORIZONTAL_ALIGN = StringUtils.stripMnemonic(FormLayoutArb.getString(84));
  static public final String COMPONENT_SIZE = StringUtils.stripMnemonic(FormLayoutArb.getString(89));
  static public final String HEIGHT = StringUtils.stripMnemonic(FormLayoutArb.getString(85));
  static public final String WIDTH = StringUtils.stripMnemonic(FormLayoutArb.getString(86));
  static public final String COLUMN = StringUtils.stripMnemonic(FormLayoutArb.getString(87));
  static public final String ROW = StringUtils.stripMnemonic(FormLayoutArb.getString(88));
  static public final String RESIZE_WEIGHT = StringUtils.stripMnemonic(FormLayoutArb.getString(82));

  /**
   * Titles and messages are used as stored, with no mnemonic stripping.
   */
  static public final String DELETE_ROW_TITLE = FormLayoutArb.getString(90);
  static public final String DELETE_ROW_MSG = FormLayoutArb.getString(91);
  static public final String DELETE_COL_TITLE = FormLayoutArb.getString(92);
  static public final String DELETE_COL_MSG = FormLayoutArb.getString(93);

  // mnemonics for the above FormLayout constants localized
  static public final int FILL_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(60));
  /**
   * These mnemonics are int key codes taken from the marker inside the label. The Integer
   * mnemonics above come instead from a separate bundle slot.
   */
  static public final int LEFT_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(61));
  static public final int RIGHT_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(62));
  static public final int CENTER_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(63));
  static public final int TOP_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(64));
  static public final int BOTTOM_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(65));
  static public final int MINIMUM_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(66));
  static public final int MAXIMUM_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(67));
  static public final int NONE_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(68));
  static public final int DEFAULT_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(69));
  static public final int PREFERRED_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(70));
  static public final int CONSTANT_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(71));
  static public final int GROW_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(74));
  static public final int ALIGNMENT_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(76));
  static public final int RESIZE_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(75));
  static public final int SIZE_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(77));
  static public final int VERTICAL_ALIGN_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(83));
  static public final int HORIZONTAL_ALIGN_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(84));
  static public final int COMPONENT_SIZE_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(89));
  static public final int HEIGHT_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(85));
  static public final int WIDTH_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(86));
  static public final int COLUMN_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(87));
  static public final int ROW_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(88));
  static public final int RESIZE_WEIGHT_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(82));

  /**
   * Kept as stored in the bundle; unlike the labels above, the mnemonic marker is not stripped.
   */
  static public final String COMPONENT_SIZE_STRING = FormLayoutArb.getString(73);
  static public final String BOUNDED_SIZE = FormLayoutArb.getString(72);

  static public final int GROW_COLUMN_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.GROW_COLUMN_CMD_ID");
  static public final String GROW_COLUMN = FormLayoutArb.getString(96);
  static public final Integer GROW_COLUMN_MNEMONIC = FormLayoutArb.getInteger(97);
  /**
   * This group puts the icon slot before its label (95, then 96 and 97), unlike the label,
   * mnemonic, icon order used earlier.
   */
  static public final int GROW_COLUMN_ICON = 95;

  static public final int GROW_ROW_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.GROW_ROW_CMD_ID");
  static public final String GROW_ROW = FormLayoutArb.getString(98);
  static public final Integer GROW_ROW_MNEMONIC = FormLayoutArb.getInteger(99);
  static public final int GROW_ROW_ICON = 98;
}
