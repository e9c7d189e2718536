package com.welnonor.clipreport.engine.form.control.text;

import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

/**
 * 필드 텍스트
 */
public class FormTextField extends FormText{
	/**
	 * 필드 객체
	 */
	private FormReferenceField field = new FormReferenceField();

	/*
	 * 요약시 계산식으로 사용된 필드 여부
	 */
	private boolean formulaField = false;
	
	/**
	 * The parent clear runs first, then the field's. If setField(null) was called earlier, this
	 * throws NullPointerException.
	 */
	public void deleteMe() {
		super.deleteMe();
		field.deleteMe();		
	}
	
	/**
	 * 필드 객체를 얻는다.
	 * @return 필드객체
	 */
	public FormReferenceField getField() {
		return field;
	}
	/**
	 * 필드 객체를 설정한다.
	 * @param field 필드 객체
	 */
	public void setField(FormReferenceField field) {
		this.field = field;
	}
	@Override
	public FormTextType getFormTextType() {
		return FormTextType.Field;
	}
}
