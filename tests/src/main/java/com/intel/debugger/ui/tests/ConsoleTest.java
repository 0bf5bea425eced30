/*
 * Drives the console window with setWindowState messages carrying Output, Prompt and Command
 * attributes, then reads back its StyledText. text() finds that widget by the prompt it contains,
 * so a prompt must be set before the widget can be found. The key test types into the console and
 * checks that Tab, Up, Down and Enter each send their own user action, with the typed input where
 * there is one.
 */
package com.intel.debugger.ui.tests;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The Console: engine output, prompt and command; the user's keys reach the engine. */
class ConsoleTest {

	@BeforeAll
	static void start() {
		Engine.handshake();
	}

	static void state(String attrs) {
		// The WindowData names the console by its own id, and each message ends with a tab and 0.
		Engine.send("setWindowState\t" + Engine.CONSOLE + "\t<WindowData WndID=\"" + Engine.CONSOLE + "\" " + attrs + "/>\t0");
	}

	static StyledText text() {
		return Ui.find(StyledText.class, t -> t.getText().contains("(test) ")); //$NON-NLS-1$
	}

	@Test
	void outputPromptAndCommandShow() {
		// &#10; is an XML newline, so the output and the prompt end up on separate lines.
		state("Output=\"hello&#10;\" Prompt=\"(test) \"");
		Engine.waitUntil(() -> text() != null && Engine.ui(() -> text().getText().endsWith("hello\n(test) ")));
		state("Command=\"print x\"");
		Engine.waitUntil(() -> Engine.ui(() -> text().getText().endsWith("(test) print x")));
	}

	@Test
	void enterTabAndArrowsSendTheirActions() {
		state("Prompt=\"(test) \"");
		Engine.waitUntil(() -> text() != null && Engine.ui(() -> text().getText().endsWith("(test) ")));
		StyledText text = text();
		// Moves the caret past the prompt so that the typed characters follow it.
		Engine.ui(() -> text.setCaretOffset(text.getCharCount()));
		int mark = Engine.mark();
		Ui.type(text, "bt");
		Ui.key(text, '\t', 0);
		String line = Engine.expect(mark, "gui native_onUserAction " + Engine.CONSOLE + " TabExpand");
		// TabExpand carries the input typed so far, bt.
		assertTrue(line.contains("<UserInput Input=\"bt\"/>"), line);
		Ui.key(text, (char) 0, SWT.ARROW_UP);
		Engine.expect(mark, "gui native_onUserAction " + Engine.CONSOLE + " PrevCmd");
		Ui.key(text, (char) 0, SWT.ARROW_DOWN);
		Engine.expect(mark, "gui native_onUserAction " + Engine.CONSOLE + " NextCmd");
		Ui.key(text, '\r', 0);
		line = Engine.expect(mark, "gui native_onUserAction " + Engine.CONSOLE + " UserInput");
		// Only the start of the Input value is matched.
		assertTrue(line.contains("<UserInput Input=\"bt"), line);
	}
}
