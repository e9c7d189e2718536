/*
 * Packs a WordXFile into a docx zip, written either to a caller's stream or to a new file at a
 * path. Both write methods open a fresh ZipFile and hand off to writeAll. writeAll finishes the
 * model, writes each XML part and then each media file as one entry at a time. In every case it
 * closes the package and deletes the media temp files.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer;

import com.welnonor.clipreport.export.lib.officex.common.object.mediafile.MediaFile;
import com.welnonor.clipreport.export.lib.officex.common.writer.contenttypes.ForContentTypes;
import com.welnonor.clipreport.export.lib.officex.common.writer.relationship.ForRelationships;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.WordDirectory;
import com.welnonor.clipreport.export.lib.officex.docx.object.WordXFile;
import com.welnonor.clipreport.export.lib.officex.docx.writer.document.ForDocument;
import com.welnonor.clipreport.export.lib.officex.docx.writer.fonttable.ForFontTable;
import com.welnonor.clipreport.export.lib.officex.docx.writer.settings.ForSettings;
import com.welnonor.clipreport.export.lib.officex.docx.writer.styles.ForStyles;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Packs a WordXFile into one zip package (docx). Write once per WordXFile: the media temp files
 * are deleted as they are copied.
 */
public class FileWriter {

	private WordXFile wordFile;
	private ZipFile zip;

	public FileWriter(WordXFile wordFile) {
		this.wordFile = wordFile;
	}

	/**
	 * The stream stays open after writing, because ZipFile only finishes and flushes a stream it
	 * was handed; the caller closes it.
	 */
	public void write(OutputStream os) throws IOException {
		zip = new ZipFile();
		zip.open(os);
		writeAll();
	}

	public void write(String path) throws IOException {
		zip = new ZipFile();
		zip.open(path);
		writeAll();
	}

	private void writeAll() throws IOException {
		try {
		// postSetting must run before anything is written, because it fills the content types and
		// both relationship lists that the next entries serialise.
		wordFile.postSetting();
		WordDirectory wd = wordFile.getWordDirectory();

		// Each openEntry is paired with closeEntry before the next part starts, since the zip
		// holds only one open entry at a time.
		zip.openEntry("[Content_Types].xml");
		ForContentTypes.write(wordFile.getContentTypes(), zip);
		zip.closeEntry();

		zip.openEntry("_rels/.rels");
		ForRelationships.write(wordFile.getRels(), zip);
		zip.closeEntry();

		zip.openEntry("word/_rels/document.xml.rels");
		ForRelationships.write(wd.getRels(), zip);
		zip.closeEntry();

		zip.openEntry("word/document.xml");
		ForDocument.write(wd.getDocument(), zip);
		zip.closeEntry();

		zip.openEntry("word/styles.xml");
		ForStyles.write(wd.getStyles(), zip);
		zip.closeEntry();

		zip.openEntry("word/settings.xml");
		ForSettings.write(wd.getSettings(), zip);
		zip.closeEntry();

		zip.openEntry("word/fontTable.xml");
		ForFontTable.write(wd.getFontTable(), zip);
		zip.closeEntry();

		// Each media file becomes its own entry under word/media/ with its own name, filled from
		// its temp file.
		for (MediaFile mf : wd.getMediaFileList()) {
			zip.openEntry("word/media/" + mf.getName());
			mf.getTempFile().moveTo(zip);
			zip.closeEntry();
		}

		} finally {
			// Closing comes first so the package is finished even when a part failed. The nested
			// finally still deletes the temp files if close itself throws.
			try {
				zip.close();
			} finally {
				// the media temp files go whether or not the write got to them
				for (MediaFile mf : wordFile.getWordDirectory().getMediaFileList()) {
					mf.getTempFile().delete();
				}
			}
		}
	}
}
