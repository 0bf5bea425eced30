/*
 * Gives a workbench view part the IWaterMark methods by forwarding each one to a single WaterMark
 * it owns. It also makes setPartName and setTitleImage public, so code outside the part, such as
 * ExplorerWnd, can set the title.
 */
package com.intel.debugger.ui.windows;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.part.ViewPart;

public abstract class ViewPartWithWaterMark extends ViewPart
	implements IWaterMark
{
	/**
	 * Its label and layout exist only after createWaterMarkLayout has run.
	 */
	private WaterMark _waterMark = new WaterMark();

	public void createWaterMarkLayout(Composite parent, Control mainControl)
	{
		_waterMark.createWaterMarkLayout(parent, mainControl);
	}

	public void showWaterMark(boolean show)
	{
		_waterMark.showWaterMark(show);
	}

	public Control[] getControls()
	{
		return _waterMark.getControls();
	}

	public void setMenu(Menu menu)
	{
		_waterMark.setMenu(menu);
	}

	public void setWaterMarkText(String text)
	{
		_waterMark.setWaterMarkText(text);
	}

	public String getWaterMarkText()
	{
		return _waterMark.getWaterMarkText();
	}
	

	public void setPartName(String partName)
	{
		super.setPartName(partName);
	}

	public void setTitleImage(Image titleImage)
	{
		super.setTitleImage(titleImage);
	}
}
