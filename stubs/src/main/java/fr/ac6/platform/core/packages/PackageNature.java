// Stand-in for System Workbench's package nature, registered in plugin.xml.
package fr.ac6.platform.core.packages;

import java.util.Arrays;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IProjectNature;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Adds the package nature's ID to a project's description; configure and deconfigure do nothing
 * here.
 */
public class PackageNature implements IProjectNature {

	public static final String NATURE_ID = "fr.ac6.platform.packageNature";

	private IProject project;

	public static void addNature(IProject project, IProgressMonitor monitor) throws CoreException {
		IProjectDescription description = project.getDescription();
		String[] natures = description.getNatureIds();
		natures = Arrays.copyOf(natures, natures.length + 1);
		natures[natures.length - 1] = NATURE_ID;
		description.setNatureIds(natures);
		project.setDescription(description, monitor);
	}

	@Override
	public void configure() {
	}

	@Override
	public void deconfigure() {
	}

	@Override
	public IProject getProject() {
		return project;
	}

	@Override
	public void setProject(IProject project) {
		this.project = project;
	}
}
