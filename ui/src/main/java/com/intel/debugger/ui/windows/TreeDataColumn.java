package com.intel.debugger.ui.windows;

import org.w3c.dom.Node;

/**
 * A column of a tree data node.
 *
 */
public class TreeDataColumn extends TreeDataItemBase 
{
	/**
	 * A null node leaves the index at 0 and all other fields unset. The pending column relies on
	 * this and sets its fields afterwards.
	 */
	public TreeDataColumn(Node node,TreeDataContainer container)
	{
		super(container);
		if(node!=null)update(node);
	}

	public void update(Node node)
	{
		m_nIndex = DOMHelper.getIntAttr(node,TreeDataContainer.ATTR_Index,true);
		
		// Only UPDATEMODE_Rebuild (1) has bit 0 set, so Update (0) and Remove (2) keep the
		// existing text and icon. The help text is kept even on a rebuild.
		if((getUpdateModeAttr(node)&1)!=0)
		{
			// ensure that the attributes of this column are default
			_colorStyle = 0;
			_backgroundStyle = 0;
			_fontStyle = 0;
			m_sText = null;
			m_sIconId = null;
		}
		
		if(DOMHelper.hasAttr(node,TreeDataContainer.ATTR_Text))
		{
			// the text is changed
			m_sText = DOMHelper.getStrAttr(node,TreeDataContainer.ATTR_Text,false);
		}
		
		if(DOMHelper.hasAttr(node,TreeDataContainer.ATTR_Icon))
		{
			// the icon is changed
			m_sIconId = DOMHelper.getStrAttr(node,TreeDataContainer.ATTR_Icon,false);
		}
		
		if(DOMHelper.hasAttr(node,TreeDataContainer.ATTR_Help))
		{
			// the help text is changed
			m_sHelpText = DOMHelper.getStrAttr(node,TreeDataContainer.ATTR_Help,false);
		}
		
		// Unlike text and icon, the styles are re-read on every update. An element without a style
		// attribute therefore resets that style to 0.
		_fontStyle = TreeDataItemBase.getFontStyleAttr(node);
		_colorStyle = TreeDataItemBase.getColorStyleAttr(node);
		_backgroundStyle = TreeDataItemBase.getBackgroundStyleAttr(node);
	}
	
	/**
	 * Get the index of the column. This is a number starting at 0
	 * @return the index of the column
	 */
	public int getIndex(){return m_nIndex;};
	/**
	 * Used by subclasses built without an XML node, which have no Index attribute to read.
	 */
	protected void setIndex(int index){m_nIndex=index;}
	private int m_nIndex;
	
	/**
	 * get the text of the column.
	 * @return the text. This may be null, which 
	 * is equivalent to an empty string.
	 */
	public String getText(){return m_sText;}
	/**
	 * get the text of the column help.
	 * @return the text. This may be null when no help exists
	 */
	public String getHelpText(){return m_sHelpText;}
	protected void setText(String text){m_sText=text;}
	private String m_sText;
	private String m_sHelpText;
	
	/**
	 * get the name of the icon associated with the column.
	 * @return the id of the associated icon.
	 * This may be null, which implicitly states that
	 * no image is defined.
	 */
	public String getIconId(){return m_sIconId;}
	protected void setIconId(String iconId){m_sIconId = iconId;}
	private String m_sIconId;
	
	/**
	 * The font style of the column.
	 * 
	 * @return the font style of this column. This may be 0, which implicitly states that
	 * no font is defined, and one of the default fonts does apply.
	 */
	public int getFontStyle(){return _fontStyle;}
	private int _fontStyle =0;
	
	/**
	 * The color style of this column.
	 * 
	 * @return the color style used to draw the text. This may be 0, which implicitly states that
	 * no style is defined, and the element defaults should be used to draw the
	 * text.
	 */
	public int getColorStyle(){return _colorStyle;}
	private int _colorStyle = 0;
	
	/**
	 * The background style of this column.
	 * 
	 * @return the background style of this column. This may be 0, which implicitly states that
	 * no style is defined, and the element defaults should be used.
	 */
	public int getBackgroundStyle(){return _backgroundStyle;}
	private int _backgroundStyle = 0;
}
