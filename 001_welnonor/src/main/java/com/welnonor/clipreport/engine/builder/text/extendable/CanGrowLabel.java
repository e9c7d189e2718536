/*
 * Grows a label's rectangle to fit its laid-out text, then pushes the enclosing sub-section's
 * bottom down so the label still fits inside it. adjust measures the text with getTextHeight and
 * adds the bottom margin, plus further allowances in pagination mode 1. The label and the
 * sub-section are only ever enlarged, never shrunk.
 */
package com.welnonor.clipreport.engine.builder.text.extendable;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.engine.form.control.FormControlLabel;

public class CanGrowLabel {

	public void adjust(StyleManager styleManager, FormControlLabel formControllabel, DocumentLabel documentLabel, DocumentSubSection documentSubSection, int paginationTextSizeAdjustmentMode) {

		// Only can-grow labels with horizontal text (rotation 0 or 180) are measured; any other
		// rotation leaves the label unchanged.
		if (
				(formControllabel.getCanGrow() == true) &&
				(
						(formControllabel.getTextInfo().getTextRotation() == 0) || 
						(formControllabel.getTextInfo().getTextRotation() == 180)
				)
		) {

			Rect area = documentLabel.getRect();
			int height = getTextHeight(documentLabel, paginationTextSizeAdjustmentMode);
			height += styleManager.forTextMargin().getStyle(formControllabel.getTextInfo().getTextMarginStyleKey()).getBottom();

			// Mode 1 measures the text from its first line's top, so it also adds the top margin,
			// half the outer line width above and below, and a fixed 11 units. Other modes add
			// only the bottom margin to the last line's Y2.
			if(paginationTextSizeAdjustmentMode == 1){
				height += styleManager.forTextMargin().getStyle(formControllabel.getTextInfo().getTextMarginStyleKey()).getTop();

				// half of the outer line width, converted from points
				StyleLine line = styleManager.forLine().getStyle(formControllabel.getOutterlineStyleKey());
				if (line.getStyle() != LineStyle.None) {
					height += (int)(line.getWidth().getValue() * 2.54d / 72d / 2d);
				}

				// The compound assignment narrows the double sum back to int.
				height += 11d;
				
				if (line.getStyle() != LineStyle.None) {
					height += (int)(line.getWidth().getValue() * 2.54d / 72d / 2d);
				}
			}

			// Example: a rect 80 high with a computed height of 100 becomes 100 high. The
			// sub-section bottom moves only if the label's new bottom lies below it.
			if (area.getHeight() < height) {
				area.setHeight(height);

				Rect subSectionArea = documentSubSection.getArea();

				if (subSectionArea.getBottom() < area.getBottom()) {
					subSectionArea.setBottom(area.getBottom());
				}
			}
		}
	}

	public int getTextHeight(DocumentLabel documentLabel, int paginationTextSizeAdjustmentMode) {

		TextInfo textInfo = documentLabel.getDetailTextInfo();

		// Mode 1 returns the span from the first line's Y position to the last line's Y2, so 20
		// and 120 give 100. Other modes return 120. With no lines the result is 0.
		if (textInfo.getTextLineCount() > 0) {
			if(paginationTextSizeAdjustmentMode == 1){
				
				int pos = textInfo.getTextLine(0).getYPosition();
				int pos2 = textInfo.getLastTextLine().getY2();
				return pos2 - pos;
			}else{
				
				return textInfo.getLastTextLine().getY2();
			}
		} else {
			return 0;
		}

	}

}
