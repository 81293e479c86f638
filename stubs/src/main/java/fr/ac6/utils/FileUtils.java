// Stand-in for System Workbench's platform: what the toolset plug-in calls.
package fr.ac6.utils;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

public class FileUtils {

	// A "file:" URL's path may hold characters that a URI does not allow (spaces)
	public static URI fixFileURL(URL url) throws URISyntaxException {
		return new URI(url.getProtocol(), null, url.getPath(), null);
	}
}
