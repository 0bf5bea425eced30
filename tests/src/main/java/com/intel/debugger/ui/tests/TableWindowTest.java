/*
 * Drives a Table window from both sides: state sent by setWindowState fills its rows, the view
 * menu's column toggles hide columns, and the user's selection, double click, column click and
 * arrow key must come back to the engine as actions with the expected XML. A second window of the
 * same logical type checks that data without AutoResize still gives every column a width.
 */
package com.intel.debugger.ui.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intel.debugger.ui.windows.TableView;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.junit.jupiter.api.Test;

class TableWindowTest {

	@Test
	void rowsAutoResizeAndTheColumnMenuShowAndTheUsersActionsReachTheEngine() {
		// Wnd.open registers test.Table on the physical Table type and returns the id without the
		// leading 0: of the result.
		String id = Wnd.open("Table");
		TableView view = (TableView) Wnd.part(id);
		Table table = Engine.ui(() -> view.getViewer().getTable());
		// The root node's Column children are the headers; its child nodes b0 and b1 are the rows,
		// placed by Pos.
		assertEquals("0", Wnd.state(id, " AutoResize=\"true\"", "<Tree><TreeNode ID=\"r\"><Column Index=\"0\" Text=\"ID\"/>"
				+ "<Column Index=\"1\" Text=\"Location\"/><Column Index=\"2\" Text=\"State\"/>"
				+ "<TreeNode ID=\"b0\" Pos=\"0\"><Column Index=\"0\" Text=\"1\"/><Column Index=\"1\" Text=\"a.c:10\"/><Column Index=\"2\" Text=\"on\"/></TreeNode>"
				+ "<TreeNode ID=\"b1\" Pos=\"1\"><Column Index=\"0\" Text=\"2\"/><Column Index=\"1\" Text=\"b.c:20\"/><Column Index=\"2\" Text=\"off\"/></TreeNode></TreeNode></Tree>"));
		// TableWnd: the tree data "can be empty one"; it keeps the rows
		assertEquals("0", Wnd.state(id, "", "<Tree/>"));
		Engine.ui(() -> {
			assertEquals(2, table.getItemCount());
			assertEquals("b.c:20", table.getItem(1).getText(1));
			// Equal widths within 2 pixels show that AutoResize shared the room between the two
			// data columns.
			assertEquals(table.getColumn(1).getWidth(), table.getColumn(2).getWidth(), 2); // GTK widens the last column
			// Entry 0 of the view menu's columnsMenu is the Location toggle.
			IAction location = ((ActionContributionItem) view.getViewSite().getActionBars().getMenuManager()
					.findMenuUsingPath("columnsMenu").getItems()[0]).getAction();
			assertEquals("Location", location.getText());
			location.setChecked(false);
			location.run();
			assertEquals(0, table.getColumn(1).getWidth());
			// the later column takes the room
			assertEquals(table.getClientArea().width - table.getColumn(0).getWidth(), table.getColumn(2).getWidth(), 2);
		});

		int mark = Engine.mark();
		TableItem row = Engine.ui(() -> table.getItem(1));
		Engine.ui(() -> table.setSelection(row));
		// The Selected ID is the node's path from the root, here /b1.
		Wnd.event(table, SWT.Selection, e -> e.item = row);
		Wnd.sent(mark, id, "SelectionChanged", "<Selection><Selected ID=\"/b1\"/></Selection>");
		Rectangle cell = Engine.ui(() -> row.getBounds(2));
		Wnd.event(table, SWT.MouseMove, Wnd.at(cell));
		// Wnd.at aims the move and the double click at the middle of row b1's State cell, so the
		// report names Column 2 and ID /b1.
		Wnd.event(table, SWT.MouseDoubleClick, Wnd.at(cell));
		Wnd.sent(mark, id, "DoubleClick", "<DoubleClick Column=\"2\" ID=\"/b1\"/>");
		Engine.ui(() -> table.getColumn(2).notifyListeners(SWT.Selection, new Event()));
		Wnd.sent(mark, id, "ColumnClick", "<ColumnClick Index=\"2\"/>");
		// One arrow key gives two actions, ExtendDown without data and a KeyPress naming the key.
		Wnd.event(table, SWT.KeyDown, e -> e.keyCode = SWT.ARROW_DOWN);
		Wnd.sent(mark, id, "ExtendDown", "");
		Wnd.sent(mark, id, "KeyPress", "<KeyData KeyName=\"Down\"/>");
		// with every toggle off, only the first column is left
		Engine.ui(() -> {
			IAction state = ((ActionContributionItem) view.getViewSite().getActionBars().getMenuManager()
					.findMenuUsingPath("columnsMenu").getItems()[1]).getAction();
			state.setChecked(false);
			state.run();
			assertEquals(0, table.getColumn(2).getWidth());
		});

		// with no width attribute, the first data packs the columns
		String plain = Engine.call("createWindow", "test.Table", "").substring(2);
		// The plain window reuses the test.Table type that Wnd.open registered earlier in this
		// test.
		Wnd.state(plain, "", "<Tree><TreeNode ID=\"r\"><Column Index=\"0\" Text=\"ID\"/><Column Index=\"1\" Text=\"Location\"/>"
				+ "<TreeNode ID=\"b0\" Pos=\"0\"><Column Index=\"0\" Text=\"1\"/><Column Index=\"1\" Text=\"a.c:10\"/></TreeNode>"
				+ "<TreeNode ID=\"b1\" Pos=\"1\"><Column Index=\"0\" Text=\"2\"/><Column Index=\"1\" Text=\"b.c:20\"/></TreeNode></TreeNode></Tree>");
		Engine.ui(() -> {
			Table packed = ((TableView) Wnd.part(plain)).getViewer().getTable();
			assertTrue(packed.getColumn(0).getWidth() > 0 && packed.getColumn(1).getWidth() > 0);
		});
	}
}
