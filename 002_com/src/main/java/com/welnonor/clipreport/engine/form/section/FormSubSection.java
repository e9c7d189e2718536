package com.welnonor.clipreport.engine.form.section;

import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyleList;

/**
 *  SubSection 엔진을 나타내는 객체<br/>
 */
public abstract class FormSubSection {

	private FormSubSectionType subSectionType;
	/**
	 * Defaults to ReportHeader whatever parentSection is, because nothing here keeps the two in
	 * step.
	 */
	private FormSectionType parentSectionType = FormSectionType.ReportHeader;
	/**
	 * There is no setter here, so it stays null unless a subclass constructor assigns it.
	 */
	protected FormSection parentSection = null;
	private int subsectionIndex = -1;
	private int crossSubsectionIndex = -1;
	/**
	 * Starts hidden until setVisible(true) is called.
	 */
	private boolean visible = false;
	private int height = 0;
	private boolean drilling = false;
	private FormConditionalStyleList conditionalStyleList = new FormConditionalStyleList();//조건 서식 정보
	/**
	 * name and ID start null here, while the default subclass sets name to "".
	 */
	private String name;
	private String ID;
	private boolean isLastSubSection = false;
	
	public FormSubSection() { 
		
	}

	/**
	 * Releases only the conditional style list, so subclasses that hold more extend this.
	 */
	public void deleteMe() {
		conditionalStyleList.deleteMe();
	}

	/**
	 * SubSection 작성의 표시 유무 입니다(ExpressionObjectVisible처럼 활용).
	 * @return 표시 유무
	 */
	public boolean isVisible() {
		return visible;
	}

	/**
	 * SubSection 작성의 표시 유무 설정합니다(ExpressionObjectVisible처럼 활용).
	 * @param value 표시 유무
	 */
	public void setVisible(boolean value) {
		visible = value;
	}

	/**
	 * SubSection의 높이를 반환합니다.
	 * @return SubSection의 높이
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * SubSection의 높이를 설정합니다.
	 * @param value SubSection의 높이
	 */
	public void setHeight(int value) {
		height = value;
	}

	/**
	 * Drill Down이 가능한지에 대한 정보를 반환합니다.
	 * @return Drill Down이 가능한지에 대한 정보
	 */
	public boolean isDrilling() {
		return drilling;
	}

	/**
	 * Drill Down이 가능한지에 대한 정보를 설정합니다.
	 * @param value Drill Down이 가능한지에 대한 정보
	 */
	public void setDrilling(boolean value) {
		drilling = value;
	}

	/**
	 * 조건 서식에 대한 정보를 담고 있는 객체를 반환합니다.
	 * @return 조건 서식에 대한 정보를 담고 있는 객체
	 */
	public FormConditionalStyleList getConditionalStyleList(){
		return conditionalStyleList;
	}

	/**
	 * SubSection의 종류를 반환합니다.
	 * @return SubSection의 종류
	 */
	public FormSubSectionType getFormSubSectionType() {
		return subSectionType;
	}

	/**
	 * SubSection의 종류를 설정합니다.
	 * @param value SubSection의 종류
	 */
	public void setFormSubSectionType(FormSubSectionType value) {
		subSectionType = value;
	}

	/**
	 *  SubSection의 부모 Section의 종류를 반환합니다.
	 * @return SubSection의 부모 Section의 종류
	 */
	public FormSectionType getParentSectionType() {
		return parentSectionType;
	}

	/**
	 *  SubSection의 부모 Section의 종류를 설정합니다.
	 * @param value SubSection의 부모 Section의 종류
	 */
	public void setParentSectionType(FormSectionType value) {
		parentSectionType = value;
	}

	/**
	 * SubSection의 상위 Section 객체를 반환합니다.
	 * @return SubSection의 상위 Section 객체
	 */
	public FormSection getParentSection() {
		return parentSection;
	}

	/**
	 *  SubSection의 인덱스을 반환합니다.
	 * @return SubSection의 인덱스
	 */
	public int getSubsectionIndex() {
		return subsectionIndex;
	}

	/**
	 *  SubSection의 인덱스을 설정합니다.
	 * @param value SubSection의 인덱스
	 */
	public void setSubsectionIndex(int value) {
		subsectionIndex = value;
	}

	/**
	 *  SubSection의 크로스 탭 인덱스을 반환합니다.
	 * @return SubSection의 크로스 탭 인덱스
	 */
	public int getCrossSubsectionIndex() {
		return crossSubsectionIndex;
	}

	/**
	 *  SubSection의 크로스 탭 인덱스을 설정합니다.
	 * @param value SubSection의 크로스 탭 인덱스
	 */
	public void setCrossSubsectionIndex(int value) {
		crossSubsectionIndex = value;
	}

	/**
	 *  SubSection에 들어 있는 크로스 컨트롤의 개수를 반환합니다. 기본 구현은 0을 반환합니다.
	 * @return SubSection에 들어 있는 크로스 컨트롤의 개수
	 */
	public int getCrossControlCount(){
		// Subclasses that hold controls override this, and the parent section's
		// getCrossControlCount sums these values.
		return 0;
	}

	/**
	 * 이름을 반환합니다.
	 * @return 이름
	 */
	public String getName() {
		return name;
	}

	/**
	 * 이름을 설정합니다.
	 * @param name 이름
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * ID 값을 반환합니다.
	 * @return ID 값
	 */
	public String getID() {
		return ID;
	}

	/**
	 * ID 값을 설정합니다.
	 * @param iD ID 값
	 */
	public void setID(String iD) {
		ID = iD;
	}

	/**
	 * 마지막 Subsection인지에 대한 정보를 설정합니다.
	 * @param  value 정보
	 */
	public void setLastSubSection(boolean value){
		isLastSubSection = value;
	}
	/**
	 * 마지막 Subsection인지에 대한 정보를 반환합니다.
	 * @return 정보
	 */
	public boolean isLastSubSection(){
		return isLastSubSection;
	}
}
