/*
 * Builds a single row inside a one-column composite: a command label followed by a combo box.
 * initialize gives a starting size of 414 by 56, then creates compContent with two columns, so the
 * label takes the first cell and the combo the second. SpawnDialog reads the public comboCommand
 * and registers it as CommandCombo.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * GUI Composite class for SpawnDialogComposite
 */
public class SpawnDialogComposite extends Composite {

	private Composite compContent = null;
	private Label lblCommand = null;
	public Combo comboCommand = null;
	
	/**
	 * SpawnDialogComposite constructor
	 */
	public SpawnDialogComposite(Composite parent, int style) {
		super(parent, style);
		initialize();
	}

	private void initialize() {
		this.setSize(new Point(414, 56));
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		this.setLayout(gridLayout);
		createCompContent();
	}

	/**
	 * This method initializes compContent	
	 *
	 * @return void
	 */
	private void createCompContent() {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.CENTER;
		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.numColumns = 2;
		compContent = new Composite(this, SWT.NONE);
		compContent.setLayout(gridLayout1);
		compContent.setLayoutData(gridData);
		lblCommand = new Label(compContent, SWT.NONE);
		lblCommand.setText(Messages.SpawnDialogComposite_lblCommand);
		createComboCommand();
	}

	/**
	 * This method initializes comboCommand	
	 *
	 * @return void
	 */
	private void createComboCommand() {
		GridData gridData1 = new GridData();
		gridData1.widthHint = 200;
		gridData1.verticalAlignment = GridData.CENTER;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.horizontalAlignment = GridData.FILL;
		// Without the READ_ONLY style, a command can be typed as well as picked. The 200-pixel
		// hint is only a preferred width, since FILL and the grab let the combo widen.
		comboCommand = new Combo(compContent, SWT.NONE);
		comboCommand.setLayoutData(gridData1);
	}
}
