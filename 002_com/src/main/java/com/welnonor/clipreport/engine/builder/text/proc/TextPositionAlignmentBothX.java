package com.welnonor.clipreport.engine.builder.text.proc;

import com.welnonor.clipreport.engine.builder.text.info.AnalyzedCharInfo;

/**
 * 전체 정렬 X 클래스
 */
public class TextPositionAlignmentBothX extends TextPositionAlignmentEqualX
{

	//이어지는 라인인 경우에만 균등 정렬 간격을 적용
	//그 외에는 간격 없이 이전 글자넓이 + space 만큼 이동
	
	
	@Override
	public void adjust() 
	{
		// Only wrapped continuation lines are spread to full width. Other lines are laid out like
		// left alignment.
		if(lineInfo.getContinuesLine())
			super.adjust();
		else
			intervalX = 0;
	}
	
	@Override
	public void nextChar(AnalyzedCharInfo charInfo) 
	{
		if(lineInfo.getContinuesLine())
			super.nextChar(charInfo);
		else
			x = x + charInfo.getWidth() + charInfo.getSpace();
		
		index++;
	}
}
