/*
 * Builds the debugger's initial page layout. The editor area stays visible, and four placeholder
 * folders are placed around it, each reserving a spot for views whose ids match its patterns. A
 * folder stays hidden until such a view is opened.
 */
package com.intel.debugger.ui.rcp;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.IPlaceholderFolderLayout;

public class Perspective implements IPerspectiveFactory {

	public void createInitialLayout(IPageLayout layout) {
		String editorArea = layout.getEditorArea();
		
		// The order of creation shapes the layout. The bottom folder splits the editor area first
		// and so spans its full width. The left and right folders split only the space the editor
		// still holds above it.
		layout.setEditorAreaVisible(true);
		
		// Outline bottom
		IPlaceholderFolderLayout bottomLeftFolderLayout = layout.createPlaceholderFolder(
				"BottomLeftFolder", 
				IPageLayout.BOTTOM, 
				(float) 0.66, 
				editorArea);
		bottomLeftFolderLayout.addPlaceholder("org.eclipse.ui.console.ConsoleView");
		
		// Outline bottom right
		IPlaceholderFolderLayout bottomRightFolderLayout = layout.createPlaceholderFolder(
				"BottomRightFolder", 
				IPageLayout.RIGHT, 
				(float) 0.46, 
				"BottomLeftFolder");

		//...BreakpointView
		bottomRightFolderLayout.addPlaceholder("*:*Memory*");
		// Patterns have the form primary id:secondary id. "*:*Memory*" matches any view whose
		// secondary id contains Memory, so several instances can share this folder.
		bottomRightFolderLayout.addPlaceholder("*:*Breakpoint*");
		bottomRightFolderLayout.addPlaceholder("*:*Thread*");
		bottomRightFolderLayout.addPlaceholder("*:*Assembler*");
		bottomRightFolderLayout.addPlaceholder("*:*OpenMP*");
		bottomRightFolderLayout.addPlaceholder("*:*DataSharing*");
		bottomRightFolderLayout.addPlaceholder("*:*SIMD*");
		bottomRightFolderLayout.addPlaceholder("*:*Locals*");

		bottomRightFolderLayout.addPlaceholder("*:*plugin*");

		// Outline middle left
		IPlaceholderFolderLayout middleLeftFolderLayout = layout.createPlaceholderFolder(
				"MiddleLeftFolder", 
				IPageLayout.LEFT, 
				(float) 0.21, 
				editorArea);
		//...Module:
		middleLeftFolderLayout.addPlaceholder("*:*Variables*");
		middleLeftFolderLayout.addPlaceholder("*:*Callstack*");
		middleLeftFolderLayout.addPlaceholder("*:*Module*");
		
		// Outline middle right
		IPlaceholderFolderLayout middleRightFolderLayout = layout.createPlaceholderFolder(
				"MiddleRightFolder", 
				IPageLayout.RIGHT, 
				(float) 0.75, 
				editorArea);
		//...RegisterView
		middleRightFolderLayout.addPlaceholder("*:*Registers*");
		//...Evaluation Window
		middleRightFolderLayout.addPlaceholder("*:*Evaluation*");
	}

}
