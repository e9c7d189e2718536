/*
 * Produces a braille BRF file for a report and writes it to the caller's stream.
 * createExportForBRF runs the report engine through ClipReportExport, passes the resulting status
 * to exportForBRF, then deletes the report files and returns the status error type. exportForBRF
 * makes sure each page's text is built and converts the pages to braille bytes, which it checks.
 * It then assembles the BRF through a temporary file and copies it to the output. Failures are
 * recorded as error types on the shared ExportStatusInfo.
 */
package com.welnonor.clipreport.server.service;

import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.braille.BrailleUtils;
import com.welnonor.clipreport.export.braille.DocumentParser;
import com.welnonor.clipreport.export.braille.LibCheckFillter;
import com.welnonor.clipreport.export.braille.verify.VerifyUtils;
import com.welnonor.clipreport.server.service.export.ExportStatusInfo;
import com.welnonor.org.apache.log4j.Logger;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.localization.XLocalization;
import com.welnonor.server.common.localization.XLocalizationFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class ClipReportExportBRF {
	/**
	 * Per-page braille hex dumps are written to this logger at debug level.
	 */
	private static Logger logger = Logger.getLogger(ClipReportExportBRF.class.getName());

	/**
	 * 점자 출력 via 클립서버
	 *
	 * @param request
	 * @param fileOutput
	 * @param propertyPath -- 클립서버 property파일 경로
	 * @param oofData      -- meta+data로 구성된 데이터(string or byte)
	 */
	public static int createExportForBRF(HttpServletRequest request, OutputStream fileOutput, String propertyPath,
			Object oofData) throws Exception {
		// The engine run yields the status that carries the document, its saved path, config and
		// error type; cleanup runs after the BRF step whatever error type it ended with.
		ExportStatusInfo exportStatus = ClipReportExport.runEnginge(request, propertyPath, oofData);
		exportForBRF(exportStatus, fileOutput);
		ClipReportExport.deleteReportFile(exportStatus);
		return exportStatus.getErrorType();
	}

	/**
	 * BRF 생성을 위한 server.
	 *
	 * @param exportStatus
	 * @param fileOutput   입력받은 파일스트림
	 */
	public static void exportForBRF(ExportStatusInfo exportStatus, OutputStream fileOutput) throws IOException {
		// A status already in error skips conversion, but the stream is still closed.
		if (exportStatus.getErrorType() != 0) {
			fileOutput.close();
		} else {
			FileInputStream fis = null;
			try {
				Document doc = exportStatus.getDocument();
				// The engine may return the document in memory; without it, the document is
				// reloaded from the saved document path.
				if (doc == null) {
					doc = DocumentReaderToJSON.read(exportStatus.getSaveDocPath());
				}

				int pageCount = doc.getCheckedTotalPageCount();
				exportStatus.setPageCount(pageCount);

				// Zero pages sets error 5, but the braille conversion below still runs on the
				// empty document.
				if (pageCount == 0) {
					exportStatus.setErrorType(5);
				} else {
					DocumentPage page = null;
					ArrayList<DocumentPage> pageList = doc.getDocumentPageList();

					// Pages the document already holds only have their text rebuilt in place;
					// otherwise they are read from the saved files and added, so the braille
					// parser gets a full page list either way.
					if (pageList.size() > 0) // member document
					{
						for (int index = 0; index < pageCount; index++) {
							page = doc.getPage(index);
							PageTextBuilder.update(page, doc.getStyleManager(), exportStatus.getConfig(),
									doc.getUseMultiLanguage());
						}
					} else {
						// load document read json
						DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatus.getSaveDocPath());
						try {
							for (int index = 0; index < pageCount; index++) {
								page = docPageFileReader.readPage(index, true);

								PageTextBuilder.update(page, doc.getStyleManager(), exportStatus.getConfig(),
										doc.getUseMultiLanguage());

								doc.addPage(page);
							}
						} finally {
							docPageFileReader.close();
						}
					}
				}
				// DISPLAY HEX DATA
				try {
					// One byte array per page; each is dumped as hex and passed to verification,
					// and any exception here is caught below before a BRF is written.
					List<byte[]> bytesList = DocumentParser.convertDocumentToBrailleBytes(doc);
					for (byte[] pageBytes : bytesList) {
						String str = BrailleUtils.bytesToHexString(pageBytes);
						logger.debug("**************************************************");
						logger.debug(str);
						logger.debug("**************************************************");
						VerifyUtils.verifyBrailleBytes(pageBytes);
					}

					// The path is a unique temporary file for this request. The file
					// is read back whole into memory, then deleted.
					String tempFilePath = File.createTempFile("tmp", ".brf").getPath();

					LibCheckFillter.buildBrf(bytesList, tempFilePath);
					File tmpFile = new File(tempFilePath);

					// The buffer is sized to the file length and filled by a single read before
					// the bytes are copied to the output and the temporary file is deleted.
					byte[] bytesArray = new byte[(int) tmpFile.length()];

					fis = new FileInputStream(tmpFile);
					fis.read(bytesArray);

					fileOutput.write(bytesArray);
					tmpFile.delete();

				} catch (Exception e) {

					// Engine exceptions are logged with a localized message and their result id;
					// other exceptions are logged as they are.
					if (e instanceof ClipServerException) {
						logger.error(messageBuilder((ClipServerException) e), e);
					} else {
						logger.error(e);
					}
					// The failure is reported as error type 4, unless no pages already set 5.
					if (exportStatus.getErrorType() == 0) {
						exportStatus.setErrorType(4);
					}

				}
			} catch (Exception e) {
				// Failures outside the conversion, such as reading the document or pages, set
				// error 4 and replace any 5 set earlier.
				e.printStackTrace();
				exportStatus.setErrorType(4);
			} finally {
				// The temporary-file stream is closed first and the output last, so the caller's
				// stream is released even after a failure.
				if (fis != null) {
					fis.close();
				}
				fileOutput.close();
			}
		}
	}

	/**
	 * Builds "(" plus the result id plus ")" followed by the exception's text from the ko_KR
	 * localization group.
	 */
	private static String messageBuilder(ClipServerException e) {
		XLocalization msgGroup = XLocalizationFactory.create("ko_KR");
		return "(" + e.getError().getResultIdString() + ")" + msgGroup.get(e);

	}

}
