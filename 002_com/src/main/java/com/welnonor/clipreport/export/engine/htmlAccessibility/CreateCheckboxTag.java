package com.welnonor.clipreport.export.engine.htmlAccessibility;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.style.StyleLineList;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.export.engine.common.CheckboxImageMaker;
import com.welnonor.clipreport.export.engine.htmlAccessibility.image.ImageMake;

import java.awt.image.BufferedImage;

/**
 * 체크박스 이미지를 만들거나오 웹 레포트 환경을 구성하기 위하여 만들어지는 클래스
 * 
 *
 */
public class CreateCheckboxTag {

    /**
     * 체크박스 이미지 혹은 체크박스 형식의 데이터를 만들어주는 메소드
     *
     * @param makeTagBuffer 태그를 만들 StringBuffer
     * @param checkbox   체크박스 DocumentCheckbox
     * @param area			체크박스 컨트롤 Area
     * @param styleManager	StyleManager 객체
     */
    public static void make(StringBuffer makeTagBuffer, DocumentCheckbox checkbox, Rect area, StyleManager styleManager, String reportKey, boolean isTableCell) {

        // The image is added only when the box is checked; an unchecked box is an empty positioned
        // span.
        startControl(makeTagBuffer, area, checkbox, reportKey, isTableCell);
        if (checkbox.isCheckValue()) {
        	makeCheckBoxImage(makeTagBuffer, checkbox, area);
        }
        endControl(makeTagBuffer);

        // The outline is appended after the span is closed, so it is a sibling placed by area
        // rather than drawn inside the box.
        StyleLineList styleLines = styleManager.forLine();
      	StyleLine line = styleLines.getStyle(checkbox.getOutterlineStyleKey());
      	LineStyle lineType = line.getStyle();
        //선처리
        if (lineType != LineStyle.None) {
        	MakerCSSTag.createStyleLineRect(makeTagBuffer,area, line);
        }
    }

    /**
     * 체크박스를 그리기 위해 시작태그를 만들어주는 메소드
     *
     * @param makeTagBuffer 태그를 만들 StringBuffer
     * @param rect          체크박스의 Rect값
     * @param checkbox       체크박스 다큐먼트
     * @param isTableCell 	체크 박스가 테이블 셀 안에 있는지
     */
    public static void startControl(StringBuffer makeTagBuffer, Rect rect, DocumentCheckbox checkbox, String reportKey, boolean isTableCell) {

        //태그 생성
    	if (isTableCell == true) {
    		// Inside a table cell the span is neither focusable nor labelled.
    		makeTagBuffer.append("<span ");
    	} else {
	    	makeTagBuffer.append("<span tabIndex='0' ");
	        if (checkbox.getAccessibilityString() != null) {
	        	makeTagBuffer.append("aria-label='" + escapeAttribute(checkbox.getAccessibilityString()) + "' ");
	        }
    	}
        
        // 편집기능 설정
        if (checkbox.isEditable() == true && reportKey != null) {
            // The edit attributes are written only when the box is editable and reportKey is
            // non-null. The click handler finds the report object in m_reportHashMap by that key.
            makeTagBuffer.append("checkValue='" + checkbox.isCheckValue() + "' ");
            makeTagBuffer.append("controlIndex='" + checkbox.getEditableIndex() + "' ");
            makeTagBuffer.append("onclick=\"" + "m_reportHashMap[\'" + reportKey + "\'].editableControl(this);\" ");
        }

        //태그 생성
        makeTagBuffer.append("style='position:absolute;");

        //위치와 크기설정
        MakerCSSTag.createStyleTagSize(makeTagBuffer, rect.left, rect.top, rect.getWidth(), rect.getHeight());

        makeTagBuffer.append("'>");
    }

    /**
     * 체크박스를 그리기 위한 태그를 닫아주는 메소드
     *
     * @param makeTagBuffer 태그를 만들 StringBuffer
     */
    public static void endControl(StringBuffer makeTagBuffer) {
    	makeTagBuffer.append("</span>");
    }

    /**
     * 체크박스 이미지 혹은 체크박스 형식의 데이터를 만ㄷ르기 위한 메소드
     *
     * @param makeTagBuffer 태그를 만들 StringBuffer
     * @param checkbox   체크박스 DocumentCheckbox
     * @param rect			체크박스 컨트롤 Rect
     */
    public static void makeCheckBoxImage(StringBuffer makeTagBuffer, DocumentCheckbox checkbox, Rect rect){

    	int width = rect.getWidth();
    	int height = rect.getHeight();

        makeTagBuffer.append("<img ");

        // Keeps the image square by setting the shorter side to 100% and centering it along the
        // longer side. The offset is divided by 100 to give cm. For example, width 600 and height
        // 400 give left = (300 - 200) / 100 = 1.0cm.
        if (width > height) {
        	makeTagBuffer.append("height='100%' ");
        	double left = (width/2.0)-(height/2.0);
    		left = left/100;
        	makeTagBuffer.append("style='position:absolute;left:" + left +"cm;top:0cm;' " );

        } else {
        	makeTagBuffer.append("width='100%' ");
        	// Equal width and height also land here and give top 0.0cm.
        	double top = (height/2.0)-(width/2.0);
    		top = top/100;
    		makeTagBuffer.append("style='position:absolute;left:0cm;top:"+top+"cm;' " );
        }

    	makeTagBuffer.append("src='data:image/png;base64,");

    	BufferedImage image = CheckboxImageMaker.createCheckboxImage(checkbox);
    	String strbuffer = ImageMake.getBinaryImageData(image, "png");
		// If encoding returns null, src is left as the bare data prefix.
		if (strbuffer != null) {
			makeTagBuffer.append(strbuffer);
		}
    	makeTagBuffer.append("'></img>");
    }

    /**
     * Replaces the five HTML-special characters so the value cannot end the single-quoted
     * attribute, e.g. "x" → &quot;x&quot;.
     */
    private static String escapeAttribute(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
