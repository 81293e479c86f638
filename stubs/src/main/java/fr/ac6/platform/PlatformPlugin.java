// Stand-in for System Workbench's platform: what the toolset plug-in calls.
package fr.ac6.platform;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;

public class PlatformPlugin {

	public static IWorkspace getWorkspace() {
		return ResourcesPlugin.getWorkspace();
	}
}
