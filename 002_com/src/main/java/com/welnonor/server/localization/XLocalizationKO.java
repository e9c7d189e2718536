/*
 * Supplies Korean-language messages for the result codes. The exception overload unwraps the
 * exception's code and delegates to the result overload, whose switch returns one fixed string per
 * constant.
 */
package com.welnonor.server.localization;

import com.welnonor.server.exception.XDataServerException;
import com.welnonor.server.exception.XDataServerResult;

public class XLocalizationKO implements XLocalization{
	
	/**
	 * An exception built without a result carries null, which reads as an unknown server error.
	 */
	public String get(XDataServerException dataServerException) {
		XDataServerResult error = dataServerException.getError();
		return get(error == null ? XDataServerResult.UNKOWN : error);
	}
	
	@Override
	public String get(XDataServerResult dataServerResult) {
		switch(dataServerResult){
		case SUCCESS:
			return "작업 성공했습니다.";
			
		case WRONG_PASSWORD:
			return "잘못된 패스워드입니다.";
		case UNAUTHORIZED_SESSION:
			return "인증되지 않은 세션입니다.";
		case EXPIRED_SESSION:
			return "만료된 세션입니다.";
			
		case CONNECTION_NOT_FOUND:
			return "커넥션을 찾을 수 없습니다.";
		case CONNECTION_FILE_NOT_FOUND:
			return "커넥션 파일을 찾을 수 없습니다.";
		case CONNECTION_FILE_PARSIN_ERROR:
			return "커넥션 파일 파싱중 오류가 발생했습니다.";
		case CONNECTION_FAIL:
			return "커넥션에 실패했습니다.";
		case CONNECTION_IS_NULL:
			return "커넥션이 null또는 close입니다.";
		case RESULT_SET_IS_NULL:
			return "Result set이 비어있습니다.";
		case RESULT_SET_META_DATA_IS_NULL:
			return "Result set meta data가 비어있습니다.";
		// This message and the SERVER_CONFIG_* messages name the file involved:
		// welnonor/connection.json here and config.json below.
		case SERVER_CONNECTION_ERROR:
			return "서버 커넥션 설정(welnonor/connection.json)에 오류가 있습니다.";
			
		case DATA_FILE_NOT_FOUND:
			return "해당 데이터 파일을 찾을 수 없습니다.";
		case DATA_PARSING_FAIL:
			return "데이터를 파싱할 수 없습니다.";
		// The mode and data-type messages list the accepted values, FILE or MEMO and CSV, JSON or
		// XML, so changing those sets means editing this text too.
		case DATA_UNDEFINED_MODE:
			return "잘못된 모드입니다. FILE/MEMO중 택1";
		case DATA_UNDEFINED_DATA_TYPE:
			return "잘못된 데이터 타입입니다. CSV/JSON/XML중 택1";
			
		case DB_WRONG_QUERY:
			return "잘못된 DB 요청입니다.";
		case DB_RESULT_IS_NULL:
			return "DB 결과값이 NULL입니다.";
		case DB_ERROR:
			return "DB 오류입니다.";
			
		case CAN_NOT_WRITE_FILE:
			return "파일을 쓸 수 없습니다.";
		case CAN_NOT_READ_FILE:
			return "파일을 읽을 수 없습니다.";
		case CAN_NOT_CREATE_DIRECTORY:
			return "디렉토리를 생성할 수 없습니다.";
		case CAN_NOT_DELETE_FILE:
			return "대상 파일을 지울 수 없습니다.";
			
		case SAP_DESTINATION_FILE_ERROR:
			return "SAP Destination파일 생성 중 오류가 발생했습니다.";
		case SAP_ERROR:
			return "SAP 오류입니다.";
			
		case FAIL_REQUEST_PARSING:
			return "요청문 해석에 실패했습니다.";
		case UNDEFINED_REQUEST_ID:
			return "정의되지 않은 요청 ID입니다.";
			
		case MISSING_PARAMETER:
			return "필수 파라미터가 누락되었습니다.";
			
		case SERVER_CONFIG_NOT_FOUND:
			return "서버 설정(config.json)파일을 찾을 수 없습니다.";
		case SERVER_CONFIG_PARSING_ERROR:
			return "서버 설정(config.json)파일 파싱에 실패했습니다.";
		case SERVER_CONFIG_ERROR:
			return "서버 설정(config.json)에 오류가 있습니다.";
		case SERVER_USER_INFO_PARSING_ERROR:
			return "서버에 등록된 유저 정보를 파싱하는데 오류가 발생했습니다.";
		case SERVER_USER_INFO_USER_NOT_FOUND:
			return "등록 되지 않은 유저입니다.";
		case SERVER_USER_INFO_ERROR:
			return "서버에 등록된 유저를 찾는데 오류가 발생 했습니다.";
			
		case SERVER_LOGIC_ERROR:
			return "작업에 실패했습니다.";
		case UNKOWN:
			return "알 수 없는 서버 오류입니다.";
			
		// Every current constant has its own case, so default is reached only by a constant
		// without one, which then gets the same text as UNKOWN.
		default:
			return "알 수 없는 서버 오류입니다.";
		}
	}
}
