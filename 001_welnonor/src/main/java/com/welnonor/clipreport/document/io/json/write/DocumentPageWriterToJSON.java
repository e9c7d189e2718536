/*
 * Serializes a DocumentPage into a compact JSON object with single-letter keys, built up in a
 * StringBuffer by writeDocumentPage, which hands image lists, sub-sections and MarkAny voice data
 * to sibling writers. write stores that text deflate-compressed in a file named from the image
 * path and page index, writePageData returns the same compressed bytes, and writeString returns
 * the uncompressed text. In write and writePageData, an exception while building the JSON is only
 * logged, so whatever text was already appended is still compressed and saved or returned. DRM
 * pages get an empty image array and their object ends after key "f".
 */
package com.welnonor.clipreport.document.io.json.write;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.LogStringTable;
import com.welnonor.clipreport.common.logging.log.message.LogObject;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.ThrowableUtil;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.io.json.write.control.expand.MarkAnyVoiceWriterToJSON;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.zip.Deflater;

public class DocumentPageWriterToJSON {
	
	/**
	 * Building and saving are separate try blocks, so a build failure still saves the partial
	 * text. An IOException while saving is logged with the compress-failed message and any other
	 * exception with the create-failed message.
	 */
	public static void write(DocumentPage page, String imageFilePath, int pageIndex, Log log, Document documentObject){
		StringBuffer writer = new StringBuffer();
		
		try{
			writeDocumentPage(page, null  , writer, imageFilePath, documentObject);
		}catch(Exception e){
			if(log!=null){
				String message = LogStringTable.getInstance().getValue(LogObject.Error_Document_JSONPageDataCreateFailed);
				message = ThrowableUtil.getAppendMessage(message, e);
				log.error(message, e);		
			}
		}
		try {
			// No separator is inserted: path "/tmp/img/" with index 3 gives "/tmp/img/page3",
			// while "/tmp/img" would give "/tmp/imgpage3".
			String fileName = makeFileName(imageFilePath, pageIndex);
			// getBytes() with no argument encodes the text in the platform default charset before
			// compression.
			saveString(fileName, writer.toString().getBytes());
			writer.delete(0, writer.length());
			writer = null;
		}catch (IOException e) {
			if(log!=null){
				String message = LogStringTable.getInstance().getValue(LogObject.Error_Document_PageFileCompressFailed);
				message = ThrowableUtil.getAppendMessage(message, e);
				log.error(message, e);		
			}
		}catch(Exception e){
			if(log!=null){
				String message = LogStringTable.getInstance().getValue(LogObject.Error_Document_PageFileCreateFailed);
				message = ThrowableUtil.getAppendMessage(message, e);
				log.error(message, e);		
			}
		}
	}
	
	/**
	 * Returns null only when compression throws; a build failure is logged and the partial text is
	 * still compressed and returned.
	 */
	public static byte[] writePageData(DocumentPage page, String imageFilePath, Log log, Document documentObject){
		byte[] data = null;
		StringBuffer writer = new StringBuffer();

		try{
			writeDocumentPage(page, null  , writer, imageFilePath, documentObject);
		}catch(Exception e){
			if(log!=null){
				String message = LogStringTable.getInstance().getValue(LogObject.Error_Document_JSONPageDataCreateFailed);
				message = ThrowableUtil.getAppendMessage(message, e);
				log.error(message, e);		
			}
		}
		try {
			data = compress(writer.toString().getBytes());
			writer.delete(0, writer.length());
			writer = null;
			return data;
		}catch(Exception e){
			if(log!=null){
				String message = LogStringTable.getInstance().getValue(LogObject.Error_Document_PageFileCompressFailed);
				message = ThrowableUtil.getAppendMessage(message, e);
				log.error(message, e);		
			}
		}
		return null;
	}
	
	@SuppressWarnings("resource")
	private static void saveString(String fileName, byte[] documentByte) throws Exception{
		// Passing false truncates any existing file with this name instead of appending to it.
		FileOutputStream    fileOutputStream      = new FileOutputStream( fileName , false);
		try{
		FileChannel        fileChannel          = fileOutputStream.getChannel();
		// page data is stored deflate-compressed
		ByteBuffer         byteBuffer           = ByteBuffer.wrap(compress(documentByte));
		fileChannel.write(byteBuffer);
		byteBuffer.clear();
		fileChannel.close();
		}finally{
		fileOutputStream.close();
		}
	}
	
	private static String makeFileName(String filePath ,  int pageIndex){
		// String.valueOf turns a null path into the literal prefix "null".
		return new StringBuilder(String.valueOf(filePath)).append("page").append(pageIndex).toString();
	}
	
	/**
	 * Passes a null Document, so the exe override in the sub-section writer never applies here.
	 * Exceptions propagate to the caller instead of being logged.
	 */
	public static String writeString(DocumentPage page, String imageFilePath) throws IOException{
		StringBuffer writer = new StringBuffer();
		writeDocumentPage(page, null , writer, imageFilePath, null);
		return writer.toString();
	}
	
	/**
	 * orderTop selects which control page of each sub-section is emitted; when it is null the
	 * page's own index is used. For example, page index 2 writes control page 2 of every
	 * sub-section in "d".
	 */
	public static void writeDocumentPage(DocumentPage page, Integer orderTop , StringBuffer writer, String imageFilePath, Document documentObject) throws IOException{
		writer.append("{");
		
		writer.append("\"a\":").append(page.getPageStyleKey()).append(",");
		writer.append("\"b\":").append(page.getPageIndex()).append(",");
		
		writer.append("\"c\":[");
		// For DRM pages the image writer is skipped, leaving "c":[].
		if(!page.isDRM())ImageListWriterToJSON.imageListWrite(writer, page.getImageList(), imageFilePath);
		writer.append("],");
		
		writer.append("\"d\":[");
		
		if(orderTop == null){
			orderTop = page.getPageIndex();
		}
		
		DocumentSubSectionWriterToJSON.subSectionListWrite(writer, page.getSubSectionList(), orderTop, page.isDRM(), documentObject);
		writer.append("],");
		writer.append("\"e\":");
		
		DocumentSubSection tempSubSection = page.getBackground();
		if(tempSubSection == null){
			writer.append("null");
		}else{
			// Background and foreground always use control page 0 and a null Document, whatever
			// orderTop the main sub-sections received.
			DocumentSubSectionWriterToJSON.write(writer, tempSubSection , 0, page.isDRM(), null);
		}
		
		writer.append(",");
		
		writer.append("\"f\":");
		
		tempSubSection = page.getForeground();
		if(tempSubSection == null){
			writer.append("null");
		}else{
			DocumentSubSectionWriterToJSON.write(writer, tempSubSection , 0, page.isDRM(), null);
		}

		// The DRM branch closes the object right after "f", so keys "g" through "n" appear only
		// for non-DRM pages.
		if(page.isDRM()){
			writer.append("}");
		}else{
			writer.append(",");
			writer.append("\"g\":");
			Rect expandRect = page.getExpandRect();
			if(expandRect == null){
				writer.append("null");
			}else{
				writer.append("[");
				writer.append(expandRect.left).append(",");
				writer.append(expandRect.top).append(",");
				writer.append(expandRect.right).append(",");
				writer.append(expandRect.bottom);
				writer.append("]");
			}

			writer.append(",");
			
			writer.append("\"h\":").append(page.isEditabled() ? 1 : 0).append(",");
			writer.append("\"i\":[");
			drilingListWrite(writer, page.getDrilingList());
			writer.append("],");
			
			writer.append("\"j\":").append(page.isMarkAnyControl()).append(",");
			writer.append("\"k\":").append(page.isMarkAnyVoiceControl()).append(",");
			
			if(page.getDocumentMarkAnyVoiceEye()!=null && page.isDRM()==false){
				writer.append("\"l\":");
				MarkAnyVoiceWriterToJSON.write(writer, page.getDocumentMarkAnyVoiceEye());
				writer.append(",");
			}else{
				writer.append("\"l\":null");
				writer.append(",");
			}
			
			if(page.isDRM()==false){
				String verifyBarcodeValue = page.getVerifyBarcodeValue();
				// The barcode value is URL-encoded as UTF-8, so a space becomes '+' and non-ASCII
				// characters become %XX sequences.
				writer.append("\"m\":").append("\"").append(URLEncoder.encode(verifyBarcodeValue,"UTF-8")).append("\"");
			}else{
				writer.append("\"m\":null");
			}
			
			writer.append(",");
			writer.append("\"n\":").append(page.isNewPage());
			writer.append("}");
		
		}
	}
	
	public static byte[] compress(byte[] str) throws IOException{
		// Level 1 favours speed over ratio. nowrap=false keeps the zlib header and checksum, so a
		// default java.util.zip.Inflater can read the output.
		Deflater deflater = new Deflater(1 , false);
		deflater.setInput(str);
		
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream(str.length);
		
		// finish() must come before the loop, or finished() would never turn true and the loop
		// would not end.
		deflater.finish();
		byte[] buffer = new byte[1024*4];
		int count;
		// The output is drained in 4 KB chunks until the deflater reports finished, so input of
		// any size works with a fixed buffer.
		while (!deflater.finished()) {
		     count = deflater.deflate(buffer);
		     outputStream.write(buffer, 0, count);
		}
		
		outputStream.close();
		
		byte[] output = outputStream.toByteArray();
		// end() frees the deflater's native memory as soon as the output has been copied.
		deflater.end();
		return output;
	}
	
	/**
	 * Writes each name as a quoted string, separated by commas with no trailing comma. An empty
	 * list writes nothing, leaving "i":[].
	 */
	private static void drilingListWrite(StringBuffer writer, ArrayList<String> drilingList)throws IOException{
		int count = drilingList.size();
		if(count>0){
			String name = null;
			for(int i=0;i<count-1;i++){
				name = drilingList.get(i);
				writer.append("\"").append(name).append("\"");
				writer.append(",");
			}
			
			name = drilingList.get(count-1);
			writer.append("\"").append(name).append("\"");
		}
	}
}
