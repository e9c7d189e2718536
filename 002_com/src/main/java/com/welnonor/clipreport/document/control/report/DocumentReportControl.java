/*
 * Holds a sub-report control's ordered sub-sections and its grow-method setting, and reports its
 * type as SubReport. addSubSection links each sub-section back to this control, which lets it
 * place itself on the page.
 */
package com.welnonor.clipreport.document.control.report;

import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlType;

import java.util.ArrayList;

/**
 * Report 컨트롤 문서 클래스
 */
public class DocumentReportControl extends DocumentControl {
    private ArrayList<DocumentReportControlSubSection> subSectionList = new ArrayList<DocumentReportControlSubSection>();
    
    /**
     * Defaults to 2. The setter stores any int unchecked.
     */
    private int growMethod = 2;
    
    @Override
    public DocumentControlType getType() {
        return DocumentControlType.SubReport;
    }
    
    /**
     * The parent link is set before the add. Duplicates are not checked, so adding one sub-section
     * twice puts it in the list twice.
     */
    public void addSubSection(DocumentReportControlSubSection subSection){
    	subSection.setParentControl(this);
    	subSectionList.add(subSection);
    }
    
    /**
     * Returns the live list. Adding through it skips setParentControl.
     */
    public ArrayList<DocumentReportControlSubSection> getSubSectionList() {
        return subSectionList;
    }
    /**
     * 길이 영역 재계산 방법
     */
    public int getGrowMethod() {
        return growMethod;
    }
    /**
     * 길이 영역 재계산 방법
     * @param growMethod
     */
    public void setGrowMethod(int growMethod) {
        this.growMethod = growMethod;
    }
	public int getSubSectionCount() {
		return subSectionList.size();
	}
	/**
	 * The index must be from 0 to getSubSectionCount()-1, or ArrayList throws
	 * IndexOutOfBoundsException.
	 */
	public DocumentReportControlSubSection getSubSection(int index){
		return subSectionList.get(index);
	}
}
