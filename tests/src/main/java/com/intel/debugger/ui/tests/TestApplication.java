package com.intel.debugger.ui.tests;

import static org.junit.platform.engine.discovery.DiscoverySelectors.selectClass;

import com.intel.debugger.ui.rcp.Application;
import com.intel.debugger.ui.windows.WindowManager;

import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.ui.PlatformUI;
import org.junit.jupiter.engine.JupiterTestEngine;
import org.junit.platform.engine.DiscoverySelector;
import org.junit.platform.launcher.Launcher;
import org.junit.platform.launcher.LauncherDiscoveryRequest;
import org.junit.platform.launcher.TagFilter;
import org.junit.platform.launcher.core.LauncherConfig;
import org.junit.platform.launcher.core.LauncherDiscoveryRequestBuilder;
import org.junit.platform.launcher.core.LauncherFactory;
import org.junit.platform.launcher.listeners.SummaryGeneratingListener;
import org.junit.platform.launcher.listeners.TestExecutionSummary;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * Runs the program's own application and, beside it, the JUnit tests of this fragment. The
 * environment variable DEBUGGER_TESTS_PHASE selects the tests: "restart" runs those tagged
 * "restart" (they check what a first run left), anything else runs the others;
 * DEBUGGER_TESTS_CLASSES, a pattern of simple class names, runs only those classes. Prints
 * "N passed, N failed" and exits with 1 when a test failed or the tests could not run.
 */
public class TestApplication implements IApplication {

	private volatile TestExecutionSummary summary;

	public Object start(IApplicationContext context) throws Exception {
		Thread runner = new Thread(this::runTests, "tests"); //$NON-NLS-1$
		runner.setDaemon(true);
		runner.setContextClassLoader(getClass().getClassLoader());
		runner.start();
		Object result = new Application().start(context);
		runner.join(120000);
		if (summary == null || summary.getTotalFailureCount() > 0)
			return Integer.valueOf(1);
		return result;
	}

	public void stop() {
	}

	private void runTests() {
		try {
			Engine.waitUntil(() -> WindowManager.getInstance() != null && WindowManager.getInstance().isInitialized());
			boolean restart = "restart".equals(System.getenv("DEBUGGER_TESTS_PHASE")); //$NON-NLS-1$ //$NON-NLS-2$
			LauncherDiscoveryRequest request = LauncherDiscoveryRequestBuilder.request()
					.selectors(testClasses())
					.filters(restart ? TagFilter.includeTags("restart") : TagFilter.excludeTags("restart")) //$NON-NLS-1$ //$NON-NLS-2$
					.configurationParameter("junit.jupiter.testclass.order.default", //$NON-NLS-1$
							"org.junit.jupiter.api.ClassOrderer$OrderAnnotation") //$NON-NLS-1$
					.build();
			Launcher launcher = LauncherFactory.create(LauncherConfig.builder()
					.enableTestEngineAutoRegistration(false)
					.enableTestExecutionListenerAutoRegistration(false)
					.enableLauncherSessionListenerAutoRegistration(false)
					.enableLauncherDiscoveryListenerAutoRegistration(false)
					.enablePostDiscoveryFilterAutoRegistration(false)
					.addTestEngines(new JupiterTestEngine())
					.build());
			SummaryGeneratingListener listener = new SummaryGeneratingListener();
			launcher.execute(request, listener);
			summary = listener.getSummary();
			summary.printFailuresTo(new PrintWriter(System.out), 30);
			System.out.println(summary.getTestsSucceededCount() + " passed, " + summary.getTotalFailureCount() + " failed"); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			// End the program the way the engine does, unless a test already did.
			if (PlatformUI.isWorkbenchRunning())
				Engine.send("onNotification\t0\t"); //$NON-NLS-1$
		}
	}

	/** Every class of this fragment whose name ends in Test. */
	private List<DiscoverySelector> testClasses() throws ClassNotFoundException {
		Bundle host = FrameworkUtil.getBundle(TestApplication.class);
		List<DiscoverySelector> selectors = new ArrayList<DiscoverySelector>();
		Enumeration<URL> entries = host.findEntries("com/intel/debugger/ui", "*Test.class", true); //$NON-NLS-1$ //$NON-NLS-2$
		while (entries != null && entries.hasMoreElements()) {
			String path = entries.nextElement().getPath();
			String name = path.substring(1, path.length() - ".class".length()).replace('/', '.'); //$NON-NLS-1$
			String only = System.getenv("DEBUGGER_TESTS_CLASSES"); //$NON-NLS-1$
			if (only != null && !name.matches(".*\\.(" + only + ")")) //$NON-NLS-1$ //$NON-NLS-2$
				continue;
			selectors.add(selectClass(host.loadClass(name)));
		}
		return selectors;
	}
}
