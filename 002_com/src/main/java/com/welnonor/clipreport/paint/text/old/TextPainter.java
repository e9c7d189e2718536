package com.welnonor.clipreport.paint.text.old;

import java.awt.Rectangle;

public interface TextPainter {
	
	TextFont getFont();
	
	/**
	 * TextAlignment and TextOption have setters for margins, borders and layout options.
	 */
	TextAlignment getAlign();
	
	TextOption getOption();
	
	TextTag getTag();
	
	SubstituterFont getSubstituterFont();
	
	String getText();
	
	Rectangle getRect();
	
	/** The font size the layout settled on. */
	int getApplyFontSize();
	
	void addSubstitutaionFont(String fontName);
	
	/**
	 * 다국어 사용 유/무
	 */
	void setEnableMultiLanguge(boolean enable);
	
	/**
	 * 실제 글자를 그려주기
	 * @param value
	 * @param bound
	 */
	void drawText(String value, Rectangle bound);

	/**
	 * 글자를 TextPaintInfo에 담기
	 * @param value
	 * @param bound
	 * @return
	 */
	TextPaintInfo getTextPaintInfo(String value, Rectangle bound);

}
