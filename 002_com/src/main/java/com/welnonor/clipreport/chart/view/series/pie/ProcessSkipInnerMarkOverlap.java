/*
 * Hides the inner marks of pie shapes that would collide with the last inner mark left visible, or
 * that would stick out of the frame. execute walks the shapes from the second one onward and keeps
 * one tracking rectangle, which starts as the first shape's inner mark. Each shape either has
 * innerMarkVisible cleared, or its mark becomes the new tracking rectangle. The shapes are changed
 * in place, and the first shape is never hidden.
 */
package com.welnonor.clipreport.chart.view.series.pie;

import com.welnonor.clipreport.chart.view.common.rect.RectSet;
import com.welnonor.clipreport.chart.view.common.type.CRect;

import java.util.List;

public class ProcessSkipInnerMarkOverlap{

	private final CRect frameSpace;

	public ProcessSkipInnerMarkOverlap(
		final CRect pFrameSpace){
		frameSpace = pFrameSpace;
	}

	public void execute(final List<PieShape> shapeList){

		// With fewer than two shapes there is nothing to compare.
		if(shapeList.size() < 2) return;

		final PieShape prevShape = shapeList.get(0);
		// The tracker is taken through copy() because set() later overwrites it with each mark
		// that stays visible.
		CRect verticalOverlap = prevShape.innerMarkRect.copy();
		for(int x=1;x<shapeList.size();++x){
			final PieShape shape = shapeList.get(x);
			adjustEachShape(shape, verticalOverlap);
		}
	}

	private void adjustEachShape(final PieShape shape, CRect verticalOverlap){

		// The overlap test runs before the frame test. A hidden mark never moves the tracker, so
		// the next shape is still compared with the last visible mark.
		if(isOverlap(shape.innerMarkRect, verticalOverlap)){
			shape.innerMarkVisible = false;
		}
		else if(isOutOfFrame(shape.innerMarkRect)){
			shape.innerMarkVisible = false;
		}
		else{
			verticalOverlap.set(shape.innerMarkRect);
		}
	}

	private boolean isOutOfFrame(final CRect innerMarkRect){
		if(innerMarkRect.top < frameSpace.top
			|| frameSpace.bottom < innerMarkRect.bottom
			|| innerMarkRect.left < frameSpace.left
			|| frameSpace.right < innerMarkRect.right){
			return true;
		}
		return false;
	}

	private boolean isOverlap(final CRect rect1, final CRect rect2){
		final double rateW = 0;
		final double rateH = 0.2;
		CRect a = rect1.copy();
		CRect b = rect2.copy();
		// No width is trimmed, and a fifth of the height is trimmed from each rectangle before
		// they are intersected. For example, a mark 20 high is deflated by 4 vertically, so small
		// vertical contact still leaves both marks shown.
		a.deflate((int)(rect1.width()*rateW), (int)(rect1.height()*rateH));
		b.deflate((int)(rect2.width()*rateW), (int)(rect2.height()*rateH));
		return !RectSet.intersection(a, b).isNull();
	}

}
