package com.welnonor.clipreport.oof.connection;

import com.welnonor.clipreport.common.server.beans.connection.DataConnectionInfo;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamDB;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 데이터 Connection 정보를 가지는 클래스
 *
 */
public class OOFConnectionData extends OOFConnection {
	private String dbname = "";
	/**
	 * Held only for callers. Neither toJSON nor toString writes connInfo; only dbname is written.
	 */
	private DataConnectionInfo connInfo = null;
	
	/**
	 * Leaves namespace and dbname as "", and connInfo as null.
	 */
	public OOFConnectionData() {	}
	
	/**
	 * 데이터 연결정보를 이용하여 {@link OOFConnectionData} 객체를 생성한다.
	 * @param namespace 네임스페이스 정보
	 * @param dbname 데이터 조회를 위한 데이터 연결 정보 별칭
	 */
	public OOFConnectionData(String namespace, String dbname) {
		setNamespace(namespace);
		setDBName(dbname);
	}
	
	@Override
	public OOFConnectionType getType() { return OOFConnectionType.Data; }

	/**
	 * 데이터 연결 정보 이름을 반환한다.
	 * @return DBname 데이터 연결을 위한 데이터연결정보 별칭
	 */
	public String getDBName() {
		return dbname;
	}

	/**
	 * 데이터 연결 정보 이름을 설정한다.
	 * @param dbname 데이터 연결정보 별칭
	 */
	public void setDBName(String dbname) {
		this.dbname = dbname;
	}

	/**
	 * 데이터 연결 정보를 반환한다.
	 * @return {@link DataConnectionInfo}객체
	 */
	public DataConnectionInfo getConnectionInfo() {
		return connInfo;
	}

	/**
	 * 데이터 연결 정보를 설정한다.
	 * @param connInfo 데이터 연결 정보
	 */
	public void setConnectionInfo(DataConnectionInfo connInfo) {
		this.connInfo = connInfo;
	}

	/**
	 * {@link OOFContentParamDB}객체를 추가한다.
	 * @param namespace 네임스페이스 정보
	 * @return {@link OOFContentParamDB}객체
	 */
	public OOFContentParamDB addContentParamDB(String namespace) {
		// The new entry is added to this connection's content list and returned, so the caller can
		// configure it further. It is looked up later through getContent by namespace.
		OOFContentParamDB cp = new OOFContentParamDB(namespace);
		addContent(cp);
		return cp;
	}

	/**
	 * 객체정보를 JSON 객체로 변환한다.
	 * @return JSONObject
	 * @throws UnsupportedEncodingException
	 */
	public JSONObject toJSON() throws UnsupportedEncodingException {
		JSONObject connObj = new JSONObject();
		connObj.put("type", "data");
		connObj.put("namespace", getNamespace());
		// dbname is URL-encoded with UTF-8 in JSON, but namespace is not. The XML form writes both
		// unencoded.
		connObj.put("dbname", URLEncoder.encode(dbname, "UTF-8"));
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
		result.append("<connection type='data' ").append("namespace='").append(getNamespace()).append("'>");
		result.append("<config-param-list>");
		// A null dbname set through setDBName is written as "null" here, and makes toJSON fail.
		result.append("<config-param name='dbname'>").append(dbname).append("</config-param>");
		result.append("</config-param-list>");
		toStringForContents(result);
		result.append("</connection>");
	}

}
