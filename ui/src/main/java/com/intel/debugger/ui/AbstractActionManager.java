/*
 * Gives every IActionManager method a fixed default result: each boolean method returns false,
 * each object-returning method returns null, and run does nothing. The class has no fields, so no
 * call changes any state. A subclass can override only the methods it needs and inherit these
 * results for the rest.
 */
package com.intel.debugger.ui;

import java.util.ArrayList;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.application.IActionBarConfigurer;

/**
 * The class is not declared abstract, so it can be instantiated directly, and callers of such an
 * instance get only the defaults below.
 */
public class AbstractActionManager implements IActionManager
{

	@Override
	public RcpActionBarAdvisor getApplicationActionBarAdvisor()
	{
		//  method stub
		return null;
	}

	@Override
	public void run(String id)
	{
		//  method stub
		
	}

	@Override
	public boolean makeActions(IWorkbenchWindow window)
	{
		//  method stub
		return false;
	}

	@Override
	public boolean disableAll()
	{
		//  method stub
		return false;
	}

	@Override
	public boolean hideAll()
	{
		//  method stub
		return false;
	}

	@Override
	public boolean setVisible(String id, boolean state)
	{
		//  method stub
		return false;
	}

	@Override
	public boolean setEnabled(String id, boolean state)
	{
		//  method stub
		return false;
	}

	@Override
	public boolean setChecked(String id, boolean state)
	{
		//  method stub
		return false;
	}

	@Override
	public boolean setText(String id, String text)
	{
		//  method stub
		return false;
	}

	@Override
	public boolean setVisible(String[] ids, boolean state)
	{
		//  method stub
		return false;
	}

	@Override
	public boolean updateBars()
	{
		//  method stub
		return false;
	}

	@Override
	public IAction lookupAction(String actionid)
	{
		//  method stub
		return null;
	}

	/**
	 * Returns null rather than an empty list, so a caller that iterates the result must check for
	 * null first.
	 */
	@Override
	public ArrayList<ActionManager.IActionContributionItem> getContributions(String parent_id)
	{
		//  method stub
		return null;
	}

	/**
	 * These parameter names differ from the interface, which calls the first argument ContryName.
	 * Java matches overrides by position, so the first String is the same argument in both.
	 */
	@Override
	public ActionManager.IActionContributionItem createContribution(String parent_id)
	{
		//  method stub
		return null;
	}

	@Override
	public ActionManager.IActionContributionItem createContribution(String parent_id,
			String text)
	{
		//  method stub
		return null;
	}

	@Override
	public SmartToolBar createSmartToolbarContribution(String parent_id,
			String text, boolean is_seperator,
			IActionBarConfigurer actionBarConfigurer,
			ToolBarManager toolBarManager)
	{
		//  method stub
		return null;
	}

	@Override
	public boolean addContribution(String parent_id,
			ActionManager.IActionContributionItem contry_item)
	{
		//  method stub
		return false;
	}

	@Override
	public boolean removeContribution(String action_id, String parent_id,
			String text)
	{
		//  method stub
		return false;
	}

	@Override
	public boolean removeContribution(ActionManager.IActionContributionItem contry_item)
	{
		//  method stub
		return false;
	}

	@Override
	public ActionManager.IActionContributionItem createContribution(String parent_id,
			String text, int flags)
	{
		//  method stub
		return null;
	}

	/**
	 * Returns a boxed null, so a caller that unboxes the result to boolean gets a
	 * NullPointerException.
	 */
	public Boolean registerAction(String id, IAction action, Boolean suppressReplaceWarning)
	{
		//  method stub
		return null;
	}
  
  
}
