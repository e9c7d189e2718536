package com.welnonor.clipreport.engine.form.section;

import com.welnonor.clipreport.base.enums.SectionRepeatOperationType;
import com.welnonor.clipreport.base.enums.SectionRepeatResetType;

/**
 * GF, Group Footer를 나타내는 Section 객체<br/>
 */
public class FormSectionGF extends FormSection {

	/**
	 * These are the same fields as in the group-header section, but they are kept separately,
	 * because FormSection itself holds none of them.
	 */
	private int sectionRepeatNumber;//Section의 반복 횟수를 저장 합니다.
	private SectionRepeatResetType sectionRepeatReset;//Section Repeat Reset 조건 구분 입니다.
	private SectionRepeatOperationType sectionRepeatOperation;//Section Repeat Operation 조건 구분 입니다.
	private boolean resetRecordNumber;//Section 이 시작될 때 자동으로 수식에 JumpNumber를 설정 합니다.
	private int groupIndex;//그룹 인덱스

	/**
	 * Defaults are a repeat count of 0, reset and operation None, and the record-number reset off.
	 * The group index is -1 until it is assigned.
	 */
	public FormSectionGF() {
		setFormSectionType(FormSectionType.GroupFooter);
		sectionRepeatNumber = 0;
		sectionRepeatReset = SectionRepeatResetType.None;
		sectionRepeatOperation = SectionRepeatOperationType.None;
		resetRecordNumber = false;
		setGroupIndex(-1);
	}
	/**
	 * Section의 반복 횟수를 반환합니다.
	 * @return  반복 횟수
	 */
	public int getSectionRepeatNumber() {
		return sectionRepeatNumber;
	}
	/**
	 * Section의 반복 횟수를 설정합니다.
	 * @param sectionRepeatNumber 반복 횟수
	 */
	public void setSectionRepeatNumber(int sectionRepeatNumber) {
		this.sectionRepeatNumber = sectionRepeatNumber;
	}
	/**
	 * Section Repeat Reset 조건 구분을 반환합니다.
	 * @return Section Repeat Reset 조건 구분
	 */
	public SectionRepeatResetType getSectionRepeatReset() {
		return sectionRepeatReset;
	}
	/**
	 * Section Repeat Reset 조건 구분을 설정합니다.
	 * @param sectionRepeatReset Section Repeat Reset 조건 구분
	 */
	public void setSectionRepeatReset(SectionRepeatResetType sectionRepeatReset) {
		this.sectionRepeatReset = sectionRepeatReset;
	}
	/**
	 * Section Repeat Operation 조건 구분을 반환합니다.
	 * @return Section Repeat Operation 조건 구분
	 */
	public SectionRepeatOperationType getSectionRepeatOperation() {
		return sectionRepeatOperation;
	}
	/**
	 * Section Repeat Operation 조건 구분을 설정합니다.
	 * @param sectionRepeatOperation Section Repeat Operation 조건 구분
	 */
	public void setSectionRepeatOperation(
			SectionRepeatOperationType sectionRepeatOperation) {
		this.sectionRepeatOperation = sectionRepeatOperation;
	}
	/**
	 * Section 이 시작될 때 자동으로 수식에 JumpNumber를 설정 합니다.
	 * @return 정보
	 */
	public boolean isResetRecordNumber() {
		return resetRecordNumber;
	}
	/**
	 * Section 이 시작될 때 자동으로 수식에 JumpNumber를 설정 합니다.
	 * @param resetRecordNumber 정보
	 */
	public void setResetRecordNumber(boolean resetRecordNumber) {
		this.resetRecordNumber = resetRecordNumber;
	}
	/**
	 * 그룹 인덱스를 반환합니다.
	 * @return 그룹 인덱스
	 */
	public int getGroupIndex() {
		return groupIndex;
	}
	/**
	 * 그룹 인덱스를 설정합니다.
	 * @param groupIndex 그룹 인덱스
	 */
	public void setGroupIndex(int groupIndex) {
		// Stored as given; -1 is the initial value before assignment.
		this.groupIndex = groupIndex;
	}
}
