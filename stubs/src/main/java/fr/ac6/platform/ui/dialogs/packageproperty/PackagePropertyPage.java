// Stand-in for System Workbench's platform: what the toolset plug-in calls.
package fr.ac6.platform.ui.dialogs.packageproperty;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.dialogs.PropertyPage;

public abstract class PackagePropertyPage extends PropertyPage {

	public abstract void initializeContents();

	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);
		initializeContents();
	}
}
