/*
 * Turns a multipart HTTP request into a command and its typed request object. buildBodyData reads
 * the parts by position: the first part's text becomes the encrypted body and a later part's bytes
 * become file data. buildRequestParamData decrypts the body, parses it as JSON and uses its "id"
 * to look up both the command and a fresh request object, which it fills from the JSON. Both
 * results go into the caller's map under "dsr" and "command"; any failure surfaces as a
 * ClipServerException.
 */
package com.welnonor.server.data;

import com.welnonor.org.apache.commons.fileupload.FileItem;
import com.welnonor.org.apache.commons.fileupload.disk.DiskFileItemFactory;
import com.welnonor.org.apache.commons.fileupload.servlet.ServletFileUpload;
import com.welnonor.org.apache.log4j.Logger;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;
import com.welnonor.server.command.XCommandID;
import com.welnonor.server.common.ClipContext;
import com.welnonor.server.common.command.ClipCommand;
import com.welnonor.server.common.data.DataSourceRequest;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;
import com.welnonor.server.crypto.DataServerCryptoUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class DataServerRequestBuilder {
	private static Logger logger = Logger.getLogger(DataServerRequestBuilder.class);
	
	/**
	 * Results are written into obj rather than returned, and only after every earlier step has
	 * succeeded.
	 */
	public static void buildRequestParamData(ClipContext context, Map<String, Object> obj) throws Exception {
		HttpServletRequest request = context.getServerRequest();
		Map<String, Object> map = new HashMap<String, Object>();
		
		buildBodyData(map, request);
		
		String originalBodyString = (String)map.get("bodyString");
		
		String data = null;
		
		try {
			//	decrypt body
			data = new DataServerCryptoUtil().decrypte(context, originalBodyString);
						
			JSONObject bodyJSON = (JSONObject)new JSONParser().parse(data);
			
			String commandId = (String)bodyJSON.get("id");
			
			ClipCommand command = XCommandID.getValue(commandId).getCommand();
			
			DataSourceRequest dsr = XCommandID.getValue(commandId).getDataGenerics().newInstance();
			dsr.build(bodyJSON);
			
			// Only file requests take the later multipart part; the bytes are null when the
			// request had just one part.
			if(dsr instanceof RequestFile) {
				((RequestFile)dsr).setFileData((byte[])map.get("fileData"));
			}
			
			obj.put("dsr", dsr);
			obj.put("command", command);
		} catch (Exception e) {
			// Both branches raise the same PARSING_FAIL; only the log text differs.
			if (e instanceof ParseException) {
				// the decrypted body may hold credentials, so it is not logged
				logger.error("decrypted body string could not be parsed", e);
				throw new ClipServerException(ClipServerResult.PARSING_FAIL);
			} else {
				logger.error("original body string : "+originalBodyString , e);
				throw new ClipServerException(ClipServerResult.PARSING_FAIL);
			}
		}
		
		
	}

	/**
	 * Writes each byte as two lower-case hex digits and a space, so {10, -1} gives "0a ff "; the
	 * mask stops negative bytes from sign-extending.
	 */
	private static String byteArrayToHex(byte[] a) {
	   StringBuilder sb = new StringBuilder();
	   for(byte b: a)
	      sb.append(String.format("%02x ", b&0xff));
	   return sb.toString();
	}
	
	private static void buildBodyData(Map<String, Object> map, HttpServletRequest request) throws Exception {

		try {
		
			DiskFileItemFactory factory = new DiskFileItemFactory();
			ServletFileUpload upload = new ServletFileUpload(factory);
		
			List<FileItem> items = upload.parseRequest(request);
		
			int itemCount = 0;
			
			for (FileItem item : items) {
				// The part's position decides its meaning, not its field name; every later part
				// overwrites fileData, so only the last one is kept.
				if (itemCount == 0) {
					logger.info("itemCount : "+itemCount+" //// item data : " + item.getString());
					logger.info(item.getContentType());
					logger.info(item.getFieldName());
	            
					map.put("bodyString", item.getString());
				} else {
					byte[] b = item.get();
	            
					logger.info("itemCount : "+itemCount+"//// item data : " + byteArrayToHex(b));
					logger.info(item.getContentType());
					logger.info(item.getFieldName());
	            
					map.put("fileData", b);
				}
				// Releases the part's temporary storage once its data has been copied into the
				// map.
				item.delete();
				itemCount++;
			}
		}catch(Exception e) {
			logger.error("request parsing error : " , e);
			// Upload parsing failures report DATA_PARSING_FAIL, kept distinct from the
			// PARSING_FAIL raised for the body content.
			throw new ClipServerException(ClipServerResult.DATA_PARSING_FAIL);
		}
		
	}
}
