package com.intel.debugger.ui.tests;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intel.debugger.ui.windows.TreeView;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.Test;

class CheckboxTreeWindowTest {

	@Test
	void checkStylesShowAndUncheckingANestedNodeSendsUncheckedAndSelectsIt() {
		String id = Wnd.open("CheckboxTree");
		Wnd.state(id, "", "<Tree><TreeNode ID=\"r\"><Column Index=\"0\" Text=\"Name\"/>"
				+ "<TreeNode ID=\"a\" Pos=\"0\" Expanded=\"true\"><Column Index=\"0\" Text=\"a\"/>"
				+ "<TreeNode ID=\"a1\" Pos=\"1\" CheckStyle=\"checked\"><Column Index=\"0\" Text=\"a1\"/></TreeNode></TreeNode>"
				+ "<TreeNode ID=\"b\" Pos=\"1\" CheckStyle=\"graychecked\"><Column Index=\"0\" Text=\"b\"/></TreeNode></TreeNode></Tree>");
		Tree tree = Engine.ui(() -> ((TreeView) Wnd.part(id)).getViewer().getTree());
		TreeItem a1 = Engine.ui(() -> tree.getItem(0).getItem(0));
		Engine.ui(() -> {
			assertTrue(a1.getChecked() && !tree.getItem(0).getChecked());
			assertTrue(tree.getItem(1).getChecked() && tree.getItem(1).getGrayed());
		});

		int mark = Engine.mark();
		// The item's check state changes before the event, as the platform does before sending a
		// CHECK selection.
		Engine.ui(() -> a1.setChecked(false));
		Wnd.event(tree, SWT.Selection, e -> {
			e.item = a1;
			e.detail = SWT.CHECK;
		});
		// The path /a/a1 is built from the node IDs below the root r, which does not appear in it.
		Wnd.sent(mark, id, "CheckStateChanged", "<Unchecked ID=\"/a/a1\"/>");
		Wnd.sent(mark, id, "SelectionChanged", "<Selection><Selected ID=\"/a/a1\"/></Selection>");

		// the pointer resting on the check box, which lies on no column, throws nothing
		Rectangle cell = Engine.ui(() -> a1.getBounds(0));
		Wnd.event(tree, SWT.MouseHover, e -> {
			// Eight pixels left of column 0's cell puts the pointer over the check box, halfway
			// down the row.
			e.x = cell.x - 8;
			e.y = cell.y + cell.height / 2;
		});
	}
}
