package com.intel.debugger.ui.dialogs.dialogFramework;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Shell;
import org.w3c.dom.Document;

/**
 * Dialog factory - the interface that every dialog implements.
 * 
 */
public interface IDialog
{
		
	/**
	 * Sets a new state to an existing dialog.
	 * @param newState the new state.
	 * @return true if the new state was set.
	 */
	boolean setState (Document newState);
	
	/**
	 * Invokes a specific dialog action. For example: pressing the <tt>OK</tt> button results in sending <tt>&lt;Action Name="Ok" /&gt;</tt>.
	 * @param action new action to invoke.
	 */
	void sendAction (Document action);
	
	/**
	 * Show the dialog.
	 * @param modally show the dialog modally or modelessly.
	 * @return true if the dialog was created successfully.
	 */
	boolean show (boolean modally);

	/**
	 * Close the dialog.
	 * @return true if the dialog was closed successfully.
	 */
	boolean close ();
	
	/**
	 * Get the dialog's SWT shell.
	 * @return the SWT shell.
	 */
	Shell getShell ();
	
	/**
	 * Get a control within the dialog.
	 * @param controlID the control's ID.
	 * @return the control interface.
	 */
	IControl getControl (String controlID);
	
	/**
	 * Link the context sensitive help button with pressing the button with the context sensitive help.
	 * @param button the button to link.
	 * @return true if the buttons were properly linked.
	 */
	boolean setContextSensitiveHelpButton (Button button);
}
