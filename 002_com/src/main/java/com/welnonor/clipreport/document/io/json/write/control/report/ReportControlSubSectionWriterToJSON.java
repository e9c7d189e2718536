/*
 * Writes the sub-sections of a report control as JSON arrays and hands each one's first page of
 * controls to ControlListWriterToJSON. subSectionListWrite joins the entries with commas, write
 * builds one entry from type, area and background style key, and controlPageListWrite brackets the
 * chosen page's control list.
 */
package com.welnonor.clipreport.document.io.json.write.control.report;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.document.io.json.write.control.ControlListWriterToJSON;

import java.io.IOException;
import java.util.ArrayList;

public class ReportControlSubSectionWriterToJSON {

	static public void subSectionListWrite(StringBuffer writer, ArrayList<DocumentReportControlSubSection> subSectionList, boolean isDRM, Document document) throws IOException {
		
		int count = subSectionList.size();
		// Only the elements are written, without enclosing brackets, which the caller supplies; an
		// empty list writes nothing, leaving the caller with [].
		if(count > 0) {

			DocumentReportControlSubSection subSection = null;
			
			for (int index = 0; index < count -1; index++) {
				subSection = subSectionList.get(index);
				ReportControlSubSectionWriterToJSON.write(writer, subSection, isDRM, document);
				writer.append(",");
			}
			
			// The last entry is written outside the loop so no trailing comma precedes the
			// caller's closing bracket; three entries give a,b,c.
			subSection = subSectionList.get(count-1);
			ReportControlSubSectionWriterToJSON.write(writer, subSection, isDRM, document);
		}
	}
	
	static private void write(StringBuffer writer, DocumentReportControlSubSection subSection, boolean isDRM, Document document) throws IOException {
			
		Rect rect = subSection.getArea();
		
		writer.append("[");
		writer.append(subSection.getType()).append(",");
		writer.append(rect.left).append(",");
		writer.append(rect.top).append(",");
		writer.append(rect.right).append(",");
		writer.append(rect.bottom).append(",");
		writer.append(subSection.getBackgroundStyleKey()).append(",");
		writer.append("[");
			// Only page 0 is written, so the entry holds that page's controls in a doubly nested
			// array such as [[...]].
			ReportControlSubSectionWriterToJSON.controlPageListWrite(writer, subSection, 0, isDRM, document);
		writer.append("]");
		writer.append("]");	
	}
	
	static private void controlPageListWrite(StringBuffer writer, DocumentSubSection subSection, int pageNo,boolean isDRM, Document document) throws IOException {
		
		int pageCount = subSection.getPageCount();
		writer.append("[");
		// When no page exists at pageNo, as with a page count of 0, the brackets are still written
		// and stay empty.
		if(pageCount > pageNo) {
			DocumentControlList controlList = subSection.getControlList(pageNo);
			ControlListWriterToJSON.controlListWrite(writer, controlList, isDRM, document);
		}
		writer.append("]");
	}
	
}
