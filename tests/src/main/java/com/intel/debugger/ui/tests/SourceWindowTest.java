/*
 * Checks source windows opened the way the engine opens them. The file becomes a linked resource.
 * The editor's annotations follow the code lines, breakpoints and PC in window states, and a
 * change to the file on disk reloads the text. A second test fires selection, key, ruler, hover
 * and context-menu events at the editor's widgets and checks that the engine gets each one with
 * its line and column. Sources.start registers the window types once before the handshake.
 * annotations reduces the annotation model to a sorted set of type@line strings that the tests
 * compare whole.
 */
package com.intel.debugger.ui.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intel.debugger.ui.editors.SourceEditor;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.IFileEditorInput;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SourceWindowTest {

	@BeforeAll
	static void start() {
		Sources.start();
	}

	/** The editor's annotations as "type@line" (1-based), type without the markers prefix. */
	static Set<String> annotations(SourceEditor editor) {
		return Engine.ui(() -> {
			IAnnotationModel model = editor.getDocumentProvider().getAnnotationModel(editor.getEditorInput());
			IDocument doc = editor.getDocumentProvider().getDocument(editor.getEditorInput());
			// A TreeSet makes the comparison ignore order, and two annotations of one type on one
			// line count once.
			Set<String> set = new TreeSet<String>();
			for (Iterator<Annotation> it = model.getAnnotationIterator(); it.hasNext();) {
				Annotation a = it.next();
				// The offset is turned into a 0-based line by the document, then 1 is added, so an
				// annotation at the start of the second line gives "@2".
				set.add(a.getType().replace("com.intel.debugger.ui.markers.", "") + "@" + (doc.getLineOfOffset(model.getPosition(a).getOffset()) + 1));
			}
			return set;
		});
	}

	@Test
	void fileOpensLinkedAndShowsCodeLinesBreakpointsPcScrollAndReload() throws Exception {
		Path file = Sources.file("show.c", 8);
		String id = Sources.open(file);
		SourceEditor editor = Sources.editor(id);
		IFile res = Engine.ui(() -> ((IFileEditorInput) editor.getEditorInput()).getFile());
		// The file is linked into the "External Files" project at its own location, so the
		// resource's location is the path that was opened.
		assertEquals("External Files", res.getProject().getName());
		assertTrue(res.isLinked());
		assertEquals(file.toString(), res.getLocation().toString());

		assertEquals("0", Sources.state(id, "ScrollToLine=\"7\"", "<LineDescriptors LineCount=\"9\"><CodeLines Flags=\"ABCAAAAAA\"/><Breakpoints>"
				+ "<BP Line=\"2\" Flag=\"break_enabled\"/><BP Line=\"3\" Flag=\"break_disabled\"/><BP Line=\"4\" Flag=\"sync_enabled\"/>"
				+ "<BP Line=\"5\" Flag=\"sync_disabled\"/><BP Line=\"6\" Flag=\"break_unknown\"/></Breakpoints><PC Line=\"3\"/></LineDescriptors>"));
		Set<String> shown = new TreeSet<String>(Set.of("normalCode@1", "multiCode@2", "enabledBreakpoint@2", "disabledBreakpoint@3",
				"enabledSyncpoint@4", "disabledSyncpoint@5", "unknownBreakpoint@6", "pcMarker@3"));
		// The test polls until the set matches exactly, so a missing or extra annotation keeps it
		// waiting.
		Engine.waitUntil(() -> annotations(editor).equals(shown));
		StyledText text = Sources.text(id);
		assertEquals(6, (int) Engine.ui(() -> text.getLineAtOffset(text.getCaretOffset())));

		// the PC moves on, the breakpoint on line 2 goes
		Sources.state(id, "", "<LineDescriptors><Breakpoints><BP Line=\"2\" Flag=\"break_none\"/></Breakpoints><PC Line=\"4\"/></LineDescriptors>");
		shown.removeAll(Set.of("enabledBreakpoint@2", "pcMarker@3"));
		shown.add("pcMarker@4");
		Engine.waitUntil(() -> annotations(editor).equals(shown));

		Files.write(file, "reloaded\n".getBytes(StandardCharsets.UTF_8));
		// The text is checked straight after this call with no polling, so the reload has to be
		// done by the time setWindowState returns.
		Sources.state(id, "SourceFileModified=\"true\"", "");
		assertEquals("reloaded\n", Engine.ui(() -> text.getText()));
		// fewer lines than the old PC line: the PC still moves
		assertEquals("0", Sources.state(id, "", "<LineDescriptors LineCount=\"2\"><PC Line=\"1\"/></LineDescriptors>"));
		// Only the PC marker is checked here; the rest of the set is left open.
		Engine.waitUntil(() -> annotations(editor).contains("pcMarker@1"));
	}

	@Test
	void selectionKeysRulerToolTipAndContextMenuReachTheEngineWithLineAndColumn() {
		String id = Sources.open(Sources.file("act.c", 8));
		StyledText text = Sources.text(id);
		// Sends two on-rules, keyed by SrcEditorContext and TextTipContext; their setMenu and
		// setWindowState show up later as the "Run To Here" menu item and the "tip" reply.
		Engine.send("on\tSrcEditorContext\tsetMenu\t" + id + "\t<M><CtxMenu><Menu ChildCount=\"1\"><Item Index=\"0\" Id=\"srcgo\" Text=\"Run To Here\" Type=\"1\" Enabled=\"true\"/></Menu></CtxMenu></M>",
				"on\tTextTipContext\tsetWindowState\t" + id + "\t<WindowData WndID=\"" + id + "\" TextToolTip=\"tip\"/>\t0");
		int mark = Engine.mark();

		Engine.ui(() -> text.setSelection(text.getOffsetAtLine(2) + 5, text.getOffsetAtLine(2) + 6));
		Ui.notify(text, SWT.Selection);
		Engine.expect(mark, "SrcSelected <?xml version=\"1.0\" encoding=\"UTF-16\"?>\\n<SrcSelected Column=\"6\" Line=\"2\" Selection=\"3\"/>");

		Event key = new Event();
		key.character = 'x';
		key.keyCode = 'x';
		Engine.ui(() -> text.notifyListeners(SWT.KeyDown, key));
		Engine.expect(mark, "KeyPress <?xml version=\"1.0\" encoding=\"UTF-16\"?>\\n<KeyData Char=\"x\"/>");

		// The mouse events go to the first child of the ruler composite.
		Control ruler = Engine.ui(() -> ((Composite) Sources.editor(id).getSrcVerticalRuler().getControl()).getChildren()[0]);
		Event click = new Event();
		click.button = 1;
		click.y = Engine.ui(() -> text.getLinePixel(4) + 1);
		Engine.ui(() -> {
			ruler.notifyListeners(SWT.MouseDown, click);
			ruler.notifyListeners(SWT.MouseDoubleClick, click);
		});
		Engine.expect(mark, "VRulerDblClk <?xml version=\"1.0\" encoding=\"UTF-16\"?>\\n<DblClkd LineNum=\"5\"/>");

		Event hover = new Event();
		Point at = Engine.ui(() -> text.getLocationAtOffset(text.getOffsetAtLine(3) + 2));
		hover.x = at.x;
		hover.y = at.y + 1;
		Engine.ui(() -> Ui.shell().forceActive());
		// The hover is sent only after the display reports the main shell as active.
		Engine.waitUntil(() -> Engine.ui(() -> text.getDisplay().getActiveShell() == Ui.shell()));
		Engine.ui(() -> {
			text.notifyListeners(SWT.MouseMove, hover);
			text.notifyListeners(SWT.MouseHover, hover);
		});
		Engine.expect(mark, "TextToolTip <?xml version=\"1.0\" encoding=\"UTF-16\"?>\\n<TextTipContext Column=\"2\" Line=\"3\" Selected=\"false\" Text=\"line 4\"/>");
		// The reply of the TextTipContext rule: its setWindowState with TextToolTip "tip" returns
		// 0.
		Engine.expect(mark, "TextToolTip=\"tip\"/> 0 = 0");

		Engine.ui(() -> text.setSelection(text.getOffsetAtLine(5) + 1));
		Ui.notify(text, SWT.MouseExit);
		Menu menu = Engine.ui(() -> text.getMenu());
		Ui.notify(menu, SWT.Show);
		Engine.expect(mark, "OpenCtxMenu <?xml version=\"1.0\" encoding=\"UTF-16\"?>\\n<SrcEditorContext Column=\"1\" Line=\"6\" Where=\"text\"/>");
		MenuItem item = Engine.ui(() -> menu.getItem(0));
		assertEquals("Run To Here", Engine.ui(() -> Ui.label(item)));
		// Choosing the item the rule's setMenu supplied sends its Id, srcgo, as a user action of
		// this window.
		Ui.notify(item, SWT.Selection);
		Ui.notify(menu, SWT.Hide);
		Engine.expect(mark, "gui native_onUserAction " + id + " srcgo");
	}
}
