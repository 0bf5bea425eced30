/*
 * Builds the SWT form for a code breakpoint as a four-column grid with seven rows: breakpoint
 * type, location, condition, actions, skip count, thread filter and stopping threads. The
 * constructor runs initialize(), which creates the widgets in strict row order, and only then sets
 * the tab order. GridLayout places children left to right in creation order, so each row must fill
 * exactly four cells, with empty labels where a cell has nothing. The public widget fields let
 * other classes read and register the widgets. The protected fields let a subclass dispose the
 * parts it does not show, as the remote variant does.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Code breakpoint composite See DataBreakpointPageComposite as well
 */
public class CodeBreakpointPageComposite extends Composite {

	// Labels
	private Label lblLocation = null;
	private Label lblCondition = null;
	private Label lblActions = null;
	private Label lblThreadFilter = null;
	private Label lblSkip = null;

	// Location/condition/actions combos
	public Combo comboLocation = null;
	public Combo comboCondition = null;
	public Combo comboActions = null;
	public Combo comboThreadFilter = null;

	// other text fields
	public Text txtSkip = null;

	// Buttons
	public Button btnBrowse = null;
	public Button checkContinue = null;
	public Button btnBrowseThreadFilter = null;
	
	// Breakpoint type widgets (breakpoint vs threadsyncpoint) 
	protected Label lblType = null;
	protected Composite compositeType = null;
	public Button radioBreakpoint = null;
	public Button radioThreadSyncpoint = null;
	
	// Stopping threads widgets
	public Label lblStoppingThreads = null;
	public Combo comboStoppingThreads = null;
	public Button btnBrowseStoppingThreads = null;
	
	protected Label filler22 = null;


	/**
	 * This is the constructor
	 */
	public CodeBreakpointPageComposite(Composite parent, int style) {
		super(parent, style);
		initialize();
		// Must run after initialize() because the array holds the widget fields, which are null
		// until then. Focus goes through the type group, then the entry fields, then the buttons
		// last, instead of following the grid's visual order.
		setTabList(new Control[]{compositeType, comboLocation, comboCondition, comboActions, txtSkip, comboThreadFilter, comboStoppingThreads, btnBrowse, checkContinue, btnBrowseThreadFilter, btnBrowseStoppingThreads});
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		// Created first so it takes column 1 of the type row; the layout set just below still
		// applies because GridLayout positions children only when layout runs.
		lblType = new Label(this, SWT.NONE);
		lblType.setText(Messages.BreakpointDialogCompositeIDB_Type);
		
		// Only an initial size; the grid layout recomputes the child bounds from the layout data
		// below.
		this.setSize(new Point(442, 288));
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 4;
		this.setLayout(gridLayout);
		
		// This applies to the whole enclosing shell, not just this composite, so it limits how
		// small the entire dialog window can be resized.
		getShell().setMinimumSize(421, 287);
		
		// SWT does not allow one GridData to be shared by several controls, so each label, the
		// skip field and the browse button get their own instance even where the settings are
		// identical.
		GridData gd6 = new GridData();
		gd6.horizontalAlignment = GridData.FILL;
		gd6.verticalAlignment = GridData.CENTER;
		
		GridData gd5 = new GridData();
		gd5.horizontalAlignment = GridData.FILL;
		gd5.verticalAlignment = GridData.CENTER;
		
		GridData gd4 = new GridData();
		gd4.horizontalAlignment = GridData.FILL;
		gd4.verticalAlignment = GridData.CENTER;

		GridData gridData11 = new GridData();
		gridData11.horizontalAlignment = GridData.FILL;
		gridData11.verticalAlignment = GridData.CENTER;

		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = false;
		gridData1.verticalAlignment = GridData.CENTER;

		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.CENTER;
		gridData.widthHint = 61;
		
		// Create the type group explicitly (rather than from the jinagi designer)
		createCompositeType();
		
		// Empty fourth cell of the type row, so the location label starts the next row at column
		// 1.
		filler22 = new Label(this, SWT.NONE);
		filler22.setText(""); //$NON-NLS-1$
		
		lblLocation = new Label(this, SWT.NONE);
		lblLocation.setText(Messages.Common_location);
		lblLocation.setLayoutData(gridData1);
		createComboLocation();

		btnBrowse = new Button(this, SWT.NONE);
		btnBrowse.setText(Messages.Common_browseS);
		btnBrowse.setLayoutData(gridData);
		lblCondition = new Label(this, SWT.NONE);
		lblCondition.setText(Messages.Common_ConditionO);
		lblCondition.setLayoutData(gd4);
		createComboCondition();
		
		checkContinue = new Button(this, SWT.CHECK);
		checkContinue.setText(Messages.Common_continue);

		lblActions = new Label(this, SWT.NONE);
		lblActions.setText(Messages.Common_ActionsA);
		lblActions.setLayoutData(gd5);
		
		createComboActions();
		
		// Empty fourth cell of the actions row.
		new Label(this, SWT.NONE).setText(""); //$NON-NLS-1$

		lblSkip = new Label(this, SWT.NONE);
		lblSkip.setText(Messages.Common_skipCount);
		lblSkip.setLayoutData(gd6);
		txtSkip = new Text(this, SWT.BORDER);
		// Moves the caret to the end after every text change, including programmatic setText
		// calls. For example, after "12" is set the caret sits at offset 2 with nothing selected.
		txtSkip.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				txtSkip.setSelection(txtSkip.getText().length());
			}
		});
		txtSkip.setLayoutData(gridData3);
		// Takes column 3 of the skip row, because txtSkip spans only one column. Its blank text
		// gives that cell a fixed minimum width.
		new Label(this, SWT.NONE).setText("                                    "); //$NON-NLS-1$
		
		// Empty fourth cell of the skip row.
		new Label(this, SWT.NONE).setText(""); //$NON-NLS-1$

		lblThreadFilter = new Label(this, SWT.NONE);
		lblThreadFilter.setText(Messages.Common_threadFilter);
		lblThreadFilter.setLayoutData(gridData11);

		createComboThreadFilter();

		btnBrowseThreadFilter = new Button(this, SWT.NONE);
		btnBrowseThreadFilter.setText(Messages.Common_browseW);
		
		lblStoppingThreads = new Label(this, SWT.NONE);
		lblStoppingThreads.setText(Messages.BreakpointDialogCompositeIDB_StoppingThreads);
		
		createComboStoppingThreads();

		btnBrowseStoppingThreads = new Button(this, SWT.NONE);
		btnBrowseStoppingThreads.setText(Messages.Common_browse);
	}

	/**
	 * Combo rows span columns 2 and 3 with a preferred width of 250 and grow with the dialog.
	 * setVisibleItemCount(5) limits the drop-down to five rows before it scrolls. The condition,
	 * actions and thread filter combos below repeat this pattern.
	 */
	private void createComboLocation() {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalSpan = 2;
		gridData.widthHint = 250;
		comboLocation = new Combo(this, SWT.NONE);
		comboLocation.setLayoutData(gridData);
		comboLocation.setVisibleItemCount(5);
	}

	private void createComboCondition() {
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.horizontalSpan = 2;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.verticalAlignment = GridData.CENTER;
		gridData2.widthHint = 250;
		comboCondition = new Combo(this, SWT.NONE);
		comboCondition.setLayoutData(gridData2);
		comboCondition.setVisibleItemCount(5);
	}

	private void createComboActions() {
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.horizontalSpan = 2;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.widthHint = 250;
		gridData2.verticalAlignment = GridData.CENTER;
		comboActions = new Combo(this, SWT.NONE);
		comboActions.setLayoutData(gridData2);
		comboActions.setVisibleItemCount(5);
	}

	private void createComboThreadFilter() {
		GridData gridData4 = new GridData();
		gridData4.horizontalAlignment = GridData.FILL;
		gridData4.grabExcessHorizontalSpace = true;
		gridData4.horizontalSpan = 2;
		gridData4.verticalAlignment = GridData.CENTER;
		gridData4.widthHint = 250;
		comboThreadFilter = new Combo(this, SWT.NONE);
		comboThreadFilter.setLayoutData(gridData4);
		comboThreadFilter.setVisibleItemCount(5);
	}

	/**
	 * This method is used to create the composite to set a breakpoint type
	 */
	private void createCompositeType()
	{
		
		// Of the two radios, only the second grabs extra width, so both stay packed at the left of
		// the type group.
		GridData gridData14 = new GridData();
		gridData14.grabExcessHorizontalSpace = true;
		gridData14.verticalAlignment = GridData.CENTER;
		gridData14.horizontalAlignment = GridData.BEGINNING;
		
		GridData gridData15 = new GridData();
		gridData15.grabExcessHorizontalSpace = false;
		gridData15.verticalAlignment = GridData.CENTER;
		gridData15.horizontalAlignment = GridData.BEGINNING;
		
		// Two inner columns put the radios side by side. A zero margin height keeps the group
		// level with the label in column 1.
		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.numColumns = 2;
		gridLayout1.marginHeight = 0;
		
		GridData gridData13 = new GridData();
		gridData13.horizontalAlignment = GridData.FILL;
		gridData13.grabExcessHorizontalSpace = true;
		gridData13.horizontalSpan = 2;
		gridData13.verticalAlignment = GridData.CENTER;
		
		compositeType = new Composite(this, SWT.NONE);
		compositeType.setLayoutData(gridData13);
		compositeType.setLayout(gridLayout1);
		
		// Both radios share compositeType as their parent, so SWT makes them mutually exclusive.
		radioBreakpoint = new Button(compositeType, SWT.RADIO);
		radioBreakpoint.setText(Messages.BreakpointDialogCompositeIDB_Breakpoint);
		radioBreakpoint.setLayoutData(gridData15);
		
		radioThreadSyncpoint = new Button(compositeType, SWT.RADIO);
		radioThreadSyncpoint.setText(Messages.BreakpointDialogCompositeIDB_ThreadSyncpoint);
		radioThreadSyncpoint.setLayoutData(gridData14);
	}

	/**
	 * Unlike the other combos, it sets no visible item count, so its drop-down uses the platform's
	 * default length.
	 */
	private void createComboStoppingThreads() {
		GridData gridData2 = new GridData();
		gridData2.horizontalSpan = 2;
		gridData2.verticalAlignment = GridData.CENTER;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.widthHint = 250;
		gridData2.horizontalAlignment = GridData.FILL;
		comboStoppingThreads = new Combo(this, SWT.NONE);
		comboStoppingThreads.setLayoutData(gridData2);
	}

}
