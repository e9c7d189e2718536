package com.welnonor.clipreport.common.util.data.memo;

import com.welnonor.org.json.simple.JSONObject;

import java.util.ArrayList;

/**
 * JSON 데이터를 관리하는 클래스
 */
public class MemoConnectionJSON extends MemoConnection
{
	/**
	 * jsonObj is not part of the record set key or of equals. close drops it.
	 */
	private JSONObject jsonObj; 
	private String rootPath;
	private String encoding;
	
	/**
	 * 생성자
	 * 기본으로 생성된다.
	 */
	public MemoConnectionJSON()
	{
		// Only this constructor sets rootPath and encoding to empty strings. The other constructor
		// leaves them null until the setters run.
		super();
		rootPath = "";
		encoding = "";
	}
	
	/**
	 * 생성자
	 * 
	 * @param namespace 커넥션의 아이디
	 * @param data 레코드셋 문자열데이터
	 * @param fieldNameList 필드명들의 흐름
	 */
	public MemoConnectionJSON(String namespace, String data,
			ArrayList<String> fieldNameList)
	{
		super(namespace, data, fieldNameList);
	}

	/**
	 * 메모 커넥션의 데이터 타입을 리턴한다.
	 */
	@Override
	public int getType()
	{
		return JSON;
	}

	
	/**
	 * 레코드셋을 만들 때 사용하기 위한 키값을 만들어준다.
	 * 만들어진 키로 가끔 레코드셋을 찾을 때 필요하다.
	 */
	@Override
	public String createRecordSetKey()
	{
		StringBuffer buf = new StringBuffer();
		// rootPath takes the place of recordSetIndex in the key. encoding is not included, so
		// connections that differ only in encoding share a key.
		buf.append("{\"type\":\"" + getType() +"\",\"data\":\"" + getData() + "\",\"rootPath\",\"" + getRootPath() + "\",");
		int size = getFieldNameList().size();
		for (int i=0; i < size; i++)
		{
			if (i+1 == size)
				buf.append("\"fieldName\":\"" + getFieldNameList().get(i) + "\"");
			else
				buf.append("\"fieldName\":\"" + getFieldNameList().get(i) + "\",");
		}
		buf.append("}");
		return buf.toString();
	}
	
	/**
	 * 상위 객체와 현재 객체의 멤버값들을 null 처리한다.
	 */
	@Override
	public void close()
	{
		super.close();
		jsonObj = null;
		rootPath = null;
		encoding = null;
	}
	
	public JSONObject getObject() { return jsonObj; }
	public void setObject(JSONObject jsonObj) { this.jsonObj = jsonObj; }

	public String getRootPath() { return rootPath; }
	public void setRootPath(String rootPath) { this.rootPath = rootPath; }
	
	public String getEncoding() { return encoding; }
	public void setEncoding(String encoding) { this.encoding = encoding; }

	/**
	 * 파라미터 값들과 현재 객체의 값들이 모두 같은지 검증
	 */
	public boolean equals(String namespace, String data, ArrayList<String> fieldNameList, int columnCount,
			String rootPath, String encoding)
	{
		// rootPath and encoding are compared by calling equals on this object's values, so both
		// must be set before calling.
		if (super.equals(namespace, data, fieldNameList, columnCount)) 
			if (getRootPath().equals(rootPath)) 
				if (getEncoding().equals(encoding))
					return true;
				else
					return false;
			else
				return false;
		else
			return false;
	}
}
