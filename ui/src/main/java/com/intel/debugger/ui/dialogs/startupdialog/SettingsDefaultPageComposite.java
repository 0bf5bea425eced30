/*
 * Lays out a three-column page with a source-directory table, a column of add, modify and delete
 * buttons beside it, and a full-width row holding a label and a text field for additional
 * arguments. initialize creates the spacer labels, the table, the button column and the arguments
 * row in that order, because GridLayout fills cells in creation order. Only the table, the buttons
 * and the arguments composite are public, for the page to register.
 */
package com.intel.debugger.ui.dialogs.startupdialog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

public class SettingsDefaultPageComposite extends Composite {

	public Composite compAdditionalArgs = null;
	private Composite compButtons = null;
	public Button btnAdd = null;
	public Button btnModify = null;
	public Button btnDelete = null;
	public Table tableSrcDirs = null;
	private Text textAdditionalArguments = null;
	private Label labelAdditionalArgs = null;
	private Label labelSourceDirs = null;
	private Label labelEmpty1 = null;
	private Label labelEmpty2 = null;
	private Label labelEmpty3 = null;
	private Label labelEmpty4 = null;

	public SettingsDefaultPageComposite(Composite parent, int style) {
		super(parent, style);
		initialize();
	}

	/**
	 * Cells fill as follows: row one is empty | source-dirs label | empty; row two is empty |
	 * table | button column; row three is the arguments composite spanning all three columns. The
	 * empty labels keep the label and the table aligned in the middle column.
	 */
	private void initialize() {
		labelEmpty1 = new Label(this, SWT.NONE);
		// Sets an initial size of 424 by 230 pixels; a parent layout may still resize it.
		this.setSize(new org.eclipse.swt.graphics.Point(424,230));
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		this.setLayout(gridLayout);
		labelSourceDirs = new Label(this, SWT.NONE);
		labelSourceDirs.setText(Messages.SettingsDefaultPageComposite_lblSourceDirs);
		labelEmpty2 = new Label(this, SWT.NONE);
		labelEmpty3 = new Label(this, SWT.NONE);
		createSourceDirsTable();
		createCompButtons();
		createCompAdditionalArgs();
	}

	private void createCompAdditionalArgs() {
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		// Spanning all three columns makes the arguments row full width, below the table and the
		// buttons.
		gridData3.horizontalSpan = 3;
		gridData3.verticalAlignment = GridData.CENTER;
		GridLayout gridLayout3 = new GridLayout();
		gridLayout3.numColumns = 1;
		// One column, so the label sits above the text field.
		gridLayout3.makeColumnsEqualWidth = true;
		compAdditionalArgs = new Composite(this, SWT.NONE);
		compAdditionalArgs.setLayout(gridLayout3);
		compAdditionalArgs.setLayoutData(gridData3);
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.verticalAlignment = GridData.CENTER;
		labelAdditionalArgs = new Label(compAdditionalArgs, SWT.NONE);
		labelAdditionalArgs.setText(Messages.SettingsDefaultPageComposite_5);
		textAdditionalArguments = new Text(compAdditionalArgs, SWT.BORDER);
		textAdditionalArguments.setLayoutData(gridData1);
	}

	private void createCompButtons() {
		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.numColumns = 1;
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.CENTER;
		gridData.grabExcessHorizontalSpace = false;
		gridData.grabExcessVerticalSpace = false;
		// The button column is top-aligned and does not stretch, so the buttons stay at the top of
		// the table's row.
		gridData.verticalAlignment = GridData.BEGINNING;
		compButtons = new Composite(this, SWT.NONE);
		compButtons.setLayoutData(gridData);
		compButtons.setLayout(gridLayout1);
		// Each button gets its own FILL GridData, so in the single column all three take the width
		// of the widest button and line up.
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.verticalAlignment = GridData.CENTER;
		btnAdd = new Button(compButtons, SWT.NONE);
		btnAdd.setText(Messages.SettingsDefaultPageComposite_lblAdditionalArgs);
		btnAdd.setLayoutData(gridData2);
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.verticalAlignment = GridData.CENTER;
		btnModify = new Button(compButtons, SWT.NONE);
		btnModify.setText(Messages.SettingsDefaultPageComposite_btnModify);
		btnModify.setLayoutData(gridData3);
		GridData gridData4 = new GridData();
		gridData4.horizontalAlignment = GridData.FILL;
		gridData4.verticalAlignment = GridData.CENTER;
		btnDelete = new Button(compButtons, SWT.NONE);
		btnDelete.setText(Messages.SettingsDefaultPageComposite_btnDelete);
		btnDelete.setLayoutData(gridData4);
	}

	private void createSourceDirsTable() {
		GridData gridData4 = new GridData();
		// The table grabs spare width and height, so it takes whatever space the page gains when
		// resized.
		gridData4.grabExcessHorizontalSpace = true;
		gridData4.verticalAlignment = GridData.FILL;
		gridData4.grabExcessVerticalSpace = true;
		gridData4.horizontalAlignment = GridData.FILL;
		tableSrcDirs = new Table(this, SWT.NONE);
		tableSrcDirs.setHeaderVisible(false);
		tableSrcDirs.setLayoutData(gridData4);
		tableSrcDirs.setLinesVisible(true);
	}

}
