/*
 * Saves and restores the link between workbench views and editors and the debugger's physical
 * windows, using an XML file in the workspace root. The constructor parses that file once into
 * m_domWndAssoc. saveWindows walks the page's views and editors, writes one View or Editor element
 * for each part the WindowRegistrar knows, and overwrites the file. restoreAllWindows makes sure
 * the main frame exists, and on a first launch the console too. It then calls restoreWindowsOfType
 * to reattach physical windows to parts that are still open, and can optionally hide or close the
 * parts left unattached.
 */
package com.intel.debugger.ui.windows;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class WindowSR
{
	/**
	 * Loads the association file only here. If getting the workspace location or parsing throws,
	 * the exception is ignored and m_domWndAssoc stays null. restoreAllWindows treats that as a
	 * first launch, and restoreWindowsOfType treats it as nothing to restore. A later saveWindows
	 * does not refresh this document.
	 */
	public WindowSR()
	{
		
		// Preload data
		try
		{
			String sResDirUrl = ResourcesPlugin.getWorkspace().getRoot().getLocationURI().toString();
			
			// The path is the workspace root URI string, then "/", then wndassoc.xml, which is the
			// same path saveWindows writes to.
			m_domWndAssoc = WindowManager.getInstance().getDOMHelper().parseXmlFile(sResDirUrl + "/" + DOMFILE_WindowAssociations);
		}
		catch(Exception ex)
		{			
		}		
	}
	
	/**
	 * Serializes currently visible windows into DOM and issues IO request to save DOM into disk file.
	 */	
	public void		saveWindows()
	{
		DOMHelper	dom			= WindowManager.getInstance().getDOMHelper();
		
		// A fresh document is built on each call, so the file holds only the windows present now;
		// earlier entries are not merged in.
		Document	domNewDoc = dom.newDocument();
				
		Element		nodeRoot	= domNewDoc.createElement(DOMDOC_WindowAssociations);
		domNewDoc.appendChild(nodeRoot);
		
		WindowRegistrar wndRegistrar = WindowManager.getInstance().getWindowRegistrar();
		Element node;
		
		// Views
		IViewReference[] arViews = WindowManager.getWorkbenchPage().getViewReferences();
		
		for(int iArIdx=0; iArIdx < arViews.length; iArIdx++)
		{
			// getView(true) instantiates a view that is only referenced, so views not yet created
			// are still written; a null result is skipped.
			IViewPart wndPart = arViews[iArIdx].getView(true);
			
			if (wndPart == null) 
				continue;
			
			IPhysicalWindow wnd = wndRegistrar.getWindow(wndPart);
			
			// Parts without a registered physical window are not written, so they cannot be
			// restored later.
			if (wnd != null)
			{
				// Write data to DOM
				node = domNewDoc.createElement(DOMNODE_View);
				nodeRoot.appendChild(node);
				
				IViewSite wndPartSite = wndPart.getViewSite();
				
				DOMHelper.putStrAttr(node, DOMATTR_Id,			wndPartSite.getId());
				
				// The secondary ID is written only when present; restoreWindowsOfType reads it as
				// optional and passes null to findViewReference for single-instance views.
				if (wndPartSite.getSecondaryId() != null)
					DOMHelper.putStrAttr(node, DOMATTR_ViewSecondaryId,	wndPartSite.getSecondaryId());
				
				DOMHelper.putStrAttr(node, DOMATTR_LogicWndTypeId,	wnd.getLogicWndTypeId());
				DOMHelper.putStrAttr(node, DOMATTR_WindowId,		wnd.getWindowId());
			}
		}
		
		// Editors
		IWorkbenchPage domPage = WindowManager.getWorkbenchPage();		
		IEditorReference[] arEditors = domPage.getEditorReferences();
		
		for(int iArIdx=0; iArIdx < arEditors.length; iArIdx++)
		{
			IEditorPart wndPart = arEditors[iArIdx].getEditor(true);
			
			if (wndPart == null) 
				continue;
			
			IPhysicalWindow wnd = wndRegistrar.getWindow(wndPart);
			
			if (wnd != null)
			{
				// Obtain input identifier
				String sInput = null;
				IEditorInput pInput = wndPart.getEditorInput();
				
				// File editors are keyed by their absolute file system location and other editors
				// by their input name; findEditor derives the key the same way, so both places
				// must stay in step.
				if (pInput instanceof IFileEditorInput)
					sInput = ((IFileEditorInput)pInput).getFile().getLocation().toString();
				else
					sInput = pInput.getName();
				
				// Write data to DOM
				node = domNewDoc.createElement(DOMNODE_Editor);
				nodeRoot.appendChild(node);
                
				DOMHelper.putStrAttr(node, DOMATTR_Id,   			wndPart.getEditorSite().getId());
				DOMHelper.putStrAttr(node, DOMATTR_EditorInput,		sInput);
				DOMHelper.putStrAttr(node, DOMATTR_LogicWndTypeId,	wnd.getLogicWndTypeId());
				DOMHelper.putStrAttr(node, DOMATTR_WindowId,		wnd.getWindowId());
			}
		}
		
		// Save the tree
		String sResDirUrl = ResourcesPlugin.getWorkspace().getRoot().getLocationURI().toString();
		
		try
		{
			// Overwrites the file the constructor reads; a failure to write is ignored.
			dom.serializeToXmlFile(domNewDoc, sResDirUrl + "/" + DOMFILE_WindowAssociations);
		}
		catch(Exception ex)
		{			
		}
	}
	
	/**
	 * Restores most previous windows from disk file. If file not exists corresponding default windows are created. 
	 */
	public void		restoreAllWindows(boolean bRemoveExtraWindows)              
	{
		WindowRegistrar wndRegistrar = WindowManager.getInstance().getWindowRegistrar();
		
		// Create MainFrame window if needed and not created so far
		{
			// The main frame is looked up under the ID generated from its logical type with a null
			// second argument; only when nothing is registered under that ID is one created, with
			// a null part.
			if (wndRegistrar.getWindow(wndRegistrar.generateWindowId("com.intel.debugger.ui.logicwnd.MainFrmWnd", null)) == null)
				WindowManager.getInstance().createPhysicalWindow(wndRegistrar.getWCRefByPhysicalWndTypeId("com.intel.debugger.ui.physwnd.MainFrm"), "com.intel.debugger.ui.logicwnd.MainFrmWnd", wndRegistrar.generateWindowId("com.intel.debugger.ui.logicwnd.MainFrmWnd", null), null);
		}
		
		// Create Console window if needed and not created so far
		{
			// Unlike the main frame, the console is created only when no association file was
			// loaded; on later launches it returns only if the file lists it and its part is open.
			if (wndRegistrar.getWindow(wndRegistrar.generateWindowId("com.intel.debugger.ui.logicwnd.ConsoleIOWnd", null)) == null)
				if (m_domWndAssoc == null)				// Create default Console window on the first launch (on default location) only
				{
					// The one-element array is an output parameter for the new window's ID, which
					// is not used afterwards.
					String[] arWindowIdOut = new String[1];			// interested only in ID of console wnd, not in console wnd itself
					WindowManager.getInstance().createWindow("com.intel.debugger.ui.logicwnd.ConsoleIOWnd", null, arWindowIdOut);		
				}
		}
				
		// Create windows from data loaded from file
		{	restoreWindowsOfType(null);
		}
		
		// Close windows that were not found among loaded data 			
		if (bRemoveExtraWindows)
		{
			// Views
			IWorkbenchPage domPage = WindowManager.getWorkbenchPage();
			// This runs after restoring, so a view counts as extra only if it is still not mapped
			// to a physical window; such views are hidden.
			IViewReference[] arViews = domPage.getViewReferences();
			
			for(int iArIdx=0; iArIdx < arViews.length; iArIdx++)
			{
				IViewPart wndPart = arViews[iArIdx].getView(true);
				
				if (wndRegistrar.getWindow(wndPart) == null)
					domPage.hideView(wndPart);
			}
			
			// Editors
			IEditorReference[] arEditors = domPage.getEditorReferences();
			
			for(int iArIdx=0; iArIdx < arEditors.length; iArIdx++)
			{
				IEditorPart wndPart = arEditors[iArIdx].getEditor(true);
				
				// Passing false to closeEditor closes the editor without saving its contents.
				if (wndPart != null && wndRegistrar.getWindow(wndPart) == null)
					domPage.closeEditor(wndPart, false);
			}
		}
	}
	
	/**
	 * Restores previous windows of the given logical type (all types if null) from data loaded from disk file. 
	 */
	public void		restoreWindowsOfType(String sWndType)              
	{
		// With no loaded file nothing is restored; this also covers the first launch.
		if (m_domWndAssoc == null) return;
		
		WindowRegistrar wndRegistrar = WindowManager.getInstance().getWindowRegistrar();
				
		// Create window using data loaded from file
		NodeList arWndDescriptors = m_domWndAssoc.getDocumentElement().getChildNodes();
		// Each child of the root is one saved descriptor; text nodes such as whitespace, and
		// elements other than View and Editor, are skipped.
		for(int iArIdx=0; iArIdx < arWndDescriptors.getLength(); iArIdx++)
		{
			Node pArItem = arWndDescriptors.item(iArIdx);
			
			if (pArItem instanceof Element)
			{
				Element nodWndDescriptor = (Element)pArItem;
				
				if ( nodWndDescriptor.getNodeName().equals(DOMNODE_View) || nodWndDescriptor.getNodeName().equals(DOMNODE_Editor) )
				{
					// Read data from DOM
					String sLogicWndTypeId = DOMHelper.getStrAttr( nodWndDescriptor, DOMATTR_LogicWndTypeId, true);				
										
					// A null sWndType restores every type; otherwise descriptors whose WndType
					// differs are skipped.
					if ( (sWndType != null) && !sLogicWndTypeId.equals(sWndType) )
						continue;
					
					String sWndId = DOMHelper.getStrAttr( nodWndDescriptor, DOMATTR_WindowId, true);				
					
					IWorkbenchPart wndPart = null;
					
					if ( nodWndDescriptor.getNodeName().equals(DOMNODE_View) )
					{
						String sViewId = DOMHelper.getStrAttr( nodWndDescriptor, DOMATTR_Id,			true);
						String sViewSecondaryId = DOMHelper.getStrAttr( nodWndDescriptor, DOMATTR_ViewSecondaryId,	false);
                        
						// Only an already open view is looked up; getPart(true) instantiates it if
						// it is merely referenced, and no new view is opened here.
						IViewReference wndViewRef = WindowManager.getWorkbenchPage().findViewReference(sViewId, sViewSecondaryId);
						
						if (wndViewRef != null)
							wndPart = wndViewRef.getPart(true);
					}
					else if ( nodWndDescriptor.getNodeName().equals(DOMNODE_Editor) )
					{
						String sEditorInput = DOMHelper.getStrAttr( nodWndDescriptor, DOMATTR_EditorInput,	true);
                        wndPart = findEditor(sEditorInput);
					}
					
					// Create corresponding physical window for an existing part
					if ((wndPart == null) || (wndRegistrar.getWindow(wndPart) == null))
					{
						WCR physWndClassRef = wndRegistrar.getWCRefByLogicalWndTypeId(sLogicWndTypeId);
						
						// A window is attached only when the part exists and its logical type maps
						// to a physical window class; descriptors whose part is no longer open are
						// ignored.
						if ( (physWndClassRef != null) && (wndPart != null) )
						{
							WindowManager.getInstance().createPhysicalWindow(physWndClassRef, sLogicWndTypeId, sWndId, wndPart);	
						}
					}
				}
			}
		}
	}
	
	/**
	 * Returns the first open editor whose input key equals sInput, deriving the key as saveWindows
	 * does, or null if none matches; sInput must be non-null.
	 */
	private IEditorPart findEditor( String sInput )
	{
		IEditorReference[] arEditors = WindowManager.getWorkbenchPage().getEditorReferences();
		
		for(int iArIdx=0; iArIdx < arEditors.length; iArIdx++)
		{
			IEditorPart wndPart = arEditors[iArIdx].getEditor(true);
            
			if (wndPart == null) 
				continue;
			
			String sInp = null;
			IEditorInput pInp = wndPart.getEditorInput();
			
			if (pInp instanceof IFileEditorInput)
				sInp = ((IFileEditorInput)pInp).getFile().getLocation().toString();
			else
				sInp = pInp.getName();
			
			if (sInput.equals(sInp))
				return wndPart;
		}		
		
		return null;
	}
    
	// Private data

	private Document m_domWndAssoc = null;
	
	// ================
	// Static constants
	// ================

	protected static final String DOMFILE_WindowAssociations		= "wndassoc.xml";
	
	/**
	 * File layout: a WindowAssociations root with View and Editor children. Both kinds carry ID,
	 * WndType and WndId. Views may add SecID, and editors add Input, which holds the key written
	 * by saveWindows.
	 */
	protected static final String DOMDOC_WindowAssociations			= "WindowAssociations";
	
		protected static final String DOMNODE_View						= "View";	
		protected static final String DOMNODE_Editor					= "Editor";	
	
			protected static final String DOMATTR_Id							= "ID";	
			protected static final String DOMATTR_ViewSecondaryId				= "SecID";
			protected static final String DOMATTR_EditorInput					= "Input";
			protected static final String DOMATTR_LogicWndTypeId				= "WndType";
			protected static final String DOMATTR_WindowId						= "WndId";	

}
