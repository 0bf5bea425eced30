/*
 * Builds the debugger perspective's starting layout: a visible editor area with a console
 * placeholder below it and two empty folders, left and right, that take module and registers
 * views.
 */
package com.intel.debugger.ui;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class Perspective implements IPerspectiveFactory {
	/**
	 * Implements the initial page layout for debugger perspective.
	 */
	public void createInitialLayout(IPageLayout layout)
	{
		String editorArea = layout.getEditorArea();
		layout.setEditorAreaVisible(true);
		layout.addPlaceholder("org.eclipse.ui.console.ConsoleView", IPageLayout.BOTTOM, 0.7F, editorArea);
		// The folders start empty; a view lands in one only when its id matches that folder's
		// wildcard pattern.
		layout.createPlaceholderFolder("ModuleWndFolder", 
				IPageLayout.LEFT, 0.3f, editorArea).addPlaceholder("*:*Module*");
		layout.createPlaceholderFolder("RegistersWndFolder", 
				IPageLayout.RIGHT, 0.7f, editorArea).addPlaceholder("*:*Registers*");
		return;
	}
}
