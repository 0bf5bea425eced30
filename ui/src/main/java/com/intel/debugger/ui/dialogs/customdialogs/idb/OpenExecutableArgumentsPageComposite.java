/*
 * Creates the arguments tab content as a three-column grid: the arguments label and combo on the
 * first row, then the working-directory label, combo and browse button on the second. initialize
 * adds the children in grid order, calling the combo helpers between the labels so each combo
 * falls into the right cell. The public fields are what the owning page passes to createControl.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * <{@code OpenExecutableArgumentsPageComposite}> is a class that defines the
 * controls in this <code>OpenExecutableArgumentsPage</code>.
 * <p>
 */
public class OpenExecutableArgumentsPageComposite extends Composite
{
  public Combo _argumentsCombo = null;
  public Combo _workingDirCombo = null;
  private Label _argumentsLabel = null;
  private Label workingDirLabel = null;
  public Button _btnBrowse = null;

  /**
   * This is the default constructor.
   * 
   * @param parent Composite
   * @param style int
   */
  public OpenExecutableArgumentsPageComposite(Composite parent, int style)
  {
    super(parent, style);
    initialize();
  }

  /**
   * This method initializes this
   */
  private void initialize()
  {
    GridData _btnBrowseLayoutData = new GridData();
    _btnBrowseLayoutData.widthHint = 61;
    _argumentsLabel = new Label(this, SWT.NONE);
    _argumentsLabel.setText(Messages.OpenExecutableArgumentsPageComposite_Arguments);
    GridLayout gridLayout = new GridLayout();
    gridLayout.verticalSpacing = 20;
    gridLayout.marginWidth = 10;
    gridLayout.marginHeight = 15;
    gridLayout.numColumns = 3;
    gridLayout.horizontalSpacing = 5;
    // The layout is attached part way through child creation. GridLayout only places children when
    // layout runs, so the order in which children are created, not where this call sits, decides
    // the cells.
    this.setLayout(gridLayout);
    this.setSize(new Point(544, 101));
    createArgumentsCombo();
    workingDirLabel = new Label(this, SWT.NONE);
    workingDirLabel.setText(Messages.OpenExecutableArgumentsPageComposite_WorkingDirectory);
    createWorkingDirCombo();
    _btnBrowse = new Button(this, SWT.NONE);
    _btnBrowse.setText(Messages.Common_browse);
    _btnBrowse.setLayoutData(_btnBrowseLayoutData);
  }

  /**
   * This method initializes _argumentsCombo
   */
  private void createArgumentsCombo()
  {
    GridData gridData = new GridData();
    gridData.horizontalAlignment = GridData.FILL;
    gridData.grabExcessHorizontalSpace = true;
    gridData.widthHint = 120;
    // Spanning two columns fills the rest of the first row, so the working-directory label starts
    // the second row in column one.
    gridData.horizontalSpan = 2;
    gridData.verticalAlignment = GridData.CENTER;
    _argumentsCombo = new Combo(this, SWT.NONE);
    _argumentsCombo.setLayoutData(gridData);
  }

  /**
   * This method initializes _workingDirCombo
   */
  private void createWorkingDirCombo()
  {
    GridData gridData1 = new GridData();
    gridData1.horizontalAlignment = GridData.FILL;
    gridData1.grabExcessHorizontalSpace = true;
    // Both combos grab extra width from a 120-pixel preferred width, so the combo column widens
    // with the page while the browse button keeps its 61-pixel hint.
    gridData1.widthHint = 120;
    gridData1.verticalAlignment = GridData.CENTER;
    _workingDirCombo = new Combo(this, SWT.NONE);
    _workingDirCombo.setLayoutData(gridData1);
  }
}
