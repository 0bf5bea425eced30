/*
 * Builds a directory picker: a caption on its own row, then an editable combo and a browse button
 * side by side. initialize gives the outer composite a one-column grid. createComposite then
 * builds a two-column inner composite, where the creation order of caption, combo and button
 * decides the cells.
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

public class SourceDirAMDirDialogComposite extends Composite {

	private Composite composite = null;
	private Label label = null;
	public Combo cmbDir = null;
	public Button btnBrowse = null;
	public SourceDirAMDirDialogComposite(Composite parent, int style) {
		super(parent, style);
		initialize();
	}
	private void initialize() {
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		this.setLayout(gridLayout);
		createComposite();
		this.setSize(new Point(333,74));
	}
	private void createComposite() {
		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.numColumns = 2;
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		// Spanning both columns leaves the caption alone on row 1, so the combo starts row 2 in
		// column 1.
		gridData1.horizontalSpan = 2;
		gridData1.widthHint = -1;
		gridData1.verticalAlignment = GridData.CENTER;
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		// Filling and grabbing both ways lets the inner composite take the whole outer area.
		composite = new Composite(this, SWT.NONE);
		composite.setLayoutData(gridData);
		composite.setLayout(gridLayout1);
		label = new Label(composite, SWT.NONE);
		label.setText(Messages.SourceDirAMDirDialogComposite_lblDir);
		label.setLayoutData(gridData1);
		// Runs between the caption and the button, so the combo takes the left cell of row 2 and
		// the button the right one.
		createCombo();
		btnBrowse = new Button(composite, SWT.NONE);
		btnBrowse.setText(Messages.SourceDirAMDirDialogComposite_btnBrowse);
	}
	private void createCombo() {
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		// A preferred width of 220 pixels. Grabbing lets the combo take extra width while the
		// button keeps its natural size.
		gridData2.widthHint = 220;
		gridData2.verticalAlignment = GridData.CENTER;
		// Without READ_ONLY the combo is editable, so a path can be typed as well as picked.
		cmbDir = new Combo(composite, SWT.NONE);
		cmbDir.setLayoutData(gridData2);
	}
}
