/*
 * Serializes a verify-barcode control as a positional JSON array: the type value, one quoted
 * string joining the rectangle edges and visible option style key, then the URL-encoded URL and
 * text.
 */
package com.welnonor.clipreport.document.io.json.write.control.expand;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.expand.DocumentVerifyBarcode;

import java.io.IOException;
import java.net.URLEncoder;

public class VerifyBarcodeWriterToJSON {

	static public void write(StringBuffer writer, DocumentVerifyBarcode control) throws IOException {
		Rect rect = control.getRect();
		
		writer.append("[");
		writer.append(control.getType().getValue()).append(",");
		writer.append("\"").append(rect.left).append(",");	
		writer.append(rect.top).append(",");
		writer.append(rect.right).append(",");
		writer.append(rect.bottom).append(",");
		writer.append(control.getVisibleOptionStyleKey()).append("\"");
		writer.append(",");
		// Encoding with UTF-8 turns quotes into percent escapes, keeping each value inside its
		// JSON string.
		writer.append("\"").append(URLEncoder.encode(control.getUrl(),"UTF-8")).append("\"");
		writer.append(",");
		writer.append("\"").append(URLEncoder.encode(control.getText(),"UTF-8")).append("\"");
		writer.append("]");
	}
}
