/*
 * Builds the dual-list picker dialog: its content comes from createComposite, and the constructor
 * then adds the OK, Cancel and Help bar, makes OK the default button and registers each table and
 * button of the composite under the string ID the dialog state uses.
 */
package com.intel.debugger.ui.dialogs.standarddialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class ListPickerDialog extends DialogBase 
{
	public ListPickerDialog(String dialogID, String dialogTitle, Shell parentShell) 
	{
		super(dialogID, dialogTitle, parentShell, SWT.APPLICATION_MODAL | SWT.BORDER | SWT.CLOSE | SWT.TITLE | SWT.RESIZE);

		// The cast relies on createComposite below returning a ListPickerDialogComposite.
		ListPickerDialogComposite m_composite = (ListPickerDialogComposite)getComposite();
		
		//create button bar with ok-cancel-help
		createIUDGButtonBar(m_composite, 22);
		//make the OK button the default button
		
		Shell dialog = getShell();
		// As the shell's default button, OK is pressed when Enter is hit in the dialog.
		dialog.setDefaultButton(getOKButton());
		//register all controls in the ui
		
		createControl("OkButton", 				getOKButton());
		createControl("CancelButton", 			getCancelButton());
		createControl("HelpButton", 			getHelpButton());
		createControl("SrcList", 				m_composite._sourceTable);
		createControl("DestList", 				m_composite._destTable);
		createControl("ButtonAddAll", 			m_composite._moveAllRight);
		createControl("ButtonAdd", 				m_composite._moveOneRight);
		createControl("ButtonRemove", 			m_composite._moveOneLeft);
		createControl("ButtonRemoveAll", 		m_composite._moveAllLeft);
		createControl("ButtonMoveUp", 			m_composite._moveUp);
		createControl("ButtonMoveDown", 		m_composite._moveDown);
		
		//Set the context sensitive help button for this dialog
		super.setContextSensitiveHelpButton(getHelpButton()); 
	}
	@Override
	protected Composite createComposite() 
	{
		return(new ListPickerDialogComposite(getShell(),getShellStyle()));		
	}
}
