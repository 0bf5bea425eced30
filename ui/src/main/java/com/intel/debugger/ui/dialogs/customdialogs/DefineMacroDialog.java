/*
 * Dialog that hosts DefineMacroDialogComposite, adds a button bar and makes OK the default button.
 * It registers the OK, Cancel and Help buttons, the name and command fields and the check box
 * under string keys with DialogBase, then attaches context-sensitive help to the Help button.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class DefineMacroDialog extends DialogBase
{
	/**
	 * @param title
	 * @param name
	 * @param parentShell
	 */
	public DefineMacroDialog(String title, String name, Shell parentShell)
	{
		super(title, name, parentShell, 67696);
		
		// The cast relies on getComposite returning the object built by createComposite below;
		// another type would throw ClassCastException.
		DefineMacroDialogComposite comp = (DefineMacroDialogComposite) getComposite();
		int style = 22;
		createIUDGButtonBar(comp, style);
		
		getShell().setDefaultButton( this.getOKButton() );
		 
		createControl("OkButton", this.getOKButton());
		createControl("CancelButton", this.getCancelButton());
		createControl("HelpButton", this.getHelpButton());
		
		createControl("NameText", comp.txtName );
		createControl("CommandText", comp.txtCommand );
		createControl("ButtonCheck", comp.ButtonBox );
		
		super.setContextSensitiveHelpButton( getHelpButton() );		
	}

	/* (non-Javadoc)
	 * @see com.intel.debugger.ui.dialogs.dialogFramework.DialogBase#createComposite()
	 */
	@Override
	protected Composite createComposite()
	{
		return new DefineMacroDialogComposite( getShell(), getShellStyle() );
	}
}
