package com.welnonor.clipreport.engine.form.section;

import com.welnonor.clipreport.base.enums.SectionRepeatOperationType;
import com.welnonor.clipreport.base.enums.SectionRepeatResetType;

/**
 * DE, Section Detail 데이터가 채워지는 Section을 나타내는 엔진 객체<br/>
 */
public class FormSectionDE extends FormSection {

	private boolean fillPage = false; //Section Repeat Number 만큼 반복 표시 할 때 Fill 되지 않는 빈영역 까지 dp로 채울 수 있음을 나타냅니다.
	private int repeatNumber = 0; //Repeat Number
	private SectionRepeatResetType repeatReset = SectionRepeatResetType.None; //Repeat Reset 
	private SectionRepeatOperationType repeatOperation = SectionRepeatOperationType.None; //Repeat Operation 
	
	/**
	 * The type is fixed to Detail at construction. The repeat number starts at 0 and both repeat
	 * kinds start as None until set.
	 */
	public FormSectionDE() {
		setFormSectionType(FormSectionType.Detail);
	}
	
	/**
	 * Section Repeat Number 만큼 반복 표시 할 때 Fill 되지 않는 빈영역 까지 dp로 채울수 있지는 여부에 정보를 반환합니다.
	 * @return 정보
	 */
	public boolean isFillPage() {
		return fillPage;
	}
	/**
	 * Section Repeat Number 만큼 반복 표시 할 때 Fill 되지 않는 빈영역 까지 dp로 채울수 있지는 여부에 정보를 설정합니다.
	 * @param fillPage 정보
	 */
	public void setFillPage(boolean fillPage) {
		this.fillPage = fillPage;
	}
	/**
	 * Section Repeat Number를 반환합니다.
	 * @return Section Repeat Number
	 */
	public int getRepeatNumber() {
		return repeatNumber;
	}
	/**
	 * Section Repeat Number를 설정합니다.
	 * @param repeatNumber Section Repeat Number
	 */
	public void setRepeatNumber(int repeatNumber) {
		// No range check is made, so 0 or a negative value is stored as given.
		this.repeatNumber = repeatNumber;
	}
	/**
	 * Section Repeat Reset 조건 구분을 반환합니다.
	 * @return Section Repeat Reset 조건 구분
	 */
	public SectionRepeatResetType getRepeatReset() {
		return repeatReset;
	}
	/**
	 *  Section Repeat Reset 조건 구분을 설정합니다.
	 * @param repeatReset Section Repeat Reset 조건 구분
	 */
	public void setRepeatReset(SectionRepeatResetType repeatReset) {
		this.repeatReset = repeatReset;
	}
	/**
	 * Section Repeat Operation 조건 구분을 반환합니다.
	 * @return Section Repeat Operation 조건 구분
	 */
	public SectionRepeatOperationType getRepeatOperation() {
		return repeatOperation;
	}
	/**
	 * Section Repeat Operation 조건 구분을 설정합니다.
	 * @param repeatOperation Section Repeat Operation 조건 구분
	 */
	public void setRepeatOperation(SectionRepeatOperationType repeatOperation) {
		this.repeatOperation = repeatOperation;
	}	
	
	
}
