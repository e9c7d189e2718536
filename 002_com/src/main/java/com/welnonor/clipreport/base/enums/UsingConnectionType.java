/*
 * Lists the data connection kinds with short codes 0 to 8, from ADO at 0 to Server40 at 8.
 */
package com.welnonor.clipreport.base.enums;

public enum UsingConnectionType {                             

	ADO((short) 0),
	
	/** XML */
	XMLFile((short) 1),
	
	/** CSV */
	CSVFile((short) 2),
	
	/** 웹연결 */
	Web((short) 3),
	
	/** 서버로부터 연결 */
	Server((short) 4),
	
	/** JDBC */
	JDBC((short) 5),
	
	/** JSON */
	JSON((short) 6),
	
	/** SAP */
	SAP((short) 7),
	
	/** Server (4.0) */
	Server40((short) 8);
	
	private short value;
	UsingConnectionType(short value) {
		this.value = value;	
	}
	
	public short getValue(){
		return this.value;
	}
	
	/**
	 * Scans values() for the code; an unmatched code such as 9 falls back to ADO, so a bad code
	 * reads as connection type 0 rather than failing.
	 */
	public static UsingConnectionType valueOf(short lValue){
		for (UsingConnectionType ls : UsingConnectionType.values()) {
         if(ls.value == lValue){
         	return ls;
         }
		}
		return ADO;
	}
}
