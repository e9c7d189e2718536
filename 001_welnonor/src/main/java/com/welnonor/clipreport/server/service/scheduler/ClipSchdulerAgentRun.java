/*
 * Turns one scheduler job, given as a JSON object, into a rendered report file and returns a JSON
 * status string. run first makes sure the engine configuration exists, installing it from the
 * property path when its path properties are empty. It then reads the report and export folders
 * from the scheduler properties and optionally adds a dated subfolder. Next it builds the output
 * path, the report document and the export option from the job JSON, and hands them to
 * ClipMakeReport. createOOF, createExportName and createExportOption each read the same job JSON
 * on their own and share no state beyond it and the configuration singleton; checked failures
 * before rendering come back as a code and message, success as the report's own status message.
 */
package com.welnonor.clipreport.server.service.scheduler;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.common.server.properties.EngineBasePropertiesChecker;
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
import com.welnonor.clipreport.oof.OOFFile;
import com.welnonor.clipreport.oof.connection.OOFConnectionMemo;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Has only static methods and no fields, so concurrent jobs share nothing through this class
 * except the ServiceConfigManager singleton and the EngineConfig it hands out.
 */
public class ClipSchdulerAgentRun
{
	/**
	 * The steps must keep this order: the configuration comes first because every folder lookup
	 * reads from it, and the dated folder is appended before createExportName because the file
	 * name is placed under it. Exceptions that are not caught below, such as a ClassCastException
	 * from a wrongly typed JSON value in createExportOption, or an IllegalArgumentException from
	 * resolveInFolder for crfName, propagate to the caller instead of becoming a status string.
	 */
	public static String run(String propertyPath, JSONObject jsonData, long schedulerType)
	{
		JSONObject status = new JSONObject();
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

		// 서비스 설정 내역이 없으면 먼저 만든다.
		EngineConfig config = serviceConfigManager.getEngineConfig();
		// With no stored configuration, a new EngineConfig is created here; if its path properties
		// are empty it is filled from propertyPath in the block below.
		if (config == null)
		{
			// 초기 설정이 없다면 파일 경로로 초기환경 설정을 한다.
			config = new EngineConfig();
		}

		// Installation runs only when the path properties are empty, so an engine that is already
		// configured skips straight to the folder lookup.
		if (EngineBasePropertiesChecker.isEmptyPathProperties(config.getEngineBaseProperties()))
		{
			try
			{
				// initializeLocal fills config from the property file at propertyPath. Any result
				// other than OK aborts after clearing the license properties, returning the status
				// value as the code and the matching key from installCheckMsg as the message.
				InstallStatus installStatus = ServiceConfigManager.getInstance().initializeLocal(config, null, propertyPath);
				if (installStatus != InstallStatus.OK)
				{
					ServiceConfigManager.getInstance().resetLicenseProperties();
					status.put("code", installStatus.getValue());
					status.put("message", installCheckMsg(installStatus.getValue()));
					return status.toJSONString();
				}
			}
			catch (Exception e)
			{
				// An exception during installation is handled like a failed install: the license
				// properties are cleared and code 11 is returned.
				ServiceConfigManager.getInstance().resetLicenseProperties();
				e.printStackTrace();
				status.put("code", 11);
				status.put("message", "Error during installation.");
				return status.toJSONString();
			}
		}

		// All three settings come from the scheduler properties of the same config. The format is
		// trimmed, so a whitespace-only format counts as empty and adds no dated subfolder.
		String reportFolder = config.getJobScheduler().getSchedulerProperties().getReportFolder();
		String exportFolder = config.getJobScheduler().getSchedulerProperties().getExportFolder();
		String exportFolderFormat = config.getJobScheduler().getSchedulerProperties().getExportFolderFormat().trim(); // 날짜

		if (("").equals(reportFolder) || ("").endsWith(exportFolder))
		{
			status.put("code", 16);
			status.put("message", "not Found (reportFolder || exportFolder) !!");
			return status.toJSONString();
		}

		// A non-empty format is used as a SimpleDateFormat pattern, and today's date formatted
		// with it becomes one extra folder level. When the pattern includes the day, jobs run on
		// different days write into different folders.
		if (!("").equals(exportFolderFormat))
		{
			Date today = new Date();
			SimpleDateFormat format1 = new SimpleDateFormat(exportFolderFormat);
			exportFolder += File.separator + format1.format(today);
			File Folder = new File(exportFolder);
			if (!Folder.exists())
			{
				try
				{
					// mkdir creates only this last level, so the configured export folder itself
					// has to exist for it to succeed. Deeper missing levels are created later by
					// mkdirs in createExportName.
					Folder.mkdir(); //폴더가 없다면 생성한다.
				}
				catch (Exception e)
				{
					e.getStackTrace();
					status.put("code", 30);
					status.put("message", "DateFormat Folder Make Error!!!");
					return status.toJSONString();
				}
			}
		}

		try
		{
			// From here on exportFolder holds a full file path (folder, separator, exportFileName,
			// extension), not a folder. A name that escapes the folder makes resolveInFolder throw
			// IllegalArgumentException, and a missing exportFileName or exportType also throws;
			// any of these lands in the catch below with code 30.
			exportFolder = createExportName(exportFolder, jsonData);
		}
		catch (Exception e)
		{
			e.getStackTrace();
			status.put("code", 30);
			status.put("message", " Folder Make Error!!!");
			return status.toJSONString();
		}

		try
		{
			// createOOF can throw UnsupportedEncodingException from its UTF-8 decode, which is
			// answered with code 17 below.
			OOFDocument document = createOOF(reportFolder, jsonData);
			ClipMakeReport report = new ClipMakeReport(document);
			report.setPropertyPath(propertyPath);
			report.setSaveFilePath(exportFolder);
			// For an exportType outside 0 to 7 this passes null, and the file name built earlier
			// has no extension.
			report.setExportOption(createExportOption(jsonData));

			// schedulerType 0 sets sync to false; any other value, for example 1 or 2, sets it to
			// true.
			if (schedulerType == 0)
				report.setSync(false);
			else
				report.setSync(true);

			// The settings above must all be applied before run(); its status message becomes this
			// method's return value.
			report.run();
			return report.getStatusMessage();
		}
		catch (UnsupportedEncodingException e)
		{
			// UTF-8 is a charset every Java runtime must support, so this handler exists mainly to
			// satisfy the checked exception.
			status.put("code", 17);
			status.put("message", "data base64 decode error !!");
			e.printStackTrace();
			return status.toJSONString();
		}
	}

	/**
	 * Builds a one-file OOF document: the form file reportFolder/crfName, one connection for every
	 * dataset ("*") carrying the decoded data, and one field for each paramFields entry. The data
	 * is Base64 text of UTF-8 bytes. dataType is cast to long because the JSON parser yields whole
	 * numbers as Long; a missing dataType or paramFields throws NullPointerException.
	 */
	private static OOFDocument createOOF(String reportFolder, JSONObject jsonData) throws UnsupportedEncodingException
	{
		String crfName = (String)jsonData.get("crfName");
		String data = (String)jsonData.get("data");
		data = new String(Base64.decodeBase64(data), "UTF-8");
		long dataType = (long)jsonData.get("dataType");

		OOFDocument oof = OOFDocument.newOOF();
		// resolveInFolder rejects a crfName that leads outside reportFolder. For example, with
		// base /r, the name ../x.crf normalises to /x.crf, which does not start with /r, so it
		// throws IllegalArgumentException.
		OOFFile file = oof.addFile("crf", resolveInFolder(reportFolder, crfName));

		// dataType 3 attaches the decoded text directly as connection data. Every other value
		// creates a connection memo, and the memo's content parameter depends on the type.
		if (dataType == 3)
			file.addConnectionData("*", data);
		else
		{
			// A dataType other than 0, 1, 2, 3 or 4 still gets a memo, but no content parameter is
			// added to it.
			OOFConnectionMemo conMemo = file.addConnectionMemo("*", data);
			/*
			 * 0 json 1 xml 2 csv 4 fulltext
			 */
			if (dataType == 0)
				conMemo.addContentParamJSON("", "UTF-8", "{%dataset.json.root%}");
			else if (dataType == 1)
				conMemo.addContentParamXML("", "UTF-8", "{%dataset.xml.root%}");
			else if (dataType == 2)
				conMemo.addContentParamCSV("", "UTF-8", ",", "|#|", "|@|", "");
			else if (dataType == 4)
				conMemo.addContentParamFullText("", "UTF-8");
		}

		// Each entry must itself be an array whose first two items are strings; for example
		// [["title","Sales"]] calls addField("title", "Sales"). An empty paramFields adds no
		// fields.
		JSONArray fieldParam = (JSONArray)jsonData.get("paramFields");
		for (int index = 0; index < fieldParam.size(); index++)
		{
			JSONArray field = (JSONArray)fieldParam.get(index);
			file.addField((String)field.get(0), (String)field.get(1));
		}

		return oof;
	}

	/**
	 * Forms the output path as exportFolder + separator + exportFileName + extension, creating
	 * missing parent folders first. For example, folder /out, name sub/report and exportType 0
	 * give /out/sub/report.pdf, after /out/sub is created. Types 2 and 3 map to .xlsx and .docx,
	 * matching the ExcelXOption and WordXOption picked in createExportOption; an unknown type
	 * leaves the name without an extension.
	 */
	private static String createExportName(String exportFolder, JSONObject jsonData)
	{
		String exportFileName = (String)jsonData.get("exportFileName");
		exportFileName = resolveInFolder(exportFolder, exportFileName);
		File fileExportFolder = new File(exportFileName);
		// The parent is checked on the path before the extension is added, which has the same
		// parent. mkdirs creates every missing level, so a name like a/b/report works even when a
		// does not exist yet.
		if (!fileExportFolder.getParentFile().exists())
			fileExportFolder.getParentFile().mkdirs();

		long exportType = (long)jsonData.get("exportType");

		// The value is narrowed to int because a switch cannot take a long.
		switch ((int)exportType)
		{
		case 0: // PDF
			exportFileName += ".pdf";
			break;
		case 1: // PPT
			exportFileName += ".ppt";
			break;
		case 2: // XLS
			exportFileName += ".xlsx";
			break;
		case 3: // DOC
			exportFileName += ".docx";
			break;
		case 4: // HTML5
			exportFileName += ".html";
			break;
		case 5: // JPG
			exportFileName += ".jpg";
			break;
		case 6: // TIFF
			exportFileName += ".tif";
			break;
		case 7: // HWP
			exportFileName += ".hwp";
			break;
		default:
			break;
		}
		return exportFileName;
	}

	/**
	 * Creates the exporter option for exportType, using the same numbering as createExportName.
	 * Without an exportOption object, every branch returns the option with its constructor
	 * defaults. With one, PDF and PPT set only the keys supplied, while XLS, DOC, HTML5, JPG, TIFF
	 * and HWP set every setting, using the defaults written in the branch for missing keys. A
	 * present but empty exportOption can therefore differ from an absent one wherever a class
	 * default differs from the branch default.
	 */
	private static Option createExportOption(JSONObject jsonData)
	{
		long exportType = (long)jsonData.get("exportType");
		JSONObject exportOption = null;
		Object objExportOption = jsonData.get("exportOption");

		// A non-object value under exportOption throws ClassCastException at this cast.
		if (objExportOption != null)
			exportOption = (JSONObject)objExportOption;

		switch ((int)exportType)
		{
		case 0: // PDF
			PDFOption pdfOption = new PDFOption();

			if (exportOption != null)
			{
				Object objuserPassword = exportOption.get("userPassword");
				Object objownerPassword = exportOption.get("ownerPassword");
				Object objtextToImage = exportOption.get("textToImage");

				if (objuserPassword != null)
					pdfOption.setUserPassword((String)objuserPassword);

				if (objownerPassword != null)
					pdfOption.setOwnerPassword((String)objownerPassword);

				// A cast to boolean on an Object unboxes a Boolean, so the JSON must hold true or
				// false; a string such as "true" throws ClassCastException.
				if (objtextToImage != null)
					pdfOption.setTextToImage((boolean)objtextToImage);
			}

			return pdfOption;

		case 1: // PPT
			PPTOption pptOption = new PPTOption();
			if (exportOption != null)
			{
				Object objmergeTable = exportOption.get("mergeTable");
				Object objignoreLineSpace = exportOption.get("ignoreLineSpace");

				if (objmergeTable != null)
					pptOption.setMergeTable((boolean)objmergeTable);

				if (objignoreLineSpace != null)
					pptOption.setIgnoreLineSpace((boolean)objignoreLineSpace);
			}
			return pptOption;

		case 2: // XLS
			ExcelXOption xlsOption = new ExcelXOption();

			if (exportOption != null)
			{
				// These defaults fill any key missing from exportOption, and the setters below
				// apply them over whatever ExcelXOption's constructor set.
				int exportMethod = 0;
				boolean mergeCell = true;
				boolean mergeEmptyCell = false;
				int coordinateErrorLimit = 10;
				int printingMagnification = 100;
				boolean splitCellAtPageSize = true;
				int processGeneralFormat = 0;

				int widthRate = 100;
				int heightRate = 100;
				int imageDPI = 150;
				boolean repeatPageSectionWhenAllSectionInOneSheet = false;
				boolean isLargeNumberToText = true;
				boolean fitToPageWhenPrinting = false;

				Object obj_exportMethod = exportOption.get("exportMethod");
				Object obj_mergeCell = exportOption.get("mergeCell");
				Object obj_mergeEmptyCell = exportOption.get("mergeEmptyCell");
				Object obj_coordinateErrorLimit = exportOption.get("coordinateErrorLimit");
				Object obj_printingMagnification = exportOption.get("printingMagnification");
				Object obj_splitCellAtPageSize = exportOption.get("splitCellAtPageSize");
				Object obj_processGeneralFormat = exportOption.get("processGeneralFormat");

				Object obj_widthRate = exportOption.get("widthRate");
				Object obj_heightRate = exportOption.get("heightRate");
				Object obj_imageDPI = exportOption.get("imageDPI");
				Object obj_repeatPageSectionWhenAllSectionInOneSheet = exportOption.get("repeatPageSectionWhenAllSectionInOneSheet");
				Object obj_isLargeNumberToText = exportOption.get("isLargeNumberToText");
				Object obj_fitToPageWhenPrinting = exportOption.get("fitToPageWhenPrinting");

				if (obj_exportMethod != null)
				{
					// Integer settings arrive from the parser as Long and are narrowed to int, so
					// a value beyond int range wraps; for example 4294967396 becomes 100.
					long long_exportMethod = (long)obj_exportMethod;
					exportMethod = (int)long_exportMethod;
				}

				if (obj_mergeCell != null)
					mergeCell = (boolean)obj_mergeCell;

				if (obj_mergeEmptyCell != null)
					mergeEmptyCell = (boolean)obj_mergeEmptyCell;

				if (obj_coordinateErrorLimit != null)
				{
					long long_coordinateErrorLimit = (long)obj_coordinateErrorLimit;
					coordinateErrorLimit = (int)long_coordinateErrorLimit;
				}

				if (obj_printingMagnification != null)
				{
					long long_printingMagnification = (long)obj_printingMagnification;
					printingMagnification = (int)long_printingMagnification;
				}

				if (obj_splitCellAtPageSize != null)
					splitCellAtPageSize = (boolean)obj_splitCellAtPageSize;

				if (obj_processGeneralFormat != null)
				{
					long long_processGeneralFormat = (long)obj_processGeneralFormat;
					processGeneralFormat = (int)long_processGeneralFormat;
				}

				if (obj_widthRate != null)
				{
					long long_widthRate = (long)obj_widthRate;
					widthRate = (int)long_widthRate;
				}

				if (obj_heightRate != null)
				{
					long long_heightRate = (long)obj_heightRate;
					heightRate = (int)long_heightRate;
				}

				if (obj_imageDPI != null)
				{
					long long_imageDPI = (long)obj_imageDPI;
					imageDPI = (int)long_imageDPI;
				}

				if (obj_repeatPageSectionWhenAllSectionInOneSheet != null)
				{
					repeatPageSectionWhenAllSectionInOneSheet = (boolean)obj_repeatPageSectionWhenAllSectionInOneSheet;
				}

				if (obj_isLargeNumberToText != null)
					isLargeNumberToText = (boolean)obj_isLargeNumberToText;

				if (obj_fitToPageWhenPrinting != null)
					fitToPageWhenPrinting = (boolean)obj_fitToPageWhenPrinting;

				xlsOption.setExportMethod(exportMethod);
				xlsOption.setMergeCell(mergeCell);
				xlsOption.setMergeEmptyCell(mergeEmptyCell);
				xlsOption.setCoordinateErrorLimit(coordinateErrorLimit);
				xlsOption.setPrintingMagnification(printingMagnification);
				xlsOption.setSplitCellAtPageSize(splitCellAtPageSize);
				xlsOption.setWidthRate(widthRate);
				xlsOption.setHeightRate(heightRate);
				xlsOption.setImageDPI(imageDPI);
				xlsOption.setRepeatPageSectionWhenAllSectionInOneSheet(repeatPageSectionWhenAllSectionInOneSheet);
				xlsOption.setLargeNumberToText(isLargeNumberToText);
				xlsOption.setFitToPageWhenPrinting(fitToPageWhenPrinting);
				xlsOption.setProcessGeneralFormat(processGeneralFormat);
			}
			return xlsOption;
		case 3: // DOC

			WordXOption docOption = new WordXOption();
			if (exportOption != null)
			{
				float defaultCharSpace = (float)-0.5;
				boolean mergeTable = false;
				boolean splitTextByLine = true;
				boolean insertTableWrapper = true;
				int tableWrapperBottomGap = 0;
				int lineSpaceRate = 100;

				Object obj_defaultCharSpace = exportOption.get("defaultCharSpace");
				Object obj_mergeTable = exportOption.get("mergeTable");
				Object obj_splitTextByLine = exportOption.get("splitTextByLine");
				Object obj_insertTableWrapper = exportOption.get("insertTableWrapper");
				Object obj_tableWrapperBottomGap = exportOption.get("tableWrapperBottomGap");
				Object obj_lineSpaceRate = exportOption.get("lineSpaceRate");

				if (obj_defaultCharSpace != null)
				{
					// defaultCharSpace is the only fractional setting. It is parsed from the
					// value's string form, so 1 (a Long), -0.5 (a Double) and even the string
					// "-0.5" are all accepted.
					double db_defaultCharSpace = Double.parseDouble(obj_defaultCharSpace.toString());
					defaultCharSpace = (float)db_defaultCharSpace;
				}

				if (obj_mergeTable != null)
					mergeTable = (boolean)obj_mergeTable;

				if (obj_splitTextByLine != null)
					splitTextByLine = (boolean)obj_splitTextByLine;

				if (obj_insertTableWrapper != null)
					insertTableWrapper = (boolean)obj_insertTableWrapper;

				if (obj_tableWrapperBottomGap != null)
				{
					long long_tableWrapperBottomGap = (long)obj_tableWrapperBottomGap;
					tableWrapperBottomGap = (int)long_tableWrapperBottomGap;
				}

				if (obj_lineSpaceRate != null)
				{
					long long_lineSpaceRate = (long)obj_lineSpaceRate;
					lineSpaceRate = (int)long_lineSpaceRate;
				}

				docOption.setDefaultCharSpace(defaultCharSpace);
				docOption.setMergeTable(mergeTable);
				docOption.setSplitTextByLine(splitTextByLine);
				docOption.setInsertTableWrapper(insertTableWrapper);
				docOption.setTableWrapperBottomGap(tableWrapperBottomGap);
				docOption.setLineSpaceRate(lineSpaceRate);
			}

			return docOption;
		case 4: // HTML5

			HTML5Option htmlOption = new HTML5Option();
			if (exportOption != null)
			{
				// When exportOption exists but omits these keys, HTML5 uses dpi 96 and pageLine
				// true.
				int dpi = 96;
				boolean pageLine = true;
				Object obj_dpi = exportOption.get("dpi");
				Object obj_pageLine = exportOption.get("pageLine");

				if (obj_dpi != null)
				{
					long long_dpi = (long)obj_dpi;
					dpi = (int)long_dpi;
				}

				if (obj_pageLine != null)
					pageLine = (boolean)obj_pageLine;

				htmlOption.setDpi(dpi);
				htmlOption.setPageLine(pageLine);
			}

			return htmlOption;
		case 5: // JPG
			JPGOption jpgOption = new JPGOption();
			if (exportOption != null)
			{
				// JPG and TIFF share blackWhite, rotate90, dpiX and dpiY with the same defaults;
				// JPG adds quality, and TIFF adds multiPage and gray.
				boolean blackWhite = false;
				boolean rotate90 = false;
				int dpiX = 96;
				int dpiY = 96;
				int quality = 100;

				Object obj_blackWhite = exportOption.get("blackWhite");
				Object obj_rotate90 = exportOption.get("rotate90");
				Object obj_dpiX = exportOption.get("dpiX");
				Object obj_dpiY = exportOption.get("dpiY");
				Object obj_quality = exportOption.get("quality");

				if (obj_blackWhite != null)
					blackWhite = (boolean)obj_blackWhite;

				if (obj_rotate90 != null)
					rotate90 = (boolean)obj_rotate90;

				if (obj_dpiX != null)
				{
					long long_dpiX = (long)obj_dpiX;
					dpiX = (int)long_dpiX;
				}

				if (obj_dpiY != null)
				{
					long long_dpiY = (long)obj_dpiY;
					dpiY = (int)long_dpiY;
				}

				if (obj_quality != null)
				{
					long long_quality = (long)obj_quality;
					quality = (int)long_quality;
				}

				jpgOption.setBlackWhite(blackWhite);
				jpgOption.setRotate90(rotate90);
				jpgOption.setDpiX(dpiX);
				jpgOption.setDpiY(dpiY);
				jpgOption.setQuality(quality);
			}

			return jpgOption;
		case 6: // TIFF
			TIFOption tifOption = new TIFOption();
			if (exportOption != null)
			{
				boolean blackWhite = false;
				boolean rotate90 = false;
				int dpiX = 96;
				int dpiY = 96;
				boolean multiPage = false;
				boolean gray = false;

				Object obj_blackWhite = exportOption.get("blackWhite");
				Object obj_rotate90 = exportOption.get("rotate90");
				Object obj_dpiX = exportOption.get("dpiX");
				Object obj_dpiY = exportOption.get("dpiY");
				Object obj_multiPage = exportOption.get("multiPage");
				Object obj_gray = exportOption.get("gray");

				if (obj_blackWhite != null)
					blackWhite = (boolean)obj_blackWhite;

				if (obj_rotate90 != null)
					rotate90 = (boolean)obj_rotate90;

				if (obj_dpiX != null)
				{
					long long_dpiX = (long)obj_dpiX;
					dpiX = (int)long_dpiX;
				}

				if (obj_dpiY != null)
				{
					long long_dpiY = (long)obj_dpiY;
					dpiY = (int)long_dpiY;
				}

				if (obj_multiPage != null)
					multiPage = (boolean)obj_multiPage;

				if (obj_gray != null)
					gray = (boolean)obj_gray;

				tifOption.setBlackWhite(blackWhite);
				tifOption.setRotate90(rotate90);
				tifOption.setDpiX(dpiX);
				tifOption.setDpiY(dpiY);
				tifOption.setMultiPage(multiPage);
				tifOption.setGray(gray);
			}
			return tifOption;

		case 7: // HWP
			HWPOption hwpOption = new HWPOption();
			// This returns early instead of nesting like the other branches, but the result is the
			// same: with no exportOption, the option keeps its constructor defaults.
			if (exportOption == null)
				return hwpOption;
			
		
			// default 값 세팅

			int exportMethod = 0;
			// Once exportOption is present, these local values replace the HWP constructor
			// defaults even for keys the caller did not send.
			boolean fixSize = true;
			boolean allowOverlay = true;
			int defaultCharGap = -8;
			boolean mergeTable = false;
			boolean setPageBottomMarginToZero = true;
			int pageBottomMarginApplicationRate = 100;
			int charRatio = 100;
			boolean outputLikeWord = false;
			int tableSplitMethod = 0;
			boolean putCheckboxIntoCell = false;
			boolean splitTextByLine = true;
			int lineSpaceRate = 100;
			int positionRelTo = 0;
			boolean splitPageOnListTableOnly =false;
			boolean insertPageNumber = false;
			boolean mergeAllTablesOnListTableOnly = false;
			boolean insertLabelWithTextOnListTableOnly = false;
			boolean isTransparentMode = false;
			boolean isPageSkipDefault = true;

			// 설정 파라미터 읽기

			Object obj_exportMethod = exportOption.get("exportMethod");
			Object obj_fixSize = exportOption.get("fixSize");
			Object obj_allowOverlay = exportOption.get("allowOverlay");
			Object obj_defaultCharGap = exportOption.get("defaultCharGap");
			Object obj_mergeTable = exportOption.get("mergeTable");
			Object obj_setPageBottomMarginToZero = exportOption.get("setPageBottomMarginToZero");
			Object obj_pageBottomMarginApplicationRate = exportOption.get("pageBottomMarginApplicationRate");
			Object obj_charRatio = exportOption.get("charRatio");

			Object obj_outputLikeWord = exportOption.get("outputLikeWord");
			Object obj_tableSplitMethod = exportOption.get("tableSplitMethod");
			Object obj_putCheckboxIntoCell = exportOption.get("putCheckboxIntoCell");
			Object obj_splitTextByLine = exportOption.get("splitTextByLine");
			Object obj_lineSpaceRate = exportOption.get("lineSpaceRate");
			Object obj_positionRelTo = exportOption.get("positionRelTo");
			
			Object obj_splitPageOnListTableOnly = exportOption.get("splitPageOnListTableOnly");
			Object obj_insertPageNumber = exportOption.get("insertPageNumber");
			Object obj_mergeAllTablesOnListTableOnly = exportOption.get("mergeAllTablesOnListTableOnly");
			Object obj_insertLabelWithTextOnListTableOnly= exportOption.get("insertLabelWithTextOnListTableOnly");
			Object obj_isTransparentMode = exportOption.get("isTransparentMode");
			Object obj_isPageSkipDefault = exportOption.get("isPageSkipDefault");
		

			// 설정값 변환

			if (obj_exportMethod != null)
			{
				long long_exportMethod = (long)obj_exportMethod;
				exportMethod = (int)long_exportMethod;
			}

			if (obj_fixSize != null)
				fixSize = (boolean)obj_fixSize;

			if (obj_allowOverlay != null)
				allowOverlay = (boolean)obj_allowOverlay;

			if (obj_defaultCharGap != null)
			{
				// Negative gaps are accepted as given, so sending -8 gives the same result as
				// omitting the key.
				long long_defaultCharGap = (long)obj_defaultCharGap;
				defaultCharGap = (int)long_defaultCharGap;
			}
			
			if (obj_mergeTable != null)
				mergeTable = (boolean)obj_mergeTable;

			if (obj_setPageBottomMarginToZero != null)
				setPageBottomMarginToZero = (boolean)obj_setPageBottomMarginToZero;

			if (obj_pageBottomMarginApplicationRate != null)
			{
				long long_pageBottomMarginApplicationRate = (long)obj_pageBottomMarginApplicationRate;
				pageBottomMarginApplicationRate = (int)long_pageBottomMarginApplicationRate;
			}

			if (obj_charRatio != null)
			{
				long long_charRatio = (long)obj_charRatio;
				charRatio = (int)long_charRatio;
			}

			if (obj_outputLikeWord != null)
				outputLikeWord = (boolean)obj_outputLikeWord;

			if (obj_tableSplitMethod != null)
			{
				long long_tableSplitMethod = (long)obj_tableSplitMethod;
				tableSplitMethod = (int)long_tableSplitMethod;
			}

			if (obj_putCheckboxIntoCell != null)
				putCheckboxIntoCell = (boolean)obj_putCheckboxIntoCell;

			if (obj_splitTextByLine != null)
				splitTextByLine = (boolean)obj_splitTextByLine;

			if (obj_lineSpaceRate != null)
			{
				long long_lineSpaceRate = (long)obj_lineSpaceRate;
				lineSpaceRate = (int)long_lineSpaceRate;
			}

			if (obj_positionRelTo != null)
			{
				long long_positionRelTo = (long)obj_positionRelTo;
				positionRelTo = (int)long_positionRelTo;
			}

			if (obj_splitPageOnListTableOnly != null)
			{
				splitPageOnListTableOnly = (boolean)obj_splitPageOnListTableOnly;
			}
			if (obj_insertPageNumber != null)
			{
				insertPageNumber = (boolean)obj_insertPageNumber;
			}
			if (obj_mergeAllTablesOnListTableOnly != null)
			{
				mergeAllTablesOnListTableOnly = (boolean)obj_mergeAllTablesOnListTableOnly;
			}
			if (obj_insertLabelWithTextOnListTableOnly != null)
			{
				insertLabelWithTextOnListTableOnly = (boolean)obj_insertLabelWithTextOnListTableOnly;
			}
			if (obj_isTransparentMode != null)
			{
				isTransparentMode = (boolean)obj_isTransparentMode;
			}
			if (obj_isPageSkipDefault != null)
			{
				isPageSkipDefault = (boolean)obj_isPageSkipDefault;
			}

			// option 설정
			hwpOption.setExportMethod(exportMethod);
			hwpOption.setFixSize(fixSize);
			hwpOption.setAllowOverlay(allowOverlay);
			hwpOption.setDefaultCharGap(defaultCharGap);
			hwpOption.setMergeTable(mergeTable);
			hwpOption.setSetPageBottomMarginToZero(setPageBottomMarginToZero);
			hwpOption.setPageBottomMarginApplicationRate(pageBottomMarginApplicationRate);
			hwpOption.setCharRatio(charRatio);

			hwpOption.setOutputLikeWord(outputLikeWord);
			hwpOption.setTableSplitMethod(tableSplitMethod);
			hwpOption.setPutCheckboxIntoCell(putCheckboxIntoCell);
			hwpOption.setSplitTextByLine(splitTextByLine);
			hwpOption.setLineSpaceRate(lineSpaceRate);
			hwpOption.setPositionRelTo(positionRelTo);
			hwpOption.setSplitPageOnListTableOnly(splitPageOnListTableOnly);
			hwpOption.setInsertPageNumber(insertPageNumber);
			hwpOption.setMergeAllTablesOnListTableOnly(mergeAllTablesOnListTableOnly);
			hwpOption.setInsertLabelWithTextOnListTableOnly(insertLabelWithTextOnListTableOnly);
			hwpOption.isTransparentMode(isTransparentMode);
			hwpOption.isPageSkipDefault(isPageSkipDefault);

			return hwpOption;

		default:
			// Unknown types return null, and run hands that to setExportOption unchanged.
			return null;
		}

	}

	/**
	 * Joins baseFolder and name with the platform separator and returns that joined string
	 * unnormalised, after checking that its normalised absolute form stays inside baseFolder.
	 * Path.startsWith compares whole name elements: with base /data/r, the name ../rx/a resolves
	 * to /data/rx/a and is rejected, while sub/../a.crf passes and is returned as
	 * /data/r/sub/../a.crf. Relative folders are resolved against the working directory only for
	 * this check.
	 */
	private static String resolveInFolder(String baseFolder, String name)
	{
		String path = baseFolder + File.separator + name;
		Path base = new File(baseFolder).getAbsoluteFile().toPath().normalize();
		Path target = new File(path).getAbsoluteFile().toPath().normalize();
		if (!target.startsWith(base))
			throw new IllegalArgumentException("Invalid file name: " + name);
		return path;
	}

	/**
	 * Maps an install status value to the message key returned to run's caller. Any value not
	 * listed here yields an empty message.
	 */
	private static String installCheckMsg(short value)
	{
		String msg = "";
		switch (value)
		{
		case 0:
			msg = "notFoundClipReport4PropertiesFileError";
			break;
		case 1:
			msg = "notFoundOptionReportFolderError";
			break;
		case 2:
			msg = "canWriteNotReportFolderError";
			break;
		case 3:
			msg = "notFoundOptionFontFolderError";
			break;
		case 4:
			msg = "canReadNotFontFolderError";
			break;
		case 5:
			msg = "notFoundOptionDefaultFontError";
			break;
		case 6:
			msg = "canReadNotDefaultFontError";
			break;
		case 7:
			msg = "notFoundOptionDBFileError";
			break;
		case 8:
			msg = "canReadNotDBFileError";
			break;
		case 1000:
			msg = "notFoundLicensePropertiesFileError";
			break;
		case 1001:
			msg = "invaliedLicenseCPU";
			break;
		case 1002:
			msg = "invaliedLicenseIP";
			break;
		case 1003:
			msg = "invaliedLicenseEXP";
			break;
		case 1004:
			msg = "invalidLicenseProduct";
			break;
		}
		return msg;
	}

	public static String addDB(String propertyPath, JSONObject jsonData)
	{
		return "{\"code\":19,\"message\":\"scheduler Preparing function soon!!!\"}";
	}
}
