/*
 * Writes a video control as a JSON array with these parts: the type value; a quoted comma-joined
 * string of geometry, four style keys, visibility flags, page count condition type and encoded
 * name; the unquoted transparency rate; and a quoted accessibility string.
 */
package com.welnonor.clipreport.document.io.json.write.control;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentVideo;

import java.io.IOException;
import java.net.URLEncoder;

public class VideoWriterToJSON {
	public static void write(StringBuffer writer, DocumentVideo vidio) throws IOException {
		Rect rect = vidio.getRect();
		writer.append("[");
		writer.append(vidio.getType().getValue()).append(",");
		writer.append("\"").append(rect.left).append(",");
		writer.append(rect.top).append(",");
		writer.append(rect.right).append(",");
		writer.append(rect.bottom).append(",");
		writer.append(vidio.getShapeStyleKey()).append(",");
		writer.append(vidio.getBackgroundStyleKey()).append(",");
		writer.append(vidio.getOutterlineStyleKey()).append(",");
		writer.append(vidio.getVisibleOptionStyleKey()).append(",");
		boolean isVisible = vidio.isVisible();
		writer.append(isVisible ? 1 : 0).append(",");
		boolean isConditionVisible = vidio.isConditionVisible();
		writer.append(isConditionVisible ? 1 : 0).append(",");
		writer.append(vidio.getPageCountConditionType()).append(",");
		writer.append(URLEncoder.encode(vidio.getPrimaryName(), "UTF-8"));
		writer.append("\",");
		writer.append(vidio.getTransparencyRate()).append(",");
		// A null accessibility string becomes the @clipreport@ placeholder before URL encoding, so
		// the last element is never missing or null.
		writer.append("\"").append(URLEncoder.encode((vidio.getAccessibilityString() == null) ? "@clipreport@" : vidio.getAccessibilityString(), "UTF-8")).append("\"");
		writer.append("]");

	}
}
