/*
 * Maps each LogObject constant to a fixed Korean-language message template, returning plain text,
 * or text with numbered placeholders such as {0} or {1} for the caller to fill. getMessage is one
 * switch over the enum with one case per constant, so the enum and this class must be changed
 * together. Adding a constant to LogObject without adding a case here does not fail to compile;
 * that constant just gets an empty string. No state is kept between calls.
 */
package com.welnonor.clipreport.common.logging.log.message;

/**
 * Holds no fields, so the result of every call depends only on the constant passed in.
 */
public class LogMessageKr implements LogMessageGetter{
	@Override
	public String getMessage(LogObject obj) {
		// Switching on an enum dereferences it, so a null argument throws NullPointerException
		// here rather than reaching the default branch.
		switch(obj){
			// Inside a switch on an enum, case labels must use the bare constant name, without the
			// LogObject prefix.
			case Warning_Document_NotExpressionEMFImage :
				return "표현할 수 없는 이미지(EMF) 입니다.";
				
			case Warning_Document_NoImageData :
				return "이미지 데이터가 없습니다.";
				
			case Warning_Documnet_NotFoundJAIJar :
				return "TIF Image Reader에 사용되는 Jai 라이브러리를 찾을수 없습니다.";
				
			case Warning_Common_UnsupportedEncoding :
				return "지원되지 않는 Encoding 입니다.";
				
			case Warning_Engine_OOFErrorUndefinedReportFile :
				return "OOF 에러 리포트 파일이 정의되지 않았습니다.";
				
			case Warning_Engine_OOFFileReportFileObjectNull :
				return "OOFFile FileType Object ReportFile이 Null 입니다.";
			
			case Warning_Engine_InvalidConnection :
				// The {0} placeholder is returned unfilled; whoever formats this text must supply
				// the connection name as argument index 0.
				return "유효한 Connection이 없습니다. ConnectionName : {0}";
				
			case Warning_Engine_NotExistsConnectionFile :
				// Like the other templates with placeholders, this one expects the file path as
				// argument 0 and leaves substitution to the caller.
				return "커넥션 데이터 파일이 존재하지 않습니다. FilePath : {0}";
			
			case Warning_Common_IncorrectXPath :
				return "형식에 맞지 않는 XPath 입니다.";
				
			case Warning_Common_EmptyJDBCConnectionInfo :
				return "Jdbc 연결 정보값이 없습니다.";
				
			case Warning_Common_EmptyJNDIConnecitonInfo :
				return "Jndi 연결 정보값이 없습니다.";
				
			case Warning_Engine_FieldCountDifferent :
				return "데이터 필드 개수와 테이블행 개수가 일치하지 않습니다.";
				
				
			// Error cases start here and follow the enum's declaration order; the switch itself
			// does not depend on that order.
			case Error_Engine_IncorretOOF :
				return "잘못된 OOF 입니다.";
				
			case Error_Report_OOFStringReadFailed :
				return "OOFString 읽기에 실패하였습니다.";
				
			case Error_Report_StopReportEngine :
				return "리포트 파일 생성이 중단되었습니다.";
				
			case Error_Engine_ReportCreateError :
				return "리포트 생성에 실패 하였습니다.";
				
			// These two messages are short labels with no sentence ending, unlike most of the
			// others.
			case Error_Common_HTTPCommunicationError :
				return "Http 통신오류";
			
			case Error_Common_HTTPSCommunicationError :
				return "Https 통신오류";
				
			case Error_Common_NotFoundJDBCDriver :
				return "JDBC Driver class를 찾을 수 없습니다.";
				
			case Error_Common_JDBCConnectionError :
				return "JDBC 연결에 실패하였습니다.";
				
			case Error_Common_JNDIConnectionError :
				return "JNDI Connection 연결에 실패하였습니다.";
				
			case Error_Common_ResultSetCreateFailed :
				return "ResultSet 생성에 실패하였습니다.";
				
			case Error_Engine_DBResultSetReadError :
				return "SQL Data 를 읽는중 오류가 발생하였습니다.";
				
			case Error_Document_JSONDataCreateFailed:
				return "JSON(document) 데이터 생성에 실패 하였습니다.";
				
			case Error_Document_DocumentFileCreateFailed:
				return "JSON(document) 파일 생성에 실패하였습니다.";
				
			case Error_Document_JSONPageDataCreateFailed :
				return "JSON(page) 데이터 생성에 실패 하였습니다.";
				
			case Error_Document_PageFileCreateFailed :
				return "JSON(page) 파일 생성에 실패하였습니다.";
				
			case Error_Document_PageFileCompressFailed :
				return "JSON(page) 파일 압축에 실패하였습니다.";
				
			case Error_Engine_H2ClassLoadError :
				return "H2 Driver class를 찾을 수 없습니다.";
				
			case Error_Engine_H2ConnectionError :
				return "H2 커넥션 생성 에러";
				
			case Error_Engine_H2ConnectionDeleteError:
				return "H2 커넥션 Close 에러";
				
			case Error_Engine_SQLSyntaxError:
				return "SQL 명령이 잘못 되었습니다.";
				
			case Error_Engine_SQLCommitError :
				return "SQL Commit 실패.";
				
			case Error_Engine_SQLInsertError :
				return "SQL Insert 실패.";
				
			case Error_Engine_NotFoundReportFile :
				// The report, subreport and subreport-control variants below differ only in
				// wording, and each takes the file path as placeholder 0.
				return "리포트 파일을 찾을 수 없습니다. FilePath : {0}";
			
			case Error_Engine_NotFoundSubReportFile:
				return "서브리포트 파일을 찾을 수 없습니다. FilePath : {0}";
				
			case Error_Engine_NotFoundSubReportControlFile:
				return "서브리포트컨트롤 파일을 찾을 수 없습니다. FilePath : {0}";
				
			case Error_Engine_NotConnectedReportFile:
				// Still a single placeholder: the path is the only argument, even though the text
				// describes an unknown read error.
				return "리포트 파일에 연결 할 수 없습니다. 읽는중 알수 없는 오류가 발생. FilePath : {0}";
				
			case Error_Engine_Base64ReportFileDecodeFailed:
				return "Base64 리포트 파일로 변환중 오류가 발생하였습니다.";
				
			case Error_Engine_HttpReportFileStreamReadFailed :
				return "Http 리포트 파일 스트림을 읽는 중 오류가 발생하였습니다.";
				
			case Error_Engine_HttpsReportFileStreamReadFailed :
				return "Https 리포트 파일 스트림을 읽는 중 오류가 발생하였습니다.";
				
			case Error_Engine_HttpSubReportFileStreamReadFailed :
				return "Http 서브리포트 파일 스트림을 읽는 중 오류가 발생하였습니다.";
				
			case Error_Engine_HttpsSubReportFileStreamReadFailed :
				return "Https 서브리포트 파일 스트림을 읽는 중 오류가 발생하였습니다.";
				
			case Error_Engine_HttpSubReportControlFileStreamReadFailed :
				return "Http 서브리포트컨트롤 파일 스트림을 읽는 중 오류가 발생하였습니다.";
				
			case Error_Engine_HttpsSubReportControlFileStreamReadFailed :
				return "Https 서브리포트컨트롤 파일 스트림을 읽는 중 오류가 발생하였습니다.";
				
			case Error_Engine_RepositoryUrlConnectionFailed :
				return "Repository 서버 연결에 실패하였습니다.";	
				
			case Error_Engine_ReportFileCorrupted :
				return "리포트 파일이 손상되었습니다. : FilePath : {0}";	
				
			case Error_Engine_NotFoundConnectionFile :
				return "Connection File을 찾을 수가 없습니다.";
				
			case Error_Engine_ScriptEngineInitError :
				return "스크립트 엔진 초기화 에러";
			
			case Error_Engine_FieldFormulaComileError :
				// Placeholder 0 is the formula field's name here, not a path.
				return "공식필드 스크립트 컴파일 에러. FieldName : {0}";
			
			case Error_Engine_FieldFormulaExecError :
				return "공식필드 실행 에러. FieldName : {0}";
				
			case Error_Engine_CSVDataReadError :
				return "CSV Data 를 읽는중 오류가 발생하였습니다.";
				
			case Error_Engine_HttpInputStreamReadFailed :
				// This is the only template with two placeholders. Argument 0 is placed at the
				// start of the text and argument 1 after "Path :"; supplying only one argument
				// leaves {1} unfilled.
				return "{0} 스트림을 읽는중 오류가 발생하였습니다. Path : {1}";
				
			case Error_Engine_FormControlCreateError :
				return "FormControl 생성오류. ControlId : {0}";
		
			// Each constant currently declared in LogObject has a case above, so this branch is
			// reached only for a constant added later without a matching case. It returns an empty
			// string instead of throwing, so the caller gets no text at all.
			default :
				return "";
		}
	}
}
