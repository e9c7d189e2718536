/*
 * Renders a range of saved report pages into one printable HTML file named exportsave in the
 * report's folder, then writes a fileEnd marker beside it. run reads the page range and browser
 * flags from jsonData, resolves the folder from uid and the engine properties, checks the document
 * owner, and turns each page into SVG wrapped in a page-break div. The first page's style sizes
 * the head and print CSS built by makeHTMLPrintHeader. A closing script rotates landscape pages
 * and defines run_print, which the header's body onload calls. Each chunk is written as UTF-8
 * through one FileChannel, so the StringBuffer holds at most one page at a time.
 */
package com.welnonor.clipreport.server.service.viewer;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.image.EngineForSVGString;
import com.welnonor.org.json.simple.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class HTMLPrintFileRunnable implements Runnable{

	/**
	 * Request options parsed from JSON: startNum, endNum and isFirefox must be present as Long and
	 * Boolean values, isOldType is optional, and makeHTMLPrintHeader also reads isIE and isSafari.
	 */
	JSONObject jsonData	= null;
	String folder		= null;
	String uid			= null;
	String userID		= null;
	EngineConfig config = null;
	
	public HTMLPrintFileRunnable(EngineConfig config, JSONObject jsonData, String folder, String uid, String userID){
		this.config = config;
		this.jsonData = jsonData;
		this.folder = folder;
		this.uid = uid;
		this.userID = userID;
	}
	
	@Override
	public void run() {
	
		int startNum	= 0;
		int endNum		= 0;
		boolean isFirefox = false;
		boolean isOldType = false;
		
		// Converts the 1-based inclusive range to a 0-based half-open one, so startNum 1 and
		// endNum 3 become 0 and 3 and the loop reads pages 0, 1 and 2.
		startNum = (int)((long)((Long)jsonData.get("startNum")) - 1);
		endNum = (int)((long)((Long)jsonData.get("endNum")) + 0);
		isFirefox = (boolean) ((Boolean)jsonData.get("isFirefox"));
		
		// When isOldType is absent it stays false, which keeps the landscape rotation in the
		// footer script.
		Object objIsOlbType = jsonData.get("isOldType");
		if(objIsOlbType != null) {
			isOldType = (boolean) ((Boolean)jsonData.get("isOldType"));	
		}
		
		
		StringBuffer printWriter = null;
		EngineForSVGString svg = null;
		

		String reportKey = uid;
		// This local folder, not the field of the same name, decides where every file below is
		// read and written.
		String folder = "";
		
		
		if(config.getEngineBaseProperties().isTempStorage()){
			// With temp storage the base path is chosen from the last four characters of the
			// report key, so the key needs at least four characters.
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		}else{
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		
		// each report keeps its files in its own folder
		if(config.getEngineBaseProperties().isEachReport()){
			// Without this separator the file names are appended straight onto the key, giving
			// paths that end in the key followed by exportsave or fileEnd.
			folder += File.separator;
		}
		
		RandomAccessFile exportSaveFile = null;
		FileChannel exportSaveFileChannel = null;
		DocumentPage page = null;
		byte[] fileWriteBuffer = null;
		ByteBuffer byteBuffer = null;
		
		long filePointer = 0;
		DocumentFileReader docPageFileReader = null;
		
		try{
			// Mode rw creates exportsave if it is missing; a missing folder surfaces as
			// FileNotFoundException and is handled by the first catch.
			exportSaveFile = new RandomAccessFile(folder + "exportsave", "rw");
			exportSaveFileChannel = exportSaveFile.getChannel();
			
			Log log = config.getLogManager().getLog(uid);
			log.info("Start outputting(HTML Print)");
			
			Document doc = DocumentReaderToJSON.read(folder);
			
			// the report must belong to the requesting user
			if(config.getEngineBaseProperties().isUseUserId()){
				if(!doc.getUserId().equals(userID)){
					if(log != null){
						log.warning("Not Found User ID Report Connection !!");
					}
					
					// Returning here still runs the finally block, so fileEnd is written even
					// though no page was exported.
					return;
				}
			}
			
			docPageFileReader = new DocumentFileReader(folder);
			
			for(int reportPageNo=startNum; reportPageNo<endNum; reportPageNo++){
				// A fresh SVG engine is built for every page so no rendering state carries over
				// from the previous page.
				svg = new EngineForSVGString(96, true);
				svg.setEngineConfig(config);
				page = docPageFileReader.readPage(reportPageNo, true);
				
				// The page text is updated before svg.export, so the exported SVG uses the updated
				// text.
				PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
				
				svg.export(doc, page, reportPageNo);
				
				// The header is written only on the first pass and sized from that page's style
				// alone, so later pages of other sizes share the first page's @page size.
				if(printWriter == null){
					printWriter = new StringBuffer();
					
					// page size from the first page's style
					StylePage stylePage = doc.getStyleManager().forPage().getStyle(page.getPageStyleKey());
					makeHTMLPrintHeader(printWriter, stylePage.getWidth(), stylePage.getHeight());
				}
				
				printWriter.append("<div class='page-break'>");
				printWriter.append(svg.getSVG().toString());	
				printWriter.append("</div>");
				
				// Each page is encoded and written at once and the buffer is then emptied with
				// setLength(0), so memory holds one page's markup rather than the whole range.
				fileWriteBuffer = printWriter.toString().getBytes("UTF-8");
				byteBuffer = ByteBuffer.wrap(fileWriteBuffer);
				
				exportSaveFileChannel.write(byteBuffer);
				byteBuffer.clear();
				
				// The channel write already moves the file position it shares with exportSaveFile;
				// seeking to the running byte total keeps it at the end of what was written.
				filePointer += fileWriteBuffer.length;
				exportSaveFile.seek(filePointer);
				printWriter.setLength(0);
			}
			
			 // make temp footer
			docPageFileReader.close();
			docPageFileReader = null;
			
			// The footer script walks the body's DIV children and reads width and height from each
			// div's first child when that child is an svg element.
			printWriter.append("<script type='text/javascript'>");
			printWriter.append("var list = document.body.children;");
			printWriter.append("for(var i=0; i<list.length; i++){");
			printWriter.append("	if(\"DIV\" == list[i].tagName){");
			printWriter.append("		var svg = list[i].firstChild;");
			printWriter.append("		if(null != svg && \"svg\" == svg.tagName){");
			printWriter.append("			var pageWidth = Number(svg.getAttribute(\"width\"));");
			printWriter.append("			var pageHeight = Number(svg.getAttribute(\"height\"));");
			
			// rotate landscape pages to portrait for printing
			if (!isOldType) {
				// A 1123 by 794 svg becomes 794 by 1123, and its last child's transform maps a
				// point (x, y) to (y, 1123 - x), which lands inside the swapped box.
				printWriter.append("			if(pageWidth > pageHeight){");
				printWriter.append("				svg.setAttribute(\"width\", pageHeight);");
				printWriter.append("				svg.setAttribute(\"height\", pageWidth);");
				printWriter.append("				svg.lastChild.setAttribute(\"transform\", \"scale(1) rotate(270,0,0) translate(\"+pageWidth*-1+\",0)\");");
				printWriter.append("			}");
			}

			printWriter.append("		}");
			printWriter.append("	}");
			printWriter.append("}");
			
			// run_print waits 500 ms and then prints, with window.print for Firefox and
			// execCommand('print') for other browsers.
			printWriter.append("function run_print(){");
			
			if (isFirefox) {
				printWriter.append("window.setTimeout(function(){window.print();}, 500);");
			} else {
				printWriter.append("window.setTimeout(function(){document.execCommand('print', false, null);}, 500);");
			}

			printWriter.append("}");
			printWriter.append("</script>");
			printWriter.append("</body>");
			printWriter.append("</html>");
			
			fileWriteBuffer = printWriter.toString().getBytes("UTF-8");
			byteBuffer = ByteBuffer.wrap(fileWriteBuffer);
			
			exportSaveFileChannel.write(byteBuffer);
			byteBuffer.clear();
			
			printWriter.setLength(0);
			
			if(config.getEngineBaseProperties().isLogWrite()){
				Log logHtml5 = config.getLogManager().getLog(uid);
				if(logHtml5 != null) {
					logHtml5.info("HTML5 Export");
				}
			}
			
			doc = null;
			page = null;
			
			exportSaveFileChannel.close();
			exportSaveFile.close();
		}catch(FileNotFoundException ee){
			if(config.getEngineBaseProperties().isLogWrite()){
				Log logHtml5 = config.getLogManager().getLog(uid);
				if(logHtml5 != null){
					logHtml5.error("HTML5 download client forced termination", ee);
				}
			}
		}catch(Exception e){
			page = null;
			printWriter = null;
			
			if(config.getEngineBaseProperties().isLogWrite()){
				Log logHtml5 = config.getLogManager().getLog(uid);
				if(logHtml5!=null)
					logHtml5.error("HTML5 download client forced termination", e);
			}
		}finally{
			if(exportSaveFileChannel != null){
				try{exportSaveFileChannel.close();}catch(Exception e){}
				exportSaveFileChannel = null;
			}
			if(exportSaveFile != null){
				try{exportSaveFile.close();}catch(Exception e){}
				exportSaveFile = null;
			}
			if(docPageFileReader != null){
				try{docPageFileReader.close();}catch(Exception e){}
				docPageFileReader = null;
			}
 
			
			// marks the export as finished
    		RandomAccessFile writer = null;
    		FileChannel writerChannel = null;
    		
    		try{
    			// fileEnd is written on every exit path, including the user id mismatch and
    			// failures, so its presence shows only that the task ended, not that it succeeded.
    			writer = new RandomAccessFile(folder + "fileEnd", "rw");
    			writerChannel = writer.getChannel();
    			
    			ByteBuffer bb = ByteBuffer.wrap("file export end!".getBytes("UTF-8"));
    			
    			writerChannel.write(bb);
    		}catch(Exception e){
    		}finally{
    			try{writerChannel.close();}catch(Exception e){}
    			try{writer.close();}catch(Exception e){}
    		}
		}
	}
	
	/**
	 * Writes the document head and print CSS and leaves body open for the page divs. Width and
	 * height are swapped first so width is the smaller side, and 2970 by 2100 becomes 2100 by
	 * 2970, which keeps the printed page portrait.
	 */
	private void makeHTMLPrintHeader(StringBuffer printWriter, int pageWidth, int pageHeight) {
	     
			boolean isIE = true;
			boolean isSafari = false;
			if (pageWidth > pageHeight) {
					int temp = pageWidth;
					pageWidth = pageHeight;
					pageHeight = temp;
			}
			
            // isIE and isSafari must be present in jsonData, and these reads always replace the
            // initial values above.
            isIE = (boolean) ((Boolean)jsonData.get("isIE"));
            isSafari = (boolean) ((Boolean)jsonData.get("isSafari"));
     
            String strEnter = System.getProperty("line.separator");
            printWriter.append("<!DOCTYPE html>");
            printWriter.append("<html><head>");
            printWriter.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");
            printWriter.append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">");
            printWriter.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"./css/font.css\">");
            printWriter.append("<link id=\"fontcss1\" rel=\"stylesheet\" type=\"text/css\">");
            printWriter.append("<script type='text/javascript'>");
            
            // Copies the href of the parent window's font.css stylesheet into the fontcss1 link so
            // the printout uses the same fonts; any error, such as a parent window that cannot be
            // reached, is swallowed by the script's catch.
            printWriter.append("try{");
            printWriter.append("\tvar styleList = parent.window.document.styleSheets;");
            printWriter.append("\tvar cssHref = '';");
            printWriter.append("\tif (typeof styleList != 'undefined') {");
            printWriter.append("\t\tvar length = styleList.length;");
            printWriter.append("\t\tfor(var i=0; i<length; i++){");
            printWriter.append("\t\t\tvar style = styleList[i];");
            printWriter.append("\t\t\tif(null != style){");
            printWriter.append("\t\t\t\tif(null != style.href && -1 != style.href.indexOf(\"font.css\")){");
            printWriter.append("\t\t\t\t\tcssHref = style.href;");
            printWriter.append("\t\t\t\t\tdocument.getElementById(\"fontcss1\").href=cssHref;");
            printWriter.append("\t\t\t\t}");
            printWriter.append("\t\t\t}");
            printWriter.append("\t\t}");
            printWriter.append("\t}");
            printWriter.append("}catch(e){");
            printWriter.append("}");
            
            printWriter.append("</script>");
            printWriter.append("</head><body onload='run_print();'>");
            printWriter.append("<style media='print' type='text/css'>");
            printWriter.append("#header, #leftside, #rightside, #footer {display:none;}" + strEnter);
            printWriter.append("body, #content, .container .row {margin:0;width:100%;}" + strEnter);
            printWriter.append("@page {");
            
            // Browsers other than IE get an explicit page size of each value divided by ten, in
            // millimetres, so 2100 by 2970 gives size:210.0mm 297.0mm.
            if(!isIE) {
                   printWriter.append("size:");
                   printWriter.append(((float)pageWidth / 10.0) + "mm ");
                   printWriter.append(((float)pageHeight / 10.0) + "mm;");
            }
     
            printWriter.append("margin: 0mm 0mm 0mm 0mm;");
            printWriter.append("}" + strEnter);
            printWriter.append(".page-break\t{");
     
            // IE gets only a transparent border. Safari gets the millimetre size, a forced break
            // before each page and zoom 0.87. Any other browser gets a pixel size.
            if(isIE) {
                   printWriter.append("border:1px solid transparent;overflow:visible;");
            } else if(isSafari){
                   printWriter.append("border:0px solid red;overflow:hidden;");
                   printWriter.append("page-break-before: always;");
                   printWriter.append("zoom:0.87;");
                   printWriter.append("width:"+((float)pageWidth / 10.0) + "mm;");
                   printWriter.append("height:"+((float)pageHeight / 10.0) + "mm;");
            } else {
                   printWriter.append("border:0px solid red;overflow:hidden;");
                 
                   // The pixel size is the value times 0.378, floored; Math.floor returns a
                   // double, so 2100 gives width:793.0px.
                   printWriter.append("width:"+ (Math.floor(pageWidth * 0.378)) + "px;");
                   printWriter.append("height:"+ (Math.floor(pageHeight * 0.378)) + "px;");
            }
            printWriter.append("}");
            printWriter.append("</style>");
     }

}
