/*
 * Builds one report on a worker thread and writes its output under a folder named by the report
 * key, optionally saving the input document as JSON afterwards. The folder given to a constructor
 * is always replaced in run by a path from the engine configuration. Memory documents take a
 * page-by-page path: the report is built into a template held by the big-data manager, and each
 * page's JSON goes to a page file, its offset and length to an index file and its width and height
 * to a size file; then the document JSON and page count are written and the template is released.
 * Other documents are handed to Engine.buildReport with the folder. Errors and Exceptions from the
 * build are logged or printed rather than rethrown, so the OOF save still runs after a failed
 * build.
 */
package com.welnonor.clipreport;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.message.LogObject;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.ByteLib;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.document.io.json.write.DocumentPageWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.DocumentWriterToJSON;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.engine.Engine;
import com.welnonor.clipreport.engine.builder.manager.DocumentFileManager;
import com.welnonor.clipreport.oof.OOFDocument;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

public class FileSaveRunable implements Runnable {
	private OOFDocument oofDoc;
	private String folder;
	private String key;
	private boolean isBigData = false;
	private EngineConfig config;
	private boolean isMemoryDoc = false;
	private String userID;
	private Log log;
	private boolean isOOFSave = false;
	
	public FileSaveRunable(String folder, String key, OOFDocument oofDoc, EngineConfig config, boolean isBigData, String userID, Log log, boolean isOOFSave){
		this.folder = folder;
		this.key = key;
		this.oofDoc = oofDoc;
		this.isBigData = isBigData;
		this.config = config;
		this.isMemoryDoc=false;
		this.userID = userID;
		this.log = log;
		this.isOOFSave = isOOFSave;
	}

	public FileSaveRunable(String folder, String key, OOFDocument oofDoc, EngineConfig config, boolean isBigData, String userID, Log log){
		this.folder = folder;
		this.key = key;
		this.oofDoc = oofDoc;
		this.isBigData = isBigData;
		this.config = config;
		this.isMemoryDoc=false;
		this.userID = userID;
		this.log = log;
		this.isOOFSave = false;
	}
	/**
	 * The memory-document constructor sets isMemoryDoc to true and isBigData to false, so run
	 * takes the template path.
	 */
	public FileSaveRunable(String folder, String key, OOFDocument oofDoc, EngineConfig config, String userID, Log log, boolean isOOFSave){
		this.key = key;
		this.folder = folder;
		this.oofDoc = oofDoc;
		this.isBigData = false;
		this.config = config;
		this.isMemoryDoc=true;
		this.userID = userID;
		this.log = log;
		this.isOOFSave = isOOFSave;
	}
	@Override
	public void run() {
		try{
			// The last four characters of the key pick the storage root, so a key shorter than
			// four characters throws from substring; that exception is caught by the Exception
			// handler below and no report is built.
			if(config.getEngineBaseProperties().isTempStorage())
				this.folder=config.getEngineBaseProperties().getReportFolderPath(key.substring(key.length()-4))+ File.separator + key;
			else
				this.folder=config.getEngineBaseProperties().getReportFolderPath()+ File.separator + key;
			// With one folder per report, a trailing separator is added and the directory is
			// created before any page file is opened in it.
			if(config.getEngineBaseProperties().isEachReport()){
				this.folder += File.separator;
				File dir = new File(this.folder);
				dir.mkdirs();
			}
			
			if(log!=null) log.setThreadId(Thread.currentThread().getId());
			if(isMemoryDoc){
				// The template must already be registered under this key, since the cast and the
				// build below use it directly.
				DocumentTemplete templete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(key);
				
				Engine.buildReport(oofDoc, key, templete,config,userID);
				
     		     
     		    int count = templete.getPageCount();
     		    DocumentPage pageTemp = null;
     		    DocumentFileManager manager = new DocumentFileManager(this.folder);
     		    try {
                FileChannel fcPage = manager.getFileDocPageChannel();
                FileChannel fcIndex = manager.getFileDocPageIndexChannel();
                FileChannel fcSize = manager.getFileDocPageSizeChannel();
                    
     		    // 페이지별로 JSON 데이터, 위치/길이 인덱스, 페이지 크기를 파일에 기록
     		    for(int u=0;u<count;u++)
        	    {
        	    	pageTemp=templete.getPageList(u);
        	    	
        	    	// The start offset is read before the write and advanced by the page length
        	    	// afterwards. So if the pointer starts at 0, pages of 120 and 80 bytes get
        	    	// index entries (0, 120) and (120, 80).
        	    	long startPoint = manager.getFilePointer();
        	    	byte[] pageJSONSrc = DocumentPageWriterToJSON.writePageData(pageTemp, this.folder, config.getLogManager().getLog(key), null);
                    
                    // Each index record is 16 bytes: two big-endian longs giving offset and
                    // length, so page u's record sits at byte 16 * u.
                    ByteBuffer dbIndex = ByteBuffer.wrap(ByteLib.longTobyte(startPoint , ByteOrder.BIG_ENDIAN));
                    fcIndex.write(dbIndex);
                    dbIndex.clear();
                    dbIndex = ByteBuffer.wrap(ByteLib.longTobyte(pageJSONSrc.length, ByteOrder.BIG_ENDIAN));
                    fcIndex.write(dbIndex);
                    dbIndex.clear();
                    ByteBuffer dbSrc = ByteBuffer.wrap(pageJSONSrc);
                    fcPage.write(dbSrc);
                    dbSrc.clear();
                    manager.setFilePointer(pageJSONSrc.length);
                    
                    StylePage pageStyle = templete.getDoc().getStyleManager().forPage().getStyle(pageTemp.getPageStyleKey());

                    dbIndex.clear();
                    // The size file follows the same fixed layout: 16 bytes per page, width then
                    // height, in page order.
                    dbIndex = ByteBuffer.wrap(ByteLib.longTobyte(pageStyle.getWidth(), ByteOrder.BIG_ENDIAN));
                    fcSize.write(dbIndex);
                    dbIndex.clear();
                    dbIndex = ByteBuffer.wrap(ByteLib.longTobyte(pageStyle.getHeight(), ByteOrder.BIG_ENDIAN));
                    fcSize.write(dbIndex);
                    dbIndex.clear();
                    
                    templete.removePage(u);
        	    }
     		    } finally {
     		    // Runs in finally, so the manager is handled even when a page write throws.
     		    manager.deleteMe();
     		    }
    		    DocumentWriterToJSON.write(templete.getDoc(), this.folder, config.getLogManager().getLog(key));
    		    // PageCount reads the count file once the memory document is gone
    		    Engine.documentPageCountWrite(config, key, count, true, log);
				
    		    // The memory document is removed only after the document JSON and page count are
    		    // written, so a failure before that leaves it registered.
    		    config.getBigDataManager().removeMemoryDoc(key);
    		    
    		    templete = null;
			}else{
				Engine.buildReport(oofDoc, key, this.folder,config, isBigData,userID);
			}
		}
		catch(java.lang.Error e){
			// With log writing on, the failure and the full input document are sent to this key's
			// log; otherwise only the console gets the message and stack trace.
			if(config.getEngineBaseProperties().isLogWrite()){
				Log log = config.getLogManager().getLog(key);
				if(log!=null) {
					log.error("Report Build Failed - ");
					log.error("OOFDocument\r\n" + oofDoc.toString());
						log.error(LogObject.Error_Report_StopReportEngine.getId(),
								e);
				}
			}else{
				System.out.println(e.getClass() + " - " + e.getMessage());
				e.printStackTrace();
			}
		}
		catch (Exception e) {
			if(config.getEngineBaseProperties().isLogWrite()){
				Log log = config.getLogManager().getLog(key);
				if(log!=null) {
					log.error("Report Build Failed - ");
					log.error("OOFDocument\r\n" + oofDoc.toString());
					log.error(LogObject.Error_Report_StopReportEngine.getId(),
							e);
				}
			}else{
				System.out.println(e.getClass() + " - " + e.getMessage());
				e.printStackTrace();
			}
		}
		// Runs after the build whether it succeeded or failed, because neither catch block
		// returns.
		if(isOOFSave){
			FileOutputStream outputFileStream = null;
			try {
				// The name is appended directly to folder, so it lands inside the key folder only
				// when the per-report branch added a trailing separator; otherwise it becomes a
				// file beside that folder named after the key.
				outputFileStream = new FileOutputStream(new File(folder + "OOFFile"), false);
				byte[] saveSrc = oofDoc.toJSON().toJSONString().getBytes("UTF-8");
				
				FileChannel fc = outputFileStream.getChannel();
                ByteBuffer db = ByteBuffer.wrap(saveSrc);
                fc.write(db);
                db.clear();

                // The finally block closes the stream again to cover failure paths; a second close
                // on a FileOutputStream has no effect.
                fc.close();
                outputFileStream.close();
                if(log!=null) log.info("Report OOF Write end");
            } catch (FileNotFoundException e) {
            	if(log!=null) log.error("Report OOF Write Failed - ");
                e.printStackTrace();
            } catch (IOException e) {
            	if(log!=null) log.error("Report OOF Write Failed - ");
                e.printStackTrace();
            } finally {
                if(outputFileStream!=null) {
                    try { outputFileStream.close(); } catch (IOException e) { e.printStackTrace(); }
                }
            }
		}
	}
}
