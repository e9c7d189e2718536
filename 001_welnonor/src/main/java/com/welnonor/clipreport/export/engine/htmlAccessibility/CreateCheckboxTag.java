/*
 * Writes a checkbox control as HTML. make opens a positioned span, draws the check image only when
 * the box is checked, closes the span, then adds the outer border as a separate element over the
 * same area. An unchecked box is therefore an empty span. Editable boxes get extra attributes and
 * an onclick that passes the span to the report's editableControl script.
 */
package com.welnonor.clipreport.export.engine.htmlAccessibility;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.export.engine.common.CheckboxImageMaker;
import com.welnonor.clipreport.export.engine.htmlAccessibility.image.ImageMake;

import java.awt.image.BufferedImage;

public class CreateCheckboxTag {

	public static void make(StringBuffer makeTagBuffer, DocumentCheckbox checkbox, Rect area, StyleManager styleManager, String reportKey, boolean isTableCell) {

		startControl(makeTagBuffer, area, checkbox, reportKey, isTableCell);
		
		if(checkbox.isCheckValue()) {
			makeCheckBoxImage(makeTagBuffer, checkbox, area);
		}
		
		endControl(makeTagBuffer);
		
		// The border is drawn after the span is closed, so it is a sibling, not a child.
		StyleLine lineStyle = styleManager.forLine().getStyle(checkbox.getOutterlineStyleKey());
		LineStyle borderStyle = lineStyle.getStyle();
			
		if(borderStyle != LineStyle.None) {
			MakerCSSTag.createStyleLineRect(makeTagBuffer, area, lineStyle);
		}
	}
	
	public static void startControl(StringBuffer makeTagBuffer, Rect rect, DocumentCheckbox checkbox, String reportKey, boolean isTableCell) {
		// Inside a table cell the span gets no tabIndex or aria attributes.
		if(isTableCell) {
			makeTagBuffer.append("<span ");
		} else {
			if(checkbox.getAccessibilityString() != null) {
				makeTagBuffer.append("<span tabIndex='0' ");
				String acc_string = checkbox.getAccessibilityString();
				acc_string = acc_string.replaceAll("\'", "작은따옴표");
				acc_string = acc_string.replaceAll("\\\"", "큰따옴표");
				acc_string = acc_string.replaceAll("\\<\\/?(b|B|i|I|u|U|s|S|c|C|o|O|r|R|p|P|d|D|br|BR|Font|size|SIZE|FONT)\\>", "");
				makeTagBuffer.append("aria-label='"+acc_string+"' ");
			} else {
				makeTagBuffer.append("<span tabIndex='-1' aria-hidden='true' ");
			}			
		}
		// Editing is wired up only when the control is editable and reportKey is not null. The
		// onclick looks up the report in m_reportHashMap by that key.
		if(checkbox.isEditable() && reportKey != null){
			makeTagBuffer.append("checkValue='").append(checkbox.isCheckValue()).append("' ");			
			makeTagBuffer.append("controlIndex='").append(checkbox.getEditableIndex()).append("' ");			
			makeTagBuffer.append("onclick=\"").append("m_reportHashMap['").append(reportKey).append("'].editableControl(this);").append("\" ");
		}
		makeTagBuffer.append("style='position:absolute;");
		MakerCSSTag.createStyleTagSize(makeTagBuffer, rect.left, rect.top, rect.getWidth(), rect.getHeight());
		makeTagBuffer.append("'>");
	}
	
	public static void endControl(StringBuffer makeTagBuffer) {
		makeTagBuffer.append("</span>");
	}
	
	public static void makeCheckBoxImage(StringBuffer makeTagBuffer, DocumentCheckbox checkbox, Rect rect) {
		
		int width = rect.getWidth();
		int height = rect.getHeight();
				
		makeTagBuffer.append("<img ");
		
		// Rect values are treated as hundredths of a centimetre. The image fills the shorter side
		// and is centred along the longer, e.g. width 300 and height 100 give left = (150 - 50) /
		// 100 = 1.0cm.
		if(width>height) {
			makeTagBuffer.append("height='100%' ");			
			double left = (width/2.0 - height/2.0) / 100;
			makeTagBuffer.append("style='position:absolute;left:"+ left + "cm;top:0cm;' ");
		} else {
			// This branch covers height greater than or equal to width: width 100 and height 200
			// give top = 0.5cm, and a square gives top 0.
			makeTagBuffer.append("width='100%' ");
			double top = (height/2.0 - width/2.0) / 100;
			makeTagBuffer.append("style='position:absolute;left:0cm;top:" + top + "cm;' ");
		}		
		makeTagBuffer.append("src='data:image/png;base64,");
		BufferedImage image = CheckboxImageMaker.createCheckboxImage(checkbox);
		
		String base64Data = ImageMake.getBinaryImageData(image, "png");		
		// A null encoding leaves src as the bare data URI prefix.
		if(base64Data != null) {
			makeTagBuffer.append(base64Data);
		}
		
		makeTagBuffer.append("'></img>");
	}
}
