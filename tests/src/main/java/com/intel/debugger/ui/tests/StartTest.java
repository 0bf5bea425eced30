/*
 * Checks the program's start-up: the first line the engine recorded must be the native initialize
 * call with the workspace path, and after the hand-shake the active page must show the program's
 * perspective and the console view in a visible shell.
 */
package com.intel.debugger.ui.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;

@Order(1)
class StartTest {

	@Test
	void engineHandshakeOpensMainFrameAndConsole() {
		String workspace = ResourcesPlugin.getWorkspace().getRoot().getLocation().toString();
		// Index 0 makes the initialize call the very first recorded line.
		assertEquals("gui native_initialize " + workspace, Engine.record().get(0));

		Engine.handshake();

		IWorkbenchPage page = Engine.ui(() -> PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage());
		assertEquals("com.intel.debugger.ui.rcp.perspective", Engine.ui(() -> page.getPerspective().getId()));
		assertNotNull(Engine.ui(() -> page.findView("org.eclipse.ui.console.ConsoleView")));
		assertTrue(Engine.ui(() -> page.getWorkbenchWindow().getShell().isVisible()));
	}
}
