/*
 * Centres each line by shifting it half the rectangle's unused width.
 */
package com.welnonor.clipreport.engine.builder.text.proc;

/**
 * 중앙 정렬 X 클래스
 * 
 *
 */
public class TextPositionAlignmentMiddleX extends TextPositionAlignmentX
{
	@Override
	public void adjust() 
	{
		shiftX = (float) ((rect.getWidth() - lineWidth) / 2.0);
	}
}
