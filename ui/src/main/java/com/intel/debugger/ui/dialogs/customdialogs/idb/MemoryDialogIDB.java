package com.intel.debugger.ui.dialogs.customdialogs.idb;

import com.intel.debugger.ui.dialogs.customdialogs.MemoryDialogBase;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class MemoryDialogIDB extends MemoryDialogBase  {
    /**
	 * MemoryDialog constructor
	 */
	public MemoryDialogIDB( String name, String title, Shell parent )
	{
	    // The shell text set below replaces any text the base constructor set from the title
	    // argument.
	    super( name, title, parent);	
	    // Set the title bar text of the shell
	    getShell().setText( Messages.MemoryDialogIDB_MemoryDialogIDB );
	}

	
	/**
	 * Create the composite for the memory dialog
	 * 
	 * @return Composite with the appropriate controls
	 */
	@Override
	public Composite createComposite()
	{
		return new MemoryDialogCompositeIDB( this.getShell(), this.getShellStyle() );
	}
	
}
