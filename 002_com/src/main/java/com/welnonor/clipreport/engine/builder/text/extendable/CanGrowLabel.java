/*
 * Grows a can-grow label to fit its text when the text is horizontal (rotation 0 or 180). The text
 * height is the last line's Y2 plus the bottom text margin. If the label is shorter than that, its
 * height is raised, and the subsection's bottom is pushed down to the label's new bottom when the
 * label now extends past it.
 */
package com.welnonor.clipreport.engine.builder.text.extendable;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.engine.form.control.FormControlLabel;

public class CanGrowLabel {

	public void adjust(StyleManager styleManager, FormControlLabel label, DocumentLabel documentLabel, DocumentSubSection docSubSection) {

		// Only 0 and 180 degree rotations are handled, because only then does the text's Y2
		// correspond to the label's height.
		if (label.getCanGrow() && (label.getTextInfo().getTextRotation() == 0 || label.getTextInfo().getTextRotation() == 180)) {

			// 라벨 영역
			Rect labelArea = documentLabel.getRect();

			// 텍스트의 길이 구하기
			int textHeight = getTextHeight(documentLabel);

			// 텍스트 마진 적용
			textHeight += styleManager.forTextMargin().getStyle(label.getTextInfo().getTextMarginStyleKey()).getBottom();

			if (labelArea.getHeight() < textHeight) {

				// The subsection check runs only after the label has grown, so a subsection is
				// never extended for a label that already fits.
				labelArea.setHeight(textHeight);

				Rect subSectionArea = docSubSection.getArea();
				if (subSectionArea.getBottom() < labelArea.getBottom()) {
					subSectionArea.setBottom(labelArea.getBottom());
				}
			}
		}
	}

	/**
	 * Public so callers can measure a label directly; it returns 0 when the detail TextInfo has no
	 * lines.
	 */
	public int getTextHeight(DocumentLabel documentLabel) {

		// 텍스트 분석결과
		TextInfo textInfo = documentLabel.getDetailTextInfo();

		// 텍스트 분석 결과를 검색한다.
		if (textInfo.getTextLineCount() > 0) {

			// 텍스트의 마지막 라인 마진위치가 Height 이므로  해당 값만큼 텍스트가 표시되는 시작위치가 이동 한다.
			return textInfo.getLastTextLine().getY2();
		}

		return 0;
	}
}
