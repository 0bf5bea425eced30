/*
 * Lays out an editor for one floating-point value in three stacked parts of a one-column grid. At
 * the top is a panel with an editable value combo beside the old value. In the middle, a 13-column
 * panel shows the value as sign, exponent and significand fields plus a tag combo. At the bottom
 * is a read-only multi-line description box. The fixed labels of the middle panel spell out the
 * formula (-1)^sign x2 (exponent -16383) x 1.significand and the bit ranges 79, 78 to 64, and 63
 * to 0. The editable widgets are public fields so a dialog can register them; the rest are private
 * labels, many of them blank spacers.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class FPUEditorComposite extends Composite {

	
	/**
	 * Public fields are assigned during initialize and read by the owning dialog; they stay null
	 * until the constructor returns.
	 */
	public Text textDescription = null;
	private Composite compTop = null;

	public Label lblNewValues = null;
	public Combo valueCombo = null;
	private Label lblFill1 = null;
	private Label lblOldValues = null;
	public Label lblOldValue = null;
	private Label label1 = null;
	private Composite composite = null;
	private Label lblBase = null;
	private Label lblBit = null;
	
	private Label lblSign = null;

	public Text signText = null;

	private Label lblSignBit = null;
	private Label label11 = null;
	private Label label16 = null;

	
	private Label lblExponent = null;

	public Text exponentText = null;

	private Label lblExpToBit = null;
	private Label lblExpFromBit = null;

	
	private Label label36 = null;

	private Label lblexponentVal = null;
	private Label label35 = null;

	public Text significantText = null;
	
	private Label lblSignToBit = null;
	private Label lblSignFromBit = null;

	
	private Label lblSignificant = null;

	private Label lblTag = null;
	public Combo tagCombo = null;
	/**
	 * Numbered labels such as this one get no text in createComposite; they only occupy grid cells
	 * so that headings and bit numbers line up over their fields.
	 */
	private Label label5 = null;
	private Label label2 = null;
	private Label label6 = null;
	private Label label8 = null;
	private Label label12 = null;
	private Label label3 = null;
	private Label label4 = null;

	private Label label = null;

	private Label label7 = null;
	private Label label13 = null;
	private Label label14 = null;
	private Label label17 = null;
	private Label label19 = null;
	private Label label20 = null;
	
	private Label label15 = null;
	private Label label9 = null;
	private Label label10 = null;




	public FPUEditorComposite(Composite parent, int style) {
		super(parent, style);
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		// Initial size in pixels; the grid set at the end of initialize positions the children.
		this.setSize(new Point(663, 415));
		
		GridData gridData14 = new org.eclipse.swt.layout.GridData();
		// -1 is SWT.DEFAULT, meaning no width hint; FILL and the grabs stretch the box, and the
		// 120-pixel height hint sets its preferred height, so this box takes the vertical space
		// left over when the dialog is resized.
		gridData14.widthHint = -1;
		gridData14.horizontalAlignment = GridData.FILL;
		gridData14.verticalAlignment = GridData.FILL;
		gridData14.grabExcessVerticalSpace = true;
		gridData14.grabExcessHorizontalSpace = true;
		gridData14.heightHint = 120;

		// Creation order fixes the rows of the one-column grid: compTop first, then the bit-field
		// panel, then the description.
		this.createCompTop();
		this.createComposite();
		this.textDescription = new Text(this, SWT.MULTI|SWT.WRAP|SWT.READ_ONLY|SWT.BORDER);
		this.textDescription.setLayoutData(gridData14);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		this.setLayout(layout);
	}

	/**
	 * This method initializes compTop	
	 *
	 */
	private void createCompTop() {
		
		GridData gridData13 = new org.eclipse.swt.layout.GridData();
		gridData13.horizontalAlignment = GridData.FILL;
		gridData13.grabExcessHorizontalSpace = true;
		gridData13.verticalAlignment = GridData.CENTER;
		GridData gridData12 = new org.eclipse.swt.layout.GridData();
		gridData12.horizontalAlignment = GridData.FILL;
		gridData12.grabExcessHorizontalSpace = true;
		gridData12.verticalAlignment = GridData.CENTER;
		GridData gridData8 = new org.eclipse.swt.layout.GridData();
		gridData8.horizontalAlignment = GridData.FILL;
		gridData8.grabExcessHorizontalSpace = true;
		gridData8.widthHint = 180;
		gridData8.verticalAlignment = GridData.CENTER;
		GridData gridData7 = new org.eclipse.swt.layout.GridData();
		gridData7.grabExcessHorizontalSpace = true;
		gridData7.verticalAlignment = GridData.CENTER;
		gridData7.widthHint = 20;
		gridData7.horizontalAlignment = GridData.FILL;
		GridData gridData3 = new org.eclipse.swt.layout.GridData();
		gridData3.verticalSpan = 1;
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.verticalAlignment = GridData.CENTER;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.horizontalIndent = 1;
		GridData gridData2 = new org.eclipse.swt.layout.GridData();
		gridData2.widthHint = 100;
		gridData2.verticalAlignment = GridData.CENTER;
		gridData2.horizontalAlignment = GridData.FILL;
		GridData gridData1 = new org.eclipse.swt.layout.GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.verticalSpan = 2;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.verticalAlignment = GridData.CENTER;
		
		GridLayout layout1 = new GridLayout();
		// Two columns filled row by row: the two heading labels form row 1, and the value combo
		// and old-value label form row 2, so createCombo must run between them.
		layout1.numColumns = 2;
		compTop = new Composite(this, SWT.NONE);
		compTop.setLayout(layout1);
		// gridData1 spans two rows of the parent grid, so the bit-field panel lands in the row
		// after that span.
		compTop.setLayoutData(gridData1);
		lblNewValues = new Label(compTop, SWT.NONE);
		lblNewValues.setText(Messages.Common_Replace);
		lblNewValues.setLayoutData(gridData3);
		lblOldValues = new Label(compTop, SWT.NONE);
		lblOldValues.setText(Messages.FPUEditorComposite_lblOldValues);
		lblOldValues.setLayoutData(gridData8);

		this.createCombo();
        
		lblOldValue = new Label(compTop, SWT.NONE);
		lblOldValue.setText(Messages.FPUEditorComposite_lblOldValue);
		lblOldValue.setLayoutData(gridData12);
	}

	/**
	 * This method initializes combo	
	 *
	 */
	private void createCombo() {
		
		GridData gridData9 = new org.eclipse.swt.layout.GridData();
		gridData9.widthHint = 180;
		gridData9.verticalAlignment = GridData.CENTER;
		gridData9.grabExcessHorizontalSpace = true;
		gridData9.horizontalAlignment = GridData.FILL;
		// SWT.NONE keeps the combo editable, so a new value can be typed or chosen.
		valueCombo = new Combo(compTop, SWT.NONE);
		valueCombo.setLayoutData(gridData9);
	}

	/**
	 * This method initializes composite	
	 *
	 */
	private void createComposite() {
		
		GridData gridData23 = new org.eclipse.swt.layout.GridData();
		gridData23.horizontalAlignment = GridData.BEGINNING;
		gridData23.verticalAlignment = GridData.CENTER;
		GridData gridData17 = new org.eclipse.swt.layout.GridData();
		gridData17.grabExcessHorizontalSpace = true;
		gridData17.verticalAlignment = GridData.CENTER;
		gridData17.horizontalAlignment = GridData.FILL;
		GridData gridData33 = new org.eclipse.swt.layout.GridData();
		gridData33.horizontalSpan = 1;
		GridData gridData32 = new org.eclipse.swt.layout.GridData();
		gridData32.horizontalAlignment = GridData.CENTER;
		gridData32.verticalAlignment = GridData.CENTER;
		
		GridData gridData30 = new org.eclipse.swt.layout.GridData();
		gridData30.horizontalSpan = 1;
		gridData30.verticalAlignment = GridData.CENTER;
		gridData30.horizontalAlignment = GridData.CENTER;
		GridData gridData29 = new org.eclipse.swt.layout.GridData();
		gridData29.horizontalSpan = 2;
		gridData29.verticalAlignment = GridData.CENTER;
		gridData29.horizontalAlignment = GridData.CENTER;
		GridData gridData28 = new org.eclipse.swt.layout.GridData();
		gridData28.horizontalAlignment = GridData.CENTER;
		gridData28.verticalAlignment = GridData.CENTER;
		GridData gridData27 = new org.eclipse.swt.layout.GridData();
		gridData27.horizontalAlignment = GridData.CENTER;
		gridData27.verticalAlignment = GridData.CENTER;
		GridData gridData11 = new org.eclipse.swt.layout.GridData();
		gridData11.horizontalAlignment = GridData.END;
		gridData11.verticalAlignment = GridData.CENTER;
		GridData gridData10 = new org.eclipse.swt.layout.GridData();
		gridData10.horizontalAlignment = GridData.END;
		gridData10.verticalAlignment = GridData.CENTER;
		GridData gridData6 = new org.eclipse.swt.layout.GridData();
		gridData6.grabExcessHorizontalSpace = true;
		gridData6.verticalAlignment = GridData.CENTER;
		gridData6.horizontalAlignment = GridData.END;
		GridData gridData5 = new org.eclipse.swt.layout.GridData();
		gridData5.grabExcessHorizontalSpace = true;
		gridData5.verticalAlignment = GridData.CENTER;
		gridData5.horizontalAlignment = GridData.END;
		GridData gridData4 = new org.eclipse.swt.layout.GridData();
		gridData4.grabExcessHorizontalSpace = false;
		gridData4.verticalAlignment = GridData.CENTER;
		gridData4.verticalSpan = 1;
		gridData4.horizontalSpan = 1;
		gridData4.widthHint = 15;
		gridData4.horizontalAlignment = GridData.CENTER;
		GridData gridData = new org.eclipse.swt.layout.GridData();
		gridData.grabExcessHorizontalSpace = false;
		gridData.verticalAlignment = GridData.CENTER;
		gridData.horizontalAlignment = GridData.FILL;
		GridLayout gridLayout = new org.eclipse.swt.layout.GridLayout();
		// Thirteen columns, filled row by row across three rows of 13 cells each: headings, the
		// formula row of fields, and bit numbers. Spacer labels pad each row to 13 cells, so
		// adding or removing any widget here shifts every later one into a different column.
		gridLayout.numColumns = 13;
		// No vertical gap, so the headings and bit numbers sit tight against the fields.
		gridLayout.verticalSpacing = 0;

		// gridData22 spans the significand field over columns 8 to 11, and gridData24 spans the
		// exponent field over columns 4 and 5.
		GridData gridData22 = new org.eclipse.swt.layout.GridData();
		gridData22.horizontalSpan = 4;
		gridData22.horizontalAlignment = GridData.FILL;
		gridData22.verticalAlignment = GridData.CENTER;
		gridData22.widthHint = 150;
		gridData22.horizontalIndent = 0;
		gridData22.grabExcessHorizontalSpace = true;

		GridData gridData24 = new org.eclipse.swt.layout.GridData();
		gridData24.horizontalSpan = 2;
		gridData24.horizontalAlignment = GridData.FILL;
		gridData24.verticalAlignment = GridData.CENTER;
		gridData24.grabExcessHorizontalSpace = true;
		
		composite = new Composite(this, SWT.NONE);
		composite.setLayout(gridLayout);
		composite.setLayoutData(gridData17);
		// Row 1, headings: a spacer in column 1, the sign heading in column 2 above signText, a
		// spacer, the exponent heading across columns 4 and 5 above exponentText, five spacers for
		// columns 6 to 10, the significand heading in column 11, the tag heading in column 12
		// above tagCombo, and a spacer in column 13.
		label5 = new Label(composite, SWT.NONE);

		lblSign = new Label(composite, SWT.NONE);
		lblSign.setText(Messages.FPUEditorComposite_lblSign);
		lblSign.setLayoutData(gridData27);
		
		label2 = new Label(composite, SWT.NONE);
		lblExponent = new Label(composite, SWT.NONE);
		lblExponent.setText(Messages.FPUEditorComposite_lblExponent);
		lblExponent.setLayoutData(gridData29);

		label35 = new Label(composite, SWT.NONE);
		label = new Label(composite, SWT.NONE);
		label7 = new Label(composite, SWT.NONE);
		label15 = new Label(composite, SWT.NONE);
		label10 = new Label(composite, SWT.NONE);
		lblSignificant = new Label(composite, SWT.NONE);
		lblSignificant.setText(Messages.FPUEditorComposite_Significant);
		lblSignificant.setLayoutData(gridData30);
		lblTag = new Label(composite, SWT.NONE);
		lblTag.setText(Messages.FPUEditorComposite_lblTag);
		lblTag.setLayoutData(gridData32);
		label13 = new Label(composite, SWT.NONE);
		// Row 2, the formula: each Text sits between fixed labels so the row reads (-1)^ sign x2 (
		// exponent -16383) x 1. significand, followed by the tag combo in column 12 and a spacer
		// in column 13.
		lblBase = new Label(composite, SWT.NONE);
		lblBase.setText("(-1)^  "); //$NON-NLS-1$
		lblBase.setLayoutData(gridData);
		signText = new Text(composite, SWT.BORDER);
		signText.setText("");
		// A 15-pixel width hint keeps the sign box narrow, and it does not grab extra width.
		signText.setLayoutData(gridData4);
		label11 = new Label(composite, SWT.NONE);
		label11.setText(" x2 (  "); //$NON-NLS-1$
		// gridData5 and gridData6 right-align these labels and let them grab width, so extra room
		// opens to their left and they stay next to the field that follows.
		label11.setLayoutData(gridData5);
		exponentText = new Text(composite, SWT.BORDER);
		exponentText.setText("");
		exponentText.setLayoutData(gridData24);
		label3 = new Label(composite, SWT.NONE);
		label3.setText("  -16383)"); //$NON-NLS-1$
		label3.setLayoutData(gridData23);
		lblexponentVal = new Label(composite, SWT.NONE);
		lblexponentVal.setText("x 1.  "); //$NON-NLS-1$
		lblexponentVal.setLayoutData(gridData6);
		significantText = new Text(composite, SWT.BORDER);
		significantText.setText("");
		significantText.setLayoutData(gridData22);
		
		// Must run here so that tagCombo lands in column 12 of row 2.
		this.createCombo2();
		
		// Spacer for column 13 of row 2.
		label14 = new Label(composite, SWT.NONE);
		// Row 3, bit numbers: a label in column 1, 79 under the sign field, a spacer, 78 and 64 at
		// the left and right of exponent columns 4 and 5, a spacer, 63 in column 7, three spacers,
		// 0 right-aligned in column 11 at the end of the significand field, and spacers in columns
		// 12 and 13.
		lblBit = new Label(composite, SWT.NONE);
		lblBit.setText(Messages.FPUEditorComposite_lblBit);
		lblSignBit = new Label(composite, SWT.NONE);
		lblSignBit.setText("79"); //$NON-NLS-1$
		lblSignBit.setLayoutData(gridData28);
		label16 = new Label(composite, SWT.NONE);
		lblExpToBit = new Label(composite, SWT.NONE);
		lblExpToBit.setText("78"); //$NON-NLS-1$
		lblExpFromBit = new Label(composite, SWT.NONE);
		lblExpFromBit.setText("64"); //$NON-NLS-1$
		lblExpFromBit.setLayoutData(gridData11);
		label36 = new Label(composite, SWT.NONE);
		lblSignToBit = new Label(composite, SWT.NONE);
		lblSignToBit.setText("63"); //$NON-NLS-1$
		lblSignToBit.setLayoutData(gridData33);
		label20 = new Label(composite, SWT.NONE);
		label9 = new Label(composite, SWT.NONE);
		label17 = new Label(composite, SWT.NONE);
		lblSignFromBit = new Label(composite, SWT.NONE);
		lblSignFromBit.setText("0"); //$NON-NLS-1$
		lblSignFromBit.setLayoutData(gridData10);
		label19 = new Label(composite, SWT.NONE);
		label4 = new Label(composite, SWT.NONE);
	}

	/**
	 * This method initializes combo2	
	 *
	 */
	private void createCombo2() {
		GridData gridData25 = new org.eclipse.swt.layout.GridData();
		gridData25.grabExcessHorizontalSpace = true;
		gridData25.verticalAlignment = GridData.CENTER;
		gridData25.widthHint = 65;
		gridData25.horizontalIndent = 3;
		gridData25.horizontalAlignment = GridData.FILL;
		// SWT.READ_ONLY limits the tag to items placed in the combo and allows no typed text; its
		// parent is composite, so this method must be called after composite is created.
		tagCombo = new Combo(composite, SWT.READ_ONLY);
    tagCombo.setLayoutData(gridData25);
	}

}
