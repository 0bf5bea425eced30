package com.intel.debugger.ui.windows;

import org.eclipse.ui.IWorkbenchPart;
import org.w3c.dom.Node;

/**
 * Contract for one physical window bound to an Eclipse workbench part. create comes first and
 * binds the id, the part, the logical type id and the class reference. destroy comes last, and the
 * object is discarded after it. setState, setMenu and setDragDropData each report a rejected XML
 * block by returning false. setState is given the whole state document each time, not only what
 * changed. getWindowId never changes for the life of the window, getLogicWndTypeId may be null,
 * and getWindowClassRef is never null.
 */
public interface IPhysicalWindow
{
	/**
	 * Creates and performs appropriate initialization for the physical window;
	 * the reference to the Eclipse framework's part is also provided which
	 * will be used and controlled to display the window.
	 * @param windowId String identifier of the window
	 * @param part IWorkbench part {@code org.eclipse.ui.IViewPart IViewPart} or {@code org.eclipse.ui.IEditorPart IEditorPart} object
	 * @param logicWndTypeId String identifier of the logical window type which this implements
	 * @param wndRef WindowClassReference object (laden with the metatypes and other metadata)
	 */
	public void create( String windowId, IWorkbenchPart part, String logicWndTypeId, WCR wndRef );
	
	/**
	 * Performs the necessary destruction to free internal resources and release
	 * references of the GUI element;
	 * the <code>java.lang.Object</code> reference to it will be destroyed afterwards
	 */
	public void destroy();
	
	/**
	 * Renders the window to conform to the DOM XML state
	 * metadata provided. The state block is the XML metatype markup
	 * of its type. The <em>entire document</em> of this window
	 * will be provided.
	 * @param wndstate XML document Node conforming to its metatypes grammar
	 * @return {@code true} if accepted; {@code false} otherwise
	 * @see "'/metatypes/window-state-metatype.xsd'"
	 */
	public boolean setState( Node wndstate );
	
	/**
	 * Renders a window menu/template system to compliment the physical
	 * window. It will control the Menu Bar and the application
	 * of pop-up menus. The particular Menu Bar might also be
	 * shared and referenced by several windows. It is up to
	 * the GUI to decide how to handle the arrangment, and to apportion
	 * any Menu MultiMerge, or sharing considerations. Also, the menu
	 * should be loaded only once; the framework will not delete
	 * jumbled or reused references to it.
	 * @param menu XML menu metadata
	 * @return {@code true} if accepted; {@code false} otherwise
	 * @see "'/metatypes/window-menu-metatype.xsd'"
	 */
	public boolean setMenu( Node menu );
	
	/**
	 * Applies a drag & drop configuration to the window or a 
	 * portion of it.
	 * @param dralAndDrop XML drag & drop configuration settings
	 * @return {@code true} if accepted; {@code false} otherwise
	 * @see "'/metatypes/window-dnd-metatype.xsd'"
	 */
	public boolean setDragDropData( Node dralAndDrop );
	
	/**
	 * Returns the internal id used to identity this physical window (GUI).
	 * It is used often internally; it indicates uniquely which physical hard-wired workbench window
	 * occupies a particular view. It will NOT change throughout its
	 * lifetime.
	 * @return Unique String identifier for the view
	 */
	public String getWindowId();
	
	/**
	 * Returns the eclipse part used to manage this window externally.
	 * It is used internally by higher-level windows management code.
	 */
	public IWorkbenchPart getPart();
	
	/**
	 * Returns the Window Type ID that the provider is registered
	 * upon; it is only really useful to indicate the specific
	 * window itself, otherwise many providers may register
	 * for show similar windows. Note, this will be "NULL" if
	 * it was not registered this way to the framework!
	 */
	public String getLogicWndTypeId( );

	/**
	 * Returns the Window Class Reference for this window. This will
	 * always be {@code non-null}.
	 */
	public WCR getWindowClassRef( );
}
