/*
 * Checks that engine calls show and destroy a tree window and that closing a source editor is
 * reported as destroyed, then leaves windows open, with one table column set to 222 pixels, for
 * the restart run to restore.
 */
package com.intel.debugger.ui.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intel.debugger.ui.windows.TableView;
import com.intel.debugger.ui.windows.WindowManager;

import org.eclipse.ui.IWorkbenchPart;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WindowLifetimeTest {

	@BeforeAll
	static void start() {
		Sources.start();
	}

	@Test
	void engineShowsAndDestroysWindowsAndTheUserClosingOneIsReported() {
		// substring(2) drops the 0: of a successful result, leaving the window id.
		String tree = Engine.call("createWindow", Sources.TREE, "").substring(2);
		String src = Sources.open(Sources.file("life.c", 3));
		IWorkbenchPart view = Engine.ui(() -> WindowManager.getInstance().getWindowRegistrar().getWindow(tree).getPart());
		int mark = Engine.mark();

		assertEquals("0", Engine.call("showWindow", tree, "true"));
		assertTrue(Engine.ui(() -> Ui.page().isPartVisible(view)));
		assertEquals("0", Engine.call("destroyWindow", tree));
		Engine.expect(mark, "gui native_onWindowDestroyed " + tree);
		assertNull(Engine.ui(() -> Ui.page().findViewReference("com.intel.debugger.ui.views.GnrTree", tree)));
		// Once destroyed, the id is unknown and showWindow answers -3.
		assertEquals("-3", Engine.call("showWindow", tree, "true"));

		// The user closing the editor, not an engine call, must still send
		// native_onWindowDestroyed.
		Engine.ui(() -> Ui.page().closeEditor(Sources.editor(src), false));
		Engine.expect(mark, "gui native_onWindowDestroyed " + src);

		// views and an editor left open for the restart run (WindowRestoreTest)
		Engine.call("createWindow", Sources.TREE, "");
		Sources.open(Sources.file("restart.c", 3));
		String table = Engine.call("createWindow", Sources.TABLE, "").substring(2);
		Sources.state(table, "", Sources.REGS);
		// WindowRestoreTest expects this width back after the restart.
		Engine.ui(() -> ((TableView) Wnd.part(table)).getViewer().getTable().getColumn(0).setWidth(222));
	}
}
