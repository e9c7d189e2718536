/*
 * Builds an axis base line as a RelativeLine inside the series rectangle: a side span along the
 * axis and a front coordinate across it. The side span comes from the axis start and end
 * properties, counted from the bottom or right edge in the minus direction. The front comes from
 * the position property. createLabel applies the 3D depth offset, while createGrid passes a zero
 * size, so the grid line gets no depth shift.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.relative;

import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxis;
import com.welnonor.clipreport.chart.view.common.math.Numeric;
import com.welnonor.clipreport.chart.view.common.relative.RelativeLine;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.frame.xyaxis.construct.AxisState;

public class RelativeBaseLine {


	private IPropXYAxis propAxis;
	private AxisState.Result axisState;


	public RelativeBaseLine(IPropXYAxis propAxis, AxisState.Result axisState) {

		this.propAxis = propAxis;
		this.axisState = axisState;
	}

	public RelativeLine createLabel(
			CRect seriesSpace,
			CDoubleSize diagonal3D) {
		return create(seriesSpace, diagonal3D);
	}


	public RelativeLine createGrid(
			CRect seriesSpace,
			CDoubleSize diagonal3D) {
		return create(seriesSpace, CDoubleSize.Zero);
	}


	private RelativeLine create(
			CRect frameSpace,
			CDoubleSize diagonal3D
	) {
		return axisState.isVertical() ?
				createVertical(frameSpace, diagonal3D) :
				createHorizontal(frameSpace, diagonal3D);
	}



	private RelativeLine createVertical(
			CRect seriesSpace,
			CDoubleSize diagonal3D) {

		RelativeLine baseLine = new RelativeLine();
		baseLine.horzFront();
		verticalSide(baseLine, seriesSpace);
		verticalFront(baseLine, seriesSpace, diagonal3D);
		return baseLine;
	}


	private void verticalSide(RelativeLine baseLine, CRect seriesSpace) {

		int startSpace = startSpace(seriesSpace.height());
		int endSpace = endSpace(seriesSpace.height());
		if (axisState.isLineDirectMinus()) {
			// Example: bottom 400 with startSpace 30 and endSpace 270 gives a side span from 370
			// to 130, so the span runs upward.
			baseLine.side(seriesSpace.bottom - startSpace, seriesSpace.bottom - endSpace);
		} else {
			baseLine.side(seriesSpace.top + startSpace, seriesSpace.top + endSpace);
		}
	}


	private void verticalFront(RelativeLine baseLine, CRect seriesSpace, CDoubleSize diagonal3D) {

		int positionSpace = positionSpace(seriesSpace.width());
		if (axisState.isLeft()) {
			// Only a left axis is shifted by depth. incSide moves its side span by the depth
			// height, and its front is moved left by the depth width. A right axis is measured
			// back from the right edge and gets no depth shift.
			baseLine.incSide((int) diagonal3D.height);
			baseLine.front((int) (seriesSpace.left - diagonal3D.width + positionSpace));
		} else {
			baseLine.front(seriesSpace.right - positionSpace);
		}
	}


	private RelativeLine createHorizontal(CRect seriesSpace, CDoubleSize diagonal3D) {

		RelativeLine baseLine = new RelativeLine();
		baseLine.vertFront();
		horizontalSide(baseLine, seriesSpace);
		horizontalFront(baseLine, seriesSpace, diagonal3D);
		return baseLine;
	}

	private void horizontalSide(RelativeLine baseLine, CRect seriesSpace) {
		int startSpace = startSpace(seriesSpace.width());
		int endSpace = endSpace(seriesSpace.width());
		if (axisState.isLineDirectMinus()) {
			baseLine.side(seriesSpace.right - startSpace, seriesSpace.right - endSpace);
		} else {
			baseLine.side(seriesSpace.left + startSpace, seriesSpace.left + endSpace);
		}
	}

	private void horizontalFront(RelativeLine baseLine, CRect seriesSpace, CDoubleSize diagonal3D) {

		int positionSpace = positionSpace(seriesSpace.height());
		if (axisState.isTop()) {
			baseLine.front(seriesSpace.top + positionSpace);
		} else {
			// A bottom axis takes the depth shift the other way round: its side moves by minus the
			// depth width, and its front moves down by the depth height. A top axis gets no depth
			// shift.
			baseLine.incSide((int) -diagonal3D.width);
			baseLine.front((int) (seriesSpace.bottom + diagonal3D.height - positionSpace));
		}
	}


	/**
	 * All three helpers scale the given extent by one axis property through Numeric.percentage and
	 * truncate the result to int.
	 */
	private int positionSpace(int length) {
		return (int) Numeric.percentage(length, propAxis.getPosition());
	}


	private int startSpace(int length) {
		return (int) Numeric.percentage(length, propAxis.getStart());
	}


	private int endSpace(int length) {
		return (int) Numeric.percentage(length, propAxis.getEnd());
	}


}
