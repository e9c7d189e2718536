/*
 * Streams a barcode image for one control on a report page as PNG. It parses ClipData and checks
 * that the report key and image key contain only letters and digits; if either fails, it returns
 * silently with no body. It then loads the shared engine config and looks in the report folder for
 * a cached file named by the image key. When that file is missing, it reads the document and page,
 * finds the barcode by uid, and renders it to that file, so later requests stream the saved copy.
 * An absent or empty file produces an empty image/png response.
 */
package com.welnonor.clipreport.server.service.viewer;

import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentExeViewerToolkit;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.Engine;
import com.welnonor.clipreport.export.engine.common.BarcodeImageMaker;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ExportBarcodeImage {

	/**
	 * Parse failures and rejected keys return before any content type or body is set.
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response, String propertyPath)
		throws Exception
	{
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

		String clipData = request.getParameter("ClipData");

		JSONParser parser = new JSONParser();
		JSONObject jsonData = null;
		try {
			clipData = StringEscapeUtils.unescapeHtml( clipData );
			clipData = clipData.replaceAll( "&quot;", "\"" );

			jsonData = (JSONObject)parser.parse( clipData );
		} catch (Exception e) {
			System.out.println("[CLIP new report Param Error]:" + clipData );
			e.printStackTrace();
			return;
		}

		String reportKey = (String)jsonData.get("reportkey");
		// A missing pageNum makes the Long unboxing throw before any key check runs.
		long pageNum = (Long) jsonData.get("pageNum");
		String imageKey = (String)jsonData.get("image");

		boolean isCheckPass = true;
		if( reportKey != null ){

			String rex = "[^a-zA-Z0-9]";
			Pattern pattern = Pattern.compile( rex );
			Matcher match = pattern.matcher( reportKey );
			if( match.find() ){
				isCheckPass = false;
			}
		}

		// The image key is checked only when the report key has passed. Both keys become parts of
		// a file path, so a key such as "a.png" is rejected.
		if( imageKey != null && isCheckPass ){

			String rex = "[^a-zA-Z0-9]";
			Pattern pattern = Pattern.compile( rex );
			Matcher match = pattern.matcher( imageKey );
			if( match.find() ){
				isCheckPass = false;
			}
		}

		if( isCheckPass == false ){
			return;
		}

		// Uses the same caching rule as DrilingUpdate: the config is stored in the servlet context
		// only once isInstall() is true.
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute( "clipreport_engineConfig" );
		if( config == null ){
			config = new EngineConfig();

			serviceConfigManager.initialize( config, request, propertyPath );

			if( config.isInstall() ){
				request.getSession().getServletContext().setAttribute( "clipreport_engineConfig", config );
			}
		}

		String folder = "";
		if( config.getEngineBaseProperties().isTempStorage()){
			folder =  config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
		}else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}

		if( config.getEngineBaseProperties().isEachReport() ){
			folder += File.separator;
		}

		response.setContentType("image/png");
		// Without isEachReport, the image key is appended directly to the report key, e.g. "ABCD"
		// + "img1" gives "ABCDimg1".
		File file = new File( folder + imageKey );
		if( file.exists() == false ){
			Document document = null;

			int count = 0;
			// Makes up to 20 document reads, 100 ms apart, choosing the in-memory or folder source
			// exactly as svgPageMaker does.
			while( document == null && count < 20){
				String isEndReport = Engine.prop.getProperty(reportKey + "_endReport");
				if( isEndReport != null && false == config.getEngineBaseProperties().isLoadBalancing() && "true".equals(isEndReport) == false){
					String strDoc = Engine.prop.getProperty(reportKey + "_doc");
					document = DocumentReaderToJSON.readString(strDoc);
				}else {
					document = DocumentReaderToJSON.read(folder);
				}

				if( document == null ){
					ServiceLogger.getInstance().warning("[CLIP report Server | INFO] Page(Document) Reader failure!! ...Retry(" + (count+1) + ").." );
					Thread.sleep( 100 );
				}

				count++;
			}
			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);

			DocumentPage page = docPageFileReader.readPage((int)pageNum, false);

			docPageFileReader.close();

			// The barcode is found by matching its uid against the image key. When no barcode
			// matches, or rendering throws (the exception is printed), no file is written and the
			// response body stays empty.
			DocumentBarcode barcode = (DocumentBarcode)(new DocumentExeViewerToolkit(page)).findByUid(DocumentExeViewerToolkit.ImageType.Barcode, imageKey);

			if(barcode != null){

				try {
					BufferedImage image = BarcodeImageMaker.createBarCodeImage(barcode, config );

					ImageIO.write(image, "PNG", file);
				} catch (Exception ex) {
				    ex.printStackTrace();
				}
			}
		}

		// The file length is read after any rendering. It is 0 when the file does not exist, and
		// then nothing is copied.
		int size = (int) file.length();
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;

		bos = new BufferedOutputStream( response.getOutputStream() );

		byte[] b = new byte[4096];
		int read = 0;

		if(size > 0 && file.isFile()){
			bis = new BufferedInputStream(new FileInputStream(file));
			try {
				// Copies the file in 4096-byte chunks until read returns -1.
				while((read = bis.read(b)) != -1){
					bos.write(b, 0, read);
				}
			} finally {
				bis.close();
			}
		}

		// Closing the buffered stream flushes the remaining copied bytes to the response.
		if(bos != null)
			bos.close();

		if(bis != null)
			bis.close();
	}
}
