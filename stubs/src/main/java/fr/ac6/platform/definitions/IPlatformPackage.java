// Stand-in for System Workbench's platform: what the toolset plug-in calls.
package fr.ac6.platform.definitions;

import org.eclipse.core.resources.IProject;

public interface IPlatformPackage {

	boolean isInWorkspace();

	IProject getIProject();
}
