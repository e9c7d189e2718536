/*
 * Serializes a voice-eye control in two shapes. write emits a JSON object keyed a through g,
 * holding the page number and six URL-encoded strings. controlWrite emits a positional array for
 * the control list, and its layout depends on the SVG string: an empty one brings the encoded page
 * name, URL, voice data, company, document name and dpi, and any other brings only the encoded
 * SVG.
 */
package com.welnonor.clipreport.document.io.json.write.control.expand;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;

import java.io.IOException;
import java.net.URLEncoder;

public class MarkAnyVoiceWriterToJSON {

	static public void write(StringBuffer writer, DocumentMarkAnyVoiceEye control) throws IOException {
		writer.append("{");
		// The page number is written bare as a JSON number; every other value is quoted and
		// URL-encoded with UTF-8, so embedded quotes become %22.
		writer.append("\"a\":").append(control.getPageNo()).append(",");
		writer.append("\"b\":").append("\"").append(URLEncoder.encode(control.getPageName(),"UTF-8")).append("\",");
		writer.append("\"c\":").append("\"").append(URLEncoder.encode(control.getUrl(),"UTF-8")).append("\",");
		writer.append("\"d\":").append("\"").append(URLEncoder.encode(control.getVoiceData(),"UTF-8")).append("\",");
		writer.append("\"e\":").append("\"").append(URLEncoder.encode(control.getCompanyName(),"UTF-8")).append("\",");
		writer.append("\"f\":").append("\"").append(URLEncoder.encode(control.getDocName(),"UTF-8")).append("\",");
		writer.append("\"g\":").append("\"").append(URLEncoder.encode(control.getDpi(),"UTF-8")).append("\"");
		writer.append("}");
	}
	
	static public void controlWrite(StringBuffer writer, DocumentMarkAnyVoiceEye control) throws IOException {
		
		Rect rect = control.getRect();
		String svgString = control.getSvgString();
		
		// length() is called directly, so getSvgString must not return null; an empty string
		// selects the field-by-field layout.
		if(svgString.length() == 0) {
			
			writer.append("[");
			writer.append(control.getType().getValue()).append(",");
			writer.append("\"").append(rect.left).append(",");	
			writer.append(rect.top).append(",");
			writer.append(rect.right).append(",");
			writer.append(rect.bottom).append(",");
			// The visible option style key goes inside the same quoted string as the rectangle, so
			// left 10, top 20, right 110, bottom 60 and key 3 give "10,20,110,60,3".
			writer.append(control.getVisibleOptionStyleKey()).append("\",");
			writer.append("\"").append(URLEncoder.encode(control.getPageName(),"UTF-8")).append("\",");	
			writer.append("\"").append(URLEncoder.encode(control.getUrl(),"UTF-8")).append("\",");	
			writer.append("\"").append(URLEncoder.encode(control.getVoiceData(),"UTF-8")).append("\",");
			writer.append("\"").append(URLEncoder.encode(control.getCompanyName(),"UTF-8")).append("\",");
			writer.append("\"").append(URLEncoder.encode(control.getDocName(),"UTF-8")).append("\",");
			writer.append("\"").append(URLEncoder.encode(control.getDpi(),"UTF-8")).append("\"");
			writer.append("]");
		} else {
			
			writer.append("[");
			writer.append(control.getType().getValue()).append(",");
			writer.append("\"").append(rect.left).append(",");	
			writer.append(rect.top).append(",");
			writer.append(rect.right).append(",");
			writer.append(rect.bottom).append(",");
			writer.append(control.getVisibleOptionStyleKey()).append("\",");
			writer.append("\"").append(URLEncoder.encode(svgString,"UTF-8")).append("\"");
			writer.append("]");
		}
	}
}
