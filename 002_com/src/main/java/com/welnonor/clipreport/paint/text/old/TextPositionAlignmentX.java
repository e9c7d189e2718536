/*
 * Base horizontal positioner, used as is for left alignment. init resets per-line state and adjust
 * sets shiftX. Then, for each character, tagStateRoundRect, getX and nextChar are called in that
 * order; subclasses override adjust and nextChar.
 */
package com.welnonor.clipreport.paint.text.old;

import java.awt.Rectangle;

public class TextPositionAlignmentX {
	
	protected TextPainterAWT tp;
	protected TextStringLineInfo lineInfo;
	protected Rectangle rect;
	protected float lineWidth;
	protected float charCount;	
	
	protected float x;		// x의 원래 시작 좌표를 담고 있는다. 
	protected float shiftX;	// adjust()에서 결정된 정렬정보를 저장한다.
	protected int index;

	protected boolean tagRoundRect;			// 현재 RoundRect Tag를 진행하고 있는지를 나타낸다.
	protected boolean tagRoundRectLast;

	
	public void init(TextPainterAWT tp, TextStringLineInfo lineInfo) {
		this.tp = tp;
		this.lineInfo = lineInfo;
		this.rect = tp.getRect();
		this.lineWidth = calcLineWidth(lineInfo);
		this.charCount = calcCharCount(lineInfo);
		this.x = rect.x;
		this.shiftX = 0;
		this.index = 0;
		this.tagRoundRect = false;
		this.tagRoundRectLast = false;
	}

	// 라인의 글자 개수를 구한다.
	private float calcCharCount(TextStringLineInfo lineInfo) {
		// Counts untagged Normal, Return and Tab characters plus one per tag group: a, b, tag
		// start, c, d, tag end, e gives 3 + 1 = 4.
		boolean tagRoundRect = false;
		int roundRectCount = 0;
		int count = 0;
		
		for(TextCharInfo charInfo : lineInfo.getCharInfoList()) {
			if(isTagRoundRectStart(charInfo)) {
				tagRoundRect = true;
				roundRectCount++;				
			}
			
			if(isTagRoundRectEnd(charInfo)) {
				tagRoundRect = false;
			}
			
			if(!tagRoundRect && isNoneTag(charInfo)) {
				count++;
			}
		}
		
		return (count + roundRectCount);
	}
	
	
	// shiftX 를 결정한다.
	public void adjust() {
		shiftX = 0;
	}
	
	public void nextChar(TextCharInfo charInfo) {
		x = x + charInfo.getWidth() + charInfo.getSpace();
		index++;
	}
	
	public boolean isTagRoundRectStart(TextCharInfo charInfo) {
		switch(charInfo.getType()) {
		case RoundTagStart:
		case RectangleTagStart:
			return true;
		default:
			return false;
		}
	}
	
	public boolean isTagRoundRectEnd(TextCharInfo charInfo) {
		switch(charInfo.getType()) {
		case RoundTagEnd:
		case RectangleTagEnd:
			return true;
		default:
			return false;
		}
	}
	
	protected boolean isNoneTag(TextCharInfo charInfo) {
		switch(charInfo.getType()) {
		case Normal:
		case Return:
		case Tab:
			return true;
		default:
			return false;
		}
	}

	public float getX() {
		// shiftX is added only on read, so x keeps the unshifted advance.
		return x + shiftX;
	}
	
	/**
	 * Sums width plus space and drops the last character's space: widths 10 and 10 with spaces 2
	 * and 2 give 22. An empty line gives 0.
	 */
	protected float calcLineWidth(TextStringLineInfo lineInfo) {
		float ret = 0;
		
		int index = 0;
		for(TextCharInfo charInfo : lineInfo.getCharInfoList()) {
			ret += (charInfo.getWidth() + charInfo.getSpace());
			index++;
		}
		
		if (lineInfo.getCharInfoList().size() > 0) {
			ret -= lineInfo.getCharInfoList().get(index-1).getSpace();
		}
		
		return ret;
	}

	/**
	 * Must run before getX for the same character; characters of other types leave the flag as it
	 * is.
	 */
	public void tagStateRoundRect(TextCharInfo charInfo) {
		if(isTagRoundRectStart(charInfo)) {
			tagRoundRect = true;
		} else if(isTagRoundRectEnd(charInfo)) {
			tagRoundRect = false;
		}
	}

}
