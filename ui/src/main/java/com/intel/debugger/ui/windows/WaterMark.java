/*
 * Places a centred, wrapping label on its own composite in the same parent as the main control,
 * sets a StackLayout on that parent and switches which one is on top. The label is on top after
 * createWaterMarkLayout, which must run before any other method because each one uses the label or
 * the main control.
 */
package com.intel.debugger.ui.windows;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;

public class WaterMark implements IWaterMark
{
	private Label   _waterMark = null;
	private Control _mainControl = null;

	private StackLayout _layout = null;


	public void createWaterMarkLayout(Composite parent, Control mainControl)
	{
		_mainControl = mainControl;
		
		final Composite rootControl = new Composite(parent, SWT.NONE);
		_waterMark = new Label(rootControl, SWT.WRAP | SWT.CENTER);
		
		Color fgColor = _waterMark.getDisplay().getSystemColor(SWT.COLOR_TITLE_INACTIVE_FOREGROUND);
		Color bgColor = _waterMark.getBackground();
		// The inactive-title colour is applied only when it differs from the label's background,
		// so the text never takes the background's colour.
		if (fgColor.equals(bgColor) == false)
			_waterMark.setForeground(fgColor);
		
		_layout = new StackLayout();
		_layout.topControl = rootControl;
		parent.setLayout(_layout);
		
		GridLayout grid = new GridLayout();
		GridData data = new GridData(SWT.FILL, SWT.CENTER, true, true);
		_waterMark.setLayoutData(data);
		
		rootControl.setLayout(grid);
	}

	
	public void showWaterMark(boolean show)
	{
		if (show)
			_layout.topControl = _waterMark.getParent();
		else
			_layout.topControl = _mainControl;
		
		// This lays out the main control's parent, which is the parent from createWaterMarkLayout
		// when the main control is its child.
		_mainControl.getParent().layout();
	}

	
	public Control[] getControls()
	{
		// Only the label and its composite are returned, not the main control.
		Control[] controls = new Control[2];
		controls[0] = _waterMark;
		controls[1] = _waterMark.getParent();
		
		return controls;
	}
	
	public void setMenu(Menu menu)
	{
		// All three controls get the same menu, so a right-click works whichever control is
		// showing.
		_mainControl.setMenu(menu);
		_waterMark.setMenu(menu);
		_waterMark.getParent().setMenu(menu);
	}
	
	public void setWaterMarkText(String text)
	{
		_waterMark.setText(text);
		_waterMark.getParent().layout();
	}

	public String getWaterMarkText()
	{
		return _waterMark.getText();
	}
}
