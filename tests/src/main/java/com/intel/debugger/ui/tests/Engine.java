package com.intel.debugger.ui.tests;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import org.eclipse.swt.widgets.Display;

/**
 * Plays the engine through the stand-in's input (OSGJNI_INPUT, a FIFO) and reads what the GUI
 * sent from its record (OSGJNI_LOG); runs code on the UI thread.
 */
public final class Engine {

	public static final String MAIN = "com.intel.debugger.ui.logicwnd.MainFrmWnd_P"; //$NON-NLS-1$
	public static final String CONSOLE = "com.intel.debugger.ui.logicwnd.ConsoleIOWnd_P"; //$NON-NLS-1$
	public static final String ACTION = "com.intel.debugger.ui.actions."; //$NON-NLS-1$
	private static final long TIMEOUT = 15000;

	private Engine() {
	}

	private static boolean s_registered = false;

	/**
	 * The engine's start: registers the main frame and the Console and finishes the registration,
	 * once per run; returns when both windows are created.
	 */
	public static synchronized void handshake() {
		if (s_registered)
			return;
		send("registerWindowType\tcom.intel.debugger.ui.logicwnd.MainFrmWnd\t!Main\t\tcom.intel.debugger.ui.physwnd.MainFrm", //$NON-NLS-1$
				"registerWindowType\tcom.intel.debugger.ui.logicwnd.ConsoleIOWnd\t!Console\t\tcom.intel.debugger.ui.physwnd.Console", //$NON-NLS-1$
				"onNotification\t1\t"); //$NON-NLS-1$
		expect(0, "gui native_onWindowCreated com.intel.debugger.ui.logicwnd.MainFrmWnd " + MAIN); //$NON-NLS-1$
		expect(0, "gui native_onWindowCreated com.intel.debugger.ui.logicwnd.ConsoleIOWnd " + CONSOLE); //$NON-NLS-1$
		settle();
		s_registered = true;
	}

	/** Writes engine calls to the stand-in, one line each, fields separated by TAB. */
	public static synchronized void send(String... lines) {
		try (FileOutputStream out = new FileOutputStream(System.getenv("OSGJNI_INPUT"))) { //$NON-NLS-1$
			for (String line : lines)
				out.write((line + "\n").getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** Performs one engine call and returns its result as the stand-in recorded it. */
	public static String call(String method, String... args) {
		int mark = mark();
		send(method + "\t" + String.join("\t", args)); //$NON-NLS-1$ //$NON-NLS-2$
		String line = expect(mark, "engine " + method + " " + String.join(" ", args) + " = "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		return line.substring(line.lastIndexOf(" = ") + 3); //$NON-NLS-1$
	}

	/** The record so far. */
	public static List<String> record() {
		try {
			return Files.readAllLines(Paths.get(System.getenv("OSGJNI_LOG")), StandardCharsets.UTF_8); //$NON-NLS-1$
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** Position in the record, for expect. */
	public static int mark() {
		return record().size();
	}

	/** Waits for a record line after mark that contains text, and returns it. */
	public static String expect(int mark, String text) {
		long end = System.currentTimeMillis() + TIMEOUT;
		do {
			List<String> lines = record();
			for (int i = mark; i < lines.size(); i++)
				if (lines.get(i).contains(text))
					return lines.get(i);
			pause(50);
		} while (System.currentTimeMillis() < end);
		fail("not in the record: " + text); //$NON-NLS-1$
		return null;
	}

	/** Record lines after mark that contain text. */
	public static long count(int mark, String text) {
		List<String> lines = record();
		return lines.subList(Math.min(mark, lines.size()), lines.size()).stream().filter(l -> l.contains(text)).count();
	}

	/** Gives the GUI time to act on an engine call: waits until the UI thread is idle. */
	public static void settle() {
		for (int i = 0; i < 3; i++) {
			pause(100);
			ui(() -> { while (Display.getDefault().readAndDispatch()) { } });
		}
	}

	public static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + TIMEOUT;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				fail("condition not met in time"); //$NON-NLS-1$
			pause(50);
		}
	}

	/** Runs r on the UI thread; what it throws, a failed assertion too, is thrown here. */
	public static void ui(Runnable r) {
		ui(() -> {
			r.run();
			return null;
		});
	}

	public static <T> T ui(Callable<T> c) {
		Object[] result = new Object[2];
		Display.getDefault().syncExec(() -> {
			try {
				result[0] = c.call();
			} catch (Throwable e) {
				result[1] = e;
			}
		});
		if (result[1] instanceof Error)
			throw (Error) result[1];
		if (result[1] != null)
			throw new RuntimeException((Throwable) result[1]);
		@SuppressWarnings("unchecked")
		T t = (T) result[0];
		return t;
	}

	private static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
