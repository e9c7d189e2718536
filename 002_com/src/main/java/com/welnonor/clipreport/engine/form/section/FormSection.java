package com.welnonor.clipreport.engine.form.section;

import java.util.ArrayList;

/**
 * Section 엔진 객체<br/>
 */
public class FormSection {

	private FormSectionType formSectionType;
	private ArrayList<FormSubSection> subSectionList = new ArrayList<FormSubSection>();
	private boolean sectionKeepTogether = false;
	/**
	 * Both indices stay -1 until they are set.
	 */
	private int sectionIndex = -1;
	private int crossSectionIndex = -1;
	private boolean pageSubSection = false;//PageHeader, PageFooter 안에 SubReport가 있어서 해당 SubReport가 Page마다 복제되어 있는 SubReport까지 SubSection으로 저장되어 있습니다.

	public FormSection() {

	}

	/**
	 * Copies only the type, the keep-together flag and both indices. The copy starts with an empty
	 * SubSection list and pageSubSection false.
	 */
	public FormSection(FormSection value) {
		formSectionType = value.getFormSectionType();
		sectionKeepTogether = value.isSectionKeepTogether();
		sectionIndex = value.getSectionIndex();
		crossSectionIndex = value.getCrossSectionIndex();
	}

	/**
	 * Releases every SubSection, then empties the list, so the count is 0 afterward.
	 */
	public void deleteMe() {
		for(FormSubSection data : subSectionList) {
			data.deleteMe();
		}
		subSectionList.clear();
	}

	/**
	 * 새로운 SubSection을 생성합니다.
	 * @return SubSection
	 */
	public   FormSubSectionDefault addNewSubSectionDefault() {
		// The new SubSection gets this section as its parent.
		FormSubSectionDefault subsection = new FormSubSectionDefault(this);
		subSectionList.add(subsection);
		return subsection;
	}
	/**
	 * SubSection을 추가합니다.
	 * @param subsection SubSection
	 */
	public void addNewSubSectionDefault(FormSubSection subsection) {
		subSectionList.add(subsection);
	}
	public   FormSubSectionSubReport addNewSubSectionSubReport() {
		// Unlike the default variant, no parent section is passed in here.
		FormSubSectionSubReport subsection = new FormSubSectionSubReport();
		subSectionList.add(subsection);
		return subsection;
	}
	/**
	 * SubSection의 개수를 반환합니다.
	 * @return  SubSection의 개수를 반환
	 */
	public int getSubSectionCount() {
		return subSectionList.size();
	}
	/**
	 * 인덱스에 맞는 SubSection을 반환합니다.
	 * @param index 인덱스
	 * @return  SubSection
	 */
	public FormSubSection getSubSection(int index) {
		// Throws IndexOutOfBoundsException for an index outside 0..getSubSectionCount()-1.
		return subSectionList.get(index);
	}

	/**
	 * Section의 구분을 반환합니다.
	 * @return Section 구분
	 */
	public FormSectionType getFormSectionType() {
		return formSectionType;
	}
	/**
	 * Section의 구분을 설정합니다.
	 * @param value Section 구분
	 */
	public void setFormSectionType(FormSectionType value) {
		formSectionType = value;
	}
	/**
	 * Section이 페이지에 나뉘어 있을 때, 하나의 Section이 서로 다른 페이지에 성다되어 있으면 안 된다는 정보입니다.
	 * @return 반환값
	 */
	public boolean isSectionKeepTogether() {
		return sectionKeepTogether;
	}
	/**
	 * Section이 페이지에 나뉘어 있을 때, 하나의 Section이 서로 다른 페이지에 성다되어 있으면 안 된다는 정보를 설정합니다.
	 * @param value 정보
	 */
	public void setSectionKeepTogether(boolean value) {
		sectionKeepTogether = value;
	}
	/**
	 * Section의 인덱스을 반환합니다.
	 * @return Section의 인덱스
	 */
	public int getSectionIndex() {
		return sectionIndex;
	}
	/**
	 * Section의 인덱스을 설정합니다.
	 * @param value Section의 인덱스
	 */
	public void setSectionIndex(int value) {
		sectionIndex = value;
	}
	/**
	 * Section의 크로스 탭 Index를 반환합니다.
	 * @return Section의 크로스 탭 Index
	 */
	public int getCrossSectionIndex() {
		return crossSectionIndex;
	}
	/**
	 * Section의 크로스 탭 Index를 설정합니다.
	 * @param value Section의 크로스 탭 Index
	 */
	public void setCrossSectionIndex(int value) {
		crossSectionIndex = value;
	}

	/**
	 * Section의 모든 SubSection에 들어 있는 크로스 컨트롤(선, 사각형)의 개수를 반환합니다.
	 * @return Section에 들어 있는 크로스 컨트롤의 개수
	 */
	public int getCrossControlCount(){
		// Sums each SubSection's own count, and the base SubSection reports 0. For example,
		// SubSections holding 3 and 0 lines or rectangles give 3.
		int count = 0;
		for (int index = 0,cnt = subSectionList.size();index < cnt;index++){
			FormSubSection subSection = subSectionList.get(index);
			count += subSection.getCrossControlCount();
		}
		return count;
	}

	/**
	 * PageHeader, PageFooter 안에 SubReport가 있어서 해당 SubReport가 Page마다 복제되어 있는 SubReport까지 SubSection으로 저장되어 있는지에
	 *  대한 정보를 반환합니다.
	 *  @return 반환값
	 */
	public boolean isPageSubSection(){
		return pageSubSection;
	}
	/**
	 * PageHeader, PageFooter 안에 SubReport가 있어서 해당 SubReport가 Page마다 복제되어 있는 SubReport까지 SubSection으로 저장되어 있는지에
	 *  대한 정보를 설정합니다.
	 *  @param value 정보
	 */
	public void setPageSubSection(boolean value){
		pageSubSection = value;
	}

}
