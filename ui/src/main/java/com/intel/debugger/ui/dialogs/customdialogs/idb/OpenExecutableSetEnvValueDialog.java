/*
 * Wraps OpenExecutableSetEnvValueDialogComposite in a framework dialog with OK, Cancel and Help
 * buttons, and registers those buttons and the variable name and value text fields under string
 * keys.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
This class controls all interaction with OpenExecutableSetEnvValueDialogComposite.
**/
public class OpenExecutableSetEnvValueDialog extends DialogBase 
{
	public OpenExecutableSetEnvValueDialog(String name, String help, Shell parent)
	{
		super(name, help, parent, 67696);
		getShell().setText(Messages.OpenExecutableDialog_OpenExecutableDialog);
		// The cast depends on createComposite below returning
		// OpenExecutableSetEnvValueDialogComposite.
		OpenExecutableSetEnvValueDialogComposite dlgContent = (OpenExecutableSetEnvValueDialogComposite)getComposite();
        createIUDGButtonBar(dlgContent, 22);
        // Enter triggers OK once it is the default button; this line follows createIUDGButtonBar,
        // as do all uses of the dialog buttons.
        getShell().setDefaultButton(getOKButton());

        createControl("OkButton", getOKButton());
        createControl("CancelButton", getCancelButton());
        createControl("VariableText", dlgContent._variableText);
        createControl("HelpButton", getHelpButton());
        createControl("ValueText", dlgContent._valueText);
        super.setContextSensitiveHelpButton(getHelpButton());
	}

	/* (non-Javadoc)
	 * @see com.intel.debugger.ui.dialogs.dialogFramework.DialogBase#createComposite()
	 */
	protected Composite createComposite()
	{
		return new OpenExecutableSetEnvValueDialogComposite(getShell(), getShellStyle());
	}
}
