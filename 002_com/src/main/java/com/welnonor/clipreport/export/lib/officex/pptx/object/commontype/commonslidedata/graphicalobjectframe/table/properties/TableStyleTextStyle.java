/*
 * Extends Color with text settings for a table style: a font collection, a font reference, and
 * bold and italic strings. The two font parts are built lazily by their create methods and reused
 * afterwards, and their getters return null until then.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.properties;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.color.Color;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.FontReference;

public class TableStyleTextStyle extends Color {

	private FontCollection font = null;
	private FontReference fontRef = null;
	private String bold = null;
	private String italic = null;
	
	public FontCollection createFont()
	{
		if(font == null)
			font = new FontCollection();
		return font;
	}
	
	public FontCollection getFont()
	{
		return font;
	}

	public FontReference createFontRef() 
	{
		if(fontRef == null)
			fontRef = new FontReference();
		return fontRef;
	}
	
	public FontReference getFontRef() 
	{
		return fontRef;
	}

	public String getB() {
		return bold;
	}
	public void setB(String bold) {
		this.bold = bold;
	}
	
	public String getI() {
		return italic;
	}
	public void setI(String italic) {
		this.italic = italic;
	}

	/**
	 * True when a font or font reference has been created, or when the Color base reports a child.
	 * The strings set through setB and setI do not count.
	 */
	@Override
	public boolean hasChild() {
		if (font == null
				&& fontRef == null
				&& super.hasChild() == false)
			return false;
		return true;
	}
	
}
