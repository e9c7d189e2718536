/*
 * Manages generated reports on the server: it queues a parsed document for background building on
 * a shared daemon thread pool, reports how many pages are ready, renders one page as SVG, JPEG,
 * image-layout tags or accessible HTML, and deletes a report's files, logs and held resources.
 * Each report is found by its key. Every method that builds a path first rejects keys that are not
 * a plain file name, then derives the report folder from the engine properties. Build progress is
 * shared through Engine.prop entries named by the key plus _endReport, _doc, _count or _error, and
 * through "count" and "end" files in the folder. Readers therefore use the in-memory document
 * while a build is still running and the saved folder copy afterwards. initializeExecutor must run
 * before any newReportFile or OOFToNewReportFile call, because those submit straight to the static
 * executor.
 */
package com.welnonor.clipreport;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.EmptyLog;
import com.welnonor.clipreport.common.logging.log.ServerLog;
import com.welnonor.clipreport.common.logging.log.message.LogObject;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.ReportFileFilter;
import com.welnonor.clipreport.common.server.properties.EngineBaseProperties;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.Engine;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.htmlAccessibility.EngineForAccessibility;
import com.welnonor.clipreport.export.engine.htmlAccessibility.ReportForImageLayout;
import com.welnonor.clipreport.export.engine.image.EngineForHTML5View;
import com.welnonor.clipreport.export.engine.image.EngineForJPGString;
import com.welnonor.clipreport.oof.OOFDocument;
import com.welnonor.clipreport.oof.reader.OOFReader;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Report 파일 관련 처리를 하는 util Class<br>
 */
public class ReportFileUtil {
	/**
	 * Maps a report key to the worker thread tied to that report. deleteReport stops the thread
	 * and drops its entry, and both page-count methods drop the entry once the build is flagged as
	 * ended.
	 */
	private static HashMap<String,Thread> threadList = new HashMap<String,Thread>();
		
	/**
	 * Shared pool for report-building tasks. It stays null until initializeExecutor runs, and
	 * every newReportFile variant dereferences it without a check.
	 */
	static Executor executor = null;
	/**
	 * Synchronized so that two concurrent first calls cannot each create a pool. While a live pool
	 * exists the call returns at once and nThreads is ignored. After the pool has been shut down,
	 * a new pool of nThreads threads replaces it.
	 */
	public static synchronized void initializeExecutor(final int nThreads)
	{
		// The cast assumes the executor is an ExecutorService, which holds for the pool built on
		// the next line.
		if(executor!=null && (!((ExecutorService)executor).isShutdown())) return;
		// Threads are daemons, so queued report work never keeps the JVM alive on shutdown. A
		// fixed pool makes getMaximumPoolSize equal nThreads, which is the divisor in the wait
		// estimate of the newReportFile methods.
		executor = Executors.newFixedThreadPool(nThreads, new ThreadFactory() {@Override public Thread newThread(Runnable r) {Thread t = Executors.defaultThreadFactory().newThread(r);t.setDaemon(true);return t;}});
	}
	
	
	/**
	 * file Report 모드 및 DAS모드 보고서 삭제 메소드
	 * @param engineConfig EngineConfig
	 * @param reportKey report 키
	 */
	public static String deleteReport(EngineConfig engineConfig, String reportKey) throws SQLException{
		// Tears a report down in a fixed order. It stops the tracked worker and closes its
		// connection, drops the thread entry, lets the data-access storage clean up, then removes
		// the memory document, the engine log, any log files and finally the report files. It ends
		// with a status-true string whenever it returns normally. A SQLException from closing the
		// connection propagates, and the later steps are skipped.
		validateReportKey(reportKey);
		
		//보고서 작성과 countStoge 를 사용하고 있을때 사용하는 쓰레드를 멈춘다.
		Thread countThread = threadList.get(reportKey);
		// The worker is stopped before its connection is closed, so it cannot keep using a closed
		// connection. Without a tracked thread, no connection is looked up at all.
		if(countThread != null){
			countThread.stop();
			
			//페이지 쓰레드와 같이 사용하는 Connection 종료.
			Object connection = engineConfig.getBigDataManager().removeBigDataConnection(reportKey);
			// removeBigDataConnection returns Object, so the value is cast to java.sql.Connection
			// before closing.
			if(connection != null){
				((Connection)connection).close();
			}
			
		}
		
		//Thread List 삭제
		threadList.remove(reportKey);
		
		String folder = "";
		
		// The log is fetched here, before deleteEngineLog removes it below, so that deleteMe still
		// receives the report's log.
		Log log = engineConfig.getLogManager().getLog(reportKey);
		
		
		// The data-access storage manager is optional, and nothing is done for it when it is
		// absent.
		if(engineConfig.getDataAccessStorageManager()!=null)
		{
			engineConfig.getDataAccessStorageManager().deleteMe(log);	
		}
		
		

		engineConfig.getBigDataManager().removeMemoryDoc(reportKey);
		engineConfig.getLogManager().deleteEngineLog(reportKey);
		// Log files live in a separate folder and are matched by key through deleteReportFile,
		// only when file logging is enabled.
		if(engineConfig.getEngineBaseProperties().isFileLog())deleteReportFile(engineConfig.getEngineBaseProperties().getLogFolderPath(),reportKey);
		
		// With temporary storage, the last four characters of the key pick the storage subfolder.
		// For example, key "ab12cd34" uses "cd34". A key shorter than four characters throws
		// StringIndexOutOfBoundsException here.
		if(engineConfig.getEngineBaseProperties().isTempStorage()){
			//저장위치를 저장소에 선언한다.
			  folder =engineConfig.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4));
			}else{
			  folder =engineConfig.getEngineBaseProperties().getReportFolderPath();
			}
		
		//리포트 파일 삭제
		if(engineConfig.getEngineBaseProperties().isEachReport()){
			deleteReportFolder(folder+File.separator+reportKey);
		}else{
			deleteReportFile(folder, reportKey);
		}
		// Single-quoted and wrapped in parentheses, in the same pseudo-JSON form the other
		// string-returning methods produce.
		return "({'uid':'"+reportKey+"', 'status':true})";
	}
	
	
	/**
	 * FILE 모드 및 DAS모드 보고서 삭제 메소드
	 * @param reportPath report 경로
	 * @param reportKey report path 위치에 집합 조건에 사용하는 키
	 */
	public static void deleteReportFile(String reportPath , String reportKey){
		// Deletes every file in reportPath that ReportFileFilter accepts for this key. Per-file
		// delete failures are ignored. A missing or unreadable folder makes listFiles return null;
		// the resulting exception is caught and printed, so nothing reaches the caller.
		File folder = null;
		try {
			folder = new File(reportPath);
			ReportFileFilter file = new ReportFileFilter(reportKey);
			File[] paths = folder.listFiles(file);
			for (File targetFile : paths) {
				targetFile.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Removes only one level: files directly inside the folder are deleted, and a non-empty
	 * subfolder would fail to delete without notice. If the folder itself cannot be removed now,
	 * deleteOnExit retries at JVM exit.
	 */
	private static void deleteReportFolder(String reportFolder){
		File folder = new File(reportFolder);
		if(folder.isDirectory()){
				for (File file : folder.listFiles()) {
					file.delete();
				}
				if (!folder.delete()) {
					folder.deleteOnExit();
				}
		}
		// Runs even when the path is not a directory, so a plain file at that path is removed as
		// well.
		folder.delete();
	}
	
	/**
	 * 리포트 파일 저장 폴더를 재생성 하는 메소드.
	 * @param file_path 저장할 폴더 위치
	 */
	private static void createReportFolder(String file_path){
		// mkdirs also creates any missing parent folders, and an existing path is left untouched.
		File file = new File(file_path);	
		if(!file.exists())
		{
			file.mkdirs();
		}
	}
	
	
	/**
	 * Returns a ServerLog registered under the key when log writing is on, so that later
	 * getLog(reportKey) calls find it. Otherwise it returns an unregistered EmptyLog. Both
	 * branches create a new object, so the result is never null, and the later log != null checks
	 * always pass.
	 */
	private static Log createReportLog(EngineConfig engineConfig, String reportKey,String ip ){
		Log log = null;
		
		EngineBaseProperties engineBaseProp = engineConfig.getEngineBaseProperties();
		if(engineBaseProp.isLogWrite()){
			log = new ServerLog(engineConfig.getLogManager().getLogger(), reportKey,ip);
			engineConfig.getLogManager().addLog(reportKey,log);
		}else{
			log = new EmptyLog();
		}
		
		return log;
	}
	
	
	
	/**
	 * Parses the report definition and queues a non-big-data build task, writing the outcome into
	 * resValue instead of returning a string. A parse failure yields status false with event 70,
	 * and nothing is queued. Success yields status true, event 200 and a capped wait estimate.
	 */
	public static void OOFToNewReportFile(EngineConfig engineConfig, String reportString, final String reportKey, String ip, String UserID, JSONObject resValue)
	{
		// Set before any rendering so that AWT graphics work on a server without a display.
		System.setProperty("java.awt.headless", "true");
		
		// The empty folder is handed to FileSaveRunable as is; no path is computed here.
		String folder = "";
		Log log = createReportLog(engineConfig, reportKey,ip);
	
		// A null result means the definition string could not be read, and that case is handled
		// right below.
		OOFDocument oofDoc = OOFReader.open(reportString,log,engineConfig.getEngineBaseProperties().isUseCustomXML());
		if(oofDoc == null)
		{
			log.error(LogObject.Error_Report_OOFStringReadFailed.getId());
			//error code 설정
			resValue.put("status", false);
			resValue.put("event", 70);
			return;
		}
		
		FileSaveRunable fileSave = new FileSaveRunable(folder, reportKey, oofDoc,engineConfig,false,UserID,log);
		// Throws NullPointerException if initializeExecutor has not run yet.
		executor.execute(fileSave);

		if(log!= null){
			log.info("Report Put in a Thread Pool !!");
			ThreadPoolExecutor tpe = ((ThreadPoolExecutor)executor);
			int maxPoolSize = tpe.getMaximumPoolSize();
			int queueSize = tpe.getQueue().size();
			// Warns when the backlog exceeds twice the pool size. For example, with 4 threads a
			// queue of 9 or more triggers the warning.
			if(maxPoolSize*2<queueSize)
			{
				//리포트 File생성 쓰레드 큐 너무 오래 대기중인 경우
				log.warning("Report Thread pool maximum : "+maxPoolSize+"   ,realTime User : "+queueSize);
			}
			// The estimate is the queued task count divided by the thread count, capped at 5. For
			// example, 10 queued on 4 threads gives 2.5, and 40 queued gives 10, which is capped
			// to 5.
			double waitTime = (double)queueSize / maxPoolSize ;
			if(waitTime>5) waitTime = 5;
			resValue.put("wait", waitTime);
		}
		
		// Set last, so that on success these values are the ones resValue holds.
		resValue.put("status", true);
		resValue.put("event", 200);
		
	}
	
	
	
	/**
	 * Report 생성 메소드<br>
	 * 
	 * @param engineConfig EngineConfig
	 * @param reportString OOFDocumentString
	 * @param reportKey Report 파일 이름과 동일시 되는 키 값
	 * @return 결과 값을 JSON 형식으로 표현한 String값
	 */
	public static String newReportFile(EngineConfig engineConfig, String reportString, final String reportKey,boolean isBigData,String ip,String UserID)
	{
		// Same flow as OOFToNewReportFile with the isBigData flag passed through, but it returns a
		// fragment such as "'status':true,'wait':2.5,". The fragment ends in a comma and has no
		// enclosing braces. On a parse failure the fragment carries status false and event 70.
		System.setProperty("java.awt.headless", "true");
		
		String folder = "";
		Log log = createReportLog(engineConfig, reportKey,ip);
		
	
		OOFDocument oofDoc = OOFReader.open(reportString,log,engineConfig.getEngineBaseProperties().isUseCustomXML());
		if(oofDoc == null)
		{
			log.error(LogObject.Error_Report_OOFStringReadFailed.getId());
			//error code 설정
			return "'status':false,'event':70,";
		}
		
		FileSaveRunable fileSave = new FileSaveRunable(folder, reportKey, oofDoc,engineConfig,isBigData,UserID,log);
		executor.execute(fileSave);

		// The default of 1 is kept only when log is null, which createReportLog never returns, so
		// the queue-based value below always replaces it.
		double waitTime = 1;
		if(log!= null){
			log.info("Report Put in a Thread Pool !!");
			ThreadPoolExecutor tpe = ((ThreadPoolExecutor)executor);
			int maxPoolSize = tpe.getMaximumPoolSize();
			int queueSize = tpe.getQueue().size();
			if(maxPoolSize*2<queueSize){
				//리포트 File생성 쓰레드 큐 너무 오래 대기중인 경우
				log.warning("Report Thread pool maximum : "+maxPoolSize+"   ,realTime User : "+queueSize);
			}
			waitTime = (double)queueSize / maxPoolSize ;
			if(waitTime>5) waitTime = 5;
		}
		
		return "'status':true,'wait':"+waitTime+",";
		
	}
	
	/**
	 * Report 생성 메소드<br>
	 * 
	 * @param engineConfig EngineConfig
	 * @param oofDoc OOFDocument
	 * @param reportKey Report 파일 이름과 동일시 되는 키 값
	 * @return 결과 값을 JSON 형식으로 표현한 String값
	 */
	public static String newReportFile(EngineConfig engineConfig, OOFDocument oofDoc, final String reportKey,boolean isBigData,String ip, String UserID,boolean isOOFSave )
	{
		// Takes an already parsed document, so there is no parse step and no event-70 branch. The
		// isOOFSave flag goes to the task, and a null oofDoc is passed through unchecked.
		System.setProperty("java.awt.headless", "true");
		
		String folder = "";
		Log log = createReportLog(engineConfig, reportKey,ip);
	
		FileSaveRunable fileSave = new FileSaveRunable(folder, reportKey, oofDoc,engineConfig,isBigData,UserID,log,isOOFSave);
		executor.execute(fileSave);
		
		double waitTime = 1;
		if(log!= null){
			log.info("Report Put in a Thread Pool !!");
			ThreadPoolExecutor tpe = ((ThreadPoolExecutor)executor);
			int maxPoolSize = tpe.getMaximumPoolSize();
			int queueSize = tpe.getQueue().size();
			if(maxPoolSize*2<queueSize){
				//리포트 File생성 쓰레드 큐 너무 오래 대기중인 경우
				log.warning("Report Thread pool maximum : "+maxPoolSize+"   ,realTime User : "+queueSize);
			}
			waitTime = (double)queueSize / maxPoolSize ;
			if(waitTime>5) waitTime = 5;
		}
	
		return "'status':true,'wait':"+waitTime+",";
	
	}
	/**
	 * Report 생성 메소드<br>
	 * 
	 * @param engineConfig EngineConfig
	 * @param reportString OOFDocumentString
	 * @param reportKey Report 파일 이름과 동일시 되는 키 값
	 * @return 결과 값을 JSON 형식으로 표현한 String값
	 */
	public static String newReportFile(EngineConfig engineConfig, String reportString, final String reportKey,String ip,String UserID)
	{
		// Variant without isBigData that uses the other FileSaveRunable constructor. Unlike the
		// overload above, a parse failure returns event 70 without logging an error.
		System.setProperty("java.awt.headless", "true");
		
		String folder = "";
		Log log = createReportLog(engineConfig, reportKey,ip);
		
		
		OOFDocument oofDoc = OOFReader.open(reportString,log,engineConfig.getEngineBaseProperties().isUseCustomXML());
		if(oofDoc == null)
		{
			//error code 설정
			return "'status':false,'event':70,";
		}
		
		FileSaveRunable fileSave = new FileSaveRunable(folder, reportKey, oofDoc,engineConfig,UserID,log,false);
		executor.execute(fileSave);
	
		double waitTime = 1;
		if(log!= null){
			log.info("Report Put in a Thread Pool !!");
			ThreadPoolExecutor tpe = ((ThreadPoolExecutor)executor);
			int maxPoolSize = tpe.getMaximumPoolSize();
			int queueSize = tpe.getQueue().size();
			if(maxPoolSize*2<queueSize){
				//리포트 File생성 쓰레드 큐 너무 오래 대기중인 경우
				log.warning("Report Thread pool maximum : "+maxPoolSize+"   ,realTime User : "+queueSize);
			}
			waitTime = (double)queueSize / maxPoolSize ;
			if(waitTime>5) waitTime = 5;
		}
		
		
		return "'status':true,'wait':"+waitTime+",";
		
	}
	
	/**
	 * Report 생성 메소드<br>
	 * 
	 * @param engineConfig EngineConfig
	 * @param oofDoc OOFDocument
	 * @param reportKey Report 파일 이름과 동일시 되는 키 값
	 * @return 결과 값을 JSON 형식으로 표현한 String값
	 */
	public static String newReportFile(EngineConfig engineConfig, OOFDocument oofDoc, final String reportKey,String ip, String UserID,boolean isOOFSave )
	{
		// Parsed-document variant without isBigData. It checks for a null document, but only after
		// the report log has already been created and possibly registered under the key.
		System.setProperty("java.awt.headless", "true");
		
		String folder = "";
		Log log = createReportLog(engineConfig, reportKey,ip);
	
		if(oofDoc == null)
		{
			return "'status':false,'event':70,";
		}
		
		// Same wait-estimate logic as the other overloads follows: the queue size divided by the
		// pool size, capped at 5.
		FileSaveRunable fileSave = new FileSaveRunable(folder, reportKey, oofDoc,engineConfig,UserID,log,isOOFSave);
		executor.execute(fileSave);
	
		double waitTime = 1;
		if(log!= null){
			log.info("Report Put in a Thread Pool !!");
			ThreadPoolExecutor tpe = ((ThreadPoolExecutor)executor);
			int maxPoolSize = tpe.getMaximumPoolSize();
			int queueSize = tpe.getQueue().size();
			if(maxPoolSize*2<queueSize){
				//리포트 File생성 쓰레드 큐 너무 오래 대기중인 경우
				log.warning("Report Thread pool maximum : "+maxPoolSize+"   ,realTime User : "+queueSize);
			}
			waitTime = (double)queueSize / maxPoolSize ;
			if(waitTime>5) waitTime = 5;
		}
	
		return "'status':true,'wait':"+waitTime+",";
	}
	
	

	/**
	 * Report 페이지 생성 이미지 혹은 SVG 리턴 메소드<br>
	 * 
	 * @param engineConfig EngineConfig
	 * @param reportKey Report 파일 이름과 동일시 되는 키 값
	 * @param pageIndex 출력할 페이지 넘버
	 * @param DPI SVG 파일 및 Image 해상도
	 * @param userID 사용자 ID
	 * @return SVG string 데이터
	 */
	public static String findReportFile(EngineConfig engineConfig, String reportKey,String pageIndex ,String DPI,boolean useOriginImage,boolean isChartToImage,boolean isNeedReadCheck, String userID){
		// Renders one page as SVG. The result has three parts: a header with uid, title, page size
		// and status, then the separator token, then the SVG body. A user-ID mismatch gives status
		// false with event 35. A missing page or document gives status true with event 29. Any
		// exception gives status false with event 30. The document may still be in the middle of
		// its build, so loading is retried.
		validateReportKey(reportKey);
		
		String folder = "";
		if(engineConfig.getEngineBaseProperties().isTempStorage()){
			// Builds the path to the report's own entry. For example, key "ab12cd34" with
			// temporary storage gives the "cd34" storage path, a separator and "ab12cd34".
			folder = engineConfig.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4))+File.separator+reportKey;
		}else{
			folder = engineConfig.getEngineBaseProperties().getReportFolderPath()+File.separator+reportKey;
		}
		// The trailing separator makes the "count" and "end" names resolve inside the report
		// folder. Without it they become siblings named by the key plus the suffix.
		if(engineConfig.getEngineBaseProperties().isEachReport()){
			folder =folder + File.separator;
		}
		
		StringBuffer data = new StringBuffer();
		data.append("({'uid':'"+reportKey+"',");
		
		
		try {
			//Doc 파일을 만들고 페이지 번호로 해당 페이지를 읽어온후에 SVG or Image 형태로 만든다.
            Document document = null;
            int count = 0;
            // Makes at most 20 attempts, 100 ms apart, so the wait is about 2 s. If all attempts
            // fail, document stays null, and with user-ID checking on the getUserId call throws
            // and the result is event 30.
            while(document==null && count<20){
            	 String isEndReport = Engine.prop.getProperty(reportKey+"_endReport");
                 // An _endReport value other than "true" marks a build still under way, so the
                 // JSON document kept in memory under _doc is used. Under load balancing, or once
                 // the build has ended, the folder copy is read.
                 if(isEndReport!=null && !engineConfig.getEngineBaseProperties().isLoadBalancing() && !"true".equals(isEndReport)){
                	 String strDoc =Engine.prop.getProperty(reportKey+"_doc");
                	 document = DocumentReaderToJSON.readString(strDoc);
                 }else{
                	 document = DocumentReaderToJSON.read(folder);
                 }
                 
                 if(document == null){
 					//Check PageCount 만큼 100ms 지연시간이 존재함으로 20번 재시도할 경우 총 2초 기다린다.
                	 System.out.println("[CLIP report Server | INFO] Page(Document) Reader failure!! ...Retry("+(count+1)+")..");
 					Thread.sleep(100);
 					count++;
 				}
            }
            
            
            // Checked before any page is read, so a caller with the wrong user ID learns nothing
            // about the page.
            if(engineConfig.getEngineBaseProperties().isUseUserId() && !document.getUserId().equals(userID)){
				data.delete(0, data.length());
				data.append("({'uid':'"+reportKey+"','status':false,'event':35}){clipreport_separator}");
				return data.toString();
			}
            
            // The reader is closed in finally, so its file handle is released even when readPage
            // throws.
            DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
        	DocumentPage page = null;
        	try {
        		// A non-numeric pageIndex throws NumberFormatException here, which ends in event
        		// 30.
        		page = docPageFileReader.readPage(Integer.parseInt(pageIndex),false);
        	} finally {
        		docPageFileReader.close();
        	}
        	
    		// A null page comes from a page that has not been written yet. It is reported as event
    		// 29 rather than as an error.
    		if(page != null && document != null){
    			
    			//다국어 문자열 업데이트
    			PageTextBuilder.update(page, document.getStyleManager(),engineConfig,document.getUseMultiLanguage());
    			
    			//svg 를 추출하기위해서 페이지를 svg 추출용페이지하고 비교후에 그리는 파트 엔진
    			EngineForHTML5View svg = new EngineForHTML5View(Integer.parseInt(DPI),reportKey,isNeedReadCheck);
    			// Options are set before export so that this render uses them.
    			svg.getOption().setImportOriginImage(useOriginImage);
    			svg.getOption().setChartToImage(isChartToImage);
    			svg.setEngineConfig(engineConfig);
    			svg.export(document, page,Integer.parseInt(pageIndex));

    			// The page width and height come from the page's style, looked up by the style key
    			// stored on the page.
    			StylePage styleKey = document.getStyleManager().forPage().getStyle(page.getPageStyleKey()); 
    			data.append("'reportName':'"+document.getTitle()+"',");
    			data.append("'pageWidth':"+styleKey.getWidth()+",");
    			data.append("'pageHeight':"+styleKey.getHeight()+",");
    			// The header is closed before the separator token, so everything after the token
    			// is the SVG body.
    			data.append("'status':true}){clipreport_separator}");
    			data.append(svg.getSVG().toString());
    		}
    		else{
    			System.out.println("[CLIP report Server | INFO] readDoc,readPage Null point!!");
				data.delete(0, data.length());
				data.append("({'uid':'"+reportKey+"','status':true,'event':29}){clipreport_separator}");
    		}
    		
        } catch (Exception e) { 
            // Clears any header already appended, so the reply holds only the error header.
            data.delete(0, data.length());
            data.append("({'uid':'"+reportKey+"','status':false,'event':30}){clipreport_separator}");
            
            e.printStackTrace();
        }
			
		
		return data.toString();
	}
	
	/**
	 * Report 페이지 생성 이미지 혹은 SVG 리턴 메소드<br>
	 * @param engineConfig EngineConfig
	 * @param reportKey Report 파일 이름과 동일시 되는 키 값
	 * @param pageIndex 출력할 페이지 넘버
	 * @param DPI SVG 파일 및 Image 해상도
	 * @param outputStream 외부에서 생성한 결과 파일을 받아낼 output Stream
	 * @param userID 사용자 ID
	 * @return void
	 */
	public static void findReportFile(EngineConfig engineConfig, String reportKey,String pageIndex ,String DPI, OutputStream outputStream, String userID){
		// Writes one page as a JPEG to the caller's stream and returns nothing. It reads the
		// document once, with no retry and no load-balancing check. On a user-ID mismatch the
		// stream is closed and no data is written. Other failures are only printed, and on success
		// the stream is left open for the caller.
		validateReportKey(reportKey);
		
		String folder = "";
		if(engineConfig.getEngineBaseProperties().isTempStorage()){
			folder = engineConfig.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4))+File.separator+reportKey;
		}else{
			folder = engineConfig.getEngineBaseProperties().getReportFolderPath()+File.separator+reportKey;
		}
		if(engineConfig.getEngineBaseProperties().isEachReport()){
			folder =folder + File.separator;
		}
		try {
			
            //Doc 파일을 만들고 페이지 번호로 해당 페이지를 읽어온후에 SVG or Image 형태로 만든다.
            Document document = null;
            String isEndReport = Engine.prop.getProperty(reportKey+"_endReport");
            if(isEndReport!=null &&!"true".equals(isEndReport)){
           	 	String strDoc =Engine.prop.getProperty(reportKey+"_doc");
           	 	document = DocumentReaderToJSON.readString(strDoc);
            }else{
           	 	document = DocumentReaderToJSON.read(folder);
            }
			
            // If the document could not be read, the null document throws here while user-ID
            // checking is on, and the exception is printed by the catch below.
            if(engineConfig.getEngineBaseProperties().isUseUserId() && !document.getUserId().equals(userID)){
            	outputStream.close();
            	return;
			}
            
			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
			DocumentPage page = null;
			try {
				// The page reader is closed in finally whether or not the read succeeds.
				page = docPageFileReader.readPage(Integer.parseInt(pageIndex),false);
			} finally {
				docPageFileReader.close();
			}
		
			//다국어 문자열 업데이트
			PageTextBuilder.update(page, document.getStyleManager(),engineConfig,document.getUseMultiLanguage());
			
			//Image 를 추출하기 위해서 페이지를 비교후에 그리는 파트 엔진
			EngineForJPGString jpg = new EngineForJPGString(Integer.parseInt(DPI),outputStream);
			// The engine writes directly to outputStream during export, so partial output can
			// already exist if export fails.
			jpg.setEngineConfig(engineConfig);
			jpg.export(document, page,Integer.parseInt(pageIndex));
            
        } catch (Exception e) { e.printStackTrace(); }
			
	}
	
	
	/**
	 * Report 페이지 생성 이미지 혹은 SVG 리턴 메소드<br>
	 * @param engineConfig EngineConfig
	 * @param reportKey Report 파일 이름과 동일시 되는 키 값
	 * @param pageIndex 출력할 페이지 넘버
	 * @param DPI SVG 파일 및 Image 해상도
	 * @param userID 사용자 ID
	 * @return SVG string 데이터
	 */
	public static String findReportFile(EngineConfig engineConfig, String reportKey,String pageIndex ,String DPI, DocumentTemplete documentTemplete,boolean useOriginImage,boolean isChartToImage,boolean isNeedReadCheck, String userID){
		// SVG variant that takes the document from the in-memory template and needs no retry loop.
		// The page also comes from the template, with a fallback to the report folder when the
		// template does not hold it. A null page is not checked separately: it throws later and is
		// reported as event 30.
		validateReportKey(reportKey);
		
		String folder = "";
		if(engineConfig.getEngineBaseProperties().isTempStorage()){
			folder = engineConfig.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4))+File.separator+reportKey;
		}else{
			folder = engineConfig.getEngineBaseProperties().getReportFolderPath()+File.separator+reportKey;
		}
		if(engineConfig.getEngineBaseProperties().isEachReport()){
			folder =folder + File.separator;
		}
		
		StringBuffer data = new StringBuffer();
		data.append("({'uid':'"+reportKey+"',");
		
		
		try {
			//Doc 파일을 만들고 페이지 번호로 해당 페이지를 읽어온후에 SVG or Image 형태로 만든다.
            Document document =  documentTemplete.getDoc();
			
            if(engineConfig.getEngineBaseProperties().isUseUserId() && !document.getUserId().equals(userID)){
				data.delete(0, data.length());
				data.append("({'uid':'"+reportKey+"','status':false,'event':35}){clipreport_separator}");
				return data.toString();
			}
            
            // getPageList looks up a single page by its number. A null result sends the read to
            // the saved page files.
            DocumentPage page = documentTemplete.getPageList(Integer.parseInt(pageIndex));
            if(page == null ){
            	DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
            	page = docPageFileReader.readPage(Integer.parseInt(pageIndex),false);
            	// This close is not in a finally block, so a failing readPage skips it.
            	docPageFileReader.close();
            }
        	
    		//다국어 문자열 업데이트
			PageTextBuilder.update(page, document.getStyleManager(),engineConfig,document.getUseMultiLanguage());
			//svg 를 추출하기위해서 페이지를 svg 추출용페이지하고 비교후에 그리는 파트 엔진
			EngineForHTML5View svg = new EngineForHTML5View(Integer.parseInt(DPI),reportKey,isNeedReadCheck);
			svg.getOption().setImportOriginImage(useOriginImage);
			svg.getOption().setChartToImage(isChartToImage);
			svg.setEngineConfig(engineConfig);
			svg.export(document, page,Integer.parseInt(pageIndex));
			// The same header layout as the disk-based SVG variant follows, so clients can parse
			// both replies the same way.
			StylePage styleKey = document.getStyleManager().forPage().getStyle(page.getPageStyleKey()); 
			data.append("'reportName':'"+document.getTitle()+"',");
			data.append("'pageWidth':"+styleKey.getWidth()+",");
			data.append("'pageHeight':"+styleKey.getHeight()+",");
			data.append("'status':true}){clipreport_separator}");
			data.append(svg.getSVG().toString());
            
        } catch (Exception e) { 
            data.delete(0, data.length());
            data.append("({'uid':'"+reportKey+"','status':false,'event':30}){clipreport_separator}");
            e.printStackTrace();
        }
			
		
		return data.toString();
	}
	
	/**
	 * Report 페이지 생성 이미지 혹은 SVG 리턴 메소드<br>
	 * @param engineConfig EngineConfig
	 * @param reportKey Report 파일 이름과 동일시 되는 키 값
	 * @param pageIndex 출력할 페이지 넘버
	 * @param DPI SVG 파일 및 Image 해상도
	 * @param outputStream 외부에서 생성한 결과 파일을 받아낼 output Stream
	 * @param userID 사용자 ID
	 * @return void
	 */
	public static void findReportFile(EngineConfig engineConfig, String reportKey,String pageIndex ,String DPI, OutputStream outputStream, DocumentTemplete documentTemplete, String userID){
		// JPEG variant backed by the in-memory template. The page comes from the template with a
		// fallback to disk, and output goes straight to the caller's stream. A user-ID mismatch
		// closes the stream without writing anything, and errors are only printed.
		validateReportKey(reportKey);
		
		String folder = "";
		if(engineConfig.getEngineBaseProperties().isTempStorage()){
			folder = engineConfig.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4))+File.separator+reportKey;
		}else{
			folder = engineConfig.getEngineBaseProperties().getReportFolderPath()+File.separator+reportKey;
		}
		if(engineConfig.getEngineBaseProperties().isEachReport()){
			folder =folder + File.separator;
		}
		
		try {
			//Doc 파일을 만들고 페이지 번호로 해당 페이지를 읽어온후에 SVG or Image 형태로 만든다.
            Document document =  documentTemplete.getDoc();
			
            if(engineConfig.getEngineBaseProperties().isUseUserId() && !document.getUserId().equals(userID)){
            	outputStream.close();
            	return;
			}
            
            DocumentPage page = documentTemplete.getPageList(Integer.parseInt(pageIndex));
            // Pages missing from the template are read from the report folder instead.
            if(page == null ){
            	DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
            	page = docPageFileReader.readPage(Integer.parseInt(pageIndex),false);
            	docPageFileReader.close();
            }
			//다국어 문자열 업데이트
			PageTextBuilder.update(page, document.getStyleManager(),engineConfig,document.getUseMultiLanguage());
			//Image 를 추출하기 위해서 페이지를 비교후에 그리는 파트 엔진
			EngineForJPGString jpg = new EngineForJPGString(Integer.parseInt(DPI),outputStream);
			jpg.setEngineConfig(engineConfig);
			jpg.export(document, page,Integer.parseInt(pageIndex));
            
        } catch (Exception e) { e.printStackTrace(); }
			
	}

	

	/**
	 * 저장되어있는 총 페이지 수를 반환하는 메소드<br>
	 * @param isReportSession override 여부 (Override 되는 경우 해당 리포트가 Session에 저장되었는지 여부를 Check하는 Parameter)
	 * @param engineConfig EngineConfig
	 * @param key reportkey
	 * @return 결과 JSON 형식 String문자열
	 */
	public static String findReportFileCount(boolean isReportSession, EngineConfig engineConfig, String key){
		// Reports build progress as a pseudo-JSON string. An _error entry means failure, with
		// count 0 and event 30. An _endReport of "true" means done, and the count comes from the
		// saved document. Otherwise the count comes from the _count entry, or from the count file
		// written during the build. is_s echoes isReportSession unchanged.
		validateReportKey(key);
		String folder = "";
		if(engineConfig.getEngineBaseProperties().isTempStorage()){
			folder =engineConfig.getEngineBaseProperties().getReportFolderPath(key.substring(key.length()-4))+File.separator+key;
		}else{
			folder =engineConfig.getEngineBaseProperties().getReportFolderPath()+File.separator+key;
		}
		if(engineConfig.getEngineBaseProperties().isEachReport()){
			folder =folder + File.separator;
		}
		
		// Left open after 'count': so that each branch appends its own count and closing fields.
		String data = "({'uid':'"+key+"','is_s':"+isReportSession+",'count':" ;
		
		
		try {
			// Any _error entry wins over every other state, and its related entries are cleared so
			// they do not linger.
			String errorCheck =Engine.prop.getProperty(key+"_error");
			if(errorCheck == null)
			{
				String isEndReport = Engine.prop.getProperty(key+"_endReport");
				// getCheckedTotalPageCount supplies the final total. Removing _endReport and the
				// thread entry means a later call takes the _count or count-file path instead.
				if("true".equals(isEndReport)){
					 Document document = DocumentReaderToJSON.read(folder);
		             int count = document.getCheckedTotalPageCount();
		             data += count +",'endReport':true,'status':true})";
		             Engine.prop.remove(key+"_endReport");
		             threadList.remove(key);
				}
				else{
					 // With no _count entry, progress is read from the count file. With per-report
					 // folders its path is the folder plus "count". Otherwise the file is named by
					 // the key followed by "count".
					 String strCount = Engine.prop.getProperty(key+"_count");
					 if(strCount == null){
						 JSONObject jsonObj =   documentPageCountReader(folder+"count",engineConfig.getLogManager().getLog(key)); 
						 // A null result covers an unreadable file, an empty read or unparsable
						 // JSON, and each is reported as zero pages and not ended.
						 if(jsonObj == null){
							 data += "0,'endReport':false,'status':true})"; 
						 }else{
							 // json-simple parses whole numbers as Long and true/false as Boolean.
							 // A missing field makes unboxing throw, which leads to event 30.
							 long pageConunt = (Long) jsonObj.get("count");
							 boolean endReport =(Boolean) jsonObj.get("endReport");
							 boolean isError = (Boolean) jsonObj.get("error");
							 if(isError){
								 // A true error flag in the count file keeps the count and end
								 // state but marks status false with event 30.
								 data += pageConunt +",'endReport':"+endReport+",'status':false,'event':30})";
							 }else{
								 data += pageConunt +",'endReport':"+endReport+",'status':true})";
							 }
						 }
					 }else{
						// The "end" marker file marks a finished build. The memory-related entries
						// are then cleared, while _count is kept so that later calls still find
						// the total.
						if(docCheckFile(folder)){
							data += strCount +",'endReport':true,'status':true})";
							Engine.prop.remove(key+"_endReport");
							Engine.prop.remove(key+"_doc");
							Engine.prop.remove(key+"_error");
						}else{
							data += strCount +",'endReport':false,'status':true})";
						}
					 }
				}
			}else{
				Engine.prop.remove(key+"_count");
				Engine.prop.remove(key+"_doc");
				Engine.prop.remove(key+"_error");
				// Replaces the prefix entirely, because the error reply always reports a count of
				// 0 and marks the report as ended.
				data = "({'uid':'"+key+"','is_s':"+isReportSession+",'count':0,'endReport':true,'status':false,'event':30})";
			}
	    
            
        } catch (Exception e) { 
        	// Any exception, including failed casts or a missing document, collapses into the same
        	// error reply as the _error branch.
        	data = "({'uid':'"+key+"','is_s':"+isReportSession+",'count':0,'endReport':true,'status':false,'event':30})";
            e.printStackTrace();
        }
		return data;
	}
	
	/**
	 * Follows the same state logic as findReportFileCount but fills resValue. Status true and
	 * event 200 are written first and then overwritten by the failure branches. The counts from
	 * _count are parsed as integers, so a non-numeric value ends in event 30.
	 */
	public static void runTimeReportFileCount(boolean isReportSession, EngineConfig engineConfig, String reportKey,JSONObject resValue){
		validateReportKey(reportKey);
		String folder = "";
		if(engineConfig.getEngineBaseProperties().isTempStorage()){
			folder =engineConfig.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4))+File.separator+reportKey;
		}else{
			folder =engineConfig.getEngineBaseProperties().getReportFolderPath()+File.separator+reportKey;
		}
		if(engineConfig.getEngineBaseProperties().isEachReport()){
			folder =folder + File.separator;
		}
		
		// These defaults apply unless a later branch replaces them, so a successful call still
		// carries event 200.
		resValue.put("is_s", isReportSession);
		resValue.put("status", true);
		resValue.put("event", 200);
        try {
			String errorCheck =Engine.prop.getProperty(reportKey+"_error");
			if(errorCheck == null)
			{
				String isEndReport = Engine.prop.getProperty(reportKey+"_endReport");
				if("true".equals(isEndReport)){
					 // Done state: the final total comes from the saved document, and the
					 // _endReport entry and the thread entry are dropped.
					 Document document = DocumentReaderToJSON.read(folder);
		             int count = document.getCheckedTotalPageCount();
		             resValue.put("count", count);
		             resValue.put("endReport", true);
		             Engine.prop.remove(reportKey+"_endReport");
		             threadList.remove(reportKey);
				}
				else{
					 String strCount = Engine.prop.getProperty(reportKey+"_count");
					 if(strCount == null){
						 JSONObject jsonObj =   documentPageCountReader(folder+"count",engineConfig.getLogManager().getLog(reportKey)); 
						 if(jsonObj == null){
							 resValue.put("count", 0);
					         resValue.put("endReport", false);
						 }else{
							 long pageConunt = (Long) jsonObj.get("count");
							 boolean endReport =(Boolean) jsonObj.get("endReport");
							 boolean isError = (Boolean) jsonObj.get("error");
							 // Count and end state are copied even when the error flag is set, so
							 // the client still sees how far the build got.
							 resValue.put("count", pageConunt);
							 resValue.put("endReport", endReport);
							 if(isError){
								 resValue.put("status", false);
								 resValue.put("event", 30);
							 }
						 }
					 }else{
						if(docCheckFile(folder)){
							// Integer.parseInt throws on a non-numeric _count value, and the catch
							// turns that into event 30.
							resValue.put("count", Integer.parseInt(strCount));
							resValue.put("endReport", true);
					    	Engine.prop.remove(reportKey+"_endReport");
							Engine.prop.remove(reportKey+"_doc");
							Engine.prop.remove(reportKey+"_error");
							
						}else{
							resValue.put("count", Integer.parseInt(strCount));
							resValue.put("endReport", false);
						}
					 }
				}
			}else{
				Engine.prop.remove(reportKey+"_count");
				Engine.prop.remove(reportKey+"_doc");
				Engine.prop.remove(reportKey+"_error");
				resValue.put("count", 0);
		        resValue.put("endReport", true);
		        resValue.put("status", false);
				resValue.put("event", 30);
			}
	    
            
        } catch (Exception e) { 
        	// Marks the report as ended with zero pages, matching the _error branch.
        	resValue.put("count", 0);
	        resValue.put("endReport", true);
	        resValue.put("status", false);
			resValue.put("event", 30);
            e.printStackTrace();
        }
	}
	
	/**
	 * Accepts only a bare name. new File(key).getName() drops every leading path part, so "a/b"
	 * gives "b", which differs from the key and is rejected. "." and ".." are rejected explicitly.
	 * A null key passes this check. The IllegalArgumentException is thrown outside the callers'
	 * try blocks, so it reaches whoever called them.
	 */
	private static void validateReportKey(String reportKey){
		if(reportKey != null && (!reportKey.equals(new File(reportKey).getName()) || ".".equals(reportKey) || "..".equals(reportKey))){
			throw new IllegalArgumentException("Invalid report key : "+reportKey);
		}
	}
	
	private static boolean docCheckFile(String folder){
		// The "end" marker is resolved the same way as the count file: inside the folder with
		// per-report folders, or as a sibling named by the key plus "end" otherwise.
		File file = new File(folder+"end");
		// The marker counts only when it exists and is writable by this process; a read-only
		// marker is treated as absent.
		if(file.exists() && file.canWrite()){
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the parsed count object, or null when the file is unreadable, reads as empty, or
	 * holds text that does not parse. A parse failure logs the file path and the raw text to help
	 * diagnose partial writes.
	 */
	private static JSONObject documentPageCountReader(String countFilePath, Log log){
		File countFile = new File(countFilePath);
		if(countFile.canRead()){
			JSONParser parser = new JSONParser();
			String countString= countFileRead(countFile, log);
			// countFileRead returns an empty string for every kind of read failure, so this check
			// also catches failed reads, not only empty files.
			if("".equals(countString)){
				return null;
			}
			try {
				Object obj = parser.parse(countString);
				// The cast assumes the file holds a JSON object. A top-level array would throw
				// ClassCastException up to the caller, where the count methods map it to event 30.
				return (JSONObject) obj;
			} catch (ParseException pEx) {
				
				log.error("PageCount JSON Reader Error!!", pEx);
				log.error("PageCount JSON Reader Error Target File :"+ countFilePath);
				log.error("PageCount JSON Reader Error JsonText:"+ countString);
			}
		}
		return null;
	}
	
	
	/**
	 * Reads the whole count file as UTF-8 through a FileChannel into a buffer sized to the file's
	 * current length. Every failure yields an empty string, which callers treat as no data yet.
	 * The log may be null, and then read failures are not reported.
	 */
	public static String countFileRead(File countFile, Log log){
		ByteBuffer buffer = null;
		FileInputStream fileInputStream = null;
	    FileChannel fileChannel = null;
	    String countString="";
	    try {
			fileInputStream = new FileInputStream(countFile);
			fileChannel = fileInputStream.getChannel();
	 
			// The long length is cast to int to size the buffer. A file that is still empty gives
			// a zero-length buffer and an empty string.
			buffer = ByteBuffer.allocate((int) countFile.length());
			fileChannel.read(buffer);
			countString = new String(buffer.array(),"UTF-8");
		}catch (FileNotFoundException e) {
			e.printStackTrace();
			countString = "";
		}catch (IOException ioEx) {
			if(log!=null){
				log.warning("PageCount Reader ReTry!!");
			}
			countString = "";
		}catch (Throwable t){
			if(log!=null){
				log.warning("PageCount Reader Json ReTry!!");
			}
			countString = "";
		} finally {
			// the stream or buffer may not exist when opening the file failed
			if(buffer!=null) buffer.clear();
			// Both the channel and the stream are closed, and errors while closing are ignored so
			// they cannot replace the result.
			try {
				if(fileChannel!=null) fileChannel.close();
				if(fileInputStream!=null) fileInputStream.close();
			} catch (IOException ioex) {
			}
		}
	    buffer =null;
	    return countString;
	}
	
	/**
	 * 저장되어있는 총 페이지 수를 반환하는 메소드<br>
	 * @param isReportSession override 여부 (Override 되는 경우 해당 리포트가 Session에 저장되었는지 여부를 Check하는 Parameter)
	 * @param engineConfig EngineConfig
	 * @param key reportkey
	 * @param memoryDoc Document HashTable
	 * @return 결과 JSON 형식 String문자열
	 */
	public static String findReportFileCount(boolean isReportSession, EngineConfig engineConfig, String key, DocumentTemplete memoryDoc){
		
		// Reads progress from the in-memory template, so no key validation or folder path is
		// needed. Both branches report getPageCount and differ only in the endReport flag, taken
		// from isEndReport.
		String data = "({'uid':'"+key+"','is_s':"+isReportSession+",'count':" ;
		
		
        if(memoryDoc.isEndReport())
        {
        	int count =memoryDoc.getPageCount();
            data += count +",'endReport':true,'status':true})";
        }
        else
        {
        	int count =memoryDoc.getPageCount();
        	data += count +",'endReport':false,'status':true})";
        }
		return data;
	}
	
	
	/**
	 * Report 페이지 생성 이미지 혹은 SVG 리턴 메소드<br>
	 * 
	 * @param serverUrl 서버 url
	 * @param engineConfig EngineConfig
	 * @param reportKey Report 파일 이름과 동일시 되는 키 값
	 * @param pageIndex 출력할 페이지 넘버
	 * @param userID 사용자 ID
	 * @return HTML Accessibility data
	 */
	public static String findReportAccessibilityFile(String serverUrl, EngineConfig engineConfig,
			String reportKey, String pageIndex, DocumentTemplete documentTemplete,
			boolean useOriginImage, String userID) {
		// Accessibility variant backed by the in-memory template. It renders the page as HTML with
		// the server URL passed to the engine, and answers with the same header, separator and
		// body layout as the SVG reply. A user-ID mismatch gives event 35, and any failure,
		// including a null page, gives event 30.
		validateReportKey(reportKey);
		
		
		String folder = "";
		if(engineConfig.getEngineBaseProperties().isTempStorage()){
			folder = engineConfig.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4))+File.separator+reportKey;
		}else{
			folder = engineConfig.getEngineBaseProperties().getReportFolderPath()+File.separator+reportKey;
		}
		if(engineConfig.getEngineBaseProperties().isEachReport()){
			folder =folder + File.separator;
		}
		
		StringBuffer data = new StringBuffer();
		data.append("({'uid':'"+reportKey+"',");
		
		
		try {
			//Doc 파일을 만들고 페이지 번호로 해당 페이지를 읽어온후에 SVG or Image 형태로 만든다.
            Document document =  documentTemplete.getDoc();
			
            if(engineConfig.getEngineBaseProperties().isUseUserId() && !document.getUserId().equals(userID)){
				data.delete(0, data.length());
				data.append("({'uid':'"+reportKey+"','status':false,'event':35}){clipreport_separator}");
				return data.toString();
			}
            
            DocumentPage page = documentTemplete.getPageList(Integer.parseInt(pageIndex));
            // Pages not held in the template are read from the report folder. This close is not in
            // a finally block.
            if(page == null ){
            	DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
            	page = docPageFileReader.readPage(Integer.parseInt(pageIndex),false);
            	docPageFileReader.close();
            }
            
			//다국어 문자열 업데이트
    		PageTextBuilder.update(page, document.getStyleManager(),engineConfig,document.getUseMultiLanguage());
			
			//html + svg(chart)를 추출하기 위해서 필요한 엔진
    		EngineForAccessibility accessibility = new EngineForAccessibility(reportKey, serverUrl);
    		// The engine config is set before export so that the export uses it.
    		accessibility.setEngineConfig(engineConfig);
    		accessibility.export(document,page,Integer.parseInt(pageIndex));
			
			StylePage styleKey = document.getStyleManager().forPage().getStyle(page.getPageStyleKey()); 
			data.append("'reportName':'"+document.getTitle()+"',");
			data.append("'pageWidth':"+styleKey.getWidth()+",");
			data.append("'pageHeight':"+styleKey.getHeight()+",");
			data.append("'status':true}){clipreport_separator}");
			// getHTML is read after export, so the HTML body holds the page that was just
			// rendered.
			data.append(accessibility.getHTML());
            
        } catch (Exception e) { 
            data.delete(0, data.length());
            data.append("({'uid':'"+reportKey+"','status':false,'event':30}){clipreport_separator}");
            
            e.printStackTrace();
        }
			
		
		return data.toString();
	}
	
	/**
	 * Report 페이지 Accessibility 생성 이미지 혹은 SVG 리턴 메소드<br>
	 * @param serverURL 서버 url
	 * @param engineConfig EngineConfig
	 * @param reportKey Report 파일 이름과 동일시 되는 키 값
	 * @param pageIndex 출력할 페이지 넘버
	 * @param userID 사용자 ID
	 * @return HTML Accessibility data
	 */
	public static String findReportAccessibilityFile(String serverURL, EngineConfig engineConfig,
			String reportKey, String pageIndex, boolean useOriginImage,
			String userID) {
		// Accessibility variant that loads the document from memory while the build is running,
		// and from the folder otherwise, with no retry. A missing page gives status true with
		// event 29, and any exception gives event 30.
		validateReportKey(reportKey);
		
		String folder = "";
		if(engineConfig.getEngineBaseProperties().isTempStorage()){
			folder = engineConfig.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4))+File.separator+reportKey;
		}else{
			folder = engineConfig.getEngineBaseProperties().getReportFolderPath()+File.separator+reportKey;
		}
		if(engineConfig.getEngineBaseProperties().isEachReport()){
			folder =folder + File.separator;
		}
		
		StringBuffer data = new StringBuffer();
		data.append("({'uid':'"+reportKey+"',");
		
		
		try {
			//Doc 파일을 만들고 페이지 번호로 해당 페이지를 읽어온후에 SVG or Image 형태로 만든다.
            Document document =  null;
            String isEndReport = Engine.prop.getProperty(reportKey+"_endReport");
            // Unlike the SVG reader, this check does not consider load balancing, so the in-memory
            // document is used whenever the build is still under way.
            if(isEndReport!=null && !"true".equals(isEndReport)){
           	 String strDoc =Engine.prop.getProperty(reportKey+"_doc");
           	 document = DocumentReaderToJSON.readString(strDoc);
            }else{
           	 document = DocumentReaderToJSON.read(folder);
            }
            if(engineConfig.getEngineBaseProperties().isUseUserId() && !document.getUserId().equals(userID)){
				data.delete(0, data.length());
				data.append("({'uid':'"+reportKey+"','status':false,'event':35}){clipreport_separator}");
				return data.toString();
			}
            
            
        	DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
        	DocumentPage page = null;
        	try {
        		page = docPageFileReader.readPage(Integer.parseInt(pageIndex),false);
        	} finally {
        		docPageFileReader.close();
        	}
        	// Only the page is checked here; a null document has already thrown at the user-ID
        	// check when that check is enabled.
        	if(page != null){
        		//다국어 문자열 업데이트
        		PageTextBuilder.update(page, document.getStyleManager(),engineConfig,document.getUseMultiLanguage());
        		
        		//html + svg(chart)를 추출하기 위해서 필요한 엔진
        		EngineForAccessibility accessibility = new EngineForAccessibility(reportKey, serverURL);
        		accessibility.setEngineConfig(engineConfig);
        		accessibility.export(document,page,Integer.parseInt(pageIndex));
        		
        		StylePage styleKey = document.getStyleManager().forPage().getStyle(page.getPageStyleKey()); 
        		data.append("'reportName':'"+document.getTitle()+"',");
        		data.append("'pageWidth':"+styleKey.getWidth()+",");
        		data.append("'pageHeight':"+styleKey.getHeight()+",");
        		data.append("'status':true}){clipreport_separator}");
        		data.append(accessibility.getHTML());
        	}
    		else{
    			System.out.println("readPage Null point!!");
				data.delete(0, data.length());
				data.append("({'uid':'"+reportKey+"','status':true,'event':29}){clipreport_separator}");
    		}
        	
            
        } catch (Exception e) { 
            data.delete(0, data.length());
            data.append("({'uid':'"+reportKey+"','status':false,'event':30}){clipreport_separator}");
            
            e.printStackTrace();
        }
		
		
		return data.toString();
	}
	

	/**
	 * Renders a page as SVG at a fixed 96 DPI, without original images, chart-to-image or read
	 * checks, and writes the result into resValue. viewData holds the SVG as Base64 of its UTF-8
	 * bytes, and exportType is 0. The events match the string variant: 35 for a user mismatch, 29
	 * for a missing page, 30 on exceptions.
	 */
	public static void svgPageMaker(EngineConfig engineConfig, JSONObject resValue, String reportKey, long pageNumber, String userID) {
		validateReportKey(reportKey);
		String folder = "";
		if(engineConfig.getEngineBaseProperties().isTempStorage()){
			folder = engineConfig.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4))+File.separator+reportKey;
		}else{
			folder = engineConfig.getEngineBaseProperties().getReportFolderPath()+File.separator+reportKey;
		}
		if(engineConfig.getEngineBaseProperties().isEachReport()){
			folder =folder + File.separator;
		}
		
		try {
			
            //Doc 파일을 만들고 페이지 번호로 해당 페이지를 읽어온후에 SVG or Image 형태로 만든다.
            Document document = null;
            int count = 0;
            // The same 20 tries, 100 ms apart, as findReportFile, for about 2 s in total. The
            // load-balancing setting again forces the folder copy.
            while(document==null && count<20){
            	 String isEndReport = Engine.prop.getProperty(reportKey+"_endReport");
                 if(isEndReport!=null && !engineConfig.getEngineBaseProperties().isLoadBalancing() && !"true".equals(isEndReport)){
                	 String strDoc =Engine.prop.getProperty(reportKey+"_doc");
                	 document = DocumentReaderToJSON.readString(strDoc);
                 }else{
                	 document = DocumentReaderToJSON.read(folder);
                 }
                 
                 if(document == null){
 					//Check PageCount 만큼 100ms 지연시간이 존재함으로 20번 재시도할 경우 총 2초 기다린다.
                	 System.out.println("[CLIP report Server | INFO] Page(Document) Reader failure!! ...Retry("+(count+1)+")..");
 					Thread.sleep(100);
 					count++;
 				}
            }
			
            if(engineConfig.getEngineBaseProperties().isUseUserId() && !document.getUserId().equals(userID)){
				resValue.put("status", false);
				resValue.put("event", 35);
				return;
			}
            
            
			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
			DocumentPage page = null;
			try {
				// The long page number is narrowed to int. Values beyond the int range wrap around
				// instead of failing.
				page = docPageFileReader.readPage((int)pageNumber,false);
			} finally {
				docPageFileReader.close();
			}
		
			if(page != null && document != null){
				//다국어 문자열 업데이트
    			PageTextBuilder.update(page, document.getStyleManager(),engineConfig,document.getUseMultiLanguage());
    			
    			//svg 를 추출하기위해서 페이지를 svg 추출용페이지하고 비교후에 그리는 파트 엔진
    			EngineForHTML5View svg = new EngineForHTML5View(96,reportKey,false);
    			svg.getOption().setImportOriginImage(false);
    			svg.getOption().setChartToImage(false);
    			svg.setEngineConfig(engineConfig);
    			svg.export(document, page,(int)pageNumber);

    			StylePage styleKey = document.getStyleManager().forPage().getStyle(page.getPageStyleKey());
    			resValue.put("status", true);
    			resValue.put("reportName", document.getTitle());
    			resValue.put("pageWidth", styleKey.getWidth());
    			resValue.put("pageHeight", styleKey.getHeight());
    			resValue.put("event", 200);
    			resValue.put("exportType", 0); 
    			resValue.put("thumbnail",document.isThumbnail());
    			// Base64 keeps the markup intact inside the JSON string value. The UTF-8 bytes are
    			// encoded, so clients must decode them as UTF-8.
    			resValue.put("viewData", Base64.encodeBase64String(svg.getSVG().toString().getBytes("UTF-8")));
			}
    		else{
    			System.out.println("[CLIP report Server | INFO] readDoc,readPage Null point!!");
				resValue.put("status", false);
				resValue.put("event", 29); 
    		}
    		
        } catch (Exception e) { 
        	resValue.put("status", false);
			resValue.put("event", 30); 
            e.printStackTrace();
        }
	}

	/**
	 * Builds image-layout tags for a page instead of rendering it, with exportType 1 and the tags
	 * Base64-encoded in viewData. The document is read once, with no retry. No page text update is
	 * done, since only the page style is needed for layout.
	 */
	public static void imgPageMaker(EngineConfig engineConfig, JSONObject resValue, String reportKey, long pageNumber, String rSname, String userID) {
		validateReportKey(reportKey);
		String folder = "";
		if(engineConfig.getEngineBaseProperties().isTempStorage()){
			folder = engineConfig.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4))+File.separator+reportKey;
		}else{
			folder = engineConfig.getEngineBaseProperties().getReportFolderPath()+File.separator+reportKey;
		}
		if(engineConfig.getEngineBaseProperties().isEachReport()){
			folder =folder + File.separator;
		}
		
		try {
			//Doc 파일을 만들고 페이지 번호로 해당 페이지를 읽어온후에 SVG or Image 형태로 만든다.
            Document document = null;
            String isEndReport = Engine.prop.getProperty(reportKey+"_endReport");
            if(isEndReport!=null &&!"true".equals(isEndReport)){
           	 String strDoc =Engine.prop.getProperty(reportKey+"_doc");
           	 document = DocumentReaderToJSON.readString(strDoc);
            }else{
           	 document = DocumentReaderToJSON.read(folder);
            }
            
            if(engineConfig.getEngineBaseProperties().isUseUserId() && !document.getUserId().equals(userID)){
				resValue.put("status", false);
				resValue.put("event", 35);
				return;
			}
            
			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
			// readPage and close are not in a try/finally, so a failing read skips the close and
			// ends in event 30.
			DocumentPage page = docPageFileReader.readPage((int)pageNumber,false);
			docPageFileReader.close();
			
			if(page != null){
				ReportForImageLayout imageLayout = new ReportForImageLayout(reportKey, rSname, (int)pageNumber);
				
				StylePage styleKey = document.getStyleManager().forPage().getStyle(page.getPageStyleKey());
				
				resValue.put("status", true);
    			resValue.put("reportName", document.getTitle());
    			resValue.put("pageWidth", styleKey.getWidth());
    			resValue.put("pageHeight", styleKey.getHeight());
    			resValue.put("event", 200);
    			resValue.put("exportType", 1);
    			resValue.put("thumbnail",document.isThumbnail());
    			// drawTag takes the page style, so the tags are built from the page's width and
    			// height, with rSname and the page number given to the constructor.
    			resValue.put("viewData", Base64.encodeBase64String(imageLayout.drawTag(styleKey).getBytes("UTF-8")));
			} else {
				System.out.println("readPage Null point!!");
				resValue.put("status", false);
				resValue.put("event", 29);
			}
			
        } catch (Exception e) { 
        	resValue.put("status", false);
			resValue.put("event", 30); 
            e.printStackTrace();
        }
	}

	/**
	 * Renders a page as accessible HTML through EngineForAccessibility built with rSname and a
	 * false flag, rather than a server URL. The result goes into resValue with exportType 2 and
	 * the HTML Base64-encoded in viewData. The document lookup and the event codes match
	 * imgPageMaker.
	 */
	public static void html4PageMaker(EngineConfig engineConfig, JSONObject resValue, String reportKey, long pageNumber, String rSname, String userID) {
		validateReportKey(reportKey);
		String folder = "";
		if(engineConfig.getEngineBaseProperties().isTempStorage()){
			folder = engineConfig.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4))+File.separator+reportKey;
		}else{
			folder = engineConfig.getEngineBaseProperties().getReportFolderPath()+File.separator+reportKey;
		}
		if(engineConfig.getEngineBaseProperties().isEachReport()){
			folder =folder + File.separator;
		}
		
		try {
			//Doc 파일을 만들고 페이지 번호로 해당 페이지를 읽어온후에 SVG or Image 형태로 만든다.
            Document document = null;
            String isEndReport = Engine.prop.getProperty(reportKey+"_endReport");
            if(isEndReport!=null &&!"true".equals(isEndReport)){
           	 String strDoc =Engine.prop.getProperty(reportKey+"_doc");
           	 document = DocumentReaderToJSON.readString(strDoc);
            }else{
           	 document = DocumentReaderToJSON.read(folder);
            }
            
            if(engineConfig.getEngineBaseProperties().isUseUserId() && !document.getUserId().equals(userID)){
				resValue.put("status", false);
				resValue.put("event", 35);
				return;
			}
            
			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
			DocumentPage page = docPageFileReader.readPage((int)pageNumber,false);
			docPageFileReader.close();
			// A null page gives event 29 with status false, unlike the string-returning variants,
			// which report status true with event 29.
			if(page != null){
				//다국어 문자열 업데이트
				PageTextBuilder.update(page, document.getStyleManager(),engineConfig,document.getUseMultiLanguage());
        		
				EngineForAccessibility accessibility = new EngineForAccessibility(reportKey, rSname, false);
				accessibility.setEngineConfig(engineConfig);
				accessibility.export(document, page, (int)pageNumber);
				StylePage styleKey = document.getStyleManager().forPage().getStyle(page.getPageStyleKey());
				
				resValue.put("status", true);
    			resValue.put("reportName", document.getTitle());
    			resValue.put("pageWidth", styleKey.getWidth());
    			resValue.put("pageHeight", styleKey.getHeight());
    			resValue.put("event", 200); 
    			resValue.put("exportType", 2); 
    			resValue.put("thumbnail",document.isThumbnail());
    			// getHTML is read after export, so it holds this page's markup, sent as Base64 of
    			// its UTF-8 bytes.
    			resValue.put("viewData", Base64.encodeBase64String(accessibility.getHTML().getBytes("UTF-8")));
			} else {
				System.out.println("readPage Null point!!");
				resValue.put("status", false);
				resValue.put("event", 29);
			}
			
        } catch (Exception e) { 
        	resValue.put("status", false);
			resValue.put("event", 30); 
            e.printStackTrace();
        }
	}

}
