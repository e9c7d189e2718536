/*
 * A process-wide singleton with two separate logging paths. The plain methods, console through
 * debug, add a timestamp and print to standard output, filtered by four flags that setLogType
 * sets. Until setLogType gets a non-null value those flags are false, so only console prints. The
 * log4j_ methods pass messages to a log4j logger named "CLIPreport Server", whose level and
 * appenders are set with log4j_setLevel and the log4j_Add methods and cleared with log4j_release.
 */
package com.welnonor.clipreport.common.logging.log;

import com.welnonor.clipreport.common.util.DateUtils;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.org.apache.log4j.ConsoleAppender;
import com.welnonor.org.apache.log4j.Level;
import com.welnonor.org.apache.log4j.PatternLayout;
import com.welnonor.org.apache.log4j.RollingFileAppender;

import java.io.IOException;

public class ServiceLogger {
    private ServiceLogger() {
    }

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so the instance
     * is created lazily and only once.
     */
    private static class ServiceLoggerHolder {
        public static final ServiceLogger INSTANCE = new ServiceLogger();
    }

    public static ServiceLogger getInstance() {
        return ServiceLoggerHolder.INSTANCE;
    }

    /**
     * For example, level WARN and message "disk low" give "CLIPreport Server Service <now> [WARN]
     * - disk low".
     */
    private final String LAYOUT_LEVEL_FORMAT = "CLIPreport Server Service %s [%-2s] - %s";
    private final String LAYOUT_CONSOLE_FORMAT = "CLIPreport Server Console %s - %s";

    private boolean isDebug;
    private boolean isInfo;
    private boolean isWarn;
    private boolean isError;

    public final static String LEVEL_INFO = "INFO";
    public final static String LEVEL_WARN = "WARN";
    public final static String LEVEL_ERROR = "ERROR";
    public final static String LEVEL_DEBUG = "DEBUG";

    // log4j logger; the package-local Logger class shadows the simple name
    private com.welnonor.org.apache.log4j.Logger logger = com.welnonor.org.apache.log4j.Logger.getLogger("CLIPreport Server");

    private String makeServiceLog(String level, String message) {
        return String.format(LAYOUT_LEVEL_FORMAT, DateUtils.getDefaultCurrentDateTime(), level, message);
    }

    private String makeServiceConsole(String message) {
        return String.format(LAYOUT_CONSOLE_FORMAT, DateUtils.getDefaultCurrentDateTime(), message);
    }

    public void console(String message) {
        message = makeServiceConsole(message);
        System.out.println(message);
    }

    public void info(String message) {
        if (isInfo) {
            message = makeServiceLog(LEVEL_INFO, message);
            System.out.println(message);
        }
    }

    public void warning(String message) {
        if (isWarn) {
            message = makeServiceLog(LEVEL_WARN, message);
            System.out.println(message);
        }
    }

    public void error(String message) {
        if (isError) {
            message = makeServiceLog(LEVEL_ERROR, message);
            System.out.println(message);
        }
    }

    /**
     * The stack trace goes to standard output, as the message does, and only when error logging is
     * enabled.
     */
    public void error(Throwable cause) {
        if (isError) {
            error(cause.toString());
            cause.printStackTrace(System.out);
        }
    }

    public void debug(String message) {
        if (isDebug) {
            message = makeServiceLog(LEVEL_DEBUG, message);
            System.out.println(message);
        }
    }

    /**
     * The level string is upper-cased and searched for substrings, so "debug,Error" turns on debug
     * and error and turns off info and warn. Warnings need the full word WARNING; "WARN" alone
     * leaves them off. A null value keeps the current flags.
     */
    public void setLogType(String logType) {
        if (logType != null) {
            logType = logType.toUpperCase();
            isDebug = logType.indexOf(LEVEL_DEBUG) != -1;
            isInfo = logType.indexOf(LEVEL_INFO) != -1;
            isWarn = logType.indexOf("WARNING") != -1;
            isError = logType.indexOf(LEVEL_ERROR) != -1;
        }
    }

    public void log4j_setLevel(String level) {
        logger.setLevel(Level.toLevel(level));

    }

    public void log4j_fatal(String message) {
        logger.fatal(message);
    }

    public void log4j_fatal(String message, Throwable cause) {
        logger.fatal(message, cause);
    }

    public void log4j_error(String message) {
        logger.error(message);
    }

    public void log4j_error(String message, Throwable cause) {
        logger.error(message, cause);
    }

    public void log4j_warn(String message) {
        logger.warn(message);
    }

    public void log4j_warn(String message, Throwable cause) {
        logger.warn(message, cause);
    }

    public void log4j_info(String message) {
        logger.info(message);
    }

    public void log4j_info(String message, Throwable cause) {
        logger.info(message, cause);
    }

    public void log4j_debug(String message) {
        logger.debug(message);
    }

    public void log4j_debug(String message, Throwable cause) {
        logger.debug(message, cause);
    }

    public void log4j_trace(String message) {
        logger.trace(message);
    }

    public void log4j_trace(String message, Throwable cause) {
        logger.trace(message, cause);
    }

    public void log4j_release() {
        logger.removeAllAppenders();
    }

    /**
     * Each call adds another appender, so calling it twice duplicates every console line. An empty
     * pattern uses the default shown.
     */
    public void log4j_AddConsoleAppender(String pattern) {
        if (StringLib.isEmpty(pattern)) {
            pattern = "%c\t\tService\t\t%d{yyyy-MM-dd HH:mm:s}\t\t%6p\t\t%m%n";
        }

        PatternLayout pl = new PatternLayout(pattern);
        ConsoleAppender ca = new ConsoleAppender(pl);
        logger.addAppender(ca);
    }

    public void log4j_AddFileAppender(String fileLocation,
            String pattern,
            String maxSize,
            int bufferSize,
            int maxbackupIndex) {
        if (StringLib.isEmpty(pattern)) {
            pattern = "%d{yyyy-MM-dd HH:mm:s}\t\t%6p\t\t%m%n";
        }

        PatternLayout pl = new PatternLayout(pattern);

        // Settings are applied before activateOptions, and the appender is added to the logger
        // only after all of them succeed. An IOException only prints its trace and leaves the
        // logger without that file.
        RollingFileAppender rfa = null;
        try {
            rfa = new RollingFileAppender(pl, fileLocation);
            rfa.setImmediateFlush(true);
            rfa.setBufferSize(bufferSize);
            rfa.setMaxFileSize(maxSize);
            rfa.setMaxBackupIndex(maxbackupIndex);
            rfa.activateOptions();
            logger.addAppender(rfa);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appenders are removed first. The following info line goes to standard output, not to log4j,
     * and prints only if info is enabled.
     */
    @Override
    protected void finalize() throws Throwable {
        log4j_release();
        info("ServiceLogger finalize!");
        super.finalize();
    }
}
