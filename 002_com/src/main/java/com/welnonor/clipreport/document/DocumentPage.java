/*
 * Represents one rendered page: an ordered list of sub-sections, optional background and
 * foreground sections, an image list, editable controls and page flags. addSubSection also links
 * each section back to this page. popDrilingStackValue toggles drill-down values in a string list.
 * checkVerifyBarcodeValue rebuilds a key^value|key^value string from the labels, table cells and
 * nested sub-report sections that opt in. deleteMe sets the editable-control and drill lists to
 * null, so their getters return null afterward.
 */
package com.welnonor.clipreport.document;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;

import java.util.ArrayList;

public class DocumentPage {
	
	private int pageIndex;
	private int pageStyleKey;
	private DocumentSubSection backGround;
	private DocumentSubSection foreGround;
	private ArrayList<DocumentSubSection> subSectionList;
	private ImageList imageList;
	private ArrayList<DocumentControlBase> editableControlList;
	private Rect expandRect;
	private boolean isEditabled;
	private boolean isDRM;
	
	//drilling
	private ArrayList<String> drilingList;
	
	private boolean isMarkAnyControl;
	
	private boolean isMarkAnyVoiceControl;
	private DocumentMarkAnyVoiceEye markAnyVoiceEye;
	private String verifyBarcodeValue;
	
	public DocumentPage() {
		
		pageIndex = 0;
		// Stays at -1 until setPageStyleKey is called.
		pageStyleKey = -1;
		imageList = new ImageList();
		subSectionList = new ArrayList<DocumentSubSection>();
		backGround = null;
		foreGround = null;
		expandRect = null;
		editableControlList = new ArrayList<DocumentControlBase>();
		isEditabled = false;
		drilingList = new ArrayList<String>();

		isMarkAnyControl = false;
		isMarkAnyVoiceControl = false;
		markAnyVoiceEye = null;
		verifyBarcodeValue = "";
	}
	
	/**
	 * Only the sub-sections in the list and the image list are torn down. The background and
	 * foreground sections are not touched here.
	 */
	public void deleteMe() {
		
		for (DocumentSubSection subSection : this.subSectionList) {
			subSection.deleteMe();
		}
		this.subSectionList.clear();
		
		this.editableControlList.clear();
		this.editableControlList = null;

		this.drilingList.clear();
		this.drilingList = null;
		
		this.imageList.deleteMe();
		
	}
	
	public int getPageStyleKey() {
		return pageStyleKey;
	}

	public void setPageStyleKey(int styleKey) {
		this.pageStyleKey = styleKey;
	}

	public DocumentSubSection getBackground() {
		return backGround;
	}
	
	public void setBackground(DocumentSubSection topSubSection) {
		this.backGround = topSubSection;
	}
	
	public DocumentSubSection getForeground() {
		return foreGround;
	}
	
	public void setForeground(DocumentSubSection bottomSubSection) {
		this.foreGround = bottomSubSection;
	}
	
	public ArrayList<DocumentSubSection> getSubSectionList() {
		return subSectionList;
	}
	
	public DocumentSubSection getSubSection(int idx) {
		return subSectionList.get(idx);
	}
	
	/**
	 * Removes the first element equal to subSection, and does nothing if there is none.
	 */
	public void removeSubSection(DocumentSubSection subSection) {
		subSectionList.remove(subSection);
	}
	
	public void celarSubSectionList() {
		subSectionList.clear();
	}
	
	public int getSubSectionCount() {
		return subSectionList.size();
	}
	
	/**
	 * Sets the section's back-reference to this page. Adding the same section twice lists it
	 * twice.
	 */
	public void addSubSection(DocumentSubSection documentSubSection) {
		subSectionList.add(documentSubSection);
		documentSubSection.setDocPage(this);
	}
	
	public ImageList getImageList() {
		return imageList;
	}
	
	public void setImageList(ImageList list) {
		imageList = list;
	}
	
	public int getPageIndex() {
		return pageIndex;
	}
	
	public void setPageIndex(int pageNumber) {
		this.pageIndex = pageNumber;
	}
	
	public Rect getExpandRect() {
		return expandRect;
	}

	public void setExpandRect(Rect expandRect) {
		this.expandRect = expandRect;
	}
	
	public ArrayList<DocumentControlBase> getEditableControlList() {
		return editableControlList;
	}
	
	public DocumentControlBase getEditableControl(int index) {
		return editableControlList.get(index);
	}

	public boolean isEditabled() {
		return isEditabled;
	}

	public void setEditabled(boolean isEditabled) {
		this.isEditabled = isEditabled;
	}

	public boolean isDRM() {
		return isDRM;
	}

	public void setDRM(boolean isDRM) {
		this.isDRM = isDRM;
	}
	
	/**
	 * Toggles sValue. Every stored entry that contains sValue as a substring is removed, and
	 * sValue is added only when nothing matched. Example: with [A1, B], passing A removes A1 and
	 * adds nothing; passing C next then appends C.
	 */
	public void popDrilingStackValue(String sValue)
	{
		int stackCount = 0;
		String stackValue = "";
		boolean isAddValue = true;

		stackCount = drilingList.size();
		
		if(stackCount == 0)
		{
			isAddValue = true;
		} 
		else 
		{
			
			// Walks from the end so that removing index i does not shift the indices still to be
			// visited.
			for (int i = stackCount - 1; i >= 0; i--)
            {
				stackValue = (String)drilingList.get(i);
			
				// Substring match, not equality, so an empty sValue matches every entry.
				if(stackValue.indexOf(sValue) != -1)
				{
					drilingList.remove(i);
					isAddValue = false;
				}
				
            }
			
		}
		
		if(isAddValue == true)
		{
			drilingList.add(sValue);
		}		
	}
	
	public ArrayList<String> getDrilingList() {
		return drilingList;
	}

	public void setDrilingList(ArrayList<String> DrilingList) {
		this.drilingList = DrilingList;
	}

	public boolean isMarkAnyControl() {
		return isMarkAnyControl;
	}

	public void setMarkAnyControl(boolean isMarkAnyControl) {
		this.isMarkAnyControl = isMarkAnyControl;
	}
	
	public boolean isMarkAnyVoiceControl() {
		return isMarkAnyVoiceControl;
	}

	public void setMarkAnyVoiceControl(boolean isMarkAnyVoiceControl) {
		this.isMarkAnyVoiceControl = isMarkAnyVoiceControl;
	}
	
	public DocumentMarkAnyVoiceEye getDocumentMarkAnyVoiceEye() {
		return markAnyVoiceEye;
	}

	public void setDocumentMarkAnyVoiceEye(DocumentMarkAnyVoiceEye markAnyVoiceEye) {
		this.markAnyVoiceEye = markAnyVoiceEye;
	}
	
	/**
	 * Joins pairs as key^val, separated by '|'. Example: adding (a, 1) and then (b, 2) gives
	 * a^1|b^2.
	 */
	public void addVerifyBarcodeValue(String key, String val) {
		if(verifyBarcodeValue.length() > 0) {
			verifyBarcodeValue += "|";
		}
		verifyBarcodeValue += key;
		verifyBarcodeValue += "^";
		verifyBarcodeValue += val;
	}
	
	public String getVerifyBarcodeValue() {
		return verifyBarcodeValue;
	}

	public void setVerifyBarcodeValue(String verifyBarcodeValue) {
		this.verifyBarcodeValue = verifyBarcodeValue;
	}
	
	public void clearVerifyBarcodeValue() {
		verifyBarcodeValue = "";
	}
	
	/**
	 * Clears first so that repeated calls rebuild the value instead of appending to it. Pairs
	 * follow the order of the sub-sections and of the controls within each. The background and
	 * foreground sections are not scanned.
	 */
	public void checkVerifyBarcodeValue() {
		clearVerifyBarcodeValue();
		int subSectionCount = getSubSectionCount();
		for(int i = 0;i < subSectionCount; i++) {
			DocumentSubSection subSection = getSubSection(i);
			checkVerifyBarcodeValue(subSection);
		}
	}
	
	private void checkVerifyBarcodeValue(DocumentSubSection subSection) {
		// Only control list 0 of each sub-section is scanned.
		int controlCount = subSection.getControlList(0).getControlCount();
		for(int i = 0;i < controlCount; i++) {
			DocumentControl control = subSection.getControlList(0).getControl(i);
			if(control.getType() == DocumentControlType.Label) {
				DocumentLabel label = (DocumentLabel) control;
				if(label.isUseVerifyBarcode()) {
					addVerifyBarcodeValue(label.getVerifyBarcodekey(), label.getText());
				}
			} else if(control.getType() == DocumentControlType.Table) {
				DocumentTable table = (DocumentTable)control;
				int rowCount = table.getRowCount();
	    		int colCount = table.getColumnCount();
	    		for(int j=0; j< rowCount; j++)
	    		{
	    			for(int k=0; k< colCount; k++)
	    			{
	    				// Only cells of type TableCell are checked for a verify barcode; other
	    				// cell types in the grid are skipped.
	    				DocumentControlBase base = table.getTableBaseCell(j, k);
	    				if(base.getType() == DocumentControlType.TableCell) {
	    					DocumentTableCellNormal normalCell = (DocumentTableCellNormal)base;
		    				if(normalCell.isUseVerifyBarcode()) {
		    					addVerifyBarcodeValue(normalCell.getVerifyBarcodekey(), normalCell.getTextInfo().getText());
		    				}
	    				}
	    			}
	    		}
			} else if(control.getType() == DocumentControlType.SubReport) {
				// Recurses into each sub-report's sections, so sub-reports nested at any depth are
				// scanned.
				DocumentReportControl reportControl = (DocumentReportControl)control;
				int subSectionCount = reportControl.getSubSectionCount();
				for(int j = 0;j < subSectionCount; j++) {
					DocumentSubSection tempSubSection = reportControl.getSubSection(j);
					checkVerifyBarcodeValue(tempSubSection);
				}
			}
		}
	}
	
}
