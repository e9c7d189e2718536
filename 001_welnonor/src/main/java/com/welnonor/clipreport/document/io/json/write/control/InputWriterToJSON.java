/*
 * Writes a general input control as a JSON array with these parts: the type value, a quoted
 * comma-joined string from geometry through the encoded primary name, the detail text info from
 * TextInfoWriterToJSON, the transparency rate and a quoted accessibility string.
 */
package com.welnonor.clipreport.document.io.json.write.control;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentInput;
import com.welnonor.clipreport.document.io.json.write.text.TextInfoWriterToJSON;

import java.io.IOException;
import java.net.URLEncoder;

public class InputWriterToJSON {
	public static void write(StringBuffer writer, DocumentInput input) throws IOException{
		Rect rect = input.getRect();
		writer.append("[");
		writer.append(input.getType().getValue()).append(",");
		writer.append("\"").append(rect.left).append(",");
		writer.append(rect.top).append(",");
		writer.append(rect.right).append(",");
		writer.append(rect.bottom).append(",");
		writer.append(input.getShapeStyleKey()).append(",");
		writer.append(input.getBackgroundStyleKey()).append(",");
		writer.append(input.getOutterlineStyleKey()).append(",");
		writer.append(input.getVisibleOptionStyleKey()).append(",");
		boolean isVisible = input.isVisible();
		writer.append(isVisible ? 1:0).append(",");
		boolean isConditionVisible = input.isConditionVisible();
		writer.append(isConditionVisible ? 1:0).append(",");
		writer.append(input.getPageCountConditionType()).append(",");
		writer.append(URLEncoder.encode(input.getPrimaryName(), "UTF-8"));
		// The closing quote ends the comma-joined list after the name, so the text info lands as
		// its own array element.
		writer.append("\",");
		TextInfoWriterToJSON.write(writer, input.getDetailTextInfo());
		// This comma separates the text info element from the transparency rate; without it the
		// two values would run together.
		writer.append(",");
		writer.append(input.getTransparencyRate()).append(",");
		writer.append("\"").append(URLEncoder.encode((input.getAccessibilityString() == null) ? "@clipreport@" : input.getAccessibilityString(), "UTF-8")).append("\"");
		writer.append("]");
	}
}
