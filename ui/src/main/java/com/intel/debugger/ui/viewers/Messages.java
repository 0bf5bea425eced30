/*
 * Loads the viewer package's localized error texts once through NLS into public static fields
 * named after the bundle's keys.
 */
package com.intel.debugger.ui.viewers;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS 
{
    private static final String BUNDLE_NAME = "com.intel.debugger.ui.viewers.messages"; //$NON-NLS-1$

    public static String DumpViewer_error1;
    public static String ScrollEvent_error1;
    public static String ScrollEvent_error2;
    
    static 
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * The private constructor keeps this holder of static strings from being instantiated.
     */
    private Messages() { }
}
