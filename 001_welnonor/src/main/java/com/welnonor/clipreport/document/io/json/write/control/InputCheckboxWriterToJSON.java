/*
 * Writes a checkbox control as one JSON array onto the given buffer: its type value, one quoted
 * string of comma-joined geometry, style keys, flags and URL-encoded names, then the detail text
 * info from TextInfoWriterToJSON. No separator comes before the opening bracket, so the caller
 * places commas between controls.
 */
package com.welnonor.clipreport.document.io.json.write.control;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentInputCheckbox;
import com.welnonor.clipreport.document.io.json.write.text.TextInfoWriterToJSON;

import java.io.IOException;
import java.net.URLEncoder;

public class InputCheckboxWriterToJSON {
	public static void write(StringBuffer writer, DocumentInputCheckbox checkbox) throws IOException {
		Rect rect = checkbox.getRect();
		writer.append("[");
		writer.append(checkbox.getType().getValue()).append(",");
		// The quoted string opens before rect.left and closes after the guide transparency, so a
		// rect of 10,20,110,40 starts it as "10,20,110,40,.
		writer.append("\"").append(rect.left).append(",");
		writer.append(rect.top).append(",");
		writer.append(rect.right).append(",");
		writer.append(rect.bottom).append(",");

		writer.append(checkbox.getOutterlineStyleKey()).append(",");
		writer.append(checkbox.getVisibleOptionStyleKey()).append(",");

		boolean isVisible = checkbox.isVisible();
		writer.append(isVisible ? 1 : 0).append(",");
		boolean isConditionVisible = checkbox.isConditionVisible();
		writer.append(isConditionVisible ? 1 : 0).append(",");
		writer.append(checkbox.getPageCountConditionType()).append(",");
		writer.append(checkbox.getCheckSize()).append(",");
		writer.append(checkbox.getSelectType().getValue()).append(",");
		writer.append(checkbox.getSelectArea().getValue()).append(",");
		// URL encoding turns a comma into %2C, so a name like "a,b" becomes "a%2Cb" and cannot
		// split the quoted comma-joined list.
		writer.append(URLEncoder.encode(checkbox.getPrimaryName(), "UTF-8")).append(",");

		writer.append(URLEncoder.encode((checkbox.getAccessibilityString() == null) ? "@clipreport@" : checkbox.getAccessibilityString(), "UTF-8")).append(",");

		writer.append(checkbox.isUseText()).append(",");

		writer.append(checkbox.getShapeStyleKey()).append(",");
		writer.append(checkbox.getBackgroundStyleKey()).append(",");
		writer.append(checkbox.getGuideTransparency());

		writer.append("\",");

		TextInfoWriterToJSON.write(writer, checkbox.getDetailTextInfo());

		writer.append("]");

	}
}
