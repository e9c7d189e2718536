/*
 * Static helpers that read HTML attributes and inline styles from parsed nodes and convert
 * CSS-like values into numbers and colours. Attribute lookups fall back to the node's style
 * attribute, and size values are scaled by the constants below.
 */
package com.welnonor.clipreport.engine.builder.html;

import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.org.jsoup.nodes.Node;

import java.awt.Color;

public class HTMLTag {
	/**
	 * Equals 254 divided by 72, the per-point factor; the pixel factor below equals 254 divided by
	 * 96.
	 */
	private final static Double CONSTANT_POINT_CORRENTION = 3.5277777777777777; 
	private final static Double CONSTANT_PIXEL_CORRESTION = 2.6458333333333335;

	/**
	 * Attr 값을 가져온다.
	 * @param node HTML Tag Node
	 * @param attr 가져오고자 하는 속성 값의 이름
	 * @return HTML Tag 속성값
	 */
	public static String getAttrValue(Node node, String attr){
		// The explicit attribute wins; only when it is empty is the same name looked up inside the
		// inline style.
		String value = "";
		value = node.attr(attr);
		if(StringLib.isEmpty(value))
			value = getStyleTagValue(node.attr("style"), attr);
		return value;
	}
	public static String getStyleTagValue(String style, String tag) {
		// Parses "key: value; key: value" text. For "color: red; width:10px" and tag "width", this
		// returns "10px". The first matching key wins, and a key with no colon yields "".
		String[] styleList = style.split(";");
		String value = "";
		for (String s : styleList) {
			String[] sl = s.split(":");
			String k = sl[0].trim();
			if(!k.equalsIgnoreCase(tag)) continue;
			
			if(sl.length > 1)
				value = sl[1].trim();
			break;
		}
		return value;
	}
	/**
	 * "12pt" returns 12, and "16px" returns 12 because pixels are scaled by 0.75. Any other text,
	 * such as "1em" or "", returns the supplied default.
	 */
	public static float getFontSize(String fontSize, float defaultFontSize){
		float fontSizeF = defaultFontSize;
		if(fontSize.indexOf("pt") != -1){
			fontSize = fontSize.replaceAll("pt", "");
			fontSizeF = (float) Double.parseDouble(fontSize);
		}else if(fontSize.indexOf("px") != -1){
			fontSize = fontSize.replaceAll("px", "");
			double fontSizeD = Double.parseDouble(fontSize);
			fontSizeD *= 0.75;
			fontSizeF = (float) fontSizeD;
		}
		return fontSizeF;
	}
	
	/**
	 * Percent is relative to parentSize: "50%" of 400 gives 200. Values ending in pt are
	 * multiplied by the point factor. Any other non-empty value is treated as pixels, so "10"
	 * gives about 26.46. An empty value gives 0, and non-numeric text throws
	 * NumberFormatException.
	 */
	public static double getConvertSize(String value, int parentSize){
		double returnValue = 0;
		if(value.indexOf("%") != -1){
			value = value.replace("%", "");
			returnValue = Double.parseDouble(value) * parentSize / 100;
		}else if(value.indexOf("pt") != -1){
			value = value.replace("pt", "");
			returnValue = Double.parseDouble(value) * CONSTANT_POINT_CORRENTION;
		}else if(!StringLib.isEmpty(value)){
			value = value.replace("px", "");
			returnValue = Double.parseDouble(value) * CONSTANT_PIXEL_CORRESTION;
		}
		return returnValue;
	}
	
	/**
	 * Priority is the bgcolor value first, then the background-color style, then the background
	 * style shorthand.
	 */
	public static String getCellBackground(String bgColor, String style){
		String tdbgColor = "";
		if(!StringLib.isEmpty(bgColor)){
			tdbgColor = bgColor;
		}else{
			tdbgColor = getStyleTagValue(style, "background-color");
			if(StringLib.isEmpty(tdbgColor))
				tdbgColor = getStyleTagValue(style, "background");
		}
		return tdbgColor;
	}

	/**
	 * For rgb or rgba text, the three numbers are passed to Color in reverse order: "rgb(1,2,3)"
	 * becomes Color(3,2,1), and any alpha part is ignored.
	 */
	public static java.awt.Color HexToColor(String hex){
		hex = hex.replaceAll(" ", "");
		if(hex.indexOf("rgb") != -1){
			hex = hex.replace("rgba", "");
			hex = hex.replace("rgb", "");
			hex = hex.replace("(", "");
			hex = hex.replace(")", "");
			String[] splitList = hex.split(",");
			return new java.awt.Color(Integer.parseInt(splitList[2]), Integer.parseInt(splitList[1]), Integer.parseInt(splitList[0]));
		}else{
			hex = hex.replace("#", "");
		}
	    // Six hex digits are read back to front in pairs. With eight digits, the last pair becomes
	    // red and the leading pair becomes alpha.
	    switch (hex.length()) {
	        case 6:
	            return new java.awt.Color(
	            		Integer.valueOf(hex.substring(4, 6), 16),
	                    Integer.valueOf(hex.substring(2, 4), 16),
	                    Integer.valueOf(hex.substring(0, 2), 16));
	        case 8:
	            return new java.awt.Color(
	            		Integer.valueOf(hex.substring(6, 8), 16),
	            		Integer.valueOf(hex.substring(4, 6), 16),
	                    Integer.valueOf(hex.substring(2, 4), 16),
	                    Integer.valueOf(hex.substring(0, 2), 16));
	    }
	    // Any other length, such as three-digit shorthand, falls back to white.
	    return java.awt.Color.WHITE;
	}
}
