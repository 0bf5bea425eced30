/*
 * Drives one memory window from both sides: window states sent as the engine shape the
 * DumpViewer's lines, styles and cursor, and SWT events on its canvas and scroll bar must come
 * back as user actions. The viewer is reached through the MemoryView part, and it is only read on
 * the UI thread via Engine.ui. Every expectation counts from one mark, which is taken before the
 * first state so that the initial Resize is found too.
 */
package com.intel.debugger.ui.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.intel.debugger.ui.viewers.DumpViewer;
import com.intel.debugger.ui.windows.MemoryView;
import com.intel.debugger.ui.windows.MemoryWnd.StyledLine;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.ScrollBar;
import org.junit.jupiter.api.Test;

class MemoryWindowTest {

	@Test
	void styledLinesAndCursorShowAndTheUsersResizeScrollClickAndKeysReachTheEngine() {
		String id = Wnd.open("Memory");
		DumpViewer viewer = Engine.ui(() -> ((MemoryView) Wnd.part(id)).getViewer());
		int mark = Engine.mark();
		// An empty state still answers "0" and is followed by a Resize action, matched only up to
		// Height= because the numbers depend on the window's size.
		assertEquals("0", Wnd.state(id, "", ""));
		Engine.expect(mark, "gui native_onUserAction " + id + " Resize <?xml version=\"1.0\" encoding=\"UTF-16\"?>\\n<Size Height=");
		Wnd.state(id, "", "<Lines Scroll=\"0\"><StyledLine Index=\"0\" Text=\"00401000 90 90\"><Styles>"
				+ "<Style Start=\"0\" Length=\"8\" ForeColor=\"darkyellow\" BackColor=\"deffore\"/></Styles></StyledLine>"
				+ "<StyledLine Index=\"1\" Text=\"00401010 cc cc\"/></Lines><CursorPos Line=\"1\" Column=\"9\" Length=\"2\" Thumb=\"0\" Visible=\"true\"/>");
		@SuppressWarnings("unchecked")
		List<StyledLine> lines = (List<StyledLine>) Engine.ui(() -> viewer.getInput());
		Engine.ui(() -> {
			assertEquals(viewer.getControl().getDisplay().getSystemColor(SWT.COLOR_DARK_YELLOW), lines.get(0).styles[0].getForeground());
			assertEquals(1, viewer.getCursorPos().getLine());
		});
		// The engine scrolls back one line: the lines shown move down by one.
		Wnd.state(id, "", "<Lines Scroll=\"-1\"><StyledLine Index=\"0\" Text=\"00400ff0 00 00\"/></Lines>");
		// A Scroll of -1 puts the new line at index 0 and shifts the two earlier lines to indexes
		// 1 and 2.
		Engine.ui(() -> {
			assertEquals("00400ff0 00 00", lines.get(0).text);
			assertEquals("00401000 90 90", lines.get(1).text);
			assertEquals("00401010 cc cc", lines.get(2).text);
		});

		Canvas canvas = Engine.ui(() -> (Canvas) viewer.getControl());
		Point px = Engine.ui(() -> viewer.mapChars2Pixels(new Point(3, 2)));
		Wnd.event(canvas, SWT.MouseDown, e -> {
			e.x = px.x + 1;
			e.y = px.y + 1;
			e.button = 1;
		});
		Wnd.sent(mark, id, "MouseClick", "<Position Column=\"3\" Line=\"2\"/>");
		// A double click sends the Default action with an empty body.
		Wnd.event(canvas, SWT.MouseDoubleClick, e -> e.button = 1);
		Wnd.sent(mark, id, "Default", "");
		ScrollBar bar = Engine.ui(() -> canvas.getVerticalBar());
		// ARROW_UP becomes a Count of -1 lines, and PAGE_DOWN a Count of 1 page.
		Wnd.event(bar, SWT.Selection, e -> e.detail = SWT.ARROW_UP);
		Wnd.sent(mark, id, "Scroll", "<ScrollData Count=\"-1\" Item=\"line\"/>");
		Wnd.event(bar, SWT.Selection, e -> e.detail = SWT.PAGE_DOWN);
		Wnd.sent(mark, id, "Scroll", "<ScrollData Count=\"1\" Item=\"page\"/>");
		Wnd.event(canvas, SWT.KeyDown, e -> e.character = 'g');
		Wnd.sent(mark, id, "KeyPress", "<KeyData Char=\"g\"/>");
	}
}
