package com.welnonor.clipreport.base.enums;

/**
 * 데이타셋이 Parameter Type이 (2.5/3.0버전인가) 를 정의 하고 있는 열거형 개체입니다.
 *
 */
public enum DataSetSAPVersion 
{
	/**
	 * 2.5 버전
	 */
	SAP25((short)0),
	
	/**
	 * 3.0 버전
	 */
	SAP30((short)1);
	
	private short value;
	private DataSetSAPVersion(short value)
	{
		this.value = value;
	}
	public short getValue() 
	{
		return value;
	}
	/**
	 * Unmatched codes give SAP30, the 3.0 parameter format, not SAP25 at code 0.
	 */
	public static DataSetSAPVersion valueOf(short value)
	{
		for(DataSetSAPVersion dst : DataSetSAPVersion.values())
		{
			if(dst.value == value)
			{
				return dst;
			}
		}
		return SAP30;
	}
}
