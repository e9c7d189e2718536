/*
 * Turns font properties into a style bit mask (bold 1, italic 2, both 3) and the rounded line
 * height used for text layout.
 */
package com.welnonor.clipreport.chart.view.paint.awt.text;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;

public class ViewPaintAWTTextFontUtil {


	public static int getFontStyle(IPropFont propFont) {

		int style = 0;
		
		if(propFont.getBold() == true) style |= 1 << 0;
		if(propFont.getItalic() == true) style |= 1 << 1;
		
		return style;
	}
	
	public static int calcFontSize(IPropFont propFont) {
		// For size 12: 12 * 254 / 72 = 42.33, rounded to 42.
		return Math.round(propFont.getSize()*254/72f);
	}
	
	
}
