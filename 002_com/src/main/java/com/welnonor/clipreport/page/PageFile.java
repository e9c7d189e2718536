/*
 * Renders one stored report page, either as an SVG string response or as JPG bytes written to a
 * caller's stream. Each of the four findPageFile overloads follows the same path: check the key
 * with isReportName, build the report's storage path from the engine settings, get the Document,
 * check its owner against userID, get the DocumentPage, refresh its text with
 * PageTextBuilder.update, then export. The Document comes either from a DocumentTemplete or from
 * Engine.prop and the disk. The page is read from disk, or taken first from the template when one
 * is given. The SVG overloads report failure inside the returned string, while the JPG overloads
 * return silently or throw RuntimeException.
 */
package com.welnonor.clipreport.page;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.Engine;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.image.EngineForJPGString;
import com.welnonor.clipreport.export.engine.image.EngineForSVGString;

import java.io.File;
import java.io.OutputStream;

public class PageFile {
	/**
	 * Page 정보를 SVG Type의 String으로 반환
	 * 
	 * @param reportKey
	 *            리포트Key
	 * @param pageIndex
	 *            페이지 Index
	 * @param DPI
	 *            해상도
	 * @param userID
	 *            userID
	 * @return SVG Type의 String
	 */
	public static String findPageFile(EngineConfig clipReportConfig, String reportKey, String pageIndex, String DPI, String userID) {
		// isReportName rejects null, "." and "..", and any key that contains a path separator, so
		// the key can only name an entry directly inside the report folder.
		if (!isReportName(reportKey)) {
			return "({'uid':'" + reportKey + "','status':false,'event':30})" + "{clipreport_separator}";
		}
		String path = "";
		if (clipReportConfig.getEngineBaseProperties().isTempStorage()) {
			// Temp storage picks a subfolder from the last four characters of the key: key
			// "r0001234" asks for folder "1234". A key shorter than four characters throws here,
			// before the try block.
			path = clipReportConfig.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			path = clipReportConfig.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if (clipReportConfig.getEngineBaseProperties().isEachReport()) {
			// With one folder per report, the trailing separator makes path name that folder
			// rather than a file.
			path += File.separator;
		}

		// response 초기화
		StringBuffer sb = new StringBuffer();
		// The success header comes first, and the SVG markup is appended after the separator
		// token. Every failure path clears the buffer so that only a status:false header is
		// returned.
		sb.append("({'uid':'" + reportKey + "','status':true})" + "{clipreport_separator}");

		try {
			Document doc = null;
			String isEndPage = Engine.prop.getProperty(reportKey + "_endReport");
			// When the "_endReport" property exists and is not "true", the document is parsed from
			// the JSON string cached in Engine.prop under "_doc". Otherwise, including when the
			// property is absent, it is read from path.
			if (isEndPage != null && !"true".equals(isEndPage))
				doc = DocumentReaderToJSON.readString(Engine.prop.getProperty(reportKey + "_doc"));
			else
				doc = DocumentReaderToJSON.read(path);

			// A document owned by another user gets event 35. A null stored user ID throws
			// NullPointerException here, which the catch turns into event 30.
			if (clipReportConfig.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID)) {
				sb.delete(0, sb.length());
				sb.append("({'uid':'" + reportKey + "','status':false,'event':35})" + "{clipreport_separator}");

				return sb.toString();
			}

			DocumentFileReader docReader = new DocumentFileReader(path);
			DocumentPage docPage = null;
			try {
				docPage = docReader.readPage(Integer.parseInt(pageIndex), false);
			} finally {
				// The finally block closes the reader even when pageIndex fails to parse or
				// readPage throws.
				docReader.close();
			}

			// Text is rebuilt with the document's styles and language setting before export, so
			// the SVG sees the updated text.
			PageTextBuilder.update(docPage, doc.getStyleManager(), clipReportConfig, doc.getUseMultiLanguage());

			EngineForSVGString engineSvgString = new EngineForSVGString();
			engineSvgString.setEngineConfig(clipReportConfig);
			engineSvgString.export(doc, docPage, Integer.parseInt(pageIndex));
			sb.append(engineSvgString.getSVG().toString());
		} catch (Exception e) {
			// Any failure, such as a non-numeric pageIndex or a missing file, replaces the whole
			// response with status false and event 30.
			sb.delete(0, sb.length());
			sb.append("({'uid':'" + reportKey + "','status':false,'event':30})" + "{clipreport_separator}");
			e.printStackTrace();
		}

		return sb.toString();
	}

	/**
	 * Page 정보를 SVG Type의 String으로 반환
	 * 
	 * @param reportKey
	 *            리포트Key
	 * @param pageIndex
	 *            페이지 Index
	 * @param DPI
	 *            해상도
	 * @param userID
	 *            userID
	 * @return SVG Type의 String
	 */
	public static String findPageFile(EngineConfig clipReportConfig, String reportKey, String pageIndex, String DPI, DocumentTemplete documentTemplete, String userID) {
		if (!isReportName(reportKey)) {
			return "({'uid':'" + reportKey + "','status':false,'event':30})" + "{clipreport_separator}";
		}
		String path = "";
		if (clipReportConfig.getEngineBaseProperties().isTempStorage()) {
			path = clipReportConfig.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			path = clipReportConfig.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if (clipReportConfig.getEngineBaseProperties().isEachReport()) {
			path += File.separator;
		}

		// response 초기화
		StringBuffer sb = new StringBuffer();
		sb.append("({'uid':'" + reportKey + "','status':true})" + "{clipreport_separator}");

		try {
			// The document comes from the template, with no Engine.prop or disk lookup.
			Document doc = documentTemplete.getDoc();

			if (clipReportConfig.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID)) {
				sb.delete(0, sb.length());
				sb.append("({'uid':'" + reportKey + "','status':false,'event':35})" + "{clipreport_separator}");

				return sb.toString();
			}
			DocumentPage docPage = documentTemplete.getPageList(Integer.parseInt(pageIndex));
			// Only a page the template does not hold is read from the report path.
			if (docPage == null) {
				DocumentFileReader docReader = new DocumentFileReader(path);
				try {
					docPage = docReader.readPage(Integer.parseInt(pageIndex), false);
				} finally {
					docReader.close();
				}
			}
			PageTextBuilder.update(docPage, doc.getStyleManager(), clipReportConfig, doc.getUseMultiLanguage());

			EngineForSVGString engineSvgString = new EngineForSVGString();
			engineSvgString.setEngineConfig(clipReportConfig);
			engineSvgString.export(doc, docPage, Integer.parseInt(pageIndex));
			sb.append(engineSvgString.getSVG().toString());
		} catch (Exception e) {
			sb.delete(0, sb.length());
			sb.append("({'uid':'" + reportKey + "','status':false,'event':30})" + "{clipreport_separator}");
			e.printStackTrace();
		}

		return sb.toString();
	}

	/**
	 * Page 정보를 JPG 이미지 바이트 정보로 OutputStream에 저장
	 * 
	 * @param reportKey
	 *            리포트Key
	 * @param pageIndex
	 *            페이지 Index
	 * @param DPI
	 *            해상도
	 * @param outputStream
	 *            출력 스트림
	 * @param userID
	 *            userID
	 */
	public static void findPageFile(EngineConfig clipReportConfig, String reportKey, String pageIndex, String DPI, OutputStream outputStream, DocumentTemplete documentTemplete, String userID) {
		// An invalid key writes nothing and throws nothing, so the caller cannot tell it apart
		// from an ownership refusal.
		if (!isReportName(reportKey)) {
			return;
		}
		String path = "";
		if (clipReportConfig.getEngineBaseProperties().isTempStorage()) {
			path = clipReportConfig.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			path = clipReportConfig.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if (clipReportConfig.getEngineBaseProperties().isEachReport()) {
			path += File.separator;
		}

		try {
			Document doc = documentTemplete.getDoc();

			// A document owned by another user writes nothing to the stream.
			if (clipReportConfig.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID)) {
				return;
			}
			// Uses the template's page first, and reads from disk only when the template has none
			// for this index.
			DocumentPage docPage = documentTemplete.getPageList(Integer.parseInt(pageIndex));
			if (docPage == null) {
				DocumentFileReader docReader = new DocumentFileReader(path);
				try {
					docPage = docReader.readPage(Integer.parseInt(pageIndex), false);
				} finally {
					docReader.close();
				}
			}
			PageTextBuilder.update(docPage, doc.getStyleManager(), clipReportConfig, doc.getUseMultiLanguage());

			// DPI must parse as an int. Failures here are printed and rethrown to the caller.
			EngineForJPGString engineForJPGString = new EngineForJPGString(Integer.parseInt(DPI), outputStream);
			engineForJPGString.setEngineConfig(clipReportConfig);
			engineForJPGString.export(doc, docPage, Integer.parseInt(pageIndex));
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * Page 정보를 JPG 이미지 바이트 정보로 OutputStream에 저장
	 * 
	 * @param reportKey
	 *            리포트Key
	 * @param pageIndex
	 *            페이지 Index
	 * @param DPI
	 *            해상도
	 * @param outputStream
	 *            출력 스트림
	 * @param userID
	 *            userID
	 */
	public static void findPageFile(EngineConfig clipReportConfig, String reportKey, String pageIndex, String DPI, OutputStream outputStream, String userID) {
		// An invalid key returns without writing to outputStream.
		if (!isReportName(reportKey)) {
			return;
		}
		String path = "";
		if (clipReportConfig.getEngineBaseProperties().isTempStorage()) {
			path = clipReportConfig.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			path = clipReportConfig.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if (clipReportConfig.getEngineBaseProperties().isEachReport()) {
			path += File.separator;
		}

		try {
			Document doc = null;
			String isEndPage = Engine.prop.getProperty(reportKey + "_endReport");
			// Same document source rule as the SVG overload: the cached JSON while "_endReport" is
			// set but not "true", the file otherwise.
			if (isEndPage != null && !"true".equals(isEndPage))
				doc = DocumentReaderToJSON.readString(Engine.prop.getProperty(reportKey + "_doc"));
			else
				doc = DocumentReaderToJSON.read(path);

			// A document owned by another user writes nothing to the stream.
			if (clipReportConfig.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID)) {
				return;
			}

			DocumentFileReader docReader = new DocumentFileReader(path);
			DocumentPage docPage = null;
			try {
				docPage = docReader.readPage(Integer.parseInt(pageIndex), false);
			} finally {
				docReader.close();
			}

			PageTextBuilder.update(docPage, doc.getStyleManager(), clipReportConfig, doc.getUseMultiLanguage());

			EngineForJPGString engineForJPGString = new EngineForJPGString(Integer.parseInt(DPI), outputStream);
			engineForJPGString.setEngineConfig(clipReportConfig);
			// The exporter writes the image into outputStream, and this method neither flushes nor
			// closes that stream.
			engineForJPGString.export(doc, docPage, Integer.parseInt(pageIndex));
		} catch (Exception e) {
			e.printStackTrace();
			// Every failure is printed and rethrown as an unchecked exception, unlike the SVG
			// overloads, which encode failures in the response.
			throw new RuntimeException(e);
		}
	}

	private static boolean isReportName(String reportKey) {
		// File.getName keeps only the part after the last platform separator, so "sub/abc" gives
		// "abc", does not equal the key, and fails the check.
		return reportKey != null && !".".equals(reportKey) && !"..".equals(reportKey) && new File(reportKey).getName().equals(reportKey);
	}

}
