/*
 * Builds a single-row form in a three-column grid: an Address label, a bordered text field and a
 * small composite holding a Browse button. The text field and button are public so the owning
 * dialog can register them, while the label and button composite stay private.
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

public class MemoryStartDialogComposite extends Composite {

	private Label lblAddress = null;
	public Text txtAddress = null;
	private Composite compButtons = null;
	public Button btnBrowse = null;
	public MemoryStartDialogComposite(Composite parent, int style) {
		super(parent, style);
		initialize();
	}
	private void initialize() {
		GridData gridData711 = new GridData();
		gridData711.horizontalAlignment = GridData.CENTER;
		gridData711.grabExcessVerticalSpace = true;
		gridData711.verticalAlignment = GridData.CENTER;
		this.setSize(new Point(366, 51));
		GridData gridData6 = new GridData();
		gridData6.widthHint = 200;
		gridData6.horizontalAlignment = GridData.FILL;
		gridData6.verticalAlignment = GridData.CENTER;
		gridData6.horizontalIndent = 1;
		gridData6.grabExcessVerticalSpace = true;
		// The value -1 is SWT.DEFAULT, so the height is computed from the text field's own
		// preferred size.
		gridData6.heightHint = -1;
		gridData6.grabExcessHorizontalSpace = true;
		// Children take grid cells in creation order, so the label, the text field and the button
		// composite fill columns one to three; assigning the layout afterwards is enough because
		// it only takes effect when the composite is laid out.
		lblAddress = new org.eclipse.swt.widgets.Label(this, SWT.NONE);
		lblAddress.setText(Messages.Common_Address);
		lblAddress.setLayoutData(gridData711);
		txtAddress = new Text(this, SWT.BORDER);
		txtAddress.setLayoutData(gridData6);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		gridLayout.horizontalSpacing = 5;
		gridLayout.makeColumnsEqualWidth = false;
		this.setLayout(gridLayout);
		createCompButtons();
	}


	/**
	 * This method initializes compButtons	
	 *
	 */
	private void createCompButtons() {
		GridData gridData5 = new GridData();
		gridData5.horizontalAlignment = GridData.BEGINNING;
		gridData5.grabExcessVerticalSpace = true;
		gridData5.verticalAlignment = GridData.FILL;
		GridData gridData4 = new GridData();
		gridData4.horizontalAlignment = GridData.FILL;
		gridData4.grabExcessVerticalSpace = true;
		gridData4.verticalAlignment = GridData.CENTER;
		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.numColumns = 1;
		compButtons = new org.eclipse.swt.widgets.Composite(this, SWT.NONE);
		compButtons.setLayout(gridLayout1);
		// Filling vertically with vertical grab lets the button composite span the row height
		// while keeping its preferred width.
		compButtons.setLayoutData(gridData5);
		btnBrowse = new org.eclipse.swt.widgets.Button(compButtons, SWT.NONE);
		btnBrowse.setText(Messages.Common_Browse);
		btnBrowse.setLayoutData(gridData4);
	}
}
