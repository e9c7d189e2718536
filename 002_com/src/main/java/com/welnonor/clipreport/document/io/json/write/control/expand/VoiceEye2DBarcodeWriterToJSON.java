/*
 * Serializes a 2D voice barcode control as a positional JSON array: the type value, a quoted
 * string of the four rectangle edges, then the URL-encoded document issue number, document name,
 * site id and site key.
 */
package com.welnonor.clipreport.document.io.json.write.control.expand;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.expand.DocumentExtVoicEye2DBarcode;

import java.io.IOException;
import java.net.URLEncoder;

public class VoiceEye2DBarcodeWriterToJSON {

	static public void write(StringBuffer writer, DocumentExtVoicEye2DBarcode control) throws IOException {
		Rect rect = control.getRect();
		
		writer.append("[");
		writer.append(control.getType().getValue()).append(",");
		
		writer.append("\"").append(rect.left).append(",");	
		writer.append(rect.top).append(",");
		writer.append(rect.right).append(",");	
		// Unlike the other expand writers, no visible option style key follows the bottom edge
		// before the string closes.
		writer.append(rect.bottom).append("\",");
		
		writer.append("\"").append(URLEncoder.encode(control.getDocIssueNo(),"UTF-8")).append("\",");	
		writer.append("\"").append(URLEncoder.encode(control.getDocName(),"UTF-8")).append("\",");	
		writer.append("\"").append(URLEncoder.encode(control.getSiteId(),"UTF-8")).append("\",");	
		writer.append("\"").append(URLEncoder.encode(control.getSiteKey(),"UTF-8")).append("\"");
		
		writer.append("]");
	}
}
