/*
 * Builds the reply to an eform page request. The request JSON picks the page, whether document
 * data is added, and which renderer is used: EngineForEFormAccessibility or
 * EngineForHTML5EFormView, each producing SVG plus a control list. The reply is one string of
 * sections split by {clipreport_separator}. These are a header with uid, page size and status,
 * then the SVG, then the control list, and, unless isData is true, a JSON block of base64 images,
 * script and stored data. One overload takes the Document from a DocumentTemplete, and the other
 * loads it from Engine.prop or from disk under a lock file.
 */
package com.welnonor.clipreport;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.document.util.DocumentTOCItem;
import com.welnonor.clipreport.engine.Engine;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.htmlAccessibility.EngineForEFormAccessibility;
import com.welnonor.clipreport.export.engine.htmlAccessibility.image.ImageMake;
import com.welnonor.clipreport.export.engine.image.EngineForHTML5EFormView;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

public class EFormReportFileUtil {

	/**
	 * 항목 데이터가 기록된 리포트 파일에서 한 페이지에 대한 정보를 파일에 정보를 파싱하여 값을 리턴합니다. <br>
	 * 
	 * @param config 엔진 설정값들
	 * @param uid eform 고유키값
	 * @param jsonValue 속성 값 
	 * @param documentTemplete document 저장소
	 * @param userID userID 같은 유저만 접근하게 되었을 경우
	 * @return 도큐먼트 값 
	 */
	public static String findEFormReportFile(EngineConfig config, String uid, String jsonValue, DocumentTemplete documentTemplete, String userID){
		
		String path = "";		
		JSONParser parser = new JSONParser();
		JSONObject json = null;
		
		try {
			// Quotes arrive escaped as &quot; entities and are restored before parsing.
			jsonValue = jsonValue.replaceAll("&quot;", "\"");
			json = (JSONObject)parser.parse(jsonValue);
		} catch (ParseException e) {
			e.printStackTrace();
			return "({'uid':'" + uid + "','status':false,'event':30}){clipreport_separator}";
		}
		
		// These keys must exist with these types, and json-simple parses integers as Long. A
		// missing key or another type throws here, before the try below, so no event-30 reply is
		// built for it.
		long pageIndex=(Long)json.get("pageNumber");
		boolean isData = (Boolean)json.get("isData");
		boolean isAccessibility = (Boolean)json.get("isAccessibility");
		
		// With temp storage the folder is picked by the last four characters of uid, so uid needs
		// at least four characters or substring throws. For example, uid "ab12cd34" lands in the
		// folder returned for "cd34", plus the full uid.
		if(config.getEngineBaseProperties().isTempStorage()){
			path = config.getEngineBaseProperties().getReportFolderPath(uid.substring(uid.length() - 4))+ File.separator + uid;			
		}else{
			path = config.getEngineBaseProperties().getReportFolderPath() + File.separator + uid;			
		}
		
		if(config.getEngineBaseProperties().isEachReport()){
			path += File.separator;
		}
		
		StringBuffer data = new StringBuffer();		
		// The header is left open here, and every outcome either completes it with page size and
		// status true or clears the buffer and writes a complete status-false header.
		data.append("({'uid':'" + uid + "',");
		
		try {
			
			DocumentPage docPage = null;
			Document document = documentTemplete.getDoc();			
			
			// When user IDs are enforced, a request whose userID differs from the one stored on
			// the document gets the event-35 reply, and no page is rendered.
			if(config.getEngineBaseProperties().isUseUserId() && !document.getUserId().equals(userID)){
				data.delete(0, data.length());				
				data.append("({'uid':'" + uid + "','status':false,'event':35}){clipreport_separator}");
				return data.toString();
			}
			
			// The page already held by the template is used when present, and only a null result
			// causes it to be read from the report path.
			docPage = documentTemplete.getPageList((int)pageIndex);
			
			if(docPage == null) {
				// The path must resolve inside the report folder before anything is read from it,
				// and an outside path throws and ends in the event-30 reply.
				if(!isInsideFolder(getReportFolder(config, uid), path)){
					throw new IOException("Report path is outside the report folder: " + path);
				}
				DocumentFileReader docPageFileReader = new DocumentFileReader(path);
				try {
					docPage = docPageFileReader.readPage((int)pageIndex, false);
				} finally {
					// Closing in finally releases the reader even when readPage throws.
					docPageFileReader.close();
				}
			}
			
			// The update runs before export, so either engine renders the page with the document's
			// styles and multi-language flag applied.
			PageTextBuilder.update(docPage, document.getStyleManager(), config, document.getUseMultiLanguage());			
			
			//접근성 여부에 따라 다른 컨트롤 객체 리턴.
			if(isAccessibility){
				EngineForEFormAccessibility sve = new EngineForEFormAccessibility(96, uid,false);
				sve.setEngineConfig(config);
				sve.export(document, docPage, (int)pageIndex);
				
				// Page width and height come from the page style the page refers to, not from the
				// rendered SVG.
				StylePage stylePage = document.getStyleManager().forPage().getStyle(docPage.getPageStyleKey());
				data.append("'pageWidth':" + stylePage.getWidth() + ",");
				data.append("'pageHeight':" + stylePage.getHeight() + ",");				
				// The header object closes here, so the SVG and control list follow as separate
				// sections.
				data.append("'status':true" + "}){clipreport_separator}");
				
				data.append(sve.getSVG().toString());			
				data.append("{clipreport_separator}");
				data.append(sve.getEFormControlList());
			}else{
				
				EngineForHTML5EFormView sve = new EngineForHTML5EFormView(96, uid,false);
				sve.setEngineConfig(config);
				sve.export(document, docPage, (int)pageIndex);
				
				StylePage stylePage = document.getStyleManager().forPage().getStyle(docPage.getPageStyleKey());
				data.append("'pageWidth':" + stylePage.getWidth() + ",");
				data.append("'pageHeight':" + stylePage.getHeight() + ",");
				data.append("'status':true" + "}){clipreport_separator}");
				
				data.append(sve.getSVG().toString());				
				data.append("{clipreport_separator}");
				data.append(sve.getEFormControlList());				
				
			}

			// In this overload the data block follows the control list directly, with no separator
			// between them.
			if(!isData){
				data.append("{");
				data.append("\"checkImage\":\"");
				// getBase64Image gives an empty string for an empty path or an unreadable file, so
				// the field is then "".
				data.append(getBase64Image(document.getCheckImagePath()));
				data.append("\",");
				data.append("\"radioImage\":\"");
				data.append(getBase64Image(document.getRadioImagePath()));
				data.append("\",");
				data.append("\"dynamicScript\":\"");
				// Base64 keeps quotes and line breaks in the script from ending the JSON string
				// early.
				data.append(getBase64Script(document.getDynamicScript()));
				data.append("\",");
				data.append("\"data\":");				
				data.append(document.getDocStorage().toJSONString());
				data.append("}");
			}
			
			
		} catch (Exception e) {
			// Any exception thrown after the header was started discards all partial output, so
			// the reply is only the status-false event-30 header.
			data.delete(0, data.length());
			data.append("({'uid':'" + uid + "','status':false,'event':30}){clipreport_separator}");
			e.printStackTrace();
		}
		
		return data.toString();
	}
	
	/**
	 * 항목 데이터가 기록된 리포트 파일에서 한 페이지에 대한 정보를 파일에 정보를 파싱하여 값을 리턴합니다. <br>
	 * 
	 * @param config 엔진 설정값들
	 * @param uid eform 고유키값
	 * @param jsonValue 속성 값 
	 * @param userID userID 같은 유저만 접근하게 되었을 경우
	 * @return 도큐먼트 값 
	 */
	public static String findEFormReportFile(EngineConfig config,String uid, String jsonValue, String userID){
		
		String path = "";		
		JSONParser parser = new JSONParser();
		JSONObject json = null;
		try {
			jsonValue = jsonValue.replaceAll("&quot;", "\"");
			json = (JSONObject)parser.parse(jsonValue);
		} catch (ParseException e) {
			e.printStackTrace();
			return "({'uid':'" + uid + "','status':false,'event':30}){clipreport_separator}";
		}
		
		long pageIndex=(Long)json.get("pageNumber");
		boolean isData = (Boolean)json.get("isData");
		boolean isAccessibility = (Boolean)json.get("isAccessibility");
		
		if(config.getEngineBaseProperties().isTempStorage()){
			path = config.getEngineBaseProperties().getReportFolderPath(uid.substring(uid.length() - 4))+ File.separator + uid;			
		}else{
			path = config.getEngineBaseProperties().getReportFolderPath() + File.separator + uid;			
		}
		
		if(config.getEngineBaseProperties().isEachReport()){
			path += File.separator;
		}
		
		StringBuffer data = new StringBuffer();		
		data.append("({'uid':'" + uid + "',");
		
		try {
			
			String strDoc = null;
			Document document = null;
			
			// Here the check comes first because the lock file, the document and the page are all
			// taken from this path.
			if(!isInsideFolder(getReportFolder(config, uid), path)){
				throw new IOException("Report path is outside the report folder: " + path);
			}
			
			// While this server is still generating the report, the document is parsed from the
			// in-memory copy under uid_doc, read again on each of at most 10 tries 100 ms apart; if
			// all fail, document stays null and the request ends with the event-30 response. With
			// load balancing this branch is never taken.
			String isEndReport = Engine.prop.getProperty(uid + "_endReport");
			// A missing _endReport entry or the value "true" means the report is finished, so the
			// document is read from disk instead.
			if(isEndReport != null && !config.getEngineBaseProperties().isLoadBalancing()&& !"true".equals(isEndReport)){
				int i = 0;
				while(document == null && i < 10){
					strDoc = Engine.prop.getProperty(uid + "_doc");
					document = DocumentReaderToJSON.readString(strDoc);
					
					if(document == null){
						Thread.sleep(100);
					}
					i++;
				}
			}else {
				
				// 다른 요청이 잡은 잠금 파일을 기다리고, 10초 넘게 남아 있으면 제거
				File docLock = new File(path + "documentLock");
				
				while(docLock.isFile()){
					if (docLock.lastModified() + 10000 < System.currentTimeMillis()) {
						docLock.delete();
						docLock = new File(path + "documentLock");
						break;
					}
					Thread.sleep(100);
				}
				// Opening and closing the stream creates the empty lock file that other requests
				// poll in the loop above.
				FileOutputStream lock = new FileOutputStream(docLock);
				lock.close();
				
				int i = 0;
				// There are up to 10 reads 100 ms apart, about one second in all, while the lock
				// is held.
				while(document == null && i < 10){
					document = DocumentReaderToJSON.read(path);
					
					if(document == null){
						Thread.sleep(100);
					}
					i++;
				}	
				
				// The lock is removed whether or not a document was read. If an exception is
				// thrown before this line, the file stays until a later request finds it older
				// than 10 seconds.
				docLock.delete();
				
			}
					
			if(config.getEngineBaseProperties().isUseUserId() && !document.getUserId().equals(userID)){
				data.delete(0, data.length());				
				data.append("({'uid':'" + uid + "','status':false,'event':35}){clipreport_separator}");
				return data.toString();
			}
			
			// The page is read from the report path even when the document came from the in-memory
			// copy.
			DocumentFileReader docPageFileReader = new DocumentFileReader(path);
			DocumentPage docPage = null;
			try {
				docPage = docPageFileReader.readPage((int)pageIndex, false);
			} finally {
				docPageFileReader.close();
			}
			PageTextBuilder.update(docPage, document.getStyleManager(), config, document.getUseMultiLanguage());			
			
			if(isAccessibility){
				EngineForEFormAccessibility sve = new EngineForEFormAccessibility(96, uid,false);
				sve.setEngineConfig(config);
				sve.export(document, docPage, (int)pageIndex);
				
				StylePage stylePage = document.getStyleManager().forPage().getStyle(docPage.getPageStyleKey());
				data.append("'pageWidth':" + stylePage.getWidth() + ",");
				data.append("'pageHeight':" + stylePage.getHeight() + ",");				
				data.append("'status':true" + "}){clipreport_separator}");
				
				data.append(sve.getSVG().toString());			
				data.append("{clipreport_separator}");
				data.append(sve.getEFormControlList());
			}else{
				
				EngineForHTML5EFormView sve = new EngineForHTML5EFormView(96, uid,false);
				sve.setEngineConfig(config);
				sve.export(document, docPage, (int)pageIndex);
				
				StylePage stylePage = document.getStyleManager().forPage().getStyle(docPage.getPageStyleKey());
				data.append("'pageWidth':" + stylePage.getWidth() + ",");
				data.append("'pageHeight':" + stylePage.getHeight() + ",");
				data.append("'status':true" + "}){clipreport_separator}");
				
				data.append(sve.getSVG().toString());				
				data.append("{clipreport_separator}");
				data.append(sve.getEFormControlList());				
				
			}

			// Unlike the template overload, this block is preceded by a separator and also carries
			// the thumbnail flag, the table of contents and doodleInfo.
			if(!isData){
				data.append("{clipreport_separator}");
				data.append("{");
				
				data.append("\"thumbnail\":");
				data.append(document.isThumbnail());
				
				data.append(",");
				data.append("\"checkImage\":\"");
				
				data.append(getBase64Image(document.getCheckImagePath()));
				data.append("\",");
				data.append("\"radioImage\":\"");

				data.append(getBase64Image(document.getRadioImagePath()));
				data.append("\",");
				data.append("\"dynamicScript\":\"");
				data.append(getBase64Script(document.getDynamicScript()));
				data.append("\",");
				data.append("\"toc\":");
				// getTOCList writes the array straight into data, so nothing is returned to
				// append.
				getTOCList(document.getTOCItemList(),data);
				data.append(",");
				data.append("\"data\":");
				data.append(document.getDocStorage().toJSONString());
								
				data.append(",");
				data.append("\"doodleInfo\":");
				// A missing doodleInfo is written as an empty array, so the key still gets a
				// value.
				if(document.getDoodleInfo() != null) {
					data.append(document.getDoodleInfo());
				} else {
					data.append("[]");
				}
				data.append("}");
			}
			
			
		} catch (Exception e) {
			data.delete(0, data.length());
			data.append("({'uid':'" + uid + "','status':false,'event':30}){clipreport_separator}");
			e.printStackTrace();
		}
		return data.toString();
	}
	
	/**
	 * Returns the same base folder used to build path, ending in a separator, for isInsideFolder
	 * to compare against. With temp storage and a uid ending "cd34", this is the folder for
	 * "cd34".
	 */
	private static String getReportFolder(EngineConfig config, String uid){
		if(config.getEngineBaseProperties().isTempStorage()){
			return config.getEngineBaseProperties().getReportFolderPath(uid.substring(uid.length() - 4)) + File.separator;
		}
		return config.getEngineBaseProperties().getReportFolderPath() + File.separator;
	}
	
	/**
	 * Both paths are made canonical, which resolves "." and ".." segments. The folder itself
	 * passes, as does any path that starts with the folder plus a separator, and that separator
	 * keeps a sibling such as "reports2" from passing as inside "reports".
	 */
	private static boolean isInsideFolder(String folder, String path) throws IOException{
		String base = new File(folder).getCanonicalPath();
		String target = new File(path).getCanonicalPath();
		if(target.equals(base)) return true;
		if(!base.endsWith(File.separator)) base += File.separator;
		return target.startsWith(base);
	}
	
	/**
	 * Writes a JSON array of {depth, title, page} objects with base64 titles. The loop adds every
	 * item but the last with a trailing comma, and the last is added after the loop. Two items
	 * give "[{..},{..}]", and an empty list gives "[]".
	 */
	private static void getTOCList(ArrayList<DocumentTOCItem> tocList,StringBuffer buff) throws UnsupportedEncodingException{
		buff.append("[");
		DocumentTOCItem item = null;			
		int length = tocList.size();
		if(length>0){
			int i;			
			for(i=0;i< length-1;i++){
				item = tocList.get(i);
				buff.append("{");				
				buff.append("\"depth\":").append(item.getDepth()).append(",");
				buff.append("\"title\":\"").append(getBase64Script(item.getTitle())).append("\",");
				buff.append("\"page\":").append(item.getPage());
				buff.append("}");					
				buff.append(",");
			}
			item = tocList.get(i);
			buff.append("{");				
			buff.append("\"depth\":").append(item.getDepth()).append(",");
			buff.append("\"title\":\"").append(getBase64Script(item.getTitle())).append("\",");
			buff.append("\"page\":").append(item.getPage());
			buff.append("}");			
		}			
		buff.append("]");
	}
	
	/**
	 * 이미지를 Base64 형태로 리턴합니다. <br>
	 * 
	 * @param filePath filePath 파일 경로 
	 * @return 파일안에 있는 이미지를 Base64 형태로 리턴
	 */
	public static String getBase64Image(String filePath){
		// An empty path or a read failure gives an empty string.
		if("".equals(filePath)) return "";
		
		FileInputStream imgIS = null;
		BufferedImage img = null;
		String binaryData = null;
		
		try {
			imgIS = new FileInputStream(new File(filePath));						
			img = ImageIO.read(imgIS);
			// The decoded image is re-encoded as PNG whatever its source format, and a null result
			// becomes an empty string.
			binaryData = ImageMake.getBinaryImageData(img, "png");
			if(binaryData == null) binaryData = "";
			
		} catch (IOException e) {
			e.printStackTrace();
			binaryData = "";
		}finally{
			if(imgIS != null){
				try {
					imgIS.close();
				}catch (IOException e) {}
			}
		}
		
		return binaryData;
	}
	

	/**
	 * 스트리밍 데이터를 Base64 형태로 리턴합니다. <br>
	 * 
	 * @param data data 데이터 
	 * @return Base64 형태로 리턴
	 * @throws UnsupportedEncodingException UnsupportedEncoding Exception
	 */
	private static String getBase64Script(String data) throws UnsupportedEncodingException{
		
		// The string is encoded as UTF-8 bytes and then as base64, so "ab" gives "YWI=". A null
		// argument throws, and inside the callers' try that yields the event-30 reply.
		byte[] strData = data.getBytes("UTF-8"); 
		data = Base64.encodeBase64String(strData);
		
		return data;
	}
	
}
