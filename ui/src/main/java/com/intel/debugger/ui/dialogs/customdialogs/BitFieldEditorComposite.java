/*
 * Builds the body of the bit field editor as a one-column stack. From top to bottom it holds a
 * two-column value area (original value, register value, selected group value and group name), a
 * caption, the BitEdit control, and an info area with a group info label and a read-only
 * description. initialize creates these parts in that vertical order. The second constructor also
 * sets the bit range of the BitEdit. BitFieldEditor reads the public fields and registers them for
 * tracing.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.controls.BitEdit;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class BitFieldEditorComposite extends Composite {

	public Text textDescription = null;
	private Label lblDescription = null;
	public Label lblInfo = null;
	/**
	 * Created by initialize, so it is non-null once either constructor has run.
	 */
	public BitEdit BitEditor = null;
	private Label lblRegLayout = null;
	private Composite compTop = null;
	private Label lblOrgValueLabel = null;
	private Label lblRegValue = null;
	private Label lblSelectedGroup = null;
	public Label lblOrgValue = null;
	public Text editRegValue = null;
	public Text editGrpValue = null;
	public Label lblSelGrpValue = null;
	private Composite infoComp = null;

	public BitFieldEditorComposite(Composite parent, int style) {
		super(parent, style);
		initialize();
	}

	/**
	 * An editor for a register of the given number of bits.
	 */
	public BitFieldEditorComposite(Composite parent, int style, int bits) {
		// Delegating first runs initialize, so BitEditor exists before setBitRange is called on
		// it.
		this(parent, style);
		BitEditor.setBitRange(bits);
	}
	/**
	 * In the one-column grid, creation order is the top-to-bottom order on screen.
	 */
	private void initialize() {
		this.setSize(new Point(555, 535));
		createCompTop();
		lblRegLayout = new Label(this, SWT.NONE);
		lblRegLayout.setText(Messages.BitFieldEditorComposite_lblRegLayout);
		createBitEditor();
		createInfoComp();
		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.numColumns = 1;
		this.setLayout(gridLayout1);
	}
	
	/**
	 * This method initializes BitEditor	
	 *
	 */
	private void createBitEditor() {
		// Asks for 695x300 pixels and grabs space in both directions, so the bit editor takes most
		// of any extra room when the dialog grows.
		GridData bittEditGridData = new GridData();
		bittEditGridData.widthHint = 695;
		bittEditGridData.grabExcessHorizontalSpace = true;
		bittEditGridData.horizontalAlignment = GridData.FILL;
		bittEditGridData.verticalAlignment = GridData.FILL;
		bittEditGridData.grabExcessVerticalSpace = true;
		bittEditGridData.verticalSpan = 3;
		bittEditGridData.heightHint = 300;
		BitEditor = new BitEdit(this, SWT.BORDER);
		BitEditor.setLayoutData(bittEditGridData);
	}
	/**
	 * This method initializes compTop	
	 *
	 */
	private void createCompTop() {
		GridData gridData14 = new GridData();
		gridData14.verticalSpan = 1;
		gridData14.widthHint = 230;
		gridData14.grabExcessHorizontalSpace = true;
		gridData14.horizontalAlignment = GridData.BEGINNING;
		gridData14.verticalAlignment = GridData.CENTER;
		gridData14.horizontalIndent = 4;
		GridData gridData13 = new GridData();
		gridData13.widthHint = 230;
		gridData13.horizontalAlignment = GridData.BEGINNING;
		gridData13.verticalAlignment = GridData.CENTER;
		gridData13.grabExcessHorizontalSpace = true;
		GridData gridData = new GridData();
		gridData.widthHint = 230;
		gridData.horizontalAlignment = GridData.BEGINNING;
		gridData.verticalAlignment = GridData.CENTER;
		gridData.grabExcessHorizontalSpace = true;
		GridData gridData12 = new GridData();
		gridData12.horizontalAlignment = GridData.FILL;
		gridData12.verticalAlignment = GridData.CENTER;
		GridData gridData11 = new GridData();
		gridData11.horizontalAlignment = GridData.BEGINNING;
		gridData11.grabExcessHorizontalSpace = true;
		gridData11.verticalAlignment = GridData.BEGINNING;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		// Two columns: each caption label in column 1, with its value or text field in column 2.
		compTop = new Composite(this, SWT.NONE);
		compTop.setLayout(gridLayout);
		compTop.setLayoutData(gridData12);
		lblOrgValueLabel = new Label(compTop, SWT.NONE);
		lblOrgValueLabel.setText(Messages.BitFieldEditorComposite_lblOrgValueLabel);
		lblOrgValue = new Label(compTop, SWT.NONE);
		lblOrgValue.setText(Messages.BitFieldEditorComposite_lblOrgValue);
		// The three value cells each ask for 230 pixels; this one is also indented 4 pixels.
		lblOrgValue.setLayoutData(gridData14);
		lblRegValue = new Label(compTop, SWT.NONE);
		lblRegValue.setText(Messages.BitFieldEditorComposite_lblRegValue);
		editRegValue = new Text(compTop, SWT.BORDER);
		editRegValue.setLayoutData(gridData13);
		lblSelectedGroup = new Label(compTop, SWT.NONE);
		lblSelectedGroup.setText(Messages.BitFieldEditorComposite_lblSelectedGroup);
		editGrpValue = new Text(compTop, SWT.BORDER);
		editGrpValue.setLayoutData(gridData);
		// The unnamed empty label fills column 1, so lblSelGrpValue lands in column 2 under the
		// group value field.
		new Label(compTop, SWT.NONE);
		lblSelGrpValue = new Label(compTop, SWT.NONE);
		lblSelGrpValue.setText(Messages.BitFieldEditorComposite_lblSelGrpValue);
		lblSelGrpValue.setLayoutData(gridData11);
	}
	/**
	 * This method initializes infoComp	
	 *
	 */
	private void createInfoComp() {
		// The info area fills the space left below the bit editor.
		GridData gridData16 = new GridData();
		gridData16.horizontalAlignment = GridData.FILL;
		gridData16.grabExcessHorizontalSpace = true;
		gridData16.grabExcessVerticalSpace = true;
		gridData16.verticalAlignment = GridData.FILL;
		GridData descriptionLabelGridData = new GridData();
		descriptionLabelGridData.grabExcessVerticalSpace = false;
		descriptionLabelGridData.verticalAlignment = GridData.BEGINNING;
		descriptionLabelGridData.grabExcessHorizontalSpace = true;
		descriptionLabelGridData.horizontalAlignment = GridData.FILL;
		GridData gridData15 = new GridData();
		gridData15.horizontalAlignment = GridData.FILL;
		gridData15.grabExcessHorizontalSpace = true;
		gridData15.grabExcessVerticalSpace = false;
		gridData15.verticalAlignment = GridData.BEGINNING;
		GridData description = new GridData();
		description.widthHint = -1;
		description.horizontalAlignment = GridData.FILL;
		description.verticalAlignment = GridData.FILL;
		description.grabExcessVerticalSpace = true;
		description.grabExcessHorizontalSpace = true;
		description.verticalSpan = 3;
		// Gives the description box a preferred height of 120 pixels; it can grow because it grabs
		// vertical space.
		description.heightHint = 120;
		infoComp = new Composite(this, SWT.NONE);
		// A default GridLayout has one column, so the info label, the description caption and the
		// text are stacked.
		infoComp.setLayout(new GridLayout());
		infoComp.setLayoutData(gridData16);
		lblInfo = new Label(infoComp, SWT.NONE);
		lblInfo.setText(Messages.BitFieldEditorComposite_lblInfo);
		lblInfo.setLayoutData(gridData15);
		lblDescription = new Label(infoComp, SWT.NONE);
		lblDescription.setText(Messages.BitFieldEditorComposite_lblDescription);
		lblDescription.setLayoutData(descriptionLabelGridData);
		// READ_ONLY blocks user edits, while MULTI, WRAP and V_SCROLL let long descriptions wrap
		// and scroll inside the 120-pixel box.
		textDescription = new Text(infoComp, SWT.MULTI | SWT.BORDER | SWT.READ_ONLY | SWT.WRAP | SWT.V_SCROLL);
		textDescription.setLayoutData(description);
	}

}
