/*
 * Serializes one barcode control as a JSON array fragment appended to the caller's buffer, using
 * one of two layouts. With no SVG, the array holds the type value, one quoted comma-packed string,
 * then the encoding, the QR error-correction level and three page flags. The packed string carries
 * the rect, style keys, image path, text, display options, barcode settings, accessibility and
 * braille data. With SVG, the packed string carries only the rect and four style keys, followed by
 * the URL-encoded SVG as a separate quoted element.
 */
package com.welnonor.clipreport.document.io.json.write.control;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentBarcode;

import java.io.IOException;
import java.net.URLEncoder;

public class BarcodeWriterToJSON
{
	public static void write(StringBuffer writer, DocumentBarcode control)
			throws IOException {
		// A null accessibility string is replaced by the marker "@clipreport@", so the encoder
		// below always receives a non-null value.
		String accessibilityString = (control.getAccessibilityString() == null ? "@clipreport@"
				: control.getAccessibilityString());// 보이스아이용 문자열
		Rect rect = control.getRect();

		String svgString = control.getSvgString();
		// An empty SVG string selects the full attribute layout; any non-empty SVG selects the
		// short geometry-plus-SVG layout.
		if(svgString.length()==0){
			writer.append("[");
			writer.append(control.getType().getValue()).append(",");
			// Rect
			writer
					.append("\"")
					.append(rect.left)
					.append(",")
					.append(rect.top)
					.append(",")
					.append(rect.right)
					.append(",")
					.append(rect.bottom)
					.append(",");

			// Style(ShapeStyle, highligtStyle,borderStyle,visibleOption,imageFilePath)
			writer.append(control.getShapeStyleKey()).append(",");
			writer.append(control.getBackgroundStyleKey()).append(",");
			writer.append(control.getOutterlineStyleKey()).append(",");
			writer.append(control.getVisibleOptionStyleKey()).append(",");
			writer.append(control.getImageFilePath()).append(",");
			// URLEncoder turns commas into %2C, quotes into %22 and spaces into '+', so free text
			// cannot break the comma-packed string or its closing quote.
			writer.append(URLEncoder.encode(control.getText(), "UTF-8")).append(
					",");
			writer.append((control.isShowText() ? 1 : 0)).append(",");
			writer.append((control.isOptResolution() ? 1 : 0)).append(",");
			writer.append((control.isFontBold() ? 1 : 0)).append(",");
			writer.append(control.getWideRatio()).append(",");
			writer.append(control.getFontSize()).append(",");
			writer.append(control.getFontName()).append(",");
			writer.append(control.getBarcodeColor()).append(",");
			writer.append(control.getBarcodeAngle().getValue()).append(",");
			writer.append(control.getBarcodeSymbology().getValue()).append(",");
			writer.append(URLEncoder.encode(accessibilityString, "UTF-8")).append(",");
			writer.append(URLEncoder.encode(control.getBrailleControl().getBrailleAlternativeText(),"UTF-8")).append(",");
			// This quote closes the packed string opened before rect.left, so everything after it
			// is a separate array element.
			writer.append(control.getBrailleControl().getBrailleType()).append("\"");
			writer.append(",");
			// Only the encoding is quoted as its own string; the error-correction level that
			// follows is written raw.
			writer.append("\"").append(control.getEncoding()).append("\"");
			writer.append(",");
			writer.append(control.getQRCodeErrorCorrectionLevel());
			writer.append(",");
			// The page-number flags are written as 1/0 numbers outside the packed string, as
			// separate elements.
			writer.append((control.isPageCount() ? 1 : 0)).append(","); // boolean 별도 전달
			writer.append((control.isTotalPageCount() ? 1 : 0)).append(","); // boolean 별도 전달
			writer.append((control.isPageFormula() ? 1 : 0)); // boolean 별도 전달
			writer.append("]");
		}
		else{
			writer.append("[");
			writer.append(control.getType().getValue()).append(",");
			// Rect
			writer
					.append("\"")
					.append(rect.left)
					.append(",")
					.append(rect.top)
					.append(",")
					.append(rect.right)
					.append(",")
					.append(rect.bottom)
					.append(",");

			// Style(ShapeStyle, highligtStyle,borderStyle,visibleOption)
			writer.append(control.getShapeStyleKey()).append(",");
			writer.append(control.getBackgroundStyleKey()).append(",");
			writer.append(control.getOutterlineStyleKey()).append(",");
			// In the SVG layout the packed string closes right after the visible-option key, with
			// no image path or text fields.
			writer.append(control.getVisibleOptionStyleKey()).append("\"");
			writer.append(",");
			// The SVG markup is URL-encoded so its quotes and commas stay inside this one quoted
			// element.
			writer.append("\"").append(URLEncoder.encode(svgString,"UTF-8")).append("\"");
			writer.append("]");
		}
	}
}
