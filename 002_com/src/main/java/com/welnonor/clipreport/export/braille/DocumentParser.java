/*
 * Turns a report document into a list of braille page byte arrays, one entry per page that
 * produced data. Each page gets a page-number tag counting from one. It also gets an OM tag when
 * the document names a braille company. Pages whose build returns null are skipped, and a document
 * that yields no pages is reported as data not found.
 */
package com.welnonor.clipreport.export.braille;

import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.braille.page.OrgMission;
import com.welnonor.clipreport.export.braille.page.Page;
import com.welnonor.clipreport.export.braille.page.PageNumber;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;

import java.util.ArrayList;
import java.util.List;

public class DocumentParser {

	public static List<byte[]> convertDocumentToBrailleBytes(Document doc) throws Exception {

		List<byte[]> result = new ArrayList<byte[]>();

		int pageCount = doc.getDocumentPageList().size();

		for(int i = 0; i < pageCount; i++) {

			Page page = new Page(doc.getPage(i), DocumentParser.buildPageNumberTag(i, pageCount, doc), DocumentParser.buildOmTag(doc));

			byte[] data = page.buildBytes();

			// A null result leaves that page out, so list positions can differ from document page
			// indexes.
			if(data != null) {
				result.add(data);
			}
		}

		if(result.size() == 0) {
			throw new ClipServerException(ClipServerResult.DATA_NOT_FOUND);
		}

		return result;
	}

	public static PageNumber buildPageNumberTag(int i, int size, Document doc) throws Exception {

		PageNumber pageNumber = (PageNumber) BrailleTag.PAGE_NUMBER.getObject();

		// Converts the zero-based index to one-based: index 0 of 5 becomes page 1 of 5.
		pageNumber.setCurrentPage(i + 1);
		pageNumber.setTotalPage(size);

		return pageNumber;
	}

	public static OrgMission buildOmTag(Document doc) {

		OrgMission om = (OrgMission) BrailleTag.PAGE_ORG_MISSION.getObject();

		om.setText(doc.getBrailleCompany());

		// A null or empty company returns null, so the Page gets no OM tag. The object is still
		// created and filled before this check.
		if(doc.getBrailleCompany() == null || doc.getBrailleCompany().equalsIgnoreCase("")) {
			return null;
		}else {
			return om;
		}
	}
}
