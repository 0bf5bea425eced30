/*
 * Builds two stacked groups on a one-column grid. The first is a caption above a 250-pixel
 * editable replace combo. The second is a two-column group: a caption row above the by combo and a
 * "..." browse button. initialize calls createComposite before createComposite1, which sets the
 * top-to-bottom order. Each helper builds its combo between the caption and any button, so cells
 * fill left to right.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class SourceDirAMRulesDialogComposite extends Composite {

	private Composite composite = null;
	private Label label = null;
	public Combo cmbReplace = null;
	private Composite composite1 = null;
	private Label label1 = null;
	public Combo cmbBy = null;
	public Button btnBrowse = null;
	public SourceDirAMRulesDialogComposite(Composite parent, int style) {
		super(parent, style);
		initialize();
	}
	private void initialize() {
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		// Children can be created before setLayout, because the grid only takes effect at the next
		// layout pass. The creation order still decides the rows.
		createComposite();
		this.setLayout(gridLayout);
		createComposite1();
		this.setSize(new Point(402,130));
	}
	private void createComposite() {
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.verticalAlignment = GridData.CENTER;
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = false;
		gridData.verticalAlignment = GridData.FILL;
		composite = new Composite(this, SWT.NONE);
		// A default GridLayout has one column, so the caption and cmbReplace stack vertically.
		composite.setLayout(new GridLayout());
		composite.setLayoutData(gridData);
		label = new Label(composite, SWT.NONE);
		label.setText(Messages.Common_Replace);
		label.setLayoutData(gridData1);
		createCombo();
	}
	private void createCombo() {
		GridData gridData2 = new GridData();
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.verticalAlignment = GridData.CENTER;
		// A preferred width of 250 pixels; FILL and grabbing let the combo grow wider with the
		// group.
		gridData2.widthHint = 250;
		gridData2.horizontalAlignment = GridData.FILL;
		cmbReplace = new Combo(composite, SWT.NONE);
		cmbReplace.setLayoutData(gridData2);
	}
	private void createComposite1() {
		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.numColumns = 2;
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		// Spanning both columns leaves row 1 to the caption, so cmbBy and btnBrowse share row 2.
		gridData3.horizontalSpan = 2;
		gridData3.verticalAlignment = GridData.CENTER;
		GridData gridData4 = new GridData();
		gridData4.horizontalAlignment = GridData.FILL;
		// FILL without grabbing makes the group as wide as the outer column but gives it no extra
		// height. BEGINNING pins it to the top of its cell.
		gridData4.grabExcessVerticalSpace = false;
		gridData4.verticalAlignment = GridData.BEGINNING;
		composite1 = new Composite(this, SWT.NONE);
		composite1.setLayoutData(gridData4);
		composite1.setLayout(gridLayout1);
		label1 = new Label(composite1, SWT.NONE);
		label1.setText(Messages.SourceDirAMRulesDialogComposite_lblBy);
		label1.setLayoutData(gridData3);
		createCombo1();
		btnBrowse = new Button(composite1, SWT.NONE);
		// Literal text here, where the other captions in this file come from Messages.
		btnBrowse.setText("...");
	}
	
	private void createCombo1() {
		GridData gridData5 = new GridData();
		// No width hint: cmbBy gets its preferred width plus whatever spare width grabbing gives
		// it, while the button keeps its natural size.
		gridData5.horizontalAlignment = GridData.FILL;
		gridData5.grabExcessHorizontalSpace = true;
		gridData5.verticalAlignment = GridData.CENTER;
		cmbBy = new Combo(composite1, SWT.NONE);
		cmbBy.setLayoutData(gridData5);
	}
}
