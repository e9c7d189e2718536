/*
 * Turns a server error code into a fixed Korean message for display, one text per code. The method
 * taking an exception reads the code it carries, puts UNKOWN in place of a null code, and hands
 * off to the method taking a code. That method is a single switch over the ClipServerResult
 * constants, each returning a literal string. It holds no fields and no state, so any number of
 * calls may run at once and in any order. Codes with no case of their own get the same generic
 * text as UNKOWN.
 */
package com.welnonor.server.common.localization;

import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;

/**
 * The Korean form of XLocalization; each method returns a new lookup result and changes nothing,
 * so one instance can be shared.
 */
public class XLocalizationKO implements XLocalization {
    
    /**
     * Entry point for callers that hold a ClipServerException rather than a bare code; it only
     * picks the code and takes no text from the exception itself.
     */
    @Override
    public String get(ClipServerException dataServerException) {
        // The code comes from the exception's getError(), so the message depends only on that code
        // and not on any detail or cause the exception carries.
        ClipServerResult error = dataServerException.getError();
        // A null code is replaced with UNKOWN before the call, because a Java switch on a null
        // enum throws NullPointerException. For example, an exception whose getError() returns
        // null yields the message meaning "unknown server error" instead of failing.
        return get(error == null ? ClipServerResult.UNKOWN : error);
    }
    
    /**
     * Maps one code to its message through the switch below. A caller must not pass null here:
     * unlike the exception overload, this method does no null check, and switching on null throws
     * NullPointerException.
     */
    @Override
    public String get(ClipServerResult errorCode) {
        
        // The switch is on enum constants, so a ClipServerResult constant with no case here still
        // compiles and falls to default, silently getting the generic unknown-error text. Add a
        // case whenever a new constant needs its own message.
        switch (errorCode) {
            // SUCCESS also has a message, so this lookup serves plain results as well as failures.
            case SUCCESS:
                return "작업 성공했습니다.";
            
            // The text says "wrong ID or password" and does not say which one failed; a single
            // message covers both.
            case WRONG_PASSWORD:
                return "잘못된 ID 또는 패스워드입니다.";
            
            case UNAUTHORIZED_SESSION:
                return "인증되지 않은 세션입니다.";
            
            case EXPIRED_SESSION:
                return "만료된 세션입니다.";
            
            // The four token codes share one base text meaning "invalid token". The suffix in
            // parentheses tells them apart: TIME for expiry, DB for a missing token, IP for an
            // address mismatch, and none for the general case. For example, TOKEN_IP_INVALIED
            // returns the base text followed by "(IP)".
            case TOKEN_EXPIRED:
                return "유효하지 않은 토큰입니다.(TIME)";
            
            case TOKEN_NOT_FOUND:
                return "유효하지 않은 토큰입니다.(DB)";
            
            case TOKEN_IP_INVALIED:
                return "유효하지 않은 토큰입니다.(IP)";
            
            case TOKEN_INVALIED:
                return "유효하지 않은 토큰입니다.";
            
            // Admin-only access has its own text, separate from the session and token messages
            // above it.
            case ONLY_ADMIN:
                return "관리자만 접근 가능합니다.";
            
            case CONNECTION_NOT_FOUND:
                return "커넥션을 찾을 수 없습니다.";
            
            case CONNECTION_FILE_NOT_FOUND:
                return "커넥션 파일을 찾을 수 없습니다.";
            
            case CONNECTION_FILE_PARSIN_ERROR:
                return "커넥션 파일 파싱중 오류가 발생했습니다.";
            
            case CONNECTION_FAIL:
                return "커넥션에 실패했습니다.";
            
            // The text says the connection is either null or closed, so this one code covers both
            // states.
            case CONNECTION_IS_NULL:
                return "커넥션이 null또는 close입니다.";
            
            case RESULT_SET_IS_NULL:
                return "Result set이 비어있습니다.";
            
            case RESULT_SET_META_DATA_IS_NULL:
                return "Result set meta data가 비어있습니다.";
            
            // This text names welnonor/connection.json, as the later ones name config.json and
            // repository.xml, so the reader knows which file to edit. The path is plain text here
            // and must be changed by hand to match a renamed file.
            case SERVER_CONNECTION_ERROR:
                return "서버 커넥션 설정(welnonor/connection.json)에 오류가 있습니다.";
            
            case DATA_FILE_NOT_FOUND:
                return "해당 데이터 파일을 찾을 수 없습니다.";
            
            case DATA_PARSING_FAIL:
                return "데이터를 파싱할 수 없습니다.";
            
            case DATA_DUPLICATE:
                return "중복된 데이터입니다.";
            
            // The text lists the accepted modes, FILE or MEMO. Keep it in step with the modes the
            // server accepts if they change.
            case DATA_UNDEFINED_MODE:
                return "잘못된 모드입니다. FILE/MEMO중 택1";
            
            // The text lists CSV, JSON and XML as the accepted data types, so those names must
            // change together with the types that are handled.
            case DATA_UNDEFINED_DATA_TYPE:
                return "잘못된 데이터 타입입니다. CSV/JSON/XML중 택1";
            
            case DATA_NOT_FOUND:
                return "데이터가 없습니다.";
            
            case DB_WRONG_QUERY:
                return "잘못된 DB 요청입니다.";
            
            case DB_RESULT_IS_NULL:
                return "DB 결과값이 NULL입니다.";
            
            case DB_TYPE_ERROR:
                return "정의 되지 않은 DB type입니다.";
            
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
            
            // This case and the four after it share one prefix for errors from an external system.
            // The metadata message tells the reader to restart the application server or to
            // contact that system's administrator.
            case SAP_DESTINATION_FILE_ERROR:
                return "SAP Destination파일 생성 중 오류가 발생했습니다.";
            
            case SAP_DESTINATION_FILE_READ_ERROR:
                return "SAP Destination파일을 읽는 중 오류가 발생했습니다.";
            
            case SAP_FUNCTION_NOT_FOUND_ERROR:
                return "해당 function을 찾을 수 없습니다.";
            
            case SAP_METADATA_ERROR:
                return "메타데이터 생성중 오류가 발생했습니다. WAS를 재기동 하거나 SAP관리자에게 문의해주세요";
            
            case SAP_ERROR:
                return "SAP 오류입니다.";
            
            case DATA_SUBDOC_NOT_DEPLOYED:
                return "서브링크 문서가 배포되지 않았습니다.";
            
            case PARSING_FAIL:
                return "요청문 해석에 실패했습니다.";
            
            case PARSING_FAIL_UNDEFINED_REQUEST_ID:
                return "정의되지 않은 요청 ID입니다.";
            
            case PARSING_FAIL_REQUEST_NOT_JSON:
                return "요청문이 json이 아닙니다.";
            
            case MISSING_PARAMETER:
                return "필수 파라미터가 누락되었습니다.";
            
            // IGNORE_DATA returns a short text meaning "ignored data", so this code also has a
            // readable message.
            case IGNORE_DATA:
                return "무시되는 데이터.";
            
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
            
            case SERVER_DRIVER_ERROR:
                return "데이터 저장소 드라이버 파일 오류입니다. 저장소에 따른 라이브러리를 교체해주세요.";
            
            case SERVER_REP_CONFIG_ERROR:
                return "서버 설정(repository.xml)파일에 오류가 있습니다.";
            
            // SERVER_LOGIC_ERROR returns a generic "operation failed" text that is separate from
            // the unknown-error text used by UNKOWN and default.
            case SERVER_LOGIC_ERROR:
                return "작업에 실패했습니다.";

            // From here the BTGEN codes cover braille file generation. Many of these messages are
            // long: they give the cause and then the step that resolves it, so they are meant to
            // be read by someone who can act on them.
            case BTGEN_SYSTEM_MEMORY_FULL:
                return "시스템 가용 메모리 부족 시스템의 가용 메모리가 부족할 때 발생한다. 프로그램 오류가 아니므로 메모리 상황이 해결되면 해결된다.";
            case BTGEN_FILE_READ_ERROR:
                return "파일 읽기 실패";
            case BTGEN_FILE_WRITE_ERROR:
                return "파일 쓰기 실패";
            case BTGEN_NOT_FOUND_LICENSE_FILE:
                return "라이선스 파일 없음";
            case BTGEN_NOT_FOUND_HOSTID:
                return "로컬 시스템 hostid 검색 실패";
            case BTGEN_LICENSE_DENIED:
                return "라이선스 권한 없음";
            case BTGEN_LICENSE_EXPIRED:
                return "라이선스 기간 만료";
            case BTGEN_LICENSE_UNINITIALIZE:
                return "라이선스 초기화 안됨";
            case BTGEN_LICENSE_DAMAGED:
                return "라이선스 위변조";
            // The message spells out a call order: page data must be passed with addPageDataFile
            // before the braille file is created. It names functions of the generator module, not
            // members of this class.
            case BTGEN_NO_PAGE_TO_TRANS_BTML:
                return "점역할 페이지 데이터 없음 페이지에 대한 접근성 태그 파일 전달없이 전자 점자 파일 생성을 요청했다. addPageDataFile 함수를 호출해서 페이지 데이터를 전달한 후 createBrailleFile 함수를 호출해야 한다.";
            case BTGEN_ADD_PAGE_PARAMETER_IS_NULL:
                return "전달된 페이지 데이터가 NULL이다. addPageDataFile 함수 호출시 전달된 데이터가 NULL이거나 크기가 0이다.";
            case BTGEN_CREATE_BTML_PARAMETER_IS_NULL:
                return "전달된 출력 버퍼가 NULL이다. createBtmlFile 함수 호출시 전달된 SmartBuffer 개체가 NULL이다.";
            case BTGEN_NO_EXCHANGE_FILE_FORMAT:
                return "데이터 교환 파일 포맷이 아니다. 전달된 데이터 교환 파일의 헤더가 없거나 적합한 데이터가 아니다.";
            case BTGEN_VIOLATE_ACCESS_TAG_RULE:
                return "데이터 교환 파일에 문법에 위배되는 자식 태그가 발견됐다. 접근성 태그가 DTD 규약에 맞지 않게 전달됐다. 점자파일 생성모듈에 전달하는 접근성 태그파일에서 태그 순서가 올바른지 확인한다.";
            case BTGEN_NOT_FOUND_PAGE_NO_TAG:
                return "데이터 교환 파일에 페이지 번호 태그가 없다. 리포트에서 전달된 접근성 태그 파일의 크기가 0은 아니지만 파일 내부에 접근성 태그파일이 포함되어 있지 않을 때 발생한다.";
            // The table messages that follow point the reader to check cell coordinates and
            // rowspan or colspan counts. For example, two cells entered at the same coordinates
            // produce this conflict code.
            case BTGEN_TABLE_CELL_INSERT_CONFLICT:
                return "데이터 교환 파일에 셀 좌표가 중복된 셀이 있다. 동일 좌표의 셀 데이터를 두번 입력했거나, rowspan, colspan 값이 잘못되어 이웃한 다른 셀의 영역을 침범한 경우 발생한다. 셀 정보의 좌표 값 및 병합 개수가 맞는지 확인해야 한다.";
            case BTGEN_TABLE_CELL_INSERT_OUTOF_TABLE:
                return "데이터 교환 파일에 셀 영역이 표의 영역을 벗어난 셀이 있다. 셀 면적이 표 속성에 명시된 행 개수와 열 개수의 범위를 넘어갈 때 발생한다. 셀 정보의 좌표 값 및 병합 개수가 맞는지 확인해야 한다.";
            case BTGEN_CELL_MARKING_OUTOF_MATRIX:
                return "셀 마킹시 셀 영역이 Matrix 영역을 벗어난다.";
            case BTGEN_MISSING_CUSTOM_TABLE_CELL:
                return "사용자 지정 표에서 일부 셀이 입력되지 않았다. 사용자 지정 표에서 표 안의 일부 셀 정보가 입력되지 않으면 발생한다. 오류 메시지에 명시된 좌표에 있는 셀 정보를 추가적으로 전달해야 한다.";
            case BTGEN_RECEIVED_INVALID_TABLE_SIZE:
                return "표 속성의 행 개수 또는 열 개수 값이 0보다 작다.  표의 행 개수 및 열 개수를 정확하게 전달한다.";
            case BTGEN_INVALID_TRANS_COMMAND:
                return "점역 명령어가 올바르지 않다.";
            case BTGEN_NOT_FOUND_PAGE_TITLE_TAG:
                return "데이터 교환 파일에 페이지 제목이 없다. 보고서의 페이지에서 페이지 제목을 지정하지 않았습니다. 보고서의 모든 페이지는 반드시 페이지 제목을 지정해야 합니다.";
            case BTGEN_RECEIVED_INVALID_TABLE_TYPE:
                return "알 수 없는 표 유형  표 유형은 세로 반복 표, 가로 반복 표, 크로스탭, 사용자 지정 표 중에서 하나를 사용해야 합니다.";
            case BTGEN_RECEIVED_INVALID_REPEAT_COUNT:
                return "표 속성의 반복부 머리글 행 개수가 0이다. 반복 표는 반드시 반복행 개수가 있어야 합니다. 사용자 지정 표를 그리고 반복 표라고 전달했거나 .xps처럼 외부 파일을 읽어와서 반복행 개수를 지정하지 않았는지 확인하세요. 반복 표가 맞다면 반복행 개수를 입력하세요.";
            case BTGEN_RECEIVED_INVALID_REPEAT_CELL_FLAG:
                return "세로 반복 표에서 사용할 수 없는 셀 구분값이 입력됐다. 표 유형마다 사용할 수 있는 셀 구분값이 정해져 있는데 사용이 불가능한 속성을 전달한 경우 발생합니다. 세로 반복 표에서 사용 가능한 셀 구분값을 확인하세요.";
            case BTGEN_RECEIVED_INVALID_COSTOM_CELL_FLAG:
                return "사용자 정의 표에서 사용할 수 없는 셀 구분값이 입력됐다. 표 유형마다 사용할 수 있는 셀 구분값이 정해져 있는데 사용이 불가능한 속성을 전달한 경우 발생합니다. 사용자 지정 표에서 사용 가능한 셀 구분값을 확인하세요.";
            case BTGEN_RECEIVED_MIXED_ROW_IN_VRTABLE:
                return "가로 반복 표에 셀 구분 값이 혼합된 레코드가 있다.";
            case BTGEN_MISSING_REPEAT_TABLE_COLUMN_HEADER:
                return "세로 반복 표에서 표 머리글이 입력되지 않았다. 반복 표를 만들고 표 머리글을 삭제하고 사용하는 경우 또는 하나의 반복 표를 헤더부와 반복부 두 개의 표로 분할하여 사용하는 경우 발생합니다. 헤더부와 반복부가 서로 다른 두 개의 표로 만들어진 경우 제목과 내용을 연결할 수가 없기 때문에 두 개의 표를 합하여 하나의 표로 만들어야 합니다.";
            case BTGEN_HEADER_AND_REPEAT_COLSIZE_DIFFER:
                return "세로 반복 표에서 표 머리글과 반복부 머리글의 너비가 다르다. 반복 표에서 셀 병합에 의해서 머리글과 반복부의 셀 개수는 다를 수 있지만 전체적인 너비는 동일해야 합니다. 머리글과 반복표의 너비가 동일하게 수정해야 합니다.";
            case BTGEN_MULTIPLE_REPEAT_ROW_IS_BROKEN:
                return "반복 표의 반복행이 비정상적으로 종료됐다. 반복부의 반복 단위가 2행 이상인데 현재 페이지에서 1번째 행만 나오고 다음 페이지에서 2번째 행이 나올 때 발생합니다. 현재 버전에서는 해당 기능을 지원하지 않습니다.";
            case BTGEN_REPEAT_TABLE_HAVE_ROW_TITLE:
                return "반복 표의 반복행에 행 제목이 있다. 표 유형이 세로 반복 표 또는 가로 반복 표인데 반복부 셀 구분값의 표 머리글인 셀이 있습니다. 크로스탭에서만 반복부 셀 구분값에 표 머리글을 사용할 수 있습니다.";
            case BTGEN_CROSSTAB_ROW_HEADER_DEPTH_CHANGE:
                return "크로스탭의 행마다 행 머리글 거리가 다르다. 크로스탭에서 모든 행의 행 머리글 거리는 동일해야 합니다.";
            case BTGEN_CROSSTAB_REPEAT_COUNT_MUST_ONE:
                return "크로스탭의 반복부 머리글 행 개수는 1이어야 한다. 크로스탭은 반복 구간 높이가 1인 표만 지원합니다.";
            case BTGEN_REPEAT_HEADER_HEIGHT_CALC_ERROR:
                return "세로 반복 표에서 반복부가 있는데 반복부 머리글이 없다. 원본 표에서 반복되는 행 개수와 표 속성에서 전달행 반복부 머리글 행 개수가 다른 경우 발생합니다. 표 속성의 반복부 머리글 행 개수를 정확하게 입력해야 합니다.";
            case BTGEN_MISSING_TABLE_HEADER_CELL:
                return "세로 반복 표에서 표 머리글 일부 셀이 입력되지 않았다. 반복 표에서 머리글의 모든 셀 정보가 입력되지 않았습니다.";
            case BTGEN_MISSING_REPEAT_HEADER_CELL:
                return "세로 반복 표에서 반복부 머리글 일부 셀이 입력되지 않았다. 반복부 데이터가 존재하는 반복 표에서 반복부 머리글에 포함된 일부 셀정보가 입력되지 않은 경우 발생합니다. 표 반복부 높이가 크게 계산됐는지 확인해야 합니다.";
            case BTGEN_NOT_IMPLEMENT_LOGIC:
                return "현재 버전에서는 해당 기능을 지원하지 않습니다.";
            case BTGEN_HEADER_AND_REPEAT_BINDING_ERROR:
                return "표 머리글과 반복부 머리글 필드 바인딩에 실패했다.(미사용)";
            case BTGEN_REPEAT_AND_DATA_CELL_COUNT_DIFFER:
                return "반복부 머리글과 반복부 데이터 필드 바인딩에 실패했다. 셀 병합으로 인해 표 머리글과 반복부 머리글의 셀 개수가 다른 경우 발생합니다. 표의 모든 반복 행이 동일한 형태의 옆 셀 병합이 이루어졌다면 옆 셀 병합 기능을 해제해야 합니다.";
            case BTGEN_ITEM_VALUE_WITHOUT_NAME_BINDING:
                return "사용자 지정 표에 항목명이 바인딩 안된 항목값이 있다. 기본적으로 모든 항목 값은 항목 명을 가지고 있어야 합니다. 항목 명이 존재하는데 항목 명을 지정하지 않은 항목 값이 있는지 확인하세요. 항목 값에 대한 항목 명을 지정하거나 셀 구분값을 항목 값에서 단일 텍스트나 항목명+항목값으로 변경하세요.";
            case BTGEN_TABLE_TREE_CREATE_ERROR:
                return "표 관련 트리 생성에 실패했다. 표의 모든 셀값이 빈문자열인 경우";
            case BTGEN_COLUMN_DELETE_ERROR:
                return "표에서 하나의 열 전체 삭제 오류";
            case BTGEN_REPEAT_CELL_WITHOUT_PRINT_ORDER:
                return "출력 순서가 지정되지 않은 반복표의 반복부 셀이 있다. 반복부 출력 순서 지정 로직 오류!";
            case BTGEN_REPEAT_FIELD_IS_NULL_ERROR:
                return "반복부 필드 값이 NULL이다.";
            case BTGEN_REPEAT_AND_DATA_CELL_FLAG_DIFFER:
                return "반복부 머리글과 반복부 데이터 필드 바인딩에 실패했다. 셀 구분 값이 다른 경우";
            // The two EXCEPTION codes here only name the top-level function in which the failure
            // was caught: addPageData or createBtmlFile.
            case BTGEN_ADD_PAGE_EXCEPTION:
                return "addPageData함수 최상위 예외";
            case BTGEN_CREATE_BTML_EXCEPTION:
                return "createBtmlFile함수 최상위 예외";
            // The BRLGEN codes cover braille translation. Their file read and write texts are
            // identical to the BTGEN ones, so the message alone does not tell which module failed;
            // the code does.
            case BRLGEN_SYSTEM_MEMORY_FULL:
                return "시스템 가용 메모리 부족 시스템의 가용 메모리가 부족할 때 발생합니다. 프로그램 오류가 아니므로 메모리 상황이 해결되면 해결됩니다.";
            case BRLGEN_FILE_READ_ERROR:
                return "파일 읽기 실패";
            case BRLGEN_FILE_WRITE_ERRROR:
                return "파일 쓰기 실패";
            case BRLGEN_FILE_FORMAT_NOT_SUPPORT:
                return "지원하지 않는 파일 포맷";
            case BRLGEN_PARAMETER_IS_NULL:
                return "함수에 전달된 파라미터가 NULL이다.";
            case BRLGEN_LANGUAGE_NOT_SUPPORT:
                return "지원하지 않는 언어 코드이다. translate 함수 호출 시 전달된 언어 코드가 지원되지 않습니다.";
            case BRLGEN_TABLE_WRONG_LOADED:
                return "잘못된 테이블 DB가 로드되었다.";
            case BRLGEN_TABLE_FAILED_LOAD:
                return "테이블 DB를 로드에 실패했다.";
            case BRLGEN_TABLE_NOT_FIND:
                return "테이블 DB 파일을 찾을 수 없다. 테이블 DB 파일이 존재하지 않습니다. 테이블 DB 파일을 확인해야 합니다.";
            // The texts for this code and the next one describe an order: initBrlGen must have
            // been called and must have finished loading the table DB before translation can run.
            case BRLGEN_TABLE_NOT_LOAD:
                return "테이블 DB를 로드되지 않았다. initBrlGen 함수를 호출하지 않았습니다. initBrlGen 함수를 호출해야 합니다.";
            case BRLGEN_TABLE_LOADING:
                return "테이블 DB를 로드 중이다. initBrlGen 함수에서 테이블 DB를 로드 중입니다.";
            case BRLGEN_TABLE_SYSTEM_MEMORY_FULL:
                return "시스템 가용 메모리 부족 시스템의 가용 메모리가 부족할 때 발생합니다. 프로그램 오류가 아니지만, 테이블 DB를 다시 올려야 합니다.";
            case BRLGEN_WRONG_RULE_VALUE:
                return "잘못된 규칙 값이다. 테이블 DB에 잘못된 규칙 값을 로드 되었습니다.";
            case BRLGEN_RULE_HASH_NOT_FIND:
                return "테이블 DB에 있는 규칙의 해시값을 찾을 수 없다. 규칙의 해시값이 테이블 DB에 존재하지 않습니다.";
            case BRLGEN_WRONG_RULE_INDEX:
                return "잘못된 규칙의 인덱스를 찾고 있다. 인덱스에 해당하는 규칙이 존재하지 않습니다.";
            case BRLGEN_RULE_NOT_FIND:
                return "규칙을 찾을 수 없다. 해당 문자에 대한 점역 규칙을 찾을 수 없습니다. 해당 문자에 대한 점역 규칙 추가에 대해 문의하시기 바랍니다.";
            case BRLGEN_DOTTYPE_NOT_FIND:
                return "점자 타입을 찾을 수 없다. 해당 문자에 검색한 점자 타입을 찾을 수 없습니다.";
            case BRLGEN_WRONG_ATTAG:
                return "잘못된 태그 접역 옵션 태그가 잘못되없습니다.";
            case BRLGEN_INVALID_ATTAG:
                return "지원하지 않는 태그 지원하지 않는 태그 입니다.";
            case BRLGEN_ATTTAG_IS_NOT_END:
                return "종료 태그 없음 태그가 종료되지 않았습니다.";
            case BRLGEN_NOT_IMPLEMENT_LOGIC:
                return "지원하지 않는 기능  현재 버전에서는 해당 기능을 지원하지 않습니다.";
            case BRLGEN_INIT_EXCEPTION:
                return "initBrlGen 함수 최상위 예외";
            case BRLGEN_TRANS_EXCEPTION:
                return "translateBraille 함수 최상위 예외";
            // The EDOTJNI codes report failures in the native bridge layer. The locale message
            // says the Korean UTF-8 locale is missing from the system.
            case EDOTJNI_TOP_EXCEPTION:
                return "JNI 최상위 예외";
            case EDOTJNI_NOT_FOUND_LOCALE:
                return "유니코드 로케일 설정 실패 시스템에 한국어(Korean or ko_KR.UTF-8)가 설치되어 있지 않습니다.";
            case EDOTJNI_GETMETHOD_ERROR:
                return "JNI에서 java API 호출 오류";
            case EDOTJNI_OBJECT_IS_NULL:
                return "eDotXPress 객체가 없음 eDotXPress 객체로 NULL을 전달했습니다.";
            case EDOTJNI_NEED_BTGENASYNC_CONFIG:
                return "btag 파일 저장 조건 안됨 동기 모드에서는 btag 파일 저장을 지원하지 않는다.";
            case EDOTJNI_FILENAME_CONVERT_ERROR:
                return "파일명 변환 실패";
            // The two EDOTJAVA messages send the reader to the server's stdout.log for details,
            // since the text itself holds no file name or architecture.
            case EDOTJAVA_JNI_COPY_ERROR:
                return "JNI 모듈 설치 실패 모듈 구성요소 복사에 실패했습니다. 상세 정보는 WAS의 stdout.log를 확인하세요.";
            case EDOTJAVA_JNI_LOAD_ERROR:
                return "JNI Native 라이브러리 로딩 실패 CPU architecture가 틀리거나 파일이 없습니다. 상세 정보는 WAS의 stdout.log를 확인하세요.";
            // NO_CLASS_DEF_FOUND asks the reader to check for a missing jar in lib.
            case NO_CLASS_DEF_FOUND:
                return "필수 라이브러리가 누락되었습니다. lib에 jar파일이 빠졌는지 확인하세요";
            // UNKOWN is the code that the exception overload uses in place of a null code, and its
            // text matches the default below.
            case UNKOWN:
                return "알 수 없는 서버 오류입니다.";
            // Any constant without a case of its own reaches this branch and returns the same
            // unknown-error text as UNKOWN.
            default:
                return "알 수 없는 서버 오류입니다.";
        }
    }
    
}
