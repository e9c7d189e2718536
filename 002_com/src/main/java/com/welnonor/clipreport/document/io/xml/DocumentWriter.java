/*
 * Writes the document's metadata to document.xml in the given directory as a Document element
 * whose six children each hold one value as CDATA.
 */
package com.welnonor.clipreport.document.io.xml;

import com.welnonor.clipreport.document.Document;

public class DocumentWriter {
	
	public static String write(Document document, String directory) {
		XMLWriter w = new XMLWriter();
		if(w.open(directory + "document.xml")) {
			w.openElement("Document");
			w.openElement("Version");
			w.writeCDATAText(document.getVersion());
			w.closeElement();
			w.openElement("Title");
			w.writeCDATAText(document.getTitle());
			w.closeElement();
			w.openElement("Subject");
			w.writeCDATAText(document.getSubject());
			w.closeElement();
			w.openElement("Author");
			w.writeCDATAText(document.getAuthor());
			w.closeElement();
			w.openElement("Keyword");
			w.writeCDATAText(document.getKeyword());
			w.closeElement();
			w.openElement("Etc");
			w.writeCDATAText(document.getEtc());
			w.closeElement();
			w.closeElement();
			w.close();
		}
		// The path is built from the directory alone, so it is returned even if open failed.
		return directory + "document.xml";
	}
}
