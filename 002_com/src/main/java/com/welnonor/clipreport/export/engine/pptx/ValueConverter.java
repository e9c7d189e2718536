/*
 * Static helpers that turn report units and enum values into the string attribute values written
 * to PowerPoint DrawingML. Sizes are scaled by fixed factors: coordinates and text margins by
 * 3600, line widths by 127 and font sizes by 100. Colors become RRGGBB hex, and each enum maps to
 * a preset token. Any value not listed falls back to a default token.
 */
package com.welnonor.clipreport.export.engine.pptx;

import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.Color;

public class ValueConverter {
	/**
	 * Example: 10 becomes "36000"; inputs above about 596,523 overflow int before the conversion
	 * to text.
	 */
	public static String changeCoordinate(int coordinate) {
		// 3600 EMUs per coordinate unit
		return String.valueOf(coordinate * 3600);
	}

	public static String changeShapeType(ShapeType shapeType) {
		String result = null;
		// A null shapeType throws NullPointerException at the switch; values other than the three
		// listed map to "rect", as does Rectangle.
		switch (shapeType) {
		case Rectangle:
			result = "rect";
			break;
		case Ellipse:
			result = "ellipse";
			break;
		case RoundRectangle:
			result = "roundRect";
			break;
		default:
			result = "rect";
			break;
		}

		return result;
	}

	public static String changeColor(int color) {
		Color c = ColorCreater.toRGB(color);
		// Each channel becomes two upper-case hex digits, and alpha is dropped; red 255, green
		// 128, blue 0 gives "FF8000".
		return new StringBuilder(String.format("%02X", c.getRed())).append(String.format("%02X", c.getGreen())).append(String.format("%02X", c.getBlue())).toString();
	}

	public static String changeLineWidth(LineWidth width) {
		// Example: a width value of 2 becomes "254".
		return String.valueOf(width.getValue() * 127);
	}

	public static String changeLineStyle(LineStyle lineStyle) {
		String result = null;
		// The results are preset dash names; any style not listed is drawn solid.
		switch (lineStyle) {
		case Solid:
			result = "solid";
			break;
		case Dash:
			result = "sysDash";
			break;
		case Dot:
			result = "sysDot";
			break;
		case DashDot:
			result = "sysDashDot";
			break;
		case DashDotDot:
			result = "sysDashDotDot";
			break;
		default:
			result = "solid";
			break;
		}

		return result;
	}

	public static String changeFillType(FillStyle fillStyle) {
		String result = null;
		// The results are preset pattern names; unlisted fill styles fall back to "ltHorz", the
		// same as HorizontalLine.
		switch (fillStyle) {
		case HorizontalLine:
			result = "ltHorz";
			break;
		case VerticalLine:
			result = "ltVert";
			break;
		case CrossLine:
			result = "smGrid";
			break;
		case BackDiagonalLine:
			result = "wdDnDiag";
			break;
		case FrontDiagonalLine:
			result = "wdUpDiag";
			break;
		case CrossDiagonalLine:
			result = "openDmnd";
			break;
		case DotDensed:
			result = "pct30";
			break;
		case Dot:
			result = "pct20";
			break;
		case DotRare:
			result = "pct5";
			break;
		default:
			result = "ltHorz";
			break;
		}

		return result;
	}

	public static String changeTextMargin(int margin) {
		// Uses the same factor as changeCoordinate, so 5 becomes "18000".
		return String.valueOf(margin * 3600);
	}

	public static String changeVertialAlgin(VerticalAlignmentMethod va) {
		String result = null;
		// Unlisted values fall back to centered, the same as Center.
		switch (va) {
		case Top:
			result = "t";
			break;
		case Center:
			result = "ctr";
			break;
		case Bottom:
			result = "b";
			break;

		default:
			result = "ctr";
			break;
		}

		return result;
	}

	public static String changeHorizontalAlign(HorizontalAlignmentMethod ha) {
		String result = null;
		// Equal maps to distributed and Both to justified; unlisted values are centered.
		switch(ha) {
		case Left:
			result = "l";
			break;
		case Middle:
			result = "ctr";
			break;
		case Right:
			result = "r";
			break;
		case Equal:
			result = "dist";
			break;
		case Both:
			result = "just";
			break;
		default:
			result = "ctr";
			break;
		}
		
		return result;
	}

	public static String changeFontSize(short fontSize) {
		// Font sizes are written in hundredths of a point, so 10 becomes "1000".
		return String.valueOf(fontSize * 100);
	}

	public static String changeBooleanValue(boolean bold) {
		// Despite the parameter name, serves any boolean flag as "1" or "0".
		if (bold)
			return "1";
		else
			return "0";
	}

	public static String changeFontStrike(boolean strike) {
		if (strike)
			return "sngStrike";
		else
			return "noStrike";
	}

	public static String changeFontUnderline(boolean underline) {
		if (underline)
			return "sng";
		else
			return "none";
	}

	public static String changeWordSpace(float wordSpace, float defaultCharGap) {
		// The cast truncates toward zero: 0.5 plus 1.2 gives 170, and -0.555 gives -55.
		int value = (int)((wordSpace + defaultCharGap) * 100);
		return String.valueOf(value);
	}

	public static String changeLineSpace(short fontSize, float lineSpace, int lineSpaceRate) {
		// Floating-point arithmetic: fontSize 10, lineSpace 2 and rate 150 give 10 + 3.0, written
		// as "1300".
		int value = (int)((fontSize + (lineSpace * lineSpaceRate / 100)) * 100);
		
		return String.valueOf(value);
	}

	public static String changeTextRotate(int textRotation) {
		String result = null;
		// Only 90 and 270 produce a vertical-text token; 0, 180 and any other angle return null,
		// so callers must treat null as no rotation attribute.
		switch(textRotation) {
		case 0:
		case 180:
			result = null;
			break;
		case 90:
			result = "vert270";
			break;
		case 270:
			result = "vert";
			break;
		default:
			result = null;
			break;
			
		}

		return result;
	}

}
