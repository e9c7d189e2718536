/*
 * Serializes a voice-eye control as a positional JSON array whose layout depends on its SVG
 * string. Both layouts start with the type value and a quoted string of rectangle edges plus the
 * visible option style key. An empty SVG string adds the URL-encoded document name, license file,
 * data, image file path and language, while a non-empty one adds only the encoded SVG string.
 */
package com.welnonor.clipreport.document.io.json.write.control.expand;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;

import java.io.IOException;
import java.net.URLEncoder;

public class VoiceEyeWriterToJSON {

	static public void write(StringBuffer writer, DocumentVoiceEye control) throws IOException {
		Rect rect = control.getRect();
		String svgString = control.getSvgString();
		
		// length() is called directly, so getSvgString must not return null.
		if(svgString.length() == 0) {
			
			writer.append("[");
			writer.append(control.getType().getValue()).append(",");
			writer.append("\"").append(rect.left).append(",");	
			writer.append(rect.top).append(",");
			writer.append(rect.right).append(",");
			writer.append(rect.bottom).append(",");
			writer.append(control.getVisibleOptionStyleKey()).append("\",");
			writer.append("\"").append(URLEncoder.encode(control.getDocumentName(),"UTF-8")).append("\",");	
			writer.append("\"").append(URLEncoder.encode(control.getLicenseFile(),"UTF-8")).append("\",");	
			writer.append("\"").append(URLEncoder.encode(control.getData(),"UTF-8")).append("\",");
			writer.append("\"").append(URLEncoder.encode(control.getImageFilePath(),"UTF-8")).append("\",");
			writer.append("\"").append(URLEncoder.encode(control.getLanguage(),"UTF-8")).append("\"");
			writer.append("]");
		} else {
			
			writer.append("[");
			writer.append(control.getType().getValue()).append(",");
			writer.append("\"").append(rect.left).append(",");	
			writer.append(rect.top).append(",");
			writer.append(rect.right).append(",");
			writer.append(rect.bottom).append(",");
			writer.append(control.getVisibleOptionStyleKey()).append("\",");
			// The SVG text is URL-encoded like the other strings, so the reader must decode it
			// before use.
			writer.append("\"").append(URLEncoder.encode(svgString,"UTF-8")).append("\"");
			writer.append("]");
		}
	}
}
