/*
 * Holds the source text of a text element with the style keys and flags that apply to it as a
 * whole. Style keys start at -1, which getStyleTextOption treats as no text option style and
 * answers with null. Any other key is resolved through the StyleManager passed in. TextInfo owns
 * one instance and clears it through its own deleteMe.
 */
package com.welnonor.clipreport.document.text;

import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleTextOption;

import java.util.ArrayList;

public class OriginalTextInfo {

	private String text;
	private String originalText;
	/**
	 * Keys into the StyleManager's style tables; -1 means none has been assigned.
	 */
	private int fontStyleKey;
	private int textOptionStyleKey;
	private int textMarginStyleKey;
	private int textTagStyleKey;
	private int originalFontSize ;

	private boolean post ;

	private int textRotation ;
	/**
	 * Both lists stay null until a setter runs, and the setters keep the caller's list reference
	 * rather than a copy.
	 */
	private ArrayList<String> nameList = null ;
	private ArrayList<ArrayList<String>> result = null ;

	//글자 문단방향 기본값 : 0
	int charDirection;

	public OriginalTextInfo() {
		text = "";
		originalText = "";
		fontStyleKey = -1;
		textOptionStyleKey = -1;
		textMarginStyleKey = -1;
		textTagStyleKey = -1;
		originalFontSize = 0;
		post = false;
		textRotation = 0 ;
		charDirection = 0 ;
	}

	/**
	 * Only drops the text reference; originalText, the keys and the lists are left as they are.
	 */
	public void deleteMe() {
		this.text = null;
	}

	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public int getOriginalFontSize() {
		return originalFontSize;
	}

	public void setOriginalFontSize(int size) {
		originalFontSize = size;
	}

	public String getOriginalText() {
		return originalText;
	}
	public void setOriginalText(String originalText) {
		this.originalText = originalText;
	}
	public int getFontStyleKey() {
		return fontStyleKey;
	}
	public void setFontStyleKey(int fontStyleKey) {
		this.fontStyleKey = fontStyleKey;
	}
	public int getTextOptionStyleKey() {
		return textOptionStyleKey;
	}
	public void setTextOptionStyleKey(int textOptionStyleKey) {
		this.textOptionStyleKey = textOptionStyleKey;
	}
	public int getTextMarginStyleKey() {
		return textMarginStyleKey;
	}
	public void setTextMarginStyleKey(int textMarginStyleKey) {
		this.textMarginStyleKey = textMarginStyleKey;
	}
	public int getTextTagStyleKey() {
		return textTagStyleKey;
	}
	public void setTextTagStyleKey(int textTagStyleKey) {
		this.textTagStyleKey = textTagStyleKey;
	}

	/**
	 * True when StringLib.isEmpty reports the current text as non-empty; originalText is not
	 * consulted.
	 */
	public boolean isValidText() {
		if (StringLib.isEmpty(text) == false) {
			return true;
		}
		return false;
	}

	/**
	 * Returns null without touching the StyleManager while the key is still -1.
	 */
	public StyleTextOption getStyleTextOption(StyleManager styleManager) {
		if (textOptionStyleKey != -1) {
			return styleManager.forTextOption().getStyle(textOptionStyleKey);
		}
		return null;
	}

	public boolean isPost() {
		return post;
	}
	public void setPost(boolean post) {
		this.post = post;
	}
	public ArrayList<ArrayList<String>> getResult() {
		return result;
	}
	public void setResult(ArrayList<ArrayList<String>> result) {
		this.result = result;
	}
	public ArrayList<String> getNameList() {
		return nameList;
	}
	public void setNameList(ArrayList<String> nameList) {
		this.nameList = nameList;
	}

	public int getTextRotation() {
		return textRotation;
	}

	public void setTextRotation(int rotation) {
		this.textRotation= rotation;
	}

	//글자 문단방향
	public int getCharDirection() {
		return charDirection;
	}

	public void setCharDirection(int direction) {
		this.charDirection = direction;
	}
}
