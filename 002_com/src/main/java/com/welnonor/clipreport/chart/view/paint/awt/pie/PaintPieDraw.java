/*
 * Draws the paths prepared by PaintPieInfoCreator in three passes: bottom faces, then side faces,
 * then top faces. Each later pass paints over the earlier ones, so the top of each slice stays
 * visible over the sides.
 */
package com.welnonor.clipreport.chart.view.paint.awt.pie;

import com.welnonor.clipreport.chart.view.paint.awt.core.ChartGraphics;
import com.welnonor.clipreport.chart.view.paint.awt.info.PieDrawInfo;
import com.welnonor.clipreport.chart.view.paint.awt.shape.PaintShape;

import java.util.ArrayList;

public class PaintPieDraw {

	private PaintShape paintShape;

	public PaintPieDraw(ChartGraphics paintGraphics, PaintShape paintShape) {
		this.paintShape = paintShape;
	}

	// /////////////////////////////////////////////////////////////////////
	// 그리기. pie와 doughnut를 그린다.
	// /////////////////////////////////////////////////////////////////////
	public void draw(PaintPieInfoCreator viewPaintPieInfo) {

		// 1. 파이 밑면
		for (PieDrawInfo bottomItem : viewPaintPieInfo.getPiePathBottom()) {
			pathDraw(bottomItem);
		}

		// 2. 파이 측면
		for (ArrayList<PieDrawInfo> pathList : viewPaintPieInfo.getPiePathSide().values()) {
			for (PieDrawInfo sideItem : pathList) {
				pathDraw(sideItem);
			}
		}

		// 3. 파이 윗면
		for (PieDrawInfo topItem : viewPaintPieInfo.getPiePathTop()) {
			pathDraw(topItem);
		}
	}

	// PaintPieDraw Path 그리기
	private void pathDraw(PieDrawInfo pathInfo) {
		// Each PieDrawInfo must carry non-null fill and line info. The fill's gradient rectangle
		// is passed along with the path, and only getPath is drawn, not the Java path.
		paintShape.drawPath(pathInfo.getBackground2().getPropBackground(), pathInfo.getLine2().getPropLine(), pathInfo.getPath(), pathInfo.getBackground2().getGradientRect().rectangle());
	}

}
