/*
 * Draws a checkbox into the PDF through the shared ShapePainter. It first strokes the outline
 * using the checkbox's outline line style and shape style. Only when the box is checked does it
 * fill a mark in the check color, inside an area shrunk by CheckboxImageMaker.revisePosition. Both
 * public entry points lead to one private paint: a standalone checkbox uses its page rectangle,
 * and a table cell uses its own checkbox area. ShapePainter keeps the style it was last given, so
 * each setStyle call comes before the drawing call it is meant to affect.
 */
package com.welnonor.clipreport.export.engine.pdf;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.export.engine.common.CheckboxImageMaker;

public class CheckboxPainter {
	private ShapePainter shapePainter;
	private StyleManager styleManager;
	
	public CheckboxPainter(ShapePainter shapePainter, StyleManager styleManager) {
		this.shapePainter = shapePainter;
		this.styleManager = styleManager;
	}

	public void paint(DocumentCheckbox checkbox) {
		this.paint(checkbox.getRectInPage(), checkbox);
	}
	
	private void paint(Rect area, DocumentCheckbox checkbox) {
		// The outline's line style is set first so that the outterLine call that follows draws
		// with this checkbox's style.
		shapePainter.setStyle(styleManager.forLine().getStyle(checkbox.getOutterlineStyleKey()));
		shapePainter.outterLine(area, styleManager.forShape().getStyle(checkbox.getShapeStyleKey()));
		if (checkbox.isCheckValue()) {
			this.brushCheck(checkbox, CheckboxImageMaker.revisePosition(area));
		}
	}
	
	private void brushCheck(DocumentCheckbox checkbox, Rect area){
		// Background and line are both set to the check color, so a filled shape and its edge
		// share one color.
		shapePainter.setStyle(new StyleBackground(BackStyleType.Normal, checkbox.getCheckColor()));
		shapePainter.setStyle(new StyleLine(LineStyle.Solid, LineWidth.W025, checkbox.getCheckColor()));
		
		// A check type that matches none of these cases paints no mark; the outline has already
		// been drawn.
		switch (checkbox.getCheckType()) {
		case V:
			this.fillCheckV(area);
			break;
		case Rectangle:
			shapePainter.fill(area,  new StyleShape(ShapeType.Rectangle, 0));
			break;
		case Ellipse:
			shapePainter.fill(area,  new StyleShape(ShapeType.Ellipse, 0));
			break;
		case RoundRectangle:
			shapePainter.fill(area,  new StyleShape(ShapeType.RoundRectangle, 30));
			break;	
		}
	}
	
	/**
	 * Splits the area into a 6 by 6 grid and fills a six-point polygon shaped as a thick tick,
	 * with y growing downward. For a 60 by 60 area at the origin, both gaps are 10, giving the
	 * points (0,20), (20,40), (60,0), (60,20), (20,60) and (0,40). Each offset is truncated to an
	 * int before it is added to left or top.
	 */
	private void fillCheckV(Rect area){
		double dXGap = (area.right - area.left) / 6.0;
		double dYGap = (area.bottom - area.top) / 6.0;
		
		int[] x = new int[6];
		int[] y = new int[6];
		
		x[0] = area.left + (int) (dXGap * 0);
		y[0] = area.top + (int) (dYGap * 2);

		x[1] = area.left + (int) (dXGap * 2);
		y[1] = area.top + (int) (dYGap * 4);

		x[2] = area.left + (int) (dXGap * 6);
		y[2] = area.top + (int) (dYGap * 0);

		x[3] = area.left + (int) (dXGap * 6);
		y[3] = area.top + (int) (dYGap * 2);

		x[4] = area.left + (int) (dXGap * 2);
		y[4] = area.top + (int) (dYGap * 6);

		x[5] = area.left + (int) (dXGap * 0);
		y[5] = area.top + (int) (dYGap * 4);

		shapePainter.fillPolygon(x, y);
	}

	/**
	 * Uses the cell's checkbox area rather than the checkbox's own page rectangle, so the mark is
	 * placed within the cell layout.
	 */
	public void paintIn(DocumentTableCellNormal cell) {
		this.paint(cell.getCheckboxArea(), cell.getDocumentCheckbox());
	}
}
