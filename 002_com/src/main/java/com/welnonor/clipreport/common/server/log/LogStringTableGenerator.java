/*
 * Fills a caller-supplied LogStringTable with message text for the LogObjectID constants used in
 * logging, pairing each ID with a LogRecord that holds a Korean message first and an English
 * message second. A single static call to run hands the locale to the table, then adds entries
 * grouped as info, warning, error and debug. The table is the only shared state: it is mutated in
 * place through the passed reference and nothing is returned, so the caller must keep its own
 * reference to use the filled table.
 */
package com.welnonor.clipreport.common.server.log;

import java.util.Locale;

/**
 * Has no fields and only the static run method, so it is used without creating an instance.
 */
public class LogStringTableGenerator
{
	/**
	 * Each addValue call keys the table by a LogObjectID constant and stores a newly built
	 * LogRecord for it; the group comments inside are only for readers, since addValue receives no
	 * group or severity information beyond what the ID itself carries.
	 */
	public static void run(Locale theLocale, LogStringTable theLogStringTable)
	{
		// The locale reaches the table before any entry is added, so whatever locale selection the
		// table keeps is already in place while the records arrive; theLocale is not read anywhere
		// else in this method.
		theLogStringTable.setLocaleIndex(theLocale);
		
		// Info
		theLogStringTable.addValue(	LogObjectID.Info_Engine_StartReport,new LogRecord("리포트 생성을 시작합니다.","Begin to create a report."));
		theLogStringTable.addValue(LogObjectID.Info_Engine_EndReport,	new LogRecord("리포트 생성이 끝났습니다.","Finish creating a report."));
		// One export entry per output format is registered, and every label follows the same
		// "<format> Export" pattern, so a new format would be added here with its own LogObjectID
		// constant.
		theLogStringTable.addValue(LogObjectID.Info_Server_LocalExport_Excel	,new LogRecord("Excel Export","Excel Export"));
		theLogStringTable.addValue(LogObjectID.Info_Server_LocalExport_ExcelX	,new LogRecord("ExcelX Export","ExcelX Export"));
		theLogStringTable.addValue(LogObjectID.Info_Server_LocalExport_PDF	,new LogRecord("PDF Export","PDF Export"));
		theLogStringTable.addValue(LogObjectID.Info_Server_LocalExport_HWP	,new LogRecord("HWP Export","HWP Export"));
		theLogStringTable.addValue(LogObjectID.Info_Server_LocalExport_HTML	,new LogRecord("HTML Export","HTML Export"));
		theLogStringTable.addValue(LogObjectID.Info_Server_LocalExport_HTML5	,new LogRecord("HTML5 Export","HTML5 Export"));
		theLogStringTable.addValue(LogObjectID.Info_Server_LocalExport_PPT	,new LogRecord("PPT Export","PPT Export"));
		theLogStringTable.addValue(LogObjectID.Info_Server_LocalExport_RTF	,new LogRecord("RTF Export","RTF Export"));
		theLogStringTable.addValue(LogObjectID.Info_Server_LocalExport_Hancell	,new LogRecord("Hancell Export","Hancell Export"));
		theLogStringTable.addValue(LogObjectID.Info_Server_LocalExport_Doc	,new LogRecord("Doc Export","Doc Export"));
		theLogStringTable.addValue(LogObjectID.Info_Server_LocalExport_JPG	,new LogRecord("JPG Export","JPG Export"));

		// Row-count entries carry a {0} placeholder in both strings, where the number of loaded
		// rows goes; the Korean slot holds English text here too, so the two variants differ only
		// in word order, e.g. "CSV data load rows : {0}" against "load CSV data rows : {0}".
		theLogStringTable.addValue(LogObjectID.Info_Engine_DataRowCount_CSV	,new LogRecord("CSV data load rows : {0}","load CSV data rows : {0}"));
		theLogStringTable.addValue(LogObjectID.Info_Engine_DataRowCount_DB	,new LogRecord("Database data load rows : {0}","load Database data rows : {0}"));
		theLogStringTable.addValue(LogObjectID.Info_Engine_DataRowCount_XML	,new LogRecord("XML data load rows : {0}","load XML data rows : {0}"));
		theLogStringTable.addValue(LogObjectID.Info_Engine_DataRowCount_JSON,new LogRecord("JSON data load rows : {0}","load JSON data rows : {0}"));

		// Warning
		theLogStringTable.addValue(LogObjectID.Warning_Common_IncorrectXPath,new LogRecord("형식에 맞지 않는 XPath 입니다.","The Xpath is invalid."));
		theLogStringTable.addValue(LogObjectID.Warning_Document_FileNotFoundDocumentPage,new LogRecord("페이지 정보를 찾을 수 없습니다.","Can't find page information."));
		theLogStringTable.addValue(LogObjectID.Warning_Document_NotExpressionEMFImage,new LogRecord("표현할 수 없는 이미지(EMF) 입니다.","Don't support EMF file."));
		theLogStringTable.addValue(LogObjectID.Warning_Document_NoImageData,new LogRecord("이미지 데이터가 없습니다.","There is no image data."));
		theLogStringTable.addValue(LogObjectID.Warning_Documnet_NotFoundJAIJar,new LogRecord("TIF Image Reader에 사용되는 Jai 라이브러리를 찾을수 없습니다.","TIF Image not found Jai libraries used in Reader."));
		
		// The engine warnings cover the report file being undefined, unreachable, missing or
		// failing to open, followed by connection, system-field and empty-data cases per data
		// source.
		theLogStringTable.addValue(LogObjectID.Warning_Engine_OOFErrorUndefinedReportFile,new LogRecord("OOF 에러 리포트 파일이 정의되지 않았습니다.","The report file is not defined in OOF."));
		theLogStringTable.addValue(LogObjectID.Warning_Engine_NotConnectedReportFile,new LogRecord("리포트 파일에 연결 할 수 없습니다.","Can't file connect the report file."));
		theLogStringTable.addValue(LogObjectID.Warning_Engine_NotFoundReportFile,new LogRecord("리포트 파일을 찾을 수 없습니다.","Can't file the report file."));
		theLogStringTable.addValue(LogObjectID.Warning_Engine_ReportFileOpenError,new LogRecord("리포트 파일 오픈 에러.","Error when opening report."));
		// Messages that carry detail append it after " | " as a labelled {0}, e.g. ConnectionName
		// : {0}; both language variants keep the same label and a single placeholder, so the same
		// argument list suits either variant.
		theLogStringTable.addValue(LogObjectID.Warning_Engine_InvalidConnection,new LogRecord("유효한 Connection이 없습니다. | ConnectionName : {0}","There is no connection matching the given name. | ConnectionName : {0}"));
		theLogStringTable.addValue(LogObjectID.Warning_Engine_IncorrectSystemField,new LogRecord("잘못된 시스템필드명 입니다. | SystemField : {0}","The system field name is incorrect. | SystemField : {0}"));
		theLogStringTable.addValue(LogObjectID.Warning_Engine_RecordSetGenerationError,new LogRecord("레코드셋 생성 오류","Generating a record of three errors"));
		theLogStringTable.addValue(LogObjectID.Warning_Engine_NotExistsConnectionFile,new LogRecord("커넥션 데이터 파일이 존재하지 않습니다. | FilePath : {0}","The data file doesn't exist . | FilePath : {0}"));
		theLogStringTable.addValue(LogObjectID.Warning_Engine_EmptyMemoData,new LogRecord("Memo Data가 없습니다.","There is no memo data."));
		// The empty-data warnings come one per source (memo, CSV, database, XML, JSON) and match
		// the row-count info entries above for CSV, database, XML and JSON.
		theLogStringTable.addValue(LogObjectID.Warning_Engine_EmptyCSVData,new LogRecord("CSV Data가 없습니다.","There is no CSV data."));
		theLogStringTable.addValue(LogObjectID.Warning_Engine_EmptyDBData,new LogRecord("Database Data가 없습니다.","There is no Database data."));
		theLogStringTable.addValue(LogObjectID.Warning_Engine_EmptyXMLData,new LogRecord("XML Data가 없습니다.","There is no XML data."));
		theLogStringTable.addValue(LogObjectID.Warning_Engine_EmptyJSONData,new LogRecord("JSON Data가 없습니다.","There is no JSON data."));
		theLogStringTable.addValue(LogObjectID.Warning_Common_UnsupportedEncoding,new LogRecord("지원되지 않는 Encoding 입니다.","It is unsupported Encoding."));
		theLogStringTable.addValue(LogObjectID.Warning_Engine_FieldCountDifferent,new LogRecord("데이터 필드 개수와 테이블행 개수가 일치하지 않습니다.","The number of data fields and tables row count does not match."));
		theLogStringTable.addValue(LogObjectID.Warning_Export_NotFoundVoiceEyeJar,new LogRecord("보이스아이 라이브러리를 찾을수 없습니다.",""));
		theLogStringTable.addValue(LogObjectID.Warning_Engine_DataSetParameterReplacementEmpty,new LogRecord("데이타셋 파라미터 교체형식 설정이 필요합니다.","This dataset parameter settings required replacement form."));
		

		// Error
		theLogStringTable.addValue(LogObjectID.Error_Report_StopReportCreate, new LogRecord("리포트 파일 생성이 중단되었습니다.", "The engine has stopped creating a report file."));
		theLogStringTable.addValue(LogObjectID.Error_Common_HTTPCommunicationError,new LogRecord("http 통신오류","Http error"));
		theLogStringTable.addValue(LogObjectID.Error_Common_HTTPSCommunicationError,new LogRecord("https 통신오류","Https errors"));
		// The JDBC and JNDI connection errors come in matching pairs of empty settings and failed
		// connection, so code for either path can report the same two stages.
		theLogStringTable.addValue(LogObjectID.Error_Common_EmptyJDBCConnectionInfo,new LogRecord("연결 설정값이 없습니다.","There are no values for the connection."));
		theLogStringTable.addValue(LogObjectID.Error_Common_NotFoundJDBCDriver,new LogRecord("JDBC Driver class를 찾을 수 없습니다.","JDBC Driver class not found."));
		theLogStringTable.addValue(LogObjectID.Error_Common_JDBCConnectionError,new LogRecord("JDBC 연결에 실패하였습니다.","Fail to connect to JDBC."));
		theLogStringTable.addValue(LogObjectID.Error_Common_CreateResultSetError,new LogRecord("ResultSet 생성 중 오류","An error occurred while creating a ResultSet object."));
		// The text here is identical in both languages to Error_Common_EmptyJDBCConnectionInfo
		// above, so only the ID tells a JNDI case from a JDBC case.
		theLogStringTable.addValue(LogObjectID.Error_Common_EmptyJNDIConnecitonInfo,new LogRecord("연결 설정값이 없습니다.","There are no values for the connection."));
		theLogStringTable.addValue(LogObjectID.Error_Common_JNDIConnectionError,new LogRecord("JNDI Connection 연결에 실패하였습니다.","Fail to connect to JNDI."));
		// The document entries distinguish page JSON creation, page JSON encryption and document
		// JSON creation, each with its own ID.
		theLogStringTable.addValue(LogObjectID.Error_Document_PageFileCreateFailed,new LogRecord("JSON(page) 파일 생성에 실패하였습니다.","Failed to create JSON file for page."));
		theLogStringTable.addValue(LogObjectID.Error_Document_PageFileEncryptionFailed,new LogRecord("JSON(page) 파일 암호화에 실패하였습니다.","Failed to encrypt JSON file for page."));
		theLogStringTable.addValue(LogObjectID.Error_Document_DocumentFileCreateFailed,new LogRecord("JSON(document) 파일 생성에 실패하였습니다.","Failed to create JSON file for document."));
		theLogStringTable.addValue(LogObjectID.Error_Engine_ReportCreateError,new LogRecord("리포트 생성 오류","An error occurred while creating a report."));
		theLogStringTable.addValue(LogObjectID.Error_Engine_DocumentSaveError,new LogRecord("Document 저장 오류","An error occurred while saving a document."));
		theLogStringTable.addValue(LogObjectID.Error_Engine_FormCreateError,new LogRecord("Form 생성 오류","An error occurred while creating a form."));
		theLogStringTable.addValue(LogObjectID.Error_Engine_ImageFormatError,new LogRecord("이미지 포멧이 잘못되었습니다.","The image format is invalid."));
		theLogStringTable.addValue(LogObjectID.Error_Engine_OuputFormatParseIntError,new LogRecord("해당 문자열을 숫자로 변환할 수 없습니다.","This string cannot be converted to a number."));
		// The H2 entries separate loading the driver class, opening a connection and closing it,
		// so each stage logs under its own ID.
		theLogStringTable.addValue(LogObjectID.Error_Engine_H2ClassLoadError,new LogRecord("H2 Driver class를 찾을 수 없습니다.","Can't find jdbc driver for H2 database."));
		theLogStringTable.addValue(LogObjectID.Error_Engine_H2ConnectionError,new LogRecord("H2 커넥션 생성 에러","An error occurred while creating a connection(H2)."));
		theLogStringTable.addValue(LogObjectID.Error_Engine_H2ConnectionDeleteError,new LogRecord("H2 커넥션 Close 에러","An error occurred while closing a connection(H2)."));
		// Both variants end with " | SystemFieldIndex : {0}", so the failing index is supplied as
		// the single argument whichever language is selected.
		theLogStringTable.addValue(LogObjectID.Error_Engine_SystemFieldIndexError,new LogRecord("잘못된 접근입니다. | SystemFieldIndex : {0}","Array index is out of range. | SystemFieldIndex : {0}"));
		theLogStringTable.addValue(LogObjectID.Error_Engine_InvalidConnectionType,new LogRecord("유효하지 않은 ConnectionType입니다. | ConnectionType : {0}","The connection type is invalid. | ConnectionType : {0}"));
		theLogStringTable.addValue(LogObjectID.Error_Engine_DataServerConnectionFailed,new LogRecord("데이터 서버 연결에 실패하였습니다.","Failed to connect the data server."));
		theLogStringTable.addValue(LogObjectID.Error_Engine_NotFoundConnectionFile,new LogRecord("Connection File을 찾을 수가 없습니다.","Can't find the connection file."));
		theLogStringTable.addValue(LogObjectID.Error_Engine_ScriptEngineInitError,new LogRecord("스크립트 엔진 초기화 에러","An error occurred while initializing a script engine."));
		theLogStringTable.addValue(LogObjectID.Error_Engine_FieldFormulaRuntimeError,new LogRecord("공식필드 실행 에러","An error occurred while evaluating a fourmula field."));
		// The subreport entries take the file path as {0} in both languages, in the same " |
		// FilePath : {0}" form used by the connection-file warning.
		theLogStringTable.addValue(LogObjectID.Error_Engine_NotFoundSubReportFile,new LogRecord("서브리포트 파일을 찾을 수 없습니다. | FilePath : {0}","Can't find the subreport file. | FilePath : {0}"));
		theLogStringTable.addValue(LogObjectID.Error_Engine_FormControlCreateError,new LogRecord("FormControl 생성오류 | ControlID : {0}","An error occurred while creating a fromcontrol | ControlID : {0}"));
		// The English text matches Error_Engine_NotFoundSubReportFile exactly while the Korean
		// text differs, so in English the two IDs can only be told apart by the ID itself.
		theLogStringTable.addValue(LogObjectID.Error_Engine_NotFoundSubReportControlFile,new LogRecord("서브리포트컨트롤 파일을 찾을 수 없습니다. | FilePath : {0}","Can't find the subreport file. | FilePath : {0}"));
		theLogStringTable.addValue(LogObjectID.Error_Engine_CSVDataReadError,new LogRecord("CSV Data Read 에러","An error occurred while reading CSV data."));
		theLogStringTable.addValue(LogObjectID.Error_Engine_DBResultSetFieldError,new LogRecord("RecrodSet 읽기 에러"," An error occurred while reading value from a recrodset."));
		theLogStringTable.addValue(LogObjectID.Error_Engine_IncorretOOFFile,new LogRecord("잘못된 OOF 파일입니다.","The OOF file is malformed."));
		theLogStringTable.addValue(LogObjectID.Error_Engine_DataSuppressError,new LogRecord("데이터 숨김 처리 에러","An error occurred while suppressing data."));
		theLogStringTable.addValue(LogObjectID.Error_Engine_ReportPageSaveError,new LogRecord("리포트 페이지 저장오류","An error occurred while saving a page."));
		theLogStringTable.addValue(LogObjectID.Error_Engine_ReportFileCorrupted,new LogRecord("리포트 파일이 손상되었습니다.","Report file is corrupted."));

		// Debug
		theLogStringTable.addValue(LogObjectID.Debug_Common_JNDIConnectionServerInfo,new LogRecord("서버정보 : {0}","ServerInfo : {0}"));
		theLogStringTable.addValue(LogObjectID.Debug_Engine_CreateDataToRecordSetQuery,new LogRecord("Data Query : {0}","Data Query : {0}"));
		theLogStringTable.addValue(LogObjectID.Debug_Engine_CreateJDBCToRecordSetQuery,new LogRecord("JDBC Query : {0}","JDBC Query : {0}"));
		// Formula-field failures are split across several debug IDs, one for compilation with the
		// field name as {0} and others for a null result, illegal access, instantiation,
		// invocation target and a general error.
		theLogStringTable.addValue(LogObjectID.Debug_Engine_FieldFormulaComileError,new LogRecord("공식필드 스크립트 컴파일 에러 | FieldName : {0}","An error occurred while compiling the script in the formula | FieldName : {0}"));
		theLogStringTable.addValue(LogObjectID.Debug_Engine_FieldFormulaResultNull,new LogRecord("공식필드 결과 Null","The result of the formula field null"));
		theLogStringTable.addValue(LogObjectID.Debug_Engine_FieldFormulaIllegalAccessException,new LogRecord("적절하지 않는 방법으로 메소드를 호출하였습니다.","The method is called in the wrong way."));
		theLogStringTable.addValue(LogObjectID.Debug_Engine_FieldFormulaInstantiationException,new LogRecord("인스턴스를 사용 할 수 없습니다.","The instance can't be used."));
		theLogStringTable.addValue(LogObjectID.Debug_Engine_FieldFormulaInvocationTargetException,new LogRecord("같은 클래스 이름 두 개 이상입니다.","There are two or more  classes with the same name."));
		theLogStringTable.addValue(LogObjectID.Debug_Engine_FieldFormulaError,new LogRecord("공식필드 에러.","Formula field error."));
		// The SQL entries separate a statement that is invalid from a failed commit, each under
		// its own ID.
		theLogStringTable.addValue(LogObjectID.Debug_Engine_SQLSyntaxError,new LogRecord("SQL 명령이 잘못 되었습니다.","The SQL is invalid."));
		theLogStringTable.addValue(LogObjectID.Debug_Engine_SQLCommitError,new LogRecord("SQL Commit이 잘못 되었습니다.","An error occurred while  executing 'commit'  command."));
		// This is the last entry added; the table holds nothing beyond what these addValue calls
		// put in, so a LogObjectID without a line in this method gets no text from here.
		theLogStringTable.addValue(LogObjectID.Debug_Engine_NoImplementationControl,new LogRecord("구현되지 않은 컨트롤 입니다. | ControlID : {0}","Not yet implemented. | ControlID : {0}"));
		
	}
}
