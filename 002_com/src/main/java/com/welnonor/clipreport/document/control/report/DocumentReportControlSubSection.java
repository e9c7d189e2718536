/*
 * A sub-section inside a sub-report control, whose page coordinates are its own area shifted by
 * the owner's page rectangle. setParentControl, called by addSubSection, must run before the
 * position methods, because they use the owner without a null check. getDocPage instead returns
 * null when the owner or its parent sub-section is missing.
 */
package com.welnonor.clipreport.document.control.report;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;

/**
 * 리포트 컨트롤 서브 섹션
 */
public class DocumentReportControlSubSection extends DocumentSubSection {
	private DocumentReportControl subReport;
	
	public DocumentReportControlSubSection(){
		
	}
	
	public DocumentReportControlSubSection(DocumentSubSection subSection){
		super(subSection);
	}
	@Override
	public boolean getSubSectionType() {
		// Always returns false for this kind of sub-section.
		return false;
	}	
	
	public void setParentControl(DocumentReportControl subReport){
		this.subReport = subReport;
	}
	@Override
	public int getLeftInPage() {
		// Example: with the owner's page left at 100 and the area left at 20, the result is 120.
		return subReport.getRectInPage().left + this.getArea().left;		
	}
	
	@Override
	public int getTopInPage() {
		
		// Same as the left case: owner top 50 plus area top 15 gives 65.
		return subReport.getRectInPage().top + this.getArea().top;
	}
	
	/**
	 * Builds a new Rect from the area and shifts it by the owner's page left and top, giving the
	 * full rectangle in page coordinates.
	 */
	public Rect getControlRectInPage(){
		Rect rect = new Rect(this.getArea());
		rect.offset(subReport.getRectInPage().left, subReport.getRectInPage().top);
		return rect;
	}
	
	@Override
	public DocumentPage getDocPage() {
		return (subReport != null && subReport.getParentSubSection() != null) ? subReport.getParentSubSection().getDocPage() : null;
	}
}
