package com.welnonor.clipreport.base.enums;

/**
 * 속성에 설정 된 값의 타입을 나타내는 열거형 개체입니다.  
 *
 */
public enum ApplyValueType 
{
	/**
	 * 일반 문자열입니다. 필드 참조와 치환코드에 해당하는 문자열은 해석될 수 있습니다.
	 */
	Text((short)0),
	/**
	 * 필드에 연결 된 정보로 필드의 속성 값을 읽어 적용합니다. 
	 */
	Field((short)1),
	/**
	 * 스크립트를 실행 한 결과가 적용됩니다.
	 */
	Script((short)2),
	/**
	 * 함수가 실행 된 후 반환된 결과값이 적용됩니다. 	 
	 */
	Function((short)3);
	
	private short value;
	private ApplyValueType(short value)
	{
		this.value = value;
	}
	public short getValue()
	{
		return value;
	}
	/**
	 * Unmatched codes give Text, so an unknown value type is applied as a plain string.
	 */
	public static ApplyValueType valueOf(short value)
	{
		for(ApplyValueType av : ApplyValueType.values())
		{
			if(av.value == value)
			{
				return av;
			}
		}
		return Text;
	}
}
