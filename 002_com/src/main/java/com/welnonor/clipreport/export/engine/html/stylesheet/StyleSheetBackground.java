/*
 * Wraps one StyleBackground so that a background style sheet list can compare entries by value and
 * turn an entry into CSS text through ValueConverterForCSS, using a caller-supplied key.
 */
package com.welnonor.clipreport.export.engine.html.stylesheet;

import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForCSS;

public class StyleSheetBackground {
	private StyleBackground styleBackground;

	public StyleSheetBackground(StyleBackground styleBackground) {
		this.styleBackground = styleBackground;

	}
		
	public void deleteMe() {
		styleBackground.deleteMe();
	}
	
	public StyleBackground getStyleBackground() {
		return styleBackground;
	}
	
	public boolean isEqual(StyleBackground styleBackground){
		if(this.styleBackground.isEqual(styleBackground)){
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * The key is passed through unchanged to the converter together with this wrapper, so the same
	 * background registered under different keys can yield different output.
	 */
	public String createStyleBackground(int styleBackgroundKey) {
		return ValueConverterForCSS.getStyleBackground(this,styleBackgroundKey);
	}
}
