/*
 * Holds, for one sub-section, the document sub-section and its form sub-section together with the
 * controls built for it, kept as one list per page. Callers open a page's list with addControlList
 * and then add controls with addControl using that page's index, so the lists are indexed in the
 * order they were opened. Visibility comes from the form sub-section, while the hide flag is set
 * separately by callers.
 */
package com.welnonor.clipreport.engine.builder.manager.temporarystorage;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.engine.form.control.FormControlShape;
import com.welnonor.clipreport.engine.form.section.FormSubSection;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;

import java.util.ArrayList;

public class CrossControlTemporaryStorage {

	private DocumentSubSection 									docSubSection					;	//문서 섹션(Design Template) 
	private FormSubSection										formSubSection					;	//Form Section(Design Template)
	
	private ArrayList< ArrayList<CrossControlTemporaryStorageControlInfo> >	controlInfoListArray			;	//각 페이지별 Control 객체 정보(Control의 설정 정보와 실제 Data가 포함되어 있다.)
	/**
	 * Changed only through setHide and independent of isVisible.
	 */
	private boolean isHide = false;
	public CrossControlTemporaryStorage(){
		controlInfoListArray = new ArrayList<ArrayList<CrossControlTemporaryStorageControlInfo>>();
	}
	
	public void deleteMe(){
		
	}

	public DocumentSubSection getDocSubSection() {
		return docSubSection;
	}

	public void setDocSubSection(DocumentSubSection docSubSection) {
		this.docSubSection = docSubSection;
	}

	public FormSubSection getFormSubSection() {
		return formSubSection;
	}

	public void setFormSubSection(FormSubSection formSubSection) {
		this.formSubSection = formSubSection;
	}
	
	public void addControlList(){
		
		controlInfoListArray.add(new ArrayList<CrossControlTemporaryStorageControlInfo>());
		
	}
	
	/**
	 * multiPageIndex must name a list already opened by addControlList, otherwise get throws
	 * IndexOutOfBoundsException.
	 */
	public void addControl(DocumentControl docControl , FormControlShape formControl, int multiPageIndex){
		controlInfoListArray.get(multiPageIndex).add(new CrossControlTemporaryStorageControlInfo(docControl, formControl));
		
	}

	/**
	 * Returns the live outer list, so changes made by callers alter this storage.
	 */
	public ArrayList<ArrayList<CrossControlTemporaryStorageControlInfo>> getControlInfoListArray() {
		return controlInfoListArray;
	}
	public void print(){
		// Needs both sub-sections set and formSubSection to be a FormSubSectionDefault, or the
		// cast or the calls fail.
		System.out.println("section "+((FormSubSectionDefault)formSubSection).getName()+", Area "+ docSubSection.getArea().toString());

	}
	
	public boolean isVisible(){
		return formSubSection.isVisible();
	}
	
	public int getControlInfoListSize(){
		return controlInfoListArray.size();
		
	}
	public ArrayList<CrossControlTemporaryStorageControlInfo> getControlInfoList(int index){
		return controlInfoListArray.get(index);
		
	}
	public void setHide(boolean isHide) {
		this.isHide = isHide;
	}
	
	public boolean isHide() {
		return isHide;
	}
}
