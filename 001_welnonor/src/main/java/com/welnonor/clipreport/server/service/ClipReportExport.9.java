package com.welnonor.clipreport.server.service;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.ServerLog;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.LicenseStatus;
import com.welnonor.clipreport.common.server.ReportFileFilter;
import com.welnonor.clipreport.common.server.enums.EngineMotionType;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.common.server.properties.EngineBasePropertiesChecker;
import com.welnonor.clipreport.common.server.properties.LicenseAnalyzer;
import com.welnonor.clipreport.common.server.properties.LicenseAnalyzerType;
import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.engine.Engine;
import com.welnonor.clipreport.oof.OOFDocument;
import com.welnonor.clipreport.oof.reader.OOFReader;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.export.ExportStatusInfo;

import java.awt.FontFormatException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import javax.servlet.http.HttpServletRequest;

public class ClipReportExport {
	protected static ExportStatusInfo runEnginge(EngineConfig config, String propertyPath, OOFDocument oofDoc)
			throws FontFormatException, IOException {
		ExportStatusInfo exportStatus = new ExportStatusInfo();

		String tempFolderPath = config.getEngineBaseProperties().getReportFolderPath();
		String fontFolder = config.getEngineBaseProperties().getFontFolderPath();
		exportStatus.setReportFolder(tempFolderPath);
		exportStatus.setFontFolder(fontFolder);

		exportStatus.setConfig(config);

		String saveDocPath = "";
		String key = GeneratorUUIDUtils.toStringUUID();
		if (config.getEngineBaseProperties().isTempStorage()) {
			// The storage name suffix is what isReportFileCheck later strips off the key to find
			// the storage folder.
			key += config.getTempStroageManager().getCurrentName();
		}
		exportStatus.setKey(key);
		try {

			saveDocPath = tempFolderPath + File.separator + key;
			// With one folder per report, the path ends in a separator so output lands inside it.
			// The folder is cleared and recreated so the build starts empty.
			if (config.getEngineBaseProperties().isEachReport()) {
				saveDocPath += File.separator;
				deleteReportFolder(saveDocPath);
				createReportFolder(saveDocPath);
			}

			exportStatus.setSaveDocPath(saveDocPath);
			Document document = null;
			document = com.welnonor.clipreport.engine.Engine.buildReport(oofDoc, key, saveDocPath, config, "");
			exportStatus.setDocument(document);
		} catch (Exception e) {
			exportStatus.setErrorType(3);
		}

		// Engine.prop is a shared static store keyed by report key, so these per-report entries
		// are removed after every build, whether it succeeded or not, or they would pile up.
		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_count");
		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_doc");
		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_endReport");

		// The engine can flag failure through the "_error" entry without throwing, so it is read
		// before being removed.
		String engineStatusType = com.welnonor.clipreport.engine.Engine.prop.getProperty(key + "_error");
		if ("true".equals(engineStatusType)) {
			exportStatus.setErrorType(3);
		}
		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_error");

		return exportStatus;
	}

	/**
	 * Error types: 1 means install failed, 2 means the OOF text could not be parsed, 3 means the
	 * build failed. The config is cached in the servlet context only after a successful install,
	 * so a failed install is retried on the next request.
	 */
	public static ExportStatusInfo runEngingeText(HttpServletRequest request, String propertyPath, String strOOFDoc)
			throws Exception {
		ExportStatusInfo exportStatus = new ExportStatusInfo();
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		EngineConfig config = (EngineConfig) request.getSession().getServletContext()
				.getAttribute("clipreport_engineConfig");

		if (config == null) {
			config = new EngineConfig();

			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if (installStatus != InstallStatus.OK) {
				exportStatus.setErrorType(1);
				return exportStatus;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}

		String tempFolderPath = config.getEngineBaseProperties().getReportFolderPath();
		String fontFolder = config.getEngineBaseProperties().getFontFolderPath();
		exportStatus.setReportFolder(tempFolderPath);
		exportStatus.setFontFolder(fontFolder);

		exportStatus.setConfig(config);

		String saveDocPath = "";
		OOFDocument oofDoc = null;
		try {
			oofDoc = OOFReader.open(strOOFDoc, null, config.getEngineBaseProperties().isUseCustomXML());
		} catch (Exception e) {
			exportStatus.setErrorType(2);
			return exportStatus;
		}
		// Unlike runEnginge with a config, this key never gets a temp storage suffix.
		String key = GeneratorUUIDUtils.toStringUUID();
		exportStatus.setKey(key);

		try {
			saveDocPath = tempFolderPath + File.separator + key;
			if (config.getEngineBaseProperties().isEachReport()) {
				saveDocPath += File.separator;
				createReportFolder(saveDocPath);
			}

			exportStatus.setSaveDocPath(saveDocPath);
			Document document = null;
			document = com.welnonor.clipreport.engine.Engine.buildReport(oofDoc, key, saveDocPath, config, "");
			exportStatus.setDocument(document);
		} catch (Exception e) {
			exportStatus.setErrorType(3);
		}

		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_count");
		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_doc");
		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_endReport");

		String engineStatusType = com.welnonor.clipreport.engine.Engine.prop.getProperty(key + "_error");
		if ("true".equals(engineStatusType)) {
			exportStatus.setErrorType(3);
		}
		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_error");

		return exportStatus;
	}

	protected static ExportStatusInfo runEngingeMemo(HttpServletRequest request, String propertyPath, OOFDocument oofDoc)
			throws Exception {
		ExportStatusInfo exportStatus = new ExportStatusInfo();

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		EngineConfig config = (EngineConfig) request.getSession().getServletContext()
				.getAttribute("clipreport_engineConfig");

		if (config == null) {
			config = new EngineConfig();

			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if (installStatus != InstallStatus.OK) {
				exportStatus.setErrorType(1);
				return exportStatus;
			}
			// This path also needs a valid Report license before the new config is cached; on
			// failure nothing is stored.
			LicenseStatus status = LicenseAnalyzer.run(request.getRemoteAddr(), request.getRequestURL().toString(),
					serviceConfigManager.getLicenseProperties(), LicenseAnalyzerType.Report);
			if (status.getInstallStatus() != InstallStatus.OK) {
				exportStatus.setErrorType(1);
				return exportStatus;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}

		String tempFolderPath = config.getEngineBaseProperties().getReportFolderPath();
		String fontFolder = config.getEngineBaseProperties().getFontFolderPath();
		exportStatus.setReportFolder(tempFolderPath);
		exportStatus.setFontFolder(fontFolder);
		exportStatus.setConfig(config);

		String saveDocPath = "";

		String key = GeneratorUUIDUtils.toStringUUID();
		exportStatus.setKey(key);
		try {

			saveDocPath = tempFolderPath + File.separator + key;
			if (config.getEngineBaseProperties().isEachReport()) {
				saveDocPath += File.separator;
				deleteReportFolder(saveDocPath);
				createReportFolder(saveDocPath);
			}
			exportStatus.setSaveDocPath(saveDocPath);

			Document memoResult = com.welnonor.clipreport.engine.Engine.buildReport(oofDoc, config, key, "");
			exportStatus.setDocument(memoResult);
		} catch (Exception e) {
			exportStatus.setErrorType(3);
		}

		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_count");
		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_doc");
		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_endReport");
		String engineStatusType = com.welnonor.clipreport.engine.Engine.prop.getProperty(key + "_error");
		if ("true".equals(engineStatusType)) {
			exportStatus.setErrorType(3);
		}
		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_error");
		return exportStatus;
	}

	protected static ExportStatusInfo runEngingeMemo(EngineConfig config, String propertyPath, OOFDocument oofDoc)
			throws Exception {
		ExportStatusInfo exportStatus = new ExportStatusInfo();
		String tempFolderPath = config.getEngineBaseProperties().getReportFolderPath();
		String fontFolder = config.getEngineBaseProperties().getFontFolderPath();
		exportStatus.setReportFolder(tempFolderPath);
		exportStatus.setFontFolder(fontFolder);
		exportStatus.setConfig(config);
		String saveDocPath = "";
		String key = GeneratorUUIDUtils.toStringUUID();
		exportStatus.setKey(key);
		try {
			saveDocPath = tempFolderPath + File.separator + key;
			if (config.getEngineBaseProperties().isEachReport()) {
				saveDocPath += File.separator;
				deleteReportFolder(saveDocPath);
				createReportFolder(saveDocPath);
			}
			exportStatus.setSaveDocPath(saveDocPath);
			Document memoResult = com.welnonor.clipreport.engine.Engine.buildReport(oofDoc, config, "");
			exportStatus.setDocument(memoResult);
		} catch (Exception e) {
			exportStatus.setErrorType(3);
		}

		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_count");
		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_doc");
		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_endReport");

		String engineStatusType = com.welnonor.clipreport.engine.Engine.prop.getProperty(key + "_error");
		if ("true".equals(engineStatusType)) {
			exportStatus.setErrorType(3);
		}
		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_error");
		return exportStatus;
	}

	/**
	 * Writes the document as UTF-8 JSON to "OOFFile" in the report folder, replacing any earlier
	 * file. I/O errors are printed, not thrown.
	 */
	public static void saveOOF(ExportStatusInfo exportStatus, OOFDocument oofData) {
		try {
			FileOutputStream f = new FileOutputStream(
					new File(exportStatus.getReportFolder() + File.separator + "OOFFile"), false);
			byte[] oofByte = oofData.toJSON().toJSONString().getBytes("UTF-8");
			FileChannel fileChannel = f.getChannel();
			ByteBuffer byteBuffer = ByteBuffer.wrap(oofByte);
			fileChannel.write(byteBuffer);
			byteBuffer.clear();

			fileChannel.close();
			f.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static ExportStatusInfo EngingeRun(HttpServletRequest request, String propertyPath, OOFDocument oofDoc)
			throws Exception {
		// The cast routes to the Object overload, the same path the OOFDocument runEnginge uses.
		return runEnginge(request, propertyPath, (Object) oofDoc);
	}

	public static ExportStatusInfo runEnginge(HttpServletRequest request, String propertyPath, String oofData)
			throws Exception {
		return runEnginge(request, propertyPath, (Object) oofData);
	}

	public static ExportStatusInfo runEngingeByTOC(HttpServletRequest request, String propertyPath, OOFDocument oofData)
			throws Exception {
		return runEngingeByTOC(request, propertyPath, (Object) oofData);
	}

	protected static ExportStatusInfo runEngingeByTOC(HttpServletRequest request, String propertyPath, Object oofData)
			throws Exception {
		return runEngingeByTOC(request, propertyPath, oofData, "");
	}

	/**
	 * The cast to Object selects the protected Object overload; without it this method would call
	 * itself and recurse until the stack overflows.
	 */
	public static ExportStatusInfo runEnginge(HttpServletRequest request, String propertyPath, OOFDocument oofData)
			throws Exception {
		return runEnginge(request, propertyPath, (Object) oofData);
	}

	protected static ExportStatusInfo runEnginge(HttpServletRequest request, String propertyPath, Object oofData)
			throws Exception {
		return runEnginge(request, propertyPath, oofData, "");
	}

	// 생성 리포트 파일을 삭제한다.
	public static void deleteReportFile(ExportStatusInfo exportStatus) {

		// Error type 1 means the install failed and no report files were created.
		if (exportStatus.getErrorType() == 1) {
			return;
		}
		String tempFolderPath = exportStatus.getReportFolder();
		String key = exportStatus.getKey();
		// A report folder path that contains the key is a per-report folder and is removed whole.
		// Otherwise only entries matched by ReportFileFilter are deleted.
		if (-1 != tempFolderPath.indexOf(key)) {
			deleteReportFolder(tempFolderPath);
			return;
		}

		File folder = null;
		try {
			folder = new File(tempFolderPath);
			ReportFileFilter file = new ReportFileFilter(key);
			// If the folder is missing, listFiles returns null and the resulting exception is
			// caught and printed.
			File[] paths = folder.listFiles(file);

			for (File targetFile : paths) {
				// Only one level of children is emptied, and File.delete does not remove a
				// non-empty directory.
				if (targetFile.isDirectory()) {
					File[] childFiles = targetFile.listFiles();

					for (File childFile : childFiles) {
						childFile.delete();
					}
				}
				targetFile.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Files are deleted one level deep. deleteOnExit queues the folder for removal at JVM exit in
	 * case the immediate delete below fails.
	 */
	private static void deleteReportFolder(String path) {
		File folder = new File(path);
		if (folder.isDirectory()) {
			File[] files = folder.listFiles();

			for (File file : files) {
				file.delete();
			}
			folder.deleteOnExit();
		}
		folder.delete();
	}

	private static void createReportFolder(String path) {
		File file = new File(path);

		if (!file.exists()) {
			// mkdirs also creates missing parents; its result is not checked.
			file.mkdirs();
		}
	}

	/**
	 * A session status of 1000 or more is a license error and is returned before any config setup.
	 * The config is initialized only while its path properties are empty, and stored in the
	 * context only if it reports itself installed.
	 */
	private static ReportSession addReportSession(HttpServletRequest request,
			ServiceConfigManager serviceConfigManager, String propertyPath, String userKey, String storageName)
			throws Exception {
		EngineConfig config = (EngineConfig) request.getSession().getServletContext()
				.getAttribute("clipreport_engineConfig");

		ReportSession reportSession = serviceConfigManager.addReportSession(request.getRemoteAddr(),
				request.getRequestURL().toString(), request.getSession().getId(), EngineMotionType.Local, propertyPath,
				userKey, storageName);

		// license err
		if (reportSession.getInstallStatus().getValue() >= 1000) {
			return reportSession;
		}

		if (config == null) {
			config = new EngineConfig();
		}
		// 설치
		if (EngineBasePropertiesChecker.isEmptyPathProperties(config.getEngineBaseProperties())) {
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if (config.isInstall()) {
				request.getSession().getServletContext()
						.setAttribute("clipreport_engineConfig", config);
			}
			reportSession.setInstallStatus(installStatus);
			if (config.getEngineBaseProperties().isTempStorage()) {
				reportSession.appendReportKey(config.getTempStroageManager().getCurrentName());
			}
		}

		return reportSession;
	}

	private static boolean isReportFileCheck(EngineConfig config, String reportKey) {

		String folder = "";
		if (config.getEngineBaseProperties().isTempStorage()) {
			// With temp storage on, the last four characters of the key choose the storage folder,
			// so keys must end with that suffix. A key shorter than four characters throws
			// StringIndexOutOfBoundsException.
			folder = config.getEngineBaseProperties()
					.getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if (config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}
		// The file probed is "page" inside the per-report folder when each report has its own
		// folder, otherwise a sibling named key plus "page". For key "abc", that is
		// folder/abc/page or folder/abcpage.
		File tempFile = new File(folder + "page");
		if (tempFile.exists() && tempFile.canRead()) {
			return true;
		} else {
			Log log = new ServerLog(config.getLogManager().getLogger(), reportKey, "");
			if (tempFile.exists()) {
				if (!tempFile.canRead()) {
					log.error("File Searching (Not Reader Report File) >>> " + folder + "document");
				}
			} else {
				log.error("File Searching (Not Found Report File) >>> " + folder + "document");
			}
			log = null;
		}

		return false;
	}

	/**
	 * FileNotFoundException maps to error code 3 and everything else to 4.
	 */
	private static void handleExportException(ExportInfo exportInfo, Exception e) {
		if (e instanceof FileNotFoundException) {
			exportInfo.setErrorCode(3);
		} else {
			exportInfo.setErrorCode(4);
		}
		e.printStackTrace();
	}

	private static void handleExportException(ExportStatusInfo exportStatus, Exception e) {
		if (e instanceof FileNotFoundException) {
			exportStatus.setErrorType(4);
		} else {
			exportStatus.setErrorType(4);
		}
		e.printStackTrace();
	}
}
