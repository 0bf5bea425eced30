/*
 * Checks both ways text crosses between the engine and the system: setClipboardData and
 * getClipboardData against the SWT clipboard, and a drag from a source window's StyledText onto a
 * tree window's control. dnd() builds SWT's non-public drag and drop event by reflection and fires
 * it at the drag source or drop target, which the test finds under DND's widget data keys. The
 * engine's setDragDropData reactions, registered before the drag, decide what each event returns.
 * The recorded messages are then matched event by event.
 */
package com.intel.debugger.ui.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intel.debugger.ui.windows.TreeView;
import com.intel.debugger.ui.windows.WindowManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Widget;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClipboardDndTest {

	@BeforeAll
	static void start() {
		Sources.start();
	}

	@Test
	void clipboardCarriesTextBetweenEngineAndSystem() {
		// "0" is the success result that every engine call in these tests expects.
		assertEquals("0", Engine.call("setClipboardData", "<ClipboardData Type=\"text\" Text=\"from engine\"/>"));
		assertEquals("from engine", Engine.ui(() -> {
			Clipboard clipboard = new Clipboard(Display.getCurrent());
			Object text = clipboard.getContents(TextTransfer.getInstance());
			// Putting the user's text on the clipboard in the same UI run gives getClipboardData a
			// value that the engine did not set.
			clipboard.setContents(new Object[] { "from user" }, new Transfer[] { TextTransfer.getInstance() });
			clipboard.dispose();
			return text;
		}));
		// Between the XML declaration and the element, the expected reply holds a literal
		// backslash and n.
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-16\"?>\\n<ClipboardData Text=\"from user\" Type=\"text\"/>", Engine.call("getClipboardData", "text"));
	}

	/**
	 * Sends a drag and drop event of type (DND.DragStart...) for a move of text to a DragSource or
	 * DropTarget, as the platform does; SWT's event class for these is not public.
	 */
	static Event dnd(Widget widget, int type, Object data) {
		return Engine.ui(() -> {
			// Reflection is needed twice: the constructor is not public, and dataType must be set
			// to TextTransfer's first type so the listeners treat the data as text.
			Constructor<?> c = Class.forName("org.eclipse.swt.dnd.DNDEvent").getDeclaredConstructor(); //$NON-NLS-1$
			c.setAccessible(true);
			Event event = (Event) c.newInstance();
			// Every event starts as an allowed move; the engine's replies may change that, as
			// DragEnter's copy shows.
			event.doit = true;
			event.detail = DND.DROP_MOVE;
			event.data = data;
			Field dataType = event.getClass().getField("dataType"); //$NON-NLS-1$
			dataType.setAccessible(true);
			dataType.set(event, TextTransfer.getInstance().getSupportedTypes()[0]);
			widget.notifyListeners(type, event);
			return event;
		});
	}

	@Test
	void draggingSourceTextOntoATreeSendsDragEventsWithTheEngineReplies() {
		String src = Sources.open(Sources.file("dnd.c", 8));
		// The reply to createWindow has two characters before the window id, and substring(2)
		// keeps only the id.
		String tree = Engine.call("createWindow", Sources.TREE, "").substring(2);
		Sources.state(tree, "", "<Tree><TreeNode ID=\"r\"><Column Index=\"0\" Text=\"Name\"/><TreeNode ID=\"a\" Pos=\"0\"><Column Index=\"0\" Text=\"a\"/></TreeNode></TreeNode></Tree>");
		// Registers one setDragDropData reaction for each window: the source offers "engine data",
		// and both windows answer with a copy operation.
		Engine.send("on\t" + src + "\tsetDragDropData\t" + src + "\t<X><DndEvent DoIt=\"true\" Operation=\"copy\" Data=\"engine data\"/></X>",
				"on\t" + tree + "\tsetDragDropData\t" + tree + "\t<X><DndEvent DoIt=\"true\" Operation=\"copy\"/></X>");
		StyledText text = Sources.text(src);
		Control target = Engine.ui(() -> ((TreeView) WindowManager.getInstance().getWindowRegistrar().getWindow(tree).getPart()).getViewer().getControl());
		int mark = Engine.mark();

		Engine.ui(() -> text.setSelection(text.getOffsetAtLine(2), text.getOffsetAtLine(2) + 4));
		Ui.notify(text, SWT.MouseUp);
		Widget source = Engine.ui(() -> (Widget) text.getData(DND.DRAG_SOURCE_KEY));
		Widget drop = Engine.ui(() -> (Widget) target.getData(DND.DROP_TARGET_KEY));
		assertTrue(dnd(source, DND.DragStart, null).doit);
		// The drop target reports copy because of the engine's Operation="copy" reaction, even
		// though the event started as a move.
		assertEquals(DND.DROP_COPY, dnd(drop, DND.DragEnter, null).detail);
		dnd(drop, DND.DragOver, null);
		assertEquals("engine data", dnd(source, DND.DragSetData, null).data);
		dnd(drop, DND.Drop, "engine data");
		dnd(source, DND.DragEnd, null);
		Engine.expect(mark, src + " DragStart <?xml version=\"1.0\" encoding=\"UTF-16\"?>\\n<DndEvent Column=\"4\" Line=\"3\" Selection=\"line\"/>");
		// The DragEnter message still carries the move that the event started with; the copy shows
		// only in the returned detail.
		Engine.expect(mark, tree + " DragEnter <?xml version=\"1.0\" encoding=\"UTF-16\"?>\\n<DndEvent Operation=\"move\"/>");
		Engine.expect(mark, src + " DragSetData ");
		Engine.expect(mark, tree + " DragDrop <?xml version=\"1.0\" encoding=\"UTF-16\"?>\\n<DndEvent Data=\"engine data\" Operation=\"move\"/>");
		// DragFinish repeats DragStart's position and selection and adds DoIt and the move
		// operation.
		Engine.expect(mark, src + " DragFinish <?xml version=\"1.0\" encoding=\"UTF-16\"?>\\n<DndEvent Column=\"4\" DoIt=\"true\" Line=\"3\" Operation=\"move\" Selection=\"line\"/>");
	}
}
