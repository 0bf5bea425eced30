package com.intel.debugger.ui.windows;

/**
 * A placeholder child node, added to a node whose 'PendChld'
 * attribute is set while its real children are not yet known.
 * It has a single column showing a pending text.
 *
 */
public class TreeDataPendingNode extends TreeDataNode {
	/**
	 * creates a pending node with the ID provided
	 * @param sID the id of this node
	 * @param parent the parent node of this node
	 * @param qstree the data container to which this node will belong
	 */
	public TreeDataPendingNode(String sID, TreeDataNode parent,TreeDataContainer qstree)
	{
		// A null node skips update, so the ID is set here instead.
		super(null, parent, qstree);
		setId(sID);
		// Columns are sized to the root's count before slot 0 is set. The root needs at least one
		// column, or setColumn throws.
		adjustColumnCount();
		setColumn(0, new PendingColumn(qstree));
	}
	
	private class PendingColumn extends TreeDataColumn
	{
	
		public PendingColumn(TreeDataContainer qstree)
		{
			super(null, qstree);
			// No XML node supplies an index, so it is set to 0 explicitly.
			setIndex(0);
			setText(Messages.TreeDataPendingNode_PendingColumn);
		}
	}
}
