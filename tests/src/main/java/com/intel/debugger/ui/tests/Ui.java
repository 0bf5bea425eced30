package com.intel.debugger.ui.tests;

import static org.junit.jupiter.api.Assertions.fail;

import java.util.function.Predicate;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Plays the user on the real widgets; call from the test thread.
 */
public final class Ui {

	private Ui() {
	}

	public static Shell shell() {
		return Engine.ui(() -> PlatformUI.getWorkbench().getWorkbenchWindows()[0].getShell());
	}

	public static IWorkbenchPage page() {
		return Engine.ui(() -> PlatformUI.getWorkbench().getWorkbenchWindows()[0].getActivePage());
	}

	/** The label of a menu item without its mnemonic and accelerator. */
	public static String label(MenuItem item) {
		String text = item.getText().replace("&", ""); //$NON-NLS-1$ //$NON-NLS-2$
		int tab = text.indexOf('\t');
		return tab < 0 ? text : text.substring(0, tab);
	}

	/**
	 * The item of the menu bar found by its labels (mnemonics ignored), e.g. item("File", "Exit"),
	 * or null. Each menu is shown first, so that its manager fills it as when the user opens it.
	 */
	public static MenuItem item(String... labels) {
		return Engine.ui(() -> find(shell().getMenuBar(), labels, 0));
	}

	private static MenuItem find(Menu menu, String[] labels, int index) {
		menu.notifyListeners(SWT.Show, new Event());
		for (MenuItem item : menu.getItems()) {
			if (label(item).equals(labels[index].replace("&", ""))) { //$NON-NLS-1$ //$NON-NLS-2$
				if (index == labels.length - 1)
					return item;
				return item.getMenu() == null ? null : find(item.getMenu(), labels, index + 1);
			}
		}
		return null;
	}

	/** Chooses the menu item with these labels, as a click does; fails if it is missing or disabled. */
	public static void choose(String... labels) {
		MenuItem item = item(labels);
		if (item == null)
			fail("no menu item " + String.join(" > ", labels)); //$NON-NLS-1$ //$NON-NLS-2$
		Engine.ui(() -> {
			if (!item.isEnabled())
				fail("disabled: " + String.join(" > ", labels)); //$NON-NLS-1$ //$NON-NLS-2$
			if ((item.getStyle() & SWT.CHECK) != 0)
				item.setSelection(!item.getSelection());
			notify(item, SWT.Selection);
		});
	}

	/** Sends an SWT event of the given type to a widget, on the UI thread. */
	public static void notify(Widget widget, int type) {
		Event event = new Event();
		event.widget = widget;
		Engine.ui(() -> widget.notifyListeners(type, event));
	}

	/** The first control of the given type under the workbench shell that matches, or null. */
	public static <T extends Control> T find(Class<T> type, Predicate<T> test) {
		return Engine.ui(() -> find(shell(), type, test));
	}

	static <T extends Control> T find(Control control, Class<T> type, Predicate<T> test) {
		if (type.isInstance(control) && test.test(type.cast(control)))
			return type.cast(control);
		if (control instanceof Composite)
			for (Control child : ((Composite) control).getChildren()) {
				T found = find(child, type, test);
				if (found != null)
					return found;
			}
		return null;
	}

	/** Every control of the given type under the workbench shell; call on the UI thread. */
	public static <T extends Control> java.util.List<T> findAll(Class<T> type) {
		java.util.List<T> all = new java.util.ArrayList<T>();
		find(shell(), type, t -> !all.add(t));
		return all;
	}

	/** Presses keys on a widget as the keyboard does: a character, or an SWT key code when key is 0. */
	public static void key(Widget widget, char key, int keyCode) {
		Engine.ui(() -> {
			Event event = new Event();
			event.widget = widget;
			event.character = key;
			event.keyCode = key != 0 ? key : keyCode;
			widget.notifyListeners(SWT.KeyDown, event);
			widget.notifyListeners(SWT.KeyUp, event);
		});
	}

	/** Types text on a widget, one key at a time. */
	public static void type(Widget widget, String text) {
		for (char c : text.toCharArray())
			key(widget, c, 0);
	}
}
