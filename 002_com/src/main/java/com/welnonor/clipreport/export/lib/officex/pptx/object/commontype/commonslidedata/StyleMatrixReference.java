/*
 * Adds a string idx to the color data inherited from Color; idx stays null until set, and its
 * value is not checked.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.color.Color;

/**
 * 테마에 있는 스타일을 참조
 * 
 * 
 */
public class StyleMatrixReference  extends Color {
	
	private String idx = null;
	
	public String getIdx() {
		return idx;
	}

	public void setIdx(String value) {
		idx = value;
	}


}
