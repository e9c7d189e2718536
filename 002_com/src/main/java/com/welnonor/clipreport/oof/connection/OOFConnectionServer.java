/*
 * Describes a connection routed through a named server connection. A URL path, method, HTTPS
 * protocol, server connection name and a useSAP flag are written as config parameters before the
 * contents. The id, password and connection file path have getters and setters, but toString does
 * not write them.
 */
package com.welnonor.clipreport.oof.connection;

public class OOFConnectionServer extends OOFConnection {
	private String	path;
	private String	method;
	private String	httpsProtocol;
	private String	serverConnectionName;
	private String connectionFilePath;
	private String id;
	private String password;
	private boolean	useSAP;

	/**
	 * Only this constructor sets the full defaults. The others start from Java field defaults, so
	 * any string they don't assign is null and useSAP is false.
	 */
	public OOFConnectionServer() {
		this.path				= "";
		this.method				= "post";
		this.httpsProtocol		= "TLS";
		this.serverConnectionName	= "";
		this.id = "";
		this.password = "";
		this.useSAP = false;
	}

	/**
	 * Leaves path, method and httpsProtocol null, which toString writes as the text null.
	 */
	public OOFConnectionServer(final String namespace, final String serverConnectionName) {
		setNamespace(namespace);
		setServerConnectionName(serverConnectionName);
	}

	public OOFConnectionServer(final String namespace, final String serverConnectionName, final String urlPath) {
		setNamespace(namespace);
		setServerConnectionName(serverConnectionName);
		setPath(urlPath);
	}

	/**
	 * Of the constructors that take arguments, only this one sets the TLS default; id and password
	 * still stay null.
	 */
	public OOFConnectionServer(final String namespace, final String urlpath, final String method, final String serverConnectionName) {
		setNamespace(namespace);
		setPath(urlpath);
		setMethod(method);
		setServerConnectionName(serverConnectionName);
		this.httpsProtocol		= "TLS";
	}

	public OOFConnectionType getType() {
		return OOFConnectionType.Server;
	}

	public String getPath() {
		return this.path;
	}

	public void setPath(final String path) {
		this.path = path;
	}

	public String getMethod() {
		return this.method;
	}

	public void setMethod(final String method) {
		this.method = method;
	}

	public String getHttpsProtocol() {
		return this.httpsProtocol;
	}

	/**
	 * 지정되지 않을 경우 "TLS"가 적용된다.<br>
	 * "SSL" 또는 "TLS"
	 * @param httpsProtocol
	 */
	public void setHttpsProtocol(final String httpsProtocol) {
		// The check ignores case but keeps the caller's spelling, and other values are ignored. A
		// null argument throws, because equalsIgnoreCase is called on it.
		if (httpsProtocol.equalsIgnoreCase("SSL") || httpsProtocol.equalsIgnoreCase("TLS")) {
			this.httpsProtocol = httpsProtocol;
		}
	}

	public String getServerConnectionName() {
		return this.serverConnectionName;
	}

	public void setServerConnectionName(final String serverConnectionName) {
		this.serverConnectionName = serverConnectionName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void toString(final StringBuffer sb) {
		sb.append("<connection type='server' ").append("namespace='").append(getNamespace()).append("'>");
		sb.append("<config-param-list>");
		sb.append("<config-param name='path'>").append(this.path).append("</config-param>");
		sb.append("<config-param name='method'>").append(this.method).append("</config-param>");
		sb.append("<config-param name='httpsProtocol'>").append(this.httpsProtocol).append("</config-param>");
		sb.append("<config-param name='serverConnectionName'>").append(this.serverConnectionName).append("</config-param>");
		// The boolean is appended as true or false.
		sb.append("<config-param name='useSAP'>").append(this.useSAP).append("</config-param>");
		sb.append("</config-param-list>");
		toStringForContents(sb);
		sb.append("</connection>");
	}

	public boolean getUseSAP() {
		return useSAP;
	}

	public void setUseSAP(boolean useSAP) {
		this.useSAP = useSAP;
	}

	public String getConnectionFilePath() {
		return connectionFilePath;
	}

	/**
	 * No constructor assigns this field, so it stays null until it is set here.
	 */
	public void setConnectionFilePath(String connectionFilePath) {
		this.connectionFilePath = connectionFilePath;
	}
}
