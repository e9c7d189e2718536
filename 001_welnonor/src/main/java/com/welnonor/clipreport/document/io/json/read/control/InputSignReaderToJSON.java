/*
 * Builds a DocumentInputSign from one control entry and appends it to the control list. Element 1
 * is an 11-field attribute string covering the rectangle, style keys, pen width, pen colour and
 * primary name. The other settings are separate JSON elements, starting at element 2, or at
 * element 3 when element 2 is not a Boolean. All of those elements are read into locals first and
 * applied afterwards, and the sign is added last.
 */
package com.welnonor.clipreport.document.io.json.read.control;

import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentInputSign;
import com.welnonor.org.json.simple.JSONArray;

import java.io.IOException;
import java.net.URLDecoder;

public class InputSignReaderToJSON {
	
	public static void read(JSONArray arrayControl, 
			DocumentControlList controlList,
			DocumentSubSection subSection) throws IOException {
		
		DocumentInputSign sign = new DocumentInputSign();
		sign.setParentSubSection(subSection);
		
		String[] attr = ((String)arrayControl.get(1)).split(",");
		
		sign.getRect().set(Integer.parseInt(attr[0]), Integer.parseInt(attr[1]), Integer.parseInt(attr[2]), Integer.parseInt(attr[3]));
		sign.setShapeStyleKey(Integer.parseInt(attr[4]));
		sign.setBackgroundStyleKey(Integer.parseInt(attr[5]));
		sign.setOutterlineStyleKey(Integer.parseInt(attr[6]));
		sign.setVisibleOptionStyleKey(Integer.parseInt(attr[7]));
		int penWidth	        = Integer.parseInt(attr[8]); 
		sign.setPenWidth(penWidth);
		int colorNumber         = Integer.parseInt(attr[9]);
		sign.setPenColor(colorNumber);
		sign.setPrimaryName(URLDecoder.decode(attr[10],"UTF-8"));
		// older documents carry an extra entry before the necessary-check flag
		int oldDocinputSignCode = 0;
		// For example, if element 2 is a String, the offset becomes 1: the necessary-check flag is
		// then read from element 3 and the accessibility text from element 11, instead of elements
		// 2 and 10. Element 2 itself is then ignored, and only one extra element is allowed for.
		if(!(arrayControl.get(2) instanceof Boolean))
			oldDocinputSignCode++;

		boolean necessaryCheck      = (Boolean) arrayControl.get(2 + oldDocinputSignCode);
		String necessaryName        = URLDecoder.decode((String) arrayControl.get(3+ oldDocinputSignCode),"UTF-8");
		// Elements 4 to 9 past the offset must be Longs, or ClassCastException stops the read; the
		// attribute setters have already run, but the sign is not added.
		long guideLineColor         = (Long) arrayControl.get(4+ oldDocinputSignCode); 
		long guideLineWidth         = (Long) arrayControl.get(5+ oldDocinputSignCode); 
		long guideLineStyle         = (Long) arrayControl.get(6+ oldDocinputSignCode); 
		long transparencyRate       = (Long) arrayControl.get(7+ oldDocinputSignCode);
		long horizontal             = (Long) arrayControl.get(8+ oldDocinputSignCode);
		long vertical               = (Long) arrayControl.get(9+ oldDocinputSignCode);
		String accessibilityString  = URLDecoder.decode((String) arrayControl.get(10+ oldDocinputSignCode),"UTF-8");
		

		sign.setNecessaryCheck(necessaryCheck);
		sign.setNecessaryName(necessaryName);
		sign.setGuideLineColor((int)guideLineColor);
		// Each enum code is narrowed to a short before valueOf, so only its low 16 bits choose the
		// constant.
		sign.setGuideLineWidth(LineWidth.valueOf((short)guideLineWidth));
		sign.setGuideLineStyle(LineStyle.valueOf((short) guideLineStyle));
		sign.setTransparencyRate((int) transparencyRate);
		sign.setHorizontalAlignmentMethod(HorizontalAlignmentMethod.valueOf((short)horizontal));
		sign.setVerticalAlignmentMethod(VerticalAlignmentMethod.valueOf((short)vertical));
		
		String acc_String = accessibilityString;
		
		// a leading "@clipreport@" marker means no accessibility text
		if(acc_String.indexOf("@clipreport@") == 0)
			acc_String = null;
		
		sign.setAccessibilityString(acc_String);
		// The sign reaches the list only after every element has been read and applied without
		// error.
		controlList.addControl(sign);
		
	}
}
