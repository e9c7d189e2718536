/*
 * Sends server report messages to up to three places, chosen by EngineBaseProperties: the DB
 * report log through Logger, standard output, and files from LogFileManager. Every public trace,
 * info, warning, error and debug overload goes through peekDescriptionAndWriteLog. That method
 * drops disabled levels, resolves numeric ids through LogStringTable, and prefixes
 * peekDescription() when a description is pending. For Error messages it also appends the report
 * file name. writeLog then writes to each place: the DB and console get the plain message, while
 * files get a copy extended with make(throwable) when a throwable is given. The constructor
 * creates the log files that writeMsg later looks up, so file output depends on the properties
 * seen at construction.
 */
package com.welnonor.clipreport.common.logging.log;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.beans.log.ReportLog;
import com.welnonor.clipreport.common.server.properties.EngineBaseProperties;
import com.welnonor.clipreport.common.util.DateUtils;
import com.welnonor.clipreport.common.util.StringLib;

public class ServerLog extends Log {

    /**
     * Properties are read through this Logger on every call, so changes made with
     * setBaseProperties apply to the next message.
     */
    private Logger logger;
    /**
     * May be null. getKey turns null into "Unknown" for text lines, but the DB row in writeLog
     * gets the raw field.
     */
    private String key;
    private String ip;
    private String reportFileName;

    public void setIP(String ip) {
        this.ip = ip;
    }

    public String getIP() {
        return ip;
    }

    public void setReportFileName(String reportFileName) {
        this.reportFileName = reportFileName;
    }

    public String getReportFileName() {
        return this.reportFileName;
    }

    public ServerLog(Logger logger, String key, String ip, String reportFileName) {
        init(logger, key, ip, reportFileName);
    }

    public ServerLog(Logger logger, String key, String ip) {
        // The report file name defaults to "Unknown", which is not empty, so Error messages from
        // this instance end with " Report File : Unknown".
        init(logger, key, ip, "Unknown");
    }

    private void init(Logger logger, String key, String ip, String reportFileName) {
        this.logger = logger;
        this.key = key;
        this.ip = ip;
        this.reportFileName = reportFileName;

        EngineBaseProperties props = logger.getEngineBaseProperties();

        // With file logging on, the Default file is always created, and per-level files only for
        // levels set to also write a separate file. Trace never gets a file of its own.
        if (props.isFileLog()) {
            LogFileManager.getInstance().createLogFile(logger, LogWriteType.Default);
            if (props.isSingleFileWriteDebug()) {
                LogFileManager.getInstance().createLogFile(logger, LogWriteType.Debug);
            }
            if (props.isSingleFileWriteInfo()) {
                LogFileManager.getInstance().createLogFile(logger, LogWriteType.Info);
            }
            if (props.isSingleFileWriteWarning()) {
                LogFileManager.getInstance().createLogFile(logger, LogWriteType.Warn);
            }
            if (props.isSingleFileWriteError()) {
                LogFileManager.getInstance().createLogFile(logger, LogWriteType.Error);
            }
        }

    }

    @Override
    public void deleteMe() {
        super.deleteMe();
    }

    @Override
    public LogType getType() {
        return LogType.Server;
    }

    public String getKey() {
        if (key == null) {
            return "Unknown";
        } else {
            return key;
        }
    }

    /**
     * Builds the standard text line. For example, key "K1", level "INFO", id 12 and message "done"
     * give "CLIPreport Server Report <now> K1 [INFO 12] - done". With no id the bracket holds only
     * the level. %-2s pads to two characters at least, so these level names are never padded.
     */
    private String makeReportLog(String logLevel, Integer id, String message) {
        String log = "CLIPreport Server Report ";
        log += DateUtils.getDefaultCurrentDateTime();
        log += " ";
        log += this.getKey();
        String code = "";
        String detail = "";
        if (id == null) {
            code = String.format(" [%-2s]", logLevel);
            detail = String.format(" - %s", message);
        } else {
            code = String.format(" [%-2s %s]", logLevel, id);
            detail = String.format(" - %s", message);
        }
        log += code;
        log += detail;

        return log;
    }

    /**
     * Before formatting, a missing id becomes five spaces so the columns stay fixed.
     */
    private String makeReportFileLog(String logLevel, Integer id, String message) {
        String code = "     ";
        if (id != null) {
            code = String.format("%s", id);
        }

        // With method "DATE", in any case, lines are "|!|"-separated fields, for example
        // "K1|!|<now>|!|ERROR|!|     |!|msg". Any other method falls back to the console format.
        if (logger.getEngineBaseProperties().getLogFileMethod().equalsIgnoreCase("DATE")) {
            return String.format("%s|!|%s|!|%s|!|%s|!|%s",
                                                 getKey(),
                                                 DateUtils.getDefaultCurrentDateTime(),
                                                 logLevel,
                                                 code,
                                                 message);
        }

        return makeReportLog(logLevel, id, message);
    }

    /**
     * Used only to report file write failures, so it prints directly and never goes back into
     * writeMsg.
     */
    private void printConsoleLog(LogWriteType logWriteType, String log) {
        String msg = makeReportLog(logWriteType.toString().toUpperCase(), null, log);
        System.out.println(msg);
    }

    private void writeMsg(LogWriteType logWriteType, String msg) {
        try {
            LogFile logFile = null;
            // Trace and Default fall to the default case and get no per-level file.
            switch (logWriteType) {
            case Debug:
                logFile = LogFileManager.getInstance().getLogFile(logWriteType);
                break;
            case Info:
                logFile = LogFileManager.getInstance().getLogFile(logWriteType);
                break;
            case Warn:
                logFile = LogFileManager.getInstance().getLogFile(logWriteType);
                break;
            case Error:
                logFile = LogFileManager.getInstance().getLogFile(logWriteType);
                break;
            default:
                break;
            }

            // A null lookup result just means no per-level copy is written.
            if (logFile != null) {
                logFile.write(msg);
            }
            // Every message is also written to the Default file, after any per-level copy.
            LogFileManager.getInstance().getLogFile(LogWriteType.Default).write(msg);
        } catch (Exception e) {
            e.printStackTrace();
            printConsoleLog(LogWriteType.Error, "File Log Write Error - " + e.toString());
        }
    }

    private void printConsoleLog(LogWriteType logWriteType, Integer id, String log) {
        String msg = makeReportLog(logWriteType.toString().toUpperCase(), id, log);
        System.out.println(msg);
    }

    private void writeFileLog(LogWriteType logWriteType, Integer id, String log) {
        String msg;
        msg = makeReportFileLog(logWriteType.toString().toUpperCase(), id, log);
        writeMsg(logWriteType, msg);
    }

    /**
     * log is the plain message. fileLog, when not null, is the same message with throwable text
     * appended.
     */
    private void writeLog(LogWriteType type, Integer id, String log, String fileLog) {
        // This is checked here as well as in Logger.addLog, so the ReportLog and its timestamp are
        // built only when the row will actually be inserted.
        if (logger.isLogConnection() && logger.getEngineBaseProperties().isDBLog()) {
            logger.addLog(new ReportLog(key, DateUtils.getDefaultCurrentDateTime(), ip, reportFileName, type, log));
        }
        // The console never shows the throwable text; only file output can carry it.
        if (logger.getEngineBaseProperties().isConsoleLog()) {
            printConsoleLog(type, id, log);
        }
        if (logger.getEngineBaseProperties().isFileLog()) {
            if (fileLog != null) {
                writeFileLog(type, id, fileLog);
            } else {
                writeFileLog(type, id, log);
            }
        }
    }

    /**
     * Default is never accepted as a level. Each other level follows its own property flag.
     */
    private boolean needToWriteLog(LogWriteType type) {
        switch (type) {
        case Default:
            return false;
        case Trace:
            return logger.getEngineBaseProperties().isLogTrace();
        case Debug:
            return logger.getEngineBaseProperties().isLogDebug();
        case Info:
            return logger.getEngineBaseProperties().isLogInfo();
        case Warn:
            return logger.getEngineBaseProperties().isLogWarning();
        case Error:
            return logger.getEngineBaseProperties().isLogError();
        default:
            return false;
        }
    }

    private void peekDescriptionAndWriteLog(LogWriteType type,
                                            String log,
                                            Integer id,
                                            Object[] params,
                                            Throwable throwable) {
        // Out-of-memory throwables, as judged by isOutOfMemory, are dropped before any string is
        // built.
        if (throwable != null && isOutOfMemory(throwable)) {
            return;
        }

        if (logger == null) {
            return;
        }

        // The level is filtered before the id is resolved, so disabled levels do no table lookup.
        if (!needToWriteLog(type)) {
            return;
        }

        // Explicit text wins; the id is turned into text only when no text was given.
        if (log == null && id != null) {
            log = LogStringTable.getInstance().getValue(id, params);
        }

        if (!isEmptyDescription()) {
            log = peekDescription() + log;
        }

        // Only Error messages name the report file, and only when the name is non-empty.
        if (type == LogWriteType.Error && !StringLib.isEmpty(reportFileName)) {
            log += " Report File : " + reportFileName;
        }

        String fileLog = null;
        if (throwable != null) {
            // If make fails, the stack trace is printed and fileLog stays null, so files get the
            // plain message.
            try {
                fileLog = log + make(throwable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        writeLog(type, id, log, fileLog);
    }

    /**
     * A null param becomes a one-element array holding null, not a null array.
     */
    private Object[] paramToParams(Object param) {
        return new Object[] { param };
    }

    @Override
    public void trace(String log) {
        peekDescriptionAndWriteLog(LogWriteType.Trace, log, null, null, null);
    }

    @Override
    public void info(String log) {
        peekDescriptionAndWriteLog(LogWriteType.Info, log, null, null, null);
    }

    @Override
    public void info(int id) {
        peekDescriptionAndWriteLog(LogWriteType.Info, null, id, null, null);
    }

    @Override
    public void info(int id, Object param) {
        peekDescriptionAndWriteLog(LogWriteType.Info, null, id, paramToParams(param), null);
    }

    @Override
    public void info(int id, Object[] params) {
        peekDescriptionAndWriteLog(LogWriteType.Info, null, id, params, null);
    }

    @Override
    public void warning(String log) {
        peekDescriptionAndWriteLog(LogWriteType.Warn, log, null, null, null);
    }

    @Override
    public void warning(int id) {
        peekDescriptionAndWriteLog(LogWriteType.Warn, null, id, null, null);
    }

    @Override
    public void warning(int id, Object param) {
        peekDescriptionAndWriteLog(LogWriteType.Warn, null, id, paramToParams(param), null);
    }

    @Override
    public void warning(int id, Object[] params) {
        peekDescriptionAndWriteLog(LogWriteType.Warn, null, id, params, null);
    }

    @Override
    public void warning(String log, Throwable throwable) {
        peekDescriptionAndWriteLog(LogWriteType.Warn, log, null, null, throwable);
    }

    @Override
    public void warning(int id, Throwable throwable) {
        peekDescriptionAndWriteLog(LogWriteType.Warn, null, id, null, throwable);
    }

    @Override
    public void warning(int id, Object param, Throwable throwable) {
        peekDescriptionAndWriteLog(LogWriteType.Warn, null, id, paramToParams(param), throwable);
    }

    @Override
    public void warning(int id, Object[] params, Throwable throwable) {
        peekDescriptionAndWriteLog(LogWriteType.Warn, null, id, params, throwable);
    }

    @Override
    public void error(String log) {
        peekDescriptionAndWriteLog(LogWriteType.Error, log, null, null, null);
    }

    @Override
    public void error(int id) {
        peekDescriptionAndWriteLog(LogWriteType.Error, null, id, null, null);
    }

    @Override
    public void error(int id, Object param) {
        peekDescriptionAndWriteLog(LogWriteType.Error, null, id, paramToParams(param), null);
    }

    @Override
    public void error(int id, Object[] params) {
        peekDescriptionAndWriteLog(LogWriteType.Error, null, id, params, null);
    }

    @Override
    public void error(String log, Throwable throwable) {
        peekDescriptionAndWriteLog(LogWriteType.Error, log, null, null, throwable);
    }

    @Override
    public void error(int id, Throwable throwable) {
        peekDescriptionAndWriteLog(LogWriteType.Error, null, id, null, throwable);
    }

    @Override
    public void error(int id, Object param, Throwable throwable) {
        peekDescriptionAndWriteLog(LogWriteType.Error, null, id, paramToParams(param), throwable);
    }

    @Override
    public void error(int id, Object[] params, Throwable throwable) {
        peekDescriptionAndWriteLog(LogWriteType.Error, null, id, params, throwable);
    }

    @Override
    public void debug(String log) {
        peekDescriptionAndWriteLog(LogWriteType.Debug, log, null, null, null);
    }

    @Override
    public void debug(String log, Throwable throwable) {
        peekDescriptionAndWriteLog(LogWriteType.Debug, log, null, null, throwable);
    }

    @Override
    public void debug(int id) {
        peekDescriptionAndWriteLog(LogWriteType.Debug, null, id, null, null);
    }

    @Override
    public void debug(int id, Object param) {
        peekDescriptionAndWriteLog(LogWriteType.Debug, null, id, paramToParams(param), null);
    }

    @Override
    public void debug(int id, Object[] params) {
        peekDescriptionAndWriteLog(LogWriteType.Debug, null, id, params, null);
    }

}
