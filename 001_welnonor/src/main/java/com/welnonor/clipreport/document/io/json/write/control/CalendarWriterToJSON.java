/*
 * Serializes a calendar control as a JSON array fragment. The packed string holds only the rect
 * and three style keys. The primary name and accessibility string follow as separately quoted,
 * URL-encoded elements, then the transparency, the font, margin, text-option and visible-option
 * style keys, and finally the text-info fragment.
 */
package com.welnonor.clipreport.document.io.json.write.control;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentCalendar;
import com.welnonor.clipreport.document.io.json.write.text.TextInfoWriterToJSON;

import java.io.IOException;
import java.net.URLEncoder;

public class CalendarWriterToJSON {
	public static void write(StringBuffer writer, DocumentCalendar calender)
			throws IOException {
		Rect rect = calender.getRect();

		writer.append("[");
		writer.append(calender.getType().getValue()).append(",");

		// Rect
		writer.append("\"").append(rect.left).append(",").append(
				rect.top).append(",").append(rect.right).append(
				",").append(rect.bottom).append(",");

		// Style(ShapeStyle, highligtStyle,borderStyle)
		writer.append(calender.getShapeStyleKey()).append(",");
		writer.append(calender.getBackgroundStyleKey()).append(",");
		// The packed string ends after three style keys; unlike the button and barcode writers,
		// the visible-option key is written later as a bare element.
		writer.append(calender.getOutterlineStyleKey()).append("\",");
		
		writer.append("\"");
		writer.append(URLEncoder.encode(calender.getPrimaryName(), "UTF-8"));
		writer.append("\",");
		writer.append("\"");
		// As in the other control writers, a null accessibility string becomes "@clipreport@"
		// before encoding.
		writer.append(URLEncoder.encode(
				calender.getAccessibilityString() == null ? "@clipreport@"
						: calender.getAccessibilityString(), "UTF-8"));
		writer.append("\",");
		writer.append(calender.getTransparencyRate()).append(",");
		writer.append(calender.getFontStyleKey()).append(",");
		writer.append(calender.getTextMarginStyleKey()).append(",");
		writer.append(calender.getTextOptionStyleKey()).append(",");
		// The trailing comma here separates this key from the text-info fragment, which is the
		// last element and is followed directly by the closing bracket.
		writer.append(calender.getVisibleOptionStyleKey()).append(",");
		
		TextInfoWriterToJSON.write(writer, calender.getDetailTextInfo());
		writer.append("]");
	}
}
