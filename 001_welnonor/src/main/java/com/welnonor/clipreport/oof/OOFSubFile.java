package com.welnonor.clipreport.oof;

import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 하위 파일을 선언한다.
 */
public class OOFSubFile {
	private String type;
	private String path;
	
	private ArrayList<OOFField> fieldList = null;
	private String fieldListType = null;
	private String itemId = "";
	private String itemType = "";
	private String itemVersion = "";
	/**
	 * Fixed default label. Neither toString nor toJSON writes target.
	 */
	private String target = "보고서 머리글1";
	
	/**
	 * 생성자
	 */
	public OOFSubFile() {
		type = "reb";
		path = "";
		// Created here and never replaced, so fieldList is never null. getFieldList hands out this
		// same list, and callers' changes show up in the output.
		fieldList = new ArrayList<OOFField>();
		fieldListType = "name";
	}

	/*
	 * 하위 파일의 확장자를 구한다.
	 * type이 REB인 경우 reb, type이 crf인 경우crf, type이 crfe 인경우 crfe
	 */
	public String getFileExtension() {
		// getType() must not be null. "REB" is tested before "CRFE", and anything matching neither
		// gives "crf", including "" and "crf". Example: "my_reb" gives "reb", "CRFE" gives "crfe",
		// "xyz" gives "crf".
		String fileType = getType().toUpperCase();
		if(fileType.indexOf("REB") != -1) {
			return "reb";
		} else if(fileType.indexOf("CRFE") != -1) {
			return "crfe";
		} else {
			return "crf";
		}
	}
	
	/**
	 * 타입 정보를 반환한다. "reb", "crf"
	 * @return 타입 정보
	 */
	public String getType() {
		return type;
	}
	
	/**
	 * 타입 정보를 설정한다. "reb", "crf"
	 * @param type 타입 정보
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * 보고서 구성파일의 패스 정보를 반환한다.
	 * @return 패스 정보
	 */
	public String getPath() {
		return path;
	}

	/**
	 * 보고서 구성파일의 패스 정보를 설정한다.
	 * @param path 패스 정보
	 */
	public void setPath(String path) {
		this.path = path;
	}
	
	/**
	 * 필드 리스트를 반환한다.
	 * @return 필드 리스트
	 */
	public ArrayList<OOFField> getFieldList() {
		return fieldList;
	}
	
	/**
	 * 필드 리스트 타입을 반환한다.
	 * @return 필드 리스트 타입
	 */
	public String getFieldListType() {
		return fieldListType;
	}

	/**
	 * 필드 리스트 타입을 설정한다.
	 * @param fieldListType type
	 */
	public void setFieldListType(String fieldListType) {
		this.fieldListType = fieldListType;
	}

	/**
	 * 새로운 필드를 추가한다.
	 * @param name 필드명
	 * @param value 필드값
	 * @return 새로 추가된 필드 객체
	 */
	public OOFField addField(String name, String value) {
		OOFField f = new OOFField(name, value);
		fieldList.add(f);
		return f;
	}

	/**
	 * 새로운 필드를 추가한다.
	 * @param index 필드 인덱스
	 * @param value 필드값
	 * @return 새로 추가된 필드 객체
	 */
	public OOFField addField(int index, String value) {
		// The index becomes the field name as text. Example: 3 becomes "3".
		OOFField f = new OOFField(index+"", value);
		fieldList.add(f);
		return f;
	}

	/**
	 * 새로운 필드를 추가한다.
	 * @param name 필드명
	 * @param value 필드값
	 * @param trim trim 정보
	 * @return 새로 추가된 필드 객체
	 */
	public OOFField addField(String name, String value, String trim) {
		OOFField f = new OOFField(name, value, trim);
		fieldList.add(f);
		return f;
	}

	/**
	 * 아이템 아이디를 반환한다.
	 * @return 아이디
	 */
	public String getItemId() {
		return itemId;
	}

	/**
	 * 아이템 아이디를 설정한다.
	 * @param itemId 아이디
	 */
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	/**
	 * 아이템 타입을 반환한다.
	 * @return 아이템 타입
	 */
	public String getItemType() {
		return itemType;
	}

	/**
	 * 아이템 타입을 설정한다.
	 * @param itemType 아이템 타입
	 */
	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	/**
	 * 아이템 버전을 반환한다.
	 * @return 버전
	 */
	public String getItemVersion() {
		return itemVersion;
	}

	/**
	 * 아이템 버전을 설정한다.
	 * @param itemVersion 버전
	 */
	public void setItemVersion(String itemVersion) {
		this.itemVersion = itemVersion;
	}

	/**
	 * target이름을 반환한다.
	 * @return target 이름
	 */
	public String getTarget() {
		return target;
	}

	/**
	 * 리포트 타겟 이름을 설정한다.
	 * @param target 리포트 타겟이름
	 */
	public void setTarget(String target) {
		this.target = target;
	}
	
	/**
	 * 조각정보를 XML 형식의 문자열로 출력한다.
	 * @param result XML 문자열이 저장될 버퍼
	 */
	public void toString(StringBuffer result) {
		// A non-empty itemId takes priority. In that case the item attributes are written and path
		// is left out entirely.
		if (itemId.length() > 0) {
			result.append("<subfile type='").append(type).append("' itemId='").append(itemId).append("' itemType='").append(itemType).append("' itemVersion='").append(itemVersion).append("'>");			
		} else {
			result.append("<subfile type='").append(type).append("' path='").append(path).append("'>");
		}
		// With no fields, the whole field-list element is omitted, so fieldListType does not
		// appear.
		if (!fieldList.isEmpty()) {
			result.append("<field-list type=\"" + fieldListType + "\">");
			for (OOFField f : fieldList)
				f.toString(result);
			result.append("</field-list>");
		}
		result.append("</subfile>");
	}
	
	/**
	 * 조각정보를 JSON 객체로 전환한다.
	 * @return JSONObject
	 */
	public JSONObject toJSON() throws UnsupportedEncodingException {
		JSONObject subfileObj = new JSONObject();
		subfileObj.put("type", type);
		if (itemId.length() > 0) {
			subfileObj.put("itemId", itemId);
			subfileObj.put("itemType", itemType);
			subfileObj.put("itemVersion", itemVersion);
					
		} else {
			// Only the JSON form URL-encodes path with UTF-8. Example: "a b/c" becomes "a+b%2Fc".
			// The XML form writes it as is.
			subfileObj.put("path", URLEncoder.encode(path, "UTF-8"));
		}
		if (!fieldList.isEmpty()) {
			JSONObject fieldObj = new JSONObject();
			subfileObj.put("field", fieldObj);
			fieldObj.put("type", URLEncoder.encode(fieldListType, "UTF-8"));
			JSONArray listObj = new JSONArray();
			fieldObj.put("list", listObj);
			for (OOFField f : fieldList)
				listObj.add(f.toJSON());
		}
		
		return subfileObj;
	}
}
