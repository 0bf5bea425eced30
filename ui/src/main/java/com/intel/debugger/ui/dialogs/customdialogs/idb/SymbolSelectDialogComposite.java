package com.intel.debugger.ui.dialogs.customdialogs.idb;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Tree;

/**
 * Tab folder with a simple search tab and an advanced search tab. The getters expose widgets of
 * both tabs so SymbolSelectDialog can register them without reaching into the tab classes.
 */
public class SymbolSelectDialogComposite extends Composite 
{
	public TabFolder _tabFolder = null;

	/*
	 * The Tab Item Composite 
	 * @wbp.layoutGridLayout Layout="GridLayout"
	 */
	private SymbolSelectSimpleTabComposite _simpleTab = null;
	private SymbolSelectAdvancedTabComposite _advancedTab = null;

	public SymbolSelectDialogComposite(Composite parent, int style)
	{
		super(parent, style);
		initialize();
	}

	private void initialize()
	{
		// The folder is created before the layout is set; GridLayout only reads layout data when
		// this composite is laid out.
		createTabFolder();

		this.setSize(new Point(510,615));
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.marginWidth = 5;
		gridLayout.marginHeight = 5;
		this.setLayout(gridLayout);
	}

	/**
	 * This method initializes tabFolder
	 * 
	 * @return void
	 */
	private void createTabFolder()
	{
		// The folder is the only child, and it fills and grabs all space in both directions.
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.verticalSpan = 4;
		gridData.grabExcessVerticalSpace = true;

		_tabFolder = new TabFolder(this, SWT.NONE);
		// Explicit indexes fix the tab order: simple at 0, advanced at 1.
		TabItem simpleTabItem = new TabItem(_tabFolder, SWT.NONE, 0);
		// Each tab composite takes the folder as parent, which TabItem.setControl requires.
		_simpleTab = new SymbolSelectSimpleTabComposite(_tabFolder, SWT.NONE );
		simpleTabItem.setControl(_simpleTab);
		simpleTabItem.setText(Messages.SymbolSelectDialogComposite_SimpleSearch);

		TabItem advancedTabItem = new TabItem(_tabFolder, SWT.NONE, 1);
		_advancedTab = new SymbolSelectAdvancedTabComposite(_tabFolder, SWT.NONE);
		advancedTabItem.setControl(_advancedTab);
		advancedTabItem.setText(Messages.SymbolSelectDialogComposite_AdvancedSearch);



		_tabFolder.setLayoutData(gridData);
	}

	/**
	 * Returns the <b>searchPatternCombo</b> from the advanced tab.
	 * 
	 * @return Combo from the advanced tab
	 */
	public Combo get_advancedSearchPatternCombo()
	{
		return _advancedTab._searchPatternCombo;
	}

	/**
	 * Returns the <b>execAndSharedLibCombo</b> from the advanced tab.
	 * 
	 * @return Combo from the advanced tab
	 */
	public Combo get_advancedExecAndSharedLibCombo()
	{
		return _advancedTab._execAndSharedLibCombo;
	}

	/**
	 * Returns the <b>includeDebugInfoCheck</b> from the advanced tab.
	 * 
	 * @return Button from the advanced tab
	 */
	public Button get_advancedIncludeDebugInfoCheck()
	{
		return _advancedTab._includeDebugInfoCheck;
	}

	/**
	 * Returns the <b>symbolTypeCombo</b> from the advanced tab.
	 * 
	 * @return Combo from the advanced tab
	 */
	public Combo get_advancedSymbolType()
	{
		return _advancedTab._symbolTypeCombo;
	}

	/**
	 * Returns the <b>searchTypeCombo</b> from the advanced tab.
	 * 
	 * @return Combo from the advanced tab
	 */
	public Combo get_advancedSearchType()
	{
		return _advancedTab._searchTypeCombo;
	}

	/**
	 * Returns the <b>sourceFileCombo</b> from the advanced tab.
	 * 
	 * @return Combo from the advanced tab
	 */
	public Combo get_advancedSourceFileCombo()
	{
		return _advancedTab._sourceFileCombo;
	}

	/**
	 * Returns the <b>combinedSearchCombo</b> from the advanced tab.
	 * 
	 * @return Combo from the advanced tab
	 */
	public Combo get_advancedCombinedSearchCombo()
	{
		return _advancedTab._combinedSearchCombo;
	}

	/**
	 * Returns the <b>resultTree</b> from the advanced tab.
	 * 
	 * @return Tree from the advanced tab
	 */
	public Tree get_advancedResultTree()
	{
		return _advancedTab._resultTree;
	}
	
	/**
	 * Label showing the selected symbol on the advanced tab.
	 */
	public Label get_advancedSelectedSymbolText ()	{
		return _advancedTab._selectedSymbolText;
	}

	/**
	 * Error label of the advanced tab.
	 */
	public Label get_advancedErrorLabel ()	{
		return _advancedTab._errorLabel;
	}

	/**
	 * Returns the <b>searchPatternCombo</b> from the simple tab.
	 * 
	 * @return Combo from the simple tab
	 */
	public Combo get_simpleSearchPatternCombo()
	{
		return _simpleTab._searchPatternCombo;
	}

	/**
	 * Returns the <b>symbolTypeCombo</b> from the simple tab.
	 * 
	 * @return Combo from the simple tab
	 */
	public Combo get_simpleSymbolType()
	{
		return _simpleTab._symbolTypeCombo;
	}

	/**
	 * Returns the <b>searchTypeCombo</b> from the simple tab.
	 * 
	 * @return Combo from the simple tab
	 */
	public Combo get_simpleSearchType()
	{
		return _simpleTab._searchTypeCombo;
	}

	/**
	 * Returns the <b>resultTree</b> from the simple tab.
	 * 
	 * @return Tree from the simple tab
	 */
	public Tree get_simpleResultTree()
	{
		return _simpleTab._resultTree;
	}

	/**
	 * Error label of the simple tab.
	 */
	public Label get_simpleErrorLabel ()	{
		return _simpleTab._errorLabel;
	}

	/**
	 * Label showing the selected symbol on the simple tab.
	 */
	public Label get_simpleSelectedSymbolText ()	{
		return _simpleTab._selectedSymbolText;
	}

}  //  @jve:decl-index=0:visual-constraint="43,94"
