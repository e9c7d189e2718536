/*
 * Writes one e-form check box as a JSON object keyed by the strings "1" through "26", with the
 * icon size split into "23a" for width and "23b" for height. Text-like values are percent-encoded
 * as UTF-8 and quoted: the value, font name, text, dash style, both alignments and the check shape
 * width type. Colors, sizes and flags are appended as bare numbers or true/false. The result is
 * one element of the array that EFormCheckGroupWriterToJSON writes under its key "7".
 */
package com.welnonor.clipreport.document.io.json.write.control.eform;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.eform.DocumentEFormCheck;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 전자서식 체크박스개별컨트롤을 json형태로 쓰는 객체.
 */
public class EFormCheckWriterToJSON {
    /**
     * Each encoded getter must return non-null, since URLEncoder.encode throws on a null string.
     */
    public static void write(StringBuffer writer, DocumentEFormCheck check) throws UnsupportedEncodingException {
        Rect rect = check.getRect();

        writer.append("{");
        writer.append("\"1\":").append(check.getType().getValue()).append(",");                            //type
        // Key "2" holds the whole rectangle as one string. For example, left 0, top 0, right 20
        // and bottom 20 give "2":"0,0,20,20".
        writer.append("\"2\":\"").append(rect.left).append(",");                                                            //2-1
        writer.append(rect.top).append(",");                            //2-2
        writer.append(rect.right).append(",");                            //2-3
        writer.append(rect.bottom).append("\",");                            //2-4
        writer.append("\"3\":\"").append(URLEncoder.encode(check.getValue(), "UTF-8")).append("\",");
        writer.append("\"4\":\"").append(URLEncoder.encode(check.getFontName(), "UTF-8")).append("\",");        //폰트이름
        writer.append("\"5\":").append(check.getFontSize()).append(",");                                                                //폰트크기
        writer.append("\"6\":").append(check.isFontBold()).append(",");                                                                //폰트볼드 사용여부
        writer.append("\"7\":").append(check.isFontItalic()).append(",");                                                            //폰트이탤릭 사용여부
        writer.append("\"8\":").append(check.isFontUnderline()).append(",");                                                        //폰트밑줄 사용여부
        writer.append("\"9\":").append(check.isFontStrike()).append(",");															//폰트가운데선 사용여부
        // Colors are appended bare at keys 10, 13 and 17, so whatever their append form is goes
        // into the JSON unquoted.
        writer.append("\"10\":").append((check.getForeColor())).append(",");	//텍스트 색
        writer.append("\"11\":\"").append(URLEncoder.encode(check.getText(), "UTF-8")).append("\",");
        writer.append("\"12\":").append(check.isTextVisible()).append(",");
        writer.append("\"13\":").append((check.getBackgroundColor())).append(",");
        writer.append("\"14\":").append(check.isBackgroundColorVisible()).append(",");
        writer.append("\"15\":").append(check.getBorderWidth()).append(",");
        writer.append("\"16\":").append(check.isBorderVisible()).append(",");
        writer.append("\"17\":").append((check.getBorderColor())).append(",");
        writer.append("\"18\":\"").append(URLEncoder.encode(check.getBorderDashStyle(), "UTF-8")).append("\",");
        writer.append("\"19\":\"").append(URLEncoder.encode(check.getHorizontalAlign(), "UTF-8")).append("\",");
        writer.append("\"20\":\"").append(URLEncoder.encode(check.getVerticalAlign(), "UTF-8")).append("\",");
        writer.append("\"21\":").append(check.isSelected()).append(",");
        writer.append("\"22\":").append(check.isChkEventReceiveControlArea()).append(",");
        // Key 23 is split into 23a and 23b, so the icon width and height are two entries while the
        // keys after them still continue at 24.
        writer.append("\"23a\":").append(check.getCheckBoxIconSizeWidth()).append(",");
        writer.append("\"23b\":").append(check.getCheckBoxIconSizeHeight()).append(",");
        // Keys 24 and 26 are two separate background flags: the plain exclude flag and the one for
        // the checked state. The radio writer has neither and ends at key 24, where it puts the
        // check shape width type.
        writer.append("\"24\":").append(check.isExcludeBackgroundColor()).append(",");
        writer.append("\"25\":\"").append(URLEncoder.encode(check.getCheckShapeWidthType(), "UTF-8")).append("\",");
        // Key "26" is the last entry and is written without a trailing comma.
        writer.append("\"26\":").append(check.isExcludeBackgroundColorOnChecked());
        writer.append("}");
    }
}
