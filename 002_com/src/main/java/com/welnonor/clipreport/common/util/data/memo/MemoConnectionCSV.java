package com.welnonor.clipreport.common.util.data.memo;

import java.util.ArrayList;

/**
 * CSV 데이터를 관리하는 클래스
 */
public class MemoConnectionCSV extends MemoConnection
{
	/**
	 * Written into the record set key, so two CSV connections with the same data but a different
	 * index get different keys.
	 */
	public int recordSetIndex;
	
	/**
	 * 생성자
	 * 기본으로 생성된다.
	 */
	public MemoConnectionCSV()
	{
		super();
	}

	/**
	 * 생성자
	 * 
	 * @param namespace 커넥션의 아이디
	 * @param data 레코드셋 문자열데이터
	 * @param fieldNameList 필드명들의 흐름
	 */
	public MemoConnectionCSV(String namespace, String data, ArrayList<String> fieldNameList)
	{
		super(namespace, data, fieldNameList);
	}
	
	/**
	 * 메모 커넥션의 데이터 타입을 리턴한다.
	 */
	@Override
	public int getType()
	{
		return CSV;
	}
	
	
	/**
	 * 레코드셋을 만들 때 사용하기 위한 키값을 만들어준다.
	 * 만들어진 키로 가끔 레코드셋을 찾을 때 필요하다.
	 */
	@Override
	public String createRecordSetKey()
	{
		StringBuffer buf = new StringBuffer();
		// The key holds type, data and recordSetIndex, then one fieldName entry per field in list
		// order. For example, fields [A, B] end with "fieldName":"A","fieldName":"B"}.
		buf.append("{\"type\":\"" + getType() +"\",\"data\":\"" + getData() + "\",\"recordSetIndex\",\"" + getRecordSetIndex() + "\",");
		int size = getFieldNameList().size();
		for (int i=0; i < size; i++)
		{
			// Only the last field is written without a trailing comma.
			if (i+1 == size)
				buf.append("\"fieldName\":\"" + getFieldNameList().get(i) + "\"");
			else
				buf.append("\"fieldName\":\"" + getFieldNameList().get(i) + "\",");
		}
		buf.append("}");
		return buf.toString();
	}
	
	public int getRecordSetIndex() { return recordSetIndex; }
	public void setRecordSetIndex(int recordSetIndex) { this.recordSetIndex = recordSetIndex; }

	/**
	 * 파라미터 값들과 현재 객체의 값들이 모두 같은지 검증
	 */
	public boolean equals(String namespace, String data, ArrayList<String> fieldNameList, int columnCount,
			int recordSetIndex)
	{
		// Base fields are compared first. recordSetIndex only decides the result when they match.
		if (super.equals(namespace, data, fieldNameList, columnCount)) 
			if (getRecordSetIndex() == recordSetIndex)
				return true;
			else
				return false;
		else
			return false;
	}
}
