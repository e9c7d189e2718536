package com.welnonor.clipreport.common.server.properties;

import java.util.Properties;

/**
 * Repository.properties: where report forms are fetched from (url) and the token to ask with.
 */
public class RepositoryProperties {
	public static final String URL = "repository.url";
	public static final String TOKEN = "repository.token";

	private String url = "";
	private String token = "";

	public void read(String path) {
		Properties properties = PropertiesReader.readProperties(path);
		if (properties != null) {
			url = properties.getProperty(URL, "").trim();
			token = properties.getProperty(TOKEN, "").trim();
		}
	}

	public String getUrl() { return url; }
	public String getToken() { return token; }
}
