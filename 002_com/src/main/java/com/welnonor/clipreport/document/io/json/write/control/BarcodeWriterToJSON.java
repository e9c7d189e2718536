/*
 * Serializes a barcode control into one JSON array and picks one of two layouts by whether the
 * control already carries SVG markup. Without SVG, the rectangle, the style keys and every barcode
 * setting are packed into a single quoted, comma-joined string, followed by the encoding and the
 * QR error-correction level as separate elements. With SVG, only the rectangle and the style keys
 * go into the quoted string, and the encoded SVG follows.
 */
package com.welnonor.clipreport.document.io.json.write.control;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentBarcode;

import java.io.IOException;
import java.net.URLEncoder;

public class BarcodeWriterToJSON 
{
	/**
	 * 바코드 컨트롤 객체를 JSON 문자열과 1:1 매핑되도록 Serialize 한다.
	 * @param writer 현재까지 Serialize된 JSON 문자열을 담고있는 버퍼
	 * @param control Serialize할 바코드 컨트롤 객체
	 * @throws IOException
	 */
	public static void write(StringBuffer writer,DocumentBarcode control) throws IOException {
		// Null or empty accessibility text becomes a single space, so its slot in the packed
		// string always holds a value.
		String accessibilityString = control.getAccessibilityString() != null && !"".equals(control.getAccessibilityString())?
				control.getAccessibilityString():" ";
		
		Rect rect = control.getRect();		
		String svgString = control.getSvgString();
		// An empty SVG string selects the layout that carries all barcode parameters.
		if(svgString.length() == 0){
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
			writer.append(control.getImageFilePath()).append(",");
			writer.append(URLEncoder.encode(control.getText(),"UTF-8")).append(",");
			// Booleans are written as 1 or 0 inside the packed string.
			writer.append(control.isShowText()?1:0).append(",");
			writer.append(control.isOptResolution()?1:0).append(",");
			writer.append(control.isFontBold()?1:0).append(",");
			writer.append(control.getWideRatio()).append(",");
			writer.append(control.getFontSize()).append(",");
			writer.append(control.getFontName()).append(",");
			writer.append(control.getBarcodeColor()).append(",");
			writer.append(control.getBarcodeAngle().getValue()).append(",");
			writer.append(control.getBarcodeSymbology().getValue()).append(",");
			writer.append(URLEncoder.encode(accessibilityString,"UTF-8")).append(",");
			writer.append(URLEncoder.encode(control.getBrailleControl().getBrailleAlternativeText(),"UTF-8")).append(",");
			writer.append(control.getBrailleControl().getBrailleType()).append("\"");
			writer.append(",");
			// The encoding sits outside the packed string in its own quoted element, while the
			// correction level is written raw.
			writer.append("\"").append(control.getEncoding()).append("\"");
			writer.append(",");
			writer.append(control.getQRCodeErrorCorrectionLevel());
			writer.append("]");
		}else {
			writer.append("[");
			writer.append(control.getType().getValue()).append(",");
			writer.append("\"").append(rect.left).append(",");
			writer.append(rect.top).append(",");
			writer.append(rect.right).append(",");
			writer.append(rect.bottom).append(",");
			writer.append(control.getShapeStyleKey()).append(",");
			writer.append(control.getBackgroundStyleKey()).append(",");
			writer.append(control.getOutterlineStyleKey()).append(",");
			writer.append(control.getVisibleOptionStyleKey()).append("\"");
			writer.append(",");
			// The SVG is URL-encoded so its quotes and angle brackets survive inside the JSON
			// string.
			writer.append("\"").append(URLEncoder.encode(svgString,"UTF-8")).append("\"");
			writer.append("]");
		}		
	}

}
