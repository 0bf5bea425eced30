/*
 * Builds a modal, resizable dialog around OpenMPInfoDialogComposite. The constructor sets the
 * title, casts getComposite() to the type that createComposite builds, adds the button bar, makes
 * OK the default button, and registers OK, the caption label and the list under string names.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class OpenMPInfoDialog extends DialogBase
{
	public OpenMPInfoDialog(String title, String helpFile, Shell shell)
	{
		super(title, helpFile, shell, SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
		
		// Set label
		getShell().setText(Messages.OpenMPInfoDialog_OpenMPInfoDialog);

		// If getComposite returns anything but an OpenMPInfoDialogComposite, this cast throws
		// ClassCastException.
		OpenMPInfoDialogComposite composite = (OpenMPInfoDialogComposite)getComposite();
	
		// Create standard button bar 
		createIUDGButtonBar(composite, 2);
		// Pressing Enter in the dialog activates OK.
		getShell().setDefaultButton(getOKButton());

		// Register the controls
		createControl("OkButton", getOKButton());
		createControl("InfoLabel", composite.infoLabel);
		createControl("InfoList", composite.infoList);
	}

	@Override
    protected Composite createComposite()
    {
		return new OpenMPInfoDialogComposite(getShell(), getShellStyle());
    }

}
