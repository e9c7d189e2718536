package com.welnonor.server.common.exception;

/**
 * Server에서 제공하는 Exception의 종류입니다.<br/>
 * 특정 조건에 따른 예외를 상황별로 분류하여 Code와 Message 등을 만들어 응답을 처리하는데 사용됩니다.<br/>
 * SAP 서버 및 Braille S/W로 부터 발생된 Exception은 그대로 내려주고, 발생 지점과 응답을 위한 기준을 가집니다.<br/>
 * 응답 구조체의 code, message가 해당 코드를 통해 생성합니다.<br/>
 * SQL의 response에서 error, success를 통해 분기시에 사용자는 코드를 알 필요는 없습니다.
 * @see ClipServerExceptionType
 *
 *
 */
public enum ClipServerResult {
	/**
	 * 성공
	 */
	SUCCESS(0, ClipServerExceptionType.COMMON),
	/**
	 * 비밀번호 틀림.
	 */
	WRONG_PASSWORD(1001, ClipServerExceptionType.SERVER),
	/**
	 * 유효하지 않은 세션.
	 */
	UNAUTHORIZED_SESSION(1011, ClipServerExceptionType.SERVER),
	/**
	 * 세션 만료.
	 */
	EXPIRED_SESSION(1012, ClipServerExceptionType.SERVER),
	/**
	 * 토큰 만료.
	 */
	TOKEN_EXPIRED(1110, ClipServerExceptionType.SERVER),
	/**
	 * 토큰을 추출 할 수 없습니다.
	 */
	TOKEN_NOT_FOUND(1120, ClipServerExceptionType.SERVER),
	/**
	 * 토큰의 IP가 빈값이거나 맞지 않습니다.
	 */
	TOKEN_IP_INVALIED(1130, ClipServerExceptionType.SERVER),
	/**
	 * 토큰 유효하지 않음.
	 */
	TOKEN_INVALIED(1199, ClipServerExceptionType.SERVER),
	/**
	 * 관리자만 가능한 기능입니다.
	 */
	ONLY_ADMIN(1210, ClipServerExceptionType.SERVER),
	/**
	 * Connection 파일을 추출 할 수 없습니다.
	 */
	CONNECTION_NOT_FOUND(2001, ClipServerExceptionType.SERVER),
	/**
	 * Connection 파일을 찾을 수 없습니다.
	 */
	CONNECTION_FILE_NOT_FOUND(2002, ClipServerExceptionType.SERVER),
	/**
	 * Connection 파일을 파싱할 수 없습니다.
	 */
	CONNECTION_FILE_PARSIN_ERROR(2003, ClipServerExceptionType.SERVER),
	/**
	 * Connection을 생성할 수 없습니다.
	 */
	CONNECTION_FAIL(2011, ClipServerExceptionType.SERVER),
	/**
	 * Connection이 없습니다.
	 */
	CONNECTION_IS_NULL(2021, ClipServerExceptionType.SERVER),
	/**
	 * ResultSet이 없습니다.
	 */
	RESULT_SET_IS_NULL(2031, ClipServerExceptionType.SERVER),
	/**
	 * ResultSetMetaData가 없습니다.
	 */
	RESULT_SET_META_DATA_IS_NULL(2041, ClipServerExceptionType.SERVER),
	/**
	 * 서버 connection 관련 오류.
	 */
	SERVER_CONNECTION_ERROR(2099, ClipServerExceptionType.SERVER),
	/**
	 * 데이터 파일을 찾을 수 없습니다.
	 */
	DATA_FILE_NOT_FOUND(2101, ClipServerExceptionType.SERVER),
	/**
	 * 데이터 파싱을 할 수 없습니다.
	 */
	DATA_PARSING_FAIL(2111, ClipServerExceptionType.SERVER),
	/**
	 * 데이터 아이디가 이미 존재 합니다.
	 */
	DATA_DUPLICATE(2121, ClipServerExceptionType.SERVER),
	/**
	 * 데이터 추출 mode가 정의 되지 않았습니다.
	 */
	DATA_UNDEFINED_MODE(2121, ClipServerExceptionType.SERVER),
	/**
	 * 데이터 추출 타입이 정의 되지 않았습니다.
	 */
	DATA_UNDEFINED_DATA_TYPE(2122, ClipServerExceptionType.SERVER),
	/**
	 * 데이터를 찾을 수 없습니다.
	 */
	DATA_NOT_FOUND(2199, ClipServerExceptionType.SERVER),
	/**
	 * DB 쿼리가 잘못 되었습니다.
	 */
	DB_WRONG_QUERY(2201, ClipServerExceptionType.SERVER),
	/**
	 * DB 쿼리 결과가 없습니다.
	 */
	DB_RESULT_IS_NULL(2211, ClipServerExceptionType.SERVER),
	/**
	 * DB 타입이 없습니다.
	 */
	DB_TYPE_ERROR(2221, ClipServerExceptionType.SERVER),
	/**
	 * DB 관련 오류.
	 */
	DB_ERROR(2299, ClipServerExceptionType.SERVER),
	/**
	 * 파일을 쓸 수 없습니다.
	 */
	CAN_NOT_WRITE_FILE(2301, ClipServerExceptionType.SERVER),
	/**
	 * 파일을 읽을 수 없습니다.
	 */
	CAN_NOT_READ_FILE(2311, ClipServerExceptionType.SERVER),
	/**
	 * 디렉토리를 생성할 수 없습니다.
	 */
	CAN_NOT_CREATE_DIRECTORY(2321, ClipServerExceptionType.SERVER),
	/**
	 * 파일을 삭제 할 수 없습니다.
	 */
	CAN_NOT_DELETE_FILE(2331, ClipServerExceptionType.SERVER),
	/**
	 * destination 파일을 찾을 수 없습니다.
	 */
	SAP_DESTINATION_FILE_ERROR(2401, ClipServerExceptionType.SERVER),
	/**
	 * destination 파일을 읽을 수 없습니다.
	 */
	SAP_DESTINATION_FILE_READ_ERROR(2402, ClipServerExceptionType.SERVER),
	/**
	 * function을 찾을 수 없습니다.
	 */
	SAP_FUNCTION_NOT_FOUND_ERROR(2411, ClipServerExceptionType.SERVER),
	/**
	 * SAP meta data 오류
	 */
	SAP_METADATA_ERROR(2421, ClipServerExceptionType.SERVER),
	/**
	 * SAP 오류
	 */
	SAP_ERROR(2499, ClipServerExceptionType.SERVER),
	/**
	 * Sub document가 배포되지 않았습니다.
	 */
	DATA_SUBDOC_NOT_DEPLOYED(2501, ClipServerExceptionType.SERVER),
	/**
	 * 파싱 오류.
	 */
	PARSING_FAIL(3001, ClipServerExceptionType.SERVER),
	/**
	 * 요청 아이디가 undefined 입니다.
	 */
	PARSING_FAIL_UNDEFINED_REQUEST_ID(3011, ClipServerExceptionType.SERVER),
	/**
	 * 요청이 json 형태가 아닙니다.
	 */
	PARSING_FAIL_REQUEST_NOT_JSON(3012, ClipServerExceptionType.SERVER),
	/**
	 * 필수 파라메터가 누락되었습니다.
	 */
	MISSING_PARAMETER(4001, ClipServerExceptionType.SERVER),
	/**
	 * 이미 처리가 되어 무시된 데이터 입니다.
	 */
	IGNORE_DATA(4101, ClipServerExceptionType.SERVER),
	/**
	 * 서버 설정 파일을 찾을 수 없습니다.
	 */
	SERVER_CONFIG_NOT_FOUND(5001, ClipServerExceptionType.SERVER),
	/**
	 * 서버 설정 파일을 파싱할 수 없습니다.
	 */
	SERVER_CONFIG_PARSING_ERROR(5002, ClipServerExceptionType.SERVER),
	/**
	 * 서버 설정 관련 오류.
	 */
	SERVER_CONFIG_ERROR(5099, ClipServerExceptionType.SERVER),
	/**
	 * 서버 사용자 정보 파일을 파싱할 수 없습니다.
	 */
	SERVER_USER_INFO_PARSING_ERROR(5101, ClipServerExceptionType.SERVER),
	/**
	 * 사용자 정보를 제공하지 않았습니다.
	 */
	SERVER_USER_INFO_USER_NOT_FOUND(5102, ClipServerExceptionType.SERVER),
	/**
	 * 서버 사용자 정보에 오류
	 */
	SERVER_USER_INFO_ERROR(5199, ClipServerExceptionType.SERVER),
	/**
	 * 서버 드라이버 등록 에러
	 */
	SERVER_DRIVER_ERROR(5201, ClipServerExceptionType.SERVER),
	/**
	 * 서버 rep 에러
	 */
	SERVER_REP_CONFIG_ERROR(5301, ClipServerExceptionType.SERVER),
	/**
	 * 메소드 기능 제공 종료 오류.
	 */
	SERVER_LOGIC_ERROR(9998, ClipServerExceptionType.SERVER),

	/**
	 * 컴포넌트 메모리 부족
	 */
	BTGEN_SYSTEM_MEMORY_FULL(10001, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 파일 읽기 오류
	 */
	BTGEN_FILE_READ_ERROR(10002, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 파일 쓰기 오류
	 */
	BTGEN_FILE_WRITE_ERROR(10003, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 라이센스가 없음
	 */
	BTGEN_NOT_FOUND_LICENSE_FILE(10004, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 media가 지정되지 않았음
	 */
	BTGEN_NOT_FOUND_HOSTID(10005, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 라이센스 거부
	 */
	BTGEN_LICENSE_DENIED(10006, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 라이센스 만료
	 */
	BTGEN_LICENSE_EXPIRED(10007, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 라이센스가 초기화 되지 않았음.
	 */
	BTGEN_LICENSE_UNINITIALIZE(10008, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 라이센스가 손상 됨
	 */
	BTGEN_LICENSE_DAMAGED(10009, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 전환할 브릴펼이 없음
	 */
	BTGEN_NO_PAGE_TO_TRANS_BTML(10010, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 브릴펼을 추가하지 않았음
	 */
	BTGEN_ADD_PAGE_PARAMETER_IS_NULL(10011, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 전환 파라메터가 없음
	 */
	BTGEN_CREATE_BTML_PARAMETER_IS_NULL(10012, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 지원하지 않는 파일 형식
	 */
	BTGEN_NO_EXCHANGE_FILE_FORMAT(11001, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 접근성이 태깅 규칙을 위반했음
	 */
	BTGEN_VIOLATE_ACCESS_TAG_RULE(11002, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 pageNo 태그를 찾을 수 없음
	 */
	BTGEN_NOT_FOUND_PAGE_NO_TAG(11003, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 테이블 셀 삽입이 충돌남
	 */
	BTGEN_TABLE_CELL_INSERT_CONFLICT(11004, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 테이블 셀 삽입이 테이블 영역을 벗어남
	 */
	BTGEN_TABLE_CELL_INSERT_OUTOF_TABLE(11005, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 셀 마킹이 매트릭스를 벗어남
	 */
	BTGEN_CELL_MARKING_OUTOF_MATRIX(11006, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 커스텀 테이블 셀이 누락되었음
	 */
	BTGEN_MISSING_CUSTOM_TABLE_CELL(11007, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 테이블 사이즈가 유효하지 않음
	 */
	BTGEN_RECEIVED_INVALID_TABLE_SIZE(11008, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 부적절한 트랜스 요청
	 */
	BTGEN_INVALID_TRANS_COMMAND(11009, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 pageTitle 태그를 찾을 수 없음
	 */
	BTGEN_NOT_FOUND_PAGE_TITLE_TAG(12001, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 유효하지 않은 테이블 타입임
	 */
	BTGEN_RECEIVED_INVALID_TABLE_TYPE(12002, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 유효하지 않은 테이블 반복 카운트값이전달됨
	 */
	BTGEN_RECEIVED_INVALID_REPEAT_COUNT(12003, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 테이블의 반복셀값이 유효하지 않음
	 */
	BTGEN_RECEIVED_INVALID_REPEAT_CELL_FLAG(12004, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 테이블의 커스텀셀값이 유효하지 않음
	 */
	BTGEN_RECEIVED_INVALID_COSTOM_CELL_FLAG(12005, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 쉼표 입력행이 혼재됨
	 */
	BTGEN_RECEIVED_MIXED_ROW_IN_VRTABLE(12006, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 수직 테이블의 칼럼헤더가 누락됨
	 */
	BTGEN_MISSING_REPEAT_TABLE_COLUMN_HEADER(12007, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 헤더와 반복셀간의 칼럼수가 상이함
	 */
	BTGEN_HEADER_AND_REPEAT_COLSIZE_DIFFER(12008, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 다중행 반복셀이 깨짐
	 */
	BTGEN_MULTIPLE_REPEAT_ROW_IS_BROKEN(12009, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 반복 테이블의 최상위 행이 로우헤더임
	 */
	BTGEN_REPEAT_TABLE_HAVE_ROW_TITLE(12010, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 매트릭스 테이블의 로우헤더 깊이가 다름
	 */
	BTGEN_CROSSTAB_ROW_HEADER_DEPTH_CHANGE(12011, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 매트릭스 테이블의 반복횟수가 1이 아님
	 */
	BTGEN_CROSSTAB_REPEAT_COUNT_MUST_ONE(12012, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 반복테이블 헤더의 높이값이 유효하지 않음
	 */
	BTGEN_REPEAT_HEADER_HEIGHT_CALC_ERROR(12101, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 테이블 헤더셀이 누락됨
	 */
	BTGEN_MISSING_TABLE_HEADER_CELL(12102, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 반복셀에서 헤더셀이 누락됨
	 */
	BTGEN_MISSING_REPEAT_HEADER_CELL(12103, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 제한된 기능입니다.
	 */
	BTGEN_NOT_IMPLEMENT_LOGIC(13001, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 테이블의 헤더셀과 반복셀 객체간의 데이터 전달이 실패함
	 */
	BTGEN_HEADER_AND_REPEAT_BINDING_ERROR(13002, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 원본의 셀 갯수와 데이터 갯수가 상이함
	 */
	BTGEN_REPEAT_AND_DATA_CELL_COUNT_DIFFER(13003, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 아이템에 이름값이 없음
	 */
	BTGEN_ITEM_VALUE_WITHOUT_NAME_BINDING(13004, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 테이블 트리생성이 실패함
	 */
	BTGEN_TABLE_TREE_CREATE_ERROR(13005, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 칼럼삭제가 실패함
	 */
	BTGEN_COLUMN_DELETE_ERROR(13006, ClipServerExceptionType.BRAILLE),
	/**
	 * 타겟 반복셀중에 출력순서가 없는 셀이 있음
	 */
	BTGEN_REPEAT_CELL_WITHOUT_PRINT_ORDER(13007, ClipServerExceptionType.BRAILLE),
	/**
	 * 반복 필드가 누락됨
	 */
	BTGEN_REPEAT_FIELD_IS_NULL_ERROR(13008, ClipServerExceptionType.BRAILLE),
	/**
	 * 유효하지 않은[DataCellFlag]값이 전달됨
	 */
	BTGEN_REPEAT_AND_DATA_CELL_FLAG_DIFFER(13009, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 페이지추가 실패
	 */
	BTGEN_ADD_PAGE_EXCEPTION(19001, ClipServerExceptionType.BRAILLE),
	/**
	 * 컴포넌트 변환 실패
	 */
	BTGEN_CREATE_BTML_EXCEPTION(19002, ClipServerExceptionType.BRAILLE),
	/**
	 * 점역엔진 메모리 부족
	 */
	BRLGEN_SYSTEM_MEMORY_FULL(20001, ClipServerExceptionType.BRAILLE),
	/**
	 * 점역엔진 파일 읽기 오류
	 */
	BRLGEN_FILE_READ_ERROR(20002, ClipServerExceptionType.BRAILLE),
	/**
	 * 점역엔진 파일 쓰기 오류
	 */
	BRLGEN_FILE_WRITE_ERRROR(20003, ClipServerExceptionType.BRAILLE),
	/**
	 * 점역엔진 지원하지 않는 파일형식
	 */
	BRLGEN_FILE_FORMAT_NOT_SUPPORT(20004, ClipServerExceptionType.BRAILLE),
	/**
	 * 점력엔진 파라메터 누락
	 */
	BRLGEN_PARAMETER_IS_NULL(20005, ClipServerExceptionType.BRAILLE),
	/**
	 * 점역엔진 지원하지 않는 언어
	 */
	BRLGEN_LANGUAGE_NOT_SUPPORT(20006, ClipServerExceptionType.BRAILLE),

	/**
	 * 점역엔진 테이블 포멧 오류
	 */
	BRLGEN_TABLE_WRONG_LOADED(21001, ClipServerExceptionType.BRAILLE),
	/**
	 * 점역엔진 테이블 로드 실패
	 */
	BRLGEN_TABLE_FAILED_LOAD(21002, ClipServerExceptionType.BRAILLE),
	/**
	 * 점역엔진 테이블 찾을 수 없음
	 */
	BRLGEN_TABLE_NOT_FIND(21003, ClipServerExceptionType.BRAILLE),
	/**
	 * 점역엔진 테이블이 아직 로드되지 않음
	 */
	BRLGEN_TABLE_NOT_LOAD(21004, ClipServerExceptionType.BRAILLE),
	/**
	 * 점역엔진 테이블을 현재 로드중임
	 */
	BRLGEN_TABLE_LOADING(21005, ClipServerExceptionType.BRAILLE),
	/**
	 * 점역엔진 테이블 로드 범위를 초과함
	 */
	BRLGEN_TABLE_SYSTEM_MEMORY_FULL(21006, ClipServerExceptionType.BRAILLE),
	/**
	 * 점역엔진 규칙의 파라메터값이 틀림
	 */
	BRLGEN_WRONG_RULE_VALUE(21007, ClipServerExceptionType.BRAILLE),

	/**
	 * 점역엔진 규칙 Hash 테이블 생성 오류
	 */
	BRLGEN_RULE_HASH_NOT_FIND(22001, ClipServerExceptionType.BRAILLE),
	/**
	 * 점역엔진 규칙 인덱스 오류
	 */
	BRLGEN_WRONG_RULE_INDEX(22002, ClipServerExceptionType.BRAILLE),
	/**
	 * 점역엔진 규칙을 찾을 수 없음
	 */
	BRLGEN_RULE_NOT_FIND(22003, ClipServerExceptionType.BRAILLE),
	/**
	 * 점역엔진 DotTypes 테이블을 찾을 수 없음
	 */
	BRLGEN_DOTTYPE_NOT_FIND(22004, ClipServerExceptionType.BRAILLE),

	/**
	 * 점역엔진 접근성 태그가 틀림
	 */
	BRLGEN_WRONG_ATTAG(23001, ClipServerExceptionType.BRAILLE),
	/**
	 * 점역엔진 잘못된 접근성 태그값을 추출 요청함
	 */
	BRLGEN_INVALID_ATTAG(23002, ClipServerExceptionType.BRAILLE),
	/**
	 * 점역엔진 접근성 태그가 종료되지 않음
	 */
	BRLGEN_ATTTAG_IS_NOT_END(23003, ClipServerExceptionType.BRAILLE),

	/**
	 * 점역엔진 메소드 제공이 종료됨
	 */
	BRLGEN_NOT_IMPLEMENT_LOGIC(24001, ClipServerExceptionType.BRAILLE),

	/**
	 * 점역엔진 인스턴스 생성 실패
	 */
	BRLGEN_INIT_EXCEPTION(29001, ClipServerExceptionType.BRAILLE),
	/**
	 * 점역엔진 변환 실패
	 */
	BRLGEN_TRANS_EXCEPTION(29002, ClipServerExceptionType.BRAILLE),


	/**
	 * edotjni 기본 예외
	 */
	EDOTJNI_TOP_EXCEPTION(30001, ClipServerExceptionType.BRAILLE),
	/**
	 * 요청한 locale 정보가 추가되지 않았음
	 */
	EDOTJNI_NOT_FOUND_LOCALE(30002, ClipServerExceptionType.BRAILLE),
	/**
	 * jni 메소드 추출이 실패함
	 */
	EDOTJNI_GETMETHOD_ERROR(30003, ClipServerExceptionType.BRAILLE),
	/**
	 * 요청 파라메터에 null값이 있음
	 */
	EDOTJNI_OBJECT_IS_NULL(30004, ClipServerExceptionType.BRAILLE),
	/**
	 * 비동기 요청을 위해 BtGenAsync.mics를 추가해야함
	 */
	EDOTJNI_NEED_BTGENASYNC_CONFIG(31001, ClipServerExceptionType.BRAILLE),
	/**
	 * 전환 대상 파일명 변환이 실패함
	 */
	EDOTJNI_FILENAME_CONVERT_ERROR(31002, ClipServerExceptionType.BRAILLE),

	/*
	 * edotjava
	 */
	/**
	 * JNI 복사 실패
	 */
	EDOTJAVA_JNI_COPY_ERROR(40001, ClipServerExceptionType.BRAILLE),
	/**
	 * JNI 로드 실패
	 */
	EDOTJAVA_JNI_LOAD_ERROR(40002, ClipServerExceptionType.BRAILLE),


	/**
	 * These two and SUCCESS are the only COMMON results. UNKOWN is what both lookups return when
	 * nothing matches.
	 */
	NO_CLASS_DEF_FOUND(99998, ClipServerExceptionType.COMMON),

	UNKOWN(99999, ClipServerExceptionType.COMMON);


	/**
	 * Numeric result code, grouped by range: 0 success, 1xxx session and token, 2xxx connection,
	 * data, DB, file and SAP, 3xxx parsing, 4xxx parameters, 5xxx server config, 9998 logic. BTGEN
	 * uses 1xxxx, BRLGEN 2xxxx, EDOTJNI 3xxxx, EDOTJAVA 4xxxx, and 99998 and 99999 are the
	 * fallbacks.
	 */
	private int id;
	/**
	 * Every id from 1001 to 9998 is SERVER and every id from 10001 to 40002 is BRAILLE; only 0,
	 * 99998 and 99999 are COMMON.
	 */
	private ClipServerExceptionType type;

	/**
	 * Each constant fixes its id and type once here, and nothing in this enum changes them
	 * afterwards.
	 */
	private ClipServerResult(int id, ClipServerExceptionType type) {

		this.id = id;
		this.type = type;

	}

	/**
	 * 예외의 분류를 반환합니다.
	 * @return
	 */
	public ClipServerExceptionType getType() {
		return type;
	}
	/**
	 * 예외의 고유값을 반환합니다.
	 * @return
	 */
	public int getResultId() {
		// Numeric code, for example 1001 for WRONG_PASSWORD and 0 for SUCCESS.
		// getDataServerResult(int) maps a code back to a constant.
		return id;
	}
	/**
	 * 예외의 고유값을 문자형 식별자로 반환합니다.
	 * @return
	 */
	public String getResultIdString() {
		// Plain decimal text with no padding, so the length varies: SUCCESS gives "0",
		// WRONG_PASSWORD "1001" and BTGEN_SYSTEM_MEMORY_FULL "10001". This is not the constant
		// name, so it does not feed getDataServerResult(String).
		return  "" + id;
	}

	/**
	 * 예외의 고유값에 따라 Enum값을 반환합니다.
	 * @param id
	 * @return
	 */
	public static ClipServerResult getDataServerResult(int id) {
		// Linear scan in declaration order. values() returns a fresh copy of the constant array on
		// every call, so each lookup allocates and may walk every constant.
		for(ClipServerResult result : values()) {
			// The first matching constant in declaration order wins, so when two constants share
			// an id the earlier one is returned, and reordering constants changes the result.
			if(result.getResultId() == id) return result;
		}
		// Never returns null. An id with no constant, such as 1234 or a negative number, yields
		// UNKOWN, whose own id is 99999, so callers cannot tell an unmatched id from a real 99999
		// by the result alone.
		return UNKOWN;
	}

	/**
	 * 예외에 대한 키값을 사용해 Enum값을 반환합니다.
	 * @param code
	 * @return
	 */
	public static ClipServerResult getDataServerResult(String code) {
		// Matches against the constant name, not the numeric code: "WRONG_PASSWORD" finds a
		// constant, while "1001" does not.
		for(ClipServerResult result : values()) {
			// Case-sensitive exact comparison: "wrong_password" or a name with surrounding spaces
			// falls through to UNKOWN. A null code throws NullPointerException here on the first
			// iteration. Enum names are unique, so at most one constant can match.
			if(code.equals(result.name())) return result;
		}
		// An unmatched name also yields UNKOWN instead of null, the same constant the int lookup
		// falls back to.
		return UNKOWN;
	}


}
