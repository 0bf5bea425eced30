/*
 * Builds the startup dialog's widgets in a two-column grid, with a content area on the left and a
 * column of action buttons on the right. The constructor calls initialize, which creates the
 * content area first and the button column second, because GridLayout fills cells in the order
 * children are created. The content area holds one titled group. Its rows, top to bottom, are a
 * strip of three buttons, a read-only combo and a read-only multi-line description box. The
 * buttons, the combo and the text are public fields that stay null until initialize has run.
 */
package com.intel.debugger.ui.dialogs.startupdialog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

public class StartupDialogComposite extends Composite
{

	private Group groupProjects = null;

	private Composite compContent = null;

	private Composite comButtons = null;

	public Button btnStart = null;

	public Button btnCancel = null;

	public Button btnAbout = null;

	public Combo comboFile = null;

	public Text textDescription = null;

	private Composite compLeftButtons = null;

	
	public Button btnNew = null;

	public Button btnSettings = null;

	public Button btnBrowse = null;

	public StartupDialogComposite(Composite parent, int style)
	{
		super(parent, style);
		initialize();
	}

	private void initialize()
	{
		// This is a starting size only; the parent's layout can resize the composite later.
		setSize(new Point(429, 260));
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.makeColumnsEqualWidth = false;
		this.setLayout(gridLayout);
		// The call order fixes the grid cells: the content area made here goes into column one,
		// and the button column made next goes into column two, so swapping the calls would swap
		// the sides.
		createCompContent();
		createComButtons();
		((GridData)btnNew.getLayoutData()).widthHint = 61 ;
		((GridData)btnStart.getLayoutData()).widthHint = 61 ;
	}

	/**
	 * Fills the group with three rows in creation order: the button strip, then the combo, then
	 * the description box. It needs compContent to be set already, because the group is created
	 * inside it.
	 */
	private void createGroupProjects()
	{
		GridData gridData = new GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.BEGINNING;
		// Gives the description box a preferred size of 300 by 150; longer text scrolls vertically
		// instead of growing the box.
		gridData.heightHint = 150;
		gridData.widthHint = 300;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		gridLayout.makeColumnsEqualWidth = false;
		groupProjects = new Group(compContent, SWT.NONE);
		groupProjects.setText(Messages.StartupDialogComposite_groupProjects);
		groupProjects.setLayout(gridLayout);
		createCompLeftButtons();		
		createComboFile();
		textDescription = new Text(groupProjects, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
		// Read-only, so code can set the description but the user cannot type into it.
		textDescription.setEditable(false);
		textDescription.setLayoutData(gridData);

	}

	/**
	 * This method initializes compContent	
	 *
	 */
	private void createCompContent()
	{
		// The FillLayout gives its only child, the group, the whole area less a 5 pixel margin on
		// each side.
		FillLayout fillLayout = new FillLayout();
		fillLayout.spacing = 0;
		fillLayout.marginWidth = 5;
		fillLayout.marginHeight = 5;
		GridData gridData1 = new GridData();
		// Grabbing space in both directions lets the content column take any extra width and
		// height the dialog gets, while the button column keeps its preferred width.
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData1.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData1.grabExcessVerticalSpace = true;
		compContent = new Composite(this, SWT.NONE);
		compContent.setLayoutData(gridData1);
		compContent.setLayout(fillLayout);
		createGroupProjects();
	}

	/**
	 * This method initializes comButtons	
	 */
	private void createComButtons()
	{
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		// About grabs extra vertical space and aligns to END, which pushes it to the bottom of the
		// column while Start and Cancel stay at the top.
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = org.eclipse.swt.layout.GridData.END;
		GridData gridData = new GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData3.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		// The default of one column stacks Start, Cancel and About vertically in creation order;
		// FILL makes each as wide as the widest.
		GridLayout gridLayout3 = new GridLayout();
		gridLayout3.makeColumnsEqualWidth = false;
		GridData gridData4 = new GridData();
		// The button column fills the full height of its cell, which gives About room to sink to
		// the bottom.
		gridData4.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData4.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		comButtons = new Composite(this, SWT.NONE);
		comButtons.setLayoutData(gridData4);
		comButtons.setLayout(gridLayout3);
		btnStart = new Button(comButtons, SWT.NONE);
		btnStart.setText(Messages.StartupDialogComposite_btnStart);
		btnStart.setLayoutData(gridData3);
		btnCancel = new Button(comButtons, SWT.NONE);
		btnCancel.setText(Messages.Common_Cancel);
		btnCancel.setLayoutData(gridData);
		btnAbout = new Button(comButtons, SWT.NONE);
		btnAbout.setText(Messages.StartupDialogComposite_btnAbout);
		btnAbout.setLayoutData(gridData2);

	}

	/**
	 * This method initializes comboFile	
	 *
	 */
	private void createComboFile()
	{
		GridData gridData5 = new GridData();
		gridData5.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		// -1 equals SWT.DEFAULT, so no width hint applies and the combo simply fills the group's
		// width.
		gridData5.widthHint = -1;
		gridData5.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		comboFile = new Combo(groupProjects, SWT.READ_ONLY);
		comboFile.setLayoutData(gridData5);
	}

	/**
	 * This method initializes compLeftButtons	
	 *
	 */
	private void createCompLeftButtons()
	{
		GridData gridData7 = new GridData();
		gridData7.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData7.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		GridData gridData6 = new GridData();
		gridData6.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData6.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		GridData gridData = new GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		GridLayout gridLayout4 = new GridLayout();
		gridLayout4.numColumns = 3;
		gridLayout4.marginWidth = 0;
		gridLayout4.marginHeight = 0;
		// Equal-width columns give the three buttons one width, taken from the widest preferred
		// width, and zero margins keep the strip flush with the combo below it.
		gridLayout4.makeColumnsEqualWidth = true;
		compLeftButtons = new Composite(groupProjects, SWT.NONE);
		compLeftButtons.setLayout(gridLayout4);
		btnNew = new Button(compLeftButtons, SWT.NONE);
		btnNew.setText(Messages.StartupDialogComposite_btnNew);
		btnNew.setLayoutData(gridData);
		btnSettings = new Button(compLeftButtons, SWT.NONE);
		btnSettings.setText(Messages.StartupDialogComposite_btnSettings);
		btnSettings.setLayoutData(gridData6);
		btnBrowse = new Button(compLeftButtons, SWT.NONE);
		btnBrowse.setText(Messages.StartupDialogComposite_btnBrowse);
		btnBrowse.setLayoutData(gridData7);
	}

	

}
