/*
 * Shows the platform's native directory chooser inside the dialog framework. Text controls
 * registered under fixed IDs carry data both ways: text set on SHELL becomes the chooser's title,
 * text on FilterPathText its starting path, and the chosen path is written to DirNameText. show
 * blocks in the chooser, then reports the outcome by firing a Selection event on the OK or Cancel
 * button, so the outcome is handled like a button press.
 */
package com.intel.debugger.ui.dialogs.standarddialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class DirectoryBrowseDialog extends DialogBase 
{
	private DirectoryDialog    directoryDialog; 
	private Text filterPathText = null;
	private Text dirNameText    = null;
	private Text shellText      = null;
	private Button btnOK        = null;
	private Button btnCancel    = null;
	
	private Shell m_shell;
	private Shell m_parent;
	
	public DirectoryBrowseDialog(String id, String title, Shell parentShell) 
	{
		super(id, title, parentShell, SWT.APPLICATION_MODAL | SWT.BORDER | SWT.CLOSE | SWT.TITLE | SWT.RESIZE);
		m_parent = parentShell;
		m_shell  = getShell();
		// initialize must run before the createControl calls because it creates the Text fields
		// they register; those fields are null until then.
		initialize();

		//Create the needed buttons
		btnOK     = new Button(m_shell, SWT.NONE);
		btnCancel = new Button(m_shell, SWT.NONE);

		createControl("OkButton",       btnOK);
		createControl("CancelButton",   btnCancel);
		createControl("FilterPathText", filterPathText);
		createControl("DirNameText", 	dirNameText);
		createControl("SHELL", 	 	    shellText);
	}

	@Override
	protected Composite createComposite() {
		// the native directory dialog needs no composite
		return(null);		
	}
	public void initialize()
	{
		// The chooser is parented on the caller's shell, not on this dialog's shell.
		directoryDialog = new DirectoryDialog(m_parent, SWT.OPEN);
		
		shellText = new Text(m_shell, SWT.NONE);
		
		directoryDialog.setText(Messages.DirectoryBrowseDialog_directoryBrowseDialog);

		shellText.addModifyListener(new ModifyListener() 
		{
			   public void modifyText(ModifyEvent e) 
			   {
				   //the SHELL control's text becomes the dialog's title
				   directoryDialog.setText(shellText.getText());
			   }
		} );
		
		filterPathText = new Text(m_shell, SWT.NONE);
		
		filterPathText.addModifyListener(new ModifyListener() 
		{
		   public void modifyText(ModifyEvent e) 
		   {
			   String filterPath = filterPathText.getText();
			   directoryDialog.setFilterPath(filterPath);
		   }
		} );

		dirNameText = new Text(m_shell, SWT.NONE);
		dirNameText.setText("");
	}

	@Override
	public boolean show(boolean asyncDialog)
	{
		
		Event    event   = new Event();
		event.type = SWT.Selection;
	    
		// open blocks until the user picks or cancels; null means cancelled.
		String dirName = directoryDialog.open();
		if (dirName!=null)
		{
			
			// The path is put in DirNameText before the OK event fires, so it is already in place
			// when the event is handled.
			dirNameText.setText(dirName);
			btnOK.setSelection(true);
			event.item=btnOK;
			btnOK.notifyListeners(SWT.Selection, event);
		}
		else
		{
			btnCancel.setSelection(true);
			event.item=btnCancel;
			btnCancel.notifyListeners(SWT.Selection, event);    	   		
		}			   		
		
	    // The parent is re-enabled and reactivated on both outcomes.
	    m_parent.setEnabled(true);
	    m_parent.setActive();
		
		//this dialog is synchronous
		return(true);
	}
}
