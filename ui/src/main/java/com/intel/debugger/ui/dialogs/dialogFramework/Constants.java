package com.intel.debugger.ui.dialogs.dialogFramework;

/**
 * These are names shared between dialogs and the control handler. The string values are element
 * and attribute names in the state documents, so renaming a value breaks the side that reads it.
 */
public class Constants {

	/**
	 * ControlBase also uses this as the setData key under which each widget stores its control id.
	 */
	public final static String PACKAGE_ID = "com.intel.debugger.ui.id";
	
	// control commands
	public class Control
	{
		/**
		 * DIALOG is the root element of every state document built by ControlBase.getState.
		 * CONTROL_NAME and CONTROL_ID name its child element and that element's id attribute.
		 */
		public final static String DIALOG="DIALOG";
		public final static String CONTROL_NAME="CONTROL";
		public final static String CONTROL_ID="ID";
		public final static String SHELL="SHELL";
		public final static String VISIBLE="VISIBLE"; //boolean
		public final static String TEXT="TEXT"; //String
		public final static String CHECKED="CHECKED"; //boolean
		public final static String ENABLED="ENABLED"; //boolean
		public final static String ACTIVE="ACTIVE";  //(g)
		public final static String SHOW="SHOW";
		public final static String HIDE="HIDE";
		public final static String VALUE="VALUE"; // integer, e.g. for list, get/setSelectionIndex().
		/**
		 * The XML name is the value "HELPTEXT", not the constant's name. setState reads the TEXT
		 * attribute of this child.
		 */
		public final static String CNTXTSENSEHELP="HELPTEXT"; //set TEXTATTR(g)
		public final static String ACTION="ACTION"; //(g)
		public final static String COUNT="COUNT"; //(g)
		public final static String ITEM="ITEM"; //(s)
		public final static String SELECTED="SELECTED"; //(g)
		public final static String DISPOSE="DISPOSE"; //(s)
		public final static String HEADER="HEADER";
		public final static String COLUMNCOUNT="COLUMNCOUNT"; // int
		public final static String COLUMN="COLUMN";
		public final static String ROW="ROW";  //string
		public final static String EBIT="EBIT";  //string
		public final static String SBIT="SBIT";		
		public final static String GROUPTYPE="GROUPTYPE"; //(g)
		public final static String BITFIELDRANGE="BITFIELDRANGE"; //Startbit,Endbit
		public final static String BITFIELDSTYLE="BITFIELDSTYLE"; //{Low,High,Low->High,High->Low}
		public final static String RESETGROUPS="RESETGROUPS";
		public final static String FIRSTBIT="FIRSTBIT";
		public final static String LASTBIT="LASTBIT";
		public final static String EDITABLE="EDITABLE";
		/**
		 * Unlike the other values these are mixed case, and they must be matched exactly.
		 */
		public final static String OKBUTTON="OkButton";
		public final static String CANCELBUTTON="CancelButton";
		public final static String HASFOCUS="HASFOCUS";
		public final static String INACTIVE="INACTIVE";
		public final static String MINIMUM="MINIMUM";
		public final static String MAXIMUM="MAXIMUM";
		public final static String CURRENT="CURRENT";
		public final static String CLEAR="CLEAR";   //to clear lists (use in conjunction with VISIBLE=false)
		public final static String ROOT="ROOT";
		public final static String ICON="ICON";
		/**
		 * The value is a comma-separated list of integers, each compared with the detail of an SWT
		 * Traverse event.
		 */
		public final static String TRAVERSAL="TRAVERSAL";
		public final static String TOOLTIP="TOOLTIP"; 		
		public final static String SIZE="SIZE"; 		
		
	}

	// actions
	public class Actions
	{
		public final static String PRESSED="PRESSED";
		public final static String CHANGED="CHANGED";
		public final static String SELECTED="SELECTED";
		public final static String EXPANDED="EXPANDED";
		public final static String COLLAPSED="COLLAPSED";
		public final static String CLOSED="CLOSED";
		public final static String FOCUS_IN="FOCUS_IN";
		public final static String FOCUS_OUT="FOCUS_OUT";
		public final static String MOUSEDOUBLECLICK="MOUSEDOUBLECLICK";
	}
	
	// other
	public class Dialog
	{
		public final static int BUTTON_WIDTH=61; // minimum button width used in dialog control definitions (data for column spacing)
		public final static int COLUMN_MAX_WIDTH=1500; // a maximum width for columns in trees
		public final static int TEXT_WIDTH=100; // a width for texts
		public final static int COMBO_WIDTH=100; // a maximum width for combos
		/**
		 * The button flags are distinct bits and can be OR-ed together, e.g. OKButton |
		 * CancelButton = 6.
		 */
		public final static int OKButton=2; //ok button for dialog
		public final static int CancelButton=4; //cancel button for dialog
		public final static int ApplyButton=8; //apply button for dialog
		public final static int HelpButton=16; //help button for dialog	
		/**
		 * This is an id, not one of the button flags above.
		 */
		public final static int APPLY_ID=40; //specific button id for internal usage
		public final static String APP_ICON="icons/xdb_icon.gif";
	}	
	

}
