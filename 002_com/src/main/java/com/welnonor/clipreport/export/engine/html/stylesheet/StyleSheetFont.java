/*
 * Wraps one StyleFont so that callers can compare it by value, swap it, and turn it into CSS text
 * through ValueConverterForCSS.
 */
package com.welnonor.clipreport.export.engine.html.stylesheet;

import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForCSS;

public class StyleSheetFont {
	private StyleFont styleFont;

	public StyleSheetFont(StyleFont styleFont) {
		this.styleFont = styleFont;
	}
	
	public void deleteMe() {
		styleFont.deleteMe();
	}
	
	public boolean isEqual(StyleFont styleFont) {
		if(this.styleFont.isEqual(styleFont)){
			return true;
		}
		else {
			return false;
		}
	}
	
	public StyleFont getStyleFont() {
		return styleFont;
	}

	public void setStyleFont(StyleFont styleFont) {
		this.styleFont = styleFont;
	}
	
	/**
	 * The key is passed through to the converter together with this wrapper.
	 */
	public String createStyleFont(int styleFontKey) {
		return ValueConverterForCSS.getStyleFont(this,styleFontKey);
	}
}
