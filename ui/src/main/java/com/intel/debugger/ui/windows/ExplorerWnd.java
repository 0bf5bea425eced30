/*
 * Binds an ExplorerView to two TreeWnd subwindows, one for its tree pane (data ID 0) and one for
 * its list pane (data ID 1), and forwards title, state and menu requests to them. create must run
 * before any other method, because each one uses the view or the subwindows it sets.
 */
package com.intel.debugger.ui.windows;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IWorkbenchPart;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ExplorerWnd extends WindowBase
{
	public static final String TYPE_ID = "com.intel.debugger.ui.physwnd.Explorer";

	private ExplorerView _explorerView = null;

	private TreeWnd _treeWnd = null;
	private TreeWnd _listWnd = null;

	
	protected void setTitle(String title)
	{
		_explorerView.setPartName(title);
	}

	protected void setTitleImage(Image image)
	{
		_explorerView.setTitleImage(image);
	}

	public void create(String ID, IWorkbenchPart part, String type, WCR wcr)
	{
		super.create(ID, part, type, wcr);
		// The part must be an ExplorerView, or this cast throws ClassCastException.
		_explorerView = (ExplorerView)part;

		// create two subordinate windows
		_treeWnd = new TreeWnd();
		_listWnd = new TreeWnd();

		_treeWnd.setDataID(0);
		_listWnd.setDataID(1);

		_treeWnd.create(ID, _explorerView.getTreeView(), type, wcr);
		_listWnd.create(ID, _explorerView.getListView(), type, wcr);
	}

	public boolean setState(Node node)
	{
		if (!super.setState(node))
			return false;
		
		// The shared WatermarkText attribute is removed before the node reaches the subwindows'
		// setState, so only TreeWatermark and ListWatermark set their texts.
		if (DOMHelper.hasAttr(node, "WatermarkText"))
			((Element)node).removeAttribute("WatermarkText");
		
		if (DOMHelper.hasAttr(node, "TreeWatermark"))
		{
			String text = DOMHelper.getStrAttr(node, "TreeWatermark", false);
			_treeWnd.setWaterMarkText(text);
		}
		
		if (DOMHelper.hasAttr(node, "ListWatermark"))
		{
			String text = DOMHelper.getStrAttr(node, "ListWatermark", false);
			_listWnd.setWaterMarkText(text);
		}

		if (!_treeWnd.setState(node))
			return false;
		
		if (!_listWnd.setState(node))
			return false;
		
		// The view-level watermark appears only when both panes are empty and the view has
		// non-empty watermark text.
		_explorerView.showWaterMark(_treeWnd.isEmpty() && _listWnd.isEmpty() && _explorerView.getWaterMarkText().length() > 0);
		return true;
	}

	public boolean setMenu(Node node)
	{
		// The tree pane is asked first, so it wins if both expect a menu; if neither does, the
		// node is refused.
		if (_treeWnd.expectContextMenu())
		{
			return _treeWnd.setMenu(node);
		}
		else if (_listWnd.expectContextMenu())
		{
			return _listWnd.setMenu(node);
		}

		return false;
	}
}
