/*
 * Part of the SAP JCo 3 stand-in: an SAP system is a host that cannot be had here. Destinations are
 * looked up by name from their .jcoDestination files, and each destination's repository holds the
 * functions (their parameter lists, structures and tables, with the rows they answer with) that a
 * test or a try puts into it. Executing a function contacts no system.
 */
package com.sap.conn.jco;

import java.util.Properties;

public class JCoDestination {

	private final String name;
	private final Properties properties;
	private final JCoRepository repository = new JCoRepository();

	public JCoDestination(String name, Properties properties) {
		this.name = name;
		this.properties = properties;
	}

	public String getDestinationName() {
		return name;
	}

	public Properties getProperties() {
		return properties;
	}

	public JCoRepository getRepository() {
		return repository;
	}
}
