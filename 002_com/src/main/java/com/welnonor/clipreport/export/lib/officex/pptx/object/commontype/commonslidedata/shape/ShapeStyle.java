/*
 * References a shape's style entries for line, fill, effect and font. All four exist from
 * construction and are never replaced, so the getters never return null and callers fill the
 * entries in place.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.StyleMatrixReference;

public class ShapeStyle
{

	private StyleMatrixReference	lnRef= new StyleMatrixReference();
	private StyleMatrixReference	fillRef= new StyleMatrixReference();
	private StyleMatrixReference	effectRef= new StyleMatrixReference();
	private FontReference			fontRef= new FontReference();
	 
	
	 
	public StyleMatrixReference getLnRef() {
		return lnRef;
	}
	public StyleMatrixReference getFillRef() {
		return fillRef;
	}
	public StyleMatrixReference getEffectRef() {
		return effectRef;
	}
	public FontReference getFontRef() {
		return fontRef;
	}
}
