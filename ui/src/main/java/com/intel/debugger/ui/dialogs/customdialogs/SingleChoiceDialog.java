/*
 * Builds a modal, resizable dialog around SingleChoiceDialogComposite and adds DialogBase's help,
 * cancel and OK buttons. It passes each button, the message label and the table to createControl
 * under constant string names.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class SingleChoiceDialog extends DialogBase {
	
	Button		btnOk; 

	public SingleChoiceDialog(String dialogTitle, String contextID, Shell activeShellValue){
		super(dialogTitle, contextID, activeShellValue, SWT.APPLICATION_MODAL | SWT.BORDER 
				| SWT.RESIZE  | SWT.TITLE | SWT.CLOSE);

		getShell().setText(Messages.SingleChoiceDialog_SingleChoiceDialog);
	
		// The cast succeeds only if getComposite returns the SingleChoiceDialogComposite built by
		// createComposite below.
		SingleChoiceDialogComposite composite = (SingleChoiceDialogComposite)getComposite();
		
		// help, cancel and OK buttons
		createIUDGButtonBar(composite, 22);
		
		// Pressing Enter in the shell activates the OK button.
		getShell().setDefaultButton(getOKButton());
		
		createControl("OkButton", getOKButton());
		createControl("CancelButton", getCancelButton());
		createControl("HelpButton", getHelpButton());
		// lblMsgText and table are public fields of the composite, read here right after the cast.
		createControl("MessageTextLabel", composite.lblMsgText);
		createControl("ChoiceList", composite.table);
		super.setContextSensitiveHelpButton(getHelpButton());
		
	
	}
	
	@Override
	protected Composite createComposite() {
		
			return new SingleChoiceDialogComposite(getShell(), getShellStyle());
		}

}
