/*
 * Sends the main frame setWindowState and setMenu messages built with state and action. Each test
 * waits until the menus, toolbars or status labels show the change, then acts on a widget and
 * checks the record for the matching native_onUserAction line. handshake runs once per run, and
 * the GUI keeps its state between tests, so each test first sets whatever action states it relies
 * on.
 */
package com.intel.debugger.ui.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intel.debugger.ui.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The main frame's state from the engine: actions, user toolbar, status bar, dynamic menus. */
class MainFrameTest {

	/**
	 * Also used by ExitTest to find the File menu.
	 */
	static final String FILE = com.intel.debugger.ui.rcp.Messages.ApplicationActionBarAdvisor_menuFile;

	@BeforeAll
	static void start() {
		Engine.handshake();
	}

	/**
	 * Builds one tab-separated line: method, target window, WindowData XML and a trailing 0; for
	 * example, state("<X/>") wraps <X/> in a WindowData element whose WndID is MAIN.
	 */
	static String state(String body) {
		return "setWindowState\t" + Engine.MAIN + "\t<WindowData WndID=\"" + Engine.MAIN + "\">" + body + "</WindowData>\t0";
	}

	/**
	 * Prefixes the id with Engine.ACTION, because ActionState IDs and the action names in the
	 * record are fully qualified.
	 */
	static String action(String id, String attrs) {
		return "<ActionSet><ActionState ID=\"" + Engine.ACTION + id + "\" " + attrs + "/></ActionSet>";
	}

	/**
	 * Returns false instead of failing when the item does not exist yet, so it can be polled with
	 * waitUntil.
	 */
	static boolean enabled(String... labels) {
		return Engine.ui(() -> { MenuItem item = Ui.item(labels); return item != null && item.isEnabled(); });
	}

	@Test
	void actionSetEnablesAnActionThatIsSentWhenChosen() {
		String[] run = { com.intel.debugger.ui.rcp.Messages.Common_Run, Messages.ActionManager_run };
		Engine.send(state(action("Dbg.Run", "Enabled=\"true\"")));
		// The state is applied asynchronously, so the menu is polled rather than read at once.
		Engine.waitUntil(() -> enabled(run));
		// Taking the mark just before choosing limits expect and count to lines caused by this
		// test.
		int mark = Engine.mark();
		Ui.choose(run);
		Engine.expect(mark, "gui native_onUserAction " + Engine.MAIN + " " + Engine.ACTION + "Dbg.Run");

		Engine.send(state(action("Dbg.Run", "Enabled=\"false\"")));
		Engine.waitUntil(() -> !enabled(run));
		// Exactly one matching line since the mark shows that the choice was sent once and that
		// disabling the action sent nothing.
		assertEquals(1, Engine.count(mark, "native_onUserAction " + Engine.MAIN + " " + Engine.ACTION + "Dbg.Run"));
	}

	@Test
	void actionSetShowsHiddenItemsAndChecksCheckItems() {
		String[] loadExe = { FILE, Messages.ActionManager_openExecutable };
		String[] tdsd = { com.intel.debugger.ui.rcp.Messages.ApplicationActionBarAdvisor_menuParallel, Messages.ActionManager_TDSDEnable };
		Engine.send(state("<ActionSet><ActionState ID=\"" + Engine.ACTION + "Dbg.LoadExe\" Visible=\"true\" Enabled=\"false\"/>"
				+ "<ActionState ID=\"" + Engine.ACTION + "TDSDEnable\" Enabled=\"true\" Checked=\"true\"/></ActionSet>"));
		Engine.waitUntil(() -> Ui.item(loadExe) != null && enabled(tdsd));
		// LoadExe is now present because Visible is true, but it stays disabled.
		assertFalse(enabled(loadExe));
		assertTrue(Engine.ui(() -> Ui.item(tdsd).getSelection()));

		int mark = Engine.mark();
		Ui.choose(tdsd);
		Engine.expect(mark, "gui native_onUserAction " + Engine.MAIN + " " + Engine.ACTION + "TDSDEnable");
		// Choosing the item flips its check mark locally, from checked to unchecked.
		assertFalse(Engine.ui(() -> Ui.item(tdsd).getSelection()));

		// the Run toolbar follows too
		String kill = Messages.ActionManager_kill.replace("&", "");
		Engine.send(state(action("Dbg.Kill", "Visible=\"false\"")));
		Engine.waitUntil(() -> button(kill) == null);
		Engine.send(state(action("Dbg.Kill", "Visible=\"true\" Enabled=\"true\"")));
		Engine.waitUntil(() -> button(kill) != null);
	}

	@Test
	void userToolbarButtonsAreAddedClickedAndRemoved() {
		Engine.send(state(action("toolbar_user", "Visible=\"true\"") + "<UserToolbar><Action ID=\"u1\" Text=\"Foo\" Tooltip=\"Foo tip\"/></UserToolbar>"));
		Engine.waitUntil(() -> button("Foo") != null);
		int mark = Engine.mark();
		// notifyListeners fires the selection directly, with no mouse event needed.
		Engine.ui(() -> button("Foo").notifyListeners(SWT.Selection, new Event()));
		String line = Engine.expect(mark, "gui native_onUserAction " + Engine.MAIN + " " + Engine.ACTION + "Dbg.UserToolbarAction");
		// The user action carries the ID of the clicked user toolbar button.
		assertTrue(line.contains("<Action ID=\"u1\"/>"), line);

		Engine.send(state("<UserToolbar><RemovedAction ID=\"u1\"/></UserToolbar>"));
		Engine.waitUntil(() -> button("Foo") == null);
	}

	/**
	 * Returns the first tool item in any toolbar whose text matches exactly, or null when none
	 * does.
	 */
	private static ToolItem button(String text) {
		return Engine.ui(() -> {
			for (ToolBar bar : Ui.findAll(ToolBar.class))
				for (ToolItem item : bar.getItems())
					if (text.equals(item.getText()))
						return item;
			return null;
		});
	}

	@Test
	void statusBarShowsMessageAndItems() {
		Engine.send(state("<StatusBar PrimMsg=\"Stopped\"><Item ID=\"s1\" Text=\"pid 42\"/></StatusBar>"));
		Engine.waitUntil(() -> Ui.find(CLabel.class, l -> "pid 42".equals(l.getText())) != null);
		// The primary message and the item become separate labels, so each one is awaited on its
		// own.
		Engine.waitUntil(() -> Ui.find(CLabel.class, l -> "Stopped".equals(l.getText())) != null);
		// RemovedItem removes the status item by ID, and PrimMsg is left out of this message.
		Engine.send(state("<StatusBar><RemovedItem ID=\"s1\"/></StatusBar>"));
		Engine.waitUntil(() -> Ui.find(CLabel.class, l -> "pid 42".equals(l.getText())) == null);
	}

	@Test
	void dynamicMenuFillsRecentFilesAndSendsTheChosenItem() {
		String recent = com.intel.debugger.ui.rcp.Messages.ApplicationActionBarAdvisor_recentFiles;
		// The Location names the File menu and the recent-files key; the single item's Text
		// becomes its menu label.
		Engine.send("setMenu\t" + Engine.MAIN + "\t<M><DynamicMenu Location=\"file/"
				+ com.intel.debugger.ui.rcp.Messages.ApplicationActionBarAdvisor_recentFilesKey
				+ "\"><Menu ChildCount=\"1\"><Item Index=\"0\" Id=\"d1\" Text=\"/tmp/a.c\" Type=\"1\" Enabled=\"true\"/></Menu></DynamicMenu></M>");
		Engine.waitUntil(() -> Ui.item(FILE, recent, "/tmp/a.c") != null);
		int mark = Engine.mark();
		Ui.choose(FILE, recent, "/tmp/a.c");
		String line = Engine.expect(mark, "gui native_onUserAction " + Engine.MAIN + " " + Engine.ACTION + "Dbg.DynamicMenuAction");
		// The chosen dynamic item is reported by its Id, not by its label.
		assertTrue(line.contains("<Action ID=\"d1\"/>"), line);
	}

	@Test
	void helpAboutAsksTheEngineForItsDialog() {
		String[] about = { com.intel.debugger.ui.rcp.Messages.ApplicationActionBarAdvisor_menuHelp, Messages.ActionManager_openAboutDialog };
		Engine.send(state(action("Dbg.OpenAboutDialog", "Enabled=\"true\"")));
		Engine.waitUntil(() -> enabled(about));
		int mark = Engine.mark();
		Ui.choose(about);
		Engine.expect(mark, "gui native_onUserAction " + Engine.MAIN + " " + Engine.ACTION + "Dbg.OpenAboutDialog");
	}
}
