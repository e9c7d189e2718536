/*
 * Turns paired shape tags in laid-out text into boxes on the paint info's shape list. Call init
 * first. Each character then goes through add: a start tag records the left edge, colour and
 * roundness, and the next end tag closes the box and appends it.
 */
package com.welnonor.clipreport.paint.text.old;

import java.awt.Rectangle;

public class TextPositionShapeRectangle {

	
	private TextPainterAWT tp;
	private TextPaintInfo textPaintInfo ;
	private Rectangle rect;
	private int color;
	private boolean round;
	
	public void init(TextPainterAWT tp, TextPaintInfo textPaintInfo) {
	
		this.tp = tp;
		this.textPaintInfo = textPaintInfo;
		round = false;
		rect = new Rectangle();
	}
	
	public void add(TextCharInfo charInfo, TextStringLineInfo lineInfo) {
		
		// Tags on a hidden line neither open nor close a box.
		if( lineInfo.getVisible() == false) return;

		switch(charInfo.getType()) {
		
		case RoundTagStart:
			startShape(charInfo,true);
			break;
		case RoundTagEnd:
		case RectangleTagEnd :
			endShape(charInfo);
			break;
		case RectangleTagStart :
			startShape(charInfo,false);
			break;
		}

	}

	private void startShape(TextCharInfo charInfo, boolean round) {
		
		rect.x = (int)charInfo.getX();
		color = charInfo.getColor();
		this.round = round;

		
	}

	private void endShape(TextCharInfo charInfo) {
		
		// The width runs from the start tag's left edge to the end tag's right edge.
		rect.width = (int)(charInfo.getX()+charInfo.getWidth()-rect.x);
		
		rect.y = (int)charInfo.getY();
		float height = tp.getApplyFontSize();
		rect.height = tp.getApplyFontSize();
		
		float inflate = (float) ( height * 0.1 );
		// This shrinks each side by a tenth of the font size. Size 20 gives inflate 2, so width
		// and height drop by 4.
		rect.grow((int)-inflate,(int)-inflate);
		
		
		TextShapeInfo shapeInfo = new TextShapeInfo();
		// A copy is stored because rect is reused for the next shape.
		shapeInfo.setRectangle( (Rectangle) rect.clone());
		if( round == true ) shapeInfo.setRoundRate(100);
		else shapeInfo.setRoundRate(0);
		shapeInfo.setColor(color);
		textPaintInfo.getShapeInfoList().add(shapeInfo);				
		
	}


	
}
