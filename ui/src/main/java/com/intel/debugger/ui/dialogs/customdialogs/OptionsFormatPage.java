/*
 * Builds the Format options tab. It takes the page's widget composite and registers each of its
 * radio buttons with the page under a string key. The buttons for one setting are added to a
 * shared GroupControl made from a new Group, giving four sets: pointer format, eval path, eval
 * number base and tooltip address. The buttons already exist at registration because the composite
 * creates all its widgets in its own constructor.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.Group;
import com.intel.debugger.ui.dialogs.dialogFramework.PropertyPage;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.GroupControl;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;

public class OptionsFormatPage extends PropertyPage {

	public OptionsFormatPage(String name, String title, TabFolder tabFolder,
		int style) {
		
		// The third argument is fixed at SWT.NONE while the caller's style is passed on; the title
		// parameter is not used here.
		super(name, tabFolder, SWT.NONE, style);
		
		// This cast holds only while createComposite below returns an OptionsFormatPageComposite.
		OptionsFormatPageComposite ofpComposite = (OptionsFormatPageComposite)getComposite();
		setControl(ofpComposite);

		// Get button references.
		GroupControl grdoPointerFormatControl = null;
		GroupControl grdoEvalPathControl = null;
		GroupControl grdoEvalControl = null;
		GroupControl grdoTooltipAddressControl = null;
		
		// Pointer format.
		grdoPointerFormatControl = (GroupControl)createControl(
			"RadioGroupPointerFormat", new Group());
		grdoPointerFormatControl.addControl(createControl("PFHexRadio",
			ofpComposite.radioPFHex));
		grdoPointerFormatControl.addControl(createControl("PFAsciiRadio",
			ofpComposite.radioPFAscii));
		
		// Eval Path.
		grdoEvalPathControl = (GroupControl)createControl(
			"RadiogroupEvalPath", new Group());
		grdoEvalPathControl.addControl(createControl("EPOnRadio",
			ofpComposite.radioEPOn));
		grdoEvalPathControl.addControl(createControl("EPOffRadio",
			ofpComposite.radioEPOff));

		// Eval.
		grdoEvalControl = (GroupControl)createControl("RadiogroupEval",
				new Group());
		// Five buttons share this set, in this order: default, binary, octal, decimal and hex.
		grdoEvalControl.addControl(createControl("EvalDefaultRadio",
			ofpComposite.radioEvalDefault));
		grdoEvalControl.addControl(createControl("EvalBinRadio",
			ofpComposite.radioEvalBinary));
		grdoEvalControl.addControl(createControl("EvalOctRadio",
			ofpComposite.radioEvalOctal));
		grdoEvalControl.addControl(createControl("EvalDecRadio",
			ofpComposite.radioEvalDec));
		grdoEvalControl.addControl(createControl("EvalHexRadio",
			ofpComposite.radioEvalHex));
		
		// Tooltip Address.
		grdoTooltipAddressControl = (GroupControl)createControl(
			"RadiogroupTooltipAddress", new Group());
		grdoTooltipAddressControl.addControl(createControl("TTAOnRadio",
			ofpComposite.radioTTAOn));
		grdoTooltipAddressControl.addControl(createControl("TTAOffRadio",
			ofpComposite.radioTTAOff));
	}
	
	/**
	 * Method that creates the proper custom composite which is contained in
	 * this property page's control. All of these property pages contain
	 * composites defined programatically instead of graphically.
	 * 
	 * @return A new CustomComposite for display with a tab folder.
	 */
	@Override
	protected Composite createComposite() {
		// Must stay the type that the constructor casts getComposite() to.
		return new OptionsFormatPageComposite(getParent(), getStyle());
	}

}
