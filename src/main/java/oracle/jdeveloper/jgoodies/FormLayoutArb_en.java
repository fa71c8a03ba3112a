/*
 * Holds English text in the same 100-entry positional layout as FormLayoutArb, with its own set of
 * index constants, and gives the array out only through getContents. It has no static lookup
 * methods, so text is read by getting it as a bundle and indexing it with these keys. Positions
 * and constant values match FormLayoutArb one for one. If one array changes without the other, the
 * same key yields different text depending on which bundle is used.
 */
package oracle.jdeveloper.jgoodies;

import oracle.ide.util.ArrayResourceBundle;

public final class FormLayoutArb_en extends ArrayResourceBundle {


    /**
     * Returns the array below; every key constant in this class is an offset into it.
     */
    protected Object[] getContents() {
        return contents;
    }
    /**
     * Positions 0 to 50 are label, mnemonic and icon-path triples, with empty strings for missing
     * icons; 51 to 95 are single strings and 96 to 99 are label-mnemonic pairs. For instance key
     * 24 yields "Hide Grid", 25 "H" and 26 "images/weightnone.gif". Entries must stay in this
     * order, because nothing but position maps a key to its value.
     */
    private static final Object[] contents = {
        "Column Properties...",
        "l",
        "images/NewColumn.gif",
        "Row Properties...",
        "R",
        "images/NewRow.gif",
        "Insert",
        "I",
        "",
        "Row After...",
        "R",
        "",
        "Row Before...",
        "B",
        "",
        "Column After...",
        "C",
        "",
        "Column Before...",
        "M",
        "",
        "Show Grid",
        "G",
        "images/center2.gif",
        "Hide Grid",
        "H",
        "images/weightnone.gif",
        "Insert Space",
        "S",
        "",
        "Row Space After",
        "S",
        "",
        "Column Space After",
        "P",
        "",
        "Row Space Before",
        "f",
        "",
        "Column Space Before",
        "l",
        "",
        "Delete",
        "D",
        "",
        "Column",
        "C",
        "",
        "Row",
        "R",
        "",
        "pixel",
        "dialog unit",
        "point",
        "millimeter",
        "centimeter",
        "inch",
        "Number of rows :",
        "Number of columns :",
        "Insert Gaps",
        "F&ill",
        "&Left",
        "&Right",
        "C&enter",
        "T&op",
        "&Bottom",
        "&Minimum",
        "Ma&ximum",
        "&None",
        "&Default",
        "Pre&ferred",
        "Constant Size",
        "Bounded Size",
        "Component size",
        "&Grow",
        "Resi&ze",
        "Alignment",
        "Size",
        "Use Minimum of Cons&tant and Component Size",
        "Use Maximum of Constant and Com&ponent Size",
        "Use",
        "&Value",
        "Resize &Weight",
        "Vertica&l :",
        "Hori&zontal :",
        "Row S&pan :",
        "Col&umn Span :",
        "&Column Position:",
        "Row Pos&ition:",
        "Component Size",
        "Confirm Row delete",
        "The row to be deleted contains one or more components. Do you want to continue?",
        "Confirm Column delete",
        "The column to be deleted contains one or more components. Do you want to continue?",
        "&Apply",
        "{0} {1}",
        "Grow Column",
        "g",
        "Grow Row",
        "w",
        };
    
    
    /**
     * For a menu command at key k, k + 1 is its mnemonic and k + 2 its icon; ROW_PROPERTIES at 3
     * pairs with 4, "R", and 5, "images/NewRow.gif".
     */
    public static final int COLUMN_PROPERTIES = 0;
    public static final int COLUMN_PROPERTIES_MNEMONIC = 1;
    public static final int COLUMN_PROPERTIES_ICON = 2;
    public static final int ROW_PROPERTIES = 3;
    public static final int ROW_PROPERTIES_MNEMONIC = 4;
    public static final int ROW_PROPERTIES_ICON = 5;
    public static final int INSERT = 6;
    public static final int INSERT_MNEMONIC = 7;
    public static final int INSERT_ICON = 8;
    public static final int INSERT_ROW_AFTER = 9;
    public static final int INSERT_ROW_AFTER_MNEMONIC = 10;
    public static final int INSERT_ROW_AFTER_ICON = 11;
    public static final int INSERT_ROW_BEFORE = 12;
    public static final int INSERT_ROW_BEFORE_MNEMONIC = 13;
    public static final int INSERT_ROW_BEFORE_ICON = 14;
    public static final int INSERT_COLUMN_AFTER = 15;
    public static final int INSERT_COLUMN_AFTER_MNEMONIC = 16;
    public static final int INSERT_COLUMN_AFTER_ICON = 17;
    /**
     * INSERT_COLUMN_BEFORE at 18 indexes "Column Before...", with mnemonic "M" at 19 and an empty
     * icon entry at 20.
     */
    public static final int INSERT_COLUMN_BEFORE = 18;
    public static final int INSERT_COLUMN_BEFORE_MNEMONIC = 19;
    public static final int INSERT_COLUMN_BEFORE_ICON = 20;
    public static final int SHOW_LAYOUT_GRID = 21;
    public static final int SHOW_LAYOUT_GRID_MNEMONIC = 22;
    public static final int SHOW_LAYOUT_GRID_ICON = 23;
    public static final int HIDE_LAYOUT_GRID = 24;
    public static final int HIDE_LAYOUT_GRID_MNEMONIC = 25;
    public static final int HIDE_LAYOUT_GRID_ICON = 26;
    public static final int INSERT_SPACE = 27;
    public static final int INSERT_SPACE_MNEMONIC = 28;
    public static final int INSERT_SPACE_ICON = 29;
    public static final int INSERT_ROW_SPACE = 30;
    public static final int INSERT_ROW_SPACE_MNEMONIC = 31;
    public static final int INSERT_ROW_SPACE_ICON = 32;
    public static final int INSERT_COLUMN_SPACE = 33;
    public static final int INSERT_COLUMN_SPACE_MNEMONIC = 34;
    public static final int INSERT_COLUMN_SPACE_ICON = 35;
    /**
     * The _BEFORE space keys at 36 and 39 index "Row Space Before" and "Column Space Before"; the
     * matching "After" labels sit at 30 and 33 under names without a suffix.
     */
    public static final int INSERT_ROW_SPACE_BEFORE = 36;
    public static final int INSERT_ROW_SPACE_BEFORE_MNEMONIC = 37;
    public static final int INSERT_ROW_SPACE_BEFORE_ICON = 38;
    public static final int INSERT_COLUMN_SPACE_BEFORE = 39;
    public static final int INSERT_COLUMN_SPACE_BEFORE_MNEMONIC = 40;
    public static final int INSERT_COLUMN_SPACE_BEFORE_ICON = 41;
    /**
     * The Delete group spans 42 to 50: the "Delete" heading and its two choices, "Column" at 45
     * and "Row" at 48.
     */
    public static final int DELETE_ROW_COLUMN = 42;
    public static final int DELETE_ROW_COLUMN_MNEMONIC = 43;
    public static final int DELETE_ROW_COLUMN_ICON = 44;
    public static final int DELETE_COLUMN = 45;
    public static final int DELETE_COLUMN_MNEMONIC = 46;
    public static final int DELETE_COLUMN_ICON = 47;
    public static final int DELETE_ROW = 48;
    public static final int DELETE_ROW_MNEMONIC = 49;
    public static final int DELETE_ROW_ICON = 50;
    //
    // Properties Dialog Strings
    //
    public static final int UNIT_PIXEL = 51;
    /**
     * UNIT_PIXEL at 51 through UNIT_INCH at 56 are the six unit names, one entry each, in the
     * order pixel, dialog unit, point, millimeter, centimeter, inch.
     */
    public static final int UNIT_DIALOG = 52;
    public static final int UNIT_POINT = 53;
    public static final int UNIT_MILIMETER = 54;
    public static final int UNIT_CENTIMETER = 55;
    public static final int UNIT_INCH = 56;
    public static final int NUMBER_OF_ROWS = 57;
    public static final int NUMBER_OF_COLS = 58;
    public static final int INSERT_GAPS = 59;
    /**
     * The alignment choices FILL to BOTTOM at 60 to 65 and the size choices at 66 to 70 mark their
     * letter with an ampersand inside the text rather than with a separate mnemonic entry.
     */
    public static final int FILL = 60;
    public static final int LEFT = 61;
    public static final int RIGHT = 62;
    public static final int CENTER = 63;
    public static final int TOP = 64;
    public static final int BOTTOM = 65;
    public static final int MINIMUM = 66;
    public static final int MAXIMUM = 67;
    public static final int NONE = 68;
    public static final int DEFAULT = 69;
    public static final int PREFERRED = 70;
    public static final int CONSTANT = 71;
    public static final int BOUNDED = 72;
    public static final int COMPONENT = 73;
    public static final int GROW = 74;
    public static final int RESIZE = 75;
    public static final int ALIGNMENT = 76;
    public static final int SIZE = 77;
    public static final int MINIMUM_OF_CONSTANT_AND_COMPONENT_SIZE = 78;
    public static final int MAXIMUM_OF_CONSTANT_AND_COMPONENT_SIZE = 79;
    public static final int USE = 80;
    public static final int SIZE_STR = 81;
    public static final int RESIZE_WEIGHT = 82;
    public static final int VERTICAL_ALIGN = 83;
    public static final int HORIZONTAL_ALIGN = 84;
    /**
     * HEIGHT at 85 and WIDTH at 86 index the row and column span labels, and COLUMN at 87 and ROW
     * at 88 the column and row position labels.
     */
    public static final int HEIGHT = 85;
    public static final int WIDTH = 86;    
    public static final int COLUMN = 87;
    public static final int ROW = 88;
    public static final int COMPONENT_SIZE = 89;
    public static final int DELETE_ROW_TITLE = 90;
    public static final int DELETE_ROW_MSG = 91;
    public static final int DELETE_COL_TITLE = 92;
    public static final int DELETE_COL_MSG = 93;
    /**
     * TOOLTIP at 95 indexes "{0} {1}", two placeholders separated by a space, and is the last
     * single entry before the grow pairs.
     */
    public static final int APPLY = 94;
    public static final int TOOLTIP = 95;
    public static final int GROW_COLUMN = 96;
    public static final int GROW_COLUMN_MNEMONIC = 97;
    /**
     * GROW_ROW_MNEMONIC at 99 is the final position; a new key would start at 100 and needs a
     * matching array entry.
     */
    public static final int GROW_ROW = 98;
    public static final int GROW_ROW_MNEMONIC = 99;
}
