/*
 * Holds one shared instance that loads report-server settings from a directory of properties
 * files, sizes the engine thread pools, enables optional features and builds a local engine, then
 * creates and tracks report sessions. initialize (driven by an HTTP request) or initializeLocal
 * (driven by a servlet context, or none) must succeed first, because they assign config,
 * serviceProperties, printerProperties and localEngine, which most later methods read without null
 * checks. License settings are loaded once and kept until resetLicenseProperties. changeLicense
 * rereads them and switches four engine flags from product code markers. addReportSession uses
 * static flags so that the first license check made before installation is reused by later
 * callers.
 */
package com.welnonor.clipreport.server.service.admin.serviceconfig;

import com.welnonor.clipreport.ReportFileUtil;
import com.welnonor.clipreport.common.engine.EngineOptions;
import com.welnonor.clipreport.common.logging.log.LogStringTable;
import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.common.properties.DataCryptoProperties;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.LicenseStatus;
import com.welnonor.clipreport.common.server.beans.connection.DataConnectionInfo;
import com.welnonor.clipreport.common.server.beans.log.ReportLogList;
import com.welnonor.clipreport.common.server.connection.ConnectionManager;
import com.welnonor.clipreport.common.server.enums.EngineMotionType;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.common.server.manager.TempStorageManager;
import com.welnonor.clipreport.common.server.properties.BarcodeProperties;
import com.welnonor.clipreport.common.server.properties.DataCryptoPropertiesFactory;
import com.welnonor.clipreport.common.server.properties.EngineBaseProperties;
import com.welnonor.clipreport.common.server.properties.EngineDataConnectionProperties;
import com.welnonor.clipreport.common.server.properties.EngineProperties;
import com.welnonor.clipreport.common.server.properties.EnginePropertiesSetter;
import com.welnonor.clipreport.common.server.properties.HttpConnectionProperties;
import com.welnonor.clipreport.common.server.properties.LicenseAnalyzer;
import com.welnonor.clipreport.common.server.properties.LicenseAnalyzerType;
import com.welnonor.clipreport.common.server.properties.LicenseProperties;
import com.welnonor.clipreport.common.server.properties.LicensePropertiesSetter;
import com.welnonor.clipreport.common.server.properties.PrinterProperties;
import com.welnonor.clipreport.common.server.properties.PrinterPropertiesSetter;
import com.welnonor.clipreport.common.server.properties.PropertiesFileWriter;
import com.welnonor.clipreport.common.server.properties.PropertiesReader;
import com.welnonor.clipreport.common.server.properties.RepositoryProperties;
import com.welnonor.clipreport.common.server.properties.SchedulerProperties;
import com.welnonor.clipreport.common.server.properties.ServiceProperties;
import com.welnonor.clipreport.common.server.properties.ServicePropertiesSetter;
import com.welnonor.clipreport.common.server.properties.TempStorageManagerCreator;
import com.welnonor.clipreport.common.util.FileUtils;
import com.welnonor.clipreport.common.util.HttpConnection;
import com.welnonor.clipreport.common.util.StopWatch;
import com.welnonor.clipreport.common.util.StringCrypto;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.reportinfo.ReportInfo;
import com.welnonor.clipreport.server.service.Page;
import com.welnonor.clipreport.server.service.admin.serviceconfig.engine.LocalEngine;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSessionManager;
import com.welnonor.clipreport.server.service.admin.util.ManyLanguagePageUtil;
import com.welnonor.clipreport.server.service.export.save.SAVEReportToFile;
import com.welnonor.clipreport.server.service.viewer.PageMaker;
import com.welnonor.lowagie.text.FontFactory;
import com.welnonor.server.common.utils.ConfigUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Singleton: the constructor is private and the only instance is built in the static initializer,
 * so getInstance needs no locking and never returns null.
 */
public class ServiceConfigManager {
	private static ServiceConfigManager _instance;
	static {
		_instance = new ServiceConfigManager();
	}

	/**
	 * Taken from the servlet container on the first initialize call that can reach one, and never
	 * reset, so later initializations reuse the first value.
	 */
	private String serverInfo;
	/**
	 * Server-wide default language; per-session choices are stored in the HTTP session instead,
	 * see getLanguage(HttpServletRequest).
	 */
	private String language;
	/**
	 * Replaced on each successful install; getEngineMotionType, the password methods and the
	 * session lookups depend on it.
	 */
	private ServiceProperties serviceProperties;
	private PrinterProperties printerProperties;
	/**
	 * Loaded lazily when null by initialize, initializeLocal, changeLicense or the first
	 * uninstalled addReportSession, and cleared by resetLicenseProperties so the next of those
	 * reads License.properties again.
	 */
	private LicenseProperties licenseProperties;

	/**
	 * Assigned only once installation succeeds, so null means not yet installed; addReportSession,
	 * findReportSession, closeReportSession and changeLicense branch on it.
	 */
	private EngineConfig config;
	/**
	 * Built at the end of a successful install; the engine delegate methods below throw
	 * NullPointerException before that.
	 */
	private LocalEngine localEngine;
	private ConnectionManager connectionManager;

	/**
	 * Owns the report sessions; created eagerly so sessions can be added as soon as installation
	 * passes.
	 */
	private ReportSessionManager reportSessionManager = new ReportSessionManager();

	private ServiceConfigManager() {
	}

	public static ServiceConfigManager getInstance() {
		return _instance;
	}

	public void deleteMe() {
	}

	public String getServerInfo() {
		return this.serverInfo;
	}

	public void setLanguage(String language) {
		// Copies the argument; a null language throws NullPointerException here rather than
		// clearing the default.
		this.language = new String(language);
	}

	public String getLanguage() {
		// The fallback "kr" is stored in the field, so it sticks for later calls until setLanguage
		// replaces it.
		if (language == null)
			language = "kr";
		return language;
	}

	/**
	 * Prefers the language kept in the session under clipreport_language, then the server-wide
	 * default; request.getSession() creates a session when the request has none.
	 */
	public String getLanguage(HttpServletRequest request) {
		String language = null;
		language = (String) request.getSession().getAttribute("clipreport_language");

		if (language == null) {
			language = getLanguage();
		}

		return language;
	}

	public void setChangedLanguage(String locale) {
		// Changes only the locale used by the log string table; the language field is left as it
		// is.
		LogStringTable.getInstance().setLocaleIndex(locale);
	}

	public void registerSystemFont() {
		ServiceLogger.getInstance().console("register SystemFont Start");
		// The start and end console lines bracket the font scan so its duration shows in the log.
		FontFactory.registerDirectories();
		ServiceLogger.getInstance().console("register SystemFont End");
	}

	/**
	 * Full startup for a web request: resolves every settings path from propertyPath, loads engine
	 * and license settings, and on success builds thread pools, optional features, the local
	 * engine and the scheduler; the final status is cached in installStatusCheck.
	 */
	public synchronized InstallStatus initialize(EngineConfig config,
			HttpServletRequest request, String propertyPath) throws Exception {

		// Once a config is installed, later calls return the cached status without reading any
		// file; installStatusCheck is static and also reset to OK by addReportSession.
		if (this.config != null && this.config.isInstall())
			return installStatusCheck;

		ServiceLogger.getInstance().console("#\tServer Initialize..");
		// The raw path is kept in the caller's session before it is reduced to its parent
		// directory below.
		request.getSession().setAttribute("clipreport_propertyPath",
				propertyPath);
		// The web application root is recorded on the config before EnginePropertiesSetter reads
		// it.
		String realPath = request.getSession().getServletContext()
				.getRealPath("/");
		config.setRealPath(realPath);

		File propFile = new File(propertyPath);
		// propertyPath names the base properties file and its parent becomes the settings
		// directory, e.g. /conf/base.properties gives /conf; the argument therefore needs a
		// directory part, or getParentFile returns null.
		propertyPath = propFile.getParentFile().getPath();
		config.setPropertyPath(propertyPath);

		// 모든 설정파일의 경로
		String baseFilePath = propertyPath + File.separator
				+ propFile.getName();
		// The base file keeps its given name; every other settings file is expected as a sibling
		// in the same directory with a fixed name.
		String serviceFilePath = propertyPath + File.separator
				+ "Service.properties";
		String dataConnectionFilePath = propertyPath + File.separator
				+ "DataConnection.properties";
		String licenseFilePath = propertyPath + File.separator
				+ "License.properties";
		String printerFilePath = propertyPath + File.separator
				+ "Printer.properties";
		String dataCryptoFilePath = propertyPath + File.separator
				+ "DataCrypto.properties";
		String tempStorageFilePath = propertyPath + File.separator
				+ "TempStorage.properties";
		String repositoryFilePath = propertyPath + File.separator
				+ "Repository.properties";
		String httpConnectionFilePath = propertyPath + File.separator
				+ "HttpConnection.properties";
		String barcodeFilePath = propertyPath + File.separator
				+ "barcode.properties";
		String schedulerFilePath = propertyPath + File.separator
				+ "scheduler.properties";

		// 엔진의 기본설정 대상 설정
		EngineProperties engineProperties = new EngineProperties();
		// The base and data connection files are handed to the engine properties, which
		// EnginePropertiesSetter fills in below.
		engineProperties.setPropertiesFilePath(baseFilePath,
				dataConnectionFilePath);

		// 서버 정보 조회
		if (serverInfo == null) {
			// Read only while serverInfo is still null, so the container is queried once for the
			// life of this singleton.
			serverInfo = request.getSession().getServletContext()
					.getServerInfo();
			ServiceLogger.getInstance().console(
					"#\tServerInfo : " + serverInfo + "");
		}

		// secureKey.clip load
		String secureKeyFile = propertyPath + File.separator + "securekey.clip";
		// If securekey.clip exists beside the settings, its whole content becomes the StringCrypto
		// key before the engine, license and service setters run.
		File keyFile = new File(secureKeyFile);

		if (keyFile.exists()) {
			// new String(byte[]) decodes with the platform default charset, so the key text
			// depends on that charset.
			String key = new String(FileUtils.getBytesByFile(keyFile));
			StringCrypto.setKey(key);

			ServiceLogger.getInstance().console(
					"#\tLoad to File secureKey.clip");
		}

		// 엔진의 기본설정
		InstallStatus installStatus = EnginePropertiesSetter
				.setEngineProperties(serverInfo, config, engineProperties,
						propertyPath);
		// License settings are read only when none are loaded; an exception is printed and
		// ignored, so setup continues with an empty LicenseProperties.
		if (licenseProperties == null) {
			licenseProperties = new LicenseProperties();

			try {
				LicensePropertiesSetter.setLicenseProperties(
						request.getRequestURL().toString(), licenseFilePath,
						licenseProperties);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// EnginePropertiesSetter decides isInstall; only when it is true does the rest of setup
		// run and this.config get assigned.
		if (config.isInstall()) {
			config.setEngineProperties(engineProperties);

			// Engine options must be applied first, because the thread counts read next come from
			// the options just set.
			EngineOptions.setServerOptions(config.getEngineBaseProperties()
					.getEngineOptions());
			// Four static executors are sized here: report files and export saving each get their
			// own count, while Page and PageMaker share the export page count.
			int nThreads = EngineOptions.getMaxThreadCount();
			int nExportThreads = EngineOptions.getExportMaxThreadCount();
			int nexportPageThreads = EngineOptions
					.getExportPageMaxThreadCount();

			ServiceLogger.getInstance().console(
					"#\tThreadCount - " + nThreads + "");
			ReportFileUtil.initializeExecutor(nThreads); // 멀티스레드를 사용하기위해
															// 풀을 생성한다..
			SAVEReportToFile.initializeExecutor(nExportThreads); // 멀티스레드를 사용하기위해
																	// 풀을 생성한다..
			Page.initializeExecutor(nexportPageThreads);
			PageMaker.initializeExecutor(nexportPageThreads);
			// 결제 정보에 따른 Engine Setting

			String code = licenseProperties.getProductCode();
			// Each of the four product code markers turns its engine flag on when found as a
			// substring and off when absent; e.g. a code containing CLIP00002 and CLIP00005
			// enables report4 and report5 and disables both eForm flags. An empty code leaves all
			// four flags as the config already had them.
			if (!StringLib.isEmpty(code)) {

				if (licenseProperties.getProductCode().indexOf("CLIP00002") == -1) {// report4
					config.setUseReport4(false);
				} else {
					config.setUseReport4(true);
				}
				if (licenseProperties.getProductCode().indexOf("CLIP00004") == -1) {// eform4
																					// 를
																					// 사용함
																					// 유무
					config.setUseEForm4(false);
				} else {
					config.setUseEForm4(true);
				}
				if (licenseProperties.getProductCode().indexOf("CLIP00005") == -1) {
					config.setUseReport5(false);
				} else {
					config.setUseReport5(true);
				}
				if (licenseProperties.getProductCode().indexOf("CLIP00006") == -1) {
					config.setUseEForm5(false);
				} else {
					config.setUseEForm5(true);
				}
			}

			// Assigned before the optional features below, which read this.config; from here on a
			// repeated initialize call takes the early return.
			this.config = config;

			/**
			 * 시스템 폰트 적용시적용
			 */
			if (this.config.getEngineBaseProperties().isSystemFont()) {
				// Fonts are registered only when the base properties ask for system fonts.
				registerSystemFont();
			}

			/**
			 * 임시보관소 옵션을 사용시 임시보관소 속성값 설정
			 */

			if (this.config.getEngineBaseProperties().isTempStorage()
					&& new File(tempStorageFilePath).exists()) {
				// Temp storage needs both the option and its file; the same manager is stored on
				// the config and on its base properties, so either path reaches it.
				ServiceLogger.getInstance().console("#\tUse TempStorage");
				Properties p = PropertiesReader
						.readProperties(tempStorageFilePath);

				TempStorageManager tempStorageManager = TempStorageManagerCreator
						.create(p);
				config.setTempStroageManager(tempStorageManager);
				config.getEngineBaseProperties().setTempStorageManager(
						tempStorageManager);
			}

			/**
			 * 리포지터리 옵션을 사용시 리포지터리 속성값 설정
			 */
			if (new File(repositoryFilePath).exists()) {
				// Repository support is switched on only by the presence of its file.
				ServiceLogger.getInstance().console("#\tUse Repository");
				RepositoryProperties repositoryProperties = new RepositoryProperties();
				repositoryProperties.read(repositoryFilePath);
				config.setRepository(repositoryProperties);
			}

			// 서비스의 기본설정
			serviceProperties = new ServiceProperties();
			// Service and printer settings are rebuilt from their files on every successful
			// install, replacing any earlier objects.
			ServicePropertiesSetter.setServiceProperties(propertyPath,
					serviceProperties, serviceFilePath);

			printerProperties = new PrinterProperties();
			PrinterPropertiesSetter.setPrinterProperties(printerProperties,
					printerFilePath);

			if (new File(httpConnectionFilePath).exists()) {
				HttpConnectionProperties httpConnectionProperties = new HttpConnectionProperties();
				httpConnectionProperties.setProperties(PropertiesReader
						.readProperties(httpConnectionFilePath));

				// HttpConnection settings are static, so they apply to the whole process; without
				// the file, whatever values HttpConnection already holds stay in force.
				HttpConnection.setHttpsProtocol(httpConnectionProperties
						.getHttpsProtocol());
				HttpConnection.setReadTimeout(httpConnectionProperties
						.getReadTimeout());
				HttpConnection.setConnectTimeout(httpConnectionProperties
						.getConnectionTimeout());
				HttpConnection.setUseURLEncoding(httpConnectionProperties
						.isUseUrlEncoding());
				HttpConnection.setURLEncoding(httpConnectionProperties
						.getUrlEncoding());
				HttpConnection
						.setOOFHttpConnectiontimeout(httpConnectionProperties
								.getOofHttpConnectionTimeout());
				HttpConnection.setOOFHttpReadTimeout(httpConnectionProperties
						.getOofHttpReadTimeout());
			}

			if (new File(barcodeFilePath).exists()) {
				BarcodeProperties barcodeProperties = new BarcodeProperties();
				barcodeProperties.setProperties(PropertiesReader
						.readProperties(barcodeFilePath));

				// Barcode settings are attached to the config only when their file exists.
				config.setBarcodeProperties(barcodeProperties);
			}

			/**
			 * 데이터 암호화 복호화 프로퍼티 적용
			 */

			DataCryptoProperties dataCryptoProperties = null;
			if (new File(dataCryptoFilePath).exists()) {
				dataCryptoProperties = DataCryptoPropertiesFactory
						.create(dataCryptoFilePath);
				// A null result from the factory is skipped, leaving the engine properties without
				// crypto settings.
				if (dataCryptoProperties != null) {
					config.getEngineProperties().setDataCryptoProperties(
							dataCryptoProperties);
				}
			}

			// 스케줄러 설정
			if (new File(schedulerFilePath).exists()) {
				Properties properties = PropertiesReader
						.readProperties(schedulerFilePath);

				SchedulerProperties schedulerProperties = new SchedulerProperties();
				schedulerProperties.setProperties(properties);

				// The job scheduler is configured only from an existing file, but startScheduler
				// below is called either way.
				this.config.initializeJobScheduler(schedulerProperties);
			}

			// LocalEngine is built from the fully configured config, then the ConnectionManager is
			// created and config.initialize links both before the scheduler starts.
			localEngine = new LocalEngine(config);

			connectionManager = new ConnectionManager(
					engineProperties.getBaseProperties());
			this.config.initialize(engineProperties, connectionManager);
			this.config.startScheduler();

			/**
			 * 다국어
			 */
			ManyLanguagePageUtil.setRequestForAttributeLanguage(request);
			// Log messages switch to the locale from the service settings, which were only read
			// earlier in this branch.
			LogStringTable.getInstance().init(
					this.serviceProperties.getLocale());

		} else if (installStatus != InstallStatus.notFoundClipReport4PropertiesFileError) {
			// The base-file-not-found status is returned unchanged; any other failure goes through
			// installFailedInfoDisplay, which may replace the status.
			installStatus = engineProperties
					.installFailedInfoDisplay(installStatus);
		}

		// Cached for the early return at the top and for addReportSession.
		installStatusCheck = installStatus;

		return installStatus;
	}

	/**
	 * Same setup sequence as initialize, but without a request: servletContext may be null, the
	 * license URL is a fixed localhost address, the license is analyzed here, there is no early
	 * return, and the result is not cached.
	 */
	public synchronized InstallStatus initializeLocal(EngineConfig config,
			ServletContext servletContext, String propertyPath)
			throws Exception {

		ServiceLogger.getInstance().console("#\tServer Initialize..");

		// A null servletContext skips the real path here and the serverInfo lookup below.
		if (servletContext != null) {
			String realPath = servletContext.getRealPath("/");
			config.setRealPath(realPath);
		}

		File propFile = new File(propertyPath);
		propertyPath = propFile.getParentFile().getPath();
		config.setPropertyPath(propertyPath);

		// 모든 설정파일의 경로
		String baseFilePath = propertyPath + File.separator
				+ propFile.getName();
		String serviceFilePath = propertyPath + File.separator
				+ "Service.properties";
		String dataConnectionFilePath = propertyPath + File.separator
				+ "DataConnection.properties";
		String licenseFilePath = propertyPath + File.separator
				+ "License.properties";
		String printerFilePath = propertyPath + File.separator
				+ "Printer.properties";
		String dataCryptoFilePath = propertyPath + File.separator
				+ "DataCrypto.properties";
		String tempStorageFilePath = propertyPath + File.separator
				+ "TempStorage.properties";
		String repositoryFilePath = propertyPath + File.separator
				+ "Repository.properties";
		String httpConnectionFilePath = propertyPath + File.separator
				+ "HttpConnection.properties";
		String barcodeFilePath = propertyPath + File.separator
				+ "barcode.properties";
		String schedulerFilePath = propertyPath + File.separator
				+ "scheduler.properties";

		// 엔진의 기본설정 대상 설정
		EngineProperties engineProperties = new EngineProperties();
		engineProperties.setPropertiesFilePath(baseFilePath,
				dataConnectionFilePath);

		// 서버 정보 조회
		if (serverInfo == null && servletContext != null) {
			serverInfo = servletContext.getServerInfo();
			ServiceLogger.getInstance()
					.console("#\tServerInfo : " + serverInfo);
		}

		// secureKey.clip load
		String secureKeyFile = propertyPath + File.separator + "securekey.clip";
		File keyFile = new File(secureKeyFile);

		if (keyFile.exists()) {
			String key = new String(FileUtils.getBytesByFile(keyFile));
			StringCrypto.setKey(key);
			ServiceLogger.getInstance().console(
					"#\tLoad to File secureKey.clip");
		}

		// 엔진의 기본설정
		InstallStatus installStatus = EnginePropertiesSetter
				.setEngineProperties(serverInfo, config, engineProperties,
						propertyPath);

		if (licenseProperties == null) {
			licenseProperties = new LicenseProperties();

			try {
				LicensePropertiesSetter.setLicenseProperties("http://localhost",
						licenseFilePath, licenseProperties);
				StopWatch sw = new StopWatch();
				sw.start();
				LicenseStatus status = LicenseAnalyzer.run(licenseProperties,
						LicenseAnalyzerType.Update);
				sw.stop();
				ServiceLogger.getInstance().console(
						"#\tLicenseAnalyzer.run completed " + sw.getTime());
				// Unlike initialize, a non-OK analysis marks the config as not installed and
				// returns null instead of a status, so callers must handle null.
				if (status.getInstallStatus() != InstallStatus.OK) {
					ServiceLogger.getInstance().console(
							"#\t" + status.getMessage());
					config.setInstall(false);
					return null;
				}
			} catch (Exception e) {
				// Exceptions from reading or analysis are printed and setup goes on with
				// config.isInstall as EnginePropertiesSetter left it.
				e.printStackTrace();
			}
		}

		if (config.isInstall()) {
			config.setEngineProperties(engineProperties);

			EngineOptions.setServerOptions(config.getEngineBaseProperties()
					.getEngineOptions());
			int nThreads = EngineOptions.getMaxThreadCount();
			int nExportThreads = EngineOptions.getExportMaxThreadCount();
			int nexportPageThreads = EngineOptions
					.getExportPageMaxThreadCount();
			ServiceLogger.getInstance().console(
					"#\tThreadCount - " + nThreads + "\n");
			ReportFileUtil.initializeExecutor(nThreads); // 멀티스레드를 사용하기위해
															// 풀을 생성한다..
			SAVEReportToFile.initializeExecutor(nExportThreads); // 멀티스레드를 사용하기위해
																	// 풀을 생성한다..
			Page.initializeExecutor(nexportPageThreads);
			PageMaker.initializeExecutor(nexportPageThreads);
			// 결제 정보에 따른 Engine Setting

			String code = licenseProperties.getProductCode();
			if (!StringLib.isEmpty(code)) {

				if (licenseProperties.getProductCode().indexOf("CLIP00002") == -1) {// report4
					config.setUseReport4(false);
				} else {
					config.setUseReport4(true);
				}
				if (licenseProperties.getProductCode().indexOf("CLIP00004") == -1) {// eform4
																					// 를
																					// 사용함
																					// 유무
					config.setUseEForm4(false);
				} else {
					config.setUseEForm4(true);
				}
				if (licenseProperties.getProductCode().indexOf("CLIP00005") == -1) {
					config.setUseReport5(false);
				} else {
					config.setUseReport5(true);
				}
				if (licenseProperties.getProductCode().indexOf("CLIP00006") == -1) {
					config.setUseEForm5(false);
				} else {
					config.setUseEForm5(true);
				}
			}

			this.config = config;

			/**
			 * 시스템 폰트 적용시적용
			 */
			if (this.config.getEngineBaseProperties().isSystemFont()) {
				registerSystemFont();
			}

			/**
			 * 임시보관소 옵션을 사용시 임시보관소 속성값 설정
			 */

			if (this.config.getEngineBaseProperties().isTempStorage()
					&& new File(tempStorageFilePath).exists()) {
				ServiceLogger.getInstance().console("#\tUse TempStorage");
				Properties p = PropertiesReader
						.readProperties(tempStorageFilePath);

				TempStorageManager tempStorageManager = TempStorageManagerCreator
						.create(p);
				config.setTempStroageManager(tempStorageManager);
				config.getEngineBaseProperties().setTempStorageManager(
						tempStorageManager);
			}

			/**
			 * 리포지터리 옵션을 사용시 리포지터리 속성값 설정
			 */
			if (new File(repositoryFilePath).exists()) {
				ServiceLogger.getInstance().console("#\tUse Repository");
				RepositoryProperties repositoryProperties = new RepositoryProperties();
				repositoryProperties.read(repositoryFilePath);
				config.setRepository(repositoryProperties);
			}

			// 서비스의 기본설정
			serviceProperties = new ServiceProperties();
			ServicePropertiesSetter.setServiceProperties(propertyPath,
					serviceProperties, serviceFilePath);

			printerProperties = new PrinterProperties();
			PrinterPropertiesSetter.setPrinterProperties(printerProperties,
					printerFilePath);

			if (new File(httpConnectionFilePath).exists()) {
				HttpConnectionProperties httpConnectionProperties = new HttpConnectionProperties();
				httpConnectionProperties.setProperties(PropertiesReader
						.readProperties(httpConnectionFilePath));

				HttpConnection.setHttpsProtocol(httpConnectionProperties
						.getHttpsProtocol());
				HttpConnection.setReadTimeout(httpConnectionProperties
						.getReadTimeout());
				HttpConnection.setConnectTimeout(httpConnectionProperties
						.getConnectionTimeout());
				HttpConnection.setUseURLEncoding(httpConnectionProperties
						.isUseUrlEncoding());
				HttpConnection.setURLEncoding(httpConnectionProperties
						.getUrlEncoding());
				HttpConnection
						.setOOFHttpConnectiontimeout(httpConnectionProperties
								.getOofHttpConnectionTimeout());
				HttpConnection.setOOFHttpReadTimeout(httpConnectionProperties
						.getOofHttpReadTimeout());
			}

			if (new File(barcodeFilePath).exists()) {
				BarcodeProperties barcodeProperties = new BarcodeProperties();
				barcodeProperties.setProperties(PropertiesReader
						.readProperties(barcodeFilePath));

				config.setBarcodeProperties(barcodeProperties);
			}

			/**
			 * 데이터 암호화 복호화 프로퍼티 적용
			 */

			DataCryptoProperties dataCryptoProperties = null;
			if (new File(dataCryptoFilePath).exists()) {
				dataCryptoProperties = DataCryptoPropertiesFactory
						.create(dataCryptoFilePath);
				if (dataCryptoProperties != null) {
					config.getEngineProperties().setDataCryptoProperties(
							dataCryptoProperties);
				}
			}

			// 스케줄러 설정
			if (new File(schedulerFilePath).exists()) {
				Properties properties = PropertiesReader
						.readProperties(schedulerFilePath);

				SchedulerProperties schedulerProperties = new SchedulerProperties();
				schedulerProperties.setProperties(properties);

				this.config.initializeJobScheduler(schedulerProperties);
			}

			localEngine = new LocalEngine(config);

			connectionManager = new ConnectionManager(
					engineProperties.getBaseProperties());
			this.config.initialize(engineProperties, connectionManager);
			this.config.startScheduler();

			/**
			 * 다국어
			 */
			ManyLanguagePageUtil.setRequestForAttributeLanguage(propertyPath);
			LogStringTable.getInstance().init(
					this.serviceProperties.getLocale());
		} else if (installStatus != InstallStatus.notFoundClipReport4PropertiesFileError) {
			installStatus = engineProperties
					.installFailedInfoDisplay(installStatus);
		}

		// The status is returned without updating installStatusCheck.
		return installStatus;
	}

	public void setLicenseProperties(LicenseProperties licenseProperties) {
		// Replaces the cached settings; later session checks and changeLicense calls use this
		// object.
		this.licenseProperties = licenseProperties;
	}

	public LicenseProperties getLicenseProperties() {
		return licenseProperties;
	}

	/**
	 * Rereads License.properties beside propertyPath into the existing or a new LicenseProperties
	 * and analyzes it for update with the caller's address and URL. Only on OK are the four engine
	 * flags synced, and only when a config exists; the log lines print either way.
	 */
	public LicenseStatus changeLicense(String remoteAddr, String requestURL,
			String propertyPath) {
		File file = new File(propertyPath);
		// The license file is a sibling of the file propertyPath names, e.g. /conf/base.properties
		// gives /conf/License.properties.
		String propertiesFilePath = file.getParentFile().getPath()
				+ File.separator + "License.properties";
		ServiceLogger.getInstance().console(
				"Search For PropertyPath >> "
						+ file.getParentFile().getPath());
		ServiceLogger.getInstance().console(
				"Search For License.properties >> " + propertiesFilePath);

		if (licenseProperties == null) {
			licenseProperties = new LicenseProperties();
		}

		try {
			LicensePropertiesSetter.setLicenseProperties(requestURL,
					propertiesFilePath, licenseProperties);
		} catch (Exception e) {
			// A read failure is printed and ignored, so the analysis runs on whatever values the
			// object already holds.
			e.printStackTrace();
		}

		LicenseStatus status = LicenseAnalyzer.run(remoteAddr, requestURL,
				licenseProperties, LicenseAnalyzerType.Update);

		if (status.getInstallStatus() == InstallStatus.OK) {
			// 결제 정보에 따른 Engine Setting
			if (licenseProperties.getProductCode().indexOf("CLIP00002") != -1) {
				ServiceLogger.getInstance().console("Use Report Engine.");
				if (config != null)
					config.setUseReport4(true);
			} else if (config != null) {
				config.setUseReport4(false);
			}
			if (licenseProperties.getProductCode().indexOf("CLIP00004") != -1) {
				ServiceLogger.getInstance().console("Use eForm Engine.");
				if (config != null)
					config.setUseEForm4(true);
			} else if (config != null) {
				config.setUseEForm4(false);
			}
			if (licenseProperties.getProductCode().indexOf("CLIP00005") != -1) {
				ServiceLogger.getInstance().console("Use Report5 Engine.");
				if (config != null)
					config.setUseReport5(true);
			} else if (config != null) {
				config.setUseReport5(false);
			}
			if (licenseProperties.getProductCode().indexOf("CLIP00006") != -1) {
				ServiceLogger.getInstance().console("Use eForm5 Engine.");
				if (config != null)
					config.setUseEForm5(true);
			} else if (config != null) {
				config.setUseEForm5(false);
			}
		}

		return status;
	}

	/**
	 * Same as the other overload, but passes licenseKey to the setter together with the file and
	 * logs no search paths.
	 */
	public LicenseStatus changeLicense(String remoteAddr, String requestURL,
			String propertyPath, String licenseKey) {
		File file = new File(propertyPath);
		String propertiesFilePath = file.getParentFile().getPath()
				+ File.separator + "License.properties";

		if (licenseProperties == null) {
			licenseProperties = new LicenseProperties();
		}

		try {
			LicensePropertiesSetter.setLicenseProperties(licenseKey, requestURL,
					propertiesFilePath, licenseProperties);
		} catch (Exception e) {
			e.printStackTrace();
		}

		LicenseStatus status = LicenseAnalyzer.run(remoteAddr, requestURL,
				licenseProperties, LicenseAnalyzerType.Update);

		if (status.getInstallStatus() == InstallStatus.OK) {
			// 결제 정보에 따른 Engine Setting
			if (licenseProperties.getProductCode().indexOf("CLIP00002") != -1) {
				ServiceLogger.getInstance().console("Use Report4 Engine.");
				if (config != null)
					config.setUseReport4(true);
			} else if (config != null) {
				config.setUseReport4(false);
			}
			if (licenseProperties.getProductCode().indexOf("CLIP00004") != -1) {
				ServiceLogger.getInstance().console("Use eForm4 Engine.");
				if (config != null)
					config.setUseEForm4(true);
			} else if (config != null) {
				config.setUseEForm4(false);
			}
			if (licenseProperties.getProductCode().indexOf("CLIP00005") != -1) {
				ServiceLogger.getInstance().console("Use Report5 Engine.");
				if (config != null)
					config.setUseReport5(true);
			} else if (config != null) {
				config.setUseReport5(false);
			}
			if (licenseProperties.getProductCode().indexOf("CLIP00006") != -1) {
				ServiceLogger.getInstance().console("Use eForm5 Engine.");
				if (config != null)
					config.setUseEForm5(true);
			} else if (config != null) {
				config.setUseEForm5(false);
			}
		}

		return status;
	}

	public EngineConfig getEngineConfig() {
		// Null until an initialize call succeeds.
		return this.config;
	}

	public ServiceProperties getServiceProperties() {
		return this.serviceProperties;
	}

	public PrinterProperties getPrinterProperties() {
		return this.printerProperties;
	}

	public EngineMotionType getEngineMotionType() {
		// Before the service settings are loaded the engine is reported as Local.
		if (serviceProperties != null) {
			return serviceProperties.getEngineMotionType();
		}

		return EngineMotionType.Local;
	}

	public void updateEngineMotionType(EngineMotionType engineMotionType) {
	}

	/**
	 * Returns the decrypted stored password; if decryption throws, the stored value is returned
	 * unchanged.
	 */
	public String getAdminPassword() {
		String password = serviceProperties.getPassword();

		try {
			password = StringCrypto.decryptString(password);
		} catch (Exception e) {
			password = serviceProperties.getPassword();
		}

		return password;
	}

	public void updateAdminPassword(String password) {
		// The value is kept in memory and written as given under service.administrator.password in
		// the service properties file; no encryption is applied here.
		serviceProperties.setPassword(password);

		PropertiesFileWriter.write(
				serviceProperties.getPropertiesFilePath(),
				"service.administrator.password",
				password);
	}

	// Engine Service

	public void deleteLocalUnUsedReport() {
		// This and the engine methods below delegate to localEngine and throw NullPointerException
		// before a successful install.
		localEngine.deleteUnUsedReport();
	}

	public void createDataConnection(DataConnectionInfo dataConnection) {
		localEngine.createDataConnection(dataConnection);
	}

	public DataConnectionInfo readDataConnectionInfo(String dbName) {
		return localEngine.readDataConnectionInfo(dbName);
	}

	public void updateDataConnection() {
		localEngine.updateDataConnection();
	}

	public void deleteDataConnection(String dbName) {
		localEngine.deleteDataConnection(dbName);
	}

	public EngineProperties getEngineProperties() {
		return localEngine.getEngineProperties();
	}

	public EngineBaseProperties getEngineBaseProperties() {
		return localEngine.getEngineBaseProperties();
	}

	public EngineDataConnectionProperties getDataConnectionProperties() {
		return localEngine.getDataConnectionProperties();
	}

	public void updateEngineProperties(EngineBaseProperties engineBaseProperties) {

		if (engineBaseProperties.isSystemFont()) {
			// 시스템 폰트를 사용하면 옵션을 변경할 때 시스템 폰트를 재 등록한다.
			registerSystemFont();
		}

		// Fonts are registered before the engine receives the new options, so the options apply
		// with the fonts already in place.
		localEngine.updateEngineProperties(engineBaseProperties);
	}

	public int getLocalReportCount() {
		return localEngine.getReportLogCount();
	}

	public ReportLogList createLocalReportLogList() {
		return localEngine.createLocalReportLogList();
	}

	public ReportLogList createLocalRepotLogList(int limit, int offset) {
		// limit and offset are passed as given to the engine for paging.
		return localEngine.createLocalReportLogList(limit, offset);
	}

	public void deleteLocalAllReportLog() {
		localEngine.deleteReportLogs();
	}

	/**
	 * Lock for the first session request made while config is still null, so only one thread runs
	 * the license check.
	 */
	private Object monitor = new Object();
	/**
	 * True once a license check has run while config was null; reset to false after a session is
	 * made on an installed config.
	 */
	private static boolean isInstall = false;

	/**
	 * Static status shared by initialize and addReportSession; reset to OK after a session is made
	 * on an installed config.
	 */
	private static InstallStatus installStatusCheck = InstallStatus.OK;

	/**
	 * Creates a session for id and userKey. Before installation the first caller checks the
	 * license under the monitor and caches the outcome; later callers get a session or an error
	 * session from that cache. After installation the license is checked on every call.
	 */
	public ReportSession addReportSession(String remoteAddr,
			String requestURL, String id,
			EngineMotionType engineMotionType, String propertyPath,
			String userKey, String storageName) {
		ReportSession reportSession = null;

		if (this.config == null) {
			synchronized (this.monitor) {
				// A later caller before installation reuses the first check: OK gives a normal
				// session, any other status an error session carrying it.
				if (isInstall) {
					if (installStatusCheck == InstallStatus.OK) {
						return addMotionReportSession(id, engineMotionType,
								userKey);
					} else {
						return new ReportSession(id, installStatusCheck,
								userKey);
					}
				} else {
					// Set before the check, so no later caller repeats it even if the check fails.
					isInstall = true;
					ServiceLogger
							.getInstance()
							.console(
									"#\tInstall Check(OS Name : "
											+ System.getProperty("os.name")
											+ ", File.separator : "
											+ System.getProperty("file.separator")
											+ ", Java.version : "
											+ System.getProperty("java.version")
											+ ", Java.Temp.Dir : "
											+ System.getProperty("java.io.tmpdir")
											+ ", Java.Awt.Headless : "
											+ System.getProperty("java.awt.headless"));
					ServiceLogger.getInstance().console(
							"#\tPropertyPath - " + propertyPath);

					// For a version string not starting with 1, its first character becomes the
					// integer version, e.g. "4.0" gives 4; a non-digit first character throws
					// NumberFormatException.
					if (!ReportInfo.version.startsWith("1"))
						ConfigUtils.versionInfo = Integer
								.parseInt(ReportInfo.version.substring(0, 1));

					File file = new File(propertyPath);
					File confDirectory = new File(file.getParentFile()
							.getPath());
					// A missing settings directory is only reported with the current stack trace,
					// and processing continues.
					if (!confDirectory.exists()) {
						System.out
								.println("[ERROR] - The PropertyPath is invalid.");
						System.out
								.println("ReportCall StackTrace Information");
						StringBuilder builder = new StringBuilder();
						StackTraceElement[] stackTraces = Thread
								.currentThread().getStackTrace();
						// The first frame is printed bare and the rest with a tab and "at", each
						// ending in CRLF.
						for (int i = 0; i < stackTraces.length; i++) {
							if (i == 0) {
								if (stackTraces[i] != null) {
									builder.append(stackTraces[i].toString())
											.append("\r\n");
								}
							} else {
								if (stackTraces[i] != null) {
									builder.append("\tat ").append(
											stackTraces[i].toString());
									builder.append("\r\n");
								}
							}
						}

						System.out.println(builder.toString());
					}
					String propertiesFilePath = file.getParentFile().getPath()
							+ File.separator
							+ "License.properties";
					InstallStatus installStatus = null;
					// installStatus stays null when license settings were already loaded, so the
					// analysis below still runs.
					if (licenseProperties == null) {
						licenseProperties = new LicenseProperties();

						try {
							installStatus = LicensePropertiesSetter
									.setLicenseProperties(requestURL,
											propertiesFilePath,
											licenseProperties);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					// Any status other than base-file-not-found, including null, leads to a
					// report-type license analysis.
					if (installStatus != InstallStatus.notFoundClipReport4PropertiesFileError) {

						StopWatch sw = new StopWatch();
						sw.start();
						LicenseStatus licenseStatus = LicenseAnalyzer.run(
								remoteAddr, requestURL, licenseProperties,
								LicenseAnalyzerType.Report);
						sw.stop();

						ServiceLogger
								.getInstance()
								.console(
										"#\tLicenseAnalyzer.run completed "
												+ sw.getTime());
						File licensePropertiesFile = new File(
								propertiesFilePath);
						// A session is created only when the analysis returned no message and
						// License.properties exists; otherwise an error session is returned and
						// its status cached for later callers.
						if (StringLib.isEmpty(licenseStatus.getMessage())
								&& licensePropertiesFile.exists()) {
							reportSession = addMotionReportSession(id,
									engineMotionType, userKey);
						} else {
							if (!licensePropertiesFile.exists()) {
								installStatusCheck = InstallStatus.notFoundLicensePropertiesFileError;
								reportSession = new ReportSession(
										id,
										InstallStatus.notFoundLicensePropertiesFileError,
										userKey);
								ServiceLogger.getInstance().console(
										"#\tLicense.properties file not found.");
							} else {
								installStatusCheck = licenseStatus
										.getInstallStatus();
								reportSession = new ReportSession(
										id,
										licenseStatus.getInstallStatus(),
										userKey);
							}
						}
						return reportSession;
					} else {
						// The not-found status from the setter is cached and returned in a session
						// without any analysis.
						reportSession = new ReportSession(id, installStatus,
								userKey);
						installStatusCheck = installStatus;

						return reportSession;
					}
				}
			}
		}

		// Reached only when config is set; after the session is made both static flags are reset
		// for any later uninstalled check.
		reportSession = addReportSessionCompleteInstall(remoteAddr,
				requestURL, id, engineMotionType, propertyPath, userKey,
				storageName);

		isInstall = false;
		installStatusCheck = InstallStatus.OK;

		return reportSession;
	}

	/**
	 * Builds the storage-specific key, analyzes the license for today's date, and returns a normal
	 * session or an error session carrying the analysis status.
	 */
	private ReportSession addReportSessionCompleteInstall(String remoteAddr,
			String requestURL, String id,
			EngineMotionType engineMotionType, String propertyPath,
			String userKey, String storageName) {

		ReportSession reportSession = null;

		// A non-empty storageName is appended to the key, for example "u1" and "s2" give "u1s2".
		// An empty one falls back to the temp storage manager's current name, but only when temp
		// storage is enabled and its manager was created. A null storageName is not equal to ""
		// and is appended as the text "null".
		if (!"".equals(storageName)) {
			userKey += storageName;
		} else {
			if (config.getEngineBaseProperties().isTempStorage()
					&& config.getTempStroageManager() != null) {
				userKey += config.getTempStroageManager().getCurrentName();
			}
		}

		// The date is today's in year/month/day form, passed so the analysis is made against the
		// current day.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		Date currentDate = new Date();
		String sCurrentDate = dateFormat.format(currentDate);
		LicenseStatus licenseStatus = LicenseAnalyzer.run(remoteAddr,
				requestURL, sCurrentDate, licenseProperties,
				LicenseAnalyzerType.Report);

		// A license with this fixed project name skips the message check and gets a session
		// whenever the config is installed.
		if (config.isInstall() && licenseProperties.getProject().equals("클립소프트")) {
			reportSession = addMotionReportSession(id, engineMotionType, userKey);
			return reportSession;
		}

		// Otherwise a session needs both an installed config and an empty analysis message; any
		// other case is logged at debug level and gets an error session.
		if (config.isInstall()
				&& StringLib.isEmpty(licenseStatus.getMessage())) {
			reportSession = addMotionReportSession(id, engineMotionType, userKey);
		} else {
			ServiceLogger
					.getInstance()
					.debug("#\t[InstallStatus : "
							+ config.isInstall() + ", License Status : "
							+ licenseStatus.getMessage() + "]");
			if (config.isInstall()) {
				reportSession = new ReportSession(id,
						licenseStatus.getInstallStatus(), userKey);
			} else {
				reportSession = new ReportSession(id,
						licenseStatus.getInstallStatus(), userKey);
			}
		}
		return reportSession;
	}

	/**
	 * engineMotionType is not used; the session is added through addLocalReportSession with id and
	 * userKey only.
	 */
	private ReportSession addMotionReportSession(String id,
			EngineMotionType engineMotionType, String userKey) {
		return reportSessionManager.addLocalReportSession(id, userKey);
	}

	/**
	 * Returns null before installation or when the service motion type is not Local.
	 */
	public synchronized ReportSession findReportSession(String key) {
		ReportSession reportSession = null;

		if (this.config != null) {
			if (serviceProperties
					.getEngineMotionType() == EngineMotionType.Local) {
				reportSession = reportSessionManager.findLocalReportSession(key);
			}
		}

		return reportSession;
	}

	public synchronized void closeReportSession(String id) {
		if (this.config != null) {
			if (serviceProperties
					.getEngineMotionType() == EngineMotionType.Local) {
				// Before installation or when the motion type is not Local the call does nothing.
				reportSessionManager.deleteLocalReportSession(localEngine, id);
			}
		}
	}

	public void closeReportSession() {
		serviceProperties.getEngineMotionType();
	}

	public void resetLicenseProperties() {
		// The next initialize, initializeLocal or uninstalled addReportSession call reads
		// License.properties again.
		licenseProperties = null;
	}

}
