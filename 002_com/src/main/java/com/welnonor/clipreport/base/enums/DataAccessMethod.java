package com.welnonor.clipreport.base.enums;

/**
 *  데이터 셋이 연결하는 데이터 종류를 지정하는 열거형 개체입니다.
 *
 */
public enum DataAccessMethod {
	
	/**
	 * SQL 데이터 입니다.
	 */
	SQL((short) 0), 
	
	/**
	 * CSV 파일 입니다.
	 */
	CSV((short) 1), 
	
	/**
	 * XML 파일 입니다.
	 */
	XML((short) 2), 
	
	/**
	 *  저장프로시저 입니다.
	 */
	StoredProcedure((short) 3),
	
	/**
	 * SAP 입니다.
	 */
	SAP((short) 4),
	
	/**
	 * JSON 입니다.
	 */
	JSON((short) 5);

	private short value;

	private DataAccessMethod(short value) {
		this.value = value;
	}

	public short getValue() {
		return value;
	}

	/**
	 * Unmatched codes give SQL, so a data set with an unrecognised source code is read as SQL
	 * data.
	 */
	public static DataAccessMethod valueOf(short value) {
		for (DataAccessMethod ls : DataAccessMethod.values()) {
			if (ls.value == value) {
				return ls;
			}
		}
		return SQL;
	}
}
