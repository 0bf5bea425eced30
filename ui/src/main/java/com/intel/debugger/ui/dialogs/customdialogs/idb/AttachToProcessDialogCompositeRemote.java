/*
 * Lays out the attach-to-process panel on a five-column grid whose cells fill in creation order.
 * The first row holds the executable label, a combo spanning three cells and the browse button.
 * The second holds the process label, three empty labels and the refresh button. Next, the process
 * table spans all five columns and two rows. The last row holds the process ID label and a text
 * box spanning four cells. createComboExecutable and createListboxProcess are called from
 * initialize exactly where their widgets must fall in that sequence. The widgets that dialogs
 * register, or that the native subclass disposes, are public fields.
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
import org.eclipse.swt.widgets.Text;

public class AttachToProcessDialogCompositeRemote extends Composite {

	public Table listboxProcess = null;
	private Label lblProcessID = null;
	public Text textBoxProcessID = null;
	public Combo comboParallelParadigm = null;
	public Label lblExecutable = null;
	public Combo comboExecutable = null;
	public Button btnBrowse = null;
	private Label lblProcess = null;
	public Button btnRefresh = null;
	
	public AttachToProcessDialogCompositeRemote(Composite parent, int style) {
		super(parent, style);
		initialize();
	}
	
	private void initialize(){
		GridData gridData5 = new GridData();
		gridData5.horizontalAlignment = GridData.BEGINNING;
		gridData5.verticalAlignment = GridData.END;
		// The browse and refresh buttons each get a 61-pixel width hint and sit at the right end
		// of their cells.
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.verticalAlignment = GridData.CENTER;
		gridData3.widthHint = 61;
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.END;
		gridData2.verticalAlignment = GridData.CENTER;
		gridData2.widthHint = 61;
		GridData gridData1 = new GridData();
		gridData1.horizontalIndent = 0;
		GridData gridData4 = new GridData();
		gridData4.grabExcessHorizontalSpace = true;
		gridData4.verticalAlignment = GridData.CENTER;
		gridData4.widthHint = 100;
		// One cell for the ID label plus these four cells fill the five-column row.
		gridData4.horizontalSpan = 4;
		gridData4.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		// Created before the layout is set, yet as the first child it still takes the first grid
		// cell once the grid lays the panel out.
		lblExecutable = new Label(this, SWT.NONE);
		lblExecutable.setText(Messages.AttachToProcessDialogComposite_lblExecutable);
		this.setSize(new Point(588, 292));
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 5;
		gridLayout.verticalSpacing = 10;
		gridLayout.horizontalSpacing = 10;
		this.setLayout(gridLayout);
		createComboExecutable();
		btnBrowse = new Button(this, SWT.NONE);
		btnBrowse.setText(Messages.Common_browse);
		btnBrowse.setLayoutData(gridData2);
		lblProcess = new Label(this, SWT.NONE);
		lblProcess.setText(Messages.AttachToProcessDialogComposite_lblProcess);
		// Aligns the process label to the bottom of its cell, just above the table.
		lblProcess.setLayoutData(gridData5);
		// empty cells between the process label and the refresh button
		Label label = new Label(this, SWT.NONE);
		Label label1 = new Label(this, SWT.NONE);
		Label label2 = new Label(this, SWT.NONE);
		btnRefresh = new Button(this, SWT.NONE);
		btnRefresh.setText(Messages.AttachToProcessDialogComposite_btnRefresh);
		btnRefresh.setLayoutData(gridData3);
		// Created after the refresh row and before the ID row so the table falls between them.
		createListboxProcess();
		lblProcessID = new Label(this, SWT.NONE);
		lblProcessID.setText(Messages.AttachToProcessDialogComposite_lblProcessID);
		textBoxProcessID = new Text(this, SWT.BORDER);
		textBoxProcessID.setLayoutData(gridData4);

	}
	
	private void createListboxProcess() {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.heightHint = 250;
		// -1 is SWT.DEFAULT, so the width comes from the table's own preferred size.
		gridData.widthHint = -1;
		gridData.horizontalSpan = 5;
		// Spanning two rows and grabbing excess vertical space, the table takes the extra height
		// when the dialog is resized.
		gridData.verticalSpan = 2;
		gridData.verticalAlignment = GridData.FILL;

		// SINGLE allows one selected row at a time, and the scroll styles let the table scroll
		// when rows or columns outgrow its area.
		listboxProcess = new Table(this, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL);
		listboxProcess.setHeaderVisible(true);
		listboxProcess.setLayoutData(gridData);
		listboxProcess.setLinesVisible(true);

		TableColumn tableColumnExecutable = new TableColumn(listboxProcess, SWT.NONE);
		tableColumnExecutable.setWidth(180);
		tableColumnExecutable.setText(Messages.AttachToProcessDialogComposite_tblCommand);

		TableColumn tableColumnPID = new TableColumn(listboxProcess, SWT.NONE);
		tableColumnPID.setWidth(60);
		tableColumnPID.setText(Messages.AttachToProcessDialogComposite_tblPID);
		
		TableColumn tableColumnDescription = new TableColumn(listboxProcess, SWT.NONE);
		tableColumnDescription.setText(Messages.AttachToProcessDialogComposite_tblDescription);
		// Width 0 keeps the description column out of view while its cells can still hold text for
		// each row.
		tableColumnDescription.setWidth(0);
	}
	
	private void createComboExecutable(){
		GridData gridData = new GridData();
		// These three cells between the executable label and the browse button complete the
		// five-column first row.
		gridData.horizontalSpan = 3;
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData.widthHint = 235;
		gridData.grabExcessHorizontalSpace = true;
		comboExecutable = new Combo(this, SWT.NONE);
		comboExecutable.setLayoutData(gridData);
	}
}
