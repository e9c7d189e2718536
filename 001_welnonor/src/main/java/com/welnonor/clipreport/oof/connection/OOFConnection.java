package com.welnonor.clipreport.oof.connection;

import com.welnonor.clipreport.oof.connection.param.OOFContentParam;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * 데이터 연결 정보를 가지는 클래스
 *
 */
public abstract class OOFConnection {
	private String namespace = "";
	/**
	 * Entries keep the order they were added, and that order is the order they are serialized.
	 */
	private ArrayList<OOFContentParam> contentList = new ArrayList<OOFContentParam>();
	
	/**
	 * 타입 정보를 얻는다.
	 * @return 타입 정보
	 */
	public abstract OOFConnectionType getType();
	
	/**
	 * 네임스페이스 정보를 반환한다.
	 * @return 네임스페이스 정보
	 */
	public String getNamespace() {
		return namespace;
	}
	
	/**
	 * 네임스페이스 정보를 설정한다.
	 * @param namespace 네임스페이스 정보
	 */
	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}
	
	/**
	 * 컨텐츠 파라미터 객체의 개수를 반환한다.
	 * @return 컨텐츠 파라미터 객체의 개수
	 */
	public int getContentCount() {
		return contentList.size();
	}
	
	/**
	 * 네임 스페이스에 해당하는 컨텐츠 파라미터 객체를 반환한다.
	 * @param namespace 네임 스페이스
	 * @return 컨텐츠 파라미터 객체
	 */
	public OOFContentParam getContent(String namespace) {
		// An exact namespace match wins and stops the search. Otherwise the result is the last
		// entry whose namespace is "" or "*". A null or empty argument skips the search and
		// returns null. Example: with entries "*", "a", "*", asking for "b" gives the second "*".
		OOFContentParam contentDefault = null;
		OOFContentParam content = null;
		int count = contentList.size();
		
		if (namespace != null && !namespace.equals("")) {
			for (int index = 0; index < count; index++) {
				String nameSpace = contentList.get(index).getNameSpace();
				if (nameSpace.equals(namespace)) {
					content = contentList.get(index);
					break;
				} else if (nameSpace.equals("") || nameSpace.equals("*")) {
					contentDefault = contentList.get(index);
				}
			}
		}
		if (content == null)
			content = contentDefault;
		
		return content;
	}
	
	/**
	 * 컨텐츠 파라미터 객체를 추가한다.
	 * @param content 추가할 컨텐츠 파라미터 객체
	 */
	public void addContent(OOFContentParam content) {
		contentList.add(content);
	}
	
	/**
	 * 객체정보를 XML 형식의 문자열로 출력한다.
	 * @param result XML 문자열이 저장될 버퍼
	 */
	public abstract void toString(StringBuffer result);
	
	/**
	 * 객체정보를 JSON 형식의 객체로 변환한다.
	 * @return JSONObject
	 * @throws UnsupportedEncodingException
	 */
	public abstract JSONObject toJSON() throws UnsupportedEncodingException;
	
	/**
	 * 컨텐츠 파라미터 정보를 XML 형식의 문자열로 출력한다.
	 * @param result XML 문자열이 저장될 버퍼
	 */
	protected void toStringForContents(StringBuffer result) {
		for (OOFContentParam cp : contentList)
			cp.toString(result);
	}
	
	/**
	 * 컨텐츠 파라미터 정보를 JSON 형식의 객체로 변환한다.
	 * @param contentList JSON 형식으로 변환된 컨텐츠 파라미터 객체가 추가될 리스트 객체
	 * @throws UnsupportedEncodingException
	 */
	protected void toJSONForContents(JSONArray contentList) throws UnsupportedEncodingException {
		// The parameter shadows the field. Entries are read from this.contentList and appended to
		// the given array.
		for (OOFContentParam cp : this.contentList)
			contentList.add(cp.toJSON());
	}

}
