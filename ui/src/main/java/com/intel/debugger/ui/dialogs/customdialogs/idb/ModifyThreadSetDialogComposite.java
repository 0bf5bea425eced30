/*
 * Lays out the thread-set editing form as a three-column grid of two rows: a name label and text
 * field, then an expression label, text field and browse button. The text fields and button are
 * public so the owning dialog can register them, and they are null until the constructor's
 * initialize call has run.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ModifyThreadSetDialogComposite extends Composite
{
  public Text nameText = null;
  private Label nameLabel = null;
  public Text expressionText = null;
  private Label label1 = null;
  public Button browseButton = null;

  /**
   * This is the default constructor
   * 
   * @param parent Composite
   * @param style int
   */
  public ModifyThreadSetDialogComposite(Composite parent, int style)
  {
    super(parent, style);
    initialize();
  }

  /**
   * This method initializes this
   * 
   */
  private void initialize()
  {
    GridData gridData1 = new GridData();
    gridData1.horizontalAlignment = GridData.FILL;
    gridData1.grabExcessHorizontalSpace = true;
    gridData1.verticalAlignment = GridData.CENTER;
    // Each text field gets its own GridData because SWT layout data must not be shared between
    // controls; FILL with grab makes the middle column take up extra width.
    GridData gridData = new GridData();
    gridData.horizontalAlignment = GridData.FILL;
    gridData.grabExcessHorizontalSpace = true;
    gridData.verticalAlignment = GridData.CENTER;
    nameLabel = new Label(this, SWT.NONE);
    nameLabel.setText(Messages.ModifyThreadSetDialogComposite_Name);
    nameText = new Text(this, SWT.BORDER);
    nameText.setLayoutData(gridData);
    // This empty filler takes the third cell of the first row; without it the grid would place the
    // expression label beside the name field instead of starting a new row.
    Label dummy = new Label(this, SWT.NONE);
    dummy.setText("");
    label1 = new Label(this, SWT.NONE);
    label1.setText(Messages.ModifyThreadSetDialogComposite_Expression);
    expressionText = new Text(this, SWT.BORDER);
    expressionText.setLayoutData(gridData1);
    browseButton = new Button(this, SWT.NONE);
    browseButton.setText(Messages.Common_browseW);
    this.setSize(new Point(498, 148));
    GridLayout gridLayout = new GridLayout();
    gridLayout.horizontalSpacing = 5;
    gridLayout.verticalSpacing = 10;
    gridLayout.numColumns = 3;
    gridLayout.makeColumnsEqualWidth = false;
    this.setLayout(gridLayout);
  }
}
