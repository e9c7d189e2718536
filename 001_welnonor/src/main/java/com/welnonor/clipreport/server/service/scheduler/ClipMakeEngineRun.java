package com.welnonor.clipreport.server.service.scheduler;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.engine.Engine;
import com.welnonor.clipreport.export.option.ExcelXOption;
import com.welnonor.clipreport.export.option.HTML5Option;
import com.welnonor.clipreport.export.option.HWPOption;
import com.welnonor.clipreport.export.option.JPGOption;
import com.welnonor.clipreport.export.option.Option;
import com.welnonor.clipreport.export.option.PDFOption;
import com.welnonor.clipreport.export.option.PPTOption;
import com.welnonor.clipreport.export.option.TIFOption;
import com.welnonor.clipreport.export.option.WordXOption;
import com.welnonor.clipreport.oof.OOFDocument;
import com.welnonor.clipreport.server.service.ClipReportExport;
import com.welnonor.clipreport.server.service.export.ExportStatusInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Builds a report from OOF data and exports it to saveFilePath in the format chosen by the
 * option's type.
 */
class ClipMakeEngineRun {

	/**
	 * Returns null only when runEnginge itself throws. Build failures are reported through the
	 * error type instead.
	 */
	static ExportStatusInfo run(EngineConfig config, OOFDocument oofData, Option exportOption, String saveFilePath) {
		ExportStatusInfo exportStatus = null;
		try {
			exportStatus = runEnginge(config, oofData);
			
			// Export runs only for error type 0. For any other type, the cleanup below still runs.
			if (exportStatus.getErrorType() == 0) {
				// JPG and TIF write through the option's output filename. The other formats write
				// to a stream opened on saveFilePath.
				// A TIFOption is a JPGOption too, so it is tested first.
				if (exportOption instanceof TIFOption) {
					TIFOption tifOption = (TIFOption) exportOption;
					tifOption.setOutputFilename(saveFilePath);
					// TIF output is always forced into one multi-page file.
					tifOption.setMultiPage(true);
					ClipReportExport.exportForTIF(exportStatus, tifOption);	
				} else if (exportOption instanceof JPGOption) {
					JPGOption jpgOption = (JPGOption) exportOption;
					jpgOption.setOutputFilename(saveFilePath);
					ClipReportExport.exportForJPG(exportStatus, jpgOption);
				} else {
					File localFileSave = new File(saveFilePath);	
					try (OutputStream fileStream = new FileOutputStream(localFileSave)) {
					if (exportOption instanceof PDFOption) {
						ClipReportExport.exportForPDF(exportStatus, fileStream, (PDFOption) exportOption);
					}  else if (exportOption instanceof WordXOption) {
						ClipReportExport.exportForDOCX(exportStatus, fileStream, (WordXOption) exportOption);
					} else if (exportOption instanceof ExcelXOption) {
						ClipReportExport.exportForExcel(exportStatus, fileStream, exportOption);
					} else if (exportOption instanceof HWPOption) {
						ClipReportExport.exportForHWP(exportStatus, fileStream, (HWPOption) exportOption);
					} else if (exportOption instanceof PPTOption) {
						ClipReportExport.exportForPPT(exportStatus, fileStream, (PPTOption) exportOption);
					} else if (exportOption instanceof HTML5Option) {
						ClipReportExport.exportForHTML5(exportStatus, fileStream, "UTF-8");
					}
					}
				}
			}
			// Temporary report files are removed whether or not export happened. An exception
			// thrown after the build is reported as error type 4 and removes them too.
			ClipReportExport.deleteReportFile(exportStatus);
		} catch (Exception e) {
			e.printStackTrace();
			if (exportStatus != null) {
				exportStatus.setErrorType(4);
				ClipReportExport.deleteReportFile(exportStatus);
			}
		}
		return exportStatus;
	}
	
	@SuppressWarnings("deprecation")
	private static ExportStatusInfo runEnginge(EngineConfig config, OOFDocument oofData) throws Exception {
		ExportStatusInfo exportStatus = new ExportStatusInfo();
		String saveDocPath = "";	
		String tempFolderPath = "";
		String key = "";
		OOFDocument oofDoc = null;
		oofDoc = oofData;
		key = GeneratorUUIDUtils.toStringUUID();
		exportStatus.setKey(key);
		
		if (config.getEngineBaseProperties().isTempStorage()) {
			// With temp storage, the last 4 characters of the key pick the base folder. For
			// example, a key ending in "3f9a" uses getReportFolderPath("3f9a"), and the full key
			// is then appended to it for the report's files.
			tempFolderPath = config.getEngineBaseProperties().getReportFolderPath(key.substring(key.length() - 4));
		} else {
			tempFolderPath = config.getEngineBaseProperties().getReportFolderPath();
		}
		
		String fontFolder = config.getEngineBaseProperties().getFontFolderPath();
		exportStatus.setReportFolder(tempFolderPath);
		exportStatus.setFontFolder(fontFolder);
		exportStatus.setConfig(config);
		try {
			
			saveDocPath = tempFolderPath + File.separator + key;
			
			if (config.getEngineBaseProperties().isEachReport()) {
				saveDocPath += File.separator;
				// In each-report mode the folder is cleared and recreated, and saveDocPath keeps
				// its trailing separator.
				deleteReportFolder(saveDocPath);
				createReportFolder(saveDocPath);
			}
			
			exportStatus.setSaveDocPath(saveDocPath);			
			Document document = Engine.buildReport(oofDoc, key, saveDocPath, config, "");
			exportStatus.setDocument(document);			
		} catch (Exception e) {
			// Any build exception is mapped to error type 3 rather than thrown.
			exportStatus.setErrorType(3);
		}
		
		// Entries in the shared Engine.prop for this key are removed after every run. _error is
		// read before it is removed.
		Engine.prop.remove(key + "_count");
		Engine.prop.remove(key + "_doc");
		Engine.prop.remove(key + "_endReport");
		
		String engineStatusType = Engine.prop.getProperty(key + "_error");
		if ("true".equals(engineStatusType)) {
			exportStatus.setErrorType(3);
		}
		
		Engine.prop.remove(key + "_error");

		return exportStatus;
	}
	
	/**
	 * Deletes only the direct children of the folder. If the folder still isn't empty, deletion is
	 * registered for JVM exit.
	 */
	private static void deleteReportFolder(String path) {
		File folder = new File(path);
		if (folder.isDirectory()) {
			for (File file : folder.listFiles()) {
				file.delete();
			}
			if (!folder.delete()) {
				folder.deleteOnExit();
			}
		}
		folder.delete();
	}

	private static void createReportFolder(String path) {
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}
	}
}
