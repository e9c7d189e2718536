/*
 * Renders report pages to JPEG and writes them to the response as Base64 text, one image per page.
 * doPost validates uid and brackets the export with FileDownLoadCheck.reportFileChecked calls,
 * passing false before and true after. responseLocalImageExport reads the document JSON from the
 * report folder, builds a JPGOption from the dpi parameter, and takes pages either from a
 * startPageNum/endPageNum range or from a partOfPage list. It calls writeImageExport once per
 * range. In print mode each JPEG is deflate-compressed before encoding and is followed by a line
 * separator; in preview mode the images are separated by line separators.
 */
package com.welnonor.clipreport.server.service.export;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.image.EngineForJPGString;
import com.welnonor.clipreport.export.option.JPGOption;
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

public class ImageBase64Export {
	
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws DataFormatException, Exception {
		
		String reportKey = request.getParameter("uid");
		
		if (reportKey == null || !isReportName(reportKey)) {
			response.sendError(HttpServletResponse.SC_BAD_REQUEST);
			return;
		}
		
		// The second call, with true, runs only when the export returns without throwing.
		FileDownLoadCheck.reportFileChecked(request, reportKey, false);
		responseLocalImageExport(request, response);
		FileDownLoadCheck.reportFileChecked(request, reportKey, true);
	}
	
	private static boolean isReportName(String name) {
		return name.length() > 0 && !".".equals(name) && !"..".equals(name) && new File(name).getName().equals(name);
	}
	

	private void responseLocalImageExport(HttpServletRequest request, HttpServletResponse response) throws DataFormatException, Exception {

		// web.xml에 등록된 속성값을 로드 
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		
		String reportKey = request.getParameter("uid");
		String startPageNum = request.getParameter("startPageNum");
		String endPageNum = request.getParameter("endPageNum");
		String partOfPage = request.getParameter("partOfPage"); //1,3,5-8
		String strDpi = request.getParameter("dpi");
		String print = request.getParameter("print"); //값이 있으면 출력 방식, 없으면 미리보기 방식
		
		// Any value of print, even an empty one, selects print mode.
		boolean isPrint = (print!=null ? true : false);
		
		// Without dpi the images render at 96 DPI on both axes; a non-numeric dpi throws
		// NumberFormatException.
		int DPI = 96;
		if(strDpi != null)
			DPI = Integer.parseInt(strDpi);
		
		String folder = "";
		if(config.getEngineBaseProperties().isTempStorage()) {
			// In temp-storage mode the last four characters of the key pick the parent folder, so
			// the key must be at least four characters long.
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if(config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}
		
		// The body is Base64 text with line separators, sent under an HTML content type.
		response.setContentType("text/html;charset=utf-8");
		
		JPGOption jpgOption = new JPGOption();
		jpgOption.setDpiX(DPI);
		jpgOption.setDpiY(DPI);
		jpgOption.setQuality(100);
		jpgOption.setRotate90(false);

		OutputStream outputStream = response.getOutputStream();
		Document doc = DocumentReaderToJSON.read(folder);
		boolean isFirst = true;

		// An explicit range takes precedence over partOfPage, and with neither, nothing is written
		// before the close. startPageNum 2 and endPageNum 4 give indices 1 to 3.
		if(startPageNum != null && endPageNum != null) {
			int startNum = Integer.parseInt(startPageNum)-1;
			int endNum = Integer.parseInt(endPageNum);
			writeImageExport(config, doc, folder, reportKey, outputStream, startNum, endNum, jpgOption, isFirst, isPrint);
			
		} else if( partOfPage!=null) {
			boolean isError = false;
			String[] pageList = partOfPage.split(",");	
			// The loop stops after the first list item whose export reported an error, so later
			// items are skipped.
			for(int i=0;i<pageList.length;i++ ) {
				if(isError) break;
				String page = pageList[i];	
				if(-1 == page.indexOf("-")) { //ex. 3 
					// A single page such as 3 becomes the range [2, 3), which covers one index.
					int startNum = Integer.parseInt(page)-1;
					int endNum = Integer.parseInt(page);
					isError = writeImageExport(config, doc, folder, reportKey, outputStream, startNum, endNum, jpgOption, isFirst, isPrint);
					// From here on, writeImageExport treats no image as first, so in preview mode
					// each later item starts with a separator.
					isFirst = false;
				}
				else { //ex. 5-8
					String[] numbers = page.split("-");
					// A span such as 5-8 becomes [4, 8), which covers indices 4 to 7, that is,
					// pages 5 through 8.
					int startNum = Integer.parseInt(numbers[0])-1;
					int endNum = Integer.parseInt(numbers[1]);
					isError = writeImageExport(config, doc, folder, reportKey, outputStream, startNum, endNum, jpgOption, isFirst, isPrint);
					isFirst = false;
				}
			}		
		}
		outputStream.close();
	}
	
	/**
	 * Writes pages startNum to endNum-1 as Base64 JPEGs and returns true on any error, false when
	 * every page was written. Each page gets a fresh buffer, engine and file reader, so each image
	 * is a complete one-page JPEG document.
	 */
	public boolean writeImageExport(EngineConfig config, Document doc, String folder, String uid, OutputStream outputStream, int startNum, int endNum, JPGOption option, boolean isFirst, boolean isPrint ) {
		ByteArrayOutputStream baos = null;	
		EngineForJPGString export = null;

		DocumentPage page = null;
		
		try{ 
			for (int i = startNum; i < endNum; ++i) {	
				// In preview mode a line separator goes before every image except the first of the
				// response, so the output has no trailing separator.
				if(!isFirst) {
					// 미리보기에서는 페이지 사이에 줄바꿈을 넣는다
					if(!isPrint) {
						outputStream.write(System.getProperty("line.separator").getBytes("UTF-8"));
					}					
				}
				baos = new ByteArrayOutputStream();
				export = new EngineForJPGString(baos);
				export.setEngineConfig(config);
				export.setOption(option);
				export.startDocument(doc);

				DocumentFileReader docPageFileReader = new DocumentFileReader(folder);

				try {
					// The reader is closed right after the one page is read, before rendering
					// starts.
					page = docPageFileReader.readPage(i, false);
				} finally {
					docPageFileReader.close();
				}

				PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
				export.exportPage(page, i);
				export.endDocument(doc);
				byte[] data = baos.toByteArray();
				// Print mode sends zlib-compressed JPEG bytes, Base64-encoded, each followed by a
				// line separator; preview sends the raw JPEG bytes Base64-encoded.
				if(isPrint) {
					outputStream.write(Base64.encodeBase64(compress(data)));
					outputStream.write(System.getProperty("line.separator").getBytes("UTF-8"));
				}
				else {
					outputStream.write(Base64.encodeBase64(data));
				}
				baos.close();

				outputStream.flush();
				isFirst = false;
			}
		} catch (FileNotFoundException fne) {
			try {
				// A missing page file writes this marker into the text stream so the client sees
				// the failure in-band; if even that write fails, the error is only logged.
				outputStream.write("{clipreport_print_error}".getBytes("UTF-8"));
				outputStream.flush();
			} catch(Exception session_e) {
				page = null;
				doc = null;
				outputStream = null;
			}
			if (config.getEngineBaseProperties().isLogWrite()) {
				Log log = config.getLogManager().getLog(uid);
				if (log != null) log.error("base64Image print(exe) client forced termination", fne);
			}
			return true;
		} catch (Exception e) {		
			// Other errors are logged and printed, but no marker is written; returning true stops
			// the caller's partOfPage loop.
			page = null;		
			doc = null;
			outputStream = null;

			if (config.getEngineBaseProperties().isLogWrite()) {
				Log log = config.getLogManager().getLog(uid);
				if (log != null) log.error("base64Image print(exe) client forced termination", e);
			}
			e.printStackTrace();
			return true;
		}
		doc = null;
		page = null;
		return false;
	}
	
    /**
     * Compresses with a default Deflater, which produces zlib-format output with header and
     * checksum, and drains 4 KB chunks until the deflater reports finished; deflater.end then
     * frees the native memory it holds.
     */
    public static byte[] compress(byte[] data) throws IOException {
    	Deflater deflater = new Deflater();
    	deflater.setInput(data);
    	// The initial capacity is the input length; the buffer grows if the compressed data needs
    	// more.
    	ByteArrayOutputStream outputStream = new ByteArrayOutputStream(data.length);
    	deflater.finish();
    	byte[] buffer = new byte[4096];
    	while (!deflater.finished()) {
    		int count = deflater.deflate(buffer);
    		outputStream.write(buffer, 0, count);
		} 
    	outputStream.close();
    	byte[] output = outputStream.toByteArray();
    	deflater.end();
    	
    	return output;
	}
}
