/*
 * Streams a report's build files to a viewer as raw bytes. doPost parses the ClipData JSON
 * parameter and rejects report keys that contain anything but letters and digits. It then takes
 * the EngineConfig cached in the servlet context, or builds one, and resolves the report folder
 * from the key. For docType "document" it loads the document, updates the text and fields of each
 * readable page, writes the page data and an offset/length index, writes the document, and streams
 * builddocument. "page" streams buildpage and any other docType streams buildpageIndex as they
 * already exist.
 */
package com.welnonor.clipreport.server.service.viewer;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.ByteLib;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.io.json.write.DocumentPageWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.DocumentWriterToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.Engine;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.engine.builder.manager.DocumentFileManager;
import com.welnonor.clipreport.export.util.PageFieldTextBuilder;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DocDownload
{
	/**
	 * 
	 * 파라미터로 넘어온 리포트 키와 요청 구분(document, page, pageIndex)에 맞는 빌드 파일을 응답으로 내려준다.
	 * 
	 * @param request
	 * @param response
	 * @param propertyPath
	 *        엔진 설정 초기화에 사용할 경로
	 * @throws Exception 
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response,String propertyPath) throws Exception
	{		
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		//json 형태의 파라미터
		String clipData = request.getParameter("ClipData");
		//파리미터로 넘어온값들을 처리한다.
		JSONParser parser = new JSONParser();	
		//string에서 변환된 JSON
		JSONObject jsonData = null;
		try 
		{
			//string to json (& QUOT; -> ")
			if(clipData == null)
			{
				return;
			}
			// unescapeHtml turns entities back into characters, and the replace then catches
			// double-escaped quotes: "&amp;quot;" becomes "&quot;" after unescaping and then a
			// real quote.
			clipData = StringEscapeUtils.unescapeHtml(clipData);
			clipData = clipData.replaceAll("&quot;", "\"");		
			jsonData = (JSONObject)parser.parse(clipData);
		} 
		catch (ParseException e) 
		{
			// On a JSON parse failure the raw parameter is logged and nothing is written to the
			// response.
			System.out.println("[CLIP new report Param Error]:"+clipData);
			e.printStackTrace();
			return;
		}
		// 리포트폴더명
		String reportKey = (String) jsonData.get("reportkey"); 
		//document or page 요청구분
		String docType = (String) jsonData.get("docType"); 
		
		//영문, 숫자 이외의 문자가 들어간 키는 거부
		boolean isCheckPass = true;
		if(reportKey!=null)
		{
			// Any character outside a-z, A-Z and 0-9, such as "/" or ".", makes find() succeed and
			// ends the request silently, so the key cannot add path segments to the folder built
			// below; a null key passes this check.
			String rex = "[^a-zA-Z0-9]";
			Pattern pattern = Pattern.compile(rex);
			Matcher match = pattern.matcher(reportKey);
			if (match.find()) 
		    {
		    	isCheckPass=false;
		    }
		}
		if(!isCheckPass)
		{
			return;
		}
		 
		// The config is cached per servlet context, but it is stored only when isInstall() is
		// true, so otherwise it is rebuilt on every request.
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if ( config == null )
		{
			config = new EngineConfig();
			serviceConfigManager.initialize(config, request,propertyPath);
			if(config.isInstall())
			{
				request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
			}			
		}		
		
		String folder ="";
		if(config.getEngineBaseProperties().isTempStorage())
		{
			//key 뒤에서 네 글자 temp 폴더명
			if(reportKey == null || reportKey.length() < 4)
			{
				return;
			}
			folder =config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4))+File.separator+reportKey ;
		}
		else
		{
			folder=config.getEngineBaseProperties().getReportFolderPath()+File.separator+reportKey; 
		}
		// The trailing separator matters because file names like "builddocument" are appended
		// directly to folder; without it the path would name "abc12345builddocument" beside the
		// folder.
		if(config.getEngineBaseProperties().isEachReport())
		{
			folder=folder+File.separator; 
		}
		response.setContentType("application/octet-stream;charset=utf-8");
		
		File f = null;
		
		
		if(docType.equals("document"))
		{	
			
			Document doc = null;
			// Up to 20 read attempts, sleeping 100 ms after each failure, so at most about 2
			// seconds of waiting before giving up with an empty response.
			for(int i=0;doc==null && i<20; i++)
			{
				String isEndReport = Engine.prop.getProperty(reportKey+"_endReport");
				// The in-memory JSON kept in Engine.prop is used only when the end-report flag
				// exists and is not "true" and load balancing is off; otherwise the document is
				// read from the folder.
				if(isEndReport != null && !config.getEngineBaseProperties().isLoadBalancing() && "true".equals(isEndReport) == false)
				{
					String strDoc = Engine.prop.getProperty(reportKey+"_doc");
					
					doc = DocumentReaderToJSON.readString(strDoc);
				}
				else
				{
					doc = DocumentReaderToJSON.read(folder);
				}
				
				if(doc == null)
				{					
					System.out.println("[CLIP report Server | INFO] Page(Document) Reader failure!! ...Retry("+(i+1)+")..");
					Thread.sleep(100);
				}
			}
			
			if(doc == null)
			{
				return;
			}
			int pageCount = doc.getCheckedTotalPageCount();
			
			doc.setExe(true);
			DocumentFileManager fileManger = new DocumentFileManager(folder, "build");
			FileChannel fileDocPageChannel = fileManger.getFileDocPageChannel();
			FileChannel fileDocPageIndexChannel = fileManger.getFileDocPageIndexChannel();
			// A page that reads as null is skipped and adds no index entry, so the index can hold
			// fewer entries than pageCount.
			for(int i=0; i<pageCount; i++)
			{	
				DocumentFileReader reader = new DocumentFileReader(folder);
				DocumentPage page = reader.readPage(i,false);
				if(page != null)
				{
					/**
					 * 문서 글자 처리....
					 */
					PageTextBuilder.update(page, doc.getStyleManager(),config,doc.getUseMultiLanguage());
					/**
					 * 출력 필드 및 title area 필드 값 처리 루틴...
					 */
					PageFieldTextBuilder pageFieldTextBuilder = new PageFieldTextBuilder();
					pageFieldTextBuilder.update(doc, page,config, i);
					// Each index entry is the page's starting offset followed by its data length,
					// both as big-endian longs; the pointer is then advanced by that length so the
					// next offset follows on.
					long index = fileManger.getFilePointer();
					byte[] pageData = DocumentPageWriterToJSON.writePageData(page, folder, config.getLogManager().getLog(reportKey),doc);
					//index쓰기
					ByteBuffer indexWrite = ByteBuffer.wrap(ByteLib.longTobyte(index, ByteOrder.BIG_ENDIAN));
					fileDocPageIndexChannel.write(indexWrite);
					indexWrite.clear();
					//길이 넣기
					indexWrite = ByteBuffer.wrap(ByteLib.longTobyte(pageData.length, ByteOrder.BIG_ENDIAN));
					fileDocPageIndexChannel.write(indexWrite);
					indexWrite.clear();
					//페이지 데이터 넣기
					ByteBuffer pageB = ByteBuffer.wrap(pageData);
					fileDocPageChannel.write(pageB);
					pageB.clear();
					
					fileManger.setFilePointer(pageData.length);
				}
				reader.close();
				reader = null;
			}
			fileManger.deleteMe();
			fileManger = null;
			// The document is written only after the page loop, so what it stores reflects the
			// updates made to the pages above.
			DocumentWriterToJSON.write(doc, "build", folder,  config.getLogManager().getLog(reportKey));
			String downFilePath = folder+"builddocument";
			
			f = new File(downFilePath);
		}
		else if(docType.equals("page"))
		{
			String downFilePath = folder+"buildpage";
			
			f = new File(downFilePath);
		}
		else
		{
			String downFilePath = folder+"buildpageIndex";
			
			f = new File(downFilePath);
		}
		
		
		// File.length() returns 0 for a missing file, so that header can report zero before the
		// copy below fails.
		if(config.getEngineBaseProperties().isUseFileDownLoadContentLength())
		{
			response.setHeader("Content-Length", String.valueOf(f.length()));
		}
		
		
		OutputStream oo = null;
		//파일 객체의 인풋 스트림
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(f);
			// 서버의 입력한 파일정보를 읽기
			oo = response.getOutputStream(); // 다운로드 창에서 파일로 저장할 아웃풋 스트림 얻기

			// The file is copied in 4 KB chunks, so large builds are never held whole in memory.
			byte b[] = new byte[4096]; // 파일에서 읽어들일 버퍼 만들기
			int numRead = -1;
			while ((numRead = fis.read(b)) != -1) {
				oo.write(b, 0, numRead);
			}
		} catch (IOException e1) {
			e1.printStackTrace();
			return;
		} finally {
			// A missing file or a write error is caught above, but this block still runs and
			// closes both streams that were opened.
			if (oo != null) {
				oo.flush(); 
				oo.close();// 스트림을 닫음
			}
			if (fis != null) 
				fis.close(); // 스트림을 닫음
			
			
			fis = null;
			oo = null;
		}
	}
	
	
}
