package com.welnonor.clipreport.engine.builder.cross;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.engine.form.control.FormControlShape;
import com.welnonor.clipreport.engine.form.section.FormSection;
import com.welnonor.clipreport.engine.form.section.FormSubSection;

import java.util.ArrayList;
import java.util.Iterator;

/*
 * 
 * 크로스 컨트롤 처리
 * 
 * - 크로스 컨트롤은 DocumentShape 와 FormControlShape 가 상호 연결되어 있다.
 * - FormControlShape 의 crossEndSectionIndex, crossEndSubSectionIndex 가 종료 위치를 나타낸다.
 * - subSection 을 순차적으로 실행하면서 매칭되는 종료 조건을 찾는다.
 * - 아직 종료위치에 도달하지 못한 컨트롤은 현재 subSection 을 끝위치로 설정한다.
 * 
 */
public class CrossControler {

	private ArrayList<CrossControlInfo> crossControlInfoList;
	private FormSection currentFormSection = null;
	private FormSubSection currentFormSubSection = null;
	private DocumentSubSection currentDocSubSection = null;

	public CrossControler() {
		crossControlInfoList = new ArrayList<CrossControlInfo>();
	}

	public void setCurrentFormSection(FormSection formSection) {
		this.currentFormSection = formSection;
	}

	public void setCurrentFormSubSection(FormSubSection formSubSection) {
		this.currentFormSubSection = formSubSection;
	}

	/**
	 * Section and form sub-section must be set before this, because open items are checked against
	 * them. Each open item's end moves to this document sub-section unless a rule below stops it.
	 */
	public void setCurrentDocSubSection(DocumentSubSection docSubSection) {
		this.currentDocSubSection = docSubSection;
		Iterator<CrossControlInfo> iterator = crossControlInfoList.iterator();
		while (iterator.hasNext()) {
			CrossControlInfo item = iterator.next();
			if (item.isClosed() == false) {// 아직 완료되지 않은 크로스 컨트롤 업데이트
				// In the end section, the end moves only while the current sub-section index is at
				// or before the target. Past the target, the item keeps its last end.
				if (item.getFormShape().getCrossEndSectionIndex() == currentFormSection.getSectionIndex()) {// 종료 섹션일 경우
					if (item.getFormShape()
							.getCrossEndSubSectionIndex() == currentFormSubSection.getSubsectionIndex()) {// 종료
																											// subSection
																											// 일
																											// 경우
						item.setEndSubSection(currentDocSubSection);
						// Status 1 makes CrossControlInfo use the form's y2 instead of the
						// sub-section's full height. The item is closed, so later sub-sections
						// leave its end as it is.
						item.setStatus(1); // 완료로 셋팅
						item.setClosed(true);
					} else if (item.getFormShape()
							.getCrossEndSubSectionIndex() > currentFormSubSection.getSubsectionIndex()) {
						item.setEndSubSection(currentDocSubSection);
					}
				} else {// 종료 섹션이 아닐 경우
						// 여기서 중간 subsection을 업데이트 한다.
					item.setEndSubSection(currentDocSubSection);
				}
			}
		}
	}

	/**
	 * A shape that is already tracked and still open is not added again. Only the first call
	 * records the start sub-section.
	 */
	public void addCrossControl(DocumentShape docShape, FormControlShape formShape) {
		CrossControlInfo controlInfo = getControlInfo(formShape);
		if (controlInfo == null) {
			controlInfo = new CrossControlInfo(docShape, formShape, currentFormSubSection);
			crossControlInfoList.add(controlInfo);
			// The start sub-section is also the first end, so a control that never crosses is
			// placed within it.
			controlInfo.setEndSubSection(currentDocSubSection);

			// A control that ends in the sub-section it starts in is closed at once. Later updates
			// and getControlInfo skip closed items, so the same shape can be added again as a new
			// item.
			if (currentFormSection.getSectionIndex() == formShape.getCrossEndSectionIndex()) { // 같은
																								// 섹션에서
																								// 끝나는
																								// 구간이면
				if (currentFormSubSection.getSubsectionIndex() == formShape.getCrossEndSubSectionIndex()) { // 같은
																											// subSection
																											// 에서
																											// 끝나는
																											// 구산이면
					controlInfo.setClosed(true);
				}
			}

		}
	}

	/**
	 * Returns the first open item holding this exact shape object, or null if there is none.
	 */
	public CrossControlInfo getControlInfo(FormControlShape formShape) {
		CrossControlInfo controlInfo = null;

		Iterator<CrossControlInfo> iterator = crossControlInfoList.iterator();
		while (iterator.hasNext()) {
			CrossControlInfo item = iterator.next();

			if (item.isClosed() == false) {
				if (item.isEqual(formShape) == true) { // 같은 formShape 를 가진다면
					controlInfo = item;
					break;
				}
			}
		}

		return controlInfo;
	}

	private boolean isCrossedControl(FormControlShape formShape) {

		boolean find = false;

		Iterator<CrossControlInfo> iterator = crossControlInfoList.iterator();
		while (iterator.hasNext()) {
			CrossControlInfo controlInfo = iterator.next();
			if (controlInfo.isEqual(formShape)) {
				find = true;
				break;
			}
		}

		return find;

	}

	/**
	 * Positions every tracked item, whether it is closed or still open.
	 */
	public void calculateCrossControlPosition() {
		Iterator<CrossControlInfo> iterator = crossControlInfoList.iterator();
		while (iterator.hasNext()) {
			CrossControlInfo item = iterator.next();
			item.calculateCrossControlPosition();
		}
	}

}
