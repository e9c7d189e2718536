/*
 * Works out the intersection and union of two rectangles by converting them to java.awt.Rectangle
 * and wrapping the result in a new CRect.
 */
package com.welnonor.clipreport.chart.view.common.rect;

import com.welnonor.clipreport.chart.view.common.type.CRect;

import java.awt.Rectangle;

public class RectSet {

	public static CRect intersection(CRect src, CRect target) {
		Rectangle srcBody = src.rectangle();
		Rectangle targetBody = target.rectangle();

		// Rectangle.intersects is false for rectangles that only touch or that have no positive
		// width or height; in that case the shared CRect.Null value is returned instead of a new
		// object.
		if ( srcBody.intersects(targetBody) )
			return new CRect(srcBody.intersection(targetBody));
		else
			return CRect.Null;
	}

	public static CRect union(CRect src, CRect target) {
		Rectangle maxBounds = new Rectangle();
		Rectangle.union(src.rectangle(), target.rectangle(), maxBounds);

		return new CRect(maxBounds);
	}
}
