/*
 * Reads the saved window layout, wndassoc.xml in the workspace root, and checks that after the
 * restart each saved window of a type this run registers was reported to the engine as created,
 * that a tree view and the restart.c editor are in the layout with the file's text, and that the
 * table's first column comes back at 222.
 */
package com.intel.debugger.ui.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intel.debugger.ui.windows.TableView;
import com.intel.debugger.ui.windows.WindowManager;

import java.nio.file.Path;

import org.eclipse.core.resources.ResourcesPlugin;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** First in the restart run: its types must be registered before the engine's hand-shake. */
@Order(0)
class WindowRestoreTest {

	@Test
	@Tag("restart")
	void savedLayoutBringsViewsAndEditorsBackRelinked() {
		Sources.start();
		String saved = ResourcesPlugin.getWorkspace().getRoot().getLocationURI() + "/wndassoc.xml";
		NodeList windows = WindowManager.getInstance().getDOMHelper().parseXmlFile(saved).getDocumentElement().getChildNodes();
		String layout = "", table = null;
		for (int i = 0; i < windows.getLength(); i++) {
			Element window = (Element) windows.item(i);
			// Each line is the element name, View or Editor, and its WndId.
			layout += window.getNodeName() + " " + window.getAttribute("WndId") + "\n";
			// Windows of types this run's engine does not register are not relinked.
			if (window.getAttribute("WndType").equals(Sources.TABLE))
				table = window.getAttribute("WndId");
			// The console type is matched without its _P suffix.
			if (window.getAttribute("WndType").matches(Sources.SRC + "|" + Sources.TREE + "|" + Sources.TABLE + "|" + Engine.CONSOLE.replace("_P", "")))
				Engine.expect(0, "gui native_onWindowCreated " + window.getAttribute("WndType") + " " + window.getAttribute("WndId"));
		}
		Path file = Sources.file("restart.c", 3);
		// An editor's id is the source type, _E:: and the file's path.
		String src = Sources.SRC + "_E::" + file;
		assertTrue(layout.contains("View " + Sources.TREE + "_M#") && layout.contains("Editor " + src + "\n"), layout);
		assertEquals("line 1\nline 2\nline 3\n", Engine.ui(() -> Sources.text(src).getText()));
		// the column width the user set comes back with the engine's state
		assertEquals("0", Sources.state(table, "", Sources.REGS));
		String id = table;
		assertEquals(222, (int) Engine.ui(() -> ((TableView) Wnd.part(id)).getViewer().getTable().getColumn(0).getWidth()));
	}
}
