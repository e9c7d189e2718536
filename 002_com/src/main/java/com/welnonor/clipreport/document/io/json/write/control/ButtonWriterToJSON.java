/*
 * Serializes a button control into a JSON array. The array holds the type, then one quoted string
 * packing the rectangle, four style keys, the visibility flags, the page-count condition and the
 * URL-encoded name. The nested text-info value, the transparency and the quoted, encoded
 * accessibility text follow.
 */
package com.welnonor.clipreport.document.io.json.write.control;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentButton;
import com.welnonor.clipreport.document.io.json.write.text.TextInfoWriterToJSON;

import java.io.IOException;
import java.net.URLEncoder;

public class ButtonWriterToJSON 
{
	/**
	 * 버튼 컨트롤 객체를 JSON 문자열과 1:1 매핑되도록 Serialize 한다.
	 * @param writer 현재까지 Serialize된 JSON 문자열을 담고있는 버퍼
	 * @param button Serialize할 버튼 컨트롤 객체
	 * @throws IOException
	 */
	public static void write(StringBuffer writer,DocumentButton button) throws IOException {
		Rect rect = button.getRect();
		writer.append("[");
		writer.append(button.getType().getValue()).append(",");
		writer.append("\"").append(rect.left).append(",");
		writer.append(rect.top).append(",");
		writer.append(rect.right).append(",");
		writer.append(rect.bottom).append(",");
		writer.append(button.getShapeStyleKey()).append(",");
		writer.append(button.getBackgroundStyleKey()).append(",");
		writer.append(button.getOutterlineStyleKey()).append(",");
		writer.append(button.getVisibleOptionStyleKey()).append(",");
		boolean visible = button.isVisible();
		// Both visibility flags are written as 1 or 0.
		writer.append(visible ? 1 : 0).append(",");
		boolean conditionVisible = button.isConditionVisible();
		writer.append(conditionVisible ? 1: 0).append(",");
		writer.append(button.getPageCountConditionType()).append(",");
		// The name is encoded because it sits inside the packed quoted string, where a raw comma
		// or quote would shift or end the fields.
		writer.append(URLEncoder.encode(button.getPrimaryName(),"UTF-8"));
		writer.append("\",");
		// The text-info writer appends its own value directly, so that value lands outside any
		// quotes, between the two commas.
		TextInfoWriterToJSON.write(writer, button.getDetailTextInfo());
		writer.append(",");
		writer.append(button.getTransparencyRate()).append(",");
		writer.append("\"").append(URLEncoder.encode(button.getAccessibilityString(),"UTF-8")).append("\"");
		writer.append("]");
	}

}
