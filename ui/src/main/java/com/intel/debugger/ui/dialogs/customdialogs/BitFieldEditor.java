/*
 * Builds the modal dialog for editing register bit fields. The dialog gets its body from
 * createComposite, then adds three buttons to the bar returned by createIUDGButtonBar: Set,
 * Restore and Close. Set is the default button. After that, the dialog registers the buttons and
 * the public controls of BitFieldEditorComposite by name with createControl, and finally installs
 * the help button for context help.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog for editing the bit fields of a register
 */
public class BitFieldEditor extends DialogBase {
	
	public BitFieldEditor(String id, String title, Shell parentShell) {
		super(id, title, parentShell, SWT.CLOSE | SWT.RESIZE | SWT.TITLE | SWT.BORDER | SWT.APPLICATION_MODAL);

		getShell().setText(Messages.BitFieldEditor_BitFieldEditor);
		// The cast requires createComposite to return a BitFieldEditorComposite; any other type
		// throws ClassCastException here.
		BitFieldEditorComposite dialog = (BitFieldEditorComposite)getComposite();
		// The returned bar is the parent of the three buttons below, which appear in the order
		// they are created.
		Composite buttonBar = createIUDGButtonBar(dialog, 16);
		
		//  Create a new button "Set" in order to not close the dialog
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = SWT.END;
		gridData2.verticalAlignment = SWT.CENTER;
		gridData2.horizontalIndent = 10;
		gridData2.widthHint = 61;
		// Set is created with OK_ID and a default flag of true. All three buttons share a width
		// hint of 61 pixels so they have the same width; Set is indented 10 pixels and the others
		// 4.
		final Button okButton = createButton(buttonBar, IDialogConstants.OK_ID, Messages.Common_Set, true);
		okButton.setLayoutData(gridData2);
		
		//  Use the original restore button to further reload the original values
		GridData gridDataRestore = new GridData();
		gridDataRestore.horizontalAlignment = SWT.END;
		gridDataRestore.verticalAlignment = SWT.CENTER;
		gridDataRestore.horizontalIndent = 4;
		gridDataRestore.widthHint = 61;
		// Restore gets the numeric id 5, so any code that handles presses by id must use that same
		// value.
		final Button btnRestore = createButton(buttonBar, 5, Messages.Common_Restore, false);
		btnRestore.setLayoutData(gridDataRestore);
		
		//  The default close button
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = SWT.END;
		gridData1.verticalAlignment = SWT.CENTER;
		gridData1.horizontalIndent = 4;
		gridData1.widthHint = 61;
		final Button cancelButton = createButton(buttonBar, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, false);
		cancelButton.setLayoutData(gridData1);
		
		// Pressing Enter in the dialog activates Set.
		getShell().setDefaultButton(okButton);
		// The string names are the keys under which each control is registered for tracing.
		createControl("HelpButton",     		getHelpButton());
		createControl("OkButton",            	okButton);
		createControl("RestoreButton",			btnRestore);
		createControl("CancelButton",           cancelButton);
		createControl("OriginalValue",			dialog.lblOrgValue);
		createControl("RegisterValue",			dialog.editRegValue);
		createControl("GroupValue",				dialog.editGrpValue);
		createControl("GroupName",				dialog.lblSelGrpValue);
		createControl("BitEdit",				dialog.BitEditor);
		createControl("SelectedGroup",			dialog.lblSelGrpValue);
		createControl("BitGroupInfo",			dialog.lblInfo);
		createControl("RegisterDescription",	dialog.textDescription);
		//  Add a context help button and register it
		setContextSensitiveHelpButton(getHelpButton());
	}

	@Override
	protected Composite createComposite() {
		// Must stay a BitFieldEditorComposite, because the constructor casts the result of
		// getComposite to that type.
		return new BitFieldEditorComposite(getShell(), getShellStyle());
	}

}
