/*
 * Supplies the windows package's localized texts as static fields that other code reads directly
 * once the class has initialized. Most are numbered error messages; the rest are labels for
 * actions, table and tree views and the command window.
 */
package com.intel.debugger.ui.windows;

import org.eclipse.osgi.util.NLS;

/**
 * Localised strings for this package. NLS.initializeMessages fills each public static field from
 * the bundle entry whose key equals the field name when the class loads. Renaming a field
 * therefore needs the same rename in every properties file.
 */
public class Messages extends NLS {
    /**
     * Base name of the properties bundle. Locale variants are looked up next to it.
     */
    private static final String BUNDLE_NAME = "com.intel.debugger.ui.windows.messages"; //$NON-NLS-1$
    /**
     * Errors_ fields are listed in text sort order, so Errors_10 comes before Errors_2. This order
     * does not affect binding, and there is no field for Errors_25.
     */
    public static String Errors_0;
    public static String Errors_1;
    public static String Errors_10;
    public static String Errors_11;
    public static String Errors_12;
    public static String Errors_13;
    public static String Errors_14;
    public static String Errors_15;
    public static String Errors_16;
    public static String Errors_17;
    public static String Errors_18;
    public static String Errors_19;
    public static String Errors_2;
    public static String Errors_20;
    public static String Errors_21;
    public static String Errors_22;
    public static String Errors_23;
    public static String Errors_24;
    public static String Errors_26;
    public static String Errors_27;
    public static String Errors_28;
    public static String Errors_29;
    public static String Errors_3;
    public static String Errors_30;
    public static String Errors_31;
    public static String Errors_32;
    public static String Errors_33;
    public static String Errors_34;
    public static String Errors_35;
    public static String Errors_36;
    public static String Errors_37;
    public static String Errors_38;
    public static String Errors_39;
    public static String Errors_4;
    public static String Errors_40;
    public static String Errors_41;
    public static String Errors_42;
    public static String Errors_43;
    public static String Errors_44;
    public static String Errors_45;
    public static String Errors_46;
    public static String Errors_47;
    public static String Errors_48;
    public static String Errors_49;
    public static String Errors_5;
    public static String Errors_50;
    public static String Errors_51;
    public static String Errors_52;
    public static String Errors_53;
    public static String Errors_54;
    public static String Errors_55;
    public static String Errors_56;
    public static String Errors_57;
    public static String Errors_58;
    public static String Errors_59;
    public static String Errors_6;
    public static String Errors_60;
    public static String Errors_61;
    public static String Errors_62;
    public static String Errors_63;
    public static String Errors_64;
    public static String Errors_65;
    public static String Errors_66;
    public static String Errors_67;
    public static String Errors_68;
    public static String Errors_69;
    public static String Errors_7;
    public static String Errors_70;
    public static String Errors_71;
    public static String Errors_72;
    public static String Errors_73;
    /**
     * Passed to String.format with the offending element name as its only argument.
     */
    public static String Errors_74;
    /**
     * A format text such as Errors_74 must keep its placeholder in every locale. With no
     * placeholder String.format drops the argument, and with an extra one it throws
     * MissingFormatArgumentException.
     */
    public static String Errors_75;
    public static String Errors_76;
    public static String Errors_77;
    public static String Errors_78;
    public static String Errors_79;
    public static String Errors_8;
    public static String Errors_80;
    public static String Errors_81;
    public static String Errors_82;
    public static String Errors_83;
    public static String Errors_84;
    public static String Errors_85;
    public static String Errors_86;
    public static String Errors_87;
    public static String Errors_9;
    /**
     * Action text and tool tip are separate keys, for example OpenSrcFileText and
     * OpenSrcFileToolTip, so translating one leaves the other as it was.
     */
    public static String StaticWkbWndDbgActions_Exit;
    /**
     * FileDialogOpen has no ToolTip partner, unlike the pairs around it.
     */
    public static String StaticWkbWndDbgActions_FileDialogOpen;
    public static String StaticWkbWndDbgActions_OpenGUIPreferencesActionText;
    public static String StaticWkbWndDbgActions_OpenGUIPreferencesActionToolTip;
    public static String StaticWkbWndDbgActions_OpenSrcFileText;
    public static String StaticWkbWndDbgActions_OpenSrcFileToolTip;
    /**
     * TableView_ keys are numbered 1 to 6; the number only tells the entries apart.
     */
    public static String TableView_1;
    public static String TableView_2;
    public static String TableView_3;
    public static String TableView_4;
    public static String TableView_5;
    public static String TableView_6;
    /**
     * Each remaining prefix names the class whose texts follow; prefixes only group keys and carry
     * no meaning for NLS.
     */
    public static String TreeDataPendingNode_PendingColumn;
    /**
     * The four TreeView_ keys are independent entries, and each needs its own line in every locale
     * file.
     */
    public static String TreeView_HideOrShowColumns;
    public static String TreeView_ViewMenu;
    public static String TreeView_AutoFitColumnsWidth;
    public static String TreeView_ResetColumns;
    /**
     * Like all fields here, these stay as loaded. A key absent from the bundle shows the
     * placeholder text NLS substitutes, not null.
     */
    public static String CommandWnd_exceptionInReadInput;
    public static String CommandWnd_IOConsoleName;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Only static fields are used, so no instances are created.
     */
    private Messages() {
    }
}
