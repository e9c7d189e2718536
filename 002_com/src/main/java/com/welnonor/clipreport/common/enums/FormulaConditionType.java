/*
 * Gives each constant a short code, including False at -1. valueOf(short) scans for an equal code,
 * and any unmatched code, such as 4, yields Normal rather than False.
 */
package com.welnonor.clipreport.common.enums;

public enum FormulaConditionType {//수식 조건 형태
	False((short)-1),
	Normal((short)0),
	And((short)1),
	Or((short)2),
	In((short)3);
	
	private short value;
	private FormulaConditionType(short value) {this.value = value;}
	public short getValue(){return value;}
	
	public static FormulaConditionType valueOf(short value) {
		for (FormulaConditionType ls : values())
	    	if (ls.value == value) return ls;
		return Normal;
	}
}
