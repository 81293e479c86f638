// Stand-in for System Workbench's platform: what the toolset plug-in calls.
package fr.ac6.platform.prebuilt.core;

import fr.ac6.platform.PlatformPlugin;
import fr.ac6.platform.definitions.IPlatformPackage;

import org.eclipse.core.resources.IProject;

/**
 * Finds the package's project in the workspace root by its name, which also decides isInWorkspace.
 */
public class PrebuiltPlatformPackage implements IPlatformPackage {

	private final String name;
	private String typeId;

	public PrebuiltPlatformPackage(String name) {
		this(name, null, null);
	}

	public PrebuiltPlatformPackage(String name, String version, String rev) {
		this.name = name;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getTypeId() {
		return typeId;
	}

	@Override
	public IProject getIProject() {
		return PlatformPlugin.getWorkspace().getRoot().getProject(name);
	}

	@Override
	public boolean isInWorkspace() {
		return getIProject().exists();
	}
}
