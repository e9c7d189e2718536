/*
 * Turns an OOFDocument request into a built report Document by reading each listed report file,
 * creating a Form from it and feeding it to one Builder together with a shared DataInfo. Each
 * build entry picks a log and resets per-key status, which is a JSON count file plus entries in
 * the static prop table. It then copies connection settings from the EngineConfig into the OOF
 * connections and builds the files in list order. When a key and save path are present, the end
 * step writes the final page count, the document as JSON and an "end" marker file. Report files
 * are read by type: repository download, Base64 text, a supplied object, a size-checked memory
 * cache, or a local path or URL with optional sub-files.
 */
package com.welnonor.clipreport.engine;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.Rexpert4;
import com.welnonor.clipreport.base.datas.fields.FieldParameter;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.enums.SaveMethod;
import com.welnonor.clipreport.base.functions.WebParameter;
import com.welnonor.clipreport.base.globe.TheReportFile;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.base.sections.SectionReportFooter;
import com.welnonor.clipreport.base.sections.SubSectionSubreport;
import com.welnonor.clipreport.common.data.toolkit.SQLExecuteCallable;
import com.welnonor.clipreport.common.enums.ExportType;
import com.welnonor.clipreport.common.enums.LinkType;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.EmptyLog;
import com.welnonor.clipreport.common.logging.log.LogStringTable;
import com.welnonor.clipreport.common.logging.log.LogType;
import com.welnonor.clipreport.common.logging.log.ServerLog;
import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.common.logging.log.message.LogObject;
import com.welnonor.clipreport.common.properties.DataCryptoProperties;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.beans.connection.DataConnectionInfo;
import com.welnonor.clipreport.common.server.beans.connection.DataConnectionInfoList;
import com.welnonor.clipreport.common.server.manager.FontManager;
import com.welnonor.clipreport.common.server.manager.RepositoryManager;
import com.welnonor.clipreport.common.server.properties.EngineProperties;
import com.welnonor.clipreport.common.util.Base64Encoder;
import com.welnonor.clipreport.common.util.HttpConnection;
import com.welnonor.clipreport.common.util.StopWatch;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.common.util.ThrowableUtil;
import com.welnonor.clipreport.common.util.data.jdbc.ExecuteCallableFactory;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.document.io.json.write.DocumentWriterToJSON;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.builder.Builder;
import com.welnonor.clipreport.engine.builder.manager.DocumentFileManager;
import com.welnonor.clipreport.engine.data.DataInfo;
import com.welnonor.clipreport.engine.form.Form;
import com.welnonor.clipreport.engine.form.creator.FormCreator;
import com.welnonor.clipreport.engine.util.form.RepositoryReader;
import com.welnonor.clipreport.oof.OOFDocument;
import com.welnonor.clipreport.oof.OOFField;
import com.welnonor.clipreport.oof.OOFFile;
import com.welnonor.clipreport.oof.OOFSubFile;
import com.welnonor.clipreport.oof.connection.OOFConnection;
import com.welnonor.clipreport.oof.connection.OOFConnectionData;
import com.welnonor.clipreport.oof.connection.OOFConnectionHTTP;
import com.welnonor.clipreport.oof.connection.OOFConnectionType;
import com.welnonor.clipreport.oof.output.OOFOutput;
import com.welnonor.clipreport.oof.output.OOFOutputPDF;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.io.FilenameUtils;
import com.welnonor.org.apache.http.config.Registry;
import com.welnonor.org.apache.http.config.RegistryBuilder;
import com.welnonor.org.apache.http.conn.socket.ConnectionSocketFactory;
import com.welnonor.org.apache.http.conn.socket.PlainConnectionSocketFactory;
import com.welnonor.org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import com.welnonor.org.apache.http.impl.client.CloseableHttpClient;
import com.welnonor.org.apache.http.impl.client.HttpClients;
import com.welnonor.org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;

import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

import javax.imageio.ImageIO;

/**
 * All members are static, so every build running in the process shares prop, tempDir and the two
 * report-file caches; builds are kept apart in prop only by the report key prefix.
 */
public class Engine {

    /**
     * Status table keyed as report key plus a suffix. startDocumentStatus sets _count to "0", _doc
     * to "" and _endReport to "false". endDocumentStatus sets _endReport to "true" and removes
     * _count and _doc. The failure paths set _error to "true", which documentPageWrite reads to
     * force the error flag into the count file.
     */
    public static Properties prop = new Properties();
    public static String savePath;
    
    // ImageIO 캐시 디렉터리로 사용할 임시 폴더
    public static String tempDir = System.getProperty("java.io.tmpdir");

    /**
     * 메모리에 담아 둔 리포트 파일 (경로별)
     */
    public static HashMap<String, TheReportFile> reportFileMemory = new HashMap<String, TheReportFile>();

    /**
     * 메모리에 담아 둔 리포트 파일의 사이즈 (경로별)
     */
    public static HashMap<String, Long> reportFileMemoryFileSize = new HashMap<String, Long>();

    /**
     * 리포트를 빌드하여 문서 객체를 반환한다.
     *
     * @param oofDoc
     * @param UserID
     * @return document object
     */
    public static Document buildReport(OOFDocument oofDoc, String UserID) {
        EngineConfig config = new EngineConfig();
        FontManager fontManager = new FontManager(config);
        config.setFontManager(fontManager);
        // outside a server, %root% (a crf.root path) is the working folder, and the report folder
        // (image temp files, the count file) is the temp folder
        config.setPropertyPath(System.getProperty("user.dir"));
        config.getEngineBaseProperties().setReportFolderPath(tempDir);
        return buildReport(oofDoc, config, UserID);
    }

    /**
     * 리포트를 빌드하여 문서 객체를 반환한다.
     *
     * @param oofDoc
     * @param config
     * @param report_key
     * @param userID
     * @return document object
     */
    public static Document buildReport(OOFDocument oofDoc, EngineConfig config, String report_key, String userID) {

        String key = report_key;
        String saveFiles = null;
        return buildReport(oofDoc, key, saveFiles, config, userID);
    }

    /**
     * 리포트를 빌드하여 문서 객체를 반환한다.
     *
     * @param oofDoc
     * @param config
     * @param userID
     * @return document object
     */
    public static Document buildReport(OOFDocument oofDoc, EngineConfig config, String userID) {

        String key = null;
        String saveFiles = null;
        return buildReport(oofDoc, key, saveFiles, config, userID);
    }

    /**
     * 리포트를 빌드하여 문서 객체를 반환한다.
     *
     * @param oofDoc
     * @param key
     * @param saveFiles
     * @param config
     * @param userID
     * @return document object
     */
    public static Document buildReport(OOFDocument oofDoc, String key, String saveFiles, EngineConfig config, String userID) {
        
    	Log log = null;
        
    	// key 값이 없을 경우 따로 로그를 남기지 않음.
        if (key != null) {
        	// A new ServerLog is created for each call here rather than looked up in the config's
        	// log manager as buildReportLogGetter does.
        	log = new ServerLog(config.getLogManager().getLogger(), key, "localhost");
        } else {
        	log = new EmptyLog();
        }
        
        // 로그 SET 끝
        
        Document doc = null;

        Builder builder = null;
        
        try {

            // Runs before the Builder exists, so the count file starts at count 0 with endReport
            // false and the key's prop entries are reset before any page is produced.
            startDocumentStatus(config, key, log);
            
	    	builder = new Builder(key, saveFiles, config, false, log, false, oofDoc, userID);
	        
	        DataInfo dataInfo = new DataInfo();

	        // The Data and HTTP setters each handle only their own connection type, so their order
	        // does not matter; both run before the connection lists reach DataInfo and before any
	        // file is built.
	        setDataConnectionInfo(oofDoc, config, key, log);
	        setServerConnectionInfo(oofDoc, config);
	        setCommonDataInfo(oofDoc, dataInfo);
	        
	    	// Builds every OOFFile into this one builder in list order, then finishes page fields
	    	// and releases the DataInfo.
	    	buildReportFiles(oofDoc, builder, dataInfo, config, key, log);
	
	        doc = builder.getDocument();	
	           
        } catch (Exception e) {

        	// Marks the key as failed, so the count file written next, and any later count write
        	// for this key, carries "error": true.
        	prop.setProperty(key + "_error", "true");
            documentPageErrorWrite(config, key);
            printErrorLog(log, LogObject.Error_Engine_ReportCreateError.getId(), e);
        }
        
        // The save step runs only when both a save path and a key exist; its exceptions are
        // swallowed, so a failed save still returns the Document.
        if (saveFiles != null && key != null) {
	        try {
            
	        	setExportOutputOption(doc, oofDoc.getOutputList());
	        
	            endDocumentStatus(doc, config, saveFiles, key, log);
	            
	            builder.deleteMe();
	            
	        } catch (Exception e) {
	        }
        }
        
        // Releases builder resources whether the build succeeded or failed; builder is still null
        // only when startDocumentStatus or the Builder constructor threw.
        if (builder != null) {
        	builder.deleteMe();
        	builder = null;
        }

        return doc;
    }

    public static Document buildReportMakeTOCData(OOFDocument oofDoc, String key, String saveFiles, EngineConfig config, String userID) {

        Log log = null;
        
        // key 값이 없을 경우 따로 로그를 남기지 않음.
        if (key != null) {
        	log = new ServerLog(config.getLogManager().getLogger(), key, "localhost");
        } else {
        	log = new EmptyLog();
        }
        
        // 로그 SET 끝
        
        Document doc = null;
        
        Builder builder = null;
        try {

            startDocumentStatus(config, key, log);
            
	    	builder = new Builder(key, saveFiles, config, false, log, false, oofDoc, userID);
	        
	        DataInfo dataInfo = new DataInfo();

	        setDataConnectionInfo(oofDoc, config, key, log);
	        setServerConnectionInfo(oofDoc, config);
	        setCommonDataInfo(oofDoc, dataInfo);
	        
	        // Set before buildReportFiles so it is in effect while every file of the document is
	        // built.
	        builder.setMakeKeyTOC("@link");
	        
	    	buildReportFiles(oofDoc, builder, dataInfo, config, key, log);
	
	        doc = builder.getDocument(); 
	        
        } catch (Exception e) {

        	prop.setProperty(key + "_error", "true");
            documentPageErrorWrite(config, key);
            printErrorLog(log, LogObject.Error_Engine_ReportCreateError.getId(), e);
        }
        if (saveFiles != null && key != null) {
	        try {
            
	        	setExportOutputOption(doc, oofDoc.getOutputList());
	        
	            endDocumentStatus(doc, config, saveFiles, key, log);
	            
	            builder.deleteMe();
	            
	        } catch (Exception e) {
	        }
        }
        
        if (builder != null) {
        	builder.deleteMe();
        	builder = null;
        }

        return doc;

    }

    /**
     * 리포트 키에 해당하는 로그를 가져오고, 첫 번째 리포트 파일의 이름을 로그에 설정한다.
     *
     * @param oofDoc
     * @param key
     * @param config
     * @return
     */
    private static Log buildReportLogGetter(OOFDocument oofDoc, String key, EngineConfig config) {

        Log log = config.getLogManager().getLog(key);

        int size = oofDoc.getFileList().size();

        if (size <= 0 || !config.getEngineBaseProperties().isLogWrite()) {
            if (log == null) {
                return new EmptyLog();
            }
            log = config.getLogManager().getLog(key);
            if (size == 0)
                log.warning(LogObject.Warning_Engine_OOFErrorUndefinedReportFile.getId());
            return log;
        }

        OOFFile oofFile = oofDoc.getFileList().get(0);

        String path = oofFile.getPath();
        String itemId = oofFile.getItemId();

        // Name shown in the log: the repository item id when set, else "dynamic." plus the file
        // extension for paths over 50 characters, else the part after the last slash. For example,
        // "/forms/sales.crf" gives "sales.crf", and a 60-character path with extension reb gives
        // "dynamic.reb".
        String reportFileName = "";

        // 리포지토리 정보 확인
        if (itemId.length() > 0) {
            reportFileName = itemId;
        } else {
        	reportFileName = getText(path.length() > 50, "dynamic." + oofFile.getFileExtension(), path.substring(path.lastIndexOf("/") + 1));
        }

        if (log == null) {

            if (config.getLogManager() != null) {
                log = new ServerLog(config.getLogManager().getLogger(), key, "localhost");
                // Registered under the key, so later getLog(key) calls on the log manager return
                // this same log.
                config.getLogManager().addLog(key, log);

            } else {
                ServiceLogger.getInstance().debug("Report Log Error");
            }
        }

        setServerLogReportFileName(log, reportFileName);

        return log;
    }

    /**
     * Server entry that returns nothing. Unlike the Document-returning overloads, it also creates
     * and later destroys the key's SQLExecuteCallable and catches any Throwable during building.
     * It then still attempts the end step, so the page count, document JSON and end file are
     * written even after a failed build.
     */
    public static void buildReport(OOFDocument oofDoc, String key, String saveFiles, EngineConfig config, boolean isBigData, String userID) {

        Log log = buildReportLogGetter(oofDoc, key, config);

    	// 엔진 로그 SET
    	
    	Builder builder = new Builder(key, saveFiles, config, isBigData, log, true, oofDoc, userID);

        startDocumentStatus(config, key, log);
        // Runs before setDataConnectionInfo, which looks up the callable registered under this key
        // and attaches it to each resolved Data connection; the other buildReport overloads do not
        // register one themselves.
        startReportStartExecuteCallable(config, key, log);
	            
	     //1. DataInfo  관리
        DataInfo dataInfo = new DataInfo();
        
        setServerConnectionInfo(oofDoc, config);
        setDataConnectionInfo(oofDoc, config, key, log);
        setCommonDataInfo(oofDoc, dataInfo);
        
        try {

        	// Throwable is caught, so errors as well as exceptions from building are logged with
        	// the full OOFDocument text and turned into the key's error flag instead of
        	// propagating.
        	buildReportFiles(oofDoc, builder, dataInfo, config, key, log);

        } catch (Throwable e) {

        	printErrorLog(log, "Report Build Failed - ");
        	printErrorLog(log, "OOFDocument\r\n" + oofDoc.toString());
        
        	prop.setProperty(key + "_error", "true");
            
            documentPageErrorWrite(config, key);
        	printErrorLog(log, LogObject.Error_Engine_ReportCreateError.getId(), e);
        	e.printStackTrace();
            
        }

        try {

        	// Runs after a failed build as well, saving whatever the builder holds.
        	// endDocumentStatus flags an error when the checked total page count is 0, and the
        	// _error entry set above forces the flag in any case.
        	Document doc = builder.getDocument();
        	setExportOutputOption(doc, oofDoc.getOutputList());
        	// The callable is removed and destroyed before the final status files are written.
        	endReportEndExecuteCallable(config, key, log);
            endDocumentStatus(doc, config, saveFiles, key, log);

        } catch (Exception e) {
        	printErrorAndAppendMessageLog(log, e, "endDocumentStatus Exception");
        }
        
        // Called after the end step, so the builder's Document is no longer needed.
        builder.deleteMe();
    }

    /**
     * Both strings are computed before the call, so the false-branch substring runs even when flag
     * is true.
     */
    private static String getText(boolean flag, String trueStr, String falseStr) {

    	return flag ? trueStr : falseStr;
    }

    /**
     * 메모리 문서(DocumentTemplete)에 리포트를 빌드한다.
     */
    public static void buildReport(OOFDocument oofDoc, String key, DocumentTemplete memoryDoc, EngineConfig config, String userID) {

        Log log = config.getLogManager().getLog(key);

        int size = oofDoc.getFileList().size();

        if (size > 0 && config.getEngineBaseProperties().isLogWrite()) {

            OOFFile oofFile = oofDoc.getFileList().get(0);

            String path = oofFile.getPath();

            // Uses a 100-character threshold and a fixed "dynamic.reb" name, unlike
            // buildReportLogGetter's 50 characters and the file's own extension.
            String reportFileName = getText(path.length() > 100, "dynamic.reb", path.substring(path.lastIndexOf("/") + 1));

            if (log == null) {

                if (config.getLogManager() != null) {
                    log = new ServerLog(config.getLogManager().getLogger(), key, "localhost");
                    config.getLogManager().addLog(key, log);

                } else {
                    ServiceLogger.getInstance().error("Report Log Erorr");
                }
            }

            setServerLogReportFileName(log, reportFileName);

        } else {
            if (log == null) {
                log = new EmptyLog();
            } else {
                log = config.getLogManager().getLog(key);
                if (size == 0)
                    log.warning(LogObject.Warning_Engine_OOFErrorUndefinedReportFile.getId());
            }
        }

        // With an empty file list nothing is built and only the warning is logged, to whichever
        // log was picked, including an EmptyLog.
        if (size > 0) {
            Builder builder = new Builder(memoryDoc, config, log, true, oofDoc, userID);

            DataInfo dataInfo = new DataInfo();

            setDataConnectionInfo(oofDoc, config, key, log);
            setServerConnectionInfo(oofDoc, config);
            setCommonDataInfo(oofDoc, dataInfo);

            buildReportFiles(oofDoc, builder, dataInfo, config, key, log);
        } else {
            if (log != null)
                log.warning(LogObject.Warning_Engine_OOFErrorUndefinedReportFile.getId());
        }

        // Reached on both branches, so the template is flagged as ended after a build and also
        // when there was nothing to build.
        memoryDoc.setEndReport(true);
    }

    /**
     * Applies the HTTP crypto settings to the document-level connections first and then to each
     * file's own connections.
     */
    private static void setServerConnectionInfo(OOFDocument oofDoc, EngineConfig config) {

        setServerConnectionInfo(oofDoc.getConnectionList(), config);

        for (OOFFile oofFile : oofDoc.getFileList()) {
            setServerConnectionInfo(oofFile.getConnectionList(), config);
        }
    }

    private static void setServerConnectionInfo(ArrayList<OOFConnection> connectionList, EngineConfig config) {

        for (OOFConnection connection : connectionList) {
            setServerConnectionInfo(connection, config);
        }
    }

    private static void setServerConnectionInfo(OOFConnection connection, EngineConfig config) {

        if (connection == null)
            return;

        if (connection.getType() != OOFConnectionType.HTTP)
            return;

        DataCryptoProperties dataCryptoProperties = config.getEngineProperties().getDataCryptoProperties();

        if (dataCryptoProperties == null) {
            return;
        }

        String dataServerUrl = dataCryptoProperties.getValue("data.server.url");

        if (StringLib.isEmpty(dataServerUrl)) {
            return;
        }

        String dataServerUse = dataCryptoProperties.getServerDataCrypto();
        String dataClientUse = dataCryptoProperties.getClientDataCrypto();

        // The cast depends on the HTTP type check above.
        OOFConnectionHTTP dataConn = (OOFConnectionHTTP) connection;

        if (dataConn.getPath().equalsIgnoreCase(dataServerUrl)) {
            dataConn.setServerDataCrypto(dataServerUse);
            dataConn.setClientDataCrypto(dataClientUse);
        }
    }

    /**
     * Resolves Data connections at document level first, then for each file, passing the key so
     * the per-key callable can be attached.
     */
    private static void setDataConnectionInfo(OOFDocument oofDoc, EngineConfig config, String key, Log log) {

        setDataConnectionInfo(oofDoc.getConnectionList(), config, key, log);

        for (OOFFile oofFile : oofDoc.getFileList()) {
            setDataConnectionInfo(oofFile.getConnectionList(), config, key, log);
        }
    }

    /**
     * Looks up the connection's DB name in the configured connection list and attaches the found
     * DataConnectionInfo to the connection. Before that, it adds the crypto properties and the
     * key's callable where they are enabled. An unknown name only logs a warning and leaves the
     * connection without info.
     */
    private static void setDataConnectionInfo(OOFConnection connection, EngineConfig config, String key, Log log) {

        if (connection == null)
            return;

        if (connection.getType() != OOFConnectionType.Data)
            return;

        OOFConnectionData dataConn = (OOFConnectionData) connection;

        DataConnectionInfo dbConInfo = getDBConnectionInfo(dataConn.getDBName(), config);

        // log must not be null here.
        if (dbConInfo == null) {
            log.warning("You can not find the " + dataConn.getDBName() + " dbname in DataConnection.properties.");
            return;
        }

        DataCryptoProperties dataCryptoProperties = config.getEngineProperties().getDataCryptoProperties();

        if (dataCryptoProperties != null) {
            if (dataCryptoProperties.getDataCrypto().equalsIgnoreCase("TRUE")) { // 연결정보에 암호화 적용되는경우에만 셋팅
                dbConInfo.setDataCryptoProperties(dataCryptoProperties);
            }
        }

        if (config.getDataConnectionProperties().isExecuteCallable() == true) {

            // With a null key nothing is attached, even when callables are enabled.
            if (key != null) {
                dbConInfo.setExecuteCallableObject(config.getExecuteCallableObjectManager().getExcuteCallableObject(key));
            }
        }

        dataConn.setConnectionInfo(dbConInfo);
    }

    private static void setDataConnectionInfo(ArrayList<OOFConnection> connectionList, EngineConfig config, String key, Log log) {

        for (OOFConnection connection : connectionList) {
            setDataConnectionInfo(connection, config, key, log);
        }
    }

    /**
     * Linear search returning the first entry whose DB name equals dbname exactly. Null entries
     * are skipped and null is returned when nothing matches; for example, "Sales" does not match a
     * configured "sales".
     */
    private static DataConnectionInfo getDBConnectionInfo(String dbname, EngineConfig config) {

        DataConnectionInfoList dbConnectionInfoList = config.getDataConnectionProperties().getDataConnectionList();

        for (int i = 0; i < dbConnectionInfoList.size(); i++) {

            DataConnectionInfo dbConnectionInfo = dbConnectionInfoList.getDataConnectionInfo(i);

            if (dbConnectionInfo != null) {
                if (dbConnectionInfo.getDBName().equals(dbname)) {
                    return dbConnectionInfo;
                }
            }
        }
        return null;
    }

    /**
     * Resets the count file to count 0 and endReport false, chooses the ImageIO cache folder, then
     * resets the key's prop entries.
     */
    private static void startDocumentStatus(EngineConfig config, String key, Log log) {

    	documentPageCountWrite(config, key, 0, false, log);
        setImageIOPath(config, log);
        prop.setProperty(key + "_count", "0");
        prop.setProperty(key + "_doc", "");
        prop.setProperty(key + "_endReport", "false");
    }

    /**
     * Creates the callable by class name, calls init and only then registers it under the key, so
     * a failure in creation or init is logged and leaves nothing registered for the key.
     */
    private static void startReportStartExecuteCallable(EngineConfig config, String key, Log log) {

        SQLExecuteCallable executeCallable = null;

        EngineProperties engineProperties = config.getEngineProperties();

        if (engineProperties.getDataConnectionProperties().isExecuteCallable()) {

            String className = engineProperties.getDataConnectionProperties().getExecuteCallableClassName();

            try {

                ExecuteCallableFactory executeCallableFactory = new ExecuteCallableFactory();
                executeCallable = executeCallableFactory.create(className);
                executeCallable.init();
                config.getExecuteCallableObjectManager().putExecuteCallableObject(key, executeCallable);

            } catch (Exception e) {
            	printErrorAndAppendMessageLog(log, e, "SQLExecuteCallable error");
            }
        }
    }

    /**
     * ImageIO.setCacheDirectory is a JVM-wide setting, so the last build to call this decides the
     * cache folder for all builds. tempDir is used when it is set and both readable and writable.
     * An empty tempDir, or one lacking either permission, falls back to the report folder, the
     * latter with a warning. Errors, including a folder ImageIO rejects, are only logged.
     */
    private static void setImageIOPath(EngineConfig config, Log log) {

    	String folder = config.getEngineBaseProperties().getReportFolderPath();
        try {

            File cacheDirectory = new File(tempDir);

            if (StringLib.isEmpty(tempDir)) {
                ImageIO.setCacheDirectory(new File(folder));
                return;
            } else {
                if (cacheDirectory.canRead() == true && cacheDirectory.canWrite() == true) {
                    ImageIO.setCacheDirectory(cacheDirectory);
                    return;
                }

                log.warning("ImageIO cache directory does not have read-write permission. Change to the report temp path.");
                ImageIO.setCacheDirectory(new File(folder));
            }
        } catch (SecurityException e) {
            printErrorAndAppendMessageLog(log, e, "Engine setImageIOPath - ImageIO.cacheDirectory permission error");
        } catch (Exception e) {
            printErrorAndAppendMessageLog(log, e, "Engine setImageIOPath ImageIO.setCacheDirectory error");
        }
    }

    /**
     * Fresh status object with error false; count 12 and endReport true serialize as
     * {"count":12,"endReport":true,"error":false}, with key order left to the underlying map.
     */
    private static JSONObject createFileWriteJsonObject(int count, boolean isEndReport) {
    	
    	JSONObject object = new JSONObject();
	    object.put("count", count);
	    object.put("endReport", isEndReport);
	    object.put("error", false);
	    
	    return object;
    }
    
    /**
     * Re-reads the existing count file and sets its error flag, so the last written count and
     * endReport survive. Returns null when the file is missing, unreadable or not a JSON object,
     * in which case documentPageWrite writes nothing.
     */
    @SuppressWarnings("unchecked")
    private static JSONObject createDocumentPageErrorWriteObject(File countFile) {

        if (countFile.isFile() == true && countFile.canRead() == true) {

            try {

                FileReader fileReader = new FileReader(countFile);
                JSONObject object;
                try {
                    object = (JSONObject) new JSONParser().parse(fileReader);
                } finally {
                    fileReader.close();
                }
                object.put("error", true); 
                
                fileReader.close();
                
                return object;
                
            } catch (Exception e) {
            }	
        }
        return null;
    }

    /**
     * Writes through the DocumentFileManager's open file and channel instead of the key's count
     * path. tryLock does not wait: when another program holds the lock it returns null and this
     * update is dropped. This path never consults prop, so it always writes error false.
     */
    public static void documentPageCountWrite(int count, boolean endReport, DocumentFileManager fileManager){

    	JSONObject object = createFileWriteJsonObject(count, endReport);

    	byte data[] = object.toJSONString().getBytes();
    	RandomAccessFile file = fileManager.getFileDocPageCnt();
    	FileChannel fileChannelWrite = fileManager.getFileDocPageCntChannel();
        try {
        
        	FileLock lock = fileChannelWrite.tryLock();
        	
        	if(lock == null){
        		return;
        	}
        	
        	try {
        	// Truncating first keeps a shorter JSON from leaving bytes of a longer earlier one:
        	// {"endReport":true} is one character shorter than {"endReport":false}, and without
        	// truncation a stray trailing character would remain.
        	file.setLength(0L);
        	ByteBuffer byteBuffer = ByteBuffer.wrap(data); 
            file.seek(0L);
            fileChannelWrite.write(byteBuffer);
            byteBuffer.clear();
        	} finally {
            lock.release();  
        	}
            lock = null;  
        	
		} catch (IOException e) {
	        e.printStackTrace();
		}
    
    }
    /**
     * 현재 페이지에 대한 정보를 json 형태로 저장한다.
     *
     * @param countFile
     * @param object
     */
    private static void writeCountFile(File countFile, JSONObject object) {

        if (countFile.isFile() == true && countFile.canWrite() == false) {
            return;
        }
        
        FileWriter fileWriter = null;

        try {

            fileWriter = new FileWriter(countFile);
            fileWriter.write(object.toJSONString());
            fileWriter.flush();

        } catch (IOException e) {
        	e.printStackTrace();
        } finally {
            try {
            		if (fileWriter != null) {
                	fileWriter.close();
            		}
              fileWriter = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With temp storage, the base folder is the one getReportFolderPath returns for the key's last
     * four characters, so the key must be at least four characters long. With eachReport the file
     * is "count" inside a folder named after the key, and that folder is created only for count
     * writes. Otherwise the key and "count" are joined into one file name. For key "job1234", that
     * gives <base>/job1234count without eachReport and <base>/job1234/count with it.
     */
    private static File createCountFile(EngineConfig config, String key, boolean isCount) {
        
    	String folder = null;
    	
    	if(config.getEngineBaseProperties().isTempStorage()){
    		 folder = config.getEngineBaseProperties().getReportFolderPath(key.substring(key.length()-4)) + File.separator +key;
    	}else {
    		 folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + key;
    	}
       
        if (config.getEngineBaseProperties().isEachReport() == true) {

            folder += File.separator;

            if (isCount == true) {
            	
                File folders = new File(folder);

                if (!folders.isDirectory()) {
                    folders.mkdirs();
                }
            }
        }

        folder += "count";

        return new File(folder);
    }

    /**
     * count 정보를 JSON 형식으로 저장한다. isCount가 false이면 기존 count 정보에 에러 표시를 더해 저장한다.
     *
     * @param config
     * @param key
     */
    private static void documentPageWrite(EngineConfig config, String key, Integer count, Boolean endReport, boolean isCount) {

        File countFile = createCountFile(config, key, isCount);

        JSONObject object = isCount ? createFileWriteJsonObject(count, endReport) : createDocumentPageErrorWriteObject(countFile);     
            

        if (object != null) {
        	
        	String errorCheck = prop.getProperty(key + "_error");
        	
        	if(errorCheck!=null && "true".equals(errorCheck)){
        		object.put("error", true); 
        	}
        	 
        	writeCountFile(countFile, object);
        }
        
    }

    /**
     * Used with a count and an endReport flag: 0 and false at the start of a build, and the total
     * page count and true at its end.
     */
    public static void documentPageCountWrite(EngineConfig config, String key, int count, boolean endReport, Log log) {

        documentPageWrite(config, key, count, endReport, true);
    }

    /**
     * Keeps the last written count and endReport and only sets the error flag; count and endReport
     * are passed as null because the isCount false path never reads them.
     */
    private static void documentPageErrorWrite(EngineConfig config, String key) {

        documentPageWrite(config, key, null, null, false);
    }

    /**
     * A positive checked page count is written as final with endReport true; a null Document or 0
     * pages flags the count file as an error instead. The document JSON is written only for a
     * non-null Document, and a write failure is logged and suppresses the completion message. The
     * end file is attempted even after that failure. If it throws, the prop updates at the bottom
     * are skipped and the exception reaches the caller.
     */
    private static void endDocumentStatus(Document doc, EngineConfig config, String saveFiles, String key, Log log) throws Exception {

        int totalPageCount = doc != null ? doc.getCheckedTotalPageCount() : 0;

        if (totalPageCount > 0) {
        	documentPageCountWrite(config, key, totalPageCount, true, log);
        } else {
        	documentPageErrorWrite(config, key);
        }

        printDebugLog(log, "Total Page Count (" + totalPageCount + ") saved!");

        boolean end = doc != null;

        try {
            if (end) {
                DocumentWriterToJSON.write(doc, saveFiles, log);
            }
        } catch (Exception e) {
            printErrorAndAppendMessageLog(log, e, "DocumentFile write error");
            end = false;
        }

        printDebugLog(log, "Last Document saved!");

        endWrite(saveFiles, log);
        
        if (end) {
        	printInfoLog(log, "Report generation completed.");
        }

        prop.setProperty(key + "_endReport", "true");
        prop.remove(key + "_count");
        prop.remove(key + "_doc");
    }

    /**
     * Releases the key's callable at the end of the server build.
     */
    private static void endReportEndExecuteCallable(EngineConfig config, String key, Log log) {

        setEndDataExceuteCallable(config, key, log);
    }

    /**
     * 리포트 키에 등록된 ExecuteCallable 객체를 제거하고 destroy 한다.
     *
     * @param config
     * @param key
     */
    private static void setEndDataExceuteCallable(EngineConfig config, String key, Log log) {

        EngineProperties engineProperties = config.getEngineProperties();

        if (engineProperties.getDataConnectionProperties().isExecuteCallable() == true) {

            SQLExecuteCallable executeCallable = config.getExecuteCallableObjectManager().removeExecuteCallableObject(key);

            if (executeCallable == null) {
                return;
            }

            try {

                executeCallable.destroy();
                executeCallable = null;

            } catch (Exception e) {
            	printErrorAndAppendMessageLog(log, e, "ExecuteCallable destroy error");
            }
        }
    }

    /**
     * 끝났다는 표시로 end라는 파일을 생성해준다.
     *
     * @param filePath
     * @param log
     * @throws IOException
     */
    public static void endWrite(String filePath, Log log) throws IOException {
        try {
            OutputStream outputStream = new FileOutputStream(filePath + "end");

            Writer writerFile = new OutputStreamWriter(outputStream);
    
            writerFile.write("end");
            writerFile.close();
            outputStream.close();
        } catch (IOException e) {
        	printErrorLog(log, "create End File Error!!");
            throw e;
        }
    }
    /**
     * Files are built in list order into the same builder and DataInfo. setPageFields runs once
     * after all files, and deleteMe releases the DataInfo, so it must not be reused afterwards.
     */
    private static void buildReportFiles(OOFDocument oofDoc, Builder builder, DataInfo dataInfo, EngineConfig config, String key, Log log) {

        for (OOFFile oofFile : oofDoc.getFileList()) {
            buildReportFile(oofFile, builder, dataInfo, config, key, log);
        }
        
        builder.setPageFields();
        dataInfo.deleteMe();
    }

    /**
     * Expands %root% to the config's property path only for the REB.ROOT, CRF.ROOT and CRFE.ROOT
     * types, which callers pass uppercased. Every occurrence is replaced, so "%root%/forms/a.crf"
     * with property path "/srv/app" becomes "/srv/app/forms/a.crf". Other types, and a null
     * config, return the path as given.
     */
    private static String replaceFilePathTypeRoot(String filePath, EngineConfig config, String oofFileType) {
    	if(config == null){
    		return filePath;
    	}
    	
    	if(!oofFileType.equals("REB.ROOT") && !oofFileType.equals("CRF.ROOT") && !oofFileType.equals("CRFE.ROOT")){
    		return filePath;
    	}
    	
    	String urlRoot = config.getPropertyPath();
    	
    	return filePath.replace("%root%", urlRoot);
    	
    }
    
    /**
     * Reads the file and creates its form, skipping the file silently when that fails, since
     * createForm has already logged it. The file's own connections and fields go into DataInfo
     * before building, so each build sees that file's report parameters.
     */
    private static void buildReportFile(OOFFile oofFile, Builder builder, DataInfo dataInfo, EngineConfig config, String key, Log log) {

        Form form = createForm(oofFile, builder.getStyleManager(), config, key, log);

        if (form != null) {
            setReportDataInfo(oofFile.getConnectionList(), oofFile.getFieldList(), oofFile.getFieldListType(), dataInfo);
            String oofFileType = oofFile.getType().toUpperCase();
            

            String filePath = replaceFilePathTypeRoot(oofFile.getPath(),config,oofFileType);
            
            // Any type containing base64 in its name gets a short placeholder name on the form;
            // the ServerLog name below is set from filePath for every type.
            if (oofFileType.toLowerCase().indexOf("base64") != -1) {
                form.setReportFileName("dynamic." + oofFile.getFileExtension());
            } else {
                form.setReportFileName(filePath);
            }

            // ServerLog 를 이용할 시 ReportFileName 설정하기 위해서 ServerLog 설정..
            if (log instanceof ServerLog) {
                ((ServerLog) log).setReportFileName(filePath);
            }
            
            // With callables enabled, the key's callable receives the file path and the combined
            // common and report parameter names and values before the build, and endReport after
            // it. A failing startReport is logged and the build still runs; if builder.build
            // throws, endReport is not called.
            if (config.getDataConnectionProperties().isExecuteCallable()) {

                SQLExecuteCallable sqlExecuteCallable = (SQLExecuteCallable) config.getExecuteCallableObjectManager().getExcuteCallableObject(key);

                if (sqlExecuteCallable != null) {
                    try {
                        String[] paramArray1 = dataInfo.toArrayCommonWithReportParameterNames();
                        String[] paramArray2 = dataInfo.toArrayCommonWithReportParameterValues();
                        sqlExecuteCallable.startReport(filePath, paramArray1, paramArray2);
                    } catch (Exception e) {
                        printErrorAndAppendMessageLog(log, e, "SQLExecuteCallable startReport Exception");
                    }
                }

                builder.build(form, dataInfo);

                if (sqlExecuteCallable != null) {
                    try {
                        sqlExecuteCallable.endReport();
                    } catch (Exception e) {
                        printErrorAndAppendMessageLog(log, e, "SQLExecuteCallable startReport Exception");
                    }
                }

            } else {
                builder.build(form, dataInfo);
            }

            // Released once built; a form is created per file and not reused.
            form.deleteMe();
        }
    }

    /**
     * Called once per file just before its build, so DataInfo carries that file's connection and
     * field lists during it.
     */
    private static void setReportDataInfo(ArrayList<OOFConnection> connectionList, ArrayList<OOFField> fieldList, String fieldListType, DataInfo dataInfo) {
        dataInfo.setReportConnectionList(connectionList);
        dataInfo.setReportParameterFieldList(fieldList, fieldListType);
    }

    /**
     * Set once per build from the document-level lists, which apply to every file.
     */
    private static void setCommonDataInfo(OOFDocument oofDoc, DataInfo dataInfo) {

        dataInfo.setCommonConnectionList(oofDoc.getConnectionList());
        dataInfo.setCommonParameterFieldList(oofDoc.getFieldList(), oofDoc.getFieldListType());
    }

    /**
     * Returns null in two cases with different effects. An unreadable report file sets the key's
     * _error entry and flags the count file, while a FormCreator exception is only logged. The
     * read time is logged at debug level.
     */
    private static Form createForm(OOFFile oofFile, StyleManager styleManager, EngineConfig config, String key, Log log) {
        Form form = null;

        StopWatch stopWatch = new StopWatch();
        stopWatch.start();
        TheReportFile reportFile = readReportFile(oofFile, config, log);
        if (reportFile == null) {
        	prop.setProperty(key + "_error", "true");
            documentPageErrorWrite(config, key);
            stopWatch.stop();
            return null;

        }
        stopWatch.stop();

        printDebugLog(log, "Report Read Time : " + stopWatch.getTime());

        try {

            // The style manager comes from the builder and is shared by every file, so the key and
            // config are set on it before each form is created.
            styleManager.setReportKey(key);
            styleManager.setConfig(config);
            
            form = FormCreator.create(reportFile, styleManager, reportFile.getRebFilePath(), log);

        } catch (Exception e) {
            form = null;
            printErrorAndAppendMessageLog(log, e, "Form create failed");
        }
        return form;
    }

    /**
     * The whole path text is the Base64 report content; it is trimmed, decoded and read. The reb
     * file path is set only when the config has a parent folder path. Decode or read failures are
     * logged and give null.
     */
    private static TheReportFile readReportFileTypeBase64(OOFFile oofFile, EngineConfig config, String filePath, Log log) {

        if (log != null) {
            String reportFileName = getText(filePath.length() > 100, "dynamic." + oofFile.getFileExtension(), filePath.substring(filePath.lastIndexOf("/") + 1));
            setServerLogReportFileName(log, reportFileName);
        }

        TheReportFile reportFile = null;
        try {
            reportFile = Rexpert4.read(Base64Encoder.fromBase64String(filePath.trim()));
            if (reportFile != null && config.getParentFolderPath() != null)
                reportFile.setRebFilePath(config.getParentFolderPath());
            return reportFile;
        } catch (Exception e) {
        	printErrorAndAppendMessageLog(log, e, LogObject.Error_Engine_Base64ReportFileDecodeFailed);
        }

        return null;

    }

    /**
     * The report object comes ready-made from the OOFFile; a null object is logged as an error and
     * returned as is.
     */
    private static TheReportFile readReportFileTypeObject(OOFFile oofFile, EngineConfig config, Log log) {
        
    	
    	if (log != null) {
			String reportFileName = "dynamic." + oofFile.getFileExtension();
			setServerLogReportFileName(log, reportFileName);
		}
        
        TheReportFile reportFile = oofFile.getReportFile();

        if (reportFile != null && config.getParentFolderPath() != null)
            reportFile.setRebFilePath(config.getParentFolderPath());

        if (reportFile == null)
            printErrorLog(log, LogObject.Warning_Engine_OOFFileReportFileObjectNull);

        return reportFile;
    }
    
    /**
     * Returns null when opening the stream fails; the logged message is the HTTP one when
     * HttpConnection.isHttp accepts the name and the HTTPS one otherwise.
     */
    private static InputStream getInputStreamFromHttpFileName(String httpFileName, Log gsnLog) {

    	
    	InputStream is = null;
    	
    	
    	try {
			
			is = HttpConnection.getStream(httpFileName, gsnLog);
			
		} catch (Exception e) {
			
			if (HttpConnection.isHttp(httpFileName)) {
				printErrorAndAppendMessageLog(gsnLog, e, LogObject.Error_Engine_HttpReportFileStreamReadFailed);
			} else {
				printErrorAndAppendMessageLog(gsnLog, e, LogObject.Error_Engine_HttpsReportFileStreamReadFailed);
			}
		}
    	
    	return is;
    }
    
    private static TheReportFile readReportFileFromUrl(String httpFileName, Log gsnLog) {
        
    	InputStream is = getInputStreamFromHttpFileName(httpFileName,gsnLog);
    			
		if (is == null) {
			return null;
		}

		
		TheReportFile reportFile = null;
		
		
		try {
		
			reportFile = Rexpert4.read(is);

			int endPos = httpFileName.lastIndexOf("/");
			
			reportFile.setRebFilePath(httpFileName.substring(0, endPos+1));
			reportFile.setReportID(FilenameUtils.getBaseName(httpFileName));
			
			return reportFile;
			
			
		} catch (EOFException eof){
			reportFile = null;
			printErrorAndAppendMessageLog(gsnLog, httpFileName, eof, LogObject.Error_Engine_ReportFileCorrupted);
		}catch (Exception e) {
			reportFile = null;
			printErrorAndAppendMessageLog(gsnLog, httpFileName, e, LogObject.Error_Engine_NotConnectedReportFile);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					reportFile = null;
					printErrorAndAppendMessageLog(gsnLog, e, "Engine HttpConnection ReportFile InputStream Close IOException");
				}
			}
		}
		
		return null;
    }
    
    /**
     * The base path is the config's parent folder path when set, else the file's absolute parent
     * folder plus a separator. The ID is the base name, so "forms/a.reb" read from working folder
     * "/srv" gives "/srv/forms/" and "a". EOFException, FileNotFoundException and other failures
     * are logged with distinct messages and return null.
     */
    private static TheReportFile readReportFileFromLocal(EngineConfig config, String path, Log log) {

    	TheReportFile reportFile = null;
		
    	try {
            reportFile = Rexpert4.read(path);
            
            if (config.getParentFolderPath() != null) {
                reportFile.setRebFilePath(config.getParentFolderPath());
            } else {
                File file = new File(path);
                String parentPath = file.getAbsoluteFile().getParent();

                reportFile.setRebFilePath(parentPath + File.separator);
            }
            
            reportFile.setReportID(FilenameUtils.getBaseName(path));
                          
        } catch(EOFException eof){
        	
            reportFile = null;
            printErrorAndAppendMessageLog(log, path, eof, LogObject.Error_Engine_ReportFileCorrupted);
            
        } catch (FileNotFoundException fe) {
            reportFile = null;
            printErrorAndAppendMessageIdLog(log, new Object[] { path }, fe, LogObject.Error_Engine_NotFoundReportFile);
            
        } catch (Exception e) {
 
        	reportFile = null;
            printErrorAndAppendMessageLog(log, path, e, LogObject.Error_Engine_NotConnectedReportFile);
        }
    	
    	return reportFile;
    }
    
    /**
     * Chooses the reader by the uppercased type: DATA types download from the repository, BASE64
     * decodes the path text, OBJECT takes the supplied object, MEMORY uses the size-checked cache,
     * and any other type reads a URL or local path. Sub-files are merged only in that last branch,
     * and only after the main file was read.
     */
    private static TheReportFile readReportFile(OOFFile oofFile, EngineConfig config, Log log) {
        TheReportFile reportFile = null;

        String oofFileType = oofFile.getType().toUpperCase();

        if (oofFileType.equals("REB.DATA") || oofFileType.equals("CRF.DATA") || oofFileType.equals("CRFE.DATA")) {

        	reportFile = readReportFileRepository(config, oofFile, log);
            
        } else if (oofFileType.equals("REB.BASE64") || oofFileType.equals("CRF.BASE64") || oofFileType.equals("CRFE.BASE64")) {

        	reportFile = readReportFileTypeBase64(oofFile, config, oofFile.getPath(), log);

        } else if (oofFileType.equals("REB.OBJECT") || oofFileType.equals("CRF.OBJECT") || oofFileType.equals("CRFE.OBJECT")) {

        	reportFile = readReportFileTypeObject(oofFile, config, log); 

        } else if (oofFileType.equals("REB.MEMORY") || oofFileType.equals("CRF.MEMORY") || oofFileType.equals("CRFE.MEMORY")) { 

            String ooffilePath = oofFile.getPath();
            // %root% is expanded here for every MEMORY type, not only the ROOT ones.
            ooffilePath = ooffilePath.replace("%root%", config.getPropertyPath());
            
            File reportFileCheck = new File(ooffilePath);

            // 저장된 파일 사이즈가 같으면 메모리에 담아 둔 리포트를 사용
            synchronized (reportFileMemory) {
            if (reportFileMemoryFileSize.get(ooffilePath) != null && reportFileMemoryFileSize.get(ooffilePath) == reportFileCheck.length()) {
                reportFile = reportFileMemory.get(ooffilePath);
            } else {
            	
            	if (HttpConnection.isUrl(ooffilePath.trim())) {
            		reportFile = readReportFileFromUrl(ooffilePath, log);
            	} else {
            		reportFile = readReportFileFromLocal(config, ooffilePath, log);
            	}
            	
                // Failed reads are not cached, so the next request for the path retries.
                if (reportFile != null) {
                    reportFileMemory.put(ooffilePath, reportFile);
                    reportFileMemoryFileSize.put(ooffilePath, reportFileCheck.length());
                }
            }
            }

        } else {

        	String filePath = replaceFilePathTypeRoot(oofFile.getPath(), config, oofFileType);
        	
        	if (HttpConnection.isUrl(filePath.trim())) {
        		
        		reportFile =  readReportFileFromUrl(filePath, log);        		
            } else {
            	
            	reportFile =  readReportFileFromLocal(config, filePath, log);
            }

            if (reportFile != null) {
                int subCount = oofFile.getSubFileList().size();

                for (int subIndex = 0; subIndex < subCount; subIndex++) {
                    readSubFile(reportFile, oofFile.getSubFileList().get(subIndex), config, log);
                }
            }
        }

        return reportFile;
    }



    /**
     * Wraps a sub-file as a subreport that follows the main report frame; non-DATA types are
     * linked by their %root%-expanded path. Every global parameter of the main report is passed on
     * as a web parameter bound to the field of the same name. The subreport is inserted right
     * after the subsection named by the target.
     */
    private static void readSubFile(TheReportFile reportFile, OOFSubFile subFile, EngineConfig config, Log log) {
        SubSectionSubreport subreport = new SubSectionSubreport();
        subreport.setFollowMainReportFrame(true);

        String oofFileType = subFile.getType().toUpperCase();

        if (!oofFileType.equals("REB.DATA") && !oofFileType.equals("CRF.DATA") && !oofFileType.equals("CRFE.DATA")) {

        	String filePath = replaceFilePathTypeRoot(subFile.getPath(), config, oofFileType);
            subreport.setSaveMethod(SaveMethod.Link);
            subreport.getLinkedSubreportPath().setLinkType(LinkType.Report);
            subreport.getLinkedSubreportPath().setUrlType(ApplyValueType.Text);
            subreport.getLinkedSubreportPath().setUrlText(filePath);
        }

        RexObjectList<FieldParameter> parameterList = reportFile.getGlobe().getGlobalObjectManager().getFieldGlobalParameterList();
        for (int fieldIndex = 0; fieldIndex < parameterList.size(); fieldIndex++) {
            FieldParameter field = parameterList.get(fieldIndex);
            WebParameter wp = new WebParameter();
            wp.setName(field.getName());

            wp.setValueType(ApplyValueType.Field);
            wp.setValueField(field);

            subreport.getLinkedSubreportPath().getWebParameterList().add(wp);
        }

        RexObjectList<Section> sectionList = reportFile.getGlobe().getMainReport().getReportDesign().getMainPage().getSectionList();

        Section targetSection = null;
        int targetIndex = 0;

        // The first subsection whose name equals the target, ignoring case and searching in
        // section order, wins. The insert index is one past it, so a target at index 1 places the
        // subreport at index 2, directly after it.
        if (!StringLib.isEmpty(subFile.getTarget())) {
            int sectionCount = sectionList.size();
            for (int sectionIndex = 0; sectionIndex < sectionCount; sectionIndex++) {

                Section section = sectionList.get(sectionIndex);
                int subSectionCount = section.getSubSectionList().size();
                for (int subSectionIndex = 0; subSectionIndex < subSectionCount; subSectionIndex++) {

                    String subSectionName = section.getSubSectionList().get(subSectionIndex).getName();

                    if (subSectionName.equalsIgnoreCase(subFile.getTarget())) {
                        targetSection = section;
                        targetIndex = subSectionIndex + 1;
                        break;
                    }
                }

                if (targetSection != null) {
                    break;
                }
            }
        }

        // 대상이 없으면 리포트 푸터(objectID 3700)에 붙이고, 푸터도 없으면 새로 만든다
        if (targetSection == null) {
            for (int i = 0; i < sectionList.size(); i++) {
                if (sectionList.get(i).getObjectID() == ObjectID.OID_SectionReportFooter) {
                    targetSection = sectionList.get(i);
                    targetIndex = targetSection.getSubSectionList().size();
                    break;
                }
            }

            // Without a footer, a new SectionReportFooter is appended at the end of the main
            // page's sections, and the subreport goes after any subsections it already has.
            if (targetSection == null) {
                targetSection = new SectionReportFooter();
                sectionList.add(targetSection);
                targetIndex = targetSection.getSubSectionList().size();
            }
        }

        targetSection.getSubSectionList().add(targetIndex, subreport);
    }

    /*
     * Using Rexpert Repository System.
     */
    private static TheReportFile readReportFileRepository(EngineConfig config, OOFFile oofFile, Log log){
    	RepositoryManager repositoryManager = config.getRepositoryManager();
    	
    	log.debug("readReportFileRepository RepositoryManager");
    	
		String url = repositoryManager.getUrl();
		String token = repositoryManager.getToken();
		
		// url and token must not be null; values that are blank after trimming count as missing.
		if (url.trim().length() == 0 || token.trim().length() == 0) {
			log.error("ReportFileRepository properties url or Token null!!");
			return null;
		}
		
		String itemId = oofFile.getItemId();
		String itemVersion = oofFile.getItemVersion();
		
		JSONObject jsonBody = new JSONObject();
		jsonBody.put("id", "DOWNLOAD");
		jsonBody.put("itemId", itemId);
		jsonBody.put("version", itemVersion);
		jsonBody.put("base64", "Y");
		
		// A new connection manager and client are built for each download, registering plain
		// sockets for http and the default SSL factory for https.
		SSLConnectionSocketFactory sslConnectionSocketFactory = SSLConnectionSocketFactory.getSocketFactory();
		
		Registry<ConnectionSocketFactory> registry = RegistryBuilder.<ConnectionSocketFactory>create().register("http", new PlainConnectionSocketFactory()).register("https", sslConnectionSocketFactory).build();
		PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager(registry);
		
		CloseableHttpClient client = HttpClients.custom().setSSLSocketFactory(sslConnectionSocketFactory).setConnectionManager(cm).build();
	    RepositoryReader util = new RepositoryReader();
	    util.httpWithResultCode(client, jsonBody.toJSONString(), url, token, log);

		try {
			return Rexpert4.read(Base64.decodeBase64(util.getFileBytes()));
			
		} catch (Exception e2) {
			printErrorAndAppendMessageLog(log, itemId, e2, LogObject.Error_Engine_ReportFileCorrupted);
		}

		return null;
    }

    /**
     * Names only logs that report the Server type and are ServerLog instances; log must not be
     * null.
     */
    private static void setServerLogReportFileName(Log log, String reportFileName) {
        
    	if(log.getType() == LogType.Server){
        	if (log instanceof ServerLog) {
        		((ServerLog) log).setReportFileName(reportFileName);
        	}
        }
    }

    ///////////////////
    // LOG WRITE
    ///////////////////

    private static void printErrorAndAppendMessageLog(Log log, Throwable throwable, LogObject object) {
    	
    	String appendMessage = LogStringTable.getInstance().getValue(object);
    	printErrorAndAppendMessageLog(log, throwable, appendMessage);
    }

    /**
     * Also passes message, such as a file path or item id, to the table lookup along with the
     * LogObject.
     */
    private static void printErrorAndAppendMessageLog(Log log, String message, Throwable throwable, LogObject object) {
    
    	String appendMessage = LogStringTable.getInstance().getValue(object, message);
    	printErrorAndAppendMessageLog(log, throwable, appendMessage);
    }

    /**
     * Logs by message id together with the values for that message; it is used for the not-found
     * report file case with the path.
     */
    private static void printErrorAndAppendMessageIdLog(Log log, Object[] values, Throwable throwable, LogObject object) {
        
    	if (log == null) {
        	return;
        }
        
    	log.error(object.getId(), values, throwable);
    }

    /**
     * ThrowableUtil.getAppendMessage combines the text with the throwable, and the throwable
     * itself is also passed to the log.
     */
    private static void printErrorAndAppendMessageLog(Log log, Throwable throwable, String appendMessage) {
        
    	if (log != null) {
    		log.error(ThrowableUtil.getAppendMessage(appendMessage, throwable), throwable);
        }
        
    }

    private static void printErrorLog(Log log, String errorMessage) {
        
    	if (log != null) {
    		log.error(errorMessage);
        }
    }

    private static void printErrorLog(Log log, LogObject object) {
        
    	if (log != null) {
    		log.error(object.getId());
        }
        
    }

    private static void printErrorLog(Log log, int errorId, Throwable throwable) {
        
    	if (log != null) {
    		log.error(errorId, throwable);
        }
        
    }

    private static void printInfoLog(Log log, String informationMessage) {
        
    	if(log != null){
    		log.info(informationMessage);
    	}
        
    }
    
    private static void printDebugLog(Log log, String debuggingMessage) {
        
    	if(log != null){
    		log.debug(debuggingMessage);
    	}
        
    }
    
    /**
     * Copies the user and owner passwords of each PDF output onto the Document. With several PDF
     * outputs, the last one's passwords remain; non-PDF outputs are ignored. A null Document, left
     * by a failed build, is skipped.
     */
    private static void setExportOutputOption(Document doc, ArrayList<OOFOutput> outputList) {
    	if (doc == null) {
    		return;
    	}
    	String pdfUserPW = "";
    	String pdfOwnerPW = "";
    	
    	for (OOFOutput output : outputList) {
			if (output.getType() == ExportType.PDF) {
				pdfUserPW = ((OOFOutputPDF) output).getUserPassword();
				pdfOwnerPW = ((OOFOutputPDF) output).getOwnerPassword();
				
				doc.setPdfUserPW(pdfUserPW);
				doc.setPdfOwnerPW(pdfOwnerPW);
			}
		}
    }
}
