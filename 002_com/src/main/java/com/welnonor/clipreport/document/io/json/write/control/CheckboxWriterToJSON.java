package com.welnonor.clipreport.document.io.json.write.control;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentCheckbox;

import java.io.IOException;
import java.net.URLEncoder;

public class CheckboxWriterToJSON 
{
	/**
	 * 체크박스 컨트롤 객체를 JSON 문자열과 1:1 매핑되도록 Serialize 한다.
	 * @param writer 현재까지 Serialize된 JSON 문자열을 담고있는 버퍼
	 * @param control Serialize할 체크박스 컨트롤 객체
	 * @throws IOException
	 */
	public static void write (StringBuffer writer, DocumentCheckbox control) throws IOException 
	{
		// This layout has no background style key, so field positions differ from the button and
		// calendar layouts.
		Rect rect = control.getRect();
		
		writer.append("[");		
		writer.append(control.getType().getValue()).append(",");		// control Type
		writer.append("\"").append(rect.left).append(",");		// Rect
		writer.append(rect.top).append(",");
		writer.append(rect.right).append(",");
		writer.append(rect.bottom).append(",");
		writer.append(control.getShapeStyleKey()).append(",");		// ShapeStyle
		writer.append(control.getOutterlineStyleKey()).append(",");		// OutterlineStyle
		writer.append(control.getVisibleOptionStyleKey()).append(",");		// VisibleOptionStyle
		writer.append(control.getCheckColor()).append(",");		// CheckColor
		writer.append(control.isCheckValue() ? 1 : 0).append(",");		// IsCheckValue
		writer.append(control.getCheckType().getValue()).append(",");		// CheckType
		
		String filePath = control.getImageFilePath();		// ImageFilePath
		// A null path becomes empty so that URLEncoder does not throw. The result is an empty
		// field between commas.
		filePath = (filePath == null) ? "" : filePath;		
		writer.append(URLEncoder.encode(filePath,"UTF-8")).append(",");		
		
		writer.append(control.getImageDataKey()).append("\"");		// ImageDataKey 
		
		
		Rect checkRect = control.getCheckImageRect();		// Check Image Rect
		
		// The check image rect is a second packed string. When absent, an unquoted JSON null takes
		// its place, so the element count stays the same.
		if (checkRect != null)
		{
			writer.append(",");
			writer.append("\"").append(checkRect.left).append(",");
			writer.append(checkRect.top).append(",");
			writer.append(checkRect.right).append(",");
			writer.append(checkRect.bottom).append("\""); 
		}
		else
		{
			writer.append(",null");		// Check Image Rect == null
		}
		
		writer.append(",");
		// Editable is written as JSON true/false, unlike the 1/0 flags above.
		writer.append(control.isEditable()).append(",");			// checkbox editable
		
		// A null accessibility string is written as an empty string, whereas the barcode
		// substitutes a space.
		String  accessibilityString = (control.getAccessibilityString() == null)? "" : control.getAccessibilityString();
		writer.append("\"").append(URLEncoder.encode(accessibilityString,"UTF-8")).append("\"");
		
		writer.append(",");
		writer.append(control.getBrailleType());
		writer.append("]");
		
	}

}
