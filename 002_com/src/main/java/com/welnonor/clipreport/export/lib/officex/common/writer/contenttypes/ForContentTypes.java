/*
 * Turns a ContentTypes object into the XML of the package content types part. It writes one
 * Default element per extension, then one Override element per part name, and passes the whole
 * document to the zip in a single write.
 */
package com.welnonor.clipreport.export.lib.officex.common.writer.contenttypes;

import com.welnonor.clipreport.export.lib.officex.common.object.contenttypes.ContentTypes;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;

import java.util.Map;

/**
 * Writes [Content_Types].xml.
 */
public class ForContentTypes {

	public static void write(ContentTypes ct, ZipFile zip) {
		XMLStringBuffer xsb = new XMLStringBuffer();
		xsb.startXML();
		xsb.startTag("Types")
			.property("xmlns", "http://schemas.openxmlformats.org/package/2006/content-types")
			.endTag(true);
		// All Default elements come before any Override element. Within each group, the
		// LinkedHashMap keeps the order in which entries were added.
		for (Map.Entry<String, String> e : ct.getDefaults().entrySet()) {
			xsb.startTag("Default").property("Extension", e.getKey()).property("ContentType", e.getValue()).endTag(false);
		}
		for (Map.Entry<String, String> e : ct.getOverrides().entrySet()) {
			xsb.startTag("Override").property("PartName", e.getKey()).property("ContentType", e.getValue()).endTag(false);
		}
		// The root is closed only after both loops, and the text is built fully in memory before
		// zip.write receives it.
		xsb.endElement("Types");
		zip.write(xsb.toString());
	}
}
