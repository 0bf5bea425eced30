/*
 * Lays out a message label above a one-column table, which sits inside a nested composite, on a
 * one-column grid. initialize sets the outer layout and adds the label, then calls createComposite
 * to add the inner composite and table. Because of that order, the label always sits above the
 * table.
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

public class SingleChoiceDialogComposite extends Composite {

	public Label lblMsgText;
	private Composite composite = null;
	public Table table = null;
	public SingleChoiceDialogComposite(Composite parent, int style) {
		super(parent, style);
		initialize();
	}
	private void initialize() 
	{
		setSize(new Point(500, 250));
		GridData gridData = new GridData();
		gridData.verticalIndent = 10;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = false;
		gridData.horizontalIndent = 0;
		// In a one-column grid a vertical span of 2 reserves two rows for the label, so the
		// table's composite lands in row 3.
		gridData.verticalSpan = 2;
		gridData.heightHint = -1;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		// marginWidth is assigned again below, and the later value of 6 is the one the layout
		// uses.
		gridLayout.marginWidth = 30;
		gridLayout.marginHeight = 11;
		gridLayout.horizontalSpacing = 5;
		gridLayout.verticalSpacing = 10;
		gridLayout.marginWidth = 6;
		gridLayout.makeColumnsEqualWidth = false;
		this.setLayout(gridLayout);
		lblMsgText = new Label(this, SWT.HORIZONTAL);
		lblMsgText.setLayoutData(gridData);
		createComposite();
	}
	private void createComposite() 
	{
		GridData gridData1 = new GridData();
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.verticalAlignment = GridData.FILL;
		gridData1.grabExcessVerticalSpace = true;
		// Asks for a table height of 250 pixels. FILL and vertical grabbing still let it grow past
		// that when the dialog is enlarged.
		gridData1.heightHint = 250;
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		composite = new Composite(this, SWT.NONE);
		// A default GridLayout gives one column with the standard margins around the table.
		composite.setLayout(new GridLayout());
		composite.setLayoutData(gridData);
		// Only V_SCROLL is set, with the header hidden and one 120-pixel column, so each item
		// shows as one ruled line of text.
		table = new Table(composite, SWT.V_SCROLL);
		table.setHeaderVisible(false);
		table.setLayoutData(gridData1);
		table.setLinesVisible(true);
		TableColumn tableColumn = new TableColumn(table, SWT.NONE);
		tableColumn.setWidth(120);
	}

}
