/*
 * Serializes a checkbox control as a JSON array fragment. The packed string holds the rect, three
 * style keys, check color, check state as 1/0, check type, URL-encoded image path and image data
 * key. It is followed by the check-image rect or null, the editable flag, the quoted accessibility
 * string and the braille type.
 */
package com.welnonor.clipreport.document.io.json.write.control;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentCheckbox;

import java.io.IOException;
import java.net.URLEncoder;

public class CheckboxWriterToJSON {
	public static void write(StringBuffer writer, DocumentCheckbox control)
			throws IOException {
		Rect rect = control.getRect();

		writer.append("[");
		writer.append(control.getType().getValue()).append(",");

		// Rect
		writer.append("\"").append(rect.left).append(",").append(
				rect.top).append(",").append(rect.right).append(
				",").append(rect.bottom).append(",");

		// Style(ShapeStyle,borderStyle,visibleOption)
		writer.append(control.getShapeStyleKey()).append(",");
		writer.append(control.getOutterlineStyleKey()).append(",");
		writer.append(control.getVisibleOptionStyleKey()).append(",");
		
		writer.append(control.getCheckColor()).append(",");
		writer.append((control.isCheckValue()? 1:0)).append(",");
		writer.append(control.getCheckType().getValue()).append(",");

		String filePath = control.getImageFilePath();
		// A null image path becomes an empty string so URLEncoder.encode always gets a string to
		// encode.
		if (filePath == null)
			filePath = "";
		writer.append(URLEncoder.encode(filePath,"UTF-8")).append(",");
		// This quote closes the packed string; every value written after it is a separate array
		// element.
		writer.append(control.getImageDataKey()).append("\"");
		rect = control.getCheckImageRect();
		// The check-image rect is optional: when present it is written as its own quoted string of
		// four coordinates, and when absent a bare null keeps the later elements at the same
		// position.
		if (rect != null) {
			writer.append(",");
			writer.append("\"").append(rect.left).append(",").append(
					rect.top).append(",").append(rect.right).append(
					",").append(rect.bottom).append("\"");
		} else {
			writer.append(",null");
		}

		writer.append(",");
		// This boolean is appended directly, so it appears as the literal true or false rather
		// than the 1/0 used inside the packed string.
		writer.append(control.isEditable()).append(",");//컨트롤 편집 가부

		//보이스아이용 접근성 문자열
		String accessibilityString = control.getAccessibilityString()==null? "@clipreport@":control.getAccessibilityString();
		writer.append("\"").append(URLEncoder.encode(accessibilityString,"UTF-8")).append("\"");

		
		//점자표기타입
		writer.append(",");
		// The braille type is the last element, written raw with no quotes.
		writer.append(control.getBrailleType());
		
		writer.append("]");
	}
}
