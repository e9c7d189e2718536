package com.welnonor.clipreport.common.server.log;

/**
 * Numeric IDs for log entries, grouped by level in separate ranges: Info 10 to 503 (engine start
 * and end 10 to 11, local export 100 to 110, data row counts 500 to 503), Warning 3000 to 3210,
 * Error 6000 to 7015, Debug 10000 to 10540. Within each range, IDs are grouped by area (Common,
 * Document, Engine, Export, Report), with gaps left between groups, so a new ID should go in the
 * gap of its own level and area. Every value is unique, and it should stay so: two names with one
 * number would not be told apart. The fields are static but not final, so they are not
 * compile-time constants. They cannot be used as switch case labels, and any code can reassign
 * them at runtime. Each field's doc comment gives the meaning of the event, not the text that is
 * logged.
 */
public class LogObjectID {

	/** 보고서 엔진 실행 */
	public static int Info_Engine_StartReport = 10;
	/** 보고서 엔진 종료 */
	public static int Info_Engine_EndReport = 11;

	/** Excel 출력 완료  */
	public static int Info_Server_LocalExport_Excel = 100;
	/** ExcelX 출력 완료  */
	public static int Info_Server_LocalExport_ExcelX = 101;
	/** PDF 출력 완료  */
	public static int Info_Server_LocalExport_PDF = 102;
	/** HWP 출력 완료  */
	public static int Info_Server_LocalExport_HWP = 103;
	/** HTML 출력 완료  */
	public static int Info_Server_LocalExport_HTML = 104;
	/** HTML5 출력 완료  */
	public static int Info_Server_LocalExport_HTML5 = 105;
	/** PPT 출력 완료  */
	public static int Info_Server_LocalExport_PPT = 106;
	/** RTF 출력 완료  */
	public static int Info_Server_LocalExport_RTF = 107;
	/** 한셀 출력 완료  */
	public static int Info_Server_LocalExport_Hancell = 108;
	/** 워드 출력 완료  */
	public static int Info_Server_LocalExport_Doc = 109;
	/** JPG 출력 완료  */
	public static int Info_Server_LocalExport_JPG = 110;

	/** CSV 처리된 데이터 건수 */
	public static int Info_Engine_DataRowCount_CSV = 500;
	/** DB 처리된 데이터 건수 */
	public static int Info_Engine_DataRowCount_DB = 501;
	/** XML 처리된 데이터 건수 */
	public static int Info_Engine_DataRowCount_XML = 502;
	/** JSON 처리된 데이터 건수 */
	public static int Info_Engine_DataRowCount_JSON = 503;

	/** XPath 오류 */
	public static int Warning_Common_IncorrectXPath = 3000;

	/** DocumentPage 파일이 미존재  */
	public static int Warning_Document_FileNotFoundDocumentPage = 3010;
	/** 내장 이미지를 EMF로 변경하지 못함  */
	public static int Warning_Document_NotExpressionEMFImage = 3020;
	/** NO Image Data */
	public static int Warning_Document_NoImageData = 3030;
	/** JAI Extension Package를 Load하지 못함  */
	public static int Warning_Documnet_NotFoundJAIJar = 3031;

	/** OOF 처리 시 정의 되지 않은 보고서파일입니다  */
	public static int Warning_Engine_OOFErrorUndefinedReportFile = 3040;
	/** 보고서 파일에 연결 할 수 없습니다  */
	public static int Warning_Engine_NotConnectedReportFile = 3050;
	/** 보고서 파일을 찾을 수 없습니다.  */
	public static int Warning_Engine_NotFoundReportFile = 3060;
	/** 보고서 파일이 정상이 아닙니다  */
	public static int Warning_Engine_ReportFileOpenError = 3070;
	/** Connection 이 정상이 아닙니다  */
	public static int Warning_Engine_InvalidConnection = 3080;
	/** 시스템필드 데이터셋이 잘못되었습니다  */
	public static int Warning_Engine_IncorrectSystemField = 3090;
	/** 레코드셋 생성 오류 */
	public static int Warning_Engine_RecordSetGenerationError = 3100;
	/** Connection file not found */
	public static int Warning_Engine_NotExistsConnectionFile = 3110;
	/** 메모데이터가 없습니다 */
	public static int Warning_Engine_EmptyMemoData = 3150;
	/** CSV 데이터가 없습니다  */
	public static int Warning_Engine_EmptyCSVData = 3151;
	/** DB 데이터가 없습니다 */
	public static int Warning_Engine_EmptyDBData = 3152;
	/** XML 데이터가 없습니다  */
	public static int Warning_Engine_EmptyXMLData = 3153;
	/** JSON 데이터가 없습니다  */
	public static int Warning_Engine_EmptyJSONData = 3154;
	/** 지원하지 않는 문자열 인코딩 방식입니다.  */
	public static int Warning_Common_UnsupportedEncoding = 3160;
	/** 필드 수가 일치하지 않습니다  */
	public static int Warning_Engine_FieldCountDifferent = 3170;
	/** NotFoundVoiceEyeJar */
	public static int Warning_Export_NotFoundVoiceEyeJar = 3200;
	/** DataSet Parameter Replacement Data Null  */
	public static int Warning_Engine_DataSetParameterReplacementEmpty = 3210;

	/** 오류발생 보고서 생성 중지  */
	public static int Error_Report_StopReportCreate = 6000;
	/** 기타 HTTP Communication Error  */
	public static int Error_Common_HTTPCommunicationError = 6010;
	/** 기타 HTTPS Communication Error  */
	public static int Error_Common_HTTPSCommunicationError = 6011;

	/** JDBC Connection 정보가 없습니다. */
	public static int Error_Common_EmptyJDBCConnectionInfo = 6100;
	/**  JDBC Driver를 찾을 수 없습니다 */
	public static int Error_Common_NotFoundJDBCDriver = 6101;
	/** JDBC Connection 오류 */
	public static int Error_Common_JDBCConnectionError = 6102;
	/** ResultSet 생성 오류 */
	public static int Error_Common_CreateResultSetError = 6103;
	/** Empty JNDI Connection Info */
	public static int Error_Common_EmptyJNDIConnecitonInfo = 6120;
	/** JNDI Connection Error */
	public static int Error_Common_JNDIConnectionError = 6121;

	/** PageFile 생성에 실패하였습니다.  */
	public static int Error_Document_PageFileCreateFailed = 6150;
	/** PageFile 암호화에 실패하였습니다.  */
	public static int Error_Document_PageFileEncryptionFailed = 6151;
	/** DocumentFile 생성에 실패하였습니다.  */
	public static int Error_Document_DocumentFileCreateFailed = 6152;

	/** 보고서 생성 오류 */
	public static int Error_Engine_ReportCreateError = 6200;
	/** 보고서 문서 저장 오류 */
	public static int Error_Engine_DocumentSaveError = 6250;
	/** 보고서 Form 생성 오류  */
	public static int Error_Engine_FormCreateError = 6300;
	/** 지원하지 않는 이미지포맷입니다.  */
	public static int Error_Engine_ImageFormatError = 6400;
	/** 출력타입 숫자형 데이터 형변환 오류 */
	public static int Error_Engine_OuputFormatParseIntError = 6500;

	/** H2 클래스로더 생성 오류 */
	public static int Error_Engine_H2ClassLoadError = 6600;
	/**  H2 Connection 생성 오류 */
	public static int Error_Engine_H2ConnectionError = 6700;
	/**  H2 Connection 삭제 오류 */
	public static int Error_Engine_H2ConnectionDeleteError = 6701;

	/** 시스템필드 인덱스 오류 */
	public static int Error_Engine_SystemFieldIndexError = 6750;

	/** 유효하지 않은 Connection Type  */
	public static int Error_Engine_InvalidConnectionType = 6800;
	/** 데이터서버 접속 실패  */
	public static int Error_Engine_DataServerConnectionFailed = 6900;
	/** OOF Connection file not found */
	public static int Error_Engine_NotFoundConnectionFile = 6910;
	/** ScriptEngine 초기화 오류  */
	public static int Error_Engine_ScriptEngineInitError = 6920;
	/** 필드 계산식 실행 오류  */
	public static int Error_Engine_FieldFormulaRuntimeError = 6930;
	/** 하위보고서 파일이 없습니다.  */
	public static int Error_Engine_NotFoundSubReportFile = 6940;
	/** 폼 컨트럴 생성 오류  */
	public static int Error_Engine_FormControlCreateError = 6950;
	/** 하위보고서 컨트롤 처리 오류  */
	public static int Error_Engine_NotFoundSubReportControlFile = 6960;
	/** CSV 데이터 읽기 오류  */
	public static int Error_Engine_CSVDataReadError = 6970;
	/** DB ResultSet 처리 오류 */
	public static int Error_Engine_DBResultSetFieldError = 6980;
	/** Incorret OOF File */
	public static int Error_Engine_IncorretOOFFile = 6990;
	/** 데이터 제거 필터 처리 오류 */
	public static int Error_Engine_DataSuppressError = 7000;
	/** 보고서 페이지 저장 오류 */
	public static int Error_Engine_ReportPageSaveError = 7010;
	/** 보고서 파일 손상 */
	public static int Error_Engine_ReportFileCorrupted = 7015;

	/** JNDI 서버 정보 */
	public static int Debug_Common_JNDIConnectionServerInfo = 10000;

	/** 데이터 엔진 RecordSet Query */
	public static int Debug_Engine_CreateDataToRecordSetQuery = 10100;
	/** JDBC - RecordSetQuery */
	public static int Debug_Engine_CreateJDBCToRecordSetQuery = 10101;

	/** 필드 계산식 컴파일 에러 */
	public static int Debug_Engine_FieldFormulaComileError = 10500;
	/** 필드 계산식 결과 값 NULL */
	public static int Debug_Engine_FieldFormulaResultNull = 10501;
	/** 필드 계산식 IllegalAccessException */
	public static int Debug_Engine_FieldFormulaIllegalAccessException = 10510;
	/** 필드 계산식 InstantiationException */
	public static int Debug_Engine_FieldFormulaInstantiationException = 10511;
	/** 필드 계산식 InvocationTargetException */
	public static int Debug_Engine_FieldFormulaInvocationTargetException = 10512;
	/** 필드 계산식 오류 */
	public static int Debug_Engine_FieldFormulaError = 10520;

	/** SQL 구문 오류 */
	public static int Debug_Engine_SQLSyntaxError = 10530;
	/** SQL Commit 오류 */
	public static int Debug_Engine_SQLCommitError = 10531;

	/** No Implementation Control */
	public static int Debug_Engine_NoImplementationControl = 10540;

}
