/*
 * Lays out a wrapping description above a bordered group offering three radio choices: a function,
 * a source file, or an address range with From and To fields. Inside the group, widgets go into a
 * three-column GridLayout in creation order, so each control's horizontalSpan and one empty filler
 * label decide which cell it lands in. The radio buttons and text fields are public for the owning
 * dialog to register and read.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class CodeRangeFilterDialogComposite extends Composite
{
	private Label description			= null;
	private Group group					= null;
	public Button entireFunctionRadio	= null;
	public Text entireFunctionText		= null;
	public Button entireSourceFileRadio	= null;
	public Text entireSourceFileText	= null;
	public Button addressRangeRadio		= null;
	public Text addressRangeFromText	= null;
	public Text addressRangeToText		= null;
	private Label label					= null;
	private Label label1				= null;


	public CodeRangeFilterDialogComposite(Composite parent, int style)
	{
		super(parent, style);
		initialize();
	}

	private void initialize()
	{
		// Initial size only; a parent layout may resize the composite.
		setSize(new Point( 476, 186));
		GridLayout gridLayout = new GridLayout();
		gridLayout.horizontalSpacing = 5;
		gridLayout.verticalSpacing = 10;
		gridLayout.numColumns = 2;
		gridLayout.makeColumnsEqualWidth = false;
		setLayout(gridLayout);
		// The description spans both outer columns, and its 468-pixel width hint gives the
		// SWT.WRAP label a width to wrap its text against.
		GridData gridData = new GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = false;
		gridData.horizontalSpan = 2;
		gridData.widthHint = 468;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		description = new Label(this, SWT.WRAP);
		description.setText(Messages.CodeRangeFilterDialogComposite_Description);
		description.setLayoutData(gridData);

		createGroup();
	}

	/**
	 * This method initializes group
	 *
	 */
	private void createGroup()
	{
		// gridData7 and gridData6 indent the To and From labels by 35 pixels so they sit under the
		// Address Range radio text.
		GridData gridData7 = new GridData();
		gridData7.horizontalIndent = 35;
		gridData7.grabExcessHorizontalSpace = true;
		GridData gridData6 = new GridData();
		gridData6.horizontalIndent = 35;
		gridData6.grabExcessHorizontalSpace = true;
		// gridData5 and gridData4 make the From and To fields fill their single cell at a
		// 220-pixel preferred width.
		GridData gridData5 = new GridData();
		gridData5.grabExcessHorizontalSpace = true;
		gridData5.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData5.widthHint = 220;
		gridData5.horizontalIndent = 15;
		gridData5.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		GridData gridData4 = new GridData();
		gridData4.grabExcessHorizontalSpace = true;
		gridData4.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData4.widthHint = 220;
		gridData4.horizontalIndent = 15;
		gridData4.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		// gridData3 and gridData2 span two columns, so a radio (one cell) plus its text field (two
		// cells) fill a full three-column row.
		GridData gridData3 = new GridData();
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData3.horizontalSpan = 2;
		gridData3.widthHint = 280;
		gridData3.horizontalIndent = 40;
		gridData3.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.horizontalSpan = 2;
		gridData2.widthHint = 280;
		gridData2.horizontalIndent = 40;
		gridData2.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		GridLayout gridLayout1 = new GridLayout();
		// Row trace: radio plus 2-span text is 3 cells; the second radio plus 2-span text is 3;
		// the third radio, From label and From text are 3; the filler label, To label and To text
		// are 3.
		gridLayout1.numColumns = 3;
		// The group spans both outer columns and grabs both directions, so it takes all space
		// below the description.
		GridData gridData1 = new GridData();
		gridData1.horizontalSpan = 2;
		gridData1.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		group = new Group(this, SWT.NONE);
		group.setLayout(gridLayout1);
		group.setLayoutData(gridData1);
		// SWT radio buttons sharing a parent are mutually exclusive, so placing all three in the
		// same group lets only one be selected.
		entireFunctionRadio = new Button(group, SWT.RADIO);
		entireFunctionRadio.setText(Messages.CodeRangeFilterDialogComposite_EntireFunction);
		entireFunctionText = new Text(group, SWT.BORDER);
		entireFunctionText.setLayoutData(gridData2);
		entireSourceFileRadio = new Button(group, SWT.RADIO);
		entireSourceFileRadio.setText(Messages.CodeRangeFilterDialogComposite_EntireSourceFile);
		entireSourceFileText = new Text(group, SWT.BORDER);
		entireSourceFileText.setLayoutData(gridData3);
		addressRangeRadio = new Button(group, SWT.RADIO);
		addressRangeRadio.setText(Messages.CodeRangeFilterDialogComposite_AddressRange);
		label = new Label(group, SWT.NONE);
		label.setText(Messages.CodeRangeFilterDialogComposite_From);
		label.setLayoutData(gridData6);
		addressRangeFromText = new Text(group, SWT.BORDER);
		addressRangeFromText.setLayoutData(gridData4);
		// Empty filler for the first cell of the fourth row, so the To label and field line up
		// under From; without it they would shift one column left.
		new Label(group, SWT.NONE).setText(""); //$NON-NLS-1$
		label1 = new Label(group, SWT.NONE);
		label1.setText(Messages.CodeRangeFilterDialogComposite_To);
		label1.setLayoutData(gridData7);
		addressRangeToText = new Text(group, SWT.BORDER);
		addressRangeToText.setLayoutData(gridData5);
	}
}
