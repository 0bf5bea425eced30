/*
 * Puts one filling child composite, compLeft, inside a one-column layout and gives it a
 * three-column grid. Its first row holds the source-file caption and a combo spanning two columns,
 * its second row a one-column table spanning all three, and its third row the filter caption, the
 * filter combo and the Apply button. The constructor nulls the widget fields and calls initialize,
 * which sets the outer layout and then calls createCompLeft. That method creates compLeft first,
 * because every helper parents its widget to it, and then calls the helpers in row order, since
 * GridLayout places children in creation order.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

//----------------------------------------------------------------------------------------------
public class OpenSourceDialogComposite extends Composite
{
	public Combo sourceFileCombo;
	public Table sourcesListbox;
	public Combo filterCombo;

	private Composite compLeft;
	private Label lblSourceFile;
	private Label lblFilter;
	public Button btnApply;

	//------------------------------------------------------------------------------------------
	public OpenSourceDialogComposite(Composite parent, int style)
	{
		super(parent, style);

		// Every widget field is set to null before initialize creates and assigns the widgets.
		this.compLeft = null;
		this.lblSourceFile = null;
		this.sourceFileCombo = null;
		this.sourcesListbox = null;
		this.lblFilter = null;
		this.filterCombo = null;
		this.btnApply = null;

		this.initialize();
	}

	//==========================================================================================
	// Private Helpers

	//------------------------------------------------------------------------------------------
	private void initialize()
	{
		// Initial size is 386 by 463 pixels.
		this.setSize(new Point(386, 463));

		// Create layout for this composite
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		gridLayout.horizontalSpacing = 5;
		gridLayout.verticalSpacing = 10;
		gridLayout.makeColumnsEqualWidth = false;
		this.setLayout(gridLayout);

		this.createCompLeft();
	}

	//------------------------------------------------------------------------------------------
	private void createCompLeft()
	{
		// Create the composite for all these widgets
		GridData compLeftLayoutData = new GridData();
		// compLeft grabs and fills in both directions, so it, and the table inside it, grow with
		// the dialog.
		compLeftLayoutData.grabExcessVerticalSpace = true;
		compLeftLayoutData.verticalAlignment = GridData.FILL;
		compLeftLayoutData.grabExcessHorizontalSpace = true;
		compLeftLayoutData.horizontalAlignment = GridData.FILL;

		GridLayout layout = new GridLayout();
		// Three columns, and each row's spans add up to 3: 1 + 2 in the source row, 3 for the
		// table, and 1 + 1 + 1 in the filter row.
		layout.numColumns = 3;
		this.compLeft = new Composite(this, SWT.NONE);
		this.compLeft.setLayout(layout);
		this.compLeft.setLayoutData(compLeftLayoutData);

		// Source file text
		this.lblSourceFile = new Label(this.compLeft, SWT.NONE);
		this.lblSourceFile.setText(Messages.OpenSourceDialogComposite_lblSourceFile);

		// The order fixes placement: the combo takes the two cells after lblSourceFile, then the
		// table's span of 3 takes a whole row of its own.
		this.createSourceFileCombo();
		this.createSourcesListbox();

		// Filter text
		this.lblFilter = new Label(this.compLeft, SWT.NONE);
		this.lblFilter.setText(Messages.OpenSourceDialogComposite_lblFilter);

		this.createFilterCombo();

		GridData applyLayoutData = new GridData();
		// A 61-pixel width hint, the same one SharedLibraryDialogComposite gives its buttons.
		applyLayoutData.widthHint = 61;

		// Apply takes the third cell of the filter row, after lblFilter and filterCombo.
		this.btnApply = new Button(this.compLeft, SWT.NONE);
		this.btnApply.setText(Messages.OpenSourceDialogComposite_btnApply);
		this.btnApply.setLayoutData(applyLayoutData);
	}

	//------------------------------------------------------------------------------------------
	private void createSourceFileCombo()
	{
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		// Spans two columns, so label plus combo fill the three-column row.
		gridData.horizontalSpan = 2;
		gridData.verticalAlignment = GridData.CENTER;

		this.sourceFileCombo = new Combo(this.compLeft, SWT.NONE);
		this.sourceFileCombo.setLayoutData(gridData);
	}

	//------------------------------------------------------------------------------------------
	private void createSourcesListbox()
	{
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		// Spanning all three columns gives the table a row to itself, and vertical grab makes it
		// take the extra height.
		gridData.horizontalSpan = 3;
		gridData.verticalAlignment = GridData.FILL;

		this.sourcesListbox = new Table(this.compLeft, SWT.V_SCROLL);
		// With headers hidden and a single 60-pixel column, the table shows as a plain list with
		// row lines; SWT.V_SCROLL alone gives it no border.
		this.sourcesListbox.setHeaderVisible(false);
		this.sourcesListbox.setLayoutData(gridData);
		this.sourcesListbox.setLinesVisible(true);

		TableColumn column = new TableColumn(this.sourcesListbox, SWT.NONE);
		column.setWidth(60);
	}

	//------------------------------------------------------------------------------------------
	private void createFilterCombo()
	{
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		// No span here: the combo takes the middle cell and leaves the third cell for btnApply,
		// which createCompLeft adds next.
		gridData.verticalAlignment = GridData.CENTER;

		this.filterCombo = new Combo(this.compLeft, SWT.NONE);
		this.filterCombo.setLayoutData(gridData);
	}

}
