package com.welnonor.clipreport.engine.form.group;

/** 필드 그룹, 개수 그룹, 조건부 그룹. */
public enum FormGroupingType {
	/**Field */
	Field,
	/**Count */
	Count,
	/**Condition */
	Condition
}
