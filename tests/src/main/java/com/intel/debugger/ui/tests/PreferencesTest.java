package com.intel.debugger.ui.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.intel.debugger.ui.preferences.FlatPreferenceDialog;
import com.intel.debugger.ui.preferences.PreferenceManager;
import com.intel.debugger.ui.windows.MemoryView;
import com.intel.debugger.ui.windows.TableView;
import com.intel.debugger.ui.windows.TreeView;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.jface.preference.ColorFieldEditor;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.FontFieldEditor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.part.PageBookView;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * Options > GUI Preferences: its pages, and what they change in the windows and the engine. The
 * font chosen has the metrics of the default one, and the colour is set back, so that the other
 * tests of the run see the windows as before.
 */
class PreferencesTest {

	static final String FONT = "DejaVu Sans Mono"; //$NON-NLS-1$
	static final RGB BLUE = new RGB(0, 0, 255);
	static final String RAISE = "<PROP Key=\"com.intel.debugger.ui.property.RaiseDebuggerOnStopEvents\" Value="; //$NON-NLS-1$
	static final String PROPERTIES = "native_onUserAction com.intel.debugger.ui.WindowManager PropertiesChangedAction <?xml version=\"1.0\" encoding=\"UTF-16\"?>\\n<PROPERTIES>"; //$NON-NLS-1$

	@BeforeAll
	static void start() {
		Engine.handshake();
	}

	@Test
	void dialogListsTheThreePages() {
		FlatPreferenceDialog dlg = open(0);
		assertEquals(List.of("Fonts and Colors", "Keys", "Command Window"), Engine.ui(() -> Arrays.stream( //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				dlg.getTreeViewer().getTree().getItems()).map(TreeItem::getText).collect(Collectors.toList())));
		Engine.ui(() -> dlg.close());
	}

	@Test
	void fontAndColourReachTheOpenWindows() throws Exception {
		Path src = Files.writeString(Files.createTempFile("prefs", ".c"), "int main;\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		Tree tree = (Tree) view("Tree", "GnrTree"); //$NON-NLS-1$ //$NON-NLS-2$
		Table table = (Table) view("Table", "Table"); //$NON-NLS-1$ //$NON-NLS-2$
		Control memory = view("Memory", "Memory"); //$NON-NLS-1$ //$NON-NLS-2$
		Engine.call("registerWindowType", "pref.Source", "!Source", "", "com.intel.debugger.ui.physwnd.Source"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		Engine.call("createWindow", "pref.Source", "<Editor Input=\"" + src + "\"/>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		Control source = Engine.ui(() -> Ui.page().getActiveEditor().getAdapter(Control.class));

		// the page's font editors get the font as their font dialog would give it
		FlatPreferenceDialog dlg = open(0);
		assertEquals(5, Engine.ui(() -> {
			@SuppressWarnings("unchecked")
			List<FieldEditor> fields = (List<FieldEditor>) field(FieldEditorPreferencePage.class, "fields").get(dlg.getSelectedPage()); //$NON-NLS-1$
			for (FieldEditor editor : fields)
				if (editor instanceof FontFieldEditor)
					field(FontFieldEditor.class, "chosenFont").set(editor, new FontData[] { new FontData(FONT, 10, SWT.NORMAL) }); //$NON-NLS-1$
				else if (editor.getPreferenceName().endsWith("StdForeColor")) //$NON-NLS-1$
					((ColorFieldEditor) editor).getColorSelector().setColorValue(BLUE);
			return fields.size();
		}));
		press(dlg, "Apply and Close"); //$NON-NLS-1$

		assertEquals(List.of(FONT, FONT, FONT, FONT, FONT), Engine.ui(() -> Stream.of(tree.getItem(0).getFont(0), table.getItem(0).getFont(0),
				memory.getFont(), source.getFont(), console().getFont()).map(f -> f.getFontData()[0].getName()).collect(Collectors.toList())));
		assertEquals(List.of(BLUE, BLUE, BLUE), Engine.ui(() -> Stream.of(tree.getItem(0).getForeground(0), table.getItem(0).getForeground(0),
				memory.getForeground()).map(Color::getRGB).collect(Collectors.toList())));
		Engine.ui(() -> {
			PreferenceManager.getInstance().setToDefault("com.intel.debugger.ui.property.StdForeColor"); //$NON-NLS-1$
			PreferenceManager.getInstance().save();
		});
	}

	@Test
	void wrapConsoleTextOnTheCommandWindowPage() {
		FlatPreferenceDialog dlg = open(2);
		Button wrap = Engine.ui(() -> find(dlg.getShell(), "Wrap text in the console")); //$NON-NLS-1$
		Engine.ui(() -> wrap.setSelection(false));
		Ui.notify(wrap, SWT.Selection);
		press(dlg, "Apply and Close"); //$NON-NLS-1$
		assertFalse(Engine.ui(() -> ((StyledText) console()).getWordWrap()));
	}

	@Test
	void engineSidePropertiesReachTheEngine() {
		Engine.expect(0, PROPERTIES + "<PROP Key=\"com.intel.debugger.ui.property.AsmWndBehavior\" Value=\"0\"/>" + RAISE + "\"false\"/></PROPERTIES>"); //$NON-NLS-1$ //$NON-NLS-2$
		int mark = Engine.mark();
		Engine.ui(() -> {
			// as a field editor does on OK; the int setValue(node, key, ...) then saves, as the dialog does
			PreferenceManager.getInstance().setValue("com.intel.debugger.ui.property.RaiseDebuggerOnStopEvents", true); //$NON-NLS-1$
			PreferenceManager.getInstance().setValue("tests", "restarts", 1); //$NON-NLS-1$ //$NON-NLS-2$
		});
		Engine.expect(mark, PROPERTIES + RAISE + "\"true\"/></PROPERTIES>"); //$NON-NLS-1$
	}

	@Test
	@Tag("restart")
	void preferencesAreStillInForceAfterARestart() {
		Engine.expect(0, PROPERTIES + "<PROP Key=\"com.intel.debugger.ui.property.AsmWndBehavior\" Value=\"0\"/>" + RAISE + "\"true\"/>"); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(1, PreferenceManager.getInstance().getInt("tests", "restarts", 0)); //$NON-NLS-1$ //$NON-NLS-2$
		Engine.handshake();
		Control memory = view("Memory", "Memory"); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(List.of(FONT, FONT), Engine.ui(() -> Stream.of(memory.getFont(), console().getFont())
				.map(f -> f.getFontData()[0].getName()).collect(Collectors.toList())));
		assertFalse(Engine.ui(() -> ((StyledText) console()).getWordWrap()));
	}

	/**
	 * Opens Options > GUI Preferences... and shows its page at this index; the dialog runs its own
	 * event loop, so it is chosen asynchronously.
	 */
	static FlatPreferenceDialog open(int page) {
		Engine.send(MainFrameTest.state("<ActionSet><ActionState ID=\"com.intel.debugger.ui.actions.OpenPrefs\" Enabled=\"true\"/></ActionSet>")); //$NON-NLS-1$
		Engine.waitUntil(() -> Engine.ui(() -> Ui.item("Options", "GUI Preferences...").isEnabled())); //$NON-NLS-1$ //$NON-NLS-2$
		MenuItem item = Ui.item("Options", "GUI Preferences..."); //$NON-NLS-1$ //$NON-NLS-2$
		Display.getDefault().asyncExec(() -> item.notifyListeners(SWT.Selection, new Event()));
		Engine.waitUntil(() -> dialog() != null);
		FlatPreferenceDialog dlg = dialog();
		Engine.ui(() -> dlg.getTreeViewer().setSelection(new StructuredSelection(dlg.getTreeViewer().getTree().getItem(page).getData())));
		return dlg;
	}

	static FlatPreferenceDialog dialog() {
		return Engine.ui(() -> (FlatPreferenceDialog) Arrays.stream(Display.getDefault().getShells())
				.map(s -> s.getData()).filter(d -> d instanceof FlatPreferenceDialog).findFirst().orElse(null));
	}

	static void press(FlatPreferenceDialog dlg, String text) {
		Ui.notify(Engine.ui(() -> find(dlg.getShell(), text)), SWT.Selection);
		Engine.waitUntil(() -> dialog() == null);
	}

	/** The visible button with this label under parent, or null. */
	static Button find(Composite parent, String text) {
		for (Control c : parent.getChildren()) {
			Button b = c instanceof Button && ((Button) c).getText().replace("&", "").equals(text) ? (Button) c //$NON-NLS-1$ //$NON-NLS-2$
					: c instanceof Composite ? find((Composite) c, text) : null;
			if (b != null && b.isVisible())
				return b;
		}
		return null;
	}

	static Field field(Class<?> c, String name) throws NoSuchFieldException {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	/** Registers a window type of this physical type, opens a window of it with one row and returns its control. */
	static Control view(String type, String viewId) {
		String id = "pref." + type; //$NON-NLS-1$
		Engine.call("registerWindowType", id, "!" + type, "", "com.intel.debugger.ui.physwnd." + type); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		Engine.call("createWindow", id, ""); //$NON-NLS-1$ //$NON-NLS-2$
		Engine.call("setWindowState", id + "_M#0", "<WindowData WndID=\"" + id + "_M#0\">" + (type.equals("Memory") ? "" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				: "<Tree><TreeNode ID=\"r\"><Column Index=\"0\" Text=\"N\"/><TreeNode ID=\"a\" Pos=\"0\"><Column Index=\"0\" Text=\"a\"/></TreeNode></TreeNode></Tree>") //$NON-NLS-1$
				+ "</WindowData>", "0"); //$NON-NLS-1$ //$NON-NLS-2$
		return Engine.ui(() -> {
			IViewPart v = Ui.page().findViewReference("com.intel.debugger.ui.views." + viewId, id + "_M#0").getView(false); //$NON-NLS-1$ //$NON-NLS-2$
			return v instanceof TreeView ? ((TreeView) v).getViewer().getControl()
					: v instanceof TableView ? ((TableView) v).getViewer().getControl() : ((MemoryView) v).getViewer().getControl();
		});
	}

	static Control console() {
		return ((PageBookView) Ui.page().findView("org.eclipse.ui.console.ConsoleView")).getCurrentPage().getControl(); //$NON-NLS-1$
	}
}
