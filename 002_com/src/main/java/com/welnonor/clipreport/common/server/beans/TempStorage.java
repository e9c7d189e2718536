package com.welnonor.clipreport.common.server.beans;

/**
 * A named folder where report files are kept between requests.
 */
public class TempStorage {
	private final String name;
	private final String path;

	public TempStorage(String name, String path) {
		this.name = name;
		this.path = path;
	}

	public String getName() { return name; }
	public String getPath() { return path; }
}
