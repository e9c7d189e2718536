/*
 * Supplies JCo with connection settings by returning one shared Properties set for any destination
 * name; changeProperties replaces it and tells the registered listener, so
 * setDestinationDataEventListener must run before a change that fires an event.
 */
package com.welnonor.server.connection.sap;

import com.sap.conn.jco.ext.DestinationDataEventListener;
import com.sap.conn.jco.ext.DestinationDataProvider;

import java.util.Properties;

/**
 * Sap30DataProvider
 */
public class Sap30DataProvider implements DestinationDataProvider {

    /**
	 * sap destination이름
	 */
	public static final String SAP_DESTINATION = "ABAP_AS_WITHOUT_POOL_WELNONOR";

	/**
	 * Null until changeProperties first sets it.
	 */
	private Properties properties;
	private DestinationDataEventListener listener;


	@Override
	public Properties getDestinationProperties(String name) {
		return properties;
	}

	@Override
	public void setDestinationDataEventListener(
			DestinationDataEventListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean supportsEvents() {
		return true;
	}

	/**
	 * properties 변경
	 * @param properties 변경할 properties
	 */
	public void changeProperties(Properties properties) {
		if (properties == null) {
			listener.deleted(SAP_DESTINATION);
			this.properties = null;
		} else {
			// No update event fires on the first set or when equal properties are passed again.
			if (this.properties != null && !this.properties.equals(properties))
				listener.updated(SAP_DESTINATION);

			this.properties = properties;
		}
	}


}
