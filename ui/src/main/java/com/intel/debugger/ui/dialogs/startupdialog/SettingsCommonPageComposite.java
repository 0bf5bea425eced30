/*
 * Builds the same two-column settings form as the common composite, but without the sync combo,
 * mode group and spacer labels. The working directory and initial batch file each get a combo and
 * a "..." button, batch arguments and target get combos, and a checkbox spans the full width.
 * initialize creates the widgets in the order GridLayout places them and calls small helpers for
 * the fields. The public combo, button and checkbox fields are what SettingsCommonPage hands to
 * the framework.
 */
package com.intel.debugger.ui.dialogs.startupdialog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class SettingsCommonPageComposite extends Composite {

	private Label labelWorkDir = null;
	private Composite compositeWorkDir = null;
	public Combo comboWorkDir = null;
	public Button buttonWorkDir = null;
	private Label labelBatchFile = null;
	private Composite compositeBatchFile = null;
	public Combo comboBatchFile = null;
	public Button buttonBatchFile = null;
	private Label labelBatchArgs = null;
	private Label labelTarget = null;
	public Combo comboBatchArgs = null;
	public Combo comboTarget = null;
	public Button checkMemMap = null;

	public SettingsCommonPageComposite(Composite parent, int style) {
		super(parent, style);
		initialize();
	}

	/**
	 * Row order is work dir, batch file, batch args, target, then the checkbox; each label fills
	 * column one and its field fills column two.
	 */
	private void initialize() {
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		// Spanning both columns lets the checkbox take a whole row without an empty label in front
		// of it.
		gridData2.horizontalSpan = 2;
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
		// GridLayout is applied to all children when layout runs, so setting it after the first
		// rows exist does not change where they are placed.
		this.setLayout(gridLayout);
		createComboTarget();
		checkMemMap = new Button(this, SWT.CHECK);
		checkMemMap.setText(Messages.Common_EnableMAC);
		checkMemMap.setLayoutData(gridData2);
	}

	/**
	 * An inner composite with zero margins keeps the combo aligned with the single-widget rows;
	 * the combo is created first so it sits to the left of the button.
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
		// Needs compositeWorkDir to be set already, because the helper uses it as the combo's
		// parent.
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
		// Same ordering need as the work-directory row: the parent composite must exist before the
		// combo is created.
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

	/**
	 * The target combo is created with no items; nothing in this class fills it.
	 */
	private void createComboTarget() {
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.verticalAlignment = GridData.CENTER;
		comboTarget = new Combo(this, SWT.NONE);
		comboTarget.setLayoutData(gridData1);
	}

}
