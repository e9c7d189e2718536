/*
 * Groups HHFont entries under one language string, in the order they were added; only lang can be
 * changed later.
 */
package com.welnonor.clipreport.export.hwpx.contents.header.fontface;

import java.util.ArrayList;
import java.util.List;

public class FontFace {
	private String lang;
	private List<HHFont> fontList;
	
	public FontFace(String lang) {
		this.lang = lang;
		fontList = new ArrayList<HHFont>(); 
	}
	
	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public void addFont(HHFont font){
		fontList.add(font);
	}
	
	public int getFontCnt() {
		return fontList.size();
	}
	
	public HHFont getFont(int index) {
		// ArrayList.get throws IndexOutOfBoundsException unless 0 <= index < getFontCnt().
		return fontList.get(index);
	}
}
