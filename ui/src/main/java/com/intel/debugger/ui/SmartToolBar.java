/*
 * Wraps one toolbar contribution item as a sub cool bar that can be shown or hidden and is known
 * by a name and an id. Its visibility is kept in step with the workbench model's toolbar elements
 * of the same id. It is also saved to and restored from a memento under that id. The constructor
 * adds the item both to this sub manager and to the window's cool bar manager, and keeps the
 * window whose services setVisible later looks up.
 */
package com.intel.debugger.ui;

import org.eclipse.e4.ui.model.application.ui.basic.MWindow;
import org.eclipse.e4.ui.model.application.ui.menu.MToolBar;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.SubCoolBarManager;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.application.IActionBarConfigurer;

public class SmartToolBar extends SubCoolBarManager  {
	
	private org.eclipse.jface.action.ToolBarContributionItem _contributionItem;

	@Override
	public void setVisible(boolean bFlag) {
		super.setVisible(bFlag);
		// The workbench shows each toolbar of the cool bar as a model element of the window.
		EModelService models = _window.getService(EModelService.class);
		for (MToolBar bar : models.findElements(_window.getService(MWindow.class), _id, MToolBar.class, null))
			bar.setToBeRendered(bFlag);
	}

	/**
	 * Adding a whole toolbar manager is ignored; this bar holds only the item passed to its
	 * constructor.
	 */
	@Override
	public void add(IToolBarManager toolBarManager) {
	}

	private String _sName;
	private String _id;
	private IWorkbenchWindow _window;
	
	public String getName() {
		return _sName;
	}
	
	public String getID() {
		return _id;
	}
	
	public void saveState(IMemento memento) {
		// Stored as a string that restoreState parses back.
		String sValue = isVisible() ? "true" : "false";
		memento.putString(_id, sValue);
	}
	
	public void restoreState(IMemento memento) {
		// Without a saved state (the workbench no longer restores one) the bar keeps its look.
		if (memento == null || memento.getString(_id) == null)
			return;
		// Any stored value other than "false", in any case, counts as visible; "FALSE" hides the
		// bar while "yes" shows it.
		boolean bState = memento.getString(_id).compareToIgnoreCase("false") != 0;
		setVisible(bState);
		// Also sets the checked state that ActionManager keeps under the same id, so the entry
		// that toggles this bar matches the restored visibility.
		ActionManager.getInstance().setChecked(_id, bState);
	}
	
	public SmartToolBar( String sName, String id, IActionBarConfigurer configurer,
			org.eclipse.jface.action.ToolBarContributionItem item ) {
		super(configurer.getCoolBarManager());
		_contributionItem = item;
		super.add(_contributionItem);
		configurer.getCoolBarManager().add(_contributionItem);
		_sName = sName;
		_id = id;
		_window = configurer.getWindowConfigurer().getWindow();
	}
}
