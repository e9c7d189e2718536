/*
 * Parses CSS "rgb(...)" and "rgba(...)" strings into integer red, green and blue plus a double
 * alpha that defaults to 1. Strings that are null or lack "rgb" yield null.
 */
package com.welnonor.clipreport.export.util.color;

import java.awt.Color;

public class CSSColor {
	private int red = 0;
	private int green = 0;
	private int blue = 0;
	private double alpha = 1;

	private CSSColor() {
	}

	public static CSSColor parseRGB(String strRGB) {

		if (strRGB != null) {
			strRGB = strRGB.toLowerCase();

			if (strRGB.indexOf("rgb") != -1) {
				// "rgba(255, 128, 0, 0.5)" splits into four parts. Non-digits are stripped from
				// each, giving 255, 128 and 0, and the alpha keeps digits, dots and slashes,
				// giving 0.5. Fewer than three parts, or a part with no digits, throws.
				String[] splitRGB = strRGB.split(",");

				CSSColor color = new CSSColor();
				switch (splitRGB.length) {
				case 4:
					color.alpha = Double.parseDouble(splitRGB[3].replaceAll("[^0-9/.]", ""));
					break;
				default:
					break;
				}

				color.red = Integer.parseInt(splitRGB[0].replaceAll("[^0-9]", ""));
				color.green = Integer.parseInt(splitRGB[1].replaceAll("[^0-9]", ""));
				color.blue = Integer.parseInt(splitRGB[2].replaceAll("[^0-9]", ""));

				return color;
			}
		}

		return null;
	}

	/**
	 * Alpha is not applied to this Color; callers read it through getAlpha.
	 */
	public Color getColorRGB() {
		return new Color(red, green, blue);
	}

	public double getAlpha() {
		return alpha;
	}

}
