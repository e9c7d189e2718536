/*
 * Mirrors a directory tree, reading each .reb report file and writing its data set information to
 * a .dsi file under the matching output directory. Only the read is timed, and each file prints
 * its saved path and milliseconds on one line.
 */
package com.welnonor.clipreport.base14.FieldInfo;

import com.welnonor.clipreport.base14.globe.TheReportFile;
import com.welnonor.clipreport.base14.reader.globe.TheReportFileReader;

import java.io.File;

public class DataSetInfoExtractor {
	
	public static void extract(String originalPath, String savePath) throws Exception {		
		File file = new File(originalPath);
		if (file.isDirectory()) {
			makeDirectory(savePath);
			String[] reportFileNames = file.list();
			for (int i = 0; i < reportFileNames.length; i++) {
				if (reportFileNames[i].endsWith(".reb")) {
					extractDataSetInfo(originalPath, reportFileNames[i], savePath);
				} else {
					// Other entries recurse with the same name added to both paths; a plain file
					// is not a directory, so that call does nothing.
					extract(originalPath + File.separator + reportFileNames[i], savePath + File.separator + reportFileNames[i]);
				}
			}
		}
	}
		
	private static void makeDirectory(String path) {
		File directory = new File(path);
		if (!directory.isDirectory()) {
			// mkdir makes only the last level; each nested output directory exists because the
			// enclosing call created it first.
			directory.mkdir(); 
		}
	}
	
	private static void extractDataSetInfo(String reportPath, String fileName,  String savePath) throws Exception {			
		makeDirectory(savePath);
		long start, end;
		start = System.currentTimeMillis();
		TheReportFile reportFile = new TheReportFile();
		TheReportFileReader.read(reportFile, reportPath + File.separator + fileName);
		end = System.currentTimeMillis();
		// Swaps the last three characters for dsi: "sales.reb" becomes "sales." and then
		// "sales.dsi".
		save(savePath + File.separator + fileName.substring(0, fileName.length() - 3) + "dsi", reportFile.getDataSetInfos());
		System.out.println(" - " + (end - start) + " ms");
			
	}
	
	private static void save(String savePath, DataSetInfos dataSetInfos) {				
		DSIWriter.write(savePath, dataSetInfos);
		System.out.print(savePath);
	}
}
