package com.welnonor.clipreport.common.server.manager;

import com.welnonor.clipreport.common.server.properties.RepositoryProperties;

/**
 * The repository settings in use; empty until Repository.properties is read.
 */
public class RepositoryManager {
	private String url = "";
	private String token = "";

	public void Set(RepositoryProperties properties) {
		this.url = properties.getUrl();
		this.token = properties.getToken();
	}

	public String getUrl() { return url; }
	public String getToken() { return token; }
}
