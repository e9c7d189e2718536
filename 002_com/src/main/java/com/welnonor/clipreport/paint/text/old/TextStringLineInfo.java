/*
 * Holds one laid-out line of text: its y position, its characters in order, and three flags. The
 * list is created once and returned directly, so callers fill it through the getter.
 */
package com.welnonor.clipreport.paint.text.old;

import java.util.ArrayList;

public class TextStringLineInfo {

	private float y;
	
	private  ArrayList<TextCharInfo> charInfoList = new ArrayList<TextCharInfo>();

	private boolean continuesLine = false;
	private boolean overString = false;
	/**
	 * Lines start hidden, and shape tags on a hidden line are ignored.
	 */
	private boolean visible = false;

	public ArrayList<TextCharInfo> getCharInfoList() {
		return charInfoList;
	}

	public boolean getContinuesLine() {
		return continuesLine;
	}

	public void setContinuesLine(boolean continuesLine) {
		this.continuesLine = continuesLine;
	}

	public boolean getOverString() {
		return overString;
	}

	public void setOverString(boolean overString) {
		this.overString = overString;
	}


	public boolean getVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public float getY() { return y;	}
	public void setY(float y) {	this.y = y;	}

	
	
}
