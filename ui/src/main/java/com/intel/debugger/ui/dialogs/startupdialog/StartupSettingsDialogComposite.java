/*
 * Lays out the startup settings dialog in one column: a tab folder on top that takes all spare
 * space, and below it a row of OK, Save As and Cancel buttons. StartupSettingsDialog reads
 * okButton, saveasButton, cancelButton and tabPropertyPages right after construction. These fields
 * must therefore be set by the constructor's call to initialize.
 */
package com.intel.debugger.ui.dialogs.startupdialog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;

/**
 * 
 * StartupSettingsDialogComposite - Composite for StartupSettingsDialog.
 * 
 */
public class StartupSettingsDialogComposite extends Composite
{

	public Button btnOk = null;

	public Button btnCancel = null;

	public TabFolder tabPropertyPages = null;

	private Composite composite = null;

	public Button okButton = null;

	public Button saveasButton = null;

	public Button cancelButton = null;

	public StartupSettingsDialogComposite(Composite parent, int style)
	{
		super(parent, style);
		initialize();
	}

	private void initialize()
	{
		setSize(new Point(252, 176));
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		// The tab folder is created before the button row, so it takes the first grid row. Setting
		// the layout afterwards still works, because the layout acts only when the composite is
		// laid out.
		createTabFolder();
		this.setLayout(gridLayout);
		createComposite();
	}

	/**
	 * This method initializes tabPropertyPages
	 * 
	 */
	private void createTabFolder()
	{
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		tabPropertyPages = new TabFolder(this, SWT.NONE);
		tabPropertyPages.setLayoutData(gridData);
	}

	/**
	 * This method initializes composite	
	 *
	 */
	private void createComposite()
	{
		GridLayout gridLayout4 = new GridLayout();
		// Three columns place the three buttons side by side, in creation order.
		gridLayout4.numColumns = 3;
		composite = new Composite(this, SWT.NONE);
		composite.setLayout(gridLayout4);
		okButton = new Button(composite, SWT.NONE);
		okButton.setText(Messages.StartupSettingsDialogComposite_btnOK);
		saveasButton = new Button(composite, SWT.NONE);
		saveasButton.setText(Messages.StartupSettingsDialogComposite_btnSaveAs);
		cancelButton = new Button(composite, SWT.NONE);
		cancelButton.setText(Messages.Common_Cancel);
	}

}
