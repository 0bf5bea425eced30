/*
 * Drives the engine's busy notifications (Enter, SetName, SetProgress, Leave) and watches their
 * names appear in the status line's CLabel texts. shows() looks for a label starting with the
 * given text. The record mark is taken first so that each Engine.expect looks only at lines sent
 * after it. Cancelling the status line's progress monitor must send a Dbg.Stop user action to the
 * engine.
 */
package com.intel.debugger.ui.tests;

import com.intel.debugger.ui.windows.WindowManager;

import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.swt.custom.CLabel;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The engine's busy state shows a progress monitor whose Cancel asks the engine to stop. */
class BusyTest {

	@BeforeAll
	static void start() {
		Engine.handshake();
	}

	static String busy(String attrs) {
		// Each busy message is a tab-separated onNotification line with code 4 and one N element
		// holding the given attributes.
		return "onNotification\t4\t<N " + attrs + "/>";
	}

	static boolean shows(String text) {
		return Ui.find(CLabel.class, l -> l.getText() != null && l.getText().startsWith(text)) != null;
	}

	@Test
	void busyStateShowsProgressUntilLeaveAndCancelSendsStop() {
		int mark = Engine.mark();
		Engine.send(busy("Id=\"Enter\" Name=\"Loading symbols\" Interruptiple=\"true\" WorkAmountKnown=\"true\""));
		Engine.waitUntil(() -> shows("Loading symbols"));
		Engine.send(busy("Id=\"SetName\" Name=\"Reading files\""), busy("Id=\"SetProgress\" Percent=\"40\""));
		Engine.waitUntil(() -> shows("Reading files"));

		IStatusLineManager status = WindowManager.getInstance().getActionBarConfigurer().getStatusLineManager();
		// Setting canceled on the UI thread plays the user's Cancel, and the Dbg.Stop expected
		// next must come from the GUI.
		Engine.ui(() -> status.getProgressMonitor().setCanceled(true));
		Engine.expect(mark, "gui native_onUserAction " + Engine.MAIN + " " + Engine.ACTION + "Dbg.Stop");
		Engine.send(busy("Id=\"Leave\""));
		Engine.expect(mark, "engine onNotification 4 <N Id=\"Leave\"/> = 0");
		Engine.waitUntil(() -> !shows("Reading files"));

		// A second busy period, not interruptible and with an unknown work amount, still shows its
		// name and is removed on Leave.
		Engine.send(busy("Id=\"Enter\" Name=\"Stepping\" Interruptiple=\"false\" WorkAmountKnown=\"false\""));
		Engine.waitUntil(() -> shows("Stepping"));
		Engine.send(busy("Id=\"Leave\""));
		Engine.expect(mark, "engine onNotification 4 <N Id=\"Enter\" Name=\"Stepping\"");
		Engine.waitUntil(() -> !shows("Stepping"));
	}
}
