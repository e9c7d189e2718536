package com.welnonor.clipreport.engine.form.control.text;

/**
 * 텍스트 데이터 치환 클래스
 */
public class FormTextDataReplace
{
	/**
	 * 필드 데이터 타입
	 */
	private int dataType = 0;

	/**
	 * 변경될 텍스트
	 */
	private String replaceTextOld = "";
	
	/**
	 * 변경 후 텍스트
	 */
	private String replaceTextNew = "";

	/**
	 * Leaves dataType 0 and both texts empty until the setters run.
	 */
	public FormTextDataReplace()
	{
		
	}
	
	/**
	 * The strings are stored as given, and null is not checked. datType becomes dataType.
	 */
	public FormTextDataReplace(int datType, String replaceTextOld, String replaceTextNew)
	{
		this.dataType = datType;
		this.replaceTextOld = replaceTextOld;
		this.replaceTextNew = replaceTextNew;
	}
	
	/**
	 * 데이터 타입을 얻는다.
	 * @return 데이터 타입
	 */
	public int getDataType()
	{
		return dataType;
	}

	/**
	 * 데이터 타입을 설정한다.
	 * @param dataType 데이터타입
	 */
	public void setDataType(int dataType)
	{
		this.dataType = dataType;
	}

	/**
	 * 변경될 텍스트를 얻는다.
	 * @return 변경될 텍스트
	 */
	public String getReplaceTextOld() {
	
		return replaceTextOld;
	}

	/**
	 * 변경될 텍스트를 설정한다.
	 * @param replaceTextOld 변경될 텍스트
	 */
	public void setReplaceTextOld(String replaceTextOld) {
		this.replaceTextOld = replaceTextOld;
	}

	/**
	 * 변경 후 텍스트를 얻는다.
	 * @return 변경 후 텍스트
	 */
	public String getReplaceTextNew() {
	
		return replaceTextNew;
	}

	/**
	 * 변경 후 텍스트를 설정한다.
	 * @param replaceTextNew 변경 후 텍스트
	 */
	public void setReplaceTextNew(String replaceTextNew) {
		this.replaceTextNew = replaceTextNew;
	}

	
}
