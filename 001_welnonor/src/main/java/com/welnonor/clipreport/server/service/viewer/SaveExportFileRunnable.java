/*
 * Runs as a background task that renders a page range of a report into the file exportsave in that
 * report's folder, choosing the writer class from the exportType code. The folder is derived from
 * uid with the same rules SaveExportDownload uses, so the download code finds the result there.
 * Whether the export succeeds or fails, the task then writes a fileEnd marker. On failure the
 * partial exportsave is deleted first, so the marker means the task finished, not that it
 * succeeded.
 */
package com.welnonor.clipreport.server.service.viewer;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.server.service.export.save.SaveExportToBRF;
import com.welnonor.clipreport.server.service.export.save.SaveExportToDOCX;
import com.welnonor.clipreport.server.service.export.save.SaveExportToExcel;
import com.welnonor.clipreport.server.service.export.save.SaveExportToExcelData;
import com.welnonor.clipreport.server.service.export.save.SaveExportToExcelX;
import com.welnonor.clipreport.server.service.export.save.SaveExportToHTML5;
import com.welnonor.clipreport.server.service.export.save.SaveExportToHWP;
import com.welnonor.clipreport.server.service.export.save.SaveExportToJPG;
import com.welnonor.clipreport.server.service.export.save.SaveExportToMultiTIF;
import com.welnonor.clipreport.server.service.export.save.SaveExportToPDF;
import com.welnonor.clipreport.server.service.export.save.SaveExportToPPT;
import com.welnonor.clipreport.server.service.export.save.SaveExportToPPTX;
import com.welnonor.clipreport.server.service.export.save.SaveExportToRTF;
import com.welnonor.clipreport.server.service.export.save.SaveExportToTIF;
import com.welnonor.clipreport.server.service.export.save.SaveExportToTXT;
import com.welnonor.org.json.simple.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * 
 * 백그라운드에서 파일생성 서버 컨트롤 파일
 *
 */
public class SaveExportFileRunnable implements Runnable {
	JSONObject jsonData = null;
	String folder = null;
	/**
	 * uid is the report key that selects both the folder and the log; userID is passed through to
	 * every writer.
	 */
	String uid = null;
	String userID = null;

	EngineConfig config = null;
	
	public SaveExportFileRunnable(EngineConfig config, JSONObject jsonData, String folder, String uid, String userID){
		this.config = config;
		this.jsonData = jsonData;
		this.folder = folder;
		this.uid = uid;
		this.userID = userID;
	}
	
	
	@Override
	public void run() {
		    	
        JSONObject jsonOption = null;
        
		// run derives its own folder from uid in a local variable of the same name, so the folder
		// passed to the constructor is not read here.
		int startNum = 0;
		int endNum = 0;
		int exportType = 1;
		String fileName = "report";    
		
		jsonOption = (JSONObject)jsonData.get("option");
		// Pages are converted to zero-based start and exclusive end: a request for pages 1 to 5
		// passes 0 and 5 to the writer.
		startNum = (int)((long)jsonData.get("startNum")-1);
		endNum = (int)((long)jsonData.get("endNum")+0);
		fileName = (String)jsonData.get("fileName");
		exportType = (int)((long)jsonData.get("exportType")+0);
		
		
		String reportKey =uid;
		
		String folder = "";
		if(config.getEngineBaseProperties().isTempStorage()) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4))+File.separator+reportKey;
		} else {
		
			folder = config.getEngineBaseProperties().getReportFolderPath()+File.separator+reportKey;
		}
		
		if(config.getEngineBaseProperties().isEachReport()){		
			folder = folder+File.separator;
		}
		
		Log log = null;
		if(config.getEngineBaseProperties().isLogWrite()){
			log = config.getLogManager().getLog(uid);
			if(log != null){
				log.info("Start outputting(Save)");            	
			}
		}
			
		FileOutputStream outputStream = null;
		boolean failed = false;
		
		//export 타입에 따른 저장 파일 분류처리
		try{
			
			// Opening the stream creates or truncates exportsave before any writer runs.
			outputStream = new FileOutputStream(new File(folder+"exportsave"));
			// Some codes share a writer: 2 and 9 use SaveExportToExcelX, and 15 and 17 use
			// SaveExportToPPTX. Codes 10, 12 and 13 also receive the file name. An unknown code
			// leaves exportsave empty.
			switch (exportType) {
				case 1:
					SaveExportToExcel.responseNewEXCELReport(outputStream, config, jsonOption, folder, startNum, endNum, userID, log);
					break;
				case 2:
				case 9:
					SaveExportToExcelX.responseNewEXCELReport(outputStream, config, jsonOption, folder, startNum, endNum, userID, log);
					break;
				case 3:
					SaveExportToPDF.responseNewPDFReport(outputStream, config, jsonOption, folder, startNum, endNum, userID, log);
					break;
				case 4:
					SaveExportToHWP.responseNewHWPReport(outputStream, config, jsonOption, folder, startNum, endNum, userID, log);
					break;
				case 5:
					SaveExportToRTF.responseNewRTFReport(outputStream, config, jsonOption, folder, startNum, endNum, userID, log);
					break;
				case 6:
					SaveExportToDOCX.responseNewDOCXReport(outputStream, config, jsonOption, folder, startNum, endNum, userID, log);
					break;
				case 7:
					SaveExportToPPT.responseNewPPTReport(outputStream, config, jsonOption, folder, startNum, endNum, userID, log);
					break;
				case 8:
					SaveExportToHTML5.responseNewHTML5Report(outputStream, config, jsonOption, folder, startNum, endNum, userID, log);
					break;
				case 10:
					SaveExportToJPG.responseNewJPGReport(outputStream, config, jsonOption, folder, startNum, endNum, fileName, userID, log);
					break;
				case 11:
					SaveExportToTXT.responseNewTXTReport(outputStream, config, jsonOption, folder, startNum, endNum, userID, log);
					break;
				case 12:
					SaveExportToTIF.responseNewTIFReport(outputStream, config, jsonOption, folder, startNum, endNum, fileName, userID, log);
					break;
				case 13:
					SaveExportToMultiTIF.responseNewTIFReport(outputStream, config, jsonOption, folder, startNum, endNum, fileName, userID, log);							
					break;
				case 14:
					SaveExportToExcelData.responseNewExcelDataReport(outputStream, config, jsonOption, folder, startNum, endNum, userID, log);
					break;

				case 15:
				case 17:
					
					SaveExportToPPTX.responseNewPPTXReport(outputStream, config, jsonOption, folder, startNum, endNum, userID, log);
					break;
			case 16:
				SaveExportToBRF.responseNewBRFReport(outputStream, config, jsonOption, folder, startNum, endNum, userID, log);							
				break;
				default:
					break;
			}
			outputStream.close();
			outputStream = null;
		 } catch (Exception e) {
			// Any exception marks the export as failed and is logged under the client-termination
			// message.
			failed = true;
			if(log != null){
				log.error("Save File download client forced termination", e);
			}
		 } finally {						
			if(outputStream != null){
				try{outputStream.close();}catch(Exception e){}		
				outputStream = null;
			}
			if(failed){
				// A failed export leaves no partial exportsave behind.
				new File(folder+"exportsave").delete();
			}
			
		    FileChannel writerChannel = null;
		    RandomAccessFile writer = null;
		    try {
			    //파일의 완료처리를 위해 파일을 쓰기 처리
			    writer = new RandomAccessFile(folder+"fileEnd", "rw");
			    writerChannel = writer.getChannel();  
                writerChannel.write(ByteBuffer.wrap(("file export end!").getBytes("UTF-8")));
		    }
		    catch (Exception e) { }
		    finally {
        		try{ writerChannel.close(); writer.close(); } catch(Exception e) {}			    	
		    }



		}
	}
}
