/*
 * Draws one XY axis from positions worked out elsewhere: the per-value marks come from a list of
 * absolute positions, and the axis line and title come from a relative layout. The axis properties
 * supply line styles, fonts, alignment and pivot settings, and the axis state supplies the axis
 * index that the vertical and rotated text calls receive. run is the entry point, and each paint
 * method passes its inputs to the shared ViewPaint.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.axis.paint;

import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisLabel;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisTitle;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.enums.AxisIndex;
import com.welnonor.clipreport.chart.view.frame.xyaxis.axis.calcurate.AxisState;
import com.welnonor.clipreport.chart.view.frame.xyaxis.axis.coordinate.AbsoluteCoordinates;
import com.welnonor.clipreport.chart.view.frame.xyaxis.axis.coordinate.AbsoluteMinorTickCoordinates;
import com.welnonor.clipreport.chart.view.frame.xyaxis.axis.coordinate.RelativeCoordinates;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;

import java.util.ArrayList;

public class PaintAxis {
	private final IPropXYAxis propAxis;
	private final ViewPaint painter;
	private final AxisState axisState;
	public PaintAxis(ViewPaint painter, IPropXYAxis propAxis, AxisState axisState) {
		this.painter = painter;
		this.propAxis = propAxis;
		this.axisState = axisState;
	}


	/**
	 * Per-value items are drawn first, then the axis line and the title, so the line is drawn
	 * after every tick and label.
	 */
	public void run(ArrayList<AbsoluteCoordinates> axisPositionList, RelativeCoordinates axisRelativePosition) {
		paintEachItem(axisPositionList);
		paintBaseLine(axisRelativePosition);
		paintTitle(axisRelativePosition);
	}


	private void paintEachItem(ArrayList<AbsoluteCoordinates> axisPositionList) {
		// Each position has its major tick, inner tick, minor ticks and label drawn before the
		// next position is handled, and an empty list draws none of them.
		for (AbsoluteCoordinates axisPosition : axisPositionList) {
			paintTick(axisPosition);
			paintInnerTick(axisPosition);
			paintMinorTick(axisPosition);
			paintLabel(axisPosition);
		}
	}

	private void paintBaseLine(RelativeCoordinates axisRelativePosition){
		painter.drawLine(propAxis.getLines().getAxisLine(), axisRelativePosition.getAxisLine().getStartPoint(), axisRelativePosition.getAxisLine().getEndPoint());
	}

	private void paintTitle(RelativeCoordinates axisRelativePosition){
		CRect rect = axisRelativePosition.getTitleRect().getRect();
		IPropXYAxisTitle axisTitle = propAxis.getTitle();
		// A pivot value with no case here draws no title. Pivot45 shares the 90-degree branch, and
		// both rotated cases pass AxisIndex.Right, not the index held in axisState.
		switch (axisTitle.getPivotType()) {
			case PivotNone:
				// Titles pass their own background and outline, while labels pass null for both.
				painter.drawTextShapeNormal(axisTitle.getBackground(), axisTitle.getOutterline(),
						axisTitle.getFont(), axisTitle.getAlignment(), axisTitle.getText(), rect);
				break;
			case PivotVertical:
				painter.drawAxisTextShapeVert(axisTitle.getBackground(), axisTitle.getOutterline(),
						axisTitle.getFont(), axisTitle.getAlignment(), axisTitle.getText(), rect, axisState.getAxisIndex());
				break;
			case Pivot90:
			case Pivot45:
				painter.drawAxisTextShapeRotate(axisTitle.getBackground(), axisTitle.getOutterline(),
						axisTitle.getFont(), axisTitle.getAlignment(), axisTitle.getText(), rect, 90, AxisIndex.Right);
				break;
			case Pivot270:
				painter.drawAxisTextShapeRotate(axisTitle.getBackground(), axisTitle.getOutterline(),
						axisTitle.getFont(), axisTitle.getAlignment(), axisTitle.getText(), rect, 270, AxisIndex.Right);
				break;
		}
	}

	private void paintTick(AbsoluteCoordinates axisPosInfo) {
		// The tick runs from getTickLineFrom to getAxisTickPos, and the inner tick continues from
		// getAxisTickPos to getTickLineTo, so the two segments meet at the tick position and take
		// separate line styles.
		painter.drawLine(propAxis.getLines().getTickLine(), axisPosInfo.getTickLineFrom(), axisPosInfo.getAxisTickPos());
	}

	private void paintInnerTick(AbsoluteCoordinates axisPosInfo) {
		painter.drawLine(propAxis.getLines().getInnerLine(), axisPosInfo.getAxisTickPos(), axisPosInfo.getTickLineTo());
	}

	private void paintMinorTick(AbsoluteCoordinates axisPosition) {
		// Minor ticks are stored per major position, and each one is a separate segment in the
		// minor tick style.
		for (AbsoluteMinorTickCoordinates minorTickInfo : axisPosition.getMinorTickInfo()) {
			painter.drawLine(propAxis.getLines().getMinorTickLine(), minorTickInfo.getMinorTickFrom(), minorTickInfo.getMinorTickTo());
		}
	}

	private void paintLabel(AbsoluteCoordinates axisPosition) {
		// A hidden label skips only the text, because paintEachItem has already drawn the ticks
		// for this position.
		if (!propAxis.getLabel().getVisible())
			return;

		IPropXYAxisLabel axisLabel = propAxis.getLabel();
		switch (axisLabel.getPivotType()) {
		case PivotNone:
			// The label text is getValue() placed in getRectLabel(). Unlike the title, Pivot45
			// rotates by 45 here, and every vertical or rotated case uses the index from
			// axisState.
			painter.drawTextShapeNormal(null, null, axisLabel.getFont(), axisLabel.getAlignment(), axisPosition.getValue(), axisPosition.getRectLabel());
			break;
		case PivotVertical:
			painter.drawAxisTextShapeVert(null, null, axisLabel.getFont(), axisLabel.getAlignment(), axisPosition.getValue(), axisPosition.getRectLabel(), axisState.getAxisIndex());
			break;
		case Pivot90:
			painter.drawAxisTextShapeRotate(null, null, axisLabel.getFont(), axisLabel.getAlignment(), axisPosition.getValue(), axisPosition.getRectLabel(), 90, axisState.getAxisIndex());
			break;
		case Pivot45:
			painter.drawAxisTextShapeRotate(null, null, axisLabel.getFont(), axisLabel.getAlignment(), axisPosition.getValue(), axisPosition.getRectLabel(), 45, axisState.getAxisIndex());
			break;
		case Pivot270:
			painter.drawAxisTextShapeRotate(null, null, axisLabel.getFont(), axisLabel.getAlignment(), axisPosition.getValue(), axisPosition.getRectLabel(), 270, axisState.getAxisIndex());
			break;
		default:
			break;
		}
	}
}
