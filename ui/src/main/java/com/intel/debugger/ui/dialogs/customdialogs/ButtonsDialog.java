/*
 * Builds the modal, resizable dialog around a ButtonsDialogComposite and adds the button bar. It
 * hands the composite's table and its Modify, Delete and Add New buttons, plus OK, Cancel and
 * Help, to createControl under string keys. OK becomes the shell default button, and Help is also
 * passed to setContextSensitiveHelpButton.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class ButtonsDialog extends DialogBase
{

    public ButtonsDialog(String pluginDir,
            String sectionName, Shell parentShell)
    {
        super(pluginDir, sectionName, parentShell, SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM | SWT.RESIZE);


		//Set the title.
		getShell().setText(Messages.ButtonsDialog_ButtonsDialog);
		// The cast expects getComposite to return the object built by createComposite below.
		ButtonsDialogComposite buttonsDialogComposite = (ButtonsDialogComposite)getComposite();

		createIUDGButtonBar(buttonsDialogComposite, 22);
		createControl("ButtonsList", buttonsDialogComposite.table);
		getShell().setDefaultButton(getOKButton());
		createControl("OkButton", getOKButton());
		createControl("CancelButton", getCancelButton());
		createControl("ModifyButton", buttonsDialogComposite.btnModify);
		createControl("DeleteButton", buttonsDialogComposite.btnDelete);
		createControl("AddNewButton", buttonsDialogComposite.btnAddNew);
		createControl("HelpButton", getHelpButton());
        super.setContextSensitiveHelpButton(getHelpButton());
    }

	@Override
    protected Composite createComposite()
	{
		return new ButtonsDialogComposite(getShell(), getShellStyle());
	}

}
