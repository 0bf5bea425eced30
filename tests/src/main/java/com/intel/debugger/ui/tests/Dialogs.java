package com.intel.debugger.ui.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intel.debugger.ui.dialogs.dialogFramework.IDialog;
import com.intel.debugger.ui.windows.WindowManager;

import java.awt.AWTException;
import java.awt.Robot;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

/**
 * Plays the engine's dialogs through the stand-in (createDialog, showDialog, showPropertyPage,
 * closeDialog, hidePropertyPage) and the user on their registered controls; checks what the
 * dialogs sent with native_onDialogAction.
 */
final class Dialogs {

	static final String S = "com.intel.debugger.ui.dialogs.standarddialogs."; //$NON-NLS-1$
	static final String U = "com.intel.debugger.ui.dialogs.startupdialog."; //$NON-NLS-1$
	static final String C = "com.intel.debugger.ui.dialogs.customdialogs."; //$NON-NLS-1$

	private Dialogs() {
	}

	static IDialog dialog(String id) {
		return Engine.ui(() -> WindowManager.getInstance().getWindowRegistrar().getDialog(id));
	}

	@SuppressWarnings("unchecked")
	static <T extends Widget> T widget(String id, String control) {
		return Engine.ui(() -> (T) dialog(id).getControl(control).getGUIElement());
	}

	/** A state that sets the title (or tab label) and the TEXT of one control. */
	static String state(String id, String control, String text) {
		return "<DIALOG><CONTROL ID=\"SHELL\" TEXT=\"" + id + "\"/><CONTROL ID=\"" + control + "\" TEXT=\"" + text + "\"/></DIALOG>";
	}

	/** createDialog and showDialog, as the engine does; returns when the dialog's shell is shown. */
	static void open(String type, String id, String parent, String state) {
		assertEquals("0", Engine.call("createDialog", type, id, parent, state)); //$NON-NLS-1$ //$NON-NLS-2$
		Engine.send("showDialog\t" + id + "\ttrue"); //$NON-NLS-1$ //$NON-NLS-2$
		Shell shell = Engine.ui(() -> dialog(id).getShell());
		Engine.waitUntil(() -> Engine.ui(() -> shell.isVisible()));
	}

	static void page(String type, String id, String parent, String tab, int index, String state) {
		assertEquals("0", Engine.call("showPropertyPage", type, id, parent, tab, "" + index, state)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertEquals(index, Engine.ui(() -> ((TabItem) dialog(id)).getParent().indexOf((TabItem) dialog(id))));
	}

	/** closeDialog: the dialog is gone and the showDialog that ran it returned 0. */
	static void close(String id) {
		Shell shell = Engine.ui(() -> dialog(id).getShell());
		assertEquals("0", Engine.call("closeDialog", id)); //$NON-NLS-1$ //$NON-NLS-2$
		Engine.expect(0, "engine showDialog " + id + " true = 0"); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(Engine.ui(() -> shell.isDisposed()));
	}

	static void hide(String id) {
		TabItem item = Engine.ui(() -> (TabItem) dialog(id));
		assertEquals("0", Engine.call("hidePropertyPage", id)); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(Engine.ui(() -> item.isDisposed()));
	}

	static String text(String id, String control) {
		return Engine.ui(() -> {
			Widget w = widget(id, control);
			return w instanceof Text ? ((Text) w).getText() : w instanceof Combo ? ((Combo) w).getText()
					: w instanceof Label ? ((Label) w).getText() : ((Button) w).getText();
		});
	}

	/** Waits for a native_onDialogAction of dialog id after mark that contains the fragment. */
	static void sent(int mark, String id, String fragment) {
		Engine.waitUntil(() -> {
			List<String> lines = Engine.record();
			return lines.subList(mark, lines.size()).stream()
					.anyMatch(l -> l.startsWith("gui native_onDialogAction " + id + " ") && l.contains(fragment)); //$NON-NLS-1$ //$NON-NLS-2$
		});
	}

	/** The user types into a Text or Combo. */
	static void type(String id, String control, String text) {
		int mark = Engine.mark();
		Engine.ui(() -> {
			Widget w = widget(id, control);
			if (w instanceof Text)
				((Text) w).setText(text);
			else
				((Combo) w).setText(text);
		});
		sent(mark, id, "<CONTROL ACTION=\"CHANGED\" ID=\"" + control + "\" TEXT=\"" + text + "\"/>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/** The user clicks a push button, a check box or a radio button. */
	static void press(String id, String control, String fragment) {
		int mark = Engine.mark();
		Engine.ui(() -> {
			Button b = widget(id, control);
			if ((b.getStyle() & (SWT.CHECK | SWT.RADIO)) != 0)
				b.setSelection(!b.getSelection());
			b.notifyListeners(SWT.Selection, new Event());
		});
		sent(mark, id, fragment);
	}

	static void press(String id, String control) {
		press(id, control, "<CONTROL ACTION=\"PRESSED\" ID=\"" + control + "\"/>"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The user selects item index of a table, list or combo; expects SELECTED with the fragment. */
	static void select(String id, String control, int index, String fragment) {
		int mark = Engine.mark();
		Engine.ui(() -> {
			Widget w = widget(id, control);
			if (w instanceof Table)
				((Table) w).setSelection(index);
			else if (w instanceof Combo)
				((Combo) w).select(index);
			else
				((org.eclipse.swt.widgets.List) w).setSelection(index);
			w.notifyListeners(SWT.Selection, new Event());
		});
		sent(mark, id, "<CONTROL ACTION=\"SELECTED\" ID=\"" + control + "\"" + fragment); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The state of a one-column table with these rows. */
	static String table(String control, String... rows) {
		StringBuilder b = new StringBuilder("<CONTROL ID=\"" + control + "\" COUNT=\"1\"><HEADER ID=\"0\" TEXT=\"" + control + "\"/>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		for (int i = 0; i < rows.length; i++)
			b.append("<ROW ID=\"" + i + "\"><COLUMN ID=\"0\" TEXT=\"" + rows[i] + "\"/></ROW>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return b.append("</CONTROL>").toString(); //$NON-NLS-1$
	}

	static boolean selected(String id, String button) {
		return Engine.ui(() -> ((Button) widget(id, button)).getSelection());
	}

	/**
	 * Each dialog's round trip, for rows "type control button" (type after C, button "-" for
	 * none): opens it with its type as id and title and a text in control, checks that both show,
	 * types into control, presses button and closes it.
	 */
	static void edit(String... rows) {
		for (String row : rows) {
			String[] f = row.split(" "); //$NON-NLS-1$
			String id = f[0], control = f[1];
			open(C + id, id, "", state(id, control, "a")); //$NON-NLS-1$ //$NON-NLS-2$
			assertEquals(id, Engine.ui(() -> dialog(id).getShell().getText()));
			assertEquals("a", text(id, control)); //$NON-NLS-1$
			type(id, control, "b"); //$NON-NLS-1$
			if (!f[2].equals("-")) //$NON-NLS-1$
				press(id, f[2]);
			close(id);
		}
	}

	/** A page's round trip in an open dialog: shown at index with its label and text, typed into. */
	static void editPage(String type, String id, String parent, String tab, int index, String control) {
		page(type, id, parent, tab, index, state(id, control, "a")); //$NON-NLS-1$
		assertEquals(id, Engine.ui(() -> ((TabItem) dialog(id)).getText()));
		assertEquals("a", text(id, control)); //$NON-NLS-1$
		type(id, control, "b"); //$NON-NLS-1$
	}

	private static AtomicInteger s_natives;
	private static int s_seen;

	/** How many events the native dialogs (message box, file or directory dialog) have dispatched. */
	static synchronized int natives() {
		if (s_natives == null) {
			s_natives = new AtomicInteger();
			Engine.ui(() -> Display.getDefault().addListener(SWT.PreExternalEventDispatch, e -> s_natives.incrementAndGet()));
		}
		return s_natives.get();
	}

	/** Shows a native dialog, which runs in its own loop; returns the record mark from before it. */
	static int show(String type, String id, String state) {
		assertEquals("0", Engine.call("createDialog", type, id, "", state)); //$NON-NLS-1$ //$NON-NLS-2$
		s_seen = natives();
		int mark = Engine.mark();
		Engine.send("showDialog\t" + id + "\ttrue"); //$NON-NLS-1$ //$NON-NLS-2$
		return mark;
	}

	/**
	 * Presses a key (a java.awt.event.KeyEvent code) in the native dialog that the GUI runs, once
	 * the dialog has dispatched events since the last key and then none for a second. The key goes
	 * through the X server to the window that has the focus, as a real key does (SWT's
	 * Display.post gives it to a workbench window).
	 */
	static void key(int key) throws AWTException {
		Engine.waitUntil(() -> natives() > s_seen);
		for (int n = -1; n != natives(); LockSupport.parkNanos(1000000000L))
			n = natives();
		System.setProperty("awt.robot.gtk", "false"); // AWT must not load GTK beside SWT's //$NON-NLS-1$ //$NON-NLS-2$
		Robot robot = new Robot();
		robot.keyPress(key);
		robot.keyRelease(key);
		s_seen = natives();
	}
}
