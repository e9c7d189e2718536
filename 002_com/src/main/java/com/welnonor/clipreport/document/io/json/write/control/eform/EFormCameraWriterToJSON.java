/*
 * Writes an e-form camera control as a single JSON array of 29 positional elements. The array
 * holds the control type, the rectangle packed in one quoted string, then the value, data field,
 * font, colors, border, required-input settings and input order, and finally the gallery, capture
 * and image saving options. Every string field is passed through URLEncoder.encode as UTF-8, so
 * quotes and commas inside it become percent escapes. Each such getter must return non-null,
 * because the encoder throws on null. Numbers and booleans are appended unquoted.
 */
package com.welnonor.clipreport.document.io.json.write.control.eform;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.eform.DocumentEFormCamera;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 전자서식 카메라 컨트롤을 JSON형태로 쓰는 객체.
 */
public class EFormCameraWriterToJSON {
    /**
     * UnsupportedEncodingException is declared only because of the charset-name overload of
     * URLEncoder.encode. "UTF-8" is a charset every Java platform must support.
     */
    public static void write(StringBuffer writer, DocumentEFormCamera camera) throws UnsupportedEncodingException
    {
        // 문자열 값은 퍼센트 인코딩하여 쓴다
        Rect rect = camera.getRect();
        writer.append("[");
        writer.append(camera.getType().getValue()).append(",");									//컨트롤 타입
        // The rectangle is one quoted element, not four numbers: left 10, top 20, right 110 and
        // bottom 60 become "10,20,110,60".
        writer.append("\"").append(rect.left).append(",");									//영역left
        writer.append(rect.top).append(",");		//영역top
        writer.append(rect.right).append(",");		//영역right
        writer.append(rect.bottom).append("\",");	//영역bottom
        writer.append("\"").append(URLEncoder.encode(camera.getValue(), "UTF-8")).append("\",");			//실제값
        writer.append("\"").append(URLEncoder.encode(camera.getDataField(), "UTF-8")).append("\",");		//데이터필드명
        writer.append("\"").append(URLEncoder.encode(camera.getFontName(), "UTF-8")).append("\",");		//폰트이름
        writer.append(camera.getFontSize()).append(",");																//폰트크기
        writer.append(camera.isFontBold()).append(",");																//폰트볼드 사용여부
        writer.append(camera.isFontItalic()).append(",");															//폰트이탤릭 사용여부
        writer.append(camera.isFontUnderline()).append(",");														//폰트밑줄 사용여부
        writer.append(camera.isFontStrike()).append(",");															//폰트가운데선 사용여부
        writer.append(camera.getForeColor()).append(",");	//텍스트 색
        // The display text is element 12. It sits between the text color and its visibility flag.
        // The input label writer has no such element, so the positions of the two formats differ
        // from here on.
        writer.append("\"").append(URLEncoder.encode(camera.getText(), "UTF-8")).append("\",");
        writer.append(camera.isTextVisible()).append(",");
        writer.append(camera.getBackgroundColor()).append(",");
        writer.append(camera.isBackgroundColorVisible()).append(",");
        writer.append(camera.getBorderWidth()).append(",");
        writer.append(camera.isBorderVisible()).append(",");
        writer.append(camera.getBorderColor()).append(",");
        writer.append("\"").append(URLEncoder.encode(camera.getBorderDashStyle(), "UTF-8")).append("\",");
        writer.append(camera.isRequiredInput()).append(",");
        writer.append("\"").append(URLEncoder.encode(camera.getRequiredErrorMessage(), "UTF-8")).append("\",");
        // The input control order is written as a bare number at position 22.
        writer.append(camera.getInputControlOrder()).append(",");
        writer.append(camera.isGalleryEnable()).append(",");
        writer.append(camera.isSaveOriginalCameraImage()).append(",");
        writer.append("\"").append(URLEncoder.encode(camera.getDisplayMode(), "UTF-8")).append("\",");
        writer.append("\"").append(URLEncoder.encode(camera.getImageFileNameWhenSaving(), "UTF-8")).append("\",");
        writer.append("\"").append(URLEncoder.encode(camera.getImageFileFormatWhenSaving(), "UTF-8")).append("\",");
        writer.append("\"").append(URLEncoder.encode(camera.getImageSource(), "UTF-8")).append("\",");
        // The last element has no trailing comma, so the closing bracket follows directly.
        writer.append(camera.isShowControlIconOnPrintSaveImage());
        writer.append("]");
    }
}
