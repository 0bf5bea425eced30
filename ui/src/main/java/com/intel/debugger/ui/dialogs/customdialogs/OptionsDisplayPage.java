package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.Group;
import com.intel.debugger.ui.dialogs.dialogFramework.PropertyPage;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.GroupControl;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;

/**
 * Property page definition class. All that is required to be provided by
 * clients of this class is information about the pages layout. This is done
 * by adding controls to their own controllers in their constructors and
 * placing them inside the group control, if desired, so that mutual exclusion
 * can be performed.
 * 
 */
public class OptionsDisplayPage extends PropertyPage {
	/**
	 * Constructor of the option display property page.
	 * 
	 * @param name
	 *            Tab ID.
	 * @param title
	 *            Tab title (unused).
	 * @param tabFolder
	 *            Parent tab folder.
	 * @param style
	 *            SWT style for initialization of the composite control.
	 */
	public OptionsDisplayPage(String name, String title, TabFolder tabFolder, int style) {
		// The page's layout comes entirely from the composite returned by createComposite; this
		// constructor only binds that composite's buttons to named controls.
		super(name, tabFolder, SWT.NONE, style);
		// This cast holds only while createComposite returns an OptionsDisplayPageComposite; any
		// other type throws ClassCastException here. Its button fields are set in its own
		// constructor, so they are non-null when read below.
		OptionsDisplayPageComposite odpComposite = (OptionsDisplayPageComposite)getComposite();
		setControl(odpComposite);
		
		// Get button references.
		GroupControl grdoAWSControl = null;
		GroupControl grdoSWControl = null;
		GroupControl grdoEWControl = null;
		GroupControl grdoCoEControl = null;
		GroupControl grdoSLControl = null;
		GroupControl grdoMarkControl = null;
		GroupControl grdoAWLControl = null;
		GroupControl grdoAWSourceControl = null;
		GroupControl grdoLocalVarWinControl = null;
		GroupControl grdoCallstackControl = null;
		GroupControl grdoBPControl = null;
		
		// Each group control collects the radios added to it, so one choice per group can be kept
		// as the class comment describes. Every button passed in must already exist on the
		// composite.
		grdoAWSControl = (GroupControl)createControl("RadioGroupAWS",
				new Group());
		grdoAWSControl.addControl(createControl("AWSOnRadio",
				odpComposite.radioAWSOn));
		grdoAWSControl.addControl(createControl("AWSOffRadio",
				odpComposite.radioAWSOff));
		
		// The mark-code-blocks check box after this group sits in the same SWT group as these
		// radios. It is registered on its own, outside this group control, so it stays independent
		// of the multiple/single choice.
		grdoSWControl = (GroupControl)createControl("RadioGroupSW",
				new Group());
		grdoSWControl.addControl(createControl("SWMultipleRadio",
				odpComposite.radioSWMultiple));
		grdoSWControl.addControl(createControl("SWSingleRadio",
				odpComposite.radioSWSingle));
		
		// Mark code blocks check button.
		createControl("SWMarkCodeBlocksCheck",
				odpComposite.checkSWMarkCodeBlocks);
		
		grdoEWControl = (GroupControl)createControl("RadioGroupEW",
				new Group());
		grdoEWControl.addControl(createControl("EWMultipleRadio",
				odpComposite.radioEWMultiple));
		grdoEWControl.addControl(createControl("EWSingleRadio",
				odpComposite.radioEWSingle));
		
		grdoCoEControl = (GroupControl)createControl("RadioGroupCoE",
				new Group());
		grdoCoEControl.addControl(createControl("CoEOnRadio",
				odpComposite.radioCoEOn));
		grdoCoEControl.addControl(createControl("CoEOffRadio",
				odpComposite.radioCoEOff));
		
		grdoLocalVarWinControl = (GroupControl)createControl(
				"RadioGroupLocalVarWin", new Group());
		grdoLocalVarWinControl.addControl(createControl("LVWMultipleRadio",
				odpComposite.radioLVWMultiple));
		grdoLocalVarWinControl.addControl(createControl("LVWSingleRadio",
				odpComposite.radioLVWSingle));
		
		grdoCallstackControl = (GroupControl)createControl(
				"RadioGroupCallstackWin", new Group());
		grdoCallstackControl.addControl(createControl("CSWMultipleRadio",
				odpComposite.radioCSWMultiple));
		grdoCallstackControl.addControl(createControl("CSWSingleRadio",
				odpComposite.radioCSWSingle));

		// Assembly Window Labels
		grdoAWLControl = (GroupControl)createControl("RadioGroupAWLabels",
				new Group());
		grdoAWLControl.addControl(createControl("AWLOnRadio",
				odpComposite.radioAWLOn));
		grdoAWLControl.addControl(createControl("AWLOffRadio",
				odpComposite.radioAWLOff));
		
		// Assembly Window Source
		grdoAWSourceControl = (GroupControl)createControl(
				"RadioGroupAWSource", new Group());
		// These source IDs share the AWS prefix with the on/off group above. The full strings
		// still differ from AWSOnRadio and AWSOffRadio.
		grdoAWSourceControl.addControl(createControl("AWSNoneRadio",
				odpComposite.radioAWSNone));
		grdoAWSourceControl.addControl(createControl("AWSOneLineRadio",
				odpComposite.radioAWSOneLine));
		grdoAWSourceControl.addControl(createControl("AWSFullSourceRadio",
				odpComposite.radioAWSFullSource));
		
		// Mark Code in Source Line Window / Assembly Window
		grdoMarkControl = (GroupControl)createControl("RadioGroupMark",
				new Group());
		grdoMarkControl.addControl(createControl("MarkOnRadio",
				odpComposite.radioMarkOn));
		grdoMarkControl.addControl(createControl("MarkOffRadio",
				odpComposite.radioMarkOff));
		
		// Source Line Window case sensitivity.
		grdoSLControl = (GroupControl)createControl("RadioGroupSL",
				new Group());
		grdoSLControl.addControl(createControl("SLCaseSensRadio",
				odpComposite.radioSLCaseSens));
		grdoSLControl.addControl(createControl("SLCaseInsensRadio",
				odpComposite.radioSLCaseInsens));
		
		// Breakpoint Window display.
		grdoBPControl = (GroupControl)createControl("RadioGroupBPW",
				new Group());
		// The three breakpoint choices match the three radios in the composite's two-column
		// breakpoint group. Adding a choice needs a button on both sides.
		grdoBPControl.addControl(createControl("BPWAllRadio",
				odpComposite.radioBPWAll));
		grdoBPControl.addControl(createControl("BPWCoreRadio",
				odpComposite.radioBPWCore));
		grdoBPControl.addControl(createControl("BPWGroupRadio",
				odpComposite.radioBPWGroup));
		
	}
	
	/**
	 * Method that creates the specified composite class for this page. 
	 */
	@Override
	protected Composite createComposite() {
		// This must return OptionsDisplayPageComposite, because the constructor casts
		// getComposite() to that type and reads its public buttons.
		return new OptionsDisplayPageComposite(getParent(), getStyle());
	}
}
