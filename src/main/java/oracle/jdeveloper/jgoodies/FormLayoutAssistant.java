/*
 * Adds JGoodies FormLayout support to a visual UI designer. It registers context-menu actions once
 * per class load, turns canvas gestures (drop, move, nib drags, menu commands) into
 * CellConstraints, and keeps two copies of each cell in step: one in the design-time
 * "<Bconstraints>" property state and one on the live FormLayout. When columns or rows change, it
 * also rewrites the FormLayout constructor arguments in the Java source. A private helper panel
 * copies the target container's grid, with one placeholder button per cell, so that mouse points
 * can be mapped to cell indexes. update records the latest mouse point, which handleEvent then
 * reads. Most commands resolve the nearest FormLayout container from the first selected sibling.
 */
package oracle.jdeveloper.jgoodies;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.ConstantSize;
import com.jgoodies.forms.layout.FormSpec;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.beans.PropertyEditor;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.IdeSettings;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.Explorer;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Element;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.internal.symbol.expr.ClassCreatorExpr;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.cmt.CmtProperty;
import oracle.jdeveloper.cmt.CmtPropertyState;
import oracle.jdeveloper.cmt.CmtSubcomponent;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.TransactionDescriptor;
import oracle.jdeveloper.uieditor.ModelFactory;
import oracle.jdeveloper.uieditor.UIEditor;
import oracle.jdeveloper.uieditor.UIEditorOptions;
import oracle.jdeveloper.uieditor.UIManager;
import oracle.jdeveloper.uieditor.uicanvas.AbstractAssistant;
import oracle.jdeveloper.uieditor.uicanvas.ConstraintsPropertyState;
import oracle.jdeveloper.uieditor.uicanvas.LayoutAssistant;
import oracle.jdeveloper.uieditor.uicanvas.LayoutConstants;
import oracle.jdeveloper.uieditor.uicanvas.SelectNib;
import oracle.jdeveloper.uieditor.uicanvas.SelectionEffects;
import oracle.jdeveloper.uieditor.uicanvas.UICanvas;
import oracle.jdeveloper.uieditor.uicanvas.UIModel;
import oracle.jdevimpl.uieditor.UIEditorController;
import oracle.jdevimpl.uieditor.uicanvas.LayoutModelNode;

/**
 * Layout assistant for containers whose live layout is a JGoodies FormLayout. The static menus and
 * actions are shared by every instance. helperPanel, _layoutProperties and mouseLocation belong to
 * one instance and are reused across calls.
 */
public class FormLayoutAssistant extends AbstractAssistant implements ChangeListener
{
    Container mContainer = null; 
    /**
     * Properties dialog panel for editing a column or row spec. It is created lazily by
     * changeproperty, insertAction or deleteAction and then reused, so each later dialog gets the
     * same panel again.
     */
    LayoutProperties _layoutProperties = null;
    /**
     * Content of the row/column count dialog that getInitializer shows when the container has no
     * children; getInitializer resets it after every use so the next dialog starts from its
     * defaults.
     */
    LayoutInitPanel _initPanel = new LayoutInitPanel();
    /**
     * Grid mirror used for hit-testing. It is created on first need, and each user calls
     * caluculateGridPos on it first so that its cells match the container being edited at that
     * moment.
     */
    FormLayoutHelperPanel helperPanel = null;
    /**
     * Last mouse point seen by update. It stays null until an update call arrives with a
     * MouseEvent, and handleEvent passes it on as the click location for grid lookups.
     */
    Point mouseLocation = null; 
    /**
     * Whether drawGrid paints the grid lines. It starts false and is refreshed from the UI editor
     * options by updateSettings, both at construction and on every options change.
     */
    boolean showGrid;
           
    // Symbolic names for the size of the FormSpecs
    private static final String PREFERRED_SIZE = "preferredSize";
    private static final String MINIMUM_SIZE = "minimumSize";
    private static final String CONSTANT_SIZE = "constantSize";
    private static final String BOUNDED_SIZE = "boundedSize";
    /**
     * Key under which update stores the current mouse point on each action it handles.
     */
    private static final String MOUSE_LOCATION = "Mouse Location";

    /**
     * Pixel tolerance for grid lines: addToGridBoundries merges edges that lie less than this
     * apart, and getPosition treats values within this distance as sitting on a line.
     */
    public static final int SAFE_DISTANCE_FOR_CELL = 5;
    
    /**
     * Single explorer instance shared by all assistants. getExplorer creates it on first request.
     */
    private static Explorer EXPLORER = null;
    
    // Align menu instances
    public static JMenu ALIGN_MENU = null;
    /**
     * The menus and items here are built once, by the first getContextMenuItems call, and are
     * shared by all instances; ALIGN_MENU being null is the test for "not built yet".
     */
    public static JMenuItem ALIGN_LEFT_ITEM = null;
    public static JMenuItem ALIGN_CENTER_ITEM = null;
    public static JMenuItem ALIGN_RIGHT_ITEM = null;
    public static JMenuItem ALIGN_TOP_ITEM = null;
    public static JMenuItem ALIGN_MIDDLE_ITEM = null;
    public static JMenuItem ALIGN_BOTTOM_ITEM = null;

    // Align menu actions
    protected static IdeAction ALIGN_LEFT_ACTION = null;
    protected static IdeAction ALIGN_CENTER_ACTION = null;
    protected static IdeAction ALIGN_RIGHT_ACTION = null;
    protected static IdeAction ALIGN_TOP_ACTION = null;
    protected static IdeAction ALIGN_MIDDLE_ACTION = null;
    protected static IdeAction ALIGN_BOTTOM_ACTION = null;
    /**
     * The two grow actions are registered as check items; update sets their checked state from
     * getGrowSet.
     */
    protected static IdeAction GROW_ROW_ACTION = null;
    protected static IdeAction GROW_COLUMN_ACTION = null;
    
    //   INSERT Actions
    protected static JMenu INSERT_MENU = null;
    public static JMenuItem INSERT_COLUMN_AFTER_ITEM = null;
    public static JMenuItem INSERT_COLUMN_BEFORE_ITEM = null;
    public static JMenuItem INSERT_ROW_AFTER_ITEM = null;
    public static JMenuItem INSERT_ROW_BEFORE_ITEM = null;
    protected static IdeAction INSERT_ROW_AFTER_ACTION = null;
    protected static IdeAction INSERT_ROW_BEFORE_ACTION = null;
    protected static IdeAction INSERT_COLUMN_AFTER_ACTION = null;
    protected static IdeAction INSERT_COLUMN_BEFORE_ACTION = null;
    
    // PROPERTIES Actions
    protected static JMenuItem COLUMN_PROPERTIES_ITEM = null;
    protected static JMenuItem ROW_PROPERTIES_ITEM = null;
    protected static IdeAction COLUMN_PROPERTIES_ACTION = null;
    protected static IdeAction ROW_PROPERTIES_ACTION = null;
    
    // SHOW LAYOUT GRID Actions
    protected static JMenuItem SHOW_LAYOUT_GRID_ITEM = null;
    protected static JMenuItem HIDE_LAYOUT_GRID_ITEM = null;
    protected static IdeAction SHOW_LAYOUT_GRID_ACTION = null;
    protected static IdeAction HIDE_LAYOUT_GRID_ACTION = null;
    
    //  INSERT SPACE actions
    protected static JMenu INSERT_SPACE_MENU = null;
    protected static JMenuItem INSERT_COLUMN_SPACE_ITEM = null;
    protected static JMenuItem INSERT_ROW_SPACE_ITEM = null;
    protected static IdeAction INSERT_COLUMN_SPACE_ACTION = null;
    protected static IdeAction INSERT_ROW_SPACE_ACTION = null;
    protected static JMenuItem INSERT_COLUMN_SPACE_BEFORE_ITEM = null;
    protected static JMenuItem INSERT_ROW_SPACE_BEFORE_ITEM = null;
    protected static IdeAction INSERT_COLUMN_SPACE_BEFORE_ACTION = null;
    protected static IdeAction INSERT_ROW_SPACE_BEFORE_ACTION = null;
    
    // DELETE Actions
    protected static JMenu DELETE_MENU = null;
    protected static JMenuItem DELETE_COLUMN_ITEM = null;
    protected static JMenuItem DELETE_ROW_ITEM = null;
    protected static IdeAction DELETE_COLUMN_ACTION = null;
    protected static IdeAction DELETE_ROW_ACTION = null;
    
    // Register the submenus and actions of this assistant
    static
    {
        // Runs once when the class loads. Each registerSubMenu call returns an id that the
        // following registerAction calls use as their parent. The empty catch at the end means an
        // exception stops registration at that point, leaving the later action fields null, and
        // the addController calls below also do not run.
        ModelFactory factory = UIManager.getFactory(UIModel.class);
        try
        {
            int parentID = factory.registerSubMenu(0, LayoutConstants.ALIGN, 
                    LayoutConstants.ALIGN_MNEMONIC, 
                    JDeveloperMenuConstants.WEIGHT_JAVA_UI_DESIGN_ALIGN, 
                    JDeveloperMenuConstants.SECTION_DESIGN_NO_LAYOUT);
            // Weight orders items inside the submenu. The post-increments give left, center and
            // right the weights 0, 1 and 2; right, being last, uses the value without
            // incrementing.
            float weight = 0.0f;
            
            // Horizontal alignment
            ALIGN_LEFT_ACTION = factory.registerAction(
                    LayoutConstants.ALIGN_LEFT_CMD_ID, LayoutConstants.ALIGN_LEFT, 
                    LayoutConstants.ALIGN_LEFT_MNEMONIC, LayoutConstants.ARB, 139, 
                    parentID, weight++, 1.0f);
            // The tooltip is formatted from the submenu title and the item name through
            // FormLayoutArb's tooltip pattern.
            ALIGN_LEFT_ACTION.putValue("ShortDescription", 
                    FormLayoutArb.format(FormLayoutArb.TOOLTIP, new String[]{LayoutConstants.ALIGN, 
                    LayoutConstants.ALIGN_LEFT}));
            ALIGN_CENTER_ACTION = factory.registerAction(
                    LayoutConstants.ALIGN_CENTER_CMD_ID, LayoutConstants.ALIGN_CENTER, 
                    LayoutConstants.ALIGN_CENTER_MNEMONIC, LayoutConstants.ARB, 142, 
                    parentID, weight++, 1.0f);
            ALIGN_CENTER_ACTION.putValue("ShortDescription", 
                    FormLayoutArb.format(FormLayoutArb.TOOLTIP, new String[]{LayoutConstants.ALIGN, 
                    LayoutConstants.ALIGN_CENTER}));
            ALIGN_RIGHT_ACTION = factory.registerAction(
                    LayoutConstants.ALIGN_RIGHT_CMD_ID, LayoutConstants.ALIGN_RIGHT, 
                    LayoutConstants.ALIGN_RIGHT_MNEMONIC, LayoutConstants.ARB, 145, 
                    parentID, weight, 1.0f);
            ALIGN_RIGHT_ACTION.putValue("ShortDescription", 
                    FormLayoutArb.format(FormLayoutArb.TOOLTIP, new String[]{LayoutConstants.ALIGN, 
                    LayoutConstants.ALIGN_RIGHT}));
            
            // Vertical alignment
            weight = 0.0f;
            // Vertical items restart at weight 0 and pass SECTION_BOTTOM instead of 1.0f, so they
            // form a separate group from the horizontal ones within the same submenu.
            ALIGN_TOP_ACTION = factory.registerAction(
                    LayoutConstants.ALIGN_TOP_CMD_ID, LayoutConstants.ALIGN_TOP, 
                    LayoutConstants.ALIGN_TOP_MNEMONIC, LayoutConstants.ARB, 148, 
                    parentID, weight++, JDeveloperMenuConstants.SECTION_BOTTOM);
            ALIGN_TOP_ACTION.putValue("ShortDescription", 
                    FormLayoutArb.format(FormLayoutArb.TOOLTIP, new String[]{LayoutConstants.ALIGN, 
                    LayoutConstants.ALIGN_TOP}));
            ALIGN_MIDDLE_ACTION = factory.registerAction(
                    LayoutConstants.ALIGN_MIDDLE_CMD_ID, LayoutConstants.ALIGN_MIDDLE, 
                    LayoutConstants.ALIGN_MIDDLE_MNEMONIC, LayoutConstants.ARB, 151, 
                    parentID, weight++, JDeveloperMenuConstants.SECTION_BOTTOM);
            ALIGN_MIDDLE_ACTION.putValue("ShortDescription", 
                    FormLayoutArb.format(FormLayoutArb.TOOLTIP, new String[]{LayoutConstants.ALIGN, 
                    LayoutConstants.ALIGN_MIDDLE}));
            ALIGN_BOTTOM_ACTION = factory.registerAction(
                    LayoutConstants.ALIGN_BOTTOM_CMD_ID, LayoutConstants.ALIGN_BOTTOM, 
                    LayoutConstants.ALIGN_BOTTOM_MNEMONIC, LayoutConstants.ARB, 154, 
                    parentID, weight, JDeveloperMenuConstants.SECTION_BOTTOM);
            ALIGN_BOTTOM_ACTION.putValue("ShortDescription", 
                    FormLayoutArb.format(FormLayoutArb.TOOLTIP, new String[]{LayoutConstants.ALIGN, 
                    LayoutConstants.ALIGN_BOTTOM}));
            
            // Grow toggles
            weight = 0.0f;
            GROW_ROW_ACTION = factory.registerAction(
                    FormLayoutConstants.GROW_ROW_CMD_ID, FormLayoutConstants.GROW_ROW, 
                    FormLayoutConstants.GROW_ROW_MNEMONIC, LayoutConstants.ARB, 
                    FormLayoutConstants.GROW_ROW_ICON, 
                    parentID, weight, JDeveloperMenuConstants.SECTION_BOTTOM);
            GROW_ROW_ACTION.putValue("ShortDescription", FormLayoutConstants.GROW_ROW);
            // Marks the action as a toggle, so it carries a checked state rather than acting as a
            // plain command.
            GROW_ROW_ACTION.putValue("Check", true);
            GROW_COLUMN_ACTION = factory.registerAction(
                    FormLayoutConstants.GROW_COLUMN_CMD_ID, 
                    FormLayoutConstants.GROW_COLUMN, 
                    FormLayoutConstants.GROW_COLUMN_MNEMONIC, LayoutConstants.ARB, 
                    FormLayoutConstants.GROW_COLUMN_ICON, 
                    parentID, weight, JDeveloperMenuConstants.SECTION_BOTTOM);
            GROW_COLUMN_ACTION.putValue("ShortDescription", 
                    FormLayoutConstants.GROW_COLUMN);
            GROW_COLUMN_ACTION.putValue("Check", true);
            
            // Insert rows and columns
            parentID = factory.registerSubMenu(0, FormLayoutConstants.INSERT, 
                    FormLayoutConstants.INSERT_MNEMONIC, 
                    JDeveloperMenuConstants.WEIGHT_JAVA_UI_DESIGN_ALIGN, 
                    JDeveloperMenuConstants.SECTION_DESIGN_NO_LAYOUT);
            // Rows and columns in the Insert submenu each restart at weight 0, so "after" gets 0
            // and "before" gets 1 within each pair.
            weight = 0.0f;
            INSERT_ROW_AFTER_ACTION = factory.registerAction(
                    FormLayoutConstants.INSERT_ROW_AFTER_CMD_ID, 
                    FormLayoutConstants.INSERT_ROW_AFTER, 
                    FormLayoutConstants.INSERT_ROW_AFTER_MNEMONIC, LayoutConstants.ARB, 
                    0, parentID, weight++, JDeveloperMenuConstants.SECTION_BOTTOM);
            INSERT_ROW_BEFORE_ACTION = factory.registerAction(
                    FormLayoutConstants.INSERT_ROW_BEFORE_CMD_ID, 
                    FormLayoutConstants.INSERT_ROW_BEFORE, 
                    FormLayoutConstants.INSERT_ROW_BEFORE_MNEMONIC, LayoutConstants.ARB, 
                    0, parentID, weight++, JDeveloperMenuConstants.SECTION_BOTTOM);
            // Same weights as the row pair; the two pairs are ordered only by registration and by
            // the sections later set in getContextMenuItems.
            weight = 0.0f;
            INSERT_COLUMN_AFTER_ACTION = factory.registerAction(
                    FormLayoutConstants.INSERT_COLUMN_AFTER_CMD_ID, 
                    FormLayoutConstants.INSERT_COLUMN_AFTER, 
                    FormLayoutConstants.INSERT_COLUMN_AFTER_MNEMONIC, 
                    LayoutConstants.ARB, 0, parentID, weight++, 
                    JDeveloperMenuConstants.SECTION_BOTTOM);
            INSERT_COLUMN_BEFORE_ACTION = factory.registerAction(
                    FormLayoutConstants.INSERT_COLUMN_BEFORE_CMD_ID, 
                    FormLayoutConstants.INSERT_COLUMN_BEFORE, 
                    FormLayoutConstants.INSERT_COLUMN_BEFORE_MNEMONIC, 
                    LayoutConstants.ARB, 0, parentID, weight++, 
                    JDeveloperMenuConstants.SECTION_BOTTOM);
            
            // Column properties
            parentID = factory.registerSubMenu(0, 
                    FormLayoutConstants.COLUMN_PROPERTIES, 
                    FormLayoutConstants.COLUMN_PROPERTIES_MNEMONIC, 
                    JDeveloperMenuConstants.WEIGHT_JAVA_UI_DESIGN_ALIGN, 
                    JDeveloperMenuConstants.SECTION_DESIGN_NO_LAYOUT);
            weight = 0.0f;
            COLUMN_PROPERTIES_ACTION = factory.registerAction(
                    FormLayoutConstants.COLUMN_PROPERTIES_CMD_ID, 
                    FormLayoutConstants.COLUMN_PROPERTIES, 
                    FormLayoutConstants.COLUMN_PROPERTIES_MNEMONIC, 
                    LayoutConstants.ARB, FormLayoutConstants.COLUMN_PROPERTIES_ICON, 
                    parentID, weight++, 
                    JDeveloperMenuConstants.SECTION_BOTTOM);
            
            // Row properties
            parentID = factory.registerSubMenu(0, 
                    FormLayoutConstants.ROW_PROPERTIES, 
                    FormLayoutConstants.ROW_PROPERTIES_MNEMONIC, 
                    JDeveloperMenuConstants.WEIGHT_JAVA_UI_DESIGN_ALIGN, 
                    JDeveloperMenuConstants.SECTION_DESIGN_NO_LAYOUT);
            weight = 0.0f;
            ROW_PROPERTIES_ACTION = factory.registerAction(
                    FormLayoutConstants.ROW_PROPERTIES_CMD_ID, 
                    FormLayoutConstants.ROW_PROPERTIES, 
                    FormLayoutConstants.ROW_PROPERTIES_MNEMONIC, 
                    LayoutConstants.ARB, FormLayoutConstants.ROW_PROPERTIES_ICON, 
                    parentID, weight++, 
                    JDeveloperMenuConstants.SECTION_BOTTOM);
            
            // Insert spaces
            parentID = factory.registerSubMenu(0, 
                    FormLayoutConstants.INSERT_SPACE, 
                    FormLayoutConstants.INSERT_SPACE_MNEMONIC, 
                    JDeveloperMenuConstants.WEIGHT_JAVA_UI_DESIGN_ALIGN, 
                    JDeveloperMenuConstants.SECTION_DESIGN_NO_LAYOUT);
            weight = 0.0f;
            INSERT_ROW_SPACE_BEFORE_ACTION = factory.registerAction(
                    FormLayoutConstants.INSERT_ROW_SPACE_BEFORE_CMD_ID, 
                    FormLayoutConstants.INSERT_ROW_SPACE_BEFORE, 
                    FormLayoutConstants.INSERT_ROW_SPACE_BEFORE_MNEMONIC, 
                    LayoutConstants.ARB, 0, parentID, weight++, 
                    JDeveloperMenuConstants.SECTION_BOTTOM);
            INSERT_ROW_SPACE_ACTION = factory.registerAction(
                    FormLayoutConstants.INSERT_ROW_SPACE_CMD_ID, 
                    FormLayoutConstants.INSERT_ROW_SPACE, 
                    FormLayoutConstants.INSERT_ROW_SPACE_MNEMONIC, 
                    LayoutConstants.ARB, 0, parentID, weight++, 
                    JDeveloperMenuConstants.SECTION_BOTTOM);
            INSERT_COLUMN_SPACE_BEFORE_ACTION = factory.registerAction(
                    FormLayoutConstants.INSERT_COLUMN_SPACE_BEFORE_CMD_ID, 
                    FormLayoutConstants.INSERT_COLUMN_SPACE_BEFORE, 
                    FormLayoutConstants.INSERT_COLUMN_SPACE_BEFORE_MNEMONIC, 
                    LayoutConstants.ARB, 0, parentID, weight++, 
                    JDeveloperMenuConstants.SECTION_BOTTOM);
            INSERT_COLUMN_SPACE_ACTION = factory.registerAction(
                    FormLayoutConstants.INSERT_COLUMN_SPACE_CMD_ID, 
                    FormLayoutConstants.INSERT_COLUMN_SPACE, 
                    FormLayoutConstants.INSERT_COLUMN_SPACE_MNEMONIC, 
                    LayoutConstants.ARB, 0, parentID, weight++, 
                    JDeveloperMenuConstants.SECTION_BOTTOM);
            
            // Show grid
            parentID = factory.registerSubMenu(0, 
                    FormLayoutConstants.SHOW_LAYOUT_GRID, 
                    FormLayoutConstants.SHOW_LAYOUT_GRID_MNEMONIC, 
                    JDeveloperMenuConstants.WEIGHT_JAVA_UI_DESIGN_ALIGN, 
                    JDeveloperMenuConstants.SECTION_DESIGN_NO_LAYOUT);
            weight = 0.0f;
            SHOW_LAYOUT_GRID_ACTION = factory.registerAction(
                    FormLayoutConstants.SHOW_LAYOUT_GRID_CMD_ID, 
                    FormLayoutConstants.SHOW_LAYOUT_GRID, 
                    FormLayoutConstants.SHOW_LAYOUT_GRID_MNEMONIC, 
                    LayoutConstants.ARB, FormLayoutConstants.SHOW_LAYOUT_GRID_ICON, 
                    parentID, weight, 
                    JDeveloperMenuConstants.SECTION_BOTTOM);
            SHOW_LAYOUT_GRID_ACTION.putValue("ShortDescription", "Show Grid");
            
            // Hide grid
            parentID = factory.registerSubMenu(0, 
                    FormLayoutConstants.HIDE_LAYOUT_GRID, 
                    FormLayoutConstants.HIDE_LAYOUT_GRID_MNEMONIC, 
                    JDeveloperMenuConstants.WEIGHT_JAVA_UI_DESIGN_ALIGN, 
                    JDeveloperMenuConstants.SECTION_DESIGN_NO_LAYOUT);
            weight = 0.0f;
            HIDE_LAYOUT_GRID_ACTION = factory.registerAction(
                    FormLayoutConstants.HIDE_LAYOUT_GRID_CMD_ID, 
                    FormLayoutConstants.HIDE_LAYOUT_GRID, 
                    FormLayoutConstants.HIDE_LAYOUT_GRID_MNEMONIC, 
                    LayoutConstants.ARB, FormLayoutConstants.HIDE_LAYOUT_GRID_ICON, 
                    parentID, weight, 
                    JDeveloperMenuConstants.SECTION_BOTTOM);
            HIDE_LAYOUT_GRID_ACTION.putValue("ShortDescription", "Hide Grid");
            
            // Delete column
            parentID = factory.registerSubMenu(0, 
                    FormLayoutConstants.DELETE_COLUMN, 
                    FormLayoutConstants.DELETE_COLUMN_MNEMONIC, 
                    JDeveloperMenuConstants.WEIGHT_JAVA_UI_DESIGN_ALIGN, 
                    JDeveloperMenuConstants.SECTION_DESIGN_NO_LAYOUT);
            weight = 0.0f;
            DELETE_COLUMN_ACTION = factory.registerAction(
                    FormLayoutConstants.DELETE_COLUMN_CMD_ID, 
                    FormLayoutConstants.DELETE_COLUMN, 
                    FormLayoutConstants.DELETE_COLUMN_MNEMONIC, 
                    LayoutConstants.ARB, FormLayoutConstants.DELETE_COLUMN_ICON, 
                    parentID, weight, 
                    JDeveloperMenuConstants.SECTION_BOTTOM);
            DELETE_COLUMN_ACTION.putValue("ShortDescription", "Delete Column");
            
            // Delete row
            parentID = factory.registerSubMenu(0, 
                    FormLayoutConstants.DELETE_ROW, 
                    FormLayoutConstants.DELETE_ROW_MNEMONIC, 
                    JDeveloperMenuConstants.WEIGHT_JAVA_UI_DESIGN_ALIGN, 
                    JDeveloperMenuConstants.SECTION_DESIGN_NO_LAYOUT);
            weight = 0.0f;
            DELETE_ROW_ACTION = factory.registerAction(
                    FormLayoutConstants.DELETE_ROW_CMD_ID, 
                    FormLayoutConstants.DELETE_ROW, 
                    FormLayoutConstants.DELETE_ROW_MNEMONIC, 
                    LayoutConstants.ARB, FormLayoutConstants.DELETE_ROW_ICON, 
                    parentID, weight, 
                    JDeveloperMenuConstants.SECTION_BOTTOM);
            DELETE_ROW_ACTION.putValue("ShortDescription", "Delete Row");
            
            // Controllers are attached only after every action exists, so each command is routed
            // to the single FormLayoutController instance.
            ALIGN_LEFT_ACTION.addController(FormLayoutController.getInstance());
            ALIGN_CENTER_ACTION.addController(FormLayoutController.getInstance());
            ALIGN_RIGHT_ACTION.addController(FormLayoutController.getInstance());
            ALIGN_TOP_ACTION.addController(FormLayoutController.getInstance());
            ALIGN_MIDDLE_ACTION.addController(FormLayoutController.getInstance());
            ALIGN_BOTTOM_ACTION.addController(FormLayoutController.getInstance());
            INSERT_ROW_AFTER_ACTION.addController(FormLayoutController.getInstance());
            INSERT_ROW_BEFORE_ACTION.addController(FormLayoutController.getInstance());
            INSERT_COLUMN_AFTER_ACTION.addController(FormLayoutController.getInstance());
            INSERT_COLUMN_BEFORE_ACTION.addController(FormLayoutController.getInstance());
            COLUMN_PROPERTIES_ACTION.addController(FormLayoutController.getInstance());
            ROW_PROPERTIES_ACTION.addController(FormLayoutController.getInstance());
            SHOW_LAYOUT_GRID_ACTION.addController(FormLayoutController.getInstance());
            HIDE_LAYOUT_GRID_ACTION.addController(FormLayoutController.getInstance());
            INSERT_COLUMN_SPACE_BEFORE_ACTION.addController(
                    FormLayoutController.getInstance());
            INSERT_COLUMN_SPACE_ACTION.addController(FormLayoutController.getInstance());
            INSERT_ROW_SPACE_BEFORE_ACTION.addController(
                    FormLayoutController.getInstance());
            INSERT_ROW_SPACE_ACTION.addController(FormLayoutController.getInstance());
            DELETE_COLUMN_ACTION.addController(FormLayoutController.getInstance());
            DELETE_ROW_ACTION.addController(FormLayoutController.getInstance());
            GROW_ROW_ACTION.addController(FormLayoutController.getInstance());
            GROW_COLUMN_ACTION.addController(FormLayoutController.getInstance());
        }
        catch(Exception e)
        {
        }
    }
    
    /**
     * Listens to the UI editor options so that stateChanged can refresh showGrid. If the options
     * object is missing, no listener is added, but updateSettings still runs.
     */
    public FormLayoutAssistant() 
    {
        IdeSettings settings =  Ide.getSettings();
        UIEditorOptions options = 
                (UIEditorOptions) settings.getData("UIEditorOptions");
        if(options != null)
            options.addChangeListener(this);
        // Reads the initial grid setting. On failure, the catch in updateSettings leaves showGrid
        // false.
        updateSettings();
    } 
    
    /**
     * Re-reads the grid-visibility option. Any exception, including a missing options object, is
     * swallowed, and showGrid then keeps its previous value.
     */
    protected void updateSettings() 
    {
        try
        {
            IdeSettings settings =  Ide.getSettings();
            UIEditorOptions options = (UIEditorOptions)
                settings.getData("UIEditorOptions");
            showGrid = options.isGridVisible();
        }
        catch(Exception ex)
        {
          /*
           * Cannot get showGrid information 
           */
        }
    }

    public final String getToolbarPrefix() 
    {
        return "FormLayoutAssistant.Toolbar";
    }
    
    /**
     * Converts the current pixel placement of a container's children into FormLayout cells when
     * the container's layout becomes a FormLayout. It computes grid lines on each axis from the
     * children's edges, gives each child a CellConstraints with insets covering the gap to its
     * lines, and then lays the container out once. It does nothing when parent is null or the live
     * layout is not a FormLayout.
     */
    public final void prepareChangeLayout(CmtModelNode parent) 
    {
        if (parent == null)
            return;
        
        // A node without a container yields a null layout and so leaves through the FormLayout
        // check below.
        Container container = parent.getSubcomponent().getAsContainer();
        LayoutManager layoutManager =
                container != null ? container.getLayout() : null;
        if (!(layoutManager instanceof com.jgoodies.forms.layout.FormLayout))
            return;
        com.jgoodies.forms.layout.FormLayout layout = 
                (com.jgoodies.forms.layout.FormLayout)layoutManager;
        Insets insets = container.getInsets();
        Dimension parentSize = container.getSize();
        // Only children whose live instance is an AWT Component take part; other nodes get no cell
        // here.
        List children = formLayoutDataArray(parent);
        
        //  Calculate the column constraints
        FormLayoutData.xCalc = true;
        // FormLayoutData.xCalc is static, so it selects the axis for every FormLayoutData at once.
        // It must be set right before each determineConstraints pass: true for columns, false for
        // rows.
        determineConstraints(children, insets.left, 
                parentSize.width - insets.right, true);
        
        //  Calculate rows constraints
        FormLayoutData.xCalc = false;
        // The second pass fills in the row coordinates and the top/bottom insets on the same
        // FormLayoutData objects the column pass filled in.
        determineConstraints(children, insets.top, 
                parentSize.height - insets.bottom, true);
        
        // Loop getting a Cell constraint for each component or container
        Iterator c = children.iterator();
        if (c != null) 
        {
            while (c.hasNext()) 
            {
                // position holds zero-based grid indexes (x, y) and spans (width, height) filled
                // in by the two passes.
                FormLayoutData data = (FormLayoutData)c.next();
                if (data == null || data.node == null) 
                    continue;
                
                CellConstraints cc = null;
                // The +1 converts the zero-based grid indexes to FormLayout's one-based columns
                // and rows. Children with no extra gap get the short constructor without insets.
                if(FormLayoutConstraintEditor.EMPTY_INSETS.equals(data.insets))
                {
                    cc = new CellConstraints(data.position.x + 1,
                         data.position.y + 1, data.position.width, 
                         data.position.height, CellConstraints.DEFAULT, 
                         CellConstraints.DEFAULT);
                }
                else
                {
                    // The clone keeps the constraints from sharing one Insets object with the
                    // FormLayoutData.
                    cc = new CellConstraints(data.position.x + 1,
                         data.position.y + 1, data.position.width, 
                         data.position.height, CellConstraints.DEFAULT, 
                         CellConstraints.DEFAULT, (Insets)data.insets.clone());
                }
                CmtSubcomponent sub = data.node.getSubcomponent();
                Component comp = (Component)sub.getLiveInstance();
                // The state keeps the design-time value from which source is generated; the live
                // layout below gets its own clone, so a later change to one object does not
                // silently alter the other.
                ConstraintsPropertyState state =
                        (ConstraintsPropertyState)sub.getPropertyState(
                        "<Bconstraints>");

                // The state needs to know the format the constraints are 
                // stored in so that later on it can generate the 
                // initialization string
                state.setValue(cc, true);

                // Applies the cell to the live component so the canvas reflects the new grid right
                // away.
                layout.setConstraints(comp, (CellConstraints)cc.clone());
                removeBoundsSetting(data.node);
            }
        }
        
        // A single layout pass after all children have constraints, rather than one pass per
        // child.
        layout.layoutContainer(container);
    }
    
    /**
     * Return a list containing FormLayoutData objects for all children
     * @param parent
     * @return
     */
    static private List formLayoutDataArray(CmtModelNode parent) 
    {
        // Builds one FormLayoutData per child node whose subcomponent has a live Component
        // instance, keeping the children's order. Nodes without a subcomponent or with a
        // non-Component instance are skipped, so the list may be shorter than the child count.
        ArrayList children = new ArrayList(parent.getChildCount());

        for(Iterator i = parent.getChildren(); i.hasNext(); ) 
        {
            CmtModelNode node = (CmtModelNode)i.next();
            CmtSubcomponent sub = node.getSubcomponent();
            Object obj = sub != null ? sub.getLiveInstance() : null;
            if (obj instanceof Component) 
            {
                children.add(new FormLayoutData(node));
            }
        }

        return children;
    }
    
    /**
     * Add the gridValue to the list
     * @param slist
     * @param value
     * @return
     */
    private static int addToGridBoundries(List slist, int value)
    {
        // Keeps the list of grid lines in ascending order and merges lines that nearly coincide. A
        // value less than SAFE_DISTANCE_FOR_CELL from an existing entry is not added, and that
        // entry is returned. Otherwise the value is inserted before the first entry at least
        // SAFE_DISTANCE_FOR_CELL above it, or appended. With [10, 50], adding 52 returns 50 and
        // leaves the list alone; adding 30 gives [10, 30, 50] and returns 30.
        for(int i = 0; i < slist.size(); i++)
        {
            int slistValue = ((Integer)slist.get(i)).intValue();
            if(slistValue >= value + SAFE_DISTANCE_FOR_CELL)
            {
               slist.add(i, new Integer(value));
               return value;
            }
            else if (Math.abs(slistValue - value) < SAFE_DISTANCE_FOR_CELL)
            {
                return slistValue;
            }
        }
        slist.add(new Integer(value));
        return value;
    }
    
    /** 
     * Loops over all the children determining their grid boundaries and,
     * if requested, their cell coordinates.
     * @param children
     * @param beginInset
     * @param endPoint
     * @param createConstraints
     * @return
     */
    private List determineConstraints(List children, int beginInset, 
            int endPoint, boolean createConstraints)
    {
        // The first pass records each child's trailing edge and the smallest leading edge as
        // sorted, merged grid lines. When createConstraints is true, a second pass maps each
        // child's leading and trailing edges onto line indexes and records its cell, its span and
        // the insets it needs. The sorted line list is returned in both cases; getInitializer uses
        // it with createConstraints false to derive pixel sizes.
        List endingBoundries = new ArrayList();
        
        // Loop getting a Cell constraint for each component or container
        int min = Short.MAX_VALUE;
            
        // min starts at Short.MAX_VALUE. With no children it is never lowered, so that value
        // itself becomes the only grid line.
        Iterator iter = children.iterator();
        
        if(iter != null)
        {
            while(iter.hasNext())
            {
                FormLayoutData data = (FormLayoutData)iter.next();
                // Size and location are read on the axis chosen by the static FormLayoutData.xCalc
                // flag.
                int size = data.getComponentSize(FormLayoutData.xCalc);
                int loc = data.getComponentLocation(FormLayoutData.xCalc);
                
                // add to the ending list 
                addToGridBoundries(endingBoundries, loc + size);
                
                if(loc < min)
                    min = loc;
            }
        }
        
        // add beginning offset
        addToGridBoundries(endingBoundries, min);
        
        // When only the lines are wanted, the children are left untouched.
        if(!createConstraints)
            return endingBoundries;
        
        min =  min - beginInset;
        
        iter = children.iterator();
        if(iter != null)
        {
            while(iter.hasNext())
            {
                FormLayoutData data = (FormLayoutData)iter.next();
                int size = data.getComponentSize(FormLayoutData.xCalc);
                int loc = data.getComponentLocation(FormLayoutData.xCalc);
                // Example with child A at 10, width 40, and child B at 60, width 50. The lines are
                // [10, 50, 110]. A gets position 0 and end 1, B gets position 1 and end 2, so both
                // span one cell.
                int position = getPosition(endingBoundries, loc);
                int endPosition = getPosition(endingBoundries, loc + size);
                data.setGridPosition(position, endPosition - position);
          
                int inset = (loc - ((Integer)endingBoundries.get(position)).
                        intValue());
                // Gaps of 5 pixels or less are dropped, matching the SAFE_DISTANCE_FOR_CELL merge
                // tolerance.
                if(inset > 5)
                    data.addInsets(inset, 0);
                // Children in the first cell also carry the container-to-first-line gap, so
                // removing the absolute offset does not shift them.
                if(position == 0)
                    data.addInsets(min, 0);

                // Determine the trailing inset of a component
                int trailingInset  = ((Integer)endingBoundries.get(endPosition)).
                        intValue() 
                    - size 
                    - loc;
                // Trailing inset is the distance from the child's end to the line its end snapped
                // to. For B in the example it is 110 - 50 - 60 = 0, so nothing is added.
                if (trailingInset > 5) 
                {
                    data.addInsets(0, trailingInset);
                }
            }
        }
        
        return endingBoundries;
    }
    /**
     * Calculate the grid position based on the value
     * @param slist
     * @param value
     * @return
     */
    private static int getPosition(List slist, int value)
    {
        // Maps a pixel value to a line index. If the value is within 5 pixels of line i, the
        // result is i. If it lies more than 5 below line i, the result is i - 1, the line before.
        // With lines [10, 50, 110], 60 gives 1, 52 gives 1 and 0 gives -1. A value 5 or more
        // beyond the last line falls out of the loop and also gives -1.
        for(int i = 0; i < slist.size(); i++)
        {
            int slistValue = ((Integer)slist.get(i)).intValue();
            if(slistValue - SAFE_DISTANCE_FOR_CELL > value)
            {
                return i - 1;    
            }
            else if(slistValue + SAFE_DISTANCE_FOR_CELL > value)
            {
                return i;           
            }
        }
        // Reached only when the value is at least SAFE_DISTANCE_FOR_CELL past every line.
        return -1;
    }
    
    // Used when a component is dropped onto a container 
    public void prepareAddComponent(
            CmtModelNode node, CmtModelNode toNode, Point location, 
            Point offset, Dimension size) 
    {
        // Places a dropped component into the cell under the drop point. Nothing happens when
        // toNode is null or its layout is not a FormLayout. The cell comes from the helper panel's
        // copy of the grid, not from the live layout's origins.
        com.jgoodies.forms.layout.FormLayout layout = null;
        Container cont = null;
        
        if (toNode != null) 
        {
            // toNode's subcomponent is expected to be a container whenever toNode is non-null.
            cont = toNode.getSubcomponent().getAsContainer();
            LayoutManager liveLayout = cont.getLayout();
            if(liveLayout instanceof com.jgoodies.forms.layout.FormLayout) 
            {
                layout = (com.jgoodies.forms.layout.FormLayout) liveLayout;
                // The helper panel is shared by drop, move, resize and selection, and is created
                // on first use.
                if( helperPanel == null)
                   helperPanel = new FormLayoutHelperPanel();
                
                // Rebuilds the helper's grid from the target container's current specs and
                // children before any lookup.
                helperPanel.caluculateGridPos(cont);
                
                // The helper is placed at 0,0 with the container's size, so its grid origins are
                // measured from the container's top-left corner.
                Rectangle r = cont.getBounds();
                r.x = 0;
                r.y = 0;
                helperPanel.setBounds(r);
                
                // Because a non-null layout is passed, the lookup always returns a cell: points
                // outside the grid are clamped to the first or last column and row.
                CellConstraints cc = helperPanel.getCellConstraintAt(
                        location, layout);
               
                // The dropped node's own constraints state receives the new cell.
                CmtSubcomponent sub = node.getSubcomponent();
                ConstraintsPropertyState state =
                        (ConstraintsPropertyState)sub.getPropertyState(
                        "<Bconstraints>");
                // The state takes the short cell form so the generated source can use that form.
                state.setValue(cc.xy(cc.gridX, cc.gridY), true);

                // Add the component to the layout
                layout.setConstraints((Component)sub.getLiveInstance(), 
                        (CellConstraints)cc.clone());
                layout.layoutContainer(cont);
            }
            else 
            {
                return;
            }
        }
    }
    
    /**
     * Returns the columnSpecs of the contaniner
     * @param layout
     * @return ColumnSpec[]
     */
    private ColumnSpec[] getColumnSpecs(com.jgoodies.forms.layout.FormLayout layout)
    {
        // FormLayout numbers columns from 1, so array slot i holds column i + 1. Callers that edit
        // column n write slot n - 1.
        int count = layout.getColumnCount();
        ColumnSpec[] specArray = new ColumnSpec[count];
        
        for(int i = 0; i < count; i++)
            specArray[i] = layout.getColumnSpec(i+1);
        return specArray;
    }
    
    /**
     * Returns the rowspecs of the container
     * @param layout
     * @return RowSpec[]
     */
    private RowSpec[] getRowSpecs(com.jgoodies.forms.layout.FormLayout layout)
    {
        // Same one-based to zero-based mapping as getColumnSpecs, for rows.
        int count = layout.getRowCount();
        RowSpec[] specArray = new RowSpec[count];
        
        for(int i = 0; i < count; i++)
            specArray[i] = layout.getRowSpec(i+1);
        return specArray;
    }
    
    /**
     * Get the layout field information for this node
     * @param parent
     * @return SourceFieldVariable
     */
    public SourceFieldVariable getLayoutVarField(CmtModelNode parent)
    {
        // Finds the field the layout object is assigned to, by looking up the layout variable's
        // name among the fields declared by the outer component's type. It returns null when the
        // node has no layout subcomponent or that layout has no variable. Callers treat null as
        // "the layout is built inside the parent's initializer" and edit that instead.
        CmtSubcomponent layOut = parent.getLayout();
        if(layOut == null) return null;
        
        SourceVariable layoutVariable = parent.getLayout().getVariable();
        if(layoutVariable == null) return null;
        
        CmtSubcomponent sub = parent.getSubcomponent();
        String layoutName = layoutVariable.getName();
        // The cast assumes that a declared member with this name, when present, is a field
        // variable.
        return 
        (SourceFieldVariable) sub.getOuterComponent().getType().getDeclaredField(layoutName);
    }
    
    /**
     *  Removes the argument from the layout initializer.
     *  e.g new FormLayout("3dlu, 3dlu, 80px, 3dlu, d, 
     *   3dlu;10dlu, cnf:3dlu:grow, 3dlu, 5cm:grow")
     *   transformed to  new FormLayout()
     *  which is a no Argument Initialiser
     */
    private void removeArgument(SourceFieldVariable field)
    {
        // Strips the arguments from a field initializer of the form new FormLayout(...), so that
        // addArgument can append fresh ones. Other initializer forms, and fields without an
        // initializer, are left as they are.
        if(field ==  null) return;
        
        SourceExpression init = field.getInitializer();        
        // 55 is the symbol kind of a new-class expression
        if(init != null && init.getSymbolKind() == 55)
        {
            SourceNewClassExpression expr = 
             (SourceNewClassExpression)init;  
        
            // The first operand of the new-class expression is taken as its argument list, and
            // clearing that list's operands removes every argument at once.
            List list = expr.getOperands();
            SourceListExpression elist = (SourceListExpression)list.get(0);
            list = elist.getOperands();
            list.clear();
        }
    }
    
    /**
     *  Adds the argument from the layout initializer
     *  e.g new FormLayout()
     * transformed to new FormLayout("3dlu, 3dlu, 80px, 3dlu, d, 3dlu; 10dlu, 
     * cnf:3dlu:grow, 3dlu, 5cm:grow")
     * 
     * The field argument was just cleaned up using removeArgument()
     *
     */
    private void addArgument(SourceFieldVariable field, 
            ColumnSpec[] colSpec, RowSpec[] rowSpec)
    {
        // Appends the column and row spec strings as two new argument expressions. It must follow
        // removeArgument on the same field; otherwise the new arguments are added after the
        // existing ones.
        if(field == null) return;
       
        String[] args = new String[2];
        // args[0] receives the quoted column string and args[1] the quoted row string.
        generateArgs(colSpec, rowSpec, args);
        SourceExpression init = field.getInitializer();  
        
        if(init.getSymbolKind() == 55)
        {
            SourceNewClassExpression exp = (SourceNewClassExpression)init;
            
            List list = exp.getOperands();
            SourceListExpression eList = (SourceListExpression)list.get(0);
            SourceFile jotfile = exp.getOwningSourceFile();
            SourceFactory factory = jotfile.getFactory();
            
            // Each argument is parsed by the source file's own factory, so it becomes a proper
            // string-literal expression in that file.
            SourceExpression arg = factory.createExpression(args[0]);
            list = eList.getOperands();
            list.add(arg);
            arg = factory.createExpression(args[1]);
            list.add(arg);
        }
    }
    
    /**
     * 
     * @param colSpec
     * @param rowSpec
     * @param out_args - output argument
     */
    private void generateArgs(ColumnSpec[] colSpec, RowSpec[] rowSpec,
            String[] out_args)
    {

        //  generate column specification arguments string
        //  The expected argument is of this format "3dlu,3dlu,3dlu,3dlu,3dlu"

        String cSpecStr = null;
        // Each spec is followed by ", ", and then the last comma is replaced by the closing quote.
        // For columns "3dlu" and "d", the buffer "\"3dlu, d, " becomes "\"3dlu, d\" ", which
        // leaves a space after the quote. The method expects at least one column and one row spec,
        // so that a comma exists to replace.
        int lastIndexofComma = 0;
        StringBuffer columnSpecStr = new StringBuffer("\"");
        
        for(int i = 0; i < colSpec.length; i++)
        {
           cSpecStr = getValidSpec(colSpec[i]);
           columnSpecStr.append(cSpecStr);
           columnSpecStr.append(", "); 
        }
        // Only the final separator's comma is turned into the quote; its trailing space stays
        // outside the literal.
        lastIndexofComma = columnSpecStr.lastIndexOf(","); 
        columnSpecStr.replace(lastIndexofComma, lastIndexofComma + 1, "\"");
        
        
        //  generate row specification arguments string
        //  The expected argument is of this format "20dlu,20dlu,20dlu,20dlu"
        
        String rSpecStr = null;
        StringBuffer rowSpecStr =  new StringBuffer("\"");
       
        for(int i = 0; i < rowSpec.length; i++)
        {
           rSpecStr = getValidSpec(rowSpec[i]);
           rowSpecStr.append(rSpecStr);
           rowSpecStr.append(", "); 
        }
        // Rows go through the same trailing-comma replacement as columns.
        lastIndexofComma = rowSpecStr.lastIndexOf(","); 
        rowSpecStr.replace(lastIndexofComma, lastIndexofComma + 1, "\"");
        
        // Results are returned through the caller's two-element array rather than as a return
        // value.
        out_args[0] = columnSpecStr.toString();
        out_args[1] = rowSpecStr.toString();
    }
    
    /**
     * 
     * @param spec
     * @return
     */
    private static String getValidSpec(FormSpec spec)
    {
        
        // Gives the short encoded form of a spec, with the dluX and dluY units rewritten as dlu.
        // For example, a short string "3dluX" becomes "3dlu". The result is fed back into the
        // ColumnSpec and RowSpec constructors and into generated source.
        String cSpecStr = spec.toShortString();
        // Replace any dluX's and dluY's with dlu
        int indexOfX = cSpecStr.indexOf("dluX");
        int indexOfY = cSpecStr.indexOf("dluY");
        // The replacement runs only when one of the axis-specific units occurs; other strings are
        // returned unchanged.
        if(indexOfX > 0 || indexOfY > 0)
        {
            cSpecStr = cSpecStr.replaceAll("dlu[XY]","dlu");
        }
        
        return cSpecStr;
    }

    // Used when a component is moved within a container
    public void prepareMoveComponent(
            CmtModelNode node, CmtModelNode toNode, Point location, 
            Point offset) 
    {           
        // Moves a component to the cell under the drop point while keeping its span where
        // possible. The span is shortened so the component still ends on the last column or row.
        // The state and the live layout are then updated and the container is laid out and
        // repainted. Targets that are not FormLayout containers are ignored.
        CmtSubcomponent sub = node.getSubcomponent();
        com.jgoodies.forms.layout.FormLayout layout = null;
        Container cont = null;
        if (toNode != null) 
        {
            cont = toNode.getSubcomponent().getAsContainer();
            LayoutManager  liveLayout =  cont.getLayout();
 
            if(liveLayout instanceof com.jgoodies.forms.layout.FormLayout)
            {
                layout = (com.jgoodies.forms.layout.FormLayout) liveLayout;
                
                if( helperPanel == null)
                   helperPanel = new FormLayoutHelperPanel();
                
                // The grid must be rebuilt for the destination container before the point is
                // mapped to a cell.
                helperPanel.caluculateGridPos(cont);
                if(helperPanel != null)
                {
                    CellConstraints cc = 
                        helperPanel.getCellConstraintAt(location, layout);
                    
                    ConstraintsPropertyState state =
                            (ConstraintsPropertyState)sub.getPropertyState(
                            "<Bconstraints>");
                    
                    // oldc is the object held by the state itself, so the span changes below alter
                    // it in place until the new copy is stored.
                    CellConstraints oldc = 
                        (CellConstraints)state.getValue();

                    if(cc != null)
                    {
                        // Overflow is how far the old span would run past the last column. With 5
                        // columns, width 3 and a new gridX of 4, the overflow is 4 + 3 - 1 - 5 =
                        // 1, so the width drops to 2 and covers columns 4 and 5.
                        int widthOverflow = cc.gridX  + oldc.gridWidth - 1 
                            - layout.getColumnCount();
                        int heightOverflow = cc.gridY + oldc.gridHeight - 1 
                            - layout.getRowCount();
                        if(widthOverflow > 0)
                            oldc.gridWidth -= widthOverflow;
                        if(heightOverflow > 0)
                            oldc.gridHeight -= heightOverflow;  
                        
                        // The copy keeps the clipped span and alignment and takes only the new
                        // position from the hit-tested cell.
                        CellConstraints newCC = (CellConstraints)oldc.clone();
                        newCC.gridX = cc.gridX;
                        newCC.gridY = cc.gridY;
                        
                        // update into state
                        state.setValue(newCC, true);
                        
                        // Set the updated value
                        layout.setConstraints((Component)sub.getLiveInstance(), 
                            (CellConstraints)newCC.clone());
                        
                        // Layout the container
                        layout.layoutContainer(cont);
                        
                        //  refresh the container
                        cont.repaint();
                    }
                }
            }
            else 
            {
                return;
            }
        }
    }
    
    /**
     * Return the fully qualified class name for the constraints
     * used by this layout manager.
     */
    public String getConstraintsType() 
    {
        // Constraint objects for this layout are CellConstraints, named by their fully qualified
        // class.
        return "com.jgoodies.forms.layout.CellConstraints";
    }

    /**
     * Return the property editor used for editing FormLayout Constraints
     * @return PropertyEditor
     */
    public PropertyEditor getPropertyEditor()
    {
        // A new editor instance is returned on every call.
        return new FormLayoutConstraintEditor();
    }

    /**
     * Indicate that the FormLayout Assistant supplies an initializer
     * @return
     */
    public boolean hasInitializer() 
    {
        return true;
    }
    
    public String getInitializer() 
    {
        // Builds the constructor expression new FormLayout("cols", "rows") for a container that is
        // being switched to this layout. If the selected container already has children, pixel
        // sizes are derived from the grid lines of those children. Otherwise the user picks row
        // and column counts in a dialog. Both paths end in encoded spec strings that are decoded
        // and re-encoded by generateArgs, which supplies the quotes.
        int rows = 1, cols =1 ;
        List childComponents = getChildComponets();
        boolean isInsertGaps = false;
        StringBuffer encodedColSpec = new StringBuffer();
        StringBuffer encodedRowSpec = new StringBuffer();
        int lastIndexofComma = 0;
         
        // A null result from getChildComponets, meaning the current editor is not a UI editor,
        // takes the dialog path just like an empty list does.
        if(childComponents != null && childComponents.size() > 0)
        {
            Editor editor = EditorManager.
                getEditorManager().getCurrentEditor();
            if(editor instanceof UIEditor) 
            {
                Element[] elements = editor.getSelection();
                // The first selected element is taken as the container that will receive the
                // layout.
                CmtModelNode parent = (CmtModelNode)elements[0];
                Container container = parent.getSubcomponent().getAsContainer();
                Insets insets = container.getInsets();
                Dimension parentSize = container.getSize();
                List children = formLayoutDataArray(parent);
                
                //  Calculate the column constraints
                FormLayoutData.xCalc = true;
                // With createConstraints false, only the sorted column lines come back and the
                // children are not modified.
                List columnsSpecsList = determineConstraints(children, 
                        insets.left, parentSize.width - insets.right, false);
                
                //  Calculate rows constraints
                FormLayoutData.xCalc = false;
                List rowSpecsList = determineConstraints(children, insets.top, 
                        parentSize.height - insets.bottom, false);
                
                // Each entry after the first becomes one column width. Entry 1 is used as its
                // absolute offset, and later entries are differences between neighbours. For lines
                // [10, 50, 110] this gives "50px, 60px, ".
                for(int i = 1; i < columnsSpecsList.size(); i++)
                {
                    Integer intg = (Integer)columnsSpecsList.get(i);
                    int value = intg.intValue();
                    // If that is the first position, get the pixel value as it is
                    if(i > 1) 
                        value = value 
                        - (((Integer)columnsSpecsList.get(i-1)).intValue()); 
                    // Zero widths are skipped so that no empty column is produced.
                    if(value != 0)
                        encodedColSpec.append( (value)+ "px, ");    
                }
                
                // A final filling column of 15px that grows is always appended after the measured
                // columns.
                encodedColSpec.append("f:15px:g");
                
                // Rows follow the same line-to-size conversion, but each row is center-aligned
                // with no grow ("c:...px:n").
                for(int i = 1; i < rowSpecsList.size(); i++)
                {
                    Integer intg = (Integer)rowSpecsList.get(i);
                    int value = intg.intValue();
                    // If that is the first position, get the pixel value as it is
                    if(i > 1) 
                        value = (value) 
                        - (((Integer)rowSpecsList.get(i-1)).intValue()); 
                    
                    if(value != 0)
                        encodedRowSpec.append("c:" + (value)+  "px:n, ");    
                }
                // As with columns, a last row that grows closes the row list.
                encodedRowSpec.append("c:15px:g");
                
            }
        }
        else
        {
            // If no child components
            JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(), 
                    "Initialize Layout", 
                    5) {
                
                // Cancelling is ignored, and together with DO_NOTHING_ON_CLOSE this leaves
                // confirmation as the way the dialog is dismissed.
                @Override
                protected void dismissDialog(boolean cancelled) {
                    // Cancelling does not close the dialog
                    if(cancelled)
                        return;
                    super.dismissDialog(cancelled);
                }
            };
            
            // Set default close operation
            dlg.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            // The same _initPanel instance is reused by every dialog, which is why it is reset at
            // the end of this method.
            dlg.setContent(_initPanel);
            // Ties the dialog panel to its help topic for context help.
            HelpSystem.getHelpSystem().registerTopic(_initPanel, 
                    "f1_bindingformlayout_html");
            
            // rows and cols start at 1 and take the spinner values only when runDialog returns
            // true.
            boolean userChoice = dlg.runDialog();
            
            if(userChoice) 
            {
               rows = _initPanel.getNumberOfRows();
               cols = _initPanel.getNumberOfColumns();
            }
            // The gap choice is read whether or not the dialog was confirmed.
            isInsertGaps = _initPanel.isInsertGaps();
            int count  = 0;
            // With gaps, a 3dlu gap opens the list and follows every column. Two columns give
            // "3dlu,max(d;20dlu),3dlu,max(d;20dlu),3dlu", which is 5 columns after the trailing
            // comma is dropped.
            if(isInsertGaps)
                encodedColSpec.append("3dlu,");
            
            for (count = 0; count < cols; count++) 
            {
                 encodedColSpec.append("max(d;20dlu),");  
                 if(isInsertGaps)
                     encodedColSpec.append("3dlu,");
            }
             
            // remove the trailing comma
            lastIndexofComma = encodedColSpec.lastIndexOf(","); 
            // Removes only the last comma, which always exists here because cols is at least 1.
            encodedColSpec.replace(lastIndexofComma, 
                    lastIndexofComma + 1, "");
            
            // Rows use the same gap pattern as columns, with max(d;15dlu) as the content row.
            if(isInsertGaps)
            {
                encodedRowSpec.append("3dlu, ");
            }
               
            for (count = 0; count < rows; count++) 
            {
                 encodedRowSpec.append("max(d;15dlu),");
                 if(isInsertGaps)
                     encodedRowSpec.append("3dlu,");
            }
          
            lastIndexofComma = encodedRowSpec.lastIndexOf(",");
            // The guard makes removal conditional on a comma being present.
            if(lastIndexofComma >= 0)
                encodedRowSpec.replace(lastIndexofComma, 
                        lastIndexofComma + 1, "");
        }
        
        String[] args = new String[2];
        // decodeSpecs parses the comma-separated encoded lists. generateArgs then re-encodes them
        // in short form and wraps each one in quotes.
        generateArgs(ColumnSpec.decodeSpecs(encodedColSpec.toString()), 
                RowSpec.decodeSpecs(encodedRowSpec.toString()), args);

        // The reset runs on both paths, so the next initialization dialog opens with 1 row, 1
        // column and gaps checked.
        _initPanel.reset();

        // The two quoted strings become the column and row arguments.
        return "new FormLayout(" +args[0]+ ", " +args[1]+")";
    }
    
    public int getChildComponetCountss()
    {
        // Returns the number of nodes sortedNodes yields for the first selected element. It
        // returns 0 when the current editor is not a UI editor or the anchor is null, and it
        // expects the selection to hold at least one element.
        Editor editor = EditorManager.
            getEditorManager().getCurrentEditor();
        if(editor instanceof UIEditor) {
            Element[] elements = editor.getSelection();
            
            CmtModelNode anchor = (CmtModelNode)elements[0];                 
            if(anchor != null)
            {   
               ArrayList children = sortedNodes(anchor);
               return children == null ? 0 : children.size();
            }
        }
        return 0;
    }
    
    public List getChildComponets()
    {
        // Returns FormLayoutData for the children of the first selected element, or null when the
        // current editor is not a UI editor.
        Editor editor = EditorManager.
            getEditorManager().getCurrentEditor();
        if(editor instanceof UIEditor) 
        {
            Element[] elements = editor.getSelection();
            
            CmtModelNode anchor = (CmtModelNode)elements[0];                 
            if(anchor != null)
            {   
                return formLayoutDataArray(anchor);
            }
        }
        return null;
    }
    
    
    /**
     * Dialog content for getInitializer, with two spinners for row and column counts and a check
     * box for inserting gaps. Values are read through the getters after the dialog closes, and
     * reset restores the defaults.
     */
    private  class LayoutInitPanel extends JPanel
    {
        /**
         * Both spinners get a number model in init, starting at 1 with minimum 1 and step 1.
         */
        JSpinner _numberOfRows = new JSpinner();
        JSpinner _numberOfColumns = new JSpinner();
        JPanel _initPanel = new JPanel();
        /**
         * Checked by default, so gaps are inserted unless the user clears the box.
         */
        JCheckBox _insertGaps = 
            new JCheckBox(FormLayoutConstants.INSERT_GAPS,
                    true);
        
        LayoutInitPanel()
        {
            init();
            setLayout( new BorderLayout() );
            add(_initPanel, BorderLayout.CENTER);
        }
        
        private void init() 
        {
            GridBagLayout gridBagLayout1 = new GridBagLayout();
            JLabel _labelRows = new JLabel();
            JLabel _labelColumns = new JLabel();
            
            _initPanel.setLayout(gridBagLayout1);            
            
            // A null maximum leaves the count unbounded above, while the minimum keeps at least
            // one row or column.
            _numberOfRows.setModel(
                new SpinnerNumberModel(new Integer(1), // value
                new Integer(1), // minimum
                null, // maximum
                new Integer(1))); // step
            _numberOfColumns.setModel(
                new SpinnerNumberModel(new Integer(1), // value
                new Integer(1), // minimum
                null, // maximum
                new Integer(1))); // step
            
            _labelRows.setText(FormLayoutConstants.NUMBER_OF_ROWS);
            _labelRows.setLabelFor(_numberOfRows);
            _labelColumns.setText(FormLayoutConstants.NUMBER_OF_COLS);
            _labelColumns.setLabelFor(_numberOfColumns);
              
            _initPanel.add(_labelRows, new GridBagConstraints(0, 0, 1, 1, 0.0, 
                  0.0
                  ,GridBagConstraints.CENTER, GridBagConstraints.NONE, 
                  new Insets(0, 0, 0, 0), 0, 0));
              
            // ipadx of 26 widens the spinner, and the 5-pixel top inset spaces the rows of the
            // form.
            _initPanel.add(_numberOfRows, new GridBagConstraints(1, 0, 1, 1, 
                  0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,    
                  new Insets(5, 0, 0, 0), 26, 0));
                 
            _initPanel.add(_labelColumns, new GridBagConstraints(0, 1, 1, 1, 
                  0.0, 0.0
                  ,GridBagConstraints.CENTER, GridBagConstraints.NONE, 
                  new Insets(0, 0, 0, 0), 0, 0));
              
            _initPanel.add(_numberOfColumns, new GridBagConstraints(1, 1, 1, 1,    
                  0.0, 0.0,
                   GridBagConstraints.CENTER, GridBagConstraints.NONE,   
                  new Insets(5, 0, 0, 0), 26, 0));
                          
            _initPanel.add(_insertGaps, new GridBagConstraints(0, 2, 1, 1, 
                    0.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
                    new Insets(0, 0, 0, 0), 0, 0));
        }
        
        public boolean isInsertGaps()
        {
            return _insertGaps.isSelected();
        }
        
        public int getNumberOfRows()
        {
            // The spinner's value is read as a Number and converted to an int count.
            return ((Number)_numberOfRows.getValue()).intValue();
        }
        
        public int getNumberOfColumns()
        {
            return ((Number)_numberOfColumns.getValue()).intValue();
        }
        
        public void reset()
        {
            // Reset the value;            
            _numberOfColumns.setValue(new Integer(1));
            _numberOfRows.setValue(new Integer(1));
            _insertGaps.setSelected(true);
        }
    }
    
    
    /**
     * Used when a component is resized within a container.
     * @param node - resizing node
     * @param nib  - nib used for the resizing
     */
    public void prepareResizeComponent(
            CmtModelNode node, SelectionEffects selectionEffects, 
            SelectNib nib) 
    {
        // Dispatches on the kind of nib dragged. Nibs with use 0, the black ones placed by
        // prepareSelectComponent, resize the component in pixels through the other overload. Uses
        // 1 to 4, the blue cell nibs from nibInit, change the cell span instead. bounds is the
        // rectangle the drag produced.
        Rectangle bounds = nib.getNibBounds();
        
        // Pixel resize passes the dragged rectangle as location and size.
        if(nib.use == 0) 
        {
            prepareResizeComponent(node, new Point(bounds.x, bounds.y), 
                    new Dimension(bounds.width, bounds.height));
        }
        else // cell nibs change the grid span
        {
            // For cell nibs, the parent's live layout is assumed to be a FormLayout.
            CmtModelNode parent = (CmtModelNode)node.getParent();
            Container container =  
                parent.getSubcomponent().getAsContainer();
            com.jgoodies.forms.layout.FormLayout layout = 
                (com.jgoodies.forms.layout.FormLayout)container.getLayout();
              
            CmtSubcomponent sub = node.getSubcomponent();
            Object obj = sub.getLiveInstance();
            ConstraintsPropertyState state =
                        (ConstraintsPropertyState)sub.getPropertyState(
                        "<Bconstraints>");
                                                                                  
            // oldc is the state's own object when one exists, so the edits below change it in
            // place before it is stored again.
            CellConstraints oldc = getConstraints(node, state);
            
            if(helperPanel == null)
                 helperPanel = new FormLayoutHelperPanel();
             
            // The helper grid must match the parent before the nib's edge is mapped to a cell.
            helperPanel.caluculateGridPos(container);
            Point newLoc = null;
            CellConstraints cc = null;
            Rectangle compBounds = ((Component)obj).getBounds();
   
            switch(nib.use)
            {
             case 1 : // top cell nib
                 newLoc = new Point(bounds.x, bounds.y);
                 cc = helperPanel.getCellConstraintAt(newLoc, layout);
                 // Top nib: the top edge moves to the hit cell and the bottom stays where it was.
                 // Moving up from gridY 4 with height 2 to row 2 gives height 2 + 4 - 2 = 4,
                 // covering rows 2 to 5.
                 int ye = compBounds.y + compBounds.height;
                 if(bounds.y < compBounds.y)
                 { // top edge moved up
                   oldc.gridHeight += oldc.gridY - cc.gridY;
                   oldc.gridY = cc.gridY;
                 }
                 else if(bounds.y > compBounds.y)
                 { // top edge moved down
                   // When the edge moves down, the rows passed over are removed from the height.
                   // For example, from gridY 4 with height 2 to row 5, diff is 1, so height
                   // becomes 1 at row 5, and the bottom is still row 5.
                   int diff = cc.gridY - oldc.gridY;
                   int height = diff > 0 ?
                       oldc.gridHeight - diff : oldc.gridHeight; 
                   oldc.gridHeight = height;
                   oldc.gridY = cc.gridY;
                 }
                 break;
              
             case 2 : // bottom cell nib
                 // Bottom nib: the cell is found at the dragged bottom edge. The height then runs
                 // from the unchanged top row to that cell, with the same formula whether the
                 // component grew or shrank.
                 newLoc = new Point(bounds.x, bounds.y + bounds.height);
                 cc = helperPanel.getCellConstraintAt(newLoc, layout);
                 ye = compBounds.y + compBounds.height;
                 if(bounds.y + bounds.height > ye)
                 { // height increased
                   // For example, gridY 2 with the bottom edge landing in row 4 gives height 4 - 2
                   // + 1 = 3.
                   oldc.gridHeight = cc.gridY - oldc.gridY + 1 ;
                 }
                 else if (bounds.y + bounds.height < ye)
                 { // decreased
                   oldc.gridHeight = cc.gridY - oldc.gridY +1;
                 }
                 break;

             case 3 : // left cell nib
                 newLoc = new Point(bounds.x, bounds.y);
                 cc = helperPanel.getCellConstraintAt(newLoc, layout);                 
                 // Left nib: nothing changes unless the edge enters another column.
                 if(cc.gridX != oldc.gridX)
                 {
                   int xe = compBounds.x + compBounds.width;
                   // The edge must stay left of the component's right end. Otherwise the drag is
                   // ignored.
                   if(bounds.x < xe)
                   {
                    if(bounds.x < compBounds.x)
                    { // left edge moved left
                      oldc.gridWidth += oldc.gridX - cc.gridX ;
                      oldc.gridX = cc.gridX;
                    }
                    else if(bounds.x > compBounds.x) // left edge moved right
                    { 
                      // The -1 and +1 cancel, so width grows by gridX - cc.gridX. For example,
                      // gridX 2 with width 3 dragged right into column 3 gives width 2 at column
                      // 3, and the right end stays in column 4.
                      oldc.gridWidth = oldc.gridWidth + oldc.gridX -
                          1 - cc.gridX +1;
                      oldc.gridX = cc.gridX;
                    }
                  }  
                 }
                 break;
                 
             case 4 : // right cell nib
                 // Right nib: the cell is found at the dragged right edge, and the width runs from
                 // the unchanged left column to that cell.
                 newLoc = new Point(bounds.x + bounds.width, bounds.y);
                 cc = helperPanel.getCellConstraintAt(newLoc, layout);                 
                 int xe = compBounds.x + compBounds.width;
                 if(bounds.x + bounds.width > xe)
                 { // width increased
                   // For example, gridX 2 with the edge landing in column 4 gives width 4 - 2 + 1
                   // = 3. The shrink branch uses the same formula.
                   oldc.gridWidth = cc.gridX - oldc.gridX + 1;        
                 }
                 else if (bounds.x + bounds.width < xe)
                 { // decreased
                   oldc.gridWidth = cc.gridX - oldc.gridX + 1;                                    
                 }
                 break;
                 
             default: break;
            }            
            
            // update into state
            state.setValue(oldc.clone(), true);
            
            // Set the updated value
            layout.setConstraints((Component)obj, oldc);
            // Layout the container
            layout.layoutContainer(container);
        }
    }

    // Used when a component is resizing and causing the layout to change
    public void prepareResizeComponent(CmtModelNode node, Point location, 
            Dimension size) 
    {
        // Handles a pixel resize inside a grid cell. The cell is kept as it is, and the new size
        // is written as the component's preferredSize or minimumSize property. Which property, and
        // how much of the change is accepted, depends on the size type of the column and row at
        // the component's first cell. It does nothing when the size is unchanged or the node has
        // no parent.
        CmtSubcomponent sub = node.getSubcomponent();
        
        ConstraintsPropertyState state =
            (ConstraintsPropertyState)sub.getPropertyState(
            "<Bconstraints>");
                                                                                  
        // getConstraints falls back to a default one-cell constraint when the state holds none.
        CellConstraints oldc = getConstraints(node, state);
        Component obj = (Component)sub.getLiveInstance();
        Rectangle oldBounds = obj.getBounds();
        
        // Only a real size change proceeds; a pure move with the same size returns here.
        if((size.height == oldBounds.height) && (size.width == oldBounds.width))
            return; 
        
        int deltaX = 0;
        int deltaY = 0;
        
        CmtModelNode parent = (CmtModelNode)node.getParent();
        if(parent !=null)
        {
            // Deltas are measured against the live component's current bounds.
            if(oldc.gridWidth > 0 && oldBounds.width != size.width)
                deltaX = size.width - oldBounds.width;
            
            if(oldc.gridHeight > 0 && oldBounds.height != size.height)
                deltaY = size.height - oldBounds.height;
            
            Container container =  
                parent.getSubcomponent().getAsContainer();
            com.jgoodies.forms.layout.FormLayout layout = 
                (com.jgoodies.forms.layout.FormLayout)container.getLayout();
            
            // Only the spec at the component's first column and row is considered. The other
            // columns and rows of a span do not affect the result.
            ColumnSpec cSpec = layout.getColumnSpec(oldc.gridX);
            RowSpec rSpec =  layout.getRowSpec(oldc.gridY);
             
            // Width and height that are not changed below keep their current values.
            int newWidth = oldBounds.width;
            int newHeight = oldBounds.height; 
                
             String colPropStr = null;
             String[] boundedValues = new String[3];
             
             // Determine the new width and the size property to set
             if(deltaX != 0)
             {
                 // Constant-size columns reject a growth past the column's pixel size outright
                 // instead of clamping it. With a 100px column and width 80, +30 keeps 80 while
                 // +10 gives 90.
                 if(getSizeType(cSpec).equals(CONSTANT_SIZE))
                 {
                     ConstantSize sizeVal = 
                         (ConstantSize)cSpec.getSize();
                     int colSize = sizeVal.getPixelSize(obj);
                     // The column size is converted to pixels against the component itself.
                     if(oldBounds.width + deltaX > colSize)
                         newWidth = oldBounds.width;
                     else
                         newWidth = oldBounds.width + deltaX;
                     colPropStr = PREFERRED_SIZE;
                 }
                 else if(getSizeType(cSpec).equals(PREFERRED_SIZE))
                 {
                     // Preferred-size and default columns accept any change and record it as
                     // preferredSize.
                     colPropStr = PREFERRED_SIZE;
                     newWidth = oldBounds.width + deltaX;
                 }
                 else if (getSizeType(cSpec).equals(MINIMUM_SIZE))
                 {
                     // Minimum-size columns record the change as minimumSize.
                     colPropStr = MINIMUM_SIZE;
                     newWidth = oldBounds.width + deltaX;
                 }
                 else if(getSizeType(cSpec).equals(BOUNDED_SIZE))
                 {
                     // For bounded columns, the spec text is parsed into boundedValues, but
                     // colPropStr stays null, so no width property is written.
                     LayoutProperties.parseAndInitBoundedSize(cSpec.toString()
                             , boundedValues);
                 }
             }
             
             String rowPropStr = null;
             
             // Rows follow the same size-type rules as columns, applied to height.
             if(deltaY != 0)
             {
                 if(getSizeType(rSpec).equals(CONSTANT_SIZE))
                 {
                     ConstantSize sizeVal = 
                         (ConstantSize)rSpec.getSize();
                     int rowSize = sizeVal.getPixelSize(obj);
                     // A constant row likewise keeps the old height when the new one would exceed
                     // its pixel size.
                     if(oldBounds.height + deltaY > rowSize)
                         newHeight = oldBounds.height;
                     else
                         newHeight = oldBounds.height + deltaY;                                              
                     rowPropStr = PREFERRED_SIZE;
                 }
                 else if(getSizeType(rSpec).equals(PREFERRED_SIZE))
                 {
                     rowPropStr = PREFERRED_SIZE;
                     newHeight = oldBounds.height + deltaY;
                 }
                 else if (getSizeType(rSpec).equals(MINIMUM_SIZE))
                {
                    rowPropStr = MINIMUM_SIZE;
                    newHeight = oldBounds.height + deltaY;
                }
                else if(getSizeType(rSpec).equals(BOUNDED_SIZE))
                 {
                    // For bounded rows, rowPropStr likewise stays null, so no height property is
                    // written.
                    LayoutProperties.parseAndInitBoundedSize(rSpec.toString(), 
                            boundedValues);
                 }
             }
             
             // Set the new size 
             Dimension newSize = new Dimension(newWidth, newHeight);

             // Both chosen properties receive the full new Dimension, so a width-only change also
             // writes the current height.
             setConstraints(node, (CmtModelNode) node.getParent(), location, 
                     newSize, colPropStr, rowPropStr);

             // Store the old constraint Values
            state =
                (ConstraintsPropertyState)sub.getPropertyState(
                "<Bconstraints>");
            
            // Set the updated value
            layout.setConstraints(obj, oldc);
            
            // update into state
            state.setValue(oldc.clone(), true);
            
            // After the size property changes, the helper grid is recomputed for the container so
            // that later hit tests see the new cell sizes.
            if(helperPanel == null)
                 helperPanel = new FormLayoutHelperPanel();
             
            helperPanel.caluculateGridPos(container);
            // validate lets the container lay itself out again with the new size properties.
            container.validate();
        }
    }
    
    // Return the sizing property type of the FormSpec: constant, minimum,
    // preferred or bounded size.
    private String getSizeType(FormSpec formSpec)
    {
        // Classifies a spec's size as CONSTANT_SIZE for a ConstantSize, MINIMUM_SIZE for "m", or
        // PREFERRED_SIZE for "d" or "p", judged by the size's string form. Anything else, for
        // example a bounded max(...) size, is BOUNDED_SIZE.
        if(formSpec.getSize() instanceof ConstantSize)
                return CONSTANT_SIZE;
        
        String sizeStr = formSpec.getSize().toString();
        if(sizeStr.equals("m"))
            return MINIMUM_SIZE;
        else if(sizeStr.equals("d") || sizeStr.equals("p"))
            return PREFERRED_SIZE;
        
        // Everything not matched above counts as bounded.
        return BOUNDED_SIZE;
    }
    
    // Sets the given column and row size properties of the component
    protected void setConstraints(CmtModelNode node, CmtModelNode toNode, 
            Point location, Dimension size, String colSize, String rowSize) 
    {
        
        // Writes the requested size properties of the node. Each non-null property name is handled
        // separately, and both get the same Dimension. If both names are preferredSize, the same
        // value is written twice.
        CmtSubcomponent subComp = node.getSubcomponent();
        
        if(colSize != null) 
        {   
            // The state may be null if the component source does not yet hold this property; the
            // helper below then creates it.
            CmtPropertyState ps = subComp.getPropertyState(colSize);
            setConstraints(ps,subComp, colSize, size);
        }
        
        if(rowSize != null) 
        {
            CmtPropertyState ps = subComp.getPropertyState(rowSize);
            setConstraints(ps,subComp,rowSize, size);
        }
    }
    
    /**
     * 
     * @param state
     * @param subComp
     * @param sizeStr
     * @param size
     */
    
    private void setConstraints(
            CmtPropertyState state,CmtSubcomponent subComp, 
            String sizeStr,Dimension size) 
    {
        try {
            // Stores the size as a design-time property value. When no state exists yet, a
            // java.awt.Dimension property with the matching setter name is added to the component
            // source first. Callers pass only PREFERRED_SIZE or MINIMUM_SIZE. A vetoed value and
            // any other exception are swallowed, leaving the property as it was.
            if(state == null)
            {
                String methodStr = null;
                if (sizeStr.equals(PREFERRED_SIZE)) 
                {
                    methodStr = "setPreferredSize";
                } 
                else if(sizeStr.equals(MINIMUM_SIZE)) 
                {
                    methodStr = "setMinimumSize";
                }
                
                // The setter name chosen above is recorded with the property, which ties it to the
                // generated setter call.
                CmtProperty prop = ((CmtComponentSource)subComp.getComponent()).
                addProperty("java.awt.Dimension", methodStr);
          
                state = subComp.addPropertyState(prop);
            }
        
            // Clearing the default before setting the value keeps the new size from being treated
            // as a default.
            state.setDefaultValue(null);
            state.setValue(new Dimension(size));
        }
        catch (PropertyVetoException pve) 
        {
          //  We can ignore this if the Component doesn't supply this info
        }

        catch (Exception e) 
        {
            // Other exception
        }
    }

    
   
    /**
     * Adds the Align menu, the column and row properties items and the Insert and Delete menus to
     * the inherited context menu. The static menus are built only on the first call; synchronized
     * prevents two threads from building them at the same time.
     */
    @Override
    public final synchronized JComponent[] 
       getContextMenuItems(Context context) 
    {

        // The check and the assignments below share the class lock, so all instances reuse the
        // single set of menus built here.
        if( ALIGN_MENU == null) 
        {
            MenuManager mgr = Ide.getMenubar();
            ALIGN_MENU = mgr.createSubMenu(LayoutConstants.ALIGN, 
                    LayoutConstants.ALIGN_MNEMONIC, 
                    JDeveloperMenuConstants.WEIGHT_JAVA_UI_DESIGN_ALIGN);
            // The section id places the submenu in the design section that does not depend on the
            // layout.
            ALIGN_MENU.putClientProperty("menu-section-id", 
                    new Float(JDeveloperMenuConstants.SECTION_DESIGN_NO_LAYOUT));
            
            // Alignment actions
            ALIGN_LEFT_ITEM = mgr.createMenuItem(ALIGN_LEFT_ACTION);
            ALIGN_CENTER_ITEM = mgr.createMenuItem(ALIGN_CENTER_ACTION);
            ALIGN_RIGHT_ITEM = mgr.createMenuItem(ALIGN_RIGHT_ACTION);
            ALIGN_TOP_ITEM = mgr.createMenuItem(ALIGN_TOP_ACTION);
            ALIGN_MIDDLE_ITEM = mgr.createMenuItem(ALIGN_MIDDLE_ACTION);
            ALIGN_BOTTOM_ITEM = mgr.createMenuItem(ALIGN_BOTTOM_ACTION);

            // Section values group items inside a submenu. Horizontal alignment uses 1.01, and the
            // pre-increment puts vertical alignment in 2.01.
            float menuSection = 1.01f;
            mgr.add(ALIGN_LEFT_ITEM, ALIGN_MENU, menuSection);
            mgr.add(ALIGN_CENTER_ITEM, ALIGN_MENU, menuSection);
            mgr.add(ALIGN_RIGHT_ITEM, ALIGN_MENU, menuSection);
            mgr.add(ALIGN_TOP_ITEM, ALIGN_MENU, ++menuSection);
            mgr.add(ALIGN_MIDDLE_ITEM, ALIGN_MENU, menuSection);
            mgr.add(ALIGN_BOTTOM_ITEM, ALIGN_MENU, menuSection);
            
            float nextWeight = JDeveloperMenuConstants.WEIGHT_JAVA_UI_DESIGN_ALIGN;
            COLUMN_PROPERTIES_ITEM = mgr.createMenuItem(COLUMN_PROPERTIES_ACTION);
            ROW_PROPERTIES_ITEM = mgr.createMenuItem(ROW_PROPERTIES_ACTION);

            INSERT_MENU = mgr.createSubMenu(FormLayoutConstants.INSERT, 
                    FormLayoutConstants.INSERT_MNEMONIC, 
                    JDeveloperMenuConstants.WEIGHT_JAVA_UI_DESIGN_ALIGN);
            INSERT_MENU.putClientProperty("menu-section-id", 
                    new Float(JDeveloperMenuConstants.SECTION_DESIGN_NO_LAYOUT));
            
            INSERT_COLUMN_AFTER_ITEM = 
                mgr.createMenuItem(INSERT_COLUMN_AFTER_ACTION);
            INSERT_COLUMN_BEFORE_ITEM = 
                mgr.createMenuItem(INSERT_COLUMN_BEFORE_ACTION);
            INSERT_ROW_AFTER_ITEM = 
                mgr.createMenuItem(INSERT_ROW_AFTER_ACTION);
            INSERT_ROW_BEFORE_ITEM = 
                mgr.createMenuItem(INSERT_ROW_BEFORE_ACTION);
            INSERT_ROW_SPACE_BEFORE_ITEM = 
                mgr.createMenuItem(INSERT_ROW_SPACE_BEFORE_ACTION);
            INSERT_ROW_SPACE_ITEM = 
                mgr.createMenuItem(INSERT_ROW_SPACE_ACTION);
            INSERT_COLUMN_SPACE_BEFORE_ITEM = 
                mgr.createMenuItem(INSERT_COLUMN_SPACE_BEFORE_ACTION);
            INSERT_COLUMN_SPACE_ITEM = 
                mgr.createMenuItem(INSERT_COLUMN_SPACE_ACTION);

            // Insert uses four sections: columns 1.01, rows 2.01, column spaces 3.01 and row
            // spaces 4.01.
            menuSection = 1.01F;
            mgr.add(INSERT_COLUMN_AFTER_ITEM, INSERT_MENU, menuSection);
            mgr.add(INSERT_COLUMN_BEFORE_ITEM, INSERT_MENU, menuSection);
            mgr.add(INSERT_ROW_AFTER_ITEM, INSERT_MENU, ++menuSection);
            mgr.add(INSERT_ROW_BEFORE_ITEM, INSERT_MENU, menuSection);
            
            mgr.add(INSERT_COLUMN_SPACE_BEFORE_ITEM, INSERT_MENU, ++menuSection);
            mgr.add(INSERT_COLUMN_SPACE_ITEM, INSERT_MENU, menuSection);
            
            mgr.add(INSERT_ROW_SPACE_BEFORE_ITEM, INSERT_MENU, ++menuSection);
            mgr.add(INSERT_ROW_SPACE_ITEM, INSERT_MENU, menuSection);
            
            DELETE_MENU = mgr.createSubMenu(FormLayoutConstants.DELETE_ROW_COLUMN, 
                    FormLayoutConstants.DELETE_ROW_COLUMN_MNEMONIC, 
                    JDeveloperMenuConstants.WEIGHT_JAVA_UI_DESIGN_ALIGN);
            DELETE_MENU.putClientProperty("menu-section-id", 
                    new Float(JDeveloperMenuConstants.SECTION_DESIGN_NO_LAYOUT));
            
            DELETE_COLUMN_ITEM = mgr.createMenuItem(DELETE_COLUMN_ACTION);
            DELETE_ROW_ITEM = mgr.createMenuItem(DELETE_ROW_ACTION);
            
            // Both delete items share the last section value reached above, 4.01.
            mgr.add(DELETE_COLUMN_ITEM, DELETE_MENU, menuSection);
            mgr.add(DELETE_ROW_ITEM, DELETE_MENU, menuSection);
        }
        // The inherited items come first in the returned array.
        JComponent[] superResults = super.getContextMenuItems(context);
        int index = superResults.length;
        // Five slots are added for the five entries appended below.
        JComponent[] results = new JComponent[index + 5];
        if (index > 0) 
        {
            System.arraycopy(superResults, 0, results, 0, index);         
        }
        results[index++] = ALIGN_MENU;
        results[index++] = COLUMN_PROPERTIES_ITEM;
        results[index++] = ROW_PROPERTIES_ITEM;
        results[index++] = INSERT_MENU;
        results[index++] = DELETE_MENU;
        return (results);
    }

    @Override
    public boolean handleEvent(IdeAction action, Context context) 
    {       
        int cmd = action.getCommandId();
        // The click point is the one update stored last. It may be null, and findGridNumber treats
        // null as 0,0.
        Point location = mouseLocation;
        
        // 20 is the delete command
        if (cmd == 20) 
        {
            // For the delete command, each selected sibling is passed to remove. Control then goes
            // on to the checks below and, unless another branch matches, to the inherited handler.
            ArrayList siblings = getSelectedSiblings(context);
            for(int i=0;i<siblings.size();i++){
                    remove((CmtModelNode)siblings.get(i));
            }
        }

        // Alignment changes every selected sibling inside one source transaction. The commit is
        // labelled with the action's name, so a single undo reverts all the siblings together.
        if (cmd == LayoutConstants.ALIGN_LEFT_CMD_ID ||
                cmd == LayoutConstants.ALIGN_CENTER_CMD_ID ||
                cmd == LayoutConstants.ALIGN_RIGHT_CMD_ID ||
                cmd == LayoutConstants.ALIGN_TOP_CMD_ID ||
                cmd == LayoutConstants.ALIGN_MIDDLE_CMD_ID ||
                cmd == LayoutConstants.ALIGN_BOTTOM_CMD_ID) 
        {
            CmtComponentSource src = null;
            try 
            {
               // Assumes at least one selected sibling; the first one supplies the component
               // source for the transaction.
               ArrayList siblings = getSelectedSiblings(context);
               CmtModelNode anchor = (CmtModelNode)siblings.get(0);
               
               String undo = (String)action.getValue("Name");
                
               src = (CmtComponentSource)anchor.getCmtModel().getComponent();
               int length = siblings.size();
               
               src.beginTrans();
               for(int i = 0; i < length; i++) 
               {
                   anchor = (CmtModelNode)siblings.get(i);
                   CmtSubcomponent sub = anchor.getSubcomponent();
                   ConstraintsPropertyState state =
                           (ConstraintsPropertyState)sub.getPropertyState(
                   "<Bconstraints>");
                   // cc is the state's own object and is changed in place; the state and the live
                   // layout then each receive a separate clone.
                   CellConstraints cc = (CellConstraints)state.getValue();
                   CmtModelNode parent = (CmtModelNode)anchor.getParent();
                   com.jgoodies.forms.layout.FormLayout layout = 
                      (com.jgoodies.forms.layout.FormLayout)parent.
                          getSubcomponent().getAsContainer().getLayout();
                    if(cmd == LayoutConstants.ALIGN_LEFT_CMD_ID)
                    {
                        cc.hAlign = CellConstraints.LEFT;
                    }
                    else if(cmd == LayoutConstants.ALIGN_CENTER_CMD_ID)
                    {
                        cc.hAlign = CellConstraints.CENTER;
                    }
                    else if(cmd == LayoutConstants.ALIGN_RIGHT_CMD_ID)
                    {
                        cc.hAlign = CellConstraints.RIGHT;
                    }
                    else if(cmd == LayoutConstants.ALIGN_TOP_CMD_ID)
                    {
                        cc.vAlign = CellConstraints.TOP;
                    }
                    else if(cmd == LayoutConstants.ALIGN_MIDDLE_CMD_ID)
                    {
                        // Middle maps to CellConstraints.CENTER on the vertical axis.
                        cc.vAlign = CellConstraints.CENTER;
                    }
                    else if(cmd == LayoutConstants.ALIGN_BOTTOM_CMD_ID)
                    {
                        cc.vAlign = CellConstraints.BOTTOM;
                    } 
                    // Save the new one into the States
                    
                    state.setValue(cc.clone());
                    
                    // Set the updated value
                    layout.setConstraints((Component)sub.getLiveInstance(), 
                         (CellConstraints)cc.clone());
                }               
                // Any exception in the loop aborts the whole transaction, so either all siblings
                // are aligned or none are.
                src.commit(undo);
            } 
            catch (Exception e) 
            {
                if(src != null)
                {
                    src.abort();
                }      
            }
            // Alignment commands are handled here and never reach the inherited handler.
            return true;
        } 
        else if (cmd == FormLayoutConstants.COLUMN_PROPERTIES_CMD_ID || 
                cmd == FormLayoutConstants.ROW_PROPERTIES_CMD_ID) 
        {
            if(helperPanel == null)
                helperPanel = new FormLayoutHelperPanel();
            
            // Column and row properties act on the first selected sibling. changeproperty writes
            // its own source transaction, so no beginTrans is needed here. Exceptions are ignored.
            Element[] selection = context != null ? context.getSelection() : null;
            if(selection != null) {
                ArrayList siblings = getSelectedSiblings(context);
                CmtModelNode anchor = (CmtModelNode)siblings.get(0);
                CmtSubcomponent sub = anchor.getSubcomponent();
                ConstraintsPropertyState state =
                            (ConstraintsPropertyState)sub.getPropertyState(
                            "<Bconstraints>");

                CellConstraints cc = null;
                // cc stays null when the node has no cell constraints. getParentForNode then
                // treats the node itself as the target container, and the grid is found from the
                // click point.
                Object ccObj = state != null ? state.getValue() : null;
                if(ccObj != null && ccObj instanceof CellConstraints) {
                    cc = (CellConstraints)ccObj;
                }
                CmtComponentSource src = null;
                try 
                {
                    // The outer component's source owns the file that changeproperty rewrites.
                    src = (CmtComponentSource)sub.getOuterComponent();
                    if(cmd == FormLayoutConstants.COLUMN_PROPERTIES_CMD_ID)
                    {
                        changeproperty(src, context, anchor, cc, true, location);
                    }    
                    else if(cmd == FormLayoutConstants.ROW_PROPERTIES_CMD_ID)
                    {
                        changeproperty(src, context, anchor, cc, false, location);
                    }
                } 
                catch (Exception e) 
                {
                    // Ignore
                }
            } 
            return true;
        }
        else if (cmd == FormLayoutConstants.INSERT_COLUMN_AFTER_CMD_ID || 
                cmd == FormLayoutConstants.INSERT_COLUMN_BEFORE_CMD_ID ||
                cmd == FormLayoutConstants.INSERT_ROW_AFTER_CMD_ID || 
                cmd == FormLayoutConstants.INSERT_ROW_BEFORE_CMD_ID ||
                cmd == FormLayoutConstants.INSERT_ROW_SPACE_CMD_ID ||
                cmd == FormLayoutConstants.INSERT_COLUMN_SPACE_CMD_ID ||
                cmd == FormLayoutConstants.INSERT_ROW_SPACE_BEFORE_CMD_ID ||
                cmd == FormLayoutConstants.INSERT_COLUMN_SPACE_BEFORE_CMD_ID) 
        {
            // Insert commands change the live layout, shift the children's cells and rewrite the
            // source args, all inside one source transaction named after the action.
            ArrayList siblings = getSelectedSiblings(context);
            CmtModelNode anchor = (CmtModelNode)siblings.get(0);
            CmtSubcomponent sub = anchor.getSubcomponent();
            
            ConstraintsPropertyState state =
                        (ConstraintsPropertyState)sub.getPropertyState(
                        "<Bconstraints>");

            CellConstraints cc = null;
            Object ccObj = state != null ? state.getValue() : null;
            if(ccObj != null && ccObj instanceof CellConstraints) {
                cc = (CellConstraints)ccObj;
            }
            CmtComponentSource src = null;
            
            try 
            {
                // The action's name becomes the undo label.
                String undo = (String)action.getValue("Name");
                src = (CmtComponentSource)sub.getOuterComponent();
                // insertAction runs between begin and commit, so a cancelled dialog commits a
                // transaction in which nothing changed.
                src.beginTrans();
               
                insertAction(context, cmd, anchor, cc, location);
                src.commit(undo);
            } 
            catch (Exception e) 
            {
                if(src != null)
                {
                    src.abort();
                }
            
            }
            return true;
        }
          
        else if (cmd == FormLayoutConstants.DELETE_ROW_CMD_ID || 
        cmd == FormLayoutConstants.DELETE_COLUMN_CMD_ID) 
        {
            // Delete commands hand the transaction handling to deleteAction, which may run the IDE
            // delete and several transactions; this catch only aborts if an exception escapes.
            ArrayList siblings = getSelectedSiblings(context);
            CmtModelNode anchor = (CmtModelNode)siblings.get(0);
            CmtSubcomponent sub = anchor.getSubcomponent();
            
            ConstraintsPropertyState state =
                        (ConstraintsPropertyState)sub.getPropertyState(
                        "<Bconstraints>");
            
            CellConstraints cc = null;
            Object ccObj = state != null ? state.getValue() : null;
            if(ccObj != null && ccObj instanceof CellConstraints) {
                cc = (CellConstraints)ccObj;
            }
            CmtComponentSource src = null;
            
            try 
            {
                src = (CmtComponentSource)sub.getOuterComponent();
                deleteAction(src, context, cmd, anchor, cc, location, action);
               
            } 
            catch (Exception e) 
            {
                if(src != null)
                {
                    src.abort();
                }
            }
            return true;
        } 
        else if (cmd == FormLayoutConstants.GROW_ROW_CMD_ID || 
        cmd == FormLayoutConstants.GROW_COLUMN_CMD_ID) 
        {
            // Grow toggles act on the first selected sibling and write source through
            // changeLayoutArgument's own transaction.
            Element[] selection = context != null ? context.getSelection() : null;
            if(selection != null) 
            {

                ArrayList siblings = getSelectedSiblings(context);
                CmtModelNode anchor = (CmtModelNode)siblings.get(0);
                CmtSubcomponent sub = anchor.getSubcomponent();
                
                ConstraintsPropertyState state =
                            (ConstraintsPropertyState)sub.getPropertyState(
                            "<Bconstraints>");

                CellConstraints cc = null;
                Object ccObj = state != null ? state.getValue() : null;
                if(ccObj != null && ccObj instanceof CellConstraints)
                {
                    cc = (CellConstraints)ccObj;
                }
                CmtComponentSource src = null;
                // The source is taken even when no constraints were found, because a container
                // node is handled through its own grid.
                src = (CmtComponentSource)sub.getOuterComponent();
               
                if(cmd == FormLayoutConstants.GROW_COLUMN_CMD_ID)
                    alterGrowForSpec(src, context, anchor, cc, true, location);
                else if (cmd == FormLayoutConstants.GROW_ROW_CMD_ID)
                    alterGrowForSpec(src, context, anchor, cc, false, location);
            } 
            return true;
        }

        // Commands not handled above fall through to the inherited handler.
        return super.handleEvent(action, context);
    }
    
    
    private void registerHelpTopicWithPropertiesDialog(JPanel dialogPanel, 
            FormSpec formSpec)
    {
        // Registers the row or column help topic depending on the spec's type. It does nothing
        // when no help system is available.
        if(HelpSystem.getHelpSystem() == null)
            return;
        if(formSpec instanceof RowSpec)
            HelpSystem.getHelpSystem().registerTopic(dialogPanel, 
                    "f1_bindingformlayoutrow_html");
        else if(formSpec instanceof ColumnSpec)
        HelpSystem.getHelpSystem().registerTopic(dialogPanel, 
                "f1_bindingformlayoutcolumn_html");
    }
    
    
    /**
    * 
    * get parent which has a FormLayoutAssistant
    * 
    */
    private CmtModelNode getParentForNode(CmtModelNode node, CellConstraints cc)
    {
         // Chooses the container whose grid a command edits. Without constraints the node itself
         // is used. A node that is itself a FormLayout container is also used directly. Any other
         // node yields its parent. Setting cc to null here changes only the local parameter, which
         // is why each caller clears its own cc when the result equals node.
         CmtModelNode parent = null;
         LayoutAssistant assistant = null;
         
         // Null constraints mean the command targets the node's own grid, found from the mouse
         // point.
         if(cc == null)
             parent = node;
         else
         {
            if(node != null)
            {
              assistant = node.getLayoutAssistant();
            }
            if(assistant != null)
            {
              // A FormLayout container's constraints place it in its parent's grid, so its own
              // grid is preferred here.
              if(assistant instanceof FormLayoutAssistant)
              {
                 parent = node;
                 cc = null;
              }
              else
            	  parent = (CmtModelNode)node.getParent();
            }
            else
            	parent = (CmtModelNode)node.getParent();
         }
         // The result is null only when node is null and cc was non-null.
         return parent;
    }
    
    /**
     * 
     * find the grid number for mouse point
     * 
     */
     private int findGridNumber(com.jgoodies.forms.layout.FormLayout formLayout, 
             boolean column, Context context, CellConstraints cc, 
             Container cont, Point location)
     {
         // Returns the one-based column or row to act on. With constraints, it is the component's
         // starting cell. Otherwise it is the grid containing the click point, converted to
         // container-relative coordinates. It returns 0 when the point lies in no grid.
         int grid = 0;
         UICanvas canvas = (UICanvas)((UIEditor)context.getView()).
             getActiveCanvas();
         // The container's absolute canvas position turns canvas click coordinates into container
         // coordinates.
         Point absLoc = canvas.getAbsoluteLocation(cont);
         // Without a mouse point, 0,0 is used, which usually lies left of or above the container's
         // origin and then gives 0.
         if(location == null)
             location = new Point(0, 0);
         if(column)
         {
             // Column origins from the live layout info are searched by findGrid.
             if(cc == null)
                 grid = findGrid(formLayout.getLayoutInfo(cont).columnOrigins, 
                         location.x, absLoc.x);
             else
                 grid = cc.gridX;
             
             return grid;
         }
         else
         {
             if(cc == null)
                 grid = findGrid(formLayout.getLayoutInfo(cont).rowOrigins, 
                         location.y, absLoc.y);
             else
                 grid = cc.gridY;
             return grid;
         }
     }
     
    // Toggles the grow behaviour of the column or row
    private void alterGrowForSpec(CmtComponentSource src, Context context, 
            CmtModelNode node, 
            CellConstraints cc, boolean column, Point location)
    {   
        // Toggles the grow weight of one column or row: a weight of 0 becomes 1.0 and any other
        // weight becomes 0. Alignment and size are kept. The live layout is updated, the source
        // constructor arguments are rewritten and the container is laid out again. Non-FormLayout
        // containers and clicks outside the grid change nothing.
        CmtModelNode parent = getParentForNode(node, cc);
        // When the node itself is the target, its own constraints belong to the parent's grid and
        // must not pick the index.
        if(parent == node)
            cc = null;
        
        if(parent == null)
            return;
        
        Container cont = parent.getSubcomponent().getAsContainer();
        LayoutManager layout = cont.getLayout();
        if(!(layout instanceof com.jgoodies.forms.layout.FormLayout))
            return;
                
        com.jgoodies.forms.layout.FormLayout formLayout = 
            (com.jgoodies.forms.layout.FormLayout)layout;
        FormSpec formSpec = null;
        int columnNo = 0, rowNo = 0;
        
        if(column)
        {
            columnNo = findGridNumber(formLayout, column, context, cc, 
                    cont, location);
            
            // Index 0, meaning no grid hit, leaves formSpec null and skips the edit.
            formSpec = columnNo > 0 ? formLayout.getColumnSpec(columnNo) : null;
        }
        else
        {
            rowNo = findGridNumber(formLayout, column, context, cc, 
                    cont, location);
            
            formSpec = rowNo > 0 ? formLayout.getRowSpec(rowNo) : null;
        }
        
        if(formSpec != null)
        {
            // Full copies of the current specs are needed because the source is rewritten with the
            // whole column and row lists.
            ColumnSpec[] colSpecs = getColumnSpecs(formLayout);    
            RowSpec[] rowSpecs = getRowSpecs(formLayout); 
            
            if(column)
            {
                // For example, a column at weight 0.5 becomes 0.0, and one at 0.0 becomes 1.0.
                colSpecs[columnNo - 1] = new ColumnSpec(
                        formSpec.getDefaultAlignment(), formSpec.getSize(),
                        formSpec.getResizeWeight() == 0.0 ? 1.0 : 0.0);
                formLayout.setColumnSpec(columnNo, colSpecs[columnNo - 1]);
            }
            else
            {
                rowSpecs[rowNo - 1] = new RowSpec(
                        formSpec.getDefaultAlignment(), formSpec.getSize(),
                        formSpec.getResizeWeight() == 0.0 ? 1.0 : 0.0);
                formLayout.setRowSpec(rowNo, rowSpecs[rowNo - 1]);
            }  
            // The source arguments are rebuilt from the arrays, which already contain the toggled
            // spec.
            changeLayoutArgument(parent, src, colSpecs, rowSpecs);
            // layout the container
            layout.layoutContainer(cont);
        }
    }
    
    // Lets the user edit the spec of the column or row
    private void changeproperty(CmtComponentSource src, Context context, 
            CmtModelNode node, CellConstraints cc, 
            boolean column, Point location)
    {
        // Shows the properties dialog for the targeted column or row and, if confirmed, replaces
        // that spec with the parsed result. The source arguments are rewritten in both cases; when
        // the dialog is cancelled they are rewritten from the unchanged specs.
        CmtModelNode parent = getParentForNode(node,cc);
        if(parent == node)
            cc = null;
        if(parent == null)
            return;
        
        Container cont = parent.getSubcomponent().getAsContainer();
        LayoutManager layout = cont.getLayout();
        if(!(layout instanceof com.jgoodies.forms.layout.FormLayout))
            return;
                
        com.jgoodies.forms.layout.FormLayout formLayout = 
            (com.jgoodies.forms.layout.FormLayout)layout;
        FormSpec formSpec = null;
        String title = null;
        int columnNo = 0, rowNo = 0;
        
        if(column)
        {
            columnNo = findGridNumber(formLayout, column, context, cc, 
                    cont, location);
            
            formSpec = columnNo > 0 ? formLayout.getColumnSpec(columnNo) : null;
            title = FormLayoutConstants.COLUMN_PROPERTIES;
        }            
        else
        {
            rowNo = findGridNumber(formLayout, column, context, cc, 
                    cont, location);
            
            formSpec = rowNo > 0 ? formLayout.getRowSpec(rowNo) : null;
            title = FormLayoutConstants.ROW_PROPERTIES;
        }
        
        // The panel is created once and reused for later property dialogs.
        if(_layoutProperties == null)
            _layoutProperties = new LayoutProperties();
        
        if(formSpec != null)
        {
            // The panel is filled from the current spec; the flag tells it whether the spec is a
            // column or a row.
            JPanel panel = _layoutProperties.getFormSpec(formSpec, column);
            JEWTDialog dlg = JEWTDialog.createDialog(Ide.getMainWindow(), 
                    title, 
                    7);
            registerHelpTopicWithPropertiesDialog(panel, formSpec);
            dlg.setContent(panel);
            // getFormSpecFromUI is read only when the dialog returns true, so spec stays null on
            // cancel.
            boolean userChoice =  dlg.runDialog();
            String spec = null;
            
            if(userChoice) 
            {
               spec = _layoutProperties.getFormSpecFromUI();
            }
            
            // Snapshots are taken before the replacement; the new spec is then written into both
            // the array and the layout.
            ColumnSpec[] colSpecs = getColumnSpecs(formLayout);    
            RowSpec[] rowSpecs = getRowSpecs(formLayout); 
            
            if(spec != null)
            {    
                if(column)
                {
                    colSpecs[columnNo - 1] = new ColumnSpec(spec);    
                    formLayout.setColumnSpec(columnNo, colSpecs[columnNo - 1]);
                }
                else
                {
                    rowSpecs[rowNo - 1] = new RowSpec(spec);
                    formLayout.setRowSpec(rowNo, rowSpecs[rowNo - 1]);
                }
            }  
            // Runs whether or not spec changed.
            changeLayoutArgument(parent, src, colSpecs, rowSpecs);
            
            // layout the container
            layout.layoutContainer(cont);
        }
    }
    
    /**
     * Change the arguments list from the layout initializer 
     * rearrange the colSpecs to the right initializere position 
     * and set that value to layout initializer
     * @param parent -  Node whose layout initializer needs to be modified
     * @param src - write the Arg values in source file using Transaction
     * @param colSpecs - Array of Columns Specs
     * @param rowSpecs - Array of Row Specs
     */
    
    private void changeLayoutArgument(
            CmtModelNode parent, CmtComponentSource src, ColumnSpec[] colSpecs, 
            RowSpec[] rowSpecs)
    {
        // Writes new column and row arguments into the source. Two shapes are handled: a layout
        // field initialized with new FormLayout(...), whose arguments are replaced directly; and a
        // layout created inside the parent field's initializer, where the nested FormLayout's
        // argument list is edited. Exceptions during editing are swallowed. The commit after the
        // try block runs in either case.
        SourceFieldVariable field = getLayoutVarField(parent);
        
        // One source transaction covers the removal and the re-addition of the arguments.
        SourceTransaction trans = null;
        SourceFile sourcefile = (SourceFile) src.getFile();
        trans = sourcefile.beginTransaction(); 
        
        try
        {
            // If the layout Manager is not getting initialized in the
            // variable declaration, do the editing in constructor
            // which requires parent's declared variable
            if(field == null)
            {
                // The parent's field is found by the parent node's name. The nested arguments are
                // rewritten only if that field's initializer has the expected nested creation.
                SourceFieldVariable parentField = getParentField(parent);
                if(removeLayoutArgument(parentField))
                {
                    modifyLayoutArgument(parentField, colSpecs, rowSpecs);
                }
            }
            else // if layout was declared in varibale declaration
                {
                    //remove the args from initialzer
                    removeArgument(field);
                    // add the new args to layout initializer
                    addArgument(field, colSpecs, rowSpecs);    
            }
        }
        catch(Exception e){}
        // The transaction is committed through the active project's Java manager with an empty
        // description.
        JavaManager.getJavaManager(Ide.getActiveProject()).
        commitTransaction(trans, new TransactionDescriptor(""));
    }
    
    private SourceFieldVariable getParentField(CmtModelNode parent)
    {
        // Looks up the field named after the node among those declared by its outer component's
        // type. The cast assumes such a member is a field variable.
        CmtSubcomponent sub = parent.getSubcomponent();
        
        String parentName = parent.getName();
        return 
        (SourceFieldVariable) sub.getOuterComponent().
        	getType().getDeclaredField(parentName);
    }
    
    private SourceListExpression getLayoutDefinintionSourceList(
            SourceFieldVariable field)
    {
        SourceExpression init;
        // Returns the argument list of the first constructor argument in a field initializer of
        // the form new X(new FormLayout(...), ...). It returns null when the field or its
        // initializer is missing or the initializer is not a new-class expression.
        if(field ==  null) 
            return null;
        
        init = field.getInitializer();
        
        if(init == null) 
            return null;
        
        if(init.getSymbolKind() == 55)
        {
            SourceNewClassExpression expr = 
             (SourceNewClassExpression)init;  
        
            List list = expr.getOperands();
            SourceListExpression elist = (SourceListExpression)list.get(0);
            
            List exprList = elist.getOperands();
            // The first argument of the outer creation is taken as the nested class creation, and
            // its first operand as that creation's argument list.
            ClassCreatorExpr crtrExpr = (ClassCreatorExpr)exprList.get(0);
            exprList = crtrExpr.getOperands();
            
            SourceListExpression sourceList = 
                (SourceListExpression)exprList.get(0);
            
            return sourceList; 
        }
        
        return null;
    }
    
    private boolean removeLayoutArgument(SourceFieldVariable field)
    {
        // Empties the nested FormLayout's argument list. It returns false, without changing
        // anything, when getLayoutDefinintionSourceList finds no such list, and callers then skip
        // modifyLayoutArgument.
        SourceListExpression listExpression = 
            getLayoutDefinintionSourceList(field);
        
        if(listExpression == null)
            return false;
        
        // Clearing the operand list removes every argument at once.
        listExpression.getOperands().clear();
        return true;
     }
    
    private void modifyLayoutArgument(SourceFieldVariable field, 
            ColumnSpec[] colSpec, RowSpec[] rowSpec)
    {
        // Appends the generated column and row strings to the nested FormLayout argument list. It
        // is meant to follow removeLayoutArgument, just as addArgument follows removeArgument.
        if(field == null) 
            return;

        SourceListExpression eList = 
            getLayoutDefinintionSourceList(field);

        if(eList == null)
            return;

        String[] args = new String[2];
        generateArgs(colSpec, rowSpec, args);
        SourceFile jotfile = eList.getOwningSourceFile();
        SourceFactory factory = jotfile.getFactory();
        // The source file's factory turns each quoted string into a literal expression.
        SourceExpression arg = factory.createExpression(args[0]);
        
        List list = eList.getOperands();
        list.add(arg);
        arg = factory.createExpression(args[1]);
        list.add(arg);
       
    }
    
    // Returns the 1-based grid number containing the click point, 0 if none
    private int findGrid(int[] origin, int clickPoint, int contPos)                 
    {
        // Finds the first i with origin[i] <= point <= origin[i + 1], where the last origin is
        // compared with itself, and returns i + 1. With origins [0, 30, 80, 120], 50 gives 2, 30
        // gives 1 (a boundary goes to the lower grid), 120 gives 3 and 150 gives 0.
        int gridLoc = clickPoint - contPos;
        int gridNo = 0;
        for(int i = 0; i < origin.length; i++)
        {
           if(gridLoc >= origin[i])
           {
               // The ternary keeps the index inside the array when i is the last origin.
               if(gridLoc <= origin[(i + 1) < origin.length ? 
                   (i + 1) : i ])
               {
                  gridNo = i + 1;
                  break;
               }   
           }   
        }
        return gridNo;
    }    
        
    
    public void remove(CmtModelNode node) 
    {
        CmtModelNode toNode = (CmtModelNode)node.getParent();
        Container cont = toNode.getSubcomponent().getAsContainer();
        CmtSubcomponent subComp = node.getSubcomponent();
        Component comp = (Component)subComp.getLiveInstance();
        com.jgoodies.forms.layout.FormLayout layout = 
            (com.jgoodies.forms.layout.FormLayout) cont.getLayout();
        CellConstraints cc = layout.getConstraints(comp);
    
    }
    
    private void insertAction(Context context, int cmd, CmtModelNode node, 
            CellConstraints constraint, Point location) 
    {

        CmtModelNode parent = null;
        boolean found = true;
        
        // A FormLayout container's own constraints place it in its parent's grid, not its own.
        if(node.getLayoutAssistant() instanceof FormLayoutAssistant)
            constraint = null;
        // find the nearest node with a FormLayoutAssistant
        while(found) 
        {
            // The loop ends only through break, so some ancestor of node, or node itself, must use
            // this assistant.
            LayoutAssistant assistant = null;
            if(node != null)
            {
              assistant = node.getLayoutAssistant();
            }
            if(assistant != null)
            {
              if(assistant instanceof FormLayoutAssistant)
              {
                    found = true;
                    break;
              }
            }
            node = (CmtModelNode)node.getParent();
            
        }
        // parent is now the nearest FormLayout-assisted node, which may be node itself.
        parent = node;

        Container cont = parent.getSubcomponent().getAsContainer();
        
        if (cont == null) 
            return;
        
        UICanvas canvas = (UICanvas)((UIEditor)context.getView()).
            getActiveCanvas();
        
        // The container's canvas position turns the click point into container coordinates for
        // findGrid.
        Point absLoc = canvas.getAbsoluteLocation(cont);
        
        int rowNo = 0,colNo = 0;
        
        // Insert and delete obtain the panel from LayoutProperties.getLayoutPropertiesPanel();
        // changeproperty constructs one directly. The first one created is kept.
        if(_layoutProperties == null)
            _layoutProperties = LayoutProperties.getLayoutPropertiesPanel();        
        
        com.jgoodies.forms.layout.FormLayout layout = 
            (com.jgoodies.forms.layout.FormLayout) cont.getLayout();
        
        if(layout == null || !(layout instanceof com.jgoodies.forms.layout.FormLayout))
            return;
        
        // A null constraint, either from a container node or from missing constraints, means the
        // insert position comes from the mouse point rather than from a component's cell.
        if(constraint == null)
        {
            com.jgoodies.forms.layout.FormLayout.LayoutInfo layoutInfo =
            layout.getLayoutInfo(cont);
            int[] rowOrigins = layoutInfo.rowOrigins;
            int[] columnOrigins = layoutInfo.columnOrigins;
            
            // Row and column are both computed, though each command uses only one of them.
            rowNo = findGrid(rowOrigins, location.y, absLoc.y);
            colNo = findGrid(columnOrigins, location.x, absLoc.x);
        }
        else
        {
            rowNo = constraint.gridY;
            colNo = constraint.gridX;
        }
        if(cmd == FormLayoutConstants.INSERT_COLUMN_AFTER_CMD_ID)
        {
            // Insert-after offers a default max(d;20dlu) column in the dialog. Cancelling returns
            // before the layout or source is changed.
            ColumnSpec cSpec = new ColumnSpec("max(d;20dlu)");
            JPanel colPanel = _layoutProperties.getFormSpec(cSpec, true);
            JEWTDialog dlg = JEWTDialog.createDialog(Ide.getMainWindow(), 
                    FormLayoutConstants.COLUMN_PROPERTIES, 
                    7);
            
            registerHelpTopicWithPropertiesDialog(colPanel, cSpec);
            dlg.setContent(colPanel);
            boolean userChoice =  dlg.runDialog();
            String colSpec = null;
            
            if (!userChoice) 
                return;
            colSpec = _layoutProperties.getFormSpecFromUI();
               
            // Inserting after the last column appends it. No child lies to the right, so no
            // constraints move.
            if(colNo == layout.getColumnCount())
            {
                layout.appendColumn(new ColumnSpec(colSpec));
            }
            else
            {
                // The new column goes at colNo + 1, and children whose gridX is above colNo shift
                // right. With colNo 2 of 4, children in columns 3 and 4 move to 4 and 5.
                layout.insertColumn(colNo + 1, 
                        new ColumnSpec(colSpec));
                
                changeConstraints(parent, cont, colNo, false, true, true);
            }
        }      
        else if(cmd == FormLayoutConstants.INSERT_COLUMN_BEFORE_CMD_ID)
        {
            ColumnSpec cSpec = new ColumnSpec("max(d;20dlu)");
            JPanel colPanel = _layoutProperties.getFormSpec(cSpec, true);
            JEWTDialog dlg = JEWTDialog.createDialog(Ide.getMainWindow(), FormLayoutConstants.COLUMN_PROPERTIES, 
                    7);
            
            registerHelpTopicWithPropertiesDialog(colPanel, cSpec);
            dlg.setContent(colPanel);
            boolean userChoice =  dlg.runDialog();
            String colSpec = null;
            
            if (!userChoice) 
                return;
            
            colSpec = _layoutProperties.getFormSpecFromUI();
               
            // Insert-before puts the new column at colNo, and children with gridX >= colNo shift
            // right. With colNo 2, children in 2 and 3 move to 3 and 4.
            layout.insertColumn(colNo, new ColumnSpec(colSpec));
            changeConstraints(parent, cont, colNo, false, true, false);
        } 
        else if(cmd == FormLayoutConstants.INSERT_ROW_AFTER_CMD_ID)
        {
            RowSpec rSpec = new RowSpec("max(d;15dlu)");
            JPanel rowPanel = _layoutProperties.getFormSpec(rSpec, false);
            JEWTDialog dlg = JEWTDialog.createDialog(Ide.getMainWindow(), 
                    FormLayoutConstants.ROW_PROPERTIES, 
                    7);
            registerHelpTopicWithPropertiesDialog(rowPanel, rSpec);
            
            dlg.setContent(rowPanel);
            boolean userChoice =  dlg.runDialog();
            String rowSpec = null;
            if (!userChoice) return;
            rowSpec = _layoutProperties.getFormSpecFromUI();
               
            // Rows mirror columns. Here changeConstraints also runs after an append, but then no
            // child has gridY above the old last row, so nothing moves.
            if(rowNo == layout.getRowCount())
            {
                layout.appendRow(new RowSpec(rowSpec));
            }
            else
            {
                layout.insertRow(rowNo + 1, new RowSpec(rowSpec));
            }
            // Shifts children below the insertion point down by one row.
            changeConstraints(parent, cont, rowNo, false, false, true);
        } 
        else if(cmd == FormLayoutConstants.INSERT_ROW_BEFORE_CMD_ID)
        {
            RowSpec rSpec = new RowSpec("max(d;15dlu)");
            JPanel rowPanel = _layoutProperties.getFormSpec(rSpec, false);
            JEWTDialog dlg = JEWTDialog.createDialog(Ide.getMainWindow(), 
                    FormLayoutConstants.ROW_PROPERTIES, 
                    7);
            
            registerHelpTopicWithPropertiesDialog(rowPanel, rSpec);
            dlg.setContent(rowPanel);
            boolean userChoice =  dlg.runDialog();
            String rowSpec = null;
            if (!userChoice) 
                return;
            rowSpec = _layoutProperties.getFormSpecFromUI();
               
            // Insert-before places the new row at rowNo and pushes rows from rowNo onward down.
            layout.insertRow(rowNo, new RowSpec(rowSpec));
            changeConstraints(parent, cont, rowNo, false, false, false);
        } 
        else if(cmd == FormLayoutConstants.INSERT_ROW_SPACE_CMD_ID)
        {
            RowSpec rSpec = new RowSpec("3dlu");
            // Space rows are a fixed 3dlu with no dialog and are placed after the hit row or
            // appended at the end.
            if(rowNo == layout.getRowCount())
                layout.appendRow(rSpec);
            else
            {
                layout.insertRow(rowNo + 1, rSpec);
                changeConstraints(parent, cont, rowNo, false, false, true);
            }
        }   
        else if(cmd == FormLayoutConstants.INSERT_COLUMN_SPACE_CMD_ID)
        {
            ColumnSpec cSpec = new ColumnSpec("3dlu");
            
            if(colNo == layout.getColumnCount())
            {
                layout.appendColumn(cSpec);
            }
            else
            {
                
                layout.insertColumn(colNo + 1, cSpec);
                changeConstraints(parent, cont, colNo, false, true, true);
            }
        } 
        else if(cmd == FormLayoutConstants.INSERT_ROW_SPACE_BEFORE_CMD_ID)
        {
            RowSpec rSpec = new RowSpec("3dlu");
            // Space inserted before uses the same >= shift as the other before-inserts.
            layout.insertRow(rowNo, rSpec);
            changeConstraints(parent, cont, rowNo, false, false, false);
        }   
        else if(cmd == FormLayoutConstants.INSERT_COLUMN_SPACE_BEFORE_CMD_ID)
        {
            ColumnSpec cSpec = new ColumnSpec("3dlu");
            layout.insertColumn(colNo, cSpec);
            changeConstraints(parent, cont, colNo, false, true, false);
        } 
        
        // Once the live layout has changed, the source arguments are rebuilt from its current
        // specs. The same two source shapes are handled as in changeLayoutArgument, inside the
        // caller's transaction.
        SourceFieldVariable field = getLayoutVarField(parent);
        
        // If layout is not getting initialized in the variable declaration
        // do the editing in the component constructor
        
        if(field == null)
        {
            SourceFieldVariable parentField = getParentField(parent);
            if(removeLayoutArgument(parentField))
            {  
                modifyLayoutArgument(parentField, getColumnSpecs(layout), 
                        getRowSpecs(layout));   
            }
        }
        else // if Layout Initialized in the variable Declaration
        {
            removeArgument(field);
            addArgument(field, getColumnSpecs(layout), getRowSpecs(layout));
        }
        // A layout pass makes the canvas show the new column or row.
        layout.layoutContainer(cont);
    }

    private void deleteAction(CmtComponentSource src, Context context, 
            int cmd, CmtModelNode node, 
            CellConstraints constraint, Point location, IdeAction action) 
    {
        // Deletes the targeted row or column of the nearest FormLayout container. If components
        // start in it, the user must confirm, those components are deleted through the IDE's
        // delete command, and the grid line is removed only if that command reports success.
        // Afterwards, cells after the deleted line shift back by one and the source arguments are
        // rewritten in a transaction.
        CmtModelNode parent = null;
        boolean found = true;
        
        // A FormLayout container's own constraints place it in its parent's grid, not its own.
        if(node.getLayoutAssistant() instanceof FormLayoutAssistant)
            constraint = null;
        // find the nearest node with a FormLayoutAssistant
        while(found) 
        {
            LayoutAssistant assistant = null;
            if(node != null)
            {
              assistant = node.getLayoutAssistant();
            }
            if(assistant != null)
            {
              if(assistant instanceof FormLayoutAssistant)
              {
                    found = true;
                    break;
              }
            }
            node = (CmtModelNode)node.getParent();
            
        }
        parent = node;
        // The name is kept so the parent node can be fetched again from the source after the
        // delete command has run.
        String parentNodeName = parent.getName();
        Container cont = parent.getSubcomponent().getAsContainer();
        if (cont == null) 
            return;
        
        UICanvas canvas = (UICanvas)((UIEditor)context.getView()).
            getActiveCanvas();
        
        Point absLoc = canvas.getAbsoluteLocation(cont);
        
        // gridDeleted and isColumn tell the later constraint shift which line was removed; they
        // change only when a removal happens.
        int rowNo = 0, colNo = 0;
        int gridDeleted = 0;
        boolean isColumn = true;
        
        if(_layoutProperties == null)
            _layoutProperties = LayoutProperties.getLayoutPropertiesPanel();        
        
        com.jgoodies.forms.layout.FormLayout layout = 
            (com.jgoodies.forms.layout.FormLayout) cont.getLayout();
        
        if(layout == null || !(layout instanceof com.jgoodies.forms.layout.FormLayout))
            return;
        
        
        if(constraint == null)
        {
            com.jgoodies.forms.layout.FormLayout.LayoutInfo layoutInfo =
            layout.getLayoutInfo(cont);
            int[] rowOrigins = layoutInfo.rowOrigins;
            int[] columnOrigins = layoutInfo.columnOrigins;
            
            rowNo = findGrid(rowOrigins, location.y, absLoc.y);
            colNo = findGrid(columnOrigins, location.x, absLoc.x);
        }
        else
        {
            rowNo = constraint.gridY;
            colNo = constraint.gridX;
        }
        
        boolean columnHasComponents = false;
        boolean rowHasComponents = false;
        Iterator iter = parent.getChildren();
        ArrayList componentsToBeDeletedFromRow = new ArrayList();
        ArrayList componentsToBeDeletedFromColumn = new ArrayList();
        // Only a child's starting cell is compared, so a component that spans into the line
        // without starting there is not collected.
        while(iter.hasNext()) 
        {
            CmtModelNode child = (CmtModelNode)iter.next();
            CmtSubcomponent sub = child.getSubcomponent();
            ConstraintsPropertyState state =
                    (ConstraintsPropertyState)sub.getPropertyState(
                    "<Bconstraints>");

            // getConstraints gives a default one-cell constraint when the child has no state.
            CellConstraints cc = getConstraints(child, state);
            if(cc == null || child instanceof LayoutModelNode) 
                continue;
            // A child is collected for the row and the column separately; the command below
            // decides which list is used.
            if(rowNo == cc.gridY){
                rowHasComponents = true;
                componentsToBeDeletedFromRow.add(child);
            }
            if(colNo == cc.gridX){
                columnHasComponents = true;
                componentsToBeDeletedFromColumn.add(child);
            }
        }
        // An empty row is removed at once without asking.
        if(cmd == FormLayoutConstants.DELETE_ROW_CMD_ID){
            if(!rowHasComponents){
                removeRowOrColumnFromLayout(src, layout, action, rowNo, true);
                gridDeleted = rowNo;
                isColumn = false;
            }
            else
            {    
                // Any answer other than Yes leaves the layout, components and source as they were.
                int b = JOptionPane.showConfirmDialog(Ide.getMainWindow(),
                 FormLayoutConstants.DELETE_ROW_MSG, FormLayoutConstants.DELETE_ROW_TITLE, 
                 JOptionPane.YES_NO_OPTION);
                if(b != JOptionPane.YES_OPTION)
                    return;
                // toArray fills the typed array so it can become the context selection.
                Element[] elemarray = new Element[componentsToBeDeletedFromRow.size()]; 
                elemarray = (Element[])(componentsToBeDeletedFromRow.toArray(elemarray)); 
                
                // The context selection is replaced with the components in that row, which the
                // delete command then acts on.
                context.setSelection(elemarray);
                // The IDE's delete action is fetched by its command id from the global action map.
                IdeAction newDeleteAction = (IdeAction)Ide.getIdeActionMap().get(new Integer(20));
                
                if( newDeleteAction != null )
                {
                    // The row is removed only when the UI editor controller reports that it
                    // handled the delete.
                    if( UIEditorController.getInstance().handleEvent(newDeleteAction, context))
                    {
                        // The parent node is re-read by name from the source after the delete.
                        parent = src.getCmtModelNode(parentNodeName);
                        removeRowOrColumnFromLayout(src, layout, action, rowNo, true);
                        gridDeleted = rowNo;
                        isColumn = false;
                    }
                }
            }
        }
        else if(cmd == FormLayoutConstants.DELETE_COLUMN_CMD_ID){
            if(!columnHasComponents){
                removeRowOrColumnFromLayout(src, layout, action, colNo, false);
                gridDeleted = colNo;
                isColumn = true;
            }
            else
            {
                int b = JOptionPane.showConfirmDialog(Ide.getMainWindow(),
                 FormLayoutConstants.DELETE_COL_MSG, FormLayoutConstants.DELETE_COL_TITLE, 
                 JOptionPane.YES_NO_OPTION);
                 if(b != JOptionPane.YES_OPTION)
                    return;
                 Element[] elemarray = new Element[componentsToBeDeletedFromColumn.size()]; 
                 elemarray = (Element[])(componentsToBeDeletedFromColumn.toArray(elemarray)); 
                    
                 context.setSelection(elemarray);
                 IdeAction newDeleteAction = (IdeAction)Ide.getIdeActionMap().get(new Integer(20));  
                 if( newDeleteAction != null )
                 {
                    if( UIEditorController.getInstance().handleEvent(newDeleteAction, context))
                    {
                        parent = src.getCmtModelNode(parentNodeName);
                        removeRowOrColumnFromLayout(src, layout, action, colNo, false);
                        gridDeleted = colNo;
                        isColumn = true;
                    }
                 }
            }
        } 
        
        try 
        {
            String undo = (String)action.getValue("Name");
            src.beginTrans();
            // Children after the deleted line shift back by one. When column 3 is deleted,
            // children at 4 move to 3.
            if(cmd == FormLayoutConstants.DELETE_COLUMN_CMD_ID || 
                    cmd == FormLayoutConstants.DELETE_ROW_CMD_ID)
                changeConstraints(parent, cont, gridDeleted, true, 
                        isColumn, false);
            
            // The source arguments are rebuilt from the layout's remaining specs, with the same
            // two source shapes as in insertAction.
            SourceFieldVariable field = getLayoutVarField(parent);
        
            // If layout is not getting initialized in the variable declaration
            // do the editing in the component constructor
            
            if(field == null)
            {
                SourceFieldVariable parentField = getParentField(parent);
                if(removeLayoutArgument(parentField))
                {  
                    modifyLayoutArgument(parentField, getColumnSpecs(layout), 
                            getRowSpecs(layout));   
                }
            }
            else // if Layout Initialized in the variable Declaration
            {
                removeArgument(field);
                addArgument(field, getColumnSpecs(layout), getRowSpecs(layout));
            }
            src.commit(undo);
        } 
       catch (Exception e) 
       {
           if(src != null)
           {
               src.abort();
           }  
       }
        // The layout pass runs even if the transaction was aborted.
        layout.layoutContainer(cont);
    }

    private void removeRowOrColumnFromLayout(CmtComponentSource src,  com.jgoodies.forms.layout.FormLayout layout, IdeAction action, int number, boolean row){
        // Removes one row or column from the live layout inside a source transaction named after
        // the action. Any exception aborts that transaction.
        try 
        {
            
            String undo = (String)action.getValue("Name");
            // The transaction is opened before the layout change so the commit can record it for
            // undo.
            src.beginTrans();
            if(row){
                layout.removeRow(number);
            }
            else
            { 
                layout.removeColumn(number);
            }
            
            src.commit(undo);
        } 
       catch (Exception e) 
       {
           if(src != null)
           {
               src.abort();
           }  
       }
        
    }
    private void changeConstraints(CmtModelNode parent, Container c, 
            int grid, boolean remove, boolean isColumn, boolean isAfter)
    {
        // Shifts the starting cell of every Component child by one on one axis. remove selects -1
        // or +1. isAfter selects which children move: those strictly past grid when true, and
        // those at or past grid when false. Spans are not changed. Each changed cell is stored in
        // the state and set on the live layout as separate clones.
        com.jgoodies.forms.layout.FormLayout layout = 
                (com.jgoodies.forms.layout.FormLayout) c.getLayout();
        // Inserting pushes cells forward and deleting pulls them back.
        int offset = remove ? -1 : +1;
        Iterator i = parent.getChildren();
        while(i.hasNext())
        {
            CmtModelNode child = (CmtModelNode)i.next();
            CmtSubcomponent sub = child.getSubcomponent();
            ConstraintsPropertyState state =
                    (ConstraintsPropertyState)sub.getPropertyState(
                    "<Bconstraints>");
            
            Object obj = sub != null ? sub.getLiveInstance() : null;
            if (obj instanceof Component) 
            {
                CellConstraints cc = getConstraints(child, state);
                if(cc == null)
                    continue;
                
                // With grid 2 and isAfter true, a child at column 2 stays and one at 3 moves. With
                // isAfter false, both move.
                if(isColumn) 
                {
                    
                    if(isAfter)
                      cc.gridX = cc.gridX > grid ? cc.gridX + offset : cc.gridX;
                    else
                      cc.gridX = cc.gridX >= grid ? cc.gridX + offset : cc.gridX;
                    
                       
                }
                else
                {
                    // Rows follow the same strict or inclusive rule on gridY.
                    if(isAfter)
                        cc.gridY = cc.gridY > grid ? cc.gridY + offset : cc.gridY;
                             
                    else
                         cc.gridY = cc.gridY >= grid ? cc.gridY + offset : cc.gridY;                    
                }
                // Modify state
                state.setValue(cc.clone(), true);
                // Set the updated value
                layout.setConstraints((Component)obj, 
                            (CellConstraints) cc.clone());
            }
        }
    }
    
    /**
     * Sets each action's enabled and checked state for the current context. It also stores the
     * mouse point of the current event in mouseLocation and passes it to the action as
     * MOUSE_LOCATION.
     */
    @Override
    public boolean update(IdeAction action, Context context) 
    {
    	
        // A null action maps to -1, which matches none of the ids below.
        int id = action != null ? action.getCommandId() : -1;
        
        // Only mouse events update the stored point; keyboard events leave the previous point in
        // place.
        EventObject ev = context.getEvent();
        if(ev instanceof MouseEvent)
           mouseLocation = new Point(((MouseEvent)ev).getPoint());
        
        // Alignment is enabled only when at least one sibling is selected.
        if (id == LayoutConstants.ALIGN_LEFT_CMD_ID ||
                id == LayoutConstants.ALIGN_CENTER_CMD_ID ||
                id == LayoutConstants.ALIGN_RIGHT_CMD_ID ||
                id == LayoutConstants.ALIGN_TOP_CMD_ID ||
                id == LayoutConstants.ALIGN_MIDDLE_CMD_ID ||
                id == LayoutConstants.ALIGN_BOTTOM_CMD_ID) 
        {
            ArrayList siblings = getSelectedSiblings(context);
            action.setEnabled(siblings.size() > 0);
            action.putValue(MOUSE_LOCATION, mouseLocation);
            return true;
        }
        
        else if ( id == FormLayoutConstants.INSERT_COLUMN_AFTER_CMD_ID ||
                id == FormLayoutConstants.INSERT_COLUMN_BEFORE_CMD_ID ||
                id == FormLayoutConstants.INSERT_ROW_AFTER_CMD_ID ||
                id == FormLayoutConstants.INSERT_ROW_BEFORE_CMD_ID ||
                id == FormLayoutConstants.INSERT_COLUMN_SPACE_CMD_ID ||
                id == FormLayoutConstants.DELETE_COLUMN_CMD_ID ||
                id == FormLayoutConstants.INSERT_ROW_SPACE_CMD_ID ||
                id == FormLayoutConstants.INSERT_ROW_SPACE_BEFORE_CMD_ID ||
                id == FormLayoutConstants.INSERT_COLUMN_SPACE_BEFORE_CMD_ID ||
                id == FormLayoutConstants.DELETE_ROW_CMD_ID) 
        {
                                
            ArrayList siblings = getSelectedSiblings(context);
             
            // Insert and delete are always enabled; the target grid is decided later, from the
            // selection or the mouse point.
            action.setEnabled(true);

            action.putValue(MOUSE_LOCATION, mouseLocation);
            return true;
        } 
       
        else if ( id == FormLayoutConstants.COLUMN_PROPERTIES_CMD_ID ||
                id == FormLayoutConstants.ROW_PROPERTIES_CMD_ID)
        {
            // Properties items are always enabled as well.
            action.setEnabled(true);
            action.putValue(MOUSE_LOCATION, mouseLocation);
            return true;
        } 
        else if ( id == FormLayoutConstants.GROW_ROW_CMD_ID ||
                id == FormLayoutConstants.GROW_COLUMN_CMD_ID)
        {
            ArrayList siblings = getSelectedSiblings(context);
            // Grow toggles need exactly one selected sibling. Their checked state shows whether
            // the targeted column or row has a non-zero weight.
            action.setEnabled(siblings.size() == 1);
            action.putValue(MOUSE_LOCATION, mouseLocation);

            // With no selection there is no anchor to test, so the checked state is left
            // unchanged.
            CmtModelNode anchor = siblings.isEmpty() ? null : (CmtModelNode)siblings.get(0);
            if(anchor == null)
                return true;
            
            
            CmtSubcomponent sub = anchor.getSubcomponent();
            ConstraintsPropertyState state =
                    (ConstraintsPropertyState)sub.getPropertyState(
                    "<Bconstraints>");            
            CellConstraints cc = null;
            Object ccObj = state != null ? state.getValue() : null;
            if(ccObj != null && ccObj instanceof CellConstraints) {
                cc = (CellConstraints)ccObj;
            }
            // The same grid resolution as alterGrowForSpec decides which spec's weight is
            // reported.
            if(id == FormLayoutConstants.GROW_COLUMN_CMD_ID)
                action.setState(getGrowSet(context, 
                        anchor, cc, true, mouseLocation));
            else if (id ==  FormLayoutConstants.GROW_ROW_CMD_ID)
                action.setState(getGrowSet(context, 
                        anchor, cc, false, mouseLocation));
            
            return true;
        }   
                
        return super.update(action, context);
    }
    
    // Returns whether the column or row under the location grows
     private boolean getGrowSet(Context context, 
             CmtModelNode node, CellConstraints cc, 
             boolean column, Point location)
     {
        // Reports whether the column or row that alterGrowForSpec would toggle has a non-zero
        // resize weight. It returns false for no target container, for a layout that is not a
        // FormLayout, for an index of 0, or for an index above the count.
        CmtModelNode parent = getParentForNode(node, cc);
        if(parent == node)
            cc = null;
        if(parent == null)
            return false;
        Container cont = parent.getSubcomponent().getAsContainer();
        LayoutManager layout = cont.getLayout();
        if(!(layout instanceof com.jgoodies.forms.layout.FormLayout))
            return false;
                
        com.jgoodies.forms.layout.FormLayout formLayout = 
            (com.jgoodies.forms.layout.FormLayout)layout;
        FormSpec formSpec = null;
        int columnNo = 0, rowNo = 0;
        
        if(column)
        {
            int columnCount = formLayout.getColumnCount();
            columnNo = findGridNumber(formLayout, column, context, cc, cont, 
                    location);
            
            // The index is checked against the column count before the spec is read.
            if(columnNo <= columnCount)
                    formSpec = columnNo > 0 ? 
                    formLayout.getColumnSpec(columnNo) : null;
        }
        else
        {
            int rowCount= formLayout.getRowCount();
            rowNo = findGridNumber(formLayout, column, context, cc, cont, 
                    location);
            if(rowNo <= rowCount)
                    formSpec = rowNo > 0 ? formLayout.getRowSpec(rowNo) : null;
        }
        
        if(formSpec != null)
        {
            // Any weight other than exactly 0.0 counts as growing.
            return (formSpec.getResizeWeight() == 0.0 ? false : true);
        }
        else 
            return false;
     }
    
    /**
     * Used when a component is selected to show nibs, etc.
     */
    public void prepareSelectComponent(
            CmtModelNode node, SelectionEffects effects) 
    {
        // Shows selection nibs for the node. Black nibs (use 0) sit at the four corners and the
        // four side midpoints, plus one in the centre for containers, and resize in pixels. Four
        // blue cell nibs (uses 1 to 4) sit 8 pixels along from the side midpoints and change the
        // cell span. Finally the helper grid is rebuilt from the parent container.
        UICanvas canvas = effects.getUICanvas();
        
        // Earlier nibs are hidden first, so nothing is left over from a previous selection.
        effects.hideAll();

        CmtSubcomponent sub = node != null ? node.getSubcomponent() : null;
        Object obj = sub != null ? sub.getLiveInstance() : null;
        if (!(obj instanceof Component)) 
        {
            return;
        }
        Component component = (Component)obj;
        
        // The inherited prepareSelectDescendant runs first for the parent and the node.
        CmtModelNode parent = (CmtModelNode)node.getParent();
        prepareSelectDescendant(parent, node, effects);

        Point parentLocation = null;
        // Without a parent, nib positions are relative to the canvas origin.
        if (parent == null) 
        {
            parentLocation = new Point(0, 0);
        } 
        else 
        {
            parentLocation = canvas.getAbsoluteLocation(parent.getSubcomponent().getAsContainer());
        }

        Point p = canvas.getAbsoluteLocation(component);
        Dimension s = component.getSize();

        // xe and ye are the last pixel inside the component. For a component at 100,50 of size
        // 80x20 they are 179 and 69, and the midpoints are 139 and 59.
        int xs = p.x;
        int ys = p.y;
        int xe = p.x + s.width - 1;
        int ye = p.y + s.height - 1;
        int xm = (xs + xe) / 2;
        int ym = (ys + ye) / 2;
        
        // Starting the loop at -1 adds the centre nib for nodes that can hold children.
        int startSub = 0;
        if(node.getAllowsChildren()) 
        {
            // -1 adds a nib inside the container
            startSub = -1;
        }
        /*
         * Put a nib in each of the corners, at the middle of each side, and, 
         * if the component is a container, inside the component.
         * Four more nibs are used for the cell resizing.
         */
        SelectNib nib;
        // 12 nibs are requested for a plain component (8 black and 4 blue) and 13 for a container.
        SelectNib[] selectNibs =
                effects.getSelectNibs(12 - startSub);
        int n = 0;

        for(int j = startSub; j < 8; j++) 
        {
            int x;
            int y;
            
            switch(j) 
            {
            case 0: // north west
                x = xs;
                y = ys;
                break;

            case 1: // north east
                x = xe;
                y = ys;
                break;

            case 2: // south west
                x = xs;
                y = ye;
                break;

            case 3: // south east
                x = xe;
                y = ye;
                break;

            case 4: // north
                x = xm;
                y = ys;
                break;

            case 5: // west
                x = xs;
                y = ym;
                break;

            case 6: // east
                x = xe;
                y = ym;
                break;

            case 7: // south
                x = xm;
                y = ye;
                break;

            default:
                x = xm;
                y = ym;
                break;
            }
            
            // n counts nibs separately from j, because j may start at -1.
            nib = selectNibs[n];
            Dimension nibSize = nib.getSize();
            nib.setBackground(Color.black);
            nib.target = node;
            nib.setSelectable(true);
            nib.setRectangleLocation(p);
            nib.setRectangleDimension(s);
            nib.setLayoutAssistant(this);
            nib.parentLocation = parentLocation;
            // use 0 marks a pixel-resize nib; prepareResizeComponent dispatches on this field.
            nib.use = 0;
             
            // The centre nib gets type 8; the others take their loop index as type.
            if (j == -1) 
            {
                // center nib
                nib.type = 8;
            } 
            else 
            {
                nib.type = j;
            }
            
            // The nib is centred on its point by subtracting half its size.
            effects.moveNib(nib, x - (nibSize.width / 2), 
                y - (nibSize.height / 2));

            nib.setVisible(true);
            ++n;
        }
       
            // North
        nib = selectNibs[n];
        // Cell nibs carry the same target and rectangle as the black nibs so a drag can be mapped
        // back to the node.
        nib.target = node;
        nib.setSelectable(true);
        nib.setRectangleLocation(p);
        nib.setRectangleDimension(s);
        nib.parentLocation = parentLocation;
        // North cell nib: type 4 matches the north side nib so the drag moves the top edge, and
        // use 1 selects the top case in prepareResizeComponent.
        nibInit(nib, effects, 4, 1, xm + 8, ys);
        ++n;
        
        //  South
        nib = selectNibs[n];
        nib.target = node;
        nib.setSelectable(true);
        nib.setRectangleLocation(p);
        nib.setRectangleDimension(s);
        nib.parentLocation = parentLocation;
        // South cell nib: type 7 (south) with use 2, the bottom case.
        nibInit(nib, effects, 7, 2, xm + 8, ye);
        ++n;

        //  West
        nib = selectNibs[n];
        nib.target = node;
        nib.setSelectable(true);
        nib.setRectangleLocation(p);
        nib.setRectangleDimension(s);
        nib.parentLocation = parentLocation;
        // West cell nib: type 5 (west) with use 3, the left case, placed 8 pixels below the
        // midpoint.
        nibInit(nib, effects, 5, 3, xs, ym + 8);
        ++n;
              
        // East
        nib = selectNibs[n];
        nib.target = node;
        nib.setSelectable(true);
        nib.setRectangleLocation(p);
        nib.setRectangleDimension(s);
        nib.parentLocation = parentLocation;
        // East cell nib: type 6 (east) with use 4, the right case.
        nibInit(nib, effects, 6, 4, xe, ym + 8);
        ++n;
        
        // The helper grid is rebuilt from the parent container so that later drags on these nibs
        // map to its cells.
        if(helperPanel == null)
        {
            helperPanel = new FormLayoutHelperPanel();    	  
        }
        helperPanel.caluculateGridPos(parent.getSubcomponent().getAsContainer());
     }
    
    private void nibInit(SelectNib nib, SelectionEffects effects, 
            int type, int use, int xm, int ym)
    {
        // Shared setup for the blue cell nibs: colour, owning assistant, use and type, then
        // centring on the given point and showing the nib.
        Dimension nibSize = nib.getSize();
        nib.setBackground(Color.blue);
        nib.setLayoutAssistant(this);
        nib.use = use;
        nib.type = type;
        effects.moveNib(nib, xm - (nibSize.width / 2), ym - (nibSize.height / 2));
        nib.setVisible(true);
    }
    
    /**
     * Used when a nib is dragged to indicate where the resize will occur
     */
     public String resizeAction(Point newNibLocation, 
             SelectionEffects effects, SelectNib nib) 
     {
        // Called while a nib is dragged. It moves the rubber-band rectangle to follow the drag and
        // returns status text. For cell nibs the text shows the component's current cell; for
        // other nibs the inherited pixel status is returned.
        Point p = nib.getRectangleLocation();
        Dimension d = nib.getRectangleDimension();
        UICanvas canvas = effects.getUICanvas();
        
        // p and d are adjusted in place for the nib type, and the adjusted rectangle is drawn as
        // the drag feedback.
        SelectNib.adjustPositionForNib(p, d, newNibLocation, nib.type);
        canvas.getBoxEffects().show(0, p, d, 2);
        
        CmtModelNode node = null;
        
        // sub is null when the nib has no target; the state lookup below then depends on sub being
        // set.
        CmtSubcomponent sub = nib.target != null ? 
            nib.target.getSubcomponent() : null;
        
        Object obj = sub != null ? sub.getLiveInstance() : null;
        
        ConstraintsPropertyState state =
                    (ConstraintsPropertyState)sub.getPropertyState(
                    "<Bconstraints>");
        
        // node stays null unless the target's live instance is a Component.
        if (obj instanceof Component) 
        {
            node = nib.target;
        }
        
        // For cell nibs the status shows the node's string form followed by Cell(x, y), and the
        // cell is still the stored one while the drag is in progress.
        if(node != null && nib.use != 0) 
        {
            CellConstraints c = getConstraints(node, state);
            return node + ": Cell(" +  c.gridX + ", " +  c.gridY + ")";
        }
        else 
        { 
            // The rectangle is converted to coordinates relative to the parent before being passed
            // on.
            return prepareResizeStatus(node, 
                new Point(p.x - nib.parentLocation.x, 
                p.y - nib.parentLocation.y), new Dimension(d));
        }
            
            
    }
    
    /**
     * Returns the constraints stored in the state, or default constraints
     * if there are none.
     * @param node
     * @param state
     * @return the cell constraints
     */
    public CellConstraints getConstraints(CmtModelNode node, 
            ConstraintsPropertyState state)
    {
        // Returns the state's own CellConstraints when present, so callers that change it alter
        // the stored value until they set it again. A new default CellConstraints is returned when
        // there is no state or no value, and is never null.
        CellConstraints value = state != null ? 
                (CellConstraints) state.getValue() : null;

        return value != null ? value : new CellConstraints();
    }
    
    /**
     * Creates the shared explorer on first call; synchronized prevents two threads from creating
     * it at the same time.
     */
    private static synchronized Explorer getExplorer() {
        if (EXPLORER == null) {
            EXPLORER = new FormLayoutExplorer();
        }
        return (EXPLORER);
    }

    /**
     * Every call returns the same explorer, pointed at the given context before it is returned.
     */
    public Explorer getConstraintsEditor(Context context) 
    {
        Explorer explorer = getExplorer();
        explorer.setContext(context);
        return (explorer);
    }
    
    
    /**
     * Fired by the UI editor options, so toggling grid visibility there takes effect on the next
     * drawGrid call.
     */
    @Override
    public void stateChanged(ChangeEvent e)
    {
        updateSettings();
    }
    
    public void drawGrid(Container cont, Graphics g)
    {
        // Paints the container's grid as one-pixel grey lines: a vertical line at each column
        // origin spanning the layout height, and a horizontal line at each row origin spanning the
        // layout width. It does nothing when the grid is switched off or the container's layout is
        // not a FormLayout.
        if(!showGrid) // user does not want to show the grid
            return;
        
        LayoutManager layout = cont.getLayout();
        if(!(layout instanceof com.jgoodies.forms.layout.FormLayout))
            return;
        
        // bounds is reset to 0,0, so adding it below leaves the coordinates unchanged and the
        // lines are drawn in the container's own coordinate space.
        Rectangle bounds = cont.getBounds();
        bounds.x = 0;
        bounds.y = 0;
    
        com.jgoodies.forms.layout.FormLayout flayout = 
            (com.jgoodies.forms.layout.FormLayout)layout;
        com.jgoodies.forms.layout.FormLayout.LayoutInfo layoutInfo =
            flayout.getLayoutInfo(cont);
        
        // left and top are where the laid-out grid starts inside the container.
        int left = layoutInfo.getX() + bounds.x;
        int top = layoutInfo.getY() + bounds.y;
        int width = layoutInfo.getWidth();
        int height = layoutInfo.getHeight();
        
        g.setColor(new Color(100, 100, 100));
        
        // Every origin gets a line, including the ones at the outer edges of the grid.
        for(int col = 0; col < layoutInfo.columnOrigins.length; col++)
        {
            // draw a vertical line 
            g.fillRect(layoutInfo.columnOrigins[col] + bounds.x, top, 1, 
                    height);                             
        }
        
        // Horizontal lines start at the grid's left edge and span its width.
        for(int row = 0; row < layoutInfo.rowOrigins.length; row++)
        {
            // draw a horizontal line 
            g.fillRect(left, layoutInfo.rowOrigins[row] + bounds.y, width, 1); 
        }
    }
    
    /**
     * Transparent panel that reproduces a target container's grid for hit-testing.
     * caluculateGridPos copies the container's column and row specs into a new FormLayout and
     * fills every cell with a placeholder button sized like the real component starting there.
     * Laying out this panel then gives origins that map points to cells. rows and columns hold the
     * grid size from the last rebuild.
     */
    private final  class FormLayoutHelperPanel extends JPanel
    {
        /**
         * rows and columns stay 0 until caluculateGridPos runs on a FormLayout container.
         */
        int rows = 0;
        int columns = 0;
        
        /**
         * Indexed [row][column] from zero, holding the component that starts in each cell, or
         * null.
         */
        Component[][] layoutComponents = null;
        /**
         * The target container's live layout as of the last rebuild.
         */
        com.jgoodies.forms.layout.FormLayout masterLayout = null;
        
        
        public FormLayoutHelperPanel()
        {
            // Set the panel to transparent
            setOpaque(false);
        }
        
        public CellConstraints getCellConstraintAt(Point mousePos,
                HashMap occupiedColumnsRowMap, 
                com.jgoodies.forms.layout.FormLayout layout)
        {
            
            // Returns the cell under the point, or the nearest free cell if that one is taken. The
            // search works outward in rings of growing distance and tries, in order, the
            // neighbours right, down-right, down, down-left, left, up-left, up and up-right,
            // returning the first free one. Each check also marks the checked cell as occupied in
            // the map. When a ring holds no cell inside the grid, the last cell tried is returned.
            CellConstraints cellConst = 
                getCellConstraintAt(mousePos , layout);
            
            if ( cellConst == null) return cellConst;
            
            // The first check also records the hit cell as occupied in the map.
            if (isCellConstraintsEmpty( cellConst, occupiedColumnsRowMap) )
               return cellConst;
           
            int colofCellConst = cellConst.gridX;
            int rowofCellConst = cellConst.gridY;
                      
            // incrDecr is the ring distance. For hit cell (2,2), the first ring tries (3,2),
            // (3,3), (2,3), (1,3), (1,2), (1,1), (2,1) and (3,1).
            int incrDecr=1;
            
            // The loop ends only by returning, either a free cell or the last cell tried once a
            // ring lies entirely outside the grid.
            while ( true)
            {
               // Reset for each ring; any candidate inside the grid clears it.
               boolean noCellLeftForChecking = true;
               int increasedCol = colofCellConst + incrDecr;
               int increasedRow = rowofCellConst + incrDecr;
               int decreasedCol = colofCellConst - incrDecr;
               int decreasedRow = rowofCellConst - incrDecr;
               
               // read cellconst for (increasedCol , rowofCellConst)
               if (increasedCol <= columns )
               {
                  cellConst = new CellConstraints( increasedCol,rowofCellConst) ;
                  if ( isCellConstraintsEmpty(cellConst, occupiedColumnsRowMap) )
                          return cellConst;
                  noCellLeftForChecking = false;
               }
              
               // read cellconst for (increasedCol , increasedRow)
               if (  (increasedCol <= columns ) &&
                       (increasedRow <= rows ) )
               {
                 cellConst = new CellConstraints(increasedCol, increasedRow) ;
                 if ( isCellConstraintsEmpty(cellConst,occupiedColumnsRowMap) )
                       return cellConst;
                 noCellLeftForChecking = false;
               }
               
               if ( increasedRow <= rows )
               {
                 // read cellconst for (colofCellConst , increasedRow)
                 cellConst = new CellConstraints(colofCellConst,increasedRow) ;
                 if (isCellConstraintsEmpty(cellConst, occupiedColumnsRowMap) )
                       return cellConst;
                 noCellLeftForChecking = false;
               }
               
               if (  (decreasedCol >= 1 ) &&
                       (increasedRow <= rows ))
               {
                 // read cellconst for (decreasedCol , increasedRow)
                 cellConst = 
                     new CellConstraints(decreasedCol,increasedRow) ;
                 if (isCellConstraintsEmpty(cellConst, occupiedColumnsRowMap) )
                     return cellConst;
                 noCellLeftForChecking = false;
               }
               
               if ( decreasedCol >= 1 )
               {
                  // read cellconst for (decreasedCol , rowofCellConst)
                  cellConst = new CellConstraints(decreasedCol, rowofCellConst) ;
                  if (isCellConstraintsEmpty(cellConst, occupiedColumnsRowMap) )
                      return cellConst;
                  noCellLeftForChecking = false;
               }
               
              if ( (decreasedCol >= 1 ) &&
                      (decreasedRow >= 1 ) )
              {
                 // read cellconst for (decreasedCol , decreasedRow)
                 cellConst = 
                     new CellConstraints(decreasedCol,decreasedRow) ;
                 if (isCellConstraintsEmpty(cellConst,occupiedColumnsRowMap) )
                    return cellConst;
                 noCellLeftForChecking = false;
              }
              
              if ( decreasedRow  >= 1)
              {
                  // read cellconst for (colofCellConst,decreasedRow)
                  cellConst = 
                     new CellConstraints(colofCellConst ,decreasedRow) ;
                  if (isCellConstraintsEmpty(cellConst,occupiedColumnsRowMap) )
                     return cellConst;
                  noCellLeftForChecking = false;
              }
              
              if ( ( increasedCol <= columns ) &&
                      (decreasedRow >= 1 ))
              {
                  // read cellconst for (increasedCol , decreasedRow )
                  cellConst = 
                     new CellConstraints(increasedCol, decreasedRow) ;
                  if ( isCellConstraintsEmpty(cellConst,occupiedColumnsRowMap) )
                     return cellConst;
                  noCellLeftForChecking = false;
              }
              
              // No candidate of this ring was inside the grid, so the search stops.
              if ( noCellLeftForChecking  == true )
                  return cellConst;
              
              // Moves on to the next ring.
              incrDecr++;
            }
        }
        
        public boolean isCellConstraintsEmpty(CellConstraints cellConst,
                HashMap occupiedColumnsRowMap )
        {
           // The map goes from column number to the set of occupied row numbers. A cell is free
           // when its row can still be added to its column's set. In the same step the cell is
           // recorded as occupied, so a second check of the same cell returns false.
           boolean cellConstraintsEmpty = false;
           
           if ( cellConst == null) return true;
           
           // The column number is boxed to serve as the map key.
           Integer colObject = new Integer(cellConst.gridX) ;
           
           // A column seen for the first time gets a new set that holds only this row.
           HashSet occupiedRows = 
               (HashSet) occupiedColumnsRowMap.get( colObject );
           if ( occupiedRows == null)
           {
               occupiedRows = new HashSet();
               occupiedRows.add(new Integer(cellConst.gridY)); 
               occupiedColumnsRowMap.put(colObject, occupiedRows);
               return true;
           }
           else if ( occupiedRows.add( new Integer (cellConst.gridY) ) )
           {
               return true;
           }
           else 
               return false;
        }
        
        public CellConstraints getCellConstraintAt(Point mousePos, 
                com.jgoodies.forms.layout.FormLayout layout)
        {
            // Maps a point in panel coordinates to a one-based cell. Points left of or above the
            // grid give column or row 1, and points beyond its end give the last column or row.
            // Origins come from laying the given layout against this panel, whose placeholders
            // were set up by caluculateGridPos. When layout is null, the panel's own layout is
            // used, and the result is null if that is not a FormLayout.
            com.jgoodies.forms.layout.FormLayout fLayout = layout;
            
            // A null layout falls back to the layout installed by caluculateGridPos.
            if(fLayout == null) 
            { 
                if(!(getLayout() instanceof com.jgoodies.forms.layout.FormLayout))
                    return null;

                fLayout = (com.jgoodies.forms.layout.FormLayout)getLayout();
            }            
            
            // Layout info is computed against this panel, so the origins reflect the placeholder
            // sizes rather than the live container's children.
            int[] columnOrigin = fLayout.getLayoutInfo(this).columnOrigins;
            int[] rowOrigins = fLayout.getLayoutInfo(this).rowOrigins;
            
            // col is zero-based here and converted at the end.
            int col = -1;
            //  Determine in what position of the grid was inserted
            if(mousePos.x < columnOrigin[0]) 
            { // before the first position
                col = 0;
            }
            else if(mousePos.x > columnOrigin[columnOrigin.length - 1])
            { // after the last one
                col = fLayout.getColumnCount() - 1;
            }
            else 
            {
                // The walk moves right while the point is past the next origin and stops at the
                // last column. With origins [0, 30, 80, 120], x 50 ends at index 1 (column 2) and
                // x 100 at index 2 (column 3).
                col = 0;
                while(col < columnOrigin.length - 2)
                {
                    if(mousePos.x > columnOrigin[col + 1]) 
                    {
                        ++col;
                    }
                    else
                    {
                        break;
                    }
                }
            }
            
            // Rows use the same clamping and walk as columns.
            int row = -1;
            
            if(mousePos.y < rowOrigins[0])
            {
                row = 0;
            }
            else if (mousePos.y > rowOrigins[rowOrigins.length - 1]) 
            {
                row = fLayout.getRowCount() - 1;
            }
            else 
            {
                row = 0;
                while(row < rowOrigins.length - 2)
                {
                    if(mousePos.y > rowOrigins[row + 1])
                       ++row;
                    else
                       break;
                }
            }
            
            // The +1 converts the zero-based indexes to FormLayout's one-based cells.
            return new CellConstraints(col + 1, row + 1);
        }
        
        public void caluculateGridPos(Container c) 
        {
            // Rebuilds the panel as a copy of the container's grid and does nothing for containers
            // whose layout is not a FormLayout. The steps run in order: record the counts, map
            // children to their start cells, clear old placeholders, match the container's size at
            // 0,0, copy the specs, install a new FormLayout, add one button per cell and lay out.
            LayoutManager layoutMgr = c.getLayout();
            
            if(!( layoutMgr instanceof com.jgoodies.forms.layout.FormLayout))
               return;
            
            // The live layout is kept so initColumnRowComponents can read each child's
            // constraints.
            masterLayout = (com.jgoodies.forms.layout.FormLayout)layoutMgr;
            
            rows = masterLayout.getRowCount();
            
            columns = masterLayout.getColumnCount();
            
            // The cell map must be built before the placeholders, which take their sizes from it.
            initColumnRowComponents(c);
            
            // Placeholders from the previous rebuild are removed so that the grid matches the new
            // specs.
            removeAll();
            
            Rectangle r = c.getBounds();
            r.x = 0;
            r.y = 0;
            // The panel takes the container's size at origin 0,0, so its origins are measured from
            // the container's top-left corner.
            setBounds(r);
            // Specs pass through getValidSpec so that dluX and dluY units are parsed as dlu.
            ColumnSpec[] cSpec = new ColumnSpec[columns];
            RowSpec[] rSpec = new RowSpec[rows];
            
            for(int i = 0; i < columns; i++)
            {
                cSpec[i] = new ColumnSpec(getValidSpec(
                        masterLayout.getColumnSpec(i + 1)));
            }
            for(int j = 0; j < rows; j++)
            {
                rSpec[j] = new RowSpec(getValidSpec(
                        masterLayout.getRowSpec(j + 1)));
            }
            
            // A new layout built from the copied specs, so changes to the panel never touch the
            // live layout.
            com.jgoodies.forms.layout.FormLayout layout = 
                new com.jgoodies.forms.layout.FormLayout(cSpec,rSpec);
            
            setLayout(layout);
            
            CellConstraints cc = new CellConstraints();
            
            for(int row = 0; row < rows; row++)
            {
                for(int col = 0; col < columns; col++)
                {
                    // Each cell gets a transparent button. Cells with a component copy its
                    // preferred size and take its minimum size as both minimum and maximum. Empty
                    // cells keep the button's own sizes.
                    JButton button = new JButton();
                    button.setOpaque(false);
                    if (layoutComponents[row][col] != null)
                    {
                        // Copying the real component's sizes makes columns and rows that depend on
                        // content size here as they do in the container.
                        button.setPreferredSize(
                            layoutComponents[row][col].getPreferredSize());
                        button.setMaximumSize(
                            layoutComponents[row][col].getMinimumSize());
                        button.setMinimumSize(
                            layoutComponents[row][col].getMinimumSize());
                    }
                   
                    add(button, cc.xy(col + 1, row + 1));
                }
            }
            // After the layout pass, getLayoutInfo on this panel gives the grid origins used by
            // getCellConstraintAt.
            layout.layoutContainer(this);
        } 
        
        private void initColumnRowComponents(Container c)        
        {
            // Records each child of the container at its one-based starting cell, stored at [gridY
            // - 1][gridX - 1]. If several children start in the same cell, the last one wins.
            // Spanned cells stay null.
            layoutComponents = new Component[rows][columns];
            int row = -1, col = -1;
            Component comp = null; 
            
            CellConstraints cc = new CellConstraints();
            for(int i = 0; i < c.getComponentCount(); i++)
            {
                comp = c.getComponent(i);
                try{
                    // A component that the layout has no constraints for raises
                    // NullPointerException here, and the catch skips that component.
                    cc = masterLayout.getConstraints(comp);
                    row = cc.gridY;
                    col = cc.gridX;
                    // The one-based grid position is converted to zero-based array indexes.
                    layoutComponents[row - 1][col - 1] = comp;
                }
                catch(NullPointerException npe){}
            }
        }  
        
     }
}
