package com.intel.debugger.ui.viewers;

import org.eclipse.swt.SWT;

/**
 * simple class to wrap scroll information
 *
 */
public class ScrollEvent
{
    // the action is one of the SWT key codes ARROW_UP, ARROW_DOWN,
    // PAGE_UP and PAGE_DOWN, telling how the viewport should be scrolled;
    // the source tells what kind of scrollbar has scrolled (horz or vert).
    
    // our scrollbar type values
    public static final int HORIZONTAL = 0x100;
    public static final int VERTICAL = 0x200;    
    
    // scrollbar where the scrolling took place
    private int m_nSrcScrollBar;
        
    public int m_nAction;
            
    /**
     * Throws an Error for any bar type other than HORIZONTAL or VERTICAL, and for any action other
     * than the four arrow and page codes. A newly built event therefore always holds a valid pair.
     */
    public ScrollEvent(int nScrollBarType, int nAction)
    {
        if (nScrollBarType != HORIZONTAL && nScrollBarType != VERTICAL)
        {
            throw new Error(Messages.ScrollEvent_error1);
        }
        
        m_nSrcScrollBar = nScrollBarType;
        
        if (nAction != SWT.ARROW_DOWN && nAction != SWT.ARROW_UP &&
                nAction != SWT.PAGE_DOWN && nAction != SWT.PAGE_UP)
        {
            throw new Error(Messages.ScrollEvent_error2);
        }
        
        // everything valid
        m_nAction = nAction;
    }
    
    public int getSource()
    {
        return m_nSrcScrollBar;
    }
    
    public int getAction()
    {
        return m_nAction;
    }
}
