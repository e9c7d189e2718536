package com.welnonor.clipreport.engine.form.control.text;

/**
 * 텍스트 타입
 */
public enum FormTextType {
	/**
	 * 텍스트
	 */
	Text,
	/**
	 * 필드
	 */
	Field,
	/**
	 * 스크립트
	 */
	Script,
	/**
	 * 요약
	 */
	Summary,
	/**
	 * Function
	 */
	Function
}
