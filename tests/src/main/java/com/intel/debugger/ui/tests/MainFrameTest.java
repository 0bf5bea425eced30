package com.intel.debugger.ui.tests;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MainFrameTest {

	@BeforeAll
	static void start() {
		Engine.handshake();
	}

	static String state(String body) {
		return "setWindowState\t" + Engine.MAIN + "\t<WindowData WndID=\"" + Engine.MAIN + "\">" + body + "</WindowData>\t0";
	}

	@Test
	void actionSetEnablesAnActionThatIsSentWhenChosen() {
		Engine.send(state("<ActionSet><ActionState ID=\"com.intel.debugger.ui.actions.Dbg.Run\" Enabled=\"true\" Visible=\"true\"/></ActionSet>"));
		Engine.waitUntil(() -> Ui.item("Run", "Run") != null && Engine.ui(() -> Ui.item("Run", "Run").isEnabled()));
		int mark = Engine.mark();
		Ui.choose("Run", "Run");
		Engine.expect(mark, "gui native_onUserAction " + Engine.MAIN + " com.intel.debugger.ui.actions.Dbg.Run");

		Engine.send(state("<ActionSet><ActionState ID=\"com.intel.debugger.ui.actions.Dbg.Run\" Enabled=\"false\"/></ActionSet>"));
		Engine.waitUntil(() -> !Engine.ui(() -> Ui.item("Run", "Run").isEnabled()));
		assertFalse(Engine.ui(() -> Ui.item("Run", "Run").isEnabled()));
		assertTrue(Engine.count(mark, "native_onUserAction " + Engine.MAIN + " com.intel.debugger.ui.actions.Dbg.Run") == 1);
	}
}
