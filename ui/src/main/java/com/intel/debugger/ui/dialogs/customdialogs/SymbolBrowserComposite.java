/*
 * Builds the symbol browser's content: a symbol-name combo, a name-pattern filter with a refresh
 * button and a check box, a scope-filter combo, a list of symbols, and a panel of name, address,
 * module and function values. initialize sets a six-column grid whose only child, compBase, spans
 * all six columns; every other widget lives in compBase's two-column grid. createCompBase adds the
 * groups in an order that decides their cells. Each combo-creating method needs its parent group
 * to exist first. SymbolBrowserDialog registers each public field under a string name.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;

/**
 * GUI Composite class for SymbolBrowserComposite
 */
public class SymbolBrowserComposite extends Composite {

	private Composite compBase = null;
	public Combo comboSymbol = null;
	private Group groupInformation = null;
	public Combo comboPattern = null;
	private Group groupScopeFilter = null;
	private Label lblInfAddress = null;
	private Label lblInfName = null;
	private Label lblInfModule = null;
	private Label lblInfFunction = null;
	/**
	 * The value labels start with --- as placeholder text, and nothing in this class changes it.
	 */
	public Label lblInfAddressVal = null;
	public Label lblInfNameVal = null;
	public Label lblInfModuleVal = null;
	public Label lblInfFunctionVal = null;
	public List list = null;
	private Group groupSymbolNameFilter = null;
	public Button btnRefresh = null;

	public Button checkFunctions  = null;

	private Group groupSymbolName = null;
	public Combo comboScopeFilter = null;
	
	/**
	 * SymbolBrowserComposite constructor
	 */
	public SymbolBrowserComposite(Composite parent, int style) {
		super(parent, style);
		initialize();
	}

	private void initialize() {

		this.setSize(new Point(536, 463));
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 6;
		gridLayout.horizontalSpacing = 5;
		gridLayout.verticalSpacing = 10;
		gridLayout.makeColumnsEqualWidth = false;
		this.setLayout(gridLayout);
		createCompBase();
	}

	/**
	 * This method initializes compBase	
	 *
	 * @return void
	 */
	private void createCompBase() {
		GridData gridData3 = new GridData();
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		// Spanning all six columns and grabbing both ways makes compBase fill the whole composite,
		// so resizing the dialog resizes its contents.
		gridData3.horizontalSpan = 6;
		gridData3.horizontalAlignment = GridData.FILL;
		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.numColumns = 2;
		gridLayout1.marginWidth = 0;
		gridLayout1.marginHeight = 0;
		compBase = new Composite(this, SWT.NONE);
		compBase.setLayout(gridLayout1);
		compBase.setLayoutData(gridData3);
		// Creation order sets the cells in compBase's two columns. The symbol-name group takes the
		// first row, and the pattern filter and scope filter share the second. The list fills the
		// third row and the information group the fourth. Reordering these calls moves the
		// widgets.
		createGroupSymbolName();
		createGroupSymbolNameFilter();
		createGroupScopeFilter();
		createTable();
		createGroupInformation();
	}

	/**
	 * This method initializes comboSymbol	
	 *
	 * @return void
	 */
	private void createComboSymbol() {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.CENTER;
		// groupSymbolName must already exist here; a null parent would make the Combo constructor
		// throw. createGroupSymbolName calls this method only after creating the group.
		comboSymbol = new Combo(groupSymbolName, SWT.NONE);
		comboSymbol.setLayoutData(gridData);
	}

	/**
	 * This method initializes groupInformation	
	 *
	 * @return void
	 */
	private void createGroupInformation() {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		// Spanning two columns puts the information group across the full width below the list. It
		// fills horizontally but does not grab height, so the list above gets any extra height.
		gridData.horizontalSpan = 2;
		gridData.verticalAlignment = GridData.FILL;
		GridData gridData10 = new GridData();
		gridData10.grabExcessHorizontalSpace = true;
		gridData10.verticalAlignment = GridData.CENTER;
		gridData10.horizontalAlignment = GridData.FILL;
		GridData gridData9 = new GridData();
		gridData9.grabExcessHorizontalSpace = true;
		gridData9.verticalAlignment = GridData.CENTER;
		gridData9.horizontalAlignment = GridData.FILL;
		GridData gridData8 = new GridData();
		gridData8.horizontalAlignment = GridData.FILL;
		gridData8.grabExcessHorizontalSpace = true;
		gridData8.verticalAlignment = GridData.CENTER;
		GridData gridData7 = new GridData();
		gridData7.grabExcessHorizontalSpace = true;
		gridData7.verticalAlignment = GridData.CENTER;
		gridData7.horizontalAlignment = GridData.FILL;
		GridData gridData6 = new GridData();
		gridData6.horizontalAlignment = GridData.FILL;
		gridData6.grabExcessHorizontalSpace = true;
		gridData6.verticalAlignment = GridData.CENTER;
		GridLayout gridLayout3 = new GridLayout();
		// Four columns pair each caption label with its value label: Name and Address on the first
		// row, Module and Function on the second.
		gridLayout3.numColumns = 4;
		groupInformation = new Group(compBase, SWT.NONE);
		groupInformation.setLayout(gridLayout3);
		groupInformation.setLayoutData(gridData);
		groupInformation.setText(Messages.SymbolBrowserComposite_groupInformation);
		lblInfName = new Label(groupInformation, SWT.NONE);
		lblInfName.setText(Messages.Common_Name);
		lblInfNameVal = new Label(groupInformation, SWT.NONE);
		lblInfNameVal.setText("---"); //$NON-NLS-1$
		// Each value label fills and grabs width so longer values get room, while the caption
		// labels keep their preferred width.
		lblInfNameVal.setLayoutData(gridData7);
		lblInfAddress = new Label(groupInformation, SWT.NONE);
		lblInfAddress.setText(Messages.Common_Address);
		lblInfAddressVal = new Label(groupInformation, SWT.NONE);
		lblInfAddressVal.setText("---"); //$NON-NLS-1$
		lblInfAddressVal.setLayoutData(gridData6);
		lblInfModule = new Label(groupInformation, SWT.NONE);
		lblInfModule.setText(Messages.SymbolBrowserComposite_lblInfModule);
		lblInfModuleVal = new Label(groupInformation, SWT.NONE);
		lblInfModuleVal.setText("---"); //$NON-NLS-1$
		lblInfModuleVal.setLayoutData(gridData8);
		lblInfFunction = new Label(groupInformation, SWT.NONE);
		lblInfFunction.setText(Messages.SymbolBrowserComposite_lblInfFunction);
		lblInfFunctionVal = new Label(groupInformation, SWT.NONE);
		lblInfFunctionVal.setText("---"); //$NON-NLS-1$
		lblInfFunctionVal.setLayoutData(gridData9);
	}

	/**
	 * This method initializes comboPattern	
	 *
	 * @return void
	 */
	private void createComboPattern() {
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.verticalAlignment = GridData.CENTER;
		// This method must run after groupSymbolNameFilter exists. As the group's first child, the
		// combo takes the first cell of the group's two-column grid.
		comboPattern = new Combo(groupSymbolNameFilter, SWT.NONE);
		comboPattern.setLayoutData(gridData2);
	}

	/**
	 * This method initializes groupScopeFilter	
	 *
	 * @return void
	 */
	private void createGroupScopeFilter() {
		GridData gridData4 = new GridData();
		gridData4.horizontalAlignment = GridData.FILL;
		gridData4.grabExcessHorizontalSpace = true;
		gridData4.grabExcessVerticalSpace = false;
		// The group sits in the second cell of compBase's second row, beside the pattern filter
		// group, and shares spare width with it since both grab.
		gridData4.verticalAlignment = GridData.FILL;
		GridLayout gridLayout2 = new GridLayout();
		gridLayout2.makeColumnsEqualWidth = true;
		gridLayout2.marginHeight = 1;
		gridLayout2.verticalSpacing = 3;
		gridLayout2.marginWidth = 5;
		groupScopeFilter = new Group(compBase, SWT.NONE);
		groupScopeFilter.setLayout(gridLayout2);
		groupScopeFilter.setLayoutData(gridData4);
		createComboScopeFilter();
		groupScopeFilter.setText(Messages.SymbolBrowserComposite_ScopeFilter);
	}

	/**
	 * This method initializes the symbol list	
	 *
	 * @return void
	 */
	private void createTable() {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalSpan = 2;
		gridData.verticalAlignment = GridData.FILL;
		// Grabbing vertical space makes this list the only child of compBase that grows with the
		// dialog's height. V_SCROLL lets it scroll when the symbols overflow.
		list = new List(compBase, SWT.V_SCROLL);
		list.setLayoutData(gridData);
	}

	/**
	 * This method initializes groupSymbolNameFilter
	 *
	 * @return void
	 */
	private void createGroupSymbolNameFilter() {

		GridData gridData5 = new GridData();
		
		gridData5.horizontalAlignment = GridData.FILL;
		gridData5.grabExcessHorizontalSpace = true;
		gridData5.grabExcessVerticalSpace = false;
		// -1 is SWT.DEFAULT for both hints, so the group's size comes from its contents.
		gridData5.heightHint = -1;
		gridData5.widthHint = -1;
		gridData5.verticalAlignment = GridData.FILL;
		
		GridLayout gridLayout4 = new GridLayout();
		gridLayout4.numColumns = 2;
		gridLayout4.marginWidth = 5;
		gridLayout4.marginHeight = 1;
		gridLayout4.verticalSpacing = 3;
		
		groupSymbolNameFilter = new Group(compBase, SWT.NONE);
		groupSymbolNameFilter.setText( Messages.SymbolBrowserComposite_SymbolNameFilter );
		// The pattern combo is added before btnRefresh so it takes the first cell. The layout set
		// afterwards still applies, because SWT places children when the layout runs, not when
		// they are added.
		createComboPattern();
		groupSymbolNameFilter.setLayoutData(gridData5);
		groupSymbolNameFilter.setLayout(gridLayout4);
		
		// Refresh sits beside the pattern combo on the first row, and the check box wraps to the
		// first cell of the second row.
		btnRefresh = new Button(groupSymbolNameFilter, SWT.NONE);
		btnRefresh.setText(Messages.SymbolBrowserComposite_Refresh);
		checkFunctions = new Button(groupSymbolNameFilter, SWT.CHECK);
		checkFunctions.setText(Messages.SymbolBrowserComposite_Select_Functions);
	}


	/**
	 * This method initializes groupSymbolName	
	 *
	 * @return void
	 */
	private void createGroupSymbolName() {
		GridLayout gridLayout5 = new GridLayout();
		gridLayout5.marginWidth = 5;
		gridLayout5.verticalSpacing = 3;
		gridLayout5.marginHeight = 3;
		GridData gridData7 = new GridData();
		gridData7.horizontalAlignment = GridData.FILL;
		gridData7.grabExcessHorizontalSpace = true;
		gridData7.grabExcessVerticalSpace = false;
		// Placed first in compBase, this group takes the whole first row, and fill plus the width
		// grab stretch the symbol combo across it.
		gridData7.horizontalSpan = 5;
		gridData7.verticalAlignment = GridData.FILL;
		groupSymbolName = new Group(compBase, SWT.NONE);
		groupSymbolName.setText(Messages.SymbolBrowserComposite_SymbolName);
		createComboSymbol();
		groupSymbolName.setLayout(gridLayout5);
		groupSymbolName.setLayoutData(gridData7);
	}

	/**
	 * This method initializes comboScopeFilter	
	 *
	 * @return void
	 */
	private void createComboScopeFilter() {
		GridData gridData11 = new GridData();
		gridData11.grabExcessHorizontalSpace = true;
		gridData11.verticalAlignment = GridData.CENTER;
		// 150 is the combo's preferred width; FILL and the grab let it widen with the scope filter
		// group.
		gridData11.widthHint = 150;
		gridData11.horizontalAlignment = GridData.FILL;
		comboScopeFilter = new Combo(groupScopeFilter, SWT.NONE);
		comboScopeFilter.setLayoutData(gridData11);
	}

}
