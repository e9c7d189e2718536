/*
 * Holds logon settings for this connection type: host, system number, client, user, password,
 * language, and optional group and gateway. Each string getter reports a null field as "", except
 * getLanguage, which falls back to "EN". The parent's decoding is always "".
 */
package com.welnonor.clipreport.common.server.beans.connection;

import com.welnonor.clipreport.common.server.enums.DataConnectionType;

public class SAPConnectionInfo extends DataConnectionInfo {
	private String destination;
	private String version;

	private String hostName;
	private String systemNumber;
	private String client;
	private String user;
	private String password;
	private String language;
	private String group;
	private String gateway;

	/**
	 * Starts every field at "", so here getLanguage returns "" rather than "EN"; the inherited
	 * name and encoding are also "".
	 */
	public SAPConnectionInfo() {
		this.destination = "";
		this.version = "";
		this.hostName = "";
		this.systemNumber = "";
		this.client = "";
		this.user = "";
		this.password = "";
		this.language = "";
		this.group = "";
		this.gateway = "";
	}

	/**
	 * Leaves destination, version, group and gateway null, and their getters report these as "".
	 */
	public SAPConnectionInfo(String dbName, String encoding, String hostName, String systemNumber, String client,
			String user, String password, String language) {
		super(dbName, encoding, "");

		this.hostName = hostName;
		this.systemNumber = systemNumber;
		this.client = client;
		this.user = user;
		this.password = password;
		this.language = language;

	}

	/**
	 * Delegates to the eight-argument form and then sets group and gateway.
	 */
	public SAPConnectionInfo(String dbName, String encoding, String hostName, String systemNumber, String client,
			String user, String password, String language, String group, String gateway) {
		this(dbName, encoding, hostName, systemNumber, client, user, password, language);
		this.group = group;
		this.gateway = gateway;

	}

	@Override
	public DataConnectionType getType() {
		return DataConnectionType.SAP;
	}

	/**
	 * The field is assigned only in the no-arg constructor, and only to "", so this returns "" in
	 * every case.
	 */
	public String getDestination() {
		if (destination != null)
			return destination;
		else
			return "";
	}

	public String getVersion() {
		if (version != null)
			return version;
		else
			return "";
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getHostName() {
		if (hostName != null)
			return hostName;
		else
			return "";
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getSystemNumber() {
		if (systemNumber != null)
			return systemNumber;
		else
			return "";
	}

	public void setSystemNumber(String systemNumber) {
		this.systemNumber = systemNumber;
	}

	public String getClient() {
		if (client != null)
			return client;
		else
			return "";
	}

	public void setClient(String client) {
		this.client = client;
	}

	public String getUser() {
		if (user != null)
			return user;
		else
			return "";
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPassword() {
		if (password != null)
			return password;
		else
			return "";
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * A null language means none was given, and "EN" is used then; an empty string is returned as
	 * it is.
	 */
	public String getLanguage() {
		if (language != null)
			return language;
		else
			return "EN";
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getGroup() {
		if (group != null)
			return group;
		else
			return "";
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getGateway() {
		if (gateway != null)
			return gateway;
		else
			return "";
	}

	public void setGateway(String gateway) {
		this.gateway = gateway;
	}

}
