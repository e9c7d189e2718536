/*
 * Holds one StyleTextMargin together with a line width for the margin registry. Equality compares
 * only the wrapped margin, and CSS generation passes this object, the HTML options and a key to
 * ValueConverterForCSS.
 */
package com.welnonor.clipreport.export.engine.html.stylesheet;

import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForCSS;
import com.welnonor.clipreport.export.option.HTMLOption;

public class StyleSheetTextMargin {

	private StyleTextMargin styleTextMargin;
	/**
	 * Stays 0 until setLineWidth is called; isEqual does not read it, so two entries that differ
	 * only in width compare equal.
	 */
	private int lineWidth;

	
	public StyleSheetTextMargin(StyleTextMargin styleTextMargin){
		this.styleTextMargin = styleTextMargin;
	}

	public void deleteMe(){
		this.styleTextMargin.deleteMe();
	}

	public boolean isEqual(StyleTextMargin styleTextMargin){
		if( this.styleTextMargin.isEqual(styleTextMargin) ){
			return true;
		}
		return false;
	}
	
	/**
	 * @return the styleTextMargin
	 */
	public StyleTextMargin getStyleTextMargin() {
		return styleTextMargin;
	}

	/**
	 * @param styleTextMargin the styleTextMargin to set
	 */
	public void setStyleTextMargin(StyleTextMargin styleTextMargin) {
		this.styleTextMargin = styleTextMargin;
	}

	/**
	 * @return the lineWidth
	 */
	public int getLineWidth() {
		return lineWidth;
	}

	/**
	 * @param lineWidth the lineWidth to set
	 */
	public void setLineWidth(int lineWidth) {
		this.lineWidth = lineWidth;
	}
	
	public String createStyleTextMargin(HTMLOption htmlOption, int styleTextMarginKey){
		return ValueConverterForCSS.getStyleTextMargin( this, htmlOption, styleTextMarginKey );
	}


	
}
