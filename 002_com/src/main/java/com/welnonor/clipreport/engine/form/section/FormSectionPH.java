package com.welnonor.clipreport.engine.form.section;

/**
 * PH, Page Header를 나타내는 Section 객체<br/>
 */
public class FormSectionPH extends FormSection {

	protected boolean resetRecordNumber;//Section 이 시작될 때 자동으로 수식에 JumpNumber를 설정 합니다.
	
	public FormSectionPH() {
		// The type is fixed to PageHeader, and the reset flag starts false.
		setFormSectionType(FormSectionType.PageHeader);
		resetRecordNumber = false;
	}
	/**
	 * Section 이 시작될 때 자동으로 수식에 JumpNumber를 설정하는지에 대한 여부에 대한 정보를 반환합니다.
	 * @return Section 이 시작될 때 자동으로 수식에 JumpNumber를 설정하는지에 대한 여부에
	 */
	public boolean getResetRecordNumber() {
		// Named get rather than is, unlike the group sections, so callers must use this name.
		return resetRecordNumber;
	}
	/**
	 * Section 이 시작될 때 자동으로 수식에 JumpNumber를 설정하는지에 대한 여부에 대한 정보를 설정합니다.
	 * @param value 여부에
	 */
	public void setResetRecordNumber(boolean value) {
		resetRecordNumber = value;
	}
	
}
