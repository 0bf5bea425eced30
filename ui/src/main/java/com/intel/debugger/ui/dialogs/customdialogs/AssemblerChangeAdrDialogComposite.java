/*
 * Lays out the address-entry body of the change-address dialog: a label, a bordered text field and
 * a browse button on one row of a three-column grid. AssemblerChangeAdrDialog casts its composite
 * to this type and reads txtAddress and btnBrowse directly, so both are public and exist once the
 * constructor has run.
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

/**
 * Composite for change current address
 */
public class AssemblerChangeAdrDialogComposite extends Composite {

	private Label lblAddress = null;
	/**
	 * Read by AssemblerChangeAdrDialog, which registers it for tracing under "AddressText".
	 */
	public Text txtAddress = null;
	
	private Composite compButtons = null;
	/**
	 * Read by AssemblerChangeAdrDialog, which registers it under "BrowseButton".
	 */
	public Button btnBrowse = null;

	/**
	 * Creates AssemblerChangeAdrDialogComposite
	 * @param parent
	 * @param style
	 */
	public AssemblerChangeAdrDialogComposite(Composite parent, int style) {
		super(parent, style);
		initialize();
	}
	
	/**
	 * Creation order decides the cells: label in column 1, text in column 2, button composite in
	 * column 3.
	 */
	private void initialize() {
		GridData gridDataAddressLabel = new GridData();
		gridDataAddressLabel.grabExcessVerticalSpace = true;
		this.setSize(new Point(315, 144));
		GridData gridDataAddressText = new GridData();
		// Starts the field at 150 pixels wide; grabbing horizontal space lets it widen when the
		// dialog is resized.
		gridDataAddressText.widthHint = 150;
		gridDataAddressText.horizontalAlignment = GridData.FILL;
		gridDataAddressText.verticalAlignment = GridData.CENTER;
		gridDataAddressText.horizontalIndent = 1;
		gridDataAddressText.grabExcessVerticalSpace = false;
		gridDataAddressText.heightHint = -1;
		gridDataAddressText.grabExcessHorizontalSpace = true;
		lblAddress = new Label(this, SWT.NONE);
		lblAddress.setText(Messages.Common_Address);
		lblAddress.setLayoutData(gridDataAddressLabel);
		txtAddress = new Text(this, SWT.BORDER);
		txtAddress.setLayoutData(gridDataAddressText);
		GridLayout gridLayout3 = new GridLayout();
		gridLayout3.numColumns = 3;
		gridLayout3.horizontalSpacing = 5;
		gridLayout3.verticalSpacing = 20;
		gridLayout3.makeColumnsEqualWidth = false;
		this.setLayout(gridLayout3);
		// Called last so the button composite becomes the third cell of the row.
		createCompButtons();
	}

	/**
	 * This method initializes compButtons	
	 *
	 */
	private void createCompButtons() {
		GridData gridDataBrowseButton = new GridData();
		gridDataBrowseButton.horizontalAlignment = GridData.BEGINNING;
		gridDataBrowseButton.grabExcessVerticalSpace = true;
		gridDataBrowseButton.verticalAlignment = GridData.CENTER;
		GridData gridDataCompButtons = new GridData();
		gridDataCompButtons.horizontalAlignment = GridData.FILL;
		gridDataCompButtons.verticalAlignment = GridData.CENTER;
		gridDataCompButtons.horizontalSpan = 61;
		GridLayout gridLayout21 = new GridLayout();
		gridLayout21.numColumns = 1;
		// The browse button sits inside its own one-column composite, which takes the third grid
		// cell.
		compButtons = new Composite(this, SWT.NONE);
		compButtons.setLayout(gridLayout21);
		compButtons.setLayoutData(gridDataBrowseButton);
		btnBrowse = new Button(compButtons, SWT.NONE);
		btnBrowse.setText(Messages.Common_Browse);
		btnBrowse.setLayoutData(gridDataCompButtons);
	}

}
