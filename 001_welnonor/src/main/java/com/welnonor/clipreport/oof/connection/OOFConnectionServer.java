/*
 * Describes a connection that reaches data through a named server connection, with a URL path, an
 * HTTP method, an HTTPS protocol choice and a useSAP flag. It writes those settings out as JSON or
 * an XML fragment, followed by the inherited contents. Every other constructor first calls the
 * no-argument one, which supplies the defaults (post, TLS, empty strings and false), and then
 * applies its own arguments.
 */
package com.welnonor.clipreport.oof.connection;

import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OOFConnectionServer extends OOFConnection {
	private String path;
	private String method;
	private String httpsProtocol;
	private String serverConnectionName;
	/**
	 * The constructor gives this no default, so it stays null until setConnectionFilePath is
	 * called.
	 */
	private String connectionFilePath;

	private String id;
	private String password;
	private boolean useSAP;

	public OOFConnectionServer() {
		this.path = "";
		this.method = "post";
		this.httpsProtocol = "TLS";
		this.serverConnectionName = "";
		this.id = "";
		this.password = "";
		this.useSAP = false;
	}

	public OOFConnectionServer(String namespace, String serverConnectionName) {
		// Calling this() first applies the defaults, so any field not set here keeps them.
		this();
		this.setNamespace(namespace);
		this.setServerConnectionName(serverConnectionName);
	}

	public OOFConnectionServer(String namespace, String serverConnectionName, String urlPath) {
		this();
		this.setNamespace(namespace);
		this.setServerConnectionName(serverConnectionName);
		this.setPath(urlPath);
	}

	/**
	 * The argument order differs from the three-argument overload: the URL path comes second and
	 * the server connection name last, so call sites must follow this order.
	 */
	public OOFConnectionServer(String namespace, String urlpath, String method, String serverConnectionName) {
		this();
		this.setNamespace(namespace);
		this.setPath(urlpath);
		this.setMethod(method);
		this.setServerConnectionName(serverConnectionName);
		this.httpsProtocol = "TLS";

	}

	@Override
	public OOFConnectionType getType() {
		return OOFConnectionType.Server;
	}

	public String getPath() {
		return this.path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getMethod() {
		return this.method;
	}

	/**
	 * @param String
	 *            : post or get
	 */
	public void setMethod(String method) {
		this.method = method;
	}

	/**
	 * https 프로토콜 설정. SSl TLS 2가지 중 하나를 선택하세요. 설정을 안한 경우 기본 TLS입니다.
	 */
	public String getHttpsProtocol() {
		return this.httpsProtocol;
	}

	/**
	 * https setting. SSL / TLS
	 */
	public void setHttpsProtocol(String httpsProtocol) {
		// Accepts SSL or TLS in any case and stores the argument as given, so "ssl" stays
		// lowercase. Any other value, such as "TLSv1.2", is ignored and the previous value is
		// kept; null throws NullPointerException.
		if (httpsProtocol.equalsIgnoreCase("SSL") || httpsProtocol.equalsIgnoreCase("TLS")) {
			this.httpsProtocol = httpsProtocol;
		}
	}

	public String getServerConnectionName() {
		return serverConnectionName;
	}

	/**
	 * @param serverConnectionName
	 *            환경설정의 서버 커넥션 이름
	 */
	public void setServerConnectionName(String serverConnectionName) {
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

	@SuppressWarnings("unchecked")
	@Override
	public JSONObject toJSON() throws UnsupportedEncodingException {
		JSONObject server = new JSONObject();
		server.put("type", "server");
		server.put("namespace", this.getNamespace());
		// String settings are URL-encoded as UTF-8, so a path "/data/a b" becomes "%2Fdata%2Fa+b".
		// A null set through a setter makes encode throw, and useSAP goes in as a JSON boolean.
		server.put("path", URLEncoder.encode(this.path, "UTF-8"));
		server.put("method", URLEncoder.encode(this.method, "UTF-8"));
		server.put("httpsProtocol", URLEncoder.encode(this.httpsProtocol, "UTF-8"));
		server.put("serverConnectionName", URLEncoder.encode(this.serverConnectionName, "UTF-8"));
		server.put("useSAP", this.useSAP);

		JSONObject content = new JSONObject();
		JSONArray list = new JSONArray();
		// The array goes into content before toJSONForContents fills it; because the reference is
		// shared, the added entries appear in the output.
		content.put("list", list);
		this.toJSONForContents(list);
		server.put("content", content);
		return server;
	}

	@Override
	public void toString(StringBuffer sb) {
		sb.append("<connection type='server' ");
		sb.append("namespace='").append(getNamespace()).append("'>");
		sb.append("<config-param-list>");
		sb.append("<config-param name='path'>").append(this.path).append("</config-param>");
		sb.append("<config-param name='method'>").append(this.method).append("</config-param>");
		sb.append("<config-param name='httpsProtocol'>").append(this.httpsProtocol).append("</config-param>");
		sb.append("<config-param name='serverConnectionName'>").append(this.serverConnectionName).append("</config-param>");
		// The boolean is appended as the text true or false. Like the other values here, it is
		// written without URL encoding.
		sb.append("<config-param name='useSAP'>").append(this.useSAP).append("</config-param>");
		sb.append("</config-param-list>");
		this.toStringForContents(sb);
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

	public void setConnectionFilePath(String connectionFilePath) {
		this.connectionFilePath = connectionFilePath;
	}

}
