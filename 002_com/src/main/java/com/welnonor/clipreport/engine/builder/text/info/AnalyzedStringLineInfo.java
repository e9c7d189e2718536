/*
 * Holds the analysed content of one line of text: its characters, line and shape records, vertical
 * position, three flags and a counter that callers raise one step at a time. The lists are created
 * once and handed out live, so callers fill and read them in place.
 */
package com.welnonor.clipreport.engine.builder.text.info;

import java.util.ArrayList;

public class AnalyzedStringLineInfo {
	private ArrayList<AnalyzedCharInfo> charInfoList = new ArrayList<AnalyzedCharInfo>();
	private ArrayList<AnalyzedLineInfo> lineInfoList = new ArrayList<AnalyzedLineInfo>();
	private ArrayList<AnalyzedShapeInfo> shapeInfoList = new ArrayList<AnalyzedShapeInfo>();
	
	private boolean continuesLine = false;
	private boolean overString = false;
	private boolean visible = false;
	private float y;
	private int eraseSpace = 0;
	
	public ArrayList<AnalyzedCharInfo> getCharInfoList(){
		return charInfoList;
	}
	
	public boolean getContinuesLine(){
		return continuesLine;
	}
	
	public void setContinuesLine(boolean continuesLine){
		this.continuesLine = continuesLine;
	}
	
	public boolean getOverString(){
		return overString;
	}
	
	public void setOverString(boolean overString){
		this.overString = overString;
	}
	
	public boolean getVisible(){
		return visible;
	}
	
	public void setVisible(boolean visible){
		this.visible = visible;
	}
	
	public float getY(){
		return y;
	}
	
	public void setY(float y){
		this.y = y;
	}
	
	public ArrayList<AnalyzedLineInfo> getLineInfoList(){
		return lineInfoList;
	}
	
	public ArrayList<AnalyzedShapeInfo> getShapeInfoList(){
		return shapeInfoList;
	}
	
	/**
	 * The counter starts at zero and only goes up; nothing here resets it.
	 */
	public void increaseEraseSpace(){
		eraseSpace++;
	}
	
	public int getEraseSpace(){
		return eraseSpace;
	}
	
	/**
	 * Returns the largest font size among the line's characters, or 0 for an empty line; e.g.
	 * sizes 9, 12 and 10 give 12.
	 */
	public int getMaximumFontSize(){
		int maxSize = 0;
		int count = charInfoList.size();
		for(int index = 0 ; index<count ; index++){
			int size = charInfoList.get(index).getFontSize();
			maxSize = Math.max(maxSize, size);
		}
		return maxSize;
	}
}
