/*
 * Builds a two-column form of labels and edit fields for the working directory, initial batch
 * file, batch arguments, target and sync, followed by an interactive/non-interactive radio group
 * and a checkbox. The constructor runs initialize, which creates each label and then calls a
 * helper that creates the field beside it. GridLayout places children in creation order, two per
 * row, so that order defines the form. The directory and batch-file rows each nest a combo and a
 * browse button in an inner two-column composite. Most widgets are public fields, so outside code
 * can read them and attach listeners.
 */
package com.intel.debugger.ui.dialogs.startupdialog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class SettingsCommonComposite extends Composite {

	public Button btnOk= null;
	public Button btnCancel= null;
	
	private Label labelWorkDir = null;
	private Label labelBatchFile = null;
	private Label labelBatchArgs = null;
	private Label labelTarget = null;
	private Label labelSync = null;
	private Composite compositeWorkDir = null;
	public Combo comboWorkDir = null;
	public Button buttonWorkDir = null;
	private Composite compositeBatchFile = null;
	public Combo comboBatchFile = null;
	public Button buttonBatchFile = null;
	private Combo comboBatchArgs = null;
	public Combo comboTarget = null;
	public Combo comboSync = null;
	private Group group = null;
	public Button radioInteractive = null;
	public Button radioNonInteractive = null;
	public Button checkMemMap = null;
	/**
	 * Empty labels that fill the first column, so the mode group and the checkbox land in the
	 * second column under the other fields.
	 */
	private Label labelEmpty5 = null;
	private Label labelEmpty6 = null;

	public SettingsCommonComposite(Composite parent, int style) {
		super(parent, style);
		initialize();
	}

	/**
	 * Rows come out as: work dir label | combo and button, batch file label | combo and button,
	 * args label | combo, target label | combo, sync label | combo, empty | mode group, empty |
	 * checkbox. Inserting or moving a widget shifts every later one by one cell.
	 */
	private void initialize() {
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.verticalAlignment = GridData.CENTER;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		labelWorkDir = new Label(this, SWT.NONE);
		labelWorkDir.setText(Messages.Common_WorkDir);
		createCompositeWorkDir();
		labelBatchFile = new Label(this, SWT.NONE);
		labelBatchFile.setText(Messages.Common_InitialBatchFile);
		createCompositeBatchFile();
		labelBatchArgs = new Label(this, SWT.NONE);
		labelBatchArgs.setText(Messages.Common_BatchArgs);
		createComboBatchArgs();
		labelTarget = new Label(this, SWT.NONE);
		labelTarget.setText(Messages.Common_Target);
		// Setting the layout after some children already exist still works, because GridLayout
		// arranges all children by creation order when layout runs, not when they are added.
		this.setLayout(gridLayout);
		createComboTarget();
		labelSync = new Label(this, SWT.NONE);
		labelSync.setText(Messages.SettingsCommonComposite_lblSync);
		createComboSync();
		labelEmpty5 = new Label(this, SWT.NONE);
		createGroup();
		// Gives the composite an initial size of 478 by 336 pixels; a parent layout may still set
		// other bounds.
		this.setSize(new org.eclipse.swt.graphics.Point(478,336));
		labelEmpty6 = new Label(this, SWT.NONE);
		checkMemMap = new Button(this, SWT.CHECK);
		checkMemMap.setText(Messages.Common_EnableMAC);
		checkMemMap.setLayoutData(gridData2);
	}

	/**
	 * Builds the work-directory cell as an inner composite with zero margins, so its combo lines
	 * up with the single-widget rows. The combo goes in the left column and the "..." button in
	 * the right.
	 */
	private void createCompositeWorkDir() {
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.verticalAlignment = GridData.CENTER;
		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.numColumns = 2;
		gridLayout1.marginWidth = 0;
		gridLayout1.marginHeight = 0;
		compositeWorkDir = new Composite(this, SWT.NONE);
		// Must run after compositeWorkDir is assigned, since the helper uses it as the combo's
		// parent; creating the combo before the button puts the combo on the left.
		createComboWorkDir();
		compositeWorkDir.setLayoutData(gridData2);
		compositeWorkDir.setLayout(gridLayout1);
		buttonWorkDir = new Button(compositeWorkDir, SWT.NONE);
		buttonWorkDir.setText("..."); //$NON-NLS-1$
	}

	private void createComboWorkDir() {
		GridData gridData1 = new GridData();
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.verticalAlignment = GridData.CENTER;
		gridData1.horizontalAlignment = GridData.FILL;
		comboWorkDir = new Combo(compositeWorkDir, SWT.NONE);
		comboWorkDir.setLayoutData(gridData1);
	}

	/**
	 * Same structure as the work-directory cell, for the initial batch file, with the same need to
	 * create the inner composite before its combo.
	 */
	private void createCompositeBatchFile() {
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.verticalAlignment = GridData.CENTER;
		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.numColumns = 2;
		gridLayout1.marginHeight = 0;
		gridLayout1.marginWidth = 0;
		compositeBatchFile = new Composite(this, SWT.NONE);
		createComboBatchFile();
		compositeBatchFile.setLayoutData(gridData2);
		compositeBatchFile.setLayout(gridLayout1);
		buttonBatchFile = new Button(compositeBatchFile, SWT.NONE);
		buttonBatchFile.setText("..."); //$NON-NLS-1$
	}

	private void createComboBatchFile() {
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.verticalAlignment = GridData.CENTER;
		comboBatchFile = new Combo(compositeBatchFile, SWT.NONE);
		comboBatchFile.setLayoutData(gridData1);
	}

	private void createComboBatchArgs() {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.CENTER;
		comboBatchArgs = new Combo(this, SWT.NONE);
		comboBatchArgs.setLayoutData(gridData);
	}

	private void createComboTarget() {
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.verticalAlignment = GridData.CENTER;
		comboTarget = new Combo(this, SWT.NONE);
		comboTarget.setLayoutData(gridData1);
	}

	private void createComboSync() {
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.verticalAlignment = GridData.CENTER;
		comboSync = new Combo(this, SWT.NONE);
		comboSync.setLayoutData(gridData1);
	}

	/**
	 * Builds the mode group with two radio buttons; SWT radio buttons that share a parent form one
	 * exclusive set, so interactive and non-interactive cannot both be selected. Each control gets
	 * its own GridData because SWT layout data objects are not meant to be shared between
	 * controls.
	 */
	private void createGroup() {
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.CENTER;
		gridData.horizontalAlignment = GridData.FILL;
		GridData gridData1 = new GridData();
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.verticalAlignment = GridData.CENTER;
		gridData1.horizontalAlignment = GridData.FILL;
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.verticalAlignment = GridData.CENTER;
		group = new Group(this, SWT.NONE);
		group.setText(Messages.SettingsCommonComposite_groupMode);
		group.setLayoutData(gridData2);
		// A default GridLayout has one column, so the two radio buttons stack vertically.
		group.setLayout(new GridLayout());
		radioInteractive = new Button(group, SWT.RADIO);
		radioInteractive.setText(Messages.SettingsCommonComposite_radioInteractive);
		radioInteractive.setLayoutData(gridData1);
		radioNonInteractive = new Button(group, SWT.RADIO);
		radioNonInteractive.setText(Messages.SettingsCommonComposite_radioNonInteractive);
		radioNonInteractive.setLayoutData(gridData);
	}

}
