/*
 * Immutable pair of a replacement index and its value, created by StatementPrepared.addParameter
 * and read through the two getters.
 */
package com.welnonor.clipreport.common.util.data.jdbc;

public class StatementReplaceInfo {
	private int replaceIndex;
	private String replaceValue;
	
	public StatementReplaceInfo(int replaceIndex, String replaceValue) {
		this.replaceIndex = replaceIndex;
		this.replaceValue = replaceValue;	
	}

	public int getReplaceIndex() {
		return replaceIndex;
	}
	

	public String getReplaceValue() {
		return replaceValue;
	}
}
