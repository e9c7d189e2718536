/*
 * Serves a chart picture from a report page as PNG, and draws the picture the first time it is
 * asked for. doPost parses the ClipData JSON parameter and checks that the report key and the
 * image key hold only letters and digits. It then finds the report folder from the engine config
 * cached in the servlet context. If the PNG file is not there yet, it loads the document, reads
 * the requested page, finds the chart by its uid, renders it and writes the file. The file's bytes
 * are then copied to the response.
 */
package com.welnonor.clipreport.server.service.viewer;

import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentExeViewerToolkit;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.Engine;
import com.welnonor.clipreport.export.engine.common.ChartImageMaker;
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

public class ExportChartImage {

	/**
	 * propertyPath is used only by ServiceConfigManager.initialize, and only when the servlet
	 * context holds no engine config yet.
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response, String propertyPath) throws Exception {

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

		String clipData = request.getParameter("ClipData");
		
		JSONParser parser = new JSONParser();
		JSONObject jsonData = null;
		
		// Without ClipData nothing is written, not even the content type.
		if (clipData == null) {
			return;
		}
		try {
			// The parameter may arrive HTML-escaped. Unescaping it and then turning any leftover
			// &quot; into a quote gives text the parser accepts, e.g. {&quot;pageNum&quot;:1}
			// becomes {"pageNum":1}.
			clipData = StringEscapeUtils.unescapeHtml(clipData);
			clipData = clipData.replaceAll("&quot;", "\"");
			jsonData = (JSONObject) parser.parse(clipData);
		} catch (ParseException e) {
			System.out.println("[CLIP new report Param Error]:" + clipData);
			e.printStackTrace();
			return;
		}
		
		String reportKey = (String) jsonData.get("reportkey");
		// pageNum must be present as a JSON whole number, because json-simple parses whole numbers
		// as Long and a missing key makes this unboxing throw NullPointerException.
		long pageNum = (Long) jsonData.get("pageNum");
		String imageKey = (String) jsonData.get("image");
		
		// Both keys are later joined into a file path, so any character outside a-z, A-Z and 0-9
		// ends the request with no output; a null key skips its own check.
		boolean isCheckPass = true;
		if(reportKey != null) {
			String rex = "[^a-zA-Z0-9]";    
	        Pattern pattern = Pattern.compile(rex);    
	        Matcher match = pattern.matcher(reportKey);    
	        if(match.find()){    
	        	isCheckPass = false;
	        }
		}
		if(imageKey != null && isCheckPass) {
			String rex = "[^a-zA-Z0-9]";    
	        Pattern pattern = Pattern.compile(rex);    
	        Matcher match = pattern.matcher(imageKey);    
	        if(match.find()){    
	        	isCheckPass = false;
	        }
		}
		if(!isCheckPass) {
			return;
		}
		
		// The config is built once and shared by all sessions through the servlet context, but it
		// is kept there only when isInstall is true; otherwise every request builds a new one.
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");

		if (config == null) {
			config = new EngineConfig();
			serviceConfigManager.initialize(config, request, propertyPath);

			if (config.isInstall()) {
				request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
			}
		}
		
		String folder = "";
		// With temp storage the base folder depends on the report key's last four characters, e.g.
		// key "ab12cd34" picks the folder for "cd34", so the key needs at least four characters.
		if (config.getEngineBaseProperties().isTempStorage()) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}

		// With one folder per report, a separator is added so that imageKey names a file inside
		// the report folder. Otherwise imageKey is appended straight after the key, e.g. ".../r1"
		// + "img3" gives ".../r1img3".
		if (config.getEngineBaseProperties().isEachReport()) {
			folder = folder + File.separator;
		}
		
		response.setContentType("image/png");
		
		File file = new File(folder + imageKey);
		
		if(!file.exists()) {
			
			
			Document document = null;
		    // Reading is tried up to 20 times with 100 ms pauses, about two seconds at most; if
		    // every try fails, document stays null.
		    for(int count = 0 ; document == null && count < 20  ; count++){
		    	
		    	//endreport 상태와 properties가 null이 아니라면 properties에서 doc을 읽어오게 한다. 
		    	
		    	String isEndReport = Engine.prop.getProperty(reportKey + "_endReport");
		    	
		    	// The saved folder is read when the end-report flag is absent or "true", or when
		    	// load balancing is on; otherwise the document text kept in Engine.prop under the
		    	// key plus "_doc" is parsed.
		    	if(isEndReport == null || config.getEngineBaseProperties().isLoadBalancing() || "true".equals(isEndReport)) {
					document = DocumentReaderToJSON.read(folder);
					
				} else {
					String strDoc = Engine.prop.getProperty(reportKey + "_doc");
					document = DocumentReaderToJSON.readString(strDoc);
				}
				
				if(document == null ){
					ServiceLogger.getInstance().warning("[CLIP report Server | INFO] Page(Document) Reader failure!! ...Retry("+(count+1)+")..");
					Thread.sleep(100L);
				}
				
			 }
				
			// The page always comes from the folder's page files, whichever way the document was
			// read; pageNum is narrowed to int here.
			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
			DocumentPage page = docPageFileReader.readPage((int)pageNum, false);
			docPageFileReader.close();
			
			DocumentExeViewerToolkit exeVisitor = new DocumentExeViewerToolkit(page);
			// The control is looked up among chart-type images by the same uid the request sent as
			// the image key.
			DocumentChartControl chartControl = (DocumentChartControl)exeVisitor.findByUid(DocumentExeViewerToolkit.ImageType.Chart, imageKey);
			
			if(chartControl != null) {
				try {
					
					// Drawing uses the document's style manager, so a null document makes this
					// throw; the catch prints the error and the file stays unwritten.
					BufferedImage image = ChartImageMaker.createPNG(chartControl, document.getStyleManager(), config);
					// Once the PNG is written to the report folder, later requests for the same
					// key find the file and skip rendering.
					ImageIO.write(image, "PNG", file);
				} catch (Exception ex){
					ex.printStackTrace();
				}
			}
		}
		
		// length() is 0 for a missing file, so the copy is skipped and only the content type and
		// an empty body go out.
		int size = (int)file.length();
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		// The response stream is opened and closed even when nothing is copied.
		bos = new BufferedOutputStream(response.getOutputStream());
		byte[] b = new byte[4096];
		int read = 0;
		if (size > 0 && file.isFile())
		{
			bis = new BufferedInputStream(new FileInputStream(file));
			try {
				while((read = bis.read(b)) != -1)
				{
					bos.write(b, 0, read);
				}
			} finally {
				bis.close();
			}
		}
		if (bos != null)
			bos.close();
		if (bis != null)
			bis.close();
	}
}
