/*
 * Creates toolset package objects and turns a platform package into an Eclipse workspace project.
 * importAsIProject returns the package's project as-is when it is already in the workspace;
 * otherwise it makes a directory named after that project under the workspace root and passes it
 * to newProject. newProject creates the project, opens it, adds the package nature, refreshes it
 * from disk, then closes it. Cancellation or a CoreException inside newProject yields null instead
 * of a project.
 */
package fr.ac6.platform.toolset.factory;

import fr.ac6.platform.PlatformPlugin;
import fr.ac6.platform.core.packages.AbstractPackageFactory;
import fr.ac6.platform.core.packages.PackageNature;
import fr.ac6.platform.definitions.IPlatformPackage;
import fr.ac6.platform.toolset.core.ToolsetPlatformPackage;

import java.io.File;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.SubMonitor;

public class ToolsetPackageFactory extends AbstractPackageFactory {

	/* (non-Javadoc)
	 * @see fr.ac6.platform.core.packages.AbstractPackageFactory#importAsIProject(fr.ac6.platform.definitions.IPlatformPackage, org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	public IProject importAsIProject(IPlatformPackage pkg, IProgressMonitor monitor) {
		if (!pkg.isInWorkspace()) {
        	// The path is the workspace root location plus the project name, and mkdirs also
        	// creates any missing parent directories.
        	File projectDir = new File(
        			PlatformPlugin.getWorkspace().getRoot().getLocation().toOSString(), 
        			pkg.getIProject().getName());
			if (!projectDir.exists()) {
				projectDir.mkdirs();
			}
			
			// newProject returns null if the directory is still absent at this point.
			return newProject(pkg, projectDir, monitor);
		} else {
			return pkg.getIProject();
		}
	}
	
	@Override
	public IPlatformPackage createNewPackage(String name, String version, String rev) {
		// The constructor sets the toolset TYPE_ID on the new package.
		return new ToolsetPlatformPackage(name, version, rev);
	}

    /**
	 * Creates a new project resource in the workspace.
	 * 
	 * @param projectDir is a directory where to find the PROJECT resource
     * @param monitor 
	 */
	protected IProject newProject(IPlatformPackage pkg, File projectDir, IProgressMonitor monitor)
			throws OperationCanceledException {
		try {
			// Return immediately if project directory does not exist
			if (!projectDir.exists())
				return null;

			// If it exists do nothing
			IProject project = pkg.getIProject();
			// An existing project is returned without opening it or adding the nature, and the
			// monitor is never started.
			if (project.exists())
				return project;

            // With UNKNOWN as the total work, the progress shown is indeterminate.
            monitor.beginTask("Create Compiler project into workspace (please wait...)", IProgressMonitor.UNKNOWN);

			// Create Eclipse Project
			project.create(SubMonitor.convert(monitor, IProgressMonitor.UNKNOWN));
			// Open project
			project.open(SubMonitor.convert(monitor, IProgressMonitor.UNKNOWN));
			// Add natures
			PackageNature.addNature(project, monitor);
			
			// A refresh at infinite depth picks up files already present in the project directory.
			project.refreshLocal(IResource.DEPTH_INFINITE, SubMonitor.convert(monitor, IProgressMonitor.UNKNOWN));
			// The project is closed before it is returned, so callers receive a closed project.
			project.close(SubMonitor.convert(monitor, IProgressMonitor.UNKNOWN));
			
            monitor.done();

			
			return project;
		} catch (OperationCanceledException oce) {
			oce.printStackTrace();
		} catch (CoreException e) {
			e.printStackTrace();
		}
		// Reached only through either catch block.
		return null;
	}
	

}
