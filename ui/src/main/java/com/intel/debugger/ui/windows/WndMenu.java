/*
 * Builds an in-memory menu tree from DOM elements: a Menu element holds Item, Separator and nested
 * Menu elements, and each child is placed at the slot given by its Index attribute. Each class in
 * the chain (Base, Selectable, Item, Menu) reads its own attributes in a private deserialize
 * called from its own constructor. A single element is therefore parsed level by level as the
 * constructors run. Children keep a reference to their enclosing Menu, and malformed structure
 * raises an Error rather than an Exception.
 */
package com.intel.debugger.ui.windows;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class WndMenu
{
  /**
   * Element and attribute names expected in the menu XML; Index, ChildCount and Type are read as
   * integers, and Enabled, Checked and Remove as booleans.
   */
  public static final String		NODE_Menu 		= "Menu" ;
  public static final String		NODE_Item	 			= "Item" ;
  public static final String		NODE_Separator 	= "Separator" ;

	public static final String		ATTR_Id 				= "Id";
	public static final String		ATTR_Type 			= "Type";
  public static final String		ATTR_Index 			= "Index";
  public static final String		ATTR_ChildCount	= "ChildCount";
  public static final String		ATTR_Text 			= "Text";
  public static final String		ATTR_IconEnabled= "IconEnabled";
  public static final String		ATTR_IconDisabled  = "IconDisabled";
  public static final String		ATTR_Enabled 		= "Enabled";
  public static final String		ATTR_Checked 		= "Checked";
  public static final String		ATTR_Remove     = "Remove";
  
	public static class Base
	{

			/**
			 * Field _markedForRemoval
			 */
		private boolean _markedForRemoval = false ;
		
	/**
	 * Field m_parent.
	 */
	private Menu		m_parent;
	
	/**
	 * A null element leaves every field at its default, as the parameterless Menu constructor does
	 * for a root.
	 */
	protected Base(Element hNode, Menu	parent) 
	{
		m_parent = parent;
		if (hNode != null)
			deserialize(hNode);
	}
	/**
	 * Id is read only when the attribute is present, so getId returns null otherwise; Index is the
	 * slot this node takes in its parent's child list.
	 */
	private void deserialize(Element hNode)
	{
    if (DOMHelper.hasAttr(hNode, ATTR_Id))
      m_sId = DOMHelper.getStrAttr(hNode, ATTR_Id, false);
		m_nIndex = DOMHelper.getIntAttr(hNode, ATTR_Index, true);
		_markedForRemoval  = DOMHelper.getBoolAttr(hNode, ATTR_Remove, false);
	}

	
	public Menu	getParent()
	{
		return m_parent;
	}
	public String	getId()
	{
		return m_sId;
	}
	
	private String		m_sId;
	public int				getIndex()
	{
		return m_nIndex;
	}

	private int		m_nIndex;
	public boolean		isMarkedForRemoval()
	{
		return _markedForRemoval;
	}

	
	
}

	public static class Selectable extends Base
		{
		/**
		 * Each level's deserialize is private and so does not override Base's; every constructor
		 * in the chain runs its own parser exactly once.
		 */
		protected Selectable(Element hNode, Menu	parent) 
			{
			super(hNode, parent);
			if (hNode != null)
			{
				deserialize(hNode);
			}
		}
    private void deserialize(Element hNode)
		{
			m_sText = DOMHelper.getStrAttr(hNode, ATTR_Text, true);
		}

	public String		getText()
		{
			return m_sText;
		}

		private String		m_sText;
	}
	
	public static class Separator extends Base
	{
	
		/**
		 * @param hNode
		 */
		public Separator(Element hNode, Menu parent)
		{
			super(hNode, parent);
			if (hNode != null)
				deserialize(hNode);
		}
		
		private void deserialize(Element hNode)
		{
		}

	}

  public static class Item extends Selectable
	{
		/**
	 * @param hNode
	 */
	public Item(Element hNode, Menu	parent) 
		{
		super(hNode, parent);
		if (hNode != null)
		{
			deserialize(hNode);
		}
	}
    /**
     * m_type starts at 1 and is replaced by the Type attribute whenever an element is given; the
     * other fields default to null and false.
     */
    private void deserialize(Element hNode)
		{
			m_type = DOMHelper.getIntAttr(hNode, ATTR_Type, false);
      m_sIconEnabledId = DOMHelper.getStrAttr(hNode, ATTR_IconEnabled, false);
      m_sIconDisabledId = DOMHelper.getStrAttr(hNode, ATTR_IconDisabled, false);
      m_bEnabled = DOMHelper.getBoolAttr(hNode, ATTR_Enabled,false);
      m_bChecked = DOMHelper.getBoolAttr(hNode, ATTR_Checked,false);  
		}
	
		/**
		 * Returns an empty string instead of null when no icon was given, and getIconDisabledId
		 * does the same.
		 */
		public String	getIconEnabledId()
		{
			if (m_sIconEnabledId != null)
				return m_sIconEnabledId;
			else
				return "";
		}
		public String	getIconDisabledId()
		{
			if (m_sIconDisabledId != null)
				return m_sIconDisabledId;
			else
				return "";
		}
		public boolean	getEnabled()
		{
			return m_bEnabled;
		}
		public boolean	getChecked()
		{
			return m_bChecked;
    }

    public int getType()
    {
      return m_type;
    }
  private int m_type = 1;


		private String		m_sIconEnabledId;
		private String		m_sIconDisabledId;
		private boolean		m_bEnabled;
		private boolean		m_bChecked;
	}

	public static class Menu extends Selectable
	{
	/**
	 * Root menu with no element and no parent; it has no child list until reconstruct is called,
	 * so getChildCount returns 0.
	 */
	public Menu() 
		{
		super(null, null);
	}
	public Menu(Element hNode, Menu	parent) 
		{
		super(hNode, parent);
		if (hNode != null)
		{
			deserialize(hNode);
		}
	}

      /*
       * Recreate from DOM. replace existing if any.
       */
      public void reconstruct(Element hNode)
      {
        // Only the child list is rebuilt; Id, Index, Text and the removal flag keep the values set
        // at construction.
        if ( m_arChildren != null)
          m_arChildren.clear();
        deserialize(hNode);
      }
		private void deserialize(Element hNode)
		{
			int childCount = DOMHelper.getIntAttr(hNode, ATTR_ChildCount, true);
			if (m_arChildren == null)
				m_arChildren = new Vector<Base>();
			
			// setSize pads with nulls, so a slot that no element claims stays null; for example,
			// ChildCount 3 with children at Index 0 and 2 leaves getChild(1) returning null.
			m_arChildren.setSize(childCount);
			
			NodeList childNodes = hNode.getChildNodes();
			for(int i=0; i<childNodes.getLength(); i++)
			{
				Node node = childNodes.item(i);
				
				if (node instanceof Element)
				{
					
					Element nodeElem = (Element)node;
					Base	child = null;
					
					if (nodeElem.getNodeName().equals(NODE_Menu))
					{
						// Nested menus are built recursively with this menu as parent, so the
						// whole subtree is parsed here.
						child = new Menu(nodeElem, this);
					}
          else if (nodeElem.getNodeName().equals(WndMenu.NODE_Item))
					{
            child = new WndMenu.Item(nodeElem, this);
					}
          else if (nodeElem.getNodeName().equals(WndMenu.NODE_Separator))
					{
            child = new WndMenu.Separator(nodeElem, this);
					}
					else
					{
						throw new Error(String.format(Messages.Errors_69, nodeElem.getNodeName()));
					}
					
					int childIndex = DOMHelper.getIntAttr(nodeElem, ATTR_Index, true);
					// An index must lie in 0 to ChildCount minus 1 and may be used only once; a
					// duplicate or out-of-range index aborts the whole parse with an Error.
					if ((childIndex < 0) || (childIndex >= childCount))
						throw new Error(Messages.Errors_70);
					
					if (m_arChildren.get(childIndex) != null)
						throw new Error(String.format(Messages.Errors_71, childIndex));
					
					m_arChildren.set(childIndex, child);
					
				}
			}
		}
	
	
		public int getChildCount()
		{
			return (m_arChildren != null) ? m_arChildren.size() : 0;
		}
		/**
		 * Throws if nIndex is outside 0 to getChildCount() minus 1, and may return null for a slot
		 * left unfilled.
		 */
		public Base	getChild(int nIndex)
		{
			return m_arChildren.get(nIndex);
		}

		private Vector<Base>	m_arChildren;
	}
	
}
