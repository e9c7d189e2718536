/*
 * Chooses the file each log line goes to and writes the line. It rolls to a new numbered file when
 * the current one exceeds the size limit or when the date in the file name changes. write settles
 * the path and writer through processWriteFilePath, checks the size with isMakeLogFile, and
 * appends the line with writeLine. fileCount and localDay are static, so every LogFileInfo shares
 * one file number and one remembered day.
 */
package com.welnonor.clipreport.common.logging.log;

import com.welnonor.clipreport.common.util.DateUtils;
import com.welnonor.server.common.utils.ConfigUtils;

import java.io.BufferedWriter;
import java.io.File;

/**
 * 로그파일 생성 여부 및 기록 경로를 처리하는 Utility 클래스
 * 
 *
 */
public class LogFileUtil {
	private static final String LINE_SEP = "|@|";
	
	private static int fileCount = 0;
	private static String localDay = null;
	
	/**
	 * For example, maxFileSize 10 gives a limit of 10485760 bytes. The writer is closed before
	 * this returns true, so write can open the next file.
	 */
	public static boolean isMakeLogFile(LogFileInfo info, File file) {
		//로그 파일 크기가 옵션설정값(MB 단위)을 넘어서면 writer를 닫고 true
		if(file.length() > (1024 * 1024 * info.getMaxFileSize() )) {
			info.closeWriter();
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 현재 기록할 로그 파일 경로를 정하고, 필요하면 writer를 연다.
	 * 날짜가 바뀌면 파일 번호를 1부터 다시 시작한다.
	 */
	public static void processWriteFilePath(LogFileInfo info, String fileStartsWith) {
		// On the first call, numbering resumes from the files already in the folder. With P-1.log
		// and P-2.log present for prefix P-, fileCount becomes 2 and writing continues in P-2.log.
		if(localDay == null) {
			localDay = DateUtils.getCurrentDateTimeByFormat("yyyy-MM-dd");
			
			if(fileCount == 0) {
				fileCount = fileNameMatchOfCount(new File(info.getLogFolderPath()), fileStartsWith);
			}
			
			if(fileCount != 0) {
				String baseFilePath = info.getLogFolderPath() + fileStartsWith;
	    		File theFile = new File(baseFilePath + fileCount + ".log");
	    		
	    		info.setFilePath(theFile.getPath());	
			}
		} else {
			// When the day changes, fileCount resets to 0, and the block below restarts numbering
			// at 1.
			if(localDay.equals(DateUtils.getCurrentDateTimeByFormat("yyyy-MM-dd")) == false) {
				localDay = DateUtils.getCurrentDateTimeByFormat("yyyy-MM-dd");
				fileCount = 0;
			}
		}
		
		// A new path and writer are needed when numbering is fresh, when no path is set yet, or
		// when the current file belongs to another prefix, as happens after the date in the name
		// changes.
		if(fileCount == 0 || info.getFilePath() == null || new File(info.getFilePath()).getName().startsWith(fileStartsWith) == false) {
			if(fileCount == 0) {
				fileCount = 1;
			}
			
			if(info.getWriter() != null) {
				info.closeWriter();
			}
			
			String baseFilePath = info.getLogFolderPath() + fileStartsWith;
    		File theFile = new File(baseFilePath + fileCount + ".log");
    		
    		info.setFilePath(theFile.getPath());
		}
		
		if(info.getWriter() == null) {
			info.initWriter();
		}
	}
	
	/**
	 * Counts the .log files that start with the prefix, skipping a file named exactly the prefix.
	 * The folder must exist, because listFiles returns null otherwise.
	 */
	public static int fileNameMatchOfCount(File folder, String fileStartsWith) {
		//파일 이름과 일치하는 파일들의 개수를 센다.
		int countOfValidName = 0;
		for(File file : folder.listFiles()) {
        	if(file.isFile() && file.getName().startsWith(fileStartsWith) && file.getName().endsWith(".log")) {
        		if(file.getName().equalsIgnoreCase(fileStartsWith)) {
        			continue;
        		}
        		
        		countOfValidName++;
        	}
        }
			
		return countOfValidName;
	}
	
	/**
	 * Each record is written as the data, then |@|, then CRLF.
	 */
	public static void writeLine(BufferedWriter writer, String data ) throws Exception{
		writer.write(data);
		writer.write(LINE_SEP);
		writer.write("\r\n"); //엔터 쓰기
	}	
	
	public static void write(LogFileInfo info, String log, String fileName) throws Exception {
		processWriteFilePath(info, fileName);
		
		File file = new File(info.getFilePath());
		
		// On rollover the number goes up by one, for example from P-2.log to P-3.log, and the new
		// empty file is created and opened.
		if(isMakeLogFile(info, file)) {
			//새로운 파일 이름을 만들어주고, 버퍼 변경
			String baseFilePath = null;
    		
    		//기본 파일 이름으로 경로 조합
    		baseFilePath = info.getLogFolderPath() + fileName;

    		//새롭게 파일 카운트 올려줌
    		fileCount++;
    		//새로운 이름으로 변경
    		File oFile = new File(baseFilePath + fileCount + ".log");
    		
    		info.setFilePath(oFile.getPath());
    		
    		//새로운 파일 생성
    		oFile.createNewFile();
    		
    		if(info.getWriter() == null) {
    			info.initWriter();
    		}
		}
	  
		
		writeLine(info.getWriter(), log);
	}
	
	public static String getFileName() {
		return getFileName(null);
	}
	
	/**
	 * The prefix is "ClipReport", the version, ".", today's date as yyyy-MM-dd, an optional "."
	 * plus the type name, and a closing "-". The number and ".log" are added later, so a file for
	 * the Error type ends in ".Error-1.log".
	 */
	public static String getFileName(LogWriteType lwt) {
		String fileName = "ClipReport" + ConfigUtils.versionInfo + "." + DateUtils.getCurrentDateTimeByFormat("yyyy-MM-dd");
		
		if(lwt != null) {
			fileName += "." + lwt.name();
		}
		
		fileName += "-";
		
		return fileName;
	}
}
