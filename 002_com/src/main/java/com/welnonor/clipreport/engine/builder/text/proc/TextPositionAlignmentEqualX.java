/*
 * Spreads a line's characters across the full rectangle width by adding one equal gap after each
 * counted item, where a tag group counts as one item.
 */
package com.welnonor.clipreport.engine.builder.text.proc;

import com.welnonor.clipreport.engine.builder.text.info.AnalyzedCharInfo;

/**
 * 균등 정렬 X 클래스
 * 
 *
 */
public class TextPositionAlignmentEqualX extends TextPositionAlignmentX
{
	//전체 문자열넓이를 계산하여 간격을 결정
	//다음 글자위치는 이전 글자넓이 + space + 계산된 간격

	protected float intervalX;

	@Override
	public void adjust() 
	{
		// Example: width 1000, line width 700 and charCount 4 give a gap of 100.
		intervalX = (rect.getWidth() - lineWidth) / (charCount - 1);
	}
	
	@Override
	public void nextChar(AnalyzedCharInfo charInfo) 
	{
		if(isNoneTag(charInfo))
		{
			// Characters inside a tag group get no gap, so the group stays tight.
			if(tagRoundRect)
				x = x + charInfo.getWidth() + charInfo.getSpace();
			else
				x = x + charInfo.getWidth() + charInfo.getSpace() + intervalX;
		}
		else
		{
			if(isTagRoundRectStart(charInfo))
				x = x + charInfo.getWidth() + charInfo.getSpace();
			else if(isTagRoundRectEnd(charInfo))
				x = x + charInfo.getWidth() + charInfo.getSpace() + intervalX;
		}
		index++;
	}
}
