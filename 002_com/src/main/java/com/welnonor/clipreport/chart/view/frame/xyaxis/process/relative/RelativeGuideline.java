/*
 * Derives two guide lines and two front values from a grid base line built elsewhere. Front values
 * are shifted by the depth offset, and back values copy the base line's starts unchanged. Each
 * guide line starts from the base line's front start and runs across the series rectangle for its
 * full width (left and right axes) or height (top and bottom axes). It runs forward for left and
 * top axes and backward for right and bottom axes.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.relative;

import com.welnonor.clipreport.chart.view.common.relative.RelativeLine;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.frame.xyaxis.construct.AxisState;

public class RelativeGuideline {

	private final AxisState.Result axisState;
	private final CRect seriesSpace;
	private final CDoubleSize diagonal3D;
	private final RelativeLine gridBaseLine;


	/**
	 * Only create fills these fields; callers read them through the public accessors.
	 */
	public class Result {
		int frontBaseLineFront;
		public int frontBaseLineFront(){ return frontBaseLineFront;}
		int backBaseLineFront;
		public int backBaseLineFront(){return backBaseLineFront;}
		RelativeLine frontGuideLine;
		public RelativeLine frontGuideLine(){return frontGuideLine;}
		RelativeLine backGuideLine;
		public RelativeLine backGuideLine(){return backGuideLine;}
	}



	public RelativeGuideline(
			AxisState.Result axisState,
			RelativeLine gridBaseLine,
			CRect frameSpace,
			CDoubleSize diagonal3D) {
		this.axisState = axisState;
		this.seriesSpace = frameSpace;
		this.diagonal3D = diagonal3D;
		this.gridBaseLine = gridBaseLine;
	}


	public Result create() {
		Result result = new Result();
		result.frontBaseLineFront = frontBaseLineFront();
		result.backBaseLineFront = backBaseLineFront();
		result.frontGuideLine = frontGuideLine();
		result.backGuideLine = backGuideLine();
		return result;
	}

	private int frontBaseLineFront() {

		// The signs match RelativeBaseLine's depth shift of the side span: plus the depth height
		// for a vertical axis, and minus the depth width for a horizontal one.
		if (axisState.isVertical()) return (int) (gridBaseLine.startSide() + diagonal3D.height);
		else return (int) (gridBaseLine.startSide() - diagonal3D.width);
	}

	private RelativeLine frontGuideLine() {
		RelativeLine frontGuideLine = createRelative();
		int sideStart = frontGuideLineSideStart();
		applySide(frontGuideLine, sideStart);
		return frontGuideLine;
	}

	private int frontGuideLineSideStart() {
		// The signs match RelativeBaseLine's front shift for left and bottom axes: minus the depth
		// width for a vertical axis, and plus the depth height for a horizontal one.
		if (axisState.isVertical()) return (int) (gridBaseLine.startFront() - diagonal3D.width);
		else return (int) (gridBaseLine.startFront() + diagonal3D.height);
	}

	private int backBaseLineFront() {
		return gridBaseLine.startSide();
	}

	private RelativeLine backGuideLine() {
		RelativeLine backGuideLine = createRelative();
		int sideStart = backGuideLineSideStart();
		applySide(backGuideLine, sideStart);
		return backGuideLine;
	}

	private int backGuideLineSideStart() {
		return gridBaseLine.startFront();
	}

	private void applySide(RelativeLine guideLine, int sideStart) {
		if(axisState.isLeft()){
			// Example: a left axis with sideStart 50 and width 400 spans 50 to 450, and a right
			// axis with the same values spans 50 down to -350. If the axis is on none of the four
			// sides, side is never set.
			guideLine.side(sideStart, sideStart+ seriesSpace.width());
		} else if(axisState.isTop()){
			guideLine.side(sideStart, sideStart+ seriesSpace.height());
		} else if(axisState.isRight()){
			guideLine.side(sideStart, sideStart- seriesSpace.width());
		} else if(axisState.isBottom()){
			guideLine.side(sideStart, sideStart- seriesSpace.height());
		}
	}

	private RelativeLine createRelative() {
		RelativeLine relativeLine = new RelativeLine();
		// A vertical axis's guide lines get vertFront, the reverse of the horzFront that
		// RelativeBaseLine gives a vertical axis's base line, since the guide line runs across the
		// axis.
		if (axisState.isVertical()) relativeLine.vertFront();
		else relativeLine.horzFront();
		return relativeLine;
	}
}
