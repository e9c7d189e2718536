/*
 * Right-aligns each line by shifting it the rectangle's entire unused width.
 */
package com.welnonor.clipreport.engine.builder.text.proc;

/**
 * 우측 정렬 X 클래스
 */
public class TextPositionAlignmentRightX extends TextPositionAlignmentX
{

	@Override
	public void adjust() 
	{
		shiftX = (rect.getWidth() - lineWidth);
	}
}
