/*
 * Supplies the form-layout designer with its user-visible text, keyboard mnemonics, icon
 * identifiers and IDE command IDs, each computed once when the interface is initialized. Strings
 * and mnemonics come from FormLayoutArb's static getters. Each command ID comes from
 * Ide.findOrCreateCmdID with a key of the form "FormLayoutConstants.<NAME>". Most actions are
 * described by a group of four fields: command ID, label, mnemonic and icon. The layout terms
 * further down are stored with their mnemonic marker removed, and their int _MNEMONIC fields take
 * the key code from the same raw resource text.
 */
package oracle.jdeveloper.jgoodies;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Ide;
import oracle.ide.util.ArrayResourceBundle;

public interface FormLayoutConstants
{
  /**
   * Shared handle on the resource bundle singleton; the fields below do not read through it, but
   * call FormLayoutArb's static getString and getInteger directly.
   */
  static public final ArrayResourceBundle ARB = FormLayoutArb.getInstance();

  /**
   * The ID is looked up by its key string, so any call with the same key gets the same ID. Editing
   * the string gives a different ID, and reusing one key for two fields would give both the same
   * ID. Since these initializers are method calls and not compile-time constants, reading any of
   * these fields initializes the whole interface, running every findOrCreateCmdID and resource
   * lookup in declaration order.
   */
  static public final int COLUMN_PROPERTIES_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.COLUMN_PROPERTIES_CMD_ID");
  /**
   * The label is resolved once, at interface initialization; the final field keeps that text for
   * the rest of the run.
   */
  static public final String COLUMN_PROPERTIES = FormLayoutArb.getString(FormLayoutArb.COLUMN_PROPERTIES);
  /**
   * Command mnemonics are boxed Integer values read from their own resource entries, unlike the
   * int mnemonics further down, which are derived from the label text itself.
   */
  static public final Integer COLUMN_PROPERTIES_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.COLUMN_PROPERTIES_MNEMONIC);
  /**
   * The icon field copies FormLayoutArb's int identifier as it is; no image is loaded here.
   */
  static public final int COLUMN_PROPERTIES_ICON = FormLayoutArb.COLUMN_PROPERTIES_ICON;

  /**
   * Same four-field pattern as the column group, with its own key so rows and columns are separate
   * commands.
   */
  static public final int ROW_PROPERTIES_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.ROW_PROPERTIES_CMD_ID");
  static public final String ROW_PROPERTIES = FormLayoutArb.getString(FormLayoutArb.ROW_PROPERTIES);
  static public final Integer ROW_PROPERTIES_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.ROW_PROPERTIES_MNEMONIC);
  static public final int ROW_PROPERTIES_ICON = FormLayoutArb.ROW_PROPERTIES_ICON;

  /**
   * INSERT has a label, mnemonic and icon but no command ID of its own, unlike the insert-row and
   * insert-column groups that follow.
   */
  static public final String INSERT = FormLayoutArb.getString(FormLayoutArb.INSERT);
  static public final Integer INSERT_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.INSERT_MNEMONIC);
  static public final int INSERT_ICON = FormLayoutArb.INSERT_ICON;

  /**
   * Insert row and insert column each get separate after and before IDs, so each direction is a
   * distinct command with its own key.
   */
  static public final int INSERT_ROW_AFTER_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_ROW_AFTER_CMD_ID");
  static public final String INSERT_ROW_AFTER = FormLayoutArb.getString(FormLayoutArb.INSERT_ROW_AFTER);
  static public final Integer INSERT_ROW_AFTER_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.INSERT_ROW_AFTER_MNEMONIC);
  static public final int INSERT_ROW_AFTER_ICON = FormLayoutArb.INSERT_ROW_AFTER_ICON;

  static public final int INSERT_ROW_BEFORE_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_ROW_BEFORE_CMD_ID");
  static public final String INSERT_ROW_BEFORE = FormLayoutArb.getString(FormLayoutArb.INSERT_ROW_BEFORE);
  static public final Integer INSERT_ROW_BEFORE_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.INSERT_ROW_BEFORE_MNEMONIC);
  static public final int INSERT_ROW_BEFORE_ICON = FormLayoutArb.INSERT_ROW_BEFORE_ICON;

  static public final int INSERT_COLUMN_AFTER_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_COLUMN_AFTER_CMD_ID");
  static public final String INSERT_COLUMN_AFTER = FormLayoutArb.getString(FormLayoutArb.INSERT_COLUMN_AFTER);
  static public final Integer INSERT_COLUMN_AFTER_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.INSERT_COLUMN_AFTER_MNEMONIC);
  static public final int INSERT_COLUMN_AFTER_ICON = FormLayoutArb.INSERT_COLUMN_AFTER_ICON;

  static public final int INSERT_COLUMN_BEFORE_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_COLUMN_BEFORE_CMD_ID");
  static public final String INSERT_COLUMN_BEFORE = FormLayoutArb.getString(FormLayoutArb.INSERT_COLUMN_BEFORE);
  static public final Integer INSERT_COLUMN_BEFORE_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.INSERT_COLUMN_BEFORE_MNEMONIC);
  static public final int INSERT_COLUMN_BEFORE_ICON = FormLayoutArb.INSERT_COLUMN_BEFORE_ICON;

  /**
   * Showing and hiding the grid are two separate commands with separate IDs rather than one ID for
   * both states.
   */
  static public final int SHOW_LAYOUT_GRID_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.SHOW_LAYOUT_GRID_CMD_ID");
  static public final String SHOW_LAYOUT_GRID = FormLayoutArb.getString(FormLayoutArb.SHOW_LAYOUT_GRID);
  static public final Integer SHOW_LAYOUT_GRID_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.SHOW_LAYOUT_GRID_MNEMONIC);
  static public final int SHOW_LAYOUT_GRID_ICON = FormLayoutArb.SHOW_LAYOUT_GRID_ICON;

  static public final int HIDE_LAYOUT_GRID_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.HIDE_LAYOUT_GRID_CMD_ID");
  static public final String HIDE_LAYOUT_GRID = FormLayoutArb.getString(FormLayoutArb.HIDE_LAYOUT_GRID);
  static public final Integer HIDE_LAYOUT_GRID_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.HIDE_LAYOUT_GRID_MNEMONIC);
  static public final int HIDE_LAYOUT_GRID_ICON = FormLayoutArb.HIDE_LAYOUT_GRID_ICON;

  // additional gap hints
  static public final String INSERT_SPACE = FormLayoutArb.getString(FormLayoutArb.INSERT_SPACE);
  /**
   * Like INSERT, the space label group has a label, mnemonic and icon but no command ID.
   */
  static public final Integer INSERT_SPACE_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.INSERT_SPACE_MNEMONIC);
  static public final int INSERT_SPACE_ICON = FormLayoutArb.INSERT_SPACE_ICON;

  static public final int INSERT_ROW_SPACE_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_ROW_SPACE_CMD_ID");
  static public final String INSERT_ROW_SPACE = FormLayoutArb.getString(FormLayoutArb.INSERT_ROW_SPACE);
  static public final Integer INSERT_ROW_SPACE_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.INSERT_ROW_SPACE_MNEMONIC);
  static public final int INSERT_ROW_SPACE_ICON = FormLayoutArb.INSERT_ROW_SPACE_ICON;

  static public final int INSERT_COLUMN_SPACE_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_COLUMN_SPACE_CMD_ID");
  static public final String INSERT_COLUMN_SPACE = FormLayoutArb.getString(FormLayoutArb.INSERT_COLUMN_SPACE);
  static public final Integer INSERT_COLUMN_SPACE_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.INSERT_COLUMN_SPACE_MNEMONIC);
  static public final int INSERT_COLUMN_SPACE_ICON = FormLayoutArb.INSERT_COLUMN_SPACE_ICON;

  /**
   * The space-before variants have an ID, a label and a mnemonic, but no icon field.
   */
  static public final int INSERT_ROW_SPACE_BEFORE_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_ROW_SPACE_BEFORE_CMD_ID");
  static public final String INSERT_ROW_SPACE_BEFORE = FormLayoutArb.getString(FormLayoutArb.INSERT_ROW_SPACE_BEFORE);
  static public final Integer INSERT_ROW_SPACE_BEFORE_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.INSERT_ROW_SPACE_BEFORE_MNEMONIC);

  static public final int INSERT_COLUMN_SPACE_BEFORE_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_COLUMN_SPACE_BEFORE_CMD_ID");
  static public final String INSERT_COLUMN_SPACE_BEFORE = FormLayoutArb.getString(FormLayoutArb.INSERT_COLUMN_SPACE_BEFORE);
  static public final Integer INSERT_COLUMN_SPACE_BEFORE_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.INSERT_COLUMN_SPACE_BEFORE_MNEMONIC);

  // delete hints
  static public final String DELETE_ROW_COLUMN = FormLayoutArb.getString(FormLayoutArb.DELETE_ROW_COLUMN);
  /**
   * The combined delete label group has no command ID; deleting a column and deleting a row are
   * the two separate commands below.
   */
  static public final Integer DELETE_ROW_COLUMN_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.DELETE_ROW_COLUMN_MNEMONIC);
  static public final int DELETE_ROW_COLUMN_ICON = FormLayoutArb.DELETE_ROW_COLUMN_ICON;

  static public final int DELETE_COLUMN_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.DELETE_COLUMN_CMD_ID");
  static public final String DELETE_COLUMN = FormLayoutArb.getString(FormLayoutArb.DELETE_COLUMN);
  static public final Integer DELETE_COLUMN_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.DELETE_COLUMN_MNEMONIC);
  static public final int DELETE_COLUMN_ICON = FormLayoutArb.DELETE_COLUMN_ICON;

  static public final int DELETE_ROW_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.DELETE_ROW_CMD_ID");
  static public final String DELETE_ROW = FormLayoutArb.getString(FormLayoutArb.DELETE_ROW);
  static public final Integer DELETE_ROW_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.DELETE_ROW_MNEMONIC);
  static public final int DELETE_ROW_ICON = FormLayoutArb.DELETE_ROW_ICON;

  // the FormLayout constants localized
  static public final String UNIT_PIXEL = FormLayoutArb.getString(FormLayoutArb.UNIT_PIXEL);
  /**
   * Unit names are kept as the raw resource strings, with no stripMnemonic step, unlike the layout
   * terms from FILL onward.
   */
  static public final String UNIT_DIALOG = FormLayoutArb.getString(FormLayoutArb.UNIT_DIALOG);
  static public final String UNIT_POINT = FormLayoutArb.getString(FormLayoutArb.UNIT_POINT);
  static public final String UNIT_MILIMETER = FormLayoutArb.getString(FormLayoutArb.UNIT_MILIMETER);
  static public final String UNIT_CENTIMETER = FormLayoutArb.getString(FormLayoutArb.UNIT_CENTIMETER);
  static public final String UNIT_INCH = FormLayoutArb.getString(FormLayoutArb.UNIT_INCH);

  /**
   * These labels have no mnemonic, icon or command fields.
   */
  static public final String NUMBER_OF_ROWS = FormLayoutArb.getString(FormLayoutArb.NUMBER_OF_ROWS);
  static public final String NUMBER_OF_COLS = FormLayoutArb.getString(FormLayoutArb.NUMBER_OF_COLS);
  static public final String INSERT_GAPS = FormLayoutArb.getString(FormLayoutArb.INSERT_GAPS);

  /**
   * stripMnemonic takes the mnemonic marker out of the resource text so the word can be shown as
   * plain text; the key code for the same word is kept in the matching int _MNEMONIC field below.
   */
  static public final String FILL = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.FILL));
  static public final String LEFT = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.LEFT));
  static public final String RIGHT = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.RIGHT));
  static public final String CENTER = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.CENTER));
  static public final String TOP = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.TOP));
  static public final String BOTTOM = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.BOTTOM));
  static public final String MINIMUM = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.MINIMUM));
  static public final String MAXIMUM = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.MAXIMUM));
  static public final String NONE = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.NONE));
  static public final String DEFAULT = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.DEFAULT));
  static public final String PREFERRED = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.PREFERRED));
  static public final String CONSTANT = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.CONSTANT));
  static public final String GROW = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.GROW));
  static public final String ALIGNMENT = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.ALIGNMENT));
  static public final String RESIZE = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.RESIZE));
  static public final String SIZE = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.SIZE));
  static public final String VERTICAL_ALIGN = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.VERTICAL_ALIGN));
  static public final String HORIZONTAL_ALIGN = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.HORIZONTAL_ALIGN));
  static public final String COMPONENT_SIZE = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.COMPONENT_SIZE));
  static public final String HEIGHT = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.HEIGHT));
  static public final String WIDTH = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.WIDTH));
  static public final String COLUMN = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.COLUMN));
  static public final String ROW = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.ROW));
  static public final String RESIZE_WEIGHT = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.RESIZE_WEIGHT));

  /**
   * Dialog title and message texts for deleting a row or column are kept unstripped.
   */
  static public final String DELETE_ROW_TITLE = FormLayoutArb.getString(FormLayoutArb.DELETE_ROW_TITLE);
  static public final String DELETE_ROW_MSG = FormLayoutArb.getString(FormLayoutArb.DELETE_ROW_MSG);
  static public final String DELETE_COL_TITLE = FormLayoutArb.getString(FormLayoutArb.DELETE_COL_TITLE);
  static public final String DELETE_COL_MSG = FormLayoutArb.getString(FormLayoutArb.DELETE_COL_MSG);

  // mnemonics for the above FormLayout constants localized
  static public final int FILL_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.FILL));
  /**
   * Each key code here is computed from the unstripped resource string rather than from the
   * stripped constant above, because stripMnemonic has already removed the marker from that
   * constant. This means the resource is fetched twice per term, once for the text and once for
   * the key.
   */
  static public final int LEFT_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.LEFT));
  static public final int RIGHT_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.RIGHT));
  static public final int CENTER_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.CENTER));
  static public final int TOP_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.TOP));
  static public final int BOTTOM_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.BOTTOM));
  static public final int MINIMUM_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.MINIMUM));
  static public final int MAXIMUM_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.MAXIMUM));
  static public final int NONE_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.NONE));
  static public final int DEFAULT_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.DEFAULT));
  static public final int PREFERRED_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.PREFERRED));
  static public final int CONSTANT_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.CONSTANT));
  static public final int GROW_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.GROW));
  static public final int ALIGNMENT_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.ALIGNMENT));
  static public final int RESIZE_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.RESIZE));
  static public final int SIZE_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.SIZE));
  static public final int VERTICAL_ALIGN_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.VERTICAL_ALIGN));
  static public final int HORIZONTAL_ALIGN_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.HORIZONTAL_ALIGN));
  static public final int COMPONENT_SIZE_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.COMPONENT_SIZE));
  static public final int HEIGHT_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.HEIGHT));
  static public final int WIDTH_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.WIDTH));
  static public final int COLUMN_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.COLUMN));
  static public final int ROW_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.ROW));
  static public final int RESIZE_WEIGHT_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.RESIZE_WEIGHT));

  /**
   * COMPONENT_SIZE_STRING reads the COMPONENT resource entry, not COMPONENT_SIZE, and keeps it
   * unstripped, so it differs from COMPONENT_SIZE above despite the similar name.
   */
  static public final String COMPONENT_SIZE_STRING = FormLayoutArb.getString(FormLayoutArb.COMPONENT);
  static public final String BOUNDED_SIZE = FormLayoutArb.getString(FormLayoutArb.BOUNDED);

  /**
   * The grow commands follow the four-field pattern, but their icon values are literals instead of
   * FormLayoutArb fields.
   */
  static public final int GROW_COLUMN_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.GROW_COLUMN_CMD_ID");
  static public final String GROW_COLUMN = FormLayoutArb.getString(FormLayoutArb.GROW_COLUMN);
  static public final Integer GROW_COLUMN_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.GROW_COLUMN_MNEMONIC);
  /**
   * Being a compile-time constant int, this value is inlined by javac into the code that reads it.
   * Reading it does not trigger initialization of the interface, and callers must be recompiled
   * for a changed value to take effect.
   */
  static public final int GROW_COLUMN_ICON = 95;

  static public final int GROW_ROW_CMD_ID =
    Ide.findOrCreateCmdID("FormLayoutConstants.GROW_ROW_CMD_ID");
  static public final String GROW_ROW = FormLayoutArb.getString(FormLayoutArb.GROW_ROW);
  static public final Integer GROW_ROW_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.GROW_ROW_MNEMONIC);
  static public final int GROW_ROW_ICON = 98;
}
