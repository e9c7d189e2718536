package com.welnonor.clipreport.export.lib.officex.docx.object;

import com.welnonor.clipreport.export.lib.officex.common.object.mediafile.MediaFileList;
import com.welnonor.clipreport.export.lib.officex.common.object.relationshlip.Relationships;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.Document;
import com.welnonor.clipreport.export.lib.officex.docx.object.fonttable.Fonts;
import com.welnonor.clipreport.export.lib.officex.docx.object.settings.Settings;
import com.welnonor.clipreport.export.lib.officex.docx.object.styles.Styles;

/**
 * The word/ folder of a docx package: the document part, its styles, settings and font table,
 * the document's relationships (images, hyperlinks, and the parts above) and its media.
 */
public class WordDirectory {

	private Document document = new Document();
	private Styles styles = new Styles();
	private Settings settings = new Settings();
	private Fonts fontTable = new Fonts();
	private Relationships rels = new Relationships();
	private MediaFileList mediaFileList;

	public WordDirectory(String tempDirectoryPath) {
		mediaFileList = new MediaFileList(tempDirectoryPath);
	}

	public Document getDocument() {
		return document;
	}

	public Styles getStyles() {
		return styles;
	}

	public Settings getSettings() {
		return settings;
	}

	public Fonts getFontTable() {
		return fontTable;
	}

	public Relationships getRels() {
		return rels;
	}

	public MediaFileList getMediaFileList() {
		return mediaFileList;
	}
}
