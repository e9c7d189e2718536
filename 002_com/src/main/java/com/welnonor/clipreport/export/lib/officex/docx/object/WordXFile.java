package com.welnonor.clipreport.export.lib.officex.docx.object;

import com.welnonor.clipreport.export.lib.officex.common.object.contenttypes.ContentTypes;
import com.welnonor.clipreport.export.lib.officex.common.object.relationshlip.Relationships;

/**
 * A docx package: content types, package relationships and the word/ folder. Images go to
 * temp files under the given directory (null: the system temp directory).
 */
public class WordXFile {

	private ContentTypes contentTypes = new ContentTypes();
	private Relationships rels = new Relationships();
	private WordDirectory wordDirectory;

	public WordXFile(String tempDirectoryPath) {
		wordDirectory = new WordDirectory(tempDirectoryPath);
	}

	public ContentTypes getContentTypes() {
		return contentTypes;
	}

	public Relationships getRels() {
		return rels;
	}

	public WordDirectory getWordDirectory() {
		return wordDirectory;
	}

	/**
	 * Call once, when the document is complete: registers the parts in the content types and
	 * the relationships.
	 */
	public void postSetting() {
		contentTypes.addDefault("application/vnd.openxmlformats-package.relationships+xml", "rels");
		contentTypes.addDefault("application/xml", "xml");
		contentTypes.addDefault("image/png", "png");
		contentTypes.addDefault("image/jpeg", "jpg");
		contentTypes.addOverride("application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml", "/word/document.xml");
		contentTypes.addOverride("application/vnd.openxmlformats-officedocument.wordprocessingml.styles+xml", "/word/styles.xml");
		contentTypes.addOverride("application/vnd.openxmlformats-officedocument.wordprocessingml.settings+xml", "/word/settings.xml");
		contentTypes.addOverride("application/vnd.openxmlformats-officedocument.wordprocessingml.fontTable+xml", "/word/fontTable.xml");

		rels.add("rId1", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument", "word/document.xml");

		// the document's own parts take the ids after those already given to images and links
		Relationships docRels = wordDirectory.getRels();
		docRels.add("http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles", "styles.xml");
		docRels.add("http://schemas.openxmlformats.org/officeDocument/2006/relationships/settings", "settings.xml");
		docRels.add("http://schemas.openxmlformats.org/officeDocument/2006/relationships/fontTable", "fontTable.xml");
	}
}
