package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * Composite class for defining the layout for the Options Format page. This
 * class if responsible for creating and initializing controls inside of this
 * composite only. This class may not have any functionality outside of the
 * definition of the widgets.
 * 
 */
public class OptionsFormatPageComposite extends Composite {
	/** GroupBox with grouping functionality for pointer format radio group. */
	private Group groupPointerFormat = null;
	/** GroupBox with grouping functionality for eval path radio group. */
	private Group groupEvalPath = null;
	/** GroupBox with grouping functionality for eval radio group. */
	private Group groupEval = null;
	/** GroupBox with grouping functionality for tooltip address radio group. */
	private Group groupTooltipAddress = null;
	/** Radio button for pointer as hex. */	
	public Button radioPFHex = null;
	/** Radio button for pointer as ASCII. */
	public Button radioPFAscii = null;
	/** Radio button for eval path on. */
	public Button radioEPOn = null;
	/** Radio button for eval path off. */
	public Button radioEPOff = null;
	/** Radio button for default evaluation. */
	public Button radioEvalDefault = null;
	/** Radio button for binary evaluation. */
	public Button radioEvalBinary = null;
	/** Radio button for octal evaluation. */
	public Button radioEvalOctal = null;
	/** Radio button for decimal evaluation. */
	public Button radioEvalDec = null;
	/** Radio button for hex evaluation. */
	public Button radioEvalHex = null;
	/** Radio button for tooltip address on. */
	public Button radioTTAOn = null;
	/** Radio button for tooltip address off. */
	public Button radioTTAOff = null;
	
	/**
	 * Initialization method for creation of composite class.
	 * 
	 * @param parent
	 *            Parent composite for display.
	 * @param style
	 *            SWT style for the composite.
	 */
	public OptionsFormatPageComposite(Composite parent, int style) {
		super(parent, style);
		// initialize assigns every public radio field, so the page can read them as soon as
		// construction returns.
		initialize();
	}
	
	/**
	 * Initialization method for composite.
	 */
	private void initialize() {
		// Inialize layout.
		GridLayout compositeLayout = new GridLayout();
		// The two equal columns are filled in creation order. Row 0 is PointerFormat | EvalPath
		// and row 1 is Eval | TooltipAddress, so reordering the calls below swaps boxes.
		compositeLayout.numColumns = 2;
		compositeLayout.verticalSpacing = 15;
		compositeLayout.makeColumnsEqualWidth = true;
		compositeLayout.marginWidth = 10;
		compositeLayout.marginHeight = 10;
		compositeLayout.horizontalSpacing = 15;
		this.setLayout(compositeLayout);
		// Create Controls.
		createGroupPointerFormat();
		createGroupEvalPath();
		createGroupEval();
		createGroupTooltipAddress();
	}
	
	/**
	 * Pointer Format.
	 */
	private void createGroupPointerFormat() {
		// Layout structures for this control.
		GridData groupData = new GridData();
		groupData.horizontalAlignment = GridData.FILL;
		groupData.grabExcessHorizontalSpace = true;
		// Vertical FILL makes both boxes in a row as tall as the taller one. For example, the
		// three-row Eval box sets the height of the two-radio TooltipAddress box beside it.
		groupData.verticalAlignment = GridData.FILL;
		GridLayout groupLayout = new GridLayout();
		groupLayout.numColumns = 1;
		// Create controls.
		groupPointerFormat = new Group(this, SWT.NONE);
		groupPointerFormat.setText(Messages.OptionsFormatPageComposite_groupPointerFormat);
		groupPointerFormat.setLayoutData(groupData);
		groupPointerFormat.setLayout(groupLayout);
		// Both radios share groupPointerFormat as parent, which makes SWT treat them as one
		// exclusive choice.
		radioPFHex = new Button(groupPointerFormat, SWT.RADIO);
		radioPFHex.setText(Messages.OptionsFormatPageComposite_1);
		radioPFAscii= new Button(groupPointerFormat, SWT.RADIO);
		radioPFAscii.setText(Messages.OptionsFormatPageComposite_radioPFHex);
	}
	
	/**
	 * Eval Path.
	 */
	private void createGroupEvalPath() {
		// Layout structures for this control.
		GridData groupData = new GridData();
		groupData.horizontalAlignment = GridData.FILL;
		groupData.grabExcessHorizontalSpace = true;
		groupData.verticalAlignment = GridData.FILL;
		GridLayout groupLayout = new GridLayout();
		groupLayout.numColumns = 1;
		// Create controls.
		groupEvalPath = new Group(this, SWT.NONE);
		groupEvalPath.setText(Messages.OptionsFormatPageComposite_groupEvalPath);
		groupEvalPath.setLayoutData(groupData);
		groupEvalPath.setLayout(groupLayout);
		radioEPOn = new Button(groupEvalPath, SWT.RADIO);
		radioEPOn.setText(Messages.Common_On);
		radioEPOff = new Button(groupEvalPath, SWT.RADIO);
		radioEPOff.setText(Messages.Common_Off);
	}
	
	/**
	 * Eval.
	 */
	private void createGroupEval(){
		// Layout structures for this control.
		GridData groupData = new GridData();
		groupData.horizontalAlignment = GridData.FILL;
		groupData.grabExcessHorizontalSpace = true;
		groupData.verticalAlignment = GridData.FILL;
		GridData buttonData = new GridData();
		buttonData.grabExcessHorizontalSpace = true;
		GridLayout groupLayout = new GridLayout();
		// Two columns plus the filler label give this layout. Row 0 is Default | empty, row 1 is
		// Binary | Octal, and row 2 is Dec | Hex. Removing the label shifts every later radio one
		// cell.
		groupLayout.numColumns = 2;
		groupLayout.makeColumnsEqualWidth = true;
		// Create controls.
		groupEval = new Group(this, SWT.NONE);
		groupEval.setText(Messages.OptionsFormatPageComposite_groupEval);
		groupEval.setLayoutData(groupData);
		groupEval.setLayout(groupLayout);
		// All five radios share groupEval as parent, so SWT keeps exactly one of them selected
		// across the rows.
		radioEvalDefault = new Button(groupEval, SWT.RADIO);
		radioEvalDefault.setText(Messages.Common_Default);
		// buttonData belongs to this button only, because SWT layout data must not be shared
		// between controls.
		radioEvalDefault.setLayoutData(buttonData);
		// Empty label filling the second column next to the default button.
		new Label(groupEval, SWT.NONE);
		radioEvalBinary = new Button(groupEval, SWT.RADIO);
		radioEvalBinary.setText(Messages.OptionsFormatPageComposite_radioEvalBinary);
		radioEvalOctal = new Button(groupEval, SWT.RADIO);
		radioEvalOctal.setText(Messages.OptionsFormatPageComposite_radioEvalOctal);
		radioEvalDec = new Button(groupEval, SWT.RADIO);
		radioEvalDec.setText(Messages.OptionsFormatPageComposite_radioEvalDec);
		radioEvalHex = new Button(groupEval, SWT.RADIO);
		radioEvalHex.setText(Messages.OptionsFormatPageComposite_radioEvalHex);
	}
	
	private void createGroupTooltipAddress() {
		// Layout structures for this control.
		GridData groupData = new GridData();
		groupData.horizontalAlignment = GridData.FILL;
		groupData.grabExcessHorizontalSpace = true;
		groupData.verticalAlignment = GridData.FILL;
		GridLayout groupLayout = new GridLayout();
		groupLayout.numColumns = 1;
		// Create controls.
		groupTooltipAddress = new Group(this, SWT.NONE);
		groupTooltipAddress.setText(Messages.OptionsFormatPageComposite_groupTooltipAddress);
		groupTooltipAddress.setLayoutData(groupData);
		groupTooltipAddress.setLayout(groupLayout);
		radioTTAOn= new Button(groupTooltipAddress, SWT.RADIO);
		radioTTAOn.setText(Messages.Common_On);
		radioTTAOff = new Button(groupTooltipAddress, SWT.RADIO);
		radioTTAOff.setText(Messages.Common_Off);
	}

}
