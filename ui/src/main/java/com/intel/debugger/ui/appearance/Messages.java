/*
 * Holds the localized XDB restart texts; the static block has NLS fill each public static field
 * from the bundle entry whose key matches the field's name.
 */
package com.intel.debugger.ui.appearance;

import org.eclipse.osgi.util.NLS;

/**
 * Class for UI appearance messages
 * 
 */
public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.intel.debugger.ui.appearance.messages"; //$NON-NLS-1$
    public static String AppearanceXDB_Reset_Target;
    public static String AppearanceXDB_restartTitle;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
