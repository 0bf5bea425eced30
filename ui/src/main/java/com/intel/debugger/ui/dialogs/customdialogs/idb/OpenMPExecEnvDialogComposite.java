/*
 * Builds a two-column form for an OpenMP execution environment, in which each row pairs a caption
 * label with a value label, a text field or a combo. The constructor calls initialize, which gives
 * the composite a one-column layout and then calls createOmp_get_funcs. That method builds the
 * inner grid composite and fills it row by row. The schedule, dynamic and nested rows get their
 * combos from three small helpers, which all parent to omp_get_funcs and so need it to exist
 * first. Value-holding widgets are public fields so code outside the class can read or set them,
 * while captions stay private.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class OpenMPExecEnvDialogComposite extends Composite
{
	public Button	 btnOk	= null;
	public Button	 btnCancel	= null;
	/**
	 * Inner grid that holds every caption and value widget; the combo helpers use it as their
	 * parent, so it has to be created before any of them runs.
	 */
	private Composite	 omp_get_funcs	= null;
	private Label	 numthreadsLabel	= null;
	private Label	 maxthreadsLabel	= null; 
	/**
	 * Value labels start with the shared placeholder text
	 * Messages.OpenMPExecEnvDialogComposite_label and are public so other code can replace that
	 * text.
	 */
	public Label	 numthreadsValueLabel	= null;
	private Label	 numprocsLabel	= null;
	private Label	 inparallelLabel	= null;
	private Label	 dynamicLabel	= null;
	private Label	 nestedLabel	= null;
	private Label	 scheduleLabel	= null;
	private Label	 threadlimitLabel	= null;
	private Label	 maxactivelevelsLabel	= null;
	private Label	 levelLabel	= null;
	private Label	 activelevelLabel	= null;
	public Label	 maxthreadsValueLabel	= null;
	public Label	 numprogsValueLabel	= null;
	public Label	 threadlimitValueLabel	= null;
	public Label	 levelValueLabel	= null;
	public Label	 activelevelValueLabel	= null;
	/**
	 * Unlike the value labels, the two Text fields take typed input: setnumthreadsText sits in the
	 * subsequent-thread-count row and maxactivelevelText in the max-active-levels row.
	 */
	public Text	 setnumthreadsText	= null;
	/**
	 * Combos are created with SWT.NONE, which in SWT makes an editable drop-down; none of them has
	 * items when created.
	 */
	public Combo	 scheduleCombo	= null;
	public Text     maxactivelevelText	= null;
	private Label	 ompversionLabel	= null;
	public Label	 ompversionValueLabel	= null;
	private Label	 subseqnumthreadsLabel	= null;
	public Combo	 dynamicCombo	= null;		
	public Combo	 nestedCombo	= null;		
	public Label	 inparallelValueLabel	= null;		
	/**
	 * Creates the composite and its controls
	 */
	public OpenMPExecEnvDialogComposite(Composite parent, int style)
	{
		super(parent, style);
		// Runs after super so the composite already exists as the parent for every widget
		// initialize creates.
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize()
	{
		GridLayout gridLayout = new GridLayout();
		// One column, so the inner omp_get_funcs composite occupies the only cell of this
		// composite.
		gridLayout.numColumns = 1;
		this.setLayout(gridLayout);
		// Initial size is 234 by 317 pixels; a parent layout can still resize it.
		this.setSize(new Point(234, 317));
		createOmp_get_funcs();
	}

	/**
	 * This method initializes omp_get_funcs	
	 *
	 */
	private void createOmp_get_funcs()
	{
		// A heightHint of -1 equals SWT.DEFAULT, so each caption keeps its computed height. Every
		// caption gets its own GridData object because SWT does not allow two controls to share
		// one.
		GridData gridData13 = new GridData();
		gridData13.heightHint = -1;
		GridData gridData11 = new GridData();
		gridData11.heightHint = -1;
		GridData gridData10 = new GridData();
		gridData10.heightHint = -1;
		GridData gridData9 = new GridData();
		gridData9.heightHint = -1;
		GridData gridData8 = new GridData();
		gridData8.heightHint = -1;
		GridData gridData7 = new GridData();
		gridData7.heightHint = -1;
		GridData gridData6 = new GridData();
		gridData6.heightHint = -1;
		GridData gridData5 = new GridData();
		gridData5.heightHint = -1;
		GridData gridData4 = new GridData();
		gridData4.heightHint = -1;
		GridData gridData3 = new GridData();
		gridData3.heightHint = -1;
		GridData gridData2 = new GridData();
		gridData2.heightHint = -1;
		GridData gridData1 = new GridData();
		gridData1.heightHint = -1;
		GridData gridData = new GridData();
		gridData.heightHint = -1;
		// The two text fields use FILL with horizontal grab and a 30-pixel width hint, so they
		// start narrow but stretch across the rest of their column.
		GridData setnumthreadsGridData1 = new org.eclipse.swt.layout.GridData();
	    setnumthreadsGridData1.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
	    setnumthreadsGridData1.grabExcessHorizontalSpace = true;
	    setnumthreadsGridData1.widthHint = 30;
	    setnumthreadsGridData1.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		GridData gridData14 = new GridData();
		gridData14.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData14.grabExcessHorizontalSpace = true;
		gridData14.widthHint = 30;
		gridData14.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		// Lets the inner grid take all spare space of the outer one-column layout, both across and
		// down.
		GridData gridData12 = new GridData();
		gridData12.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData12.grabExcessHorizontalSpace = true;
		gridData12.grabExcessVerticalSpace = true;
		gridData12.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.numColumns = 2;
		// Equal widths: the caption column and the value column get the same width, however long
		// the captions are.
		gridLayout1.makeColumnsEqualWidth = true;
	    omp_get_funcs	= new Composite(this, SWT.NONE);
	    omp_get_funcs.setLayout(gridLayout1);
	    omp_get_funcs.setLayoutData(gridData12);
	    // GridLayout places children in creation order, two per row, so each caption must be
	    // created directly before its value widget. For example, dynamicLabel is the 13th child,
	    // so it lands in row 7, column 1, and the dynamic combo, the 14th child, lands beside it.
	    ompversionLabel	= new Label(omp_get_funcs, SWT.NONE);
	    		ompversionLabel.setText(Messages.OpenMPExecEnvDialogComposite_version);
	    		ompversionLabel.setLayoutData(gridData11);
	    ompversionValueLabel	= new Label(omp_get_funcs, SWT.NONE);
	    		ompversionValueLabel.setText(Messages.OpenMPExecEnvDialogComposite_label);
	    numthreadsLabel	= new Label(omp_get_funcs, SWT.NONE);
	    		numthreadsLabel.setText(Messages.OpenMPExecEnvDialogComposite_currNumThreads);
	    		numthreadsLabel.setLayoutData(gridData10);
	    numthreadsValueLabel	= new Label(omp_get_funcs, SWT.NONE);
	    		numthreadsValueLabel.setText(Messages.OpenMPExecEnvDialogComposite_label);
	    subseqnumthreadsLabel	= new Label(omp_get_funcs, SWT.NONE);
	    		subseqnumthreadsLabel.setText(Messages.OpenMPExecEnvDialogComposite_subseqNumThreads);
	    		subseqnumthreadsLabel.setLayoutData(gridData13);
	    setnumthreadsText	= new Text(omp_get_funcs, SWT.BORDER);
	    		setnumthreadsText.setLayoutData(setnumthreadsGridData1);
	    maxthreadsLabel	= new Label(omp_get_funcs, SWT.NONE);
	    		maxthreadsLabel.setText(Messages.OpenMPExecEnvDialogComposite_maxThreads);
	    		maxthreadsLabel.setLayoutData(gridData9);
	    maxthreadsValueLabel	= new Label(omp_get_funcs, SWT.NONE);
	    		maxthreadsValueLabel.setText(Messages.OpenMPExecEnvDialogComposite_label);
	    numprocsLabel	= new Label(omp_get_funcs, SWT.NONE);
	    		numprocsLabel.setText(Messages.OpenMPExecEnvDialogComposite_numProcs);
	    		numprocsLabel.setLayoutData(gridData8);
	    numprogsValueLabel	= new Label(omp_get_funcs, SWT.NONE);
	    		numprogsValueLabel.setText(Messages.OpenMPExecEnvDialogComposite_label);
	    inparallelLabel	= new Label(omp_get_funcs, SWT.NONE);
				inparallelLabel.setText(Messages.OpenMPExecEnvDialogComposite_inParallel);
				inparallelLabel.setLayoutData(gridData7);
	    inparallelValueLabel	= new Label(omp_get_funcs, SWT.NONE);
				inparallelValueLabel.setText(Messages.OpenMPExecEnvDialogComposite_label);
			dynamicLabel	= new Label(omp_get_funcs, SWT.NONE);
							dynamicLabel.setText(Messages.OpenMPExecEnvDialogComposite_dynamic);
							dynamicLabel.setLayoutData(gridData6);
		// Called at this point so the combo takes the cell right after dynamicLabel; moving the
		// call shifts every later widget by one cell and breaks the caption/value pairing.
		createDynamiCombo();
			nestedLabel	= new Label(omp_get_funcs, SWT.NONE);
							nestedLabel.setText(Messages.OpenMPExecEnvDialogComposite_nested);
							nestedLabel.setLayoutData(gridData5);
		// Same placement rule: nestedCombo must be the child created right after nestedLabel.
		createNestedCombo();
			scheduleLabel	= new Label(omp_get_funcs, SWT.NONE);
			scheduleLabel.setText(Messages.OpenMPExecEnvDialogComposite_schedule);
			scheduleLabel.setLayoutData(gridData4);
		// Creates scheduleCombo as the child right after scheduleLabel, so it sits in the same
		// row.
		createCombo();
			threadlimitLabel	= new Label(omp_get_funcs, SWT.NONE);
			threadlimitLabel.setText(Messages.OpenMPExecEnvDialogComposite_threadLimit);
			threadlimitLabel.setLayoutData(gridData3);
		threadlimitValueLabel	= new Label(omp_get_funcs, SWT.NONE);
			threadlimitValueLabel.setText(Messages.OpenMPExecEnvDialogComposite_label);
			maxactivelevelsLabel	= new Label(omp_get_funcs, SWT.NONE);
	    	maxactivelevelsLabel.setText(Messages.OpenMPExecEnvDialogComposite_maxActiveLevels);
	    	maxactivelevelsLabel.setLayoutData(gridData2);
	      	maxactivelevelText	= new Text(omp_get_funcs, SWT.BORDER);
			maxactivelevelText.setLayoutData(gridData14);
			levelLabel	= new Label(omp_get_funcs, SWT.NONE);
			levelLabel.setText(Messages.OpenMPExecEnvDialogComposite_level);
			levelLabel.setLayoutData(gridData1);
			levelValueLabel	= new Label(omp_get_funcs, SWT.NONE);
			levelValueLabel.setText(Messages.OpenMPExecEnvDialogComposite_label);
			activelevelLabel	= new Label(omp_get_funcs, SWT.NONE);
		  	activelevelLabel.setText(Messages.OpenMPExecEnvDialogComposite_activeLevel);
			activelevelLabel.setLayoutData(gridData);
	    activelevelValueLabel	= new Label(omp_get_funcs, SWT.NONE);
			activelevelValueLabel.setText(Messages.OpenMPExecEnvDialogComposite_label);
	}

	/**
	 * This method initializes scheduleCombo	
	 *
	 */
	private void createCombo()
	{
		// FILL with horizontal grab stretches the combo across its value column, and CENTER keeps
		// it vertically centred in the row.
		GridData gridData13 = new GridData();
		gridData13.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData13.grabExcessHorizontalSpace = true;
		gridData13.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		scheduleCombo	= new Combo(omp_get_funcs, SWT.NONE);
	    scheduleCombo.setLayoutData(gridData13);

	}
	private void createDynamiCombo()
	{
		// Same layout settings as the schedule combo, but in a fresh GridData object because each
		// control needs its own.
		GridData gridData15 = new GridData();
		gridData15.grabExcessHorizontalSpace = true;
		gridData15.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData15.horizontalAlignment = GridData.FILL;
		dynamicCombo	= new Combo(omp_get_funcs, SWT.NONE);
	    dynamicCombo.setLayoutData(gridData15);
	}
	private void createNestedCombo()
	{
		// Its own GridData with the same settings as the dynamic combo, so nestedCombo fills its
		// value cell the same way.
		GridData gridData15 = new GridData();
		gridData15.grabExcessHorizontalSpace = true;
		gridData15.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData15.horizontalAlignment = GridData.FILL;
		nestedCombo	= new Combo(omp_get_funcs, SWT.NONE);
		nestedCombo.setLayoutData(gridData15);
	}
}
