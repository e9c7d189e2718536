/*
 * Describes a font: name indexes into a shared StyleFontNameList, size, the bold, italic,
 * underline and strike flags, text colour, and separate style, colour and width settings for the
 * underline and strike lines. Names are looked up in the list on each getter call, and getColor
 * turns COLOR_STYLE_AUTO into black. isEqual compares fifteen values but leaves out the English
 * name index and the list. The setters change those compared values in place.
 */
package com.welnonor.clipreport.document.style.style;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.document.style.StyleFontNameList;

/**
 * 폰트 스타일
 * */
public class StyleFont extends Style {
	/**
	 * Index that getName passes to fontNameList.getFontName; it takes part in isEqual.
	 */
	private int fontNameIndex;
	/**
	 * Only getNameEng looks this index up, and isEqual leaves it out.
	 */
	private int fontNameEngIndex;
	/**
	 * Stored as a short, so callers holding an int must cast it before passing it.
	 */
	private short size;
	private boolean bold;
	private boolean italic;
	private boolean underline;
	private boolean strike;
	/**
	 * May hold COLOR_STYLE_AUTO. getColor reports that as black, but both isEqual methods use the
	 * stored value.
	 */
	private int color;
	private LineStyle underLineStyle;
	private int underLineColor;
	private LineWidth underLineWidth;
	private boolean autoUnderLineWidth;
	private LineStyle strikeLineStyle;
	private int strikeLineColor;
	private LineWidth strikeLineWidth;
	private boolean autoStrikeLineWidth;

	/**
	 * Shared lookup for both name indexes. When it is null, getName and getNameEng return an empty
	 * string.
	 */
	private StyleFontNameList fontNameList;

	/**
	 * Stores every argument as given, with no range check on the indexes and no null check on the
	 * enums or the list.
	 */
	public StyleFont(int fontNameIndex, int fontNameEngIndex, short size, boolean bold, 
					boolean italic, boolean underline, boolean strike, int color, LineStyle underLineStyle, int underLineColor, LineWidth underLineWidth, boolean autoUnderLineWidth, 
					LineStyle strikeLineStyle, int strikeLineColor, LineWidth strikeLineWidth, boolean autoStrikeLineWidth, StyleFontNameList fontNameList) {
		
		this.fontNameIndex = fontNameIndex;
		this.fontNameEngIndex = fontNameEngIndex;
		this.size = size;
		this.bold = bold;
		this.italic = italic;
		this.underline = underline;
		this.strike = strike;
		this.color = color;
		
		this.underLineStyle = underLineStyle;
		this.underLineColor = underLineColor;
		this.underLineWidth = underLineWidth;
		this.autoUnderLineWidth = autoUnderLineWidth;
		
		this.strikeLineStyle = strikeLineStyle;
		this.strikeLineColor = strikeLineColor;
		this.strikeLineWidth = strikeLineWidth;
		this.autoStrikeLineWidth = autoStrikeLineWidth;
		
		this.fontNameList = fontNameList;
	}
	
	/**
	 * Does nothing and keeps its reference to fontNameList.
	 */
	@Override
	public  void  deleteMe() {
		
	}
	
	@Override
	public StyleType getType() {
		return StyleType.Font;
	}

	/**
	 * Reads the argument through its getters, except the text colour, which is compared as stored.
	 * fontNameEngIndex and fontNameList are not compared, so fonts that differ only there count as
	 * equal.
	 */
	public boolean isEqual(StyleFont styleFont) {
		//동일여부를 결정하여 리턴
		return  isEqual(
				styleFont.getFontNameIndex()
				,styleFont.getSize()
				,styleFont.getBold()
				,styleFont.getItalic()
				,styleFont.getUnderline()
				,styleFont.getStrike()
				,styleFont.color
				,styleFont.getUnderLineStyle()
				,styleFont.getUnderLineColor()
				,styleFont.getUnderLineWidth()
				,styleFont.isAutoUnderLineWidth()
				,styleFont.getStrikeLineStyle()
				,styleFont.getStrikeLineColor()
				,styleFont.getStrikeLineWidth()
				,styleFont.isAutoStrikeLineWidth());
	}
	
	/**
	 * All fifteen values must match for true, with enums compared by identity and the rest by
	 * value. Passing COLOR_STYLE_AUTO as color matches a font stored with AUTO but not one stored
	 * with black, because the raw field is compared.
	 */
	public boolean isEqual(int fontNameIndex, 
							short size, 
							boolean bold, 
							boolean italic, 
							boolean underline, 
							boolean strike, 
							int color, 
							LineStyle underLineStyle, 
							int underLineColor, 
							LineWidth underLineWidth, 
							boolean autoUnderLineWidth, 
							LineStyle strikeLineStyle, 
							int strikeLineColor, 
							LineWidth strikeLineWidth, 
							boolean autoStrikeLineWidth) {
		//동일여부를 결정하여 리턴
		if(this.fontNameIndex == fontNameIndex
				&&this.size==size
				&&this.bold==bold
				&&this. italic==italic
				&&this.underline==underline
				&&this.strike == strike
				&&this.color==color
				&&this.underLineStyle==underLineStyle
				&&this.underLineColor==underLineColor
				&&this.underLineWidth==underLineWidth
				&&this.autoUnderLineWidth==autoUnderLineWidth
				&&this.strikeLineStyle==strikeLineStyle
				&&this.strikeLineColor==strikeLineColor
				&&this.strikeLineWidth==strikeLineWidth
				&&this.autoStrikeLineWidth==autoStrikeLineWidth)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public int getFontNameIndex() {
		return fontNameIndex;
	}

	/**
	 * Looks the name up on each call instead of storing it.
	 */
	public String getName() {
		if (fontNameList != null)
			return fontNameList.getFontName(fontNameIndex);
		return "";
	}
	
	public int getFontNameEngIndex() {
		return fontNameEngIndex;
	}

	public String getNameEng() {
		if (fontNameList != null)
			return fontNameList.getFontName(fontNameEngIndex);
		return "";
	}
	
	public short getSize() {
		return size;
	}

	/**
	 * The setters alter fields that isEqual compares, so a font that matched once can stop
	 * matching the same arguments.
	 */
	public void setSize(short size) {
		this.size = size;
	}

	public boolean getBold() {
		return bold;
	}

	public void setBold(boolean bold) {
		this.bold = bold;
	}

	public boolean getItalic() {
		return italic;
	}

	public void setItalic(boolean italic) {
		this.italic = italic;
	}

	public boolean getUnderline() {
		return underline;
	}

	public void setUnderline(boolean underline) {
		this.underline = underline;
	}

	public boolean getStrike() {
		return strike;
	}

	public void setStrike(boolean strike) {
		this.strike = strike;
	}

	/**
	 * Only the text colour is mapped this way: 0xFF000000 comes back as 0x000000, while the
	 * underline and strike colours are returned raw.
	 */
	public int getColor() {
		if (color == Style.COLOR_STYLE_AUTO)
			return Style.COLOR_STYLE_BLACK;
		
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}
	
	public LineStyle getUnderLineStyle() {
		return underLineStyle;
	}
	public void setUnderLineStyle(LineStyle lineStyle) {
		this.underLineStyle = lineStyle;
	}

	public int getUnderLineColor() {
		return underLineColor;
	}

	public void setUnderLineColor(int lineColor) {
		this.underLineColor = lineColor;
	}
	
	public LineStyle getStrikeLineStyle() {
		return strikeLineStyle;
	}

	public void setStrikeLineStyle(LineStyle lineStyle) {
		this.strikeLineStyle = lineStyle;
	}

	public int getStrikeLineColor() {
		return strikeLineColor;
	}

	public void setStrikeLineColor(int lineColor) {
		this.strikeLineColor = lineColor;
	}

	public LineWidth getUnderLineWidth() {
		return underLineWidth;
	}

	public void setUnderLineWidth(LineWidth lineWidth) {
		this.underLineWidth = lineWidth;
	}
	
	/**
	 * Stored flag only; nothing in this class derives a width from it.
	 */
	public boolean isAutoUnderLineWidth() {
		return autoUnderLineWidth;
	}
	
	public void setAutoUnderLineWidth(boolean autoLineWidth) {
		this.autoUnderLineWidth = autoLineWidth;
	}

	public LineWidth getStrikeLineWidth() {
		return strikeLineWidth;
	}

	public void setStrikeLineWidth(LineWidth lineWidth) {
		this.strikeLineWidth = lineWidth;
	}
	
	public boolean isAutoStrikeLineWidth() {
		return autoStrikeLineWidth;
	}
	
	public void setAutoStrikeLineWidth(boolean autoLineWidth) {
		this.autoStrikeLineWidth = autoLineWidth;
	}
	
}
