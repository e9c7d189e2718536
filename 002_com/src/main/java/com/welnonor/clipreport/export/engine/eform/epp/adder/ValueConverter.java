/*
 * Converts report model values (colours, line styles and widths, rectangles, margins, fonts,
 * alignments, text, booleans and image formats) into the strings the export adders write as
 * attribute values. Every method is static and keeps no state. Structured values come out as brace
 * lists such as "{x=..,y=..}" or "{name=..,size=..,style=..}". Enums map to fixed names, with a
 * fallback for any constant not listed. A null enum argument makes its switch throw
 * NullPointerException.
 */
package com.welnonor.clipreport.export.engine.eform.epp.adder;

import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.paint.util.ColorCreater;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;

import java.awt.Color;

public class ValueConverter {

	/**
	 * Alpha is always written as 255, whatever the input holds. Only the red, green and blue
	 * channels come from ColorCreater.toRGB.
	 */
	public static StringBuffer changeColor(int value) {
		StringBuffer sb = new StringBuffer();

		Color color = ColorCreater.toRGB(value);
		sb.append("{a=255").append(",r=").append(color.getRed()).append(",g=").append(color.getGreen()).append(",b=")
				.append(color.getBlue()).append("}");
		return sb;
	}

	/**
	 * Each listed constant maps to its own name, and any other constant falls back to "Solid".
	 */
	public static String changeLineStyle(LineStyle value) {
		switch (value) {
		case Solid:
			return "Solid";
		case Dash:
			return "Dash";
		case Dot:
			return "Dot";
		case DashDot:
			return "DashDot";
		case DashDotDot:
			return "DashDotDot";
		default:
			return "Solid";
		}
	}

	/**
	 * Each width is written as a point value in decimal form, e.g. W225 gives "2.25". Constants
	 * not listed fall back to "0.75".
	 */
	public static String changeLineWidth(LineWidth value) {
		switch (value) {

		case W025:
			return "0.25";
		case W050:
			return "0.5";
		case W075:
			return "0.75";
		case W100:
			return "1";
		case W150:
			return "1.5";
		case W225:
			return "2.25";
		case W300:
			return "3";
		case W450:
			return "4.5";
		case W600:
			return "6";
		default:
			return "0.75";
		}
	}

	/**
	 * x is the smaller of left and right, so a rectangle whose right edge lies left of its left
	 * edge still reports its leftmost edge. y is top as given.
	 */
	public static StringBuffer changeLocation(Rect value) {
		StringBuffer sb = new StringBuffer();
		sb.append("{x=").append(Math.min(value.getLeft(), value.getRight())).append(",y=").append(value.getTop()).append("}");
		return sb;
	}

	/**
	 * Width goes through Math.abs, which matches changeLocation taking the smaller edge for x.
	 * Height is written unchanged.
	 */
	public static StringBuffer changeSize(Rect value) {
		StringBuffer sb = new StringBuffer();
		sb.append("{width=").append(Math.abs(value.getWidth())).append(",height=").append(value.getHeight()).append("}");
		return sb;
	}

	/**
	 * Scales points by 254/72 and truncates toward zero, e.g. 10pt gives 2540/72 = 35.27, which is
	 * written as 35.
	 */
	public static int ptToCoordinate(float pt) {

		return (int) ((pt * 254) / (float) 72);
	}

	public static StringBuffer changeTextMargin(StyleTextMargin value) {
		StringBuffer sb = new StringBuffer();
		sb.append("{left=").append(value.getLeft()).append(",top=").append(value.getTop()).append(",right=").append(value.getRight())
				.append(",bottom=").append(value.getBottom()).append("}");
		return sb;
	}

	public static StringBuffer changeFont(StyleFont styleFont) {
		return changeFont(styleFont.getName(), styleFont.getSize(), styleFont.getBold(), styleFont.getItalic(), styleFont.getUnderline(), styleFont.getStrike());
	}

	/**
	 * A size of 1 or less, including zero and negative values, is written as 1.
	 */
	public static StringBuffer changeFont(String name, int size, boolean bold, boolean italic, boolean underline, boolean strike) {
		StringBuffer sb = new StringBuffer();

		size = size <= 1 ? 1 : size;

		sb.append("{name=").append(name).append(",size=").append(size).append(",style=").append(fontStyle(bold, italic, underline, strike)).append("}");
		return sb;
	}

	/**
	 * Appends "Name|" for each set flag in bold, italic, underline, strikeout order, then drops
	 * the final bar, e.g. bold and underline give "Bold|Underline". With no flag set the result is
	 * "Regular".
	 */
	private static String fontStyle(boolean bold, boolean italic, boolean underline, boolean strike) {
		String str = "";
		if (bold) {
			str += "Bold|";
		}
		if (italic) {
			str += "Italic|";
		}
		if (underline) {
			str += "Underline|";
		}
		if (strike) {
			str += "Strikeout|";
		}
		if (str.length() == 0) {
			return "Regular";
		} else {
			return str.substring(0, str.length() - 1);
		}

	}

	/**
	 * The model's Center is written as "Middle", and any unlisted constant also gives "Middle".
	 */
	public static String chageVAlign(VerticalAlignmentMethod value) {
		switch (value) {
		case Top:
			return "Top";
		case Center:
			return "Middle";
		case Bottom:
			return "Bottom";
		default:
			return "Middle";
		}
	}

	/**
	 * Middle becomes "Center" and Equal becomes "Even". Any unlisted constant gives "Center".
	 */
	public static String chageHAlign(HorizontalAlignmentMethod value) {
		switch (value) {
		case Left:
			return "Left";
		case Middle:
			return "Center";
		case Right:
			return "Right";
		case Equal:
			return "Even";
		case Both:
			return "Both";
		default:
			return "Center";
		}
	}

	public static String changeText(String string) {
		// Escaping must run first. Otherwise the "&" in the CR/LF references would itself become
		// "&amp;". The references keep line breaks that XML attribute normalisation would turn
		// into spaces.
		string = StringEscapeUtils.escapeXml(string);
		string = string.replace("\r", "&#xd;");
		string = string.replace("\n", "&#xa;");
		return string;
	}

	/**
	 * Writes capitalised "True" or "False" rather than Java's lowercase forms.
	 */
	public static String changeBool(boolean bool) {
		if (bool) {
			return "True";
		}
		return "False";
	}

	/**
	 * The match ignores case, so "png" and "PNG" both give "Png". Any other format returns null,
	 * and a null argument throws on toUpperCase.
	 */
	public static String changeImageFormat(String value) {
		if (value.toUpperCase().equals("PNG")) {
			return "Png";
		} else if (value.toUpperCase().equals("JPG")) {
			return "Jpg";
		}
		return null;
	}
	
	/**
	 * Unlike changeSize(Rect), the width is not made absolute, and the result is a String rather
	 * than a StringBuffer.
	 */
	public static String changeSize(int width, int height){
		return new StringBuilder("{width=").append(width).append(",height=").append(height).append("}").toString();
	}
}
