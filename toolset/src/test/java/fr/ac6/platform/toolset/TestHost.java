// The host, standing for the IDE: starts Eclipse's runtime with the stand-in platform and the
// plug-in, and runs ToolsetJobs inside it: the tests, or the host's work for main().
package fr.ac6.platform.toolset;

import java.io.*;
import java.net.URL;
import java.util.*;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.*;
import org.osgi.framework.launch.*;

/**
 * Boots an OSGi framework whose storage and Eclipse instance area sit in the given workspace
 * folder, installs bundles found on the class path, and runs ToolsetJobs through the plug-in
 * bundle's class loader, so the jobs see the plug-in as the framework loaded it. JUnit calls start
 * and stop around the dynamic tests, and main calls them around run. start must come first, since
 * it sets the shared framework and plugin fields.
 */
public class TestHost {

	static Framework framework;

	static Bundle plugin;

	@BeforeAll
	static void start(@TempDir File workspace) throws Exception {
		// The first FrameworkFactory that ServiceLoader finds is used; storage is cleaned on first
		// init, and the extra system packages let bundles import SWT, UI and JUnit from the class
		// path.
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(Map.of(
				Constants.FRAMEWORK_STORAGE, workspace + "/.metadata/.osgi",
				Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT,
				"osgi.instance.area", workspace.getAbsolutePath(),
				Constants.FRAMEWORK_SYSTEMPACKAGES_EXTRA, "org.eclipse.swt,org.eclipse.swt.layout,"
						+ "org.eclipse.swt.widgets,org.eclipse.ui.plugin,org.eclipse.ui.dialogs,org.junit.jupiter.api"));
		framework.start();
		// Surefire puts the test class path in its own property; outside Surefire the JVM's class
		// path is used.
		for (String entry : System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"))
				.split(File.pathSeparator)) {
			String uri = new File(entry).toURI().toString();
			// A folder keeps its manifest under META-INF, and a jar is read through a jar: URL, so
			// /m/a.jar gives jar:file:/m/a.jar!/META-INF/MANIFEST.MF.
			try (InputStream in = new URL(uri.endsWith("/") ? uri + "META-INF/MANIFEST.MF"
					: "jar:" + uri + "!/META-INF/MANIFEST.MF").openStream()) {
				String name = new Manifest(in).getMainAttributes().getValue(Constants.BUNDLE_SYMBOLICNAME);
				// Only Eclipse core and Equinox, OSGi, Felix and fr.ac6 bundles are installed; an
				// entry with no symbolic name is skipped.
				if (name != null && name.matches("(org\\.eclipse\\.(core|equinox)|org\\.osgi|org\\.apache\\.felix|fr\\.ac6)\\..*"))
					framework.getBundleContext().installBundle(uri);
			} catch (IOException e) {
				// not a bundle
			}
		}
		// Fragments cannot be started and attach to their hosts; other bundles start by their
		// activation policy, so a lazy one activates on its first class load.
		for (Bundle bundle : framework.getBundleContext().getBundles()) {
			if (bundle.getHeaders().get(Constants.FRAGMENT_HOST) == null)
				bundle.start(Bundle.START_ACTIVATION_POLICY);
			// If no bundle has the plug-in's ID, plugin stays null and jobs() fails.
			if (PlatformToolsetPlugin.PLUGIN_ID.equals(bundle.getSymbolicName()))
				plugin = bundle;
		}
	}

	@AfterAll
	static void stop() throws Exception {
		framework.stop();
		framework.waitForStop(0);
	}

	@TestFactory
	Stream<DynamicTest> jobs() throws Exception {
		// Loading through the bundle gives the plug-in loader's ToolsetJobs, not the test's own
		// copy; each public @Test method becomes a dynamic test on a new instance.
		Class<?> jobs = plugin.loadClass(ToolsetJobs.class.getName());
		return Arrays.stream(jobs.getMethods()).filter(m -> m.isAnnotationPresent(Test.class))
				.map(m -> DynamicTest.dynamicTest(m.getName(), () -> m.invoke(jobs.getConstructor().newInstance())));
	}

	// Arguments: the workspace folder, then packages as "name version rev" triples
	public static void main(String[] args) throws Exception {
		start(new File(args[0]));
		try {
			// The cast to Object makes invoke pass the array as run's one argument instead of
			// spreading it as varargs.
			plugin.loadClass(ToolsetJobs.class.getName()).getMethod("run", String[].class).invoke(null, (Object) args);
		} finally {
			stop();
		}
	}
}
