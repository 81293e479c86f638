/*
 * A package property page titled "Toolset Settings" that adds no toolset settings. createContents
 * returns an empty single-column composite with no margins. Defaults and initialization do
 * nothing, and performOk accepts every time.
 */
package fr.ac6.platform.toolset.ui.propertyPage;

import fr.ac6.platform.ui.dialogs.packageproperty.PackagePropertyPage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * The specific property page to configure a platform
 */
public class ToolsetPage extends PackagePropertyPage  {

	public static final String PAGE_ID = "fr.ac6.platform.toolset.ui.propertyPage.ToolsetPage";
	
	public static final String PAGE_TITLE = "Toolset Settings";
	
	public static final String PAGE_DESCRIPTION = "Toolset extra settings";

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.PreferencePage#createContents(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public Control createContents(Composite parent) {
		// The new composite uses the parent's font, so any controls added to it later match the
		// dialog.
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setFont(parent.getFont());
		GridLayout compositeLayout = new GridLayout();
		compositeLayout.numColumns = 1;
		// Zero margins keep the page content flush with the parent's edges.
		compositeLayout.marginHeight = 0;
		compositeLayout.marginWidth = 0;
		composite.setLayout(compositeLayout);
		// This lays out the composite and all its descendants again; it has no children yet.
		composite.layout(true, true);

		return composite;
	}

	/* (non-Javadoc)
	 * @see fr.ac6.platform.ui.dialogs.packageproperty.PackagePropertyPage#getTitle()
	 */
	@Override
	public String getTitle() {
		return PAGE_TITLE;
	}

	/* (non-Javadoc)
	 * @see fr.ac6.platform.ui.dialogs.packageproperty.PackagePropertyPage#getDescription()
	 */
	@Override
	public String getDescription() {
		return PAGE_DESCRIPTION;
	}
	
	/* (non-Javadoc)
	 * @see fr.ac6.platform.ui.dialogs.packageproperty.PackagePropertyPage#performDefaults()
	 */
	@Override
	protected void performDefaults() {
	}
	
	/* (non-Javadoc)
	 * @see fr.ac6.platform.ui.dialogs.packageproperty.PackagePropertyPage#performOk()
	 */
	@Override
	public boolean performOk() {
		
		// Returning true lets the dialog close with nothing stored.
		return true;
	}

	/* (non-Javadoc)
	 * @see fr.ac6.platform.ui.dialogs.packageproperty.PackagePropertyPage#initializeContents()
	 */
	@Override
	public void initializeContents() {
	}

	
}
