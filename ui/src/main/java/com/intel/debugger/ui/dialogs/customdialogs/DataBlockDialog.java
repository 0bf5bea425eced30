/*
 * Dialog that hosts DataBlockDialogComposite, sets the shell title, adds a button bar and makes OK
 * the default button. It then registers OK, Cancel, Browse, Help and the four text fields under
 * string keys with the DialogBase framework before attaching context-sensitive help.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class DataBlockDialog extends DialogBase
{
	public DataBlockDialog( String title, String name, Shell parentShell )
	{ 
		super( title, name, parentShell, 67696 ); 
		
		getShell().setText( Messages.DataBlockDialog_DataBlockDialog );
		
		// The cast relies on getComposite returning the object built by createComposite below;
		// another type would throw ClassCastException.
		DataBlockDialogComposite comp = (DataBlockDialogComposite) getComposite();		
		int style = 22;
		createIUDGButtonBar( comp, style );
		
		getShell().setDefaultButton( this.getOKButton() );
		
		createControl("OkButton", getOKButton() );
		createControl("CancelButton", getCancelButton() );
		createControl("BrowseButton", comp.btnBrowse );
		createControl("HelpButton", getHelpButton() );
		
		createControl("SourceStartText", comp.txtSourceStart );
		createControl("SourceEndText", comp.txtSourceEnd );
		createControl("LengthText", comp.txtLength );
		createControl("DestinationText", comp.txtDestination );
		
		super.setContextSensitiveHelpButton( getHelpButton() );
	
	}

	@Override
	protected Composite createComposite()
	{
		return new DataBlockDialogComposite( getShell(), getShellStyle() );
	}
}
