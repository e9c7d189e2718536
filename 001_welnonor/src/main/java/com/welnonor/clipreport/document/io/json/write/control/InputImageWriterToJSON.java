/*
 * Writes an image input control as a JSON array with three parts: its type value, one quoted
 * comma-joined string of geometry, style keys, visibility flags, encoded name and transparency
 * rate, and a separate quoted accessibility string. No text info is written.
 */
package com.welnonor.clipreport.document.io.json.write.control;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentInputImage;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class InputImageWriterToJSON {
	public static void write(StringBuffer writer, DocumentInputImage control) throws UnsupportedEncodingException {
		Rect rect = control.getRect();
		writer.append("[");
		writer.append(control.getType().getValue()).append(",");
		writer.append("\"").append(rect.left).append(",");
		writer.append(rect.top).append(",");
		writer.append(rect.right).append(",");
		writer.append(rect.bottom).append(",");
		writer.append(control.getShapeStyleKey()).append(",");
		writer.append(control.getBackgroundStyleKey()).append(",");
		writer.append(control.getOutterlineStyleKey()).append(",");
		writer.append(control.getVisibleOptionStyleKey()).append(",");
		boolean isVisible = control.isVisible();
		// Flags are written as 1 or 0, so a control that is visible but not condition-visible
		// yields 1,0 in the list.
		writer.append(isVisible ? 1 : 0).append(",");
		boolean isConditionVisible = control.isConditionVisible();
		writer.append(isConditionVisible ? 1 : 0).append(",");
		writer.append(control.getPageCountConditionType()).append(",");
		writer.append(URLEncoder.encode(control.getPrimaryName(), "UTF-8")).append(",");
		writer.append(control.getTransparencyRate()).append("\"").append(",");
		// A null accessibility string is replaced by the @clipreport@ placeholder before encoding,
		// while the primary name gets no such default.
		writer.append("\"").append(URLEncoder.encode((control.getAccessibilityString() == null) ? "@clipreport@" : control.getAccessibilityString(), "UTF-8")).append("\"");
		writer.append("]");
	}
}
