/*
 * Holds localized editor strings. At class load, the static block has NLS fill each public static
 * field from the bundle, matching each field name to a key of the same name.
 */
package com.intel.debugger.ui.editors;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.intel.debugger.ui.editors.messages"; //$NON-NLS-1$
    public static String SourceEditor_clearBookmarks;
    public static String SourceEditor_clearBookmarksTTip;
    public static String SourceEditor_Error1;
    public static String SourceEditor_Error2;
    public static String SourceEditor_Error3;
    public static String SourceEditor_nextBoolmark;
    public static String SourceEditor_nextBoolmarkTTip;
    public static String SourceEditor_prevBookmark;
    public static String SourceEditor_prevBookmarkTTip;
    public static String SourceEditor_toggleBookmark;
    public static String SourceEditor_toggleBookmarkTTip;
    static {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * The constructor is private, so the class is used only through its static fields.
     */
    private Messages() {
    }
}
