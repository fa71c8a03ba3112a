package oracle.jdeveloper.uieditor.uicanvas;

import oracle.ide.Ide;
import oracle.ide.util.ArrayResourceBundle;

// Stand-in for the IDE: the IDE's Align menu labels, mnemonics and command ids.
public interface LayoutConstants {
    ArrayResourceBundle ARB = new ArrayResourceBundle() {
        protected Object[] getContents() {
            return new Object[] { "Align", "A", "Left", "L", "Center", "C", "Right", "R",
                                  "Top", "T", "Middle", "M", "Bottom", "B" };
        }
    };

    String ALIGN = ARB.getStringImpl(0);
    Integer ALIGN_MNEMONIC = ARB.getIntegerImpl(1);
    String ALIGN_LEFT = ARB.getStringImpl(2);
    Integer ALIGN_LEFT_MNEMONIC = ARB.getIntegerImpl(3);
    int ALIGN_LEFT_CMD_ID = Ide.findOrCreateCmdID("LayoutConstants.ALIGN_LEFT_CMD_ID");
    String ALIGN_CENTER = ARB.getStringImpl(4);
    Integer ALIGN_CENTER_MNEMONIC = ARB.getIntegerImpl(5);
    int ALIGN_CENTER_CMD_ID = Ide.findOrCreateCmdID("LayoutConstants.ALIGN_CENTER_CMD_ID");
    String ALIGN_RIGHT = ARB.getStringImpl(6);
    Integer ALIGN_RIGHT_MNEMONIC = ARB.getIntegerImpl(7);
    int ALIGN_RIGHT_CMD_ID = Ide.findOrCreateCmdID("LayoutConstants.ALIGN_RIGHT_CMD_ID");
    String ALIGN_TOP = ARB.getStringImpl(8);
    Integer ALIGN_TOP_MNEMONIC = ARB.getIntegerImpl(9);
    int ALIGN_TOP_CMD_ID = Ide.findOrCreateCmdID("LayoutConstants.ALIGN_TOP_CMD_ID");
    String ALIGN_MIDDLE = ARB.getStringImpl(10);
    Integer ALIGN_MIDDLE_MNEMONIC = ARB.getIntegerImpl(11);
    int ALIGN_MIDDLE_CMD_ID = Ide.findOrCreateCmdID("LayoutConstants.ALIGN_MIDDLE_CMD_ID");
    String ALIGN_BOTTOM = ARB.getStringImpl(12);
    Integer ALIGN_BOTTOM_MNEMONIC = ARB.getIntegerImpl(13);
    int ALIGN_BOTTOM_CMD_ID = Ide.findOrCreateCmdID("LayoutConstants.ALIGN_BOTTOM_CMD_ID");
}
