/*
 * Builds a symbol-search form on an SWT composite laid out as an 11-column grid. The form has a
 * full-width pattern combo, then one row of labels and one row of combos for symbol type and
 * search type side by side, then an error line, a scrolling single-selection result tree and a
 * selected-symbol display. The constructor runs initialize, which creates the widgets in the order
 * they fill grid cells and calls the three combo builders at fixed points in that sequence. The
 * public fields let other code fill the combos and tree and read or set the labels.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;

public class SymbolSelectSimpleTabComposite extends org.eclipse.swt.widgets.Composite {


	private Label _searchPatternLabel = null;
	public Combo _searchPatternCombo = null;
	public Tree _resultTree = null;
	public Label _selectedSymbolLabel = null;
	public Label _errorLabel = null;
	public Label _selectedSymbolText = null;

	public SymbolSelectSimpleTabComposite(Composite parent, int style) {
		super(parent, style);
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		// Spans of 5 for each type label, plus one filler cell between them, add up to the 11 grid
		// columns, so the two labels share one row.
		GridData gridData19 = new GridData();
		gridData19.horizontalSpan = 5;
		GridData gridData18 = new GridData();
		gridData18.horizontalSpan = 5;
		GridData gridData17 = new GridData();
		gridData17.horizontalSpan = 11;
		gridData17.verticalAlignment = GridData.CENTER;
		gridData17.horizontalAlignment = GridData.FILL;
		GridData gridData16 = new GridData();
		gridData16.horizontalSpan = 11;
		gridData16.verticalAlignment = GridData.CENTER;
		gridData16.horizontalAlignment = GridData.FILL;
		GridData gridData15 = new GridData();
		gridData15.horizontalSpan = 11;
		gridData15.verticalAlignment = GridData.CENTER;
		gridData15.horizontalAlignment = GridData.FILL;
		GridData gridData14 = new GridData();
		gridData14.horizontalSpan = 11;
		gridData14.grabExcessVerticalSpace = true;
		gridData14.horizontalAlignment = GridData.FILL;
		gridData14.verticalAlignment = GridData.FILL;
		gridData14.grabExcessHorizontalSpace = true;
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.horizontalSpan = 11;
		gridData2.verticalAlignment = GridData.CENTER;
		_searchPatternLabel = new Label(this, SWT.NONE);
		_searchPatternLabel.setText(Messages.SymbolSelectSimpleTabComposite_SymbolSearchPatternSimple);
		_searchPatternLabel.setLayoutData(gridData2);
		// Called here so the combo takes the full row after the pattern label; GridLayout places
		// children in creation order, so moving any creation step shifts every later cell.
		create_searchPatternCombo();
		_symbolTypeLabel = new Label(this, SWT.NONE);
		_symbolTypeLabel.setText(Messages.SymbolSelectSimpleTabComposite_SymbolTypeSimple);
		_symbolTypeLabel.setLayoutData(gridData18);
		// Empty filler label takes the single middle cell that separates the left (symbol type)
		// and right (search type) halves of the row.
		new Label(this, SWT.NONE).setText(""); //$NON-NLS-1$
		_searchTypeLabel = new Label(this, SWT.NONE);
		_searchTypeLabel.setText(Messages.SymbolSelectSimpleTabComposite_SearchTypeSimple);
		_searchTypeLabel.setLayoutData(gridData19);
		createCombo();
		// Second filler keeps the middle cell empty in the combo row too, so each combo lines up
		// under its label.
		new Label(this, SWT.NONE).setText(""); //$NON-NLS-1$
		createCombo1();
		// The layout is set after some children already exist; GridLayout reads each child's
		// layout data only when it lays out, so this order is harmless.
		this.setSize(new Point(519, 597));
		GridLayout gridLayout16 = new GridLayout();
		gridLayout16.numColumns = 11;
		gridLayout16.marginHeight = 5;
		gridLayout16.makeColumnsEqualWidth = false;
		gridLayout16.marginWidth = 5;
		this.setLayout(gridLayout16);
		_errorLabel = new Label(this, SWT.BORDER);
		_errorLabel.setText(""); //$NON-NLS-1$
		_errorLabel.setLayoutData(gridData16);
		// This is the only widget that grabs excess vertical space, so it alone grows when the
		// composite gets taller.
		_resultTree = new Tree(this, SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE);
		_resultTree.setLayoutData(gridData14);
		_selectedSymbolLabel = new Label(this, SWT.NONE);
		_selectedSymbolLabel.setText(Messages.SymbolSelectSimpleTabComposite_SelectedSymbolSimple);
		_selectedSymbolLabel.setLayoutData(gridData15);
		_selectedSymbolText = new Label(this, SWT.BORDER);
		_selectedSymbolText.setText(""); //$NON-NLS-1$
		_selectedSymbolText.setLayoutData(gridData17);
	}
	/**
	 * This method initializes _searchPatternCombo	
	 * 	
	 */
	private void create_searchPatternCombo() {
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.horizontalSpan = 11;
		gridData1.verticalAlignment = GridData.CENTER;
		// The width hint of 150 is a preferred width; FILL together with grabbing lets the combo
		// widen beyond it.
		gridData1.widthHint = 150;
		_searchPatternCombo = new Combo(this, SWT.NONE);
		_searchPatternCombo.setLayoutData(gridData1);
	}
	/**
	 * These field initializers run before the constructor body calls initialize, so the nulls
	 * never overwrite the widgets created there.
	 */
	private Label _searchTypeLabel = null;
	public Combo _symbolTypeCombo = null;
	public Combo _searchTypeCombo = null;
	private Label _symbolTypeLabel = null;
	/**
	 * This method initializes _symbolTypeCombo	
	 * 	
	 */
	private void createCombo() {
		GridData gridData3 = new GridData();
		gridData3.horizontalSpan = 5;
		gridData3.verticalAlignment = GridData.CENTER;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.widthHint = 150;
		// Takes the left five columns, under the symbol type label.
		_symbolTypeCombo = new Combo(this, SWT.NONE);
		_symbolTypeCombo.setLayoutData(gridData3);
	}
	/**
	 * This method initializes _searchTypeCombo	
	 * 	
	 */
	private void createCombo1() {
		GridData gridData6 = new GridData();
		gridData6.verticalAlignment = GridData.CENTER;
		gridData6.grabExcessHorizontalSpace = true;
		gridData6.horizontalSpan = 5;
		gridData6.horizontalAlignment = GridData.FILL;
		gridData6.widthHint = 150;
		// Takes the right five columns after the filler cell, under the search type label.
		_searchTypeCombo = new Combo(this, SWT.NONE);
		_searchTypeCombo.setLayoutData(gridData6);
	}
}
