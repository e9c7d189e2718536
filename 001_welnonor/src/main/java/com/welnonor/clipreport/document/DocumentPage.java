/*
 * Models one report page: an ordered list of sub-sections, optional background and foreground
 * sub-sections, page images, and per-page flags and lists for editing, drill-down and verification
 * barcodes. Each sub-section added through addSubSection gets a back-reference to this page.
 * checkVerifyBarcodeValue and findValues both walk the sub-sections but read only the first
 * control list of each. They go into tables cell by cell, and for barcodes also into sub-report
 * sub-sections recursively. checkVerifyBarcodeValue clears and rebuilds the page's barcode string
 * on each call, so the string matches the controls at the time of the call. deleteMe leaves some
 * lists null, so it must be the last call made on a page.
 */
package com.welnonor.clipreport.document;

import com.welnonor.clipreport.document.control.DocumentControlList;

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
	private int pageIndex = 0;
	private int pageStyleKey = -1;
	private ImageList imageList = new ImageList();
	private ArrayList<DocumentSubSection> subSectionList = new ArrayList<DocumentSubSection>();
	private DocumentSubSection backGround = null;
	private DocumentSubSection foreGround = null;
	
	private Rect expandRect = null;
	
	private ArrayList<DocumentControlBase> editableControlList = new ArrayList<DocumentControlBase>();
	
	private boolean isEditabled = false;
	private boolean isDRM = false;
	
	private boolean isMarkAnyControl = false;
	private boolean isMarkAnyVoiceControl = false;
	private DocumentMarkAnyVoiceEye markAnyVoiceEye = null;
	/**
	 * Entries are toggled by popDrilingStackValue, which matches by substring rather than by
	 * equality.
	 */
	private ArrayList<String> drilingList = new ArrayList<String>();
	private boolean newPage = false;
	/**
	 * Starts empty so that the first addVerifyBarcodeValue call writes no leading separator.
	 */
	private String verifyBarcodeValue = "";
	
	// Lazily created in getTableList()
	private ArrayList<DocumentControl> tableList = null; 
	
	public DocumentPage() {

	}
	
	/**
	 * Sub-sections are torn down before the lists are cleared. editableControlList and drilingList
	 * are then set to null, so their getters return null and popDrilingStackValue would throw
	 * NullPointerException afterwards.
	 */
	public void deleteMe() {
		int count = subSectionList.size();
		for(int i = 0; i < count; i++) {
			subSectionList.get(i).deleteMe();
		}
		subSectionList.clear();
		
		editableControlList.clear();
		editableControlList = null;
		
		drilingList.clear();
		drilingList = null;
		
		imageList.deleteMe();
	}

	/** Where full text (FullTextManager) starts on this page; the page origin. */
	private float fullTextPositionX = 0f;
	private float fullTextPositionY = 0f;

	public float getFullTextPositionX() {
		return fullTextPositionX;
	}

	public float getFullTextPositionY() {
		return fullTextPositionY;
	}

	public int getPageStyleKey() {
		return pageStyleKey;
	}

	public void setPageStyleKey(int pageStyleKey) {
		this.pageStyleKey = pageStyleKey;
	}
	
	public DocumentSubSection getBackground() {
		return backGround;
	}

	public void setBackground(DocumentSubSection subSection) {
		this.backGround = subSection;
	}

	public DocumentSubSection getForeground() {
		return foreGround;
	}

	public void setForeground(DocumentSubSection subSection) {
		this.foreGround = subSection;
	}

	public ArrayList<DocumentSubSection> getSubSectionList() {
		return subSectionList;
	}

	public DocumentSubSection getSubSection(int index) {
		return subSectionList.get(index);
	}
	
	public void removeSubSection(DocumentSubSection subSection) {
		subSectionList.remove(subSection);
	}
	
	public void celarSubSectionList() {
		subSectionList.clear();
	}
	
	/** Every control of the page: each sub-section, each of its control lists, in order. */
	public ArrayList<DocumentControl> getPageControlList() {
		ArrayList<DocumentControl> controlList = new ArrayList<DocumentControl>();
		for (DocumentSubSection section : getSubSectionList()) {
			// getPageCount is the number of control lists in the sub-section, so controls from
			// every list are collected, not only from list 0 as in the barcode and value searches.
			for (int i = 0; i < section.getPageCount(); i++) {
				DocumentControlList list = section.getControlList(i);
				for (int j = 0; j < list.getControlCount(); j++)
					controlList.add(list.getControl(j));
			}
		}
		return controlList;
	}

	public int getSubSectionCount() {
		return subSectionList.size();
	}

	public void addSubSection(DocumentSubSection documentSubSection) {
		subSectionList.add(documentSubSection);
		// Sets the back-reference so the sub-section can reach this page through getDocPage.
		documentSubSection.setDocPage(this);
	}
	
	public ImageList getImageList() {
		return imageList;
	}

	public void setImageList(ImageList imageList) {
		this.imageList = imageList;
	}
	
	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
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
	
	// Removes every entry containing the name; adds the name if none was found
	public void popDrilingStackValue(String name)
	{
		int len = drilingList.size();
		String value = "";
		boolean userCheck = true;
		// Walks backwards so that removing index i does not shift entries not yet visited.
		// Matching is by substring: with entries A and AB, popping A removes both and adds
		// nothing, while popping C removes none and appends C.
		for(int i = len-1; i >= 0; i--) {
			value = drilingList.get(i);
			if(-1 != value.indexOf(name))
			{
				drilingList.remove(i);
				userCheck = false;
			}
		}
		
		if(userCheck)
			drilingList.add(name);
	}
	
	public ArrayList<String> getDrilingList() {
		return drilingList;
	}

	public void setDrilingList(ArrayList<String> drilingList) {
		this.drilingList = drilingList;
	}
	
	public boolean isMarkAnyControl() 
	{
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
	public DocumentMarkAnyVoiceEye getDocumentMarkAnyVoiceEye()
	{
		return markAnyVoiceEye;
	}
	
	public void setDocumentMarkAnyVoiceEye(DocumentMarkAnyVoiceEye mark)
	{
		this.markAnyVoiceEye = mark;
	}
	
	public boolean isNewPage()
	{
		return newPage;
	}
	
	public void setNewPage(boolean newPage) {
		this.newPage = newPage;
	}
	
	// Appends "key^value", separating entries with "|"
	public void addVerifyBarcodeValue(String id, String value)
	{
		// Example: starting empty, adding (k1, v1) gives k1^v1, and then adding (k2, v2) gives
		// k1^v1|k2^v2. Neither id nor value is escaped, so a ^ or | inside them is kept as is.
		if(this.verifyBarcodeValue.length() > 0)
			this.verifyBarcodeValue +="|";
		this.verifyBarcodeValue+= id;
		this.verifyBarcodeValue+="^";
		this.verifyBarcodeValue+=value;
	}
	public String getVerifyBarcodeValue()
	{
		return this.verifyBarcodeValue;
	}

	public void setVerifyBarcodeValue(String value) {
		this.verifyBarcodeValue = value;
	}
	
	public void clearVerifyBarcodeValue() {
		this.verifyBarcodeValue = "";
	}
	

	public void checkVerifyBarcodeValue() {
		// Clearing first means running the scan twice gives the same string instead of duplicated
		// entries.
		clearVerifyBarcodeValue();
		
		int count = getSubSectionCount();
		for(int i = 0; i < count; i++) {
			DocumentSubSection subSection = getSubSection(i);
			checkVerifyBarcodeValue(subSection);
		}
	}
	
	private void checkVerifyBarcodeValue(DocumentSubSection subSection) {
		// Only the first control list is scanned. A sub-section with no control list makes
		// getControlList(0) throw IndexOutOfBoundsException.
		int controlCount = subSection.getControlList(0).getControlCount();
		for(int j = 0; j < controlCount; j++) {
			DocumentControl con = subSection.getControlList(0).getControl(j);
			if (con.getType() == DocumentControlType.Label) {
				DocumentLabel label = (DocumentLabel)con;
				if(label.isUseVerifyBarcode()) {
					addVerifyBarcodeValue(label.getVerifyBarcodekey(), label.getDetailTextInfo().getSplitedText());
				}
			} else if (con.getType() == DocumentControlType.Table) {
				DocumentTable table = (DocumentTable)con;
				int rowCount = table.getRowCount();
				int cellCount = table.getColumnCount();
				// Every row and column slot is visited. Slots whose base cell is not of type
				// TableCell are skipped, and matching cells append in row-major order.
				for(int k = 0; k < rowCount; k++) {
					for(int l = 0; l < cellCount; l++) {
						DocumentControlBase base = table.getTableBaseCell(k, l);
						if(base.getType() == DocumentControlType.TableCell)	{
							DocumentTableCellNormal tableCell = (DocumentTableCellNormal)base;
							if(tableCell.isUseVerifyBarcode()) {
								addVerifyBarcodeValue(tableCell.getVerifyBarcodekey(), tableCell.getDetailTextInfo().getSplitedText());
							}
						}
					}
				}
			} else if(con.getType() == DocumentControlType.SubReport) {
				DocumentReportControl subReportCon = (DocumentReportControl)con;
				int reportSubSectionCount = subReportCon.getSubSectionCount();
				for(int k = 0; k < reportSubSectionCount; k++) {
					// Recurses into each sub-section of the sub-report, so keys from nested
					// reports are appended at the point where the sub-report control is reached.
					checkVerifyBarcodeValue(subReportCon.getSubSection(k));
				}
			}
		}
	}
	
	public ArrayList<DocumentControl> getTableList() {
		if ( tableList == null ){
			tableList = new ArrayList<DocumentControl>();
		}

		return tableList;
	}
	
	/**
	 * Collects the original text of every table cell whose name equals name exactly
	 * (case-sensitive), in sub-section, table, row and then column order, and returns an empty
	 * list when nothing matches. Like checkVerifyBarcodeValue, it reads only control list 0 of
	 * each sub-section and ignores labels and sub-reports.
	 */
	public ArrayList<String> findValues(String name)
	{
		ArrayList<String> values = new ArrayList<String>();
		
		int count = getSubSectionCount();
		for(int i = 0; i < count; i++) {
			DocumentSubSection subSection = getSubSection(i);
			int controlCount = subSection.getControlList(0).getControlCount();
			for(int j = 0; j < controlCount; j++) {
				DocumentControl con = subSection.getControlList(0).getControl(j);
				if (con.getType() == DocumentControlType.Table) {
					DocumentTable table = (DocumentTable)con;
					int rowCount = table.getRowCount();
					int cellCount = table.getColumnCount();
					for(int k = 0; k < rowCount; k++) {
						for(int l = 0; l < cellCount; l++) {
							DocumentControlBase cell = table.getTableRow(k).getTableCell(l);
							if(cell.getType() == DocumentControlType.TableCell) 
							{
								DocumentTableCellNormal cel = (DocumentTableCellNormal) table.getTableRow(k).getTableCell(l);
								if(cel.getName().equals(name))
								{
									values.add(cel.getTextInfo().getOriginalText());
								}
							}
						}
					}
				} 
			}
		}
		return values;
	}
}
