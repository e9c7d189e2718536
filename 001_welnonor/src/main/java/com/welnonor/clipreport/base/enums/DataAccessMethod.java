package com.welnonor.clipreport.base.enums;

public enum DataAccessMethod {
	/**
	 * DataAccessMethod - SQL
	 */
	SQL((short)0),
	
	/**
	 * DataAccessMethod - CSV
	 */
	CSV((short)1),
	
	/**
	 * DataAccessMethod - XML
	 */
	XML((short)2),
	
	/**
	 * DataAccessMethod - 저장형 프로시저
	 */
	StoredProcedure((short)3),
	
	/**
	 * DataAccessMethod - SAP
	 */
	SAP((short)4),
	
	/**
	 * DataAccessMethod - JSON
	 */
	JSON((short)5),
	
	/**
	 * DataAccessMethod - FullText
	 */
	FullText((short)6);
	
	
	/**
	 * value
	 */
	private short value = 0;
	
	
	/**
	 * value is the stored short form, 0 to 6 in declaration order.
	 */
	private DataAccessMethod(short value){
		this.value = value;
	}
	
	/**
	 * value 값을 반환한다.
	 * @return value
	 */
	public short getValue(){
		return this.value;
	}
	
	/**
	 * 대응하는 value값으로 enum을 가져올수있다.
	 * @param value 열거가 추출 될 값
	 * @return 값에 해당하는 열거형, 없으면 SQL
	 */
	public static DataAccessMethod valueOf(short value){
		// Falls back to SQL when no constant matches, e.g. valueOf((short)9) returns SQL; the
		// first match wins, so values must stay unique.
		DataAccessMethod resultEnum = SQL;
		for (DataAccessMethod ls : DataAccessMethod.values()) {
			if(ls.value == value){
				resultEnum = ls;
				break;
			}
		}
		return resultEnum;
	}
}
