package com.welnonor.clipreport.engine.builder.text.proc;

import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.engine.builder.text.info.AnalyzedCharInfo;
import com.welnonor.clipreport.engine.builder.text.info.AnalyzedLineInfo;
import com.welnonor.clipreport.engine.builder.text.info.AnalyzedStringLineInfo;
import com.welnonor.clipreport.engine.builder.text.info.AnalyzedTextInfo;
import com.welnonor.clipreport.engine.builder.text.param.TextBuilderParam;

/**
 * 라인과 라운드 코너 처리 클래스
 *
 */
public class TextLineAndRound {

	/**
	 * Working segments reused across lines and calls. An X1 of -1 means no segment is open; each
	 * finished segment is stored as a clone.
	 */
	private AnalyzedLineInfo textUnderLineInfo = new AnalyzedLineInfo();
	private AnalyzedLineInfo textStrikeInfo = new AnalyzedLineInfo();

	private TextBuilderParam param;
	private com.welnonor.clipreport.engine.builder.text.info.AnalyzedCharInfo currentTextInfo;

	private AnalyzedTextInfo	textPaintInfo;

	/**
	 * 라인과 라운드 코너 생성 메인 함수
	 * @param param	내부 연산에 필요한 파라메터
	 * @param analizedTextInfo 계산된 텍스트 정보
	 */
	public void generate(TextBuilderParam param, AnalyzedTextInfo analizedTextInfo)
	{
		this.param = param;
		this.textPaintInfo = analizedTextInfo;

		setLineStyleLineWidth();

		AnalyzedStringLineInfo textStringLineInfo;

		AnalyzedCharInfo textPreCharInfo;
		AnalyzedCharInfo textNextCharInfo;

		// Read once per call. A char whose color equals the base font color gets the configured
		// underline or strike color instead.
		final int fontColor = this.param.getOriginalTextInfo().getFont().getColor();
		final int underlineColor = this.param.getOriginalTextInfo().getFont().getUnderLineColor();
		final int strikeColor = this.param.getOriginalTextInfo().getFont().getStrikeLineColor();

		int preIndex;
		int nextIndex;

		//라인정보 생성
		final int lineCount = textPaintInfo.getStringLineInfoList().size();
		for(int lineIndex=0;lineIndex<lineCount; lineIndex++)
		{
			textStringLineInfo = textPaintInfo.getStringLineInfoList().get(lineIndex);

			// Hidden lines get no decoration unless the box can grow.
			if(!param.isCanGrow() && !textStringLineInfo.getVisible())
				continue;

			boolean preUnderLine = false;
			boolean preStrike = false;

			boolean isUnderLine;
			boolean isStrike;

			int charCount = textStringLineInfo.getCharInfoList().size();
			for(int charIndex=0; charIndex<charCount; charIndex++)
			{
				currentTextInfo = textStringLineInfo.getCharInfoList().get(charIndex);

				isUnderLine = currentTextInfo.getUnderline();
				isStrike = currentTextInfo.getStrike();

				preIndex = charIndex - 1;
				nextIndex = charIndex + 1;

				if(isUnderLine)
				{
					int lineColor = currentTextInfo.getColor();

					if(lineColor == fontColor)
						lineColor = underlineColor;

					// The underline sits one font height below the char's top. startLine only
					// opens a segment when none is open, so later chars of a run extend the same
					// segment.
					startLine(textUnderLineInfo, (int)getFontHeight(), lineColor);

					//글자 색상이 변경된 경우
					if(preIndex >= 0)
					{
						textPreCharInfo = textStringLineInfo.getCharInfoList().get(preIndex);
						if(preUnderLine && textPreCharInfo.getColor() != currentTextInfo.getColor())
							endStartLine(textUnderLineInfo, textStringLineInfo, lineColor);
					}

					//밑줄 기준 가장 라인의 끝 문자인 경우 라인을 종료 합니다.
					if(charIndex == charCount - 1)
						endLine(textUnderLineInfo, textStringLineInfo);

					if(nextIndex < charCount)
					{
						textNextCharInfo = textStringLineInfo.getCharInfoList().get(nextIndex);

						//다음문자가 밑줄이 아닌경우 라인을 종료 합니다.
						if(!textNextCharInfo.getUnderline())
							endLine(textUnderLineInfo, textStringLineInfo);
					}
				}
				if(isStrike)
				{
					int lineColor = currentTextInfo.getColor();

					if(lineColor == fontColor)
						lineColor = strikeColor;

					// The strike line sits at 52% of the font height, e.g. height 40 gives an
					// offset of 20.
					startLine((textStrikeInfo), (int)(getFontHeight() * 0.52f), lineColor);

					//글자 색상이 변경된 경우
					if(preIndex >= 0)
					{
						textPreCharInfo = textStringLineInfo.getCharInfoList().get(preIndex);
						if(preStrike && textPreCharInfo.getColor() != currentTextInfo.getColor())
							endStartLine(textStrikeInfo, textStringLineInfo, lineColor);
					}

					//취소선 기준 가장 라인의 끝 문자인 경우 라인을 종료 합니다.
					if(charIndex == charCount - 1)
						endLine(textStrikeInfo, textStringLineInfo);

					if(nextIndex < charCount)
					{
						textNextCharInfo = textStringLineInfo.getCharInfoList().get(nextIndex);

						//다음문자가 취소선 아닌경우 라인을 종료 합니다.
						if(!textNextCharInfo.getStrike()) 
							endLine(textStrikeInfo, textStringLineInfo);
					}
				}

				preUnderLine = isUnderLine;
				preStrike = isStrike;
			}

			//밑줄 처리
			endLine(textUnderLineInfo, textStringLineInfo);
			//취소선 처리
			endLine(textStrikeInfo, textStringLineInfo);
		}
	}

	private StyleFont getFont()
	{
		return param.getOriginalTextInfo().getFont();
	}

	private float getFontHeight() {
		return textPaintInfo.getFontHeight();
	}

	/**
	 * 라인 정보 설정
	 */
	protected void setLineStyleLineWidth(){
		//밑줄 설정
		textUnderLineInfo.setLineStyle(getFont().getUnderLineStyle());
		// The auto width is the font height truncated to int, e.g. 12.7 gives 12.
		if(getFont().isAutoUnderLineWidth())
			textUnderLineInfo.setLineWidth((int)getFontHeight());
		else{
			textUnderLineInfo.setLineWidth(getFont().getUnderLineWidth().getValue());
		}

		//취소선 설정
		textStrikeInfo.setLineStyle(getFont().getStrikeLineStyle());
		if(getFont().isAutoStrikeLineWidth())
			textStrikeInfo.setLineWidth((int)getFontHeight());
		else
			textStrikeInfo.setLineWidth(getFont().getStrikeLineWidth().getValue());
	}

	/**
	 * 라인 정보 생성 시작
	 * @param lineInfo 라인 정보
	 * @param y 그리기 y
	 * @param color 라인 색상
	 */
	protected void startLine(AnalyzedLineInfo lineInfo, int y, int color){
		if(lineInfo.getX1() == -1)
		{
			lineInfo.setX1((int)currentTextInfo.getX());
			lineInfo.setY1((int)(currentTextInfo.getY() + y));
			lineInfo.setY2((int)(currentTextInfo.getY() + y));
			setLineColor(lineInfo, currentTextInfo.getColor(), color);
		}
	}

	/**
	 * 라인 색상 설정
	 * @param lineInfo 라인 정보
	 * @param charColor 글자 색상
	 * @param lineColor 라인 색상
	 */
	protected void setLineColor(AnalyzedLineInfo lineInfo, int charColor, int lineColor) {
		// -1 means no line color, so the line takes the char's color.
		if(lineColor == -1)
			lineColor = charColor;

		lineInfo.setLineColor(lineColor);
	}

	/**
	 * 라인 정보 시작 및 종료
	 * @param lineInfo 라인정보
	 * @param textStringLineInfo 텍스트 라인 정보
	 * @param color 라인 색상
	 */
	protected void endStartLine(
            AnalyzedLineInfo lineInfo,
            AnalyzedStringLineInfo textStringLineInfo,
            int color){
		if(lineInfo.getX1() != -1)
		{
			// The segment ends at the left edge of the current char, and the next one starts at
			// that same X with the new color.
			lineInfo.setX2((int)currentTextInfo.getX());
			// Cloned because the working object is changed right after and reused for the next
			// segment.
			AnalyzedLineInfo copiedlineInfo = (AnalyzedLineInfo) lineInfo.clone();

			textPaintInfo.getLineInfoList().add(copiedlineInfo);
			textStringLineInfo.getLineInfoList().add(copiedlineInfo);

			lineInfo.setX1((int)currentTextInfo.getX());
			setLineColor(lineInfo, currentTextInfo.getColor(), color);
		}
	}

	/**
	 * 라인 정보 종료
	 * @param lineInfo 라인정보
	 * @param textStringLineInfo 텍스트 라인 정보
	 */
	protected void endLine(AnalyzedLineInfo lineInfo, AnalyzedStringLineInfo textStringLineInfo){
		if(lineInfo.getX1() != -1)
		{
			// Closes at the right edge of the current char, e.g. X 50 and width 8 give X2 58.
			lineInfo.setX2((int)(currentTextInfo.getX() + currentTextInfo.getWidth()));

			AnalyzedLineInfo copiedlineInfo = (AnalyzedLineInfo) lineInfo.clone();

			textPaintInfo.getLineInfoList().add(copiedlineInfo);
			textStringLineInfo.getLineInfoList().add(copiedlineInfo);

			// Marks the segment closed so the next startLine opens a new one.
			lineInfo.setX1(-1);
		}
	}
}
