package com.intel.debugger.ui.tests;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intel.debugger.ui.windows.WindowManager;

import java.util.function.Consumer;

import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Opens engine windows of a physical type and plays the user on their widgets; call from the test
 * thread.
 */
final class Wnd {

	private Wnd() {
	}

	/** Registers the logical type "test.TYPE" on the physical type, opens it and returns its id. */
	static String open(String physical) {
		Engine.handshake();
		String logical = "test." + physical; //$NON-NLS-1$
		Engine.call("registerWindowType", logical, "!" + physical, "", "com.intel.debugger.ui.physwnd." + physical); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		String result = Engine.call("createWindow", logical, ""); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(result.startsWith("0:" + logical + "_M#"), result); //$NON-NLS-1$ //$NON-NLS-2$
		return result.substring(2);
	}

	/** Sets the window's state (the attributes and body of its WindowData); returns the result. */
	static String state(String id, String attributes, String body) {
		String result = Engine.call("setWindowState", id, //$NON-NLS-1$
				"<WindowData WndID=\"" + id + "\"" + attributes + ">" + body + "</WindowData>", "0"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		Engine.settle();
		return result;
	}

	static IWorkbenchPart part(String id) {
		return Engine.ui(() -> WindowManager.getInstance().getWindowRegistrar().getWindow(id).getPart());
	}

	/**
	 * Sends an SWT event, set up by setup, to a widget on the UI thread; what a listener throws,
	 * which the workbench would only log, is thrown here.
	 */
	static void event(Widget widget, int type, Consumer<Event> setup) {
		Engine.ui(() -> {
			Event event = new Event();
			setup.accept(event);
			Consumer<RuntimeException> logged = widget.getDisplay().getRuntimeExceptionHandler();
			widget.getDisplay().setRuntimeExceptionHandler(e -> {
				throw e;
			});
			try {
				widget.notifyListeners(type, event);
			} finally {
				widget.getDisplay().setRuntimeExceptionHandler(logged);
			}
		});
	}

	/** Waits for the action with this data (its root element, or "" for none) after mark. */
	static void sent(int mark, String id, String action, String data) {
		Engine.expect(mark, "gui native_onUserAction " + id + " " + action + " " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ (data.isEmpty() ? "" : "<?xml version=\"1.0\" encoding=\"UTF-16\"?>\\n" + data)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** An event at the middle of bounds (e.g. of a cell). */
	static Consumer<Event> at(Rectangle bounds) {
		return e -> {
			e.x = bounds.x + bounds.width / 2;
			e.y = bounds.y + bounds.height / 2;
			e.button = 1;
		};
	}
}
