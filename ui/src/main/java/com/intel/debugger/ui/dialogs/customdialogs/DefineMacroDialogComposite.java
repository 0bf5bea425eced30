/*
 * Builds a panel around one inner four-column grid. The first row holds the Name label, the name
 * field, a CLabel caption and a check box. The second row holds the Command label and a command
 * field that spans the remaining three columns. The name field, command field and check box are
 * public for the owning dialog to register and read.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class DefineMacroDialogComposite extends Composite
{
	private Composite composite = null;
	private Label lblName			= null;
	public Text txtName				= null;
	private Label lblCommand		= null;
	public Text txtCommand			= null;
	private CLabel cLabel			= null;
	public Button ButtonBox			= null;

	public DefineMacroDialogComposite(Composite parent, int style)
	{
		super(parent, style);
		initialize();
	}
	private void initialize()
	{
		GridLayout gridLayout3 = new GridLayout();
		gridLayout3.numColumns = 1;
		setLayout(gridLayout3);
		// Initial size only; a parent layout may resize the composite.
		setSize(new Point( 431, 80));
		createComposite();
	}

	private void createComposite()
	{
		// The inner composite fills and grabs both directions, so it takes all the space in the
		// outer single column.
		GridData gridData12 = new GridData();
		gridData12.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData12.grabExcessHorizontalSpace = true;
		gridData12.grabExcessVerticalSpace = true;
		gridData12.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		// Layout data for the check box; grabbing horizontal space lets the last column absorb
		// extra width in the first row.
		GridData gridData11 = new GridData();
		gridData11.grabExcessHorizontalSpace = true;
		gridData11.horizontalIndent = 0;
		GridData gridData10 = new GridData();
		gridData10.horizontalAlignment = org.eclipse.swt.layout.GridData.BEGINNING;
		gridData10.grabExcessHorizontalSpace = false;
		gridData10.horizontalIndent = 0;
		gridData10.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		// A span of 3 after the one-cell Command label fills all four columns (1 + 3); a
		// heightHint of -1 equals SWT.DEFAULT, so the preferred height is used.
		GridData gridData9 = new GridData();
		gridData9.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData9.grabExcessVerticalSpace = false;
		gridData9.widthHint = 240;
		gridData9.heightHint = -1;
		gridData9.horizontalSpan = 3;
		gridData9.grabExcessHorizontalSpace = true;
		gridData9.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		// The name field prefers 80 pixels and is aligned at BEGINNING, so it keeps that width
		// even though its column grabs extra space.
		GridData gridData8 = new GridData();
		gridData8.horizontalAlignment = org.eclipse.swt.layout.GridData.BEGINNING;
		gridData8.grabExcessHorizontalSpace = true;
		gridData8.widthHint = 80;
		gridData8.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		// Four columns: label, field, caption and check box in row one.
		GridLayout gridLayout2 = new GridLayout();
		gridLayout2.numColumns = 4;
		gridLayout2.makeColumnsEqualWidth = false;
		gridLayout2.verticalSpacing = 11;
		gridLayout2.horizontalSpacing = 5;
		composite = new Composite(this, SWT.NONE);
		composite.setLayout(gridLayout2);
		composite.setLayoutData(gridData12);
		lblName = new Label(composite, SWT.NONE);
		lblName.setText( Messages.Common_Name );
		txtName = new Text(composite, SWT.BORDER);
		txtName.setLayoutData(gridData8);		
		cLabel = new CLabel(composite, SWT.NONE);
		cLabel.setText( Messages.DefineMacroDialogComposite_cLabel );
		cLabel.setLayoutData(gridData10);
		// The check box has no text of its own; the CLabel just before it acts as its visible
		// caption.
		ButtonBox = new Button( composite, SWT.CHECK );
		ButtonBox.setLayoutData(gridData11);
		lblCommand = new Label(composite, SWT.NONE);
		lblCommand.setText( Messages.Common_Command );
		txtCommand = new Text(composite, SWT.BORDER | SWT.SINGLE | SWT.WRAP | SWT.V_SCROLL);
		txtCommand.setLayoutData(gridData9);
	}
}
