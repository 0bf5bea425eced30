/*
 * Connects a JFace tree viewer to a DOM-based action protocol for a debugger window. Incoming
 * state arrives through setState: an element whose attributes and "Tree" child update header
 * visibility, enablement, the TreeDataContainer model, scroll position and cell editing. The
 * viewer is then refreshed asynchronously on the UI thread. User gestures (selection,
 * expand/collapse, clicks, column header clicks, scrolling to the ends, key presses, cell edits,
 * context menu, drag-and-drop) become small DOM documents sent through WindowManager.sendAction
 * under this window's id. The selection, expansion and scroll listeners are switched off while a
 * programmatic refresh runs, so the update is not echoed back as user actions. create must run
 * before setState, because it builds the model, listeners, cell editor and hover tooltip that
 * setState and destroy rely on.
 */
package com.intel.debugger.ui.windows;

import com.intel.debugger.ui.DbgGuiPlugin;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ISelection;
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
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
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
 * A WindowBase whose part must be a TreeView; every getPart() call here casts to it, so any other
 * part type fails with ClassCastException.
 */
public class TreeWnd extends WindowBase {
    // Self styled tooltip
    private Shell _toolTipShell = null;
    /**
     * Single label filling the tooltip shell; mouseHover sets its text to the full cell content
     * before showing the shell.
     */
    private Label _toolTipText = null;
    // List of constants
    static final public String  TYPE_ID = "com.intel.debugger.ui.physwnd.Tree";
    static final public int     TOOLTIP_UP = 15;  //  px
    static final public int     TOOLTIP_DOWN = 25; //  px
    //
    private TreeSelectionChangedListener m_treeSelectionChangedListener = null;
    private TreeExpandCollapseListener   m_treeExpandCollapseListener = null;
    /**
     * Last pointer position in tree coordinates, updated by mouseMove and reset to (-1,-1) on
     * mouseExit; double-click, context menu and drag-and-drop read it to find the row and column
     * under the cursor.
     */
    private Point m_ptMousePos = new Point(-1, -1);
    private ExtendListener m_treeExtendListener = null;
    /**
     * Sent with a null document when the user scrolls or arrows past the first or last top-level
     * row.
     */
    protected static final String ACTION_ExtendUp = "ExtendUp";
    protected static final String ACTION_ExtendDown = "ExtendDown";
    // Tree cell editing
    private TreeCellEditor m_treeCellEditor = null;
    //
    protected static final String ATTR_ColumnHeaderVisible = "ColumnHeaderVisible";
    protected static final String ATTR_ScrollToNode = "ScrollToNode";
    //
    protected static final String ACTION_SelectionChanged = "SelectionChanged";
    protected static final String NODE_Selection = "Selection";
    protected static final String NODE_Selected = "Selected";
    protected static final String NODE_Unselected = "Unselected";
    //
    protected static final String ACTION_DoubleClick = "DoubleClick";
    protected static final String ATTR_DoubleClick_Column = "Column";
    //
    protected static final String ACTION_PlusChanged = "PlusChanged";
    protected static final String NODE_Expanded = "Expanded";
    protected static final String NODE_Collapsed = "Collapsed";
    //
    protected static final String NODE_TreeWndContext = "TreeWndContext";
    protected static final String ATTR_ContextNodeId = "NodeID";
    //
    protected static final String ACTION_CellEditFinished = "CellEditFinished";
    /**
     * An EditCell child in the incoming state starts an in-place edit; it needs ID and Column, and
     * Text overrides the cell's current text.
     */
    protected static final String NODE_EditCell = "EditCell";
    protected static final String ATTR_EditCell_Column = "Column";
    protected static final String ATTR_EditCell_Text = "Text";
    //
    protected static final String ACTION_ColumnClick = "ColumnClick";
    protected static final String ATTR_ColumnClick_Index = "Index";

    // List of attributes
    protected static final String ATTR_Enabled = "Enabled";    
    
    // We store set of tree nodes here...
    private TreeDataContainer m_treeData = null;    

    /**
     * Calls super.create first so getPart() is valid for the listener constructors below. The new
     * empty model is set as viewer input before any listener is attached, so no actions fire for
     * the initial empty tree.
     */
    @Override
    public void create(String kind, IWorkbenchPart wnd, String title, WCR wcr) {
        super.create(kind, wnd, title, wcr);

        // Create data storage...
        m_treeData = new TreeDataContainer();
        
        // Get details
        TreeView treeWnd = (TreeView) wnd;
        
        // Assign data
        treeWnd.setInput(m_treeData);
        // All widget-level listeners below attach to this viewer's Tree, the same instance the
        // inner classes later fetch again through getPart().
        TreeViewer tv = treeWnd.getViewer();
        
        // ListenerSubscribe
        m_treeSelectionChangedListener = new TreeSelectionChangedListener();
        tv.addSelectionChangedListener(m_treeSelectionChangedListener);
        //
        m_treeExpandCollapseListener = new TreeExpandCollapseListener();
        tv.addTreeListener(m_treeExpandCollapseListener);
        
        // Create menu
        Tree table = tv.getTree();
        // setRemoveAllWhenShown(true) makes JFace empty the menu before each showing, so
        // ContextMenuListener has to fill it again every time it opens.
        MenuManager contextMenu = new MenuManager("Context");
        table.setMenu(contextMenu.createContextMenu(table));
        contextMenu.addMenuListener(new ContextMenuListener());
        contextMenu.setRemoveAllWhenShown(true);

        // Subscribe to mouse events
        TreeMouseEventListener treeMouseEventListener = new TreeMouseEventListener();
        // One object serves as click, move and hover listener, so tooltip hiding and
        // mouse-position tracking share one place.
        table.addMouseListener(treeMouseEventListener);
        table.addMouseMoveListener(treeMouseEventListener);
        table.addMouseTrackListener(treeMouseEventListener);

        // Keyboard listener
        table.addKeyListener(new KeyboardListener());
                
        // ... and extend up/down events
        m_treeExtendListener = new ExtendListener();
        // Only the vertical scroll bar is watched; reaching its top or bottom produces ExtendUp or
        // ExtendDown.
        table.getVerticalBar().addSelectionListener(m_treeExtendListener);
        
        //
        table.setToolTipText("");
        
        // Drag-n-drop
        addDragSourceSupport(table);
        addDropTargetSupport(table);
        
        // Cell editing
        m_treeCellEditor = new TreeCellEditor();

        // Column selection
        treeWnd.setColumnListener(new TreeColumnSelectionListener());
        
        // Self styled tooltips
        final Display display = table.getDisplay();
        // ON_TOP, TOOL and NO_FOCUS keep the tooltip floating above the tree without taking
        // keyboard focus from it. Parenting it to the tree's shell ties its lifetime to that
        // shell, and destroy also disposes it explicitly.
        _toolTipShell = new Shell(table.getShell(), SWT.ON_TOP | SWT.TOOL | SWT.NO_FOCUS | SWT.MODELESS);
        _toolTipShell.setBackground(display.getSystemColor(SWT.COLOR_INFO_BACKGROUND));
        FillLayout fillLayout = new FillLayout();
        // Two pixels of horizontal padding between the shell border and the label text.
        fillLayout.marginWidth = 2;
        _toolTipShell.setLayout(fillLayout);
        _toolTipText = new Label(_toolTipShell, SWT.NONE);
        // Hide the tooltip shell when the mouse leaves the label
        _toolTipText.addListener(SWT.MouseExit, new Listener() {
            public void handleEvent(Event event) {
                if (_toolTipShell != null) {
                    _toolTipShell.setVisible(false);
                }
            }
        });
        _toolTipText.setForeground(display.getSystemColor(SWT.COLOR_INFO_FOREGROUND));
        _toolTipText.setBackground(display.getSystemColor(SWT.COLOR_INFO_BACKGROUND));
        // Starts hidden; only mouseHover makes it visible, and clicks or moves on the tree hide it
        // again.
        _toolTipShell.setVisible(false);
    }
    
    /**
     * Init tree from external DOM
     */
    @Override
    public boolean setState(Node state) {
        // If the base class rejects the state, nothing here is applied. Each later section is
        // optional and acts only when its attribute or child element is present.
        if (!super.setState(state)) return false;
        
        final Element stateElement = (Element) state;
        TreeView treeWnd = (TreeView) getPart();
        // Column header visibility
        if (DOMHelper.hasAttr(stateElement, ATTR_ColumnHeaderVisible)) {
            // Header visibility changes only when the attribute is given; otherwise the current
            // setting is kept.
            boolean m_bHeaderVisible = DOMHelper.getBoolAttr(stateElement, ATTR_ColumnHeaderVisible, false);
            treeWnd.getViewer().getTree().setHeaderVisible(m_bHeaderVisible);
        }
        
        // ... handle Enable=true|false
        if (DOMHelper.hasAttr(stateElement, ATTR_Enabled)) {
            boolean bEnabled = DOMHelper.getBoolAttr(stateElement, ATTR_Enabled, false);
            
            // A disabled tree also loses its selection, and any SelectionChanged this causes is
            // handled by the enabled selection listener.
            Tree winter = ((TreeView) getPart()).getViewer().getTree();
            winter.setEnabled(bEnabled);
            // Also we should drop selection if winter becomes disabled
            if (!bEnabled) winter.deselectAll();
        }
        
        // ... and data
        Node treeRoot = DOMHelper.getChildNode(stateElement, "Tree", true);
        // update() returns whether the model changed structurally; only then is a full viewer
        // refresh needed. Selection and expansion are resynced either way.
        if (treeRoot != null) {
            // Load and update internal tree representation
            final boolean needsRefresh = m_treeData.update(treeRoot);
            // ... then update tree representation
            Display.getCurrent().asyncExec(new Runnable() {
                public void run() {
                    m_treeSelectionChangedListener.enable(false);
                    m_treeExpandCollapseListener.enable(false);
                    m_treeExtendListener.enable(false);
                    if (needsRefresh) treeWnd.refresh();
                    treeWnd.updateSelection();
                    treeWnd.updateExpansion();
                    m_treeSelectionChangedListener.enable(true);
                    m_treeExpandCollapseListener.enable(true);
                    //
                    Display.getCurrent().asyncExec(new Runnable() {
                        public void run() {
                            m_treeExtendListener.enable(true);
                        }
                    });
                }
            });
        }

        // Scroll given node to visible sub-window
        if (DOMHelper.hasAttr(stateElement, ATTR_ScrollToNode)) {
            // An unknown id is silently ignored. asyncExec runs runnables in the order they were
            // queued, so the scroll happens after the refresh runnable above.
            final String scrollNodeId = DOMHelper.getStrAttr(stateElement, ATTR_ScrollToNode, true);
            final TreeDataNode nodeToScroll = m_treeData.getNode(scrollNodeId);
            if (nodeToScroll != null) {
                Display.getCurrent().asyncExec(new ScrollToNode(nodeToScroll));
            }
        }

        // Edit some cell
        Node domEditCell = DOMHelper.getChildNode(stateElement, NODE_EditCell, true);
        if (domEditCell != null) {
            // Also deferred, so the editor is placed using item bounds from the refreshed tree
            // rather than stale ones.
            Display.getCurrent().asyncExec(new StartEdit((Element) domEditCell));
        }

        return true;
    }

    /**
     * Forwards the title to the part's name shown on its tab.
     */
    @Override
    protected void setTitle(String strTitle) {
        TreeView treeWnd = (TreeView) getPart();
        treeWnd.setPartName(strTitle);
    }

    @Override
    protected void setTitleImage(Image image) {
        TreeView treeWnd = (TreeView) getPart();
        treeWnd.setTitleImage(image);
    }
    
    /**
     * Disposes the cell editor and tooltip shell before the base teardown. The tooltip field is
     * not cleared, so only this call owns its disposal.
     */
    @Override
    public void destroy() {
        if (m_treeCellEditor != null) m_treeCellEditor.dispose();
        if (_toolTipShell != null) _toolTipShell.dispose();
        m_treeCellEditor = null;
        super.destroy();
    }    

    /**
     * m_bEnabled is toggled by setState's refresh runnable; selections that are not structured are
     * ignored.
     */
    protected class TreeSelectionChangedListener
        implements ISelectionChangedListener
    {
        private boolean m_bEnabled = true;
        
        public void enable(boolean bEnable) {
            m_bEnabled = bEnable;
        }
        
        // This method is called whenever the selection changes in the viewer. 
        public void selectionChanged(SelectionChangedEvent event) {
            if (!m_bEnabled) return;
            //
            ISelection selection = event.getSelection();
            if (!(selection instanceof StructuredSelection)) return;
            StructuredSelection ss = (StructuredSelection) selection;
            //
            onSelectionChanged(ss.toList());
        }
    }
    
    // Cell editor class
    private class TreeCellEditor {
        /**
         * One TextCellEditor is reused for every edit. A null node together with column -1 means
         * no edit is in progress, and finishCellEdit restores that state.
         */
        private TreeViewer m_viewer = null;
        private TextCellEditor m_cellEditor = null;
        private TreeDataNode m_cellEditNode = null;
        private int m_nCellEditColumn = -1;
        
        /**
         * Uses getPart(), so it must be built after super.create. Focus loss, tree move or resize,
         * and either scroll bar all commit the edit; ESC cancels it.
         */
        public TreeCellEditor() {
            // Get details
            TreeView treeWnd = (TreeView) getPart();
            m_viewer = treeWnd.getViewer();
            //
            m_cellEditor = new TextCellEditor(m_viewer.getTree(), SWT.BORDER);
            m_cellEditor.getControl().addFocusListener(new CellEditorFocusListener());
            m_cellEditor.getControl().addKeyListener(new CellEditorKeyListener());
            m_viewer.getTree().addControlListener(new CellEditorParentSizeListener());
            CellEditorScrollListener scrollListener = new CellEditorScrollListener();
            m_viewer.getTree().getVerticalBar().addSelectionListener(scrollListener);
            m_viewer.getTree().getHorizontalBar().addSelectionListener(scrollListener);
        }
        
        public void dispose() {
            if (m_cellEditor != null) m_cellEditor.dispose();
            m_cellEditor = null;
        }
        
        // Start editing
        public void startEdit(Element domEditCell) {
            // Throws Error if an edit is already active, the element is not EditCell, the id is
            // unknown, or, without a Text attribute, the node has no such column.
            if (m_cellEditNode != null || m_nCellEditColumn >= 0) {
                throw new Error(Messages.Errors_63);
            }
            if (!domEditCell.getNodeName().equals(NODE_EditCell)) {
                throw new Error(String.format(Messages.Errors_64, domEditCell.getNodeName(), NODE_EditCell));
            }
            String strNodeId = DOMHelper.getStrAttr(domEditCell, "ID", true);
            TreeDataNode cellEditNode = m_treeData.getNode(strNodeId);
            if (cellEditNode == null) {
                throw new Error(String.format(Messages.Errors_65, strNodeId));
            }
            int nCellEditColumn = DOMHelper.getIntAttr(domEditCell, ATTR_EditCell_Column, true);
            
            String strText = null;
            if (DOMHelper.hasAttr(domEditCell, ATTR_EditCell_Text)) {
                strText = DOMHelper.getStrAttr(domEditCell, ATTR_EditCell_Text, true);
            } else {
                TreeDataColumn dataColumn = cellEditNode.getColumn(nCellEditColumn);
                if (dataColumn == null) {
                    throw new Error(String.format(Messages.Errors_66, nCellEditColumn));
                }
                strText = dataColumn.getText();
            }
            // If the widget has not created a TreeItem for the node, the method returns quietly,
            // and no edit state is recorded.
            TreeItem item = findItem(cellEditNode, null);
            if (item == null) {
                return;
            }
            m_cellEditNode = cellEditNode;
            m_nCellEditColumn = nCellEditColumn;
            
            // Set cell bounds
            Rectangle rect = item.getBounds(m_nCellEditColumn);
            // Grows the cell rectangle by the border width on each side so the editor's text area
            // lines up with the cell. For example, a border of 1 turns (100,20,80,18) into
            // (99,19,82,20).
            rect.x -= m_cellEditor.getControl().getBorderWidth();
            rect.y -= m_cellEditor.getControl().getBorderWidth();
            rect.height += 2 * m_cellEditor.getControl().getBorderWidth();
            rect.width += 2 * m_cellEditor.getControl().getBorderWidth();

            // Tweak size according to text size
            GC gc = new GC(m_cellEditor.getControl());
            Point textExtent = gc.stringExtent(strText);
            Point preferredSize = m_cellEditor.getControl().computeSize(textExtent.x, SWT.DEFAULT);
            gc.dispose();
            // If the text fits in the column, the editor takes the cell bounds. Otherwise it is
            // widened to the preferred width and, if its right edge would pass the tree's client
            // width, shifted left. For example, client width 300, x 250 and preferred width 120
            // give 370, so x drops by 70 to 180.
            if (preferredSize.x < m_viewer.getTree().getColumn(m_nCellEditColumn).getWidth()) {
                m_cellEditor.getControl().setBounds(rect);
            } else {
                // Ok, new editor control doesn't fit into cell. So we should extend it.
                // But it can reach out of parent object boundaries. Let's fix this.
                rect.width = preferredSize.x;
                // We may need to hide left border
                if (rect.x + preferredSize.x > m_viewer.getTree().getClientArea().width) {
                    rect.x -= (rect.x + preferredSize.x) - m_viewer.getTree().getClientArea().width;
                    m_cellEditor.getControl().setBounds(rect);
                }
                m_cellEditor.getControl().setBounds(rect);
            }

            // Setup edited value
            m_cellEditor.setValue(strText);
            
            // Activate editor
            m_cellEditor.getControl().setVisible(true);
            // Column resizing is locked next, because the editor bounds are computed only here and
            // would no longer match a resized column.
            m_cellEditor.setFocus();
            // Disable resizing of parent tree columns during editing
            enableParent(false);
        }
        
        // Finish editing
        private void finishCellEdit(boolean bCommit) {
            // The guard makes repeated triggers, such as focus loss after ESC, send only one
            // action. Commit sends the editor text; cancel passes null, so the action carries no
            // Text attribute. State is cleared before deactivate(), so any focus loss that
            // deactivation causes finds no active edit.
            if (m_cellEditNode != null && m_nCellEditColumn >= 0) {
                // ... Generate action
                if (bCommit) {
                    onCellEditFinished(m_cellEditNode, m_nCellEditColumn, (String)m_cellEditor.getValue());
                } else {
                    // Cancel pressed
                    onCellEditFinished(m_cellEditNode, m_nCellEditColumn, null);
                }
                // ... and clean up context info
                m_cellEditNode = null;
                m_nCellEditColumn = -1;
                m_cellEditor.deactivate();
                enableParent(true);
            }            
        }

        // Enable or disable logic related to parent grid
        private void enableParent(boolean bEnable) {
            // Unlocks or locks resizing of every column, pairing startEdit's lock with
            // finishCellEdit's unlock.
            Tree wtTree = m_viewer.getTree();
            for (int i = 0; i < wtTree.getColumnCount(); i++) {
                wtTree.getColumn(i).setResizable(bEnable); 
            }
        }
        
        // Find wt item for appropriate node
        private TreeItem findItem(TreeDataNode node, TreeItem item) {
            // Depth-first search over the TreeItems the widget has already created, matching by
            // identity of getData() against the model node. A null item means start from the
            // top-level items.
            if (item == null) {
                // Subtree root case
                Tree wttTree = m_viewer.getTree();
                for (int i = 0; i < wttTree.getItemCount(); i++) {
                    TreeItem itemFound = findItem(node, wttTree.getItem(i));
                    if (itemFound != null) return itemFound;
                }
                return null;
            }
            // Bingo?
            if (item.getData() == node) return item;
            // Recursively walk tree children
            for (int i = 0; i < item.getItemCount(); i++) {
                TreeItem itemFound = findItem(node, item.getItem(i));
                if (itemFound != null) return itemFound;
            }
            return null;
        }
        
        private class CellEditorFocusListener
            implements FocusListener
        {
            public void focusGained(FocusEvent e) {}
            public void focusLost(FocusEvent e) {
                // Losing focus counts as accepting the edit, so clicking elsewhere commits the
                // text.
                finishCellEdit(true);
            }
        }
        
        private class CellEditorKeyListener
            implements KeyListener
        {
            public void keyPressed(KeyEvent e) {
                // Only ESC cancels; Enter handling is left to TextCellEditor.
                if (e.keyCode == SWT.ESC) finishCellEdit(false);
            }
            public void keyReleased(KeyEvent e) {}
        }
        
        private class CellEditorParentSizeListener
            implements ControlListener
        {
            // Finish editing when the tree is moved or resized
            public void controlMoved(ControlEvent e) {
                // Moving or resizing the tree would leave the editor at stale coordinates, so the
                // edit is committed first.
                finishCellEdit(true);
            }
            public void controlResized(ControlEvent e) {
                finishCellEdit(true);
            }
        }
        
        private class CellEditorScrollListener
            implements SelectionListener 
        {
            // Finish editing when the tree is scrolled
            public void widgetSelected (SelectionEvent e) {
                // Scrolling either bar commits the edit for the same reason: the editor does not
                // follow the cell.
                finishCellEdit(true);
            }
            public void widgetDefaultSelected(SelectionEvent e) {}
        }
    }
    
    /**
     * Deferred by setState so it runs after the queued refresh. It scrolls the node into a
     * comfortable band of the view, then expands the node's ancestors through the model.
     */
    private class ScrollToNode implements Runnable {
        private TreeDataNode m_node;
        public ScrollToNode(TreeDataNode node) {
            m_node = node;
        }
        public void run() {
            // Get details
            Tree table = ((TreeView) getPart()).getViewer().getTree();

            TreeItem newTopItem = null;
            TreeItem firstRow = table.getTopItem();
            int nRows = table.getItemCount();
            // Number of full rows that fit below the header. For example, client height 400,
            // header 20 and row height 19 give 380/19 = 20 rows, so a quarter page is 5.
            int pageRowCount = (table.getClientArea().height - table.getHeaderHeight()) / table.getItemHeight();

            // Calculate current first row index and the new top row
            int firstRowNumber = firstRow == null ? 0 : Math.max(0, table.indexOf(firstRow));
            // Only top-level rows are scanned, since getItem(i) and getItemCount() count top-level
            // items; the row is matched by identity of its data.
            for (int i = 0; i < nRows; i++) {
                TreeItem row = table.getItem(i);
                if (row.getData() == m_node) {
                    //  Are we in "non visible area"
                    if (i - firstRowNumber > pageRowCount - pageRowCount / 4) {
                        // With 20 rows and the top at row 10, a target at row 30 (20 past the top,
                        // more than 15) makes row 25 the new top. A target at row 12 (less than 5
                        // past it) makes row 7 the top. Targets above the top also take this
                        // second path.
                        newTopItem = table.getItem(i - pageRowCount / 4);
                    }
                    if (i - firstRowNumber < pageRowCount / 4) {
                        newTopItem = table.getItem(Math.max(0, i - pageRowCount / 4));
                    }
                }
            }
            
            // Scroll table
            if (newTopItem != null) {
                table.setTopItem(newTopItem);
            }

            // Expand all parents except the root
            TreeDataNode parent = m_node.getParent();
            // Walks up to the root; the root (parent null) is never expanded. Each collapsed
            // ancestor is marked expanded in the model before PlusChanged is sent, so later tree
            // events see it as already expanded.
            while (parent != null) {
                if (!parent.getExpanded() && parent.getParent() != null) {
                    parent.setExpanded(true);
                    onPlusChanged(parent, true);
                }
                parent = parent.getParent();
            }

        }
    }
    
    /**
     * Defers startEdit to the UI queue so it runs after the refresh runnable that setState queued
     * before it.
     */
    private class StartEdit implements Runnable {
        private Element m_domEditCell;
        public StartEdit(Element domEditCell) {
            m_domEditCell = domEditCell;
        }
        public void run() {
            m_treeCellEditor.startEdit(m_domEditCell);
        }
    }

    /**
     * Adds the tree column to a drag-and-drop event; -1 means no column is known.
     */
    protected class TreeDndEvent 
        extends DndEvent 
    {
        public int nColumn = -1;
        private static final String ATTR_Column = "Column";
        
        public TreeDndEvent() {}
        
        public TreeDndEvent(DndEvent event) {
            super(event);
        }
        public TreeDndEvent(TreeDndEvent event) {
            super(event);
            this.nColumn = event.nColumn;
        }
        
        /**
         * The Column attribute is written only for a real index, so -1 never appears in the
         * document.
         */
        @Override
        public Element serialize(Document document) {
            Element element = super.serialize(document);
            if (nColumn >= 0) DOMHelper.putIntAttr(element, ATTR_Column, nColumn);
            return element;
        }
        
        @Override
        public void deserialize(Element element) {
            super.deserialize(element);
            // Reset before reading, so an element without Column yields -1 rather than a value
            // left from an earlier deserialize.
            nColumn = -1;
            if (DOMHelper.hasAttr(element, ATTR_Column)) {
                nColumn = DOMHelper.getIntAttr(element, ATTR_Column, true);
            }
        }
    }
    
    // Generate "SelectionChanged" action
    protected void onSelectionChanged(List<Object> selectionList) {
        // Create DOM object "from scratch"
        Document document = createBlankDoc();
        // Builds a delta against the model's selected flags rather than a full list. With model
        // {A,B} selected and viewer selection {B,C}, it sends Selected C and Unselected A; B
        // appears in neither. The flags themselves are not changed here.
        Element rootNode = document.createElement(NODE_Selection);
        document.appendChild(rootNode);

        // Underline all selected nodes
        for (int i = 0; i < selectionList.size(); i++) {
            Object o = selectionList.get(i);
            if (!(o instanceof TreeDataNode)) continue;
            TreeDataNode node = (TreeDataNode) o;
            // A node whose model flag is already set is not newly selected, so it is skipped.
            if (node.getSelected()) continue;
            Element dataItem = document.createElement(NODE_Selected);
            rootNode.appendChild(dataItem);
            dataItem.setAttribute("ID", node.getFullId());
        }

        // Underline all unselected nodes
        List<TreeDataNode> nodeList = new LinkedList<TreeDataNode>(); 
        // Collects every node the model marks as selected, then lists those absent from the new
        // viewer selection.
        fillSelection(m_treeData.getRootNode(), nodeList);
        for (int i = 0; i < nodeList.size(); i++) {
            TreeDataNode node = nodeList.get(i);
            boolean bIs = false;
            // Walk selected
            for (int n = 0; n < selectionList.size(); n++) {
                Object selectedObject = selectionList.get(n);
                if (!(selectedObject instanceof TreeDataNode)) continue;
                // Compared by full id rather than by identity, at a cost of model selections times
                // viewer selections.
                if (node.getFullId().equals(((TreeDataNode)selectedObject).getFullId())) {
                    bIs = true;
                    break;
                }
            }
            // Add this unselected node
            if (!bIs) {
                Element dataItem = document.createElement(NODE_Unselected);
                rootNode.appendChild(dataItem);
                dataItem.setAttribute("ID", node.getFullId());
            }
        }
        
        // Generate "SelectionChanged" action
        WindowManager.getInstance().sendAction(getWindowId(), ACTION_SelectionChanged, document);        
    }
    
    // This method fills given list with selected nodes
    protected void fillSelection(TreeDataNode dataNode, List<TreeDataNode> nodeList) {
        // Pre-order walk from the given node that appends each node whose selected flag is set;
        // dataNode must be non-null.
        if (dataNode.getSelected()) nodeList.add(dataNode);
        ListIterator<?> listIter = dataNode.getChildIterator();
        while (listIter.hasNext()) fillSelection((TreeDataNode) listIter.next(), nodeList);
    }
    
    // Generate "PlusChanged" action
    protected void onPlusChanged(TreeDataNode node, boolean bExpanded) {
        // Create DOM object
        Document document = createBlankDoc();
        // The document holds one Expanded or Collapsed element with the node's ID. The model's
        // expanded flag is not touched here.
        Element element = document.createElement(bExpanded ? NODE_Expanded : NODE_Collapsed);
        document.appendChild(element);
        element.setAttribute("ID", node.getFullId());
        //
        // Generate "PlusChanged" action
        WindowManager.getInstance().sendAction(getWindowId(), ACTION_PlusChanged, document);
    }
    
    /**
     * Sends PlusChanged only when the user's change differs from the model's expanded flag, so
     * expansions replayed from the model do not produce duplicates.
     */
    public class TreeExpandCollapseListener
        implements ITreeViewerListener
    {
        private boolean m_bEnabled = true;
        
        public void enable(boolean bEnable) {
            m_bEnabled = bEnable;
        }
        
        // Called when user collapses node
        public void treeCollapsed(TreeExpansionEvent event) {
            // Collapse events are dropped while setState's refresh runs.
            if (!m_bEnabled) return;
            // Get details
            if (!(event.getElement() instanceof TreeDataNode)) return;
            TreeDataNode node = (TreeDataNode) event.getElement();
            //
            if (node.getExpanded()) onPlusChanged(node, false);
        }
        
        // Called when user expands node
        public void treeExpanded(TreeExpansionEvent event) {
            // Get details
            if (!(event.getElement() instanceof TreeDataNode)) return;
            TreeDataNode node = (TreeDataNode) event.getElement();
            //
            if (node.getExpanded()) return;
            // Reached only when the model still has the node collapsed.
            onPlusChanged(node, true);
        }
    };
    
    // Convert soft coordinate to column number
    protected int getColumnIndexOfCoord(Point location) {
        // Returns the first column whose cell bounds on the row under the point contain it, or -1
        // when no row is under the point or it lies outside every column, such as right of the
        // last one.
        Tree table = ((TreeView)getPart()).getViewer().getTree();
        int nCount = -1;
        TreeItem item = table.getItem(location);
        if (item != null) {
            for (int i = 0; i < table.getColumnCount(); i++) {
                Rectangle rect = item.getBounds(i);
                if (rect.contains(location)) return i; 
            }
            return nCount;
        }
        return nCount;
    }
    
    /**
     * The tree is captured once at construction, which create performs after super.create.
     */
    private class TreeMouseEventListener implements MouseListener, MouseMoveListener, MouseTrackListener {
        Tree tree;
        
        private TreeMouseEventListener() {
            tree = ((TreeView)getPart()).getViewer().getTree();
        }

        /**
         * With a location, the row under the point is used; with null, the single selected row is
         * used, and none if zero or several are selected. The column comes from the last
         * mouse-move position, not the location passed in, and is 0 without a location; node may
         * be null, in which case the action has no ID.
         */
        private void makeDblClickCmd(Point location) {
            // Get details
            TreeDataNode node = null;
            TreeItem item = null;
            if (location != null) {
                item = tree.getItem(location);
            } else {
                TreeItem[] selection = tree.getSelection();
                if (selection.length == 1) item = selection[0];
            } 
            if (item != null) node = (TreeDataNode)item.getData();
            int nColumn = 0;
            if (location != null) nColumn = getColumnIndexOfCoord(m_ptMousePos);              
            // ... generate "DblClick" action
            onDoubleClick(node, nColumn);
        }

        public void mouseDoubleClick(MouseEvent arg0) {            
            if (_toolTipShell != null) _toolTipShell.setVisible(false);
            
            // Under the single-click policy, mouseUp sends the DoubleClick action instead, so
            // exactly one of the two paths is active at a time.
            if (DbgGuiPlugin.useMouseSingleClickPolicy()) return;
            
            makeDblClickCmd(new Point(arg0.x, arg0.y));
        }

        public void mouseDown(MouseEvent arg0) {
            if (_toolTipShell != null) _toolTipShell.setVisible(false);
        }

        public void mouseUp(MouseEvent arg0) {
            
            // Any button release triggers it, so a single click acts like a double click under
            // this policy.
            if (!DbgGuiPlugin.useMouseSingleClickPolicy()) return;
        
            makeDblClickCmd(new Point(arg0.x, arg0.y));
        }

        /**
         * Any movement hides the tooltip until the next hover event and records the position that
         * other handlers read.
         */
        public void mouseMove(MouseEvent arg0) {
            if (_toolTipShell != null) _toolTipShell.setVisible(false);
            m_ptMousePos.x = arg0.x;
            m_ptMousePos.y = arg0.y;
        }

        public void mouseEnter(MouseEvent arg0) { }

        /**
         * Resets to (-1,-1), a point outside the tree, so later lookups by the last position do
         * not land on the row the pointer left.
         */
        public void mouseExit(MouseEvent arg0) {
            m_ptMousePos.y = m_ptMousePos.x = -1;
        }

        /**
         * Shows the full cell text only when it is clipped. Each early return covers a missing
         * row, column, data node, cell or text.
         */
        public void mouseHover(MouseEvent arg0) {
            TreeItem item = tree.getItem(new Point(arg0.x, arg0.y));
            if (item == null) return;
            Point location = new Point(arg0.x, arg0.y);
            int nColumn = getColumnIndexOfCoord(location);
            if (nColumn < 0) return;
            TreeDataNode node = (TreeDataNode)item.getData();
            if (node == null) return;
            TreeDataColumn cell = node.getColumn(nColumn);
            if (cell == null) return;
            
            // Get the font for the item
            TreeView treeWnd = (TreeView)getPart();
            TreeView.TreeLabelProvider labelProvider = (TreeView.TreeLabelProvider) treeWnd.getViewer().getLabelProvider();
            // Measures with the label provider's font for this cell, so the width check matches
            // what is actually drawn.
            Font font = labelProvider.getFont(node, nColumn);
            
            String text = cell.getText();
            if (text == null) return;
            
            GC gc = new GC(tree);
            gc.setFont(font);
            Point stringSize = gc.textExtent(text);
            gc.dispose();
            
            // Take horizontal scrolling into account
            ScrollBar hBar = tree.getHorizontalBar();
            // Horizontal scroll offset; text positions from getBounds are shifted back by it
            // before the right-edge test.
            int offset = 0;
            if (hBar != null && hBar.isVisible()) {
                offset = hBar.getSelection();
            }

            // Visible right edge, taken as the tree's x position in its parent plus the client
            // width.
            int rightEdge = tree.getLocation().x + tree.getClientArea().width;
            Rectangle rect = item.getBounds(nColumn);
            int textStopPoint = rect.x + stringSize.x + 1 - offset;
            // For example, a cell at x 200, text 150 wide, offset 0 and right edge 300 end at 351,
            // past 300, so the tip is shown. A cell starting left of the client area also counts
            // as clipped.
            boolean correctAlignment = (textStopPoint > rightEdge) || (rect.x < tree.getClientArea().x);
            boolean correctSize = (stringSize.x > rect.width);

            // Text wider than its cell is clipped even if it ends inside the view.
            boolean show = correctSize || correctAlignment;
            if (!show) {
                if (_toolTipShell != null) _toolTipShell.setVisible(false);
                return;
            }

            if ((_toolTipText != null) && (_toolTipShell != null)) {    
                _toolTipText.setText(text);
                // The shell is sized to its preferred size for the new text, and
                // calculateToolTipLocation positions it relative to the cell's display
                // coordinates.
                Point size = _toolTipShell.computeSize(SWT.DEFAULT, SWT.DEFAULT);
                Rectangle itemBounds = item.getBounds(nColumn);
                Point pt = tree.toDisplay(itemBounds.x, itemBounds.y);
                Point tip = calculateToolTipLocation(pt, size);
                _toolTipShell.setBounds(tip.x, tip.y, size.x, size.y);
                _toolTipShell.setVisible(true);
            }
        }
    }
    
    // Generate "DoubleClick" action
    protected void onDoubleClick(TreeDataNode node, int nColumn) {
        // Create document
        Document document = createBlankDoc();
        // ... and its root element
        Element element = document.createElement(ACTION_DoubleClick);
        // Root is named DoubleClick. ID is present only for a real node, while Column is always
        // written, 0 when unknown from the keyboard path and -1 if the pointer is outside every
        // column.
        document.appendChild(element);
        // ... and setup attributes
        if (node != null) DOMHelper.putStrAttr(element, "ID", node.getFullId());
        DOMHelper.putIntAttr(element, ATTR_DoubleClick_Column, nColumn);
        //
        // Generate "DblClick" action
        WindowManager.getInstance().sendAction(getWindowId(), ACTION_DoubleClick, document);
    }
    
    /**
     * Enter sends the default action and returns without reaching the base handler. Every other
     * key reaches super.onKeyPress after the handling below.
     */
    @Override
    protected void onKeyPress(char nCharCode, int nKeyCode, String keyStroke, boolean shift, boolean control, boolean alt) {
        if (nKeyCode == SWT.CR) {
            sendDefaultAction();
            return;
        }
        // Keys other than the four vertical navigation keys only matter when they are Delete,
        // which sends a "Delete" action with no document.
        if (nKeyCode != SWT.ARROW_UP && nKeyCode != SWT.PAGE_UP &&
                    nKeyCode != SWT.ARROW_DOWN && nKeyCode != SWT.PAGE_DOWN) {
            if (nKeyCode == SWT.DEL) {
                WindowManager.getInstance().sendAction(getWindowId(), "Delete", null);
            }
        } else {
            // If we pressed <up> at first element or <down> at 
            // last element, then we should initiate grid extending
            
            TreeView treeWnd = (TreeView)getPart();
            Tree table = treeWnd.getViewer().getTree();
            TreeItem[] selected = table.getSelection();
            // Extension is checked only with exactly one row selected. indexOf returns -1 for a
            // nested row, so only top-level rows can trigger it.
            if (selected.length == 1) {
                if (nKeyCode == SWT.ARROW_UP || nKeyCode == SWT.PAGE_UP) {
                    // Up or PageUp on the first top-level row asks for rows above.
                    if (table.indexOf(selected[0]) == 0) onExtendUp();
                } else if (nKeyCode == SWT.ARROW_DOWN || nKeyCode == SWT.PAGE_DOWN) {
                    // Down or PageDown on the last top-level row asks for rows below.
                    if (table.indexOf(selected[0]) == table.getItemCount() - 1) onExtendDown();
                }
            }
        }
        super.onKeyPress(nCharCode, nKeyCode, keyStroke, shift, control, alt);
    }
    
    // Event "up" generation
    protected void onExtendUp() {
        // Generate "ExtendUp" action
        WindowManager.getInstance().sendAction(getWindowId(), ACTION_ExtendUp, null);
        
    }
    
    // Event "down" generation
    protected void onExtendDown() {
        // Generate "ExtendDown" action
        WindowManager.getInstance().sendAction(getWindowId(), ACTION_ExtendDown, null);
    }
    
    // "Extend up/down" changed class
    protected class ExtendListener implements SelectionListener {
        /**
         * Muted by setState while the viewer refreshes, so scrolling caused by the refresh does
         * not request more rows.
         */
        private boolean m_bEnabled = true;
        
        // Event about change of vertical scroll bar handler
        public void widgetSelected(SelectionEvent event) {
            if (!m_bEnabled) return;
            
            ScrollBar scrollBar = ((ScrollBar) event.getSource());
            // Thumb at the top requests rows above. Otherwise, if the thumb's end reaches the
            // maximum (for example selection 80 plus thumb 20 against maximum 100), rows below are
            // requested.
            if (scrollBar.getSelection() == scrollBar.getMinimum()) {
                onExtendUp();
            } else if (scrollBar.getSelection() + scrollBar.getThumb() >= scrollBar.getMaximum()) {
                onExtendDown();
            }
        }
        
        // We are not interested in default selection 
        public void widgetDefaultSelected(SelectionEvent event) {}
        
        // Enable/disable class
        public void enable(boolean bEnable) {
            m_bEnabled = bEnable;
        }
    }
    
    // TreeDataNode column selected
    private class TreeColumnSelectionListener implements SelectionListener
    {
        /**
         * Header clicks arrive from TreeColumn sources; the column's position in the tree becomes
         * the action's index.
         */
        public void widgetSelected(SelectionEvent event) {
            if (!(event.getSource() instanceof TreeColumn)) return;
            TreeColumn source = (TreeColumn)event.getSource(); 
            // indexOf returns -1 for a column not in this tree, in which case nothing is sent.
            int nIndex = ((TreeView)getPart()).getViewer().getTree().indexOf(source);
            if (nIndex >= 0) onColumnSelected(nIndex);
        }
        
        public void widgetDefaultSelected(SelectionEvent event) {}
    }
    
    // Action for column selected
    protected void onColumnSelected(int nIndex) {
        // Create DOM object
        Document document = createBlankDoc();
        // The document holds a single ColumnClick element with the zero-based column Index.
        Element element = document.createElement(ACTION_ColumnClick);
        document.appendChild(element);
        DOMHelper.putIntAttr(element, ATTR_ColumnClick_Index, nIndex);
        //
        // Generate "ColumnClick" action
        WindowManager.getInstance().sendAction(getWindowId(), ACTION_ColumnClick, document);        
    }
    
    /**
     * Called by finishCellEdit. A null text means the edit was cancelled, and the action then has
     * no Text attribute.
     */
    protected void onCellEditFinished(TreeDataNode node, int nColumn, String text) {
        // Create and fill in DOM object
        Document document = createBlankDoc();
        Element element = document.createElement(ACTION_CellEditFinished);
        document.appendChild(element);
        DOMHelper.putStrAttr(element, "ID", node.getFullId());
        DOMHelper.putIntAttr(element, "Column", nColumn);
        // An empty committed string is still written, which keeps it distinct from a cancel.
        if (text != null) DOMHelper.putStrAttr(element, "Text", text);
        // Generate "CellEditFinished" action
        WindowManager.getInstance().sendAction(getWindowId(), ACTION_CellEditFinished, document);
    }    

    /**
     * Identifies the row under the last mouse position rather than the selection, so a right-click
     * on an unselected row still reports that row.
     */
    @Override
    protected void onOpenContextMenu() {
        // Get details
        TreeViewer viewer = ((TreeView)getPart()).getViewer();
        // ... to find out what item is under mouse 
        String strNodeId = null;
        // After mouseExit the stored point is (-1,-1), so a menu opened without the pointer over
        // the tree normally reports no node.
        TreeItem item = viewer.getTree().getItem(m_ptMousePos);
        if (item != null && item.getData() instanceof TreeDataNode) {
            strNodeId = ((TreeDataNode) item.getData()).getFullId();
        }
        // Create DOM object
        Document document = createBlankDoc();
        Element element = document.createElement(NODE_TreeWndContext);
        document.appendChild(element);
        // When no data node is under the pointer, the element goes out without NodeID, telling the
        // receiver the click landed on empty space.
        if (strNodeId != null) DOMHelper.putStrAttr(element, ATTR_ContextNodeId, strNodeId);
        
        // Send context menu action
        sendContextMenuAction(document);
    }

    /**
     * Wraps each event in a TreeDndEvent that carries the column under the last mouse position, so
     * the serialized event includes the column.
     */
    @Override
    protected void onDragAndDrop(String action, DndEvent event) {
        // An existing event is copied into the tree subclass, with the column added, before the
        // base class handles it.
        if (event != null) {
            TreeDndEvent treeEvent = new TreeDndEvent(event);
            if (m_ptMousePos != null) { 
                treeEvent.nColumn = getColumnIndexOfCoord(m_ptMousePos);
            }
            super.onDragAndDrop(action, treeEvent);
        } else if (action.equals("DragStart")) {
            // DragStart may come without an event; a fresh one is made so it still carries the
            // column.
            TreeDndEvent treeEvent = new TreeDndEvent();
            if (m_ptMousePos != null) { 
                treeEvent.nColumn = getColumnIndexOfCoord(m_ptMousePos);
            }
            super.onDragAndDrop(action, treeEvent);
        } else {
            // Other actions with no event go through to the base class unchanged, as null.
            super.onDragAndDrop(action, null);
        }
    }
    
}
