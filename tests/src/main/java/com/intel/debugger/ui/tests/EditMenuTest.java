/*
 * Drives an open source editor through its Edit menu and checks the effects on the editor.
 * Bookmarks are toggled on two lines, stepped through and cleared. A selection is then copied and
 * checked against the engine's clipboard data, and Find/Replace is used to select text. Every
 * widget read or write goes through Engine.ui so that it runs on the UI thread. Each step depends
 * on the caret position or markers left by the step before it.
 */
package com.intel.debugger.ui.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intel.debugger.ui.editors.SourceEditor;

import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IFileEditorInput;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EditMenuTest {

	@BeforeAll
	static void start() {
		Sources.start();
	}

	/**
	 * Turns the caret offset into a zero-based line index.
	 */
	static int caretLine(StyledText text) {
		return Engine.ui(() -> text.getLineAtOffset(text.getCaretOffset()));
	}

	/** The first Text inside c: the find bar's search field. */
	static Text findText(Control c) {
		// Searches depth-first in child order and returns null when the subtree has no Text.
		if (c instanceof Text)
			return (Text) c;
		if (c instanceof Composite)
			for (Control child : ((Composite) c).getChildren()) {
				Text t = findText(child);
				if (t != null)
					return t;
			}
		return null;
	}

	@Test
	void bookmarksCopyAndFindActOnTheSourceWindow() throws Exception {
		String id = Sources.open(Sources.file("edit.c", 8));
		SourceEditor editor = Sources.editor(id);
		StyledText text = Sources.text(id);
		Engine.ui(() -> Ui.page().activate(editor));

		// getOffsetAtLine is zero-based, so the bookmarks go on line indexes 1 and 5.
		Engine.ui(() -> text.setCaretOffset(text.getOffsetAtLine(1)));
		Ui.choose("Edit", "Toggle Bookmark");
		Engine.ui(() -> text.setCaretOffset(text.getOffsetAtLine(5)));
		Ui.choose("Edit", "Toggle Bookmark");
		assertEquals(2, (int) Engine.ui(() -> editor.getMarkers(SourceEditor.MARKER_BOOKMARK).length));
		// A change made off the UI thread leaves the bookmark actions enabled.
		((IFileEditorInput) editor.getEditorInput()).getFile().touch(null);
		Ui.choose("Edit", "Next Bookmark");
		assertEquals(1, caretLine(text));
		Ui.choose("Edit", "Previous Bookmark");
		assertEquals(5, caretLine(text));
		Ui.choose("Edit", "Toggle Bookmark");
		Ui.choose("Edit", "Next Bookmark");
		assertEquals(1, caretLine(text));
		Ui.choose("Edit", "Clear Bookmarks");
		assertEquals(0, (int) Engine.ui(() -> editor.getMarkers(SourceEditor.MARKER_BOOKMARK).length));
		assertFalse(Engine.ui(() -> Ui.item("Edit", "Next Bookmark").isEnabled()));

		Engine.ui(() -> editor.getSrcViewer().setSelectedRange(text.getOffsetAtLine(2), 6));
		Ui.choose("Edit", "Copy");
		assertTrue(Engine.call("getClipboardData", "text").endsWith("Text=\"line 3\" Type=\"text\"/>"));
		assertFalse(Engine.ui(() -> Ui.item("Edit", "Cut").isEnabled()));
		assertFalse(Engine.ui(() -> Ui.item("Edit", "Paste").isEnabled()));

		Ui.choose("Edit", "Find/Replace...");
		// The search field is found by walking down from the StyledText's grandparent.
		Text find = Engine.ui(() -> findText(text.getParent().getParent()));
		Engine.ui(() -> find.setText("line 7"));
		// The selection is updated after setText returns, so the check polls instead of asserting
		// once.
		Engine.waitUntil(() -> "line 7".equals(Engine.ui(() -> text.getSelectionText())));
	}
}
