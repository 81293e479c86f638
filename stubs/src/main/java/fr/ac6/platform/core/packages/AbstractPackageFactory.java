// Stand-in for System Workbench's platform: what the toolset plug-in calls.
package fr.ac6.platform.core.packages;

import fr.ac6.platform.definitions.IPlatformPackage;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;

public abstract class AbstractPackageFactory {

	public abstract IProject importAsIProject(IPlatformPackage pkg, IProgressMonitor monitor);

	public abstract IPlatformPackage createNewPackage(String name, String version, String rev);
}
