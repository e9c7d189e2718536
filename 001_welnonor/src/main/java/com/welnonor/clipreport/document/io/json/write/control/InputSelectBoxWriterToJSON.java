/*
 * Writes a select box as a JSON array whose quoted string carries only geometry and three style
 * keys. The encoded name and the accessibility string follow as their own quoted elements, then
 * the transparency rate and the detail text info.
 */
package com.welnonor.clipreport.document.io.json.write.control;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentInputSelectBox;
import com.welnonor.clipreport.document.io.json.write.text.TextInfoWriterToJSON;

import java.io.IOException;
import java.net.URLEncoder;

public class InputSelectBoxWriterToJSON {
	public static void write(StringBuffer writer, DocumentInputSelectBox selectbox) throws IOException {
		Rect rect = selectbox.getRect();
		writer.append("[");
		writer.append(selectbox.getType().getValue()).append(",");
		writer.append("\"").append(rect.left).append(",");
		writer.append(rect.top).append(",");
		writer.append(rect.right).append(",");
		writer.append(rect.bottom).append(",");
		writer.append(selectbox.getShapeStyleKey()).append(",");
		writer.append(selectbox.getBackgroundStyleKey()).append(",");
		// Unlike the other input writers, this one writes no visible-option key and no visibility
		// flags, and the outline key closes the quoted string.
		writer.append(selectbox.getOutterlineStyleKey()).append("\",");

		writer.append("\"");
		writer.append(URLEncoder.encode(selectbox.getPrimaryName(), "UTF-8"));
		writer.append("\",");

		writer.append("\"");
		writer.append(URLEncoder.encode((selectbox.getAccessibilityString() == null) ? "@clipreport@" : selectbox.getAccessibilityString(), "UTF-8"));
		writer.append("\",");

		writer.append(selectbox.getTransparencyRate()).append(",");

		TextInfoWriterToJSON.write(writer, selectbox.getDetailTextInfo());

		writer.append("]");
	}
}
