/*
 * Holds the localized strings used to describe a plug-in as a text table and to report loader
 * errors. NLS assigns each public static field from the bundle entry of the same name when the
 * class is first loaded.
 */
package com.intel.debugger.ui.plugins;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
    private static final String BUNDLE_NAME = "com.intel.debugger.ui.plugins.messages"; //$NON-NLS-1$

    public static String OSGPlugIn_toStringTableTitle;
    public static String OSGPlugIn_toStringTableColID;
    public static String OSGPlugIn_toStringTableColName;
    public static String OSGPlugIn_toStringTableColVersion;
    public static String OSGPlugIn_toStringTableColCommandPrefix;
    public static String OSGPlugIn_toStringTableColWindow;
    public static String OSGPlugIn_toStringTableColDialog;
    public static String OSGPlugIn_toStringTableColIcon;
    
    public static String OSGPlugInLoader_error1;
    
    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Not instantiable; only the static fields are used.
     */
    private Messages()
    {
    }
}
