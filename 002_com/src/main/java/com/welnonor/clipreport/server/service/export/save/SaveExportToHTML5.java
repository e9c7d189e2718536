/*
 * Renders a report page range as one HTML document in which each page is an SVG string from its
 * own EngineForSVGString, wrapped in a div and written to the stream as UTF-8.
 * responseLocalHTML5Report serves a download: it sets the Content-Disposition header from a Base64
 * name, takes pages from the in-memory DocumentTemplete for the uid where one exists and from the
 * report file otherwise, and reports failures through an error code on ExportInfo.
 * responseNewHTML5Report reads every page from the report file into a given file stream and
 * rethrows failures wrapped in a RuntimeException. In both methods the head markup waits in a
 * StringBuffer and is written together with the first page, or with the closing tags when the
 * range is empty.
 */
package com.welnonor.clipreport.server.service.export.save;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.image.EngineForSVGString;
import com.welnonor.clipreport.server.service.ExportInfo;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.server.common.utils.CommonUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletResponse;

public class SaveExportToHTML5 {

	/**
	 * HTML5 형식으로 다운로드
	 * 
	 * @param reportPath 리포트루트경로
	 * @param uid 리포트 고유번호
	 * @param engineConfig 엔진환경설정
	 * @param out 출력스트림
	 * @param export 오류코드를 전달받는 내보내기 정보
	 * @param userID 사용자ID
	 * @throws IOException
	 */
	protected static void responseLocalHTML5Report(HttpServletResponse response, JSONObject jo, String reportPath, String uid, EngineConfig engineConfig, OutputStream out,ExportInfo export,String userID) throws IOException {
		// A null template sends the method down the branch that reads the document and all pages
		// from the report file.
		DocumentTemplete docTemplete = (DocumentTemplete) engineConfig.getBigDataManager().getMemoryDoc(uid);

		boolean is_ie = (boolean) jo.get("is_ie");
		String fileName = (String) jo.get("name");
		String fileDownLoadEnc = engineConfig.getEngineBaseProperties().getFileDownLoadEnc();
		// The decoded bytes are read as UTF-8 in both header branches, the same way as in the
		// plain HTML export.
		byte[] saveFileName = Base64.decodeBase64(fileName);

		if (response != null) {
			if (is_ie) {
				fileName = new String(saveFileName, "UTF-8");
				fileName = fileName + ".html";
				fileName = SaveExportUtil.getFileNameUTF8(fileName).replaceAll("\\+", "%20");

				response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\";");
			} else {
				// 헤더 분할을 막기 위해 개행과 따옴표 제거
				fileName = new String(saveFileName, "UTF-8").replaceAll("[\\r\\n\"]", "");
				fileName = fileName + ".html";
				// Reinterprets the UTF-8 bytes in the configured download encoding so the header
				// carries the raw UTF-8 byte sequence.
				fileName = new String(fileName.getBytes("UTF-8"), fileDownLoadEnc);
				response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
			}
			// Matches the charset declared in the meta tag and the UTF-8 bytes written for every
			// page.
			response.setCharacterEncoding("UTF-8");
		}

		// startNum becomes a 0-based start and endNum stays an exclusive bound; for example,
		// startNum 1 and endNum 3 export indexes 0, 1 and 2.
		int startNum = (int) ((long) jo.get("startNum") - 1);
		int endNum = (int) ((long) jo.get("endNum") + 0);
		JSONObject opt_option = (JSONObject) jo.get("option");
		// isSplite draws a dotted separator under each page, and dpiValue is passed to every
		// per-page SVG engine.
		boolean isSplite = (boolean) opt_option.get("isSplite");
		long dpiValue = (long) opt_option.get("dpiValue");

		// After each write, setLength(0) empties the buffer, so each write carries only what was
		// added since the last one: the head plus page one first, then one page at a time.
		StringBuffer buffer = new StringBuffer();
		buffer.append("<!DOCTYPE html>");
		buffer.append("<html><head>");
		buffer.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");
		buffer.append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">");
		buffer.append("</head><body>");

		Document doc = null;
		DocumentPage docPage = null;
		EngineForSVGString exportForSVGString = null;
		DocumentFileReader docPageFileReader = null;

		Log log = null;
		try {
			log = engineConfig.getLogManager().getLog(uid);
			if (docTemplete == null) {
				doc = DocumentReaderToJSON.read(reportPath);
				// With user-ID checking on, a report owned by another user closes the stream after
				// the header is set, writes no markup and sets no error code.
				if (engineConfig.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID)) {
					if(log != null){
						log.warning("Not Found User ID Report Connection !!");
					}
					out.close();
					return;
				}
				docPageFileReader = new DocumentFileReader(reportPath);
				for (int i = startNum; i < endNum; i++) {
					exportForSVGString = new EngineForSVGString((int) dpiValue);
					exportForSVGString.setEngineConfig(engineConfig);
					docPage = docPageFileReader.readPage(i, true);
					PageTextBuilder.update(docPage, doc.getStyleManager(), engineConfig, doc.getUseMultiLanguage());
					exportForSVGString.export(doc, docPage, i);

					// Every page except the last gets a dotted bottom border; with indexes 0 to 2,
					// pages 0 and 1 are bordered and index endNum - 1 = 2 is not.
					if (isSplite) {
						if (endNum - 1 == i) {
							buffer.append("<div>");
						} else {
							buffer.append("<div style='border-bottom:1px dotted black'>");
						}
					} else {
						buffer.append("<div>");
					}
					buffer.append(exportForSVGString.getSVG().toString());
					buffer.append("</div>");
					// Each page is written and flushed as soon as it is rendered, so output
					// reaches the stream page by page instead of after the whole range.
					out.write(buffer.toString().getBytes("UTF-8"));
					out.flush();
					buffer.setLength(0);
				}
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
				docPageFileReader = new DocumentFileReader(reportPath);

				for (int i = startNum; i < endNum; i++) {
					exportForSVGString = new EngineForSVGString((int) dpiValue);
					exportForSVGString.setEngineConfig(engineConfig);
					// getPageList returns null for a page not held in memory, and only that case
					// reads the file and rebuilds the page text.
					docPage = docTemplete.getPageList(i);
					// 메모리에 없는 페이지는 파일에서 읽음
					if (docPage == null) {
						docPage = docPageFileReader.readPage(i, true);
						PageTextBuilder.update(docPage, doc.getStyleManager(), engineConfig, doc.getUseMultiLanguage());
					}
					exportForSVGString.export(doc, docPage, i);

					if (isSplite) {
						if (endNum - 1 == i) {
							buffer.append("<div>");
						} else {
							buffer.append("<div style='border-bottom:1px dotted black'>");
						}
					} else {
						buffer.append("<div>");
					}
					buffer.append(exportForSVGString.getSVG().toString());
					buffer.append("</div>");
					out.write(buffer.toString().getBytes("UTF-8"));
					out.flush();
					buffer.setLength(0);
				}
				docPageFileReader.close();
			}

			// The closing tags are written after the loop; for an empty range this single write
			// also carries the head.
			buffer.append("</body>");
			buffer.append("</html>");
			out.write(buffer.toString().getBytes("UTF-8"));
			out.flush();
			buffer.setLength(0);

			if (engineConfig.getEngineBaseProperties().isLogWrite()) {
				log = engineConfig.getLogManager().getLog(uid);
				if(log != null){
					log.info("HTML5 Export");
				}
			}

			doc = null;
			docPage = null;
			docPageFileReader = null;
			exportForSVGString = null;
			out.close();
		} catch (FileNotFoundException e) {
			closeQuietly(docPageFileReader);
			if (engineConfig.getEngineBaseProperties().isLogWrite()) {
				log = engineConfig.getLogManager().getLog(uid);
				if(log != null){
					log.error("HTML5 download client forced termination", e);
				}
			}
			if(export != null){
			export.setErrorCode(1);
			}
		} catch (Exception e) {
			closeQuietly(docPageFileReader);
			doc = null;
			docPage = null;
			docPageFileReader = null;
			exportForSVGString = null;
			buffer = null;
			out = null;
			if (engineConfig.getEngineBaseProperties().isLogWrite()) {
				log = engineConfig.getLogManager().getLog(uid);
				if(log != null){
					log.error("HTML5 download client forced termination", e);
				}
			}
			if(export != null){
			export.setErrorCode(2);
			}
		}
	}

	/**
	 * Writes pages straight from the report file into an HTML5 file, with no in-memory template
	 * lookup. startNum is used as a 0-based index and endNum as an exclusive bound, without
	 * adjustment. Failures are logged and rethrown, and no error code is reported.
	 */
	public static void responseNewHTML5Report(FileOutputStream out, EngineConfig engineConfig, JSONObject opt_option,String reportPath, int startNum, int endNum,String userID,Log log) {
		// Both options are unboxed before the try block, so a missing isSplite or dpiValue throws
		// there, without the RuntimeException wrapping used below.
		boolean isSplite = (boolean) opt_option.get("isSplite");
		long dpiValue = (long) opt_option.get("dpiValue");

		StringBuffer buffer = new StringBuffer();
		buffer.append("<!DOCTYPE html>");
		buffer.append("<html><head>");
		buffer.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");
		buffer.append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">");
		buffer.append("</head><body>");

		Document doc = null;
		DocumentPage docPage = null;
		EngineForSVGString exportForSVGString = null;
		DocumentFileReader docPageFileReader = null;
		try {
			doc = DocumentReaderToJSON.read(reportPath);
			// A user mismatch closes the file stream and returns normally with nothing written, so
			// the caller gets no exception in that case.
			if (engineConfig.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID)) {
				if(log != null){
					log.warning("Not Found User ID Report Connection !!");
				}

				out.close();
				return;
			}
			docPageFileReader = new DocumentFileReader(reportPath);

			// Every page in this method is read from the report file and has its text rebuilt
			// before export, with no memory lookup.
			for (int i = startNum; i < endNum; i++) {
				exportForSVGString = new EngineForSVGString((int) dpiValue);
				exportForSVGString.setEngineConfig(engineConfig);
				docPage = docPageFileReader.readPage(i, true);
				PageTextBuilder.update(docPage, doc.getStyleManager(), engineConfig, doc.getUseMultiLanguage());
				exportForSVGString.export(doc, docPage, i);

				if (isSplite) {
					if (endNum - 1 == i) {
						buffer.append("<div>");
					} else {
						buffer.append("<div style='border-bottom:1px dotted black'>");
					}
				} else {
					buffer.append("<div>");
				}
				buffer.append(exportForSVGString.getSVG().toString());
				buffer.append("</div>");
				out.write(buffer.toString().getBytes("UTF-8"));
				out.flush();
				buffer.setLength(0);
			}
			docPageFileReader.close();

			buffer.append("</body>");
			buffer.append("</html>");
			out.write(buffer.toString().getBytes("UTF-8"));
			out.flush();
			buffer.setLength(0);

			// Logging here depends only on a non-null log being passed in, not on the engine's
			// log-write setting.
			if(log != null){
				log.info("HTML5 Export");
			}

			doc = null;
			docPage = null;
			docPageFileReader = null;
			exportForSVGString = null;
			out.close();
		} catch (FileNotFoundException e) {
			// Unlike the download variant, this method passes out to CommonUtils.closeObj and
			// rethrows the failure wrapped in a RuntimeException.
			closeQuietly(docPageFileReader);
			CommonUtils.closeObj(out);
			if(log != null){
				log.error("HTML5 download client forced termination", e);
			}
			throw new RuntimeException(e);
		} catch (Exception e) {
			closeQuietly(docPageFileReader);
			CommonUtils.closeObj(out);
			doc = null;
			docPage = null;
			docPageFileReader = null;
			exportForSVGString = null;
			buffer = null;
			if(log != null){
				log.error("HTML5 download client forced termination", e);
			}
			throw new RuntimeException(e);

		}
	}

	/**
	 * Closes the reader if one was opened and discards any close failure, so it cannot replace the
	 * exception already being handled.
	 */
	private static void closeQuietly(DocumentFileReader reader) {
		if (reader != null) {
			try {
				reader.close();
			} catch (Exception ignore) {
			}
		}
	}
}
