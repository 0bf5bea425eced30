/*
 * Builds the body of the SIMD expression dialog as one row of a three-column grid: a caption
 * label, a bordered expression combo and a Browse button. The three widgets are protected fields,
 * reachable from classes in the same package. Their captions come from the Messages class in the
 * idb subpackage.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class SIMDEvaluateAddDialogComposite extends Composite {

	protected Label _lblLabel = null;
	
	protected Combo _comboExpression = null;
	
	protected Button _btnBrowse = null;

	/**
	 * @param parent
	 *            the parent composite
	 * @param style
	 *            the composite style attributes
	 */
	public SIMDEvaluateAddDialogComposite(Composite parent, int style) {
		super(parent, style);
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		GridData gridData = new org.eclipse.swt.layout.GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.grabExcessHorizontalSpace = false;
		// The label fills its cell but takes no extra width; -1 equals SWT.DEFAULT, so its width
		// is its own preferred size.
		gridData.widthHint = -1;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;

		GridData gridData1 = new org.eclipse.swt.layout.GridData();
		gridData1.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		// Browse keeps a 61-pixel preferred width and does not grow.
		gridData1.widthHint = 61;
		gridData1.grabExcessHorizontalSpace = false;
		gridData1.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;

		GridData gridData2 = new org.eclipse.swt.layout.GridData();
		// Only the combo grabs spare width: it starts from a 20-pixel preference and takes what
		// the label and button leave, so widening the dialog widens only the combo.
		gridData2.widthHint = 20;
		gridData2.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;

		GridLayout gridLayout = new org.eclipse.swt.layout.GridLayout();
		gridLayout.numColumns = 3;

		// Created in column order: label first, then combo, then Browse.
		_lblLabel = new org.eclipse.swt.widgets.Label(this,
				org.eclipse.swt.SWT.NONE);
		_lblLabel.setText(com.intel.debugger.ui.dialogs.customdialogs.idb.Messages.SIMDEvaluateAddDialogComposite_Expression);
		_lblLabel.setLayoutData(gridData);

		_comboExpression = new org.eclipse.swt.widgets.Combo(this,
				org.eclipse.swt.SWT.BORDER);
		_comboExpression.setLayoutData(gridData2);

		_btnBrowse = new org.eclipse.swt.widgets.Button(this,
				org.eclipse.swt.SWT.NONE);
		_btnBrowse.setText(com.intel.debugger.ui.dialogs.customdialogs.idb.Messages.Common_browse);
		_btnBrowse.setLayoutData(gridData1);

		// The layout is set after the children exist and before the initial size of 382 by 36
		// pixels.
		this.setLayout(gridLayout);
		this.setSize(new org.eclipse.swt.graphics.Point(382, 36));
	}
}
