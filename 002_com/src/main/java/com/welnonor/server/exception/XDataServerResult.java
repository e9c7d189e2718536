/*
 * Enumerates the data server's result codes, ties each to a fixed numeric id, and maps an id or a
 * constant name back to its constant. Ids are grouped by range: 1xxx for passwords and sessions;
 * 2xxx for connections, data, the DB, files and SAP; 3xxx for requests; 4xxx for parameters; 5xxx
 * for server config and user info; 9998 and 9999 for generic failures.
 */
package com.welnonor.server.exception;

public enum XDataServerResult {
	SUCCESS(0),
	
	WRONG_PASSWORD(1001),
	UNAUTHORIZED_SESSION(1011),
	EXPIRED_SESSION(1012),
	
	CONNECTION_NOT_FOUND(2001),
	CONNECTION_FILE_NOT_FOUND(2002),
	CONNECTION_FILE_PARSIN_ERROR(2003),
	CONNECTION_FAIL(2011),
	CONNECTION_IS_NULL(2021),
	RESULT_SET_IS_NULL(2031),
	RESULT_SET_META_DATA_IS_NULL(2041),
	SERVER_CONNECTION_ERROR(2099),
	
	DATA_FILE_NOT_FOUND(2101),
	DATA_PARSING_FAIL(2111),
	DATA_UNDEFINED_MODE(2121),
	DATA_UNDEFINED_DATA_TYPE(2122),
	DB_WRONG_QUERY(2201),
	DB_RESULT_IS_NULL(2211),
	DB_ERROR(2299),
	CAN_NOT_WRITE_FILE(2301),
	CAN_NOT_READ_FILE(2311),
	CAN_NOT_CREATE_DIRECTORY(2321),
	CAN_NOT_DELETE_FILE(2331),
	
	SAP_DESTINATION_FILE_ERROR(2401),
	SAP_ERROR(2499),
	
	FAIL_REQUEST_PARSING(3001),
	UNDEFINED_REQUEST_ID(3011),
	
	MISSING_PARAMETER(4001),
	
	SERVER_CONFIG_NOT_FOUND(5001),
	SERVER_CONFIG_PARSING_ERROR(5002),
	SERVER_CONFIG_ERROR(5099),
	
	SERVER_USER_INFO_PARSING_ERROR(5101),
	SERVER_USER_INFO_USER_NOT_FOUND(5102),
	SERVER_USER_INFO_ERROR(5199),
	
	SERVER_LOGIC_ERROR(9998),
	UNKOWN(9999);

	
	private int id;
	
	private XDataServerResult(int id){
		this.id = id;
	}
	
	public int getResultId(){
		return this.id;
	}
	
	public String getResultIdString(){
		return this.id + "";
	}
	
	/**
	 * Scans values() in order; an id with no constant, such as 1234, yields UNKOWN rather than
	 * null.
	 */
	public XDataServerResult getDataServerResult(int id){
		for(XDataServerResult result : XDataServerResult.values()){
			if(result.getResultId() == id){
				return result;
			}
		}
		return UNKOWN;
	}
	
	/**
	 * Compares against the constant's exact name, so "EXPIRED_SESSION" matches but
	 * "expired_session" gives UNKOWN; a null code throws NullPointerException.
	 */
	public XDataServerResult getDataServerResult(String code){
		for(XDataServerResult result : XDataServerResult.values()){
			if(code.equals(result.name())){
				return result;
			}
		}
		return UNKOWN;
	}
	
}
