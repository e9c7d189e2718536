/*
 * Base type for style kinds, each reporting its StyleType and having a release hook.
 */
package com.welnonor.clipreport.document.style.style;

/**
 * 스타일 추상클래스
 * 
 * */
public abstract class Style {
	
	/**
	 * 색상 
	 * */
	public final static int COLOR_STYLE_BLACK = 0x000000;
	/**
	 * Several subclasses' colour getters report this marker as black.
	 */
	public final static int COLOR_STYLE_AUTO = 0xFF000000;
	
	/**
	 * 타입가져오기
	 * */
	abstract public StyleType getType();
	abstract public void deleteMe();
}
