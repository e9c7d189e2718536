/*
 * Streams a stored report as an HTML download by setting a Content-Disposition header from a
 * Base64-encoded name in the request JSON, copying the option flags onto the HTMLOption of an
 * EngineForHTML that writes to the given stream, and exporting a page range between startDocument
 * and endDocument. Pages come from the in-memory DocumentTemplete registered under the uid when
 * there is one. Otherwise the document and each page are read from the report path, and each page
 * has its text rebuilt by PageTextBuilder before export. Failures inside the export are logged and
 * reported as an error code on the ExportInfo instead of being thrown.
 */
package com.welnonor.clipreport.server.service.export.save;

import com.welnonor.clipreport.common.enums.TextEncodingType;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.html.EngineForHTML;
import com.welnonor.clipreport.export.option.HTMLOption;
import com.welnonor.clipreport.server.service.ExportInfo;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.json.simple.JSONObject;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletResponse;

public class SaveExportToHTML {

	/**
	 * HTML 형식으로 다운로드
	 * 
	 * @param reportPath 리포트루트경로
	 * @param uid 리포트 고유번호
	 * @param engineConfig 엔진환경설정
	 * @param out 출력스트림
	 * @param export 오류코드를 전달받는 내보내기 정보
	 * @param userID 사용자ID
	 * @throws IOException
	 */
	protected static void responseLocalHTMLReport(HttpServletResponse response, JSONObject jo, String reportPath, String uid, EngineConfig engineConfig, OutputStream out,ExportInfo export,String userID) throws IOException {
		// A null result means no template is held in memory for this uid, which selects the branch
		// below that reads everything from the report file.
		DocumentTemplete docTemplete = (DocumentTemplete) engineConfig.getBigDataManager().getMemoryDoc(uid);

		boolean is_ie = (boolean) jo.get("is_ie");
		String fileName = (String) jo.get("name");
		String fileDownLoadEnc = engineConfig.getEngineBaseProperties().getFileDownLoadEnc();

		// The client sends the name Base64-encoded, and both header branches read the decoded
		// bytes as UTF-8.
		byte[] saveFileName = Base64.decodeBase64(fileName);
		if (response != null) {
			if (is_ie) {
				fileName = new String(saveFileName, "UTF-8");
				fileName = fileName + ".html";
				// The IE name goes through SaveExportUtil.getFileNameUTF8, and every '+' in its
				// result is turned into %20 before it is placed in the header.
				fileName = SaveExportUtil.getFileNameUTF8(fileName).replaceAll("\\+", "%20");

				response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\";");
			} else {
				// 헤더 분할을 막기 위해 개행과 따옴표 제거
				fileName = new String(saveFileName, "UTF-8").replaceAll("[\\r\\n\"]", "");
				fileName = fileName + ".html";
				// Reinterprets the UTF-8 bytes in the configured download encoding, so the header
				// carries the raw UTF-8 byte sequence; with ISO-8859-1, for example, each UTF-8
				// byte becomes one char.
				fileName = new String(fileName.getBytes("UTF-8"), fileDownLoadEnc);

				response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
			}
		}

		// from : 0부터 시작, to : 1 부터 시작
		int from = (int) ((long) jo.get("startNum") - 1);
		int to = (int) ((long) jo.get("endNum") + 0);

		JSONObject opt_option = (JSONObject) jo.get("option");

		boolean processCellLikeShape = (boolean) opt_option.get("processCellLikeShape");
		boolean displayPageLine = (boolean) opt_option.get("displayPageLine");
		boolean keepPageHeight = (boolean) opt_option.get("keepPageHeight");
		boolean applyWordBreak = (boolean) opt_option.get("applyWordBreak");
		boolean setTextProperiesToEmptyCell = (boolean) opt_option.get("setTextProperiesToEmptyCell");
		boolean putTagIntoEmptyCell = (boolean) opt_option.get("putTagIntoEmptyCell");
		boolean textOverflowHidden	= (boolean) opt_option.get("textOverflowHidden");
		// Parsing through toString accepts the rate whether the JSON holds it as a Long or a
		// Double.
		double coordinateRateForX = Double.parseDouble(opt_option.get("coordinateRateForX").toString());
		double coordinateRateForY = Double.parseDouble(opt_option.get("coordinateRateForY").toString());
		long encodingType = (long) opt_option.get("encodingType");

		Document doc = null;
		EngineForHTML exportForHTML = null;
		DocumentFileReader docPageFileReader = null;

		exportForHTML = new EngineForHTML(out, false);
		exportForHTML.setEngineConfig(engineConfig);
		HTMLOption htmlOpt = exportForHTML.getOption();
		htmlOpt.setProcessCellLikeShape(processCellLikeShape);
		htmlOpt.setDisplayPageLine(displayPageLine);
		htmlOpt.setKeepPageHeight(keepPageHeight);
		htmlOpt.setApplyWordBreak(applyWordBreak);
		htmlOpt.setSetTextProperiesToEmptyCell(setTextProperiesToEmptyCell);
		htmlOpt.setPutTagIntoEmptyCell(putTagIntoEmptyCell);
		htmlOpt.setCoordinateRateForX((float) coordinateRateForX);
		htmlOpt.setCoordinateRateForY((float) coordinateRateForY);
		htmlOpt.setTextOverflowHidden(textOverflowHidden);

		// Codes other than 1, 2 and 3 leave the engine's default encoding type unchanged.
		switch ((int) encodingType) {
		case 1:
			htmlOpt.setEncodingType(TextEncodingType.AsUTF8);
			break;
		case 2:
			htmlOpt.setEncodingType(TextEncodingType.AsUnicode);
			break;
		case 3:
			htmlOpt.setEncodingType(TextEncodingType.AsEUCKR);
			break;
		}

		Log log = null;
		try {
			log = engineConfig.getLogManager().getLog(uid);
			if (docTemplete == null) {
				doc = DocumentReaderToJSON.read(reportPath);
				// With user-ID checking on, a report owned by another user ends the request after
				// the header is set: the stream is closed with no page exported and no error code
				// set.
				if (engineConfig.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID)) {
					if(log != null){
						log.warning("Not Found User ID Report Connection !!");
					}
					out.close();
					return;
				}
				// startDocument must come before the exportPage calls and endDocument after them,
				// and all three go through the engine built on out.
				exportForHTML.startDocument(doc);
				docPageFileReader = new DocumentFileReader(reportPath);
				for (int i = from; i < to; i++) {
					// Pages read from the file get their text rebuilt against the document's style
					// manager before export.
					DocumentPage docPage = docPageFileReader.readPage(i, true);
					PageTextBuilder.update(docPage, doc.getStyleManager(), engineConfig, doc.getUseMultiLanguage());
					exportForHTML.exportPage(docPage, i);
				}
				exportForHTML.endDocument(doc);
				docPageFileReader.close();
			} else {
				doc = docTemplete.getDoc();
				if (engineConfig.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID)) {
					if(log != null){
						log.warning("Not Found User ID Report Connection !!");
					}
					out.close();
					return;
				}
				exportForHTML.startDocument(doc);
				// The reader is opened here as well because any page missing from memory falls
				// back to the file.
				docPageFileReader = new DocumentFileReader(reportPath);
				for (int i = from; i < to; i++) {
					DocumentPage docPage = docTemplete.getPageList(i);
					// Pages held in memory are exported as they are, while file pages get the same
					// text rebuild as in the file-only branch.
					if (docPage != null) { // 메모리에 있는 페이지
						exportForHTML.exportPage(docPage, i);
					} else {
						DocumentPage page = docPageFileReader.readPage(i, true);
						PageTextBuilder.update(page, doc.getStyleManager(), engineConfig, doc.getUseMultiLanguage());
						exportForHTML.exportPage(page, i);
					}

				}
				exportForHTML.endDocument(doc);
				docPageFileReader.close();
			}

			if (engineConfig.getEngineBaseProperties().isLogWrite()) {
				log = engineConfig.getLogManager().getLog(uid);
				if(log != null){
					log.info("HTML Export");
				}
			}

			doc = null;
			docPageFileReader = null;
			exportForHTML = null;

			out.close();
		} catch (FileNotFoundException e) {
			closeQuietly(docPageFileReader);
			if (engineConfig.getEngineBaseProperties().isLogWrite()) {
				log = engineConfig.getLogManager().getLog(uid);
				if(log != null){
					log.error("HTML download client forced termination", e);
				}
			}
			
			if(export != null){
			export.setErrorCode(1);
			}
		} catch (Exception e) {
			doc = null;
			closeQuietly(docPageFileReader);
			docPageFileReader = null;
			exportForHTML = null;
			out = null;
			if (engineConfig.getEngineBaseProperties().isLogWrite()) {
				log = engineConfig.getLogManager().getLog(uid);
				if(log != null){
					log.error("HTML download client forced termination", e);
				}
			}
			
			if(export != null){
			export.setErrorCode(2);
			}
		}

	}

	/**
	 * Closes the reader if one was opened and discards any exception, so a failing close inside a
	 * catch block cannot replace the error being handled.
	 */
	private static void closeQuietly(DocumentFileReader reader) {
		if (reader != null) {
			try {
				reader.close();
			} catch (Exception e) {
			}
		}
	}
}
