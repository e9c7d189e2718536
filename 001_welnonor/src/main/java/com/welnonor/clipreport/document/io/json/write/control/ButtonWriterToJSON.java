/*
 * Serializes a button control as a JSON array fragment. The array holds the type value, then a
 * quoted packed string with the rect, four style keys, visible and condition flags as 1/0, the
 * display-mode value and the URL-encoded primary name. It continues with the label's text-info
 * fragment, the transparency rate and the quoted, URL-encoded accessibility string.
 */
package com.welnonor.clipreport.document.io.json.write.control;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentButton;
import com.welnonor.clipreport.document.io.json.write.text.TextInfoWriterToJSON;

import java.io.IOException;
import java.net.URLEncoder;

public class ButtonWriterToJSON {
	public static void write(StringBuffer writer, DocumentButton button)
			throws IOException {
		Rect rect = button.getRect();

		writer.append("[");
		writer.append(button.getType().getValue()).append(",");
		// Rect
		writer.append("\"").append(rect.left).append(",").append(
				rect.top).append(",").append(rect.right).append(
				",").append(rect.bottom).append(",");

		// Style(ShapeStyle, highligtStyle,borderStyle,visibleOption)
		writer.append(button.getShapeStyleKey()).append(",");//셰이프스타일
		writer.append(button.getBackgroundStyleKey()).append(",");//하이라이트스타일
		writer.append(button.getOutterlineStyleKey()).append(",");//테두리스타일
		writer.append(button.getVisibleOptionStyleKey()).append(",");//화면표시옵션

		boolean visible = button.isVisible();//표시 여부
		writer.append((visible ? 1 : 0)).append(",");

		boolean conditionVisible = button.isConditionVisible();//조건식 적용 여부
		writer.append((conditionVisible ? 1 : 0)).append(",");

		writer.append(button.getPageCountConditionType()).append(",");//버튼 표시 방식
		writer.append(URLEncoder.encode(button.getPrimaryName(), "UTF-8"));//버튼 컨트롤의 기본 이름
		// This closes the packed string, so the text info written next lands as its own array
		// element.
		writer.append("\",");

		// TextInfoWriterToJSON appends straight into the same buffer and writes no separators, so
		// the commas on both sides are added here.
		TextInfoWriterToJSON.write(writer, button.getDetailTextInfo());//버튼 라벨 텍스트 정보
		writer.append(",");

		writer.append(button.getTransparencyRate()).append(",");//투명도

		// 보이스아이용 문자열
		writer.append("\"").append(
				URLEncoder.encode(
						button.getAccessibilityString() == null ? "@clipreport@"
								: button.getAccessibilityString(), "UTF-8"))
				.append("\"");
		// The array is closed without a trailing comma; the list writer adds separators between
		// controls.
		writer.append("]");
	}
}
