package com.intel.debugger.ui.windows;

import org.eclipse.ui.IViewPart;

/**
 * Adds attaching and detaching of a view part after creation; after detachView, disposing of the
 * view is left to the caller.
 */
public interface IPermPhysicalWindow
	extends IPhysicalWindow
{
	/**
	 * The window has been created and is currently
	 * not containing a viewpart. The client is free to set
	 * the viewpart attach by setting it.
	 */
	public void attachView( IViewPart view );
	
	/**
	 * Unhinges a previously attached viewpart from an empty window.
	 * It is the caller's responsibility to properly dispose of it.
	 */
	public void detachView();
	
	/**
	 * Indicates if a ViewPart is already attached to this window. This
	 * is &quot;NOT&quot; the same as if a ViewPart exists somewhere in
	 * the frame's structures.
	 * @return {@code true} if there is a 'hard' View part attach; {@code false} otherwise.
	 */
	public boolean isViewAttached();
	
	/**
	 * Nether method does transfer of the 'hard' encapsulated view; however
	 * this method can be used to get its reference, if any. 
	 * @return The Workbench ViewPart (a part of this window), or {@code null}.
	 */
	public IViewPart getAttachedView();
}
