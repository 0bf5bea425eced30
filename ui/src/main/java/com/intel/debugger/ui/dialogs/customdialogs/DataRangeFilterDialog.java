/*
 * Dialog that hosts DataRangeFilterDialogComposite, adds a button bar and makes OK the default
 * button. It registers the OK, Cancel and Help buttons, the data item and byte count fields and
 * the sizeof check box under string keys, then attaches context-sensitive help to the Help button.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class DataRangeFilterDialog extends DialogBase
{
	/**
	 * 
	 * @param title
	 * @param name
	 * @param parentShell
	 */
	public DataRangeFilterDialog( String title,String name, Shell parentShell )
	{ 
		super(title, name, parentShell, 67696);
		
		// The cast relies on getComposite returning the object built by createComposite below;
		// another type would throw ClassCastException.
		DataRangeFilterDialogComposite comp = (DataRangeFilterDialogComposite) getComposite();		
		int style = 22;
		createIUDGButtonBar(comp, style);
		
		getShell().setDefaultButton( this.getOKButton() );
		 
		createControl("OkButton", this.getOKButton());
		createControl("CancelButton", this.getCancelButton());
		createControl("HelpButton", this.getHelpButton());
		
		createControl("DataItem", comp.dataItemText);
		createControl("ByteCount", comp.byteCountText);
		createControl("UseSizeOf", comp.sizeofCheckBox);
		
		super.setContextSensitiveHelpButton( getHelpButton() );
	}

	/* (non-Javadoc)
	 * @see com.intel.debugger.ui.dialogs.dialogFramework.DialogBase#createComposite()
	 */
	@Override
	protected Composite createComposite()
	{
		return new DataRangeFilterDialogComposite(getShell(), getShellStyle());
	}
}
