/*
 * Stacks a message label above a nested composite that holds a headerless table, using a
 * single-column grid. The label and table are public so MultipleChoiceDialog can register them.
 * initialize creates the label before calling createComposite, and that order puts the label above
 * the table.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class MultipleChoiceDialogComposite extends Composite {
	public Label lblMsgText;
	private Composite composite = null;
	public Table table = null;

	/**
	 * This is the default constructor
	 */
	public MultipleChoiceDialogComposite(Composite parent, int style) {
		super(parent, style);
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(new Point(500, 250));
		GridData gridData1 = new org.eclipse.swt.layout.GridData();
		// The 10-pixel indent pushes the message down from the top. The label fills its row
		// horizontally but takes no extra height, so spare height goes to the table area.
		gridData1.verticalIndent = 10;
        gridData1.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData1.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = false;
		gridData1.horizontalIndent = 0;
		// -1 equals SWT.DEFAULT, so the label's height comes from its text.
		gridData1.heightHint = -1;
	
		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.numColumns = 1;
		gridLayout1.marginWidth = 30;
		gridLayout1.marginHeight = 11;
		gridLayout1.horizontalSpacing = 5;
		gridLayout1.verticalSpacing = 10;
		// This replaces the 30 assigned above, so the effective side margin is 6 pixels.
		gridLayout1.marginWidth = 6;
		gridLayout1.makeColumnsEqualWidth = false;
	
		
		this.setLayout(gridLayout1);

		lblMsgText = new org.eclipse.swt.widgets.Label(this, SWT.H_SCROLL);
		lblMsgText.setLayoutData(gridData1);

		createComposite();
	}

	/**
	 * This method initializes composite
	 * 
	 */
	private void createComposite() {
		GridData gridData1 = new org.eclipse.swt.layout.GridData();
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData1.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData1.grabExcessVerticalSpace = true;
		// The table prefers 250 pixels of height and grabs spare space both ways inside its
		// holder. The holder also grabs both ways, so resizing the dialog grows the list.
		gridData1.heightHint = 250;
		GridData gridData = new org.eclipse.swt.layout.GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.grabExcessVerticalSpace = true;

		composite = new Composite(this, SWT.NONE);
		composite.setLayout(new GridLayout());
		composite.setLayoutData(gridData);

		// Only a vertical scrollbar is requested, and several rows can be selected. Headers are
		// hidden below, so rows show the choice text alone.
		table = new Table(composite, SWT.V_SCROLL | SWT.MULTI);
		table.setHeaderVisible(false);
		 table.setLayoutData(gridData1);
		table.setLinesVisible(true);
		// The table gets a single column fixed at 120 pixels, and nothing here resizes it with the
		// table.
		TableColumn tableColumn1 = new TableColumn(table, SWT.NONE);
		tableColumn1.setWidth(120);

	}
}
