/*
 * Numeric ids for log messages. They are passed to the id overloads of Log and resolved to text by
 * LogStringTable.getValue(int), which looks each one up through LogObject.getValue. Names
 * beginning Warning_ hold values from 10000 to 14550 and names beginning Error_ hold values from
 * 15000 to 18000, and no two constants share a value. ClientLog also stores the number itself as
 * each entry's logInfoID, so changing a value changes what recorded entries carry.
 */
package com.welnonor.clipreport.common.logging.log;

@Deprecated
public class LogObjectID {
	
	/**
	 * Document warnings run from 10000 to 10002, with further document and encoding warnings at
	 * 10100 and 10200.
	 */
	public static final int Warning_Document_NotExpressionEMFImage = 10000;
	public static final int Warning_Document_NoImageData = 10001;
	public static final int Warning_Documnet_NotFoundJAIJar = 10002;
	
	public static final int Warning_Document_FileNotFoundDocumentPage = 10100;
	public static final int Warning_Common_UnsupportedEncoding = 10200;
	
	/**
	 * Engine, connection, XPath and field warnings fill 11000 to 14550; consecutive ids within a
	 * group differ by one, and gaps separate the groups.
	 */
	public static final int Warning_Engine_OOFErrorUndefinedReportFile = 11000;
	public static final int Warning_Engine_OOFFileReportFileObjectNull = 11050;
	public static final int Warning_Engine_InvalidConnection = 12000;
	public static final int Warning_Engine_NotExistsConnectionFile = 12001;
	public static final int Warning_Common_IncorrectXPath = 12500;
	public static final int Warning_Common_EmptyJDBCConnectionInfo = 14500;
	public static final int Warning_Common_EmptyJNDIConnecitonInfo = 14501;
	public static final int Warning_Engine_FieldCountDifferent = 14550;
	
	/**
	 * Errors start at 15000. Ids 16000 to 16103 cover engine stop, report creation, HTTP and HTTPS
	 * communication, and JDBC and JNDI connections.
	 */
	public static final int Error_Report_OOFStringReadFailed = 15000;
	public static final int Error_Report_StopReportEngine = 16000;
	public static final int Error_Engine_ReportCreateError = 16001;
	public static final int Error_Common_HTTPCommunicationError = 16010;
	public static final int Error_Common_HTTPSCommunicationError = 16011;
	public static final int Error_Engine_IncorretOOF = 16020;
	public static final int Error_Common_NotFoundJDBCDriver = 16101;
	public static final int Error_Common_JDBCConnectionError = 16102;
	public static final int Error_Common_JNDIConnectionError = 16103;
	
	public static final int Error_Common_ResultSetCreateFailed = 16120;
	
	/**
	 * Document output failures use 16200 and 16201 for document data and files, and 16210 to 16212
	 * for page data and files.
	 */
	public static final int Error_Document_JSONDataCreateFailed = 16200;
	public static final int Error_Document_DocumentFileCreateFailed = 16201;
	
	public static final int Error_Document_JSONPageDataCreateFailed = 16210;
	public static final int Error_Document_PageFileCreateFailed = 16211;
	public static final int Error_Document_PageFileCompressFailed = 16212;

	/**
	 * H2 and SQL errors run in sequence from 16500 to 16505.
	 */
	public static final int Error_Engine_H2ClassLoadError = 16500;
	public static final int Error_Engine_H2ConnectionError = 16501;
	public static final int Error_Engine_H2ConnectionDeleteError = 16502;
	public static final int Error_Engine_SQLSyntaxError = 16503;
	public static final int Error_Engine_SQLCommitError = 16504;
	public static final int Error_Engine_SQLInsertError = 16505;
	
	/**
	 * Report, subreport and connection file errors span 16600 to 16650.
	 */
	public static final int Error_Engine_NotFoundReportFile = 16600;
	public static final int Error_Engine_NotFoundSubReportFile = 16601;
	public static final int Error_Engine_NotFoundSubReportControlFile = 16602;
	public static final int Error_Engine_NotConnectedReportFile = 16610;
	public static final int Error_Engine_Base64ReportFileDecodeFailed = 16611;
	
	/**
	 * From 16612 to 16617 the HTTP and HTTPS variants alternate, each pair covering one kind of
	 * file.
	 */
	public static final int Error_Engine_HttpReportFileStreamReadFailed = 16612;
	public static final int Error_Engine_HttpsReportFileStreamReadFailed = 16613;
	public static final int Error_Engine_HttpSubReportFileStreamReadFailed = 16614;
	public static final int Error_Engine_HttpsSubReportFileStreamReadFailed = 16615;
	public static final int Error_Engine_HttpSubReportControlFileStreamReadFailed = 16616;
	public static final int Error_Engine_HttpsSubReportControlFileStreamReadFailed = 16617;
	
	public static final int Error_Engine_ReportFileCorrupted = 16620;
	public static final int Error_Engine_NotFoundConnectionFile = 16650;
	
	/**
	 * Script engine and field formula errors run from 16900 to 16902; data read, input stream and
	 * form control errors follow from 17000.
	 */
	public static final int Error_Engine_ScriptEngineInitError = 16900;
	public static final int Error_Engine_FieldFormulaComileError = 16901;
	public static final int Error_Engine_FieldFormulaExecError = 16902;
	
	public static final int Error_Engine_CSVDataReadError = 17000;
	public static final int Error_Engine_DBResultSetReadError = 17001;
	
	public static final int Error_Engine_HttpInputStreamReadFailed = 17020;
	
	public static final int Error_Engine_FormControlCreateError = 18000;
	
		
}
