/*
 * Builds the Open Executable form as a one-column outer grid with two rows. The first row is a
 * content composite holding the executable-file label, combo and browse button; below it is a tab
 * folder that takes the remaining space. initialize sets the outer layout and then calls
 * createCompContent, which creates the content rows and finally the tab folder, so the folder is
 * added to the outer grid after the content composite. The public fields are registered by the
 * owning dialog and stay null until the constructor has returned.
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
import org.eclipse.swt.widgets.TabFolder;

/**
 * This class defines the controls on this <code>Dialog</code>.
 * 
 */
public class OpenExecutableDialogComposite extends Composite
{
  // Define controls.
  protected Composite compContent = null;
  public Combo fileNameCombo = null;
  public Combo parallelParadigmCombo = null;
  public Button btnBrowse = null;
  private Label lblFile = null;
  /**
   * No tabs are created here; pages such as OpenExecutableArgumentsPage take a TabFolder as their
   * parent.
   */
  public TabFolder tabFolder = null;

  // ========================================================================
  // CONSTRUCTORS
  // ========================================================================

  /**
   * This is the default constructor.
   * 
   * @param parent Composite
   * @param style int
   */
  public OpenExecutableDialogComposite(Composite parent, int style)
  {
    super(parent, style);
    initialize();
  }

  /**
   * This method initializes this <code>Composite</code>.
   */
  private void initialize()
  {
    this.setSize(new Point(697, 386));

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
    GridData gridData = new GridData();
    gridData.grabExcessVerticalSpace = false;
    gridData.horizontalAlignment = GridData.FILL;
    gridData.verticalAlignment = GridData.CENTER;
    gridData.grabExcessHorizontalSpace = true;

    GridData gridData5 = new GridData();
    gridData5.horizontalAlignment = GridData.FILL;
    gridData5.horizontalSpan = 2;
    gridData5.verticalAlignment = GridData.CENTER;

    GridData gridData2 = new GridData();
    gridData2.grabExcessHorizontalSpace = false;
    gridData2.horizontalAlignment = GridData.CENTER;
    gridData2.verticalAlignment = GridData.CENTER;
    gridData2.widthHint = 61;

    GridLayout executableFileLayout = new GridLayout();
    executableFileLayout.numColumns = 2;
    executableFileLayout.verticalSpacing = 5;
    // The two-column grid has no side margin, so the combo lines up with the outer composite's
    // 5-pixel margin.
    executableFileLayout.marginWidth = 0;

    GridData executableFileNameData = new GridData();
    executableFileNameData.horizontalAlignment = GridData.FILL;
    executableFileNameData.grabExcessHorizontalSpace = true;
    executableFileNameData.grabExcessVerticalSpace = false;
    // The content composite does not grab vertical space and sits at the top, so extra height goes
    // to the tab folder instead.
    executableFileNameData.verticalAlignment = GridData.BEGINNING;

    compContent = new Composite(this, SWT.NONE);
    compContent.setLayoutData(executableFileNameData);

    lblFile = new Label(compContent, SWT.NONE);
    lblFile.setText(Messages.Common_ExecFile);
    // The label spans both columns, so the combo and browse button share the next row.
    lblFile.setLayoutData(gridData5);
    compContent.setLayout(executableFileLayout);
    // This runs after compContent is assigned because the combo is parented on it; a null parent
    // would make the Combo constructor throw.
    createFileNameCombo();
    btnBrowse = new Button(compContent, SWT.NONE);
    btnBrowse.setText(Messages.Common_browseW);
    btnBrowse.setLayoutData(gridData2);
    createTabFolder();
  }

  /**
   * This method initializes fileNameCombo
   * 
   */
  private void createFileNameCombo()
  {
    GridData gridData3 = new GridData();
    gridData3.horizontalAlignment = GridData.FILL;
    gridData3.grabExcessHorizontalSpace = true;
    gridData3.widthHint = 250;
    gridData3.verticalAlignment = GridData.CENTER;

    fileNameCombo = new Combo(compContent, SWT.NONE);
    fileNameCombo.setLayoutData(gridData3);
  }

  /**
   * This method initializes tabFolder
   * 
   */
  private void createTabFolder()
  {
    GridData gridData4 = new GridData();
    gridData4.horizontalAlignment = GridData.FILL;
    gridData4.grabExcessHorizontalSpace = true;
    gridData4.grabExcessVerticalSpace = true;
    gridData4.horizontalSpan = 2;
    gridData4.verticalAlignment = GridData.FILL;
    // The tab folder is parented on the outer composite rather than on compContent, so it forms
    // the second outer row and grabs all spare width and height.
    tabFolder = new TabFolder(this, SWT.NONE);
    tabFolder.setLayoutData(gridData4);
  }
}
