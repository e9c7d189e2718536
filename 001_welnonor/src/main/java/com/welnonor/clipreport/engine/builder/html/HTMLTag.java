/*
 * Static helpers that read values out of HTML nodes and inline CSS and turn them into report
 * units. Lengths become tenths of a millimetre, font sizes become points, and colour strings
 * become java.awt.Color. getAttrValue and getCellBackground prefer an element attribute and fall
 * back to getStyleTagValue, whose results the size and colour converters then consume.
 */
package com.welnonor.clipreport.engine.builder.html;

import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.paint.util.NamedColor;
import com.welnonor.org.jsoup.nodes.Node;

import java.awt.Color;

public class HTMLTag {
	/** pt -> 0.1mm 환산 계수 */
	private static final Double CONSTANT_POINT_CORRENTION = 3.5277777777777777;
	/** px -> 0.1mm 환산 계수 */
	private static final Double CONSTANT_PIXEL_CORRENTION = 2.6458333333333335;

	/**
	 * <font style="width:40pt;"> --- Node의 속성값을 가져오는 메소드.
	 * 속성이 없으면 style 속성 안의 값을 조회한다.
	 */
	public static String getAttrValue(Node tag, String styleValue) {
		String value = "";
		value = tag.attr(styleValue);
		// An empty attribute is treated as absent, so width="" falls through to the style lookup.
		if (StringLib.isEmpty(value)) {
			String style = tag.attr("style");
			value = getStyleTagValue(style, styleValue);
		}
		return value;
	}

	/**
	 * <font style="width:40pt;"> --- CSS Tag 값 조회
	 */
	public static String getStyleTagValue(String style, String tag) {
		String[] styles = style.split(";");
		int leng = styles.length;
		String value = "";
		// Declarations are scanned from the last one backwards, so with "width:10pt;width:20pt"
		// the later 20pt wins. A matching key with no colon returns an empty string.
		for (int i = leng - 1; i >= 0; i--) {
			String attr = styles[i];
			String[] getValue = attr.split(":");
			String key = getValue[0].trim();
			if (!key.equalsIgnoreCase(tag)) {
				continue;
			}
			if (getValue.length > 1) {
				value = getValue[1].trim();
			}
			break;
		}
		return value;
	}

	/**
	 * <font style="width:40pt;"> --- 폰트사이즈 가져오는 메소드.
	 */
	public static float getFontSize(String value, float defaultFontsize) {
		float fontsize = defaultFontsize;
		// Only checks that the unit appears somewhere in the value. "16px" becomes 16 x 0.75 = 12
		// points, a value without pt or px keeps the default, and unparsable digits throw
		// NumberFormatException.
		if (value.indexOf("pt") != -1) {
			value = value.replaceAll("pt", "");
			fontsize = (float) Double.parseDouble(value);
		} else if (value.indexOf("px") != -1) {
			value = value.replaceAll("px", "");
			fontsize = (float) (Double.parseDouble(value) * 0.75);
		}
		return fontsize;
	}

	/**
	 * html안의 사이즈(%, pt, mm, px)를 0.1mm 단위로 환산
	 */
	public static double getConvertSize(String size, int pageWidth) {
		double convertSize = 0;
		// Units are tested in the order %, pt, mm, and anything else is read as pixels: "50%" of
		// 2000 gives 1000, "10pt" about 35.3, "5mm" 50, and "96px" or a bare "96" gives 254. Only
		// the pixel branch turns a parse error into 0; a malformed %, pt or mm value throws. With
		// a pageWidth of 0, any percentage converts to 0.
		if (size.indexOf("%") != -1) {
			size = size.replace("%", "");
			convertSize = ((Double.parseDouble(size) * pageWidth) / 100);
		} else if (size.indexOf("pt") != -1) {
			size = size.replace("pt", "");
			convertSize = (Double.parseDouble(size) * CONSTANT_POINT_CORRENTION);
		} else if (size.indexOf("mm") != -1) {
			size = size.replace("mm", "");
			convertSize = (Double.parseDouble(size) * 10);
		} else if (!StringLib.isEmpty(size)) {
			size = size.replace("px", "");
			try {
				convertSize = (Double.parseDouble(size) * CONSTANT_PIXEL_CORRENTION);
			} catch (NumberFormatException e) {
				convertSize = 0;
			}
		}

		return convertSize;
	}

	/**
	 * 배경색 가져오는 메소드.
	 */
	public static String getCellBackground(String tdbgcolor, String style) {
		String tdbgColor = "";

		// The bgcolor argument wins, then the background-color declaration, then the background
		// shorthand; the result is empty when none of them is set.
		if (!StringLib.isEmpty(tdbgcolor)) {
			tdbgColor = tdbgcolor;
		} else {
			tdbgColor = getStyleTagValue(style, "background-color");
			if (StringLib.isEmpty(tdbgColor)) {
				tdbgColor = getStyleTagValue(style, "background");
			}
		}
		return tdbgColor;
	}

	/**
	 * HTML색상코드를 자바 Color함수색상으로 변환
	 */
	public static Color HexToColor(String colorStr) {
		// Spaces are removed first so that "rgb(1, 2, 3)" splits cleanly on commas; the rgb branch
		// needs at least three numeric components or it throws.
		colorStr = colorStr.replaceAll(" ", "");
		if (colorStr.indexOf("rgb") != -1) {
			colorStr = colorStr.replace("rgba", "");
			colorStr = colorStr.replace("rgb", "");
			colorStr = colorStr.replace("(", "");
			colorStr = colorStr.replace(")", "");
			String[] ra = colorStr.split(",");
			int red = Integer.parseInt(ra[2]);
			int green = Integer.parseInt(ra[1]);
			int blue = Integer.parseInt(ra[0]);
			return new Color(red, green, blue);
		} else if (colorStr.indexOf("#") != -1) {
			colorStr = colorStr.replace("#", "");

			switch (colorStr.length()) {

			case 6:

				return new Color(Integer.valueOf(colorStr.substring(4, 6), 16).intValue(),
						Integer.valueOf(colorStr.substring(2, 4), 16).intValue(),
						Integer.valueOf(colorStr.substring(0, 2), 16).intValue());
			case 8:
				return new Color(Integer.valueOf(colorStr.substring(6, 8), 16).intValue(),
						Integer.valueOf(colorStr.substring(4, 6), 16).intValue(),
						Integer.valueOf(colorStr.substring(2, 4), 16).intValue(),
						Integer.valueOf(colorStr.substring(0, 2), 16).intValue());
			// A hex string that is not six or eight digits long falls out of the switch and
			// returns white.
			default:
				break;
			}
		} else {
			try {
				int colorRgb = NamedColor.getRGBInteger(colorStr);
				int red = ((colorRgb >> 0) & 0xFF);
				int green = ((colorRgb >> 8) & 0xFF);
				int blue = ((colorRgb >> 16) & 0xFF);
				return new Color(blue, green, red);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return Color.WHITE;
	}

}
