package com.intel.debugger.ui.windows;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Checkbox tree view
 * 
 * @see CheckboxTreeViewer
 */
public class CheckboxTreeView extends TreeView
{
  /**
   * Builds a CheckboxTreeViewer in place of the base viewer; initViewer runs after m_treeViewer is
   * assigned.
   */
  public void createPartControl(Composite parent)
  {
    m_treeViewer = new CheckboxTreeViewer(parent,
                                          SWT.MULTI | SWT.BORDER | SWT.V_SCROLL
                                              | SWT.FULL_SELECTION);

    initViewer();
  }

  public void refresh()
  {
    super.refresh();
    // Check and gray marks are set after the base refresh, so they apply to the refreshed items.
    updateCheckGray();
  }

  /**
   * Update node(s) check/gray status
   * 
   */
  public void updateCheckGray()
  {
    // The viewer input must be a TreeDataContainer, or this cast fails.
    TreeDataNode root = ((TreeDataContainer)m_treeViewer.getInput())
        .getRootNode();
    CheckboxTreeViewer treeViewer = (CheckboxTreeViewer)m_treeViewer;

    List<TreeDataNode> list;

    list = new LinkedList<TreeDataNode>();
    // Bit 1 of a node's check style selects checked nodes and bit 2 selects grayed nodes; each set
    // call replaces the viewer's whole set.
    fillChecklist(root, list, 1);
    treeViewer.setCheckedElements(list.toArray());

    // A fresh list keeps checked nodes out of the grayed set.
    list = new LinkedList<TreeDataNode>();
    fillChecklist(root, list, 2);
    treeViewer.setGrayedElements(list.toArray());
  }

  /**
   * Fill a list of node that is checked or grayed out
   * 
   * @param root
   *          root node
   * @param list
   *          list of matching nodes
   * @param mask
   *          check style bits to match
   */
  public void fillChecklist(TreeDataNode root,
                            List<TreeDataNode> list,
                            int mask)
  {
    // A node matches if it has any bit of mask. The walk is pre-order, so a parent comes before
    // its children.
    if ((root.getCheckStyle() & mask) != 0)
    {
      list.add(root);
    }
    ListIterator iterator = root.getChildIterator();
    while (iterator.hasNext())
    {
      fillChecklist((TreeDataNode)iterator.next(), list, mask);
    }
  }
}
