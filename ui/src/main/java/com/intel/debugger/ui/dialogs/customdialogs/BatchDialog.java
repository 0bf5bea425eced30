package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Modal File/Batch dialog with file and argument combos, two option check boxes and a Browse
 * button.
 */
public class BatchDialog extends DialogBase {

	public BatchDialog(String id, String title, Shell parentShell) {
		super(id, title, parentShell, SWT.CLOSE | SWT.RESIZE | SWT.TITLE | SWT.BORDER | SWT.APPLICATION_MODAL);
		// The cast holds because createComposite below returns a BatchDialogComposite.
		BatchDialogComposite dialog = (BatchDialogComposite)getComposite();
		// Button bar with OK, Cancel and Help
		createIUDGButtonBar(dialog, 22);
		
		//Set the default button of the dialog
		getShell().setDefaultButton(getOKButton());

		// Register controls for tracing
		createControl("OkButton",				getOKButton());
		createControl("CancelButton",			getCancelButton());		
		createControl("BrowseButton",			dialog.btnBrowse);
		createControl("HelpButton",				getHelpButton());
		createControl("FilenameCombo",			dialog.comboFile);
		createControl("ArgumentsCombo",			dialog.comboArguments);
		createControl("SingleSteppingCheck",	dialog.checkForceSingleStepping);
		createControl("StopOnErrorCheck",		dialog.checkStopOnErrors);	
		//  Add a context help button and register it
		setContextSensitiveHelpButton(getHelpButton());
	}
	
	@Override
	protected Composite createComposite() {
		return new BatchDialogComposite(getShell(), getShellStyle());
	}
}
