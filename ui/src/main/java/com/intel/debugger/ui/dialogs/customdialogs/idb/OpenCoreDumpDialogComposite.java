/*
 * Builds the controls for choosing an executable and a core file. A one-column outer grid holds a
 * single content composite, which lays out two three-column rows of label, editable combo and
 * browse button. initialize sets the outer layout, then createCompContent creates the content
 * composite and its rows, calling the two combo helpers in order so each combo lands in the middle
 * cell of its row. The public combos and buttons are read by the owning dialog and stay null until
 * the constructor returns.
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
 * This class defines the controls on this <code>Dialog</code>.
 */
public class OpenCoreDumpDialogComposite extends Composite
{
  // Define controls.
  private Composite compContent = null;
  public Combo fileNameCombo = null;
  public Combo coreFileCombo = null;
  public Combo parallelParadigmCombo = null;
  public Button btnBrowseExec = null;
  private Label lblArguments = null;
  private Label lblFile = null;
  public Button btnBrowseCore = null;

  // ========================================================================
  // CONSTRUCTORS
  // ========================================================================

  /**
   * This is the default constructor. It creates the coredump specification
   * window.
   * 
   * @param parent Composite that is the parent for this window.
   * @param style The style bits for this window.
   */
  public OpenCoreDumpDialogComposite(Composite parent, int style)
  {
    super(parent, style);
    initialize();
  }

  /**
   * This method initializes this <code>Composite</code>.
   */
  private void initialize()
  {
    this.setSize(new Point(455, 146));

    GridLayout gridLayout = new GridLayout();
    gridLayout.numColumns = 1;
    gridLayout.marginHeight = 5;
    gridLayout.makeColumnsEqualWidth = false;
    gridLayout.marginWidth = 5;
    this.setLayout(gridLayout);

    // Create group controls.
    createCompContent();
  }

  /**
   * This method creates the controls for the <code>Composite</code> 'Content'.
   */
  private void createCompContent()
  {
    // gridData1 ends up on the core-file browse button and gridData on the executable one. Both
    // get a 61-pixel width hint (gridData1's is set further down), but the first is left-aligned
    // in its cell and the second is centred.
    GridData gridData1 = new GridData();
    gridData1.horizontalAlignment = GridData.BEGINNING;
    gridData1.verticalAlignment = GridData.CENTER;
    GridData gridData = new GridData();
    gridData.grabExcessHorizontalSpace = false;
    gridData.horizontalAlignment = GridData.CENTER;
    gridData.verticalAlignment = GridData.CENTER;
    gridData.widthHint = 61;

    GridLayout executableFileLayout = new GridLayout();
    executableFileLayout.numColumns = 3;
    executableFileLayout.verticalSpacing = 5;
    executableFileLayout.marginHeight = 5;
    executableFileLayout.horizontalSpacing = 5;

    gridData1.widthHint = 61;

    GridData executableFileNameData = new GridData();
    executableFileNameData.horizontalAlignment = GridData.FILL;
    executableFileNameData.grabExcessHorizontalSpace = true;
    executableFileNameData.grabExcessVerticalSpace = true;
    executableFileNameData.verticalAlignment = GridData.FILL;

    // The content composite fills the whole outer cell in both directions, so resizing the dialog
    // widens the combo column.
    compContent = new Composite(this, SWT.NONE);
    compContent.setLayoutData(executableFileNameData);

    lblFile = new Label(compContent, SWT.NONE);
    lblFile.setText(Messages.Common_ExecFile);
    // This must run after compContent is assigned, because the helper parents the combo on it, and
    // a null parent would make the Combo constructor throw. Creation order also sets grid
    // position: label, combo, then button across the row.
    createFileNameCombo();
    compContent.setLayout(executableFileLayout);
    btnBrowseExec = new Button(compContent, SWT.NONE);
    btnBrowseExec.setText(Messages.Common_browseW);
    btnBrowseExec.setLayoutData(gridData);

    lblArguments = new Label(compContent, SWT.NONE);
    lblArguments.setText(Messages.OpenCoreDumpDialogComposite_lblArguments);
    createCoreFileCombo();
    btnBrowseCore = new Button(compContent, SWT.NONE);
    btnBrowseCore.setText(Messages.Common_browseS);
    btnBrowseCore.setLayoutData(gridData1);
  }

  /**
   * This method initializes fileNameCombo
   * 
   */
  private void createFileNameCombo()
  {
    GridData gridData = new GridData();
    gridData.horizontalAlignment = GridData.FILL;
    gridData.grabExcessHorizontalSpace = true;
    // The 250-pixel width hint sets the preferred width of the shared combo column; the core-file
    // combo below has no hint and simply fills that column.
    gridData.widthHint = 250;
    gridData.verticalAlignment = GridData.CENTER;

    fileNameCombo = new Combo(compContent, SWT.NONE);
    fileNameCombo.setLayoutData(gridData);
  }

  /**
   * This method initializes coreFileCombo
   * 
   */
  private void createCoreFileCombo()
  {
    GridData gridData2 = new GridData();
    gridData2.horizontalAlignment = GridData.FILL;
    gridData2.grabExcessHorizontalSpace = true;
    gridData2.verticalAlignment = GridData.CENTER;

    coreFileCombo = new Combo(compContent, SWT.NONE);
    coreFileCombo.setLayoutData(gridData2);
  }
}
