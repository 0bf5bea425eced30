/*
 * Builds a two-column panel: the left cell holds label and text pairs for source start, source
 * end, length and destination, and the right cell holds a Browse button anchored at the top.
 * initialize creates the content before the buttons, and because GridLayout fills cells in
 * creation order, that puts the content in the first column. The text fields and the Browse button
 * are public so the owning dialog can register and read them.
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

public class DataBlockDialogComposite extends Composite
{
	private Composite compButtons		= null;
	public Button btnBrowse				= null;
	private Composite compContent		= null;
	private Label lblSourceStart		= null;
	private Label lblSourceEnd 			= null;
	private Label lblLength				= null;
	private Label lblDestination		= null;
	public Text txtSourceStart			= null;
	public Text txtSourceEnd			= null;
	public Text txtLength				= null;
	public Text txtDestination			= null;

	public DataBlockDialogComposite( Composite parent, int style )
	{
		super( parent, style );
		initialize();
	}

	private void initialize()
	{
		// Initial size only; a parent layout may resize the composite.
		setSize(new Point(404,139));
		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.numColumns = 2;
		setLayout(gridLayout1);
		createCompContent();
		createCompButtons();
	}

	/**
	 * This method initializes compButtons
	 *
	 */
	private void createCompButtons()
	{
		// Anchors the button column to the top of its cell, so Browse stays beside the first text
		// row as the content grows.
		GridData gridData14 = new GridData();
		gridData14.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData14.verticalAlignment = org.eclipse.swt.layout.GridData.BEGINNING;
		GridData gridData12 = new GridData();
		// Gives Browse a fixed 61-pixel preferred width, whatever the length of its label.
		gridData12.widthHint = 61;
		gridData12.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		GridLayout gridLayout2 = new GridLayout();
		gridLayout2.numColumns = 1;
		compButtons = new Composite(this, SWT.NONE);
		compButtons.setLayout(gridLayout2);
		compButtons.setLayoutData(gridData14);
		btnBrowse = new Button(compButtons, SWT.NONE);
		btnBrowse.setText(Messages.Common_Browse);
		btnBrowse.setLayoutData(gridData12);
	}

	private void createCompContent()
	{
	    // gridData8, gridData7 and gridData6 fill horizontally without grabbing; they share a
	    // column with txtSourceStart, whose gridData5 grabs space and hints 200 pixels, so that
	    // column width carries down to all four fields.
	    GridData gridData8 = new GridData();
		gridData8.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData8.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		GridData gridData7 = new GridData();
		gridData7.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData7.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		GridData gridData6 = new GridData();
		gridData6.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData6.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		GridData gridData5 = new GridData();
		gridData5.widthHint = 200;
		gridData5.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData5.grabExcessHorizontalSpace = true;
		gridData5.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		// compContent grabs horizontal space, so extra dialog width goes to the fields and not to
		// the button column; BEGINNING keeps it top-aligned.
		GridData gridData4 = new GridData();
		gridData4.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData4.grabExcessHorizontalSpace = true;
		gridData4.verticalAlignment = org.eclipse.swt.layout.GridData.BEGINNING;
		// Two columns: each label followed by its text field forms one row, so creation order sets
		// the row order.
		GridLayout gridLayout3 = new GridLayout();
		gridLayout3.numColumns = 2;
		compContent = new Composite(this, SWT.NONE);
		compContent.setLayout(gridLayout3);
		compContent.setLayoutData(gridData4);
		lblSourceStart = new Label(compContent, SWT.NONE);
		lblSourceStart.setText(Messages.DataBlockDialogComposite_lblSourceStart);
		txtSourceStart = new Text(compContent, SWT.BORDER);
		txtSourceStart.setLayoutData(gridData5);
		lblSourceEnd = new Label(compContent, SWT.NONE);
		lblSourceEnd.setText(Messages.DataBlockDialogComposite_lblSourceEnd);
		txtSourceEnd = new Text(compContent, SWT.BORDER);
		txtSourceEnd.setLayoutData(gridData6);
		lblLength = new Label(compContent, SWT.NONE);
		lblLength.setText(Messages.Common_Length);
		txtLength = new Text(compContent, SWT.BORDER);
		txtLength.setLayoutData(gridData7);
		lblDestination = new Label(compContent, SWT.NONE);
		lblDestination.setText(Messages.DataBlockDialogComposite_lblDestination);
		txtDestination = new Text(compContent, SWT.BORDER);
		txtDestination.setLayoutData(gridData8);
	}
}
