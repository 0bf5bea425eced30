package com.intel.debugger.ui.windows;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import org.eclipse.ui.IActionFilter;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A Tree Data Node. 
 * */
public class TreeDataNode extends TreeDataItemBase implements IActionFilter {

	/**
	 * Constructor.
	 * 
	 * @param node the DOM-Node that defines this tree node and it's subnodes, or null
	 * @param parent the parent node, or null if this is the root node
	 * @param container the data container to which this node belongs
	 */
	public TreeDataNode(Node node,TreeDataNode parent,TreeDataContainer container)
	{
		super(container);
		m_parent = parent;
		// With a null node the ID stays null until setId or the first update sets it.
		if(node!=null)
			update(node);
	}

/**
 * The parent treenode, or null, if this is the root of the tree.
 * */
	private TreeDataNode m_parent=null;
	public TreeDataNode getParent(){return m_parent;}
	/**
	 * Update this node. This may remove or add some of it's subnodes.
	 * @param node the DOM-Node that defines this tree node and it's subnodes
	 * @return true if this update has caused a change in the visible area of the
	 * view.
	 */
	public boolean update(Node node)
	{
		boolean bUpdated = false;
		// The cast requires an Element; other node types throw ClassCastException.
		Element element = (Element)node;
		// the id is taken from the first update; later updates must carry the same id
		if(m_sId!=null)
		{
			String nodeId = DOMHelper.getStrAttr(element,TreeDataContainer.ATTR_Id,true);
			// On an ID mismatch nothing has been changed yet when the Error is thrown.
			if(!m_sId.equals(nodeId)) throw new Error(String.format(Messages.Errors_57, m_sId,nodeId));
		}
		else
		{
			m_sId= DOMHelper.getStrAttr(element,TreeDataContainer.ATTR_Id,true);
		}
		
		int updateMode = TreeDataItemBase.getUpdateModeAttr(element);
		// Rebuild clears state before the attributes below are read, so attributes on the same
		// element apply to the fresh state. Position, type and the expanded flag are not reset.
		if(updateMode==TreeDataContainer.UPDATEMODE_Rebuild)
		{
			//remove all columns and child nodes
			bUpdated=true;
			m_arColumns.clear();
			m_lstChildren.clear();
			//reset the status and the style flags to forget the "old life"
			_colorStyle=TreeDataContainer.COLORSTYLE_Default;
			_backgroundStyle=TreeDataContainer.BACKGROUNDSTYLE_Default;
			_fontStyle=TreeDataContainer.FONTSTYLE_Default;
			_checkStyle=TreeDataContainer.CHECKSTYLE_Unchecked;
			m_bSelected=false;
			
		}
		else if(updateMode==TreeDataContainer.UPDATEMODE_Remove)
		{
			// A node cannot remove itself. Removal is requested by a Remove child element on its
			// parent and handled in the removal loop below.
			throw new Error(Messages.Errors_58);
		}

		if(DOMHelper.hasAttr(element,TreeDataContainer.ATTR_Position))
		{
			m_nPosition = DOMHelper.getIntAttr(element,TreeDataContainer.ATTR_Position,true);
			bUpdated=true;
		}
		
		// Type, selected and expanded do not set bUpdated, so changing only these returns false.
		if(DOMHelper.hasAttr(element,TreeDataContainer.ATTR_Type))
		{
			m_sNodeType= DOMHelper.getStrAttr(element,TreeDataContainer.ATTR_Type,false);
		}

		// ---- activate attributes
		if(DOMHelper.hasAttr(element,TreeDataContainer.ATTR_FontStyle))
		{
			_fontStyle = TreeDataItemBase.getFontStyleAttr(element);
			bUpdated=true;
		}

		if(DOMHelper.hasAttr(element,TreeDataContainer.ATTR_ColorStyle))
		{
			_colorStyle = TreeDataItemBase.getColorStyleAttr(element);
			bUpdated=true;
		}

		if(DOMHelper.hasAttr(element,TreeDataContainer.ATTR_BackgroundStyle))
		{
			_backgroundStyle = TreeDataItemBase.getBackgroundStyleAttr(element);
			bUpdated=true;
		}
		
		if(DOMHelper.hasAttr(element,TreeDataContainer.ATTR_CheckStyle))
		{
			_checkStyle = TreeDataItemBase.getCheckStyleAttr(element);
			bUpdated=true;
		}

		// selected flag, only if the attribute exists
		if(DOMHelper.hasAttr(element,TreeDataContainer.ATTR_Selected))
		{
			m_bSelected=DOMHelper.getBoolAttr(element,TreeDataContainer.ATTR_Selected,false);
		}
		// expanded flag, only if the attribute exists
		if(DOMHelper.hasAttr(element,TreeDataContainer.ATTR_Expanded))
		{
			m_bExpanded=DOMHelper.getBoolAttr(element,TreeDataContainer.ATTR_Expanded,false);
		}

		//update the column size 
		if(m_parent!= null)
		{
			// Non-root nodes follow the root's column count. New slots are null, and columns
			// beyond the count are dropped.
			adjustColumnCount();
		}
		
		
		// firstly iterate over columns
		NodeList children = node.getChildNodes();
		// Columns are processed before child nodes. A root update that adds Column elements has
		// therefore resized the root before any new child calls adjustColumnCount.
		for(int i=0;i<children.getLength();i++)
		{
			Node xmlChild = children.item(i);
			if(xmlChild.getNodeName().equals(TreeDataContainer.NODE_TreeColumn))
			{
				// this is a column
				int nColIndex = DOMHelper.getIntAttr(xmlChild,TreeDataContainer.ATTR_Index,true);
				// The root grows its array to index+1: index 3 on an empty root gives size 4 with
				// slots 0 to 2 null. Other nodes must stay below the root's count.
				if(nColIndex<0)
					throw new Error(Messages.Errors_59);
				//if this is tree root node, resize the column array
				if(m_parent== null && m_arColumns.size()<=nColIndex)
					m_arColumns.setSize(nColIndex+1);
				else if(nColIndex>=getContainer().getRootNode().getColumnCount())
					throw new Error(Messages.Errors_60);
				
				int nColUpdateMode = TreeDataItemBase.getUpdateModeAttr(xmlChild);
				// Null means the slot was never filled or was removed.
				TreeDataColumn column = getColumn(nColIndex);
				if(column!=null){
					if(nColUpdateMode==TreeDataContainer.UPDATEMODE_Remove)
						setColumn(nColIndex,null);
					else{
						column.update(xmlChild);
					}
				}
				else if(nColUpdateMode!=TreeDataContainer.UPDATEMODE_Remove){
					setColumn(nColIndex,new TreeDataColumn(xmlChild,getContainer()));
				}
				
				bUpdated = true;
			}
		}
		// THEN ITERATE OVER THE CHILDREN REMOVALS
		for(int i=0;i<children.getLength();i++)
		{
			// Removals run before adds. A Remove followed by another element with the same ID in
			// one message recreates that child from scratch.
			Node xmlChild = children.item(i);
			if(xmlChild.getNodeName().equals(TreeDataContainer.NODE_TreeNode))
			{
				int nChildUpdateMode = TreeDataItemBase.getUpdateModeAttr(xmlChild);
				if(nChildUpdateMode==TreeDataContainer.UPDATEMODE_Remove)
				{
					bUpdated=true;
					// A Remove for an unknown ID is ignored but still reports a change.
					TreeDataNode child = getChild(DOMHelper.getStrAttr(xmlChild,TreeDataContainer.ATTR_Id,true));
					if(child!=null)
					{
						removeChild(child);
					}
				}
			}
		}

		if(updateMode == TreeDataContainer.UPDATEMODE_Rebuild)
		{
			// this iteration is for REBUILD: Lookup if there are children that
			// do not exist in the updated set and remove them
			bUpdated=true;
			TreeDataNode childrenArrSet[] = new TreeDataNode[getChildCount()];
			childrenArrSet = m_lstChildren.toArray(childrenArrSet);
			for(int i=0;i<children.getLength();i++)
			{
				Node xmlChild = children.item(i);
				if(xmlChild.getNodeName().equals(TreeDataContainer.NODE_TreeNode))
				{
					String nodeId = DOMHelper.getStrAttr(xmlChild,TreeDataContainer.ATTR_Id,true);
					for(int j=0;j<childrenArrSet.length;j++)
					{
						if(childrenArrSet[j]!=null &&
							childrenArrSet[j].getId().equals(nodeId))
						{
							// child found, don't remove it
							// --- mark as found
							childrenArrSet[j] = null;
						}
				
					}
				}
			}


			//remove deprecated child nodes
			for(int i=0;i<childrenArrSet.length;i++)
			{
				TreeDataNode deprecatedChild = childrenArrSet[i];
				if(deprecatedChild!=null)
				{
					m_lstChildren.remove(deprecatedChild);
				}
				
			}

			
		}
		// ITERATE OVER ALL THE NODES AND UPDATE THE EXISTING ONES
		// OR CREATE THEM NEWLY
		for(int i=0;i<children.getLength();i++)
		{
			Node xmlChild = children.item(i);
			if(xmlChild.getNodeName().equals(TreeDataContainer.NODE_TreeNode))
			{
				String nodeId = DOMHelper.getStrAttr(xmlChild,TreeDataContainer.ATTR_Id,true);
				TreeDataNode child = getChild(nodeId);
				if(TreeDataItemBase.getUpdateModeAttr(xmlChild)==TreeDataContainer.UPDATEMODE_Remove)
					continue; // skip removals - they are already accounted for
				if(child!=null)
				{
					// if this is an existing child, update it
					if(child.update(xmlChild))
					{
						bUpdated = true;
					}
				}
				else
				{
					// --- add a new child --
					bUpdated = true;
					// The constructor runs a full update, so the new child's nested elements are
					// created recursively.
					TreeDataNode newChild = new TreeDataNode(xmlChild,this,getContainer());
					// Appended at the end: list order is arrival order, not the Pos attribute.
					addChild(newChild);
				}

			}
		}// children iteration

		// ---- check for pending children
		if(DOMHelper.hasAttr(element,TreeDataContainer.ATTR_PendingChildren))
		{
			bUpdated = true;
			
			// Example: ID "n7" gives the placeholder ID "n7_Pending".
			String strTempChildId = getId()+TreeDataContainer.PENDING_ChildNodeSuffix;
			if(DOMHelper.getBoolAttr(element,TreeDataContainer.ATTR_PendingChildren,false))
			{
				// This runs after the child loops, so a message that also adds real children while
				// PendChld is true raises Error. A placeholder is allowed only when there are no
				// children or when it is the only child.
				m_bPendingChildren=true;
				try{
					// check if we can insert a pending-child-node
					if(getChildCount()==0)
					{
						addChild(new TreeDataPendingNode(strTempChildId,this,getContainer()));
					}
					else if(getChildCount() ==1)
					{
						if(!getChildIterator().next().getId().equals(strTempChildId))
							throw new Error();
					}
					else throw new Error();
				}catch(Error e)
				{
					// Any Error from the checks above, including the message-less ones, is
					// replaced by one naming this node and the attribute.
					throw new Error(String.format(Messages.Errors_61,m_sId,TreeDataContainer.ATTR_PendingChildren));
				}
			}
			else
			{
				// pending children turned to false: remove the child pending node
				m_bPendingChildren=false;
				// The cast requires a child with the placeholder ID to be a TreeDataPendingNode.
				TreeDataPendingNode child = (TreeDataPendingNode)getChild(strTempChildId);
				if(child!=null)
					removeChild(child);
			}// value of that thing
		}// exists?
		
		return bUpdated;
	}
	/**
	 * get a child node that must be found by it's ID (see 
	 * comments on {@link TreeDataContainer#getNode(String) getNode})
	 * @param id the simple ID for the child that is searched for (no parts separated by '/' or '\' signs)
	 * @return the child with the name given, or null if this name wasn't found
	 */
	public TreeDataNode getChild(String id)
	{
		
		// Linear scan returning the first match; IDs are expected to be unique within one parent.
		ListIterator<TreeDataNode> iter = getChildIterator();
		while(iter.hasNext())
		{
			TreeDataNode child = iter.next();
			if(child.getId().equals(id))
				return child;
		}
		return null;
	}
	/**
	 * IDs from below upper down to this node, joined by "/" without escaping. Example: for c under
	 * b under a under the root, upper = root gives "a/b/c" and upper = a gives "b/c". upper ==
	 * this gives "".
	 */
	public String getRelativeId(TreeDataNode upper)
	{
		TreeDataNode root = getContainer().getRootNode();
		TreeDataNode node = this;
		TreeDataNode par = node.getParent();
		String path = new String();
		while(node != root && node != upper)
		{
			path = node.getId()+path;
			if(par != null && par != root && par != upper)
				path = "/"+path;
			node=par;
			par = node.getParent();
		}
		// Reaching the root means upper is not an ancestor (unless upper is the root itself),
		// which raises Error.
		if(node == root && upper!= root)
			throw new Error(Messages.Errors_62);
		
		return path;
	}
	
	
	public String getFullId()
	{
		// The root's ID is never part of the path. A direct child of the root with ID "a" gives
		// "/a".
		return '/'+getRelativeId(getContainer().getRootNode());
	}
	
	
	/**
	 * Takes a path without a leading separator, such as "x/y/z", and resolves one ID per recursion
	 * step. An empty path returns null.
	 */
	public TreeDataNode getDescendant(String view)
	{
					
		String list[] = new String[1];
		Integer nextPos[] = new Integer[1];
		nextPos[0]= new Integer(0);

		// Escape characters stay in the token, so "a\/b" is compared with the backslash included.
		TreeDataContainer.utilGetNextToken(view, list, nextPos, "/", "\\");
		
		String token = list[0];
		Integer begin = nextPos[0];

	// check if token is empty

			if((token == null) || token.length()==0) return null;
		TreeDataNode child = getChild(token);
		if(child==null) return null; // child not found
		

	// this was the last one, so end the recursion here

			if (token == view) return child;

	// this mean : jump to next

			return child.getDescendant(view.substring(begin.intValue()+1));
	}
	
	/**
	 * Method inherited from IActionFilter
	 */
	public boolean testAttribute(Object target, String name, String value) 
	{
		// Always false, so no attribute test matches this node.
		return false;
	}
	
	public void addChild(TreeDataNode node) 
	{
		m_lstChildren.add(node);
	}

	public void removeChild(TreeDataNode node) 
	{
		m_lstChildren.remove(node);
	}
	
	public ListIterator<TreeDataNode> getChildIterator()
	{
		return m_lstChildren.listIterator();
	}
	
	public int getChildCount()
	{
		return m_lstChildren.size();
	}
	
	public TreeDataColumn getColumn(int index)
	{
		return m_arColumns.get(index);
	}
	public int getColumnCount()
	{
		return m_arColumns.size();
	}
	protected void setColumn(int index, TreeDataColumn column)
	{
		m_arColumns.set(index,column);
	}
	/**
	 * resize column array to the column count of the root node, filling all new fields with nulls
	 */
	protected void adjustColumnCount()
	{
		// Vector.setSize both grows with nulls and truncates, dropping columns beyond the root's
		// count.
		m_arColumns.setSize(getContainer()
				.getRootNode().getColumnCount());
	}

	/**
	 * The ID of this node.
	 * This must be unique inside one parent. */
	public String getId(){return m_sId;}
	protected void setId(String id){m_sId=id;}
	private String m_sId=null;
	
	/**
	 * this is not the internal position (the index inside the list of children)
	 * but the 'Pos'-attribute from the node, that will be used to 
	 * define a sub-order.
	 */
	public int getPosition(){return m_nPosition;}
	private int m_nPosition = 0;
	
	/**
	 * An (arbitrary string) node type attribute that may be used by the user of the tree
	 */
	
	public String getType(){return m_sNodeType;}
	private String m_sNodeType=null;
	
	/**
	 * The Font style that all cell labels of this node are to be drawn with.
	 * @return the font style id; 0 means the default font applies.
	 * */
	public int getFontStyle(){return _fontStyle;}
	private int _fontStyle = TreeDataContainer.FONTSTYLE_Default;
	
	
	/**
	 * The Color style that all cell labels of this node are to be drawn with.
	 * 
	 * @return the color style id; 0 means the default color applies.
	 * */
	public int getColorStyle(){return _colorStyle;}
	private int _colorStyle = TreeDataContainer.COLORSTYLE_Default;

	
	/**
	 * The Background style that all cell labels of this node are to be drawn with.
	 * 
	 * @return the background style id; 0 means the default background applies.
	 * */
	public int getBackgroundStyle(){return _backgroundStyle;}
	private int _backgroundStyle = TreeDataContainer.BACKGROUNDSTYLE_Default;

	/**
	 * The check style of this node.
	 * 
	 * @return the check style: unchecked, checked, grayed or grayed and checked.
	 * */
	public int getCheckStyle(){return _checkStyle;}
	private int _checkStyle = TreeDataContainer.CHECKSTYLE_Unchecked;
	
	/**
	 * Flag, initially false (can be set from update),  
	 * the tree node selected status
	 */
	public boolean getSelected(){return m_bSelected;}
	private boolean m_bSelected=false;
	
	/**
	 * The last notified status of this treenode's expand flag. 
	 * @return true, if the node is expanded.
	 */
	public boolean getExpanded(){return m_bExpanded;}
	public void setExpanded(boolean bExpanded){m_bExpanded=bExpanded;}
	private boolean m_bExpanded=false;
	
	public boolean getIsPendingChildren(){return m_bPendingChildren;}
	private boolean m_bPendingChildren=false;
	/**
	 * A null slot means the column is not defined for this node.
	 */
	private Vector<TreeDataColumn> m_arColumns = new Vector<TreeDataColumn>();
	private List<TreeDataNode> m_lstChildren = Collections.synchronizedList(new LinkedList<TreeDataNode>());

}
