/*
 * Does the same visibility pass for the outer marks of pie shapes. Moving in list order, it hides
 * any outer mark that collides with the most recent visible outer mark or goes past the frame
 * edges. One tracking rectangle, seeded from the first shape, is updated only when a mark stays
 * visible. outerMarkVisible is written directly on the shared PieShape objects.
 */
package com.welnonor.clipreport.chart.view.series.pie;

import com.welnonor.clipreport.chart.view.common.rect.RectSet;
import com.welnonor.clipreport.chart.view.common.type.CRect;

import java.util.List;

public class ProcessSkipMarkOverlap{

	private final CRect frameSpace;

	public ProcessSkipMarkOverlap(
		final CRect pFrameSpace){
		frameSpace = pFrameSpace;
	}

	public void execute(final List<PieShape> shapeList){

		// A single shape or an empty list needs no pass.
		if(shapeList.size() < 2) return;

		final PieShape prevShape = shapeList.get(0);
		// set() is later called on this rectangle, so it starts from copy() of the first shape's
		// outer mark.
		CRect verticalOverlap = prevShape.outerMarkRect.copy();
		for(int x=1;x<shapeList.size();++x){
			final PieShape shape = shapeList.get(x);
			adjustEachShape(shape, verticalOverlap);
		}
	}

	private void adjustEachShape(final PieShape shape, CRect verticalOverlap){

		// An overlapping mark is hidden even if it lies inside the frame. A mark counts as out of
		// frame if any edge passes the frame on any side.
		if(isOverlap(shape.outerMarkRect, verticalOverlap)){
			shape.outerMarkVisible = false;
		}
		else if(isOutOfFrame(shape.outerMarkRect)){
			shape.outerMarkVisible = false;
		}
		else{
			verticalOverlap.set(shape.outerMarkRect);
		}
	}

	private boolean isOutOfFrame(final CRect outerMarkRect){
		if(outerMarkRect.top < frameSpace.top
			|| frameSpace.bottom < outerMarkRect.bottom
			|| outerMarkRect.left < frameSpace.left
			|| frameSpace.right < outerMarkRect.right){
			return true;
		}
		return false;
	}

	private boolean isOverlap(final CRect rect1, final CRect rect2){
		final double rateW = 0;
		final double rateH = 0.2;
		CRect a = rect1.copy();
		CRect b = rect2.copy();
		// Only the height is shrunk, by 20 percent of each rectangle's own height; for example, 30
		// high gives a deflate of 6. Neighbouring labels can therefore touch a little vertically
		// and both stay visible.
		a.deflate((int)(rect1.width()*rateW), (int)(rect1.height()*rateH));
		b.deflate((int)(rect2.width()*rateW), (int)(rect2.height()*rateH));
		return !RectSet.intersection(a, b).isNull();
	}

}
