/*
 * Checks the example plug-in as it is loaded in the runtime. Every element and attribute it
 * declares must appear in the extension point's schema. Its actions must appear in the menu or
 * tool bar and send WindowManager actions to the engine, and a dialog created by the engine must
 * report edits and button presses back. The engine handshake runs once before all the tests. Each
 * test takes a mark in the engine record and expects messages after it, and the widget searches in
 * find and toolItem run on the UI thread.
 */
package com.intel.debugger.ui.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intel.debugger.ui.plugins.OSGPlugInLoader;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The example plug-in (examples/) in the runtime: its declaration, actions and dialog. */
class PlugInTest {

	static final String EXAMPLE = "com.intel.debugger.ui.example"; //$NON-NLS-1$
	/**
	 * The common prefix of the messages the WindowManager actions send; each test appends the
	 * action name and its XML.
	 */
	static final String WM = "gui native_onUserAction com.intel.debugger.ui.WindowManager "; //$NON-NLS-1$

	@BeforeAll
	static void start() {
		Engine.handshake();
	}

	@Test
	void extensionPointSchemaDeclaresWhatThePlugInUses() throws Exception {
		IExtensionPoint point = Platform.getExtensionRegistry().getExtensionPoint(OSGPlugInLoader.EXTENSION_POINT_ID);
		String schema;
		// The schema is found through the reference the extension point gives, relative to the
		// bundle, and is read whole as UTF-8 text.
		try (InputStream in = FileLocator.find(Platform.getBundle("com.intel.debugger.ui"), new Path(point.getSchemaReference())).openStream()) {
			schema = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// Only the first contribution is checked; the plug-in element is added to its own children
		// so that its attributes are checked as well.
		IConfigurationElement plugin = point.getConfigurationElements()[0];
		List<IConfigurationElement> elements = new ArrayList<IConfigurationElement>(Arrays.asList(plugin.getChildren()));
		elements.add(plugin);
		for (IConfigurationElement e : elements) {
			// This is a plain text search, not XML parsing; the closing quote stops a name from
			// matching a longer element name that starts with it.
			int at = schema.indexOf("<element name=\"" + e.getName() + "\""); //$NON-NLS-1$ //$NON-NLS-2$
			assertTrue(at >= 0, e.getName());
			// Attributes are looked for only up to the next </element>, so an attribute of another
			// element does not count.
			String decl = schema.substring(at, schema.indexOf("</element>", at)); //$NON-NLS-1$
			for (String a : e.getAttributeNames())
				assertTrue(decl.contains("<attribute name=\"" + a + "\""), e.getName() + " " + a); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	@Test
	void actionsGoWherePlacementSaysAndAskTheEngine() {
		assertEquals(EXAMPLE, OSGPlugInLoader.getAllPlugIns()[0].getID());
		// The loader hands back the same array on each call rather than building a new one.
		assertSame(OSGPlugInLoader.getAllPlugIns(), OSGPlugInLoader.getAllPlugIns());
		// The command has no Plug-ins menu item and the dialog has no tool item, while the window
		// has a tool item with an image.
		assertNull(Ui.item("Plug-ins", "Example Command")); //$NON-NLS-1$ //$NON-NLS-2$
		assertNull(toolItem("Open the example dialog")); //$NON-NLS-1$
		ToolItem window = toolItem("Open the example window"); //$NON-NLS-1$
		assertNotNull(Engine.ui(() -> window.getImage()));

		int mark = Engine.mark();
		Ui.choose("Plug-ins", "Example Window"); //$NON-NLS-1$ //$NON-NLS-2$
		Engine.expect(mark, WM + "OpenWindowAction"); //$NON-NLS-1$
		Ui.choose("Plug-ins", "Example Dialog..."); //$NON-NLS-1$ //$NON-NLS-2$
		Engine.expect(mark, WM + "OpenDialogAction <?xml version=\"1.0\" encoding=\"UTF-16\"?>\\n<LogicDialog DialogID=\"" + EXAMPLE + ".exampledialog\"/>"); //$NON-NLS-1$ //$NON-NLS-2$
		Ui.notify(toolItem("Execute the example command"), SWT.Selection); //$NON-NLS-1$
		Engine.expect(mark, WM + "ExecuteCmdAction <?xml version=\"1.0\" encoding=\"UTF-16\"?>\\n<ExecuteCmd Command=\"example hello\"/>"); //$NON-NLS-1$
		Ui.notify(window, SWT.Selection);
		Engine.expect(mark, WM + "OpenWindowAction <?xml version=\"1.0\" encoding=\"UTF-16\"?>\\n<LogicWindow WndTypeID=\"" + EXAMPLE + ".logicwnd.ExampleWnd\"/>"); //$NON-NLS-1$ //$NON-NLS-2$
		// The menu choice and the window tool item each send one OpenWindowAction, so exactly two
		// follow the mark.
		assertEquals(2, Engine.count(mark, "OpenWindowAction")); //$NON-NLS-1$
	}

	@Test
	void engineOpensThePlugInDialogThatReportsItsInput() {
		// Creates instance "plugindlg1" of the example dialog, with an initial control state that
		// puts "world" in InputText; the engine answers "0".
		assertEquals("0", Engine.call("createDialog", EXAMPLE + ".exampledialog", "plugindlg1", "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"<DIALOG><CONTROL ID=\"SHELL\" TEXT=\"Example\"/><CONTROL ID=\"InputText\" TEXT=\"world\"/></DIALOG>")); //$NON-NLS-1$
		int mark = Engine.mark();
		// The engine's result for this showDialog is expected only after closeDialog is sent
		// below.
		Engine.send("showDialog\tplugindlg1\ttrue"); //$NON-NLS-1$
		// The dialog appears some time after the send, so the test polls for a visible Text that
		// holds the initial value.
		Engine.waitUntil(() -> find(Text.class, t -> t.isVisible() && t.getText().equals("world")) != null); //$NON-NLS-1$
		Text text = find(Text.class, t -> t.getText().equals("world")); //$NON-NLS-1$
		// Editing the text is reported as a CHANGED action carrying the new value "world!".
		Engine.ui(() -> text.setText("world!")); //$NON-NLS-1$
		Engine.expect(mark, "gui native_onDialogAction plugindlg1 <?xml version=\"1.0\" encoding=\"UTF-16\"?>\\n<DIALOG><CONTROL ACTION=\"CHANGED\" ID=\"InputText\" TEXT=\"world!\"/></DIALOG>"); //$NON-NLS-1$
		// The OK button is taken from the same shell as the text, so that an OK button in another
		// open shell is not pressed; it is reported as PRESSED with ID OkButton.
		Ui.notify(find(Button.class, b -> b.getShell() == text.getShell() && b.getText().equals("OK")), SWT.Selection); //$NON-NLS-1$
		Engine.expect(mark, "gui native_onDialogAction plugindlg1 <?xml version=\"1.0\" encoding=\"UTF-16\"?>\\n<DIALOG><CONTROL ACTION=\"PRESSED\" ID=\"OkButton\"/></DIALOG>"); //$NON-NLS-1$
		Engine.send("closeDialog\tplugindlg1"); //$NON-NLS-1$
		Engine.expect(mark, "engine showDialog plugindlg1 true = 0"); //$NON-NLS-1$
	}

	/** The tool item of the main window with this tooltip, or null. */
	static ToolItem toolItem(String tooltip) {
		// A bar is returned only if it holds an item with this tooltip, so findFirst on that bar
		// finds one; a null bar gives a null result.
		ToolBar bar = find(ToolBar.class, b -> Arrays.stream(b.getItems()).anyMatch(i -> tooltip.equals(i.getToolTipText())));
		return bar == null ? null : Engine.ui(() -> Arrays.stream(bar.getItems()).filter(i -> tooltip.equals(i.getToolTipText())).findFirst().get());
	}

	/** The first control of this class in any shell that matches, or null; runs on the UI thread. */
	static <T extends Control> T find(Class<T> type, Predicate<T> match) {
		// Shells are searched in the order the display returns them, and the first match wins.
		return Engine.ui(() -> {
			for (Shell shell : Display.getDefault().getShells()) {
				T found = Ui.find(shell, type, match);
				if (found != null)
					return found;
			}
			return null;
		});
	}
}
