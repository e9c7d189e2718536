/*
 * Defines the result codes the server reports, each constant pairing a numeric id with a
 * ClipServerExceptionType category of COMMON, SERVER or BRAILLE. Ids are grouped by range: 0 for
 * success, 1001 through 9998 for SERVER results, 10001 through 40002 for the BTGEN, BRLGEN,
 * EDOTJNI and EDOTJAVA families, and 99998 and 99999 as COMMON entries. Two static lookups turn an
 * incoming code back into a constant, one by numeric id and one by constant name, and both fall
 * back to UNKOWN when nothing matches.
 */
package com.welnonor.server.common.exception;

public enum ClipServerResult {
	/**
	 * Id 0 is the only success code. With NO_CLASS_EDOTXPRESS and UNKOWN it makes up the three
	 * COMMON entries.
	 */
	SUCCESS(0, ClipServerExceptionType.COMMON), 

	/**
	 * Ids 1001 to 1012 cover password and session results, all of SERVER type.
	 */
	WRONG_PASSWORD(1001, ClipServerExceptionType.SERVER),
	UNAUTHORIZED_SESSION(1011, ClipServerExceptionType.SERVER),
	EXPIRED_SESSION(1012, ClipServerExceptionType.SERVER),
	
	/**
	 * Token results use 1110 to 1199 and are not numbered in sequence, so look a code up rather
	 * than working it out from a neighbouring id.
	 */
	TOKEN_EXPIRED(1110, ClipServerExceptionType.SERVER),
	TOKEN_NOT_FOUND(1120, ClipServerExceptionType.SERVER),
	TOKEN_IP_INVALIED(1130, ClipServerExceptionType.SERVER),
	TOKEN_INVALIED(1199, ClipServerExceptionType.SERVER),
	
	ONLY_ADMIN(1210, ClipServerExceptionType.SERVER),

	/**
	 * From here through 2501 each hundred block holds one family: 2001–2099 connection, 2101–2199
	 * data, 2201–2299 DB, 2301–2331 file, 2401–2499 SAP, and 2501 on its own.
	 */
	CONNECTION_NOT_FOUND(2001, ClipServerExceptionType.SERVER),
	CONNECTION_FILE_NOT_FOUND(2002, ClipServerExceptionType.SERVER),
	CONNECTION_FILE_PARSIN_ERROR(2003, ClipServerExceptionType.SERVER),
	
	CONNECTION_FAIL(2011, ClipServerExceptionType.SERVER),
	
	CONNECTION_IS_NULL(2021, ClipServerExceptionType.SERVER),
	RESULT_SET_IS_NULL(2031, ClipServerExceptionType.SERVER),
	RESULT_SET_META_DATA_IS_NULL(2041, ClipServerExceptionType.SERVER),
	SERVER_CONNECTION_ERROR(2099, ClipServerExceptionType.SERVER),

	DATA_FILE_NOT_FOUND(2101, ClipServerExceptionType.SERVER),
	DATA_PARSING_FAIL(2111, ClipServerExceptionType.SERVER),
	DATA_DUPLICATE(2121, ClipServerExceptionType.SERVER),
	DATA_UNDEFINED_MODE(2121, ClipServerExceptionType.SERVER),
	DATA_UNDEFINED_DATA_TYPE(2122, ClipServerExceptionType.SERVER),
	DATA_NOT_FOUND_BRAILLE(2198, ClipServerExceptionType.SERVER),
	DATA_NOT_FOUND(2199, ClipServerExceptionType.SERVER),

	DB_WRONG_QUERY(2201, ClipServerExceptionType.SERVER),
	DB_RESULT_IS_NULL(2211, ClipServerExceptionType.SERVER),
	DB_TYPE_ERROR(2221, ClipServerExceptionType.SERVER),
	DB_ERROR(2299, ClipServerExceptionType.SERVER),
	
	CAN_NOT_WRITE_FILE(2301, ClipServerExceptionType.SERVER),
	CAN_NOT_READ_FILE(2311, ClipServerExceptionType.SERVER),
	CAN_NOT_CREATE_DIRECTORY(2321, ClipServerExceptionType.SERVER),
	CAN_NOT_DELETE_FILE(2331, ClipServerExceptionType.SERVER),
	
	SAP_DESTINATION_FILE_ERROR(2401, ClipServerExceptionType.SERVER),
	SAP_DESTINATION_FILE_READ_ERROR(2402, ClipServerExceptionType.SERVER),
	SAP_FUNCTION_NOT_FOUND_ERROR(2411, ClipServerExceptionType.SERVER),
	SAP_METADATA_ERROR(2421, ClipServerExceptionType.SERVER), 
	SAP_ERROR(2499, ClipServerExceptionType.SERVER),
	
	DATA_SUBDOC_NOT_DEPLOYED(2501, ClipServerExceptionType.SERVER),

	/**
	 * Parsing results start at 3001. 3011 and 3012 narrow the cause to an undefined request id or
	 * to a request that is not JSON.
	 */
	PARSING_FAIL(3001, ClipServerExceptionType.SERVER),
	PARSING_FAIL_UNDEFINED_REQUEST_ID(3011, ClipServerExceptionType.SERVER),
	PARSING_FAIL_REQUEST_NOT_JSON(3012, ClipServerExceptionType.SERVER),

	MISSING_PARAMETER(4001, ClipServerExceptionType.SERVER),

	IGNORE_DATA(4101, ClipServerExceptionType.SERVER),

	/**
	 * Configuration, user info, driver and rep config results take the 5000s in blocks of one
	 * hundred. Where a block has a generic entry, its id ends in 99.
	 */
	SERVER_CONFIG_NOT_FOUND(5001, ClipServerExceptionType.SERVER),
	SERVER_CONFIG_PARSING_ERROR(5002, ClipServerExceptionType.SERVER),
	SERVER_CONFIG_ERROR(5099, ClipServerExceptionType.SERVER),

	SERVER_USER_INFO_PARSING_ERROR(5101, ClipServerExceptionType.SERVER),
	SERVER_USER_INFO_USER_NOT_FOUND(5102, ClipServerExceptionType.SERVER),
	SERVER_USER_INFO_ERROR(5199, ClipServerExceptionType.SERVER),

	SERVER_DRIVER_ERROR(5201, ClipServerExceptionType.SERVER),
	
	SERVER_REP_CONFIG_ERROR(5301, ClipServerExceptionType.SERVER),
	
	/**
	 * 9998 is the last SERVER id. Every constant declared after this one is of BRAILLE type until
	 * NO_CLASS_EDOTXPRESS.
	 */
	SERVER_LOGIC_ERROR(9998, ClipServerExceptionType.SERVER), 

	//------------------------------------------------
	// Braille Trans Error   
	//------------------------------------------------
	
	BTGEN_SYSTEM_MEMORY_FULL(10001, ClipServerExceptionType.BRAILLE),
	/**
	 * BTGEN ids run from 10001 to 19002 in the sub-blocks 10001–10012, 11001–11009, 12001–12012,
	 * 12101–12103, 13001–13009 and 19001–19002.
	 */
	BTGEN_FILE_READ_ERROR(10002, ClipServerExceptionType.BRAILLE),
	BTGEN_FILE_WRITE_ERROR(10003, ClipServerExceptionType.BRAILLE),
	BTGEN_NOT_FOUND_LICENSE_FILE(10004, ClipServerExceptionType.BRAILLE),
	BTGEN_NOT_FOUND_HOSTID(10005, ClipServerExceptionType.BRAILLE),
	BTGEN_LICENSE_DENIED(10006, ClipServerExceptionType.BRAILLE),
	BTGEN_LICENSE_EXPIRED(10007, ClipServerExceptionType.BRAILLE),
	BTGEN_LICENSE_UNINITIALIZE(10008, ClipServerExceptionType.BRAILLE),
	BTGEN_LICENSE_DAMAGED(10009, ClipServerExceptionType.BRAILLE),
	BTGEN_NO_PAGE_TO_TRANS_BTML(10010, ClipServerExceptionType.BRAILLE),
	BTGEN_ADD_PAGE_PARAMETER_IS_NULL(10011, ClipServerExceptionType.BRAILLE), 
	BTGEN_CREATE_BTML_PARAMETER_IS_NULL(10012, ClipServerExceptionType.BRAILLE),  
	
	BTGEN_NO_EXCHANGE_FILE_FORMAT(11001, ClipServerExceptionType.BRAILLE),
	BTGEN_VIOLATE_ACCESS_TAG_RULE(11002, ClipServerExceptionType.BRAILLE),
	BTGEN_NOT_FOUND_PAGE_NO_TAG(11003, ClipServerExceptionType.BRAILLE), 
	BTGEN_TABLE_CELL_INSERT_CONFLICT(11004, ClipServerExceptionType.BRAILLE), 
	BTGEN_TABLE_CELL_INSERT_OUTOF_TABLE(11005, ClipServerExceptionType.BRAILLE), 
	BTGEN_CELL_MARKING_OUTOF_MATRIX(11006, ClipServerExceptionType.BRAILLE), 
	BTGEN_MISSING_CUSTOM_TABLE_CELL(11007, ClipServerExceptionType.BRAILLE),
	BTGEN_RECEIVED_INVALID_TABLE_SIZE(11008, ClipServerExceptionType.BRAILLE), 
	
	BTGEN_INVALID_TRANS_COMMAND(11009, ClipServerExceptionType.BRAILLE),  
	
	BTGEN_NOT_FOUND_PAGE_TITLE_TAG(12001, ClipServerExceptionType.BRAILLE),  
	BTGEN_RECEIVED_INVALID_TABLE_TYPE(12002, ClipServerExceptionType.BRAILLE),  
	BTGEN_RECEIVED_INVALID_REPEAT_COUNT(12003, ClipServerExceptionType.BRAILLE),  
	BTGEN_RECEIVED_INVALID_REPEAT_CELL_FLAG(12004, ClipServerExceptionType.BRAILLE),  
	BTGEN_RECEIVED_INVALID_COSTOM_CELL_FLAG(12005, ClipServerExceptionType.BRAILLE),  
	BTGEN_RECEIVED_MIXED_ROW_IN_VRTABLE(12006, ClipServerExceptionType.BRAILLE),  
	BTGEN_MISSING_REPEAT_TABLE_COLUMN_HEADER(12007, ClipServerExceptionType.BRAILLE),  
	BTGEN_HEADER_AND_REPEAT_COLSIZE_DIFFER(12008, ClipServerExceptionType.BRAILLE),  
	BTGEN_MULTIPLE_REPEAT_ROW_IS_BROKEN(12009, ClipServerExceptionType.BRAILLE),  
	BTGEN_REPEAT_TABLE_HAVE_ROW_TITLE(12010, ClipServerExceptionType.BRAILLE),  
	BTGEN_CROSSTAB_ROW_HEADER_DEPTH_CHANGE(12011, ClipServerExceptionType.BRAILLE),  
	BTGEN_CROSSTAB_REPEAT_COUNT_MUST_ONE(12012, ClipServerExceptionType.BRAILLE),  

	BTGEN_REPEAT_HEADER_HEIGHT_CALC_ERROR(12101, ClipServerExceptionType.BRAILLE),  
	BTGEN_MISSING_TABLE_HEADER_CELL(12102, ClipServerExceptionType.BRAILLE),  
	BTGEN_MISSING_REPEAT_HEADER_CELL(12103, ClipServerExceptionType.BRAILLE),  
	
	BTGEN_NOT_IMPLEMENT_LOGIC(13001, ClipServerExceptionType.BRAILLE),  
	BTGEN_HEADER_AND_REPEAT_BINDING_ERROR(13002, ClipServerExceptionType.BRAILLE),  
	BTGEN_REPEAT_AND_DATA_CELL_COUNT_DIFFER(13003, ClipServerExceptionType.BRAILLE),  
	BTGEN_ITEM_VALUE_WITHOUT_NAME_BINDING(13004, ClipServerExceptionType.BRAILLE),  
	BTGEN_TABLE_TREE_CREATE_ERROR(13005, ClipServerExceptionType.BRAILLE), 
	BTGEN_COLUMN_DELETE_ERROR(13006, ClipServerExceptionType.BRAILLE), 
	BTGEN_REPEAT_CELL_WITHOUT_PRINT_ORDER(13007, ClipServerExceptionType.BRAILLE), 
	
	BTGEN_REPEAT_FIELD_IS_NULL_ERROR(13008, ClipServerExceptionType.BRAILLE),   
	BTGEN_REPEAT_AND_DATA_CELL_FLAG_DIFFER(13009, ClipServerExceptionType.BRAILLE),  
	
	BTGEN_ADD_PAGE_EXCEPTION(19001, ClipServerExceptionType.BRAILLE), 
	BTGEN_CREATE_BTML_EXCEPTION(19002, ClipServerExceptionType.BRAILLE), 
	
	//------------------------------------------------
	// Braille Generate Error   
	//------------------------------------------------
	
	BRLGEN_SYSTEM_MEMORY_FULL(20001, ClipServerExceptionType.BRAILLE), 
	/**
	 * BRLGEN ids follow a similar pattern twenty thousand higher: 20001–20006, 21001–21007,
	 * 22001–22004, 23001–23003, 24001 and 29001–29002.
	 */
	BRLGEN_FILE_READ_ERROR(20002, ClipServerExceptionType.BRAILLE), 
	BRLGEN_FILE_WRITE_ERRROR(20003, ClipServerExceptionType.BRAILLE), 
	BRLGEN_FILE_FORMAT_NOT_SUPPORT(20004, ClipServerExceptionType.BRAILLE), 
	BRLGEN_PARAMETER_IS_NULL(20005, ClipServerExceptionType.BRAILLE),  
	BRLGEN_LANGUAGE_NOT_SUPPORT(20006, ClipServerExceptionType.BRAILLE),  
	
	BRLGEN_TABLE_WRONG_LOADED(21001, ClipServerExceptionType.BRAILLE),  
	BRLGEN_TABLE_FAILED_LOAD(21002, ClipServerExceptionType.BRAILLE),  
	BRLGEN_TABLE_NOT_FIND(21003, ClipServerExceptionType.BRAILLE), 
	BRLGEN_TABLE_NOT_LOAD(21004, ClipServerExceptionType.BRAILLE), 
	BRLGEN_TABLE_LOADING(21005, ClipServerExceptionType.BRAILLE), 
	BRLGEN_TABLE_SYSTEM_MEMORY_FULL(21006, ClipServerExceptionType.BRAILLE), 
	BRLGEN_WRONG_RULE_VALUE(21007, ClipServerExceptionType.BRAILLE), 

	BRLGEN_RULE_HASH_NOT_FIND(22001, ClipServerExceptionType.BRAILLE), 
	BRLGEN_WRONG_RULE_INDEX(22002, ClipServerExceptionType.BRAILLE), 
	BRLGEN_RULE_NOT_FIND(22003, ClipServerExceptionType.BRAILLE), 
	BRLGEN_DOTTYPE_NOT_FIND(22004, ClipServerExceptionType.BRAILLE), 

	BRLGEN_WRONG_ATTAG(23001, ClipServerExceptionType.BRAILLE), 
	BRLGEN_INVALID_ATTAG(23002, ClipServerExceptionType.BRAILLE), 
	BRLGEN_ATTTAG_IS_NOT_END(23003, ClipServerExceptionType.BRAILLE),  
	
	BRLGEN_NOT_IMPLEMENT_LOGIC(24001, ClipServerExceptionType.BRAILLE), 
	 
	BRLGEN_INIT_EXCEPTION(29001, ClipServerExceptionType.BRAILLE), 
	BRLGEN_TRANS_EXCEPTION(29002, ClipServerExceptionType.BRAILLE),  
		
	//------------------------------------------------
	// JNI class Error   
	//------------------------------------------------
	
	EDOTJNI_TOP_EXCEPTION(30001, ClipServerExceptionType.BRAILLE),  
	/**
	 * EDOTJNI uses 30001–30004 and 31001–31002, still of BRAILLE type.
	 */
	EDOTJNI_NOT_FOUND_LOCALE(30002, ClipServerExceptionType.BRAILLE),  
	EDOTJNI_GETMETHOD_ERROR(30003, ClipServerExceptionType.BRAILLE),  
	EDOTJNI_OBJECT_IS_NULL(30004, ClipServerExceptionType.BRAILLE),    
	EDOTJNI_NEED_BTGENASYNC_CONFIG(31001, ClipServerExceptionType.BRAILLE),  
	EDOTJNI_FILENAME_CONVERT_ERROR(31002, ClipServerExceptionType.BRAILLE),    
	
	//------------------------------------------------
	// EDotJava class Error   
	//------------------------------------------------
	
	EDOTJAVA_JNI_COPY_ERROR(40001, ClipServerExceptionType.BRAILLE),  
	EDOTJAVA_JNI_LOAD_ERROR(40002, ClipServerExceptionType.BRAILLE),  

	/**
	 * The two highest ids are COMMON. UNKOWN, at 99999, is also what both lookups return when no
	 * constant matches.
	 */
	NO_CLASS_EDOTXPRESS(99998, ClipServerExceptionType.COMMON),
	UNKOWN(99999, ClipServerExceptionType.COMMON);

	/**
	 * id is the external numeric code and is separate from ordinal(). Adding or reordering
	 * constants shifts ordinals but leaves each id as written, so store and send the id, not the
	 * ordinal.
	 */
	private int id;
	private ClipServerExceptionType type;

	/**
	 * Both fields are set only here, and no method in this enum reassigns them.
	 */
	ClipServerResult(int id, ClipServerExceptionType type) {
		this.id = id;
		this.type = type;
	}
	
	public ClipServerExceptionType getType() {
		return type;
	}

	public int getResultId() {
		return id;
	}
	
	/**
	 * Returns the decimal text of the id, for example "1012" for EXPIRED_SESSION. The String
	 * lookup below does not accept this form, because it compares constant names.
	 */
	public String getResultIdString() {
		return String.valueOf(id);
	}

	/**
	 * Scans values() in declaration order and returns the first constant whose id equals code, so
	 * if two constants share an id, the one declared earlier wins. For example, 1001 gives
	 * WRONG_PASSWORD, 0 gives SUCCESS, and 7777 matches nothing and gives UNKOWN. values() builds
	 * a new array on every call, so each lookup is a linear search.
	 */
	public static ClipServerResult getDataServerResult(int code) {
		for (ClipServerResult errData : values()) {
			if (errData.getResultId() == code) {
				return errData;
			}
		}
		// An unmatched code maps to UNKOWN rather than null, so this method never returns null.
		return UNKOWN;
	}

	/**
	 * Compares code with name(), case-sensitively, not with the id text. "WRONG_PASSWORD" gives
	 * WRONG_PASSWORD, while "1001" or "wrong_password" falls through to UNKOWN. A null code throws
	 * NullPointerException at code.equals on the first pass through the loop.
	 */
	public static ClipServerResult getDataServerResult(String code) {
		for (ClipServerResult errData : values()) {
			if (code.equals(errData.name())) {
				return errData;
			}
		}
		return UNKOWN;
	}
}
