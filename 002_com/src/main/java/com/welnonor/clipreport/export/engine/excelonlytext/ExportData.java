/*
 * Carries one text item for the sheet: its rectangle in the page, its original text and its text
 * style. isTopOrLeft gives the reading order used when sorting.
 */
package com.welnonor.clipreport.export.engine.excelonlytext;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.style.style.StyleTextOption;

public class ExportData {
	private Rect rect;
	private String text;
	private StyleTextOption styleTextOption;
	
	public ExportData(Rect rect, String text, StyleTextOption sto) {
		this.rect = rect;
		this.text = text;
		this.styleTextOption = sto;
	}
	
	public Rect getRect() { return rect; }
	public void setRect(Rect rect) { this.rect = rect; }
	public String getText() { return text; }
	public void setText(String text) { this.text = text; }
	public StyleTextOption getStyleTextOption() { return styleTextOption; }
	public void setStyleTextOption(StyleTextOption styleTextOption) { this.styleTextOption = styleTextOption; }
	
	/**
	 * True if this item sits higher, or at the same top and not further right. Equal positions
	 * therefore count as true.
	 */
	public boolean isTopOrLeft(ExportData compare)
	{
		if ( this.rect.top < compare.rect.top ) return true;
		if ( this.rect.top == compare.rect.top )
			if ( this.rect.left <= compare.rect.left ) return true;
		
		return false;		
	}
}
