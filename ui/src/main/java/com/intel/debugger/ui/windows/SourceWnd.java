/*
 * Connects a source editor's text widget and vertical ruler to the window framework. Mouse,
 * keyboard, selection, drag-and-drop and tooltip events become small DOM documents sent as window
 * actions, while incoming state reloads the file, scrolls, sets tooltip text and applies line
 * annotations. create must run first, since it installs every listener and gives the editor a menu
 * binder and a tooltip provider. The pointer position recorded by the mouse listeners feeds the
 * context-menu report, and the drag flag silences selection actions and scrolling during a drag. A
 * tooltip request clears m_sTextTip, sends an action synchronously on the UI thread, then returns
 * whatever m_sTextTip holds.
 */
package com.intel.debugger.ui.windows;

import com.intel.debugger.ui.DbgGuiPlugin;
import com.intel.debugger.ui.editors.SourceEditor;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.IViewportListener;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.progress.WorkbenchJob;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SourceWnd extends WindowBase
{
	public static final String TYPE_ID = "com.intel.debugger.ui.physwnd.Source";
	/**
	 * Text selected when a drag started; it is attached to every forwarded drag event and written
	 * by SourceDndEvent.serialize.
	 */
	protected String _dragSelection;
	/**
	 * Selection range (x start, y end) saved at DragStart and put back on DragFinish.
	 */
	protected Point _dragSelectionPoint;
	/**
	 * While true, scrollToLine and the selection listener do nothing; it is set by any drag action
	 * that carries an event or is DragStart, and cleared on DragFinish.
	 */
	protected boolean _onDragAndDrop;
	protected static final String NODE_LineDescriptors = "LineDescriptors";
	protected static final String NODE_TextToolTip = "TextToolTip";
	/**
	 * Line descriptors received through setState; they are pushed to the editor again after
	 * scrolling, viewport changes and resizes.
	 */
	private SourceLineAnnotContainer m_LineAnnotations;
	protected static final String ATTR_ScrollToLine = "ScrollToLine";
	/**
	 * Area codes for onOpenContextMenu, reported as the Where attribute values unknown, text and
	 * vruler.
	 */
	public static final int AREA_UNKNOWN = 0; 
	public static final int AREA_TEXT = 1; 
	public static final int AREA_VRULER = 2; 
	
	public SourceWnd()
	{
		_dragSelection = "";
		_onDragAndDrop = false;
	
		m_LineAnnotations = new SourceLineAnnotContainer();
	}
	
	public void create(String windowId, IWorkbenchPart part, String sType, WCR wcr)
	{
		// The part must be a SourceEditor, or the cast below throws; the listeners later read it
		// back through getPart.
		super.create(windowId, part, sType, wcr);
		
		SourceEditor editor = (SourceEditor)part;
		editor.setMenuBinder(new MenuBinder());

		StyledText textWidget = editor.getSrcViewer().getTextWidget();
		textWidget.addSelectionListener(new SourceSelectionListener());
		addDragSourceSupport(textWidget);
		addDropTargetSupport(textWidget);
		textWidget.addMouseMoveListener(new TextMouseMoveListener());
		textWidget.addMouseTrackListener(new TextMouseTrackListener());
		textWidget.addKeyListener(new KeyboardListener());
		// A single listener is registered for resize and for scrollbar selection, but only the
		// resize callback does any work.
		ViewportListener listener = new ViewportListener();
		textWidget.addControlListener(listener);
		textWidget.getVerticalBar().addSelectionListener(listener);
		editor.getSrcViewer().addViewportListener(new IViewportListener() {
			public void viewportChanged(int verticalOffset)
			{
				m_LineAnnotations.updateEditor((SourceEditor)getPart());
			}
		});
		editor.getSrcVerticalRuler().getControl().addMouseListener(new VRulerMouseListener());
		editor.setTooltipProvider(new ToolTipProvider());
	}
	
	protected void setTitle(String sTitle)
	{
		// dummy
	}

	protected void setTitleImage(Image img)
	{
		// dummy
	}
	
	public boolean setState(Node state)
	{
		if (super.setState(state) == false)
			return false;
		
		// Reloading resets the old markers, so a changed file starts clean before any descriptors
		// in this same state are applied below.
		if (DOMHelper.hasAttr(state, ATTR_SourceFileModified))
		{
			SourceEditor editor = (SourceEditor)getPart();
			if (editor != null)
			{
				editor.reload();
				m_LineAnnotations.resetLineMarkers();
			}
		}

		// The state carries a 1-based line, which scrollToLine converts to 0-based.
		if (DOMHelper.hasAttr(state, ATTR_ScrollToLine))
			scrollToLine(DOMHelper.getIntAttr(state, ATTR_ScrollToLine, true));
		
		if (DOMHelper.hasAttr(state, ATTR_TextToolTip))
			m_sTextTip = DOMHelper.getStrAttr(state, ATTR_TextToolTip, true);
		
		Node lineAnnotations = DOMHelper.getChildNode(state, NODE_LineDescriptors, true);

		if (lineAnnotations != null)
		{						
			m_LineAnnotations.deserialize((Element)lineAnnotations);
			m_LineAnnotations.updateEditor((SourceEditor)getPart());
		}
		
		return true;
	}
	
	protected void scrollToLine(int nLine)
	{
		if (_onDragAndDrop == false)
		{
			SourceEditor editor = (SourceEditor)getPart();
			StyledText textWidget = editor.getSrcViewer().getTextWidget();
			// Converts to 0-based and clamps to the range 0 to lineCount-1.
			nLine--;
			if (nLine >= textWidget.getLineCount())
				nLine = textWidget.getLineCount() - 1;
			if (nLine < 0)
				nLine = 0;
			int nClientHeight = textWidget.getClientArea().height;
			int nLineHeight = textWidget.getLineHeight();
			int nLinesPerPage = nClientHeight / nLineHeight;
			int nTopLine = textWidget.getTopIndex();
			// Margin of one fifth of a page, used by both checks below.
			int nLinesOffset = nLinesPerPage / 5;
			
			if (nLine > nTopLine + (nLinesPerPage - nLinesPerPage / 5))
			{
				nTopLine = nLine - nLinesOffset;
				if (nTopLine >= textWidget.getLineCount())
					nTopLine = textWidget.getLineCount() - 1;
			}

			if (nLine < nTopLine + nLinesOffset)
			{
				nTopLine = nLine - nLinesOffset;
				if (nTopLine < 0)
					nTopLine = 0;
			}
			
			textWidget.setTopIndex(nTopLine);
			int nLineOffset = textWidget.getOffsetAtLine(nLine);
			// A single offset places the caret at the line start and drops any selection.
			textWidget.setSelection(nLineOffset);
			m_LineAnnotations.updateEditor((SourceEditor)getPart());
			editor.redraw();
		}
	}
		
	/**
	 * The editor calls bindContextMenu when its menu opens, so the context report is sent before
	 * the menu contents are bound.
	 */
	public class MenuBinder
	{
		public void bindContextMenu(MenuManager menuMgr, int nArea)
		{
			StyledText textWidget = ((SourceEditor)getPart()).getSrcViewer().getTextWidget();			
			// An empty document with an empty selection also matches, since 0 equals 0.
			if (textWidget.getCharCount() == textWidget.getSelectionCount()) 
			{
				// whole text selected: report the area as unknown
				onOpenContextMenu(AREA_UNKNOWN);
			}
			else
				onOpenContextMenu(nArea);
			bindMenu(menuMgr, getContextMenuContainer(), false);
		}
	}
	
	protected static final String NODE_SrcEditorContext = "SrcEditorContext";
	protected static final String ATTR_Where = "Where";
	protected static final String ATTR_Line = "Line";
	protected static final String ATTR_Column = "Column";
	protected static final String ATTR_Selection = "Selection";
	
	protected static final String VAL_Where_Text = "text";
	protected static final String VAL_Where_VRuler = "vruler";
	protected static final String VAL_Where_Unknown = "unknown";
	protected static final String ACTION_Selected = "SrcSelected";

	/**
	 * (-1, -1) means the pointer is outside the text area; the move listener updates it and the
	 * track listener resets it on exit.
	 */
	private Point m_ptTextAreaMousePos = new Point(-1, -1); 
	
	/**
	 * Sends a SrcEditorContext document holding Where, a 1-based Line, a Column and an optional
	 * Selection; for an unknown area, Line and Column stay -1.
	 */
	protected void onOpenContextMenu(int nArea)
	{
		int nLine = -1;
		int nColumn = -1;
		String sWhere = VAL_Where_Unknown;
		String sSelection = null;
		if (nArea == AREA_TEXT)
		{
			StyledText textWidget = ((SourceEditor)getPart()).getSrcViewer().getTextWidget();
			// With the pointer over the text, the report uses the position under it; otherwise it
			// uses the caret.
			if (m_ptTextAreaMousePos.x >= 0 && m_ptTextAreaMousePos.y >= 0)
			{
				int nLineOffset = -1;
				try
				{
					nLineOffset = textWidget.getOffsetAtLocation(m_ptTextAreaMousePos);
				}
				catch(Exception excp)
				{
					// mouse is not over a character; use the start of the line instead
					nLineOffset = textWidget.getOffsetAtLine(textWidget.getLineIndex(m_ptTextAreaMousePos.y));
				}
				
				nLine = textWidget.getLineAtOffset(nLineOffset);
				// Column is the character offset from the start of the line.
				nColumn = nLineOffset - textWidget.getOffsetAtLine(nLine);
			}
			else
			{
				int nCurrOffset = textWidget.getCaretOffset();
				nLine = textWidget.getLineAtOffset(nCurrOffset);
				nColumn = nCurrOffset - textWidget.getOffsetAtLine(nLine);
			}
			sWhere = VAL_Where_Text;
			sSelection = textWidget.getSelectionText();
			if (sSelection.length() == 0)
				sSelection = null;
		}
		else if (nArea == AREA_VRULER)
		{
			// The ruler gives a 0-based line; Column stays -1 for the ruler.
			nLine = ((SourceEditor)getPart()).getSrcVerticalRuler().getLineOfLastMouseButtonActivity();
			sWhere = VAL_Where_VRuler;
		}
		if (nLine >= 0)
			nLine += 1; // to make it start from 1
		Document doc = createBlankDoc();
		Element currContext = doc.createElement(NODE_SrcEditorContext);
		doc.appendChild(currContext);
		DOMHelper.putStrAttr(currContext, ATTR_Where, sWhere);
		DOMHelper.putIntAttr(currContext, ATTR_Line, nLine);
		DOMHelper.putIntAttr(currContext, ATTR_Column, nColumn);
		if (sSelection != null)
			DOMHelper.putStrAttr(currContext, ATTR_Selection, sSelection);
		sendContextMenuAction(doc);
	}

	protected class TextMouseMoveListener implements MouseMoveListener
	{
		public void mouseMove(MouseEvent me)
		{
			m_ptTextAreaMousePos.x = me.x;
			m_ptTextAreaMousePos.y = me.y; 
		}
	}
	
	protected class TextMouseTrackListener implements MouseTrackListener
	{
		public void mouseEnter(MouseEvent me)
		{
		}

		public void mouseExit(MouseEvent me)
		{
			m_ptTextAreaMousePos.x = -1;
			m_ptTextAreaMousePos.y = -1;
		}

		public void mouseHover(MouseEvent me)
		{
		}
	}
	
	protected void onKeyPress(char nAsciiChar, int nVirtualKey, String sKey, boolean bShift, boolean bCtrl, boolean bAlt)
	{
		if ("Select All".equalsIgnoreCase(sKey))
			((SourceEditor)getPart()).getSrcViewer().getTextWidget().selectAll();
		
		// After page or document jumps, the caret line is scrolled again so it keeps the one-fifth
		// margin; +1 because scrollToLine takes 1-based lines.
		if ("PgUp".equalsIgnoreCase(sKey) || "PgDown".equalsIgnoreCase(sKey) || "Ctrl Home".equalsIgnoreCase(sKey) || "Ctrl End".equalsIgnoreCase(sKey))
		{
			StyledText textWidget = ((SourceEditor)getPart()).getSrcViewer().getTextWidget();
			scrollToLine(textWidget.getLineAtOffset(textWidget.getCaretOffset()) + 1);
		}
		super.onKeyPress(nAsciiChar, nVirtualKey, sKey, bShift, bCtrl, bAlt);
	}
	
	protected class SourceSelectionListener extends SelectionAdapter
	{
		public void widgetSelected(SelectionEvent se)
		{
			// Selection changes made during a drag are not reported.
			if (se.widget == null || se.widget instanceof StyledText == false || _onDragAndDrop == true)
				return;
			StyledText widget = (StyledText)se.widget;
			int nSelStart = 0;
			int nSelEnd = 0;
			int nCurrOffset = widget.getCaretOffset();
			int nCurrLine = widget.getLineAtOffset(nCurrOffset);
			int nCurrColumn = nCurrOffset - widget.getOffsetAtLine(nCurrLine);
			Document doc = createBlankDoc();
			Element currContext = doc.createElement(ACTION_Selected);
			doc.appendChild(currContext);
			// Here the line is sent 0-based, without the +1 used by the context-menu and drag
			// reports.
			DOMHelper.putIntAttr(currContext, ATTR_Line, nCurrLine);
			DOMHelper.putIntAttr(currContext, ATTR_Column, nCurrColumn);
			if (widget.getSelectionText() != null)
				DOMHelper.putStrAttr(currContext, ATTR_Selection, widget.getSelectionText());
			WindowManager.getInstance().sendAction(getWindowId(), ACTION_Selected, doc);
		}
	}
	
	/**
	 * The plugin's single-click policy chooses whether a release or a double click triggers the
	 * ruler action, so only one of the two ever fires it.
	 */
	protected class VRulerMouseListener implements MouseListener
	{
		public void mouseDoubleClick(MouseEvent e)
		{
			if (!DbgGuiPlugin.useMouseSingleClickPolicy())
				onVRulerDoubleClick();
		}
	
		public void mouseDown(MouseEvent e)
		{
		}
	
		public void mouseUp(MouseEvent e)
		{
			if (DbgGuiPlugin.useMouseSingleClickPolicy())
				onVRulerDoubleClick();
		}
	}
		
	protected static final String ACTION_VRulerDoubleClick = "VRulerDblClk";
	protected static final String NODE_VRulerDblClk = "DblClkd";
	protected static final String ATTR_VRulerDblClk_LineNumber = "LineNum";
	
	/**
	 * Sends the ruler line as a 1-based LineNum, or -1 when the ruler has no line.
	 */
	protected void onVRulerDoubleClick()
	{
		int nLineNum = ((SourceEditor)getPart()).getSrcVerticalRuler().getLineOfLastMouseButtonActivity();
		
		if (nLineNum >= 0)
			++nLineNum;
		Document document = createBlankDoc();
		Element doubleClick = document.createElement(NODE_VRulerDblClk);
		document.appendChild(doubleClick);
		DOMHelper.putIntAttr(doubleClick, ATTR_VRulerDblClk_LineNumber, nLineNum);
		WindowManager.getInstance().sendAction(getWindowId(), ACTION_VRulerDoubleClick, document);
	}

	public class ToolTipProvider
	{
		public ToolTipProvider()
		{
		}
		
		/**
		 * A region with length sends the selected text; a zero-length region sends the whole line.
		 * Any document exception gives null, which means no tooltip.
		 */
		public String getToolTip(ITextViewer viewer, IRegion region)
		{
			// Cleared first, so a tip from an earlier request is never returned.
			m_sTextTip = null;		
			IDocument doc = null;
			int nLine = -1;
			int nColumn = -1;
			try
			{
				doc = viewer.getDocument();
				nLine = doc.getLineOfOffset(region.getOffset());
				IRegion lineRegion = doc.getLineInformation(nLine);
				nColumn = region.getOffset() - lineRegion.getOffset();				
			}
			catch (Exception excp)
			{
				return null;
			}
			if (region.getLength() > 0)
			{
				try
				{
					String sTextSelection = doc.get(region.getOffset(), region.getLength());
					onShowSelectionToolTip(nLine, nColumn, sTextSelection);
				}
				catch (Exception excp)
				{
					return null;
				}
			}
			else
			{
				try
				{
					IRegion lineRegion = doc.getLineInformation(nLine);
					String sLineText = doc.get(lineRegion.getOffset(), lineRegion.getLength());				
					onShowTextToolTip(nLine, nColumn, sLineText);
				}
				catch (Exception excp)
				{
					return null;
				}
			}
			return m_sTextTip;
		}
	}
	
	private String m_sTextTip;

	protected static final String ACTION_TextToolTip = "TextToolTip";
	protected static final String NODE_TextTipContext = "TextTipContext";
	protected static final String ATTR_Text = "Text";
	protected static final String ATTR_Selected = "Selected";
	protected static final String ATTR_TextToolTip = "TextToolTip";
	protected static final String ATTR_SourceFileModified = "SourceFileModified";
	
	private void onShowSelectionToolTip(int nLine, int nColumn, String sSelectionText)
	{
		sendTextToolTipAction(nLine, nColumn, sSelectionText, true);
	}

	private void onShowTextToolTip(int nLine, int nColumn, String sText)
	{
		sendTextToolTipAction(nLine, nColumn, sText, false);
	}

	/**
	 * Waits for the job, so the action has run on the UI thread before getToolTip reads
	 * m_sTextTip; an interrupted join is rethrown as an Error.
	 */
	private void sendTextToolTipAction(int nLine, int nColumn, String sText, boolean bSelected)
	{
		WorkbenchJob sendTextToolTipActionJob = new SendTextToolTipActionJob(nLine, nColumn, sText, bSelected);
		sendTextToolTipActionJob.schedule();
		try
		{
			sendTextToolTipActionJob.join();
		}
		catch (Exception excp)
		{
			throw new Error(excp);
		}
	}
	
	/**
	 * Carries the tooltip values to the UI thread and builds the TextTipContext document there.
	 */
	private class SendTextToolTipActionJob extends WorkbenchJob
	{
		private int m_nLineNum;
		private int m_nColNum;
		private String m_sText;
		private boolean m_bSelected;

		public SendTextToolTipActionJob(int nLineNum, int nColNum, String sText, boolean bSelected)
		{
			super("sendTextToolTipAction");
			m_nLineNum = nLineNum;
			m_nColNum = nColNum;
			m_sText = sText;
			m_bSelected = bSelected;
		}

		public IStatus runInUIThread(IProgressMonitor monitor)
		{
			Document doc = createBlankDoc();
			Element context = doc.createElement(NODE_TextTipContext);
			doc.appendChild(context);
			DOMHelper.putIntAttr(context, ATTR_Line, m_nLineNum);
			DOMHelper.putIntAttr(context, ATTR_Column, m_nColNum);
			DOMHelper.putStrAttr(context, ATTR_Text, m_sText);
			DOMHelper.putBoolAttr(context, ATTR_Selected, m_bSelected);
			WindowManager.getInstance().sendAction(getWindowId(), ACTION_TextToolTip, doc);
			return Status.OK_STATUS;
		}
	}
	
	protected class SourceDndEvent extends DndEvent
	{
		public String selection = "";
		public int line = -1;
		public int column = -1;

		public SourceDndEvent()
		{
		}
		
		/**
		 * Copies only the selection; line and column keep their default of -1.
		 */
		public SourceDndEvent(SourceDndEvent event)
		{
			super(event);
			this.selection = event.selection;
		}
		
		public SourceDndEvent(DndEvent event)
		{
			super(event);
		}
		
		/**
		 * Writes the window's _dragSelection, not this event's selection field, together with the
		 * caret's 1-based line and its column; with no drag text, only the base attributes are
		 * written.
		 */
		public Element serialize(Document doc)
		{		
			StyledText textWidget = ((SourceEditor)getPart()).getSrcViewer().getTextWidget();
			Element node = super.serialize(doc);
			if (_dragSelection != null && !_dragSelection.equalsIgnoreCase(""))
			{
				DOMHelper.putStrAttr(node, ATTR_Selection, _dragSelection);
				int nCurrentCaretOffset = textWidget.getCaretOffset();
				int nLine = textWidget.getLineAtOffset(nCurrentCaretOffset);
				int nColumn = nCurrentCaretOffset - textWidget.getOffsetAtLine(nLine);

				DOMHelper.putIntAttr(node, ATTR_Line, nLine + 1); // to make it start from 1
				DOMHelper.putIntAttr(node, ATTR_Column, nColumn);				
			}
			return node;
		}

		/**
		 * Selection is reset to empty when absent, but a missing Line or Column keeps the current
		 * value.
		 */
		public void deserialize(Element node)
		{
			super.deserialize(node);
			selection = "";
			if (DOMHelper.hasAttr(node, ATTR_Selection))
				selection = DOMHelper.getStrAttr(node, ATTR_Selection, true);
			if (DOMHelper.hasAttr(node, ATTR_Line))
				line = DOMHelper.getIntAttr(node, ATTR_Line, true);
			if (DOMHelper.hasAttr(node, ATTR_Column))
				column = DOMHelper.getIntAttr(node, ATTR_Column, true);
		}
	}

	protected void onDragAndDrop(String sAction, DndEvent event)
	{
		// Events that are null and are not DragStart pass through unchanged; DragFinish still
		// clears the flag.
		if (event == null && sAction.equals("DragStart") == false)
		{
			if (sAction.equals("DragFinish") == true)
				_onDragAndDrop = false;
			super.onDragAndDrop(sAction, null);
		}
		else
		{
			// suppress selection actions while a drag is in progress
			_onDragAndDrop = true;
			SourceDndEvent dmevent = null;
			if (sAction.equals("DragStart") == true)
			{
				dmevent = new SourceDndEvent();
				StyledText textWidget = ((SourceEditor)getPart()).getSrcViewer().getTextWidget();
				// The selection is captured at the start, because the text widget's selection can
				// change while the drag is in progress.
				_dragSelection = textWidget.getSelectionText();
				_dragSelectionPoint = textWidget.getSelection();
			}
			else
			{
				if (sAction.equals("DragFinish") == true)
				{
					_onDragAndDrop = false;
					((SourceEditor)getPart()).getSrcViewer().getTextWidget().setSelection(_dragSelectionPoint);
				}
				dmevent = new SourceDndEvent(event);
			}
			// Every forwarded event carries the selection taken at DragStart.
			dmevent.selection = _dragSelection;
			super.onDragAndDrop(sAction, dmevent);
		}		
	}

	/**
	 * Only resizes trigger work, and the editor is updated only when its visible region differs
	 * from the last one recorded.
	 */
	private class ViewportListener implements SelectionListener, ControlListener
	{
		private IRegion m_regVisible = null;
		
		public void widgetSelected(SelectionEvent event)
		{
		}

		public void widgetDefaultSelected(SelectionEvent event)
		{
		}
		
		public void controlMoved(ControlEvent e)
		{
		}
		
		public void controlResized(ControlEvent e)
		{
			updateEditor();
		}
		
		private void updateEditor()
		{
			SourceEditor editor = (SourceEditor)getPart();
			// The first resize always updates, because no region has been recorded yet.
			if (m_regVisible == null || !m_regVisible.equals(editor.getVisibility()))
			{
				m_regVisible = ((SourceEditor)getPart()).getVisibility();
				m_LineAnnotations.updateEditor((SourceEditor)getPart());
			}
		}
	}
}
