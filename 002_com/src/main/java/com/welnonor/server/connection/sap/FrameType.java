package com.welnonor.server.connection.sap;

/**
 * FrameType Enum
 */
public enum FrameType {

	/**
	 * importParameter FrameType
	 */
	IMPORT_PARAMETER("importParameter"),
	/**
	 * table FrameType
	 */
	TABLE("table"),
	/**
	 * exportParameter FrameType
	 */
	EXPORT_PARAMETER("exportParameter");

	private String type;
	private FrameType(String type){
		this.type = type;
	}
	
	/**
	 * FrameType반환
	 * @param type String
	 * @return FrameType
	 */
	public static FrameType getFrameType(String type){
		// Exact, case-sensitive match on the type text; unknown or null text returns null.
		for(FrameType s : values()){
			if(s.type.equals(type))
				return s;
		}
		return null;
	}
}
