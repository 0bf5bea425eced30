/*
 * Supplies a source viewer with its double-click strategy, text hover and syntax coloring. The
 * strategy, the hover and the scanner are each created on first request and reused after that. The
 * scanner is built from the color manager passed to the constructor and from the extension passed
 * to init. So init must run before the first getPresentationReconciler call, and a later init does
 * not reach a scanner that already exists.
 */
package com.intel.debugger.ui.editors;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextDoubleClickStrategy;
import org.eclipse.jface.text.ITextHover;
import org.eclipse.jface.text.presentation.IPresentationReconciler;
import org.eclipse.jface.text.presentation.PresentationReconciler;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;

/** This class is for the configuration of SWT styled text control.
 *  
 *  It defines the source viewer configuration by specifying the 
 *  double click strategy, reconciler, and the scanner.
 */
public class Configuration extends SourceViewerConfiguration
{
	private DoubleClickStrategy m_doubleClickStrategy;
	private Scanner m_scanner;
	private String m_sFileExt;
	private ColorManager m_colorManager;
	private TextHover m_textHover;

	public Configuration(ColorManager colorManager)
	{
		m_colorManager = colorManager;
	}

	public void init(String sFileExt)
	{
		m_sFileExt = sFileExt;
	}

	public ITextDoubleClickStrategy getDoubleClickStrategy(ISourceViewer sourceViewer,
	                                                       String contentType)
	{
		if (m_doubleClickStrategy == null)
		{
			m_doubleClickStrategy = new DoubleClickStrategy();
		}
		return m_doubleClickStrategy;
	}

	protected Scanner getScanner()
	{
		if (m_scanner == null)
		{
			m_scanner = new Scanner(m_colorManager);
			m_scanner.init(m_sFileExt);
		}
		return m_scanner;
	}

	public IPresentationReconciler getPresentationReconciler(ISourceViewer sourceViewer)
	{
		// Each call makes a new reconciler, but all of them share the single cached scanner.
		PresentationReconciler reconciler = new PresentationReconciler();

		DefaultDamagerRepairer dr = new DefaultDamagerRepairer(getScanner());
		// Only the default content type gets a damager and repairer, so the scanner colors only
		// text of that type.
		reconciler.setDamager(dr, IDocument.DEFAULT_CONTENT_TYPE);
		reconciler.setRepairer(dr, IDocument.DEFAULT_CONTENT_TYPE);

		return reconciler;
	}

	@Override
	public ITextHover getTextHover(ISourceViewer sourceViewer, String contentType)
	{
		if (m_textHover == null)
		{
			m_textHover = new TextHover();
		}
		return m_textHover;
	}

}
