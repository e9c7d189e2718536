package com.welnonor.clipreport.base.enums;

/**
 * 개체의 접근성을 나타내는 열거형 개체입니다.  
 * 화면낭독기 지원을 위해 사용되는 접근성 관련 설정값입니다.
 *
 */
public enum AccessibilityType {
	/**
	 * 화면낭독기를 위한 정보 없음입니다.
	 */
	None((short)0),
	/**
	 * 텍스트 정보만 있음입니다.
	 */
	Text((short)1),
	/**
	 * 텍스트 정보와 필드와 관련된 정보가 있음입니다.
	 */
	Field((short)2),
	/**
	 * 텍스트, 필드, 본문 과 관련된 정보가 있음입니다.
	 */
	Content((short)3);
	
	private short value;
	private AccessibilityType(short value)
	{
		this.value = value;
	}
	public short getValue()
	{
		return value;
	}
	/**
	 * Codes outside 0 to 3 fall back to Content, the level with the most information, rather than
	 * to None.
	 */
	public static AccessibilityType valueOf(short value)
	{
		for(AccessibilityType acc : AccessibilityType.values())
		{
			if(acc.value == value)
			{
				return acc;
			}
		}
		return Content;
	}
}
