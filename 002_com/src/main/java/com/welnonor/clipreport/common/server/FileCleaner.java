/*
 * Static helpers that remove files and folders under a report storage path, chosen by recursion,
 * by age, by report key, or by extension and age. Key matching goes through ReportFileFilter, and
 * ReportKeyList supplies several keys at once. Callers are not told when a deletion fails.
 */
package com.welnonor.clipreport.common.server;

import com.welnonor.clipreport.common.util.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class FileCleaner {

	/**
	 * 선택한 폴더에 있는 파일과 폴더를 삭제한다.
	 */
	public static void deleteFolder(String path) {
		File folder = new File(path);

		// Children are removed first because File.delete removes a directory only when it is
		// empty, and the folder named by path is deleted last.
		if (folder.isDirectory()) {
			File[] tempFiles = folder.listFiles();
			for (File file : tempFiles ) {
				if (file.isDirectory()) {
					deleteFolder(file.getPath());
				}
				file.delete();
			}
		}

		folder.delete();
	}
	
	/**
	 * 선택한 경로에 있는 파일을 삭제한다.
	 */
	public static void deleteFile(String path) {
		// Only empties the directory at path; the directory itself is kept.
		deleteUnUsedReport(path);
	}
	
	/**
	 * 선택한 경로에 있는 파일을 삭제한다.
	 */
	public static void deleteUnUsedReport(String path) {
		File folder = new File(path);
		if (folder.isDirectory()) {
			File[] fileList = folder.listFiles();
			for (File file : fileList) {
				if (file.isDirectory()) {
					deleteReportFolder(file);
				}
				file.delete();
			}
		}		
	}
	
	/**
	 * 선택한 경로에 있는 파일을 삭제한다.
	 * 현재 시간과 파일 수정 시간의 차이가 timeMillis보다 큰 경우 삭제.
	 */
	public static void deleteUnUsedReport(String path, long timeMillis) {
		File folder = new File(path);
		Date nowData = new Date();
		if (folder.isDirectory()) {
			File[] fileList = folder.listFiles();
			
			for (File file : fileList) {
				Date fileDate = new Date(file.lastModified());
				
				// Entries older than timeMillis, measured by DateUtils.getDiffTime against the
				// current time, are removed; deleteReportFolder handles both plain files and
				// folders.
				if (DateUtils.getDiffTime(nowData, fileDate) > timeMillis) {
					deleteReportFolder(file);					
				}
			}
		}		
	}
	
	public static void deleteReportFolder(File folder) {
		if (folder.isDirectory()) {
			File[] fileList = folder.listFiles();
			if (fileList != null) {
				for (File file :fileList) {
					if (file.isDirectory()) {
						deleteReportFolder(file);
					} else {
						file.delete();
					}
				}
				// If the emptied folder still cannot be removed, it is scheduled for deletion when
				// the JVM exits.
				if (!folder.delete()) {
					folder.deleteOnExit();
				}
			}		
		}
		// For a plain file this is the only step that runs.
		folder.delete();
	}
	
	public static void deleteSessionReportFiles(String path, ReportKeyList reportKeyList) {
		ArrayList<File> deleteFileList = getDeleteReportFileMatchList(path, reportKeyList);
		
		for(File file : deleteFileList) { 
			if (file.isDirectory()) {
				deleteReportFolder(file);		
			} else 
				file.delete();
		}
		
		deleteFileList.clear();		
	}
	
	/**
	 * 사용하지 않는 파일을 삭제한다.
	 * @param path
	 * @param reportKey
	 */
	public static void deleteUnUsedReport(String path, String reportKey) {
		File folder = new File(path);
		
		if (folder.isDirectory()) { 
			// Keys are matched only against names at the top level of path.
			File[] fileList = new File(path).listFiles();
			
			ArrayList<File> deleteFileList = getDeleteReportFileMatchList(path, reportKey, fileList);
			
			for(File file : deleteFileList)
				file.delete();
		}
	}
	
	/**
	 * ReportKeyList에 Key와 일치하는 파일 목록을 리턴한다.
	 * @param base
	 * @param reportKeyList
	 * @return
	 */
	private static ArrayList<File> getDeleteReportFileMatchList(String base, ReportKeyList reportKeyList) {
		ArrayList<File> deleteFileList = new ArrayList<File>();
		
		File[] fileList = new File(base).listFiles();
		// A path that is not a readable directory yields an empty list.
		if (fileList == null) {
			return deleteFileList;
		}
		
		for(String reportKey : reportKeyList) {
			// A file whose name contains several keys is added once for each key.
			deleteFileList.addAll(getDeleteReportFileMatchList(base, reportKey, fileList));
		}
		
		return deleteFileList;
	}
	
	private static ArrayList<File> getDeleteReportFileMatchList(String base, String reportKey, File[] fileList) {
		ArrayList<File> deleteFileList = new ArrayList<File>();
		
		ReportFileFilter fileFilter = new ReportFileFilter(reportKey);
		for (File file : fileList) {
			if (fileFilter.accept(file)) {
				deleteFileList.add(file);
			}
		}
		return deleteFileList;
	}
	
	/**
	 * 일정 기간 지난 파일을 삭제한다.
	 * @param dir
	 * @param date
	 * @param ext
	 */
	public static void deleteOldFile(File dir, int date, String ext) {
		if (dir.isDirectory()) {
			long mills = System.currentTimeMillis();
			
			File[] listFiles = dir.listFiles();
			for (File file : listFiles) {
				if (file.isFile()) {
					
					// The result of DateUtils.getDifferenceOfDate is compared against date in that
					// method's units, and files at or past that value are candidates.
					int fileDate = DateUtils.getDifferenceOfDate(mills, file.lastModified());
					
					// The name is lowercased before the suffix test, so ext must be given in
					// lowercase to match.
					if (fileDate >= date && file.getName().toLowerCase().endsWith(ext)) {
						file.delete();
					}
				}
			}
		}
	}
}
