/*
 * Writes the master's list of layout ids. A null list produces nothing; otherwise the named
 * element wraps one p:sldLayoutId per entry, and the shared id/rId writer renders each entry. The
 * start and end steps both consult hasChild(), so a childless list becomes a single empty element.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.slidemaster;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.HavingIdAndRIdElement;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slideMaster.SlideLayoutIdList;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.ForHavingIdAndRIdElement;

public class ForSlideLayoutIdList {
	public static void write(String name, SlideLayoutIdList sldLayoutIdLst, XMLStringBuffer xsb) {
		if(sldLayoutIdLst == null) {
			return;
		}
		
		startElement(name, sldLayoutIdLst, xsb);
		
		sldLayoutIds(sldLayoutIdLst, xsb);
		
		endElement(name, sldLayoutIdLst, xsb);
	}
	
	private static void startElement(String name, SlideLayoutIdList sldLayoutIdLst, XMLStringBuffer xsb) {
		// Leaves the tag open only when hasChild() is true, so endElement must check the same
		// flag.
		xsb.startTag(name).endTag(sldLayoutIdLst.hasChild());
	}
	
	private static void sldLayoutIds(SlideLayoutIdList sldLayoutIdLst, XMLStringBuffer xsb) {
		// Entries are written in iteration order. ForSlideMaster_rels numbers layout files by that
		// same order, so the two must keep iterating the list identically.
		for(HavingIdAndRIdElement slid : sldLayoutIdLst) {
			ForHavingIdAndRIdElement.write("p:sldLayoutId", slid, xsb);
		}
	}
	
	private static void endElement(String name, SlideLayoutIdList sldLayoutIdLst, XMLStringBuffer xsb) {
		if(sldLayoutIdLst.hasChild()) {
			xsb.endElement(name);
		}
	}
}
