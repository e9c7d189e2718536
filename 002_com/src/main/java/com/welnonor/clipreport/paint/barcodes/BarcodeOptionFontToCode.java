/*
 * Extends the bar settings with the text drawn beside a barcode: visibility, boldness, family,
 * size and color. The constructor sets all five, and plain setters can change them later. The
 * inherited bar rate and check flag keep their defaults of 3 and false.
 */
package com.welnonor.clipreport.paint.barcodes;

import java.awt.Color;

public class BarcodeOptionFontToCode extends BarcodeOptionCode { 
	private	boolean font_visible; 
	private	boolean font_bold; 
	private	String font_family; 
	private	int font_size; 
	private	Color font_color; 
	
	/**
	 * No argument is checked, so a null family or color is stored as given.
	 */
	public BarcodeOptionFontToCode(boolean fontV, boolean fontB, String fontF, int fontS, Color fontC) {
		this.font_visible = fontV;
		this.font_bold = fontB;
		this.font_family = fontF;
		this.font_size = fontS;
		this.font_color = fontC;
	}

	public boolean getFontVisible() {
		return this.font_visible; 
	}
	public void setFontVisible(boolean fontVisible) {
		this.font_visible = fontVisible; 
	} 

	public boolean getFontBold() {
		return this.font_bold; 
	} 
	public void setFontBold(boolean fontBold) {
		this.font_bold = fontBold; 
	} 

	public String getFontFamily() {
		return this.font_family; 
	} 
	public void setFontFamily(String fontFamily) {
		this.font_family = fontFamily; 
	} 

	public int getFontSize() {
		return this.font_size; 
	}
	public void setFontSize(int fontSize) {
		this.font_size = fontSize; 
	} 

	public Color getFontColor() {
		return this.font_color; 
	}
	public void setFontColor(Color fontColor) {
		this.font_color = fontColor; 
	} 
}
