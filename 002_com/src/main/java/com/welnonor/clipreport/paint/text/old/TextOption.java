/*
 * Holds text layout settings: extra word and line spacing, word wrapping and breaking, character
 * set, automatic font sizing and a multi-language switch. It has a bulk setter plus one getter and
 * setter per value.
 */
package com.welnonor.clipreport.paint.text.old;

import com.welnonor.clipreport.base.enums.CharSet;
import com.welnonor.clipreport.common.enums.AutoFontSizeMethod;
import com.welnonor.clipreport.common.enums.WordBreakingType;

public class TextOption {

	/**
	 *  단어공백 ( pixel ) 추가로 
	 *  getWordSpace  / setWordSpace 사용함
	 */
	protected float wordSpace = 0f;
	
	
	/**
	 * 라인별 간격( pixel ) 추가로
	 * getLineSpace  / setLineSpace 사용함
	 */
	protected float lineSpace = 0f;
	
	/**
	 * wordWrap and wordBreaking are stored independently; nothing here checks one against the
	 * other.
	 */
	protected boolean wordWrap = false;
	
	protected WordBreakingType wordBreaking = WordBreakingType.None;
	
	/**
	 * 기본값 : CharSet_ANSI   
	 */
	protected short charSet = CharSet.ANSI.getValue();
	
	
	/**
	 * 객체 크기로 글자 크기를 자동으로 조절
	 */
	protected AutoFontSizeMethod autoFontSize = AutoFontSizeMethod.None;
	
	
	/**
	 * 다국어 사용 유/무
	 */
	protected boolean enableMultiLanguge = false;
	
	
	/**
	 * Sets every field except enableMultiLanguge, which keeps its current value and changes only
	 * through setEnableMultiLanguge. The autoFontResize argument is stored in autoFontSize.
	 */
	public void set(float wordSpace, float lineSpace, boolean wordWrap, WordBreakingType wordBreaking, short charSet, AutoFontSizeMethod autoFontResize) {
		this.wordSpace = wordSpace;
		this.lineSpace = lineSpace;
		this.wordWrap = wordWrap;
		this.wordBreaking = wordBreaking;
		this.charSet = charSet;
		this.autoFontSize = autoFontResize;
	}
	
	  
	  public float getWordSpace() {
		  return wordSpace;
	  }
	  public void setWordSpace(float wordSpace) {
		  this.wordSpace = wordSpace;
	  }
	  
	  
	  public float getLineSpace() {
		  return lineSpace;
	  }
	  public void setLineSpace(float lineSpace) {
		  this.lineSpace = lineSpace;
	  }
	  
	  
	  public boolean getWordWrap() {
		  return wordWrap;
	  }
	  public void setWordWrap(boolean wordWrap) {
		  this.wordWrap = wordWrap;
	  }
	  
	  
	  public WordBreakingType getWordBreaking() {
		  return wordBreaking;
	  }
	  
	  public void setWordBreaking(WordBreakingType wordBreaking) {
		  this.wordBreaking = wordBreaking;
	  }

	  
	  /**
	   * charSet holds a short code such as CharSet.ANSI.getValue(), not the enum itself, so
	   * callers convert the enum before setting it.
	   */
	  public short getCharSet() {
		  return charSet;
	  }
	  public void setCharSet(short charSet) {
		  this.charSet = charSet;
	  }
	  
	  
	  
	  public AutoFontSizeMethod getAutoFontSize() {
		  return autoFontSize;
	  }
	  public void setAutoFontSize(AutoFontSizeMethod autoFontSize) {
		  this.autoFontSize = autoFontSize;
	  }
	  
	  public boolean getEnableMultiLanguge() {
		  return enableMultiLanguge;
	  }
	  public void setEnableMultiLanguge(boolean enableMultiLanguge) {
		  this.enableMultiLanguge = enableMultiLanguge;
	  }

	
	

}
