/*
 * Lays out the two-tab breakpoint form that BreakpointDialog wraps. The constructor calls
 * initialize, which sizes the composite, builds the tab folder and then fixes keyboard traversal
 * order for each tab. createTabFolder builds the Code page and the Data page through helper
 * methods before attaching them to TabItems. Each helper places widgets into a GridLayout strictly
 * in creation order, so the order of calls decides which cell each widget lands in. Widgets the
 * dialog needs are public fields, while labels and layout helpers stay private.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

public class BreakpointDialogComposite extends Composite
{
	/**
	 * Public widget fields are read directly by BreakpointDialog after construction. They are null
	 * until initialize has run, which the constructor does before returning.
	 */
	public TabFolder tabFolder = null;
	public Composite compCode = null;
	private Label lblLocation = null;
	private Label lblCondition = null;
	private Label lblActions = null;
	private Label lblSymbol = null;
	private Label lblSkip = null;
	public Combo comboBreakLocation = null;
	public Combo comboBreakCondition = null;
	public Combo comboBreakActions = null;
	public Combo comboBreakSymbol = null;
	public Text txtBreakSkip = null;
	public Button btnBreakBrowse = null;
	public Button checkBreakContinue = null;
	/**
	 * From compData down to lblDataHardId the fields belong to the Data page; the fields above it,
	 * and the break Hard fields after it, belong to the Code page.
	 */
	public Composite compData = null;
	private Label lblLocation1 = null;
	public Combo comboLocation1 = null;
	public Button btnBrowse1 = null;
	private Label lblCondition1 = null;
	public Combo comboCondition1 = null;
	public Button checkContinue1 = null;
	private Label lblActions1 = null;
	public Combo comboActions1 = null;
	private Label lblSymbol1 = null;
	public Combo comboSymbol1 = null;
	private Label lblSkip1 = null;
	public Text txtSkip1 = null;
	private Label lblLength = null;
	private Label lblMask = null;
	public Text txtLength = null;
	public Text txtMask = null;
	private Group groupAccess = null;
	public Button radioReadWrite = null;
	public Button radioWrite = null;
	public Button radioIOReadWrite = null;
	private Label filler8 = null;
	public Button dataHardCheck = null;
	private Composite dataHardComp = null;
	private Label lblDataId = null;
	/**
	 * Starts with empty text, and nothing in this class sets it afterward; lblBreakHardId below is
	 * handled the same way.
	 */
	public Label lblDataHardId = null;
	public Button breakHardCheck = null;
	public Composite breakHardComp = null;
	private Label lblBreakId = null;
	public Label lblBreakHardId = null;

	public BreakpointDialogComposite(Composite parent, int style)
	{
		super(parent, style);
		initialize();
	}

	private void initialize()
	{
		// 421 by 287 pixels is both the initial size and, below, the shell's minimum size, so the
		// dialog can grow but cannot shrink below the size the form was laid out for.
		setSize(new Point(421, 287));

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		setLayout(gridLayout);
		getShell().setMinimumSize(421, 287);

		this.createTabFolder();

		//Setup tab traversal for Code and Data Tab
		if(compCode != null)
		{
			// The tab list sets Tab key order within the Code page and differs from creation
			// order: Skip comes before Browse, Continue and Hard. SWT requires every entry to be a
			// direct child of compCode, so a widget moved into another composite must also be
			// removed here.
			compCode.setTabList(new Control[] {
					lblLocation,
					comboBreakLocation,
					lblCondition,
					comboBreakCondition,
					lblActions,
					comboBreakActions,
					lblSymbol,
					comboBreakSymbol,
					lblSkip,
					txtBreakSkip,
					btnBreakBrowse,
					checkBreakContinue,
					breakHardCheck });
		}
		if(compData != null)
		{
			// Data page order is the five labelled fields, then the access group, then Browse,
			// Continue and Hard. The same direct-child rule applies to compData.
			compData.setTabList(new Control[] {
					lblLocation1,
					comboLocation1,
					lblCondition1,
					comboCondition1,
					lblActions1,
					comboActions1,
					lblSymbol1,
					comboSymbol1,
					lblSkip1,
					txtSkip1,
					lblLength,
					txtLength,
					lblMask,
					txtMask,
					groupAccess,
					btnBrowse1,
					checkContinue1,
					dataHardCheck
					});
		}
	}

	/**
	 * Both page composites are created with tabFolder as parent before their TabItems, because
	 * TabItem.setControl rejects a control whose parent is not the tab folder. Code becomes the
	 * first tab and Data the second, in TabItem creation order.
	 */
	private void createTabFolder()
	{
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;

		tabFolder = new TabFolder(this, SWT.NONE);

		//Create each tab and place the appropriate widgets on each
		//Create the Code Tab and place the items on it
		createCompCode();
		// The folder fills and grabs space in both directions within the single outer column, so
		// resizing the dialog resizes the pages.
		tabFolder.setLayoutData(gridData);

		//Create the Data Tab
		createCompData();


		TabItem breakPointTab = new TabItem(tabFolder, SWT.NONE);
		breakPointTab.setText(Messages.BreakpointDialogComposite_tabItem);
		breakPointTab.setControl(compCode);

		TabItem dataBreakTab = new TabItem(tabFolder, SWT.NONE);
		dataBreakTab.setText(Messages.BreakpointDialogComposite_tabItem2);
		dataBreakTab.setControl(compData);
	}

	/**
	 * The Code page grid has four columns, and rows fill left to right in creation order. Row one
	 * is the Location label, the location combo over two columns, and Browse; row two is the
	 * Condition label, its combo over two columns, and Continue; row three is the Actions label,
	 * its combo over two columns, and the Hard check. Row four is the Symbol label, the one-column
	 * symbol combo, filler8, and the ID composite. The last row is the Skip label, the skip text
	 * and a fill label.
	 */
	private void createCompCode()
	{
		// Each widget gets its own GridData instance, because SWT layouts expect GridData objects
		// not to be shared between controls.
		GridData gridData9 = new GridData();
		gridData9.horizontalAlignment = GridData.FILL;
		gridData9.verticalAlignment = GridData.CENTER;
		GridData gridData8 = new GridData();
		gridData8.horizontalAlignment = GridData.FILL;
		gridData8.verticalAlignment = GridData.CENTER;
		GridData gridData7 = new GridData();
		gridData7.horizontalAlignment = GridData.FILL;
		gridData7.verticalAlignment = GridData.CENTER;
		GridData gridData6 = new GridData();
		gridData6.horizontalAlignment = GridData.FILL;
		gridData6.verticalAlignment = GridData.CENTER;
		GridData gridData5 = new GridData();
		gridData5.horizontalAlignment = GridData.FILL;
		gridData5.grabExcessHorizontalSpace = false;
		gridData5.verticalAlignment = GridData.CENTER;
		GridData gridData4 = new GridData();
		gridData4.grabExcessHorizontalSpace = false;
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.widthHint = 61;
		gridData2.verticalAlignment = GridData.CENTER;
		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.numColumns = 4;
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		compCode = new Composite(tabFolder, 4);
		compCode.setLayout(gridLayout1);
		compCode.setLayoutData(gridData);

		lblLocation = new Label(compCode, SWT.NONE);
		lblLocation.setText(Messages.Common_Location);
		lblLocation.setLayoutData(gridData5);

		//combo box for Code Location
		createComboLocation();

		//Create button for brose location
		btnBreakBrowse = new Button(compCode, SWT.NONE);
		btnBreakBrowse.setText(Messages.Common_Browse);
		// Browse has a width hint of 61 pixels and fills only the width of its own column.
		btnBreakBrowse.setLayoutData(gridData2);

		lblCondition = new Label(compCode, SWT.NONE);
		lblCondition.setText(Messages.Common_ConditionO);
		lblCondition.setLayoutData(gridData6);

		//combo box for Code Condition
		createComboCondition();

		//Create button for continue on code tab
		checkBreakContinue = new Button(compCode, SWT.CHECK);
		checkBreakContinue.setText(Messages.Common_Continue);

		lblActions = new Label(compCode, SWT.NONE);
		lblActions.setText(Messages.Common_Actions);
		lblActions.setLayoutData(gridData7);

		//combo box for code Actions
		createComboActions();

		//Create button for Hard check box
		breakHardCheck = new Button(compCode, SWT.CHECK);
		breakHardCheck.setText(Messages.Common_Hard);

		lblSymbol = new Label(compCode, SWT.NONE);
		lblSymbol.setText(Messages.Common_Symbol);
		lblSymbol.setLayoutData(gridData8);

		//Create combo box for Break symbol
		createComboSymbol();

		//filler8 is used to create blank lable will occupy the remaining
		//space of dialog
		filler8 = new Label(compCode, SWT.NONE);
		// filler8 takes column three of the Symbol row, so the ID composite created next lands in
		// column four, directly under the Hard check box. Its run of spaces gives that column a
		// minimum width.
		filler8.setLayoutData(gridData4);
		filler8.setText("             "); //$NON-NLS-1$

		/**
		 * Create the hard compoent select box
		 */
		this.createBreakHardComp();

		lblSkip = new Label(compCode, SWT.NONE);
		lblSkip.setText(Messages.Common_Skip);
		lblSkip.setLayoutData(gridData9);

		//Create Text box for skip
		txtBreakSkip = new Text(compCode, SWT.BORDER);
		// After each edit the caret is moved to the end of the text; for example, text "12" puts
		// the caret at position 2. setSelection changes no text, so the listener does not trigger
		// itself.
		txtBreakSkip.addModifyListener(new ModifyListener() {
                public void modifyText(ModifyEvent modifyEvent) {
                    txtBreakSkip.setSelection(txtBreakSkip.getText().length());
                }});
		
		// gridData3 grabs extra width, so the skip field widens with the dialog.
		txtBreakSkip.setLayoutData(gridData3);

		// The unnamed fill label ends the Skip row in column three, and the fourth cell stays
		// empty.
		Label fill = new Label(compCode, SWT.NONE);

		//Fill compCode.  Since there is no other way to get excess size to
		//put the ok cancel help buttons at the bottom right corner of the dialog.
		fill.setText("             "); //$NON-NLS-1$
	}

	private void createComboLocation()
	{
		GridData gridData11 = new GridData();
		gridData11.horizontalAlignment = GridData.FILL;
		gridData11.grabExcessHorizontalSpace = true;
		// A span of 2, together with the label and the Browse button, makes the four cells that
		// complete the first row.
		gridData11.horizontalSpan = 2;

		comboBreakLocation = new Combo(compCode, SWT.NONE);
		comboBreakLocation.setLayoutData(gridData11);
		// The drop-down list shows at most five items before scrolling; every combo on both pages
		// uses the same count.
		comboBreakLocation.setVisibleItemCount(5);
	}

	private void createComboCondition()
	{
		GridData gridData12 = new GridData();
		gridData12.horizontalAlignment = GridData.FILL;
		gridData12.horizontalSpan = 2;
		gridData12.grabExcessHorizontalSpace = true;
		gridData12.verticalAlignment = GridData.CENTER;

		comboBreakCondition = new Combo(compCode, SWT.NONE);
		comboBreakCondition.setLayoutData(gridData12);
		comboBreakCondition.setVisibleItemCount(5);
	}

	private void createComboActions()
	{
		GridData gridData13 = new GridData();
		gridData13.horizontalAlignment = GridData.FILL;
		gridData13.horizontalSpan = 2;
		gridData13.grabExcessHorizontalSpace = true;
		gridData13.verticalAlignment = GridData.CENTER;
		comboBreakActions = new Combo(compCode, SWT.NONE);
		comboBreakActions.setLayoutData(gridData13);
		comboBreakActions.setVisibleItemCount(5);
	}

	/**
	 * Unlike the other combos, the symbol combo spans one column, which leaves columns three and
	 * four of its row for filler8 and the ID composite.
	 */
	private void createComboSymbol()
	{
		GridData gridData14 = new GridData();
		gridData14.horizontalAlignment = GridData.FILL;
		gridData14.grabExcessHorizontalSpace = true;
		gridData14.verticalAlignment = GridData.CENTER;

		comboBreakSymbol = new Combo(compCode, SWT.NONE);
		comboBreakSymbol.setLayoutData(gridData14);
		comboBreakSymbol.setVisibleItemCount(5);
	}

	/**
	 * This method initializes data tab contents
	 *we will place different controls on this tab
	 */
	private void createCompData()
	{
		// The Data page grid has five columns. Each of the first four rows is a label, a combo
		// over three columns, and then a button or the ID composite. The Skip row holds the skip
		// text, the access group across columns three and four spanning four rows, and a blank
		// label in column five. Three GridData objects with 100-pixel width hints size the skip,
		// length and mask fields.
		GridData gridData22 = new GridData();
		gridData22.horizontalAlignment = GridData.BEGINNING;
		gridData22.grabExcessHorizontalSpace = true;
		gridData22.widthHint = 100;
		gridData22.verticalAlignment = GridData.CENTER;
		GridData gridData10 = new GridData();
		gridData10.horizontalAlignment = GridData.BEGINNING;
		gridData10.grabExcessHorizontalSpace = true;
		gridData10.widthHint = 100;
		gridData10.verticalAlignment = GridData.CENTER;
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.BEGINNING;
		gridData.grabExcessHorizontalSpace = true;
		gridData.widthHint = 100;
		gridData.verticalAlignment = GridData.CENTER;

		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.BEGINNING;
		gridData1.widthHint = 61;
		gridData1.verticalAlignment = GridData.CENTER;

		GridLayout gridLayout3 = new GridLayout();
		gridLayout3.numColumns = 5;

		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;

		compData = new Composite(tabFolder, SWT.NONE);
		compData.setLayout(gridLayout3);
		compData.setLayoutData(gridData3);

		lblLocation1 = new Label(compData, SWT.NONE);
		lblLocation1.setText(Messages.Common_LocationA);

		createComboLocation1();

		btnBrowse1 = new Button(compData, SWT.NONE);
		btnBrowse1.setText(Messages.Common_Browse);
		btnBrowse1.setLayoutData(gridData1);
		lblCondition1 = new Label(compData, SWT.NONE);
		lblCondition1.setText(Messages.Common_ConditionO);
		createComboCondition1();

		checkContinue1 = new Button(compData, SWT.CHECK);
		checkContinue1.setText(Messages.Common_Continue);

		lblActions1 = new Label(compData, SWT.NONE);
		lblActions1.setText(Messages.Common_Actions);
		createComboActions1();

		dataHardCheck = new Button(compData, SWT.CHECK);
		dataHardCheck.setText(Messages.Common_Hard);

		lblSymbol1 = new Label(compData, SWT.NONE);
		lblSymbol1.setText(Messages.Common_Symbol);
		createComboSymbol1();
		// The ID composite ends the Symbol row in column five, below the Hard check box.
		this.createDataHardComp();

		lblSkip1 = new Label(compData, SWT.NONE);
		lblSkip1.setText(Messages.Common_Skip);

		txtSkip1 = new Text(compData, SWT.BORDER);
		txtSkip1.setLayoutData(gridData22);
		// The access group is created right after the skip text, so it takes columns three and
		// four of the Skip row. With a vertical span of four, it also holds those cells in the
		// following rows.
		createGroupAccess();

		// Blank filler cell
		Label label1 = new Label(compData, SWT.NONE);
		// This blank filler in column five ends the Skip row; without it the Length label would
		// fall into that cell.
		label1.setText(""); //$NON-NLS-1$

		lblLength = new Label(compData, SWT.NONE);
		lblLength.setText(Messages.Common_Length);
		txtLength = new Text(compData, SWT.BORDER);
		txtLength.setLayoutData(gridData);


		Label lblLength2 = new Label(compData, SWT.NONE);
		// Columns three and four are still held by the access group, so this filler takes column
		// five and the Mask label starts the next row in column one.
		lblLength2.setText(""); //$NON-NLS-1$

		lblMask = new Label(compData, SWT.NONE);
		lblMask.setText(Messages.BreakpointDialogComposite_lblMask);
		txtMask = new Text(compData, SWT.BORDER);
		txtMask.setLayoutData(gridData10);
	}

	private void createComboLocation1()
	{
		GridData gridData17 = new GridData();
		gridData17.horizontalAlignment = GridData.FILL;
		gridData17.grabExcessHorizontalSpace = true;
		gridData17.widthHint = 160;
		// A width hint of 160 with a span of 3 sets the combo's preferred width, and grabbing lets
		// it widen further with the dialog.
		gridData17.horizontalSpan = 3;

		comboLocation1 = new Combo(compData, SWT.NONE);
		comboLocation1.setLayoutData(gridData17);
		comboLocation1.setVisibleItemCount(5);
	}

	private void createComboCondition1()
	{
		GridData gridData18 = new GridData();
		gridData18.horizontalAlignment = GridData.FILL;
		gridData18.horizontalSpan = 3;
		gridData18.grabExcessHorizontalSpace = true;
		gridData18.widthHint = 160;
		gridData18.verticalAlignment = GridData.CENTER;

		comboCondition1 = new Combo(compData, SWT.NONE);
		comboCondition1.setLayoutData(gridData18);
		comboCondition1.setVisibleItemCount(5);
	}

	private void createComboActions1()
	{
		GridData gridData21 = new GridData();
		gridData21.horizontalAlignment = GridData.FILL;
		gridData21.horizontalSpan = 3;
		gridData21.grabExcessHorizontalSpace = true;
		gridData21.widthHint = 160;
		gridData21.verticalAlignment = GridData.CENTER;

		comboActions1 = new Combo(compData, SWT.NONE);
		comboActions1.setLayoutData(gridData21);
		comboActions1.setVisibleItemCount(5);
	}

	private void createComboSymbol1()
	{
		GridData gridData20 = new GridData();
		gridData20.horizontalAlignment = GridData.FILL;
		gridData20.grabExcessHorizontalSpace = true;
		gridData20.widthHint = 160;
		gridData20.horizontalSpan = 3;
		gridData20.verticalAlignment = GridData.CENTER;

		comboSymbol1 = new Combo(compData, SWT.NONE);
		comboSymbol1.setLayoutData(gridData20);
		comboSymbol1.setVisibleItemCount(5);
	}

	/**
	 * The three radio buttons share groupAccess as parent, so SWT makes them mutually exclusive.
	 * Nothing here preselects one.
	 */
	private void createGroupAccess()
	{
		GridData gridData19 = new GridData();
		gridData19.grabExcessHorizontalSpace = true;
		GridLayout gridLayout4 = new GridLayout();
		gridLayout4.numColumns = 1;
		gridLayout4.makeColumnsEqualWidth = true;
		GridData gridData16 = new GridData();
		gridData16.verticalAlignment = GridData.BEGINNING;
		gridData16.horizontalSpan = 2;
		// The group spans two columns and four rows starting at the Skip row, and it aligns to the
		// top of that block.
		gridData16.verticalSpan = 4;
		gridData16.grabExcessHorizontalSpace = false;

		groupAccess = new Group(compData, SWT.NONE);
		groupAccess.setText(Messages.BreakpointDialogComposite_groupAccess);
		groupAccess.setLayout(gridLayout4);
		groupAccess.setLayoutData(gridData16);
		//Create radio for ReadWrite
		radioReadWrite = new Button(groupAccess, SWT.RADIO);
		radioReadWrite.setText(Messages.BreakpointDialogComposite_radioReadWrite);
		radioReadWrite.setLayoutData(gridData19);

		//Create radio for Write
		radioWrite = new Button(groupAccess, SWT.RADIO);
		radioWrite.setText(Messages.BreakpointDialogComposite_radioWrite);
		//Create radio for IOReadWrite
		radioIOReadWrite = new Button(groupAccess, SWT.RADIO);
		radioIOReadWrite.setText(Messages.BreakpointDialogComposite_radioIOReadWrite);
	}

	/**
	 * Builds a two-column composite holding an ID caption and lblDataHardId, which starts empty.
	 * Zero margin height and zero vertical spacing keep it as short as the neighbouring row
	 * content.
	 */
	private void createDataHardComp()
	{
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.CENTER;
		gridData1.verticalAlignment = GridData.BEGINNING;

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.marginHeight = 0;
		gridLayout.verticalSpacing = 0;

		GridData gridData5 = new GridData();
		gridData5.horizontalAlignment = GridData.FILL;
		gridData5.grabExcessHorizontalSpace = true;
		gridData5.grabExcessVerticalSpace = false;
		gridData5.verticalAlignment = GridData.FILL;

		dataHardComp = new Composite(compData, SWT.NONE);
		dataHardComp.setLayoutData(gridData5);
		dataHardComp.setLayout(gridLayout);
		lblDataId = new Label(dataHardComp, SWT.NONE);
		lblDataId.setText(Messages.BreakpointDialogComposite_Id);
		lblDataId.setLayoutData(gridData1);
		lblDataHardId = new Label(dataHardComp, SWT.NONE);
		// Empty at creation; BreakpointDialog registers this label as DataHardId.
		lblDataHardId.setText(""); //$NON-NLS-1$
		lblDataHardId.setLayoutData(gridData);
	}

	/**
	 * This is the Code-page counterpart of createDataHardComp, parented to compCode. Its layout
	 * data does not grab extra width, so the ID composite stays at its preferred width in column
	 * four.
	 */
	private void createBreakHardComp()
	{
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.CENTER;
		gridData1.verticalAlignment = GridData.BEGINNING;

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.marginHeight = 0;
		gridLayout.verticalSpacing = 0;

		GridData gridData5 = new GridData();
		gridData5.horizontalAlignment = GridData.FILL;
		gridData5.grabExcessHorizontalSpace = false;
		gridData5.verticalAlignment = GridData.FILL;

		breakHardComp = new Composite(compCode, SWT.NONE);
		breakHardComp.setLayoutData(gridData5);
		breakHardComp.setLayout(gridLayout);
		lblBreakId = new Label(breakHardComp, SWT.NONE);
		lblBreakId.setText(Messages.Common_ID);
		lblBreakId.setLayoutData(gridData1);
		lblBreakHardId = new Label(breakHardComp, SWT.NONE);
		lblBreakHardId.setText(""); //$NON-NLS-1$
		lblBreakHardId.setLayoutData(gridData);
	}

}
