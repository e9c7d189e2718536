package com.welnonor.clipreport.base.controls;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.base.sections.SubSection;

/**
 * 구분선 컨트롤 입니다.
 */
public class ControlCross extends Control {
	protected SubSection crossEndSubSection;
	protected int x2;
	protected int y2;
	/**
	 * Both indices use -1 to mean "not set". They start at -1 in the constructor.
	 */
	private int crossEndSectionIndex;
	private int crossEndSubSectionIndex;

	public ControlCross() {
		super();
		this.crossEndSubSection = null;
		this.x2 = 0;
		this.y2 = 0;
		this.crossEndSectionIndex = -1;
		this.crossEndSubSectionIndex = -1;
	}

	/**
	 * 참조를 연결한 뒤 저장된 인덱스로 끝 부섹션을 찾습니다.
	 */
	@Override
	public void link(RefObjectLinker refObjectLinker) {
		// The parent chain is walked in linkEndSubSectionIndex, so the base link runs first and
		// the end sub-section is resolved afterwards.
		super.link(refObjectLinker);
		this.linkEndSubSectionIndex();
	}

	/**
	 * 끝 부섹션으로부터 섹션 인덱스와 부섹션 인덱스를 다시 계산합니다.
	 */
	public void updateEndSubSectionIndex() {
		// Call this before the indices are read for saving. The indices are only refreshed here,
		// not when setCrossEndSubSection is called.
		if (this.crossEndSubSection == null) {
			this.crossEndSectionIndex = -1;
			this.crossEndSubSectionIndex = -1;
		} else {
			// The sub-section's grandparent is its Section, and that Section's parent is the
			// section list whose position is recorded.
			Section endSection = (Section) this.crossEndSubSection.getParent().getParent();
			RexObjectList<Section> sectionList = (RexObjectList<Section>) endSection.getParent();
			this.crossEndSectionIndex = sectionList.indexOf(endSection);
			RexObjectList<SubSection> subSectionList = (RexObjectList<SubSection>) this.crossEndSubSection.getParent();
			this.crossEndSubSectionIndex = subSectionList.indexOf(this.crossEndSubSection);
		}
	}

	private void linkEndSubSectionIndex() {
		// The sub-section is resolved only when both indices are set. Otherwise the reference is
		// cleared.
		if (this.crossEndSectionIndex != -1 && this.crossEndSubSectionIndex != -1) {
			// This control's fourth ancestor is the sub-section that contains it.
			SubSection subSection = (SubSection) this.getParent().getParent().getParent().getParent();
			Section section = (Section) subSection.getParent().getParent();
			// For sections with object ID 4100 or 4110, crossEndSubSection is left as it was.
			if (section.getObjectID() != ObjectID.OID_SectionBackground && section.getObjectID() != ObjectID.OID_SectionFront) {
				RexObjectList<Section> sectionList = (RexObjectList<Section>) section.getParent();
				Section endSection = sectionList.get(this.crossEndSectionIndex);
				RexObjectList<SubSection> subSectionList = endSection.getSubSectionList();
				this.crossEndSubSection = subSectionList.get(this.crossEndSubSectionIndex);
			}
		} else {
			this.crossEndSubSection = null;
		}
	}

	/**
	 * 끝 구분선의 부섹션 정보를 가져옵니다.
	 * @return 끝 구분선이 위치한 부섹션 정보
	 */
	public SubSection getCrossEndSubSection() {
		return this.crossEndSubSection;
	}

	/**
	 * 끝 구분선의 부섹션 정보를 설정합니다.
	 * @param crossEndSubSection 끝 구분선의 부섹션 정보
	 */
	public void setCrossEndSubSection(SubSection crossEndSubSection) {
		this.crossEndSubSection = crossEndSubSection;
	}

	/**
	 * 끝 구분선의 수평 위치 정보를 가져옵니다.
	 * @return 끝 구분선의 수평 위치 정보
	 */
	public int getX2() {
		return this.x2;
	}

	/**
	 * 끝 구분선의 수평 위치 정보를 설정합니다.
	 * @param x2 끝 구분선의 수평 위치 정보
	 */
	public void setX2(int x2) {
		this.x2 = x2;
	}

	/**
	 * 끝 구분선의 수직 위치 정보를 가져옵니다.
	 * @return 끝 구분선의 수직 위치 정보
	 */
	public int getY2() {
		return this.y2;
	}

	/**
	 * 끝 구분선의 수직 위치 정보를 설정합니다.
	 * @param y2 끝 구분선의 수직 위치 정보
	 */
	public void setY2(int y2) {
		this.y2 = y2;
	}

	/**
	 * 끝 구분선이 위치한 섹션 인덱스 정보를 가져옵니다.
	 * @return 끝 구분선이 위치한 섹션 인덱스 정보(-1이면 지정되지 않음)
	 */
	public int getCrossEndSectionIndex() {
		return this.crossEndSectionIndex;
	}

	/**
	 * 끝 구분선이 위치한 섹션 인덱스 정보를 설정합니다.
	 * @param crossEndSectionIndex 끝 구분선이 위치한 섹션 인덱스 정보(-1이면 지정되지 않음)
	 */
	public void setCrossEndSectionIndex(int crossEndSectionIndex) {
		this.crossEndSectionIndex = crossEndSectionIndex;
	}

	/**
	 * 끝 구분선이 위치한 섹션의 부섹션 인덱스 정보를 가져옵니다.
	 * @return 끝 구분선이 위치한 부섹션 인덱스 정보(-1이면 지정되지 않음)
	 */
	public int getCrossEndSubSectionIndex() {
		return this.crossEndSubSectionIndex;
	}

	/**
	 * 끝 구분선이 위치한 섹션의 부섹션 인덱스 정보를 설정합니다.
	 * @param crossEndSubSectionIndex 끝 구분선이 위치한 부섹션 인덱스 정보(-1이면 지정되지 않음)
	 */
	public void setCrossEndSubSectionIndex(int crossEndSubSectionIndex) {
		this.crossEndSubSectionIndex = crossEndSubSectionIndex;
	}

}
