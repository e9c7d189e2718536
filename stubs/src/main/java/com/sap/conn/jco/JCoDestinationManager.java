/*
 * Part of the SAP JCo 3 stand-in: an SAP system is a host that cannot be had here. Destinations are
 * looked up by name from their .jcoDestination files, and each destination's repository holds the
 * functions (their parameter lists, structures and tables, with the rows they answer with) that a
 * test or a try puts into it. Executing a function contacts no system.
 */
package com.sap.conn.jco;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class JCoDestinationManager {

	private static final Map<String, JCoDestination> destinations = new HashMap<String, JCoDestination>();

	/**
	 * The destination of that name, from the file NAME.jcoDestination in the working directory.
	 * A destination keeps its repository while its file's properties stay the same.
	 */
	public static synchronized JCoDestination getDestination(String name) throws JCoException {
		File file = new File(name + ".jcoDestination");
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			properties.load(in);
		} catch (IOException e) {
			throw new JCoException("destination " + name + " does not exist: " + file.getAbsolutePath());
		}
		JCoDestination destination = destinations.get(name);
		if (destination == null || !destination.getProperties().equals(properties)) {
			destination = new JCoDestination(name, properties);
			destinations.put(name, destination);
		}
		return destination;
	}
}
