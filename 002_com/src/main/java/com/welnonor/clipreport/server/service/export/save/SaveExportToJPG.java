/*
 * Renders report pages as JPEG images and writes them to an output stream: exactly one requested
 * page becomes a single image, and any other range becomes a ZIP archive with one JPEG entry per
 * page. responseLocalJPGReport reads the page range and image options from request JSON and sets a
 * Content-Disposition header. It takes the document from an in-memory template when one exists and
 * otherwise reads it from the report folder. responseNewJPGReport gets its range and options from
 * its parameters and always reads the document from the folder. In ZIP mode each page is rendered
 * into its own temporary file by a new EngineForJPGString, copied into the archive by
 * createZipFile and then deleted; when user-ID checking is enabled, a document owned by another
 * user produces no image.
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
import com.welnonor.clipreport.export.engine.image.EngineForJPGString;
import com.welnonor.clipreport.export.option.JPGOption;
import com.welnonor.clipreport.server.service.ExportInfo;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import com.welnonor.org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.server.common.utils.CommonUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

import javax.servlet.http.HttpServletResponse;

public class SaveExportToJPG {


	/**
	 * jsonData must hold is_ie, startNum and endNum as 1-based inclusive page numbers, name as
	 * Base64 of a UTF-8 name, and option with rotate90, dpiX, dpiY and quality. Failures are not
	 * rethrown: a FileNotFoundException sets error code 1 on exportInfo, and any other exception
	 * sets code 2.
	 */
	protected static void responseLocalJPGReport(HttpServletResponse response, JSONObject jsonData, String folder,
			String reportKey, EngineConfig config, OutputStream outputStream, ExportInfo exportInfo, String userID) throws IOException {

		// Unboxing casts: a missing key throws NullPointerException, and a value of another type
		// throws ClassCastException.
		boolean is_ie = (boolean) jsonData.get("is_ie");
		// A null template means the document is not held in memory, so both paths below fall back
		// to reading it from folder.
		DocumentTemplete documentTemplete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(reportKey);
		String reportPath = "";
		// With temp storage the report folder is chosen by the last four characters of reportKey,
		// so the key needs at least four characters. reportPath is used only for the ZIP temp
		// files.
		if (config.getEngineBaseProperties().isTempStorage()) {
			reportPath = config.getEngineBaseProperties()
					.getReportFolderPath(reportKey.substring(reportKey.length() - 4));
		} else {
			reportPath = config.getEngineBaseProperties().getReportFolderPath();
		}

		String fileName = "";
		// Converts the 1-based inclusive range to the 0-based half-open form the loops use. For
		// example, startNum 3 and endNum 5 become 2 and 5, giving indices 2, 3 and 4. JSON
		// integers arrive as Long, hence the long cast before narrowing.
		int startNum = (int) ((long) jsonData.get("startNum") - 1);
		int endNum = (int) ((long) jsonData.get("endNum") + 0);

		// Option numbers are read as long and narrowed to int for JPGOption.
		JSONObject jsonOption = (JSONObject) jsonData.get("option");
		boolean rotate90 = (boolean) jsonOption.get("rotate90");
		long dpiX = (long) jsonOption.get("dpiX");
		long dpiY = (long) jsonOption.get("dpiY");
		long quality = (long) jsonOption.get("quality");

		JPGOption option = new JPGOption();
		option.setRotate90(rotate90);
		option.setDpiX((int) dpiX);
		option.setDpiY((int) dpiY);
		option.setQuality((int) quality);

		String fileDownLoadEnc = config.getEngineBaseProperties().getFileDownLoadEnc();

		// The single-image path needs exactly one page and a non-null stream. Every other case
		// builds a ZIP archive.
		if (endNum - startNum == 1 && outputStream != null) {

			// 개별 다운로드
			fileName = (String) jsonData.get("name");
			byte[] fileByteName = Base64.decodeBase64(fileName);

			if (response != null) {

				// Names for Internet Explorer go through getFileNameUTF8, and any '+' in the
				// result is turned into %20.
				if (is_ie) {
					fileName = new String(fileByteName, "UTF-8");
					fileName = fileName + ".jpg";
					fileName = SaveExportUtil.getFileNameUTF8(fileName);
					fileName = fileName.replaceAll("\\+", "%20");
					response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\";");
				} else {
					fileName = new String(fileByteName, "UTF-8");
					fileName = fileName + ".jpg";
					// Other browsers get the name as a quoted string. Its UTF-8 bytes are then
					// reinterpreted in the configured download charset, so the header carries the
					// raw UTF-8 bytes.
					fileName = toQuotedFileName(fileName);
					fileName = new String(fileName.getBytes("UTF-8"), fileDownLoadEnc);

					response.setHeader("Content-Disposition", new StringBuilder().append("attachment; filename=\"")
							.append(fileName).append("\"").toString());
				}

			}

			// The engine writes the image straight into the caller's stream, so headers must
			// already be set.
			EngineForJPGString export = new EngineForJPGString(outputStream);
			export.setEngineConfig(config);
			export.setOption(option);

			DocumentFileReader docPageFileReader = null;
			try {

				Log log = config.getLogManager().getLog(reportKey);
				Document doc = null;

				if (documentTemplete != null) {
					doc = documentTemplete.getDoc();
					// On an owner mismatch the stream is closed with no image written and
					// exportInfo is left untouched.
					if (config.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID)) {
						if (log != null) {
							log.warning("Not Found User ID Report Connection !!");
						}
						outputStream.close();
						return;
					}
					export.startDocument(doc);

					docPageFileReader = new DocumentFileReader(folder);

					for (int index = startNum; index < endNum; index++) {

						// The template holds only pages already loaded. A null page is read from
						// the page file and then needs its styles attached.
						DocumentPage page1 = documentTemplete.getPageList(index);
						if (page1 == null) {
							page1 = docPageFileReader.readPage(index, true);

							// 세부 구조 변경 -> 지연로딩에서는 스타일데이터를 가져오지 않기 때문에 각 페이지마다 스타일데이터를 넣어 주어야 함
							PageTextBuilder.update(page1, doc.getStyleManager(), config, doc.getUseMultiLanguage());
						}
						export.exportPage(page1, index);

					}

					// The document is ended before the reader and the output stream are closed, so
					// the image is complete before the stream shuts.
					export.endDocument(doc);

					docPageFileReader.close();
				} else {
					Document doc1 = DocumentReaderToJSON.read(folder);
					if (config.getEngineBaseProperties().isUseUserId() && !doc1.getUserId().equals(userID)) {
						if (log != null) {
							log.warning("Not Found User ID Report Connection !!");
						}
						outputStream.close();
						return;
					}

					export.startDocument(doc1);

					docPageFileReader = new DocumentFileReader(folder);

					for (int index = startNum; index < endNum; index++) {

						DocumentPage page1 = docPageFileReader.readPage(index, true);

						// 세부 구조 변경 -> 지연로딩에서는 스타일데이터를 가져오지 않기 때문에 각 페이지마다 스타일데이터를 넣어 주어야 함
						PageTextBuilder.update(page1, doc1.getStyleManager(), config, doc1.getUseMultiLanguage());

						export.exportPage(page1, index);
					}
					export.endDocument(doc1);
					docPageFileReader.close();
				}

				if (config.getEngineBaseProperties().isLogWrite()) {
					log = config.getLogManager().getLog(reportKey);
					if (log != null) {
						log.info("Jpg Export");
					}
				}

				doc = null;
				DocumentPage page = null;

				outputStream.close();
				return;
			} catch (FileNotFoundException e) {

				if (config.getEngineBaseProperties().isLogWrite()) {
					Log log = config.getLogManager().getLog(reportKey);
					if (log != null) {
						log.error("jpg download client forced termination", e);
					}
				}

				if (exportInfo != null) {
					exportInfo.setErrorCode(1);
				}
				return;

			} catch (Exception e) {

				Document doc = null;
				DocumentPage page = null;
				CommonUtils.closeObj(outputStream);
				closeReader(docPageFileReader);
				outputStream = null;

				if (config.getEngineBaseProperties().isLogWrite()) {
					Log log = config.getLogManager().getLog(reportKey);
					if (log != null) {
						log.error("JPG download client forced termination", e);
					}
				}

				if (exportInfo != null) {
					exportInfo.setErrorCode(2);
				}
				return;
			
			}

		} else {

			// 일괄다운로드
			fileName = (String) jsonData.get("name");
			byte[] fileByteName = Base64.decodeBase64(fileName);

			fileName = new String(fileByteName, "UTF-8");

			// The decoded name without the .zip suffix is kept as the prefix for each entry name
			// inside the archive.
			String zipFileName = fileName;

			if (response != null) {
				if (is_ie) {
					fileName = fileName + ".zip";
					fileName = SaveExportUtil.getFileNameUTF8(fileName);
					fileName = fileName.replaceAll("\\+", "%20");
					response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\";");
				} else {
					fileName = fileName + ".zip";
					fileName = toQuotedFileName(fileName);
					fileName = new String(fileName.getBytes("UTF-8"), fileDownLoadEnc);
					response.setHeader("Content-Disposition", new StringBuilder().append("attachment; filename=\"")
							.append(fileName).append("\"").toString());
				}
			}

			// Prefix for temp files: report folder, separator, reportKey and a random UUID, so
			// concurrent exports of the same report use distinct names. Each file adds "report",
			// the 1-based page number and ".jpg".
			String saveDocPath = reportPath + File.separator + reportKey + UUID.randomUUID().toString();

			ZipArchiveOutputStream zipOutPut = new ZipArchiveOutputStream(new BufferedOutputStream(outputStream));
			// Entry names in the archive are encoded as EUC-KR.
			zipOutPut.setEncoding("EUC-KR");

			File tempFile = null;
			tempFile = new File(saveDocPath + "report" + (startNum + 1) + ".jpg");
			// 압축하기 위했 원본 파일을 저장

			FileOutputStream jpgOutput = new FileOutputStream(tempFile);
			EngineForJPGString export = new EngineForJPGString(jpgOutput);
			export.setEngineConfig(config);
			export.setOption(option);

			Document doc = null;
			DocumentPage page = null;
			DocumentFileReader docPageFileReader = null;
			try {

				Log log = config.getLogManager().getLog(reportKey);
				
				if (documentTemplete != null) {
					doc = documentTemplete.getDoc();
				} else {
					doc = DocumentReaderToJSON.read(folder);
				}

				// Proceeds when user-ID checking is off or the document owner matches userID.
				if (!config.getEngineBaseProperties().isUseUserId() || doc.getUserId().equals(userID)) {
					export.startDocument(doc);

					docPageFileReader = new DocumentFileReader(folder);

					for (int index = startNum; index < endNum; index++) {

						// page is reset to null after each export, so the null test below sees
						// only this index's template lookup.
						if (documentTemplete != null) {
							page = documentTemplete.getPageList(index); // 지연로딩된 페이지 보유하고있는지?
						}
						 
						if (page == null) {
							page = docPageFileReader.readPage(index, true);
						}

						// 파일에서 읽은 페이지에는 스타일데이터가 없음
						PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());

						export.exportPage(page, index);

						page = null;

						// After every page except the last, the image is finished and its file
						// closed. The file is added to the archive, deleted, and a fresh file and
						// engine are opened for the next page. For example, with indices 0 to 2
						// the loop stores entries name1 and name2, and name3 is stored after the
						// loop.
						if (index != endNum - 1) {
							export.endDocument(doc);
							jpgOutput.close();
							createZipFile(tempFile, zipOutPut, zipFileName + (index + 1));
							tempFile.delete();
							tempFile = new File(saveDocPath + "report" + (index + 2) + ".jpg");
							jpgOutput = new FileOutputStream(tempFile);
							export = new EngineForJPGString(jpgOutput);
							export.setEngineConfig(config);
							export.setOption(option);
							export.startDocument(doc);
						}

					}

					docPageFileReader.close();

					export.endDocument(doc);

					jpgOutput.close();

					// endNum equals the 1-based number of the last page, so this entry continues
					// the numbering.
					createZipFile(tempFile, zipOutPut, zipFileName + (endNum));

					tempFile.delete();

					// Closing the archive writes the ZIP directory and also closes the underlying
					// response stream.
					zipOutPut.close();
					
					if(config.getEngineBaseProperties().isLogWrite()){
						log = config.getLogManager().getLog(reportKey);
						if(log != null){
							log.info("Jpg Export");
						}
					}
				} else {
					if (log != null) {
						log.warning("Not Found User ID Report Connection !!");
					}

					// On an owner mismatch the archive is closed empty and the unused temp file is
					// removed.
					zipOutPut.close();
					jpgOutput.close();
					tempFile.delete();
				}
				
			} catch (FileNotFoundException e) {

				if (config.getEngineBaseProperties().isLogWrite()) {
					Log log = config.getLogManager().getLog(reportKey);
					if (log != null) {
						log.error("jpg download client forced termination", e);
					}
				}

				if (exportInfo != null) {
					exportInfo.setErrorCode(1);
				}

				return;
			} catch (Exception e) {

				// Closes both streams and the reader and deletes the current temp file before
				// setting error code 2.
				CommonUtils.closeObj(jpgOutput);
				CommonUtils.closeObj(zipOutPut);
				closeReader(docPageFileReader);
				tempFile.delete();

				doc = null;
				outputStream = null;

				e.printStackTrace();

				if (config.getEngineBaseProperties().isLogWrite()) {
					Log log = config.getLogManager().getLog(reportKey);
					if (log != null) {
						log.error("jpg download client forced termination", e);
					}
				}

				if (exportInfo != null) {
					exportInfo.setErrorCode(2);
				}

				return;
			}
		}

	}


	/**
	 * Removes control characters, then doubles backslashes, then escapes quotes. For example,
	 * a"b\c becomes a\"b\\c. Escaping backslashes first keeps the backslash added before each
	 * quote from being doubled.
	 */
	private static String toQuotedFileName(String name) {
		return name.replaceAll("\\p{Cntrl}", "").replace("\\", "\\\\").replace("\"", "\\\"");
	}

	/**
	 * Closes the reader for cleanup paths, ignoring a null reader and any exception from close.
	 */
	private static void closeReader(DocumentFileReader reader) {
		if (reader == null) {
			return;
		}
		try {
			reader.close();
		} catch (Exception e) {
		}
	}

	/**
	 * Copies the temp file into a new entry named fileName plus ".jpg" in 2048-byte chunks. The
	 * input is closed in the finally block, and the entry is closed after that.
	 */
	private static void createZipFile(File tempFile, ZipArchiveOutputStream zipOutPut, String fileName)
			throws IOException {

		BufferedInputStream origin = null;
		int BUFFER = 2048;
		byte data[] = new byte[BUFFER];

		FileInputStream fi = new FileInputStream(tempFile);

		origin = new BufferedInputStream(fi, BUFFER);
		try {
			ZipArchiveEntry entry = new ZipArchiveEntry(fileName + ".jpg");
			zipOutPut.putArchiveEntry(entry);
			int count;
			while ((count = origin.read(data, 0, BUFFER)) != -1) {
				zipOutPut.write(data, 0, count);
			}
		} finally {
			origin.close();
		}
		zipOutPut.closeArchiveEntry();
	}

	/**
	 * Takes startNum and endNum as loop bounds directly, so they are 0-based with endNum
	 * exclusive. fileName is used as given, without Base64 decoding. No header is set. A
	 * FileNotFoundException is rethrown as is, and other failures are wrapped in RuntimeException.
	 */
	public static void responseNewJPGReport(FileOutputStream outputStream, EngineConfig config, JSONObject jsonOption, String folder, int startNum, int endNum, String fileName, String userID, Log log) throws FileNotFoundException {
		
		boolean rotate90 = (boolean) jsonOption.get("rotate90");
		long dpiX = (long) jsonOption.get("dpiX");
		long dpiY = (long) jsonOption.get("dpiY");
		long quality = (long) jsonOption.get("quality");

		JPGOption option = new JPGOption();
		option.setRotate90(rotate90);
		option.setDpiX((int) dpiX);
		option.setDpiY((int) dpiY);
		option.setQuality((int) quality);

		// 개별다운로드
		if (endNum - startNum == 1 && outputStream != null) {

			// One page: the image goes straight to the caller's file stream, which is closed on
			// success or owner mismatch.
			EngineForJPGString export = new EngineForJPGString(outputStream);
			export.setEngineConfig(config);
			export.setOption(option);

			DocumentFileReader docPageFileReader = null;
			try {

				Document doc = DocumentReaderToJSON.read(folder);

				if (!config.getEngineBaseProperties().isUseUserId() || doc.getUserId().equals(userID)) {
					export.startDocument(doc);

					docPageFileReader = new DocumentFileReader(folder);

					for (int index = startNum; index < endNum; index++) {
						DocumentPage page = docPageFileReader.readPage(index, true);
						
						PageTextBuilder.update(page, doc.getStyleManager(),config,doc.getUseMultiLanguage());
						
						export.exportPage(page, index);
					}
					export.endDocument(doc);
					docPageFileReader.close();

					if(log != null){
						log.info("Jpg Export");
					}
				} else {
					if (log != null) {
						log.warning("Not Found User ID Report Connection !!");
					}

					outputStream.close();
					return;
				}

				doc = null;
				DocumentPage page = null;

				outputStream.close();
				return;
			} catch (FileNotFoundException e) {

				if (log != null) {
					log.error("jpg download client forced termination", e);
				}
				throw e;

			} catch (Exception e) {

				Document doc = null;
				DocumentPage page = null;
				// Only the reader is closed here. outputStream is not closed on this path.
				closeReader(docPageFileReader);

				if (log != null) {
					log.error("JPG download client forced termination", e);
				}

				throw new RuntimeException(e);
			}
		}

		// 일괄다운로드
		else {

			// Archive entries are written through a buffer into the caller's file stream.
			ZipArchiveOutputStream zipOutPut = new ZipArchiveOutputStream(new BufferedOutputStream(outputStream));

			zipOutPut.setEncoding("EUC-KR");
			File tempFile = null;
			// Temp files are named by appending "report", the 1-based page number and ".jpg" to
			// folder with no separator.
			tempFile = new File(folder + "report" + (startNum + 1) + ".jpg");

			FileOutputStream jpgOutput = new FileOutputStream(tempFile);

			EngineForJPGString export = new EngineForJPGString(jpgOutput);
			export.setEngineConfig(config);
			export.setOption(option);

			Document doc = null;
			DocumentPage page = null;
			DocumentFileReader docPageFileReader = null;

			try {
				doc = DocumentReaderToJSON.read(folder);

				if (!config.getEngineBaseProperties().isUseUserId() || doc.getUserId().equals(userID)) {
					export.startDocument(doc);

					docPageFileReader = new DocumentFileReader(folder);

					for (int index = startNum; index < endNum; index++) {

						// page is null at each pass because it is reset after export, so every
						// page is read from the page file.
						if (page == null) {
							page = docPageFileReader.readPage(index, true);
						}
						
						PageTextBuilder.update(page, doc.getStyleManager(),config,doc.getUseMultiLanguage());
						
						export.exportPage(page, index);
						page = null;
						
						// Same flush-and-reopen sequence as the local ZIP path: entry names are
						// fileName followed by the 1-based page number.
						if (index != endNum - 1) {
							export.endDocument(doc);
							jpgOutput.close();
							createZipFile(tempFile, zipOutPut, fileName + (index + 1));
							tempFile.delete();
							
							tempFile = new File(folder + "report" + (index + 2) + ".jpg");
							jpgOutput = new FileOutputStream(tempFile);
							export = new EngineForJPGString(jpgOutput);
							export.setEngineConfig(config);
							export.setOption(option);
							export.startDocument(doc);
						}
					}

					docPageFileReader.close();

					export.endDocument(doc);
					jpgOutput.close();

					createZipFile(tempFile, zipOutPut, fileName + (endNum));
					tempFile.delete();

					zipOutPut.close();

					if (log != null) {
						log.info("Jpg Export");
					}
					
				} else {
					if (log != null) {
						log.warning("Not Found User ID Report Connection !!");
					}
					// Closing the empty archive also closes the caller's stream before the unused
					// temp file is deleted.
					zipOutPut.close();
					jpgOutput.close();
					tempFile.delete();
					return;
				}
			} catch (FileNotFoundException e) {
				
				if (log != null) {
					log.error("jpg download client forced termination", e);
				}
				throw e;
				
			} catch (Exception e) {
				// Cleanup mirrors the local ZIP path before the failure is rethrown wrapped in a
				// RuntimeException.
				CommonUtils.closeObj(jpgOutput);
				CommonUtils.closeObj(zipOutPut);
				closeReader(docPageFileReader);
				tempFile.delete();
				doc = null;
				outputStream = null;
				
				e.printStackTrace();
				
				if (log != null) {
					log.error("jpg download client forced termination", e);
				}
				throw new RuntimeException(e);
			}
		}
	}
}
