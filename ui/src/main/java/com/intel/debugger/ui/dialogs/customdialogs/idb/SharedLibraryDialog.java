/*
 * Builds a modal, resizable dialog around SharedLibraryDialogComposite and registers by name its
 * rules table and its Add New, Modify and Delete buttons, along with OK, Cancel and Help.
 * createIUDGButtonBar runs before any button getter is used. OK then becomes the default button,
 * and the Help button is tied to context-sensitive help last.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

//----------------------------------------------------------------------------------------------
public class SharedLibraryDialog extends DialogBase
{
	//------------------------------------------------------------------------------------------
	public SharedLibraryDialog(String title, String helpFile, Shell shell)
	{
		super(title, helpFile, shell, SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);

		// The cast throws ClassCastException unless getComposite returns the
		// SharedLibraryDialogComposite that createComposite builds.
		SharedLibraryDialogComposite composite = (SharedLibraryDialogComposite)getComposite();

		// Create standard button bar, with the Cancel button enabled
		createIUDGButtonBar(composite, 22);
		// Pressing Enter activates OK.
		getShell().setDefaultButton(getOKButton());

		// Register the controls
		createControl("OkButton", getOKButton());
		createControl("CancelButton", getCancelButton());
		createControl("HelpButton", getHelpButton());
		// The composite's underscore-prefixed public fields are assigned inside its constructor,
		// so they hold widgets by the time the composite exists.
		createControl("AddNewButton", composite._btnAddNew);
		createControl("ModifyButton", composite._btnModify);
		createControl("DeleteButton", composite._btnDelete);
		createControl("RulesTable", composite._tableRules);

		super.setContextSensitiveHelpButton(getHelpButton());
	}

	//------------------------------------------------------------------------------------------
	@Override
	protected Composite createComposite()
	{
		return new SharedLibraryDialogComposite(getShell(), getShellStyle());
	}

}
