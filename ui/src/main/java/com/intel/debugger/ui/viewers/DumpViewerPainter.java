package com.intel.debugger.ui.viewers;

import com.intel.debugger.ui.DbgGuiPlugin;
import com.intel.debugger.ui.preferences.PreferenceManager;
import com.intel.debugger.ui.windows.MemoryWnd;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Canvas;

// class that is responsible for painting out viewer contents
// it's sole responsibility is that of painting since it has 
// no reference to the model, no user interaction etc. (MVC pattern design)
class DumpViewerPainter implements PaintListener
{
    // the viewer whose contents are painted
    private DumpViewer m_viewer;
    
    // our defaulet font
    private Font m_fntDefault = null;
    
    // we also need the current font's character size for
    // quick calculation of screen areas...
    private Point m_ptFontCharSize;

    // property change listener to watch for font change
    private class PreferenceChangeListener implements IPropertyChangeListener
    {
        // implement interface
        // @see IPropertyChangeListener
        public void propertyChange(PropertyChangeEvent event) 
        {
            // The three keys are tested separately, each against the exact preference name.
            if (event.getProperty().equals("com.intel.debugger.ui.property.MemWndFont"))
            {
                // set the new selected font stored in the preferences
                setFont( DbgGuiPlugin.getFontOfPref("com.intel.debugger.ui.property.MemWndFont") );

                // the canvas viewport must be recalculated, then refresh view
                m_viewer.onControlResized( (Canvas)m_viewer.getControl() );
                // This must run after setFont so the new character size is used. Listeners hear of
                // it only if the size in characters changed.
                m_viewer.refresh();
            }
            
            if (event.getProperty().equals("com.intel.debugger.ui.property.StdForeColor"))
            {
                // simply set the forecolor of the
                // control to the newly defined color
                m_viewer.getControl().setForeground(
                        DbgGuiPlugin.getColorOfPref("com.intel.debugger.ui.property.StdForeColor") );
            }

            // This color is not read here, so a repaint is enough to fetch the styles again.
            if (event.getProperty().equals("com.intel.debugger.ui.property.EnhForeColor"))
            {
                // the original enhanced colors may have been modified
                //  in case of which the painting should be rerun
                m_viewer.refresh();
            }            
        }
    }
    
    // our property change listener
    private PreferenceChangeListener m_prefChangeListener = new PreferenceChangeListener();
    
    /**
     * constructor needs a reference to the viewer
     * 
     * @param vwr
     */     
    public DumpViewerPainter(DumpViewer vwr)
    {
        // save reference
        m_viewer = vwr;
        
        // initially set the memorywindow font at startup
        setFont( DbgGuiPlugin.getFontOfPref("com.intel.debugger.ui.property.MemWndFont") );        
        
        // initially set the standard foreground color at startup
        vwr.getControl().setForeground( 
                DbgGuiPlugin.getColorOfPref("com.intel.debugger.ui.property.StdForeColor") );
                
        // add our property change listener
        PreferenceManager.getInstance()
            .addPropertyChangeListener(m_prefChangeListener);
    }
    
    /**
     * needs to be called by the viewer to release resources
     */
    public void dispose()
    {
        // remove our property change listener
        PreferenceManager.getInstance()
            .removePropertyChangeListener(m_prefChangeListener);        
    }
    
    /**
     * invalidates the area given by a cursor position and redraws
     * 
     * @param pos     The position and length of the rect which should be redrawn
     */
    public void invalidateCursorPosRect(DumpViewer.CursorPos pos)
    {
        // Maps the cursor's character cells to pixels. With column 5, line 2, length 3 and an 8 by
        // 16 cell, this is the rectangle at (40, 32) sized 24 by 16. The false argument leaves
        // child controls alone.
        m_viewer.getControl().redraw(pos.getColumn() * m_ptFontCharSize.x, 
                                     pos.getLine() * m_ptFontCharSize.y, 
                                     pos.getLength() * m_ptFontCharSize.x,
                                     m_ptFontCharSize.y,
                                     false);
    }
    
    /**
     * Converts the pixel coordinate to character position
     * 
     * @param pt    The point with pixel coordinates to map
     * @return The calculated position in characters
     */
    public Point convertPixels2Chars(Point pt)
    {
        // Integer division drops partial cells. setFont must have set a non-zero character size
        // first.
        return new Point(pt.x / m_ptFontCharSize.x, pt.y / m_ptFontCharSize.y);
    }
    
    /**
     * Converts the character coordinate to pixel position
     * 
     * @param pt    The point with character coordinates to map
     * @return The calculated position in pixels
     */
    public Point convertChars2Pixels(Point pt)
    {
        return new Point(pt.x * m_ptFontCharSize.x, pt.y * m_ptFontCharSize.y);
    }
        
    /** 
     * The PaintListener interface - painting is done here...
     * 
     * @see PaintListener#paintControl
     */
    public void paintControl(PaintEvent e) 
    {           
        // Without a structured content provider, only the cursor frame is drawn.
        Object[] contents = (Object[])null;
        IContentProvider contentProvider = m_viewer.getContentProvider();
        
        // we need a IStructuredContentProvider for this to work
        if (contentProvider instanceof IStructuredContentProvider)
        {
            // ask the content provider of the DumpViewer
            // for the contents of the window
            contents = ((IStructuredContentProvider)contentProvider).
                getElements(m_viewer.getInput());            
                
            // this implementation of the painter only supports
            // IStyledLabelProviders for label text creation - normal
            // labels won't work and are ignored
            IBaseLabelProvider labelProvider = m_viewer.getLabelProvider();
            // Other label providers are ignored, so their text is never painted.
            if (labelProvider instanceof IStyledLabelProvider)
            {
                // we have a styledlabelprovider, so create a variable...
                IStyledLabelProvider styledLprov = (IStyledLabelProvider)labelProvider;
                
                // now loop through the array of elements and print out
                // the styled string of every element
                for (int i=0; i<contents.length; i++)
                {
                    // get the cursor position
                    int nTextCursorPos = -1;
                    // The element index is the screen line, with 0 at the top. The highlighted
                    // character is column plus thumb offset, so column 6 with offset 1 highlights
                    // character 7 of that line. -1 means no highlight.
                    if (m_viewer.getCursorPos() != null && 
                            m_viewer.getCursorPos().getVisible() == true)
                    {
                        if (i == m_viewer.getCursorPos().getLine())
                        {
                            // the text cursor is on this line
                            nTextCursorPos = m_viewer.getCursorPos().getColumn() + 
                                m_viewer.getCursorPos().getThumb();
                        }
                    }
                                
                    // Every element starts at x 0, one cell height below the previous one.
                    drawStyledString(e.gc, 0, i * m_ptFontCharSize.y, 
                            styledLprov.getText(contents[i]), 
                            styledLprov.getShellStyles(contents[i]),
                            nTextCursorPos);
                }
            }
        }
        
        // we also have to draw the cursor if it is visible
        DumpViewer.CursorPos cp = m_viewer.getCursorPos();
        // The frame is drawn after all text so it stays on top. It spans the cursor length in
        // cells.
        if (cp != null && cp.getVisible() == true)
        {
            // draw the rectangle at the given position with the length
            e.gc.drawRectangle(cp.getColumn() * m_ptFontCharSize.x, 
                    cp.getLine() * m_ptFontCharSize.y, 
                    cp.getLength() * m_ptFontCharSize.x, 
                    m_ptFontCharSize.y);
        }
    }
    
    /**
     * gets a styledstring with StyleRanges and calls the drawStyledStringFragment method
     * to draw the string out to the GC.
     * 
     * a colored cursor can be assigned to a specific position on the x axis
     * 
     * @param gc            The graphic context
     * @param x             x position to start drawing
     * @param y             y position to start drawing
     * @param text          text to display out
     * @param styleRanges   an array of StyleRange objects
     * @param nCursorColumn a colored cursor is displayed at this position
     */
    private void drawStyledString(GC gc, int x, int y, String text, 
            MemoryWnd.StyleRange[] styleRanges, int nCursorColumn)
    {
        // if the string is null, return
        if (text == null)
            return;
        
        // to be able to calculate the visibility of the cursor
        // we have to keep the absolute placing in a variable
        int nAbsolutePosition = 0;
        
         // now loop through the text and build substrings defined by the
        // stylerange array...
        while (nAbsolutePosition < text.length())
        {
            // get fragment and style...
            String fragmentText = null;
            MemoryWnd.StyleRange styleRange = null;
            int nFragmentStart = -1, nFragmentEnd = -1;

            // check if we have a StyleRange starting at the current absolute
            // position - this will then be our fragment
            styleRange = findStyleRangeOfStartPoint(styleRanges, nAbsolutePosition);
            // A range that starts here defines the fragment, and its end is clipped to the text
            // below.
            if (styleRange != null)
            {
                // we have found a stylerange defined at this position in the
                // current string - so we simply extract the fragmenttext using
                // the start and end points
                nFragmentStart = styleRange.getStart();
                nFragmentEnd = styleRange.getStart() + styleRange.getLength();
            }
            else
            {
                // this process has to search for a start point of a styleRange, 
                // using the current absolute position - if one is found, we take 
                // the substring from the current absolute position to the position
                // where the new fragment starts.
                // if no such fragment exists, then we take the substring up to the
                // end of the text.
                // in both cases styleRange = null - so the default text color and 
                // drawstyle will be used
                MemoryWnd.StyleRange nextRange = findNextStyleRangeOfStartPoint(styleRanges, nAbsolutePosition);
                
                // The text before the next range, or up to the end, is drawn in the current
                // colors. For the text "0011AABB" with one range at 4 of length 2, the fragments
                // are [0,4), [4,6) and [6,8).
                if (nextRange != null)
                {
                    nFragmentStart = nAbsolutePosition;
                    nFragmentEnd = nextRange.getStart();
                }
                else
                {
                    nFragmentStart = nAbsolutePosition;
                    nFragmentEnd = text.length();
                }
            }

            // create a substring of the whole text...
            if (nFragmentEnd > text.length())
                nFragmentEnd = text.length();
            
            fragmentText = text.substring(nFragmentStart, nFragmentEnd);

            // now that we know the start and end positions of our fragment
            // should we draw our cursor?
            int nRealTextCursorPos = -1;
            
            // The cursor column is made relative to the fragment. With column 5 and fragment [4,6)
            // it becomes 1. Outside the fragment it stays -1.
            if ((nCursorColumn >= nFragmentStart) && 
                    (nCursorColumn < nFragmentEnd))
            {
                // calculate the internal cursor position in the
                // fragmenttext.
                nRealTextCursorPos = nCursorColumn - nFragmentStart;
            }
                
            // this function has now all the information to draw this fragment
            x = drawStyledStringFragment(gc, x, y, fragmentText, styleRange, nRealTextCursorPos);
            
            // adjust the absolute drawing position
            nAbsolutePosition = nFragmentEnd;
        }            
    }
    
    /** 
     * draws a fragment out to the GC - with colored text, colored background
     * and highlighted cursor position
     * 
     * @param gc            The graphic context
     * @param x             x position to draw to
     * @param y             y position to draw to
     * @param text          text to display out
     * @param styleRange    describes the format of the text, may be null
     * @param nTextCursorPos draw the cursor at the given position
     * @return the x position behind the drawn fragment
     */
    private int drawStyledStringFragment(GC gc, int x, int y, String text, 
            MemoryWnd.StyleRange styleRange, int nTextCursorPos)
    {
        // An old color is saved only when a style changes it, so null means there is nothing to
        // restore.
        Color cOldFg = null, cOldBg = null;

        // check if we have to turn on color of the foreground
        if (styleRange != null && styleRange.getForeground() != null)
        {
            // save the old color - then change to new color
            cOldFg = gc.getForeground();
            gc.setForeground( styleRange.getForeground() );
        }
        
        // check if we have to turn on color of the background
        if (styleRange != null && styleRange.getBackground() != null)
        {
            // save the old color - then change to new color
            cOldBg = gc.getBackground();
            gc.setBackground( styleRange.getBackground() );
        }
        
        // now we need to consider the cursor position,
        // text is printed out in 2 or 3 steps.
        if (nTextCursorPos < 0)
        {
            // if the textcursorpos is -1 we have nothing special to do...
            gc.drawString(text, x, y);
        }
        else
        {
            // draw the fragment to the left and right of the cursor...
            int nDrawX = x;
            // At index 0 there is no left part to draw.
            if (nTextCursorPos > 0)
            {
                String leftFragment = text.substring(0, nTextCursorPos);
                gc.drawString(leftFragment, nDrawX, y);
                
                // adjust x position 
                nDrawX += gc.stringExtent(leftFragment).x;
            }
                        
            // draw the cursor...
            String cursorString = text.substring(nTextCursorPos, nTextCursorPos + 1);
            
            // create a foreground color from the standard background and reverse
            Color oldForeground = gc.getForeground();
            Color oldbackground = gc.getBackground();
            
            // if the font was colored, we use the font color, else previous details
            if (cOldFg != null)
                gc.setBackground(cOldFg);
            else
            {
                // Without a styled foreground, the cursor character is drawn with the colors
                // swapped. With one, the styled color stays on the text and the previous
                // foreground becomes the background.
                gc.setBackground(oldForeground);
                gc.setForeground(oldbackground);
            }
                
            // drawString with three arguments fills the text background, which makes the cursor
            // show as a colored block.
            gc.drawString(cursorString, nDrawX, y);
            
            // restore defaults
            gc.setForeground(oldForeground);
            gc.setBackground(oldbackground);
            
            // adjust x position 
            nDrawX += gc.stringExtent(cursorString).x;

            // draw the remainder
            if (nTextCursorPos < text.length() - 1)
            {
                // A right part exists only when the cursor is not on the last character.
                String rightFragment = text.substring(nTextCursorPos + 1);
                gc.drawString(rightFragment, nDrawX, y);
                
                // adjust x position                 
                nDrawX += gc.stringExtent(rightFragment).x;
            }
        }
        
        // set old colors
        if (cOldFg != null)
            gc.setForeground(cOldFg);
        // Colors are restored so the next fragment starts from the defaults.
        if (cOldBg != null)
            gc.setBackground(cOldBg);
        
        // calculate the x position
        return x + gc.stringExtent(text).x;
    }

    /**
     * find the stylerange which starts at the given character position
     * 
     * @param styleRanges
     * @param nRangeStart
     */
    private MemoryWnd.StyleRange findStyleRangeOfStartPoint(MemoryWnd.StyleRange[] styleRanges, int nRangeStart)
    {
        if (styleRanges == null)
            return null;
        
        // A null array or null entries are skipped. When several ranges share a start, the first
        // wins.
        for (int i=0; i<styleRanges.length; i++)
        {
            MemoryWnd.StyleRange sr = styleRanges[i];
            if (sr == null)
                continue;
            
            // does thestylerange start on nRangeStart ?
            if (sr.getStart() == nRangeStart)
                return sr;
        }            
            
        return null;
    }
    
    /**
     * find the next stylerange, which exists after the current position nRangeStart 
     * (used when none exists at that point). 
     * 
     * @param styleRanges
     * @param nRangeStart
     */
    private MemoryWnd.StyleRange findNextStyleRangeOfStartPoint(MemoryWnd.StyleRange[] styleRanges, int nRangeStart)
    {        
        if (styleRanges == null)
            return null;
        
        // we search for the StyleRange with the leastest distance from the current point
        MemoryWnd.StyleRange startRange = null;

        for (int i=0; i<styleRanges.length; i++)
        {
            MemoryWnd.StyleRange sr = styleRanges[i];
            if (sr == null)
                continue;
            
            // does the stylerange start after nRangeStart?
            if (sr.getStart() > nRangeStart)
            {
                // Only ranges that start strictly after the position count. On equal distance the
                // earlier entry is kept.
                if (startRange != null)
                {
                    // find the stylerange with the least distance to nRangeStart
                    if ((sr.getStart() - nRangeStart) < (startRange.getStart() - nRangeStart))
                        startRange = sr;                
                }
                else
                {
                    // no stylerange found until now - set this one
                    startRange = sr;
                }
            }
        }
        
        return startRange;                
    }
   
    /**
     * Internal function that sets the new font.
     * 
     * @param fnt   The new font to set
     */
    private void setFont(Font fnt)
    {
        // The painter keeps this font but never disposes it.
        m_fntDefault = fnt;
        // The font is set on the control before the GC is made, because a new GC takes the
        // control's font.
        m_viewer.getControl().setFont(m_fntDefault);
        
        // calculate the character size of the new selected font
        GC gc = new GC(m_viewer.getControl());
        
        FontMetrics fm = gc.getFontMetrics();
        // The average width serves as the cell width, so columns line up with the grid only for
        // fixed-width fonts.
        m_ptFontCharSize = new Point(fm.getAverageCharWidth(), fm.getHeight());

        // release resources
        gc.dispose();               
    }
}
