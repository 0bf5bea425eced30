package com.intel.debugger.ui.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.intel.debugger.ui.editors.SourceEditor;
import com.intel.debugger.ui.windows.WindowManager;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.eclipse.swt.custom.StyledText;

/**
 * Source windows for the tests: registers their logical types (and a tree window type for drag
 * and drop, a table window type for the restart) before the engine's hand-shake, writes source
 * files beside the record, opens them.
 */
final class Sources {

	static final String SRC = "com.intel.debugger.ui.logicwnd.SourceWnd"; //$NON-NLS-1$
	static final String TREE = "com.intel.debugger.ui.logicwnd.DndTreeWnd"; //$NON-NLS-1$
	static final String TABLE = "com.intel.debugger.ui.logicwnd.RegsWnd"; //$NON-NLS-1$
	/** A Table window's state with no width attribute: two columns, one row. */
	static final String REGS = "<Tree><TreeNode ID=\"r\"><Column Index=\"0\" Text=\"Register\"/><Column Index=\"1\" Text=\"Value\"/>" //$NON-NLS-1$
			+ "<TreeNode ID=\"a\" Pos=\"0\"><Column Index=\"0\" Text=\"eax\"/><Column Index=\"1\" Text=\"0x1\"/></TreeNode></TreeNode></Tree>"; //$NON-NLS-1$
	private static boolean s_registered = false;

	private Sources() {
	}

	static synchronized void start() {
		if (!s_registered)
			Engine.send("registerWindowType\t" + SRC + "\t!Source\t\tcom.intel.debugger.ui.physwnd.Source", //$NON-NLS-1$ //$NON-NLS-2$
					"registerWindowType\t" + TREE + "\t!Tree\t\tcom.intel.debugger.ui.physwnd.Tree", //$NON-NLS-1$ //$NON-NLS-2$
					"registerWindowType\t" + TABLE + "\t!Table\t\tcom.intel.debugger.ui.physwnd.Table"); //$NON-NLS-1$ //$NON-NLS-2$
		s_registered = true;
		Engine.handshake();
	}

	/** A file beside the record (it outlives the first run), lines "line 1".."line n". */
	static Path file(String name, int lines) {
		StringBuilder text = new StringBuilder();
		for (int i = 1; i <= lines; i++)
			text.append("line ").append(i).append('\n'); //$NON-NLS-1$
		Path file = Paths.get(System.getenv("OSGJNI_LOG")).resolveSibling(name); //$NON-NLS-1$
		try {
			Files.write(file, text.toString().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return file;
	}

	/** Opens the file in a source window as the engine does; returns the window id. */
	static String open(Path file) {
		String id = SRC + "_E::" + file; //$NON-NLS-1$
		assertEquals("0:" + id, Engine.call("createWindow", SRC, "<Editor Input=\"" + file + "\"/>")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		return id;
	}

	static SourceEditor editor(String id) {
		return Engine.ui(() -> (SourceEditor) WindowManager.getInstance().getWindowRegistrar().getWindow(id).getPart());
	}

	static StyledText text(String id) {
		return Engine.ui(() -> editor(id).getSrcViewer().getTextWidget());
	}

	/** Performs setWindowState with these attributes and children; returns its result. */
	static String state(String id, String attrs, String body) {
		return Engine.call("setWindowState", id, "<WindowData WndID=\"" + id + "\" " + attrs + ">" + body + "</WindowData>", "0"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}
}
