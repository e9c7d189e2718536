/*
 * Stretches subsections marked fill-blank downward so each one reaches the top of the nearest
 * subsection below it, or the given height when nothing lies below. The two public entry points
 * walk every subsection of a page or of a report control and pass each flagged one to a worker of
 * the same shape. The worker scans all siblings, keeps the smallest top at or below the
 * subsection's bottom, and sets the height from that. When both subsections are multi-column, a
 * sibling only counts if it also overlaps horizontally.
 */
package com.welnonor.clipreport.engine.builder.manager;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;

public class SubSectionFillBlank {

	/**
	 * A null page is ignored. Subsections that are not flagged keep their height.
	 */
	public static void fillBlank(DocumentPage documentPage, int height) {

		if (documentPage == null)
			return;

		int subSectionCount = documentPage.getSubSectionCount();
		DocumentSubSection subSection;
		for (int index = 0; index < subSectionCount; index++) {
			subSection = documentPage.getSubSection(index);
			if (subSection.isFillBlank()) {
				fillBlank(subSection, documentPage, height);
			}
		}

	}

	public static void fillBlank(DocumentReportControl documentReport, int height) {

		DocumentSubSection subSection;
		int subSectionCount = documentReport.getSubSectionCount();
		for (int index = 0; index < subSectionCount; index++) {

			subSection = documentReport.getSubSection(index);
			if (subSection.isFillBlank())
				fillBlank(subSection, documentReport, height);
		}

	}

	/**
	 * Overlay subsections keep their size. Example: height 1000, area top 100 and bottom 300,
	 * siblings with tops 500 and 700, so bottom becomes 500 and the new height is 400.
	 */
	protected static void fillBlank(DocumentSubSection subSection, DocumentPage documentPage, int height) {
		if (subSection.isOverlay()) {
			return;
		}
		Rect subSectionRect = subSection.getArea();
		int bottom = height;
		DocumentSubSection otherSubSection;

		int subSectionCount = documentPage.getSubSectionCount();
		for (int index = 0; index < subSectionCount; index++) {
			otherSubSection = documentPage.getSubSection(index);

			// Between two multi-column subsections, a sibling further down in another column must
			// not cut the stretch short. So it also needs a strict horizontal overlap.
			if (subSection.isMultiColumn() && otherSubSection.isMultiColumn()) {
				if (otherSubSection.getArea().getTop() >= subSectionRect.getBottom() &&
						subSectionRect.getRight() > otherSubSection.getArea().getLeft() &&
						subSectionRect.getLeft() < otherSubSection.getArea().getRight()) {
					bottom = Math.min(bottom, otherSubSection.getArea().getTop());
				}
			} else if (otherSubSection.getArea().getTop() >= subSectionRect.getBottom()) {
				bottom = Math.min(bottom, otherSubSection.getArea().getTop());
			}

		}
		// With no sibling below, bottom is still the passed height, so the subsection reaches it.
		int subSectionHeight = bottom - subSection.getArea().getTop();

		subSection.getArea().setHeight(subSectionHeight);
	}

	/**
	 * Same as the page version, but the siblings are the report control's subsections.
	 */
	private static void fillBlank(DocumentSubSection subSection, DocumentReportControl documentReport, int height) {
		if (subSection.isOverlay()) {
			return;
		}
		Rect subSectionRect = subSection.getArea();
		int bottom = height;
		DocumentSubSection otherSubSection;

		int subSectionCount = documentReport.getSubSectionCount();
		for (int index = 0; index < subSectionCount; index++) {
			otherSubSection = documentReport.getSubSection(index);

			if (subSection.isMultiColumn() && otherSubSection.isMultiColumn()) {
				if (otherSubSection.getArea().getTop() >= subSectionRect.getBottom() &&
						subSectionRect.getRight() > otherSubSection.getArea().getLeft() &&
						subSectionRect.getLeft() < otherSubSection.getArea().getRight()) {
					bottom = Math.min(bottom, otherSubSection.getArea().getTop());
				}
			} else if (otherSubSection.getArea().getTop() >= subSectionRect.getBottom()) {
				bottom = Math.min(bottom, otherSubSection.getArea().getTop());
			}

		}
		int subSectionHeight = bottom - subSection.getArea().getTop();

		subSection.getArea().setHeight(subSectionHeight);
	}

}
