package com.welnonor.clipreport.common.util.data.memo;

import java.util.ArrayList;
import java.util.List;

/**
 * 메모커넥션의 상위 클래스
 */
public abstract class MemoConnection
{
	/**
	 * Type codes returned by getType in each subclass; createRecordSetKey writes this number into
	 * the key.
	 */
	public static final int XML = 1;
	public static final int CSV = 2;
	public static final int JSON = 3;
	private String namespace;
	private String data;
	private List<String> fieldNameList;
	private int columnCount;

	/**
	 * 생성자
	 * 기본으로 생성된다.
	 */
	public MemoConnection()
	{
		namespace = "";
		data = "";
		fieldNameList = new ArrayList<String>();
		columnCount = 0;
	}
	
	/**
	 * 생성자
	 * 
	 * @param namespace
	 * @param data
	 * @param fieldNameList
	 */
	public MemoConnection(String namespace, String data, ArrayList<String> fieldNameList)
	{
		this.namespace = namespace;
		this.data = data;
		this.fieldNameList = fieldNameList;
		// columnCount is fixed here from the list size. Later changes to the list do not update
		// it, and close leaves it as is.
		this.columnCount = fieldNameList.size();
	}
	
	/**
	 * 상속받은 클래스가 리턴하는 타입 {@link #XML}, {@link #CSV}, {@link #JSON}
	 */
	public abstract int getType();
	
	/**
	 * 상속받은 클래스가 리턴하는 RecordSet을 생성하기 위한 키 값
	 */
	public abstract String createRecordSetKey();
	
	/**
	 * MemoConnection 객체를 
	 * 대표 멤버값들을 null 처리한다.
	 */
	public void close(){
		namespace = null;
		data = null;
		if(fieldNameList != null){
			fieldNameList.clear();
			fieldNameList = null;
		}
	}
	
	public String getNamespace() { return namespace; }
	public String getData() { return data; }
	public int getColumnCount() { return columnCount; }
	public List<String> getFieldNameList() { return fieldNameList; }

	/**
	 * 파라미터와 현재 객체의 값들이 모두 같은지 검증
	 */
	public boolean equals(String namespace, String data, ArrayList<String> fieldNameList,
			int columnCount)
	{
		// Call only before close. Once close has run, namespace and data are null and this
		// comparison throws NullPointerException.
		if (getNamespace().equals(namespace) && getData().equals(data) &&
				getColumnCount() == columnCount && isFieldNameEquals(fieldNameList))
			return true;
		else
			return false;
	}
	
	/**
	 * 두개의 fieldNameList 값들이 같은지 검사한다.
	 * @param fieldNameList
	 * @return 같으면 true, 다르면 false
	 */
	private boolean isFieldNameEquals(ArrayList<String> fieldNameList)
	{
		boolean isEquals = true;
		// The loop runs over this object's list only, so an empty list here gives true.
		for (int i=0; i < this.fieldNameList.size(); i++)
		{
			if (!this.fieldNameList.get(i).equals(fieldNameList.get(i)))
			{
				isEquals = false;
				break;	
			}else
			{
				isEquals = true;
			}
		}
		return isEquals;
	}
}
