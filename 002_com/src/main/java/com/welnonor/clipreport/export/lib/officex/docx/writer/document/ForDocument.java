/*
 * Produces the main document part: the XML declaration from XMLGen.startXML, the w:document root
 * with its namespace declarations, the body written by ForBody, and the closing tag. Output goes
 * straight to the zip stream in that order, so the declaration must come first and nothing may be
 * written before it.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.document;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.Body;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.Document;

public class ForDocument {
	/**
	 * document and its body must not be null, since ForBody reads the body without checking.
	 */
	public static void write(Document document, ZipFile zip) {
		zip.write(XMLGen.startXML());
		startDocument(zip);
		body(document.get_body(), zip);
		endDocument(zip);
	}

	private static void startDocument(ZipFile zip) {
		// The trailing space separates the element name from the attribute text that follows.
		zip.write("<w:document ");
		zip.write(XMLGen
				.property("xmlns:wpc",
						"http://schemas.microsoft.com/office/word/2010/wordprocessingCanvas"));
		zip.write(XMLGen
				.property("xmlns:mc",
						"http://schemas.openxmlformats.org/markup-compatibility/2006"));
		zip.write(XMLGen.property("xmlns:o",
				"urn:schemas-microsoft-com:office:office"));
		zip.write(XMLGen
				.property("xmlns:r",
						"http://schemas.openxmlformats.org/officeDocument/2006/relationships"));
		zip.write(XMLGen
				.property("xmlns:m",
						"http://schemas.openxmlformats.org/officeDocument/2006/math"));
		zip.write(XMLGen.property("xmlns:v", "urn:schemas-microsoft-com:vml"));
		zip.write(XMLGen
				.property("xmlns:wp14",
						"http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing"));
		zip.write(XMLGen
				.property("xmlns:wp",
						"http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"));
		zip.write(XMLGen.property("xmlns:w10",
				"urn:schemas-microsoft-com:office:word"));
		zip.write(XMLGen
				.property("xmlns:w",
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
		zip.write(XMLGen.property("xmlns:w14",
				"http://schemas.microsoft.com/office/word/2010/wordml"));
		zip.write(XMLGen.property("xmlns:w15",
				"http://schemas.microsoft.com/office/word/2012/wordml"));
		zip.write(XMLGen
				.property("xmlns:wpg",
						"http://schemas.microsoft.com/office/word/2010/wordprocessingGroup"));
		zip.write(XMLGen
				.property("xmlns:wpi",
						"http://schemas.microsoft.com/office/word/2010/wordprocessingInk"));
		zip.write(XMLGen.property("xmlns:wne",
				"http://schemas.microsoft.com/office/word/2006/wordml"));
		zip.write(XMLGen
				.property("xmlns:wps",
						"http://schemas.microsoft.com/office/word/2010/wordprocessingShape"));
		// Under markup compatibility rules each prefix listed in mc:Ignorable must be declared on
		// this element, which is why w14, w15 and wp14 appear above; consumers that do not know
		// those namespaces skip their content instead of rejecting the file.
		zip.write(XMLGen.property("mc:Ignorable", "w14 w15 wp14"));
		// The start tag is closed only after every attribute, so any new namespace declaration
		// must be added above this line.
		zip.write(">");
	}

	private static void body(Body body, ZipFile zip) {
		ForBody.write(body, zip);
	}

	private static void endDocument(ZipFile zip) {
		zip.write("</w:document>");
	}
}
