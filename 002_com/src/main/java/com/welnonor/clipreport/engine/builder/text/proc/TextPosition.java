package com.welnonor.clipreport.engine.builder.text.proc;

import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.engine.builder.text.info.AnalyzedCharInfo;
import com.welnonor.clipreport.engine.builder.text.info.AnalyzedStringLineInfo;
import com.welnonor.clipreport.engine.builder.text.info.AnalyzedTextInfo;
import com.welnonor.clipreport.engine.builder.text.param.TextBuilderParam;

/**
 * 문자열 위치 계산기
 *
 */
public class TextPosition {
	private TextPositionAlignmentX currentXAlignment = null;
	private TextPositionAlignmentY currentYAlignment;
	private TextPositionShapeRectangle textShapeRectangle;

	public TextPosition()
	{
		currentYAlignment = new TextPositionAlignmentY();
		textShapeRectangle = new TextPositionShapeRectangle();
	}

	/**
	 * 계산된 문자열에 문자열 X, Y 좌표 적용
	 * @param param 내부 연산에 필요한 파라메터
	 * @param analizedTextInfo 계산된 텍스트 정보
	 */
	public void alignment(TextBuilderParam param, AnalyzedTextInfo analizedTextInfo)
	{
		param.getOriginalTextInfo().getTextOption();

		//좌우 정렬방식 결정
		createXAlignment(param.getOriginalTextInfo().getTextOption().getHorizontalAlignment());
		//문자열 영역 계산
		adjust(param, analizedTextInfo);
	}

	/**
	 * 좌우 정렬 처리기 생성
	 * @param alignment 정렬 타입
	 */
	private void createXAlignment(HorizontalAlignmentMethod alignment) 
	{
		// Any other value keeps the handler from an earlier call. On a new instance that handler
		// is still null.
		switch (alignment) 
		{
		 	//좌측 정렬
		case Left:
			currentXAlignment = new TextPositionAlignmentX();
			break;
			//중앙 정렬
		case Middle:
			currentXAlignment = new TextPositionAlignmentMiddleX();
			break;
			//우측 정렬
		case Right: 
			currentXAlignment = new TextPositionAlignmentRightX();
			break;
			//글자 정렬
		case Equal:
			currentXAlignment = new TextPositionAlignmentEqualX();
			break;
			//모두 정렬
		case Both: 
			currentXAlignment = new TextPositionAlignmentBothX();
			break;
		default:
			break;
		}
	}

	/**
	 * 문자열 정렬
	 * @param param 내부 연산에 필요한 파라메터
	 * @param analizedTextInfo 계산된 문자열 정보
	 */
	private void adjust(TextBuilderParam param, AnalyzedTextInfo analizedTextInfo)
	{
		//라운드 사각 노드를 찾기 위해 라운드 사각 int 쉐입 초기화 계산
		textShapeRectangle.init(param, analizedTextInfo);
		//Y(세로) 정렬 방식 계산
		currentYAlignment.init(param, analizedTextInfo);
		// The vertical start must be set before the loop reads getY for each line.
		currentYAlignment.adjust();

		final int fontSize = analizedTextInfo.getApplyFontSize();

		//라인 정보
		AnalyzedStringLineInfo lineInfo;
		//문자계산
		AnalyzedCharInfo charInfo;
		//라인의 최대 폰트 크기가 적용 폰트 크기보다 크면 그 차이만큼 Y 위치를 보정
		for(AnalyzedStringLineInfo lineChildInfo: analizedTextInfo.getStringLineInfoList())
		{
			lineInfo = lineChildInfo;
			float offsetY = 0;

			int maxSize = lineInfo.getMaximumFontSize();
			// Converts the point difference at 254 units per inch. For example, a max size of 14
			// against 10 gives 4 × 254 / 72 ≈ 14.11.
			if(maxSize > fontSize)
				offsetY = ((maxSize - fontSize) * 254.0f / 72.0f);


			//Y(세로) 위치를 계산
			lineInfo.setY(currentYAlignment.getY() + offsetY);
			currentYAlignment.lineStateVisible(lineInfo);
			// Re-initialised per line, because width, char count and the start X are per-line
			// values.
			currentXAlignment.init(param, lineInfo);
			currentXAlignment.adjust();

			for(AnalyzedCharInfo charChildInfo: lineInfo.getCharInfoList())
			{
				charInfo = charChildInfo;
				// Must run before nextChar, since the advance depends on whether the char is
				// inside a tagged group.
				currentXAlignment.tagStateRoundRect(charInfo);

				//Y(세로) 위치를 계산
				charInfo.setY(currentYAlignment.getY() + offsetY);

				//X(가로) 위치를 계산
				charInfo.setX(currentXAlignment.getX());

				//라운드 사각형 노드 계산
				textShapeRectangle.add(charInfo, lineInfo);

				// Advances only after this char's X has been read.
				currentXAlignment.nextChar(charInfo);
			}

			// Set before nextLine so the next line's Y can take this line's shift into account.
			currentYAlignment.setOffsetY(offsetY);
			currentYAlignment.nextLine(lineInfo);
		}
	}
}
