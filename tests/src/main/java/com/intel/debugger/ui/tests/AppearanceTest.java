/*
 * Checks that an appearance notification from the engine, carrying a tool type and a mode, decides
 * which File menu items and whether the Parallel menu exist. appearance() builds that notification
 * and sends it through Engine.call, and the test walks four tool and mode pairs in turn, checking
 * present and absent items after each one.
 */
package com.intel.debugger.ui.tests;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.intel.debugger.ui.Messages;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The engine's tool and mode choose which actions the menus show. */
class AppearanceTest {

	static final String FILE = com.intel.debugger.ui.rcp.Messages.ApplicationActionBarAdvisor_menuFile;
	static final String PARALLEL = com.intel.debugger.ui.rcp.Messages.ApplicationActionBarAdvisor_menuParallel;

	@BeforeAll
	static void start() {
		Engine.handshake();
	}

	static void appearance(String tool, String mode) {
		// The notification goes out with code 2 and one N element whose Type and Mode attributes
		// carry the two arguments.
		Engine.call("onNotification", "2", "<N Type=\"" + tool + "\" Mode=\"" + mode + "\"/>");
	}

	@Test
	void eachVariantShowsItsActionsAndHidesTheRest() {
		appearance("com.intel.debugger.idb", "NATIVE");
		assertNotNull(Ui.item(FILE, Messages.ActionManager_attach));
		assertNotNull(Ui.item(PARALLEL));
		assertNull(Ui.item(FILE, Messages.ActionManager_Connect));

		appearance("com.intel.debugger.idb", "MIDAPP");
		assertNotNull(Ui.item(FILE, Messages.ActionManager_Connect));
		assertNull(Ui.item(PARALLEL));

		appearance("com.intel.debugger.xdb", "");
		assertNotNull(Ui.item(FILE, Messages.ActionManager_loadData));
		assertNull(Ui.item(FILE, Messages.ActionManager_attach));

		appearance("com.intel.debugger.other", "");
		assertNull(Ui.item(FILE, Messages.ActionManager_loadData));
		// An unknown tool drops even the common Exit item from File.
		assertNull(Ui.item(FILE, com.intel.debugger.ui.Messages.Common_Exit));
		// Returns to the first variant, so the menus end as the test began them.
		appearance("com.intel.debugger.idb", "NATIVE");
	}
}
