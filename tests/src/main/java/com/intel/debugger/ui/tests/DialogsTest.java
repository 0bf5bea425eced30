/*
 * Opens the engine's dialogs and property pages through createDialog, showDialog,
 * showPropertyPage, setDialogState and closeDialog. It acts on their controls as a user would
 * through the Dialogs helpers and checks the native_onDialogAction messages each action sends. The
 * first test reads DialogFactory's creator map by reflection and opens and closes every type id in
 * it. Each of the others follows one group of dialogs: it opens a host, adds pages at tab indices,
 * uses controls and buttons, then hides the pages before closing the host. Native dialogs run
 * their own event loop, so they are answered with real key presses.
 */
package com.intel.debugger.ui.tests;

import static com.intel.debugger.ui.tests.Dialogs.C;
import static com.intel.debugger.ui.tests.Dialogs.S;
import static com.intel.debugger.ui.tests.Dialogs.U;
import static com.intel.debugger.ui.tests.Dialogs.dialog;
import static com.intel.debugger.ui.tests.Dialogs.widget;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;
import com.intel.debugger.ui.dialogs.dialogFramework.DialogFactory;
import com.intel.debugger.ui.dialogs.dialogFramework.IDialogCreator;
import com.intel.debugger.ui.dialogs.dialogFramework.PlugInDialogCreator;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.BitEdit;

import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Tree;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The engine's dialogs and property pages, one test a job, and every mapped type id. */
class DialogsTest {

	@BeforeAll
	static void start() {
		Engine.handshake();
		// Installs the event counter once, before any native dialog runs, so that later counts
		// include every event such a dialog dispatches.
		Dialogs.natives();
	}

	@Test
	void everyTypeIdTheCreatorsRegisterOpensAndCloses() throws Exception {
		// m_creatorMap is private, so it is read by reflection. Copying it into a TreeMap walks
		// the type ids in sorted order, and the ids all.0, all.1 and so on follow that order.
		Field f = DialogFactory.class.getDeclaredField("m_creatorMap");
		f.setAccessible(true);
		@SuppressWarnings("unchecked")
		Map<String, IDialogCreator> creators = new TreeMap<>((Map<String, IDialogCreator>) f.get(Engine.ui(() -> DialogFactory.getDialogFactory())));
		// all.host is an empty options dialog that serves as parent for any type that opens only
		// as a property page.
		Dialogs.open(C + "optionsdialog", "all.host", "", "<DIALOG/>");
		List<String> unmapped = new ArrayList<>();
		int n = 0;
		for (Map.Entry<String, IDialogCreator> e : creators.entrySet()) {
			// Plug-in creators are skipped, and n counts only the types that are tried.
			if (e.getValue() instanceof PlugInDialogCreator)
				continue;
			String type = e.getKey(), id = "all." + n++;
			String result = Engine.call("createDialog", type, id, "", "<DIALOG/>");
			// A "0" from createDialog means the type opened as a dialog. Otherwise it is tried as
			// page 0 on all.host's TabFolder, and if that also fails, it is listed with
			// createDialog's result.
			if (result.equals("0")) {
				// the native standard dialogs open in their own show(); their job's test shows them
				if (dialog(id).getClass().getMethod("show", boolean.class).getDeclaringClass() == DialogBase.class) {
					// Only types that keep DialogBase's show go through showDialog and close();
					// for the rest, closeDialog alone is called.
					Engine.send("showDialog\t" + id + "\ttrue");
					Engine.waitUntil(() -> Engine.ui(() -> dialog(id).getShell().isVisible()));
					Dialogs.close(id);
				} else
					assertEquals("0", Engine.call("closeDialog", id));
				// Either way, the registrar no longer knows the id once the dialog is closed.
				assertEquals(null, dialog(id));
			} else if (Engine.call("showPropertyPage", type, id, "all.host", "TabFolder", "0", "<DIALOG/>").equals("0"))
				Dialogs.hide(id);
			else
				unmapped.add(type + " " + result);
		}
		Dialogs.close("all.host");
		// Requiring more than 80 tried ids guards against an empty or unread map making the loop
		// pass trivially.
		assertTrue(n > 80, "type ids: " + n);
		// The two startup types are the only ones that open neither as a dialog nor as a page
		// here; both returned -7 from createDialog.
		assertEquals(List.of(C + "startupdialog -7", C + "startupsettingsdialog -7"), unmapped);
	}

	@Test
	void messageBoxFilesDirectoryAndListPicker() throws Exception {
		// The format for the PRESSED action a button sends, with %s taking the button id.
		String pressed = "<CONTROL ACTION=\"PRESSED\" ID=\"%s\"/>";
		// show returns the record mark from before showDialog, so each sent() below sees only what
		// this dialog sent.
		int mb = Dialogs.show(S + "messageboxdialog", "mb", "<DIALOG><CONTROL ID=\"SHELL\" TEXT=\"Debugger\"/><CONTROL ID=\"messageText\" TEXT=\"Kill process?\"/><CONTROL ID=\"iconStyleText\" TEXT=\"4\"/><CONTROL ID=\"buttonStyleText\" TEXT=\"192\"/></DIALOG>");
		// Escape answers the message box with Cancel, which arrives as CancelButton's PRESSED.
		Dialogs.key(KeyEvent.VK_ESCAPE);
		Dialogs.sent(mb, "mb", String.format(pressed, "CancelButton"));
		Dialogs.close("mb");

		// A temporary directory holding one real file lets the file dialog accept prog.c on Enter.
		Path dir = Files.createTempDirectory("dialogs");
		Path file = Files.createFile(dir.resolve("prog.c"));
		String files = "<DIALOG><CONTROL ID=\"FilterPathText\" TEXT=\"" + dir + "\"/><CONTROL ID=\"FileNameText\" TEXT=\"prog.c\"/></DIALOG>";
		int of = Dialogs.show(S + "openfiledialog", "of", files);
		Dialogs.key(KeyEvent.VK_ENTER);
		// The chosen file comes back as its full path, dir joined with prog.c.
		Dialogs.sent(of, "of", "<CONTROL ACTION=\"CHANGED\" ID=\"FileNameText\" TEXT=\"" + file + "\"/>");
		Dialogs.sent(of, "of", String.format(pressed, "OkButton"));
		Dialogs.close("of");

		// saving over an existing file asks first; Escape (No) returns to the file dialog
		int sa = Dialogs.show(S + "saveasdialog", "sa", files);
		// Enter picks the existing file, which raises the overwrite question. The first Escape
		// answers No and returns to the file dialog, and the second Escape cancels it.
		Dialogs.key(KeyEvent.VK_ENTER);
		Dialogs.key(KeyEvent.VK_ESCAPE);
		Dialogs.key(KeyEvent.VK_ESCAPE);
		Dialogs.sent(sa, "sa", String.format(pressed, "CancelButton"));
		// No OkButton after the mark shows that the overwrite was not accepted.
		assertEquals(0, Engine.count(sa, "OkButton"));
		Dialogs.close("sa");

		int db = Dialogs.show(S + "directorybrowsedialog", "db", "<DIALOG><CONTROL ID=\"FilterPathText\" TEXT=\"" + dir + "\"/></DIALOG>");
		Dialogs.key(KeyEvent.VK_ESCAPE);
		Dialogs.sent(db, "db", String.format(pressed, "CancelButton"));
		Dialogs.close("db");

		// The source list has two rows and the destination list one; selecting ebx at index 1
		// sends its row id and text.
		Dialogs.open(S + "listpickerdialog", "lp", "", "<DIALOG>" + Dialogs.table("SrcList", "eax", "ebx") + Dialogs.table("DestList", "eip") + "</DIALOG>");
		assertEquals(1, Engine.ui(() -> ((Table) widget("lp", "DestList")).getItemCount()));
		Dialogs.select("lp", "SrcList", 1, "><ROW ID=\"1\" TEXT=\"ebx\"/>");
		Dialogs.press("lp", "ButtonAdd");
		Dialogs.press("lp", "OkButton");
		Dialogs.close("lp");
	}

	@Test
	void startupSettingsAndCommonPage() {
		Dialogs.open(U + "startupdialog", "st", "", "<DIALOG><CONTROL ID=\"FileName\" COUNT=\"2\" SELECTED=\"1\"><ITEM TEXT=\"a.ws\"/><ITEM TEXT=\"b.ws\"/></CONTROL><CONTROL ID=\"TextDescription\" TEXT=\"project b\"/></DIALOG>");
		// FileName is a two-item combo with SELECTED 1, so it shows b.ws.
		assertEquals("b.ws", Dialogs.text("st", "FileName"));
		assertEquals("project b", Dialogs.text("st", "TextDescription"));
		Dialogs.select("st", "FileName", 0, " SELECTED=\"0\"/>");
		Dialogs.press("st", "SettingsButton");
		// The settings dialog opens with st as parent, as it would after SettingsButton.
		Dialogs.open(U + "startupsettingsdialog", "ss", "st", "<DIALOG/>");
		// OkButton is the shell's default button, so Enter in the dialog presses it.
		assertEquals(widget("ss", "OkButton"), Engine.ui(() -> dialog("ss").getShell().getDefaultButton()));
		Dialogs.editPage(U + "settingscommonpage", "ss.common", "ss", "PropertyPages", 0, "WorkDirLRUText");
		// Pressing a check box sends SELECTED with its new CHECKED value instead of PRESSED.
		Dialogs.press("ss.common", "MemoryMapCheck", "<CONTROL ACTION=\"SELECTED\" CHECKED=\"true\" ID=\"MemoryMapCheck\"/>");
		Dialogs.press("ss", "OkButton");
		// Pages are hidden before their host dialog is closed.
		Dialogs.hide("ss.common");
		Dialogs.close("ss");
		Dialogs.press("st", "StartButton");
		Dialogs.close("st");
	}

	@Test
	void breakpointDialogsAndPages() {
		Dialogs.open(C + "breakpointdialog", "bp", "", "<DIALOG><CONTROL ID=\"BreakLocation\" TEXT=\"main.c:3\"/><CONTROL ID=\"DataAccess\" ACTIVE=\"DataAccessWrite\"/></DIALOG>");
		// DataAccess's ACTIVE chooses which radio button of its group starts selected.
		assertTrue(Dialogs.selected("bp", "DataAccessWrite"));
		Dialogs.type("bp", "BreakLocation", "main.c:4");
		// Pressing another radio button sends the group id with the new ACTIVE button.
		Dialogs.press("bp", "DataAccessIOReadWrite", "ACTIVE=\"DataAccessIOReadWrite\" ID=\"DataAccess\"");
		Dialogs.press("bp", "ApplyButton");
		Dialogs.close("bp");

		Dialogs.open(C + "idb.breakpointdialog", "bpi", "", "<DIALOG/>");
		Dialogs.editPage(C + "idb.codebreakpointpagenative", "bpi.code", "bpi", "BreakpointPages", 0, "BreakLocation");
		Dialogs.editPage(C + "idb.codebreakpointpageremote", "bpi.remote", "bpi", "BreakpointPages", 1, "BreakLocation");
		Dialogs.editPage(C + "idb.databreakpointpage", "bpi.data", "bpi", "BreakpointPages", 2, "DataLocation");
		// The hardware page goes in at index 1, between code and remote; page() checks the index
		// only when the page is shown.
		Dialogs.editPage(C + "idb.datahwbreakpointpage", "bpi.hw", "bpi", "BreakpointPages", 1, "DataHardwareLocation");
		Dialogs.press("bpi.code", "TypeThreadSyncpoint", "ACTIVE=\"TypeThreadSyncpoint\" ID=\"TypeGroup\"");
		Dialogs.press("bpi", "OkButton");
		for (String page : new String[] { "code", "remote", "data", "hw" })
			Dialogs.hide("bpi." + page);
		Dialogs.close("bpi");
	}

	@Test
	void memoryDialogs() {
		// Each row opens one memory dialog, types into its field and presses its button; the
		// replace dialog ends with ReplaceAllButton.
		Dialogs.edit("memorydialog AddressCombo OkButton", "idb.memorydialog AddressCombo OkButton",
				"memorysearchdialog ExpressionText OkButton", "memoryreplacedialog ReplaceByText ReplaceAllButton",
				"memorymodifydialog ExpressionListText OkButton", "idb.memorymodifydialog StartAddressText OkButton",
				"memorystartdialog AddressText OkButton", "datablockdialog DestinationText OkButton");
		// SELECTED 2 among Byte, Word and Long makes the combo show Long.
		Dialogs.open(C + "memoryfilldialog", "mfill", "", "<DIALOG><CONTROL ID=\"SizeCombo\" COUNT=\"3\" SELECTED=\"2\"><ITEM TEXT=\"Byte\"/><ITEM TEXT=\"Word\"/><ITEM TEXT=\"Long\"/></CONTROL></DIALOG>");
		assertEquals("Long", Dialogs.text("mfill", "SizeCombo"));
		Dialogs.select("mfill", "SizeCombo", 0, " SELECTED=\"0\"/>");
		Dialogs.type("mfill", "ExpressionText", "0xCC");
		Dialogs.press("mfill", "OkButton");
		Dialogs.close("mfill");
	}

	@Test
	void openAttachCoreConnectionLoad() {
		Dialogs.open(C + "idb.openexecutabledialog", "oe", "", "<DIALOG><CONTROL ID=\"FileNameCombo\" TEXT=\"a.out\"/></DIALOG>");
		assertEquals("a.out", Dialogs.text("oe", "FileNameCombo"));
		Dialogs.editPage(C + "idb.openexecutableargumentspage", "oe.args", "oe", "TabFolder", 0, "ArgumentsCombo");
		// The environment page gets a one-row table; selecting PATH and pressing EditButton leads
		// to the value dialog opened next.
		Dialogs.page(C + "idb.openexecutableenvsettingspage", "oe.env", "oe", "TabFolder", 1, "<DIALOG>" + Dialogs.table("EnvVariablesList", "PATH") + "</DIALOG>");
		Dialogs.select("oe.env", "EnvVariablesList", 0, "><ROW ID=\"0\" TEXT=\"PATH\"/>");
		Dialogs.press("oe.env", "EditButton");
		Dialogs.edit("idb.openexecutablesetenvvaluedialog ValueText OkButton");
		Dialogs.press("oe.env", "SelectButton");
		// The select dialog opens with oe as its parent.
		Dialogs.open(C + "idb.openexecutablesetenvselectdialog", "envselect", "oe", "<DIALOG>" + Dialogs.table("EnvVariablesTable", "HOME", "LANG") + "</DIALOG>");
		Dialogs.select("envselect", "EnvVariablesTable", 1, "><ROW ID=\"1\" TEXT=\"LANG\"/>");
		Dialogs.press("envselect", "OkButton");
		Dialogs.close("envselect");
		// OK on the host first, then both pages are hidden, then the host is closed.
		Dialogs.press("oe", "OkButton");
		Dialogs.hide("oe.args");
		Dialogs.hide("oe.env");
		Dialogs.close("oe");
		Dialogs.edit("idb.openexecutableremotedialogmid RemoteFileNameCombo OkButton");

		// Each row names a host dialog, a page type for its TabFolder and the page control to type
		// into; connectiondialog appears twice, with different pages.
		for (String[] host : new String[][] { { "idb.restartwithargumentsdialog", "idb.openexecutableargumentspage", "ArgumentsCombo" },
				{ "idb.connectiondialog", "idb.connectiontcpippage", "HostCombo" }, { "idb.connectiondialog", "idb.connectioncmspage", "CMSGroupCombo" } }) {
			Dialogs.open(C + host[0], "host", "", "<DIALOG/>");
			Dialogs.editPage(C + host[1], "host.page", "host", "TabFolder", 0, host[2]);
			Dialogs.press("host", "OkButton");
			Dialogs.hide("host.page");
			Dialogs.close("host");
		}
		// The remote attach dialog presses RefreshButton instead of OK.
		Dialogs.edit("idb.attachtoprocessdialognative ProcessIDText OkButton",
				"idb.attachtoprocessdialogremote ExecutableCombo RefreshButton",
				"idb.opencoredumpdialog CoreFileNameCombo OkButton", "loaddialog BinaryfileCombo OkButton");
	}

	@Test
	void optionsDialogPagesAndTheCpuAndSwiDialogs() {
		Dialogs.open(C + "optionsdialog", "opt", "", "<DIALOG/>");
		// RadiogroupEval's ACTIVE selects EvalHexRadio.
		Dialogs.page(C + "optionsformatpage", "opt.format", "opt", "TabFolder", 0, "<DIALOG><CONTROL ID=\"RadiogroupEval\" ACTIVE=\"EvalHexRadio\"/></DIALOG>");
		assertTrue(Dialogs.selected("opt.format", "EvalHexRadio"));
		Dialogs.press("opt.format", "EvalBinRadio", "ACTIVE=\"EvalBinRadio\" ID=\"RadiogroupEval\"");
		Dialogs.page(C + "optionstargetpage", "opt.target", "opt", "TabFolder", 1, "<DIALOG>" + Dialogs.table("CPUList", "core0", "core1") + "</DIALOG>");
		Dialogs.select("opt.target", "CPUList", 1, "><ROW ID=\"1\" TEXT=\"core1\"/>");
		Dialogs.page(C + "optionsassemblerpage", "opt.asm", "opt", "TabFolder", 2, "<DIALOG><CONTROL ID=\"RadioGroupAWSource\" ACTIVE=\"AWSOneLineRadio\"/></DIALOG>");
		assertTrue(Dialogs.selected("opt.asm", "AWSOneLineRadio"));
		// This page's CPUList rows are r0 and r1 elements, and a selection names the row element
		// itself, as in ><r1/>.
		Dialogs.page(C + "testpage", "opt.test", "opt", "TabFolder", 3, "<DIALOG><CONTROL ID=\"CPUList\"><r0 TEXT=\"cpu A\"/><r1 TEXT=\"cpu B\"/></CONTROL></DIALOG>");
		Dialogs.select("opt.test", "CPUList", 1, "><r1/>");
		Dialogs.press("opt", "OkButton");
		for (String page : new String[] { "format", "target", "asm", "test" })
			Dialogs.hide("opt." + page);
		Dialogs.close("opt");

		// the CPU and SWI pages are dialogs, as the creator maps them
		Dialogs.open(C + "optionscpupage", "cpu", "", "<DIALOG><CONTROL ID=\"GroupDisassembly\" ACTIVE=\"ThumbRadio\"/></DIALOG>");
		// GroupDisassembly's ACTIVE selects ThumbRadio.
		assertTrue(Dialogs.selected("cpu", "ThumbRadio"));
		Dialogs.press("cpu", "OverrideDICheck", "<CONTROL ACTION=\"SELECTED\" CHECKED=\"true\" ID=\"OverrideDICheck\"/>");
		Dialogs.close("cpu");
		// The SWI dialog has no button to press, hence the "-".
		Dialogs.edit("optionsswipage HeapBaseText -");
	}

	@Test
	void sourceDirectoriesSharedLibrariesOpenSource() {
		Dialogs.open(C + "sourcedirectoriesdialog", "src", "", "<DIALOG/>");
		// The directories page and the rules page share MainTab at indices 0 and 1; each page's
		// button leads to an edit dialog that edit() opens without a parent.
		Dialogs.page(C + "sourcedirectoriespage", "src.dirs", "src", "MainTab", 0, "<DIALOG>" + Dialogs.table("DirTable", "/src/a", "/src/b") + "</DIALOG>");
		Dialogs.select("src.dirs", "DirTable", 1, "><ROW ID=\"1\" TEXT=\"/src/b\"/>");
		Dialogs.press("src.dirs", "ModifyButton");
		Dialogs.edit("sourcediramdirdialog DirCombo OkButton");
		Dialogs.page(C + "sourcedirectoriesrulespage", "src.rules", "src", "MainTab", 1, "<DIALOG>" + Dialogs.table("RulesTable", "/build") + "</DIALOG>");
		Dialogs.press("src.rules", "AddNewButton");
		Dialogs.edit("sourcediramrulesdialog ByCombo OkButton");
		Dialogs.press("src", "OkButton");
		Dialogs.hide("src.dirs");
		Dialogs.hide("src.rules");
		Dialogs.close("src");

		Dialogs.open(C + "idb.sharedlibrarydialog", "shlib", "", "<DIALOG>" + Dialogs.table("RulesTable", "/lib") + "</DIALOG>");
		// Row 0 is selected before DeleteButton, so the deletion has a target.
		Dialogs.select("shlib", "RulesTable", 0, "><ROW ID=\"0\" TEXT=\"/lib\"/>");
		Dialogs.press("shlib", "DeleteButton");
		Dialogs.close("shlib");
		// The open-source dialog is checked with ApplyButton instead of OK.
		Dialogs.edit("idb.opensourcedialog FilterCombo ApplyButton");
	}

	@Test
	void macrosButtonsBatchSpawn() {
		// Each row gives a list dialog, its list control, and the add or modify dialog that
		// ModifyButton leads to; both edit dialogs use CommandText.
		for (String[] list : new String[][] { { "macrosdialog", "MacrosList", "definemacrodialog" }, { "buttonsdialog", "ButtonsList", "buttonsaddmodifydialog" } }) {
			Dialogs.open(C + list[0], "list", "", "<DIALOG>" + Dialogs.table(list[1], "go", "stop") + "</DIALOG>");
			Dialogs.select("list", list[1], 1, "><ROW ID=\"1\" TEXT=\"stop\"/>");
			Dialogs.press("list", "ModifyButton");
			Dialogs.edit(list[2] + " CommandText OkButton");
			Dialogs.close("list");
		}
		Dialogs.edit("batchdialog FilenameCombo OkButton", "spawndialog CommandCombo OkButton");
	}

	@Test
	void evaluateSetValueTypeRegisterBitFieldFpu() {
		Dialogs.edit("evaluateadddialog ExpressionCombo OkButton", "idb.evaluatedialog ExpressionCombo OkButton",
				"simdevaluateadddialog ComboExpression OkButton", "sourcesetvaluedialog NewValueText OkButton",
				"showtypedialog DeclarationTextArea OkButton", "registermodifydialog ValueText OkButton",
				"fpueditor SignificantText OkButton");

		// the value and groups come from the state; Up on the focused one-bit group ZF toggles bit 6
		Dialogs.open(C + "bitfieldeditor", "bits", "", "<DIALOG><CONTROL ID=\"BitEdit\" BITFIELDRANGE=\"32\" TEXT=\"582\"><G ID=\"0\" SBIT=\"0\" EBIT=\"0\" TEXT=\"CF\" GROUPTYPE=\"1\"/><G ID=\"1\" SBIT=\"6\" EBIT=\"6\" TEXT=\"ZF\" GROUPTYPE=\"1\"/></CONTROL></DIALOG>");
		BitEdit bits = widget("bits", "BitEdit");
		// The value reads back as the state's TEXT, 582.
		assertEquals(582, (int) Engine.ui(() -> bits.getValue().intValue()));
		int mark = Engine.mark();
		Engine.ui(() -> {
			// Focuses group ID 1, ZF, the one-bit group at bit 6.
			bits.setFocusGrp(1, true);
			Event e = new Event();
			e.keyCode = SWT.ARROW_UP;
			bits.notifyListeners(SWT.KeyDown, e);
		});
		Dialogs.sent(mark, "bits", "<CONTROL ACTION=\"SELECTED\" ACTIVE=\"1\" ID=\"BitEdit\"/>");
		// 582 has bit 6 (64) set, so toggling it gives 582 - 64 = 518.
		Dialogs.sent(mark, "bits", "<CONTROL ACTION=\"CHANGED\" ID=\"BitEdit\" TEXT=\"518\"/>");
		Dialogs.press("bits", "OkButton");
		Dialogs.close("bits");
	}

	@Test
	void symbolBrowserSelectAmbiguityModuleSearch() {
		Dialogs.open(C + "symbolbrowser", "sym", "", "<DIALOG><CONTROL ID=\"SymbolList\"><r0 TEXT=\"main\"/><r1 TEXT=\"util\"/></CONTROL><CONTROL ID=\"AddressLabel\" TEXT=\"0x401000\"/></DIALOG>");
		// AddressLabel shows its TEXT as given.
		assertEquals("0x401000", Dialogs.text("sym", "AddressLabel"));
		Dialogs.select("sym", "SymbolList", 1, "><r1/>");
		Dialogs.type("sym", "ComboSymbol", "util");
		Dialogs.press("sym", "OkButton");
		Dialogs.close("sym");

		// The symbol selection dialog is modeless: showDialog false shows it and returns.
		assertEquals("0", Engine.call("createDialog", C + "idb.symbolselectdialog", "symsel", "", "<DIALOG><CONTROL ID=\"SimpleResultTree\" COUNT=\"1\"><HEADER VALUE=\"0\" TEXT=\"Symbol\"/><ROOT><ITEM VALUE=\"0\"><COLUMN VALUE=\"0\" TEXT=\"main\"/></ITEM><ITEM VALUE=\"1\"><COLUMN VALUE=\"0\" TEXT=\"malloc\"/></ITEM><ITEM VALUE=\"2\"><COLUMN VALUE=\"0\" TEXT=\"free\"/></ITEM></ROOT></CONTROL></DIALOG>"));
		assertEquals("0", Engine.call("showDialog", "symsel", "false"));
		// The shell is checked at once, with no wait, because showDialog false returns as soon as
		// the dialog is shown.
		assertTrue(Engine.ui(() -> dialog("symsel").getShell().isVisible()));
		Tree tree = widget("symsel", "SimpleResultTree");
		assertEquals("malloc", Engine.ui(() -> tree.getItem(1).getText()));
		int mark = Engine.mark();
		Engine.ui(() -> {
			tree.setSelection(tree.getItem(1));
			tree.notifyListeners(SWT.Selection, new Event());
		});
		// A tree selection sends the item's VALUE, 1, not its text.
		Dialogs.sent(mark, "symsel", "<CONTROL ACTION=\"SELECTED\" ID=\"SimpleResultTree\"><ITEM VALUE=\"1\"/>");
		Dialogs.type("symsel", "SimpleSearchPatternCombo", "ma*");
		Dialogs.type("symsel", "AdvancedSearchPatternCombo", "ma*");
		Dialogs.press("symsel", "SearchButton");
		// Clearing values 0 and 1 leaves one item, free, whose VALUE was 2.
		assertEquals("0", Engine.call("setDialogState", "symsel", "<DIALOG><CONTROL ID=\"SimpleResultTree\"><ROOT CLEAR=\"0,1\"/></CONTROL></DIALOG>"));
		assertEquals("1 free", Engine.ui(() -> tree.getItemCount() + " " + tree.getItem(0).getText()));
		// No showDialog reply is expected here, since that call already returned.
		assertEquals("0", Engine.call("closeDialog", "symsel"));

		// Both rows read init, so the selection is told apart only by ROW ID 1.
		Dialogs.open(C + "resolveambiguitydialog", "ambig", "", "<DIALOG>" + Dialogs.table("SymbolsTable", "init", "init") + "</DIALOG>");
		Dialogs.select("ambig", "SymbolsTable", 1, "><ROW ID=\"1\" TEXT=\"init\"/>");
		Dialogs.press("ambig", "OkButton");
		Dialogs.close("ambig");
		Dialogs.edit("modulesearchdialog PatternText SearchButton");
	}

	@Test
	void runControlSignalsThreadsFiltersReentrant() {
		Dialogs.open(C + "rununtildialog", "until", "", "<DIALOG><CONTROL ID=\"RadioRunUntil\" ACTIVE=\"RadioLine\"/><CONTROL ID=\"ComboLine\" TEXT=\"12\"/></DIALOG>");
		// RadioRunUntil's ACTIVE selects RadioLine.
		assertTrue(Dialogs.selected("until", "RadioLine"));
		Dialogs.press("until", "RadioCaller", "ACTIVE=\"RadioCaller\" ID=\"RadioRunUntil\"");
		Dialogs.press("until", "OkButton");
		Dialogs.close("until");

		Dialogs.open(C + "idb.signalsdialog", "signals", "", "<DIALOG>" + Dialogs.table("SignalsTable", "SIGINT", "SIGSEGV") + "</DIALOG>");
		Dialogs.select("signals", "SignalsTable", 1, "><ROW ID=\"1\" TEXT=\"SIGSEGV\"/>");
		// StopBox is a check box, so pressing it sends SELECTED with CHECKED true.
		Dialogs.press("signals", "StopBox", "<CONTROL ACTION=\"SELECTED\" CHECKED=\"true\" ID=\"StopBox\"/>");
		Dialogs.press("signals", "OkButton");
		Dialogs.close("signals");

		Dialogs.edit("runwindowupdatecontroldialog ControlTimeText OkButton", "assemblerchangeadrdialog AddressText OkButton",
				"idb.modifythreadsetdialog expressionText OkButton", "coderangefilterdialog AddressRangeFrom OkButton",
				"datarangefilterdialog ByteCount OkButton", "reentrantfunctiondialog AddressComboBox OkButton");
	}

	@Test
	void openMpChoicesAboutPlugins() {
		// a value longer than the label's first text shows whole
		Dialogs.open(C + "idb.openmpexecenvdialog", "omp", "", "<DIALOG><CONTROL ID=\"numprogsLabel\" TEXT=\"16 processors\"/></DIALOG>");
		Label procs = widget("omp", "numprogsLabel");
		// The label must be at least as wide as its preferred size with the longer text.
		assertTrue(Engine.ui(() -> procs.getSize().x >= procs.computeSize(SWT.DEFAULT, SWT.DEFAULT).x));
		Dialogs.type("omp", "setnumthreadsText", "4");
		Dialogs.press("omp", "OkButton");
		Dialogs.close("omp");

		Dialogs.open(C + "idb.openmpinfodialog", "ompinfo", "", "<DIALOG><CONTROL ID=\"InfoList\"><r0 TEXT=\"thread 1\"/><r1 TEXT=\"thread 2\"/></CONTROL></DIALOG>");
		// The title comes from the dialog's own message, since the state has no SHELL control.
		assertEquals(com.intel.debugger.ui.dialogs.customdialogs.idb.Messages.OpenMPInfoDialog_OpenMPInfoDialog,
				Engine.ui(() -> Dialogs.dialog("ompinfo").getShell().getText()));
		Dialogs.select("ompinfo", "InfoList", 1, "><r1/>");
		Dialogs.press("ompinfo", "OkButton");
		Dialogs.close("ompinfo");

		for (String choice : new String[] { "singlechoicedialog", "multiplechoicedialog" }) {
			Dialogs.open(C + choice, choice, "", "<DIALOG><CONTROL ID=\"MessageTextLabel\" TEXT=\"Pick:\"/>" + Dialogs.table("ChoiceList", "a", "b") + "</DIALOG>");
			assertEquals("Pick:", Dialogs.text(choice, "MessageTextLabel"));
			Dialogs.select(choice, "ChoiceList", 1, "><ROW ID=\"1\" TEXT=\"b\"/>");
			if (choice.startsWith("multiple")) {
				// Ctrl+click adds a row
				int mark = Engine.mark();
				Engine.ui(() -> {
					Table list = widget(choice, "ChoiceList");
					// Table.select adds row 0 to the selection that row 1 already holds, so both
					// rows are sent.
					list.select(0);
					list.notifyListeners(SWT.Selection, new Event());
				});
				Dialogs.sent(mark, choice, "><ROW ID=\"0\" TEXT=\"a\"/><ROW ID=\"1\" TEXT=\"b\"/>");
			}
			Dialogs.press(choice, "OkButton");
			Dialogs.close(choice);
		}

		Dialogs.open(C + "aboutdialog", "about", "", "<DIALOG/>");
		// OkButton is the default button of the about dialog.
		assertEquals(widget("about", "OkButton"), Engine.ui(() -> dialog("about").getShell().getDefaultButton()));
		Dialogs.press("about", "OkButton");
		Dialogs.close("about");

		// the engine closes the dialog inside the action, as a reaction of the stand-in
		Engine.send("on\tProtocolButton\tcloseDialog\tplugins");
		Dialogs.open(C + "showpluginsdialog", "plugins", "", "<DIALOG>" + Dialogs.table("PluginList", "demo") + "</DIALOG>");
		Shell shell = Engine.ui(() -> dialog("plugins").getShell());
		// Pressing the button makes the engine close plugins within the action, so showDialog
		// returns 0 and the shell is disposed without close().
		Dialogs.press("plugins", "ProtocolButton");
		// Mark 0 searches the whole record.
		Engine.expect(0, "engine showDialog plugins true = 0");
		assertTrue(Engine.ui(() -> shell.isDisposed()));
	}
}
