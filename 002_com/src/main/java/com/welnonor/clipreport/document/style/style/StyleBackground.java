/*
 * Holds a background in three parts: a back style and colour, a fill style and colour, and a
 * gradient type with start and end colours. There are no setters, so values are fixed at
 * construction. isEqual compares every field with ==, which lets callers find an existing
 * background with the same settings. The back and fill getters report COLOR_STYLE_AUTO as
 * COLOR_STYLE_BLACK.
 */
package com.welnonor.clipreport.document.style.style;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;

public class StyleBackground extends Style {
	/**
	 * 백그라운드 타입
	 * */
	private BackStyleType backStyle;
	private int backColor;
	
	/**
	 * 배경 모양 타입
	 * */
	private FillStyle fillStyle;
	private int fillColor;
	
	/**
	 * 그래이디언트 타입
	 * */
	private GradientType gradientStyle;
	private int gradientStartColor;
	private int gradientEndColor;

	/**
	 * The defaults are a transparent white back, no fill, and a gradient of type None with both
	 * colours 0xFFFFFF.
	 */
	public StyleBackground() {
		backStyle = BackStyleType.Transparent;
		backColor = 0xFFFFFF;
		
		fillStyle = FillStyle.None;
		fillColor = 0;
		
		gradientStyle = GradientType.None;
		gradientStartColor = 0xFFFFFF;
		gradientEndColor = 0xFFFFFF;
	}
	
	/**
	 * Fill and gradient take the same defaults as the no-argument constructor, and the
	 * two-argument isEqual depends on those defaults.
	 */
	public StyleBackground(BackStyleType backStyle, int backColor) {
		this.backStyle = backStyle;
		this.backColor = backColor;
		
		fillStyle = FillStyle.None;
		fillColor = 0;
		
		gradientStyle = GradientType.None;
		gradientStartColor = 0xFFFFFF;
		gradientEndColor = 0xFFFFFF;
	}

	public StyleBackground(BackStyleType backStyle, int backColor, FillStyle fillStyle, int fillColor, GradientType gradientStyle,
			int gradientStartColor, int gradientEndColor) {
		this.backStyle = backStyle;
		this.backColor = backColor;
		this.fillStyle = fillStyle;
		this.fillColor = fillColor;
		this.gradientStyle = gradientStyle;
		this.gradientStartColor = gradientStartColor;
		this.gradientEndColor = gradientEndColor;
	}

	@Override
	public StyleType getType(){
		return StyleType.Background;
	}
	
	@Override
	public void deleteMe() {
	}
	
	/**
	 * Reads the argument through its getters, so a stored COLOR_STYLE_AUTO back or fill colour
	 * arrives as COLOR_STYLE_BLACK. It is then compared against this object's raw field.
	 */
	public boolean isEqual(StyleBackground styleBackground) {
		BackStyleType _backStyle = styleBackground.getBackStyle();
		int _backColor = styleBackground.getBackColor();
		FillStyle _fillStyle = styleBackground.getFillStyle();
		int _fillColor = styleBackground.getFillColor();
		GradientType _gradientStyle = styleBackground.getGradientStyle();
		int _gradientStartColor = styleBackground.getGradientStartColor();
		int _gradientEndColor = styleBackground.getGradientEndColor();
		
		return isEqual(_backStyle, _backColor, _fillStyle, _fillColor, _gradientStyle, _gradientStartColor, _gradientEndColor);
	}
	
	public boolean isEqual(BackStyleType backStyle, int backColor, FillStyle fillStyle, int fillColor, GradientType gradientStyle,
			int gradientStartColor, int gradientEndColor) {
		if ( this.backStyle == backStyle 
				&& this.backColor == backColor 
				&& this.fillStyle == fillStyle 
				&& this.fillColor == fillColor 
				&& this.gradientStyle == gradientStyle 
				&& this.gradientStartColor == gradientStartColor 
				&& this.gradientEndColor == gradientEndColor) {
			
			return true;
		}
		
		return false;
	}
	/**
	 * Matches only a background whose fill and gradient still hold the defaults: FillStyle.None,
	 * fill colour 0, and GradientType.None with both colours 0xFFFFFF.
	 */
	public boolean isEqual(BackStyleType backStyle, int backColor) {
		return isEqual(backStyle, backColor, FillStyle.None, 0
				, GradientType.None, 0xFFFFFF, 0xFFFFFF);
	}

	public BackStyleType getBackStyle() {
		return backStyle;
	}

	/**
	 * Returns COLOR_STYLE_BLACK in place of COLOR_STYLE_AUTO, as getFillColor does; the gradient
	 * colour getters return their fields unchanged.
	 */
	public int getBackColor() {
		if (backColor == Style.COLOR_STYLE_AUTO)
			return Style.COLOR_STYLE_BLACK;
		
		return backColor;
	}

	public FillStyle getFillStyle() {
		return fillStyle;
	}
	
	public int getFillColor() {
		if (fillColor == Style.COLOR_STYLE_AUTO)
			return Style.COLOR_STYLE_BLACK;
		
		return fillColor;
	}
	
	public GradientType getGradientStyle() {
		return gradientStyle;
	}

	public int getGradientStartColor() {
		return gradientStartColor;
	}

	public int getGradientEndColor() {
		return gradientEndColor;
	}
}
