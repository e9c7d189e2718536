/*
 * Routes buffered subsections to the page builder and groups those inside keep-together ranges
 * into nested SubSectionKeepLists. startKeepTogether opens a nested group and endKeepTogether
 * closes it; only closing the outermost group hands it to the page builder in one piece. Outside a
 * group, a buffer with height goes straight to the page builder, while a zero-height, non-drilling
 * buffer goes to the context as a blank option. Blank subsections queue separately until
 * endKeepBlankSubSction flushes them.
 */
package com.welnonor.clipreport.engine.builder.manager;

import java.util.ArrayList;

public class SubSectionKeepManager {

	private SubSectionKeepList currentKeepList = null;
	private PageBuilder pageBuilder;

	private ArrayList<SubSectionKeepBuffer> blankSubSectionList;

	/**
	 * Registers itself with the page builder, so both objects hold a reference to each other.
	 */
	public SubSectionKeepManager(PageBuilder pageBuilder) {
		this.pageBuilder = pageBuilder;
		this.pageBuilder.setSubSectionKeepManager(this);

		blankSubSectionList = new ArrayList<SubSectionKeepBuffer>();
	}

	public void addSubSection(SubSectionKeepBuffer subSectionKeepBuffer) {

		boolean isMultiColumn = subSectionKeepBuffer.isMultiColumn();
		// A multi-column subsection closes only the innermost open group before it is added.
		if (isMultiColumn) {
			if (currentKeepList != null) {
				endKeepTogether();
			}
		}
		if (subSectionKeepBuffer.getHeight() > 0 || subSectionKeepBuffer.isDrilling()) {

			if (currentKeepList != null) {
				currentKeepList.addSubSection(subSectionKeepBuffer);
				SubSectionKeepList topKeepList = getTopKeepList();

				// When the page builder's check of the root group returns true, the root group is
				// flushed at once.
				boolean isCheckedHeight = pageBuilder.checkSubSectionKeep(topKeepList);
				if (isCheckedHeight) {
					// 마지막 자식을 추출한다.
					SubSectionKeepList lastChildList = topKeepList.popLastChild();
					if (lastChildList != null) {
						lastChildList.setParentList(null);
					} else {
						currentKeepList = null;
					}
					pageBuilder.addSubsectionKeepList(topKeepList);
					topKeepList.clear();
				}
			} else {
				pageBuilder.addSubsectionKeepBuffer(subSectionKeepBuffer);
			}

		} else {
			pageBuilder.context.addSubSectionBlankOption(subSectionKeepBuffer);
		}
	}

	/**
	 * currentKeepList must be non-null here.
	 */
	private SubSectionKeepList getTopKeepList() {

		SubSectionKeepList topKeepList = currentKeepList;
		while (topKeepList.getParentList() != null) {
			topKeepList = topKeepList.getParentList();
		}
		return topKeepList;
	}

	/**
	 * The new group nests under the current one when one is open, and becomes the current group.
	 */
	public void startKeepTogether(boolean isSectionLoopPage) {
		SubSectionKeepList keepList = new SubSectionKeepList(currentKeepList);
		if (currentKeepList != null)
			currentKeepList.addSubSection(keepList);
		currentKeepList = keepList;
	}

	/**
	 * Closing an inner group only steps up a level, so its contents wait in the parent until the
	 * root closes.
	 */
	public void endKeepTogether() {
		if (currentKeepList != null) {
			SubSectionKeepList parentKeepList = currentKeepList.getParentList();
			if (parentKeepList == null) {
				pageBuilder.addSubsectionKeepList(currentKeepList);
				currentKeepList.clear();
			}
			currentKeepList = parentKeepList;
		}
	}

	/**
	 * Flushes the whole root group, then empties the current list and trims each ancestor down to
	 * its last child. This keeps the open nesting for the subsections that follow.
	 */
	public void changePage() {
		if (currentKeepList != null) {
			SubSectionKeepList parentKeepList = currentKeepList;
			while (parentKeepList.getParentList() != null) {
				parentKeepList = parentKeepList.getParentList();
			}

			pageBuilder.addSubsectionKeepList(parentKeepList);
			currentKeepList.clear();
			currentKeepList.clearOthers();
		}
	}

	public void addBlankSubSection(SubSectionKeepBuffer subSectionKeepBuffer, boolean sectionLoopPage) {

		// The blank flag takes the sectionLoopPage value.
		subSectionKeepBuffer.setBlank(sectionLoopPage);
		blankSubSectionList.add(subSectionKeepBuffer);
	}

	public void endKeepBlankSubSction() {

		SubSectionKeepBuffer buffer;
		for (int index = 0; index < blankSubSectionList.size(); index++) {

			buffer = blankSubSectionList.get(index);
			pageBuilder.addSubsectionKeepBuffer(buffer);
		}
		blankSubSectionList.clear();

	}

	/**
	 * Discards the queued blank subsections without passing them to the page builder.
	 */
	public void clearBkankSubSctionList() {
		blankSubSectionList.clear();
	}

	public void addHideSubSection(SubSectionKeepBuffer subSectionKeepBuffer) {
		subSectionKeepBuffer.setHide(true);
		// With zero height and no drilling, addSubSection sends the buffer to the context's blank
		// options instead of the page.
		subSectionKeepBuffer.getDocSubSection().getArea().setHeight(0);
		addSubSection(subSectionKeepBuffer);
	}
}
