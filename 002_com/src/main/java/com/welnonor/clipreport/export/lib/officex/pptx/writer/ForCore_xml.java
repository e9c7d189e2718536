/*
 * Builds the core-properties XML as one string and hands it to the zip in a single write. No input
 * varies the output, so every package gets the same empty title and creator and revision 1.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;

/**
 * Writes docProps/core.xml: the core properties with empty title and creator.
 */
public class ForCore_xml {
	public static void write(ZipFile zip) {
		StringBuffer sb = new StringBuffer();

		// The text starts with whatever header XMLGen.startXML returns, followed by the root
		// element carrying the five namespace declarations the children use.
		sb.append(XMLGen.startXML());
		sb.append("<cp:coreProperties xmlns:cp=\"http://schemas.openxmlformats.org/package/2006/metadata/core-properties\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:dcterms=\"http://purl.org/dc/terms/\" xmlns:dcmitype=\"http://purl.org/dc/dcmitype/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
		sb.append("<dc:title></dc:title>");
		sb.append("<dc:creator></dc:creator>");
		sb.append("<cp:revision>1</cp:revision>");
		sb.append("</cp:coreProperties>");

		zip.write(sb.toString());
	}
}
