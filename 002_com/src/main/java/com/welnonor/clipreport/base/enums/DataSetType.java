package com.welnonor.clipreport.base.enums;

/**
 * 데이터 셋의 종류를 정의하는 열거형 개체입니다. 
 *
 */
public enum DataSetType 
{
	/**
	 * 일반적인 RECORDSET 입니다. 
	 */
	Normal((short)0),
	
	/**
	 * 두개의 RECORDSET 간 특정 키 필드로 Join 하여 내부적으로 단일한 하나의 RECORDSET으로 통합하여 줍니다.
	 */
	Join((short)1),
	
	/**
	 * 두개 이상의 RECORDSET 간 RECORDSET 을 단순히 하나로 합쳐줍니다. 
	 */
	Union((short)2),
	
	/**
	 * 세로토막 생성할 때 임시로 필드/값 데이터를 가지고 있는 RECORDSET 입니다.  
	 */
	Temporary((short)3);	
	
	private short value;
	private DataSetType(short value)
	{
		this.value = value;
	}
	public short getValue() 
	{
		return value;
	}
	/**
	 * Unmatched codes give Normal, so an unknown kind is handled as a single plain record set.
	 */
	public static DataSetType valueOf(short value)
	{
		for(DataSetType dst : DataSetType.values())
		{
			if(dst.value == value)
			{
				return dst;
			}
		}
		return Normal;
	}
}
