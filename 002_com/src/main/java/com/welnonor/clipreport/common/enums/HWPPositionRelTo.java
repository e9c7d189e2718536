/*
 * fromString matches case-sensitively with equals, so "Paper" falls back to paper.
 */
package com.welnonor.clipreport.common.enums;

  public enum HWPPositionRelTo {
	//values()[0]
	paper,
    //values()[1]
	paragraph;
	
	public static HWPPositionRelTo fromString(String s){
		if(s.equals("paper"))
			return paper;
		else if(s.equals("paragraph"))
			return paragraph;
		else
			return paper;
	}
	
}
