package com.intel.debugger.ui.windows;

import org.w3c.dom.Node;

/**
 * This is a base class for TreeDataNode and TreeDataColumn
 * */
public class TreeDataItemBase
{
	public TreeDataItemBase(TreeDataContainer container)
	{
		// Items reach the root's column count through this container.
		m_container=container;
	}

	/**
	 * The data container to which this item belongs
	 **/
	public TreeDataContainer getContainer()
	{
		return m_container;
	}
	private TreeDataContainer m_container;
	
	/**
	 * Helper function that can be used by derivants.
	 * This fetches the FontStyle attribute from a XML-Notification node.
	 * @param node the XML-Node of which the FontStyle attribute is to be checked
	 * @return the style id retrieved from this node, or the default if the attribute is missing
	 * */
	public static int getFontStyleAttr(Node node)
	{
		// A missing attribute means the default. An unknown value throws Error, which catch blocks
		// for Exception do not see, and fields the caller assigned before the throw stay changed.
		if(!DOMHelper.hasAttr(node,TreeDataContainer.ATTR_FontStyle))return TreeDataContainer.FONTSTYLE_Default;
		String strID = DOMHelper.getStrAttr(node,TreeDataContainer.ATTR_FontStyle,true);
		if(strID.equals(TreeDataContainer.VAL_Default))return TreeDataContainer.FONTSTYLE_Default;
		if(strID.equals(TreeDataContainer.VAL_Normal))return TreeDataContainer.FONTSTYLE_Normal;
		if(strID.equals(TreeDataContainer.VAL_Marked))return TreeDataContainer.FONTSTYLE_Marked;
		
		throw new Error(String.format(Messages.Errors_67,
				TreeDataContainer.ATTR_FontStyle,strID));
	}
	/**
	 * Helper function that can be used by derivants.
	 * This fetches the ColorStyle attribute from a XML-Notification node.
	 * @param node the XML-Node of which the ColorStyle attribute is to be checked
	 * @return the style id retrieved from this node, or the default if the attribute is missing
	 * */
	public static int getColorStyleAttr(Node node)
	{
		// Same pattern as getFontStyleAttr. 'marked' is not a valid color value and raises Error.
		if(!DOMHelper.hasAttr(node,TreeDataContainer.ATTR_ColorStyle))return TreeDataContainer.COLORSTYLE_Default;
		String strID = DOMHelper.getStrAttr(node,TreeDataContainer.ATTR_ColorStyle,true);
		if(strID.equals(TreeDataContainer.VAL_Default))return TreeDataContainer.COLORSTYLE_Default;
		if(strID.equals(TreeDataContainer.VAL_Normal))return TreeDataContainer.COLORSTYLE_Normal;
		if(strID.equals(TreeDataContainer.VAL_Enhanced))return TreeDataContainer.COLORSTYLE_Enhanced;
		if(strID.equals(TreeDataContainer.VAL_Disabled))return TreeDataContainer.COLORSTYLE_Disabled;
		
		throw new Error(String.format(Messages.Errors_67,
				TreeDataContainer.ATTR_ColorStyle,strID));
	}

	/**
	 * Helper function that can be used by derivants.
	 * This fetches the BackgroundStyle attribute from a XML-Notification node.
	 * @param node the XML-Node of which the BackgroundStyle attribute is to be checked
	 * @return the style id retrieved from this node, or the default if the attribute is missing
	 * */
	public static int getBackgroundStyleAttr(Node node)
	{
		// Accepts the same four values as the color style.
		if(!DOMHelper.hasAttr(node,TreeDataContainer.ATTR_BackgroundStyle))return TreeDataContainer.BACKGROUNDSTYLE_Default;
		String strID = DOMHelper.getStrAttr(node,TreeDataContainer.ATTR_BackgroundStyle,true);
		if(strID.equals(TreeDataContainer.VAL_Default))return TreeDataContainer.BACKGROUNDSTYLE_Default;
		if(strID.equals(TreeDataContainer.VAL_Normal))return TreeDataContainer.BACKGROUNDSTYLE_Normal;
		if(strID.equals(TreeDataContainer.VAL_Enhanced))return TreeDataContainer.BACKGROUNDSTYLE_Enhanced;
		if(strID.equals(TreeDataContainer.VAL_Disabled))return TreeDataContainer.BACKGROUNDSTYLE_Disabled;
		
		throw new Error(String.format(Messages.Errors_67,
				TreeDataContainer.ATTR_BackgroundStyle,strID));
	}

	/**
	 * Helper function that can be used by derivants.
	 * This fetches the UpdateMode attribute from a XML-Notification node.
	 * @param node the XML-Node of which the UpdateMode attribute is to be checked
	 * @return the update mode retrieved from this node, or the update mode if the attribute is missing
	 * */
	public static int getUpdateModeAttr(Node node)
	{
		// A missing attribute means Update (0), i.e. merge into the existing state.
		if(!DOMHelper.hasAttr(node,TreeDataContainer.ATTR_UpdateMode))return TreeDataContainer.UPDATEMODE_Update;
		String strID = DOMHelper.getStrAttr(node,TreeDataContainer.ATTR_UpdateMode,true);
		if(strID.equals(TreeDataContainer.VAL_Rebuild))return TreeDataContainer.UPDATEMODE_Rebuild;
		if(strID.equals(TreeDataContainer.VAL_Remove))return TreeDataContainer.UPDATEMODE_Remove;
		if(strID.equals(TreeDataContainer.VAL_Update))return TreeDataContainer.UPDATEMODE_Update;
		
		throw new Error(String.format(Messages.Errors_67,
				TreeDataContainer.ATTR_UpdateMode,strID));
	}

	/**
	 * Helper function that can be used by derivants.
	 * This fetches the CheckStyle attribute from a XML-Notification node.
	 * @param node the XML-Node of which the CheckStyle attribute is to be checked
	 * @return the check style retrieved from this node, or unchecked if the attribute is missing
	 * */
	public static int getCheckStyleAttr(Node node)
	{
		// A missing attribute means Unchecked (0).
		if(!DOMHelper.hasAttr(node,TreeDataContainer.ATTR_CheckStyle))return TreeDataContainer.CHECKSTYLE_Unchecked;
		String strID = DOMHelper.getStrAttr(node,TreeDataContainer.ATTR_CheckStyle,true);
		if(strID.equals(TreeDataContainer.VAL_Unchecked))return TreeDataContainer.CHECKSTYLE_Unchecked;
		if(strID.equals(TreeDataContainer.VAL_Checked))return TreeDataContainer.CHECKSTYLE_Checked;
		if(strID.equals(TreeDataContainer.VAL_Grayed))return TreeDataContainer.CHECKSTYLE_Grayed;
		// 2+1 = 3 is the only combined value any of these parsers returns.
		if(strID.equals(TreeDataContainer.VAL_GrayChecked))return TreeDataContainer.CHECKSTYLE_Grayed+TreeDataContainer.CHECKSTYLE_Checked;
		
		throw new Error(String.format(Messages.Errors_67,
				TreeDataContainer.ATTR_CheckStyle,strID));
	}
}
