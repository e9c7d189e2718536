/*
 * fromString matches case-sensitively with equals. For example, "SplitByCell" does not match and
 * falls back to split.
 */
package com.welnonor.clipreport.common.enums;

public enum HWPTableSplitMethod {
	
	//values()[0]
	split,	
	//values()[1]
	splitByCell,
	//values()[2]
	notSplit;
	
	public static HWPTableSplitMethod fromString(String s){
		if(s.equals("split"))
			return split;
		else if(s.equals("splitByCell"))
			return splitByCell;
		else if(s.equals("notSplit"))
			return notSplit;
		else
			return split;
		
	}
	
}
