/*
 * Turns a Relationships collection into the XML of one relationships part. It writes one
 * Relationship element per entry, in iteration order, and passes the finished text to the zip in a
 * single write.
 */
package com.welnonor.clipreport.export.lib.officex.common.writer.relationship;

import com.welnonor.clipreport.export.lib.officex.common.object.relationshlip.Relationship;
import com.welnonor.clipreport.export.lib.officex.common.object.relationshlip.Relationships;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;

/**
 * Writes a relationships part (*.rels).
 */
public class ForRelationships {

	public static void write(Relationships rels, ZipFile zip) {
		XMLStringBuffer xsb = new XMLStringBuffer();
		xsb.startXML();
		xsb.startTag("Relationships")
			.property("xmlns", "http://schemas.openxmlformats.org/package/2006/relationships")
			.endTag(true);
		// Each element carries the entry's Id, Type and Target as given; nothing here checks that
		// Ids are unique.
		for (Relationship r : rels) {
			xsb.startTag("Relationship")
				.property("Id", r.getId())
				.property("Type", r.getType())
				.property("Target", r.getTarget())
				.property("TargetMode", r.getTargetMode())
				.endTag(false);
		}
		xsb.endElement("Relationships");
		zip.write(xsb.toString());
	}
}
