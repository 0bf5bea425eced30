/*
 * Supplies hover text by delegating to a tooltip provider; without one, null is returned and no
 * hover appears. On the first hover over an InternalSourceViewer, the hover manager's size
 * constraints are lifted once. The hover region is the selection when the offset falls inside it,
 * else a zero-length region at the offset.
 */
package com.intel.debugger.ui.editors;

import com.intel.debugger.ui.windows.SourceWnd;

import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextHover;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.Region;
import org.eclipse.swt.graphics.Point;

public class TextHover implements ITextHover {
	private SourceWnd.ToolTipProvider  m_tooltipProvider = null;
	private boolean m_bInformationControlManagerInitialized = false;

	public TextHover() {
		super();
	}

	@Override
	public String getHoverInfo(ITextViewer textViewer, IRegion hoverRegion) {
		if(m_tooltipProvider != null) {
			if(textViewer instanceof SourceEditor.InternalSourceViewer && !m_bInformationControlManagerInitialized ) {
				((SourceEditor.InternalSourceViewer)textViewer).getTextHoverManager().setSizeConstraints(-1, -1, false, false);
				m_bInformationControlManagerInitialized = true;
			}
			return m_tooltipProvider.getToolTip(textViewer, hoverRegion);
		}
		return null;
	}

	@Override
	public IRegion getHoverRegion(ITextViewer textViewer, int offset) {
		Point selection = textViewer.getSelectedRange();
		// With selection x=10 and y=5, offsets 10 to 14 hover the whole selection, and offset 15
		// gives Region(15, 0).
		if(selection.x <= offset && offset < selection.x + selection.y) return new Region(selection.x, selection.y);
		return new Region(offset, 0);        
	}

	public void setToolTipProvider(SourceWnd.ToolTipProvider tooltipProvider) {
		this.m_tooltipProvider = tooltipProvider;
	}

}
