/*
 * Builds rectangle and rounded-rectangle shapes from start and end tags met while laying out text.
 * A start tag records the left edge, color and roundness. The matching end tag sets the width from
 * the end character's right edge and the top from its y, uses the font height as the height, then
 * shrinks the box. It appends one shape to both the whole-text list and the line's list. init must
 * run before add because it creates the rectangle and stores the text info.
 */
package com.welnonor.clipreport.engine.builder.text.proc;

import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.engine.builder.text.info.AnalyzedCharInfo;
import com.welnonor.clipreport.engine.builder.text.info.AnalyzedShapeInfo;
import com.welnonor.clipreport.engine.builder.text.info.AnalyzedStringLineInfo;
import com.welnonor.clipreport.engine.builder.text.info.AnalyzedTextInfo;
import com.welnonor.clipreport.engine.builder.text.param.TextBuilderParam;

import java.awt.Rectangle;

public class TextPositionShapeRectangle {
	private Rectangle rect;
	private int color;
	private boolean round;
	private AnalyzedTextInfo analyzedTextInfo;

	public void init(TextBuilderParam textBuilderParam, AnalyzedTextInfo analizedTextInfo) {
		this.analyzedTextInfo = analizedTextInfo;
		round = false;
		rect = new Rectangle();
	}

	public void add(AnalyzedCharInfo charInfo, AnalyzedStringLineInfo lineInfo) {
		// Characters on hidden lines start or end no shape.
		if (lineInfo.getVisible() == false)
			return;

		switch (charInfo.getType()) {
		case RoundTagStart:
			startShape(charInfo, true);
			break;
		case RoundTagEnd:
			endShape(charInfo, lineInfo);
			break;
		case RectangleTagEnd:
			endShape(charInfo, lineInfo);
			break;
		case RectangleTagStart:
			startShape(charInfo, false);
			break;
		default:
		}
	}

	private void startShape(AnalyzedCharInfo charInfo, boolean isRound) {
		rect.x = (int) charInfo.getX();
		this.color = charInfo.getColor();
		this.round = isRound;
	}

	private void endShape(AnalyzedCharInfo charInfo, AnalyzedStringLineInfo lineInfo) {
		// Example: start x 10, end char at x 40 with width 8, so the width is 48 - 10 = 38.
		rect.width = (int) ((charInfo.getX() + charInfo.getWidth()) - rect.x);
		rect.y = (int) charInfo.getY();
		float fontHeight = analyzedTextInfo.getFontHeight();
		rect.height = (int) (analyzedTextInfo.getFontHeight());
		// With font height 20 the inset is 2, so a 38-wide box becomes 34 wide after the grow
		// call.
		fontHeight = (float) (fontHeight * 0.1);

		// shrink the box on every side by a tenth of the font height
		rect.grow((int) -fontHeight, (int) -fontHeight);
		AnalyzedShapeInfo shapeList = new AnalyzedShapeInfo();
		shapeList.setLineWidth(analyzedTextInfo.getFontHeight() / 2);
		// The shape gets a copy because the next start and end tags overwrite this same rectangle.
		shapeList.setRectangle((Rectangle) rect.clone());

		if (round) {
			shapeList.setRoundRate(100);
			shapeList.setShapeType(ShapeType.RoundRectangle);
		} else {
			shapeList.setRoundRate(0);
			shapeList.setShapeType(ShapeType.Rectangle);
		}
		shapeList.setColor(color);
		analyzedTextInfo.getShapeInfoList().add(shapeList);
		lineInfo.getShapeInfoList().add(shapeList);
	}
}
