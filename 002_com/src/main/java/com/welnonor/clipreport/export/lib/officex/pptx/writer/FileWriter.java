/*
 * Writes a PowerPointXFile model as a zip package, either to a caller's stream or to a file path.
 * Each write call opens a new ZipFile and adds entries in a fixed order: [Content_Types].xml,
 * docProps/app.xml, docProps/core.xml and _rels/.rels. It then adds every part under ppt/ through
 * ForPPTDirectory and finally closes the zip. Every entry is bracketed by openEntry and
 * closeEntry, and the entry writers stream straight into the currently open entry. The static
 * helpers build a writer for a single call.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer;

import com.welnonor.clipreport.export.lib.officex.common.object.contenttypes.ContentTypes;
import com.welnonor.clipreport.export.lib.officex.common.object.relationshlip.Relationships;
import com.welnonor.clipreport.export.lib.officex.common.writer.contenttypes.ForContentTypes;
import com.welnonor.clipreport.export.lib.officex.common.writer.relationship.ForRelationships;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.pptx.object.PowerPointXFile;

import java.io.IOException;
import java.io.OutputStream;

public class FileWriter {
	private PowerPointXFile pptxFile;
	/**
	 * Replaced by each write call, and the private entry methods rely on it already being open.
	 */
	private ZipFile zip;

	public static void write(PowerPointXFile pptxFile, OutputStream os) throws IOException {
		FileWriter fw = new FileWriter(pptxFile);
		fw.write(os);
	}

	public static void write(PowerPointXFile pptxFile, String path) throws IOException {
		FileWriter fw = new FileWriter(pptxFile);
		fw.write(path);
	}

	public FileWriter(PowerPointXFile pptxFile) {
		this.pptxFile = pptxFile;
	}

	public void write(OutputStream os) throws IOException {
		zip = new ZipFile();
		zip.open(os);

		writeContentTypes();
		writeApp_xml();
		writeCore_xml();
		writeRootRels();
		ForPPTDirectory.write(pptxFile.getPPTDirectory(), zip);

		zip.close();
	}

	/**
	 * The finally block closes the zip even when an entry writer throws, so the output opened from
	 * the path is released.
	 */
	public void write(String path) throws IOException {
		zip = new ZipFile();
		zip.open(path);

		try {
			writeContentTypes();
			writeApp_xml();
			writeCore_xml();
			writeRootRels();
			ForPPTDirectory.write(pptxFile.getPPTDirectory(), zip);
		} finally {
			zip.close();
		}
	}

	private void writeContentTypes() throws IOException {
		ContentTypes ct = pptxFile.getContentTypes();

		// The content types come from the model, unlike the two docProps entries, which ignore it.
		zip.openEntry("[Content_Types].xml");
		ForContentTypes.write(ct, zip);
		zip.closeEntry();
	}
	
	private void writeApp_xml() throws IOException {
		zip.openEntry("docProps/app.xml");
		ForApp_xml.write(zip);
		zip.closeEntry();
	}

	private void writeCore_xml() throws IOException {
		zip.openEntry("docProps/core.xml");
		ForCore_xml.write(zip);
		zip.closeEntry();
	}

	private void writeRootRels() throws IOException {
		Relationships rels = pptxFile.getRels();

		zip.openEntry("_rels/.rels");
		ForRelationships.write(rels, zip);
		zip.closeEntry();
	}
}
