package com.intel.debugger.ui.windows;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.IWorkbenchPart;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * CheckboxTree physical window
 * 
 * <p>&lt;ActionList&gt; element</p>
 * <ul>
 * <li>"CheckStateChanged" &emsp;Fired when tree item's check state has changed
 * </ul>
 * <p>&lt;Data&gt; element schemas:</p>
 * <ol>
 * <li>&lt;Checked ID=""/&gt; or &lt;Unchecked ID=""/&gt; Current check state
 * <ul>
 * <li>"ID" &emsp;attribute Full tree node ID, see
 * {@link TreeDataNode#getFullId}</li>
 * </ul>
 * </li>
 * </ol>
 * 
 * @see CheckboxTreeViewer
 * @see TreeWnd
 */
public class CheckboxTreeWnd extends TreeWnd
{
  /** Type ID of check box tree window */
  public static final String TYPE_ID = "com.intel.debugger.ui.physwnd.CheckboxTree"; //$NON-NLS-1$

  private TreeWnd treeWnd = null;

  /** Action keyword indicating a tree node's check state has changed */
  protected static final String ACTION_CheckStateChanged = "CheckStateChanged"; //$NON-NLS-1$

  /** Checked node */
  protected static final String NODE_Checked = "Checked"; //$NON-NLS-1$
  /** Unchecked node */
  protected static final String NODE_Unchecked = "Unchecked"; //$NON-NLS-1$

  /** {@inheritDoc} */
  public void create(String type,
                     IWorkbenchPart part,
                     String id,
                     WCR wcr)
  {
    super.create(type, part, id, wcr);
    // The check-state listener reaches the part through this field, so it is set before the
    // listener is added.
    treeWnd = this;

    CheckboxTreeView view = (CheckboxTreeView)part;
    CheckboxTreeViewer treeViewer = (CheckboxTreeViewer)view.getViewer();
    // Added after super.create, so the part's viewer already exists.
    treeViewer.addCheckStateListener(new TreeCheckStateListener());
  }

  /**
   * Responds when tree check box item check state changed
   * 
   * @param node
   *          node whose check state changed
   */
  protected void onCheckStateChanged(TreeDataNode node)
  {
    Document doc = createBlankDoc();
    Element checkStateEle = null;
    // Called only when the click changed the state, so the new state is the opposite of the
    // node's stored bit 1.
    if ((node.getCheckStyle() & 1) == 0)
    {
      checkStateEle = doc.createElement(NODE_Checked);
    }
    else
    {
      checkStateEle = doc.createElement(NODE_Unchecked);
    }
    doc.appendChild(checkStateEle);
    checkStateEle.setAttribute("ID", node.getFullId()); //$NON-NLS-1$

    WindowManager.getInstance().sendAction(getWindowId(),
                                           ACTION_CheckStateChanged,
                                           doc);
  }

  /**
   * Listens tree node check state
   */
  protected class TreeCheckStateListener implements ICheckStateListener
  {
    /** {@inheritDoc} */
    public void checkStateChanged(CheckStateChangedEvent event)
    {
      // Events for other element types are ignored.
      if (!(event.getElement() instanceof TreeDataNode))
      {
        return;
      }
      TreeDataNode node = (TreeDataNode)event.getElement();
      TreeView view = (TreeView)treeWnd.getPart();
      TreeViewer tv = view.getViewer();
      // Ticking a box also selects the node's row.
      tv.setSelection(new StructuredSelection(node));

      // The action fires only when the event's checked value differs from the node's stored bit 1.
      // Equal values are treated as no change.
      if (!(((node.getCheckStyle() & 1) != 0) ^ event.getChecked()))
      {
        // Nothing changed, ignore.
      }
      else
      {
        onCheckStateChanged(node);
      }
    }
  }
}
