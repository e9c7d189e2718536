package com.welnonor.clipreport.chart.view.common.color;

/**
 * Channels of a chart color int. Red is the lowest byte, then green, then blue (as ColorCreater
 * reads them).
 */
public class ColorRGB {

	public static int red(int color) {
		return color & 0xFF;
	}

	public static int green(int color) {
		return (color >> 8) & 0xFF;
	}

	public static int blue(int color) {
		return (color >> 16) & 0xFF;
	}

	public static int rgb(int red, int green, int blue) {
		return (red & 0xFF) | ((green & 0xFF) << 8) | ((blue & 0xFF) << 16);
	}
}
