/*
 * Builds the modal, resizable dialog around a ButtonsAddModifyDialogComposite, adds the button
 * bar, and hands OK, Cancel, Help and the name and command text fields to createControl under
 * string keys. No shell title is set in this constructor.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class ButtonsAddModifyDialog extends DialogBase
{
    public ButtonsAddModifyDialog(String pluginDir,
            String sectionName, Shell parentShell)
    {
        super(pluginDir, sectionName, parentShell, SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM | SWT.RESIZE);

		// The cast expects getComposite to return the composite built by createComposite below.
		ButtonsAddModifyDialogComposite buttonsAddModifyDialogComposite = (ButtonsAddModifyDialogComposite)getComposite();


		createIUDGButtonBar(buttonsAddModifyDialogComposite, 22);
		getShell().setDefaultButton(getOKButton());

		createControl("OkButton", getOKButton());
		createControl("CancelButton", getCancelButton());
		createControl("HelpButton", getHelpButton());
		createControl("NameText", buttonsAddModifyDialogComposite.txtName);
		createControl("CommandText", buttonsAddModifyDialogComposite.txtCommand);
        super.setContextSensitiveHelpButton(getHelpButton());

    }

	@Override
    protected Composite createComposite()
	{
		return new ButtonsAddModifyDialogComposite(getShell(), getShellStyle());
	}

}
