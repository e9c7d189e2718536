package com.welnonor.clipreport.oof.connection;

import com.welnonor.clipreport.oof.connection.param.OOFContentParamDB;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * JDBC 연결 정보를 가지는 클래스
 *
 */
public class OOFConnectionJDBC extends OOFConnection {
	/**
	 * Default driver class name. The no-argument constructor sets every field again to these same
	 * values.
	 */
	private String classname = "oracle.jdbc.driver.OracleDriver";
	private String url = "";
	private String user = "";
	private String password = "";
	private String encoding = "";
	private String decoding = "";
	
	public OOFConnectionJDBC() {
		classname = "oracle.jdbc.driver.OracleDriver";
		url = "";
		user = "";
		password = "";
		encoding = "";
		decoding = "";
	}
	
	/**
	 * JDBC 정보를 이용하여 {@link OOFConnectionJDBC}객체를 생성한다.
	 * @param namespace 네임 스페이스 정보
	 * @param classname 접속시 사용될 JDBC 드라이버 Class명
	 * @param url 접속 URL 정보
	 * @param user 접속계정
	 * @param password 접속 패스워드
	 */
	public OOFConnectionJDBC(String namespace, String classname, String url, String user, String password) {
		// Leaves encoding and decoding as "". A null passed in here makes toJSON fail in
		// URLEncoder.
		setNamespace(namespace);
		setClassname(classname);
		setUrl(url);
		setUser(user);
		setPassword(password);
	}
	
	@Override
	public OOFConnectionType getType() {	return OOFConnectionType.JDBC; }

	/**
	 * Classname을 반환한다.
	 * @return classname
	 */
	public String getClassname() {
		return classname;
	}

	/**
	 * Classname을 설정한다.
	 * @param classname
	 */
	public void setClassname(String classname) {
		this.classname = classname;
	}

	/**
	 * URL을 반환한다.
	 * @return url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * URL을 설정한다.
	 * @param url
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * 사용자 명을 반환한다.
	 * @return user
	 */
	public String getUser() {
		return user;
	}

	/**
	 * 사용자 명을 설정한다.
	 * @param user
	 */
	public void setUser(String user) {
		this.user = user;
	}

	/**
	 * 패스워드를 반환한다.
	 * @return password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * 패스워드를 설정한다.
	 * @param password
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * 한글 인코딩을 반환한다.
	 * @return 한글 인코딩
	 */
	public String getEncoding() {
		return encoding;
	}

	/**
	 * 한글 인코딩을 설정한다.
	 * @param encoding 한글인코딩
	 */
	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	/**
	 * 한글 디코딩을 반환한다.
	 * @return 한글 디코딩
	 */
	public String getDecoding() {
		return decoding;
	}

	/**
	 * 한글 디코딩을 설정한다.
	 * @param decoding 한글디코딩
	 */
	public void setDecoding(String decoding) {
		this.decoding = decoding;
	}
	
	/**
	 * {@link OOFContentParamDB}객체를 추가한다.
	 * @param namespace 네임 스페이스
	 * @return {@link OOFContentParamDB}객체
	 */
	public OOFContentParamDB addContentParamDB(String namespace) {
		// Adds a DB content entry for the namespace to this connection and returns it, so the
		// caller can configure it further.
		OOFContentParamDB cp = new OOFContentParamDB(namespace);
		addContent(cp);
		return cp;
	}
	
	/**
	 * 객체정보를 JSON 객체로 변환한다.
	 * @return {@link JSONObject}객체
	 * @throws UnsupportedEncodingException
	 */
	public JSONObject toJSON() throws UnsupportedEncodingException {
		JSONObject connObj = new JSONObject();
		connObj.put("type", "jdbc");
		connObj.put("namespace", getNamespace());
		// All six settings are URL-encoded with UTF-8, but namespace is not. Example: a URL
		// containing ":" and "/" comes out with %3A and %2F.
		connObj.put("classname", URLEncoder.encode(classname, "UTF-8"));
		connObj.put("url", URLEncoder.encode(url, "UTF-8"));
		connObj.put("user", URLEncoder.encode(user, "UTF-8"));
		connObj.put("password", URLEncoder.encode(password, "UTF-8"));
		connObj.put("encoding", URLEncoder.encode(encoding, "UTF-8"));
		connObj.put("decoding", URLEncoder.encode(decoding, "UTF-8"));
		JSONObject contentObj = new JSONObject();
		JSONArray listObj = new JSONArray();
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
		result.append("<connection type='jdbc' ").append("namespace='").append(getNamespace()).append("'>");
		// Config params are written in a fixed order: classname, url, user, password, encoding,
		// decoding. Values are written unencoded, followed by the content entries.
		result.append("<config-param-list>");
		result.append("<config-param name='classname'>").append(classname).append("</config-param>");
		result.append("<config-param name='url'>").append(url).append("</config-param>");
		result.append("<config-param name='user'>").append(user).append("</config-param>");
		result.append("<config-param name='password'>").append(password).append("</config-param>");
		result.append("<config-param name='encoding'>").append(encoding).append("</config-param>");
		result.append("<config-param name='decoding'>").append(decoding).append("</config-param>");
		result.append("</config-param-list>");
		toStringForContents(result);
		result.append("</connection>");
	}
}
