package com.welnonor.clipreport.oof.connection;

import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * ADO 연결 정보를 가지는 클래스
 *
 */
public class OOFConnectionADO extends OOFConnection {
	/**
	 * No default, so this is null until set. toJSON then fails in URLEncoder, and toString writes
	 * "null".
	 */
	private String connectionInfo;

	@Override
	public OOFConnectionType getType() {	return OOFConnectionType.ADO; }

	
	/**
	 * connection 정보를 반환한다.
	 * @return connection 정보
	 */
	public String getConnectionInfo() {
		return connectionInfo;
	}

	/**
	 * connection 정보를 설정한다.
	 * @param connectionInfo connection정보
	 */
	public void setConnectionInfo(String connectionInfo) {
		this.connectionInfo = connectionInfo;
	}
	
	/**
	 * 객체정보를 JSON 객체로 변환한다.
	 * @return JSONObject
	 * @throws UnsupportedEncodingException
	 */
	public JSONObject toJSON() throws UnsupportedEncodingException {
		JSONObject connObj = new JSONObject();
		connObj.put("type", "ado");
		connObj.put("namespace", getNamespace());
		// Only connection is URL-encoded. namespace is stored unencoded.
		connObj.put("connection", URLEncoder.encode(connectionInfo, "UTF-8"));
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
		// The config-param-list must come before the content entries.
		result.append("<connection type='ado' ").append("namespace='").append(getNamespace()).append("'>");
		result.append("<config-param-list>");
		result.append("<config-param name='connection'>").append(connectionInfo).append("</config-param>");
		result.append("</config-param-list>");
		toStringForContents(result);
		result.append("</connection>");
	}
	
}
