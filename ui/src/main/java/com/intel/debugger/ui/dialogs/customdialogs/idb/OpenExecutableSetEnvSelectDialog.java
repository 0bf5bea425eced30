/*
 * Wraps OpenExecutableSetEnvSelectDialogComposite in a framework dialog with OK, Cancel and Help
 * buttons, and registers those buttons and the environment variable table under string keys.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
This class controls all interaction with OpenExecutableSetEnvSelectDialogComposite.
**/
public class OpenExecutableSetEnvSelectDialog extends DialogBase 
{
	public OpenExecutableSetEnvSelectDialog(String name, String help, Shell parent)
	{
		super(name, help, parent, 67696);
		getShell().setText(Messages.OpenExecutableDialog_OpenExecutableDialog);
		OpenExecutableSetEnvSelectDialogComposite dlgContent = (OpenExecutableSetEnvSelectDialogComposite)getComposite();
        createIUDGButtonBar(dlgContent, 22);
        // As the shell's default button, OK is triggered by Enter; this line and the registrations
        // below use the dialog buttons only after createIUDGButtonBar has run.
        getShell().setDefaultButton(getOKButton());

        createControl("OkButton", getOKButton());
        createControl("CancelButton", getCancelButton());
        createControl("EnvVariablesTable", dlgContent._envVariablesTable);
        createControl("HelpButton", getHelpButton());
        super.setContextSensitiveHelpButton(getHelpButton());
	}

	/* (non-Javadoc)
	 * @see com.intel.debugger.ui.dialogs.dialogFramework.DialogBase#createComposite()
	 */
	protected Composite createComposite()
	{
		return new OpenExecutableSetEnvSelectDialogComposite(getShell(), getShellStyle());
	}
}
