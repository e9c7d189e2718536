/*
 * Wraps one StyleShape so it can be stored in a shape registry, compared with other shapes through
 * the wrapped style's isEqual, and turned into a CSS rule by ValueConverterForCSS under a given
 * key.
 */
package com.welnonor.clipreport.export.engine.html.stylesheet;

import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForCSS;

public class StyleSheetShape {

	private StyleShape styleShape;

	public StyleSheetShape(StyleShape styleShape){
		this.styleShape = styleShape;
	}

	/**
	 * Releases the wrapped style object itself.
	 */
	public void deleteMe(){
		this.styleShape.deleteMe();
	}
	
	public boolean isEqual(StyleShape styleShape){
		if( this.styleShape.isEqual(styleShape) ){
			return true;
		}
		return false;
	}
	
	public StyleShape getStyleShape(){
		return styleShape;
	}
	
	public void setStyleShape( StyleShape styleShape ){
		this.styleShape = styleShape;
	}
	
	public String createStyleShape(int styleShapeKey){
		return ValueConverterForCSS.getStyleShape( this, styleShapeKey);
	}
	
}
