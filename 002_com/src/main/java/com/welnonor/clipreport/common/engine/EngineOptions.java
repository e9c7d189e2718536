/*
 * Holds process-wide engine settings in static fields: the HTTPS protocol, three thread or page
 * limits and a SQL date format. setServerOptions and setDesignerViewerOptions parse strings of
 * "key=value" pairs separated by ';'. They match each key against the public key constants,
 * ignoring case, and then update these fields. A protocol setting is also passed to
 * HttpConnection. A rejected value leaves the earlier setting in place, and because the fields are
 * static, every caller in the process sees the change.
 */
package com.welnonor.clipreport.common.engine;

import com.welnonor.clipreport.common.util.HttpConnection;
import com.welnonor.clipreport.common.util.StringLib;

public class EngineOptions {

	public final static String HTTPS_PROTOCOL = "https.protocol";
	public final static String SQL_DATE_FORMAT = "sql.dateformat";
	public final static String THREAD_MAXCOUNT = "thread.maxcount";
	public final static String EXPORT_THREAD_MAXCOUNT = "exportthread.maxcount";
	public final static String EXPORT_PAGE_MAXCOUNT = "exportpage.maxcount";

	private static final String HTTPS_PROTOCOL_SSL = "SSL";
	private static final String HTTPS_PROTOCOL_TLS = "TLS";
	/**
	 * Defaults to TLS. setHttpsProtocol accepts only SSL or TLS, ignoring case, and stores the
	 * string as given, so "tls" is kept in lower case.
	 */
	private static String httpsProtocol = HTTPS_PROTOCOL_TLS;

	/**
	 * Each of the three limits starts at 40 and is changed only by setServerOptions, which accepts
	 * only values above zero.
	 */
	private static int MaxThreadCount = 40;
	private static int ExportMaxThreadCount = 40;
	private static int ExportPageMaxThreadCount = 40;

	/**
	 * Replaced by setDesignerSQLDateFormat without any check of the pattern.
	 */
	private static String DesignerSQLDateFormat = "yyyy-MM-dd HH:mm:ss ";
	
	public static String getHttpsProtocol() {
		return httpsProtocol;
	}
	
	public static int getMaxThreadCount() {
		return MaxThreadCount;
	}

	public static int getExportMaxThreadCount() {
		return ExportMaxThreadCount;
	}
	
	public static int getExportPageMaxThreadCount() {
		return ExportPageMaxThreadCount;
	}

	public static String getDesignerSqlDateFormat() {
		return DesignerSQLDateFormat;
	}

	public static void setDesignerSQLDateFormat(String sqlDateFormat) {
		DesignerSQLDateFormat = sqlDateFormat;
	}
	
	/**
	 * A null value throws NullPointerException, and anything other than SSL or TLS throws
	 * IllegalArgumentException; in both cases the current protocol is kept.
	 */
	public static void setHttpsProtocol(String httpsProtocol) {
		if (httpsProtocol == null)
			throw new NullPointerException("httpsProcotol is null");
		if (!httpsProtocol.equalsIgnoreCase(HTTPS_PROTOCOL_SSL) && !httpsProtocol.equalsIgnoreCase(HTTPS_PROTOCOL_TLS))
			throw new IllegalArgumentException("EngineOptions.HTTPS_PROTOCOL_SSL or EngineOptions.HTTPS_PROTOCOL_TLS");
		EngineOptions.httpsProtocol = httpsProtocol;
	}

	/**
	 * For example, "https.protocol=SSL;thread.maxcount=8" sets the protocol to SSL here and in
	 * HttpConnection and sets MaxThreadCount to 8. Null or empty input returns at once, and
	 * unknown keys are skipped.
	 */
	public static void setServerOptions(String engineOption) {
		if(StringLib.isEmpty(engineOption))
			return;
		try {
			String optionArr[] = engineOption.split("\\;");
			String key = "";
			String value = "";

			for (String option : optionArr) {
				// A pair without a value after '=' is reported and skipped, and later pairs are
				// still read. With "a=b=c" only "b" is taken.
				String[] pair = option.split("\\=");
				if (pair.length < 2) {
					System.out.println("\t# clipreport.properties base.engine.options " + option + " option has no value");
					continue;
				}
				key = pair[0];
				value = pair[1];
				if (key.equalsIgnoreCase(HTTPS_PROTOCOL)) {
					// A rejected protocol is dropped silently. Because EngineOptions is set first,
					// a rejection there also skips the HttpConnection call.
					try {
						EngineOptions.setHttpsProtocol(value);
						HttpConnection.setHttpsProtocol(value);
					} catch (Exception e1) {
					}
				}

				else if (key.equalsIgnoreCase(THREAD_MAXCOUNT)) {
					try {
						int nThread = Integer.parseInt(value);
						// Zero or a negative number prints a message and keeps the old count. A
						// non-integer such as "abc" makes parseInt throw, and the catch below
						// reports it.
						if (nThread > 0) {
							MaxThreadCount =  nThread;
						} else {
							System.out.println("\t# clipreport.properties base.engine.options " + THREAD_MAXCOUNT + " Minimum value is greater than 1");
						}
					} catch (Exception e1) {
						System.out.println(
								"\t# clipreport.properties base.engine.options " + THREAD_MAXCOUNT + " option The value can only be an integer");
					}
				}

				else if (key.equalsIgnoreCase(EXPORT_THREAD_MAXCOUNT)) {
					try {
						int nThread = Integer.parseInt(value);
						if (nThread > 0) {
							ExportMaxThreadCount =  nThread;
						} else {
							System.out.println("\t# clipreport.properties base.engine.options " + EXPORT_THREAD_MAXCOUNT + " Minimum value is greater than 1");
						}
					} catch (Exception e1) {
						System.out.println(
								"\t# clipreport.properties base.engine.options " + EXPORT_THREAD_MAXCOUNT + " option The value can only be an integer");
					}
				}
				
				else if (key.equalsIgnoreCase(EXPORT_PAGE_MAXCOUNT)) {
					try {
						int nThread = Integer.parseInt(value);
						if (nThread > 0) {
							ExportPageMaxThreadCount =  nThread;
						} else {
							System.out.println("\t# clipreport.properties base.engine.options " + EXPORT_PAGE_MAXCOUNT + " Minimum value is greater than 1");
						}
					} catch (Exception e1) {
						System.out.println(
								"\t# clipreport.properties base.engine.options " + EXPORT_PAGE_MAXCOUNT + " option The value can only be an integer");
					}
				}
			}
		}
		catch (Exception e){}
	}

	/**
	 * A pair with no '=' makes the [1] index throw. The outer catch swallows this, and no later
	 * pairs are read. A null string ends the same way.
	 */
	public static void setDesignerViewerOptions(String viewerOptions){
		try {
			String optionArr[] = viewerOptions.split("\\;");
			String key = "";
			String value = "";

			for (String option : optionArr) {
				key = option.split("\\=")[0];
				value = option.split("\\=")[1];
				if (key.equalsIgnoreCase(HTTPS_PROTOCOL)) {
					try {
						EngineOptions.setHttpsProtocol(value);
						HttpConnection.setHttpsProtocol(value);
					} catch (Exception ignored) {
					}
				}else if(key.equalsIgnoreCase(SQL_DATE_FORMAT)){
					try {
						EngineOptions.setDesignerSQLDateFormat(value);
					} catch (Exception ignored) {
					}
				}
			}
		}catch (Exception ignored){}
	}
}
