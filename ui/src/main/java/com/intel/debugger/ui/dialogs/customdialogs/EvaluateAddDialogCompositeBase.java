/*
 * Lays out a form in nested SWT grids for entering an expression together with a display format, a
 * memory access size and a length, and exposes as public fields the controls that a dialog
 * registers. The constructor calls initialize, which builds a two-column grid. The left column
 * holds an expression row above a panel with the format group, the memory-access group and a
 * length field, and the right column holds a Browse button and a check box. Each create method
 * attaches its widgets to a composite made by its caller, so the calls must run in the order
 * shown. Every widget field stays null until the constructor finishes.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class EvaluateAddDialogCompositeBase extends Composite {

	private Composite compContent = null;
	private Composite compButtons = null;
	/**
	 * The owning dialog reads these public widgets to register them; each is assigned during
	 * initialize, so they are non-null only after the constructor returns.
	 */
	public Button btnBrowse = null;
	public Button checkWindow = null;
	private Composite compExpression = null;
	private Composite compFormatMemAccess = null;
	private Label lblExpression = null;
	public Combo comboExpression = null;
	
	/**
	 * Protected, so subclasses can reach the format group box.
	 */
	protected Group groupFormat = null;
	
	private Group groupMemoryAccess = null;
	
	public Button radioMemDefault = null;
	public Button radioMemByte = null;
	public Button radioFormDefault = null;
	public Button radioFormDec = null;
	private Composite compLengthWindow = null;
	public Label lblLength = null;
	public Text txtLength = null;
	public Button radioFormHex = null;
	public Button radioFormOct = null;
	public Button radioFormBin = null;
	public Button radioFormASCII = null;
	public Button radioMemWord = null;
	public Button radioMemLong = null;


	public EvaluateAddDialogCompositeBase(Composite parent, int style) 
	{
		super(parent, style);
		initialize();
		
	}
	
	/**
	 * This method initializes this
	 */
	private void initialize() {
		// Starting size in pixels; the grid layouts set below position the children inside it.
		this.setSize(new Point(481, 186));
		GridLayout layout = new GridLayout();
		// Column one takes compContent and column two takes compButtons, because GridLayout fills
		// cells in creation order.
		layout.numColumns = 2;
		this.setLayout(layout);
		this.createCompContent();
		this.createCompButtons();
	}
	

	/**
	 * This method initializes compContent	
	 *
	 */
	private void createCompContent() {
		GridData gridData4 = new org.eclipse.swt.layout.GridData();
		gridData4.grabExcessHorizontalSpace = true;
		gridData4.verticalAlignment = GridData.FILL;
		gridData4.grabExcessVerticalSpace = true;
		gridData4.horizontalAlignment = GridData.FILL;
		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.numColumns = 1;
		// Zero margins let the nested rows line up with the outer grid instead of being inset
		// twice.
		gridLayout1.marginHeight = 0;
		gridLayout1.marginWidth = 0;
		// compContent must be assigned before createCompExpression and createCompFormatMemAccess,
		// which use it as parent; their call order puts the expression row above the format panel.
		compContent = new Composite(this, SWT.NONE);
		compContent.setLayout(gridLayout1);
		createCompExpression();
		compContent.setLayoutData(gridData4);
	    createCompFormatMemAccess();
	}

	/**
	 * This method initializes compButtons	
	 *
	 */
	private void createCompButtons() {
		
		
		// gridData12 makes the check box grab spare height and sit at the bottom, while Browse
		// (gridData) stays at the top and stretches to the column width; gridData11 lets the whole
		// column fill the dialog height and hug the right edge.
		GridData gridData12 = new org.eclipse.swt.layout.GridData();
		gridData12.horizontalAlignment = GridData.BEGINNING;
		gridData12.grabExcessVerticalSpace = true;
		gridData12.verticalAlignment = GridData.END;
		GridData gridData11 = new org.eclipse.swt.layout.GridData();
		gridData11.horizontalAlignment = GridData.END;
		gridData11.grabExcessVerticalSpace = true;
		gridData11.grabExcessHorizontalSpace = false;
		gridData11.verticalAlignment = GridData.FILL;
		GridData gridData = new org.eclipse.swt.layout.GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.CENTER;
		GridLayout layout3 = new org.eclipse.swt.layout.GridLayout();
		layout3.numColumns = 1;
		compButtons = new Composite(this, SWT.NONE);
		compButtons.setLayout(layout3);
		compButtons.setLayoutData(gridData11);
		btnBrowse = new Button(compButtons, SWT.NONE);
		btnBrowse.setText(Messages.Common_Browse);
		btnBrowse.setLayoutData(gridData);
		// SWT.CHECK makes an independent toggle that is not part of any radio set.
		checkWindow = new Button(compButtons, SWT.CHECK);
		checkWindow.setText(Messages.EvaluateAddDialogCompositeBase_checkWindow);
		checkWindow.setLayoutData(gridData12);
	}
	
	
	/**
	 * This method initializes compExpression	
	 *
	 */
	private void createCompExpression() {
		
		GridData gridData6 = new org.eclipse.swt.layout.GridData();
		gridData6.horizontalAlignment = GridData.FILL;
		gridData6.grabExcessHorizontalSpace = true;
		gridData6.verticalAlignment = GridData.CENTER;
		GridLayout gridLayout5 = new org.eclipse.swt.layout.GridLayout();
		gridLayout5.numColumns = 2;
		// Two columns: the label goes in the first and the combo from createComboExpression in the
		// second, which is why that call comes after the label.
		compExpression = new Composite(compContent, SWT.NONE);
		compExpression.setLayout(gridLayout5);
		compExpression.setLayoutData(gridData6);
		lblExpression = new Label(compExpression, SWT.NONE);
		lblExpression.setText(Messages.Common_Expression);
		
		createComboExpression();
	}

	/**
	 * This method initializes compFormatMemAccess	
	 *
	 */
	private void createCompFormatMemAccess() {
		
		GridData gridData7 = new org.eclipse.swt.layout.GridData();
		gridData7.grabExcessHorizontalSpace = true;
		gridData7.verticalAlignment = GridData.FILL;
		gridData7.grabExcessVerticalSpace = true;
		gridData7.horizontalAlignment = GridData.FILL;
		GridLayout gridLayout6 = new org.eclipse.swt.layout.GridLayout();
		// Two columns filled row by row: the format group takes row 1 column 1 and the memory
		// group takes row 1 column 2 spanning two rows, so the length panel made last falls into
		// row 2 column 1 under the format group.
		gridLayout6.numColumns = 2;
		compFormatMemAccess = new Composite(compContent, SWT.NONE);
		compFormatMemAccess.setLayout(gridLayout6);
		
		createGroupFormat();
		createGroupMemoryAccess();
		compFormatMemAccess.setLayoutData(gridData7);
		createCompLengthWindow();
	}

	/**
	 * This method initializes comboExpression	
	 *
	 */
	private void createComboExpression() {
		
		GridData gridData6 = new org.eclipse.swt.layout.GridData();
		gridData6.grabExcessHorizontalSpace = true;
		gridData6.verticalAlignment = GridData.CENTER;
		gridData6.horizontalAlignment = GridData.FILL;
		// SWT.NONE leaves the combo editable, so an expression can be typed as well as picked.
		comboExpression = new Combo(compExpression, SWT.NONE);
		comboExpression.setLayoutData(gridData6);
	}

	/**
	 * This method initializes groupFormat
	 *
	 */
	private void createGroupFormat() {
		
		GridData gridData8 = new org.eclipse.swt.layout.GridData();
		gridData8.horizontalAlignment = GridData.BEGINNING;
		gridData8.grabExcessHorizontalSpace = true;
		gridData8.verticalAlignment = GridData.CENTER;
		GridData gridData5 = new org.eclipse.swt.layout.GridData();
		gridData5.horizontalAlignment = GridData.FILL;
		gridData5.grabExcessHorizontalSpace = true;
		gridData5.grabExcessVerticalSpace = true;
		gridData5.verticalAlignment = GridData.FILL;
		GridLayout gridLayout6 = new org.eclipse.swt.layout.GridLayout();
		gridLayout6.numColumns = 2;
		// Two equal columns put the six radios in three rows of two, in creation order.
		gridLayout6.makeColumnsEqualWidth = true;
		groupFormat = new Group(compFormatMemAccess, SWT.NONE);
		groupFormat.setText(Messages.Common_Format);
		groupFormat.setLayoutData(gridData5);
		groupFormat.setLayout(gridLayout6);
		// SWT radio buttons sharing one parent are mutually exclusive, so the format choices
		// exclude each other but not the memory-access choices in groupMemoryAccess. Only this
		// first radio gets layout data; the rest use defaults.
		radioFormDefault = new Button(groupFormat, SWT.RADIO);
		radioFormDefault.setText(Messages.Common_Default);
		radioFormDefault.setLayoutData(gridData8);
		radioFormDec = new Button(groupFormat, SWT.RADIO);
		radioFormDec.setText(Messages.EvaluateAddDialogCompositeBase_radioFormDec);
		radioFormHex = new Button(groupFormat, SWT.RADIO);
		radioFormHex.setText(Messages.EvaluateAddDialogCompositeBase_radioFormHex);
		radioFormOct = new Button(groupFormat, SWT.RADIO);
		radioFormOct.setText(Messages.Common_Octal);
		radioFormBin = new Button(groupFormat, SWT.RADIO);
		radioFormBin.setText(Messages.EvaluateAddDialogCompositeBase_radioFormBin);
		radioFormASCII = new Button(groupFormat, SWT.RADIO);
		radioFormASCII.setText(Messages.EvaluateAddDialogCompositeBase_radioFormASCII);
		
	}
	
	/**
	 * This method initializes groupMemoryAccess
	 *
	 */
	private void createGroupMemoryAccess() {
		
		GridData gridData12 = new org.eclipse.swt.layout.GridData();
		// Spanning two rows lets the memory group run alongside both the format group and the
		// length panel below it.
		gridData12.verticalSpan = 2;
		gridData12.verticalAlignment = GridData.FILL;
		gridData12.grabExcessVerticalSpace = true;
		gridData12.horizontalAlignment = GridData.FILL;
		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.numColumns = 1;
		groupMemoryAccess = new Group(compFormatMemAccess, SWT.NONE);
		groupMemoryAccess.setText(Messages.EvaluateAddDialogCompositeBase_groupMemoryAccess);
		groupMemoryAccess.setLayoutData(gridData12);
		groupMemoryAccess.setLayout(gridLayout1);
		// Four radios sit in one column; as children of this group they form a selection set apart
		// from the format radios.
		radioMemDefault = new Button(groupMemoryAccess, SWT.RADIO);
		radioMemDefault.setText(Messages.EvaluateAddDialogCompositeBase_radioMemDefault);
		radioMemByte = new Button(groupMemoryAccess, SWT.RADIO);
		radioMemByte.setText(Messages.Common_Byte);
		radioMemWord = new Button(groupMemoryAccess, SWT.RADIO);
		radioMemWord.setText(Messages.EvaluateAddDialogCompositeBase_radioMemWord);
		radioMemLong = new Button(groupMemoryAccess, SWT.RADIO);
		radioMemLong.setText(Messages.EvaluateAddDialogCompositeBase_Common_LongG);
		
	}
	

	/**
	 * This method initializes compLengthWindow	
	 *
	 */
	private void createCompLengthWindow() {
		
		GridData gridData13 = new org.eclipse.swt.layout.GridData();
		gridData13.horizontalAlignment = GridData.CENTER;
		gridData13.grabExcessHorizontalSpace = false;
		gridData13.verticalAlignment = GridData.CENTER;
		GridData gridData9 = new org.eclipse.swt.layout.GridData();
		gridData9.horizontalAlignment = GridData.FILL;
		gridData9.grabExcessHorizontalSpace = false;
		gridData9.verticalAlignment = GridData.CENTER;
		GridData gridData8 = new org.eclipse.swt.layout.GridData();
		gridData8.grabExcessHorizontalSpace = true;
		gridData8.verticalAlignment = GridData.CENTER;
		gridData8.horizontalAlignment = GridData.FILL;
		// A 50-pixel width hint gives the length box a preferred width while it still grabs any
		// extra horizontal room.
		gridData8.widthHint = 50;
		GridLayout gridLayout7 = new org.eclipse.swt.layout.GridLayout();
		gridLayout7.numColumns = 2;
		// Zero margins keep the label and text aligned with the group boxes above.
		gridLayout7.marginHeight = 0;
		gridLayout7.makeColumnsEqualWidth = false;
		gridLayout7.marginWidth = 0;
		compLengthWindow = new Composite(compFormatMemAccess, SWT.NONE);
		compLengthWindow.setLayout(gridLayout7);
		compLengthWindow.setLayoutData(gridData9);
		lblLength = new Label(compLengthWindow, SWT.NONE);
		lblLength.setText(Messages.Common_Length);
		lblLength.setLayoutData(gridData13);
		txtLength = new Text(compLengthWindow, SWT.BORDER);
		txtLength.setLayoutData(gridData8);
		
	}



}
