package com.welnonor.clipreport.engine.form.section;

import com.welnonor.clipreport.base.enums.SectionRepeatOperationType;
import com.welnonor.clipreport.base.enums.SectionRepeatResetType;
import com.welnonor.clipreport.engine.form.group.FormGroup;

/**
 * GH, Group Header를 나타내는 Section 객체<br/>
 */
public class FormSectionGH extends FormSection {

	/**
	 * Created eagerly with no setter, so getGroup never returns null and callers change it in
	 * place.
	 */
	private FormGroup group = new FormGroup();//그룹 속성 정보
	private boolean groupkeepTogether;//Keep Together 속성은 Group이 시작될 때 모두 하나의 페이지에 출력되지 않으면 안 된다는 정보입니다.
	private int sectionRepeatNumber;//Section의 반복 횟수를 저장 합니다.
	private SectionRepeatResetType sectionRepeatReset;//Section Repeat Reset 조건 구분 입니다.
	private SectionRepeatOperationType sectionRepeatOperation;//Section Repeat Operation 조건 구분 입니다.
	private boolean resetRecordNumber;//Section 이 시작될 때 자동으로 수식에 JumpNumber를 설정 합니다.
	private int groupIndex;//그룹 인덱스

	/**
	 * Same defaults as the group-footer section, with keep-together off.
	 */
	public FormSectionGH() {
		setFormSectionType(FormSectionType.GroupHeader);
		groupkeepTogether = false;
		sectionRepeatNumber = 0;
		sectionRepeatReset = SectionRepeatResetType.None;
		sectionRepeatOperation = SectionRepeatOperationType.None;
		resetRecordNumber = false;
		setGroupIndex(-1);
	}
	/**
	 * Releases the SubSections through the base class first, then the group properties.
	 */
	@Override
	public void deleteMe() {
		super.deleteMe();
		group.deleteMe();
	}
	/**
	 * Group(s)에서 사용됩니다.
	 * @return Group 속성 정보
	 */
	public FormGroup getGroup() {
		return group;
	}
	/**
	 * Keep Together 속성은 Group이 시작될 때 모두 하나의 페이지에 출력되지 않으면 안 된다는 정보입니다.
	 * @return 정보
	 */
	public boolean isGroupkeepTogether() {
		return groupkeepTogether;
	}
	/**
	 * Keep Together 속성은 Group이 시작될 때 모두 하나의 페이지에 출력되지 않으면 안 된다는 정보입니다.
	 * @param groupkeepTogether 정보
	 */
	public void setGroupkeepTogether(boolean groupkeepTogether) {
		this.groupkeepTogether = groupkeepTogether;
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
		// No range check is made, so 0 or a negative value is stored as given.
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
