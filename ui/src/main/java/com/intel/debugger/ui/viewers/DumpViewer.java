package com.intel.debugger.ui.viewers;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.viewers.ContentViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ScrollBar;

/**
 * A viewer that paints its content provider's elements as styled text lines on a canvas. The
 * vertical scroll bar does not hold a position. Its thumb is kept in the middle and each step is
 * passed on as a ScrollEvent, leaving the scrolling to the listeners. Sizes are reported in whole
 * characters.
 */
public class DumpViewer extends ContentViewer
{
    // controls
    private Canvas m_control = null;

    // our painter
    private DumpViewerPainter m_painter = null;

    // handle resize of viewer
    private ListenerList m_lstViewportListeners = null;

    // remember viewport when resized
    private int m_nViewportWidth = -1;
    private int m_nViewportHeight = -1;

    // handle scrolling of viewer
    private ListenerList m_lstScrollListeners = null;

    // cursor position
    private CursorPos m_cursorPos = new CursorPos();

    // implement interface ControlListener
    private class ControlSizeListener implements ControlListener
    {
        // notification when control is moved
        // @see ControlListener::controlMoved
        public void controlMoved(ControlEvent ev)
        {
        }

        // notification when control was resized
        // @see ControlListener::controlResized
        public void controlResized(ControlEvent ev)
        {
            Canvas c = (Canvas) ev.getSource();
            
            // The listener is only added to m_control, and once dispose has set m_control to null
            // this test fails, so later events are ignored.
            if (c == m_control)
            {
                onControlResized(c);
            }
        }
    }
    
    // implement SelectionListener
    protected class VertScrollListener implements SelectionListener
    {
        // notification that widget was selected
        // @see SelectionListener#widgetsSelected
        public void widgetSelected(SelectionEvent ev)
        {
            // The thumb is reset to the middle after every event, so its distance from the middle
            // tells how far the user moved it. With minimum 0, maximum 100, increment 1 and page
            // increment 10, the middle is (100 - 1 - 10 - 0) / 2 = 44.
            ScrollBar bar = (ScrollBar) ev.getSource();

            // save difference from default position
            int nDiff = bar.getSelection() - getDefaultScrollPos(bar);

            // map generic detail values to SWT arrow and page key codes
            if (ev.detail == 0)
            {
                // Some events arrive with detail 0, and the step is then guessed from the
                // distance. A distance of at least a page increment is a page step and exactly one
                // is an arrow step. Any other distance keeps detail 0 and is dropped below. With
                // page increment 10, moving from 44 to 54 gives PAGE_DOWN, 43 gives ARROW_UP, and
                // 47 does nothing.
                if (nDiff > 0)
                {
                    if (nDiff >= bar.getPageIncrement())
                    {
                        ev.detail = SWT.PAGE_DOWN;
                    }
                    else if (nDiff == 1)
                    {
                        ev.detail = SWT.ARROW_DOWN;
                    }
                }
                else if (nDiff < 0)
                {
                    if (-nDiff >= bar.getPageIncrement())
                    {
                        ev.detail = SWT.PAGE_UP;
                    }
                    else if (-nDiff == 1)
                    {
                        ev.detail = SWT.ARROW_UP;
                    }
                }
            }

            // reset position to default
            bar.setSelection( getDefaultScrollPos(bar) );

            // only single line and page steps are handled,
            // everything else (dragged thumbs etc) is ignored
            if (ev.detail == SWT.ARROW_DOWN || 
                    ev.detail == SWT.ARROW_UP || 
                    ev.detail == SWT.PAGE_DOWN || 
                    ev.detail == SWT.PAGE_UP)
            {
                // No event is built when nobody has registered. ScrollEvent only accepts the four
                // detail codes tested above, so its constructor cannot throw here.
                if (m_lstScrollListeners != null)
                {
                    // convert to a scroll event
                    ScrollEvent sembEvent = new ScrollEvent(ScrollEvent.VERTICAL, ev.detail);
            
                    Object[] listeners = m_lstScrollListeners.getListeners();
                    for (int i = 0; i < m_lstScrollListeners.size(); ++i)
                    {
                        if (listeners[i] != null)
                        {
                            // Entries are filtered by type although addScrollListener only takes
                            // IScrollListener.
                            if (listeners[i] instanceof IScrollListener)
                            {
                                ((IScrollListener)listeners[i]).onScroll(sembEvent);
                            }
                        }
                    }
                }                
            }            
        }

        // notification that widget was double clicked
        // @see SelectionListener#widgetsDefaultSelected
        public void widgetDefaultSelected(SelectionEvent ev) 
        {
        }
    }
    
    /**
     * Standard Constructor
     * 
     * @param parent    the parent control
     * @param style     the style of control to construct
     */
    public DumpViewer(Composite parent, int style) 
    {
        // forward construction to createControl
        createControl(parent, (style | SWT.VERTICAL) & ~SWT.HORIZONTAL);
        
        // handle scrolling
        ScrollBar vertBar = m_control.getVerticalBar();
        // createControl must have set m_control by now. The style forced above sets SWT.VERTICAL,
        // the same bit as SWT.V_SCROLL, and clears HORIZONTAL, so the canvas has a vertical bar
        // and no horizontal one.
        vertBar.addSelectionListener( new VertScrollListener() );
                                
        // handle resizing
        m_control.addControlListener( new ControlSizeListener() );
        
        // set initial scroll pos
        vertBar.setSelection( getDefaultScrollPos(vertBar) );        
    }

    /**
     * Constructs the SWT control in a given style. Subclasses may
     * override to construct a specific control.
     * 
     * @param parent
     * @param style
     */
    protected void createControl(Composite parent, int style) 
    {
        m_control = new Canvas(parent, style);
        // The painter constructor calls getControl() to set the font and color, so the canvas must
        // exist before the painter is created. An overriding subclass must keep this order and set
        // both fields.
        m_painter = new DumpViewerPainter(this);
    
        // set the painter as the paint handler
        m_control.addPaintListener(m_painter);
    }

    /**
     * Dispose of the control currently associated with this viewer.
     */
    public void dispose() 
    {
        // The painter is disposed first so it unhooks its preference listener. Both fields are
        // then nulled, which makes a second dispose do nothing. refresh and the map methods need
        // the painter and canvas, so they must not be called afterwards.
        if (m_painter != null)
            m_painter.dispose();
        m_painter = null;
        
        if (m_control != null)
            m_control.dispose();
        m_control = null;
    }

    /**
     * @see Viewer#getControl.
     */
    public Control getControl() 
    {
        // returns the canvas of this viewer
        return m_control;
    }

    /**
     * @see Viewer#getSelection.
     */
    public ISelection getSelection() 
    {
        // no selection exists
        return null;
    }

    /**
     * @see Viewer#refresh.
     */
    public void refresh() 
    {            
        // refresh control
        m_control.redraw();
    }

    /**
     * @see Viewer#setSelection.
     */
    public void setSelection(ISelection selection, boolean reveal) 
    {            
        // we don't have any selections
    }   

    /**
     * Handle resize events of the canvas. We need to notify all registered
     * listeners with the new viewport size.
     * 
     * @param c     The resized canvas control
     */
    protected void onControlResized(Canvas c)
    {
        // work out new size of useable client area
        Rectangle clientRect = c.getClientArea();
        // The client area is turned into whole character cells and partial cells are dropped. With
        // a cell of 8 by 16 pixels, 805 by 412 pixels give 100 by 25.
        Point clientSize = new Point(clientRect.width, clientRect.height);
        clientSize = m_painter.convertPixels2Chars(clientSize);
        
        // now we want to notify the viewport listeners if we have
        // change our size
        if (clientSize.x == m_nViewportWidth && clientSize.y == m_nViewportHeight)
        {
            // no change - don't notify listeners
            return;
        }
                
        // The stored size starts at -1, so the first resize always notifies. After that, only a
        // change in the size in characters notifies, not every pixel change.
        if (m_lstViewportListeners != null)
        {
            Object[] listeners = m_lstViewportListeners.getListeners();
            for (int i = 0; i < m_lstViewportListeners.size(); ++i)
            {
                if (listeners[i] != null)
                {
                    if (listeners[i] instanceof IViewPortListener)
                    {
                        ((IViewPortListener)listeners[i]).onViewportChanged(clientSize.x, clientSize.y);
                    }
                }
            }  
        }
        
        // remember new size of viewport 
        m_nViewportWidth = clientSize.x;
        // The size is stored after notifying, so a listener that calls getViewportWidth inside
        // onViewportChanged still sees the previous width.
        m_nViewportHeight = clientSize.y;
    }
    
    /**
     * Add viewport listener to interested clients.
     * 
     * To follow SWT Tradition, clients must call remove to unregister themselves.
     * 
     * @param listener
     */
    public void addViewportListener(IViewPortListener listener)
    {
        if (m_lstViewportListeners == null)
        {
            // The list is created on the first add. IDENTITY compares with ==, so adding the same
            // listener twice keeps one entry, and remove needs that same instance.
            m_lstViewportListeners = new ListenerList(ListenerList.IDENTITY);
        }
        
        // add listener
        m_lstViewportListeners.add(listener);
    }
    
    /**
     * Remove viewport listener from being notified on viewport changes.
     * 
     * To follow SWT Tradition, clients must call remove to unregister themselves.
     * 
     * @param listener
     */
    public void removeViewportListener(IViewPortListener listener)
    {
        if (m_lstViewportListeners == null)
        {
            return; 
        }
        
        // remove listener
        m_lstViewportListeners.remove(listener);        
    }
    
    /**
     * @return The viewport width in characters
     */
    public int getViewportWidth()
    {
        // This is -1 until the canvas has been resized for the first time.
        return m_nViewportWidth;
    }
    
    /**
     * @return The viewport height in characters
     */
    public int getViewportHeight()
    {
        return m_nViewportHeight;
    }
    
    /**
     * Converts the pixel size of this viewer to character size.
     * 
     * @param sizePixels    The size in pixels to map to characters
     * @return The size in characters
     */
    public Point mapPixels2Chars(Point sizePixels)
    {
        return m_painter.convertPixels2Chars(sizePixels);
    }
    
    /**
     * Converts the character size of this viewer to pixel size.
     * 
     * @param sizeChars     The size in characters to map to pixels
     * @return The size in pixels
     */
    public Point mapChars2Pixels(Point sizeChars)
    {
        return m_painter.convertChars2Pixels(sizeChars);
    }
    
    /**
     * Calculates the scroll positions for the given scroll bar.
     * 
     * @param scrollBar     The scroll bar to recalculate
     * @return The new thumb position
     */
    private int getDefaultScrollPos(ScrollBar scrollBar)
    {
        // the default position is in the centre between min and max
        return (scrollBar.getMaximum() - scrollBar.getIncrement() - scrollBar.getPageIncrement() - scrollBar.getMinimum()) / 2;
    }
        
    /**
     * Add scroll listener to interested clients.
     * 
     * To follow SWT Tradition, clients must call remove to unregister themselves.
     * 
     * @param listener
     */
    public void addScrollListener(IScrollListener listener)
    {
        if (m_lstScrollListeners == null)
        {
            m_lstScrollListeners = new ListenerList(ListenerList.IDENTITY);
        }
        
        // add listener
        m_lstScrollListeners.add(listener);
    }
    
    /**
     * Remove scroll listener from being notified on scroll changes.
     * 
     * To follow SWT Tradition, clients must call remove to unregister themselves.
     * 
     * @param listener
     */
    public void removeScrollListener(IScrollListener listener)
    {
        if (m_lstScrollListeners == null)
        {
            return; 
        }
        
        // remove listener
        m_lstScrollListeners.remove(listener);        
    }
    
    /**
     * A simple class for storing the cursor position in the viewer
     */
    public static class CursorPos
    {
        // position of the cursor (line, column, length)
        private int m_nLine;
        private int m_nColumn;
        private int m_nLength;
        // offset in column
        private int m_nThumbOffset = 0;
        // visibility
        private boolean m_bVisible;
        
        /**
         * Standard constructor
         */
        public CursorPos() 
        {
            m_nColumn = 0;
            m_nLine = 0;
            // A new cursor covers one character and stays hidden until setVisible(true).
            m_nLength = 1;            
        }
        
        /**
         * Sets the current cursor position
         * 
         * @param nLine         Line number
         * @param nColumn       Column number
         * @param nLength       Length of the cursor
         * @param nThumbOffset  Offset in the column
         */
        public void setPos(int nLine, int nColumn, int nLength, int nThumbOffset)
        {
            // we don't accept negative values
            if (nLine < 0 || nColumn < 0 || nLength < 0 || nThumbOffset < 0) 
                throw new Error(Messages.DumpViewer_error1);                 
            
            // save values
            m_nLine = nLine;
            // Values are stored only after all four pass the check. A rejected call throws an
            // Error and keeps the old position.
            m_nColumn = nColumn;
            m_nLength = nLength;
            m_nThumbOffset = nThumbOffset;
        }
        
        /**
         * @return The line where the cursor is placed
         */
        public int getLine()
        {
            return m_nLine;
        }
        
        /**
         * @return The column where the cursor is placed
         */
        public int getColumn()
        {
            return m_nColumn;
        }
        
        /**
         * @return The length of the cursor
         */
        public int getLength()
        {
            return m_nLength;
        }
        
        /**
         * @return The thumb offset in the column
         */
        public int getThumb()
        {
            return m_nThumbOffset;
        }
        
        /**
         * @return The visibility of the cursor
         */
        public boolean getVisible()
        {
            return m_bVisible;
        }
        
        /**
         * @param bVisible  The visibility of the cursor to set
         */
        public void setVisible(boolean bVisible)
        {
            m_bVisible = bVisible;
        }
    }
    
    /**
     * @return The cursor pos - while this is a non-const reference it must be noted
     * that only the viewer itself should be allowed to modify its' content.
     */
    public CursorPos getCursorPos()
    {
        // This is the live object the painter reads. Changes show at the next paint, which this
        // does not trigger.
        return m_cursorPos;
    }
}
