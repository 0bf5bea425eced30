/*
 * Lays out the body of the ambiguity dialog: a one-column grid holding a nested one-column
 * composite, with a caption label above a table of symbols. The nested composite and the table
 * both fill and grab space in both directions, so the table grows and shrinks with the dialog. The
 * table is a public field, and no rows or columns are added here.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;

public class ResolveAmbiguityDialogComposite extends Composite {

	private Composite symbolsComposite = null;
	
	/** A list of symbols */
	public Table symbolsTable = null;
	
	private Label matchingSymbols = null;

	/**
	 * This is the constructor
	 */
	public ResolveAmbiguityDialogComposite(Composite parent, int style) {
		super(parent, style);
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		this.setLayout(gridLayout);
		// Sets an initial size of 432 by 172 pixels before the children are created.
		this.setSize(new org.eclipse.swt.graphics.Point(432, 172));
		createComposite();
	}

	/**
	 * This method initializes symbolsComposite
	 * 
	 */
	private void createComposite() {
		GridData gridData2 = new org.eclipse.swt.layout.GridData();
		gridData2.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData2.grabExcessVerticalSpace = true;
		// Hints of -1 equal SWT.DEFAULT, so the table takes its own preferred size instead of a
		// fixed one.
		gridData2.widthHint = -1;
		gridData2.heightHint = -1;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		GridLayout gridLayout = new org.eclipse.swt.layout.GridLayout();
		gridLayout.numColumns = 1;
		GridData gridData1 = new org.eclipse.swt.layout.GridData();
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		// The nested composite must also fill and grab both ways; without that, the table could
		// not grow past the composite's preferred size.
		symbolsComposite = new Composite(this, org.eclipse.swt.SWT.NONE);
		symbolsComposite.setLayoutData(gridData1);
		symbolsComposite.setLayout(gridLayout);
		matchingSymbols = new org.eclipse.swt.widgets.Label(symbolsComposite,
				org.eclipse.swt.SWT.NONE);
		matchingSymbols
				.setText(Messages.ResolveAmbiguityDialogComposite_matchingSymbols);
		// Created after the label, so the table sits on the row below the caption.
		symbolsTable = new org.eclipse.swt.widgets.Table(symbolsComposite,
				2626);
		symbolsTable.setLayout(new FillLayout());
		symbolsTable.setLayoutData(gridData2);
	}

}
