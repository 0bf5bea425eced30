/*
 * Shows two TreeView panes side by side in one view, split by a draggable Sash whose pixel offset
 * is kept in _splitterPosition. init builds both TreeViews, and createPartControl then gives each
 * one its own bordered composite under a FormLayout, so init must run first. The tree pane runs
 * from the left edge to the sash and the list pane from the sash to the right edge, and the sash
 * listener moves the sash attachment while it is dragged. The splitter offset and each pane's own
 * state go to separate dialog-settings sections, and saving or loading touches the sash, so the
 * controls must already exist.
 */
package com.intel.debugger.ui.windows;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Sash;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.PartInitException;

public class ExplorerView extends ViewPartWithWaterMark
	implements IWindowPersistance
{
	private Composite _rootControl = null;
	private Sash _sash = null;

	private Composite _treeComposite = null;
	private Composite _listComposite = null;

	private TreeView _treeView = null;	
	private TreeView _listView = null;

	/**
	 * -1 means no position has been loaded or dragged yet, so setOrientation centres the sash at
	 * 50% of the width instead of using a pixel offset.
	 */
	private int _splitterPosition = -1;
	private int _splitterOrientation = SWT.HORIZONTAL;
	/**
	 * One listener instance is kept so setOrientation can remove it before adding it again.
	 */
	private final Listener _sashListener = new SashMovementListener();

	private static final String MNTNODE_Explorer = "Explorer";
	private static final String MNTNODE_Tree = "Tree";
	private static final String MNTNODE_List = "List";

	private static final String MNTATTR_SplitterPos = "SplitterPos";
	private static final String MNTATTR_Orientation = "Orientation";


	public void init(IViewSite site, IMemento memento)
		throws PartInitException 
	{
		super.init(site, memento);

		_treeView = new TreeView(SWT.MULTI | SWT.V_SCROLL | SWT.FULL_SELECTION);
		_listView = new TreeView(SWT.MULTI | SWT.V_SCROLL | SWT.FULL_SELECTION);

		// Both panes are initialised with the same site and memento.
		_treeView.init(site, memento);
		_listView.init(site, memento);
	}

	public void loadStateFromMemento(IDialogSettings memento) 
	{
		IDialogSettings mnt = memento;
		IDialogSettings mntExp = mnt.getSection(MNTNODE_Explorer);
		if (mntExp != null)
		{
			// The orientation attribute is not read back here; the sash layout is rebuilt with the
			// current orientation so that the loaded offset takes effect.
			_splitterPosition = mntExp.getInt(MNTATTR_SplitterPos);
			setOrientation(_splitterOrientation);
		}

		mnt = memento;
		// Each pane's section is optional, and a pane whose section is missing keeps its current
		// state.
		IDialogSettings mntTree = mnt.getSection(MNTNODE_Tree);
		if (mntTree != null)
			_treeView.loadStateFromMemento(mntTree);

		mnt = memento;
		IDialogSettings mntList = mnt.getSection(MNTNODE_List);
		if (mntList != null)
			_listView.loadStateFromMemento(mntList);
	}

	public void saveStateToMemento(IDialogSettings memento) 
	{
		IDialogSettings mnt = memento.getSection(MNTNODE_Explorer);
		if (mnt == null)
			mnt = memento.addNewSection(MNTNODE_Explorer);
		
		mnt.put(MNTATTR_SplitterPos, _splitterPosition);
		// Stores true when the sash style lacks the HORIZONTAL bit.
		mnt.put(MNTATTR_Orientation, (_sash.getStyle() & SWT.HORIZONTAL) == 0);

		mnt = memento.getSection(MNTNODE_Tree);
		if (mnt == null)
			mnt = memento.addNewSection(MNTNODE_Tree);
	
		_treeView.saveStateToMemento(mnt);

		mnt = memento.getSection(MNTNODE_List);
		if (mnt == null)
			mnt = memento.addNewSection(MNTNODE_List);
	
		_listView.saveStateToMemento(mnt);
	}

	public void saveState(IMemento memento) 
	{
		super.saveState(memento);
	}

	public void createPartControl(Composite parent) 
	{
		_rootControl = new Composite(parent, SWT.NONE);
		// No layout data is set here; setOrientation, reached through initViewer, attaches the
		// sash and both pane composites.
		_sash = new Sash(_rootControl, SWT.VERTICAL);

		_treeComposite = new Composite(_rootControl, SWT.BORDER);
		_treeView.createPartControl(_treeComposite);

		_listComposite = new Composite(_rootControl, SWT.BORDER);
		_listView.createPartControl(_listComposite);

		FormLayout layout = new FormLayout();
		_rootControl.setLayout(layout);

		// This wraps _rootControl in the watermark stack, which replaces the layout of parent with
		// a StackLayout.
		createWaterMarkLayout(parent, _rootControl);

		initViewer();
	}

	protected void initViewer()
	{
		setOrientation(SWT.HORIZONTAL);
	}

	protected void setOrientation(int newOrientation)
	{
		if (newOrientation == SWT.HORIZONTAL)
		{
			FormData data = new FormData();
			// Example: -1 puts the sash's left edge at 50% of the root width, while 120 puts it at
			// 0% plus 120 pixels.
			if (_splitterPosition == -1)
				data.left = new FormAttachment(50, 0);
			else
				data.left = new FormAttachment(0, _splitterPosition);
			
			data.top = new FormAttachment(0, 0);
			data.bottom = new FormAttachment(100, 0);
			_sash.setLayoutData(data);

			FormData treeData = new FormData();
			treeData.left = new FormAttachment(0, 0);
			// The tree's right edge and the list's left edge both follow the sash, so moving the
			// sash resizes both panes.
			treeData.right = new FormAttachment(_sash, 0);
			treeData.top = new FormAttachment(0, 0);
			treeData.bottom = new FormAttachment(100, 0);
			_treeComposite.setLayoutData(treeData);

			FormData listData = new FormData();
			listData.left = new FormAttachment(_sash, 0);
			listData.right = new FormAttachment(100, 0);
			listData.top = new FormAttachment(0, 0);
			listData.bottom = new FormAttachment(100, 0);
			_listComposite.setLayoutData(listData);
		}
			
		// Removing first keeps repeated calls, from initViewer and from loadStateFromMemento, from
		// registering the listener twice.
		_sash.removeListener(SWT.Selection, _sashListener);
		_sash.addListener(SWT.Selection, _sashListener);

		_rootControl.layout();
	}


	public void dispose() 
	{
		super.dispose();

		if (_treeView != null)
			_treeView.dispose();
		
		if (_listView != null)
			_listView.dispose();
	}

	public void setFocus() 
	{
		// Only the tree pane receives focus.
		_treeView.setFocus();
	}

	public TreeView getTreeView()
	{
		return _treeView;
	}

	public TreeView getListView()
	{
		return _listView;
	}

	private class SashMovementListener implements Listener
	{
		public void handleEvent(Event event) 
		{
			Rectangle area = _rootControl.getClientArea();
			if (_splitterOrientation == SWT.HORIZONTAL)
			{
				int sashWidth = _sash.getSize().x;
				// The clamp keeps the whole sash inside the client area. Example: width 400 and
				// sash width 3 give maxWidth 397, so a drag to 500 becomes 397 and a drag to -10
				// becomes 0; writing the result back into event.x makes the Sash use the clamped
				// place.
				int maxWidth = Math.max(0, area.width - sashWidth);

				event.x = Math.max(0, Math.min(event.x, maxWidth));
				// The root is laid out again only when the offset actually changed.
				if (event.x != _splitterPosition)
				{
					_splitterPosition = event.x;
					((FormData)_sash.getLayoutData()).left = new FormAttachment(0, _splitterPosition);
					_rootControl.layout();
				}
			}
		}		
	}
}
