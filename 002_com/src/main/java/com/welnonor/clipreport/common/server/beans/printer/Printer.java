package com.welnonor.clipreport.common.server.beans.printer;

/**
 * A printer of the settings: its name and its driver.
 */
public class Printer {
	private final String name;
	private final String driver;

	public Printer(String name, String driver) {
		this.name = name;
		this.driver = driver;
	}

	public String getName() { return name; }
	public String getDriver() { return driver; }
}
