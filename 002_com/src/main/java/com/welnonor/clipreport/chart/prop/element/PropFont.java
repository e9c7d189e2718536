/*
 * Holds plain, mutable font settings for chart text behind IPropFont: a name, a size, four style
 * flags and a colour int. One constructor sets fixed defaults and the other copies any IPropFont
 * field by field. copy() goes through the copying constructor.
 */
package com.welnonor.clipreport.chart.prop.element;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;

/**
 * Font of chart text. Defaults follow the report form's text info: 나눔고딕 9, black, no style flags.
 */
public class PropFont implements IPropFont {

	private String	name;
	private int		size;
	private boolean	bold;
	private boolean	italic;
	private boolean	underline;
	private boolean	strike;
	private int		color;

	public PropFont(){
		name = "나눔고딕";
		size = 9;
		bold = false;
		italic = false;
		underline = false;
		strike = false;
		// Colour starts as 0, with every bit clear.
		color = 0x00000000;
	}

	/**
	 * Copies field by field.
	 */
	public PropFont(IPropFont src){
		// Reads through the interface, so the source can be any IPropFont; a null src throws
		// NullPointerException at this first call.
		name = src.getName();
		size = src.getSize();
		bold = src.getBold();
		italic = src.getItalic();
		underline = src.getUnderline();
		strike = src.getStrike();
		color = src.getColor();
	}

	@Override
	public PropFont copy(){
		// Every field is a primitive or an immutable String, so the copy shares no state with the
		// original and can be changed freely.
		return new PropFont(this);
	}

	@Override
	public String getName() {
		return name;
	}
	@Override
	public void setName(String value) {
		name = value;
	}
	@Override
	public int getSize() {
		return size;
	}
	@Override
	public void setSize(int value) {
		size = value;
	}
	@Override
	public boolean getBold() {
		return bold;
	}
	@Override
	public void setBold(boolean value) {
		bold = value;
	}
	@Override
	public boolean getItalic() {
		return italic;
	}
	@Override
	public void setItalic(boolean value) {
		italic = value;
	}
	@Override
	public boolean getUnderline() {
		return underline;
	}
	@Override
	public void setUnderline(boolean value) {
		underline = value;
	}
	@Override
	public boolean getStrike() {
		return strike;
	}
	@Override
	public void setStrike(boolean value) {
		strike = value;
	}
	@Override
	public int getColor() {
		return color;
	}
	@Override
	public void setColor(int value) {
		color = value;
	}
}
