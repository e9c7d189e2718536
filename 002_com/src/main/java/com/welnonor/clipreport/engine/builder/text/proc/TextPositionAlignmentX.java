/*
 * Places the characters of one line from left to right. init measures the line and resets the
 * cursor to the rectangle's left edge. adjust sets a whole-line offset, which is zero here for
 * left alignment. Then getX is read for each character, and nextChar advances the cursor by that
 * character's width plus spacing. Subclasses override adjust and nextChar. init must run for each
 * line before adjust, or the previous line's state carries over.
 */
package com.welnonor.clipreport.engine.builder.text.proc;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.engine.builder.text.info.AnalyzedCharInfo;
import com.welnonor.clipreport.engine.builder.text.info.AnalyzedStringLineInfo;
import com.welnonor.clipreport.engine.builder.text.param.TextBuilderParam;

/**
 * X(가로) 정렬 처리기 부모 클래스
 *
 */
public class TextPositionAlignmentX 
{
	protected Rect rect;
	protected float lineWidth;
	protected float charCount;
	protected float x;
	protected float shiftX;
	protected int index;//문자열 인덱스

	protected boolean tagRoundRect;
	protected boolean tagRoundRectLast;

	protected AnalyzedStringLineInfo lineInfo;

	/**
	 * 처리기 초기화
	 */
	public void init(TextBuilderParam param, AnalyzedStringLineInfo lineInfo)
	{
		this.lineInfo = lineInfo;
		this.rect = param.getTextRect();
		// The line width leaves out the last character's trailing space, so it spans from the
		// first glyph to the last glyph's right edge.
		this.lineWidth = calcLineWidth(lineInfo);
		this.charCount = calcCharCount(lineInfo);

		this.x = this.rect.getLeft();
		this.shiftX = 0;
		this.index = 0;
		this.tagRoundRect = false;
		this.tagRoundRectLast = false;

	}

	/**
	 * 글자 개수 계산 (라운드 사각형 안의 글자는 하나로 셈)
	 */
	private float calcCharCount(AnalyzedStringLineInfo lineInfo) 
	{
		// Example: Normal, RoundTagStart, Normal, Normal, RoundTagEnd, Normal gives ret 2 plus
		// retRound 1, for a total of 3.
		int ret = 0;

		int retRound = 0;
		boolean tagRoundRect = false;
		for(AnalyzedCharInfo charInfo: lineInfo.getCharInfoList())
		{
			if(isTagRoundRectStart(charInfo))
			{
				tagRoundRect = true;
				retRound ++;
			}
			if(isTagRoundRectEnd(charInfo))
				tagRoundRect = false;

			if(!tagRoundRect && isNoneTag(charInfo))
				ret ++;
		}
		ret = ret + retRound;
		return ret;
	}

	/**
	 * 정렬 수행
	 */
	public void adjust() 
	{
		shiftX = 0;
	}

	/**
	 * 다음문자 이동
	 */
	public void nextChar(AnalyzedCharInfo charInfo) 
	{
		x = x + charInfo.getWidth() + charInfo.getSpace();
		index ++;
	}

	/**
	 * 라운드 사각형 처리 : 태그 시작
	 */
	public boolean isTagRoundRectStart(AnalyzedCharInfo charInfo) 
	{
		switch (charInfo.getType()) 
		{
		case RoundTagStart:
		case RectangleTagStart:
			return true;
		default:
			return false;
		}
	}

	/**
	 * 라운드 사각형 처리 : 태그 종료
	 */
	public boolean isTagRoundRectEnd(AnalyzedCharInfo charInfo) 
	{
		switch (charInfo.getType()) 
		{
		case RoundTagEnd:
		case RectangleTagEnd:
			return true;
		default:
			return false;
		}
	}

	/**
	 * 문자열 체크
	 */
	protected boolean isNoneTag(AnalyzedCharInfo charInfo) 
	{
		switch (charInfo.getType())
		{
		case Normal:
		case Return:
		case Tab:
			return true;
		default:
			return false;
		}
	}

	/**
	 * 위치 반환
	 */
	public float getX() 
	{
		// Example: with right alignment, a cursor at 0 and a shiftX of 300 place the first
		// character at 300.
		return x + shiftX;
	}
	
	/**
	 * 라인 넓이 계산
	 */
	protected float calcLineWidth(AnalyzedStringLineInfo lineInfo) 
	{
		float ret = 0;
		
		int index = 0;
		for(AnalyzedCharInfo charInfo: lineInfo.getCharInfoList())
		{
			ret += charInfo.getWidth() + charInfo.getSpace();
			index ++;
		}
		// The size check keeps index - 1 from reaching -1, so an empty line measures 0.
		if(lineInfo.getCharInfoList().size()>0)
			ret = ret - lineInfo.getCharInfoList().get(index - 1).getSpace();
		
		return ret;
	}

	/**
	 * 라운드상태 체크
	 */
	public void tagStateRoundRect(AnalyzedCharInfo charInfo) 
	{
		//처음이 라운드사각형인지 확인
		if(isTagRoundRectStart(charInfo))
			tagRoundRect = true;
		else if(isTagRoundRectEnd(charInfo))
			tagRoundRect = false;
	}
}
