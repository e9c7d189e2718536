/*
 * Serializes a Document into one JSON object with short keys by appending text to a StringBuffer
 * in writeDocument. Every public method builds the text through writeDocument. The results are
 * saved to a file, returned as UTF-8 bytes, or compressed and written into a FileChannel with
 * length fields in front. Styles, pages, linked report infos and table of contents items are
 * written by other writer classes into the same buffer. For DRM documents the object ends after
 * key n, and every later key is left out.
 */
package com.welnonor.clipreport.document.io.json.write;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.LogStringTable;
import com.welnonor.clipreport.common.logging.log.message.LogObject;
import com.welnonor.clipreport.common.util.ByteLib;
import com.welnonor.clipreport.common.util.ThrowableUtil;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentReportInfo;
import com.welnonor.clipreport.document.io.json.write.style.StyleWriterToJSON;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONValue;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class DocumentWriterToJSON {

	/**
	 * A failure while building the JSON is logged and rethrown, and no file is written.
	 */
	public static void write(Document document, String prefix, String filePath, Log log) throws Exception {		
		// The whole JSON is built in memory before any file is opened.
		StringBuffer writer = new StringBuffer();		
		
		try {			
			writeDocument(document, writer);
		}catch (Exception e) {		
			
			if( log!= null ) {
				String message = LogStringTable.getInstance().getValue(LogObject.Error_Document_JSONDataCreateFailed);
				message = ThrowableUtil.getAppendMessage(message, e);
				log.error(message, e);
			}
			throw e;
		}
		
		try {
			byte[] data = writer.toString().getBytes("UTF-8");
			
			StringBuilder buffer = new StringBuilder();
			// The parts are joined with no separator, so filePath must already end with one for
			// the file to go inside that directory; "/out/" with prefix "r1_" gives
			// "/out/r1_document".
			buffer.append(filePath);
			buffer.append(prefix);
			buffer.append("document");
			saveString(buffer.toString(), data);
			// Empties the buffer only after the save has succeeded; if saveString throws, this is
			// not reached.
			writer.delete(0, writer.length());
			writer = null;
		} catch (IOException e) {			
			// Logs the message id rather than the looked-up text used for build failures.
			if( log != null )
				log.error(LogObject.Error_Document_DocumentFileCreateFailed.getId(), e);			
				
			// File errors are logged and rethrown, like build errors above.
			throw e;
		}
	}
	
	/**
	 * Same as the prefixed overload except that the file name is filePath followed by "document",
	 * e.g. "/out/document".
	 */
	public static void write(Document document, String filePath, Log log) throws Exception {		
		StringBuffer writer = new StringBuffer();		
		
		try {			
			writeDocument(document, writer);
		}catch (Exception e) {		
			
			if( log!= null ) {
				String message = LogStringTable.getInstance().getValue(LogObject.Error_Document_JSONDataCreateFailed);
				message = ThrowableUtil.getAppendMessage(message, e);
				log.error(message, e);
			}
			throw e;
		}
		
		try {
			byte[] data = writer.toString().getBytes("UTF-8");
			
			StringBuilder buffer = new StringBuilder();
			buffer.append(filePath);
			buffer.append("document");
			saveString(buffer.toString(), data);
			writer.delete(0, writer.length());
			writer = null;
		} catch (IOException e) {			
			if( log != null )
				log.error(LogObject.Error_Document_DocumentFileCreateFailed.getId(), e);			
				
			throw e;
		}
	}
	
	/**
	 * A build failure is logged and rethrown, and no bytes are returned.
	 */
	public static byte[] writeData(Document document, String saveFiles, Log log) throws IOException {
        
        // Catching Exception and rethrowing it still fits the throws IOException clause, because
        // Java rethrows only the checked types the try block can throw.
        StringBuffer writer = new StringBuffer();
        
        try {           
            writeDocument(document, writer);
        }catch (Exception e) {
        	if( log!= null ) {
				String message = LogStringTable.getInstance().getValue(LogObject.Error_Document_JSONDataCreateFailed);
				message = ThrowableUtil.getAppendMessage(message, e);
				log.error(message, e);
			}
        	throw e;
        }
        byte[] data = null;
        try {
            // getBytes with a charset name can throw UnsupportedEncodingException, a subclass of
            // IOException, which the catch below rethrows unchanged and without logging.
            data = writer.toString().getBytes("UTF-8");
            
            writer.delete(0, writer.length());
            writer = null;

        } catch (IOException e) {
			throw e;            
        }
        return data;
    }

	/**
	 * Writes at the channel's current position: first the uncompressed UTF-8 length in
	 * little-endian order, then the compressed JSON. Unlike writeToAppendDocument, no total size
	 * comes first, and the channel is left open.
	 */
	public static void writeDRM(FileChannel fileChannel, Document document) throws IOException {
		byte[] documentOrigin = writeString(document).getBytes("UTF-8");
		int originSize = documentOrigin.length;
		
		ByteBuffer byteBuffer = ByteBuffer.wrap(ByteLib.intTobyte(originSize, ByteOrder.LITTLE_ENDIAN));
		fileChannel.write(byteBuffer);
		byteBuffer.clear();
		
		byte[] documentByte = DocumentPageWriterToJSON.compress(documentOrigin);
		byteBuffer = ByteBuffer.wrap(documentByte);
		fileChannel.write(byteBuffer);
		byteBuffer.clear();
	}
	
	/**
	 * Writes one record: the total size in big-endian order, then the uncompressed length in
	 * little-endian order, then the compressed JSON. The returned size counts the inner length
	 * field and the compressed bytes but not the leading size field. For example, with a 4-byte
	 * length field and 100 compressed bytes it returns 104.
	 */
	public static int writeToAppendDocument(FileChannel fileChannel, Document document) throws Exception {
		byte[] documentOrigin = writeString(document).getBytes("UTF-8");
		int originSize = documentOrigin.length;
		byte[] documentByte = DocumentPageWriterToJSON.compress(documentOrigin);
		
		byte[] originSizeToByte = ByteLib.intTobyte(originSize, ByteOrder.LITTLE_ENDIAN);
		int size = documentByte.length + originSizeToByte.length;
		
		// The outer size uses big-endian order while the inner length uses little-endian order, so
		// a reader must use each order in its place.
		ByteBuffer byteBuffer = ByteBuffer.wrap(ByteLib.intTobyte(size, ByteOrder.BIG_ENDIAN));
		fileChannel.write(byteBuffer);
		byteBuffer.clear();
		
		byteBuffer = ByteBuffer.wrap(originSizeToByte);
		fileChannel.write(byteBuffer);
		byteBuffer.clear();
		
		byteBuffer = ByteBuffer.wrap(documentByte);
		fileChannel.write(byteBuffer);
		byteBuffer.clear();
		
		return size;
	}
	
	public static String writeString(Document document) throws IOException {
		StringBuffer writer = new StringBuffer();
		writeDocument(document, writer);
		return writer.toString();
	}
	
	/**
	 * Appends at the writer's current end, in a fixed key order, with a comma after every value
	 * except the last one before the closing brace. URL-encoded values follow URLEncoder form
	 * encoding, so a space becomes '+'.
	 */
	public static void writeDocument(Document document, StringBuffer writer) throws IOException {
		writer.append("{");
		// The version is placed between quotes without escaping.
		writer.append("\"a\":\"").append(document.getVersion()).append("\",");
		if( document.getTitle() != null ) {
			writer.append("\"b\":\"").append(URLEncoder.encode(document.getTitle(), "UTF-8")).append("\",");
		}
		else {					
			// A null title becomes an empty string, unlike the escaped fields below.
			writer.append("\"b\":\"").append("\",");
		}
		// These values are JSON-escaped but not URL-encoded. A null value ends up as the text null
		// inside the quotes.
		writer.append("\"c\":\"").append(JSONValue.escape(document.getSubject())).append("\",");
		writer.append("\"d\":\"").append(JSONValue.escape(document.getAuthor())).append("\",");
		writer.append("\"e\":\"").append(JSONValue.escape(document.getKeyword())).append("\",");
		writer.append("\"f\":\"").append(JSONValue.escape(document.getEtc())).append("\",");
		
		//style
		writer.append("\"g\":");
		// The style manager writes its own JSON value here, and the comma after it separates it
		// from key h.
		StyleWriterToJSON.write(writer, document.getStyleManager());		
		writer.append(",");
		
		//체크박스된페이지 pageNumberPageList
		writer.append("\"h\":[");
		int[] countList = document.getCheckedPageCount();
		// A null or empty array gives "h":[]; {1,3} gives "h":[1,3] with no trailing comma.
		if( countList != null && countList.length != 0) { 
			for(int i = 0 ; i < countList.length -1 ; i++) {
				writer.append(countList[i]).append(",");
			}
			writer.append(countList[countList.length -1 ]);
		}
		writer.append("],");
		
		//체크된 페이지 수 pageNumberPageCount
		writer.append("\"i\":").append(document.getCheckedTotalPageCount()).append(",");
		
		//X축 저장
		writer.append("\"j\":[");

		// Each element is cast to Integer, so a list holding any other type fails here with
		// ClassCastException.
		Object[] positionList = document.getXPositionList().toArray();
		int count = positionList.length;
		if( count > 0) {
			for(int i = 0; i < count-1; i++) {
				writer.append((Integer)positionList[i]).append(",");
			}
			writer.append((Integer)positionList[count-1]);
		}
		writer.append("],");
		
		
		// Appended as a bare value without quotes.
		writer.append("\"k\":").append(document.getUseMultiLanguage()).append(",");

		//페이지 pageList
		writer.append("\"l\":[");
		// Each page is written with offset 0 and null for the last two arguments.
		pageListWrite(writer, document.getDocumentPageList());
		writer.append("],");
		
		//drm 설정			m-n만 공개
		if( document.isDRM() ) {
			// In the DRM branch, key n closes the whole object.
			writer.append("\"m\":\"").append(JSONValue.escape(document.getPdfUserPW())).append("\",");
			writer.append("\"n\":\"").append(JSONValue.escape(document.getPdfOwnerPW())).append("\"}");

		}
		else {
			// Outside DRM, n is followed by a comma because keys o through a8 come after it.
			writer.append("\"m\":\"").append(JSONValue.escape(document.getPdfUserPW())).append("\",");
			writer.append("\"n\":\"").append(JSONValue.escape(document.getPdfOwnerPW())).append("\",");
			
			//연계보고서 정보   				//DRM 문서에는 정보가 저장되지 않도록 한다.
			writer.append("\"o\":[");
			
			reportInfoListWrite(writer, document.getReportInfoList());
			
			writer.append("],");
			
			writer.append("\"p\":[");
			//문서 보고서별 reportList 생성필수 컨트롤 조회리스트
			isPageNecessaryCtrlListWrite(writer, document.getIsNecessaryCtrlList());
			
			writer.append("],");
			
			// 서버 토큰, 분산 사용자 문서 위변조검출설정
			
			if (document.isUseDocCrypto()) {
				
				// With document crypto on, the storage JSON is compressed and stored as a quoted
				// Base64 string. Otherwise it is embedded as raw JSON, and key r3 records which
				// form key r holds.
				String docStorageData = document.getDocStorage().toEncodingJSONString();

				byte[] bytedocStorageData = DocumentPageWriterToJSON.compress(docStorageData.getBytes("UTF-8"));
				
				writer.append("\"r\":\"").append(Base64.encodeBase64String(bytedocStorageData)).append("\""); 
				
			} else {
				writer.append("\"r\":").append(document.getDocStorage().toEncodingJSONString()); 
			}
			writer.append(",");
			writer.append("\"r3\":").append(document.isUseDocCrypto());
			writer.append(",");
			
			writer.append("\"r2\":").append(document.getDocMemo().toJSONString());
			writer.append(",");
			
			//체크관련 이미지 URL
			writer.append("\"s\":\"")
					.append(URLEncoder.encode(document.getCheckImagePath(),"UTF-8"))
					.append("\",");
			// The image name takes precedence over the image data's file path; if both are null,
			// key s1 is left out entirely.
			if(document.getCheckImageName() != null){
				writer.append("\"s1\":\"")
				.append(URLEncoder.encode(document.getCheckImageName(),"UTF-8"))
				.append("\",");
			}
			else if(document.getCheckImageData() != null){
				writer.append("\"s1\":\"")
				.append(URLEncoder.encode(document.getCheckImageData().getFilePath(),"UTF-8"))
				.append("\",");
			}
			writer.append("\"t\":\"")
					.append(URLEncoder.encode(document.getRadioImagePath(),"UTF-8"))
					.append("\",");
			// Same rule as s1: the name first, else the data's file path, else no t1 key.
			if(document.getRadioImageName() != null){
				writer.append("\"t1\":\"")
				.append(URLEncoder.encode(document.getRadioImageName(),"UTF-8"))
				.append("\",");
			}
			else if(document.getRadioImageData() != null){
				writer.append("\"t1\":\"")
				.append(URLEncoder.encode(document.getRadioImageData().getFilePath(),"UTF-8"))
				.append("\",");
			}
			
			// Like the other URL-encoded getters here that have no null check, getDynamicScript
			// must not return null, since URLEncoder.encode fails on null input.
			writer.append("\"u\":\"").append(URLEncoder.encode(document.getDynamicScript(),"UTF-8")).append("\",");
			writer.append("\"v\":[");
			
			//목차
			TOCItemListWriterToJSON.itemListWrite(writer, document.getTOCItemList());
			
			writer.append("],");
			
			//분산 아이디 
			writer.append("\"w\":\"").append(URLEncoder.encode(document.getUserId(),"UTF-8")).append("\",");
			
			//도형 내용
			JSONArray doodleInfo = document.getDoodleInfo();
			 // A missing doodle array is written as an empty array, so key x is always present.
			 if(doodleInfo == null){
				 writer.append("\"x\":").append("[]");

			 }else{
				 writer.append("\"x\":").append(doodleInfo.toJSONString());
			 }
			 writer.append(",");
			 writer.append("\"y\":").append(document.isThumbnail());
			 writer.append(",");
			 // Relies on the list's toString form being valid JSON for its element type.
			 writer.append("\"z\":").append(document.getFilePageCountList().toString());
			 writer.append(",");
			 writer.append("\"a1\":\"").append(URLEncoder.encode(document.getBrailleCompany(), "UTF-8")).append("\"");
			 writer.append(",");
			 // 고정형 보고서 설정
			 writer.append("\"a2\":\"").append(URLEncoder.encode(document.getFixedReportKey(), "UTF-8")).append("\"");//고정형보고서 비밀번호
			 writer.append(",");
			 writer.append("\"a3\":").append(document.isFixedReport());    //고정형 보고서 대상문서여부
			 writer.append(",");
			 writer.append("\"a4\":").append(document.getRecordCount());    //결과수
			 writer.append(",");
			 // 데이터 텍스트 저장 구분자, 인코딩
			 writer.append("\"a5\":\"").append(URLEncoder.encode(document.getDelimRow(), "UTF-8")).append("\",");
			 writer.append("\"a6\":\"").append(URLEncoder.encode(document.getDelimCol(), "UTF-8")).append("\",");
			 writer.append("\"a7\":\"").append(URLEncoder.encode(document.getDelimDataSet(), "UTF-8")).append("\",");
			 // a8 is the last key, so no comma follows it before the closing brace.
			 writer.append("\"a8\":\"").append(URLEncoder.encode(document.getSaveTxtEncoding(), "UTF-8")).append("\"");
			 writer.append("}");
		}		
	}

	/**
	 * Writes count-1 pages, each followed by a comma, then the last page without one; an empty
	 * list leaves the array empty.
	 */
	private static void pageListWrite(StringBuffer writer, ArrayList<DocumentPage> documentPageList) throws IOException {
		int count = documentPageList.size();
		if( count > 0) {
			DocumentPage page = null;
			for(int i = 0; i < count-1; i++) {
				page = documentPageList.get(i);
				DocumentPageWriterToJSON.writeDocumentPage(page, 0, writer, null, null);
				writer.append(",");
			}
			page = documentPageList.get(count-1);
			DocumentPageWriterToJSON.writeDocumentPage(page, 0, writer, null, null);
		}
	}
	
	/**
	 * 연계보고서 정보 작성
	 * @param writer
	 * @param reportInfoList
	 * @throws UnsupportedEncodingException
	 */
	private static void reportInfoListWrite(StringBuffer writer, ArrayList<DocumentReportInfo> reportInfoList) throws UnsupportedEncodingException {
		// Uses the same separator pattern as pageListWrite; an empty list writes nothing between
		// the brackets.
		int count = reportInfoList.size();
		if( count > 0) {
			DocumentReportInfo reportInfo = null;
			for(int i = 0; i < count-1; i++) {
				reportInfo = reportInfoList.get(i);
				DocumentReportInfoWriterToJSON.writeDocumentReportInfo(reportInfo, writer);
				writer.append(",");
			}
			reportInfo = reportInfoList.get(count-1);
			DocumentReportInfoWriterToJSON.writeDocumentReportInfo(reportInfo, writer);
		}
	}
	
	
	/**
	 * 문서 보고서별 필수 입력 컨트롤 조회리스트를 JSON으로 저장한다.
	 * @param writer
	 * @param isNecessaryCtrlList
	 */
	private static void isPageNecessaryCtrlListWrite(StringBuffer writer,
			ArrayList<Boolean> isNecessaryCtrlList) {
		// Booleans are appended as the bare words true and false, so [true,false] is produced for
		// two entries.
		int count = isNecessaryCtrlList.size();
		if( count > 0) {
			for(int i = 0; i < count-1; i++) {
				writer.append(isNecessaryCtrlList.get(i));
				writer.append(",");
			}
			writer.append(isNecessaryCtrlList.get(count-1));
		}
	}
	
	/**
	 * Opening with append set to false truncates any existing file, so the new JSON replaces the
	 * old content. The finally block closes the stream even when the write throws.
	 */
	private static void saveString(String fileName, byte[] documentByte) throws Exception {
		FileOutputStream fileOutputStream = new FileOutputStream(fileName, false);
		try {
		
		FileChannel fileChannel = fileOutputStream.getChannel();
		
		ByteBuffer byteBuffer = ByteBuffer.wrap(documentByte);
		fileChannel.write(byteBuffer);
		byteBuffer.clear();
		fileChannel.close();
		} finally {
		fileOutputStream.close();
		}
	}
}
