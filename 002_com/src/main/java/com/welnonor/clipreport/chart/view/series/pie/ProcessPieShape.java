/*
 * Turns each computed pie slice into a drawable shape. execute first derives one offset rectangle
 * from the pie area and the series' distance-between-pie setting. For every slice it then shifts a
 * copy of the pie rect along the slice's middle angle and places the outer mark arrow, the outer
 * mark box and the inner mark box relative to that shifted ellipse. Each shape also copies the
 * slice's angles, texts and data row, the series color, its list position and any condition style
 * stored for the row. Results live in a field that each execute replaces, and result reads it,
 * giving null before the first call.
 */
package com.welnonor.clipreport.chart.view.series.pie;

import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.prop.series.FormPropSeries;
import com.welnonor.clipreport.chart.view.common.circular.MarkAround;
import com.welnonor.clipreport.chart.view.common.math.Trigonometry;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.common.type.Ellipse;
import com.welnonor.clipreport.chart.view.series.condition.StyleStore;

import java.util.List;
import java.util.Vector;

public class ProcessPieShape {
	private List<PieShape> shapeList;
	private final IPropSeries propSeries;
	private final int seriesColor;

	public ProcessPieShape(IPropSeries $propSeries, int $seriesColor) {
		propSeries = $propSeries;
		seriesColor = $seriesColor;
	}

	/**
	 * Shape indexes follow the order of the given slice list, starting at zero; an empty list
	 * gives an empty result. The offset rectangle is computed once and shared by all slices.
	 */
	public void execute(Ellipse $pieSpace,
			List<PieSlice> $sliceList) {

		shapeList = new Vector<PieShape>();
		CRect distanceRect = createDistance($pieSpace);

		int sliceIndex=0;
		for (PieSlice slice : $sliceList) {
			Ellipse sliceSpace = createSliceSpace(slice, distanceRect, $pieSpace);
			PieShape shape = createShape(sliceIndex++, slice, sliceSpace, $pieSpace);
			shapeList.add(shape);
		}
	}

	/**
	 * The arrow starts on the slice ellipse at the middle angle, and its mid point is taken with
	 * pointMargin at the slice's outer-mark distance. MarkAround then places the outer mark box
	 * around that mid point, so the box depends on the arrow mid point being computed first.
	 */
	private PieShape createShape(int sliceIndex, PieSlice $slice,
			Ellipse sliceSpace, Ellipse $pieSpace) {
		PieShape shape = new PieShape();

		shape.markArrowStart = sliceSpace.point($slice.middleAngle);

		CPoint markArrowMid = sliceSpace.pointMargin($slice.middleAngle,
				$slice.outerMarkFirstDistance);
		shape.markArrowMid = markArrowMid;
		shape.outerMarkRect = MarkAround.calculate($slice.middleAngle,
				markArrowMid, $slice.outerMarkSize);

		shape.innerMarkRect = innerMarkRect(sliceSpace, $slice.middleAngle,
				$slice.innerMarkDistance, $slice.innerMarkSize);

		shape.outerMarkText = $slice.outerMarkText;
		shape.innerMarkText = $slice.innerMarkText;

		shape.sliceRect = sliceSpace.rect();
		shape.startAngle = $slice.startAngle;
		shape.sweepAngle = $slice.sweepAngle;
		shape.propDataRow = $slice.propDataRow;
		shape.seriesColor = seriesColor;
		shape.index = sliceIndex;
		shape.conditionStyle = processConditionStyle($slice.propDataRow.conditionStyleIndex());
		return shape;
	}

	private CRect innerMarkRect(Ellipse $ellipse, double $angle,
			int $innerMarkDistance, CSize innerMarkSize) {
		CPoint innerMarkPoint = innerMarkPoint($ellipse, $angle, $innerMarkDistance);
		return new CRect(innerMarkSize).alignCenter(innerMarkPoint).alignMid(
				innerMarkPoint);
	}

	/**
	 * The inner mark sits halfway across the ring between the hole and the outer edge at this
	 * angle: innerMarkZ is half the difference of the two hypotenuse values. Example: outer 100
	 * and hole 40 give 30, an inner distance of 10 lowers it to 20, and pointMargin receives -20.
	 */
	private CPoint innerMarkPoint(Ellipse $ellipse, double $angle, int $innerMarkDistance) {
		Ellipse holeEllipse = new Ellipse(holeRect($ellipse.rect()));

		double holeZ = holeEllipse.hypotenuse($angle);
		double innerMarkZ = ($ellipse.hypotenuse($angle) - holeZ) / 2;

		// 마크의 위치를 차트에 표출될 위치로 최종 변환
		innerMarkZ -= $innerMarkDistance;
		return $ellipse.pointMargin($angle, -innerMarkZ);
	}

	/**
	 * Hole width is the hole-size percentage of the pie width, and its height keeps the pie's
	 * aspect ratio. Example: a 200 by 100 pie with hole size 50 gives 100 by 50, inflated by 50
	 * and 25. The width is cast to int before halving, so 101 gives 50.
	 */
	private CRect holeRect(CRect $pieRect) {
		double holeWidth = $pieRect.width() * propSeries.getHoleSize() * 0.01;
		double holeHeight = holeWidth / $pieRect.width() * $pieRect.height();
		return new CRect($pieRect.point())
			.inflate((int) holeWidth / 2,
					(int) (holeHeight / 2));
	}

	private Ellipse createSliceSpace(PieSlice $slice, CRect distanceRect, Ellipse $pieSpace) {
		CRect middleSliceRect = adjustDistance($slice.middleAngle, distanceRect, $pieSpace.rect());
		return new Ellipse(middleSliceRect);
	}

	private CRect createDistance(Ellipse $pieSpace){
		return new PieDistanceRect().calculate($pieSpace.rect(), propSeries.getDistanceBetweenPie());
	}

	/**
	 * The offset is the cosine and sine of the middle angle scaled by half the distance rect's
	 * width and height, truncated to int. y is negated, so a positive sine moves the rect toward
	 * smaller y.
	 */
	private CRect adjustDistance(double $middleAngle, CRect $distanceRect, CRect $rect) {
		CDoubleSize xy = Trigonometry.cosSin($distanceRect.width()/2, $distanceRect.height()/2, $middleAngle);
		return $rect.copy().move((int)xy.width, (int) -xy.height);
	}


	public List<PieShape> result() {
		return shapeList;
	}

	/**
	 * Casts to FormPropSeries, so any other IPropSeries implementation throws ClassCastException
	 * here. Returns null when no style is stored under the index.
	 */
	private StyleStore processConditionStyle(int dataRowIndex) {

		StyleStore styleStore = ((FormPropSeries) propSeries).getConditionStyleStore();
		if(styleStore.containsKey(dataRowIndex)) {
			return styleStore.get(dataRowIndex);
		}
		return null;
	}

}
