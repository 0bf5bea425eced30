/*
 * Methods for a placeholder text that can cover a view's main control: build the layout once,
 * toggle it, set its text and share a context menu.
 */
package com.intel.debugger.ui.windows;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;

public interface IWaterMark
{
	public void createWaterMarkLayout(Composite parent, Control mainControl);
	public void showWaterMark(boolean show);

	public Control[] getControls();
	
	public void setMenu(Menu menu);
	
	public void setWaterMarkText(String text);
	public String getWaterMarkText();
}
