/*
 * Keeps FontFace groups in insertion order; getItemCnt and getFontFace let callers walk them by
 * index, from 0 up to the count minus one.
 */
package com.welnonor.clipreport.export.hwpx.contents.header.fontface;

import java.util.ArrayList;
import java.util.List;

public class FontFaces {
	private List<FontFace> fontFaceList;
	
	public FontFaces() {
		fontFaceList = new ArrayList<FontFace>();
	}
	
	public void addFontFace(FontFace fontFace) {
		fontFaceList.add(fontFace);
	}
	
	public int getItemCnt() {
		return fontFaceList.size();
	}
	
	public FontFace getFontFace(int index) {
		return fontFaceList.get(index);
	}
}
