package com.welnonor.clipreport.engine.form.control.text;

/**
 * 연속데이터시의 처리방법
 */
public enum FormContinuousTextType {
	/**
	 * 연속
	 */
	Continuity,
	
	/**
	 * 비연속
	 */
	Discontinuity
}
