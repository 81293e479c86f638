package fr.ac6.platform.toolset;

import fr.ac6.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class PlatformToolsetPlugin extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "fr.ac6.platform.compiler"; //$NON-NLS-1$
	
	// RESOURCE_ID
	public static final String RESOURCE_ID = PLUGIN_ID + ".resource";
	
	// The shared instance
	private static PlatformToolsetPlugin plugin;
	
	/**
	 * The constructor
	 */
	public PlatformToolsetPlugin() {
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set only after super.start succeeds, so getDefault never returns an instance whose start
		// failed.
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so from here on getUniqueIdentifier falls back to PLUGIN_ID.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static PlatformToolsetPlugin getDefault() {
		return plugin;
	}
	
	/**
	 * Returns the bundle's symbolic name, or the static plug-in ID
	 * when the plug-in is not started.
	 */
	public static String getUniqueIdentifier() {
		if (getDefault() == null) {
			// If the default instance is not yet initialized,
			// return the static identifier.
			return PLUGIN_ID;
		}
		return getDefault().getBundle().getSymbolicName();
	}
	
	/**
	 * Returns the absolute path of the bundle's "resources" directory.
	 * 
	 * @throws URISyntaxException
	 * @throws IOException 
	 */
	public static String getResourceLocation() throws URISyntaxException, IOException {
		// Looked up by symbolic name, so this also works while the plug-in is stopped, as long as
		// that name equals PLUGIN_ID.
		Bundle bundle = Platform.getBundle(getUniqueIdentifier());
		URL fileURL = bundle.getEntry("resources");
		// FileLocator.resolve must give a file: URL here, because File(URI) rejects other schemes;
		// fixFileURL lets a path with spaces through.
		return new File(FileUtils.fixFileURL(FileLocator.resolve(fileURL))).getAbsolutePath();
	}
	
	/**
	 * Returns the given script file inside the "scripts" resource directory.
	 * 
	 * @throws URISyntaxException
	 * @throws IOException 
	 */
	public static File getInternalScriptFile(String scriptName) throws URISyntaxException, IOException {
		// Only the path is built; the script need not exist.
		return new File(getResourceLocation() 
				+ File.separatorChar + "scripts" + File.separatorChar + scriptName);
	}

}
