/*
 * Drives one Tree window, opened once for the class, through the engine's protocol: state XML
 * builds, updates, scrolls and edits the tree, the engine's setMenu answer builds a context menu,
 * and window contributions add toolbar controls. Each user action, played with Wnd.event or
 * Ui.notify on the real widgets, must reach the engine as a native_onUserAction line with the
 * expected XML.
 */
package com.intel.debugger.ui.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intel.debugger.ui.ToolBarContributionItem;
import com.intel.debugger.ui.windows.TreeView;

import java.util.Arrays;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TreeWindowTest {

	/**
	 * The two header columns; as Column children of the root node they name the tree's columns.
	 */
	static final String COLUMNS = "<Column Index=\"0\" Text=\"Name\"/><Column Index=\"1\" Text=\"Value\"/>";
	/**
	 * Root with UpdateMode rebuild: a expanded with child c whose Value is 3, b selected, and x,
	 * which the first test removes with an update.
	 */
	static final String NODES = "<Tree><TreeNode ID=\"r\" UpdateMode=\"rebuild\">" + COLUMNS
			+ "<TreeNode ID=\"a\" Pos=\"0\" Expanded=\"true\"><Column Index=\"0\" Text=\"alpha\"/>"
			+ "<TreeNode ID=\"c\" Pos=\"0\"><Column Index=\"0\" Text=\"child\"/><Column Index=\"1\" Text=\"3\"/></TreeNode></TreeNode>"
			+ "<TreeNode ID=\"b\" Pos=\"1\" Selected=\"true\"><Column Index=\"0\" Text=\"beta\"/></TreeNode>"
			+ "<TreeNode ID=\"x\" Pos=\"2\"><Column Index=\"0\" Text=\"gone\"/></TreeNode></TreeNode></Tree>";

	/**
	 * Set by open before any test; every test works on this one window.
	 */
	static String id;
	static TreeView view;
	static Tree tree;

	@BeforeAll
	static void open() {
		id = Wnd.open("Tree");
		view = (TreeView) Wnd.part(id);
		tree = Engine.ui(() -> view.getViewer().getTree());
	}

	@Test
	void stateFillsTheTreeAndTheUsersActionsReachTheEngine() {
		assertEquals("0", Wnd.state(id, " Title=\"Threads\"", NODES));
		// Without rebuild the root takes per-node updates: remove drops x, and update sets only
		// b's Value to 2.
		assertEquals("0", Wnd.state(id, "", "<Tree><TreeNode ID=\"r\"><TreeNode ID=\"x\" UpdateMode=\"remove\"/>"
				+ "<TreeNode ID=\"b\" UpdateMode=\"update\"><Column Index=\"1\" Text=\"2\"/></TreeNode></TreeNode></Tree>"));
		TreeItem[] items = Engine.ui(() -> tree.getItems());
		TreeItem child = Engine.ui(() -> items[0].getItem(0));
		Engine.ui(() -> {
			assertEquals("Threads", view.getPartName());
			assertEquals("Value", tree.getColumn(1).getText());
			assertEquals(2, items.length);
			assertTrue(items[0].getExpanded());
			assertEquals("child", child.getText());
			assertEquals("2", items[1].getText(1));
			assertEquals(items[1], tree.getSelection()[0]);
		});

		int mark = Engine.mark();
		Engine.ui(() -> tree.setSelection(items[0]));
		Wnd.event(tree, SWT.Selection, e -> e.item = items[0]);
		// Selecting a reports both changes, a selected and b, the former selection, unselected.
		Wnd.sent(mark, id, "SelectionChanged", "<Selection><Selected ID=\"/a\"/><Unselected ID=\"/b\"/></Selection>");
		Rectangle cell = Engine.ui(() -> child.getBounds(1));
		Wnd.event(tree, SWT.MouseMove, Wnd.at(cell));
		Wnd.event(tree, SWT.MouseDoubleClick, Wnd.at(cell));
		// Nested nodes are named by their path, so child c of a is /a/c.
		Wnd.sent(mark, id, "DoubleClick", "<DoubleClick Column=\"1\" ID=\"/a/c\"/>");
		// Collapsing a is reported as PlusChanged with a Collapsed element.
		Wnd.event(tree, SWT.Collapse, e -> e.item = items[0]);
		Wnd.sent(mark, id, "PlusChanged", "<Collapsed ID=\"/a\"/>");
		Engine.ui(() -> tree.getColumn(1).notifyListeners(SWT.Selection, new Event()));
		Wnd.sent(mark, id, "ColumnClick", "<ColumnClick Index=\"1\"/>");
		// Enter gives Default with no data; Delete below gives Delete and then a KeyPress naming
		// the key.
		Wnd.event(tree, SWT.KeyDown, e -> e.keyCode = SWT.CR);
		Wnd.sent(mark, id, "Default", "");
		Wnd.event(tree, SWT.KeyDown, e -> e.keyCode = SWT.DEL);
		Wnd.sent(mark, id, "Delete", "");
		Wnd.sent(mark, id, "KeyPress", "<KeyData KeyName=\"Delete\"/>");
		// A Selection event on the vertical scroll bar, with no detail set, is reported as
		// ExtendUp.
		Wnd.event(Engine.ui(() -> tree.getVerticalBar()), SWT.Selection, e -> { });
		Wnd.sent(mark, id, "ExtendUp", "");

		// an edit of a cell the node lacks fails and leaves no edit open
		Wnd.state(id, "", "<EditCell ID=\"/a\" Column=\"1\"/>");
		// Column 1 of c holds 3, so this edit opens a text editor over the tree, found as its
		// visible Text child.
		Wnd.state(id, "", "<EditCell ID=\"/a/c\" Column=\"1\"/>");
		Text editor = Engine.ui(() -> (Text) Arrays.stream(tree.getChildren()).filter(c -> c instanceof Text && c.isVisible()).findFirst().get());
		assertEquals("3", Engine.ui(() -> editor.getText()));
		Engine.ui(() -> editor.setText("42"));
		Wnd.event(editor, SWT.FocusOut, e -> { });
		Wnd.sent(mark, id, "CellEditFinished", "<CellEditFinished Column=\"1\" ID=\"/a/c\" Text=\"42\"/>");
	}

	@Test
	void rightClickAsksTheEngineForTheMenuAndChoosingAnItemSendsItsId() {
		Wnd.state(id, "", NODES);
		// The message asks that a TreeWndContext action on this window be answered with setMenu,
		// giving an item Go there with id ctx.go and a submenu More holding Sub.
		Engine.send("on\tTreeWndContext\tsetMenu\t" + id + "\t<M><CtxMenu><Menu ChildCount=\"2\">"
				+ "<Item Index=\"0\" Id=\"ctx.go\" Text=\"Go there\" Type=\"1\" Enabled=\"true\"/><Menu Index=\"1\" Text=\"More\" ChildCount=\"1\">"
				+ "<Item Index=\"0\" Id=\"ctx.sub\" Text=\"Sub\" Type=\"1\" Enabled=\"true\"/></Menu></Menu></CtxMenu></M>");
		Wnd.state(id, "", ""); // the stand-in has read the reaction once a later call is performed
		// Pointer over the first row, a, so the menu request names /a.
		Wnd.event(tree, SWT.MouseMove, Wnd.at(Engine.ui(() -> tree.getItem(0).getBounds(0))));
		int mark = Engine.mark();
		Menu menu = Engine.ui(() -> tree.getMenu());
		// Showing the menu sends OpenCtxMenu; the items checked afterwards come from the setMenu
		// answer.
		Wnd.event(menu, SWT.Show, e -> { });
		Wnd.sent(mark, id, "OpenCtxMenu", "<TreeWndContext NodeID=\"/a\"/>");
		MenuItem go = Engine.ui(() -> menu.getItem(0));
		Engine.ui(() -> {
			assertEquals("Go there", Ui.label(go));
			assertEquals("More", Ui.label(menu.getItem(1)));
			assertTrue(menu.getItem(1).getMenu() != null);
		});
		// A chosen item sends its Id as the action, with no data.
		Ui.notify(go, SWT.Selection);
		Wnd.sent(mark, id, "ctx.go", "");
	}

	@Test
	void windowContributionsAddToolbarControlsThatSendTheirActionsUntilRemoved() {
		String a = Engine.ACTION + "Dbg.";
		String[] actions = { "SetScopeToCurFrame", "StepInstruction", "NextInstruction", "RunUntil", "Recapture", "SetScopeOneFrameUp", "SetScopeOneFrameDown" };
		// The engine enables (and so shows) the actions; their contributions follow that.
		StringBuilder enable = new StringBuilder("<ActionSet>");
		for (String action : actions)
			enable.append("<ActionState ID=\"" + a + action + "\" Enabled=\"true\"/>");
		// The enable states travel as one ActionSet through MainFrameTest.state.
		Engine.send(MainFrameTest.state(enable + "</ActionSet>"));
		// By the checks below, TYPE 0 is a plain action button, 1 a push control, 2 a combo of
		// COUNT items with SELECTED chosen, 3 a radio, 4 a check box, 6 a label and 7 a text
		// field.
		Wnd.state(id, "", "<WindowContributions>"
				+ "<Contribution ID=\"tb0\" ACTIONID=\"" + a + actions[0] + "\" TYPE=\"0\"/>"
				+ "<Contribution ID=\"tb1\" ACTIONID=\"" + a + actions[1] + "\" TYPE=\"1\"/>"
				+ "<Contribution ID=\"tb2\" ACTIONID=\"" + a + actions[2] + "\" TYPE=\"2\" COUNT=\"2\" SELECTED=\"0\"><ITEM TEXT=\"one\"/><ITEM TEXT=\"two\"/></Contribution>"
				+ "<Contribution ID=\"tb3\" ACTIONID=\"" + a + actions[3] + "\" TYPE=\"3\" CHECKED=\"true\"/>"
				+ "<Contribution ID=\"tb4\" ACTIONID=\"" + a + actions[4] + "\" TYPE=\"4\" CHECKED=\"true\"/>"
				+ "<Contribution ID=\"tb5\" ACTIONID=\"" + a + actions[5] + "\" TYPE=\"6\" TEXT=\"Count:\"/>"
				+ "<Contribution ID=\"tb6\" ACTIONID=\"" + a + actions[6] + "\" TYPE=\"7\" TEXT=\"expr\"/></WindowContributions>");
		IToolBarManager bar = Engine.ui(() -> view.getViewSite().getActionBars().getToolBarManager());
		Control[] c = new Control[actions.length];
		// Starts at 1: tb0 is found as an ActionContributionItem below, so c[0] stays null.
		for (int i = 1; i < actions.length; i++) {
			// n is a fresh copy of i, since the lambda needs an effectively final variable.
			int n = i;
			c[i] = Engine.ui(() -> ((ToolBarContributionItem) bar.find("tb" + n)).getControl());
		}
		Engine.ui(() -> {
			assertTrue(c[1].isEnabled() && c[1].isVisible());
			assertEquals(2, ((Combo) c[2]).getItemCount());
			assertTrue(((Button) c[3]).getSelection() && (c[3].getStyle() & SWT.RADIO) != 0);
			assertTrue(((Button) c[4]).getSelection() && (c[4].getStyle() & SWT.CHECK) != 0);
			assertEquals("Count:", ((Label) c[5]).getText());
			assertEquals("expr", ((Text) c[6]).getText());
		});

		int mark = Engine.mark();
		// tb0 sends its action with no data; the controls below add a CONTROL element naming their
		// id and what happened.
		Ui.notify(Engine.ui(() -> ((ActionContributionItem) bar.find("tb0")).getWidget()), SWT.Selection);
		Wnd.sent(mark, id, a + actions[0], "");
		Ui.notify(c[1], SWT.Selection);
		Wnd.sent(mark, id, a + actions[1], "<CONTROL ACTION=\"PRESSED\" ID=\"tb1\"/>");
		Engine.ui(() -> ((Combo) c[2]).select(1));
		Ui.notify(c[2], SWT.Selection);
		Wnd.sent(mark, id, a + actions[2], "<CONTROL ACTION=\"SELECTED\" ID=\"tb2\" SELECTED=\"1\"/>");
		Engine.ui(() -> ((Button) c[4]).setSelection(false));
		Ui.notify(c[4], SWT.Selection);
		Wnd.sent(mark, id, a + actions[4], "<CONTROL ACTION=\"SELECTED\" CHECKED=\"false\" ID=\"tb4\"/>");
		// setText alone is enough: it raises SWT's modify event, after which CHANGED is sent with
		// the new text.
		Engine.ui(() -> ((Text) c[6]).setText("x+1"));
		Wnd.sent(mark, id, a + actions[6], "<CONTROL ACTION=\"CHANGED\" ID=\"tb6\" TEXT=\"x+1\"/>");

		Wnd.state(id, "", "<WindowContributions><RemovedContribution ID=\"tb1\" ACTIONID=\"" + a + actions[1] + "\"/></WindowContributions>");
		assertNull(Engine.ui(() -> bar.find("tb1")));
	}

	@Test
	void scrollToNodeBringsNodesAboveAndBelowIntoViewAndAnEmptyTreeChangesNothing() {
		StringBuilder rows = new StringBuilder();
		// Sixty rows, so that scrolling to n50 must move the top item past index 30.
		for (int i = 0; i < 60; i++)
			rows.append("<TreeNode ID=\"n" + i + "\" Pos=\"" + i + "\"><Column Index=\"0\" Text=\"row" + i + "\"/></TreeNode>");
		Wnd.state(id, "", "<Tree><TreeNode ID=\"r\" UpdateMode=\"rebuild\">" + COLUMNS + rows + "</TreeNode></Tree>");
		Wnd.state(id, " ScrollToNode=\"/n50\"", "");
		assertTrue(Engine.ui(() -> tree.indexOf(tree.getTopItem())) > 30);
		// An empty Tree with ScrollToNode keeps all 60 rows and still scrolls back up to n2.
		assertEquals("0", Wnd.state(id, " ScrollToNode=\"/n2\"", "<Tree/>"));
		assertEquals(60, (int) Engine.ui(() -> tree.getItemCount()));
		assertTrue(Engine.ui(() -> tree.indexOf(tree.getTopItem())) <= 2);
	}
}
