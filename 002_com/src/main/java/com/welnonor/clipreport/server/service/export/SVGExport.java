/*
 * Streams a stored report's pages as SVG over an HTTP response, either as raw SVG text or with
 * each page deflated and Base64-encoded on its own line. The two public entry points differ only
 * in that mode flag and call FileDownLoadCheck.reportFileChecked with false before the export and
 * true after it. responseLocalSVGExport resolves the report path from the engine configuration and
 * rejects a uid that resolves outside the report folder. It then reads the document once and
 * passes page ranges to one of the two writers. Each writer returns true on failure, and a true
 * result stops any further ranges from being written.
 */
package com.welnonor.clipreport.server.service.export;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.image.EngineForSVGString;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.io.output.ByteArrayOutputStream;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SVGExport {

	public void doZipPost(HttpServletRequest request,
			HttpServletResponse response) throws DataFormatException, Exception {
		String reportKey = request.getParameter("uid");
		// If the export throws, the second reportFileChecked call with true is never reached.
		FileDownLoadCheck.reportFileChecked(request, reportKey, false);
		// Passing true selects the compressed, Base64, one-page-per-line output.
		responseLocalSVGExport(request, response, true);
		FileDownLoadCheck.reportFileChecked(request, reportKey, true);
	}

	public void doPost(HttpServletRequest request,HttpServletResponse response) throws DataFormatException, Exception {
		String reportKey = request.getParameter("uid");
		FileDownLoadCheck.reportFileChecked(request, reportKey, false);
		// Passing false selects plain SVG text, with pages written back to back.
		responseLocalSVGExport(request, response, false);
		FileDownLoadCheck.reportFileChecked(request, reportKey, true);
	}

	/**
	 * 로컬 SVG Export
	 * @param request
	 * @param response
	 * @param isZip
	 * @throws Exception
	 */
	private void responseLocalSVGExport(HttpServletRequest request, HttpServletResponse response, boolean isZip) throws DataFormatException, Exception {
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		String uid = request.getParameter("uid");
		String startPageNum_ = request.getParameter("startPageNum");
		String endPageNum_ = request.getParameter("endPageNum");
		String partOfPage = request.getParameter("partOfPage");
		String reportFilePath = "";
		String reportFolderPath = "";
		if (config.getEngineBaseProperties().isTempStorage()) {
			// With temp storage the folder is chosen from the last four characters of uid, so a
			// uid shorter than four characters throws StringIndexOutOfBoundsException; for
			// example, uid "rep12345" uses the key "2345".
			reportFolderPath = config.getEngineBaseProperties().getReportFolderPath(uid.substring(uid.length() - 4));
			reportFilePath = reportFolderPath
					+ File.separator
					+ uid;
		} else {
			reportFolderPath = config.getEngineBaseProperties().getReportFolderPath();
			reportFilePath = reportFolderPath
					+ File.separator + uid;
		}
		// Both paths are canonicalised first, so a uid with ".." or separators that lands outside
		// the folder, or on the folder itself, fails with FileNotFoundException naming the uid.
		if (!isInsideFolder(reportFolderPath, reportFilePath)) {
			throw new FileNotFoundException(uid);
		}
		// In each-report mode the path handed to the readers ends with a separator.
		if( config.getEngineBaseProperties().isEachReport()) {
			reportFilePath += File.separator;
		}
		response.setContentType("text/html;charset=utf-8");
		OutputStream os = response.getOutputStream();
		// The document is read once and shared by every range, while pages are read separately
		// inside each writer call.
		Document doc = DocumentReaderToJSON.read(reportFilePath);
		// Page numbers are one-based and inclusive, and they become a zero-based, half-open range:
		// startPageNum=3 and endPageNum=5 give indices 2, 3 and 4. When both are present,
		// partOfPage is ignored. With none of the three parameters, nothing is written before the
		// stream closes.
		if( startPageNum_ != null && endPageNum_ != null ) {
			int startNum = Integer.parseInt(startPageNum_)-1;
			int endNum = Integer.parseInt(endPageNum_);

			if( isZip)
				writeZipSVGExport(config, doc, reportFilePath, uid, os, startNum, endNum);
			else
				writeSVGExport(config, doc, reportFilePath, uid, os, startNum, endNum);
		}else if( partOfPage != null ) {
			/*
			 * partOfPage 데이터 구성 : pageNum 파라메터와 다른 페이지번호를 ,(콤마)로 구분하며 범위를 지정하는 경우 -(하이픈)으로 시작 종료 번호를 붙인다.
			 * 예 ) 1,3,5-10,15를 인쇄 부분으로 지정한 경우 1페이지, 3페이지, 5페이지에서 10페이지, 15페이지를 출력한다.
			 */
			boolean isError = false;
			// Entries are not trimmed, so "1, 3" throws NumberFormatException on " 3". The input
			// "1,5-7" writes index 0, then indices 4 to 6.
			String[] printArr = partOfPage.split(",");
			for( int i=0; i<printArr.length; i++) {
				// A writer that returned true ends the loop, so later entries are skipped.
				if( isError)
					break;
				String par = printArr[i];
				if( -1 == par.indexOf("-")) {
					int startNum = Integer.parseInt(par)-1;
					int endNum = Integer.parseInt(par);
					if( isZip)
						isError = writeZipSVGExport(config, doc, reportFilePath, uid, os, startNum, endNum);
					else
						isError = writeSVGExport(config, doc, reportFilePath, uid, os, startNum, endNum);
				}else {
					// Only the first two parts are used, and "5-" splits to a single element,
					// which throws ArrayIndexOutOfBoundsException.
					String[] limitNums = par.split("-");
					int startNum = Integer.parseInt(limitNums[0])-1;
					int endNum = Integer.parseInt(limitNums[1]);
					
					if( isZip)
						isError = writeZipSVGExport(config, doc, reportFilePath, uid, os, startNum, endNum);
					else
						isError = writeSVGExport(config, doc, reportFilePath, uid, os, startNum, endNum);
				}
			}
		}
		os.close();
	}

	/**
	 * Writes pages startNum up to endNum minus one, encoding each page's SVG as UTF-8 and flushing
	 * it as soon as it is exported. Returns false on success and true after any exception.
	 */
	private boolean writeSVGExport(EngineConfig config, Document doc, String reportFilePath, String uid, OutputStream outputStream, int startNum,	int endNum) {
		StringBuffer printWriter = new StringBuffer();
		EngineForSVGString engine  = null;
		DocumentPage page = null;
		DocumentFileReader docPageFileReader = null;
		try {
			docPageFileReader = new DocumentFileReader(reportFilePath);
			for (int i = startNum; i < endNum; i++) {
				// A new engine is built for every page, so no engine state carries from one page
				// to the next.
				engine = new EngineForSVGString(96);
				engine.getOption().setChartToImage(true);
				engine.setEngineConfig(config);
				// 문서를 로딩
				page = docPageFileReader.readPage(i, true);
				PageTextBuilder.update(page, doc.getStyleManager(), config,doc.getUseMultiLanguage());
				engine.export(doc, page,i);
				printWriter.append(engine.getSVG().toString());
				outputStream.write(printWriter.toString().getBytes("UTF-8"));
				outputStream.flush();
				// Clearing the buffer keeps the next page from re-sending the SVG already written.
				printWriter.setLength(0);			
			}
			docPageFileReader.close();
			// Nulling the reader stops the finally block from closing it a second time.
			docPageFileReader = null;
			if (config.getEngineBaseProperties().isLogWrite()) {
				Log log = config.getLogManager().getLog(uid);
				if (log != null) {
					log.info("Print Svg Export");
				}
			}
		} catch (FileNotFoundException connEx) {
			// A missing page file appends this marker after any pages already sent, then the error
			// is logged.
			try {
				outputStream.write("{clipreport_print_error}".getBytes("UTF-8"));
				outputStream.flush();
			} catch (Exception e) {
				doc = null;
				page = null;
				outputStream = null;
			}
			if (config.getEngineBaseProperties().isLogWrite()) {
				Log log = config.getLogManager().getLog(uid);
				if (log != null) {
					log.error("svg print(exe) client forced termination",connEx);
				}
			}
			return true;
			
		} catch (Exception connEx) {
			// Any other failure writes nothing more to the stream and only logs.
			doc = null;
			page = null;
			printWriter = null;
			outputStream = null;
			if (config.getEngineBaseProperties().isLogWrite()) {
				Log log = config.getLogManager().getLog(uid);
				if (log != null) {
					log.error("svg print(exe) client forced termination",connEx);
				}
			}
			return true;
		} finally {
			if (docPageFileReader != null) {
				try {
					docPageFileReader.close();
				} catch (Exception e) {
				}
			}
		}
		doc = null;
		page = null;
		return false;
	}
	
	/**
	 * Each page is compressed with compress, Base64-encoded, and followed by the platform line
	 * separator, so the response holds one encoded page per line. Uses the same true-on-failure
	 * contract as writeSVGExport.
	 */
	private boolean writeZipSVGExport(EngineConfig config, Document doc, String reportFilePath, String uid, OutputStream outputStream, int startNum, int endNum) {
		EngineForSVGString engine  = null;
		DocumentPage page = null;
		DocumentFileReader docPageFileReader = null;
		try {
			docPageFileReader = new DocumentFileReader(reportFilePath);
			for (int i = startNum; i < endNum; i++) {
				engine = new EngineForSVGString(96,true);
				engine.getOption().setChartToImage(true);
				engine.setEngineConfig(config);
				engine.setExePrint(true);

				// 문서를 로딩
				page = docPageFileReader.readPage(i, true);
				PageTextBuilder.update(page, doc.getStyleManager(), config,doc.getUseMultiLanguage());				
				engine.export(doc, page, i);
				byte[] svgByteArr = engine.getSVG().toString().getBytes("UTF-8");
				byte[] svgOut = compress(svgByteArr);
				outputStream.write(Base64.encodeBase64(svgOut));
				// The line.separator property gives "\n" on Unix-like systems and "\r\n" on
				// Windows, so line endings depend on the server's platform.
				outputStream.write(System.getProperty("line.separator").getBytes("UTF-8"));
				outputStream.flush();			
			}
			docPageFileReader.close();
			docPageFileReader = null;
			if (config.getEngineBaseProperties().isLogWrite()) {
				Log log = config.getLogManager().getLog(uid);
				if (log != null) {
					log.info("Print Zip Svg Export");
				}
			}
		} catch (FileNotFoundException connEx) {
			try {
				outputStream.write("{clipreport_print_error}".getBytes("UTF-8"));
				outputStream.flush();
			} catch (Exception e) {
				doc = null;
				page = null;
				outputStream = null;
			}
			if (config.getEngineBaseProperties().isLogWrite()) {
				Log log = config.getLogManager().getLog(uid);
				if (log != null) {
					log.error("zip svg print(exe) client forced termination",connEx);
				}
			}
			return true;
		} catch (Exception connEx) {
			doc = null;
			page = null;
			outputStream = null;
			if (config.getEngineBaseProperties().isLogWrite()) {
				Log log = config.getLogManager().getLog(uid);
				if (log != null) {
					log.error("zip svg print(exe) client forced termination",connEx);
				}
			}
			return true;
		} finally {
			if (docPageFileReader != null) {
				try {
					docPageFileReader.close();
				} catch (Exception e) {
				}
			}
		}
		doc = null;
		page = null;
		return false;
	}
	
	/**
	 * Path.startsWith compares whole name elements, so "/data/rep" does not count as a prefix of
	 * "/data/report/x". The equality check rejects a uid such as "." that resolves to the folder
	 * itself.
	 */
	private static boolean isInsideFolder(String folderPath, String filePath) throws IOException {
		File base = new File(folderPath + File.separator).getCanonicalFile();
		File target = new File(filePath).getCanonicalFile();
		return target.toPath().startsWith(base.toPath()) && !target.equals(base);
	}

	/**
	 * Deflates at BEST_SPEED with nowrap false, so the output carries the zlib header and
	 * checksum, and an inflater must use the matching setting. Output is drained in 4 KB chunks
	 * until the deflater reports finished. end() then frees the deflater's native memory.
	 */
	public static byte[] compress(byte[] arr) throws IOException {
		Deflater deflater = new Deflater(Deflater.BEST_SPEED, false);
		deflater.setInput(arr);
		ByteArrayOutputStream bos = new ByteArrayOutputStream(arr.length);
		deflater.finish();
		byte[] buffer = new byte[1024 * 4];
		while (!deflater.finished()) {
			int count = deflater.deflate(buffer);
			bos.write(buffer, 0, count);
		}
		bos.close();
		byte[] output = bos.toByteArray();
		deflater.end();
		return output;
	}
}
