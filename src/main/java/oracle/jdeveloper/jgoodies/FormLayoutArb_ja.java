/*
 * Defines a locale-specific string table for a form-layout editor, as an ArrayResourceBundle
 * subclass whose class name carries the ja locale suffix. Each public int constant is a position
 * in the private contents array, and getContents hands that array to the base class. Callers are
 * expected to fetch an entry by passing one of these constants. The constants and the array must
 * therefore stay in step: inserting or removing one array entry shifts every later string onto the
 * wrong constant.
 */
package oracle.jdeveloper.jgoodies;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Declared final, so this table cannot be extended. Its only behaviour is supplying the array
 * through getContents.
 */
public final class FormLayoutArb_ja extends ArrayResourceBundle
{
    /**
     * Indices 0 to 50 come in triples of label, mnemonic and icon, so the label of group k sits at
     * 3k. For example, DELETE_ROW is group 16, which gives 48, 49 and 50.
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
    /**
     * Of the icon slots in this group, only 2, 5, 23 and 26 hold image paths. The other icon slots
     * hold empty strings.
     */
    public static final int INSERT_COLUMN_AFTER = 15;
    public static final int INSERT_COLUMN_AFTER_MNEMONIC = 16;
    public static final int INSERT_COLUMN_AFTER_ICON = 17;
    public static final int INSERT_COLUMN_BEFORE = 18;
    public static final int INSERT_COLUMN_BEFORE_MNEMONIC = 19;
    public static final int INSERT_COLUMN_BEFORE_ICON = 20;
    public static final int SHOW_LAYOUT_GRID = 21;
    public static final int SHOW_LAYOUT_GRID_MNEMONIC = 22;
    public static final int SHOW_LAYOUT_GRID_ICON = 23;
    public static final int  HIDE_LAYOUT_GRID = 24;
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
    public static final int INSERT_ROW_SPACE_BEFORE = 36;
    public static final int INSERT_ROW_SPACE_BEFORE_MNEMONIC = 37;
    public static final int INSERT_ROW_SPACE_BEFORE_ICON = 38;
    public static final int INSERT_COLUMN_SPACE_BEFORE = 39;
    public static final int INSERT_COLUMN_SPACE_BEFORE_MNEMONIC = 40;
    public static final int INSERT_COLUMN_SPACE_BEFORE_ICON = 41;
    public static final int DELETE_ROW_COLUMN = 42;
    /**
     * From here on, each constant names a single string with no mnemonic or icon slot of its own.
     * Indices 51 to 56 are one entry per measurement unit.
     */
    public static final int DELETE_ROW_COLUMN_MNEMONIC = 43;
    public static final int DELETE_ROW_COLUMN_ICON = 44;
    public static final int DELETE_COLUMN = 45;
    public static final int DELETE_COLUMN_MNEMONIC = 46;
    public static final int DELETE_COLUMN_ICON = 47;
    public static final int DELETE_ROW = 48;
    /**
     * This entry and 58 end in a colon, as do 83 to 88, so they read as field captions.
     */
    public static final int DELETE_ROW_MNEMONIC = 49;
    public static final int DELETE_ROW_ICON = 50;
    public static final int UNIT_PIXEL = 51;
    /**
     * Many labels from 60 to 94 embed a mnemonic as an ampersand plus a letter in parentheses,
     * such as (&L) at 61, rather than using a separate mnemonic index.
     */
    public static final int UNIT_DIALOG = 52;
    public static final int UNIT_POINT = 53;
    public static final int UNIT_MILIMETER = 54;
    public static final int UNIT_CENTIMETER = 55;
    public static final int UNIT_INCH = 56;
    public static final int NUMBER_OF_ROWS = 57;
    public static final int NUMBER_OF_COLS = 58;
    public static final int INSERT_GAPS = 59;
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
    /**
     * Indices 78 and 79 carry their mnemonic letters (&T) and (&P) inside the text, like the
     * neighbouring labels.
     */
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
    /**
     * Indices 90 to 93 form two title and message pairs, one for rows and one for columns.
     */
    public static final int RESIZE_WEIGHT = 82;
    public static final int VERTICAL_ALIGN = 83;
    public static final int HORIZONTAL_ALIGN = 84;
    public static final int HEIGHT = 85;
    public static final int WIDTH = 86;
    /**
     * The string at this index is the literal pattern "{0} {1}", which holds two placeholders
     * separated by a space. The values that fill them come from the caller, not from this table.
     */
    public static final int COLUMN = 87;
    /**
     * The grow entries come as label and mnemonic pairs (96/97 and 98/99) with no icon slot. The
     * triple pattern from 0 to 50 does not apply here.
     */
    public static final int ROW = 88;
    public static final int COMPONENT_SIZE = 89;
    public static final int DELETE_ROW_TITLE = 90;
    public static final int DELETE_ROW_MSG = 91;
    public static final int DELETE_COL_TITLE = 92;
    public static final int DELETE_COL_MSG = 93;
    public static final int APPLY = 94;
    public static final int TOOLTIP = 95;
    public static final int GROW_COLUMN = 96;
    public static final int GROW_COLUMN_MNEMONIC = 97;
    public static final int GROW_ROW = 98;
    public static final int GROW_ROW_MNEMONIC = 99;

    /**
     * Returns the same static array on every call, so whatever the base class reads is exactly the
     * contents declared below.
     */
    protected Object[] getContents()
    {
        return contents;
    }

    /**
     * Holds 100 entries, indices 0 through 99, with each entry's index marked in a comment beside
     * it. The comma after the last element is legal in a Java array initializer and adds no extra
     * element. A new string has to be appended as index 100 together with a matching constant,
     * rather than inserted in the middle.
     */
    private static final Object[] contents =
    {
        /*  0 */
        "\u5217\u30d7\u30ed\u30d1\u30c6\u30a3...",
        /*  1 */
        "l",
        /*  2 */
        "images/NewColumn.gif",
        /*  3 */
        "\u884c\u30d7\u30ed\u30d1\u30c6\u30a3...",
        /*  4 */
        "R",
        /*  5 */
        "images/NewRow.gif",
        /*  6 */
        "\u633f\u5165",
        /*  7 */
        "I",
        /*  8 */
        "",
        /*  9 */
        "\u884c\u3092\u5f8c\u306b\u633f\u5165...",
        /* 10 */
        "R",
        /* 11 */
        "",
        /* 12 */
        "\u884c\u3092\u524d\u306b\u633f\u5165...",
        /* 13 */
        "B",
        /* 14 */
        "",
        /* 15 */
        "\u5217\u3092\u5f8c\u306b\u633f\u5165...",
        /* 16 */
        "C",
        /* 17 */
        "",
        /* 18 */
        "\u5217\u3092\u524d\u306b\u633f\u5165...",
        /* 19 */
        "M",
        /* 20 */
        "",
        /* 21 */
        "\u30b0\u30ea\u30c3\u30c9\u306e\u8868\u793a",
        /* 22 */
        "G",
        /* 23 */
        "images/center2.gif",
        /* 24 */
        "\u30b0\u30ea\u30c3\u30c9\u306e\u975e\u8868\u793a",
        /* 25 */
        "H",
        /* 26 */
        "images/weightnone.gif",
        /* 27 */
        "\u7a7a\u767d\u306e\u633f\u5165",
        /* 28 */
        "S",
        /* 29 */
        "",
        /* 30 */
        "\u884c\u9818\u57df\u3092\u5f8c\u306b\u633f\u5165",
        /* 31 */
        "S",
        /* 32 */
        "",
        /* 33 */
        "\u5217\u9818\u57df\u3092\u5f8c\u306b\u633f\u5165",
        /* 34 */
        "P",
        /* 35 */
        "",
        /* 36 */
        "\u884c\u9818\u57df\u3092\u524d\u306b\u633f\u5165",
        /* 37 */
        "f",
        /* 38 */
        "",
        /* 39 */
        "\u5217\u9818\u57df\u3092\u524d\u306b\u633f\u5165",
        /* 40 */
        "l",
        /* 41 */
        "",
        /* 42 */
        "\u524a\u9664",
        /* 43 */
        "D",
        /* 44 */
        "",
        /* 45 */
        "\u5217",
        /* 46 */
        "C",
        /* 47 */
        "",
        /* 48 */
        "\u884c",
        /* 49 */
        "R",
        /* 50 */
        "",
        /* 51 */
        "\u30d4\u30af\u30bb\u30eb",
        /* 52 */
        "\u30c0\u30a4\u30a2\u30ed\u30b0\u5358\u4f4d",
        /* 53 */
        "\u30dd\u30a4\u30f3\u30c8",
        /* 54 */
        "\u30df\u30ea\u30e1\u30fc\u30c8\u30eb",
        /* 55 */
        "\u30bb\u30f3\u30c1\u30e1\u30fc\u30c8\u30eb",
        /* 56 */
        "\u30a4\u30f3\u30c1",
        /* 57 */
        "\u884c\u6570:",
        /* 58 */
        "\u5217\u6570:",
        /* 59 */
        "\u30ae\u30e3\u30c3\u30d7\u306e\u633f\u5165",
        /* 60 */
        "\u6700\u5927\u30b5\u30a4\u30ba\u5316(&I)",
        /* 61 */
        "\u5de6(&L)",  
        /* 62 */
        "\u53f3(&R)", 
        /* 63 */
        "\u4e2d\u592e\u63c3\u3048(&E)",
        /* 64 */
        "\u4e0a\u8a70\u3081(&O)",
        /* 65 */
        "\u4e0b(&B)",   
        /* 66 */
        "\u6700\u5c0f\u5024(&M)",    
        /* 67 */
        "\u6700\u5927\u5024(&X)",   
        /* 68 */
        "\u306a\u3057(&N)"  ,
        /* 69 */
        "\u30c7\u30d5\u30a9\u30eb\u30c8(&D)",
        /* 70 */
        "\u512a\u5148(&F)",
        /* 71 */
        "\u5b9a\u6570\u30b5\u30a4\u30ba",
        /* 72 */
        "\u30d0\u30a4\u30f3\u30c9\u30fb\u30b5\u30a4\u30ba",
        /* 73 */
        "\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u30fb\u30b5\u30a4\u30ba",
        /* 74 */
        "\u62e1\u5927(&G)",
        /* 75 */
        "\u30b5\u30a4\u30ba\u5909\u66f4(&Z)",
        /* 76 */
        "\u4f4d\u7f6e\u5408\u305b",
        /* 77 */
        "\u30b5\u30a4\u30ba",
        /* 78 */
        "\u5b9a\u6570\u304a\u3088\u3073\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u30fb\u30b5\u30a4\u30ba\u306e\u6700\u5c0f\u5024\u3092\u4f7f\u7528(&T)",
        /* 79 */
        "\u5b9a\u6570\u304a\u3088\u3073\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u30fb\u30b5\u30a4\u30ba\u306e\u6700\u5927\u5024\u3092\u4f7f\u7528(&P)",
        /* 80 */
        "\u4f7f\u7528",
        /* 81 */
        "\u5024(&V)",
        /* 82 */
        "\u91cd\u307f\u306e\u30b5\u30a4\u30ba\u5909\u66f4(&W)",  
        /* 83 */ 
        "\u5782\u76f4(&L):",
        /* 84 */
        "\u6c34\u5e73(&Z):",
        /* 85 */
        "\u884c\u306e\u9ad8\u3055(&P):",
        /* 86 */
        "\u5217\u306e\u5e45(&U):",
        /* 87 */
        "\u5217\u4f4d\u7f6e(&C):",
        /* 88 */
        "\u884c\u306e\u4f4d\u7f6e(&I):",
        /* 89 */
        "\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u30fb\u30b5\u30a4\u30ba",
        /* 90 */
        "\u884c\u524a\u9664\u306e\u78ba\u8a8d",
        /* 91 */
        "\u524a\u9664\u5bfe\u8c61\u884c\u306b1\u3064\u4ee5\u4e0a\u306e\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u304c\u542b\u307e\u308c\u3066\u3044\u307e\u3059\u3002\u7d9a\u884c\u3057\u307e\u3059\u304b\u3002", 
        /* 92 */
        "\u5217\u524a\u9664\u306e\u78ba\u8a8d",
        /* 93 */
        "\u524a\u9664\u5bfe\u8c61\u5217\u306b1\u3064\u4ee5\u4e0a\u306e\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u304c\u542b\u307e\u308c\u3066\u3044\u307e\u3059\u3002\u7d9a\u884c\u3057\u307e\u3059\u304b\u3002",
        /* 94 */
        "\u9069\u7528(&A)",
        /* 95 */
        "{0} {1}",
        /* 96 */
        "\u5217\u306e\u62e1\u5927",
        /* 97 */
        "g",
        /* 98 */
        "\u884c\u306e\u62e1\u5927",
        /* 99 */
        "w",
    };


}
