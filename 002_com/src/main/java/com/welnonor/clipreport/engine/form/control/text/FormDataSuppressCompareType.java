package com.welnonor.clipreport.engine.form.control.text;

/**
 * 데이터 비교시의 타입
 */
public enum FormDataSuppressCompareType {
	/**
	 * 텍스트값 비교
	 */
	Text,
	
	/**
	 * 레코드 비교
	 */
	Record
}
