package com.welnonor.clipreport.common.util.data.memo;

import com.welnonor.org.jdom2.Element;

import java.util.ArrayList;

/**
 * XML 데이터를 관리하는 클래스 
 */
public class MemoConnectionXML extends MemoConnection
{
	/**
	 * element and xslPath are not included in the record set key.
	 */
	private Element element;
	private String rootPath;
	private String xslPath;
	
	/**
	 * 생성자
	 * 기본으로 생성된다.
	 */
	public MemoConnectionXML()
	{
		// rootPath and xslPath stay null with either constructor until their setters run.
		super();
	}
	
	/**
	 * 생성자
	 * 
	 * @param namespace 커넥션의 아이디
	 * @param data 레코드셋 문자열데이터
	 * @param fieldNameList 필드명들의 흐름
	 */
	public MemoConnectionXML(String namespace, String data, ArrayList<String> fieldNameList
			)
	{
		super(namespace, data, fieldNameList);
	}
	
	/**
	 * 메모 커넥션의 데이터 타입을 리턴한다.
	 */
	@Override
	public int getType()
	{
		return XML;
	}

	
	/**
	 * 레코드셋을 만들 때 사용하기 위한 키값을 만들어준다.
	 * 만들어진 키로 가끔 레코드셋을 찾을 때 필요하다.
	 */
	@Override
	public String createRecordSetKey()
	{
		StringBuffer buf = new StringBuffer();
		// Same layout as the JSON key, with rootPath after data. xslPath is not included.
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
		element = null;
		rootPath = null;
		xslPath = null;
	}
	
	public Element getElement() { return element; }
	public void setElement(Element element) { this.element = element; }

	public String getRootPath() { return rootPath; }
	public void setRootPath(String rootPath) { this.rootPath = rootPath; }
	
	public String getXslPath() { return xslPath; }
	public void setXslPath(String xslPath) { this.xslPath = xslPath; }

	/**
	 * 파라미터 값들과 현재 객체의 값들이 모두 같은지 검증
	 */
	public boolean equals(String namespace, String data, ArrayList<String> fieldNameList, int columnCount,
			String rootPath, String xslPath)
	{
		// The base comparison already covers columnCount. rootPath and then xslPath are compared
		// next, and neither may be null on this object.
		if (super.equals(namespace, data, fieldNameList, columnCount)) 
			if (getColumnCount() == columnCount)
				if (getRootPath().equals(rootPath)) 
					if (getXslPath().equals(xslPath))
						return true;
					else
						return false;
				else
					return false;
			else
				return false;
		else
			return false;
	}
}
