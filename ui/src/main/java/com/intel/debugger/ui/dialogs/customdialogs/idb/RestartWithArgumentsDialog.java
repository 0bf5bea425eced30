/*
 * Builds a modal, resizable dialog whose body is the TabFolder of
 * RestartWithArgumentsDialogComposite. The constructor sets the title, casts the composite, adds
 * the button bar and makes OK the default button. It registers OK, Cancel, Help and the tab folder
 * by name, then links the Help button to context-sensitive help.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class RestartWithArgumentsDialog extends DialogBase
{
	public RestartWithArgumentsDialog(String title, String helpFile, Shell shell)
	{
		super(title, helpFile, shell, SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);

		// Set label
		getShell().setText(Messages.RestartWithArgumentsDialog_dlgRestartWithArguments);

		// The cast throws ClassCastException unless getComposite returns the
		// RestartWithArgumentsDialogComposite that createComposite builds.
		RestartWithArgumentsDialogComposite composite = (RestartWithArgumentsDialogComposite)getComposite();
		// Create standard button bar, with the Cancel button enabled
		createIUDGButtonBar(composite, 22);
		// Pressing Enter activates OK.
		getShell().setDefaultButton(getOKButton());

		// Register the controls
		createControl("OkButton", getOKButton());
		createControl("CancelButton", getCancelButton());
		createControl("HelpButton", getHelpButton());
		createControl("TabFolder", composite.tabFolder);

		super.setContextSensitiveHelpButton(getHelpButton());
	}

    @Override
    protected Composite createComposite()
    {
        return new RestartWithArgumentsDialogComposite(getShell(), getShellStyle());
    }
}
