/*
 * Holds the report engine's base settings (paths, font and image options, logging sinks and
 * levels, and report-cleanup scheduler values) and fills them from a java.util.Properties.
 * setProperties(Properties, String) reads each key, expands %root% in four path keys, and sends
 * most values through setPropertiesValue, which checks and parses them before calling the setters.
 * Logging sinks and levels come from comma-separated lists and can only be switched on, so a
 * second load adds to the first. getLogWriteValues and getLogTypeValues turn the flags back into
 * comma lists. installFailedInfoDisplay then checks the loaded paths on disk and returns the first
 * failing status.
 */
package com.welnonor.clipreport.common.server.properties;

import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.common.server.beans.TempStorage;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.common.server.manager.TempStorageManager;
import com.welnonor.clipreport.common.util.StringLib;

import java.io.File;
import java.util.Hashtable;
import java.util.Properties;

public class EngineBaseProperties
{
    /**
     * Property key names looked up in the Properties object; setPropertiesValue matches almost all
     * of them ignoring case, so "BASE.EACHREPORT" reaches the same branch as "base.eachreport".
     */
    public static final String engineOptionsKey = "base.engine.options";
    public final static String useUserIdKey = "base.useuserid";

    public final static String textDrawKey = "base.text.textdraw";
    public final static String textPathRenderingKey = "base.text.pathrendering";
    public final static String loadBalancingKey = "base.loadbalancing";
    public final static String tempStorageKey = "base.tempstorage";
    public final static String eachReportKey   = "base.eachreport" ;
    public final static String reportFolderPathKey = "base.path.reportfolder" ;
    public final static String fontFolderPathKey = "base.path.fontfolder" ;
    public final static String defaultFontFileKey = "base.file.defaultfont" ;
    public final static String systemFontKey    = "base.systemfont" ;
    public final static String alwaysPNGKey = "base.alwayspng" ;
    public final static String imagePngSizeKey = "base.image.png.size";
    public final static String imageJpgSizeKey = "base.image.jpg.size";
    public final static String oofConnectionFilePathKey = "base.oofconnection.file.path" ;
    public final static String useCustomXMLKey = "base.customxml";

    public final static String fileDownLoadEncKey = "base.filedownload.encode";
    public final static String fileDownLoadContentLengthKey = "base.filedownload.contentlength";

    public final static String docCrypto = "base.doc.crypto"; //문서암호화 사용유무
    public final static String licenseInfoHidden = "base.licenseInfo.hidden";    //라이선스 정보 숨김 사용유무
    public final static String eformFieldName = "base.eform.fieldName";   //eform 필드명 셋팅 사용유무
    //log
    public final static String logWriteKey = "base.log.write" ;
    public final static String logTypeKey = "base.log.type" ;
    public final static String singleLogTypeFileWriteKey = "base.single.filewrite.logtype" ;
    public final static String logDBFilePathKey = "base.path.dbfile" ;
    public final static String logFolderPathKey = "base.path.logfolder" ;
    public final static String logFileDateEachFolder = "base.log.file.dateeachfolder" ;
    public final static String logFileEncodingKey   = "base.log.file.encoding" ;
    public final static String logfileMethodKey     = "base.log.file.method" ;
    public final static String logfileMaxSizeKey    = "base.log.file.size" ;

    public final static String logfileDeleteDayKey  = "base.log.file.delete.day";
    public final static String logfileBufferSizeKey = "base.log.file.buffersize";
    public final static String logfileNameKey = "base.log.file.name";


    //scheduler
    public final static String schedulerActiveKey = "base.scheduler.active" ;
    public final static String schedulerMethodKey = "base.scheduler.method" ;
    public final static String startTimeHourKey  = "base.scheduler.reportdelete.starttime.hour" ;
    public final static String startTimeMinuteKey  = "base.scheduler.reportdelete.starttime.minute" ;
    public final static String startCleanKey    = "base.scheduler.reportdelete.startclean" ;
    public final static String delayTimeKey     = "base.scheduler.reportdelete.delaytime.hour" ;
    public final static String periodTimeHourKey = "base.scheduler.reportdelete.periodtime.hour" ;
    public final static String compareTimeKey = "base.scheduler.reportdelete.comparetime.hour";
    public final static String reportDeleteCompletedCallbackClassNameKey = "base.scheduler.reportdelete.callback.classname" ;

    /**
     * Parsed setting values; field initializers and the constructors give the defaults that remain
     * when a key is absent, empty or rejected by its setter.
     */
    private String propertiesFilePath;
    private String engineOptions;
    private int textDraw;
    private boolean textPathRendering;
    private boolean useUserId;
    private boolean loadBalancing = false;
    private TempStorageManager tempStorageManager;
    private boolean tempStorage;
    private boolean eachReport;
    private String reportFolderPath;
    private String fontFolderPath;
    private String defaultFontFile;
    private boolean systemFont;
    private boolean alwaysPNG = false;
    /**
     * Maximum image sizes used with the always-PNG option; their setters accept only positive
     * values, so zero or a negative number keeps the constructor defaults of 512 and 1024.
     */
    private long alwaysPngMaxSize;
    private long alwaysJpgMaxSize;
    private String  oofConnectionFilePath;
    private boolean useCustomXML = false;
    private boolean useFileDownLoadContentLength = true;
    private boolean useDocCrypto = false;
    private boolean useLicenseInfoHidden = false;
    private boolean useEformFieldName = false;
    private boolean consoleLog;
    private boolean dbLog;
    private boolean fileLog = false;
    private String logDBFilePath = "";
    private String logFolderPath	= "";
    private boolean logInfo;
    private boolean logWarning;
    private boolean logError;
    private boolean logDebug;
    private boolean logTrace;
    /**
     * Per-level single-file flags have no setters; only setProperties(Properties, String) sets
     * them, and it only ever sets them to true.
     */
    private boolean singleLogTypeFileWriteDebug;
    private boolean singleLogTypeFileWriteInfo;
    private boolean singleLogTypeFileWriteWarning;
    private boolean singleLogTypeFileWriteError;
    private boolean logFileEachDateFolder;
    private String logFileEncoding = "UTF-8";
    private String logFileMethod = "date";
    /**
     * Default of 1 for the log file size; setLogFileMaxSize ignores zero and negative values, so
     * this stays 1 unless a positive size is loaded.
     */
    private long logFileMaxSize = 1;
    private String logFileDeleteDay = "7";
    private int logFileBufferSize = 4096;
    private String logFileName = "";

    /**
     * Scheduler values are kept as text and handed out unchanged; each of their setters ignores
     * null, so these initial values survive when the keys are missing.
     */
    private boolean activeScheduler = true;
    private boolean startClean = false;
    private String schedulerMethod = "starttime" ;
    private String startTimeHour   = "5" ;
    private String startTimeMinute = "0" ;
    private String delayTime       = "m10" ;
    private String periodTimeHour  = "12" ;              //hour 단위
    private String compareTime     = "12" ;
    private String reportDeleteCompletedCallbackClassName="";

    /**
     * Starts empty, but every constructor replaces it with ISO-8859-1, so it is empty only if
     * setFileDownLoadEnc is given an empty string.
     */
    private String  fileDownLoadEnc = "";

    /**
     * Sets the same defaults as the path-taking constructor, except useUserId and fileLog, which
     * keep the Java default of false; paths stay null until loaded.
     */
    public EngineBaseProperties()
    {
    	loadBalancing = false;
        systemFont = true;
        alwaysPNG = false;
        tempStorage = false;
        logDBFilePath = "";
        logFolderPath = "";
        alwaysPngMaxSize = 512;
        alwaysJpgMaxSize = 1024;
        useCustomXML = false;
        useFileDownLoadContentLength = true;
        useDocCrypto = false;
        useLicenseInfoHidden = false;
        useEformFieldName = false;
        fileDownLoadEnc = "ISO-8859-1";
    }

    /**
     * Only records where the properties came from; the file is not read here, and values arrive
     * later through setProperties(Properties, String).
     */
    public EngineBaseProperties(String propertiesFilePath)
    {
        this.propertiesFilePath = propertiesFilePath;
        loadBalancing = false;
        systemFont = true;
        alwaysPNG = false;
        tempStorage = false;
        useUserId = false;
        this.fileLog = false;
        logDBFilePath = "";
        logFolderPath = "";
        alwaysPngMaxSize = 512;
        alwaysJpgMaxSize = 1024;
        useCustomXML = false;
        useFileDownLoadContentLength = true;
        useDocCrypto = false;
        useLicenseInfoHidden = false;
        useEformFieldName = false;
        fileDownLoadEnc = "ISO-8859-1";

    }

    /**
     * Takes the folder and font settings directly; unlike the other constructors it does not set
     * systemFont, so this instance starts with systemFont false instead of true, while
     * loadBalancing and alwaysPNG fall back to their false initializers.
     */
    public EngineBaseProperties(boolean eachReport,String reportFolderPath, String fontFolderPath, String defaultFontFile)
    {
        this.eachReport = eachReport;
        this.reportFolderPath = reportFolderPath;
        this.fontFolderPath = fontFolderPath;
        this.defaultFontFile = defaultFontFile;
        useUserId = false;
        tempStorage = false;
        logDBFilePath = "";
        logFolderPath = "";
        alwaysPngMaxSize = 512;
        alwaysJpgMaxSize = 1024;
        useCustomXML = false;
        useFileDownLoadContentLength = true;
        useDocCrypto = false;
        useLicenseInfoHidden = false;
        useEformFieldName = false;
        fileDownLoadEnc = "ISO-8859-1";


    }
    public PropertiesType getPropertiesType()
    {
        return PropertiesType.Base;
    }


    public String getEngineOptions() {
        return engineOptions;
    }

    public void setEngineOptions(String engineOptions) {
        this.engineOptions = engineOptions;
    }


    public boolean isTextPathRendering() {
        return textPathRendering;
    }

    /**
     * Private, so textPathRendering can only be set by setPropertiesValue from the loaded
     * properties.
     */
    private void setTextPathRendering(boolean textPathRendering) {
        this.textPathRendering = textPathRendering;
    }

    public int getTextDraw()
    {
        return textDraw;
    }

    public void setTextDraw( int textDraw)
    {
        this.textDraw = textDraw;
    }


    /**
     * True when at least one sink (console, DB or file) is on; the level flags are not considered.
     */
    public boolean isLogWrite() {
        if(this.consoleLog || this.dbLog || this.fileLog) return true;
        else return false;

    }

    public String getPropertiesFilePath() {
        return propertiesFilePath;
    }

    public void setPropertiesFilePath(String propertiesFilePath) {
        this.propertiesFilePath = propertiesFilePath;
    }

    public boolean isUseUserId() {
        return useUserId;
    }

    /**
     * Private; only the useUserIdKey branch of setPropertiesValue can change this value.
     */
    private void setUseUserId(boolean useUserId) {
        this.useUserId = useUserId;
    }

    public boolean isLoadBalancing() {
        return loadBalancing;
    }

    public void setLoadBalancing(boolean loadBalancing) {
        this.loadBalancing = loadBalancing;
    }

    public boolean isTempStorage() {
        return tempStorage;
    }

    public void setTempStorage(boolean tempStorage) {
        this.tempStorage = tempStorage;
    }

    public void setTempStorageManager(TempStorageManager tempStorageManager) {
        this.tempStorageManager = tempStorageManager;
    }

    public boolean isEachReport() {
        return eachReport;
    }

    public void setEachReport(boolean eachReport) {
        this.eachReport = eachReport;
    }

    /**
     * When temp storage is on and a manager has been supplied, the manager's current storage path
     * replaces the configured folder. For example, tempStorage true with no manager set returns
     * the configured reportFolderPath.
     */
    public String getReportFolderPath()
    {
        if(isTempStorage() && tempStorageManager!=null)
        {
            TempStorage tempStorage = tempStorageManager.getCurrentStorage();
            return tempStorage.getPath();
        }
        return reportFolderPath;
    }

    /**
     * Looks the named storage up directly and ignores the tempStorage flag; setTempStorageManager
     * must have been called first, since the manager is used without a null check.
     */
    public String getReportFolderPath(String storageName)
    {
        TempStorage storage = tempStorageManager.get(storageName);
        return storage.getPath();
    }

    public void setReportFolderPath(String reportFolderPath)
    {
        this.reportFolderPath = reportFolderPath;
    }

    public String getFontFolderPath() {
        return fontFolderPath;
    }

    public void setFontFolderPath(String fontFolderPath) {
        this.fontFolderPath = fontFolderPath;
    }

    public boolean isConsoleLog()
    {
        return this.consoleLog;
    }

    public void setConsoleLog(boolean consoleLog) {
        this.consoleLog = consoleLog;
    }

    public boolean isDBLog()
    {
        return dbLog;
    }

    public void setDBLog(boolean dbLog)
    {
        this.dbLog = dbLog;
    }

    public String getLogDBFilePath() {
        return logDBFilePath;
    }

    /**
     * An empty path switches DB logging off and keeps the previous path. Call this after setDBLog,
     * as both boolean setProperties overloads do, because a later setDBLog(true) would turn DB
     * logging back on with no path.
     */
    public void setLogDBFilePath(String logDBFilePath) {

        if(StringLib.isEmpty(logDBFilePath))
        {
            setDBLog(false);
        }
        else
        {
            this.logDBFilePath = logDBFilePath;
        }
    }

    public boolean isSingleFileWriteInfo()
    {
        return this.singleLogTypeFileWriteInfo;
    }
    public boolean isSingleFileWriteWarning()
    {
        return this.singleLogTypeFileWriteWarning;
    }
    public boolean isSingleFileWriteError()
    {
        return this.singleLogTypeFileWriteError;
    }
    public boolean isSingleFileWriteDebug()
    {
        return this.singleLogTypeFileWriteDebug;
    }

    public boolean isLogInfo() {
        return logInfo;
    }

    public void setLogInfo(boolean logInfo) {
        this.logInfo = logInfo;
    }

    public boolean isLogWarning() {
        return logWarning;
    }

    public void setLogWarning(boolean logWarning) {
        this.logWarning = logWarning;
    }

    public boolean isLogError()
    {
        return logError;
    }
    public void setLogError(boolean logError) {
        this.logError = logError;
    }

    public boolean isLogDebug() {
        return logDebug;
    }

    public void setLogDebug(boolean logDebug) {
        this.logDebug = logDebug;
    }

    public boolean isLogTrace() {
        return logTrace;
    }

    public void setLogTrace(boolean logTrace) {
        this.logTrace = logTrace;
    }


    public void setFileLog(boolean fileLog)
    {
        this.fileLog = fileLog;
    }

    public boolean isFileLog()
    {
        return this.fileLog;
    }


    public String getLogFolderPath() {
        return logFolderPath;
    }

    public void setLogFolderPath(String logFolderPath)
    {
        this.logFolderPath = logFolderPath;
    }

    public String getDefaultFontFile() {
        return defaultFontFile;
    }

    public boolean isLogFileEachDateFolder() {
        return logFileEachDateFolder;
    }

    public void setLogFileEachDateFolder(boolean logFileEachDateFolder) {
        this.logFileEachDateFolder = logFileEachDateFolder;
    }


    public String getLogFileEncoding()
    {
        return logFileEncoding;
    }

    public void setLogFileEncoding(String logFileEncoding)
    {
        this.logFileEncoding = logFileEncoding;
    }

    public String getLogFileMethod() {
        return logFileMethod;
    }

    /**
     * Only "date" or "key", in any case, is stored; any other text keeps the current method
     * (default "date"). A null argument throws, because equalsIgnoreCase is called on it.
     */
    public void setLogFileMethod(String logFileMethod) {

        if(logFileMethod.equalsIgnoreCase("date") || logFileMethod.equalsIgnoreCase("key"))
        {
            this.logFileMethod = logFileMethod;
        }
    }

    public long getLogFileMaxSize() {
        return logFileMaxSize;
    }

    /**
     * Zero or negative sizes are ignored so the stored size stays positive.
     */
    public void setLogFileMaxSize(long logFileMaxSize) {

        if(logFileMaxSize > 0)
        {
            this.logFileMaxSize = logFileMaxSize;
        }
    }

    public String getLogFileDeleteDay() {
        return logFileDeleteDay;
    }

    public void setLogFileDeleteDay(String logFileDeleteDay) {
        this.logFileDeleteDay = logFileDeleteDay;
    }

    public int getLogFileBufferSize() {
        return logFileBufferSize;
    }

    /**
     * Stores any int; the positive-only check happens in setPropertiesValue before this is called.
     */
    public void setLogFileBufferSize(int logFileBufferSize) {
        this.logFileBufferSize = logFileBufferSize;
    }

    public String getLogFileName() {
        return logFileName;
    }

    public void setLogFileName(String logFileName) {
        this.logFileName = logFileName;
    }

    public boolean isActiveScheduler()
    {
        return activeScheduler;
    }
    public void setActiveScheduler(boolean activeScheduler) {
        this.activeScheduler = activeScheduler;
    }

    public boolean isStartClean() {
        return startClean;
    }

    public void setStartClean(boolean startClean)
    {
        this.startClean = startClean;
    }

    public String getSchedulerMethod() {
        return schedulerMethod;
    }

    /**
     * Stores only STARTTIME, DELAYTIME or NOWTIME, compared ignoring case and kept in the caller's
     * case, so getSchedulerMethod may return "delaytime" as well as the lowercase default
     * "starttime"; null or other text keeps the current value.
     */
    public void setSchedulerMethod(String schedulerMethod) {
        if(schedulerMethod!=null)
        {
            if(schedulerMethod.equalsIgnoreCase("STARTTIME") || schedulerMethod.equalsIgnoreCase("DELAYTIME") ||schedulerMethod.equalsIgnoreCase("NOWTIME"))
            {
                this.schedulerMethod = schedulerMethod;
            }

        }

    }

    public String getStartTimeHour() {
        return startTimeHour;
    }

    public void setStartTimeHour(String startTimeHour) {
        if(startTimeHour!=null) this.startTimeHour = startTimeHour;
    }

    public String getStartTimeMinute() {
        return startTimeMinute;
    }

    public void setStartTimeMinute(String startTimeMinute)
    {
        if(startTimeMinute!=null)
            this.startTimeMinute = startTimeMinute;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(String delayTime) {
        if(delayTime!=null) this.delayTime = delayTime;
    }

    public String getPeriodTimeHour() {
        return periodTimeHour;
    }

    public void setPeriodTimeHour(String periodTimeHour) {
        if(periodTimeHour!=null) this.periodTimeHour = periodTimeHour;
    }

    public String getCompareTime() {
        return compareTime;
    }

    public void setCompareTime(String compareTime) {
        if(compareTime!=null)
            this.compareTime = compareTime;
    }

    public String getReportDeleteCompletedCallbackClassName() {
        return reportDeleteCompletedCallbackClassName;
    }

    public void setReportDeleteCompletedCallbackClassName(String reportDeleteCompletedCallbackClassName) {
        this.reportDeleteCompletedCallbackClassName = reportDeleteCompletedCallbackClassName;
    }

    public long getAlwaysPngMaxSize() {
        return alwaysPngMaxSize;
    }

    /**
     * Zero or negative sizes are ignored, keeping the previous positive limit.
     */
    public void setAlwaysPngMaxSize(long alwaysPngMaxSize) {

        if(alwaysPngMaxSize > 0)
        {
            this.alwaysPngMaxSize = alwaysPngMaxSize;
        }

    }

    public long getAlwaysJpgMaxSize() {
        return alwaysJpgMaxSize;
    }

    public void setAlwaysJpgMaxSize(long alwaysJpgMaxSize) {

        if(alwaysJpgMaxSize > 0)
        {
            this.alwaysJpgMaxSize = alwaysJpgMaxSize;
        }

    }

    public String getOOFConnectionFilePath()
    {
        return this.oofConnectionFilePath;
    }
    public void setOOFConnectionFilePath(String oofConnectionFilePath)
    {
        this.oofConnectionFilePath = oofConnectionFilePath;
    }

    public boolean isUseFileDownLoadContentLength() {
        return useFileDownLoadContentLength;
    }

    public void setUseFileDownLoadContentLength(boolean usefileDownLoadContentLength) {
    	this.useFileDownLoadContentLength = usefileDownLoadContentLength;
	}

    public boolean isUseDocCrypto() {
        return useDocCrypto;
    }

    public void setUseDocCrypto(boolean useDocCrypto) {
        this.useDocCrypto = useDocCrypto;
    }

    public boolean isUseLicenseInfoHidden() {
        return useLicenseInfoHidden;
    }

    public void setUseLicenseInfoHidden(boolean useLicenseInfoHidden) {
        this.useLicenseInfoHidden = useLicenseInfoHidden;
    }

    public boolean isUseEformFieldName() {
        return useEformFieldName;
    }

    public void setUseEformFieldName(boolean useEformFieldName) {
        this.useEformFieldName = useEformFieldName;
    }

    /**
     * setDBLog runs before setLogDBFilePath so that an empty DB path cancels the DB sink just
     * requested; fileLog, the log folder and trace are left untouched.
     */
    public void setProperties(boolean eachReport,boolean systemFont, boolean consoleLog, boolean dbLog, String logDBFilePath, boolean logInfo, boolean logWarning, boolean logError, boolean logDebug )
    {
        setEachReport(eachReport);
        setSystemFont(systemFont);
        setConsoleLog(consoleLog);
        setDBLog(dbLog);
        setLogDBFilePath(logDBFilePath);
        setLogInfo(logInfo);
        setLogWarning(logWarning);
        setLogError(logError);
        setLogDebug(logDebug);
    }

    /**
     * Same ordering rule as the shorter overload, with the file sink and log folder added; the
     * folder path is stored as given, with no emptiness check.
     */
    public void setProperties(boolean loadBalancing, boolean alwaysPng, boolean eachReport,boolean systemFont,boolean consoleLog,boolean fileLog, boolean dbLog,String logFolderPath, String logDBFilePath,boolean logInfo,boolean logWarning,boolean logError,boolean logDebug)
    {
    	setLoadBalancing(loadBalancing);
    	setAlwaysPNG(alwaysPng);
        setEachReport(eachReport);
        setSystemFont(systemFont);
        setConsoleLog(consoleLog);
        setFileLog(fileLog);
        setDBLog(dbLog);
        setLogFolderPath(logFolderPath);
        setLogDBFilePath(logDBFilePath);
        setLogInfo(logInfo);
        setLogWarning(logWarning);
        setLogError(logError);
        setLogDebug(logDebug);
    }

    public void setDefaultFontFile(String defaultFontFile) {
        this.defaultFontFile = defaultFontFile;
    }

    public boolean isSystemFont() {
        return systemFont;
    }

    public void setSystemFont(boolean systemFont) {
        this.systemFont = systemFont;
    }

    public boolean isAlwaysPng() {
        return this.alwaysPNG;
    }

    public void setAlwaysPNG(boolean alwaysPNG) {
        this.alwaysPNG = alwaysPNG;
    }

    public boolean isUseCustomXML()
    {
    	return this.useCustomXML;
    }
    public void setUseCustomXML(boolean useCustomXML)
    {
    	this.useCustomXML = useCustomXML;
    }

    public String getFileDownLoadEnc() {
		return fileDownLoadEnc;
	}

	public void setFileDownLoadEnc(String fileDownLoadEnc) {
		this.fileDownLoadEnc = fileDownLoadEnc;
	}

	/**
	 * Central parser for single-valued keys. An empty value returns at once and keeps the current
	 * setting. Otherwise the value is trimmed and matched to its key, mostly ignoring case.
	 * Boolean keys accept only "true" or "false" in any case, so "yes" or "1" changes nothing.
	 * Numeric keys go through Integer.parseInt, and any exception is caught and printed, leaving
	 * the field unchanged.
	 */
	private void setPropertiesValue(String key,String value)
    {
        if(StringLib.isEmpty(value)) return;
        value = value.trim();
        try
        {
            if(key.equalsIgnoreCase(engineOptionsKey))
            {
            	setEngineOptions(value);
            }
            else if(key.equalsIgnoreCase(reportFolderPathKey))
            {
                setReportFolderPath(value);
            }
            else if(key.equalsIgnoreCase(tempStorageKey))
            {
                // Example: " TRUE " is trimmed to "TRUE", passes the check and sets tempStorage
                // true, while "on" is skipped.
                if(value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) {
                    setTempStorage(Boolean.parseBoolean(value));
                }
            }
            else if(key.equalsIgnoreCase(eachReportKey))
            {
                if(value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) {
                    setEachReport(Boolean.parseBoolean(value));
                }
            }
            else if(key.equalsIgnoreCase(fontFolderPathKey))
            {
                setFontFolderPath(value);
            }
            else if(key.equalsIgnoreCase(defaultFontFileKey))
            {
                setDefaultFontFile(value);
            }
            else if(key.equalsIgnoreCase(systemFontKey))
            {
                if(value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) setSystemFont(Boolean.parseBoolean(value));
            }
            else if(key.equalsIgnoreCase(alwaysPNGKey))
            {
            	if(value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) setAlwaysPNG(Boolean.parseBoolean(value));
            }
            else if(key.equalsIgnoreCase(logWriteKey))
            {
                // log write types are parsed in setProperties
            }
            else if(key.equalsIgnoreCase(loadBalancingKey))
            {
            	if(value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) setLoadBalancing(Boolean.parseBoolean(value));
            }
            else if(key.equalsIgnoreCase(useCustomXMLKey))
            {
            	if(value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) setUseCustomXML(Boolean.parseBoolean(value));
            }
            else if(key.equalsIgnoreCase(useUserIdKey))
            {
                if(value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) setUseUserId(Boolean.parseBoolean(value));
            }
            else if(key.equalsIgnoreCase(textPathRenderingKey))
            {
                if(value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) setTextPathRendering(Boolean.parseBoolean(value));
            }
            else if(key.equalsIgnoreCase(textDrawKey))
            {
                // A non-numeric value such as "abc" throws NumberFormatException, which the catch
                // below absorbs, so textDraw keeps its previous value.
                int textDraw = Integer.parseInt(value);
                setTextDraw(textDraw);
            }
            else if(key.equalsIgnoreCase(fileDownLoadEncKey))
            {
                setFileDownLoadEnc(value);
            }
            else if(key.equalsIgnoreCase(fileDownLoadContentLengthKey))
            {
                if(value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) setUseFileDownLoadContentLength(Boolean.parseBoolean(value));
            }
            else if(key.equalsIgnoreCase(docCrypto))
            {
                if(value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) setUseDocCrypto(Boolean.parseBoolean(value));
            }
            else if(key.equalsIgnoreCase(licenseInfoHidden))
            {
                if(value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) setUseLicenseInfoHidden(Boolean.parseBoolean(value));
            }
            else if(key.equalsIgnoreCase(eformFieldName))
            {
                if(value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) setUseEformFieldName(Boolean.parseBoolean(value));
            }
            else if(key.equalsIgnoreCase(logDBFilePathKey))
            {
                setLogDBFilePath(value);
            }
            else if(key.equalsIgnoreCase(logFolderPathKey))
            {
                setLogFolderPath(value);
            }
            else if(key.equalsIgnoreCase(imagePngSizeKey))
            {
                // Parsed as int and widened to long; setAlwaysPngMaxSize then ignores non-positive
                // results.
                int maxSize = Integer.parseInt(value);
                setAlwaysPngMaxSize(maxSize);
            }
            else if(key.equalsIgnoreCase(imageJpgSizeKey))
            {
                int maxSize = Integer.parseInt(value);
                setAlwaysJpgMaxSize(maxSize);
            }
            else if(key.equalsIgnoreCase(oofConnectionFilePathKey))
            {
                setOOFConnectionFilePath(value);
            }
            else if(key.equalsIgnoreCase(logFileDateEachFolder))
            {
                if(value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) setLogFileEachDateFolder(Boolean.parseBoolean(value));
            }
            else if(key.equalsIgnoreCase(logfileMethodKey))
            {
                setLogFileMethod(value);
            }

            else if(key.equalsIgnoreCase(logFileEncodingKey))
            {
                setLogFileEncoding(value);
            }
            else if(key.equalsIgnoreCase(logfileMaxSizeKey))
            {
                // Parsed with Integer.parseInt although the field is long, so a size beyond the
                // int range fails to parse and the current size is kept.
                long maxSize = Integer.parseInt(value);
                setLogFileMaxSize(maxSize);
            }

            else if(key.equalsIgnoreCase(logfileDeleteDayKey))
            {
                setLogFileDeleteDay(value);
            }
            else if(key.equals(logfileBufferSizeKey))
            {
                int bufferSize = Integer.parseInt(value);
                // Zero or negative buffer sizes are dropped here, keeping the default 4096.
                if(bufferSize>0) setLogFileBufferSize(bufferSize);
            }
            else if(key.equals(logfileNameKey))
            {
                setLogFileName(value);
            }

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Loads every setting from the given Properties, with propertyPath replacing %root% in the
     * report folder, font folder, DB file and log folder paths. Most keys go through
     * setPropertiesValue. The folder and default font keys are set directly, and the scheduler
     * keys are passed straight to their setters. Sink and level lists only turn flags on, so
     * calling this again never clears a flag set by an earlier call.
     */
    public void setProperties(Properties properties,String propertyPath)
    {

        setPropertiesValue(engineOptionsKey, properties.getProperty(engineOptionsKey));

        setPropertiesValue(loadBalancingKey, properties.getProperty(loadBalancingKey));
        setPropertiesValue(textPathRenderingKey, properties.getProperty(textPathRenderingKey));
        // Defaults to "0", so a missing key resets textDraw to 0 instead of keeping an earlier
        // value.
        setPropertiesValue(textDrawKey, properties.getProperty(textDrawKey, "0"));

        setPropertiesValue(useUserIdKey, properties.getProperty(useUserIdKey));
        setPropertiesValue(useCustomXMLKey, properties.getProperty(useCustomXMLKey));

        setPropertiesValue(fileDownLoadEncKey, properties.getProperty(fileDownLoadEncKey));
        setPropertiesValue(fileDownLoadContentLengthKey, properties.getProperty(fileDownLoadContentLengthKey));
        setPropertiesValue(docCrypto, properties.getProperty(docCrypto));
        setPropertiesValue(licenseInfoHidden, properties.getProperty(licenseInfoHidden));
        setPropertiesValue(eformFieldName, properties.getProperty(eformFieldName));

        String reportFolderPath = properties.getProperty(reportFolderPathKey);

        // Every %root% occurrence is replaced; for example "%root%/report" with propertyPath
        // "/app" becomes "/app/report".
        if(reportFolderPath!=null) reportFolderPath = reportFolderPath.replace("%root%",propertyPath);

        // Set directly, not through setPropertiesValue, so the value is not trimmed and a missing
        // key stores null over any earlier path.
        setReportFolderPath(reportFolderPath);
        // Defaults to "false", so a missing key turns temp storage off.
        setPropertiesValue(tempStorageKey, properties.getProperty(tempStorageKey, "false"));
        setPropertiesValue(eachReportKey, properties.getProperty(eachReportKey));



        String fontFolderPath = properties.getProperty(fontFolderPathKey);

        if(fontFolderPath!=null) fontFolderPath = fontFolderPath.replace("%root%",propertyPath);

        setFontFolderPath(fontFolderPath);
        // Stored directly as well, untrimmed and null when missing; installFailedInfoDisplay trims
        // it when building the font file path.
        setDefaultFontFile(properties.getProperty(defaultFontFileKey));
        setPropertiesValue(systemFontKey, properties.getProperty(systemFontKey));
        setPropertiesValue(alwaysPNGKey, properties.getProperty(alwaysPNGKey));
        setPropertiesValue(imagePngSizeKey, properties.getProperty(imagePngSizeKey));
        setPropertiesValue(imageJpgSizeKey, properties.getProperty(imageJpgSizeKey));
        setPropertiesValue(oofConnectionFilePathKey, properties.getProperty(oofConnectionFilePathKey));


        // Comma-separated sink list. Entries are compared without trimming, so "console,file"
        // enables both, while "console, file" enables only console. Unknown names are ignored, and
        // a missing key leaves the sinks as the constructor set them.
        String value = properties.getProperty(logWriteKey);
        if(value!=null)
        {
            String arr[] = value.split(",");

            for(String logWriteType : arr)
            {
                if(logWriteType.equalsIgnoreCase("console"))
                {
                    setConsoleLog(true);
                }
                else if(logWriteType.equalsIgnoreCase("db"))
                {
                    setDBLog(true);

                }
                else if(logWriteType.equalsIgnoreCase("file"))
                {
                    setFileLog(true);
                }
            }
        }

        // When this key is present but empty, setPropertiesValue returns before setLogDBFilePath,
        // so the DB sink stays on if the list above enabled it; installFailedInfoDisplay then
        // reports the missing DB file option.
        String logDBFilePath = properties.getProperty(logDBFilePathKey);

        if(logDBFilePath!=null) logDBFilePath = logDBFilePath.replace("%root%",propertyPath);
        setPropertiesValue(logDBFilePathKey, logDBFilePath);


        String logFolderPath = properties.getProperty(logFolderPathKey);
        if(logFolderPath!=null) logFolderPath = logFolderPath.replace("%root%",propertyPath);
        setPropertiesValue(logFolderPathKey, logFolderPath);



        // Level list parsed the same way as the sink list; "trace" is accepted here even though
        // getLogTypeTable does not report it.
        value = properties.getProperty(logTypeKey);
        if(value!=null)
        {
            String arr[] = value.split(",");
            for(String logTypeValue : arr)
            {
                if(logTypeValue.equalsIgnoreCase("info")) {
                    this.setLogInfo(true);
                }
                else if(logTypeValue.equalsIgnoreCase("warning")) {
                    this.setLogWarning(true);
                }
                else if(logTypeValue.equalsIgnoreCase("error")) {
                    this.setLogError(true);
                }
                else if(logTypeValue.equalsIgnoreCase("debug")) {
                    this.setLogDebug(true);
                }
                else if(logTypeValue.equalsIgnoreCase("trace")) {
                    this.setLogTrace(true);
                }
            }
        }

        // Same list format, setting the single-file flags directly because they have no setters.
        value = properties.getProperty(singleLogTypeFileWriteKey);
        if(value!=null)
        {
            String arr[] = value.split(",");
            for(String logTypeValue : arr)
            {
                if(logTypeValue.equalsIgnoreCase("info")) {
                    this.singleLogTypeFileWriteInfo = true;
                }
                else if(logTypeValue.equalsIgnoreCase("warning")) {
                    this.singleLogTypeFileWriteWarning = true;
                }
                else if(logTypeValue.equalsIgnoreCase("error")) {
                    this.singleLogTypeFileWriteError = true;
                }
                else if(logTypeValue.equalsIgnoreCase("debug")) {
                    this.singleLogTypeFileWriteDebug = true;
                }
                else if(logTypeValue.equalsIgnoreCase("trace")) {

                }
            }
        }

        setPropertiesValue(logFileDateEachFolder, properties.getProperty(logFileDateEachFolder));
        setPropertiesValue(logfileMethodKey, properties.getProperty(logfileMethodKey));
        // Defaults to "UTF-8" when the key is missing, which matches the field's initial value.
        setPropertiesValue(logFileEncodingKey, properties.getProperty(logFileEncodingKey, "UTF-8"));
        setPropertiesValue(logfileMaxSizeKey, properties.getProperty(logfileMaxSizeKey));

        setPropertiesValue(logfileDeleteDayKey, properties.getProperty(logfileDeleteDayKey));
        setPropertiesValue(logfileBufferSizeKey, properties.getProperty(logfileBufferSizeKey));
        setPropertiesValue(logfileNameKey, properties.getProperty(logfileNameKey));

        // Missing key means active; any value other than TRUE, in any case, turns the scheduler
        // off, so "yes" disables it.
        setActiveScheduler(properties.getProperty(schedulerActiveKey, "TRUE").equalsIgnoreCase("TRUE"));
        // Only TRUE, in any case, enables the start clean; a missing key or any other text leaves
        // it off.
        setStartClean(properties.getProperty(startCleanKey, "FALSE").equalsIgnoreCase("TRUE"));
        // These setters skip null, so missing scheduler keys keep the defaults; only the callback
        // class name defaults to an empty string.
        setSchedulerMethod(properties.getProperty(schedulerMethodKey));
        setStartTimeHour(properties.getProperty(startTimeHourKey));
        setStartTimeMinute(properties.getProperty(startTimeMinuteKey));
        setDelayTime(properties.getProperty(delayTimeKey));
        setPeriodTimeHour(properties.getProperty(periodTimeHourKey));
        setCompareTime(properties.getProperty(compareTimeKey));
        setReportDeleteCompletedCallbackClassName(properties.getProperty(reportDeleteCompletedCallbackClassNameKey,""));

    }

    /**
     * Returns enabled sink names joined by commas, such as "console,file" or "file,console"; the
     * order follows Hashtable key iteration, not the order the keys were put in.
     */
    public String getLogWriteValues()
    {
        Hashtable<String,String> logWriteTable = getLogWriteTable();
        return spliteLogWriteValues(logWriteTable);
    }

    /**
     * Always holds the three keys console, db and file, each mapped to "true" or "false".
     */
    public Hashtable<String,String> getLogWriteTable()
    {
        Hashtable<String,String> logWriteTable = new Hashtable<String,String>();
        logWriteTable.put("console",String.valueOf(this.isConsoleLog()));
        logWriteTable.put("db", String.valueOf(this.isDBLog()));
        logWriteTable.put("file", String.valueOf(this.isFileLog()));
        return logWriteTable;
    }

    /**
     * Looks ahead to the key after the given position, using the key set as an array; the order
     * matches the caller's for-each loop because the table is not changed in between. The last
     * index always gives false.
     */
    private boolean isNextLogWrite(Hashtable<String,String> logWriteTypeTable, int index)
    {
        boolean nextLog = false;
        String value = "";
        int count = logWriteTypeTable.size();

        if(index<=(count-2))
        {
            Object logWriteTypeValues[] = logWriteTypeTable.keySet().toArray();
            value = logWriteTypeTable.get(logWriteTypeValues[index+1]);
            if(value.equals("true")) nextLog = true;
        }

        return nextLog;
    }

    /**
     * Appends each enabled key and adds a comma only when some earlier key was enabled and the
     * next key is enabled. Trace with keys A=true, B=false, C=true: A is appended, with no comma
     * because B is off; at B a comma is added because C is on; C is appended and the loop ends,
     * giving "A,C". If all keys are off, the result is empty.
     */
    private String spliteLogWriteValues(Hashtable<String,String> logWriteTypeTable)
    {

        StringBuilder sb = new StringBuilder();
        String value = "";
        boolean isValueTrue = false;
        int index = 0;
        int count = logWriteTypeTable.size();

        for(String key : logWriteTypeTable.keySet())
        {
            value = logWriteTypeTable.get(key);
            if(value.equals("true"))
            {
                sb.append(key);
                isValueTrue = true;
            }
            // Stops at the last key before the look-ahead, since there is no following key to
            // separate.
            if(index == (count-1)) break;

            if(index<=(count-2) && isValueTrue && isNextLogWrite(logWriteTypeTable, index))
            {
                sb.append(",");

            }
            index++;

        }

        return sb.toString();

    }

    public String getLogTypeValues()
    {
        Hashtable<String,String> logTypeValueTable = getLogTypeTable();
        return spliteLogTypeValues(logTypeValueTable);
    }

    /**
     * Holds only four levels; trace is left out, so getLogTypeValues never lists it even when
     * isLogTrace is true.
     */
    private Hashtable<String,String> getLogTypeTable()
    {
        Hashtable<String,String> logTypeTable = new Hashtable<String,String>();

        logTypeTable.put("info",String.valueOf(isLogInfo()));
        logTypeTable.put("warning", String.valueOf(isLogWarning()));
        logTypeTable.put("error", String.valueOf(isLogError()));
        logTypeTable.put("debug", String.valueOf(isLogDebug()));

        return logTypeTable;
    }

    private boolean isNextLog(Hashtable<String,String> logTypeTable, int index)
    {
        boolean nextLog = false;
        String value = "";
        int count = logTypeTable.size();

        if(index<=(count-2))
        {
            Object logTypeValues[] = logTypeTable.keySet().toArray();
            value = logTypeTable.get(logTypeValues[index+1]);
            if(value.equals("true")) nextLog = true;
        }

        return nextLog;
    }

    /**
     * Same joining rule as spliteLogWriteValues; for example, with only error and debug on the
     * result is "error,debug" or "debug,error", depending on hash order.
     */
    private String spliteLogTypeValues(Hashtable<String,String> logTypeTable)
    {

        StringBuilder sb = new StringBuilder();
        String currentValue = "";
        boolean isValueTrue = false;
        int index = 0;
        int count = logTypeTable.size();

        for(String key : logTypeTable.keySet())
        {
            currentValue = logTypeTable.get(key);
            if(currentValue.equals("true"))
            {
                sb.append(key);
                isValueTrue = true;
            }
            if(index == (count-1)) break;

            if(index<=(count-2) && isValueTrue && isNextLog(logTypeTable, index))
            {
                sb.append(",");
            }
            index++;

        }

        return sb.toString();

    }


    /**
     * Checks the loaded settings in a fixed order (report folder, font folder, default font file,
     * DB file, log folder) and returns the status for the first failure. If all checks pass, the
     * argument is returned unchanged. Every message, including the ones that only echo accepted
     * values, is written at error level.
     */
    public InstallStatus installFailedInfoDisplay(InstallStatus installStatus)
    {
        // Goes through getReportFolderPath, so when temp storage is active it checks the current
        // storage path instead of the configured folder.
        String reportFolderPath = getReportFolderPath();

        if(StringLib.isEmpty(reportFolderPath))
        {
            ServiceLogger.getInstance().error(">>> "+ "clipreport.properties not Found base.path.reportfolder property option");
            return InstallStatus.notFoundOptionReportFolderError;
        }
        else
        {
            // The path is trimmed before the check, and only isDirectory is tested.
            File reportFolder = new File(reportFolderPath.trim());
            if(reportFolder.isDirectory())
            {
                ServiceLogger.getInstance().error("base.path.reportfolder" + " : " + reportFolderPath);
            }
            else
            {
                ServiceLogger.getInstance().error(">>> "+"clipreport.properties base.path.reportfolder property option error");
                return InstallStatus.canWriteNotReportFolderError;
            }
        }

        boolean isEachReport = this.isEachReport();
        ServiceLogger.getInstance().error("base.eachreport" + " : " + isEachReport);

        String fontFolderPath = getFontFolderPath();
        if(StringLib.isEmpty(fontFolderPath))
        {
            ServiceLogger.getInstance().error(">>> "+"clipreport.properties not Found base.path.fontfolder property option");
            return InstallStatus.notFoundOptionFontFolderError;
        }
        else
        {
            File fontFolder = new File(fontFolderPath.trim());
            if(fontFolder.isDirectory())
            {
                ServiceLogger.getInstance().error("base.path.fontfolder" + " : "+getFontFolderPath());
            }
            else
            {
                ServiceLogger.getInstance().error(">>> "+"clipreport.properties base.path.fontfolder property option error");
                return InstallStatus.canReadNotFontFolderError;
            }

        }

        String defaultFontFile = this.getDefaultFontFile();
        if(StringLib.isEmpty(defaultFontFile))
        {
            ServiceLogger.getInstance().error(">>> "+"clipreport.properties base.file.defaultfont property option error");
            return InstallStatus.notFoundOptionDefaultFontError;
        }
        else
        {
            // The untrimmed font folder path is joined with the trimmed file name; for example
            // "/fonts" and " a.ttf" give "/fonts" + separator + "a.ttf".
            File  fontFile = new File(fontFolderPath + File.separator+ defaultFontFile.trim());
            if(!fontFile.exists())
            {
                ServiceLogger.getInstance().error(">>> "+"clipreport.properties > base.file.defaultfont defaultfont not Found");
                return InstallStatus.canReadNotDefaultFontError;
            }
        }

        boolean isSystemFont = this.isSystemFont();
        ServiceLogger.getInstance().error("base.systemfont" + " : " + isSystemFont);

        // The DB file is checked only when the DB sink is on, so a missing path does not matter
        // while DB logging is off.
        if(isDBLog())
        {
            String logDBFilePath = getLogDBFilePath();
            if(StringLib.isEmpty(logDBFilePath))
            {
                ServiceLogger.getInstance().error(">>> "+"clipreport.properties base.path.dbfile property option error");
                return InstallStatus.notFoundOptionDBFileError;
            }
            else
            {
                File logDBFile = new File(logDBFilePath.trim());
                if(!logDBFile.exists())
                {
                    ServiceLogger.getInstance().error(">>> "+"clipreport.properties > base.path.dbfile dbFile not Found");
                    return InstallStatus.canReadNotDBFileError;
                }
            }
        }

        // Log folder problems are logged but never change the returned status.
        if(this.isFileLog())
        {
            String logFolderPath = getLogFolderPath();
            if(StringLib.isEmpty(logFolderPath))
            {
                ServiceLogger.getInstance().error(">>> "+"clipreport.properties > base.path.logfolder property option error");
            }
            else
            {
                File logFolder = new File(logFolderPath.trim());
                if(!logFolder.isDirectory())
                {
                    ServiceLogger.getInstance().error(">>> "+"clipreport.properties > base.path.logfolder logfolder not found");
                }
            }
        }

        return installStatus;
    }

}
