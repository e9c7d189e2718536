/*
 * Sends report requests to a remote engine URL as form-style bodies and returns its reply. Each
 * public method joins ClipID, key and its own fields into one query string. Text replies go
 * through sendData(String, String), and binary replies are streamed into a caller's OutputStream
 * by the three-argument sendData. Only oof and fileName are URL-encoded; every other value is
 * appended as given.
 */
package com.welnonor.clipreport.server.service;

import com.welnonor.server.common.utils.CommonUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import javax.servlet.ServletOutputStream;

public class ReportConnection {
	public static String getReport(String strUrl, String clipId, String oof, String id, String isBigData, String isMemoryDump, String ip){
		
		// URLEncoder.encode without a charset uses the platform default encoding.
		String data = "ClipID=" + clipId + "&key=" + id + "&oof=" + URLEncoder.encode(oof)
						+ "&isBigData=" + isBigData + "&isMemoryDump=" + isMemoryDump + "&ip=" + ip;
		
		return sendData(strUrl, data);
	}
	public static String getPage(String strUrl, String clipId, String pageIndex, String id, String DPI){
		
		String data = "ClipID=" + clipId + "&key=" + id + "&pageIndex=" + pageIndex + "&DPI=" + DPI;
		
		return sendData(strUrl, data);
	}

	public static String getPageCount(String strUrl, String clipId, String id){
		
		String data = "ClipID=" + clipId + "&key=" + id;
		
		return sendData(strUrl, data);
	}


	public static String getDeleteReport(String strUrl, String clipId, String id){
		
		String data = "ClipID=" + clipId + "&key=" + id;
		
		return sendData(strUrl, data);
	}

	public static void getExportDownload(String strUrl, String clipId, String id, String fileName, OutputStream response){
		
		String data = "ClipID=" + clipId + "&key=" + id + "&filename=" + URLEncoder.encode(fileName) ;
		
		sendData(strUrl, data, response);
	}

	public static void getPaintImage(String strUrl, String clipId, String pageIndex, String id, String DPI, ServletOutputStream response){
		
		String data = "ClipID=" + clipId + "&key=" + id + "&pageIndex=" + pageIndex + "&DPI=" + DPI;
		
		sendData(strUrl, data, response);
	}

	
	
	/**
	 * The remote reply is copied in 4096-byte chunks. On any exception the stack trace is printed
	 * and whatever was already copied stays in the caller's stream. The caller's stream is not
	 * closed here.
	 */
	private static void sendData(String strUrl, String data, OutputStream response) {
		OutputStreamWriter wr = null;
		InputStream inputStream = null;
		try{
			// Send data	    
			URL url = new URL(strUrl);

			URLConnection conn = url.openConnection();

			conn.setDoInput(true);
			// With doOutput set, an HTTP connection sends the body as a POST.
			conn.setDoOutput(true);
			conn.setUseCaches(false);
		
			wr = new OutputStreamWriter(conn.getOutputStream());

			wr.write(data);
			wr.flush();

			// Get the response
		
			inputStream = conn.getInputStream();

			byte[] buffer = new byte[ 4096 ];
	        int bytesRead = -1;

	        while ((bytesRead = inputStream.read(buffer)) != -1) {
	            response.write(buffer, 0, bytesRead);
	        }
	        
			
			wr.close();
		
	        inputStream.close();
			
			
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			CommonUtils.closeObj(wr);
			CommonUtils.closeObj(inputStream);
		}
	}

	
	/**
	 * Reply lines are concatenated without their line breaks. Any exception returns the literal
	 * string "null" instead of throwing, so callers must compare against that text.
	 */
	public static String sendData(String strUrl, String data){
		StringBuffer sb = new StringBuffer();
		OutputStreamWriter wr = null;
		BufferedReader rd = null;
		try{
			// Send data	    
			URL url = new URL(strUrl);

			URLConnection conn = url.openConnection();

			conn.setDoOutput(true);

			wr = new OutputStreamWriter(conn.getOutputStream());

			wr.write(data);
			wr.flush();

			// Get the response

			rd = new BufferedReader(new InputStreamReader(conn.getInputStream(),"UTF-8"));

			String line;

			while ((line = rd.readLine()) != null){
				sb.append(line);
			}
			wr.close();
			rd.close();
		}catch(Exception ex){
			ex.printStackTrace();
			return "null";
		}finally{
			CommonUtils.closeObj(wr);
			CommonUtils.closeObj(rd);
		}
		return sb.toString();
	}
	
}
