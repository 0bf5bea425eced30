/*
 * Builds the advanced search page of the symbol selection dialog as a four-column grid: a search
 * pattern combo, a row of labels over symbol type and search type combos plus a debug-info check
 * box, two stacked combos in a nested composite, a read-only combo, an error label, a result tree
 * and a label for the selected symbol. The grid places controls in creation order, so the sequence
 * of calls in initialize decides each control's cell. Widgets that callers fill or read are public
 * fields, reached by the outer dialog composite through its getters. Three combos send focus to
 * the tab composite whenever they gain it.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;

public class SymbolSelectAdvancedTabComposite extends Composite
{
	/**
	 * Spans all four columns as the first row.
	 */
	private Label _searchPatternLabel = null;
	public Combo _searchPatternCombo = null;
	/**
	 * Holds only the debug-info check box and sits in column 4 of the combo row.
	 */
	private Composite _includeGroup = null;
	public Button _includeDebugInfoCheck = null;
	/**
	 * This is the composite 4th row - combo
	 * @wbp.layoutGridLayout Layout="GridLayout"
	 * @wbp.layoutRow Layout="Y: 4"
	 */
	private Composite composite = null;
	/**
	 * Both combos live in the nested composite, not directly in this grid.
	 */
	public Combo _execAndSharedLibCombo = null;
	public Combo _sourceFileCombo = null;
	/**
	 * This is the 5th row - combo
	 * @wbp.layoutRow Layout="X: 0"
	 * @wbp.layoutRow Layout="Y: 5"
	 */
	public Combo _combinedSearchCombo = null;
	/**
	 * This is 6th row - tree
	 * @wbp.layoutRow
	 */
	public Tree _resultTree = null;
	/**
	 * Always refers to this same instance; set in the constructor before initialize, since
	 * initialize reads it for colours and listeners.
	 */
	private Composite _composite = null;

	/*
	 * Combo components
	 */
	private Label symbolTypeLabel = null;
	private Label searchTypeLabel = null;

	/*
	 * The Labels in the combo parent group
	 */
	private Label includeLabel = null;
	/**
	 * Placed in column 1 of the combo row, under symbolTypeLabel.
	 */
	public Combo _symbolTypeCombo = null;
	public Combo _searchTypeCombo = null;
	
	/**
	 * The three labels below start with empty or message text and span the full width.
	 */
	public Label _selectedSymbolLabel = null;
	public Label _errorLabel = null;
	public Label _selectedSymbolText = null;

	public SymbolSelectAdvancedTabComposite(Composite parent, int style) 
	{
		super(parent, style);
		// Must be assigned before initialize, because create_sourceFileCombo and the others call
		// _composite.getDisplay() during it.
		_composite = this;
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize()
	{
        GridData gridData13 = new GridData();
        gridData13.horizontalSpan = 4;
        gridData13.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
        gridData13.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
        GridData gridData11 = new GridData();
        gridData11.horizontalSpan = 4;
        gridData11.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
        gridData11.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
        GridData gridData7 = new GridData();
        gridData7.horizontalSpan = 4;
        gridData7.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
        gridData7.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
        GridData gridData5 = new GridData();
        gridData5.horizontalSpan = 4;
        // gridData5 is the only layout data here that grabs vertical space; it goes to the tree,
        // so extra height from resizing enlarges the result tree.
        gridData5.grabExcessVerticalSpace = true;
        gridData5.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
        gridData5.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
        gridData5.grabExcessHorizontalSpace = true;
        GridData gridData71 = new GridData();
        gridData71.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
        gridData71.grabExcessHorizontalSpace = true;
        gridData71.horizontalSpan = 4;
        gridData71.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		
		_searchPatternLabel = new Label(this, SWT.NONE);
		_searchPatternLabel.setText(Messages.SymbolSelectAdvancedTabComposite_SymbolSearchPatternAdvance);
		_searchPatternLabel.setLayoutData(gridData71);
		create_searchPatternCombo();

		symbolTypeLabel = new Label(this, SWT.NONE);
		symbolTypeLabel.setText(Messages.SymbolSelectAdvancedTabComposite_SymbolTypeAdvance);

		// Empty filler in column 2 of the label row, so the search type label lands in column 3
		// and the include label in column 4.
		new Label(this, SWT.NONE).setText(""); //$NON-NLS-1$

		searchTypeLabel = new Label(this, SWT.NONE);
		searchTypeLabel.setText(Messages.SymbolSelectAdvancedTabComposite_SearchTypeAdvance);

		// Fourth control of the row, so it sits in column 4 above the include group made by
		// create_includeGroup.
		includeLabel = new Label(this, SWT.NONE);
		includeLabel.setText(Messages.SymbolSelectAdvancedTabComposite_IncludeAlsoAdvance);
		
		// The combo row mirrors the label row: symbol type in column 1, blank filler in column 2,
		// search type in column 3, include group in column 4.
		createCombo();
		new Label(this, SWT.NONE).setText(""); //$NON-NLS-1$
		create_searchTypeCombo();
		
		create_includeGroup();
		

		this.setSize(new Point(519,597));
		// The layout is attached after several children exist; this still works because child
		// order, not attach time, decides their cells when layout runs.
		GridLayout gridLayout3 = new GridLayout();
		gridLayout3.numColumns = 4;
		gridLayout3.marginHeight = 5;
		gridLayout3.makeColumnsEqualWidth = false;
		gridLayout3.marginWidth = 5;
		this.setLayout(gridLayout3);
		// The nested composite spans all four columns and stacks its two combos in one column.
		createComposite();
		create_combinedSearchCombo();

		// BORDER style outlines the label; it starts empty.
		_errorLabel = new Label(this, SWT.BORDER);
		_errorLabel.setText(""); //$NON-NLS-1$
		_errorLabel.setLayoutData(gridData7);

		// SINGLE allows one selected item at a time; scroll bars cover content larger than the
		// visible area.
		_resultTree = new Tree(this, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL);
		_resultTree.setLayoutData(gridData5);
		
		_selectedSymbolLabel = new Label(this, SWT.NONE);
		_selectedSymbolLabel.setText(Messages.SymbolSelectAdvancedTabComposite_SelectSymbolAdvance);
		_selectedSymbolLabel.setLayoutData(gridData13);

		_selectedSymbolText = new Label(this, SWT.BORDER);
		_selectedSymbolText.setText(""); //$NON-NLS-1$
		_selectedSymbolText.setLayoutData(gridData11);
	}

	/**
	 * This method initializes searchPatternCombo
	 * 
	 */
	private void create_searchPatternCombo()
	{
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.horizontalSpan = 4;
		gridData1.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData1.widthHint = 150;
		// Editable combo (style NONE), so free text can be typed as the pattern.
		_searchPatternCombo = new Combo(this, SWT.NONE);
		_searchPatternCombo.setLayoutData(gridData1);
	}

		/**
	 * This method initializes includeGroup
	 * 
	 * @return void
	 */
	private void create_includeGroup()
	{
		GridData g = new GridData();
		g.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		g.grabExcessHorizontalSpace = true;
		// -1 equals SWT.DEFAULT, so the group's preferred width is computed.
		g.widthHint = -1;
		g.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;

		_includeGroup = new Composite(this, SWT.NONE);
		// A default GridLayout has one column, enough for the single check box.
		_includeGroup.setLayout(new GridLayout());
		_includeGroup.setLayoutData(g);

		_includeDebugInfoCheck = new Button(_includeGroup, SWT.CHECK);
		_includeDebugInfoCheck.setText(Messages.SymbolSelectAdvancedTabComposite_SymbolDebugInfoAdvance);
	}

	/**
	 * This method initializes composite
	 * 
	 * @return void
	 */
	private void createComposite()
	{
		/**
		 * This is the composite layout 
		 * @wbp.layoutGridLayout numColumns=1
		 */
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		// Zero side margin so the nested combos are not inset further than the outer grid's own
		// margin.
		layout.marginWidth = 0;
		layout.horizontalSpacing = 5;

		GridData g = new GridData();
		g.horizontalSpan = 4;
		g.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		g.grabExcessHorizontalSpace = true;
		g.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;

		composite = new Composite(this, SWT.NONE);
		composite.setLayoutData(g);
		composite.setLayout(layout);
		// Creation order in the one-column nested layout puts the source file combo above the
		// executable and shared library combo.
		create_sourceFileCombo();
		create_execAndSharedLibCombo();
	}

	/**
	 * This method initializes execAndSharedLibCombo
	 * 
	 */
	private void create_execAndSharedLibCombo()
	{
		GridData g = new GridData();
		g.grabExcessHorizontalSpace = true;
		g.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		g.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		g.widthHint = 150;
		_execAndSharedLibCombo = new Combo(composite, SWT.NONE);
		_execAndSharedLibCombo.setLayoutData(g);
		// Background comes from the system light-shadow colour of the display reached through
		// _composite.
		_execAndSharedLibCombo.setBackground(_composite.getDisplay().getSystemColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		_execAndSharedLibCombo.addFocusListener(new FocusListener()
		{
			// On focus, setFocus is called on the tab composite, so focus is moved away from this
			// combo; losing focus does nothing.
			public void focusGained(FocusEvent e)
			{
				_composite.setFocus();
		}

		public void focusLost(FocusEvent e)
		{
			}
		});
	}

	/**
	 * This method initializes sourceFileCombo - make sure that this is
	 * painted first than the execAndSharedLibCombo
	 * 
	 */
	private void create_sourceFileCombo()
	{
		GridData g = new GridData();
		g.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		g.grabExcessHorizontalSpace = true;
		g.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		_sourceFileCombo = new Combo(composite, SWT.NONE);
		_sourceFileCombo.setLayoutData(g);
		_sourceFileCombo.setBackground(_composite.getDisplay().getSystemColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		_sourceFileCombo.addFocusListener(new FocusListener()
		{
			// Same focus handling as the executable and shared library combo: gaining focus passes
			// it to the tab composite.
			public void focusGained(FocusEvent e)
			{
				_composite.setFocus();
				}

			public void focusLost(FocusEvent e)
			{
			}
			});
	}

	/**
	 * This method initializes combinedSearchCombo
	 * 
	 */
	private void create_combinedSearchCombo()
	{
		GridData g = new GridData();
		g.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		g.horizontalSpan = 4;
		g.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		g.widthHint = 150;
		// READ_ONLY lets the user only choose listed items, not type text.
		_combinedSearchCombo = new Combo(this, SWT.READ_ONLY);
		_combinedSearchCombo.setLayoutData(g);
		_combinedSearchCombo.setBackground(_composite.getDisplay().getSystemColor(
		SWT.COLOR_WIDGET_LIGHT_SHADOW));
		_combinedSearchCombo.addFocusListener(new FocusListener()
		{
			// Gaining focus passes it to the tab composite, as with the two nested combos.
			public void focusGained(FocusEvent e)
			{
				_composite.setFocus();
				}
			public void focusLost(FocusEvent e)
			{
				}
			});
	}

	/**
	 * This method initializes symbolTypeCombo
	 * 
	 * @return void
	 */
	private void createCombo()
	{
		GridData g = new GridData();
		g.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		g.grabExcessHorizontalSpace = true;
		g.widthHint = 150;
		g.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		// Editable combo (style NONE), unlike the read-only combined search combo.
		_symbolTypeCombo = new Combo(this, SWT.NONE);
		_symbolTypeCombo.setLayoutData(g);
	}

	/**
	 * This method initializes searchTypeCombo
	 * 
	 * @return void
	 */
	private void create_searchTypeCombo()
	{
		GridData g = new GridData();
		g.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		g.grabExcessHorizontalSpace = true;
		g.widthHint = 150;
		g.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		// Sits in column 3 of the combo row, after the blank filler label.
		_searchTypeCombo = new Combo(this, SWT.NONE);
		_searchTypeCombo.setLayoutData(g);

	}
	
} // @jve:decl-index=0:visual-constraint="10,10"
