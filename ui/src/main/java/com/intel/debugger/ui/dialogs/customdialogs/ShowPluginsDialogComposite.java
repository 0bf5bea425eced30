/*
 * Builds the body of the plugin list dialog: a single table in a one-column grid with 10-pixel
 * spacing. The table shows headers and grid lines and gets five columns, but no header text or
 * rows are set here. The table is a public field.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;

public class ShowPluginsDialogComposite extends Composite {

	/** The table */ 
	public Table table = null;

	/**
	 * @param parent
	 * @param style
	 */
	public ShowPluginsDialogComposite(Composite parent, int style) {
		super(parent, style);
		initialize();
	}

	/**
	 * This method initializes this
	 */
    private void initialize() {
		// The table is created before the layout is set; the grid only places it when the layout
		// runs.
		createTable();
		this.setSize(new org.eclipse.swt.graphics.Point(683, 365));
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		gridLayout.verticalSpacing = 10;
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.horizontalSpacing = 10;
		this.setLayout(gridLayout);
	}

	/**
	 * This method initializes table
	 */
	private void createTable() {
		GridData gridData2 = new org.eclipse.swt.layout.GridData();
		gridData2.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData2.horizontalIndent = 0;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.grabExcessHorizontalSpace = true;
		// Prefers a height of 250 pixels and fills and grabs both ways, so the table grows with
		// the dialog.
		gridData2.heightHint = 250;
		gridData2.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		table = new org.eclipse.swt.widgets.Table(this, org.eclipse.swt.SWT.NONE);
		table.setHeaderVisible(true);
		table.setLayoutData(gridData2);
		table.setLinesVisible(true);
		// Five columns of 100, 150, 80, 80 and 150 pixels make 560 in all, narrower than the
		// 683-pixel initial size. TableItem cell indexes 0 to 4 follow this creation order.
		org.eclipse.swt.widgets.TableColumn tableColumn1 = new org.eclipse.swt.widgets.TableColumn(table, 0);
		tableColumn1.setWidth(100);
		org.eclipse.swt.widgets.TableColumn tableColumn2 = new org.eclipse.swt.widgets.TableColumn(table, 0);
		tableColumn2.setWidth(150);
		org.eclipse.swt.widgets.TableColumn tableColumn3 = new org.eclipse.swt.widgets.TableColumn(table, 0);
		tableColumn3.setWidth(80);
		org.eclipse.swt.widgets.TableColumn tableColumn4 = new org.eclipse.swt.widgets.TableColumn(table, 0);
		tableColumn4.setWidth(80);
		org.eclipse.swt.widgets.TableColumn tableColumn5 = new org.eclipse.swt.widgets.TableColumn(table, 0);
		tableColumn5.setWidth(150);
	}

}
