/*
 * Builds a one-column panel holding one inner three-column composite. That composite stacks a
 * wrapping description, a Data Item row, and a Byte Count row ending in a sizeof check box.
 * Placement depends on creation order and on each control's horizontalSpan.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class DataRangeFilterDialogComposite extends Composite
{

	private Label description = null;
	public Text dataItemText = null;
	private Label label = null;
	private Label label1 = null;
	private Composite composite = null;
	public Text byteCountText = null;
	public Button sizeofCheckBox = null;

	/**
	 * 
	 * @param parent
	 * @param style
	 */
	public DataRangeFilterDialogComposite(Composite parent, int style)
	{
		super(parent, style);
		initialize();
	}

	private void initialize()
	{
		// Initial size only; a parent layout may resize the composite.
		setSize(new Point( 478, 108));
		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.horizontalSpacing = 5;
		gridLayout1.verticalSpacing = 10;
		gridLayout1.numColumns = 1;
		gridLayout1.makeColumnsEqualWidth = false;
		setLayout(gridLayout1);
		
		// Row trace for this three-column grid: the description spans 3; the Data Item label takes
		// 1 and its text spans 2; the Byte Count label, its text and the check box take 1 cell
		// each.
		GridLayout gridLayout2 = new GridLayout();
		gridLayout2.numColumns = 3;
		gridLayout2.makeColumnsEqualWidth = false;
		gridLayout2.verticalSpacing = 11;
		gridLayout2.horizontalSpacing = 5;
		// The inner composite fills and grabs both directions, so it takes all space in the outer
		// single column.
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		composite = new Composite(this, SWT.NONE);
		composite.setLayout(gridLayout2);
		composite.setLayoutData(gridData3);
		
		GridData gridData2 = new GridData();
		gridData2.horizontalIndent = 40;
		gridData2.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData2.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData2.grabExcessHorizontalSpace = true;
		// gridData1 spans two columns so the data item text reaches the right edge and ends its
		// row; gridData2 spans one, leaving the third cell for the check box.
		GridData gridData1 = new GridData();
		gridData1.horizontalIndent = 40;
		gridData1.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData1.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.horizontalSpan = 2;
		// The 475-pixel width hint gives the SWT.WRAP description a width to wrap against across
		// all three columns.
		GridData gridData = new GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = false;
		gridData.horizontalSpan = 3;
		gridData.widthHint = 475;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		description = new Label(composite, SWT.WRAP);
		description.setText( Messages.DataRangeFilterDialogComposite_Description );
		description.setLayoutData(gridData);
		label = new Label(composite, SWT.NONE);
		label.setText( Messages.DataRangeFilterDialogComposite_DataItem );
		dataItemText = new Text(composite, SWT.BORDER);
		dataItemText.setLayoutData(gridData1);
		label1 = new Label(composite, SWT.NONE);
		label1.setText( Messages.DataRangeFilterDialogComposite_ByteCount );
		byteCountText = new Text(composite, SWT.BORDER);
		byteCountText.setLayoutData(gridData2);
		// The check box has no layout data, so it takes GridLayout's defaults in the last cell of
		// the Byte Count row.
		sizeofCheckBox = new Button(composite, SWT.CHECK);
		sizeofCheckBox.setText( Messages.DataRangeFilterDialogComposite_UseSizeof );
	}
}
