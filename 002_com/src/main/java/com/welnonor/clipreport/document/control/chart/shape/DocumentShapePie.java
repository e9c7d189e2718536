/*
 * Holds one pie slice for a chart: fill, outline and image styling, a bounding Rect, start and
 * sweep angles, depth, hole width and side lightness. The values are only stored and returned,
 * with no range checks, and getType() answers Pie.
 */
package com.welnonor.clipreport.document.control.chart.shape;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementBackground;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementImage;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementLine;

public class DocumentShapePie implements DocumentChartShape {
	
	private DocumentElementBackground background;
	private DocumentElementLine outterline;
	private DocumentElementImage backImage;
	private Rect rect;
	/**
	 * The angles are doubles here, unlike the int startAngle in DocumentShapePolygon; any value,
	 * including a negative one, is kept as given.
	 */
	private double startAngle;
	private double sweepAngle;
	/**
	 * depth and holeWidth are plain ints that start at 0; nothing here ties them to the size of
	 * rect.
	 */
	private int depth;
	private int holeWidth;
	private float sideLightness; //측면밝기

	public DocumentElementLine getOutterline() {
		return outterline;
	}

	public void setOutterline(DocumentElementLine outterline) {
		this.outterline = outterline;
	}

	/**
	 * Gives a fixed answer, whatever the angles or depth hold.
	 */
	@Override
	public ChartShapeType getType() {
		return ChartShapeType.Pie;
	}

	public Rect getRect() {
		return rect;
	}

	public void setRect(Rect rect) {
		this.rect = rect;
	}

	public double getStartAngle() {
		return startAngle;
	}

	public void setStartAngle(double startAngle) {
		this.startAngle = startAngle;
	}

	public double getSweepAngle() {
		return sweepAngle;
	}

	public void setSweepAngle(double sweepAngle) {
		this.sweepAngle = sweepAngle;
	}

	public int getDepth() {
		return depth;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	public DocumentElementBackground getBackground() {
		return background;
	}

	public void setBackground(DocumentElementBackground background) {
		this.background = background;
	}

	public DocumentElementImage getBackImage() {
		return backImage;
	}

	public void setBackImage(DocumentElementImage backImage) {
		this.backImage = backImage;
	}

	public int getHoleWidth() {
		return holeWidth;
	}

	public void setHoleWidth(int holeWidth) {
		this.holeWidth = holeWidth;
	}

	public float getSideLightness() {
		return sideLightness;
	}

	public void setSideLightness(float sideLightness) {
		this.sideLightness = sideLightness;
	}
	
	
}
