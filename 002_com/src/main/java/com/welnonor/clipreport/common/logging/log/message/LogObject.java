/*
 * Declares the fixed set of loggable warning and error events, each carrying a numeric id. getId
 * exposes that id, and getValue turns a stored id back into its constant. LogMessageKr switches
 * over these constants to find the message text.
 */
package com.welnonor.clipreport.common.logging.log.message;

public enum LogObject {
	/**
	 * The shown Warning_ constants use ids from 10000 to 14550 and the Error_ constants use ids
	 * from 15000 to 18000. The ids are grouped in blocks with gaps between them, so new codes can
	 * go into a block without renumbering.
	 */
	Warning_Document_NotExpressionEMFImage(10000),
	Warning_Document_NoImageData(10001),
	Warning_Documnet_NotFoundJAIJar(10002),
	
	Warning_Common_UnsupportedEncoding(10200),
	
	Warning_Engine_OOFErrorUndefinedReportFile (11000),
	Warning_Engine_OOFFileReportFileObjectNull(11050),
	
	Warning_Engine_InvalidConnection(12000),
	Warning_Engine_NotExistsConnectionFile(12001),
	Warning_Common_IncorrectXPath(12500),
	
	Warning_Common_EmptyJDBCConnectionInfo(14500),
	Warning_Common_EmptyJNDIConnecitonInfo(14501),
	Warning_Engine_FieldCountDifferent(14550),

	
	Error_Engine_IncorretOOF(15000),
	Error_Report_OOFStringReadFailed(15001),
	
	Error_Report_StopReportEngine(16000),
	Error_Engine_ReportCreateError (16001),
	Error_Common_HTTPCommunicationError(16010),
	Error_Common_HTTPSCommunicationError(16011),
	
	Error_Common_NotFoundJDBCDriver(16101),
	Error_Common_JDBCConnectionError (16102),
	Error_Common_JNDIConnectionError (16103),
	Error_Common_ResultSetCreateFailed(16120),
	Error_Engine_DBResultSetReadError(16121),
	
	Error_Document_JSONDataCreateFailed(16200),
	Error_Document_DocumentFileCreateFailed(16201),
	Error_Document_JSONPageDataCreateFailed(16210),
	Error_Document_PageFileCreateFailed(16211),
	Error_Document_PageFileCompressFailed(16212),
	
	
	Error_Engine_H2ClassLoadError(16500),
	Error_Engine_H2ConnectionError(16501),
	Error_Engine_H2ConnectionDeleteError(16502),
	Error_Engine_SQLSyntaxError(16503),
	Error_Engine_SQLCommitError (16504),
	Error_Engine_SQLInsertError (16505),
	
	Error_Engine_NotFoundReportFile(16600),
	Error_Engine_NotFoundSubReportFile(16601),
	Error_Engine_NotFoundSubReportControlFile(16602),
	
	Error_Engine_NotConnectedReportFile(16610),
	Error_Engine_Base64ReportFileDecodeFailed(16611),
	Error_Engine_HttpReportFileStreamReadFailed(16612),
	Error_Engine_HttpsReportFileStreamReadFailed(16613),
	Error_Engine_HttpSubReportFileStreamReadFailed(16614),
	Error_Engine_HttpsSubReportFileStreamReadFailed(16615),
	Error_Engine_HttpSubReportControlFileStreamReadFailed(16616),
	Error_Engine_HttpsSubReportControlFileStreamReadFailed(16617),
	Error_Engine_RepositoryUrlConnectionFailed(16618),
	Error_Engine_ReportFileCorrupted(16620),
	
	Error_Engine_NotFoundConnectionFile(16650),
	
	
	Error_Engine_ScriptEngineInitError(16900),
	Error_Engine_FieldFormulaComileError(16901),
	Error_Engine_FieldFormulaExecError(16902),
	
	Error_Engine_CSVDataReadError(17000),
	Error_Engine_HttpInputStreamReadFailed(17020),
	
	Error_Engine_FormControlCreateError(18000),
	
	/**
	 * This lone semicolon ends the constant list; it is required because fields and methods
	 * follow.
	 */
	;
	
	
	
	
	
	
	
	
	/**
	 * Set once by the constructor. Every id in the list above is distinct, which is what lets
	 * getValue map an id back to a single constant.
	 */
	private int id;
	private LogObject(int id){
		this.id = id;
	}
	public int getId(){
		return this.id;
	}
	/**
	 * Scans values(), which returns a fresh array on each call, in declaration order and returns
	 * the first constant whose id matches. For example, 16010 gives
	 * Error_Common_HTTPCommunicationError, while 16009 matches nothing and gives null, so callers
	 * must check for null.
	 */
	public static LogObject getValue(int id){
		for(LogObject obj : LogObject.values()){
			if(obj.id == id) return obj;
		}
		return null;
	}
}
