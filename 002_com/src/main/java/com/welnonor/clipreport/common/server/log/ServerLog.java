/*
 * Formats and routes report-server log messages, tagged with a report key, client IP and report
 * file name, to up to three sinks: a database queue through logger.addLog, standard output, and
 * log files. Each public trace, info, warning, error and debug method first checks the matching
 * level flag in the logger's EngineBaseProperties. It then builds the text from a literal or a
 * LogStringTable lookup by numeric id, prefixed with the current description when one is set, and
 * hands it to a private writeLog overload. writeLog checks the DB, console and file flags
 * separately, so a message can reach any mix of sinks. File output goes to the per-key LogFile
 * and, per level, to an optional SingleLogFile made in the constructor, while Throwable variants
 * add the rendered throwable only to the file copy.
 */
package com.welnonor.clipreport.common.server.log;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.beans.log.ReportLog;
import com.welnonor.clipreport.common.server.properties.EngineBaseProperties;
import com.welnonor.clipreport.common.util.DateUtils;
import com.welnonor.clipreport.common.util.StringLib;

/**
 * Holds one key's logging context; the description stack, thread id, out-of-memory check and
 * throwable rendering it uses are called unqualified and not declared here.
 */
public class ServerLog extends Log
{
	/**
	 * Source of EngineBaseProperties, the connection state and the addLog queue; both constructors
	 * dereference it at once, so it must be non-null there even though the log methods check it
	 * for null.
	 */
	private Logger		 logger;
	/**
	 * Names the per-key LogFile, goes into every DB record, and appears in file lines when the
	 * file method is DATE.
	 */
	private String		 key;
	private String		 ip;
	/**
	 * Stored in DB records and appended to most error texts; the three-argument constructor sets
	 * it to Unknown.
	 */
	private String		 reportFileName;
	/**
	 * Per-key file that every file-sink message is written to; created only when file logging is
	 * on at construction, and cleared by deleteMe.
	 */
	private LogFile		 file;
	/**
	 * Each level file is created only when file logging and its own single-file flag are both on
	 * at construction; otherwise it stays null and is skipped when writing.
	 */
	private LogFile		 singleInfoFile;
	private LogFile		 singleWarningFile;
	private LogFile		 singleErrorFile;
	private LogFile		 singleDebugFile;

	/**
	 * The single-file flags are read once here, so changing them later neither adds nor removes
	 * level files, whereas writeLog re-reads the sink flags on every call.
	 */
	public ServerLog( Logger logger, String key, String ip, String reportFileName )
	{
		this.logger = logger;
		this.key = key;
		this.ip = ip;
		this.reportFileName = reportFileName;

		EngineBaseProperties props = logger.getEngineBaseProperties();

		if( props.isFileLog() )
		{
			file = new LogFile( logger, key );

			if( props.isSingleFileWriteDebug() )
				singleDebugFile = new SingleLogFile( logger, "Debug" );
			if( props.isSingleFileWriteInfo() )
				singleInfoFile = new SingleLogFile( logger, "Info" );
			if( props.isSingleFileWriteWarning() )
				singleWarningFile = new SingleLogFile( logger, "Warning" );
			if( props.isSingleFileWriteError() )
				singleErrorFile = new SingleLogFile( logger, "Error" );
		}
	}

	/**
	 * Same setup as the four-argument constructor, with the report file name fixed to Unknown
	 * until setReportFileName changes it.
	 */
	public ServerLog( Logger logger, String key, String ip )
	{
		this.logger = logger;
		this.key = key;
		this.ip = ip;
		this.reportFileName = "Unknown";

		EngineBaseProperties props = logger.getEngineBaseProperties();

		if( props.isFileLog() )
		{
			file = new LogFile( logger, key );

			if( props.isSingleFileWriteDebug() )
				singleDebugFile = new SingleLogFile( logger, "Debug" );
			if( props.isSingleFileWriteInfo() )
				singleInfoFile = new SingleLogFile( logger, "Info" );
			if( props.isSingleFileWriteWarning() )
				singleWarningFile = new SingleLogFile( logger, "Warning" );
			if( props.isSingleFileWriteError() )
				singleErrorFile = new SingleLogFile( logger, "Error" );
		}
	}

	/**
	 * Drops the per-key file reference after base cleanup; the level-file fields are left as they
	 * are.
	 */
	public void deleteMe()
	{
		super.deleteMe();
		file = null;
	}

	public LogType getType()
	{
		return LogType.Server;
	}

	public String getKey()
	{
		return key;
	}

	/**
	 * Console layout. For example, with thread id 12, level INFO and message hello, the result is
	 * [CLIP report Server - Report Thread 12. | INFO <current date-time>] : hello.
	 */
	private String makeReportLog( String logLevel, String msg )
	{
		return String.format( "[CLIP report Server - Report Thread %s. | %s %s] : %s", getThreadId(), logLevel, DateUtils.getDefaultCurrentDateTime(), msg );
	}

	/**
	 * When the configured log file method equals DATE in any letter case, the line also carries
	 * the report key after Report Key; any other method value reuses the console layout.
	 */
	private String makeReportFileLog( String logLevel, String msg )
	{
		if( logger.getEngineBaseProperties().getLogFileMethod().equalsIgnoreCase( "DATE" ) )
		{
			return String.format( "[CLIP report Server - Report Key %s Thread %s. | %s %s] : %s", getKey(), getThreadId(), logLevel, DateUtils.getDefaultCurrentDateTime(),
					msg );
		}
		else
		{
			return makeReportLog( logLevel, msg );
		}
	}

	/**
	 * The level name is the enum's toString upper-cased, so Warning prints as WARNING.
	 */
	private void printConsoleLog( LogWriteType logWriteType, String log )
	{
		String msg = makeReportLog( logWriteType.toString().toUpperCase(), log );

		System.out.println( msg );
	}

	/**
	 * Trace has no level file, so trace lines reach only the per-key file. The level file is
	 * written before the per-key file. Any exception from formatting or from either write is
	 * swallowed and reported on standard output as an ERROR line instead of reaching the caller.
	 */
	private void writeFileLog( LogWriteType logWriteType, String log )
	{
		try
		{
			String msg = makeReportFileLog( logWriteType.toString().toUpperCase(), log );

			LogFile logFile = null;
			if( logWriteType == LogWriteType.Debug )
				logFile = singleDebugFile;
			else if( logWriteType == LogWriteType.Info )
				logFile = singleInfoFile;
			else if( logWriteType == LogWriteType.Warning )
				logFile = singleWarningFile;
			else if( logWriteType == LogWriteType.Error )
				logFile = singleErrorFile;

			if( logFile != null )
				logFile.write( msg );

			file.write( msg );
		}
		catch( Exception e )
		{
			printConsoleLog( LogWriteType.Error, "File Log Write Error" );
		}

	}

	/**
	 * Same as the two-argument layout plus a CODE field holding the decimal id; for example, id
	 * 305 at INFO gives | INFO CODE=305 | <date-time>] in the header.
	 */
	private String makeReportLog( String logLevel, int id, String msg )
	{
		String code = id + "";

		return String.format( "[CLIP report Server - Report Thread %s. | %s CODE=%s | %s] : %s", getThreadId(), logLevel, code, DateUtils.getDefaultCurrentDateTime(), msg );
	}

	private String makeReportFileLog( String logLevel, int id, String msg )
	{
		String code = id + "";
		if( logger.getEngineBaseProperties().getLogFileMethod().equalsIgnoreCase( "DATE" ) )
		{
			return String.format( "[CLIP report Server - Report Key %s Thread %s. | %s CODE=%s | %s] : %s", getKey(), getThreadId(), logLevel, code,
					DateUtils.getDefaultCurrentDateTime(), msg );
		}
		else
		{
			return makeReportLog( logLevel, id, msg );
		}
	}

	private void printConsoleLog( LogWriteType logWriteType, int id, String log )
	{
		String msg = makeReportLog( logWriteType.toString().toUpperCase(), id, log );

		System.out.println( msg );
	}

	/**
	 * Mirrors the id-less writeFileLog, but its fallback console notice goes through the id-less
	 * formatter, so the failed message's code is not shown.
	 */
	private void writeFileLog( LogWriteType logWriteType, int id, String log )
	{
		try
		{
			String msg = makeReportFileLog( logWriteType.toString().toUpperCase(), id, log );

			LogFile logFile = null;
			if( logWriteType == LogWriteType.Debug )
				logFile = singleDebugFile;
			else if( logWriteType == LogWriteType.Info )
				logFile = singleInfoFile;
			else if( logWriteType == LogWriteType.Warning )
				logFile = singleWarningFile;
			else if( logWriteType == LogWriteType.Error )
				logFile = singleErrorFile;

			if( logFile != null )
				logFile.write( msg );

			file.write( msg );
		}
		catch( Exception e )
		{
			printConsoleLog( LogWriteType.Error, "File Log Write Error" );
		}

	}

	/**
	 * The DB record is queued only when the logger reports a connection and DB logging is on.
	 * Console and file output follow their own flags, so turning one sink off leaves the others
	 * unaffected.
	 */
	private void writeLog( LogWriteType type, String log )
	{
		if( logger.isLogConnection() && logger.getEngineBaseProperties().isDBLog() )
		{
			logger.addLog( new ReportLog( key, DateUtils.getDefaultCurrentDateTime(), ip, reportFileName, type, log ) );
		}
		if( logger.getEngineBaseProperties().isConsoleLog() )
		{
			printConsoleLog( type, log );
		}
		if( logger.getEngineBaseProperties().isFileLog() )
		{
			writeFileLog( type, log );
		}
	}

	/**
	 * ReportLog takes no id, so the message code reaches only console and file output.
	 */
	private void writeLog( LogWriteType type, int id, String log )
	{
		if( logger.isLogConnection() && logger.getEngineBaseProperties().isDBLog() )
		{
			logger.addLog( new ReportLog( key, DateUtils.getDefaultCurrentDateTime(), ip, reportFileName, type, log ) );
		}
		if( logger.getEngineBaseProperties().isConsoleLog() )
		{
			printConsoleLog( type, id, log );
		}
		if( logger.getEngineBaseProperties().isFileLog() )
		{
			writeFileLog( type, id, log );
		}
	}

	/**
	 * log goes to the DB record and the console, while fileLog, which carries the throwable text,
	 * goes only to the file sink.
	 */
	private void writeLog( LogWriteType type, int id, String log, String fileLog )
	{
		if( logger.isLogConnection() && logger.getEngineBaseProperties().isDBLog() )
		{
			logger.addLog( new ReportLog( key, DateUtils.getDefaultCurrentDateTime(), ip, reportFileName, type, log ) );
		}
		if( logger.getEngineBaseProperties().isConsoleLog() )
		{
			printConsoleLog( type, id, log );
		}
		if( logger.getEngineBaseProperties().isFileLog() )
		{
			writeFileLog( type, id, fileLog );
		}
	}

	/**
	 * Id-less counterpart of the four-argument writeLog, with the same split between log and
	 * fileLog.
	 */
	private void writeLog( LogWriteType type, String log, String fileLog )
	{
		if( logger.isLogConnection() && logger.getEngineBaseProperties().isDBLog() )
		{
			logger.addLog( new ReportLog( key, DateUtils.getDefaultCurrentDateTime(), ip, reportFileName, type, log ) );
		}
		if( logger.getEngineBaseProperties().isConsoleLog() )
		{
			printConsoleLog( type, log );
		}
		if( logger.getEngineBaseProperties().isFileLog() )
		{
			writeFileLog( type, fileLog );
		}
	}

	/**
	 * Gated by isLogTrace; when isEmptyDescription is false, the text from peekDescription is
	 * prefixed directly with no separator.
	 */
	public void trace( String log )
	{
		if( logger != null )
		{
			if( logger.getEngineBaseProperties().isLogTrace() )
			{
				if( !isEmptyDescription() )
					log = peekDescription() + log;

				writeLog( LogWriteType.Trace, log );
			}
		}
	}

	public void info( String log )
	{
		if( logger != null )
		{
			if( logger.getEngineBaseProperties().isLogInfo() )
			{
				if( !isEmptyDescription() )
					log = peekDescription() + log;

				writeLog( LogWriteType.Info, log );
			}
		}
	}

	/**
	 * The text comes from the LogStringTable singleton keyed by id, and the id is passed on so
	 * console and file lines show CODE=id.
	 */
	public void info( int id )
	{
		if( logger != null )
		{
			if( logger.getEngineBaseProperties().isLogInfo() )
			{
				String log = LogStringTable.getInstance().getValue( id );

				if( !isEmptyDescription() )
					log = peekDescription() + log;

				writeLog( LogWriteType.Info, id, log );
			}
		}
	}

	/**
	 * param goes into the table lookup together with id; the rest matches info(int).
	 */
	public void info( int id, Object param )
	{
		if( logger != null )
		{
			if( logger.getEngineBaseProperties().isLogInfo() )
			{
				String log = LogStringTable.getInstance().getValue( id, param );

				if( !isEmptyDescription() )
					log = peekDescription() + log;

				writeLog( LogWriteType.Info, id, log );
			}
		}
	}

	public void info( int id, Object[] params )
	{
		if( logger != null )
		{
			if( logger.getEngineBaseProperties().isLogInfo() )
			{
				String log = LogStringTable.getInstance().getValue( id, params );

				if( !isEmptyDescription() )
					log = peekDescription() + log;

				writeLog( LogWriteType.Info, id, log );
			}
		}
	}

	public void warning( String log )
	{
		if( logger != null )
		{
			if( logger.getEngineBaseProperties().isLogWarning() )
			{
				if( !isEmptyDescription() )
					log = peekDescription() + log;

				writeLog( LogWriteType.Warning, log );
			}
		}
	}

	/**
	 * Same lookup and prefix flow as info(int), gated by isLogWarning instead.
	 */
	public void warning( int id )
	{
		if( logger != null )
		{
			if( logger.getEngineBaseProperties().isLogWarning() )
			{
				String log = LogStringTable.getInstance().getValue( id );

				if( !isEmptyDescription() )
					log = peekDescription() + log;

				writeLog( LogWriteType.Warning, id, log );
			}
		}
	}

	public void warning( int id, Object param )
	{
		if( logger != null )
		{
			if( logger.getEngineBaseProperties().isLogWarning() )
			{
				String log = LogStringTable.getInstance().getValue( id, param );

				if( !isEmptyDescription() )
					log = peekDescription() + log;

				writeLog( LogWriteType.Warning, id, log );
			}
		}
	}

	public void warning( int id, Object[] params )
	{
		if( logger != null )
		{
			if( logger.getEngineBaseProperties().isLogWarning() )
			{
				String log = LogStringTable.getInstance().getValue( id, params );

				if( !isEmptyDescription() )
					log = peekDescription() + log;

				writeLog( LogWriteType.Warning, id, log );
			}
		}
	}

	/**
	 * The method returns without logging anything when isOutOfMemory is true for the throwable.
	 * The prefix and throwable text are built before the logger null check and the level check,
	 * and exceptions in this path are printed to standard error rather than thrown.
	 */
	public void warning( String log, Throwable throwable )
	{
		if( isOutOfMemory( throwable ) )
			return;

		try
		{
			if( !isEmptyDescription() )
				log = peekDescription() + log;

			String fileLog = log + make( throwable );

			if( logger != null )
			{
				if( logger.getEngineBaseProperties().isLogWarning() )
				{
					writeLog( LogWriteType.Warning, log, fileLog );
				}
			}
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * Same flow as warning(String, Throwable), but the text is looked up by id and console and
	 * file lines carry CODE=id.
	 */
	public void warning( int id, Throwable throwable )
	{
		if( isOutOfMemory( throwable ) )
			return;

		try
		{
			String log = LogStringTable.getInstance().getValue( id );

			if( !isEmptyDescription() )
				log = peekDescription() + log;

			String fileLog = log + make( throwable );

			if( logger != null )
			{
				if( logger.getEngineBaseProperties().isLogWarning() )
				{
					writeLog( LogWriteType.Warning, id, log, fileLog );
				}
			}
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}

	public void warning( int id, Object param, Throwable throwable )
	{
		if( isOutOfMemory( throwable ) )
			return;

		try
		{
			String log = LogStringTable.getInstance().getValue( id, param );

			if( !isEmptyDescription() )
				log = peekDescription() + log;

			String fileLog = log + make( throwable );

			if( logger != null )
			{
				if( logger.getEngineBaseProperties().isLogWarning() )
				{
					writeLog( LogWriteType.Warning, id, log, fileLog );
				}
			}
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}

	public void warning( int id, Object[] params, Throwable throwable )
	{
		if( isOutOfMemory( throwable ) )
			return;

		try
		{
			String log = LogStringTable.getInstance().getValue( id, params );

			if( !isEmptyDescription() )
				log = peekDescription() + log;

			String fileLog = log + make( throwable );

			if( logger != null )
			{
				if( logger.getEngineBaseProperties().isLogWarning() )
				{
					writeLog( LogWriteType.Warning, id, log, fileLog );
				}
			}
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * Errors also append the report file name when StringLib.isEmpty reports it non-empty; for
	 * example, load failed becomes load failed Report File : sales.crf.
	 */
	public void error( String log )
	{
		if( logger != null )
		{
			if( logger.getEngineBaseProperties().isLogError() )
			{
				if( !isEmptyDescription() )
					log = peekDescription() + log;

				if( !StringLib.isEmpty( reportFileName ) )
					log += " Report File : " + reportFileName;

				writeLog( LogWriteType.Error, log );
			}
		}
	}

	/**
	 * Order is lookup, description prefix, report file suffix, then writeLog with the id.
	 */
	public void error( int id )
	{
		if( logger != null )
		{
			if( logger.getEngineBaseProperties().isLogError() )
			{
				String log = LogStringTable.getInstance().getValue( id );

				if( !isEmptyDescription() )
					log = peekDescription() + log;

				if( !StringLib.isEmpty( reportFileName ) )
					log += " Report File : " + reportFileName;

				writeLog( LogWriteType.Error, id, log );
			}
		}
	}

	public void error( int id, Object param )
	{
		if( logger != null )
		{
			if( logger.getEngineBaseProperties().isLogError() )
			{
				String log = LogStringTable.getInstance().getValue( id, param );

				if( !isEmptyDescription() )
					log = peekDescription() + log;

				writeLog( LogWriteType.Error, id, log );
			}
		}
	}

	public void error( int id, Object[] params )
	{
		if( logger != null )
		{
			if( logger.getEngineBaseProperties().isLogError() )
			{
				String log = LogStringTable.getInstance().getValue( id, params );

				if( !isEmptyDescription() )
					log = peekDescription() + log;

				writeLog( LogWriteType.Error, id, log );
			}
		}
	}

	/**
	 * The report name is appended before the throwable text, so the file copy reads the message,
	 * then Report File, then the rendered throwable.
	 */
	public void error( String log, Throwable throwable )
	{
		if( isOutOfMemory( throwable ) )
			return;

		try
		{
			if( !isEmptyDescription() )
				log = peekDescription() + log;

			if( !StringLib.isEmpty( reportFileName ) )
				log += " Report File : " + reportFileName;

			String fileLog = log + make( throwable );

			if( logger != null )
			{
				if( logger.getEngineBaseProperties().isLogError() )
				{
					writeLog( LogWriteType.Error, log, fileLog );
				}
			}
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}

	public void error( int id, Throwable throwable )
	{
		if( isOutOfMemory( throwable ) )
			return;

		try
		{
			String log = LogStringTable.getInstance().getValue( id );

			if( !isEmptyDescription() )
				log = peekDescription() + log;

			if( !StringLib.isEmpty( reportFileName ) )
				log += " Report File : " + reportFileName;

			String fileLog = log + make( throwable );

			if( logger != null )
			{
				if( logger.getEngineBaseProperties().isLogError() )
				{
					writeLog( LogWriteType.Error, id, log, fileLog );
				}
			}
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}

	public void error( int id, Object param, Throwable throwable )
	{
		if( isOutOfMemory( throwable ) )
			return;

		try
		{
			String log = LogStringTable.getInstance().getValue( id, param );

			if( !isEmptyDescription() )
				log = peekDescription() + log;

			if( !StringLib.isEmpty( reportFileName ) )
				log += " Report File : " + reportFileName;

			String fileLog = log + make( throwable );

			if( logger != null )
			{
				if( logger.getEngineBaseProperties().isLogError() )
				{
					writeLog( LogWriteType.Error, id, log, fileLog );
				}
			}
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}

	public void error( int id, Object[] params, Throwable throwable )
	{
		if( isOutOfMemory( throwable ) )
			return;

		try
		{
			String log = LogStringTable.getInstance().getValue( id, params );

			if( !isEmptyDescription() )
				log = peekDescription() + log;

			if( !StringLib.isEmpty( reportFileName ) )
				log += " Report File : " + reportFileName;

			String fileLog = log + make( throwable );

			if( logger != null )
			{
				if( logger.getEngineBaseProperties().isLogError() )
				{
					writeLog( LogWriteType.Error, id, log, fileLog );
				}
			}
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * Debug lines also go to the debug level file when one was created at construction.
	 */
	public void debug( String log )
	{
		if( logger != null )
		{
			if( logger.getEngineBaseProperties().isLogDebug() )
			{
				if( !isEmptyDescription() )
					log = peekDescription() + log;

				writeLog( LogWriteType.Debug, log );
			}
		}
	}

	public void debug( int id )
	{
		if( logger != null )
		{
			if( logger.getEngineBaseProperties().isLogDebug() )
			{
				String log = LogStringTable.getInstance().getValue( id );

				if( !isEmptyDescription() )
					log = peekDescription() + log;

				writeLog( LogWriteType.Debug, id, log );
			}
		}
	}

	public void debug( int id, Object param )
	{
		if( logger != null )
		{
			if( logger.getEngineBaseProperties().isLogDebug() )
			{
				String log = LogStringTable.getInstance().getValue( id, param );

				if( !isEmptyDescription() )
					log = peekDescription() + log;

				writeLog( LogWriteType.Debug, id, log );
			}
		}
	}

	public void debug( int id, Object[] params )
	{
		if( logger != null )
		{
			if( logger.getEngineBaseProperties().isLogDebug() )
			{
				String log = LogStringTable.getInstance().getValue( id, params );

				if( !isEmptyDescription() )
					log = peekDescription() + log;

				writeLog( LogWriteType.Debug, id, log );
			}
		}
	}

	/**
	 * Only records built after this call carry the new ip; ReportLog objects already queued keep
	 * the value they were given.
	 */
	public void setIP( String ip )
	{
		this.ip = ip;
	}

	public String getIP()
	{
		return ip;
	}

	/**
	 * Changes what error methods append and what DB records store, starting with the next message.
	 */
	public void setReportFileName( String reportFileName )
	{
		this.reportFileName = reportFileName;
	}

	public String getReportFileName()
	{
		return reportFileName;
	}

	/**
	 * Debug counterpart of warning(String, Throwable), gated by isLogDebug; the out-of-memory
	 * check still comes first.
	 */
	@Override
	public void debug(String log, Throwable throwable) {
		if( isOutOfMemory( throwable ) )
			return;

		try
		{
			if( !isEmptyDescription() )
				log = peekDescription() + log;

			String fileLog = log + make( throwable );

			if( logger != null )
			{
				if( logger.getEngineBaseProperties().isLogDebug() )
				{
					writeLog( LogWriteType.Debug, log, fileLog );
				}
			}
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}
}
