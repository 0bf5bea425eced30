/*
 * Registers window types with the engine and checks the View menu entries they give, that choosing
 * one sends OpenWindowAction and ends in an opened view, and that the Toolbars submenu's Main item
 * hides and shows the main toolbar, found by its Console button.
 */
package com.intel.debugger.ui.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intel.debugger.ui.ActionManager;
import com.intel.debugger.ui.rcp.Messages;

import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ToolItem;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The View menu: entries from the engine's window types, and the Toolbars submenu. */
class ViewMenuTest {

	static final String VIEW = Messages.ApplicationActionBarAdvisor_menuView;
	static final String TYPE = "com.intel.debugger.ui.logicwnd.ViewMenuTest";

	@BeforeAll
	static void start() {
		Engine.handshake();
	}

	@Test
	void windowTypesGetEntriesThatAskTheEngineToOpenThem() {
		// The name is a menu path: Tests/Test Window gives submenu Tests with item Test Window,
		// and a leading ! gives no entry at all.
		Engine.call("registerWindowType", TYPE, "Tests/Test Window", "", "com.intel.debugger.ui.physwnd.Tree");
		Engine.call("registerWindowType", TYPE + "2", "Plain Window", "", "com.intel.debugger.ui.physwnd.Tree");
		Engine.call("registerWindowType", TYPE + "3", "!Hidden Window", "", "com.intel.debugger.ui.physwnd.Tree");
		// Polls until both entries exist; Ui.item shows each menu on the way so that it is filled.
		Engine.waitUntil(() -> Ui.item(VIEW, "Tests", "Test Window") != null && Ui.item(VIEW, "Plain Window") != null);
		assertNull(Ui.item(VIEW, "Hidden Window"));

		Engine.send("on\t" + TYPE + "\"\tcreateWindow\t" + TYPE + "\t");
		int mark = Engine.mark();
		Ui.choose(VIEW, "Tests", "Test Window");
		String line = Engine.expect(mark, "gui native_onUserAction com.intel.debugger.ui.WindowManager OpenWindowAction");
		assertTrue(line.contains("<LogicWindow WndTypeID=\"" + TYPE + "\"/>"), line);
		// The reply after " = " is the created window's id, 0: plus TYPE_M#0, whose part is also
		// the view's secondary id below.
		assertEquals("0:" + TYPE + "_M#0", Engine.expect(mark, "engine createWindow " + TYPE).replaceAll(".* = ", ""));
		assertNotNull(Engine.ui(() -> Ui.page().findViewReference("com.intel.debugger.ui.views.GnrTree", TYPE + "_M#0")));
	}

	@Test
	void toolbarsSubmenuHidesAndShowsEachToolbar() {
		String[] main = { VIEW, Messages.ApplicationActionBarAdvisor_menuToolbars, Messages.ApplicationActionBarAdvisor_toolbarNameMain };
		MenuItem item = Ui.item(main);
		assertTrue(Engine.ui(() -> item.getSelection()));
		assertTrue(consoleButtonShown());
		// a button that opens a window is labelled with its message, not the window type
		assertEquals(com.intel.debugger.ui.Messages.ActionManager_openCallstackWindow,
				Engine.ui(() -> ActionManager.getInstance().lookupAction(ActionManager.ID_OPEN_CALLSTACK_WINDOW).getText()));
		// Ui.choose flips the check item before notifying, so this turns Main off; the hiding is
		// polled for.
		Ui.choose(main);
		Engine.waitUntil(() -> !consoleButtonShown());
		assertFalse(Engine.ui(() -> Ui.item(main).getSelection()));
		Ui.choose(main);
		Engine.waitUntil(() -> consoleButtonShown());
	}

	/** The main toolbar holds the Console button. */
	private static boolean consoleButtonShown() {
		return Engine.ui(() -> {
			for (org.eclipse.swt.widgets.ToolBar bar : Ui.findAll(org.eclipse.swt.widgets.ToolBar.class))
				for (ToolItem tool : bar.getItems())
					if (com.intel.debugger.ui.Messages.ActionManager_openConsoleWindow.equals(tool.getToolTipText()) && bar.isVisible())
						return true;
			return false;
		});
	}
}
