package com.welnonor.clipreport.base.enums;

/**
 *  이미지 객체와 개체 Background 속성의 이미지 값의 데이터 타입을 정의하고 있는 열거형 개체입니다.
 *
 */
public enum ImageDataType 
{

	/**
	 * 이미지 값이 없는 경우입니다.
	 */
	None((short)0),

	/**
	 * 이미지 값이 파일 경로로 지정되는 경우입니다.
	 */
	StringPathOnly((short)1),
	
	/**
	 * 이미지 값이 필드(FieldPath) 로 연결된 경우 필드의 값을 이용합니다.
	 */
	FieldPathOnly((short)2),
	
	/**
	 *공개된 필드 값(바이너리 타입)을 이미지를 사용하는 경우입니다.
	 */
	FieldBinary((short)3),
	
	/**
	 * 리포트 파일의 IL 영역에 임베디드 된 이미지 데이타를 타입입니다.
	 */
	IncludedBinary((short)4),
	
	/**
	 * 저장소에 연결한 이미지를 사용하는 타입입니다.
	 */
	Repository((short)5);
	
	private short value;
	private ImageDataType(short value)
	{
		this.value = value;
	}
	public short getValue()
	{
		return value;
	}
	/**
	 * Unmatched codes give None, so an unrecognised image source is treated as having no image
	 * value.
	 */
	public static ImageDataType valueOf(short value)
	{
		for(ImageDataType id :ImageDataType.values())
		{
			if(id.value == value)
			{
				return id;
			}
		}
		return None;
	}
}
