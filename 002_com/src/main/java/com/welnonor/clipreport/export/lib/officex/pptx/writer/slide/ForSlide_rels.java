/*
 * Builds the relationships part for one slide: one link to its layout, then one link for each
 * image or hyperlink in the slide's used-link list, and hands the set to the shared relationships
 * writer.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.slide;

import com.welnonor.clipreport.export.lib.officex.common.object.relationshlip.Relationships;
import com.welnonor.clipreport.export.lib.officex.common.writer.relationship.ForRelationships;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slide.LinkType;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slide.Slide;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slide.UsedLinkInfo;

public class ForSlide_rels {
	public static void write(Slide s, ZipFile zip) {
		Relationships rels = new Relationships();

		// The layout index is zero-based while part names are one-based, so index 0 points to
		// ../slideLayouts/slideLayout1.xml. The id rId0 is fixed.
		rels.add("rId0", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout", "../slideLayouts/slideLayout" + (s.getUsedSlideLayoutIndex() + 1) + ".xml");

		// Only image and hyperlink entries get a relationship; any other link type is skipped
		// without a trace.
		for (UsedLinkInfo uli : s.getUsedLinkInfoList()) {
			if (uli.getType() == LinkType.imageLink) {
				rels.add(uli.getrId(), "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image", uli.getPath());
			} else if (uli.getType() == LinkType.hyperLink) {
				// The extra "External" argument marks a target outside the package, so the path is
				// kept as given and not resolved as a part.
				rels.add(uli.getrId(), "http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink", uli.getPath(), "External");	
			}
		}
		
		ForRelationships.write(rels, zip);
	}
}
