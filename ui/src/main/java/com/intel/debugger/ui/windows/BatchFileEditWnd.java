/*
 * Binds a BatchFileEditor part into a debugger window. create installs a MenuBinder, mouse
 * listeners on the text and the vertical ruler, and viewport listeners that reapply the line
 * annotations when the visible area changes. setState applies attributes of an incoming DOM node
 * in a fixed order: reload, scroll, enable or disable, save, then line descriptors. Ruler double
 * clicks and context menu openings are reported to the WindowManager as small DOM documents with
 * 1-based line numbers. The text mouse listeners and onOpenContextMenu share the last mouse
 * position, where (-1, -1) means the pointer is outside the text.
 */
package com.intel.debugger.ui.windows;

import com.intel.debugger.ui.DbgGuiPlugin;
import com.intel.debugger.ui.editors.BatchFileEditor;
import com.intel.debugger.ui.editors.SourceEditor;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.IViewportListener;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.IWorkbenchPart;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class BatchFileEditWnd extends WindowBase 
{
	/**
	 * Filled from the LineDescriptors child in setState and reapplied to the editor on scrolling,
	 * resizing and scrollToLine.
	 */
	private SourceLineAnnotContainer m_LineAnnotations= new SourceLineAnnotContainer();

	public static final String TYPE_ID         = "com.intel.debugger.ui.physwnd.BatchFileEdit";

	protected static final String ATTR_ScrollToLine      = "ScrollToLine";
	protected static final String ATTR_EditorState       = "EditorState";
	protected static final String ATTR_SaveState         = "SaveState";
	protected static final String ATTR_BatchFileModified = "BatchFileModified";	
	protected static final String ATTR_ClearLineFlags    = "ClearLineFlags";
	
	
	/**
	 * Shared with onOpenContextMenu; it is reset to (-1, -1) on mouse exit so the caret is used
	 * instead.
	 */
	private Point m_ptTextAreaMousePos = new Point (-1, -1);

	protected static final String ACTION_VRulerDoubleClick = "VRulerDblClkBatchWnd";
	protected static final String NODE_VRulerDblClk = "DblClkdBatchWnd";
	protected static final String ATTR_VRulerDblClk_LineNumber = "LineNumBatchWnd";

	
	/**
	 * Region codes for onOpenContextMenu; MenuBinder passes through whatever code the editor gives
	 * it.
	 */
	public static final int	AREA_UNKNOWN            = 0;
	public static final int	AREA_TEXT               = 1;
	public static final int	AREA_VRULER             = 2;	

	protected static final String NODE_BatchFileEditorContext = "BatchFileEditorContext";
	protected static final String ATTR_Where        = "Where";
	protected static final String ATTR_Line         = "Line";
	protected static final String ATTR_Column       = "Column";	
	protected static final String ATTR_Selection    = "Selection";

	protected static final String VAL_Where_Text    = "text";
	protected static final String VAL_Where_VRuler  = "vruler";	
	protected static final String VAL_Where_Unknown = "unknown";

	
	
	@Override public void create(String relatedPartId, IWorkbenchPart part, String secondaryId, WCR properties)
	{
		super.create(relatedPartId, part, secondaryId, properties);
		// The cast requires a BatchFileEditor; any other part fails here with ClassCastException.
		BatchFileEditor editor = (BatchFileEditor) part;
        editor.setMenuBinder(new MenuBinder());
        
		StyledText text = editor.getSrcViewer().getTextWidget();
		text.addMouseMoveListener(new TextMouseMoveListener());
		text.addMouseTrackListener(new TextMouseTrackListener());

		// A single instance serves resize and scrollbar events, but only controlResized does any
		// work.
		ViewportListener viewportListener = new ViewportListener();
		text.addControlListener(viewportListener);
		text.getVerticalBar().addSelectionListener(viewportListener);
		// This listener refreshes annotations on every viewport change, without the visible-region
		// check ViewportListener makes.
		editor.getSrcViewer().addViewportListener(new IViewportListener()
		{
			public void viewportChanged(int verticalOffset)
			{
				m_LineAnnotations.updateEditor((SourceEditor) getPart());
			}
		});	
		
		editor.getSrcVerticalRuler().getControl().addMouseListener(new VRulerMouseListener());
	}

	@Override
	public boolean setState(Node state) 
	{
		// If the base class rejects the node, none of the attributes below are applied.
		if (!super.setState(state))	return false;
		
    	// Only the presence of the attribute matters, and this block and the ClearLineFlags block
    	// have the same effect: reload the file and drop the line markers.
    	if (DOMHelper.hasAttr(state, ATTR_BatchFileModified))
    	{
    		BatchFileEditor editor = (BatchFileEditor) getPart();
    		if (editor != null)
    		{
    			editor.reload();    			
    			m_LineAnnotations.resetLineMarkers();
    		}
    	}
    	
    	if (DOMHelper.hasAttr(state, ATTR_ClearLineFlags))
    	{
    		BatchFileEditor editor = (BatchFileEditor) getPart();
    		if (editor != null)
    		{
    			editor.reload();    			
    			m_LineAnnotations.resetLineMarkers();
    		}    		
    	}
    	
    	// The value is 1-based; scrollToLine converts it and clamps it to the text.
    	if (DOMHelper.hasAttr(state, ATTR_ScrollToLine))
    	{
    		scrollToLine(DOMHelper.getIntAttr(state, ATTR_ScrollToLine, true));
    	}
    	
    	if (DOMHelper.hasAttr(state, ATTR_EditorState))
    	{
    		BatchFileEditor editor = (BatchFileEditor) getPart();
    		
    		// 0 enables editing and any value of 1 or more disables it; a negative value changes
    		// neither but still reloads and redraws.
    		int state2 = DOMHelper.getIntAttr(state, ATTR_EditorState, true);
    		if ( state2 == 0)
    			editor.setEnable(true);
    		
    		if ( state2 >= 1) 		
    			editor.setEnable(false);
    		
    		editor.reload();
			editor.redraw();    		    		
    	}
    	
    	if (DOMHelper.hasAttr(state, ATTR_SaveState))
    	{
    		BatchFileEditor editor = (BatchFileEditor) getPart();
			editor.saveFile();
    	}
    	
    	
    	// Runs after any reload and marker reset above, so descriptors sent in the same node
    	// replace the cleared markers.
    	Node cur = DOMHelper.getChildNode(state, "LineDescriptors", true);
    	
    	if(cur != null)
    	{
    		m_LineAnnotations.deserialize((Element) cur);
    		m_LineAnnotations.updateEditor((BatchFileEditor) getPart());
    	}
		return true;
	}

	/**
	 * Title and image changes are deliberately ignored for this window, not passed to the base
	 * class.
	 */
	@Override
	protected void setTitle(String title) 
	{
	}

	@Override
	protected void setTitleImage(Image image) 
	{
	}
	

	protected void scrollToLine(int lineNumber)
	{
		BatchFileEditor editor = (BatchFileEditor) getPart();
		StyledText text = editor.getSrcViewer().getTextWidget();

		// Converts to 0-based and clamps; in a 10-line text, 15 becomes 14 then 9, and 0 becomes
		// -1 then 0.
		lineNumber--;

		if (lineNumber >= text.getLineCount()) lineNumber = text.getLineCount() - 1;
		if (lineNumber < 0) lineNumber = 0;


		int off = text.getOffsetAtLine(lineNumber);
		// Setting the selection at a single offset moves the caret to that line start and scrolls
		// it into view.
		text.setSelection(off);

		m_LineAnnotations.updateEditor((SourceEditor)getPart());
		editor.redraw();
	}
	
	
	/**
     * MenuBinder implementation
     */
    public class MenuBinder {
        /**
         * Called by the editor while building its context menu; the click location is reported
         * before the menu items are bound.
         */
        public void bindContextMenu(MenuManager mgr, int regVruler)
        {
            SourceEditor editor = (SourceEditor)getPart();
            StyledText text = editor.getSrcViewer().getTextWidget();
            // Equal counts mean the whole text is selected, which also holds for an empty file
            // where both are 0; that case is reported as an unknown region.
            if (text.getCharCount() == text.getSelectionCount()) {
                // Selection contains whole source file
                onOpenContextMenu(AREA_UNKNOWN);
            } else {
                onOpenContextMenu(regVruler);
            }
            bindMenu(mgr, getContextMenuContainer(),false);
        }
    };
    
	/*
	 * Handle a double click on the vertical ruler
	 */
	protected void onVRulerDoubleClick()
	{
		BatchFileEditor editor = (BatchFileEditor) getPart();

		// The ruler line is 0-based; a negative value means no line and is sent unchanged.
		int lineNum = editor.getSrcVerticalRuler().getLineOfLastMouseButtonActivity();
		if (lineNum >= 0)
		{
			lineNum++; // change line number base from 0 to 1
		}

		Document doc = createBlankDoc();
		Element n = doc.createElement(NODE_VRulerDblClk);
		doc.appendChild(n);

		DOMHelper.putIntAttr(n, ATTR_VRulerDblClk_LineNumber, lineNum);

		// The receiver gets a NODE_VRulerDblClk element whose line attribute is 1-based or
		// negative.
		WindowManager.getInstance().sendAction(getWindowId(), ACTION_VRulerDoubleClick, doc);
	}	
	
	
	/**
	 * Open our context menu, send a context menu IWE
	 */
	protected void onOpenContextMenu(int region)
	{
		// These defaults are sent as they are when the region is neither text nor ruler.
		int lineNum = -1;
		int colNum = -1;
		String where = VAL_Where_Unknown;
		String selection = null;

		// Find the caret location
		if (region == AREA_TEXT)
		{
			StyledText text = ((SourceEditor)getPart()).getSrcViewer().getTextWidget();
			// The mouse position is preferred so the message refers to the clicked point; with the
			// pointer outside the text, the caret position is used.
			if (m_ptTextAreaMousePos.x >= 0 && m_ptTextAreaMousePos.y >= 0)
			{
				// if mouse is beyond valid text, the getOffsetAtPoint could fail
				// in this case, ask it with X=0 and take the mouse Y
				int offAtPt = -1;
				try
				{
					// getOffsetAtLocation throws when the point is not over a character, for
					// example past the end of a line. The retry uses the start of the row's line.
					offAtPt = text.getOffsetAtLocation(m_ptTextAreaMousePos);
				}
				catch(Exception e)
				{
					// Falls back to the start of the line under the pointer's y, which gives
					// column 0.
					offAtPt = text.getOffsetAtLine(text.getLineIndex(m_ptTextAreaMousePos.y));
				}

				lineNum = text.getLineAtOffset(offAtPt);
				// The column is the offset within the line, e.g. offset 57 on a line starting at
				// offset 50 gives column 7.
				colNum = offAtPt - text.getOffsetAtLine(lineNum);
			}
			else
			{
				int offAtPt = text.getCaretOffset();
				lineNum = text.getLineAtOffset(offAtPt);
				colNum = offAtPt - text.getOffsetAtLine(lineNum);
			}

			where = VAL_Where_Text;
			selection = text.getSelectionText();
			// An empty selection is left out of the message instead of being sent as an empty
			// attribute.
			if (selection.length() == 0)
			{
				selection = null;
			}
		}
		else if (region == AREA_VRULER)
		{
			// For the ruler only the line is known, so the column stays -1.
			lineNum = ((SourceEditor)getPart()).getSrcVerticalRuler().getLineOfLastMouseButtonActivity();
			where = VAL_Where_VRuler;
		}

		// Only valid lines are shifted, so -1 still means no line after conversion.
		if (lineNum >= 0)
		{
			lineNum++; // change line number base from 0 to 1
		}

		Document doc = createBlankDoc();
		Element n = doc.createElement(NODE_BatchFileEditorContext);
		doc.appendChild(n);
		
		DOMHelper.putStrAttr(n, ATTR_Where, where);
		DOMHelper.putIntAttr(n, ATTR_Line, lineNum);
		DOMHelper.putIntAttr(n, ATTR_Column, colNum);
		if (selection != null)
		{
			DOMHelper.putStrAttr(n, ATTR_Selection, selection);
		}

		sendContextMenuAction(doc);
	}
	
	
    /*
     * Track mouse movements within the text 
     */
	protected class TextMouseMoveListener implements MouseMoveListener
	{
		public void mouseMove(MouseEvent e)
		{
			// Updates the shared point in place, so onOpenContextMenu sees the latest position.
			m_ptTextAreaMousePos.x = e.x;
			m_ptTextAreaMousePos.y = e.y;
		}     
	}

	/*
	 * Handle entering and leaving the text area with the mouse
	 */
	protected class TextMouseTrackListener implements MouseTrackListener
	{
		public void mouseEnter(MouseEvent e)
		{
		}

		public void mouseExit(MouseEvent e)
		{
			m_ptTextAreaMousePos.x = -1;
			m_ptTextAreaMousePos.y = -1;
		}

		public void mouseHover(MouseEvent e)
		{
		}
	};
	
	protected class VRulerMouseListener implements MouseListener
	{
		/**
		 * Under the single-click policy the action is triggered by mouseUp instead, so each policy
		 * triggers exactly one of the two handlers.
		 */
		public void mouseDoubleClick(MouseEvent e)
		{
			//in single click mode, we de-activated that 
			if(!DbgGuiPlugin.useMouseSingleClickPolicy()) onVRulerDoubleClick();
		}

		public void mouseDown(MouseEvent e)
		{
		}

		public void mouseUp(MouseEvent e)
		{
			//in single click mode, we react on mouse up event
			//in all other modes; the double click will be handled
			if(DbgGuiPlugin.useMouseSingleClickPolicy()) onVRulerDoubleClick();			
		}
	}

	private class ViewportListener implements SelectionListener, ControlListener
	{
		/**
		 * The last visible region applied, so annotations are redrawn only when it changes.
		 */
		private IRegion m_regVisible = null;

		public void widgetSelected(SelectionEvent e)
		{
		}

		public void widgetDefaultSelected(SelectionEvent e)
		{
		}

		public void controlMoved(ControlEvent e)
		{
		}

		public void controlResized(ControlEvent e)
		{
			// viewport resized
			updateEditor();
		}

		private void updateEditor()
		{
			SourceEditor editor = (SourceEditor)getPart();

			// Do we really need to update?
			if (m_regVisible == null || !m_regVisible.equals(editor.getVisibility()))
			{
				// The region is fetched again after the comparison and stored before the
				// annotations are updated.
				m_regVisible = editor.getVisibility();
				m_LineAnnotations.updateEditor(editor);
			}
		}
	}
}
