/*
 * Holds three optional text settings, lang, invalStChars and invalEndChars, behind plain getters
 * and setters. Each starts as null, and each is stored exactly as given, with no checking or
 * conversion.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.presentation;

public class Kinsoku {
	//field
	private String lang;
	private String invalStChars;
	private String invalEndChars;
	
	//ctor
	public Kinsoku () {
		lang = null;
		invalStChars = null;
		invalEndChars = null;
	}
	
	//getter, setter
	public String getLang () {
		return lang;
	}
	
	public void setLang (String lang) {
		this.lang = lang;
	}
	
	public String getInvalStChars () {
		return invalStChars;
	}
	
	public void setInvalStChars (String invalStChars) {
		this.invalStChars = invalStChars;
	}
	
	public String getInvalEndChars () {
		return invalEndChars;
	}
	
	public void setInvalEndChars (String invalEndChars) {
		this.invalEndChars = invalEndChars;
	}
}
