package oracle.jdeveloper.jgoodies;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.io.Serializable;

/**
 * Thin wrapper that forwards every layout call to the JGoodies FormLayout in FORM_LAYOUT, so it
 * can be used wherever a LayoutManager2 is expected.
 */
public class FormLayout implements LayoutManager2, Serializable {
    /**
     * Every constructor assigns this, so it is never null once construction finishes.
     */
    private com.jgoodies.forms.layout.FormLayout FORM_LAYOUT = null;

    public FormLayout(ColumnSpec[] colSpecs, RowSpec[] rowSpecs) {
        FORM_LAYOUT = new com.jgoodies.forms.layout.FormLayout(colSpecs, rowSpecs);
    }

    public FormLayout(String columnSpecs, String rowSpecs) {
        FORM_LAYOUT = new com.jgoodies.forms.layout.FormLayout(columnSpecs, rowSpecs);
    }

    /**
     * Column-only form: rows start from an empty spec string.
     */
    public FormLayout(String encodedColumnSpecs) {
        this(encodedColumnSpecs, "");
    }

    /**
     * Goes through the one-argument constructor, so it also starts with an empty row spec, here
     * paired with a single-space column spec.
     */
    public FormLayout() {
        this(" ");
    }

    public int getColumnCount() {
        return FORM_LAYOUT.getColumnCount();
    }

    public int getRowCount() {
        return FORM_LAYOUT.getRowCount();
    }

    public ColumnSpec getColumnSpec(int columnIndex) {
        return FORM_LAYOUT.getColumnSpec(columnIndex);
    }

    public RowSpec getRowSpec(int rowIndex) {
        return FORM_LAYOUT.getRowSpec(rowIndex);
    }

    public void appendColumn(ColumnSpec columnSpec) {
        FORM_LAYOUT.appendColumn(columnSpec);
    }

    public void insertColumn(int columnIndex, ColumnSpec columnSpec) {
        FORM_LAYOUT.insertColumn(columnIndex, columnSpec);
    }

    public void removeColumn(int columnIndex) {
        FORM_LAYOUT.removeColumn(columnIndex);
    }

    public void appendRow(RowSpec rowSpec) {
        FORM_LAYOUT.appendRow(rowSpec);
    }

    public void insertRow(int rowIndex, RowSpec rowSpec) {
        FORM_LAYOUT.insertRow(rowIndex, rowSpec);
    }

    public void removeRow(int rowIndex) {
        FORM_LAYOUT.removeRow(rowIndex);
    }

    public CellConstraints getConstraints(Component component) {
        return FORM_LAYOUT.getConstraints(component);
    }

    public void setConstraints(Component component, CellConstraints constraints) {
        FORM_LAYOUT.setConstraints(component, constraints);
    }

    public int[][] getColumnGroups() {
        return FORM_LAYOUT.getColumnGroups();
    }

    public void setColumnGroups(int[][] colGroupIndices) {
        FORM_LAYOUT.setColumnGroups(colGroupIndices);
    }

    public void addGroupedColumn(int columnIndex) {
        FORM_LAYOUT.addGroupedColumn(columnIndex);
    }

    public int[][] getRowGroups() {
        return FORM_LAYOUT.getRowGroups();
    }

    public void setRowGroups(int[][] rowGroupIndices) {
        FORM_LAYOUT.setRowGroups(rowGroupIndices);
    }

    public void addGroupedRow(int rowIndex) {
        FORM_LAYOUT.addGroupedRow(rowIndex);
    }

    public void addLayoutComponent(String name, Component component) {
        FORM_LAYOUT.addLayoutComponent(name,component);
    }

    /**
     * Constraints given to Container.add arrive here and are passed on unchanged. The wrapped
     * JGoodies layout decides which constraint types it accepts.
     */
    public void addLayoutComponent(Component comp, Object constraints) {
        FORM_LAYOUT.addLayoutComponent(comp, constraints);
    }

    public void removeLayoutComponent(Component comp) {
        FORM_LAYOUT.removeLayoutComponent(comp);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return FORM_LAYOUT.minimumLayoutSize(parent);
    }

    public Dimension preferredLayoutSize(Container parent) {
        return FORM_LAYOUT.preferredLayoutSize(parent);
    }

    public Dimension maximumLayoutSize(Container target) {
        return FORM_LAYOUT.maximumLayoutSize(target);
    }

    public float getLayoutAlignmentX(Container parent) {
        return FORM_LAYOUT.getLayoutAlignmentX(parent);
    }

    public float getLayoutAlignmentY(Container parent) {
        return FORM_LAYOUT.getLayoutAlignmentY(parent);
    }

    public void invalidateLayout(Container target) {
        FORM_LAYOUT.invalidateLayout(target);
    }

    public void layoutContainer(Container parent) {
        FORM_LAYOUT.layoutContainer(parent);
    }

    /**
     * Exposes the JGoodies LayoutInfo type directly, so callers depend on that library class.
     */
    public com.jgoodies.forms.layout.FormLayout.LayoutInfo getLayoutInfo (Container parent) {
        return FORM_LAYOUT.getLayoutInfo(parent);
    }
}
