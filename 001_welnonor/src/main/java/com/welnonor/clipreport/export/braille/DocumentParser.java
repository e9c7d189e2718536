package com.welnonor.clipreport.export.braille;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.braille.page.OrgMission;
import com.welnonor.clipreport.export.braille.page.Page;
import com.welnonor.clipreport.export.braille.page.PageNumber;
import com.welnonor.clipreport.export.option.BRLOption;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;

import java.util.ArrayList;
import java.util.List;

public class DocumentParser {

	public static List<byte[]> convertDocumentToBrailleBytes(Document doc) throws Exception {
		List<byte[]> result = new ArrayList<byte[]>();

		int pageCount = doc.getDocumentPageList().size();

		for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
			Page page = new Page(doc.getPage(pageIndex), buildPageNumberTag(pageIndex, pageCount, doc), buildOmTag(doc));

			byte[] data;
			if ((data = page.buildBytes()) != null) {
				result.add(data);
			}
		}

		if (result.size() <= 0) {
			throw new ClipServerException(ClipServerResult.DATA_NOT_FOUND_BRAILLE);
		}

		return result;
	}

	/**
	 * The server's form: the same pages as above, with a failure other than a runtime one passed
	 * on as a ClipServerException. The tables a report marks for merging are already joined by
	 * the engine (TableAutoMergeManager, braille settings included) when the document is built,
	 * so the option's table merge needs no second pass here.
	 */
	public static List<byte[]> convertDocumentToBrailleBytes(Document doc, EngineConfig config, BRLOption option) throws ClipServerException {
		try {
			return convertDocumentToBrailleBytes(doc);
		} catch (ClipServerException | RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new ClipServerException(String.valueOf(e), ClipServerResult.UNKOWN);
		}
	}

	public static PageNumber buildPageNumberTag(int pageIndex, int pageCount, Document doc) throws Exception {
		PageNumber pageNumber = (PageNumber)BrailleTag.PAGE_NUMBER.getObject();

		pageNumber.setCurrentPage(pageIndex + 1);
		pageNumber.setTotalPage(pageCount);
		

		return pageNumber;
	}

	public static OrgMission buildOmTag(Document doc) {
		OrgMission orgMission = (OrgMission)BrailleTag.PAGE_ORG_MISSION.getObject();
		orgMission.setText(doc.getBrailleCompany());
	
		if(doc.getBrailleCompany() == null || doc.getBrailleCompany().equalsIgnoreCase("")){
			orgMission = null;
		}		
			 
		return orgMission;
	}
}
