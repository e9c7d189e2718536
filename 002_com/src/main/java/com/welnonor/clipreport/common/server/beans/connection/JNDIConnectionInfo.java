/*
 * Describes a connection found through a JNDI name, with server info and a date format that
 * defaults to "yyyy-MM-dd".
 */
package com.welnonor.clipreport.common.server.beans.connection;

import com.welnonor.clipreport.common.server.enums.DataConnectionType;

public class JNDIConnectionInfo extends DataConnectionInfo {
	private String jndiName;
	private String serverInfo;
	private String dateFormat = "yyyy-MM-dd";

	public JNDIConnectionInfo(String dbName, String jndiName, String serverInfo, String encoding, String decoding) {
		super(dbName, encoding, decoding);

		this.jndiName = jndiName;
		this.serverInfo = serverInfo;
	}

	/**
	 * Runs the five-argument constructor first and then overrides the default format, so passing
	 * null here leaves the format null.
	 */
	public JNDIConnectionInfo(String dbName, String jndiName, String serverInfo, String encoding, String decoding,
			String dateFormat) {
		this(dbName, jndiName, serverInfo, encoding, decoding);
		this.dateFormat = dateFormat;
	}

	@Override
	public DataConnectionType getType() {
		return DataConnectionType.JNDI;
	}

	public String getJNDIName() {
		if (jndiName == null)
			return "";
		else
			return jndiName;
	}

	public void setJNDIName(String jndiName) {
		this.jndiName = jndiName;
	}

	public String getServerInfo() {
		if (serverInfo == null)
			return "";
		else
			return serverInfo;

	}

	public void setServerInfo(String serverInfo) {
		this.serverInfo = serverInfo;
	}

	public String getDateFormat() {
		return dateFormat;
	}

	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}

	/**
	 * Compares JNDI names only, with null treated as "", so two entries without names count as
	 * equal; info itself must not be null.
	 */
	public boolean isEquals(JNDIConnectionInfo info) {
		return getJNDIName().equals(info.getJNDIName());
	}
}
