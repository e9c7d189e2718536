package com.welnonor.clipreport.common.util.data.memo;

import java.util.ArrayList;

/**
 * 메모 커넥션을 생성해주는 클래스
 */
public class MemoConnectionFactory
{
	/**
	 * 생성자
	 */
	public MemoConnectionFactory()
	{
		
	}
	
	/**
	 * 메모 커넥션 인터페이스 객체를 생성한다
	 * @param type
	 * @param namespace
	 * @param data
	 * @param fieldNameList
	 * @return MemoConnection 객체
	 */
	public MemoConnection create(String type, String namespace, String data, ArrayList<String> fieldNameList)
	{
		MemoConnection obj = null;
		// Type names must match exactly and are case-sensitive. Any other name returns null, and a
		// null type throws NullPointerException.
		if (type.equals("XML"))
			obj = new MemoConnectionXML(namespace, data, fieldNameList);  
		else if (type.equals("JSON"))
			obj = new MemoConnectionJSON(namespace, data, fieldNameList);
		else if (type.equals("CSV"))
			obj = new MemoConnectionCSV(namespace, data, fieldNameList);
		
		return obj;
	}
}
