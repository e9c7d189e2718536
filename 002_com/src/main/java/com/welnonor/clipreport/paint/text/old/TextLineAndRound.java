/*
 * Builds underline and strike-through segments from laid-out characters and appends them to the
 * TextPaintInfo line list, which TextDraw later strokes. Each kind keeps one reusable TextLineInfo
 * whose X1 of Integer.MIN_VALUE means no span is open. startLine opens a span at the current
 * character, and endLine closes it at that character's right edge. A run of marked characters on
 * one visible line becomes one segment, split where the marking stops, the color changes or the
 * line ends.
 */
package com.welnonor.clipreport.paint.text.old;

public class TextLineAndRound {
	
	private TextLineInfo textUnderLineInfo = new TextLineInfo();
	
	private TextLineInfo textStrikeInfo = new TextLineInfo();
	
	private TextCharInfo currentTextInfo;
	
	
	public TextLineAndRound() {
		textUnderLineInfo.setX1(Integer.MIN_VALUE);
		textStrikeInfo.setX1(Integer.MIN_VALUE);
	}
	
	/**
	 * 밑줄 / 취소줄 생성하기
	 */
	public void generate(TextPainterAWT textPainterAWT, TextPaintInfo textPaintInfo) {
		// Both fields must be stored before setLineStyleLineWidth runs, because it reads the font
		// from textPainterAWT.
		this.textPainterAWT = textPainterAWT;
		this.textPaintInfo = textPaintInfo;
		
		setLineStyleLineWidth();
		int lineCount = textPaintInfo.getStringLineInfoList().size();
		for(int lineIndex=0; lineIndex<lineCount; lineIndex++)
		{
			TextStringLineInfo stringLineInfo = textPaintInfo.getStringLineInfoList().get(lineIndex);
			if(!stringLineInfo.getVisible()) continue;
			
			int charCount = stringLineInfo.getCharInfoList().size();
			for(int charIndex=0; charIndex<charCount; charIndex++)
			{
				currentTextInfo = stringLineInfo.getCharInfoList().get(charIndex);
				boolean underline = currentTextInfo.getUnderline();
				boolean strike = currentTextInfo.getStrike();
				
				int preIndex = charIndex - 1;
				int nextIndex = charIndex + 1;
				
				if(underline) {
					// endLine reads currentTextInfo, so it is pointed at the previous character to
					// end the span at that character's right edge, then restored. For underlined
					// A, B, C where B's color differs from A's, this yields one segment over A and
					// a second starting at B.
					if(preIndex >= 0) { // 입력예정인 글자의 색이 바귀면 입력을 완료
						TextCharInfo preTextInfo = stringLineInfo.getCharInfoList().get(preIndex);
						if(preTextInfo.getColor() != currentTextInfo.getColor()) {
							currentTextInfo = preTextInfo;
							endLine(textUnderLineInfo);
							currentTextInfo = stringLineInfo.getCharInfoList().get(charIndex);
						}
					}
					
					startLine(textUnderLineInfo, textPainterAWT.getApplyFontSize(), textPainterAWT.getFont().getUnderlineColor());
					
					if(charIndex == charCount - 1)
						endLine(textUnderLineInfo);
					
					if(nextIndex < charCount) {  //  다음글자의 밑줄 스타일이 false면 종료
						TextCharInfo nextTextInfo = stringLineInfo.getCharInfoList().get(nextIndex);
						if(!nextTextInfo.getUnderline())
							endLine(textUnderLineInfo);
					}
				}
				
				
				if(strike) {
					if(preIndex >= 0) { // 입력예정인 글자의 색이 바귀면 입력을 완료
						TextCharInfo preTextInfo = stringLineInfo.getCharInfoList().get(preIndex);
						if(preTextInfo.getColor() != currentTextInfo.getColor()) {
							currentTextInfo = preTextInfo;
							endLine(textStrikeInfo);
							currentTextInfo = stringLineInfo.getCharInfoList().get(charIndex);
						}
					}
					
					// The strike sits 52% of the font size below the character's top, truncated:
					// at size 20 the underline is at y+20 and the strike at y+10.
					startLine(textStrikeInfo, (int)((float)textPainterAWT.getApplyFontSize() * 0.52F), textPainterAWT.getFont().getStrikeColor());
					
					if(charIndex == charCount - 1)
						endLine(textStrikeInfo);
					
					if(nextIndex < charCount) {  //  다음글자의 취소줄 스타일이 false면 종료
						TextCharInfo nextTextInfo = stringLineInfo.getCharInfoList().get(nextIndex);
						if(!nextTextInfo.getStrike())
							endLine(textStrikeInfo);
					}
				}
			}
			
			// Closes any span still open at the last visited character, so no segment carries over
			// to the next line.
			endLine(textUnderLineInfo);
			endLine(textStrikeInfo);
		}
	}
	
	protected void setLineStyleLineWidth() {
		// 밑줄은 사각글씨의 바로 아래에, 취소줄은 사각글씨의 가운데에 맞닿는다.
		// 밑줄 attribute, 취소줄 attribute를 적용한다.
		textUnderLineInfo.setLineStyle(textPainterAWT.getFont().getUnderlineStyle());
		// Both widths are the applied font size; TextDraw passes this value as the pen thickness.
		textUnderLineInfo.setLineWidth(textPainterAWT.getApplyFontSize());
		
		textStrikeInfo.setLineStyle(textPainterAWT.getFont().getStriketyle());
		textStrikeInfo.setLineWidth(textPainterAWT.getApplyFontSize());
	}
	
	protected void startLine(TextLineInfo currentLine, int applyFontSize, int lineColor) {
		// An X1 of Integer.MIN_VALUE marks a line with no open span.
		if(currentLine.getX1() != Integer.MIN_VALUE) return; // 이미 시작되었다.
		
		// Only the first character of a run sets X1 and the y values; later characters return
		// above, so the segment keeps the first character's position and color.
		currentLine.setX1((int)currentTextInfo.getX());
		currentLine.setY1((int)(currentTextInfo.getY() + applyFontSize));
		currentLine.setY2((int)(currentTextInfo.getY() + applyFontSize));
		setLineColor(currentLine, currentTextInfo.getColor(), lineColor);
		
	}
	
	protected void setLineColor(TextLineInfo curretnLineInfo, int currentTextColor, int textPainterLineColor) {
		int lineColor = textPainterLineColor;
		if(lineColor == -1) // -1 이란? 글자처럼 적용하겠다는 의미임
			lineColor = currentTextColor;
		
		curretnLineInfo.setLineColor(lineColor);
	}
	
	protected void endLine(TextLineInfo currentLine) {
		if(currentLine.getX1() == Integer.MIN_VALUE) return; // 아직 시작되지 않음
		
		currentLine.setX2((int)(currentTextInfo.getX() + currentTextInfo.getWidth()));
		// A clone is stored because the same TextLineInfo object is reset and reused for every
		// later span.
		textPaintInfo.getLineInfoList().add((TextLineInfo)currentLine.clone());
		currentLine.setX1(Integer.MIN_VALUE);
	}
	
	
	private TextPainterAWT textPainterAWT;
	
	private TextPaintInfo textPaintInfo;

}
