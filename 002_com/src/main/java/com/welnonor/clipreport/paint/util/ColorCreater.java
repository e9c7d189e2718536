package com.welnonor.clipreport.paint.util;

import java.awt.Color;

public class ColorCreater {

	/**
	 * integer 값에서 Color 를 생성한다.
	 * 
	 * @param rgb 색상 정수
	 * @return Color 객체
	 * 
	 */	
	public static Color toRGB(int rgb) {
		// The int holds red in the lowest byte, then green, then blue. This is the reverse of
		// java.awt.Color's own packing, so 0x0000FF gives red 255.
		int r = rgb & 0xFF;
		int g = rgb >> 8 & 0xFF;
		int b = rgb >> 16 & 0xFF;
		return new Color(r, g, b);
	}
	
	/**
	 * String 값을 Color 정수로 변환한다.
	 * 
	 * #000000 형식과 Color 이름을 변환한다.
	 * 
	 * @param color 색상 문자열
	 * @return Color 정수
	 * @throws Exception 에외 처리
	 * 
	 */	
	public static int getRGBInteger(String color) throws Exception
	{
		int size = color.length();
		// A string of two characters or fewer throws. A longer one that is not exactly "#rrggbb"
		// is looked up as a color name.
		if (size > 2) {
			if ((color.charAt(0) == '#') && (size == 7)) {
					int r = Integer.valueOf(color.substring(1, 3), 16).intValue();
					int g = Integer.valueOf(color.substring(3, 5), 16).intValue();
					int b = Integer.valueOf(color.substring(5, 7), 16).intValue();
					// For example, "#FF8000" gives 255 + (128 << 8) = 0x80FF. Bad hex digits throw
					// NumberFormatException.
					return r + (g << 8) + (b << 16);
			}
		}
		else {
			throw new Exception("not color");
		}
		return NamedColor.getRGBInteger(color);
	}

	
	/**
	 * Turns a viewer colour "rgb(r,g,b)" into a colour integer (red in the lowest byte); for
	 * example "rgb(255,0,0)" gives 0x0000FF. Other text goes through getRGBInteger, and text that
	 * is no colour gives black.
	 */
	public static int changergbStringtoColor(String rgb) {
		try {
			String value = rgb.trim();
			if (value.toLowerCase().startsWith("rgb(") && value.endsWith(")")) {
				String[] parts = value.substring(4, value.length() - 1).split(",");
				int r = Integer.parseInt(parts[0].trim());
				int g = Integer.parseInt(parts[1].trim());
				int b = Integer.parseInt(parts[2].trim());
				return r + (g << 8) + (b << 16);
			}
			return getRGBInteger(value);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * String 값을 Java Color 객체로 변환 한다.
	 * 
	 * #000000 형식과 Color 이름을 변환한다.
	 * 
	 * @param color 색상 문자열
	 * @return Color 객체
	 * @throws Exception 에외 처리
	 * 
	 */	
	public static Color fromString(String color) throws Exception 
	{
		return toRGB( getRGBInteger(color) );
	}

}
