/*
 * Declares the localized message keys of the JNI bridge, which NLS fills from the named properties
 * bundle when the class loads.
 */
package com.intel.debugger.ui.jni;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
    private static final String BUNDLE_NAME = "com.intel.debugger.ui.jni.messages"; //$NON-NLS-1$

    public static String NativeCallsProxy_libraryNotFoundError;
    
    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages()
    {
    }
}
