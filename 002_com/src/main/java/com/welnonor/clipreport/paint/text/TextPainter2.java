/*
 * Declares a text painter that is given a style manager and then draws a text info into a
 * rectangle, either through drawText or through drawTextDRM.
 */
package com.welnonor.clipreport.paint.text;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.text.TextInfo;

public interface TextPainter2 {
	void setStyleManager(StyleManager styleManager);
	void drawText(TextInfo textInfo, Rect textRect);
	void drawTextDRM(TextInfo textInfo, Rect textRect);	
}
