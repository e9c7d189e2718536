/*
 * Writes a label control as a JSON array whose shape depends on isDRM. After the type value and a
 * quoted comma-joined string of geometry, style keys and flags, it writes the image info, text
 * info and web link info. It then writes either a short DRM tail or the full accessibility,
 * braille and export fields. Readers must expect fewer elements when isDRM is true, because the
 * DRM tail stops after the editable flag.
 */
package com.welnonor.clipreport.document.io.json.write.control;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.io.json.write.text.TextInfoWriterToJSON;
import com.welnonor.org.apache.commons.codec.binary.Base64;

import java.io.IOException;
import java.net.URLEncoder;

public class LabelWriterToJSON {
	
	public static void write(StringBuffer writer, DocumentLabel label, boolean isDRM) throws IOException{
		Rect rect = label.getRect();
		String accessibilityString = (label.getAccessibilityString() == null) ? "@clipreport@" : label.getAccessibilityString();
		
		writer.append("[");
		writer.append(label.getType().getValue()).append(",");
		writer.append("\"").append(rect.left).append(",");
		writer.append(rect.top).append(",");
		writer.append(rect.right).append(",");
		writer.append(rect.bottom).append(",");
		writer.append(label.getShapeStyleKey()).append(",");
		writer.append(label.getBackgroundStyleKey()).append(",");
		writer.append(label.getOutterlineStyleKey()).append(",");
		writer.append(label.getVisibleOptionStyleKey()).append(",");
		boolean isVisible = label.isVisible();
		writer.append(isVisible ? 1:0).append(",");
		boolean isConditionVisible = label.isConditionVisible();
		writer.append(isConditionVisible ? 1:0).append(",");
		writer.append(label.getPageCountConditionType()).append("\",");
		

		// In DRM mode the image info is dropped and the JSON literal null is written in its place,
		// the same as when the label has no image.
		if(label.getImageInfo() != null && !isDRM){
			ImageInfoWriterToJSON.write(writer, label.getImageInfo());
			writer.append(",");
			
		}else{
			writer.append("null,");
		}
		
		if(isDRM){ 
			// The DRM variant of the text writer also receives the rect height from getHeight.
			TextInfoWriterToJSON.writeDRM(writer, label.getDetailTextInfo(), rect.getHeight());
		}else{
			TextInfoWriterToJSON.write(writer, label.getDetailTextInfo());
		}
		
		
		writer.append(",");
		WebLinkInfoWriterToJSON.write(writer, label.getWebLinkInfo());
		
		
		writer.append(",");
		if(isDRM){
			// An empty quoted string stands where the accessibility text goes, so the editable
			// flag keeps the same array position in both branches.
			writer.append("\"\"");
			writer.append(",");			
			writer.append(label.isEditable());
			writer.append("]");
		}else{
			writer.append("\"").append(URLEncoder.encode(accessibilityString,"UTF-8")).append("\"");
			writer.append(",");			
			writer.append(label.isEditable());
			writer.append(",");
			writer.append(label.getBrailleControl().getBrailleType());
			writer.append(",");
			writer.append("\"").append(URLEncoder.encode(label.getBrailleControl().getBraillePreTitle(),"UTF-8")).append("\"");
			writer.append(",");
			writer.append("\"").append(URLEncoder.encode(label.getBrailleControl().getBrailleFooter(),"UTF-8")).append("\"");
			writer.append(",");
			writer.append(label.getBrailleControl().isBrailleIsPageTitle());
			writer.append(",");
			writer.append("\"").append(URLEncoder.encode(label.getBrailleControl().getBrailleAlternativeText(),"UTF-8")).append("\"");
			writer.append(",");
			byte[] brailleCommand = label.getBrailleControl().getBrailleCommand();
			// A missing braille command becomes an empty quoted string. Otherwise the bytes are
			// Base64-encoded, so three bytes become four characters.
			if(brailleCommand != null){
				writer.append("\"").append(Base64.encodeBase64String(brailleCommand)).append("\"");	
			}else{
				writer.append("\"\"");
			}
			writer.append(",");
			writer.append(label.isUseVerifyBarcode());
			writer.append(",");
			writer.append(label.getBrailleControl().isBrailleUseCommand());
			writer.append(",");
			writer.append("\"").append(URLEncoder.encode(label.getExportOption(),"UTF-8")).append("\"");		
			writer.append("]");
		}
	}
}
