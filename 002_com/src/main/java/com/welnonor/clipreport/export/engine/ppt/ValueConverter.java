/*
 * Static lookups that turn report style enums and plain integers into the integer codes the PPT
 * writer stores. None of them keep state, and each switch falls back to a fixed default for any
 * case it does not list.
 */
package com.welnonor.clipreport.export.engine.ppt;

import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;

public class ValueConverter {

	/**
	 * Picks the listed width number and scales it by 127, so W050 gives 50 * 127 = 6350. An
	 * unlisted constant keeps the starting 50 and so also yields 6350.
	 */
	public static int changeLineWidth(LineWidth width) {
		int ret = 50;
		switch(width) {
			case W010:
				ret = 10;
				break;
			case W025:
				ret = 25;
				break;
			case W050:
				ret = 50;
				break;
			case W075:
				ret = 75;
				break;
			case W100:
				ret = 100;
				break;
			case W150:
				ret = 150;
				break;
			case W200:
				ret = 200;
				break;
			case W225:
				ret = 225;
				break;
			case W300:
				ret = 300;
				break;
			case W450:
				ret = 450;
				break;
			case W600:
				ret = 600;
				break;
		}
		return ret * 127;				
	}

	/**
	 * Dash and WideDash share code 6, and any unlisted style returns 0, the same as Solid.
	 */
	public static int changeLineStyle(LineStyle style) {
		switch(style) {
			case Solid:
				return 0;
			case Dash:
			case WideDash:
				return 6;
			case Dot:
				return 2;
			case DashDot:
				return 3;
			case DashDotDot:
				return 4;
		}
		return 0;				
	}
	
	public static int changeTextAlignment(HorizontalAlignmentMethod horizontalAlignment) {
		switch(horizontalAlignment) {
			case Left:
				return 0;
			case Middle:
				return 1;
			case Right:
				return 2;
			case Equal:
				return 4;
			case Both:
				return 3;
		}
		return 0;				
	}

	public static int changeVerticalAlignment(VerticalAlignmentMethod verticalAlignment) {
		switch(verticalAlignment) {
			case Top:
				return 0;
			case Center:
				return 1;
			case Bottom:
				return 2;
		}
		return 0;				
	}
	
	/**
	 * A plain linear scale, so a margin of 2 becomes 2 * 3600 = 7200.
	 */
	public static int changeTextMargin(int textMargin) {
		return textMargin * 3600;				
	}

	public static int changeShapeType(ShapeType shapeType) {
		switch(shapeType) {
			case Rectangle:
				return 1;
			case Ellipse:
				return 3;
			case RoundRectangle:
				return 2;
		}
		return 1;
	}

	/**
	 * Only 90 and 270 give nonzero codes (2 and 1). 0, 180 and any other angle, such as 45, all
	 * return 0.
	 */
	public static int changeTextRotate(int textRotation) {
		switch (textRotation) {
			case 0:
			case 180:
				return 0;
			case 90:
				return 2;
			case 270:
				return 1;
			default:
				break;
		}
		return 0;
	}
}
