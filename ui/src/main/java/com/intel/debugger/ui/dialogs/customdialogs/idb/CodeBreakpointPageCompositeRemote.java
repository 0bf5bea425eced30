package com.intel.debugger.ui.dialogs.customdialogs.idb;

import org.eclipse.swt.widgets.Composite;

/**
 * This is the composite that represents a remote breakpoint. Basically it is the same as a regular
 * code breakpoint except that some parts of the GUI are removed.
 *
 */
public class CodeBreakpointPageCompositeRemote extends CodeBreakpointPageComposite
{
	
	public CodeBreakpointPageCompositeRemote(Composite parent, int style) {
		super(parent, style);
		// Runs after the superclass constructor has created every widget, so the fields disposed
		// here are already set.
		initialize();
	}
	
	/**
	 * Disposes the type selector, the stopping-threads row and the thread-filter browse button.
	 */
	private void initialize()
	{
		lblType.dispose();
		compositeType.dispose();
		radioBreakpoint.dispose();
		radioThreadSyncpoint.dispose();
		filler22.dispose();
		
		lblStoppingThreads.dispose();
		comboStoppingThreads.dispose();
		btnBrowseStoppingThreads.dispose();
		btnBrowseThreadFilter.dispose();
	}
	

}
