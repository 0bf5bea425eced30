/*
 * Dialog that hosts CodeRangeFilterDialogComposite, adds a button bar, makes OK the default button
 * and registers each widget with the DialogBase framework under a string key. The three radio
 * buttons are also gathered into one group control, so they are registered both singly and as
 * members of that group. Context-sensitive help is attached to the Help button as the last step.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;
import com.intel.debugger.ui.dialogs.dialogFramework.Group;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.GroupControl;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class CodeRangeFilterDialog extends DialogBase
{
	/**
	 * @param title
	 * @param name
	 * @param parentShell
	 */
	public CodeRangeFilterDialog(String title, String name, Shell parentShell)
	{
		super(title, name, parentShell, 67696);
		
		// The cast relies on getComposite returning the object built by the createComposite
		// override below; any other composite type would throw ClassCastException here.
		CodeRangeFilterDialogComposite comp = (CodeRangeFilterDialogComposite) getComposite();		
		int style = 22;
		createIUDGButtonBar(comp, style);
		
		// Pressing Enter in the shell activates the OK button.
		getShell().setDefaultButton( this.getOKButton() );
		 
		// Each string key is the name the control is registered under, so changing a key changes
		// how that control is named in the framework.
		createControl("OkButton", this.getOKButton());
		createControl("CancelButton", this.getCancelButton());
		createControl("HelpButton", this.getHelpButton());
		
		createControl("EntireFuntion", comp.entireFunctionText);
		createControl("EntireSourceFile", comp.entireSourceFileText);
		createControl("AddressRangeFrom", comp.addressRangeFromText);
		createControl("AddressRangeTo", comp.addressRangeToText);
		
		// createControl returns an object that is cast to GroupControl, and each radio button's
		// registered control is then added to it.
		GroupControl group = (GroupControl) createControl("CodeRangeGroup", new Group());
		group.addControl(createControl("UseEntireFunction", comp.entireFunctionRadio));
		group.addControl(createControl("UseEntireSourceFile", comp.entireSourceFileRadio));
		group.addControl(createControl("UseAddressRange", comp.addressRangeRadio));
		
		super.setContextSensitiveHelpButton(getHelpButton());
	}

	/* (non-Javadoc)
	 * @see com.intel.debugger.ui.dialogs.dialogFramework.DialogBase#createComposite()
	 */
	@Override
	protected Composite createComposite()
	{
		// The composite is parented on this dialog's shell and created with the shell's style
		// bits.
		return new CodeRangeFilterDialogComposite(getShell(), getShellStyle());
	}
}
