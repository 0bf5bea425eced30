package com.intel.debugger.ui.windows;

import org.eclipse.jface.action.Action;

/**
 * A JFace Action tagged with IDebuggerAction; every constructor only passes its arguments through
 * to Action.
 */
public class DbgAction
	extends Action
	implements IDebuggerAction
{
	public DbgAction()
	{
		super();
	}

	public DbgAction( String text )
	{
		super( text );
	}

	public DbgAction( String text, int style )
	{
		super( text, style );
	}
	
	/**
	 * Returns the tool tip text for this action. The tool tip text is
	 * displayed typically by jface helpers during interaction
	 * with a visual 'element'.
	 *
	 * @return The tool tip text.
	 */
	public String getToolTipText()
	{
		return super.getToolTipText();
	}
}
