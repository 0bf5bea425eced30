/*
 * Wraps an AssemblerEditor part as a tree window and defines the assembler behavior flags. create
 * hands the editor's tree viewer helper to the base class, applies any cached title and image, and
 * installs a context menu on the tree. setTitle and setTitleImage cache their values so ones set
 * before create are applied when the editor arrives, and are forwarded to it directly afterwards.
 */
package com.intel.debugger.ui.windows;

import com.intel.debugger.ui.editors.AssemblerEditor;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IWorkbenchPart;
import org.w3c.dom.Node;

public class AssemblerWnd extends TreeWndBase
{
	public static final String ID = "com.intel.debugger.ui.physwnd.AssemblerWnd";

	private AssemblerEditor _editor = null;
	private String _title;
	private Image _titleImage;


	@Override
	public void create(String relatedPartId, IWorkbenchPart part, String secondaryId, WCR wcr) 
	{
		super.create(relatedPartId, part, secondaryId, wcr);

		// For any other part type _editor stays null, so later title and image changes reach only
		// the base class.
		if(part instanceof AssemblerEditor)
		{
			_editor = (AssemblerEditor) part;
			TreeViewer asmViewer = _editor.getTreeViewer();


			init(_editor.getTreeViewerHelper());
			
			// Applies the title cached by setTitle; it is still null if setTitle has not been
			// called yet.
			_editor.setPartName(_title);
			_editor.setTitleImage(_titleImage);
			
			// Create menu manager.
			MenuManager menu = new MenuManager("Context");
			Menu mnu = menu.createContextMenu(asmViewer.getTree());
			asmViewer.getTree().setMenu(mnu);
			
			menu.addMenuListener(new WindowBase.ContextMenuListener());
			// The menu is emptied before each showing, so the listener repopulates it every time
			// it opens.
			menu.setRemoveAllWhenShown(true);
		}
	}

	@Override
	public boolean setState(Node node) 
	{
		// The base result is ignored and true is always returned.
		super.setState(node);


		return true;
	}
	

	@Override
	protected void setTitle(String title) 
	{
		//store the title to set it after the editor has been created
		_title = title;
		
		super.setTitle(title);
		
		if(_editor != null)
			_editor.setPartName(_title);
	}
	
	@Override
	protected void setTitleImage(Image image) 
	{
		_titleImage = image;
		super.setTitleImage(image);
		
		if(_editor != null)
			_editor.setTitleImage(_titleImage);
	}
	

	/*
	 * Enumeration of possible settings to configure the general behavior of 
	 * the assembler window.
	 * The constants equal to the definitions in the GM interface specification.
	 */
	public static enum AsmBehaviorSettings
	{
		/**
		 * Each value is a separate power of two.
		 */
		ASM_RAISE_IF_NO_SRC_AVAIL(1), ASM_DO_NOT_AUTO_RAISE(2), ASM_ALWAYS_ON_TOP(4);
		
		AsmBehaviorSettings(int val) {_value = val;}
		
		/**
		 * Yields the numeric value, so ASM_ALWAYS_ON_TOP prints as "4" rather than its constant
		 * name.
		 */
		public String toString()
		{
			return Integer.valueOf(_value).toString();
		}
		
		public int getValue() {return _value;}		
		
		int _value;
	};
}
