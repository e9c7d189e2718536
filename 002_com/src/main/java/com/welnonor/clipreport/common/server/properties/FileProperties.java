package com.welnonor.clipreport.common.server.properties;

import java.util.Properties;

/**
 * A settings file's values; each subclass names which file it is.
 */
public abstract class FileProperties {

	protected Properties properties;

	public FileProperties() {
		this(new Properties());
	}

	public FileProperties(Properties properties) {
		this.properties = properties != null ? properties : new Properties();
	}

	public abstract PropertiesType getType();

	/** Takes the file's values. */
	public void setProperties(Properties properties) {
		this.properties = properties;
	}

	/** The value of the key, or null when the file has none. */
	public String getValue(String key) {
		return properties.getProperty(key);
	}

	public void setValue(String key, String value) {
		properties.setProperty(key, value);
	}

	public Properties getProperties() {
		return properties;
	}
}
