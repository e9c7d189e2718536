/*
 * Collects the output of text layout in four lists: characters, string lines, underline/strike
 * lines and shapes. The getters return the live lists, so TextLineAndRound adds entries directly
 * and TextDraw reads them.
 */
package com.welnonor.clipreport.paint.text.old;

import java.util.ArrayList;

public class TextPaintInfo {
	
	/**
	 * 글자들 ....
	 */
	private ArrayList<TextCharInfo> charInfoList = new ArrayList<TextCharInfo>();
	public ArrayList<TextCharInfo> getCharInfoList() { return charInfoList; }
	
	
	private ArrayList<TextStringLineInfo> stringLineInfoList = new ArrayList<TextStringLineInfo>();
	public ArrayList<TextStringLineInfo> getStringLineInfoList() { return stringLineInfoList; }
	
	
	private ArrayList<TextLineInfo> lineInfoList = new ArrayList<TextLineInfo>();
	public ArrayList<TextLineInfo> getLineInfoList() { return lineInfoList; }
	

	
	private ArrayList<TextShapeInfo> shapeInfoList = new ArrayList<TextShapeInfo>();
	public ArrayList<TextShapeInfo> getShapeInfoList() { return shapeInfoList; }
	

}
