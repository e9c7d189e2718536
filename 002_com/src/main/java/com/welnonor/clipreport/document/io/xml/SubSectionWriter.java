/*
 * Serializes one subsection into the caller's open XMLWriter as a SubSection element with Type,
 * Area and Background attributes and a Controls child, delegating each label control to
 * LabelWriter.
 */
package com.welnonor.clipreport.document.io.xml;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.io.xml.control.LabelWriter;

public class SubSectionWriter {
	public static void write(XMLWriter w, DocumentSubSection subSection) {
		w.openElement("SubSection");
		w.addAttribute("Type", subSection.getType());
		w.addAttribute("Area", subSection.getArea());
		// Attributes go before writeControlList because XMLWriter accepts them only while the
		// start tag is still open.
		w.addAttribute("Background", subSection.getBackgroundStyleKey());
		
		writeControlList(w, subSection);
		
		w.closeElement();
	}

	private static void writeControlList(XMLWriter w, DocumentSubSection subSection) {
		w.openElement("Controls");
		// Controls from every page of the subsection are flattened into one Controls element in
		// page order, and no page boundary is written.
		int pageCount = subSection.getPageCount();
		for(int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
			int count = subSection.getControlList(pageIndex).getControlCount();
			for(int index = 0; index < count; index++) {
				writeControl(w, subSection.getControlList(pageIndex).getControl(index));
			}
		}
		w.closeElement();
	}

	// Only label controls are written; other control types are skipped.
	private static void writeControl(XMLWriter w, DocumentControl control) {
		switch(control.getType()) {
			case Label:
				LabelWriter.write(w, control);
				break;
			default:
				break;
		}
	}
}
