/*
 * Maps short codes to accessibility output orders and back, falling back to a default for unknown
 * codes.
 */
package com.welnonor.clipreport.base.enums;

/**
 * 개체 출력 시 접근성을 위한 순서 타입을 나타내는 열거형 개체입니다.  
 *
 */
public enum AccessibilityOrderType {
	RowFirst((short)0),
	ColumnFirst((short)1),
	Custom((short)2);
	
	private short value;
	private AccessibilityOrderType(short value)
	{
		this.value = value;
	}
	public short getValue()
	{
		return value;
	}
	public static AccessibilityOrderType valueOf(short value)
	{
		for(AccessibilityOrderType ao : AccessibilityOrderType.values())
		{
			if(ao.value == value)
			{
				return ao;
			}
		}
		// Unknown codes give ColumnFirst, not the zero-coded RowFirst. For example,
		// valueOf((short)7) returns ColumnFirst.
		return ColumnFirst;
	}
}
