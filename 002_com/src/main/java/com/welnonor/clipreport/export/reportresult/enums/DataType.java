package com.welnonor.clipreport.export.reportresult.enums;

/**
 * 데이터 타입 (Binary, 파일패스, 헥사스트링, 베이스64스트링)
 * 
 */
public enum DataType {
	
	/** 바이너리 타입 */
	DataBinary, 
	/** 파일패스 */
	DataFilepath, 
	/** 헥사스트링 */
	DataHexString,
	/** 베이스64스트링 */
	DataBase64String
}
