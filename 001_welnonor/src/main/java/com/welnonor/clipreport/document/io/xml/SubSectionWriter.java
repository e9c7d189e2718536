/*
 * Writes one document subsection as an XML "SubSection" element with Type, Area and Background
 * attributes, then a nested "Controls" element holding the controls of all pages, in page order
 * and then in index order within a page. Each control is dispatched by its type, and only Label
 * controls are handed to LabelWriter. Each openElement is matched by a closeElement, so the
 * Controls element nests inside SubSection.
 */
package com.welnonor.clipreport.document.io.xml;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.io.xml.control.LabelWriter;

public class SubSectionWriter {

	public static void write(XMLWriter writer, DocumentSubSection subSection) {
		writer.openElement("SubSection");
		
		writer.addAttribute("Type", subSection.getType());
		writer.addAttribute("Area", subSection.getArea());
		
		writer.addAttribute("Background", subSection.getBackgroundStyleKey());
		
		writeControlList(writer, subSection);
		writer.closeElement();
	}
	private static void writeControlList(XMLWriter writer, DocumentSubSection subSection) {
		writer.openElement("Controls");
		
		int pageCount = subSection.getPageCount();
		for(int pageIndex = 0; pageIndex < pageCount; pageIndex++)
		{
			// The control count is read again for each page, so pages with no controls add
			// nothing.
			int count = subSection.getControlList(pageIndex).getControlCount();
			for(int index = 0; index < count; index++)
			{
				writeControl(writer, subSection.getControlList(pageIndex).getControl(index));
			}
		}
		
		writer.closeElement();
	}
	
	private static void writeControl(XMLWriter writer, DocumentControl control) {
		switch(control.getType())
		{
		case Label:
			LabelWriter.write(writer, control);
			break;
		default:
			break;
		}		
	}
}
