/*
 * Holds a line's style, width and 24-bit colour. The constructor, setColor and isEqual all strip
 * the alpha byte, so colours compare on RGB alone. isDashedLine classifies the style.
 */
package com.welnonor.clipreport.document.style.style;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;

/**
 *  라인 스타일
 * */
public class StyleLine extends Style {
	private LineStyle style;
	private LineWidth width;
	private int color;

	/**
	 * Defaults to Solid, width W075 and colour 0.
	 */
	public StyleLine() {
		style = LineStyle.Solid;
		width = LineWidth.W075;
		color = 0;
	}

	public StyleLine(LineStyle pstyle, LineWidth pWidth, int pColor)
	{
		// For example, 0xFF336699 becomes 0x336699, so lines built with and without alpha compare
		// equal.
		pColor &= 0x00FFFFFF; // 알파 값 제거
		this.style = pstyle;
		this.width = pWidth;
		this.color = pColor;
	}
	
	@Override
	public void deleteMe() {
	}
	
	@Override
	public StyleType getType() {
		return StyleType.Line;
	}

	public boolean isEqual(StyleLine styleLine) {
		return isEqual(styleLine.getStyle(), styleLine.getWidth(), styleLine.getColor());
	}

	public boolean isEqual(LineStyle pStyle, LineWidth pWidth, int pColor) {
		pColor &= 0x00FFFFFF; // 알파 값 제거

		//동일여부를 결정하여 리턴
		if(this.style == pStyle
				&& this.width == pWidth
						&&this.color == pColor) {
			return true;
		}
		else {
			return false;
		}
	}
	
	public LineStyle getStyle() {
		return style;
	}
	
	public void setStyle(LineStyle lineStyle){
		style = lineStyle;
	}

	public LineWidth getWidth() {
		return width;
	}

	public void setWidth(LineWidth lineWidth){
		width = lineWidth;
	}

	public int getColor() {
		if (color == Style.COLOR_STYLE_AUTO)
			return Style.COLOR_STYLE_BLACK;
		
		return color;
	}
	
	public void setColor(int color) {
		color &= 0x00FFFFFF; // 알파 값 제거

		this.color = color;
	}
	
	/**
	 * True for every style except None, Solid and DoubleLine, so any other LineStyle constant
	 * counts as dashed.
	 */
	public boolean isDashedLine() {
		if (style != LineStyle.None && style != LineStyle.Solid && style != LineStyle.DoubleLine)
			return true;
		return false;
	}

}
