/*
 * Shows an assistant panel that edits a component's cell constraints through a property editor and
 * writes them back when Apply is pressed. The handler reads the selected node's "<Bconstraints>"
 * property state and stores a copy of the editor's value in one transaction, committed under the
 * property's display name or aborted on failure.
 */
package oracle.jdeveloper.jgoodies;

import com.jgoodies.forms.layout.CellConstraints;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyEditor;

import javax.swing.JButton;

import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.cmt.CmtPropertyState;
import oracle.jdeveloper.cmt.CmtSubcomponent;
import oracle.jdeveloper.uieditor.uicanvas.AssistantExplorer;

public class FormLayoutExplorer extends AssistantExplorer {
  private PropertyEditor editor = new FormLayoutConstraintEditor();
  private JButton applyButton = new JButton();

  /**
   * Any failure while building the panel is only printed, so construction still returns.
   */
  FormLayoutExplorer() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    ResourceUtils.resButton(
      applyButton, FormLayoutArb.getString(FormLayoutArb.APPLY));

    applyButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        CmtModelNode node =
          (CmtModelNode)context.getElement();
        CmtSubcomponent sub = node.getSubcomponent();
        CmtPropertyState propertyState = sub.getPropertyState("<Bconstraints>");
        CellConstraints value = (CellConstraints)editor.getValue();
        CmtComponentSource comp = null;
        try {
          String undo = propertyState.getProperty().getDisplayName();
          // Cloning the insets keeps the stored constraints from sharing one Insets object with
          // the editor's value.
          CellConstraints constraints = new CellConstraints(value.gridX,
            value.gridY, value.gridWidth, value.gridHeight, value.hAlign,
            value.vAlign, (Insets)value.insets.clone());
          comp = (CmtComponentSource)sub.getOuterComponent();
          // Wrapping setValue between beginTrans and commit makes the change a single step
          // labelled with the display name.
          comp.beginTrans();
          propertyState.setValue(constraints);
          comp.commit(undo);
        } catch (Exception ex) {
          // comp stays null if the failure came before the outer component was fetched, since then
          // no transaction was opened.
          if (comp != null)
            comp.abort();
        }
      }
    });

    mainPanel.setLayout(new GridBagLayout());
    // The editor takes row 0 with weights 1.0 and absorbs the extra space, while the button keeps
    // its natural size below it.
    mainPanel.add(editor.getCustomEditor(), new GridBagConstraints(0, 0, 1, 1,
      1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
      new Insets(5, 5, 0, 5), 0, 0));
    mainPanel.add(applyButton, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
      GridBagConstraints.CENTER, GridBagConstraints.NONE,
      new Insets(5, 5, 5, 5), 0, 0));
  }

  /**
   * A null constraint value is shown as a default-constructed CellConstraints.
   */
  protected Object getValueForNull() {
    return new CellConstraints();
  }

  protected PropertyEditor getPropertyEditor() {
    return editor;
  }
}
