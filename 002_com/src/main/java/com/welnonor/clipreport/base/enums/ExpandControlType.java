package com.welnonor.clipreport.base.enums;

/**
 * ExpandCanvas로 처리되는 확장된 GUI 개체의 종류를 나타내는 열거형 개체입니다.  
 *
 */
public enum ExpandControlType {
	
	/**
	 * Code 0 is also the fallback that valueOf returns for any unmatched code.
	 */
	Unknown((short)0),
	/**
	 * 복사방지 데이터를 설정 가능한 복사방지 개체입니다.
	 */
	CopyProtecter((short)1),
	/**
	 * 2차원 바코드 설정 가능한 2차원 바코드 개체입니다.
	 */
	Barcode2D((short)2),
	/**
	 * 전자정부 표준 1차원 바코드 설정 가능한 전자정부 표준 1차원 바코드 개체입니다.
	 */
	ECSBarcode((short)3),
	/**
	 * 보이스 아이 데이터 설정 가능한 보이스 아이 개체입니다.
	 */
	VoiceEye((short)4),
	/**
	 * 마크애니에서 보양한 음성위조방지 서비스 데이터 설정 가능한 마크애니의 보안 텍스트 개체입니다.
	 */
	MarkAnyVoiceEye((short)5);
	
	private short value;
	private ExpandControlType(short value)
	{
		this.value = value;
	}
	public short getValue()
	{
		return value;
	}
	/**
	 * A control type with an unrecognised code is therefore reported as Unknown.
	 */
	public static ExpandControlType valueOf(short value)
	{
		for(ExpandControlType dt :ExpandControlType.values())
		{
			if(dt.value == value)
			{
				return dt;
			}
		}
		return Unknown;
	}
}
