/*
 * Writes one e-form radio button as a JSON object with string keys "1" through "24", plus "23a"
 * and "23b" for the icon width and height. Keys 1 to 22 carry the same fields in the same order as
 * in the check box writer, and "24" is the check shape width type. The two background exclusion
 * flags that the check box writes are absent. Strings are percent-encoded as UTF-8 and quoted, and
 * other values are bare.
 */
package com.welnonor.clipreport.document.io.json.write.control.eform;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.eform.DocumentEFormRadio;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 전자서식 라디오 버튼 개별 컨트롤을 json형태로 쓰는 객체.
 */
public class EFormRadioWriterToJSON {
    /**
     * Every encoded getter must return non-null, because URLEncoder.encode throws on null. Quotes
     * and commas in the text become percent escapes, so they cannot end a string early.
     */
    public static void write(StringBuffer writer, DocumentEFormRadio radio) throws UnsupportedEncodingException {
		Rect rect = radio.getRect();

		writer.append("{");
		writer.append("\"1\":").append(radio.getType().getValue()).append(",");                            //type
		// For example, left 100, top 20, right 120 and bottom 40 give "2":"100,20,120,40".
		writer.append("\"2\":\"").append(rect.left).append(",");                                                            //2-1
		writer.append(rect.top).append(",");                            //2-2
		writer.append(rect.right).append(",");                            //2-3
		writer.append(rect.bottom).append("\",");                            //2-4
		writer.append("\"3\":\"").append(URLEncoder.encode(radio.getValue(), "UTF-8")).append("\",");
		writer.append("\"4\":\"").append(URLEncoder.encode(radio.getFontName(), "UTF-8")).append("\",");        //폰트이름
		writer.append("\"5\":").append(radio.getFontSize()).append(",");                                //폰트크기
		writer.append("\"6\":").append(radio.isFontBold()).append(",");                                //폰트볼드 사용여부
		writer.append("\"7\":").append(radio.isFontItalic()).append(",");                            //폰트이탤릭 사용여부
		writer.append("\"8\":").append(radio.isFontUnderline()).append(",");                        //폰트밑줄 사용여부
		writer.append("\"9\":").append(radio.isFontStrike()).append(",");                            //폰트가운데선 사용여부
		writer.append("\"10\":").append((radio.getForeColor())).append(",");    //텍스트 색
		writer.append("\"11\":\"").append(URLEncoder.encode(radio.getText(), "UTF-8")).append("\",");
		writer.append("\"12\":").append(radio.isTextVisible()).append(",");
		writer.append("\"13\":").append((radio.getBackgroundColor())).append(",");
		writer.append("\"14\":").append(radio.isBackgroundColorVisible()).append(",");
		writer.append("\"15\":").append(radio.getBorderWidth()).append(",");
		writer.append("\"16\":").append(radio.isBorderVisible()).append(",");
		writer.append("\"17\":").append((radio.getBorderColor())).append(",");
		writer.append("\"18\":\"").append(URLEncoder.encode(radio.getBorderDashStyle(), "UTF-8")).append("\",");
		writer.append("\"19\":\"").append(URLEncoder.encode(radio.getHorizontalAlign(), "UTF-8")).append("\",");
		writer.append("\"20\":\"").append(URLEncoder.encode(radio.getVerticalAlign(), "UTF-8")).append("\",");
		// Key "21" is this radio's own selected state, written as a bare true or false.
		writer.append("\"21\":").append(radio.isSelected()).append(",");
		writer.append("\"22\":").append(radio.isChkEventReceiveControlArea()).append(",");
		writer.append("\"23a\":").append(radio.getCheckBoxIconSizeWidth()).append(",");
		writer.append("\"23b\":").append(radio.getCheckBoxIconSizeHeight()).append(",");
		// Key "24" closes the object without a trailing comma. The check box writer puts this same
		// value under key "25".
		writer.append("\"24\":\"").append(URLEncoder.encode(radio.getCheckShapeWidthType(), "UTF-8")).append("\"");
		writer.append("}");
	}
}
