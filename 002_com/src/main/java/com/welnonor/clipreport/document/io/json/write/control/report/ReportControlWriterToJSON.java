/*
 * Serializes a report control as a positional JSON array: the type value, then the four rectangle
 * edges and visible option style key as bare numbers, then a bracketed list of sub-sections
 * written by ReportControlSubSectionWriterToJSON, which receives the isDRM flag and document
 * unchanged.
 */
package com.welnonor.clipreport.document.io.json.write.control.report;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;

import java.io.IOException;

public class ReportControlWriterToJSON {

	
	static public void write(StringBuffer writer, DocumentReportControl control, boolean isDRM, Document document) throws IOException {
		
		Rect rect = control.getRect();
		
		writer.append("[");
		writer.append(control.getType().getValue()).append(",");
		writer.append(rect.left).append(",");
		writer.append(rect.top).append(",");
		writer.append(rect.right).append(",");
		writer.append(rect.bottom).append(",");
		writer.append(control.getVisibleOptionStyleKey()).append(",");
		writer.append("[");
		ReportControlSubSectionWriterToJSON.subSectionListWrite(writer, control.getSubSectionList(), isDRM, document);
		writer.append("]");
		writer.append("]");
	}
}
