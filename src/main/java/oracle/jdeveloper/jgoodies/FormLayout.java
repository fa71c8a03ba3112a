/*
 * Presents a JGoodies Forms grid layout as a LayoutManager2 by holding one JGoodies FormLayout and
 * passing each call straight to it with the same arguments, returning its result unchanged. The
 * wrapper keeps no state of its own. Column and row specs, cell constraints, groups and size
 * calculations all live in the delegate, so a change made through one method is seen by every
 * later call, layoutContainer included.
 */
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
 * Thin wrapper that forwards every layout call to the JGoodies FormLayout in formLayout, so it
 * can be used wherever a LayoutManager2 is expected.
 */
public class FormLayout implements LayoutManager2, Serializable {
    /**
     * Although initialized to null, it is assigned by every constructor, because the one-argument
     * and no-argument constructors chain to the two-string one; as a non-transient field it is
     * also part of this object's serialized form.
     */
    private com.jgoodies.forms.layout.FormLayout formLayout = null;

    public FormLayout(ColumnSpec[] colSpecs, RowSpec[] rowSpecs) {
        formLayout = new com.jgoodies.forms.layout.FormLayout(colSpecs, rowSpecs);
    }

    public FormLayout(String columnSpecs, String rowSpecs) {
        formLayout = new com.jgoodies.forms.layout.FormLayout(columnSpecs, rowSpecs);
    }

    /**
     * Supplies an empty row encoding, so only the columns come from the caller; for example
     * FormLayout("pref") hands the delegate "pref" and "".
     */
    public FormLayout(String encodedColumnSpecs) {
        this(encodedColumnSpecs, "");
    }

    /**
     * Chains through the one-argument constructor, so the delegate is built from a single blank
     * for columns and an empty string for rows.
     */
    public FormLayout() {
        this(" ");
    }

    public int getColumnCount() {
        return formLayout.getColumnCount();
    }

    public int getRowCount() {
        return formLayout.getRowCount();
    }

    /**
     * Indices pass through untouched, so they follow the delegate's convention, which in JGoodies
     * Forms counts columns and rows from one; the same holds for every index-taking method below.
     */
    public ColumnSpec getColumnSpec(int columnIndex) {
        return formLayout.getColumnSpec(columnIndex);
    }

    public RowSpec getRowSpec(int rowIndex) {
        return formLayout.getRowSpec(rowIndex);
    }

    public void appendColumn(ColumnSpec columnSpec) {
        formLayout.appendColumn(columnSpec);
    }

    public void insertColumn(int columnIndex, ColumnSpec columnSpec) {
        formLayout.insertColumn(columnIndex, columnSpec);
    }

    public void removeColumn(int columnIndex) {
        formLayout.removeColumn(columnIndex);
    }

    public void appendRow(RowSpec rowSpec) {
        formLayout.appendRow(rowSpec);
    }

    public void insertRow(int rowIndex, RowSpec rowSpec) {
        formLayout.insertRow(rowIndex, rowSpec);
    }

    public void removeRow(int rowIndex) {
        formLayout.removeRow(rowIndex);
    }

    public CellConstraints getConstraints(Component component) {
        return formLayout.getConstraints(component);
    }

    public void setConstraints(Component component, CellConstraints constraints) {
        formLayout.setConstraints(component, constraints);
    }

    public int[][] getColumnGroups() {
        return formLayout.getColumnGroups();
    }

    /**
     * Each inner array is one group of column indices that the delegate sizes alike.
     */
    public void setColumnGroups(int[][] colGroupIndices) {
        formLayout.setColumnGroups(colGroupIndices);
    }

    public void addGroupedColumn(int columnIndex) {
        formLayout.addGroupedColumn(columnIndex);
    }

    public int[][] getRowGroups() {
        return formLayout.getRowGroups();
    }

    public void setRowGroups(int[][] rowGroupIndices) {
        formLayout.setRowGroups(rowGroupIndices);
    }

    public void addGroupedRow(int rowIndex) {
        formLayout.addGroupedRow(rowIndex);
    }

    public void addLayoutComponent(String name, Component component) {
        formLayout.addLayoutComponent(name,component);
    }

    /**
     * Constraints are forwarded without any check here, so the accepted types are those of the
     * delegate.
     */
    public void addLayoutComponent(Component comp, Object constraints) {
        formLayout.addLayoutComponent(comp, constraints);
    }

    public void removeLayoutComponent(Component comp) {
        formLayout.removeLayoutComponent(comp);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return formLayout.minimumLayoutSize(parent);
    }

    public Dimension preferredLayoutSize(Container parent) {
        return formLayout.preferredLayoutSize(parent);
    }

    public Dimension maximumLayoutSize(Container target) {
        return formLayout.maximumLayoutSize(target);
    }

    public float getLayoutAlignmentX(Container parent) {
        return formLayout.getLayoutAlignmentX(parent);
    }

    public float getLayoutAlignmentY(Container parent) {
        return formLayout.getLayoutAlignmentY(parent);
    }

    public void invalidateLayout(Container target) {
        formLayout.invalidateLayout(target);
    }

    /**
     * Positions the parent's children from the delegate's current specs and constraints, so
     * earlier column, row or constraint edits made through this wrapper take effect here.
     */
    public void layoutContainer(Container parent) {
        formLayout.layoutContainer(parent);
    }

    public com.jgoodies.forms.layout.FormLayout.LayoutInfo getLayoutInfo (Container parent) {
        return formLayout.getLayoutInfo(parent);
    }
}
