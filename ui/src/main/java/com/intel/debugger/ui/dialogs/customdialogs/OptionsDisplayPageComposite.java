package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * Composite class for defining the layout for the Options Display page. This
 * class if responsible for creating and initializing controls inside of this
 * composite only. This class may not have any functionality outside of the
 * definition of the widgets.
 * 
 */
public class OptionsDisplayPageComposite extends Composite {
	/** GroupBox with grouping functionality for AWS radio group. */
	private Group groupAWS = null;
	/** GroupBox with grouping functionality for AW radio group. */
	private Group groupAW = null;
	/** GroupBox with grouping functionality for SW radio group. */
	private Group groupSW = null;
	/** GroupBox with grouping functionality for EW radio group. */
	private Group groupEW = null;
	/** GroupBox with grouping functionality for Mark radio group. */
	private Group groupMark = null;
	/** GroupBox with grouping functionality for CoE radio group. */
	private Group groupCoE = null;
	/** GroupBox with grouping functionality for SL radio group. */
	private Group groupSL = null;
	/** Radio button for showing Assembler Window. */
	public Button radioAWSOn = null;
	/** Radio button for not showing Assembler Window. */
	public Button radioAWSOff = null;
	/** Radio button to enable multiple source windows. */
	public Button radioSWMultiple = null;
	/** Radio button to use a single source window. */
	public Button radioSWSingle = null;
	/** Check button indicating Code Coverage Markings */
	public Button checkSWMarkCodeBlocks= null;
	/** Radio button indicating use of multiple eval windows. */
	public Button radioEWMultiple = null;
	/** Radio button indicating use of one single eval window. */
	public Button radioEWSingle = null;
	/** Radio button to indicate paths in case of code coverage. */
	public Button radioCoEOn = null;
	/** Radio button to not indicate path in case of code coverage. */
	public Button radioCoEOff = null;
	/** Radio buttons for source line window case sensitivity. */
	public Button radioSLCaseSens = null;
	public Button radioSLCaseInsens = null;
	/** Radio buttons for indication of marks in source line window / assembly window. */
	public Button radioMarkOn = null;
	public Button radioMarkOff= null;
	/** Label for Assembly Labels. */
	private Label lblAWAssembler = null;
	/** Container for the Assembly Window Labels radio buttons. */
	private Composite compAWLabels = null;
	/** Radio Buttons for Assembler Window Labels. */
	public Button radioAWLOn = null;
	public Button radioAWLOff = null;
	/** Label for the assembly window source option. */
	private Label lblAWSource = null;
	/** Container for AWSource Buttons. */
	private Composite compAWSource = null;
	/** Radio Buttons for Assembler Window Source. */
	public Button radioAWSNone = null;
	public Button radioAWSOneLine = null;
	public Button radioAWSFullSource = null;
	/** Local Variable Window group. */
	private Group groupLocalVarWin = null;
	/** Breakpoint Window Group. */
	private Group groupBreakpointWin = null;
	/** Callstack Frame Group. */
	private Group groupCallstackWin = null;
	/** Radio button indicating use of multiple local var windows. */
	public Button radioLVWMultiple = null;
	/** Radio button indicating use of one single local var window. */
	public Button radioLVWSingle = null;
	/** Radio to display all breakpoints in breakpoint window. */
	public Button radioBPWAll = null;
	/**	Radios for indicating that core 0, core 1 etc. or Groups are displayed. */
	public Button radioBPWCore = null;
	public Button radioBPWGroup = null;
	/** Radio button for multiple callstack windows. */
	public Button radioCSWMultiple= null;
	/** Radio button for only single callstack window. */
	public Button radioCSWSingle = null;

	
	/**
	 * Initialization method for creation of composite class.
	 * 
	 * @param parent
	 *            Parent composite for display.
	 * @param style
	 *            SWT style for the composite.
	 */
	public OptionsDisplayPageComposite(Composite parent, int style) {
		super(parent, style);
		// initialize assigns every public button field. The page can read them as soon as this
		// constructor returns.
		initialize();
	}

	/**
	 * Initialization method for composite.
	 */
	private void initialize() {
		GridLayout compositeLayout = new GridLayout();
		// GridLayout fills cells left to right, row by row, in the order the groups are created
		// below. With two equal columns, creation order alone decides where each box lands.
		compositeLayout.numColumns = 2;
		compositeLayout.horizontalSpacing = 15;
		compositeLayout.verticalSpacing = 15;
		compositeLayout.marginWidth = 10;
		compositeLayout.marginHeight = 10;
		compositeLayout.makeColumnsEqualWidth = true;
		this.setLayout(compositeLayout);
		// Create widgets.
		createGroupAWS();
		// groupAW spans two rows, so the cells come out as follows. Row 0 is AWS | AW and row 1 is
		// SW | AW. Row 2 is EW | Mark and row 3 is CoE | SL. Row 4 is LocalVarWin | BreakpointWin,
		// and row 5 holds CallstackWin alone. Reordering these calls or changing that span moves
		// every later group.
		createGroupAW();
		createGroupSW();
		createGroupEW();
		createGroupMark();
		// CoE Group.
		createGroupCoE();
		// SL Group.
		createGroupSL();
		// Local Variable Windows.
		createGroupLocalVarWin();
		// Breakpoint Display.
		createGroupBreakpointWin();
		// Callstack Frame Windows.
		createGroupCallstackWin();
	}

	/**
	 * Creates whether to use the Assembler Window.
	 */
	private void createGroupAWS() {
		// Layout structures for this control.
		GridLayout groupLayout = new GridLayout();
		groupLayout.numColumns = 1;
		GridData groupData = new GridData();
		groupData.horizontalAlignment = GridData.FILL;
		groupData.grabExcessHorizontalSpace = true;
		// Vertical FILL makes each box as tall as its grid row, so boxes sharing a row line up at
		// top and bottom.
		groupData.verticalAlignment = GridData.FILL;
		// Create controls.
		groupAWS = new Group(this, SWT.NONE);
		groupAWS.setLayoutData(groupData);
		groupAWS.setLayout(groupLayout);
		groupAWS.setText(Messages.OptionsDisplayPageComposite_groupAWS);
		// SWT makes radio buttons with the same parent mutually exclusive. Giving both buttons
		// groupAWS as parent is what makes On and Off a single choice.
		radioAWSOn = new Button(groupAWS, SWT.RADIO);
		radioAWSOn.setText(Messages.Common_On);
		radioAWSOff = new Button(groupAWS, SWT.RADIO);
		radioAWSOff.setText(Messages.Common_Off);
	}
	
	/**
	 *	Creates AW group.
	 */
	private void createGroupAW() {
		// Layout data structures.
		GridLayout groupLayout = new GridLayout();
		groupLayout.numColumns = 1;
		GridData groupData = new GridData();
		// Spanning two rows lets this box sit beside both the AWS and SW boxes in the left column.
		groupData.verticalSpan = 2;
		groupData.verticalAlignment = GridData.FILL;
		groupData.grabExcessHorizontalSpace = true;
		groupData.horizontalAlignment = GridData.FILL;
		// Create controls.
		groupAW = new Group(this, SWT.NONE);
		groupAW.setLayoutData(groupData);
		groupAW.setLayout(groupLayout);
		groupAW.setText(Messages.OptionsDisplayPageComposite_groupAW);
		// Labels and AW Labels.
		lblAWAssembler = new Label(groupAW, SWT.NONE);
		lblAWAssembler.setText(Messages.OptionsDisplayPageComposite_lblAWAssembler);
		// Each radio set gets its own child composite. Because SWT groups radios by parent,
		// placing the label radios and source radios directly in groupAW would merge all five into
		// one exclusive choice.
		createCompAWLabels();
		lblAWSource = new Label(groupAW, SWT.NONE);
		lblAWSource.setText(Messages.OptionsDisplayPageComposite_lblAWSource);
		createCompAWSource();
	}

	/**
	 * Creates what type of Source Windows to use.
	 */
	private void createGroupSW() {
		// Layout data structures for this control.
		GridLayout groupLayout = new GridLayout();
		groupLayout.numColumns = 1;
		GridData groupData = new GridData();
		groupData.horizontalAlignment = GridData.FILL;
		groupData.grabExcessHorizontalSpace = true;
		groupData.verticalAlignment = GridData.FILL;
		groupSW = new Group(this, SWT.NONE);
		groupSW.setLayoutData(groupData);
		groupSW.setLayout(groupLayout);
		groupSW.setText(Messages.OptionsDisplayPageComposite_groupSW);
		radioSWMultiple = new Button(groupSW, SWT.RADIO);
		radioSWMultiple.setText(Messages.OptionsDisplayPageComposite_radioSWMultiple);
		radioSWSingle = new Button(groupSW, SWT.RADIO);
		radioSWSingle.setText(Messages.Common_Single);
		// A check button does not take part in SWT radio exclusion, so it toggles independently of
		// the multiple/single pair above it.
		checkSWMarkCodeBlocks = new Button(groupSW, SWT.CHECK);
		checkSWMarkCodeBlocks.setText(Messages.OptionsDisplayPageComposite_checkSWMarkCodeBlocks);
	}
	
	/**
	 * Creates type of Eval Windows to use.
	 */
	private void createGroupEW() {
		// Layout data structures for this control.
		GridLayout groupLayout = new GridLayout();
		groupLayout.numColumns = 1;
		GridData groupData = new GridData();
		groupData.horizontalAlignment = GridData.FILL;
		groupData.grabExcessHorizontalSpace = true;
		groupData.verticalAlignment = GridData.FILL;
		// Create controls.
		groupEW = new Group(this, SWT.NONE);
		groupEW.setLayoutData(groupData);
		groupEW.setLayout(groupLayout);
		groupEW.setText(Messages.OptionsDisplayPageComposite_groupEW);
		radioEWMultiple = new Button(groupEW, SWT.RADIO);
		radioEWMultiple.setText(Messages.OptionsDisplayPageComposite_radioEWMultiple);
		radioEWSingle = new Button(groupEW, SWT.RADIO);
		radioEWSingle.setText(Messages.Common_Single);
	}
	
	/**
	 * Creates Mark grouping.
	 */
	private void createGroupMark() {
		// Layout data structures for this control.
		GridLayout groupLayout = new GridLayout();
		groupLayout.numColumns = 1;
		GridData groupData = new GridData();
		groupData.horizontalAlignment = GridData.FILL;
		groupData.grabExcessHorizontalSpace = true;
		groupData.verticalAlignment = GridData.FILL;
		// Create controls.
		groupMark = new Group(this, SWT.NONE);
		groupMark.setLayoutData(groupData);
		groupMark.setLayout(groupLayout);
		groupMark.setText(Messages.OptionsDisplayPageComposite_groupMark);
		radioMarkOn = new Button(groupMark, SWT.RADIO);
		radioMarkOn.setText(Messages.Common_On);
		radioMarkOff = new Button(groupMark, SWT.RADIO);
		radioMarkOff.setText(Messages.Common_Off);
	}
	
	/**
	 * Creates show or don't show Code Paths created based on code coverage.
	 */
	private void createGroupCoE() {
		// Layout data structures for this control.
		GridLayout groupLayout = new GridLayout();
		groupLayout.numColumns = 1;
		GridData groupData = new GridData();
		groupData.horizontalAlignment = GridData.FILL;
		groupData.grabExcessHorizontalSpace = true;
		groupData.verticalAlignment = GridData.FILL;
		// Create widgets.
		groupCoE = new Group(this, SWT.NONE);
		groupCoE.setLayoutData(groupData);
		groupCoE.setLayout(groupLayout);
		groupCoE.setText(Messages.OptionsDisplayPageComposite_groupCoE);
		radioCoEOn = new Button(groupCoE, SWT.RADIO);
		radioCoEOn.setText(Messages.Common_On);
		radioCoEOff = new Button(groupCoE, SWT.RADIO);
		radioCoEOff.setText(Messages.Common_Off);
	}
	
	/**
	 * Creates radio buttons for source line window case sensitivity.
	 */
	private void createGroupSL() {
		// Layout data structures for this control.
		GridLayout groupLayout = new GridLayout();
		groupLayout.numColumns = 1;
		GridData groupData = new GridData();
		groupData.horizontalAlignment = GridData.FILL;
		groupData.grabExcessHorizontalSpace = true;
		groupData.verticalAlignment = GridData.FILL;
		// Create controls.
		groupSL = new Group(this, SWT.NONE);
		groupSL.setLayoutData(groupData);
		groupSL.setLayout(groupLayout);
		groupSL.setText(Messages.OptionsDisplayPageComposite_groupSL);
		radioSLCaseSens = new Button(groupSL, SWT.RADIO);
		radioSLCaseSens.setText(Messages.OptionsDisplayPageComposite_radioSLCaseSens);
		radioSLCaseInsens = new Button(groupSL, SWT.RADIO);
		radioSLCaseInsens.setText(Messages.OptionsDisplayPageComposite_radioSLCaseInsens);
	}
	
	
	/**
	 * AWLabels container for Assembly Window Labels.
	 */
	private void createCompAWLabels() {
		GridLayout compLayout = new GridLayout();
		compLayout.numColumns = 1;
		// The parent is groupAW, not this composite. These two radios are exclusive only with each
		// other.
		compAWLabels = new Composite(groupAW, SWT.NONE);
		compAWLabels.setLayout(compLayout);
		radioAWLOn = new Button(compAWLabels, SWT.RADIO);
		radioAWLOn.setText(Messages.Common_On);
		radioAWLOff = new Button(compAWLabels, SWT.RADIO);
		radioAWLOff.setText(Messages.Common_Off);
	}
	
	/**
	 * AWSource container for the Source part of the Assembler Window. 
	 */
	private void createCompAWSource() {
		GridLayout compLayout = new GridLayout();
		compLayout.numColumns = 1;
		// A parent separate from compAWLabels keeps None, OneLine and FullSource a choice of their
		// own.
		compAWSource = new Composite(groupAW, SWT.NONE);
		compAWSource.setLayout(compLayout);
		radioAWSNone = new Button(compAWSource, SWT.RADIO);
		radioAWSNone.setText(Messages.Common_None);
		radioAWSOneLine = new Button(compAWSource, SWT.RADIO);
		radioAWSOneLine.setText(Messages.Common_OneLine);
		radioAWSFullSource = new Button(compAWSource, SWT.RADIO);
		radioAWSFullSource.setText(Messages.Common_FullSource);
	}
	
	/**
	 * Creates radio buttons for how many local variable windows to display.
	 */
	private void createGroupLocalVarWin() {
		// Layout data.
		GridLayout groupLayout = new GridLayout();
		groupLayout.numColumns = 1;
		GridData groupData = new GridData();
		groupData.horizontalAlignment = GridData.FILL;
		groupData.grabExcessHorizontalSpace = true;
		groupData.verticalAlignment = GridData.FILL;
		// Control creation.
		groupLocalVarWin = new Group(this, SWT.NONE);
		groupLocalVarWin.setText(Messages.OptionsDisplayPageComposite_groupLocalVarWin);
		groupLocalVarWin.setLayout(groupLayout);
		groupLocalVarWin.setLayoutData(groupData);
		radioLVWMultiple = new Button(groupLocalVarWin, SWT.RADIO);
		radioLVWMultiple.setText(Messages.OptionsDisplayPageComposite_radioLVWMultiple);
		radioLVWSingle = new Button(groupLocalVarWin, SWT.RADIO);
		radioLVWSingle.setText(Messages.OptionsDisplayPageComposite_radioLVWSingle);
	}
	
	/**
	 * Creates Breakpoint Window Group.
	 */
	private void createGroupBreakpointWin() {
		// Grid data for radio buttons.
		GridData gdBasicButton = new GridData();
		// This GridData goes to radioBPWAll only. SWT layout data must not be shared between
		// controls, so it cannot be reused for the other radios.
		gdBasicButton.grabExcessHorizontalSpace = true;
		// Layout data.
		GridLayout groupLayout = new GridLayout();
		// With two equal columns, All and Core share the first row and Group wraps to the second
		// row under All. All three still share one parent, so they form a single exclusive choice.
		groupLayout.numColumns = 2;
		groupLayout.makeColumnsEqualWidth = true;
		GridData groupData = new GridData();
		groupData.horizontalAlignment = GridData.FILL;
		groupData.grabExcessHorizontalSpace = true;
		groupData.verticalAlignment = GridData.FILL;
		// Control creation.
		groupBreakpointWin = new Group(this, SWT.NONE);
		groupBreakpointWin.setText(Messages.OptionsDisplayPageComposite_groupBreakpointWin);
		groupBreakpointWin.setLayout(groupLayout);
		groupBreakpointWin.setLayoutData(groupData);
		radioBPWAll = new Button(groupBreakpointWin, SWT.RADIO);
		radioBPWAll.setText(Messages.OptionsDisplayPageComposite_radioBPWAll);
		radioBPWAll.setLayoutData(gdBasicButton);
		radioBPWCore = new Button(groupBreakpointWin, SWT.RADIO);
		radioBPWCore.setText(Messages.OptionsDisplayPageComposite_radioBPWCore);
		radioBPWGroup = new Button(groupBreakpointWin, SWT.RADIO);
		radioBPWGroup.setText(Messages.OptionsDisplayPageComposite_radioBPWGroup);
	}
	
	/**
	 * Creates Callstack Window radio button options.
	 */
	private void createGroupCallstackWin() {
		// Layout data.
		GridLayout groupLayout = new GridLayout();
		groupLayout.numColumns = 1;
		GridData groupData = new GridData();
		groupData.horizontalAlignment = GridData.FILL;
		groupData.grabExcessHorizontalSpace = true;
		groupData.verticalAlignment = GridData.FILL;
		// Control creation.
		groupCallstackWin = new Group(this, SWT.NONE);
		groupCallstackWin.setText(Messages.OptionsDisplayPageComposite_groupCallstackWin);
		groupCallstackWin.setLayout(groupLayout);
		groupCallstackWin.setLayoutData(groupData);
		radioCSWMultiple = new Button(groupCallstackWin, SWT.RADIO);
		radioCSWMultiple.setText(Messages.OptionsDisplayPageComposite_radioCSWMultiple);
		radioCSWSingle = new Button(groupCallstackWin, SWT.RADIO);
		radioCSWSingle.setText(Messages.OptionsDisplayPageComposite_radioCSWSingle);
	}
}
