/*
 * Checks that exit goes through the engine. With Dbg.Exit enabled, both the File menu's Exit and
 * closing the shell only send that action and leave the window open. The engine's shutdown
 * notification then ends the workbench, which writes wndassoc.xml containing the Console window.
 * It has the highest order value because no workbench remains after it.
 */
package com.intel.debugger.ui.tests;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intel.debugger.ui.Messages;

import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.ui.PlatformUI;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;

/** Exit asks the engine; the engine's shutdown notification saves the layout and ends the program. */
@Order(Integer.MAX_VALUE)
class ExitTest {

	@Test
	void exitAsksTheEngineWhoseShutdownSavesTheLayoutAndCloses() throws Exception {
		Engine.handshake();
		Engine.send(MainFrameTest.state(MainFrameTest.action("Dbg.Exit", "Enabled=\"true\"")));
		Engine.waitUntil(() -> MainFrameTest.enabled(MainFrameTest.FILE, Messages.Common_Exit));
		int mark = Engine.mark();
		Ui.choose(MainFrameTest.FILE, Messages.Common_Exit);
		Engine.expect(mark, "gui native_onUserAction " + Engine.MAIN + " " + Engine.ACTION + "Dbg.Exit");

		// A fresh mark ensures the second expect only matches the action sent by the shell close.
		mark = Engine.mark();
		Engine.ui(() -> Ui.shell().close());
		Engine.expect(mark, "gui native_onUserAction " + Engine.MAIN + " " + Engine.ACTION + "Dbg.Exit");
		// The close was turned into a request to the engine, so the shell is still shown.
		assertTrue(Engine.ui(() -> Ui.shell().isVisible()));

		Path layout = ResourcesPlugin.getWorkspace().getRoot().getLocation().toFile().toPath().resolve("wndassoc.xml");
		// Deleting first means a file found afterwards must have been written during shutdown.
		Files.deleteIfExists(layout);
		Engine.send("onNotification\t0\t");
		Engine.waitUntil(() -> !PlatformUI.isWorkbenchRunning());
		String saved = Files.readString(layout);
		assertTrue(saved.contains("WndId=\"" + Engine.CONSOLE + "\""), saved);
	}
}
