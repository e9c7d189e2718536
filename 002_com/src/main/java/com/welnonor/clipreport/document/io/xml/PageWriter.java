/*
 * Writes each page of the document to its own XML file. writePages walks the page list in order,
 * and writePage opens a Page element carrying the page's style key. SubSectionWriter then adds one
 * SubSection element per subsection inside it.
 */
package com.welnonor.clipreport.document.io.xml;

import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;

public class PageWriter {
	
	public static String []  writePages(Document document, String directory) {
		int pageCount = document.getDocumentPageList().size();
		String [] pgFilepaths = new String[pageCount];
		for(int pageNumber = 0 ; pageNumber < pageCount ; pageNumber++) {
			
			String pgFilepath = writePage(pageNumber, document.getDocumentPageList().get(pageNumber), directory);
			pgFilepaths[pageNumber] = pgFilepath;
		}
		return pgFilepaths;
	}
	
	private static String writePage(int pageNumber, DocumentPage page, String directory) {
		XMLWriter w = new XMLWriter();
		// Pages are numbered from zero, so a three-page document yields page0.xml, page1.xml and
		// page2.xml.
		if(w.open(directory + "page" + pageNumber + ".xml")) {
			w.openElement("Page");
			w.addAttribute("PageStyle", page.getPageStyleKey());
			
			writeSubSections(w, page);
			
			w.closeElement();
			w.close();
		}
		return directory + "page" + pageNumber + ".xml";
	}

	private static void writeSubSections(XMLWriter w, DocumentPage page) {
		int count = page.getSubSectionCount();
		for(int index = 0; index < count; index++) {
			SubSectionWriter.write(w, page.getSubSection(index));
		}
	}
	
}
