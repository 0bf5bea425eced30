/*
 * A tree-shaped debugger window that turns XML state pushed to it into a JFace tree, and turns
 * user gestures on that tree back into XML action documents. setState parses the incoming DOM into
 * the shared TreeDataContainer, then refreshes, reselects and re-expands the viewer on a later UI
 * turn, with the echoing listeners switched off meanwhile. Selection, expand/collapse, double
 * click, key, context menu, column click, scroll-to-edge, cell edit and drag-and-drop events are
 * each built into a small document tagged with DataID and sent through WindowManager under this
 * window's id. init must run before any of this, because it creates every listener, the cell
 * editor and the tooltip shell.
 */
package com.intel.debugger.ui.windows;

import com.intel.debugger.ui.DbgGuiPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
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
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbenchPart;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * 
 * Base class for Tree-based views
 *
 */
public class TreeWndBase extends WindowBase {

    /**
     * tooltip shell for mouse hovering on cell
     */
    private Shell _toolTipShell = null;
    /**
     * Label inside _toolTipShell that shows the hovered cell's text or help text; both are created
     * together in init.
     */
    private Label _toolTipText = null;
    public final static int TOOLTIP_UP = 15;
    public final static int TOOLTIP_DOWN = 25;

    /**
     * Set by init; every later tree, viewer and refresh call goes through this helper.
     */
    private TreeViewerControl _viewerHelper;
    /**
     * Null when the workbench part is not a TreeView; setState then refreshes through
     * _viewerHelper instead.
     */
    private TreeView _treeView;
    /**
     * Tags every outgoing action as DataID and picks the state child node name: 0 reads "Tree",
     * any other value n reads "Tree" + n, so 3 reads "Tree3".
     */
    private int _dataID = 0;
    /**
     * True only while sendContextMenuAction runs inside onOpenContextMenu; read through
     * expectContextMenu.
     */
    private boolean _onContextMenu = false;
    /**
     * Last pointer position inside the tree, set by mouseMove and reset to (-1, -1) by mouseExit;
     * drag-and-drop and double click read their column from it.
     */
    private Point _ptMousePos = new Point(-1, -1);
    /**
     * These three listeners are kept in fields so setState can switch them off while it replays
     * model state into the viewer.
     */
    private ExtendListener _treeExtendListener = null;
    private TreeSelectionChangedListener _treeSelectionChangedListener = null;
    private TreeExpandCollapseListener _treeExpandCollapseListener = null;


    /**
     * Action names sent with no document when the user scrolls or arrows past the first or last
     * top-level row.
     */
    protected static final String ACTION_ExtendUp = "ExtendUp";
    protected static final String ACTION_ExtendDown = "ExtendDown";
    
    /**
     * Owns the single in-place text editor; null after destroy.
     */
    private TreeCellEditor _treeCellEditor = null;

    /**
     * Created once here and handed to the viewer as input in init; setState updates it in place,
     * so the viewer keeps the same input object.
     */
    private TreeDataContainer _treeData = null;


    /**
     * the constructor
     */
    public TreeWndBase() {
        // Only the data container is built here; no widget exists until create or init runs.
        super();
        _treeData = new TreeDataContainer();
    }


    /**
     * Widgets and listeners are wired only when the part is a TreeView; for any other part init
     * must be called separately with a helper.
     */
    public void create(String windowId, IWorkbenchPart part, String windowTypeId, WCR wcr) {
        super.create(windowId, part, windowTypeId, wcr);

        if (part instanceof TreeView) {
            _treeView = (TreeView) part;
            init(_treeView.getTreeViewerHelper());
        }

    }

    /**
     * Wires the viewer, tree, cell editor, context menu, keyboard, scroll, drag-and-drop and
     * tooltip shell to this window; call it once, after create, before setState.
     */
    public void init(TreeViewerControl helper) {
        _viewerHelper = helper;
        TreeViewer viewer = _viewerHelper.getViewer();
        // The cell editor registers its own focus, key, resize and scroll listeners on this tree.
        _treeCellEditor = new TreeCellEditor(viewer);
        _viewerHelper.setColumnListener(new TreeColumnSelectionListener());

        Tree tree = _viewerHelper.getTree();
        _treeSelectionChangedListener = new TreeSelectionChangedListener();
        viewer.addSelectionChangedListener(_treeSelectionChangedListener);
        _treeExpandCollapseListener = new TreeExpandCollapseListener();
        viewer.addTreeListener(_treeExpandCollapseListener);
        // Must follow the assignment of _viewerHelper above: TreeMouseEventListener reads
        // _viewerHelper.getTree() in a field initializer while it is being constructed.
        mouseListener = new TreeMouseEventListener();
        tree.addMouseListener(mouseListener);
        tree.addMouseMoveListener(mouseListener);
        tree.addMouseTrackListener(mouseListener);


        {
            MenuManager contextMenuMgr = new MenuManager("Context");
            Menu contextMenu = contextMenuMgr.createContextMenu(tree);
            IWorkbenchPart part = getPart();
            // For parts that can show a watermark, the part gets the menu, and the watermark's own
            // controls get the same mouse listener, so double clicks on the watermark follow the
            // same path as clicks on the tree.
            if (part instanceof IWaterMark) {
                ((IWaterMark) part).setMenu(contextMenu);
                
                Control[] listOfControls = getWaterMarkViewPart().getControls();
                for (int i = 0; i < listOfControls.length; i++) {
                  // getTreeMouseListener returns the field assigned at the top of init, so this
                  // loop must stay after that assignment.
                  listOfControls[i].addMouseListener(getTreeMouseListener());
                }
            }
            contextMenuMgr.addMenuListener(new ContextMenuListener());
            // Per JFace, items are removed each time the menu is about to show, leaving its
            // content to the listeners added to the manager.
            contextMenuMgr.setRemoveAllWhenShown(true);
        }

        tree.addKeyListener(new KeyboardListener());

        _treeExtendListener = new ExtendListener();
        // Scrolling to either end of the vertical bar requests more rows; see ExtendListener.
        tree.getVerticalBar().addSelectionListener(_treeExtendListener);

        tree.setToolTipText("");

        addDragSourceSupport(tree);
        addDropTargetSupport(tree);


        {
            Display display = tree.getDisplay();
            // A hand-made tooltip window: ON_TOP keeps it above the tree, NO_FOCUS keeps the tree
            // focused, and it stays hidden until mouseHover shows it.
            _toolTipShell = new Shell(tree.getShell(), SWT.ON_TOP | SWT.NO_FOCUS | SWT.TOOL);
            _toolTipShell.setBackground(display.getSystemColor(SWT.COLOR_INFO_BACKGROUND));
            FillLayout layout = new FillLayout();
            layout.marginWidth = 2;
            _toolTipShell.setLayout(layout);
            _toolTipText = new Label(_toolTipShell, SWT.NONE);
            // Hides the tooltip once the pointer leaves the label, because tree mouse events no
            // longer arrive while the pointer is over the tooltip shell.
            _toolTipText.addListener(SWT.MouseExit, new Listener() {
                @Override
                public void handleEvent(Event event) {
                    if (_toolTipShell != null) {
                        _toolTipShell.setVisible(false);
                    }
                }
            });
            _toolTipText.setForeground(display.getSystemColor(SWT.COLOR_INFO_FOREGROUND));
            _toolTipText.setBackground(display.getSystemColor(SWT.COLOR_INFO_BACKGROUND));
            _toolTipShell.setVisible(false);
        }

        // _dataID is read here, so setDataID must be called before init for a value of 1 to enable
        // the view menu; the two window type ids enable it regardless of the data id.
        if (_dataID == 1 || 
            "com.intel.debugger.ui.physwnd.Tree".equals(m_wcr.getWndTypeId()) || 
            "com.intel.debugger.ui.physwnd.CheckboxTree".equals(m_wcr.getWndTypeId())) {
            _viewerHelper.enableViewMenu();
        }

        // set empty content
        _viewerHelper.setInput(_treeData);
    }


    /**
     * call this function to change the DataID value
     * @param dataId
     */
    public void setDataID(int dataId) {
        // Affects the state node name read by setState, the DataID on every outgoing action, and,
        // only if set before init, the view-menu check.
        _dataID = dataId;
    }

    /**
     * Returns the live container shared with the viewer, not a copy.
     */
    public TreeDataContainer getTreeData() {
        return _treeData;
    }

    public TreeMouseEventListener getTreeMouseListener() {
        return mouseListener;
    }

    //----------------------------------------------------------------
    // process input data
    //----------------------------------------------------------------

    protected static final String ATTR_ColumnHeaderVisible = "ColumnHeaderVisible";
    /**
     * Holds the id of a node the tree should scroll to and whose ancestors should be expanded.
     */
    protected static final String ATTR_ScrollToNode = "ScrollToNode";

    /**
     * Applies a state node in a fixed order: header and enabled flags, then tree data, scroll
     * target, cell edit, and finally the watermark; returns false without touching the tree when
     * the base class rejects the state.
     */
    @Override
    public boolean setState(Node state) {
        if (!super.setState(state))
            return false;

        // The cast assumes the base class accepted only element nodes.
        Element domNode = (Element) state;

        if (DOMHelper.hasAttr(domNode, ATTR_ColumnHeaderVisible)) {
            boolean visible = DOMHelper.getBoolAttr(domNode, ATTR_ColumnHeaderVisible, false);
            _viewerHelper.getTree().setHeaderVisible(visible);
        }

        if (DOMHelper.hasAttr(domNode, ATTR_Enabled)) {
            boolean enabled = DOMHelper.getBoolAttr(domNode, ATTR_Enabled, false);
            Tree tree = _viewerHelper.getTree();

            tree.setEnabled(enabled);
            // A disabled tree also drops its selection so nothing stays highlighted; no
            // SelectionChanged action follows, since the listener reports only real widget
            // selection events.
            if (!enabled)
                tree.deselectAll();
        }


        {
            String nodeName = "Tree";
            if (_dataID != 0)
                nodeName += _dataID;
            Node nodeTree = DOMHelper.getChildNode(domNode, nodeName, true);
            if (nodeTree != null) {
                // update reports whether the structure changed; only then is a full refresh done,
                // while selection and expansion are always replayed from the model.
                final boolean needsRefresh = _treeData.update(nodeTree);

                // Deferred to a later UI turn; the listeners are off during the replay so refresh,
                // updateSelection and updateExpansion do not send Selection or PlusChanged actions
                // back for state that came from the model.
                Display.getCurrent().asyncExec(new Runnable() {
                    public void run() {
                        _treeSelectionChangedListener.enable(false);
                        _treeExpandCollapseListener.enable(false);
                        _treeExtendListener.enable(false);
                        if (needsRefresh) {
                            if (_treeView != null)
                                _treeView.refresh();
                            else
                                _viewerHelper.refresh();
                        }
                        _viewerHelper.updateSelection();
                        _viewerHelper.updateExpansion();
                        _treeSelectionChangedListener.enable(true);
                        _treeExpandCollapseListener.enable(true);
                        // The extend listener is switched back on one asyncExec later than the
                        // others, so it stays off while the runnables already queued before it
                        // run.
                        Display.getCurrent().asyncExec(new Runnable() {
                            public void run() {
                                _treeExtendListener.enable(true);
                            }
                        });
                    }
                });
            }
        }

        if (DOMHelper.hasAttr(domNode, ATTR_ScrollToNode)) {
            String nodeId = DOMHelper.getStrAttr(domNode, ATTR_ScrollToNode, true);
            // An unknown id is ignored silently.
            TreeDataNode node = _treeData.getNode(nodeId);
            if (node != null) {
                
                // Runs after the tree update above, since both are queued with asyncExec in that
                // order.
                class ScrollToNode implements Runnable {
                    private TreeDataNode _node;

                    public ScrollToNode(TreeDataNode node) {
                        _node = node;
                    }

                    public void run() {
                        Tree tree = _viewerHelper.getTree();

                        TreeItem topItem = tree.getTopItem();
                        int topIndex = (topItem != null) ? Math.max(0, tree.indexOf(topItem)) : 0;
                        int itemCount = tree.getItemCount();

                        int treeHeight = tree.getClientArea().height;
                        int itemHeight = tree.getItemHeight();
                        int headerHeight = tree.getHeaderHeight();
                        // Worked example: a client height of 420 with a 20-pixel header and
                        // 20-pixel rows gives 20 visible rows, and a quarter of that is 5.
                        int rowsInTree = (treeHeight - headerHeight) / itemHeight;
                        
                        TreeItem setAsTopItem = null;
                        // Only top-level items are scanned, so a node nested under another item is
                        // never matched here. topIndex is known before the pass starts.
                        for (int i = 0; i < itemCount; i++) {
                            TreeItem item = tree.getItem(i);
                            if (topItem == item) {
                                topIndex = i;
                            }
                            if (item.getData() == _node) {
                                // With 20 rows, topIndex 10 and the node at index 30, 20 > 15, so
                                // row 25 becomes the top and the node sits a quarter down the
                                // view.
                                if ((i - topIndex) > (rowsInTree-rowsInTree/4)) {
                                    setAsTopItem = tree.getItem(i - rowsInTree / 4);
                                }
                                // Also catches nodes above the view, where i - topIndex is
                                // negative; with topIndex 10 and the node at 12, 2 < 5, so row 7
                                // becomes the top, clamped at row 0.
                                if ((i - topIndex) < rowsInTree/4) {
                                    setAsTopItem = tree.getItem(Math.max(0, i - rowsInTree / 4));
                                }
                            }
                        }
                        if (setAsTopItem != null) {
                            tree.setTopItem(setAsTopItem);
                        }
                        
                        // Each collapsed ancestor is marked expanded in the model and reported as
                        // a PlusChanged action; the root, the ancestor with no parent, is skipped.
                        TreeDataNode parent = _node.getParent();
                        while (parent != null) {
                            if ((parent.getExpanded() == false) && (parent.getParent() != null)) {
                                parent.setExpanded(true);
                                onPlusChanged(parent, true);
                            }

                            parent = parent.getParent();
                        }
                    }

                }
                Display.getCurrent().asyncExec(new ScrollToNode(node));
            }
        }

        {
            Node editCellNode = DOMHelper.getChildNode(domNode, NODE_EditCell, true);

            // The edit starts on a later UI turn, after the queued refresh, so findItem can see
            // the refreshed items.
            if (editCellNode != null) {
                class StartEdit implements Runnable {
                    private Element _domEditCell;

                    public StartEdit(Element domEditCell) {
                        _domEditCell = domEditCell;
                    }

                    public void run() {
                        _treeCellEditor.startEdit(_domEditCell);
                    }

                }
                Display.getCurrent().asyncExec(new StartEdit((Element) editCellNode));
            }
        }


            IWorkbenchPart part = getPart();
            // The watermark is shown only when the tree has no top-level nodes and the part has
            // non-empty watermark text; otherwise it is hidden, which keeps it in step with every
            // state update.
            if ( part instanceof IWaterMark  ) {
                IWaterMark viewWithWaterMark = (IWaterMark) part;
                if (this.isEmpty() && viewWithWaterMark.getWaterMarkText().length() > 0) {
                	viewWithWaterMark.showWaterMark(true);
                } else {
                	viewWithWaterMark.showWaterMark(false);
                }
            }
        
        return true;
    }


	/**
	 * Renames the view only when the part is a TreeView; for other parts the call has no effect.
	 */
	@Override
	protected void setTitle(String title) {
		if ( getPart() instanceof TreeView ) {
			((TreeView) getPart()).setPartName(title);
		}
	}

	
	/**
	 * Same TreeView check as setTitle; other parts keep their image.
	 */
	@Override
	protected void setTitleImage(Image titleImage) {
		if ( getPart() instanceof TreeView ) {
			((TreeView) getPart()).setTitleImage(titleImage);
		}
	}


	//----------------------------------------------------------------
    // cleanup and delete
    //----------------------------------------------------------------

    public void destroy() {
        // The cell editor and the tooltip shell are disposed before the base class tears down the
        // window.
        if (_treeCellEditor != null) {
            _treeCellEditor.dispose();
        }
        if (_toolTipShell != null) {
            _toolTipShell.dispose();
        }

        _treeCellEditor = null;

        super.destroy();
    }

    /**
     * True when there is no container, no root, or a root with zero children; setState uses it to
     * decide whether to show the watermark.
     */
    public boolean isEmpty() {
        if (_treeData == null || _treeData.getRootNode() == null)
            return true;

        return _treeData.getRootNode().getChildCount() == 0;
    }

    //----------------------------------------------------------------
    // cell editor support
    //----------------------------------------------------------------


    protected static final String ATTR_EditCell_Column = "Column";
    protected static final String ATTR_EditCell_Text = "Text";

    /**
     * Drives one TextCellEditor over the tree; _cellEditNode and _nCellEditColumn mark the edit in
     * progress, and they are set together and reset together to null and -1.
     */
    private class TreeCellEditor {
        private TreeDataNode _cellEditNode = null;
        private int _nCellEditColumn = -1;

        private Tree _tree = null;
        private TextCellEditor _cellEditor = null;

        public TreeCellEditor(TreeViewer viewer) {
            _tree = viewer.getTree();
            _cellEditor = new TextCellEditor(_tree, SWT.BORDER);

            _cellEditor.getControl().addFocusListener(new CellEditorFocusListener());
            _cellEditor.getControl().addKeyListener(new CellEditorKeyListener());
            _tree.addControlListener(new CellEditorParentSizeListener());

            CellEditorScrollListener scrollListener = new CellEditorScrollListener();
            _tree.getVerticalBar().addSelectionListener(scrollListener);
            _tree.getHorizontalBar().addSelectionListener(scrollListener);
        }

        public void dispose() {
            if (_cellEditor != null)
                _cellEditor.dispose();
            _cellEditor = null;
        }

        /**
         * Positions and opens the editor for the cell named in domEditCell; throws if an edit is
         * already open, and quietly gives up when the node has no item in the widget.
         */
        public void startEdit(Element domEditCell) {
            if (_cellEditNode != null || _nCellEditColumn >= 0) {
                throw new Error(Messages.Errors_63);
            }

            // retrieve both returns the starting text and stores the node and column that findItem
            // uses next.
            String text = retrieve(domEditCell);


            TreeItem item = findItem(_cellEditNode, null);
            if (item == null) {
                _cellEditNode = null;
                _nCellEditColumn = -1;
                return;
            }
            Rectangle cellRect = item.getBounds(_nCellEditColumn);
            // The rectangle grows by the editor's border width on each side, so the border sits
            // outside the cell and the text lines up with it.
            cellRect.x -= _cellEditor.getControl().getBorderWidth();
            cellRect.y -= _cellEditor.getControl().getBorderWidth();
            cellRect.height += 2 * _cellEditor.getControl().getBorderWidth();
            cellRect.width += 2 * _cellEditor.getControl().getBorderWidth();


            GC gc = new GC(_cellEditor.getControl());
            Point pt = gc.stringExtent(text);
            pt = _cellEditor.getControl().computeSize(pt.x, -1);
            gc.dispose();
            // Text narrower than the column uses the cell rectangle as is; wider text widens the
            // editor to the text width.
            if (pt.x < _tree.getColumn(_nCellEditColumn).getWidth()) {
                _cellEditor.getControl().setBounds(cellRect);
            } else {
                cellRect.width = pt.x;
                if (cellRect.x + pt.x > _tree.getClientArea().width) {
                    // Shifts the editor left just enough to end at the client edge: x 300, text
                    // width 200 and client width 450 give 300 + 200 - 450 = 50, so x becomes 250.
                    cellRect.x = cellRect.x - (cellRect.x + pt.x - _tree.getClientArea().width);
                    _cellEditor.getControl().setBounds(cellRect);
                }
                _cellEditor.getControl().setBounds(cellRect);
            }

            _cellEditor.setValue(text);

            _cellEditor.getControl().setVisible(true);
            _cellEditor.setFocus();

            // Columns are locked against resizing and moving while the edit is open;
            // finishCellEdit unlocks them.
            enableParent(false);
        }

        /**
         * Reads the edited node and column and returns the initial text of the cell
         */
        private String retrieve(Element domEditCell) {
            // Validates the EditCell element: wrong name, unknown node id or a missing column all
            // throw Error, and the edit state changes only after every check passes.
            if (!domEditCell.getNodeName().equals(NODE_EditCell))
                throw new Error(String.format(Messages.Errors_64, domEditCell.getNodeName(), NODE_EditCell));

            String id = DOMHelper.getStrAttr(domEditCell, "ID", true);
            TreeDataNode cellEditNode = _treeData.getNode(id);
            if (cellEditNode == null) {
                throw new Error(String.format(Messages.Errors_65, id));
            }

            int nCellEditColumn = DOMHelper.getIntAttr(domEditCell, ATTR_EditCell_Column, true);
            String text = "";
            // An explicit Text attribute wins over the column's current text, so the server can
            // seed the editor with a value other than the one shown.
            if (DOMHelper.hasAttr(domEditCell, ATTR_EditCell_Text)) {
                text = DOMHelper.getStrAttr(domEditCell, ATTR_EditCell_Text, true);
            } else {
                TreeDataColumn column = cellEditNode.getColumn(nCellEditColumn);
                if (column == null)
                    throw new Error(String.format(Messages.Errors_66, nCellEditColumn));

                text = column.getText();
            }
            _cellEditNode = cellEditNode;
            _nCellEditColumn = nCellEditColumn;
            return text;
        }

        /**
         * Reports the edit result and closes the editor; calling it with no edit open does
         * nothing, so the overlapping focus, resize and scroll triggers send at most one action
         * per edit.
         */
        private void finishCellEdit(boolean bApply) {
            if (_cellEditNode == null || _nCellEditColumn < 0)
                return;

            if (bApply) {
                // Applying sends the editor's current value; cancelling passes null, which leaves
                // the Text attribute off the action.
                onCellEditFinished(_cellEditNode, _nCellEditColumn, (String) _cellEditor.getValue());
            } else {
                onCellEditFinished(_cellEditNode, _nCellEditColumn, null);
            }

            // State is cleared before deactivate, so any focus-lost event raised by deactivation
            // finds no open edit and returns early.
            _cellEditNode = null;
            _nCellEditColumn = -1;

            _cellEditor.deactivate();
            enableParent(true);
        }

        private void enableParent(boolean enabled) {
            for (int i = 0; i < _tree.getColumnCount(); i++) {
                _tree.getColumn(i).setResizable(enabled);
                _tree.getColumn(i).setMoveable(enabled);
            }
        }

        /**
         * Depth-first search by identity of item data, starting from every top-level item when
         * parent is null; only items that exist in the widget are visited, and null means the node
         * has no item.
         */
        private TreeItem findItem(TreeDataNode node, TreeItem parent) {
            if (parent == null) {
                for (int i = 0; i < _tree.getItemCount(); i++) {
                    TreeItem item = findItem(node, _tree.getItem(i));
                    if (item != null)
                        return item;
                }

                return null;
            }

            if (parent.getData() == node)
                return parent;

            for (int i = 0; i < parent.getItemCount(); i++) {
                TreeItem item = findItem(node, parent.getItem(i));
                if (item != null)
                    return item;
            }

            return null;
        }


        private class CellEditorFocusListener implements FocusListener {
            public void focusGained(FocusEvent e) {
            }

            /**
             * Leaving the editor commits the text.
             */
            public void focusLost(FocusEvent e) {
                finishCellEdit(true);
            }
        }

        private class CellEditorKeyListener implements KeyListener {
            public void keyPressed(KeyEvent e) {
                // Only Escape is handled here, and it cancels.
                if (e.keyCode == SWT.ESC)
                    finishCellEdit(false);
            }

            public void keyReleased(KeyEvent e) {
            }
        }

        /**
         * Moving or resizing the tree commits the edit, since the editor's bounds would no longer
         * match the cell.
         */
        private class CellEditorParentSizeListener implements ControlListener {
            public void controlMoved(ControlEvent e) {
                finishCellEdit(true);
            }

            public void controlResized(ControlEvent e) {
                finishCellEdit(true);
            }
        }

        private class CellEditorScrollListener implements SelectionListener {
            public void widgetDefaultSelected(SelectionEvent e) {
            }

            /**
             * Scrolling either bar commits the edit, for the same reason.
             */
            public void widgetSelected(SelectionEvent e) {
                finishCellEdit(true);
            }
        }

    }

    //----------------------------------------------------------------
    // send actions
    //----------------------------------------------------------------

    protected static final String ACTION_SelectionChanged = "SelectionChanged";
    protected static final String NODE_Selection = "Selection";
    protected static final String NODE_Selected = "Selected";
    protected static final String NODE_Unselected = "Unselected";

    protected static final String ACTION_DoubleClick = "DoubleClick";
    protected static final String ATTR_DoubleClick_Column = "Column";

    protected static final String ACTION_PlusChanged = "PlusChanged";
    protected static final String NODE_Expanded = "Expanded";
    protected static final String NODE_Collapsed = "Collapsed";

    protected static final String NODE_TreeWndContext = "TreeWndContext";
    protected static final String ATTR_ContextNodeId = "NodeID";

    protected static final String ACTION_CellEditFinished = "CellEditFinished";

    protected static final String NODE_EditCell = "EditCell";


    /**
     * Tree selection has been changed
     * @param array - array of newely selected items
     */
    protected void onSelectionChanged(List<Object> array) {
        // Sends only the difference between the new widget selection and the model's selected
        // flags; with the model holding A and B and the new selection [B, C], it sends Selected C
        // and Unselected A.
        Document doc = createBlankDoc();
        Element domAction = doc.createElement(NODE_Selection);
        doc.appendChild(domAction);
        DOMHelper.putIntAttr(domAction, ATTR_DataID, _dataID);

        boolean bAddNonEmpty = false;
        for (int i = 0; i < array.size(); i++) {
            Object object = array.get(i);
            if (object instanceof TreeDataNode) {
                TreeDataNode node = (TreeDataNode) object;

                // Nodes the model already marks selected produce no entry.
                if (!node.getSelected()) {
                    Element domSel = doc.createElement(NODE_Selected);
                    domAction.appendChild(domSel);
                    domSel.setAttribute("ID", node.getFullId());
                    bAddNonEmpty = true;
                }
            }
        }

        // put previously selected rows that are no longer in the array
        {
            TreeDataNode rootNode = _treeData.getRootNode();
            List<TreeDataNode> selectedRows = new LinkedList<TreeDataNode>();
            // Collects every selected node in the model, root included, in pre-order.
            fillSelection(rootNode, selectedRows);

            for (int i = 0; i < selectedRows.size(); i++) {
                TreeDataNode node = selectedRows.get(i);
                boolean bStillSelected = false;

                for (int j = 0; j < array.size(); j++) {
                    Object object = array.get(j);
                    if (!(object instanceof TreeDataNode))
                        continue;
                    TreeDataNode newNode = (TreeDataNode) object;
                    // Nodes are matched by full id, not identity, so a node object rebuilt by a
                    // later update still counts as the same row.
                    if (node.getFullId().equals(newNode.getFullId())) {
                        bStillSelected = true;
                        break;
                    }
                }

                if (!bStillSelected) {
                    Element domSel = doc.createElement(NODE_Unselected);
                    domAction.appendChild(domSel);
                    domSel.setAttribute("ID", node.getFullId());
                    bAddNonEmpty = true;
                }
            }
        }


        // No action goes out when nothing changed, for example when the same rows are selected
        // again.
        if (bAddNonEmpty)
            WindowManager.getInstance().sendAction(getWindowId(), ACTION_SelectionChanged, doc);
    }

    /**
     * Recursive pre-order walk that appends each node whose selected flag is set; the caller
     * supplies the list and the start node.
     */
    protected void fillSelection(TreeDataNode node, List<TreeDataNode> selectedRows) {
        if (node.getSelected())
            selectedRows.add(node);

        Iterator<TreeDataNode> it = node.getChildIterator();
        while (it.hasNext())
            fillSelection(it.next(), selectedRows);
    }

    /**
     * Tree Plus/Minus state has been changed
     * 
     * @param node
     * @param bExpanded
     */
    protected void onPlusChanged(TreeDataNode node, boolean bExpanded) {
        // Sends one Expanded or Collapsed element carrying the node's full id; also used by
        // ScrollToNode for ancestors it expands itself.
        Document doc = createBlankDoc();
        Element domAction = doc.createElement(bExpanded ? NODE_Expanded : NODE_Collapsed);
        doc.appendChild(domAction);

        domAction.setAttribute("ID", node.getFullId());
        DOMHelper.putIntAttr(domAction, ATTR_DataID, _dataID);
        WindowManager.getInstance().sendAction(getWindowId(), ACTION_PlusChanged, doc);
    }

    /**
     * Returns the index of the column whose cell bounds on the row under the point contain it, or
     * -1 when no row is under the point or the point misses every cell.
     */
    protected int getColumnIndexOfCoord(Point nPosCur) {
        Tree tree = _viewerHelper.getTree();
        int nCoordCol = -1;

        TreeItem item = tree.getItem(nPosCur);
        if (item != null) {
            for (int i = 0; i < tree.getColumnCount(); i++) {
                Rectangle rect = item.getBounds(i);
                if (rect.contains(nPosCur))
                    return i;
            }

            return nCoordCol;
        }

        return nCoordCol;
    }

    /**
     * Double click on Tree view
     * @param node - tree node where clicked
     * @param nColumn - column it was clicked (-1 if none)
     */
    protected void onDoubleClick(TreeDataNode node, int nColumn) {
        // The ID attribute is left off when no node was hit, so a double click on empty space
        // still sends an action, with only the column and DataID.
        Document doc = createBlankDoc();
        Element domAction = doc.createElement(ACTION_DoubleClick);
        doc.appendChild(domAction);

        if (node != null)
            DOMHelper.putStrAttr(domAction, "ID", node.getFullId());
        DOMHelper.putIntAttr(domAction, ATTR_DoubleClick_Column, nColumn);
        DOMHelper.putIntAttr(domAction, ATTR_DataID, _dataID);

        WindowManager.getInstance().sendAction(getWindowId(), ACTION_DoubleClick, doc);
    }

    //----------------------------------------------------------------
    // keyboard input
    //----------------------------------------------------------------

    protected void onKeyPress(char keyChar, int keyCode, String keyName, boolean bAlt, boolean bCtrl, boolean bShift) {
        // Enter sends the default action for the tree context and returns, so base-class shortcuts
        // never see Enter.
        if (keyCode == SWT.CR) {
            Document doc = createBlankDoc();
            Element domAction = doc.createElement(NODE_TreeWndContext);
            doc.appendChild(domAction);
            DOMHelper.putIntAttr(domAction, ATTR_DataID, _dataID);

            sendDefaultAction(doc);
            return;
        }

        if (keyCode == SWT.ARROW_UP || keyCode == SWT.PAGE_UP || keyCode == SWT.ARROW_DOWN || keyCode == SWT.PAGE_DOWN) {
            Tree tree = _viewerHelper.getTree();
            TreeItem[] selection = tree.getSelection();

            // Only a single top-level selection is checked: Tree.indexOf returns -1 for nested
            // items, so arrows on a child row never request more data.
            if (selection.length == 1) {
                if ((keyCode == SWT.ARROW_UP || keyCode == SWT.PAGE_UP) && (tree.indexOf(selection[0]) == 0)) {
                    onExtendUp();
                } else if (((keyCode == SWT.ARROW_DOWN || keyCode == SWT.PAGE_DOWN) && (tree.indexOf(selection[0]) == tree.getItemCount() - 1))) {
                    onExtendDown();
                }
            }
        }

        // process keyboard shortcuts
        super.onKeyPress(keyChar, keyCode, keyName, bAlt, bCtrl, bShift);
    }

    /**
     * The window id is the only payload; which end was reached is carried by the action name.
     */
    protected void onExtendUp() {
        WindowManager.getInstance().sendAction(getWindowId(), ACTION_ExtendUp, null);
    }

    protected void onExtendDown() {
        WindowManager.getInstance().sendAction(getWindowId(), ACTION_ExtendDown, null);
    }

    //----------------------------------------------------------------
    // Context menu processing
    //----------------------------------------------------------------

    protected void onOpenContextMenu() {
        // Describes the first selected row, if any, in a TreeWndContext document; NodeID is
        // omitted when nothing is selected or the item holds no TreeDataNode.
        String strSelectedId = null;
        TreeItem selItem = null;

        TreeItem[] items = _viewerHelper.getTree().getSelection();
        if (items.length > 0)
            selItem = items[0];

        if (selItem != null && selItem.getData() instanceof TreeDataNode) {
            strSelectedId = ((TreeDataNode) selItem.getData()).getFullId();
        }

        Document doc = createBlankDoc();
        Element domAction = doc.createElement(NODE_TreeWndContext);
        doc.appendChild(domAction);
        if (strSelectedId != null)
            DOMHelper.putStrAttr(domAction, ATTR_ContextNodeId, strSelectedId);
        DOMHelper.putIntAttr(domAction, ATTR_DataID, _dataID);

        // The flag is raised only for the duration of the send, so code reached from
        // sendContextMenuAction can tell through expectContextMenu that a tree context menu is
        // being built.
        _onContextMenu = true;
        sendContextMenuAction(doc);
        _onContextMenu = false;
    }

    public boolean expectContextMenu() {
        return _onContextMenu;
    }

    /**
     * Text is present only for an applied edit; a cancelled one sends ID, column and DataID alone.
     */
    protected void onCellEditFinished(TreeDataNode node, int nColumn, String text) {
        Document doc = createBlankDoc();
        Element domAction = doc.createElement(ACTION_CellEditFinished);
        doc.appendChild(domAction);

        DOMHelper.putStrAttr(domAction, "ID", node.getFullId());
        DOMHelper.putIntAttr(domAction, ATTR_EditCell_Column, nColumn);
        DOMHelper.putIntAttr(domAction, ATTR_DataID, _dataID);
        if (text != null)
            DOMHelper.putStrAttr(domAction, ATTR_EditCell_Text, text);

        WindowManager.getInstance().sendAction(getWindowId(), ACTION_CellEditFinished, doc);
    }

    //----------------------------------------------------------------
    // Drag&drop
    //----------------------------------------------------------------

    protected void onDragAndDrop(String action, DndEvent e) {
        // Adds the column under the last pointer position to drag-and-drop events; after mouseExit
        // that position is (-1, -1), which normally resolves to column -1.
        if (e != null) {
            TreeDndEvent treeEvent = new TreeDndEvent(e);
            if (_ptMousePos != null)
                treeEvent.nColumn = getColumnIndexOfCoord(_ptMousePos);
            super.onDragAndDrop(action, treeEvent);
        } else if (action.equals("DragStart")) {
            TreeDndEvent treeEvent = new TreeDndEvent();
            if (_ptMousePos != null) {
                treeEvent.nColumn = getColumnIndexOfCoord(_ptMousePos);
                TreeItem item = _viewerHelper.getTree().getItem(_ptMousePos);
                Object data = (item != null) ? item.getData() : null;
                // select the dragged node before the drag starts
                if (data instanceof TreeDataNode) {
                    onSelectionChanged(new ArrayList<Object>(Arrays.asList(data)));
                }
            }
            super.onDragAndDrop(action, treeEvent);
        } else {
            super.onDragAndDrop(action, null);
        }
    }

    /**
     * DnD event extended with the tree column and DataID; nColumn -1 means no column and is left
     * out when serialized, while DataID is always written.
     */
    protected class TreeDndEvent extends DndEvent {
        public int nColumn = -1;
        private static final String ATTR_Column = "Column";

        public int dataID = -1;
        private static final String ATTR_DataID = "DataID";

        public TreeDndEvent() {
            // New events take the window's current DataID.
            this.dataID = _dataID;
        }

        public TreeDndEvent(TreeDndEvent e) {
            super(e);
            this.nColumn = e.nColumn;
            this.dataID = e.dataID;
        }

        public TreeDndEvent(DndEvent e) {
            super(e);
            this.dataID = _dataID;
        }

        public Element serialize(Document doc) {
            Element lev1 = super.serialize(doc);
            if (nColumn >= 0)
                DOMHelper.putIntAttr(lev1, ATTR_Column, nColumn);
            DOMHelper.putIntAttr(lev1, ATTR_DataID, dataID);
            return lev1;
        }

        /**
         * Column is reset to -1 when absent, but DataID keeps its previous value when the
         * attribute is missing.
         */
        public void deserialize(Element lev1) {
            super.deserialize(lev1);
            nColumn = -1;

            if (DOMHelper.hasAttr(lev1, ATTR_Column)) {
                nColumn = DOMHelper.getIntAttr(lev1, ATTR_Column, true);
            }

            if (DOMHelper.hasAttr(lev1, ATTR_DataID)) {
                dataID = DOMHelper.getIntAttr(lev1, ATTR_DataID, true);
            }
        }
    }

    //----------------------------------------------------------------
    // Dialog support
    //----------------------------------------------------------------
    protected static final String ATTR_Enabled = "Enabled";
    /**
     * The attribute name carried by every outgoing action and state lookup that needs the data id.
     */
    protected static final String ATTR_DataID = "DataID";

    //----------------------------------------------------------------
    // Helper embedded classes and listeners
    //----------------------------------------------------------------

    /**
     * Listen to tree column clicks
     */
    private class TreeColumnSelectionListener implements SelectionListener {
        /**
         * Only clicks on a TreeColumn header are reported, by their current index in the tree.
         */
        public void widgetSelected(SelectionEvent e) {
            if (!(e.getSource() instanceof TreeColumn)) {
                return;
            }
            TreeColumn column = (TreeColumn) e.getSource();

            int nColIndex = _viewerHelper.getTree().indexOf(column);
            if (nColIndex >= 0) {
                onColumnSelected(nColIndex);
            }
        }

        public void widgetDefaultSelected(SelectionEvent e) {
        }
    }

    /**
     * Sends ColumnClick with the clicked column's index and DataID.
     */
    protected void onColumnSelected(int nColIndex) {
        Document doc = createBlankDoc();
        Element domAction = doc.createElement(ACTION_ColumnClick);
        doc.appendChild(domAction);
        DOMHelper.putIntAttr(domAction, ATTR_ColumnClick_Index, nColIndex);
        DOMHelper.putIntAttr(domAction, ATTR_DataID, _dataID);
        WindowManager.getInstance().sendAction(getWindowId(), ACTION_ColumnClick, doc);
    }

    protected static final String ACTION_ColumnClick = "ColumnClick";
    protected static final String ATTR_ColumnClick_Index = "Index";


    /**
     * Reports expand and collapse only when the event disagrees with the model's expanded flag, so
     * replaying model state into the widget sends nothing even while enabled.
     */
    public class TreeExpandCollapseListener implements ITreeViewerListener {
        private boolean _bEnabled = true;

        public void enable(boolean bEnabled) {
            _bEnabled = bEnabled;
        }

        public void treeCollapsed(TreeExpansionEvent event) {
            if (!_bEnabled)
                return;

            if (!(event.getElement() instanceof TreeDataNode))
                return;

            TreeDataNode node = (TreeDataNode) event.getElement();
            if (!node.getExpanded())
                return;

            onPlusChanged(node, false);
        }

        public void treeExpanded(TreeExpansionEvent event) {
            if (!_bEnabled)
                return;

            if (!(event.getElement() instanceof TreeDataNode))
                return;

            TreeDataNode node = (TreeDataNode) event.getElement();
            if (node.getExpanded())
                return;

            onPlusChanged(node, true);
        }
    }


    /**
     * Forwards the structured selection to onSelectionChanged while enabled; setState turns it off
     * during its replay.
     */
    protected class TreeSelectionChangedListener implements ISelectionChangedListener {
        private boolean _bEnabled = true;

        public void enable(boolean bEnabled) {
            _bEnabled = bEnabled;
        }

        public void selectionChanged(SelectionChangedEvent e) {
            if (!_bEnabled)
                return;

            if (!(e.getSelection() instanceof StructuredSelection))
                return;

            StructuredSelection selection = (StructuredSelection) e.getSelection();
            // toList returns a raw List; onSelectionChanged skips any element that is not a
            // TreeDataNode.
            List array = selection.toList();

            onSelectionChanged(array);
        }

    }

    /**
     * Requests more data when the vertical scroll bar reaches the top or the bottom
     */
    protected class ExtendListener implements SelectionListener {
        private boolean _bEnabled = true;

        /**
         * Thumb at the minimum requests rows above; thumb at the end requests rows below: minimum
         * 0, maximum 100, thumb 20 and selection 80 give 80 + 20 >= 100, so onExtendDown runs.
         */
        public void widgetSelected(SelectionEvent e) {
            if (!_bEnabled)
                return;

            ScrollBar bar = (ScrollBar) e.getSource();

            if (bar.getSelection() == bar.getMinimum())
                onExtendUp();
            else if (bar.getSelection() + bar.getThumb() >= bar.getMaximum())
                onExtendDown();
        }

        public void widgetDefaultSelected(SelectionEvent e) {

        }

        public void enable(boolean bEnabled) {
            _bEnabled = bEnabled;
        }

    }

    /**
     * Assigned in init; getTreeMouseListener returns null before that.
     */
    private TreeMouseEventListener mouseListener = null;

    /**
     * Handles the tree's clicks, movement and hover; it hides the tooltip on any press or move and
     * shows it on hover when cell text is clipped or has help text.
     */
    private class TreeMouseEventListener implements MouseListener, MouseMoveListener, MouseTrackListener {

        /**
         * Read once at construction, so the helper must already hold its tree.
         */
        Tree tree = _viewerHelper.getTree();

        /**
         * Builds a DoubleClick action from the row at nPos, or from a single selected row when
         * nPos is null; the column comes from the last mouse-move position, and stays 0 when nPos
         * is null.
         */
        private void makeDblClickCmd(Point nPos) {
            TreeDataNode node = null;
            int nColumn = 0;
            TreeItem item = null;

            if (nPos != null) {
                item = tree.getItem(nPos);
            } else {
                TreeItem[] selection = tree.getSelection();
                if (selection.length == 1) {
                    item = selection[0];
                }
            }

            if (item != null) {
                // The cast assumes every tree item holds a TreeDataNode.
                node = (TreeDataNode) item.getData();
            }
            if (nPos != null) {
            	nColumn = getColumnIndexOfCoord(_ptMousePos);
            }
            onDoubleClick(node, nColumn);
        }

        public void mouseDoubleClick(MouseEvent e) {
            if (_toolTipShell != null)
                _toolTipShell.setVisible(false);

            // Under the single-click policy the action goes out from mouseUp instead, so it is
            // sent once per click either way.
            if (!DbgGuiPlugin.useMouseSingleClickPolicy())
                makeDblClickCmd(new Point(e.x, e.y));

        }

        public void mouseDown(MouseEvent e) {
            if (_toolTipShell != null)
                _toolTipShell.setVisible(false);
        }

        /**
         * With the single-click policy on, every button release on the tree sends a DoubleClick
         * action, including one over empty space.
         */
        public void mouseUp(MouseEvent e) {
            if (DbgGuiPlugin.useMouseSingleClickPolicy()) {
                makeDblClickCmd(new Point(e.x, e.y));
            }
        }

        public void mouseMove(MouseEvent e) {
            if (_toolTipShell != null)
                _toolTipShell.setVisible(false);

            // The point object is updated in place, not replaced.
            _ptMousePos.x = e.x;
            _ptMousePos.y = e.y;
        }

        public void mouseEnter(MouseEvent e) {
        }

        /**
         * Both coordinates become -1, which the drag-and-drop and double-click paths read as no
         * position.
         */
        public void mouseExit(MouseEvent e) {
            _ptMousePos.x = _ptMousePos.y = -1;

        }

        /**
         * Shows the tooltip for the hovered cell: its text when clipped or partly outside the
         * view, otherwise its help text, otherwise the tooltip is hidden.
         */
        public void mouseHover(MouseEvent mouseEvent) {
        	
            TreeItem item = tree.getItem(new Point(mouseEvent.x, mouseEvent.y));
            if (item == null) {
                return;
            }

            Point pt = new Point(mouseEvent.x, mouseEvent.y);
            int nColIndex = getColumnIndexOfCoord(pt);
            TreeDataNode nodeData = (TreeDataNode) item.getData();
            if ((nodeData == null) || (nColIndex == -1)) {
                return;
            }
            {

                TreeDataColumn column = nodeData.getColumn(nColIndex);
                if (column == null)
                    return;

                // Measures with the font the label provider uses for this cell, so the width test
                // matches what is drawn.
                Font font = ((TreeViewerControl.TreeLabelProvider) _viewerHelper.getViewer().getLabelProvider()).getFont(nodeData, nColIndex);

                String text = column.getText();
                String helpText = column.getHelpText();

                if (text != null) {
                    GC gc = new GC(tree);
                    gc.setFont(font);
                    Point size = gc.textExtent(text);
                    gc.dispose();

                    ScrollBar bar = tree.getHorizontalBar();
                    int base = 0;
                    if (bar != null && bar.isVisible()) {
                        // The horizontal scroll offset is subtracted below, so the end of the cell
                        // text is compared in the visible frame.
                        base = bar.getSelection();
                    }
                    int startOfFreeSpace = tree.getLocation().x + tree.getClientArea().width;
                    Rectangle columnPos = item.getBounds(nColIndex);
                    int endof = columnPos.x + size.x + 1 - base;
                    // show tooltip if current string actual string is wider than column width OR
                    // if current string is wider than free space AND column aligned with some other free window space  
                    if ((size.x > columnPos.width) || 
                        ((endof > startOfFreeSpace) || (columnPos.x < tree.getClientArea().x))) {
                        if (_toolTipText != null && _toolTipShell != null) {
                            _toolTipText.setText(text);
                            Point tooltipSize = _toolTipShell.computeSize(SWT.DEFAULT, SWT.DEFAULT);
                            // The tooltip is placed from the cell's top-left corner in display
                            // coordinates; calculateToolTipLocation picks the final point from
                            // that and the tooltip size.
                            columnPos = item.getBounds(nColIndex);
                            Point pos = tree.toDisplay(columnPos.x, columnPos.y);
                            
                            Point tipLocation = calculateToolTipLocation(pos, tooltipSize);
                            _toolTipShell.setBounds(tipLocation.x, tipLocation.y, tooltipSize.x, tooltipSize.y);
                            _toolTipShell.setVisible(true);
                            // Returning here means clipped text wins over help text.
                            return;
                        }
                    }
                }
                // Reached when the text fits or is null; help text is shown even for a cell that
                // fits.
                if (helpText != null) {
                    if (_toolTipText != null && _toolTipShell != null) {
                        _toolTipText.setText(helpText);
                        Point tooltipSize = _toolTipShell.computeSize(SWT.DEFAULT, SWT.DEFAULT);
                        Rectangle columnPos = item.getBounds(nColIndex);
                        Point pos = tree.toDisplay(columnPos.x, columnPos.y);
                        
                        Point tipLocation = calculateToolTipLocation(pos, tooltipSize);
                        
                        _toolTipShell.setBounds(tipLocation.x, tipLocation.y, tooltipSize.x, tooltipSize.y);

                        _toolTipShell.setVisible(true);

                    }
                } else {
                    if (_toolTipShell != null) {
                        _toolTipShell.setVisible(false);
                    }
                }

            }
        }
    }

}
