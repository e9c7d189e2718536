/*
 * Reads a report control from a positional JSON array and adds it to the enclosing control list. A
 * report control is a container whose own subsections hold further control lists.
 */
package com.welnonor.clipreport.document.io.json.read.control.report;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.org.json.simple.JSONArray;

import java.io.IOException;
import java.util.ArrayList;

public class ReportControlReaderToJSON {

	/**
	 * 리포트 컨트롤 읽기
	 * @param json
	 * @param controlList
	 * @param subSection
	 * @param editableList
	 * @throws IOException
	 */
	public static void read(JSONArray json,DocumentControlList controlList, DocumentSubSection subSection, ArrayList<DocumentControlBase> editableList) throws IOException  {
		
		DocumentReportControl control = new DocumentReportControl();
		control.setParentSubSection(subSection);		
		
		// Slots 1 to 5 are JSON numbers read as Long and narrowed to int. Here the rectangle is
		// not a comma-separated string as it is in the other readers.
		long l = (long)json.get(1);
		long t = (long)json.get(2);
		long r = (long)json.get(3);
		long b = (long)json.get(4);
		long visibleOptionStyleKey = (long)json.get(5);		
		
		control.getRect().set((int) l, (int) t, (int) r, (int) b);
		control.setVisibleOptionStyleKey((int) visibleOptionStyleKey);
		
		// Slot 6 is parsed into the control's subsection list. editableList is shared, so editable
		// controls found at any nesting depth are collected in one list.
		ReportControlSubSectionReaderToJSON.subSectionListRead((JSONArray)json.get(6), control.getSubSectionList(),control,editableList);
		
		controlList.addControl(control);
	}
		
	
}
