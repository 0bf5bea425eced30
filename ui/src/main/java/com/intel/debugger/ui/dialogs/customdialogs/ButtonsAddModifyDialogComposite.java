/*
 * Holds the two labelled text fields. initialize sets a one-column layout and a size, then
 * createComposite adds an inner two-column composite that fills it. Label and text alternate in
 * creation order, so the name pair forms the first row and the command pair the second.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ButtonsAddModifyDialogComposite extends Composite
{
	private Composite composite = null;
	private Label lblName = null;
	public Text txtName = null;
	private Label lblCommand = null;
	public Text txtCommand = null;

	public ButtonsAddModifyDialogComposite(Composite parent, int style)
	{
		super(parent, style);
		initialize();
	}

	private void initialize()
	{
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		setLayout(gridLayout);
		setSize(new Point(432, 83));
		createComposite();
	}

	private void createComposite()
	{
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.verticalAlignment = GridData.CENTER;
		// The command field gets a 240-pixel width hint and fills its column. The name field gets
		// 80 pixels and stays at the start of its cell, so the two fields differ in width.
		gridData2.widthHint = 240;

		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.BEGINNING;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.widthHint = 80;
		gridData1.verticalSpan = 1;
		gridData1.verticalAlignment = GridData.CENTER;

		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.numColumns = 2;
		gridLayout1.makeColumnsEqualWidth = false;
		// This leaves 11 pixels between the two rows and 5 pixels between each label and its
		// field.
		gridLayout1.verticalSpacing = 11;
		gridLayout1.horizontalSpacing = 5;

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		composite = new Composite(this, SWT.NONE);
		composite.setLayout(gridLayout1);
		composite.setLayoutData(gridData);

		lblName = new Label(composite, SWT.NONE);
		lblName.setText(Messages.Common_Name);
		txtName = new Text(composite, SWT.BORDER);
		txtName.setLayoutData(gridData1);
		lblCommand = new Label(composite, 256);
		lblCommand.setText(Messages.Common_Command);
		txtCommand = new Text(composite, SWT.BORDER);
		txtCommand.setLayoutData(gridData2);
	}

}
