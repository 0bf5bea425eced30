/*
 * Builds two stacked blocks in one column: an Expression label over a text field, then a Replace
 * label over a second text field. initialize creates the expression block before the replace
 * block, and that order fixes which one is on top. The setSize call between them only gives a
 * starting size of 421 by 125. The two text fields are public, and SourceSetValueDialog registers
 * them as ExpressionText and NewValueText.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * GUI Composite class for SourceSetValueDialogComposite
 */
public class SourceSetValueDialogComposite extends Composite {
	private Composite compExpression = null;
	private Composite compNewValue = null;
	private Label lblExpression = null;
	public Text txtExpression = null;
	private Label lblNewValue = null;
	public Text txtNewValue = null;
	
	/**
	 * This method initializes
	 * 
	 * @param parent
	 * @param style
	 */
	public SourceSetValueDialogComposite(Composite parent, int style) {
		super(parent, style);
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		this.setLayout(gridLayout);
		createComposite();
		this.setSize(new Point(421, 125));
		createComposite1();
	}

	/**
	 * This method initializes composite	
	 *
	 * @return void
	 */
	private void createComposite() {
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.widthHint = 150;
		// The 150 hint sets the preferred width, and -1 is SWT.DEFAULT, so the height is computed
		// from the control. Because the label above grabs spare width, the block's single column
		// can grow, and this FILL field widens with it.
		gridData1.heightHint = -1;
		gridData1.verticalAlignment = GridData.CENTER;
		GridData gridData2 = new GridData();
		gridData2.grabExcessHorizontalSpace = true;
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = false;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		compExpression = new Composite(this, SWT.NONE);
		compExpression.setLayout(new GridLayout());
		compExpression.setLayoutData(gridData);
		lblExpression = new Label(compExpression, SWT.NONE);
		lblExpression.setText(Messages.Common_Expression);
		lblExpression.setLayoutData(gridData2);
		txtExpression = new Text(compExpression, SWT.BORDER);
		txtExpression.setLayoutData(gridData1);
	}

	/**
	 * This method initializes composite1	
	 *
	 * @return void
	 */
	private void createComposite1() {
		GridData gridData4 = new GridData();
		gridData4.horizontalAlignment = GridData.FILL;
		gridData4.grabExcessHorizontalSpace = true;
		gridData4.verticalAlignment = GridData.CENTER;
		GridData gridData3 = new GridData();
		gridData3.grabExcessVerticalSpace = false;
		gridData3.verticalAlignment = GridData.CENTER;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.horizontalAlignment = GridData.FILL;
		// The block fills and grabs horizontally but not vertically, so it stretches across while
		// any extra height is left unused.
		compNewValue = new Composite(this, SWT.NONE);
		compNewValue.setLayout(new GridLayout());
		compNewValue.setLayoutData(gridData3);
		lblNewValue = new Label(compNewValue, SWT.NONE);
		lblNewValue.setText(Messages.Common_Replace);
		// Unlike the expression field, this one has no width hint; its own grab makes it span the
		// block's width.
		txtNewValue = new Text(compNewValue, SWT.BORDER);
		txtNewValue.setLayoutData(gridData4);
	}

}
