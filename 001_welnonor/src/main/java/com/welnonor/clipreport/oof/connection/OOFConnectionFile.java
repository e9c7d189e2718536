package com.welnonor.clipreport.oof.connection;

import com.welnonor.clipreport.oof.connection.param.OOFContentParamCSV;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamFullText;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamJSON;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamXML;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * FILE 연결 정보를 가지는 클래스
 *
 */
public class OOFConnectionFile extends OOFConnection {
	/**
	 * The default constructor leaves path and namespace as "".
	 */
	private String path = "";
	
	public OOFConnectionFile() {	}
	
	/**
	 * File 연결 정보를 이용하여 {@link OOFConnectionFile}객체를 생성한다.
	 * @param namespace 네임스페이스 정보
	 * @param filepath 파일 경로 정보
	 */
	public OOFConnectionFile(String namespace, String filepath) {
		setNamespace(namespace);
		setPath(filepath);
	}
	
	@Override
	public OOFConnectionType getType() { return OOFConnectionType.File; }
	
	/**
	 * 데이터 파일의 경로 정보를 반환한다.
	 * @return 데이터 파일의 경로 정보
	 */
	public String getPath() {
		return path;
	}

	/**
	 * 데이터 파일의 경로 정보를 설정한다.
	 * @param path 데이터 파일의 경로 정보
	 */
	public void setPath(String path) {
		this.path = path;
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
		// Each add method appends one content entry and returns it. The entries are serialized in
		// call order. datasetIndex is kept as a string.
		OOFContentParamCSV cp = new OOFContentParamCSV(namespace, encoding, colDelimiter, rowDelimiter, datasetDelimiter, datasetIndex);
		addContent(cp);
		return cp;
	}
	
	/**
	 * {@link OOFContentParamXML}객체를 추가한다.
	 * @param namespace 네임스페이스 객체
	 * @param encoding 인코딩 정보
	 * @param root root명
	 * @param xslPath xsl패스(xsl을 거쳐오지 않을 경우에는 빈값)
	 * @return {@link OOFContentParamXML}객체
	 */
	public OOFContentParamXML addContentParamXML(String namespace, String encoding, String root, String xslPath) {
		// Per the javadoc, pass "" as xslPath when the data does not go through XSL.
		OOFContentParamXML cp = new OOFContentParamXML(namespace, encoding, root, xslPath);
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
		// Uses the three-argument OOFContentParamXML constructor rather than passing an xslPath.
		OOFContentParamXML cp = new OOFContentParamXML(namespace, encoding, root);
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
	 * {@link OOFContentParamFullText}객체를 추가한다.
	 * @param namespace 네임스페이스 객체
	 * @param encoding 인코딩 정보
	 * @return {@link OOFContentParamFullText}객체
	 */
	public OOFContentParamFullText addContentParamFullText(String namespace, String encoding) {
		OOFContentParamFullText cp = new OOFContentParamFullText(namespace, encoding);
		addContent(cp);
		return cp;
	}
	
	/**
	 * 객체정보를 JSON 형식의 객체로 변환한다.
	 * @return {@link JSONObject}객체
	 * @throws UnsupportedEncodingException
	 */
	public JSONObject toJSON() throws UnsupportedEncodingException {
		JSONObject connObj = new JSONObject();
		connObj.put("type", "file");
		connObj.put("namespace", getNamespace());
		// Only path is URL-encoded with UTF-8. namespace is not, and the XML form writes path
		// unencoded.
		connObj.put("path", URLEncoder.encode(path, "UTF-8"));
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
		result.append("<connection type='file' ").append("namespace='").append(getNamespace()).append("'>");
		result.append("<config-param-list>");
		result.append("<config-param name='path'>").append(path).append("</config-param>");
		result.append("</config-param-list>");
		toStringForContents(result);
		result.append("</connection>");
	}
}
