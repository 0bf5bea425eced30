package com.intel.debugger.ui.dialogs.customdialogs.idb;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Connection dialog
 *
 */
public class ConnectionDialog extends DialogBase 
{
	/**
	 * Dialog constructor
	 * 
	 * @param name
	 * @param parent Parent shell of the dialog 
	 */
	public ConnectionDialog(String name, String title, Shell parent)
	{
		// The dialog is modal to the whole application and can be resized.
		super(name, title, parent, SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
		
		getShell().setText(Messages.ConnectionDialog_Connection);
		
		// The cast holds because createComposite returns this type.
		ConnectionDialogComposite composite = (ConnectionDialogComposite)getComposite();
	
		// OK, Cancel and Help buttons
		createIUDGButtonBar(composite, 22);
		
		// Enter activates OK. This uses the button created by the button bar call above.
		getShell().setDefaultButton(getOKButton());
		
		// Create the controls
		createControl("OkButton", getOKButton());
		createControl("CancelButton", getCancelButton());
		createControl("HelpButton", getHelpButton());
		createControl("TabFolder", composite.tabFolder);
		
		super.setContextSensitiveHelpButton(getHelpButton());
	}

	/**
	 * This method dynamically instantiates the composite that drives the GUI
	 * (in Jigani parlance, it is "hooked" into the GUI)
	 */
	@Override
	protected Composite createComposite() 
	{
		// Created on the dialog's own shell with the dialog's shell style.
		return new ConnectionDialogComposite(getShell(),getShellStyle());
	}
}
