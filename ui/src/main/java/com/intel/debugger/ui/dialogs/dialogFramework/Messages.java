/*
 * Holds localized message strings: the static block has NLS fill each public static String field
 * from the messages bundle, matching keys to field names.
 */
package com.intel.debugger.ui.dialogs.dialogFramework;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS 
{
  private static final String BUNDLE_NAME 
  	  = "com.intel.debugger.ui.dialogs.dialogFramework.messages"; //$NON-NLS-1$

  public static String PlugInDialogCreator_pluginError1;
  public static String PlugInDialogCreator_pluginError2;
  public static String Constants_lblApply;
  
  static 
  {
	// initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  private Messages() 
  {
  }
}
