/*
 * Builds outline shapes, plain or rounded rectangles, around runs of characters enclosed by start
 * and end tag characters. add is fed characters in order. A start tag records the left x, colour
 * and shape kind in shared fields, and the matching end tag completes the box from its own
 * position and the font height. The box is shrunk on every side, then stored as one shape object
 * in both the text-wide and the per-line shape lists. Characters on invisible lines are skipped
 * entirely, including tags.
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

	private boolean round;

	private Rectangle rect;
	private int color;

  
	private AnalyzedTextInfo analyzedTextInfo;

	public void init(TextBuilderParam param, AnalyzedTextInfo analizedTextInfo)
	 {
		analyzedTextInfo = analizedTextInfo;

		round = false;
		rect = new Rectangle();
	}

  
	public void add(AnalyzedCharInfo charInfo, AnalyzedStringLineInfo lineInfo) {
		if (!lineInfo.getVisible())
			return;

		switch (charInfo.getType()) {
		case RoundTagStart:
			startShape(charInfo, true);
			break;
		case RoundTagEnd:
			endShape(charInfo, lineInfo);
			break;
		case RectangleTagStart:
			startShape(charInfo, false);
			break;
		case RectangleTagEnd:
			endShape(charInfo, lineInfo);
			break;
		default:
			break;
		}
	}

	private void startShape(AnalyzedCharInfo charInfo, boolean round) {
		rect.x = (int) charInfo.getX();
		color = charInfo.getColor();

		this.round = round;
	}

	private void endShape(AnalyzedCharInfo charInfo, AnalyzedStringLineInfo lineInfo) {
		// The width runs from the start tag's left edge to the end tag's right edge: a start at x
		// 10 and an end at x 50 with width 8 give 48.
		rect.width = (int) (charInfo.getX() + charInfo.getWidth() - rect.x);
		rect.y = (int) charInfo.getY();
		float height = this.analyzedTextInfo.getFontHeight();
		rect.height = (int) this.analyzedTextInfo.getFontHeight();

		height *= 0.1;
		// Negative growth shrinks each side by 10% of the font height: with height 20, x moves in
		// by 2, width 48 becomes 44 and height 20 becomes 16.
		rect.grow((int) -height, (int) -height);

		AnalyzedShapeInfo shapeInfo = new AnalyzedShapeInfo();
		shapeInfo.setLineWidth(this.analyzedTextInfo.getFontHeight());
		// The copy keeps this shape independent of later changes to the reused rect.
		shapeInfo.setRectangle((Rectangle) rect.clone());

		if (round) {
			shapeInfo.setRoundRate(100);
			shapeInfo.setShapeType(ShapeType.RoundRectangle);
		} else {
			shapeInfo.setRoundRate(0);
			shapeInfo.setShapeType(ShapeType.Rectangle);
		}
		shapeInfo.setColor(color);

		this.analyzedTextInfo.getShapeInfoList().add(shapeInfo);
		// The same object goes into both lists, so changing it through one list also changes it in
		// the other.
		lineInfo.getShapeInfoList().add(shapeInfo);
	}
}
