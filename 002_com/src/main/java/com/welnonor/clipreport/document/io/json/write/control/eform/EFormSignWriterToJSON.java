/*
 * Serializes one e-form signature control into a positional JSON array appended to a shared
 * StringBuffer, with no field names, so a reader must rely on element order. The order is: type
 * value, a quoted rectangle string, the encoded value and data field, font settings, colors and
 * visibility flags, border settings, input rules, then pen width and popup expansion rate.
 */
package com.welnonor.clipreport.document.io.json.write.control.eform;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.eform.DocumentEFormSign;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class EFormSignWriterToJSON {

	static public void write(StringBuffer writer, DocumentEFormSign control) throws UnsupportedEncodingException {
		Rect rect = control.getRect();
		
		writer.append("[");
		writer.append(control.getType().getValue()).append(",");
		
		// The rectangle becomes one quoted string rather than four numbers; for left 10, top 20,
		// right 110, bottom 60 the output is "10,20,110,60".
		writer.append("\"").append(rect.left).append(",");	
		writer.append(rect.top).append(",");
		writer.append(rect.right).append(",");	
		writer.append(rect.bottom).append("\",");
		
		// Each text value passes through URLEncoder with UTF-8, so quotes and backslashes become
		// percent escapes and cannot end the JSON string. The getters must not return null, since
		// encode dereferences its argument.
		writer.append("\"").append(URLEncoder.encode(control.getValue(),"UTF-8")).append("\",");
		writer.append("\"").append(URLEncoder.encode(control.getDataField(),"UTF-8")).append("\",");
		writer.append("\"").append(URLEncoder.encode(control.getFontName(),"UTF-8")).append("\",");
		writer.append(control.getFontSize()).append(",");
		writer.append(control.isFontBold()).append(",");
		writer.append(control.isFontItalic()).append(",");
		writer.append(control.isFontUnderline()).append(",");
		writer.append(control.isFontStrike()).append(",");
		writer.append(control.getForeColor()).append(",");
		writer.append("\"").append(URLEncoder.encode(control.getText(),"UTF-8")).append("\",");
		writer.append(control.isTextVisible()).append(",");
		writer.append(control.getBackgroundColor()).append(",");
		writer.append(control.isBackgroundColorVisible()).append(",");
		writer.append(control.getBorderWidth()).append(",");
		writer.append(control.isBorderVisible()).append(",");
		writer.append(control.getBorderColor()).append(",");
		writer.append("\"").append(URLEncoder.encode(control.getBorderDashStyle(),"UTF-8")).append("\",");
		writer.append(control.isRequiredInput()).append(",");
		writer.append("\"").append(URLEncoder.encode(control.getRequiredErrorMessage(),"UTF-8")).append("\",");
		writer.append(control.getInputControlOrder()).append(",");
		
		writer.append(control.getSignPenWidth()).append(",");
		writer.append(control.getPopupExpandRate());
		
		writer.append("]");
	}
}
