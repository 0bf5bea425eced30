package com.intel.debugger.ui.windows;

import org.w3c.dom.Node;

/**
 * A container for the actual data tree. 
 * This container stores XML-DOM compliant data, and knows how to update and query it.
 * */

public class TreeDataContainer 
{
	// names of the XML nodes, attributes and values used to describe the tree
	public static final String NODE_Tree = "Tree";
	public static final String NODE_TreeColumn = "Column";
	public static final String NODE_TreeNode="TreeNode";
	
	public static final String ATTR_Index = "Index";
	public static final String ATTR_Text= "Text";
	public static final String ATTR_Icon = "Icon";
	public static final String ATTR_Help = "Help";
		
	public static final String ATTR_Id = "ID";
	public static final String ATTR_Type = "Type";
	public static final String ATTR_Position = "Pos";
	
	public static final String ATTR_UpdateMode = "UpdateMode";
	/**
	 * String values of UpdateMode, mapped to the UPDATEMODE_ constants by
	 * TreeDataItemBase.getUpdateModeAttr.
	 */
	public static final String VAL_Rebuild = "rebuild";
	public static final String VAL_Remove = "remove";
	public static final String VAL_Update = "update";
	
	public static final String ATTR_FontStyle = "FontStyle";
	public static final String ATTR_ColorStyle = "ColorStyle";
	public static final String ATTR_BackgroundStyle = "BackgroundStyle";
	
	public static final String VAL_Default = "default";
	public static final String VAL_Normal = "normal";
	public static final String VAL_Marked = "marked";
	public static final String VAL_Enhanced = "enhanced";
	public static final String VAL_Disabled = "disabled";
	
	public static final String ATTR_Selected = "Selected";
	public static final String ATTR_Expanded = "Expanded";
	public static final String ATTR_CheckStyle = "CheckStyle";
	public static final String VAL_Checked = "checked";
	public static final String VAL_Unchecked = "unchecked";
	public static final String VAL_Grayed = "grayed";
	public static final String VAL_GrayChecked = "graychecked";
	
	/**
	 * Boolean attribute. When true, the node gets a single placeholder child whose ID ends in
	 * PENDING_ChildNodeSuffix.
	 */
	public static final String ATTR_PendingChildren = "PendChld";
	
	//update modes	
	public static final int UPDATEMODE_Update = 0;
	/**
	 * TreeDataColumn tests bit 0 to detect Rebuild, so Rebuild must stay the only odd value here.
	 */
	public static final int UPDATEMODE_Rebuild = 1;
	public static final int UPDATEMODE_Remove = 2;
	//style modes for font,color and background
	public static final int FONTSTYLE_Default = 0;
	public static final int FONTSTYLE_Normal = 1;
	public static final int FONTSTYLE_Marked = 2;
	
	public static final int COLORSTYLE_Default = 0;
	/**
	 * The values are distinct bits (Disabled is 4, not 3), but each parsed attribute yields
	 * exactly one of them.
	 */
	public static final int COLORSTYLE_Normal = 1;
	public static final int COLORSTYLE_Enhanced = 2;
	public static final int COLORSTYLE_Disabled = 4;
	
	public static final int BACKGROUNDSTYLE_Default = 0;
	public static final int BACKGROUNDSTYLE_Normal = 1;
	public static final int BACKGROUNDSTYLE_Enhanced = 2;
	public static final int BACKGROUNDSTYLE_Disabled = 4;
	//check modes
	public static final int CHECKSTYLE_Unchecked = 0;
	/**
	 * These are bit flags: 'graychecked' parses to Grayed+Checked = 3, so test them with masks
	 * rather than equality.
	 */
	public static final int CHECKSTYLE_Checked = 1;
	public static final int CHECKSTYLE_Grayed = 2;
	
	/** 
	 * Suffix appended to a node's ID to form the ID of its
	 * pending child placeholder node.
	 * */
	public static final String PENDING_ChildNodeSuffix = "_Pending";
		
	/**
	 * Constructor. 
	 * Creates the root element.
	 * */
	public TreeDataContainer()
	{
		// The root has no parent and no ID until the first update. It is never shown, and its own
		// Column elements set the column count that every other node is sized to.
		m_nodeRoot = new TreeDataNode(null,null,this);
	}

	/**
	 * Update the tree from an XML containing tree-node-data. The 
	 * first child node which is a 'TreeNode' is used to update
	 * the root node, which in turn updates the nodes below it.
	 * @param node the DOM-node that contains the tree data definition 
	 * @return true, if the change caused a visible change in the data, i.e.
	 * any column or any attribute of any tree node has changed
	 * or any node has been added or removed.
	 * */
	public boolean update(Node node)
	{
		// Only the first TreeNode child is used. The root keeps the ID it got on the first update,
		// and a different ID later raises an Error.
		Node xmlChild = DOMHelper.getChildNode(node,TreeDataContainer.NODE_TreeNode,true);
		// An empty <Tree/> changes nothing.
		if (xmlChild == null) return false;
		return m_nodeRoot.update(xmlChild);
		
	}
		
	/**
	 * The tree root node (not visible)
	 * @return get the root node of this tree. Remind that this
	 * will be never shown in the view.
	 * */
	public TreeDataNode getRootNode()
	{
		return m_nodeRoot;
	}

	/**
	 * Whether root column index is shown before the user changes the columns. The tree data
	 * carries no such setting, so every column starts visible.
	 */
	public boolean isColumnDefaultVisible(int index)
	{
		return true;
	}

	/**
	 * The default width of root column index in characters; 0 or less packs the column to its
	 * contents. The tree data carries no such setting, so every column is packed.
	 */
	public int getColumnDefaultWidthInChars(int index)
	{
		return 0;
	}
	/**
	 * The root-node of the entire container.
	 * Any update will start at the level under this one.
	 * */
	private TreeDataNode m_nodeRoot;
	
	/**
	 * Get the tree node definition identified by node-path.
	 * @param path the hierarchic list of node-id's of the tree 
	 * node to be retrieved, starting with a leading separator character.
	 * Because any node is responsible for it's
	 * own id, the list of all node-id's from the root level down to 
	 * the desired treenode gives the path to the node searched for.
	 * Example: "/x/y/z" will search "z" as a child of "y" which in turn is a child of "x". <br>
	 * A "/" preceded by "\" is not treated as a separator.
	 * @return the tree node identified by this name-path. this may be null, if the path
	 * found no treenode in this container.
	 *
	 * */
	public TreeDataNode getNode( String path)
	{
		// The first character is dropped whatever it is, so path must hold at least one character.
		// "/" alone yields null.
		String ch = path.substring(1);
		return getRootNode().getDescendant(ch);
	}
	/**
	 * Searches (using a given list of delimiters) for the next token contained in a given input string.
	 * Delimiters at the start position are skipped. Text inside double quotes is not checked for
	 * delimiters, and a delimiter preceded by one of the escape characters does not end the token.
	 *  
	 * @param  arg_InputString  The string that should be split into tokens.
	 * @param  arg_OutputToken  array of length 1 that receives the token found.
	 * @param  arg_StartPosition  array of length 1 with the position onward which the input string
	 * 		should be searched; on success it is set to the position right after the token.
	 * @param arg_Delimiters the delimiter characters
	 * @param arg_Escapes the escape characters
	 * @return true if a token was found, false if the input is empty, the start position is out
	 * 		of range, the delimiter list is empty or only delimiters are left.
	 */
	public static boolean utilGetNextToken(String arg_InputString, String[] arg_OutputToken, Integer[] arg_StartPosition,
			String arg_Delimiters, String arg_Escapes)
	{
	// if the input string is empty, return the output token un-changed and simply return false...

			if (arg_InputString.length() ==0 ) return false;

	// make sure that the output token will be returned as an empty string in
	// case that nothing more is found

			arg_OutputToken[0] = new String("");
	// first check: is start position out of range?
			if (arg_StartPosition[0].intValue()< 0) 
				return false;
			// Returns false with the token already set to "".
			if (arg_StartPosition[0].intValue()>= arg_InputString.length()) return false;		

	// check that if there is an empty delimiter list
			if (arg_Delimiters.length()==0) return false; //illegal

	// --- do start search ---


			char current_char = 0;
			// Inside the skip loop pos never reaches the length, because reaching the end returns
			// false.
			int pos = arg_StartPosition[0].intValue();

			// skip leading delimiters
			while (arg_Delimiters.indexOf(arg_InputString.charAt(pos)) !=-1) 
			{
				// skip this delimiter, this is no token begin
				if(++pos == arg_InputString.length())
					return false; // we reached the end while skipping the delimiters
			}
			// search for end of token
			int begin_token = pos;
	  
			// The outer loop restarts the scan after each escaped delimiter. It ends at the first
			// unescaped delimiter or at the end of the input.
			while(true)
			{
				while(pos != arg_InputString.length())
				{
					current_char = arg_InputString.charAt(pos);
					if (arg_Delimiters.indexOf(current_char) !=-1) break;  // we have found the delimiter, exit loop here
					// quoted text
					if (current_char == '\"') 
					{
						pos++;
						// look for next \"
						while (pos != arg_InputString.length() && arg_InputString.charAt(pos) != '\"')
						{
							pos++;
						}
						// An unmatched quote runs the token to the end of the input.
						if (pos==arg_InputString.length()) break; // end of input string in main loop
					}
					// This steps past the closing quote. Quote characters stay part of the token.
					pos++;
				}
	// now check for escapes

				if (pos != arg_InputString.length())
				{
					// pos-1 is never before begin_token, since the first token character is not a
					// delimiter.
					if (arg_Escapes.length() >0)
						if (arg_Escapes.indexOf(arg_InputString.charAt(pos-1)) !=-1)
						{
							// escaped delimiter: it is part of the token
							pos++;
							continue;
						}
				}
				break;
			}

		// Example: "a\/b/c" searched from 0 gives the token "a\/b" and position 4. The escape
		// character stays in the token.
		arg_OutputToken[0] = arg_InputString.substring(begin_token, pos);
		// Points at the delimiter that ended the token, not past it. Callers skip it themselves;
		// getDescendant adds 1.
		arg_StartPosition[0] = new Integer(pos);
		
		return true;
	}
	
	

}
