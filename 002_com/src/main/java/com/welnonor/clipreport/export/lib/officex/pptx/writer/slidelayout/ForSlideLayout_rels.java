/*
 * Writes the relationships part of a slide layout, which holds a single link to its slide master.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.slidelayout;

import com.welnonor.clipreport.export.lib.officex.common.object.relationshlip.Relationships;
import com.welnonor.clipreport.export.lib.officex.common.writer.relationship.ForRelationships;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slideLayout.SlideLayout;

public class ForSlideLayout_rels  {
	public static void write(SlideLayout sl, ZipFile zip) {
		Relationships rels = new Relationships();
		
		// The zero-based master index becomes a one-based part name, so index 0 gives
		// ../slideMasters/slideMaster1.xml. The id is fixed at rId1.
		rels.add("rId1", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster", "../slideMasters/slideMaster"+(sl.getUsedMasterIndex() + 1)+".xml");
		
		ForRelationships.write(rels, zip);
	}
}
