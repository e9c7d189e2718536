/*
 * Builds one report for a key on whatever thread runs it, and stores the result under a report
 * folder that run derives from the config and the key. The first constructor makes
 * Engine.buildReport write into that folder directly. The second takes a DocumentTemplete that the
 * big-data manager holds under the same key and builds into it. It then streams each page as JSON
 * into page, index and size channels, writes the document JSON, and drops the template from the
 * manager. Any Error or Exception is logged or printed and run returns normally, so the caller
 * gets no failure signal.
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
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

/**
 * Holds the inputs for one build. The config supplies folders, managers and logging, and the key
 * ties together the log, the memory document and the folder name.
 */
public class FileSaveRunable   implements Runnable
{
  private boolean isBigData;
  private EngineConfig config;
  private OOFDocument oofDoc;
  private String folder;
  /**
   * Set by the choice of constructor. True selects the in-memory template path in run.
   */
  private boolean isMemoryDoc;
  private String key;
  private String userID;
  private Log log;
  
  
  /**
   * File mode: the report is built straight to the folder, and isBigData is passed on to
   * Engine.buildReport.
   */
  public FileSaveRunable(String folder, String key, OOFDocument oofDoc,  EngineConfig config, boolean isBigData, String userID, Log log)
  {
    this.folder = folder;
    this.key = key;
    this.oofDoc = oofDoc;
    this.isBigData = isBigData;
    this.config = config;
    this.isMemoryDoc = false;
    this.userID = userID;
    this.log = log;
  }
	/**
	 * Memory mode: the template must already be registered in the big-data manager under key.
	 * isBigData is fixed to false.
	 */
	public FileSaveRunable(String folder, String key, OOFDocument oofDoc, EngineConfig config, String userID, Log log)
	{
		this.key = key;
		this.folder = folder;
		this.oofDoc = oofDoc;
		this.isBigData = false;
		this.config = config;
		this.isMemoryDoc = true;
		this.userID = userID;
		this.log = log;
	}
	
	public void run()
  {
    try
    {
      if(config.getEngineBaseProperties().isTempStorage())
      {
        // With temp storage, the last four characters of key choose the base path. For example,
        // key "rpt0012345" looks up getReportFolderPath("2345") and appends the separator and the
        // full key. A key shorter than four characters makes substring throw, which the Exception
        // handler below catches. Either way the constructor's folder argument is replaced.
        folder = config.getEngineBaseProperties().getReportFolderPath(key.substring(key.length()-4)) + File.separator+key;

      }else
      {
        folder = config.getEngineBaseProperties().getReportFolderPath()+File.separator+key;
      }
      // Only in each-report mode does the folder get a trailing separator and have its directories
      // created here.
      if(config.getEngineBaseProperties().isEachReport())
      {
        folder += File.separator;
        File saveFolder = new File(folder);
        saveFolder.mkdirs();
      }
      // The log records the id of the thread that actually runs the build.
      if(log != null) log.setThreadId(Thread.currentThread().getId());
      if(isMemoryDoc)
      {
        // The object stored under key must be a DocumentTemplete, or the cast throws
        // ClassCastException.
        DocumentTemplete templeteDoc = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(key);
        Engine.buildReport(oofDoc, key, templeteDoc, config, userID);
        int index = 0;
        // The page count is read after buildReport, so it covers the pages the build produced.
        int pageCount = templeteDoc.getPageCount();
        DocumentPage page = null;
        DocumentFileManager docFileManager = new DocumentFileManager(folder);
        try
        {
        FileChannel docPageChannel = docFileManager.getFileDocPageChannel();
        FileChannel docPageIndexChannel = docFileManager.getFileDocPageIndexChannel();
        
        FileChannel docPageSizeChannel = docFileManager.getFileDocPageSizeChannel();

        for(index = 0; index < pageCount; index++)
        {
          page = templeteDoc.getPageList(index);
          // Each page adds two entries to the index channel, the file pointer before the write and
          // then the data length, both as big-endian longs. The page bytes go to the page channel
          // and the pointer is updated with the length.
          long pos = docFileManager.getFilePointer();
          byte[] data =  DocumentPageWriterToJSON.writePageData(page, folder, config.getLogManager().getLog(key), null);
          ByteBuffer buffer = ByteBuffer.wrap(ByteLib.longTobyte(pos, ByteOrder.BIG_ENDIAN));
          docPageIndexChannel.write(buffer);
          buffer.clear();
          buffer = ByteBuffer.wrap(ByteLib.longTobyte(data.length, ByteOrder.BIG_ENDIAN));
          docPageIndexChannel.write(buffer);
          buffer.clear();
          buffer = ByteBuffer.wrap(data);
          docPageChannel.write(buffer);
          buffer.clear();
          docFileManager.setFilePointer(data.length);
          
          // The size channel gets width then height for the page's style, in the same page order
          // as the index.
          StylePage pageStyle = templeteDoc.getDoc().getStyleManager().forPage().getStyle(page.getPageStyleKey());
          buffer.clear();
          buffer = ByteBuffer.wrap(ByteLib.longTobyte(pageStyle.getWidth(), ByteOrder.BIG_ENDIAN));
          docPageSizeChannel.write(buffer);
          buffer.clear();
          buffer = ByteBuffer.wrap(ByteLib.longTobyte(pageStyle.getHeight(), ByteOrder.BIG_ENDIAN));
          docPageSizeChannel.write(buffer);
          buffer.clear();
          
          // The page is removed from the template once it has been written out.
          templeteDoc.removePage(index);
        }
        }finally
        {
          // Runs whether or not the loop threw. If it threw, the exception then skips the document
          // write and removeMemoryDoc below.
          docFileManager.deleteMe();
        }
        
        // The document-level JSON is written only after every page has been streamed. After that
        // the key's template is released from the manager.
        DocumentWriterToJSON.write(templeteDoc.getDoc(), folder, config.getLogManager().getLog(key));
        config.getBigDataManager().removeMemoryDoc(key);
        templeteDoc = null;
      
      }else
      {
        
        Engine.buildReport(oofDoc, key, folder, config, isBigData, userID);
      }
  
    }catch(Error err)
    {
      // Errors such as OutOfMemoryError are handled the same way as exceptions. They go to the
      // key's log when log writing is on and a log exists, and otherwise to standard output.
      if(config.getEngineBaseProperties().isLogWrite())
      {
        // This local variable hides the log field, so the failure goes to the LogManager's log for
        // the key rather than the log given to the constructor.
        Log log = config.getLogManager().getLog(key);
        if(log != null)
        {
          log.error("Report Build Failed - ");
          log.error("OOFDocument\r\n" + oofDoc.toString());
          log.error(LogObject.Error_Report_StopReportEngine.getId(), err);
        }
      }else
      {
        System.out.println(err.getClass() + " - " + err.getMessage());
        err.printStackTrace();
      }
      // Returning normally ends the task quietly, and an executor would see it as a success.
      return;
    }catch(Exception ex)
    {
      // The same reporting as for Errors: log when enabled and present, and print to the console
      // otherwise. When logging is enabled but no log exists for the key, nothing is recorded.
      if(config.getEngineBaseProperties().isLogWrite())
      {
        Log log = config.getLogManager().getLog(key);
        if(log != null)
        {
          log.error("Report Build Failed - ");
          log.error("OOFDocument\r\n" + oofDoc.toString());
          log.error(LogObject.Error_Report_StopReportEngine.getId(), ex);
        }
      }else
      {
        System.out.println(ex.getClass() + " - " + ex.getMessage());
        ex.printStackTrace();
      }
      return;
    }
  }
}
