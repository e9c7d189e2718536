/*
 * Maps each listed LogObject constant to a fixed English message string, as one implementation of
 * LogMessageGetter. A caller passes a constant to getMessage and gets the matching text back from
 * a single switch, with no lookup table or shared state involved. Some strings carry numbered
 * placeholders such as {0} and {1}, which are returned exactly as written. Constants that have no
 * case of their own fall to the default branch and produce an empty string.
 */
package com.welnonor.clipreport.common.logging.log.message;

/**
 * Holds no fields, so one instance can serve any number of lookups, and the English wording exists
 * only inside the switch below.
 */
public class LogMessageEn implements LogMessageGetter {

	@Override
	public String getMessage(LogObject obj) {
		// Switching on an enum reference throws NullPointerException when obj is null, before any
		// case is tried.
		switch (obj) {
			// Warning constants are grouped first and Error constants after them; the order has no
			// effect on results, since every case returns at once and none falls through.
			case Warning_Document_NotExpressionEMFImage :
				return "Don't support EMF file.";
			case Warning_Document_NoImageData :
				return "There is no image data.";
			case Warning_Documnet_NotFoundJAIJar :
				return "TIF Image not found Jai libraries used in Reader.";
			case Warning_Common_UnsupportedEncoding :
				return "It is unsupported Encoding.";
			case Warning_Engine_OOFErrorUndefinedReportFile :
				return "The report file is not defined in OOF.";
			case Warning_Engine_OOFFileReportFileObjectNull :
				return "OOFFile FileType Object ReportFile is null.";
			// The {0} is returned literally; this method performs no substitution, so the
			// connection name has to be inserted by whatever formats the returned text.
			case Warning_Engine_InvalidConnection :
				return "There is no connection matching the given name. ConnectionName : {0}";
			case Warning_Engine_NotExistsConnectionFile :
				return "The data file doesn't exist . FilePath : {0}";
			case Warning_Common_IncorrectXPath :
				return "The Xpath is invalid.";
			case Warning_Common_EmptyJDBCConnectionInfo :
				return "The Jdbc connection information value is missing.";
			case Warning_Common_EmptyJNDIConnecitonInfo :
				return "The Jndi connection information value is missing.";
			case Warning_Engine_FieldCountDifferent :
				return "The number of data fields and tables row count does not match.";
			// Error constants begin here; the getter itself treats them no differently from the
			// warnings above.
			case Error_Engine_IncorretOOF :
				return "Invalid OOF.";
			case Error_Report_OOFStringReadFailed :
				return "OOFString reading failed.";
			case Error_Report_StopReportEngine :
				return "Report file creation has been aborted.";
			case Error_Engine_ReportCreateError :
				return "Report creation failed.";
			case Error_Common_HTTPCommunicationError :
				return "Http error";
			case Error_Common_HTTPSCommunicationError :
				return "Https errors";
			case Error_Common_NotFoundJDBCDriver :
				return "JDBC Driver class not found.";
			case Error_Common_JDBCConnectionError :
				return "Fail to connect to JDBC.";
			case Error_Common_JNDIConnectionError :
				return "Fail to connect to JNDI.";
			case Error_Common_ResultSetCreateFailed :
				return "ResultSet creation failed.";
			case Error_Engine_DBResultSetReadError :
				return "An error occurred while reading SQL data.";
			case Error_Document_JSONDataCreateFailed :
				return "JSON (document) data creation failed.";
			case Error_Document_DocumentFileCreateFailed :
				return "Failed to create JSON file for document.";
			case Error_Document_JSONPageDataCreateFailed :
				return "JSON (page) data creation failed.";
			case Error_Document_PageFileCreateFailed :
				return "Failed to create JSON file for page.";
			case Error_Document_PageFileCompressFailed :
				return "Failed to compress JSON file for page.";
			case Error_Engine_H2ClassLoadError :
				return "Can't find jdbc driver for H2 database.";
			case Error_Engine_H2ConnectionError :
				return "An error occurred while creating a connection(H2).";
			case Error_Engine_H2ConnectionDeleteError :
				return "An error occurred while closing a connection(H2).";
			case Error_Engine_SQLSyntaxError :
				return "The SQL is invalid.";
			case Error_Engine_SQLCommitError :
				return "SQL Commit failed.";
			case Error_Engine_SQLInsertError :
				return "SQL Insert Failed.";
			// Messages ending in FilePath : {0} expect exactly one argument, the file path, to be
			// inserted later.
			case Error_Engine_NotFoundReportFile :
				return "Can't find the report file. FilePath : {0}";
			case Error_Engine_NotFoundSubReportFile :
				return "Can't find the subreport file. FilePath : {0}";
			case Error_Engine_NotFoundSubReportControlFile :
				return "Can't find the subreport file. FilePath : {0}";
			case Error_Engine_NotConnectedReportFile :
				return "Could not connect to report file. Unknown error reading. FilePath : {0}";
			case Error_Engine_Base64ReportFileDecodeFailed :
				return "An error occurred while converting to Base64 report file.";
			case Error_Engine_HttpReportFileStreamReadFailed :
				return "An error occurred while reading the Http report file stream.";
			case Error_Engine_HttpsReportFileStreamReadFailed :
				return "An error occurred while reading the Https report file stream.";
			case Error_Engine_HttpSubReportFileStreamReadFailed :
				return "An error occurred while reading the Http subreport file stream.";
			case Error_Engine_HttpsSubReportFileStreamReadFailed :
				return "An error occurred while reading the Https subreport file stream.";
			case Error_Engine_HttpSubReportControlFileStreamReadFailed :
				return "An error occurred while reading the Http subreportcontrol file stream.";
			case Error_Engine_HttpsSubReportControlFileStreamReadFailed :
				return "An error occurred while reading the Https subreportcontrol file stream.";
			case Error_Engine_RepositoryUrlConnectionFailed :
				return "Repository server connection failed.";
			case Error_Engine_ReportFileCorrupted :
				return "Report file is corrupted. FilePath : {0}";
			case Error_Engine_NotFoundConnectionFile :
				return "Can't find the connection file.";
			case Error_Engine_ScriptEngineInitError :
				return "An error occurred while initializing a script engine.";
			case Error_Engine_FieldFormulaComileError :
				return "An error occurred while compiling the script in the formula. FieldName : {0}";
			case Error_Engine_FieldFormulaExecError :
				return "An error occurred while evaluating a fourmula field.  FieldName : {0}";
			case Error_Engine_CSVDataReadError :
				return "An error occurred while reading CSV data.";
			// This text carries two placeholders, {0} before the word stream and {1} after Path :,
			// so a formatter needs two arguments in that order.
			case Error_Engine_HttpInputStreamReadFailed :
				return "An error occurred while reading the {0} stream. Path : {1}";
			case Error_Engine_FormControlCreateError :
				return "An error occurred while creating a fromcontrol. ControlId : {0}";

			// Any constant without its own case lands here and gets an empty string rather than
			// null, so callers can safely concatenate the result without a null check.
			default :
				return "";
		}
	}

}
