package com.welnonor.clipreport.chart.view.common.color;

/**
 * RGB 색상의 밝기를 보정한다.
 */
public class ColorCorrection {

	/**
	 * @param factor <0 이면 Dark 동작한다.
	 */
	public static int bright(int color, float factor) {

		// A factor of zero returns the color unchanged.
		if(factor == 0)
			return color;

		if(isSignMinus(factor))
			return darkly(color, factor);

		return brightly(color, factor);
	}

	private static boolean isSignMinus(float factor) {

		if(factor < 0 )
			return true;

		return false;
	}

	/**
	 * RGB Channel 수치 감소한다.
	 * RGB(0,0,0) 이면 동작 처리 안된다.
	 */
	private static int darkly(int color, float factor) {

		int red = red(color);
		int green = green(color);
		int blue = blue(color);

		// Scales each channel by (1 + factor). For example, 200 with -0.25 gives 150, and a factor
		// of -1 gives black.
		red = (int) (red + red * factor);
		green = (int) (green + green * factor);
		blue = (int) (blue + blue * factor);

		return rgb(red, green, blue);
	}

	/**
	 * RGB Channel 수치 증가한다.
	 */
	private static int brightly(int color, float factor) {

		int red = red(color);
		int green = green(color);
		int blue = blue(color);

		final int RGBMAX = 255;

		// Moves each channel toward 255 by the factor. For example, c = 100 with factor 0.5 gives
		// 100 + 155 * 0.5 = 177, and a factor of 1 gives white.
		red = (int) (red + (RGBMAX - red) * factor);
		green = (int) (green + (RGBMAX - green) * factor);
		blue = (int) (blue + (RGBMAX - blue) * factor);

		return rgb(red, green, blue);
	}

	private static int red(int color) {
		return ColorRGB.red(color);
	}

	private static int green(int color) {
		return ColorRGB.green(color);
	}

	private static int blue(int color) {
		return ColorRGB.blue(color);
	}

	private static int rgb(int red, int green, int blue) {
		return ColorRGB.rgb(red,green,blue);
	}

}
