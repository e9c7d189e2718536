/*
 * Writes a signature input as a JSON array with these parts in order: the type value; a quoted
 * comma-joined string of geometry, style keys, pen width, pen colour and encoded name; the
 * unquoted necessary-check flag; the quoted necessary name; guide line and alignment values; and a
 * quoted accessibility string.
 */
package com.welnonor.clipreport.document.io.json.write.control;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentInputSign;

import java.io.IOException;
import java.net.URLEncoder;

public class InputSignWriterToJSON {
	public static void write(StringBuffer writer, DocumentInputSign control) throws IOException{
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
		writer.append(control.getPenWidth()).append(",");
		writer.append(control.getPenColor()).append(",");
		writer.append(URLEncoder.encode(control.getPrimaryName(), "UTF-8")).append("\",");
		// StringBuffer.append(boolean) writes true or false here, not the 1 or 0 that other
		// writers use for flags.
		writer.append(control.isNecessaryCheck()).append(",");
		// The necessary name is encoded without a null default, unlike the accessibility string at
		// the end.
		writer.append("\"").append(URLEncoder.encode(control.getNecessaryName(), "UTF-8")).append("\",");
		writer.append(control.getGuideLineColor()).append(",");
		// Guide line width, guide line style and the two alignment methods are written as their
		// getValue results rather than as the objects themselves.
		writer.append(control.getGuideLineWidth().getValue()).append(",");
		writer.append(control.getGuideLineStyle().getValue()).append(",");
		writer.append(control.getTransparencyRate()).append(",");
		writer.append(control.getHorizontalAlignmentMethod().getValue()).append(",");
		writer.append(control.getVerticalAlignmentMethod().getValue()).append(",");
		writer.append("\"").append(URLEncoder.encode((control.getAccessibilityString() == null) ? "@clipreport@" : control.getAccessibilityString(), "UTF-8")).append("\"");
		writer.append("]");
	}
}
