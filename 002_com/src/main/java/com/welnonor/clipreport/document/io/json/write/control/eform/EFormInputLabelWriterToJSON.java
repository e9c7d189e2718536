/*
 * Writes an e-form input label control as a flat JSON array. The existing trailing comments number
 * its positions 1 to 26, and two unnumbered entries for horizontal and vertical alignment follow.
 * Positions 2-1 to 2-4 share one quoted rectangle string, so the array holds 28 elements. Strings
 * are percent-encoded as UTF-8 and quoted. Sizes, colors, spacing, maximum length and flags are
 * bare values.
 */
package com.welnonor.clipreport.document.io.json.write.control.eform;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.eform.DocumentEFormInputLabel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 전자서식 입력 라벨 컨트롤을 JSON 형태로 쓰는 객체.
 */
public class EFormInputLabelWriterToJSON {
    /**
     * Every encoded getter must return non-null, because URLEncoder.encode throws on null.
     * UnsupportedEncodingException is declared only for the charset-name overload.
     */
    public static void write(StringBuffer writer, DocumentEFormInputLabel inputControl) throws UnsupportedEncodingException
    {
		Rect rect = inputControl.getRect();
		writer.append("[");
		
		writer.append(inputControl.getType().getValue()).append(",");									//1
		// For example, a label at left 5, top 5, right 205 and bottom 35 is written as the single
		// element "5,5,205,35".
		writer.append("\"").append(rect.left).append(",");																//2-1
		writer.append(rect.top).append(",");																//2-2
		writer.append(rect.right).append(",");																//2-3
		writer.append(rect.bottom).append("\",");																//2-4
		writer.append("\"").append(URLEncoder.encode(inputControl.getValue(), "UTF-8")).append("\",");								//3	
		writer.append("\"").append(URLEncoder.encode(inputControl.getDataField(), "UTF-8")).append("\",");				//4
		writer.append("\"").append(URLEncoder.encode(inputControl.getFontName(), "UTF-8")).append("\",");		//5
		writer.append(inputControl.getFontSize()).append(",");																//6
		writer.append(inputControl.isFontBold()).append(",");																//7
		writer.append(inputControl.isFontItalic()).append(",");															//8
		writer.append(inputControl.isFontUnderline()).append(",");														//9
		writer.append(inputControl.isFontStrike()).append(",");															//10
		// No display text is written between the fore color and the text visibility flag, unlike
		// the camera writer, so position 12 here is the visibility flag itself.
		writer.append(inputControl.getForeColor()).append(",");								//11
		writer.append(inputControl.isTextVisible()).append(",");															//12
		writer.append(inputControl.getBackgroundColor()).append(",");								//13
		writer.append(inputControl.isBackgroundColorVisible()).append(",");												//14
		writer.append(inputControl.getBorderWidth()).append(",");															//15
		writer.append(inputControl.isBorderVisible()).append(",");														//16
		writer.append(inputControl.getBorderColor()).append(",");									//17
		writer.append("\"").append(URLEncoder.encode(inputControl.getBorderDashStyle(), "UTF-8")).append("\",");				//18
		writer.append(inputControl.isRequiredInput()).append(",");													//19
		writer.append("\"").append(URLEncoder.encode(inputControl.getRequiredErrorMessage(), "UTF-8")).append("\",");						//20
		writer.append(inputControl.getInputControlOrder()).append(",");										//21
		// Positions 22 to 26 hold the auto-font flag, line spacing, word-break flag, letter
		// spacing and maximum length, all unquoted.
		writer.append(inputControl.isAutoFont()).append(",");															//22
		writer.append(inputControl.getLinesSpace()).append(","); 															//23
		writer.append(inputControl.isWordBreak()).append(","); 															//24
		writer.append(inputControl.getLettersSpace()).append(","); 														//25
		writer.append(inputControl.getMaxLength()).append(",");															//26
		// The two alignment strings come after the numbered positions. The last one has no
		// trailing comma before the closing bracket.
		writer.append("\"").append(URLEncoder.encode(inputControl.getHorizontalAlign(), "UTF-8")).append("\",");
		writer.append("\"").append(URLEncoder.encode(inputControl.getVerticalAlign(), "UTF-8")).append("\"");
        writer.append("]");
    }
}
