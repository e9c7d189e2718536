package com.welnonor.clipreport.common.server.properties;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Loads a .properties file.
 */
public final class PropertiesReader {

	private PropertiesReader() {
	}

	/** The file's properties, or null when it is missing or cannot be read. */
	public static Properties readProperties(String path) {
		if (path == null) {
			return null;
		}
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(path)) {
			properties.load(in);
		} catch (IOException e) {
			return null;
		}
		return properties;
	}
}
