/*
 * Writes the slide master's relationships: a link to the theme plus one slideLayout link for each
 * entry of the master's layout id list, passed to the shared relationships writer.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.slidemaster;

import com.welnonor.clipreport.export.lib.officex.common.object.relationshlip.Relationships;
import com.welnonor.clipreport.export.lib.officex.common.writer.relationship.ForRelationships;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.HavingIdAndRIdElement;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slideMaster.SlideMaster;

public class ForSlideMaster_rels {
	public static void write(SlideMaster sm, ZipFile zip) {
		Relationships rels = new Relationships();
		
		// The theme link always uses rId0 and targets theme1.xml.
		rels.add("rId0", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme", "../theme/theme1.xml");
		
		// The index is incremented before use, so the first entry maps to slideLayout1.xml and the
		// second to slideLayout2.xml. Each entry's own rId is reused, so the ids written into
		// p:sldLayoutIdLst resolve to these links.
		int index = 0;
		for(HavingIdAndRIdElement e : sm.getSldLayoutIdLst()) {
			++index;
			rels.add(e.getRid(), "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout", "../slideLayouts/slideLayout"+(index)+".xml");
		}
		
		ForRelationships.write(rels, zip);
	}
}
