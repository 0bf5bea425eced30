/*
 * Base modal, resizable dialog for editing a value bit by bit. Each subclass supplies the bit
 * width through createComposite. The constructor relabels the standard button bar and passes each
 * widget of the composite to createControl under a fixed name.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * Shared fancy Bit Field Editor for any type.
 * Can be used by editors or dialogs that want to show a data value in bit field format.
 */
public abstract class AbstractBitFieldEditor extends DialogBase {
    
	public AbstractBitFieldEditor (String id, String version, Shell parent) {
		super(id, version, parent, SWT.APPLICATION_MODAL|SWT.DIALOG_TRIM|SWT.RESIZE);
		getShell().setText(Messages.BitFieldEditor_BitFieldEditor); 
		// The cast holds only if getComposite returns a BitFieldEditorComposite, as each
		// subclass's createComposite does; any other composite type fails here with a
		// ClassCastException.
		BitFieldEditorComposite comp = (BitFieldEditorComposite)getComposite();
		this.createIUDGButtonBar(comp, 30);
		getOKButton().setText(Messages.Common_Set); 
		getCancelButton().setText(Messages.Common_Close); 
		// The apply button is reused as the Restore button; only its label changes here.
		getApplyButton().setText(Messages.Common_Restore); 
		// Making Set the default button means pressing Enter in the dialog triggers it.
		getShell().setDefaultButton(getOKButton());

		createControl("HelpButton", getHelpButton());
		createControl("OkButton", getOKButton());
		createControl("RestoreButton", getApplyButton());
		createControl("CancelButton", getCancelButton());
		createControl("OriginalValue", comp.lblOrgValue);
		createControl("RegisterValue", comp.editRegValue);
		createControl("GroupValue", comp.editGrpValue);
		createControl("GroupName", comp.lblSelGrpValue);
		createControl("BitEdit", comp.BitEditor);
		createControl("SelectedGroup",comp.lblSelGrpValue);
		createControl("BitGroupInfo",comp.lblInfo);
		createControl("RegisterDescription",comp.textDescription);
		super.setContextSensitiveHelpButton(getHelpButton());
	}
    
}
