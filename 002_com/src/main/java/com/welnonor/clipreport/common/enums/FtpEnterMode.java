/*
 * Gives each constant a short code. valueOf(short) maps unmatched codes to ACTIVE.
 */
package com.welnonor.clipreport.common.enums;

public enum FtpEnterMode {
	ACTIVE((short)0), PASSIVE((short)1);
	
	private short value;
	private FtpEnterMode(short value) {this.value = value;}
	public short getValue() {return value;}
	/**
	 * Returns "Active" only for code 0, so every other code reads "Passive".
	 */
	public String getStringValue() {return value == 0? "Active" : "Passive";}
	
	public static FtpEnterMode valueOf(short value) {
		for (FtpEnterMode mode : values())
	    	if (mode.value == value) return mode;
		return ACTIVE;
	}
}
