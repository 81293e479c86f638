// The plug-in's jobs, which TestHost runs inside the framework.
package fr.ac6.platform.toolset;

import static org.junit.jupiter.api.Assertions.*;

import fr.ac6.platform.core.packages.PackageNature;
import fr.ac6.platform.toolset.core.ToolsetPlatformPackage;
import fr.ac6.platform.toolset.factory.ToolsetPackageFactory;
import fr.ac6.platform.toolset.ui.propertyPage.ToolsetPage;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.*;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.*;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

public class ToolsetJobs {

	/**
	 * One factory serves every job, so imports in separate tests land in the same workspace.
	 */
	static ToolsetPackageFactory factory = new ToolsetPackageFactory();

	static IProject importPackage(String name, String version, String rev) {
		return factory.importAsIProject(factory.createNewPackage(name, version, rev), new NullProgressMonitor());
	}

	@Test
	public void lifeCycleAndResources() throws Exception {
		assertNotNull(PlatformToolsetPlugin.getDefault());
		assertEquals("fr.ac6.platform.compiler", PlatformToolsetPlugin.getUniqueIdentifier());
		Bundle bundle = PlatformToolsetPlugin.getDefault().getBundle();
		File script = PlatformToolsetPlugin.getInternalScriptFile("x.sh");
		// The script is expected under resources/scripts in the bundle's own folder, and that
		// folder must exist.
		assertEquals(new File(FileLocator.getBundleFile(bundle), "resources/scripts/x.sh"), script);
		assertTrue(script.getParentFile().isDirectory());
		String location = PlatformToolsetPlugin.getResourceLocation();
		// While stopped, getDefault must be null and getUniqueIdentifier must give PLUGIN_ID, yet
		// the resource location must match the value read while running.
		bundle.stop();
		try {
			assertNull(PlatformToolsetPlugin.getDefault());
			assertEquals(PlatformToolsetPlugin.PLUGIN_ID, PlatformToolsetPlugin.getUniqueIdentifier());
			assertEquals(location, PlatformToolsetPlugin.getResourceLocation());
		} finally {
			// Restarting in finally keeps the plug-in active for later jobs even when an assertion
			// fails.
			bundle.start();
		}
	}

	@Test
	public void createAndImportPackage() throws Exception {
		ToolsetPlatformPackage pkg = (ToolsetPlatformPackage) factory.createNewPackage("gcc-arm-none-eabi", "7.2.1", "r1");
		assertEquals("fr.ac6.platform.toolset", pkg.getTypeId());
		// The project is expected at the workspace root under the package name, with the package
		// nature written into its .project file.
		IProject project = factory.importAsIProject(pkg, new NullProgressMonitor());
		assertTrue(project.exists());
		assertEquals(project.getWorkspace().getRoot().getLocation().append("gcc-arm-none-eabi"), project.getLocation());
		assertTrue(Files.readString(project.getLocation().append(".project").toFile().toPath())
				.contains(PackageNature.NATURE_ID));
	}

	@Test
	public void importAgainGivesTheSameProject() {
		// A second import of the same name, version and rev must give an equal project rather than
		// fail.
		assertEquals(importPackage("newlib", "3.0", "r2"), importPackage("newlib", "3.0", "r2"));
	}

	static ToolsetPage createPage(Shell shell) {
		ToolsetPage page = new ToolsetPage();
		// The base class's createControl builds the page and then calls initializeContents.
		page.createControl(shell);
		return page;
	}

	@Test
	public void toolsetPage() {
		Shell shell = new Shell(Display.getDefault());
		ToolsetPage page = createPage(shell);
		assertNotNull(page.getControl());
		assertEquals("Toolset Settings", page.getTitle());
		assertEquals("Toolset extra settings", page.getDescription());
		assertTrue(page.performOk());
		shell.dispose();
	}

	// The host's work: imports the packages, prints their projects, shows the page until it is closed
	public static void run(String[] args) {
		// Packages start at args[1], after the workspace; i + 2 < length drops an incomplete
		// triple, so 7 arguments give two packages and 6 give one.
		for (int i = 1; i + 2 < args.length; i += 3) {
			IProject project = importPackage(args[i], args[i + 1], args[i + 2]);
			System.out.println(project.getName() + " " + project.getLocation());
		}
		Shell shell = new Shell(Display.getDefault());
		shell.setLayout(new FillLayout());
		// The page is created into the shell, which FillLayout makes it fill, and lends the shell
		// its title.
		shell.setText(createPage(shell).getTitle());
		shell.pack();
		shell.open();
		// Dispatches queued events and sleeps when none are left, until the user closes the shell.
		while (!shell.isDisposed())
			if (!shell.getDisplay().readAndDispatch())
				shell.getDisplay().sleep();
	}
}
