/*
 * Maps document coordinates, given in 0.1 mm with the origin at the top left, to PDF points with
 * the origin at the bottom left, taking the page margins into account. setPageInfo must run before
 * getPDFPageSize, convertY or convertDoodleY, because pageSize starts as null.
 */
package com.welnonor.clipreport.export.engine.pdf;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.lowagie.text.Rectangle;

import java.awt.geom.Rectangle2D;

public class CoordinateConverter {
	private int leftPageMargin = 0;
	private int topPageMargin = 0;
	private Size pageSize = null;

	public void setPageInfo(StylePage sp) {
		this.leftPageMargin = sp.getLeftMargin();
		this.topPageMargin = sp.getTopMargin();
		this.pageSize = sp.getDefaultSize();
	}

	public Rectangle getPDFPageSize() {
		return new Rectangle(calculate(pageSize.getCX()), calculate(pageSize.getCY()));
	}

	/**
	 * The factor is close to 72/254 points per 0.1 mm. For example, a width of 2100 becomes about
	 * 594.5 points.
	 */
	public float calculate(int coordinate) {
		// 0.1 mm units to points
		return (float) (coordinate * 0.2831);
	}

	public float calculate(float coordinate) {
		// 0.1 mm units to points
		return (float) (coordinate * 0.2831);
	}

	public float convertX(int x) {
		return this.calculate(x + this.leftPageMargin);
	}

	/**
	 * Flips the axis by measuring from the page height. With a height of 2970, a top margin of 100
	 * and y = 0, the result is 2870, about 812.5 points. Note that the left margin is added in X,
	 * while the top margin is subtracted here.
	 */
	public float convertY(int y) {
		return this.calculate(this.pageSize.getCY() - y - this.topPageMargin);
	}

	/**
	 * The doodle variants ignore both margins; only the scale and the Y flip are applied.
	 */
	public float convertDoodleX(float x) {
		return this.calculate(x);
	}

	public float convertDoodleY(float y) {
		return this.calculate(this.pageSize.getCY() - y);
	}

	/**
	 * The Y value comes from the bottom edge (top + height), because after the flip that edge is
	 * the lower-left corner that Rectangle2D anchors on.
	 */
	public Rectangle2D.Float convertRect(Rect area) {
		float x = this.convertX(area.left);
		float y = this.convertY(area.top + area.getHeight());
		float width = this.calculate(area.getWidth());
		float height = this.calculate(area.getHeight());

		return new Rectangle2D.Float(x, y, width, height);
	}
}
