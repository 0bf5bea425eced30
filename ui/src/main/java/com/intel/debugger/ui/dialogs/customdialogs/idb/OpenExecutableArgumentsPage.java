package com.intel.debugger.ui.dialogs.customdialogs.idb;

import com.intel.debugger.ui.dialogs.dialogFramework.PropertyPage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;

/**
 * <{@code OpenExecutableArgumentsPage}> is a class that defines the arguments
 * for an <{@code OpenExecutableDialog}>.
 * <p>
 */
public class OpenExecutableArgumentsPage extends PropertyPage
{
  /**
   * The constructor for the page.
   * 
   * @param Caption The title of the page.
   * @param formName The form name.
   * @param parent The <code>TabFolder</code> this <code>TabItem</code> belongs
   *          to.
   * @param deviceName Passed on to the base page.
   */
  public OpenExecutableArgumentsPage(String Caption, String formName,
    TabFolder parent, int deviceName)
  {
    // Page style is fixed at SWT.NONE; deviceName is forwarded unchanged.
    super(Caption, parent, SWT.NONE, deviceName);

    // Get a handle to the composite.
    OpenExecutableArgumentsPageComposite composite = (OpenExecutableArgumentsPageComposite) getComposite();

    // Makes the composite the page's content, shown when its tab is selected.
    setControl(composite);

    // Create the controls.
    createControl("ArgumentsCombo", composite._argumentsCombo);
    createControl("WorkingDirCombo", composite._workingDirCombo);
    createControl("BrowseButton", composite._btnBrowse);
  }

  /**
   * This method creates this <code>OpenExecutableArgumentsPage</code>. It
   * creates an object from the <code>OpenExecutableArgumentsPageComposite</code>
   * class.
   */
  @Override
  protected Composite createComposite()
  {
    // The tab folder is the composite's parent, as SWT requires for a control shown in a tab.
    return new OpenExecutableArgumentsPageComposite(getParent(), getStyle());
  }
}
