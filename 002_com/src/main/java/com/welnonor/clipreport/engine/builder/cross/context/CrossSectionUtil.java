/*
 * Classifies cross sections by their parent section type: report and page headers count as
 * headers, report and page footers as footers, and every other type as neither. isBoundaryAcross
 * applies this to a cross control's start subsection and to the end section type looked up in a
 * CrossSectionIndex, telling whether the control starts or ends inside a header or footer.
 */
package com.welnonor.clipreport.engine.builder.cross.context;

import com.welnonor.clipreport.engine.builder.cross.data.CrossControl;
import com.welnonor.clipreport.engine.builder.cross.data.CrossSection;
import com.welnonor.clipreport.engine.builder.cross.index.CrossSectionIndex;
import com.welnonor.clipreport.engine.form.control.FormControlCross;
import com.welnonor.clipreport.engine.form.section.FormSectionType;

public class CrossSectionUtil {
	public static boolean isHeaderSection(CrossSection section) {
		return isHeaderSection(section.getSectionType());
	}
	
	public static boolean isHeaderSection(FormSectionType sectionType) {
		switch (sectionType) {
		case ReportHeader:
		case PageHeader:
			return true;
		default:
			return false;
		}
	}
	
	public static boolean isFooterSection(CrossSection section) {
		return isFooterSection(section.getSectionType());
	}
	
	public static boolean isFooterSection(FormSectionType sectionType) {
		switch (sectionType) {
		case ReportFooter:
		case PageFooter:
			return true;
		default:
			return false;
		}
	}
	
	public static boolean isHeaderFooterSection(CrossSection section) {
		return isHeaderFooterSection(section.getSectionType());
	}
	
	public static boolean isHeaderFooterSection(FormSectionType sectionType) {
		if (isHeaderSection(sectionType) || isFooterSection(sectionType)) return true;
		return false;
	}
	
	/**
	 * True when either end of the control lies in a header or footer section; the control's form
	 * must be a FormControlCross, otherwise the cast in getEndSectionType throws
	 * ClassCastException.
	 */
	public static boolean isBoundaryAcross(CrossControl crossControl, CrossSectionIndex sectionIndex) {
		FormSectionType startSectionType = getStartSectionType(crossControl);
		FormSectionType endSectionType = getEndSectionType(crossControl, sectionIndex);
		if (isHeaderFooterSection(startSectionType)) return true;
		if (isHeaderFooterSection(endSectionType)) return true;
		return false;
	}

	/**
	 * Reads the stored start subsection, so setStartSubSectionForm must have been called on the
	 * control before this check runs.
	 */
	private static FormSectionType getStartSectionType(CrossControl crossControl) {
		return crossControl.getStartSubSectionForm().getParentSectionType();
	}

	private static FormSectionType getEndSectionType(CrossControl crossControl, CrossSectionIndex sectionIndex) {
		return sectionIndex.getEndSectionType((FormControlCross)crossControl.getForm());
	}
}
