/*
 * Mirrors a memory dump window whose content is driven through WindowManager: state documents
 * arrive through setState and are merged into a vector of styled lines, which is also the
 * DumpViewer's input. Viewer events go the other way as small XML action documents for resize,
 * vertical scroll, mouse click and context menu. create must run first, because it allocates the
 * line vector and wires the viewport, scroll, mouse, key and menu listeners. A Lines node may
 * first shift the cached rows by a Scroll count and then overwrite single rows by Index. A
 * CursorPos node moves the viewer cursor, and after the first accepted state the window reports
 * its viewport size once.
 */
package com.intel.debugger.ui.windows;

import com.intel.debugger.ui.DbgGuiPlugin;
import com.intel.debugger.ui.viewers.DumpViewer;
import com.intel.debugger.ui.viewers.IScrollListener;
import com.intel.debugger.ui.viewers.IViewPortListener;
import com.intel.debugger.ui.viewers.ScrollEvent;

import java.util.LinkedList;
import java.util.Vector;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IWorkbenchPart;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MemoryWnd extends WindowBase {

    public static final String TYPE_ID = "com.intel.debugger.ui.physwnd.Memory";//$NON-NLS-1$

    /**
     * Cleared by the first setState that passes the base check; that call sends the viewport size
     * once, and later sizes come only from ViewPortListener.
     */
    private boolean m_bFirstStateUpdate = true;

    protected static final String NODE_Lines = "Lines";//$NON-NLS-1$
    protected static final String ATTR_Scroll = "Scroll";//$NON-NLS-1$

    private static final String NODE_Cursor = "CursorPos";//$NON-NLS-1$
    private static final String ATTR_Cursor_Line = "Line";//$NON-NLS-1$
    private static final String ATTR_Cursor_Column = "Column";//$NON-NLS-1$
    private static final String ATTR_Cursor_Length = "Length";//$NON-NLS-1$
    private static final String ATTR_Cursor_Thumb = "Thumb";//$NON-NLS-1$
    private static final String ATTR_Cursor_Visible = "Visible";//$NON-NLS-1$

    protected static final String ACTION_Resize = "Resize";//$NON-NLS-1$

    protected static final String NODE_Resize_Size = "Size";//$NON-NLS-1$
    protected static final String ATTR_Resize_Width = "Width";//$NON-NLS-1$
    protected static final String ATTR_Resize_Height = "Height";//$NON-NLS-1$

    protected static final String ACTION_Scroll = "Scroll";//$NON-NLS-1$

    protected static final String NODE_Scroll_Data = "ScrollData";//$NON-NLS-1$
    protected static final String ATTR_Scroll_Item = "Item";//$NON-NLS-1$
    protected static final String ATTR_Scroll_Count = "Count";//$NON-NLS-1$
    protected static final String VAL_Scroll_Item_Page = "page";//$NON-NLS-1$
    protected static final String VAL_Scroll_Item_Line = "line";//$NON-NLS-1$

    private static final String ACTION_MouseClick = "MouseClick";//$NON-NLS-1$

    private static final String NODE_MouseClick_Position = "Position";//$NON-NLS-1$
    private static final String ATTR_Position_Line = "Line";//$NON-NLS-1$
    private static final String ATTR_Position_Column = "Column";//$NON-NLS-1$

    /**
     * Cached rows indexed by visible line; slots stay null until a line arrives for them. The
     * viewer reads this vector directly, so changes show after refresh. Its size follows the
     * viewport height and grows when an incoming Index is past the end.
     */
    private Vector<StyledLine> m_arLineData;

    /**
     * One row of dump text with optional style ranges, built empty, from text and styles, or from
     * a StyledLine element.
     */
    public static class StyledLine {
        public String text = null;
        public StyleRange[] styles = null;

        protected static final String NODE_StyledLine = "StyledLine";//$NON-NLS-1$

        protected static final String ATTR_Index = "Index";//$NON-NLS-1$
        protected static final String ATTR_Text = "Text";//$NON-NLS-1$

        protected static final String NODE_Styles = "Styles";//$NON-NLS-1$
        protected static final String NODE_Style = "Style";//$NON-NLS-1$

        protected static final String ATTR_Start = "Start";//$NON-NLS-1$
        protected static final String ATTR_Length = "Length";//$NON-NLS-1$
        protected static final String ATTR_Fore = "ForeColor";//$NON-NLS-1$
        protected static final String ATTR_Back = "BackColor";//$NON-NLS-1$

        public StyledLine() {
        }

        public StyledLine(Element el) {
            if (el != null) {
                deserialize(el);
            }
        }

        /**
         * Throws Error for an element not named StyledLine. Text and styles are replaced only when
         * present, so reusing a line keeps the old value of whatever the element omits.
         */
        public void deserialize(Element el) {
            if (!el.getNodeName().equals(NODE_StyledLine)) {
                throw new Error(String.format(Messages.Errors_74, el.getNodeName()));
            }

            if (DOMHelper.hasAttr(el, ATTR_Text)) {
                text = DOMHelper.getStrAttr(el, ATTR_Text, true);
            }
            Node stNode = DOMHelper.getChildNode(el, NODE_Styles, true);
            if (stNode != null) {
                readStyles(stNode);
            }
        }

        /**
         * Collects every Style child in document order and skips any other child node, such as
         * whitespace text. Start and Length are required, while either colour may be absent and
         * stay null. The new array replaces the old one, so an empty Styles node clears all
         * styles.
         */
        private void readStyles(Node stNode) {
            LinkedList<StyleRange> lst = new LinkedList<StyleRange>();
            NodeList styles = stNode.getChildNodes();
            for (int i = 0; i < styles.getLength(); i++) {
                Node item = styles.item(i);
                if (item.getNodeName().equals(NODE_Style)) {
                    int start = DOMHelper.getIntAttr(item, ATTR_Start, true);
                    int len = DOMHelper.getIntAttr(item, ATTR_Length, true);
                    Object fore = DOMHelper.getColorAttr(item, ATTR_Fore, false);
                    Object back = DOMHelper.getColorAttr(item, ATTR_Back, false);
                    lst.add(new StyleRange(start, len, fore, back));
                }
            }

            this.styles = lst.toArray(new StyleRange[0]);
        }

        public StyledLine(String text) {
            super();
            this.text = text;
        }

        public StyledLine(String text, StyleRange[] styles) {
            super();
            this.text = text;
            this.styles = styles;
        }
    }

    /**
     * Colours are kept as either a Color or a String; a String is resolved through
     * DbgGuiPlugin.getColorOfPref on each getter call, not once at construction.
     */
    public static class StyleRange {
        private Object m_foreground;
        private Object m_background;

        private int m_nStart;
        private int m_nLength;

        public StyleRange(int nStart, int nLength, Object foreground, Object background) {
            this.m_nStart = nStart;
            this.m_nLength = nLength;

            m_foreground = foreground;
            m_background = background;
        }

        public Color getForeground() {
            return getColor(m_foreground);
        }

        public Color getBackground() {
            return getColor(m_background);
        }

        /**
         * Null means no colour and returns null; any type other than Color or String throws Error.
         */
        private Color getColor(Object obj) {
            if (obj == null) {
                return null;
            }
            if (obj instanceof Color) {
                return (Color) obj;
            } else if (obj instanceof String) {
                return DbgGuiPlugin.getColorOfPref((String) obj);
            } else {
                throw new Error(Messages.Errors_73);
            }
        }

        public int getStart() {
            return m_nStart;
        }

        public int getLength() {
            return m_nLength;
        }
    }

    /**
     * Sends Resize with the sizes as Width and Height attributes; for example, a width of 80 and a
     * height of 25 give a Size element with Width 80 and Height 25.
     */
    private void onViewportSizeChanged(int width, int height) {
        Document actDoc = createBlankDoc();
        Element resEl = actDoc.createElement(NODE_Resize_Size);
        actDoc.appendChild(resEl);
        DOMHelper.putIntAttr(resEl, ATTR_Resize_Width, width);
        DOMHelper.putIntAttr(resEl, ATTR_Resize_Height, height);

        WindowManager.getInstance().sendAction(getWindowId(), ACTION_Resize, actDoc);
    }

    /**
     * Item is "page" or "line" and Count is signed: ScrollListener passes 1 for down and -1 for
     * up.
     */
    private void onVertScroll(boolean page, int count) {
        Document actDoc = createBlankDoc();
        Element scrEl = actDoc.createElement(NODE_Scroll_Data);
        actDoc.appendChild(scrEl);
        if (page) {
            DOMHelper.putStrAttr(scrEl, ATTR_Scroll_Item, VAL_Scroll_Item_Page);
        } else {
            DOMHelper.putStrAttr(scrEl, ATTR_Scroll_Item, VAL_Scroll_Item_Line);
        }
        DOMHelper.putIntAttr(scrEl, ATTR_Scroll_Count, count);

        WindowManager.getInstance().sendAction(getWindowId(), ACTION_Scroll, actDoc);
    }

    /**
     * Sends the clicked character cell; mouseDown supplies the line from the point's y and the
     * column from its x.
     */
    private void onMouseDown(int line, int col) {
        Document actDoc = createBlankDoc();
        Element posEl = actDoc.createElement(NODE_MouseClick_Position);
        actDoc.appendChild(posEl);
        DOMHelper.putIntAttr(posEl, ATTR_Position_Line, line);
        DOMHelper.putIntAttr(posEl, ATTR_Position_Column, col);

        WindowManager.getInstance().sendAction(getWindowId(), ACTION_MouseClick, actDoc);
    }

    @Override
    public boolean setState(Node state) {
        // Base state is applied first; if it fails, nothing here changes and the first-update size
        // report is not sent.
        if (!super.setState(state)) {
            return false;
        }
        boolean repaint = false;
        Element root = (Element) state;
        // The Scroll shift is applied before rows are written, so each incoming Index addresses a
        // row as it stands after the shift; doing it the other way round would move the rows just
        // received.
        Node lines = DOMHelper.getChildNode(root, NODE_Lines, true);
        if (lines != null) {
            if (DOMHelper.hasAttr(lines, ATTR_Scroll)) {
                scrollContainer(DOMHelper.getIntAttr(lines, ATTR_Scroll, true));
            }

            NodeList chlist = lines.getChildNodes();
            for (int i = 0; i < chlist.getLength(); i++) {
                Node chitem = chlist.item(i);
                if (chitem.getNodeName().equals(StyledLine.NODE_StyledLine)) {
                    int index = DOMHelper.getIntAttr(chitem, StyledLine.ATTR_Index, true);
                    // A negative index is an Error. A larger one pads with nulls, e.g. size 25
                    // with Index 30 gives size 31 and null slots 25 to 29.
                    if (index < 0) {
                        throw new Error(Messages.Errors_72);
                    }
                    if (index >= m_arLineData.size()) {
                        m_arLineData.setSize(index + 1);
                    }
                    StyledLine line = m_arLineData.get(index);
                    // An existing line is updated in place, so it keeps any Text or Styles the
                    // element leaves out; a null slot gets a fresh line.
                    if (line != null) {
                        line.deserialize((Element) chitem);
                    } else {
                        m_arLineData.set(index, new StyledLine((Element) chitem));
                    }
                }
            }

            // Any Lines node triggers a repaint, even one with no rows.
            repaint = true;
        }
        Node cursor = DOMHelper.getChildNode(root, NODE_Cursor, true);
        if (cursor != null) {
            // The part must be a MemoryView; all five cursor attributes are required and go
            // straight into the viewer's cursor object.
            DumpViewer.CursorPos csp = ((MemoryView) getPart()).getViewer().getCursorPos();
            csp.setPos(DOMHelper.getIntAttr(cursor, ATTR_Cursor_Line, true),
                       DOMHelper.getIntAttr(cursor, ATTR_Cursor_Column, true),
                       DOMHelper.getIntAttr(cursor, ATTR_Cursor_Length, true),
                       DOMHelper.getIntAttr(cursor, ATTR_Cursor_Thumb, true));
            csp.setVisible(DOMHelper.getBoolAttr(cursor, ATTR_Cursor_Visible, true));

            repaint = true;
        }

        if (repaint) {
            ((MemoryView) getPart()).getViewer().refresh();
        }
        // Runs after the repaint so the size report follows the first applied state.
        if (m_bFirstStateUpdate) {
            m_bFirstStateUpdate = false;
            DumpViewer viewer = ((MemoryView) getPart()).getViewer();
            onViewportSizeChanged(viewer.getViewportWidth(), viewer.getViewportHeight());
        }
        return true;
    }

    @Override
    public void create(String wndId, IWorkbenchPart part, String typeId, WCR wcr) {
        // Line vector and listeners must exist before setState runs. The part is cast to
        // MemoryView, and the context menu is emptied each time it opens, then ContextMenuListener
        // fills it.
        super.create(wndId, part, typeId, wcr);
        m_arLineData = new Vector<StyledLine>();
        DumpViewer viewer = ((MemoryView) part).getViewer();
        viewer.setInput(m_arLineData);
        viewer.addViewportListener(new ViewPortListener());
        viewer.addScrollListener(new ScrollListener());
        viewer.getControl().addMouseListener(new MouseActionListener());
        viewer.getControl().addKeyListener(new KeyboardListener());
        addDragSourceSupport(viewer.getControl());
        addDropTargetSupport(viewer.getControl());

        MenuManager mMgr = new MenuManager("Context"); //$NON-NLS-1$
        Menu menu = mMgr.createContextMenu(viewer.getControl());
        viewer.getControl().setMenu(menu);
        mMgr.addMenuListener(new ContextMenuListener());
        mMgr.setRemoveAllWhenShown(true);
    }

    @Override
    protected void setTitle(String title) {
        ((MemoryView)getPart()).setPartName(title);
    }

    @Override
    protected void setTitleImage(Image image) {
        ((MemoryView)getPart()).setTitleImage(image);
    }

    private class ScrollListener implements IScrollListener {
        @Override
        public void onScroll(ScrollEvent event) {
            // Only vertical arrow and page actions are forwarded, and nothing moves locally here:
            // the cache shifts only when a later state carries a Scroll value.
            if (event.getSource() != SWT.VERTICAL) {
                return;
            }
            if (event.getAction() == SWT.ARROW_DOWN) {
              onVertScroll(false, 1);   
            } else if (event.getAction() == SWT.ARROW_UP) {
              onVertScroll(false, -1);
            } else if (event.getAction() == SWT.PAGE_DOWN) {
              onVertScroll(true, 1);   
            } else if (event.getAction() == SWT.PAGE_UP) {
              onVertScroll(true, -1);
            }
        }
    }

    private class ViewPortListener implements IViewPortListener {
        @Override
        public void onViewportChanged(int width, int height) {
            // The cache is truncated or padded with nulls to the new height before the size is
            // reported.
            m_arLineData.setSize(height);
            onViewportSizeChanged(width, height);
        }
    }

    private class MouseActionListener implements MouseListener {
        @Override
        public void mouseDoubleClick(MouseEvent e) {
            sendDefaultAction();
        }

        @Override
        public void mouseDown(MouseEvent ev) {
            // Maps the pixel point to a character cell, with x as column and y as line.
            Point charPnt = ((MemoryView) getPart()).getViewer().mapPixels2Chars(new Point(ev.x, ev.y));
            onMouseDown(charPnt.y, charPnt.x);
        }

        @Override
        public void mouseUp(MouseEvent e) {
        }
    }

    @Override
    protected void onKeyPress(char character, int keyCode, String keyText, boolean ctrl,
                              boolean alt, boolean shift) {
        // Enter runs the default action, as a double-click does; other keys go to the base
        // handler.
        if (keyCode == SWT.CR) {
            sendDefaultAction();
        } else {
            super.onKeyPress(character, keyCode, keyText, ctrl, alt, shift);
        }
    }

    // Shifts cached lines by the given count; lines moved in from outside the range become null.
    private void scrollContainer(int scroll) {
        if (scroll == 0) {
            return;
        }
        // Ascending order reads each source row before it is overwritten. For example, with size 5
        // and scroll 2, rows 0 to 2 get rows 2 to 4, and rows 3 and 4 read indexes 5 and 6 and
        // become null.
        if (scroll > 0) {
            for (int i = 0; i < m_arLineData.size(); i++) {
                putLineAt(i, getLineAt(i + scroll));
            }
        } else if (scroll < 0) {
            // Descending order for the same reason: with scroll -1, row 4 gets row 3 and so on
            // down, and row 0 reads index -1 and becomes null.
            for (int i = m_arLineData.size() - 1; i >= 0; i--) {
                putLineAt(i, getLineAt(i + scroll));
            }
        }
    }

    /**
     * Returns null for an index outside the vector; scrollContainer relies on this to blank rows
     * shifted in from beyond either end.
     */
    private StyledLine getLineAt(int index) {
        if (m_arLineData == null) {
            return null;
        }
        if (index >= 0 && index < m_arLineData.size()) {
            return m_arLineData.get(index);
        } else {
            return null;
        }
    }

    /**
     * Writes outside the current size are dropped, so scrolling never grows the vector.
     */
    private void putLineAt(int index, StyledLine line) {
        if (m_arLineData == null) {
            return;
        }
        if (index >= 0 && index < m_arLineData.size()) {
            m_arLineData.set(index, line);
        }
    }

    protected static final String NODE_MemWndContext = "MemEditorContext"; //$NON-NLS-1$

    @Override
    protected void onOpenContextMenu() {
        Document actDoc = createBlankDoc();
        // The request carries only an empty MemEditorContext element and no position or selection.
        actDoc.appendChild(actDoc.createElement(NODE_MemWndContext));
        sendContextMenuAction(actDoc);
    }
}
