/*
 * Connects an SWT table shown by a TableView to a window manager that exchanges DOM documents with
 * it. setState reads window state: header and column-width options, a "Tree" node loaded into a
 * TreeDataContainer that the view displays, and optional requests to scroll to a node or start an
 * inline cell edit. User gestures are turned into small DOM documents and sent through
 * WindowManager.sendAction under this window's id: selection, double or single click, keys,
 * scrolling to either end, context menu, column header click, drag and drop and finished cell
 * edits. create must run before setState, which uses the table, view and listeners that create
 * builds. Enable flags on the selection, extend and resize listeners keep the code's own refresh
 * from being reported as user actions.
 */
package com.intel.debugger.ui.windows;

import com.intel.debugger.ui.DbgGuiPlugin;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchPart;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Window that shows TreeDataContainer rows in a flat table and reports user actions on them to the
 * WindowManager as DOM documents.
 */
public class TableWnd
extends WindowBase
{
//	[BEGIN] GUI Controls.....
	private Shell _toolTipShell = null;
	private Label _toolTipText = null;
	private TableViewer _tableViewer = null;
	private Table _table = null;
	private TableView _tableView = null;
//	[END] GUI Controls....

	private TableCellEditor _tableCellEditor = null;
	/**
	 * Copied from the AutoResize attribute in setState. ResizeListener reads it to refit column
	 * widths whenever the table is resized.
	 */
	private boolean _autoResize = false;
	/**
	 * Set while ResizeListener calls updateColumnWidth, so a resize caused by that call does not
	 * start another refit.
	 */
	private boolean _ownUpdate = false;

	public final static String TYPE_ID = "com.intel.debugger.ui.physwnd.Table";


	private TableSelectionChangedListener _tableSelectionChangedListener = null;

	/**
	 * Last pointer position in table coordinates, or (-1, -1) after the pointer leaves the table.
	 * The context menu, drag and drop and click handlers use it to find the row and column under
	 * the pointer.
	 */
	private Point _mousePos = new Point(-1, -1);
	private ExtendListener _tableExtendListener = null;
	private ResizeListener _resizeListener = null;

	/**
	 * Sent when the user tries to move past the first or last row, or drags the vertical scroll
	 * bar to an end. This lets the receiver supply more rows.
	 */
	protected final static String ACTION_ExtendUp			= "ExtendUp";
	protected final static String ACTION_ExtendDown			= "ExtendDown";

	/**
	 * Optional attributes read by setState; when one is missing, the matching setting is left as
	 * it is.
	 */
	protected final static String ATTR_ColumnHeaderVisible	= "ColumnHeaderVisible";
	protected final static String ATTR_ScrollToNode			= "ScrollToNode";
	protected final static String ATTR_AutoResize			= "AutoResize";
	protected final static String ATTR_FullColWidth			= "FullColWidth";
	protected final static String ATTR_SmallColWidth		= "SmallColWidth";
	protected final static String ATTR_MinColWidth			= "MinColWidth";


	/**
	 * The SelectionChanged document has a Selection root with Selected and Unselected children,
	 * each carrying the node's full id in an "ID" attribute.
	 */
	protected final static String ACTION_SelectionChanged	= "SelectionChanged";
	protected final static String NODE_Selection			= "Selection";
	protected final static String NODE_Selected				= "Selected";
	protected final static String NODE_Unselected			= "Unselected";

	protected final static String ACTION_DoubleClick		= "DoubleClick";
	protected final static String ATTR_DoubleClick_Column	= "Column";

	protected final static String ACTION_PlusChanged		= "PlusChanged";
	protected final static String NODE_Expanded				= "Expanded";
	protected final static String NODE_Collapsed			= "Collapsed";

	/**
	 * Root element of the document sent when the context menu opens. It optionally carries NodeID
	 * and a column Index.
	 */
	protected final static String NODE_TreeWndContext		= "TreeWndContext";
	protected final static String ATTR_ContextNodeId		= "NodeID";

	/**
	 * Names used both when an EditCell request is read in setState and when the CellEditFinished
	 * document is built.
	 */
	protected final static String ACTION_CellEditFinished	= "CellEditFinished";
	protected final static String NODE_EditCell				= "EditCell";
	protected final static String ATTR_EditCell_Column		= "Column";
	protected final static String ATTR_EditCell_Text		= "Text";

	protected final static String ACTION_ColumnClick		= "ColumnClick";
	protected final static String ATTR_ColumnClick_Index	= "Index";

	/**
	 * Model handed to the view as its input. setState fills it from the Tree node, and node ids
	 * are looked up in it.
	 */
	private TreeDataContainer _treeData = null;

//#########create()#######################################################################
	public void create(String wndId, IWorkbenchPart part, String type, WCR catalog)
	{
		super.create(wndId, part, type, catalog);

		_treeData = new TreeDataContainer();

		// The part must be a TableView; any other part makes this cast throw ClassCastException.
		_tableView = (TableView)part;
		_tableView.setInput(_treeData);


		_tableViewer = _tableView.getViewer();
		_tableSelectionChangedListener = new TableSelectionChangedListener();
		_tableViewer.addSelectionChangedListener(_tableSelectionChangedListener);

		 _table = _tableViewer.getTable();
		 
		 //Hookup Context Menu
		 //=====================================================
		 MenuManager menuMgr = new MenuManager("Context");
		 // With setRemoveAllWhenShown(true), the menu is emptied each time it opens, so
		 // ContextMenuListener refills it on every show.
		 Menu menu = menuMgr.createContextMenu(_table);
	     _table.setMenu(menu);
	     menuMgr.addMenuListener(new WindowBase.ContextMenuListener());
	     menuMgr.setRemoveAllWhenShown(true);
	     //=====================================================

	     TableMouseEventListener _tableMouseEvent = new TableMouseEventListener();
	     // One listener handles clicks, pointer moves and hover; it records _mousePos and drives
	     // the custom tooltip.
	     _table.addMouseListener(_tableMouseEvent);
	     _table.addMouseMoveListener(_tableMouseEvent);
	     _table.addMouseTrackListener(_tableMouseEvent);

	     _table.addKeyListener(new WindowBase.KeyboardListener());

	     _tableExtendListener = new ExtendListener();
	     // Scrolling the vertical bar to either end triggers ExtendUp or ExtendDown.
	     _table.getVerticalBar().addSelectionListener(_tableExtendListener);

	     addDragSourceSupport(_table);
	     addDropTargetSupport(_table);

	     // Created after _table is assigned, because the editor's constructor attaches its text
	     // control and listeners to _table.
	     _tableCellEditor = new TableCellEditor();

	     _tableView.setColumnListener(new TableColumnSelectionListener());


	    Display display =  _table.getDisplay();

		// The tooltip is a separate on-top shell that never takes focus, so showing it does not
		// pull focus from the table.
		_toolTipShell = new Shell(_table.getShell(), SWT.ON_TOP | SWT.NO_FOCUS | SWT.TOOL);
		_toolTipShell.setBackground(display.getSystemColor(SWT.COLOR_INFO_BACKGROUND));
		FillLayout layout = new FillLayout();
		layout.marginWidth = 2;
		_toolTipShell.setLayout(layout);
		_toolTipText = new Label(_toolTipShell, SWT.NONE);
		// Hides the tooltip when the pointer leaves the label itself, not only when it moves
		// inside the table.
		_toolTipText.addListener(SWT.MouseExit, new Listener() {
			public void handleEvent(Event event) {
				if(_toolTipShell != null)
					_toolTipShell.setVisible(false);
			}
		});


		_toolTipText.setForeground(display.getSystemColor(SWT.COLOR_INFO_FOREGROUND));
		_toolTipText.setBackground(display.getSystemColor(SWT.COLOR_INFO_BACKGROUND));
		_toolTipShell.setVisible(false);

		// ResizeListener starts disabled; it stays inert until the deferred refresh in setState
		// enables it.
		_resizeListener = new ResizeListener();
		_table.addControlListener(_resizeListener);

		_table.setToolTipText("");

	}

	public boolean setState(org.w3c.dom.Node wndState)
	{
		// When the base class rejects the state, nothing in the table is changed and false is
		// returned.
		if(!super.setState(wndState))
			return false;

		Element domWndState = (Element)wndState;
		if(DOMHelper.hasAttr(domWndState, ATTR_ColumnHeaderVisible))
		{
			boolean bHeaderVisible = DOMHelper.getBoolAttr(domWndState, ATTR_ColumnHeaderVisible, false);
			_table.setHeaderVisible(bHeaderVisible);
		}


		if(DOMHelper.hasAttr(domWndState, ATTR_FullColWidth))
		{
			boolean prop = DOMHelper.getBoolAttr(domWndState, ATTR_FullColWidth, false);
			_tableView.setFullColWidth(prop);
		}

		if(DOMHelper.hasAttr(domWndState, ATTR_SmallColWidth))
		{
			boolean prop = DOMHelper.getBoolAttr(domWndState, ATTR_SmallColWidth, false);
			_tableView.setSmallColWidth(prop);
		}

		if(DOMHelper.hasAttr(domWndState, ATTR_MinColWidth))
		{
			boolean prop = DOMHelper.getBoolAttr(domWndState, ATTR_MinColWidth, false);
			_tableView.setMinColWidth(prop);
		}

		//set tree data. It can be empty one.
		org.w3c.dom.Node domTreeData = DOMHelper.getChildNode(domWndState, "Tree", true);


		// The model is updated at once, but the view refresh is deferred to the UI event loop.
		// Display.getCurrent() is null off the UI thread, so setState has to run on that thread.
		if(domTreeData != null)
		{
			_treeData.update(domTreeData);
			// While the view refreshes, the three listeners are switched off, so selection, scroll
			// and size changes made by the refresh are not echoed back as user actions.
			Display.getCurrent().asyncExec(new Runnable() {		public void run()
					{
						_tableSelectionChangedListener.enable(false);
						_tableExtendListener.enable(false);
						_resizeListener.enable(false);

						_tableView.refresh();

						_tableSelectionChangedListener.enable(true);
						_resizeListener.enable(true);

						// The extend listener is re-enabled one more event-loop turn later. Scroll
						// bar events posted during the refresh are therefore handled while it is
						// still off, and they cannot trigger ExtendUp or ExtendDown.
						Display.getCurrent().asyncExec(new Runnable() {		public void run()
								{
									_tableExtendListener.enable(true);
								}
						});
					}
			});

		}


		//do we have the AutoResize on
		if(DOMHelper.hasAttr(domWndState, ATTR_AutoResize))
		{
			// With AutoResize on, columns are refitted now and again on every later resize through
			// ResizeListener.
			_autoResize = DOMHelper.getBoolAttr(domWndState, ATTR_AutoResize, false);
			_tableView.setAutoResize(_autoResize);
			if(_autoResize)
				_tableView.updateColumnWidth(false);
		}

		if(DOMHelper.hasAttr(domWndState, ATTR_ScrollToNode))
		{
			String strNodeId = DOMHelper.getStrAttr(domWndState, ATTR_ScrollToNode, true);

			// An id that is not in the model is ignored, and no scroll is scheduled.
			final TreeDataNode node = _treeData.getNode(strNodeId);
			if(node != null)
			{
				// Scrolls so the target row is kept about a quarter page away from the top and
				// bottom edges, then reveals it through the viewer.
				class ScrollToNode implements Runnable
				{
					private TreeDataNode m_node = null;
					public ScrollToNode(TreeDataNode node)
					{
						m_node = node;
					}
					public void run()
					{
						TableItem selItem = null;

						TableItem topItem = _table.getItem(_table.getTopIndex());
						int nTableRowStart = _table.getTopIndex();

						int nRows = _table.getItemCount();
						// Example: a client height of 420, header 20 and item height 20 give 20
						// rows per page, so the quarter-page margin is 5.
						int nRowsPerPage = (_table.getClientArea().height - _table.getHeaderHeight()) / _table.getItemHeight();
						for(int i=0; i<nRows; i++)
						{
							TableItem tableItem = _table.getItem(i);

							// The top row's index is recomputed by matching items, starting from
							// getTopIndex.
							if(topItem == tableItem)
								nTableRowStart = i;


							if(tableItem.getData() == m_node)
							{
								// With 20 rows per page, a target more than 15 rows below the top
								// row (inside the last quarter) makes row i-5 the new top, so the
								// target ends up 5 rows down.
								if(i - nTableRowStart > nRowsPerPage-nRowsPerPage/4)
								{
									selItem = _table.getItem(i-nRowsPerPage/4);
								}

								// This also covers targets above the top row, where the difference
								// is negative. Example: i=3 with top 10 gives -7, which is less
								// than 5, so the top becomes max(0, -2) = 0.
								if(i - nTableRowStart < nRowsPerPage/4)
								{
									selItem = _table.getItem(Math.max(0, i-nRowsPerPage/4));
								}
							}
						}

						//then finally scroll table
						if(selItem != null)
						{
							_table.setTopIndex(_table.indexOf(selItem));
						}
						// Reveal always runs, so the node is shown even when neither margin rule
						// moved the top row.
						_tableViewer.reveal(m_node);

					}
				}

				Display.getCurrent().asyncExec(new ScrollToNode(node));
			}

		}

		// The edit is queued after the refresh runnable above, so the row lookup in startEdit sees
		// the refreshed items.
		org.w3c.dom.Node domEditCell = DOMHelper.getChildNode(domWndState, NODE_EditCell, true);
		if(domEditCell != null)
		{
			class StartEdit implements Runnable
			{
				private Element m_domEditCell = null;

				public StartEdit(Element domEditCell)
				{
					m_domEditCell = domEditCell;
				}
				public void run()
				{
					_tableCellEditor.startEdit(m_domEditCell);
				}
			}

			Display.getCurrent().asyncExec(new StartEdit((Element)domEditCell));
		}


		return true;
	}



	protected void setTitle(String title)
	{
		// The window title is shown as the view's part name.
		_tableView.setPartName(title);
	}

	protected void setTitleImage(Image image)
	{
		_tableView.setTitleImage(image);
	}

	public void destroy()
	{
		// The cell editor and tooltip shell are owned here and disposed before the base class
		// tears the window down.
		if(_tableCellEditor != null)
			_tableCellEditor.dispose();

		if(_toolTipShell != null)
		{
			_toolTipShell.dispose();
		}

		_tableCellEditor = null;
		super.destroy();
	}





	/**
	 * Reports the difference between the model's selection flags and the viewer's new selection.
	 * Example: the model has A and B selected and the user selects B and C; the result is Selected
	 * C and Unselected A. The model flags are not changed here.
	 */
	protected void onSelectionChanged(List<Object> selection)
	{
		Document domAction = createBlankDoc();
		Element domSelection = domAction.createElement(NODE_Selection);
		domAction.appendChild(domSelection);

		for(int i=0; i<selection.size(); i++)
		{
			Object obj = selection.get(i);
			// Elements that are not TreeDataNode are skipped; only nodes not yet flagged as
			// selected are listed as Selected.
			if(obj instanceof TreeDataNode)
			{
				TreeDataNode tdn = (TreeDataNode)obj;
				if(tdn.getSelected() == false)
				{
					Element domSelected = domAction.createElement(NODE_Selected);
					domSelection.appendChild(domSelected);
					domSelected.setAttribute("ID", tdn.getFullId());
				}
			}
		}
		TreeDataNode rootNode = _treeData.getRootNode();
		List<TreeDataNode> unselected = new LinkedList<TreeDataNode>();
		// Collects every node flagged as selected anywhere in the model tree.
		fillSelection(rootNode, unselected);

		for(int i=0; i<unselected.size(); i++)
		{
			TreeDataNode tdn = unselected.get(i);
			boolean bStillSelected = false;
			for(int j = 0; j<selection.size(); j++)
			{
				Object objSel = selection.get(j);
				if(objSel instanceof TreeDataNode)
				{
					TreeDataNode tdnSel = (TreeDataNode)objSel;
					// Nodes are matched by full id, not by identity, so a node still selected
					// under the same id is not reported as Unselected.
					if(tdn.getFullId().equals(tdnSel.getFullId()))
					{
						bStillSelected = true;
						break;
					}
				}
			}
			if(!bStillSelected)
			{
				Element domUnselected = domAction.createElement(NODE_Unselected);
				domSelection.appendChild(domUnselected);
				domUnselected.setAttribute("ID", tdn.getFullId());
			}
		}

		WindowManager.getInstance().sendAction(getWindowId(), ACTION_SelectionChanged, domAction);
	}

	/**
	 * Depth-first, parent-before-children walk that appends each node whose selected flag is set.
	 */
	protected void fillSelection(TreeDataNode tdn, List<TreeDataNode> selection)
	{
		if(tdn.getSelected())
			selection.add(tdn);

		ListIterator treeLit = tdn.getChildIterator();
		while( treeLit.hasNext() )
		{
			TreeDataNode child = (TreeDataNode)treeLit.next();
			fillSelection(child, selection);
		}
	}


	protected void onPlusChanged(TreeDataNode tdn, boolean bExpanded)
	{
		Document domAction = createBlankDoc();
		// The element name itself says whether the node was expanded or collapsed; the node id
		// goes in "ID".
		Element domPlusChanged = domAction.createElement(bExpanded?NODE_Expanded:NODE_Collapsed);
		domAction.appendChild(domPlusChanged);

		domPlusChanged.setAttribute("ID", tdn.getFullId());

		WindowManager.getInstance().sendAction(getWindowId(), ACTION_PlusChanged, domAction);
	}

	/**
	 * The point is in table coordinates. The result is -1 when no row is there, when the row has
	 * no TreeDataNode, or when the point lies outside every column (for example, right of the last
	 * column).
	 */
	protected int getColumnIndexOfCoord(Point ptDisplayPoint)
	{
		int nCol = -1;
		TableItem i = _table.getItem(ptDisplayPoint);
		if((i == null) || !(i.getData() instanceof TreeDataNode))
		{
			return nCol;
		}

		int nColumns = _table.getColumnCount();
		  for(int ii = 0; ii<nColumns; ii++)
		  {
		    if(i.getBounds(ii).contains(ptDisplayPoint))
		    {
		    	nCol = ii;
		    	break;
		    }
		  }
		return nCol;
	}

	protected void onDoubleClick(TreeDataNode tdn, int nColumn)
	{
		Document domAction = createBlankDoc();
		Element domDoubleClickSel = domAction.createElement(ACTION_DoubleClick);
		domAction.appendChild(domDoubleClickSel);

		// The ID attribute is left out when no node was found, but Column is always written.
		if(tdn != null)
			DOMHelper.putStrAttr(domDoubleClickSel, "ID", tdn.getFullId());
		DOMHelper.putIntAttr(domDoubleClickSel, ATTR_DoubleClick_Column, nColumn);

		WindowManager.getInstance().sendAction(getWindowId(), ACTION_DoubleClick, domAction);
	}

	protected void onKeyPress(char nChar, int keyCode, String keyName, boolean bShiftKey, boolean bControlKey, boolean bAltKey)
	{
		// Enter sends the default action and returns early, so the base key handling does not run
		// for it.
		if(keyCode == SWT.CR)
		{
			sendDefaultAction();
			return;
		}

		if((keyCode == SWT.ARROW_UP) || (keyCode == SWT.PAGE_UP) || keyCode == SWT.ARROW_DOWN || (keyCode == SWT.PAGE_DOWN))
		{
			//do we need to send extend message
			TableItem[] items = _table.getSelection();
			// Extension is only asked for with exactly one row selected, when Up or PageUp is
			// pressed on the first row or Down or PageDown on the last.
			if(items.length == 1)
			{
				if((keyCode == SWT.ARROW_UP) || (keyCode == SWT.PAGE_UP))
				{
					if(_table.indexOf(items[0]) == 0)
						onExtendUp();
				}
				else
				if((keyCode == SWT.ARROW_DOWN) || (keyCode == SWT.PAGE_DOWN))
				{
					if(_table.indexOf(items[0]) == _table.getItemCount() - 1)
						onExtendDown();
				}
			}
		}
		else
		if((keyCode == SWT.DEL))
		{
			// Delete is sent with no document; the receiver acts on its own notion of the current
			// selection.
			WindowManager.getInstance().sendAction(getWindowId(), "Delete", null);
		}

		super.onKeyPress(nChar, keyCode, keyName, bShiftKey, bControlKey, bAltKey);
	}


	/**
	 * Sends ExtendUp when the thumb reaches the minimum and ExtendDown when selection plus thumb
	 * reaches the maximum. Example: with maximum 100 and thumb 20, a selection of 80 gives 100 >=
	 * 100, so ExtendDown is sent.
	 */
	protected class ExtendListener implements SelectionListener
	{
		private boolean m_bEnabled = true;

		public void widgetSelected(SelectionEvent event)
		{
			if(!m_bEnabled)
				return;

			ScrollBar scrollBar = (ScrollBar)event.getSource();

			if(scrollBar.getSelection() == scrollBar.getMinimum())
				onExtendUp();
			else
			if(scrollBar.getSelection() + scrollBar.getThumb() >= scrollBar.getMaximum())
				onExtendDown();
		}
		public void widgetDefaultSelected(SelectionEvent event)
		{

		}
		/**
		 * Turned off during the deferred refresh in setState.
		 */
		public void enable(boolean bEnable)
		{
			m_bEnabled = bEnable;
		}

	}


	protected void onExtendUp()
	{
		WindowManager.getInstance().sendAction(getWindowId(), ACTION_ExtendUp, null);
	}

	protected void onExtendDown()
	{
		WindowManager.getInstance().sendAction(getWindowId(), ACTION_ExtendDown, null);
	}

	protected void onOpenContextMenu()
	{
		String strNodeID = null;
		int nColumn = -1;

		// Uses the last recorded pointer position, so a menu opened from the keyboard with the
		// pointer outside the table gives a bare element with neither attribute.
		nColumn = getColumnIndexOfCoord(_mousePos);

		TableItem i = _table.getItem(_mousePos);
		if((i != null) && (i.getData() instanceof TreeDataNode))
			strNodeID = ((TreeDataNode)i.getData()).getFullId();


		Document domAction = createBlankDoc();
		Element domTreeContext = domAction.createElement(NODE_TreeWndContext);
		domAction.appendChild(domTreeContext);

		if(strNodeID != null)
			DOMHelper.putStrAttr(domTreeContext, ATTR_ContextNodeId, strNodeID);

		if(nColumn != -1)
			DOMHelper.putIntAttr(domTreeContext, "Index", nColumn);

		sendContextMenuAction(domAction);
	}


	protected void onCellEditFinished(TreeDataNode tdn, int nColumn, String strNewText)
	{
		Document domAction = createBlankDoc();
		Element domCellEdit = domAction.createElement(ACTION_CellEditFinished);
		domAction.appendChild(domCellEdit);

		DOMHelper.putStrAttr(domCellEdit, "ID", tdn.getFullId());
		DOMHelper.putIntAttr(domCellEdit, ATTR_EditCell_Column, nColumn);
		// A null text is how a cancelled edit is reported: the document then carries only the ID
		// and Column.
		if(strNewText != null)
			DOMHelper.putStrAttr(domCellEdit, ATTR_EditCell_Text, strNewText);
		WindowManager.getInstance().sendAction(getWindowId(), ACTION_CellEditFinished, domAction);
	}

	/**
	 * Wraps the event in a TreeDndEvent that adds the column under the pointer. A DragStart
	 * without an event gets a blank TreeDndEvent; any other event without data is passed on as
	 * null.
	 */
	protected void onDragAndDrop(String strEvent, DndEvent event)
	{
		if(event != null)
		{
			TreeDndEvent tde = new TreeDndEvent(event);
			tde.nColumn = getColumnIndexOfCoord(_mousePos);
			super.onDragAndDrop(strEvent, tde);
		}
		else
			if(strEvent.equals("DragStart"))
			{
				TreeDndEvent tde = new TreeDndEvent();
				tde.nColumn = getColumnIndexOfCoord(_mousePos);
				super.onDragAndDrop(strEvent, tde);
			}
		else
			super.onDragAndDrop(strEvent, null);

	}


	/**
	 * Drag-and-drop event that also carries a table column index, where -1 means no column.
	 */
	protected class TreeDndEvent extends DndEvent
	{
		public int nColumn = -1;


		public TreeDndEvent()
		{
			super();
		}

		public TreeDndEvent(TreeDndEvent de)
		{
			super(de);

			nColumn = de.nColumn;
		}

		public TreeDndEvent(DndEvent de)
		{
			super(de);
		}

		private final static String ATTR_Column	 = "Column";


		public Element serialize(Document domDndEvent)
		{
			Element domEvent = super.serialize(domDndEvent);
			// Column is written only for a real index, so -1 does not appear in the document.
			if(nColumn >= 0)
				DOMHelper.putIntAttr(domEvent, ATTR_Column, nColumn);

			return domEvent;
		}

		public void deserialize(Element domDndEvent)
		{
			super.deserialize(domDndEvent);
			// Reset first, so a reused event does not keep a stale column when the attribute is
			// missing.
			nColumn = -1;
			if(DOMHelper.hasAttr(domDndEvent, ATTR_Column))
				nColumn = DOMHelper.getIntAttr(domDndEvent, ATTR_Column, true);
		}
	}

	/**
	 * Runs at most one inline edit at a time over the table. _cellEditNode and _cellEditColumn are
	 * set only while an edit is active. Losing focus, moving or resizing the table, or scrolling
	 * either bar commits the edit; Esc cancels it.
	 */
	private class TableCellEditor
	{
		private TextCellEditor _cellEditor = null;
		private TreeDataNode _cellEditNode = null;
		private int _cellEditColumn = -1;

		public TableCellEditor()
		{
			_cellEditor = new TextCellEditor(_table, SWT.BORDER);

			_cellEditor.getControl().addFocusListener(new CellEditorFocusListener());
			_cellEditor.getControl().addKeyListener(new CellEditorKeyListener());
			_table.addControlListener(new CellEditorParentSizeListener());

			CellEditorScrollListener tewls = new CellEditorScrollListener();
			_table.getVerticalBar().addSelectionListener(tewls);
			_table.getHorizontalBar().addSelectionListener(tewls);
		}

		private class CellEditorFocusListener implements FocusListener
		{
			public void focusGained(FocusEvent event)
			{

			}
			public void focusLost(FocusEvent event)
			{
				finishCellEdit(true);
			}
		}

		private class CellEditorKeyListener implements KeyListener
		{
			public void keyPressed(KeyEvent event)
			{
					if(event.keyCode == SWT.ESC)
						finishCellEdit(false);
			}
			public void keyReleased(KeyEvent event)
			{
			}
		}

		private class CellEditorParentSizeListener implements ControlListener
		{
			public void controlMoved(ControlEvent event)
			{
				finishCellEdit(true);
			}

			public void controlResized(ControlEvent event)
			{
				finishCellEdit(true);
			}

		}

		private class CellEditorScrollListener implements SelectionListener
		{
			public void widgetSelected(SelectionEvent event)
			{
				finishCellEdit(true);
			}

			public void widgetDefaultSelected(SelectionEvent event)
			{
			}
		}

		public void dispose()
		{
			if(_cellEditor != null)
				_cellEditor.dispose();
			_cellEditor = null;
		}

		public void startEdit(Element domEditCell)
		{
			// Starting a second edit while one is active, a root that is not EditCell, an unknown
			// node id or a column with no text each throws an Error.
			if(_cellEditNode != null || _cellEditColumn >= 0)
			{
				throw new Error(Messages.Errors_63);
			}

			if(!domEditCell.getNodeName().equals(NODE_EditCell))
			{
				throw new Error(String.format(Messages.Errors_64, domEditCell.getNodeName(), NODE_EditCell));
			}

			String strNodeId = DOMHelper.getStrAttr(domEditCell, "ID", true);
			TreeDataNode cellEditNode = _treeData.getNode(strNodeId);
			if(cellEditNode == null)
			{
				throw new Error(String.format(Messages.Errors_65, strNodeId));
			}

			int nCellEditColumn = DOMHelper.getIntAttr(domEditCell, "Column", true);
			String strValue = null;
			// An explicit Text attribute overrides the text stored in the model column.
			if(DOMHelper.hasAttr(domEditCell, "Text"))
			{
				strValue = DOMHelper.getStrAttr(domEditCell, "Text", true);
			}
			else
			{
				TreeDataColumn tdc = cellEditNode.getColumn(nCellEditColumn);
				if(tdc == null)
				{
					throw new Error(String.format(Messages.Errors_66, nCellEditColumn));
				}
				strValue = tdc.getText();
			}


			TableItem item = findItem(cellEditNode, null);
			// If no table row shows the node, the request is dropped quietly and no edit state is
			// set.
			if(item == null)
			{
				return;
			}
			_cellEditNode = cellEditNode;
			_cellEditColumn = nCellEditColumn;

			// The editor is grown by its border width on every side. Example: border 1 and cell
			// (10, 20, 80, 18) give (9, 19, 82, 20).
			Rectangle rcCell = item.getBounds(_cellEditColumn);
			rcCell.y -= _cellEditor.getControl().getBorderWidth();
			rcCell.x -= _cellEditor.getControl().getBorderWidth();
			rcCell.height += 2*_cellEditor.getControl().getBorderWidth();
			rcCell.width += 2*_cellEditor.getControl().getBorderWidth();

			GC gc = new GC(_cellEditor.getControl());
			//first check if text fits in cell
			//measure text
			Point ptText = gc.stringExtent(strValue);
			//build control size
			Point ptControl = _cellEditor.getControl().computeSize(ptText.x, SWT.DEFAULT);
			gc.dispose();
			// Text wider than the column widens the editor to the text. Example: with x 300, width
			// 150 and client width 400, the editor is moved 50 left, to x 250, so its right edge
			// stays visible.
			if(ptControl.x < _table.getColumn(_cellEditColumn).getWidth())
				_cellEditor.getControl().setBounds(rcCell);
			else
			{
				rcCell.width = ptControl.x;
				if(rcCell.x + ptControl.x > _table.getClientArea().width)
				{
					rcCell.x -= (rcCell.x + ptControl.x - _table.getClientArea().width);
					_cellEditor.getControl().setBounds(rcCell);
				}
				_cellEditor.getControl().setBounds(rcCell);
			}

			_cellEditor.setValue(strValue);
			_cellEditor.getControl().setVisible(true);
			_cellEditor.setFocus();

			// Column resizing is turned off while editing and turned back on in finishCellEdit.
			enableParent(false);
		}

		private void finishCellEdit(boolean bSendCmd)
		{
			// Returns when no edit is active, so the several triggers (focus loss, Esc, scroll,
			// resize) report each edit only once.
			if(_cellEditNode == null || _cellEditColumn < 0)
				return;

			if(bSendCmd)
				onCellEditFinished(_cellEditNode, _cellEditColumn, (String)_cellEditor.getValue());
			else
				onCellEditFinished(_cellEditNode, _cellEditColumn, (String)null);

			// State is cleared before deactivate, so a listener fired by deactivation, such as
			// focusLost, finds no active edit and returns.
			_cellEditNode = null;
			_cellEditColumn = -1;
			_cellEditor.deactivate();

			enableParent(true);
		}

		private void enableParent(boolean bEnable)
		{
			for(int i=0; i<_table.getColumnCount(); i++)
			{
				TableColumn column = _table.getColumn(i);
				column.setResizable(bEnable);
			}
		}

		/**
		 * With a null item, the top-level rows are scanned for one whose data is this exact node
		 * object. With a given item, only that item is checked.
		 */
		private TableItem findItem(TreeDataNode tdn, TableItem item)
		{
			if(item == null)
			{
				for(int i=0; i<_table.getItemCount(); i++)
				{
					TableItem itemFound = findItem(tdn, _table.getItem(i));
					if(itemFound != null)
						return itemFound;
				}
				return null;
			}
			else
			{
				if(item.getData() == tdn)
					return item;

				return null;
			}
		}
	}



	private class TableMouseEventListener implements MouseListener, MouseMoveListener, MouseTrackListener
	{
		TableMouseEventListener()
		{
		}

		/**
		 * With no point, the single selected row is used and the column is 0. With a point, the
		 * column comes from _mousePos, and the command is dropped when the pointer is over no
		 * column.
		 */
		private void makeDblClickCmd(Point pt)
		{
			TreeDataNode tdn = null;

			TableItem item = null;
			if(pt != null)
				item = _table.getItem(pt);
			else
			{
				TableItem[] tis = _table.getSelection();
				if(tis.length == 1)
					item = tis[0];
			}

			if(item != null)
				tdn = (TreeDataNode)item.getData();


		int nColumn = 0;
		if(pt != null)
			nColumn = getColumnIndexOfCoord(_mousePos);

			if(nColumn >= 0)
				onDoubleClick(tdn, nColumn);
		}
	    public void mouseDoubleClick(MouseEvent e)
	    {
	    	// this is next step in tooltip hide, when second click hide tooltip, first for show.
			if(_toolTipShell != null)
				_toolTipShell.setVisible(false);


	    	// Under the single-click policy, mouseUp sends this command instead, so a double click
	    	// does not send it a second time.
	    	if(DbgGuiPlugin.useMouseSingleClickPolicy() == true)
	    		return;

	    	makeDblClickCmd(new Point(e.x, e.y));
	    }
	    public void mouseDown(MouseEvent e)
	    {
	    	//in some systems, first click shows Tool Tip
	    	//next click fires the event
	    	//we will be hiding it in Down too

			if(_toolTipShell != null)
				_toolTipShell.setVisible(false);
	    }
	    public void mouseUp(MouseEvent e)
	    {

	    	if(DbgGuiPlugin.useMouseSingleClickPolicy() == false)
	    		return;

	    	makeDblClickCmd(new Point(e.x, e.y));
	    }
		public void mouseMove(MouseEvent e)
		{
			if(_toolTipShell != null)
				_toolTipShell.setVisible(false);

			// Records the pointer position for later column and row lookups, and hides any shown
			// tooltip.
			_mousePos.x = e.x;
			_mousePos.y = e.y;
		}

		public void mouseEnter(MouseEvent e)
		{

		}


		public void mouseExit(MouseEvent e)
		{
			// Resetting to -1 makes later lookups find no row or column.
			_mousePos.y = _mousePos.x = -1;

		}


		/**
		 * Shows the tooltip only when the cell text is cut off: it is wider than the cell, it runs
		 * past the client area's right edge after horizontal scroll, or the cell starts left of
		 * the client area. With MinColWidth enabled, the tooltip is always shown. Example: a cell
		 * 60 wide holding text 90 wide shows the tooltip.
		 */
		public void mouseHover(MouseEvent e)
		{
			//show tool tip
			//first verify that text size exceeds width of column
			Point ptMouse = new Point(e.x, e.y);
			TableItem i = _table.getItem(ptMouse);
			if(i == null)
				return;

			int nColumnIndex = getColumnIndexOfCoord(ptMouse);

			if(nColumnIndex < 0)
				return;

			TreeDataNode tdn = (TreeDataNode)i.getData();
			if(tdn == null)
				return;

			TreeDataColumn tdc = tdn.getColumn(nColumnIndex);
			if(tdc == null)
				return;

		TableView.TableLabelProvider labelProvider = (TableView.TableLabelProvider)((TableView)getPart()).getViewer().getLabelProvider();
			// Measured with the font the label provider uses for this cell, so the width matches
			// what the table draws.
			Font fntUsed = labelProvider.getFont(tdn, nColumnIndex);
			String strText = tdc.getText();
			if(strText == null)
				return;

			GC gc = new GC(_table);
			gc.setFont(fntUsed);
			Point ptTextSize = gc.textExtent(strText);
			gc.dispose();

			ScrollBar horzScrollBar = _table.getHorizontalBar();

			int nScroll = 0;
			if((horzScrollBar != null) && horzScrollBar.isVisible())
			{
				nScroll = horzScrollBar.getSelection();
			}

			int nRightBound = _table.getLocation().x + _table.getClientArea().width;

			Rectangle rd = i.getBounds(nColumnIndex);

			// Right edge of the text, adjusted for horizontal scroll, compared with the table's
			// location plus client width.
			int nTextRight = rd.x + ptTextSize.x+1 - nScroll;
			if(!_tableView.isMinColWidthEnabled()
					&& (ptTextSize.x <= rd.width)
					&& (nTextRight <= nRightBound)
					&& (rd.x >= _table.getClientArea().x))
			{
				if(_toolTipShell != null)
					_toolTipShell.setVisible(false);
				return;
			}


			if(_toolTipText != null && _toolTipShell != null)
			{
				_toolTipText.setText(strText);
				Point ptToolTipSize = _toolTipShell.computeSize(SWT.DEFAULT, SWT.DEFAULT);
				Rectangle bounds = i.getBounds(nColumnIndex);
				// Placed at the cell's top-left in display coordinates, then adjusted by
				// calculateToolTipLocation before the shell is sized and shown.
				Point ptToolTip = _table.toDisplay(bounds.x, bounds.y);

				ptToolTip = calculateToolTipLocation(ptToolTip, ptToolTipSize);

				_toolTipShell.setBounds(ptToolTip.x, ptToolTip.y, ptToolTipSize.x, ptToolTipSize.y);
				_toolTipShell.setVisible(true);
			}
		}

	}

	/**
	 * Forwards structured selections to onSelectionChanged as a list; it is switched off during
	 * programmatic refreshes.
	 */
	protected class TableSelectionChangedListener
	implements ISelectionChangedListener
	{
		private boolean m_bEnabled =true;

		public void enable(boolean bEnable)
		{
			m_bEnabled = bEnable;
		}
		public void selectionChanged(SelectionChangedEvent event)
		{
			if(!m_bEnabled)
				return;

			ISelection selection = event.getSelection();
			if( !(selection instanceof StructuredSelection) )
				return;

			StructuredSelection sel = (StructuredSelection)event.getSelection();
			sel = (StructuredSelection)event.getSelection();
			List l = sel.toList();

			onSelectionChanged(l);
		}
	}

	/**
	 * Turns a header click into the column's index and reports it through onColumnSelected.
	 */
	private class TableColumnSelectionListener implements SelectionListener
	{
		public void widgetSelected(SelectionEvent event)
		{
			if(!(event.getSource() instanceof TableColumn))
				return;

			TableColumn col = (TableColumn)event.getSource();
			int nIndex = _table.indexOf(col);
			if(nIndex >= 0)
				onColumnSelected(nIndex);
		}

		public void widgetDefaultSelected(SelectionEvent event)
		{

		}
	}

	protected void onColumnSelected(int nIndex)
	{
		Document domAction = createBlankDoc();
		Element domColumnClick = domAction.createElement(ACTION_ColumnClick);
		domAction.appendChild(domColumnClick);

		// The clicked column's position goes in the Index attribute.
		DOMHelper.putIntAttr(domColumnClick, ATTR_ColumnClick_Index, nIndex);

		WindowManager.getInstance().sendAction(getWindowId(), ACTION_ColumnClick, domAction);
	}

	/**
	 * Disabled until the first deferred refresh in setState enables it. When AutoResize is on,
	 * each table resize refits the column widths, and _ownUpdate stops a resize caused by the
	 * refit from starting another one.
	 */
	protected class ResizeListener extends ControlAdapter
	{
		private boolean _enabled = false;
		public void enable(boolean bEnable)
		{
			_enabled = bEnable;
		}
		public void controlMoved(ControlEvent e)
		{
			if(_enabled)
				super.controlMoved(e);
		}
		public void controlResized(ControlEvent e)
		{
			if(_enabled)
			{
				if(_autoResize && !_ownUpdate)
				{
					_ownUpdate = true;
					_tableView.updateColumnWidth(false);
					_ownUpdate = false;
				}
				super.controlResized(e);
			}
		}
	}

}
