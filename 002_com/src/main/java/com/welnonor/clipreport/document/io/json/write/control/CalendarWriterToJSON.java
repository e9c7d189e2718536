/*
 * Serializes a calendar control into a JSON array. The array holds the type, a quoted string of
 * the rectangle and three style keys, and the quoted, URL-encoded name and accessibility text.
 * Transparency, four more style keys as raw elements and the nested text info follow, with the
 * text info last.
 */
package com.welnonor.clipreport.document.io.json.write.control;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentCalendar;
import com.welnonor.clipreport.document.io.json.write.text.TextInfoWriterToJSON;

import java.io.IOException;
import java.net.URLEncoder;

public class CalendarWriterToJSON 
{
	/**
	 * 달력 컨트롤 객체를 JSON 문자열과 1:1 매핑되도록 Serialize 한다.
	 * @param writer 현재까지 Serialize된 JSON 문자열을 담고있는 버퍼
	 * @param calender Serialize할 달력 컨트롤 객체
	 * @throws IOException
	 */
	public static void write(StringBuffer writer,DocumentCalendar calender) throws IOException {
		Rect rect = calender.getRect();
		writer.append("[");
		writer.append(calender.getType().getValue()).append(",");
		writer.append("\"").append(rect.left).append(",");
		writer.append(rect.top).append(",");
		writer.append(rect.right).append(",");
		writer.append(rect.bottom).append(",");
		writer.append(calender.getShapeStyleKey()).append(",");
		writer.append(calender.getBackgroundStyleKey()).append(",");
		// Unlike the button layout, this packed string leaves out the visible-option key; it is
		// written later as its own element.
		writer.append(calender.getOutterlineStyleKey()).append("\",");
		writer.append("\"");
		writer.append(URLEncoder.encode(calender.getPrimaryName(),"UTF-8"));
		writer.append("\",");		
		writer.append("\"");
		writer.append(URLEncoder.encode(calender.getAccessibilityString(),"UTF-8"));
		writer.append("\",");		
		writer.append(calender.getTransparencyRate()).append(",");
		writer.append(calender.getFontStyleKey()).append(",");
		writer.append(calender.getTextMarginStyleKey()).append(",");
		writer.append(calender.getTextOptionStyleKey()).append(",");
		writer.append(calender.getVisibleOptionStyleKey()).append(",");
		// Text info is the final element, so no comma follows it before the closing bracket.
		TextInfoWriterToJSON.write(writer, calender.getDetailTextInfo());		
		writer.append("]");
	}

}
