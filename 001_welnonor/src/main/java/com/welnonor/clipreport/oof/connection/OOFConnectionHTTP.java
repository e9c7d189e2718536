package com.welnonor.clipreport.oof.connection;

import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamCSV;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamJSON;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamXML;
import com.welnonor.clipreport.oof.connection.param.OOFHTTPParam;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * HTTP 연결 정보를 가지는 클래스
 *
 */
public class OOFConnectionHTTP extends OOFConnection {
	private String path = "";
	/**
	 * Defaults: method "post", no cookie, "TLS", and both crypto flags "false". The setters below
	 * keep these when given rejected values.
	 */
	private String method = "post";
	private String cookie = "";
	private String httpsProtocol = "TLS";
	private String clientDatacrypto = "false";
	private String serverDatacrypto = "false";

	private ArrayList<OOFHTTPParam> httpParamList = null;
	
	public OOFConnectionHTTP() {
		// Both constructors create the list, so httpParamList is never null. getHttpParamList
		// returns this same list.
		httpParamList = new ArrayList<OOFHTTPParam>();
	}
	
	/**
	 * HTTP 연결 정보를 이용하여 {@link OOFConnectionHTTP}객체를 생성한다.
	 * @param namespace 네임스페이스 정보
	 * @param url HTTP URL 정보
	 * @param method 데이터를 가져올 데이터 요청 방법 정보 (get, post)
	 */
	public OOFConnectionHTTP(String namespace, String url, String method) {
		setNamespace(namespace);
		setPath(url);
		// setMethod accepts any string, and toJSON and toString write it unchanged.
		setMethod(method);
		httpParamList = new ArrayList<OOFHTTPParam>();
	}
	
	@Override
	public OOFConnectionType getType() {	return OOFConnectionType.HTTP; }
	
	/**
	 * 요청 URL을 반환한다.
	 * @return 요청 URL
	 */
	public String getPath() {
		return path;
	}

	/**
	 * 요청 URL을 설정한다.
	 * @param path 요청 URL
	 */
	public void setPath(String path) {
		this.path = path;
	}
	
	/**
	 * 데이터를 가져올 데이터 요청 방법 정보를 반환한다. (get, post)
	 * @return 데이터 요청 방법
	 */
	public String getMethod() {
		return method;
	}
	
	/**
	 * 데이터를 가져올 데이터 요청 방법 정보를 설정한다. (get, post)
	 * @param method 데이터 요청 방법
	 */
	public void setMethod(String method) {
		this.method = method;
	}

	/**
	 * HTTPS 프로토콜을 반환한다.
	 * @return HTTPS 프로토콜 ("SSL" or "TLS")
	 */
	public String getHttpsProtocol() {
		return httpsProtocol;
	}
	
	/**
	 * 쿠키값을 반환한다.
	 * @return 쿠키값
	 */
	public String getCookie() {
		return cookie;
	}
	
	/**
	 * 쿠키값을 설정한다.
	 * @param cookie 쿠키값
	 */
	public void setCookie(String cookie) {
		this.cookie = cookie;
	}
		
	/**
	 * HTTPS 프로토콜 설정
	 * @param httpsProtocol HTTPS 프로토콜
	 */
	public void setHttpsProtocol(String httpsProtocol) {
		// Only "SSL" or "TLS" are accepted, in any letter case. They are stored exactly as given,
		// so "ssl" stays "ssl". Any other value is ignored and the previous protocol is kept. A
		// null argument throws.
		if (httpsProtocol.equalsIgnoreCase("SSL") || httpsProtocol.equalsIgnoreCase("TLS"))
			this.httpsProtocol = httpsProtocol;
		
	}
	
	/**
	 * 클라이언트 전송 시 암호화 사용 여부를 반환한다.
	 * @return 사용 여부
	 */
	public String getClientDataCrypto() {
		return clientDatacrypto;
	}
	
	/**
	 * 클라이언트 전송 시 암호화 사용 여부를 설정한다.
	 * @param clientdatacrypto 사용 여부
	 */
	public void setClientDataCrypto(String clientdatacrypto) {
		// A value that StringLib.isBooleanValue rejects is ignored, and the old setting stays.
		if(StringLib.isBooleanValue(clientdatacrypto)) {
			this.clientDatacrypto = clientdatacrypto;
		}
	}
	
	/**
	 * 서버로부터 받아오는 데이터 암호화 사용 여부를 반환한다.
	 * @return 사용 여부
	 */
	public String getServerDataCrypto() {
		return serverDatacrypto;
	}
	
	/**
	 * 서버로부터 받아오는 데이터 암호화 사용 여부를 설정한다.
	 * @param serverdatacrypto 사용 여부
	 */
	public void setServerDataCrypto(String serverdatacrypto) {
		// Same rule as the client flag. A rejected value leaves the current setting unchanged.
		if(StringLib.isBooleanValue(serverdatacrypto)) {
			this.serverDatacrypto = serverdatacrypto;
		}
	}

	/**
	 * HTTP Parameter 리스트를 반환한다.
	 * @return HTTP Parameter 리스트
	 */
	public ArrayList<OOFHTTPParam> getHttpParamList() {
		return httpParamList;
	}
	
	/**
	 * 새로운 파라미터를 추가한다.
	 * @param name 파라미터 이름
	 * @param value 파라미터 값
	 * @return 새로운 {@link OOFHTTPParam}객체
	 */
	public OOFHTTPParam addHTTPParameter(String name, String value) {
		OOFHTTPParam p = new OOFHTTPParam(name, value);
		httpParamList.add(p);
		return p;
	}	
	
	/**
	 * {@link OOFContentParamCSV}객체를 추가한다.
	 * @param namespace 네임 스페이스 객체
	 * @param encoding 인코딩 정보
	 * @param colDelimiter 컬럼 구분자
	 * @param rowDelimiter 레코드 구분자
	 * @param datasetDelimiter 데이터셋 구분자
	 * @param datasetIndex 데이터셋 인덱스
	 * @return {@link OOFContentParamCSV}객체
	 */
	public OOFContentParamCSV addContentParamCSV(String namespace, String encoding, String colDelimiter, String rowDelimiter, String datasetDelimiter, String datasetIndex) {
		OOFContentParamCSV cp = new OOFContentParamCSV(namespace, encoding, colDelimiter, rowDelimiter, datasetDelimiter, datasetIndex);
		addContent(cp);
		return cp;
	}
	
	/**
	 * {@link OOFContentParamXML}객체를 추가한다.
	 * @param namespace 네임스페이스 객체
	 * @param encoding 인코딩 정보
	 * @param root root명
	 * @return {@link OOFContentParamXML}객체
	 */
	public OOFContentParamXML addContentParamXML(String namespace, String encoding, String root) {
		// Always passes "" as xslPath for HTTP sources.
		OOFContentParamXML cp = new OOFContentParamXML(namespace, encoding, root, "");
		addContent(cp);
		return cp;
	}
	

	/**
	 * {@link OOFContentParamJSON}객체를 추가한다.
	 * @param namespace 네임스페이스 객체
	 * @param encoding 인코딩 정보
	 * @param root root명
	 * @return {@link OOFContentParamJSON}객체
	 */
	public OOFContentParamJSON addContentParamJSON(String namespace, String encoding, String root) {
		OOFContentParamJSON cp = new OOFContentParamJSON(namespace, encoding, root);
		addContent(cp);
		return cp;
	}

	/**
	 * 객체정보를 JSON 형식의 객체로 변환한다.
	 * 
	 * @return JSONObject
	 * @throws UnsupportedEncodingException
	 */
	public JSONObject toJSON() throws UnsupportedEncodingException {
		JSONObject connObj = new JSONObject();
		connObj.put("type", "http");
		connObj.put("namespace", getNamespace());
		connObj.put("path", URLEncoder.encode(path, "UTF-8"));
		// method and httpsProtocol are written unencoded. path, cookie and both crypto flags are
		// URL-encoded with UTF-8.
		connObj.put("method", method);
		connObj.put("cookie", URLEncoder.encode(cookie, "UTF-8"));
		connObj.put("clientdatacrypto", URLEncoder.encode(clientDatacrypto, "UTF-8"));
		connObj.put("serverdatacrypto", URLEncoder.encode(serverDatacrypto, "UTF-8"));
		connObj.put("httpsProtocol", httpsProtocol);
		
		// The httpParam key appears only when parameters exist. The content key is always written,
		// even with an empty list.
		if (!httpParamList.isEmpty()) {
			JSONObject httpparamObj = new JSONObject();
			JSONArray listObj = new JSONArray();
			for (OOFHTTPParam hp : httpParamList) {
				listObj.add(hp.toJSON());
			}
			httpparamObj.put("list", listObj);
			connObj.put("httpParam", httpparamObj);
		}
		JSONObject contentObj  = new JSONObject();
		JSONArray  listObj     = new JSONArray();
		contentObj.put("list", listObj);
		
		toJSONForContents(listObj);
		connObj.put("content", contentObj);
		
		return connObj;
	}
	
	/**
	 * 객체정보를 XML 형식의 문자열로 출력한다.
	 * @param result XML 문자열이 저장될 버퍼
	 */
	public void toString(StringBuffer result) {
		result.append("<connection type='http' ").append("namespace='").append(getNamespace()).append("'>");
		result.append("<config-param-list>");
		result.append("<config-param name='path'>").append(path).append("</config-param>");
		result.append("<config-param name='method'>").append(method).append("</config-param>");
		result.append("<config-param name='cookie'>").append(cookie).append("</config-param>");
		result.append("<config-param name='clientdatacrypto'>").append(clientDatacrypto).append("</config-param>");
		result.append("<config-param name='serverdatacrypto'>").append(serverDatacrypto).append("</config-param>");
		result.append("<config-param name='httpsProtocol'>").append(httpsProtocol).append("</config-param>");
		result.append("</config-param-list>");
		// The http-param-list is omitted when empty. When present, it must sit between the config
		// params and the content entries.
		if (!httpParamList.isEmpty()) {
			result.append("<http-param-list>");
			for (OOFHTTPParam hp : httpParamList)
				hp.toStirng(result);
			result.append("</http-param-list>");
		}
		toStringForContents(result);
		result.append("</connection>");
	}
}
