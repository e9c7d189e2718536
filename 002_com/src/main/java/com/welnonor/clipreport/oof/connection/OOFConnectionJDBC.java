/*
 * Describes a JDBC connection by driver class name, URL, user, password, and encoding and decoding
 * names. Database content entries are added through addContentParamDB, and toString writes all six
 * settings as config parameters before the contents.
 */
package com.welnonor.clipreport.oof.connection;

import com.welnonor.clipreport.oof.connection.param.OOFContentParamDB;

public class OOFConnectionJDBC extends OOFConnection {
	private String classname;
	private String url;
	private String user;
	private String password;
	private String encoding;
	private String decoding;

	/**
	 * Preselects the Oracle driver class and leaves every other setting empty.
	 */
	public OOFConnectionJDBC() {
		this.classname	= "oracle.jdbc.driver.OracleDriver";
		this.url		= "";
		this.user		= "";
		this.password	= "";
		this.encoding	= "";
		this.decoding	= "";
	}

	/**
	 * Encoding and decoding are not assigned here and stay null, so toString writes them as the
	 * text null rather than as empty values.
	 */
	public OOFConnectionJDBC(final String namespace, final String className, final String url, final String user, final String password) {
		setNamespace(namespace);
		setClassname(className);
		setUrl(url);
		setUser(user);
		setPassword(password);
	}
	
	public OOFConnectionType getType() {
		return OOFConnectionType.JDBC;
	}

	public String getClassname() {
		return this.classname;
	}

	public void setClassname(final String classname) {
		this.classname = classname;
	}

	public String getUrl() {
		return this.url;
	}

	public void setUrl(final String url) {
		this.url = url;
	}

	public String getUser() {
		return this.user;
	}

	public void setUser(final String user) {
		this.user = user;
	}

	public String getPassword() {
		return this.password;
	}

	public void setPassword(final String password) {
		this.password = password;
	}

	public String getEncoding() {
		return this.encoding;
	}

	public void setEncoding(final String encoding) {
		this.encoding = encoding;
	}

	public String getDecoding() {
		return this.decoding;
	}

	public void setDecoding(final String decoding) {
		this.decoding = decoding;
	}

	/**
	 * Registers the new DB content entry on this connection and returns that same instance for
	 * further setup.
	 */
	public OOFContentParamDB addContentParamDB(String namespace) {
		OOFContentParamDB cp = new OOFContentParamDB(namespace);
		addContent(cp);
		return cp;
	}
	
	public void toString(final StringBuffer sb) {
		sb.append("<connection type='jdbc' ").append("namespace='").append(getNamespace()).append("'>");
		sb.append("<config-param-list>");
		sb.append("<config-param name='classname'>").append(this.classname).append("</config-param>");
		sb.append("<config-param name='url'>").append(this.url).append("</config-param>");
		sb.append("<config-param name='user'>").append(this.user).append("</config-param>");
		sb.append("<config-param name='password'>").append(this.password).append("</config-param>");
		sb.append("<config-param name='encoding'>").append(this.encoding).append("</config-param>");
		sb.append("<config-param name='decoding'>").append(this.decoding).append("</config-param>");
		sb.append("</config-param-list>");
		// Contents follow the closed config-param-list so that they sit inside the connection
		// element before it ends.
		toStringForContents(sb);
		sb.append("</connection>");
	}
}
