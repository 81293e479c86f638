package fr.ac6.platform.toolset.core;

import fr.ac6.platform.prebuilt.core.PrebuiltPlatformPackage;

public class ToolsetPlatformPackage extends PrebuiltPlatformPackage {

	// the TYPE_ID
	public static final String TYPE_ID = "fr.ac6.platform.toolset";
		
	/**
	 * Create a Toolset Package with default values.
	 * 
	 * @param name
	 */
    public ToolsetPlatformPackage(String name) {
		super(name);
		// Runs after super(...) finishes, so TYPE_ID is the type id this package ends up with.
		setTypeId(TYPE_ID);
	}

	/**
	 * Create a Toolset Package with given values.
	 *  
	 * @param name  
	 * @param version  version string
	 * @param rev  revision string
	 */
    public ToolsetPlatformPackage(String name, String version, String rev) {
		super(name, version, rev);
		// Set after the superclass constructor, as in the other constructor.
		setTypeId(TYPE_ID);
	}
}
