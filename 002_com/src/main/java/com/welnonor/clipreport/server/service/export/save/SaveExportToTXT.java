/*
 * Sends a text export that already exists on disk by copying it to the output stream in 4096-byte
 * chunks. The file's path is the folder string with "txt" appended. responseLocalTXTReport also
 * sets the download file name header and records a missing file as error code 1, while
 * responseNewTXTReport throws FileNotFoundException instead.
 */
package com.welnonor.clipreport.server.service.export.save;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.server.service.ExportInfo;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.json.simple.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletResponse;

public class SaveExportToTXT {

	/**
	 * Header handling matches the TIF export: the Base64 name is decoded and ".txt" is added, then
	 * the name is either URL-encoded for IE or reinterpreted in the configured download encoding.
	 */
	public static void responseLocalTXTReport(HttpServletResponse response, JSONObject jsonData, String folder, 
			String uid, EngineConfig config, OutputStream outputStream, ExportInfo exportInfo, String userID) throws IOException{
		boolean is_ie = ((Boolean) jsonData.get("is_ie")).booleanValue();
		String fileName = (String)jsonData.get("name");
		String fileDownLoadEnc = config.getEngineBaseProperties().getFileDownLoadEnc();
		byte[] fileByteName = Base64.decodeBase64(fileName);
		if(response != null){
			if(is_ie){
				fileName = new String(fileByteName, "UTF-8");
				fileName = fileName + ".txt";
				fileName = SaveExportUtil.getFileNameUTF8(fileName).replaceAll("\\+", "%20");
				response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\";");
			}else{
				fileName = new String(fileByteName, "UTF-8");
				fileName = fileName + ".txt";
				fileName = new String(fileName.getBytes("UTF-8"), fileDownLoadEnc);
				response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
			}
		}

		File downloadFile = new File(folder + "txt");

		// An unreadable or absent file still closes the output, so the client gets an empty body.
		if(downloadFile.canRead()){
			FileInputStream inStream = new FileInputStream(downloadFile);
			try {
			
				// 4Kb
				byte[] buffer = new byte[4096];
			
				int bytesRead = -1;
				while ((bytesRead = inStream.read(buffer)) != -1) {
					outputStream.write(buffer, 0, bytesRead);
				}
			
			} finally {
				// The input is closed even if a write throws. outputStream is closed only after a
				// full copy.
				inStream.close();
			}
			outputStream.close();
			
			
			// 로그 기록하기.
			if(config.getEngineBaseProperties().isLogWrite()){
				Log log = config.getLogManager().getLog(uid);
				if(log != null){
					log.info("TXT Export");
				}
			}
			
		}else{
			outputStream.close();
			// 로그 기록하기.
			if(config.getEngineBaseProperties().isLogWrite()){
				Log log = config.getLogManager().getLog(uid);
				if(log != null){
					log.error("Not Found export TXT File!!");
				}
			}
			if(exportInfo != null){
				// Code 1 marks a text file that could not be read.
				exportInfo.setErrorCode(1);
			}
		}
		
	}
	
	public static void responseNewTXTReport(FileOutputStream outputStream, EngineConfig config, JSONObject jsonOption, String folder, 
			int startNum, int endNum, String userID, Log log)
			throws IOException {
		
		// The same folder + "txt" path as the local variant. For example, folder "/r/" reads
		// "/r/txt".
		File downloadFile = new File(folder + "txt");

		if(downloadFile.canRead()){
			FileInputStream inStream = new FileInputStream(downloadFile);
			
			// 4Kb
			byte[] buffer = new byte[4096];
			
			int bytesRead = -1;
			while ((bytesRead = inStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, bytesRead);
			}
			
			inStream.close();
			outputStream.close();
			
			
			// 로그 기록하기.
			if(log != null){
				log.info("TXT Export");
			}
			
		}else{
			outputStream.close();
			// 로그 기록하기.
			if(log != null){
				log.error("Not Found export TXT File!!");
			}
			// The output is closed before the throw, so the target file is left empty.
			throw new FileNotFoundException(downloadFile.getPath());
		}
		
	}
}
