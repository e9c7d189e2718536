package com.welnonor.clipreport.base14.reader.globe.https;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Opens a form given by an https address (the JDK's HTTPS support, default trust).
 */
public final class HTTPSUtil {
	private HTTPSUtil() {
	}

	public static InputStream getStream(String webPath) throws IOException {
		return new URL(webPath).openConnection().getInputStream();
	}
}
