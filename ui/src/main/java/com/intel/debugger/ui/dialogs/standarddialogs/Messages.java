/*
 * Holds the localized strings used by the standard dialogs in public static fields, which NLS
 * fills from the message bundle when the class is first loaded. Each field takes the bundle entry
 * whose key matches the field name, so renaming a field also means renaming its key.
 */
package com.intel.debugger.ui.dialogs.standarddialogs;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
    /**
     * Base name of the properties bundle, without locale suffix or extension.
     */
    private static final String BUNDLE_NAME = "com.intel.debugger.ui.dialogs.standarddialogs.messages"; //$NON-NLS-1$

    public static String Common_MoveAllLeft;
    public static String Common_MoveAllRight;
    public static String Common_MoveDown;
    public static String Common_MoveOneLeft;
    public static String Common_MoveOneRight;
    public static String Common_MoveUp;
    public static String DirectoryBrowseDialog_directoryBrowseDialog;
    public static String OpenFileDialog_openFileDialog;
    public static String SaveAsDialog_messageBoxConfDlgPart1;
    public static String SaveAsDialog_messageBoxConfDlgPart2;
    public static String SaveAsDialog_messageBoxConfDlgTitle;
    public static String SaveAsDialog_saveFileAsDialog;
    public static String Common_filterAllFiles;

    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Access is only through the static fields; no instances are made.
     */
    private Messages()
    {
    }
}
