/*
 * Describes an HTTP data source: a URL path and method, plus a cookie, an HTTPS protocol and two
 * encryption flags, all kept as strings, together with a list of request parameters and the
 * inherited content entries. The setters for the protocol and the crypto flags ignore values
 * outside their allowed set, so the defaults stay in force. toString writes every config
 * parameter, then the HTTP parameter list only when it is non-empty, then the contents.
 */
package com.welnonor.clipreport.oof.connection;

import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamCSV;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamJSON;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamXML;
import com.welnonor.clipreport.oof.connection.param.OOFHTTPParam;

import java.util.ArrayList;

public class OOFConnectionHTTP extends OOFConnection {
	private String	path;
	private String	method;
	private String	cookie;
	private String	httpsProtocol;
	private String	clientDatacrypto;
	private String	serverDatacrypto;
	/**
	 * Both constructors create this list, so toString and addHTTPParameter can use it without a
	 * null check.
	 */
	private ArrayList<OOFHTTPParam>	httpParamList	= null;

	public OOFConnectionHTTP() {
		this.path			= "";
		this.method			= "post";
		this.cookie			= "";
		this.httpsProtocol 	= "TLS";
		this.serverDatacrypto		= "false";
		this.clientDatacrypto		= "false";
		this.httpParamList = new ArrayList<OOFHTTPParam>();
	}

	/**
	 * Sets the same defaults as the no-argument constructor except path and method, which come
	 * from the arguments unchecked.
	 */
	public OOFConnectionHTTP(final String namespace, final String urlpath, final String method) {
		setNamespace(namespace);
		setPath(urlpath);
		setMethod(method);
		this.cookie			= "";
		this.httpsProtocol 	= "TLS";
		this.serverDatacrypto		= "false";
		this.clientDatacrypto		= "false";
		this.httpParamList = new ArrayList<OOFHTTPParam>();
	}

	public OOFConnectionType getType() {
		return OOFConnectionType.HTTP;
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

	public String getCookie() {
		return this.cookie;
	}

	public void setCookie(final String cookie) {
		this.cookie = cookie;
	}
	
	
	/**
	 * 지정되지 않을 경우 "TLS"가 적용된다.
	 * @param httpsProtocol<br>
	 * "SSL" 또는 "TLS"
	 */
	public void setHttpsProtocol(final String httpsProtocol) {
		// The comparison ignores case but stores the caller's spelling, so 'ssl' is kept and
		// written as 'ssl'. Any other value leaves the previous protocol. The argument must not be
		// null, because equalsIgnoreCase is called on it.
		if (httpsProtocol.equalsIgnoreCase("SSL") || httpsProtocol.equalsIgnoreCase("TLS")) {
			this.httpsProtocol = httpsProtocol;
		}
	}

	/**
	 * 클라이언트에서 서버로 데이터 전송시 데이터 암호화<br>
	 * 기본적으로 지정되지 않을 경우<br>
	 * "false"
	 */
	public String getClientDataCrypto() {
		return this.clientDatacrypto;
	}
	/**
	 * 클라이언트에서 서버로 데이터 전송시 데이터 암호화<br>
	 * @param clientDatacrypto<br>
	 * "true" 또는 "false"
	 */
	public void setClientDataCrypto(final String clientDatacrypto) {
		// Only a value for which StringLib.isBooleanValue returns true replaces the flag; anything
		// else is dropped and the old value stays.
		if (StringLib.isBooleanValue(clientDatacrypto)) {
			this.clientDatacrypto = clientDatacrypto;
		}
	}

	/**
	 * 서버에서 클라이언트로의 데이터 전송시 데이터 암호화<br>
	 * 기본적으로 지정되지 않을 경우<br>
	 * "false"
	 */
	public String getServerDataCrypto() {
		return this.serverDatacrypto;
	}
	/**
	 * 서버에서 클라이언트로의 데이터 전송시 데이터 암호화<br>
	 * @param serverDatacrypto<br>
	 * "true" 또는 "false"
	 */
	public void setServerDataCrypto(final String serverDatacrypto) {
		// Same guard as the client flag: a value rejected by StringLib.isBooleanValue leaves the
		// current setting.
		if (StringLib.isBooleanValue(serverDatacrypto)) {
			this.serverDatacrypto = serverDatacrypto;
		}
	}
	
	/**
	 * HTTP 파라미터 목록
	 */
	public ArrayList<OOFHTTPParam> getHttpParamList() {
		// Returns the live list, so entries the caller adds or removes are exactly what toString
		// writes.
		return httpParamList;
	}
	
	/**
	 * HTTP 파라미터 정보 추가
	 * @param name 파라미터 이름
	 * @param value 파라미터 값
	 * @return	추가된 객체
	 */
	public OOFHTTPParam addHTTPParameter(String name, String value) {
		OOFHTTPParam p = new OOFHTTPParam(name, value);
		httpParamList.add(p);
		return p;
	}
	public OOFContentParamCSV addContentParamCSV(String namespace, String encoding, String colDelimiter, String rowDelimiter, String datasetDelimiter ,String datasetIndex) {
		OOFContentParamCSV cp = new OOFContentParamCSV(namespace, encoding, colDelimiter, rowDelimiter, datasetDelimiter, datasetIndex);
		addContent(cp);
		return cp;
	}
	/**
	 * Always passes an empty XSL path to the XML content entry.
	 */
	public OOFContentParamXML addContentParamXML(String namespace, String encoding, String root) {
		OOFContentParamXML cp = new OOFContentParamXML(namespace, encoding, root, "");
		addContent(cp);
		return cp;
	}
	public OOFContentParamJSON addContentParamJSON(String namespace, String encoding, String root) {
		OOFContentParamJSON cp = new OOFContentParamJSON(namespace, encoding, root);
		addContent(cp);
		return cp;
	}

	public void toString(final StringBuffer sb) {
		sb.append("<connection type='http' ").append("namespace='").append(getNamespace()).append("'>");
		sb.append("<config-param-list>");
		sb.append("<config-param name='path'>").append(path).append("</config-param>");
		sb.append("<config-param name='method'>").append(method).append("</config-param>");
		sb.append("<config-param name='cookie'>").append(cookie).append("</config-param>");
		sb.append("<config-param name='clientdatacrypto'>").append(clientDatacrypto).append("</config-param>");
		sb.append("<config-param name='serverdatacrypto'>").append(serverDatacrypto).append("</config-param>");
		sb.append("<config-param name='httpsProtocol'>").append(httpsProtocol).append("</config-param>");
		sb.append("</config-param-list>");
		
		// An empty list writes no http-param-list element at all, rather than an empty one.
		if(!this.httpParamList.isEmpty()){
			sb.append("<http-param-list>");
			for(OOFHTTPParam hp :this.httpParamList){
				// Each parameter appends its own markup into the shared buffer.
				hp.toStirng(sb);
			}
			sb.append("</http-param-list>");
		}
		toStringForContents(sb);
		sb.append("</connection>");
	}
}
