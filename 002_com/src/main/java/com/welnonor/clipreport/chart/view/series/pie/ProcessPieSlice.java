/*
 * Splits the series' total sweep angle among the data rows in proportion to each row's absolute Y
 * value and builds one slice for each row whose Y is not null. execute walks a CircularIterator
 * from the series start angle in its direction, giving each slice a start, middle and sweep angle.
 * It then formats the inner and outer mark texts and measures them with the painter. The slice
 * list is rebuilt on every execute call and read back through result.
 */
package com.welnonor.clipreport.chart.view.series.pie;

import com.welnonor.clipreport.base.controls.charts.prop.series.IPropMark;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.common.circular.CircularIterator;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.series.common.MarkTextFormat;

import java.util.ArrayList;
import java.util.List;

public class ProcessPieSlice {
	private List<PieSlice> sliceList;
	private final ViewPaint painter;
	private final IPropSeries propSeries;
	private MarkTextFormat markTextFormat;

	public ProcessPieSlice(IPropSeries $propSeries, ViewPaint $painter) {
		propSeries = $propSeries;
		painter = $painter;
	}

	/**
	 * A row with a null Y is skipped and takes no angle, so the next slice starts where the
	 * previous one ended. Example: sweep 360, total 200 and values 50 and 150 give 90 and 270
	 * degrees.
	 */
	public void execute(SeriesAngle $seriesAngle,
			List<PropSeriesDataRow> $dataRowList,
			double $valueYTotal) {
		sliceList = new ArrayList<>();
		markTextFormat = new MarkTextFormat(propSeries, $dataRowList);
		CircularIterator circular = new CircularIterator($seriesAngle.start(), $seriesAngle.sweep(), $seriesAngle.direct());

		for (int x=0; x < $dataRowList.size(); x+=1) {

			PropSeriesDataRow dataRow = $dataRowList.get(x);

			DataValue valueY = dataRow.Y();
			if (valueY.isNull()) {
				continue;
			}

			double sweep = calculateSweep($seriesAngle.sweep(), $valueYTotal,
					valueY.number());

			PieSlice slice = addNewSlice();
			fillAngle(slice, circular, sweep);
			fillMarkTip(slice, dataRow, $valueYTotal);
			circular.rotateNext(sweep);
		}
	}

	/**
	 * When the iterator runs clockwise, the angle reached after the full sweep is stored as the
	 * start angle instead of the current one. The middle angle is the one reached after half the
	 * sweep.
	 */
	private void fillAngle(PieSlice slice, CircularIterator circular,
			double $sweep) {
		double start = circular.current();
		double mid = circular.rotate($sweep / 2);
		double end = circular.rotate($sweep);
		slice.startAngle = circular.isClockwise() ? end : start;
		slice.middleAngle = mid;
		slice.sweepAngle = $sweep;
	}

	/**
	 * The inner and the outer mark each get text from their own value format, a size measured with
	 * that mark's font and alignment, and their arrow line length as a distance.
	 */
	private void fillMarkTip(PieSlice slice, PropSeriesDataRow $dataRow,
			double $valueYTotal) {
		IPropMark innerMark = propSeries.getInnerMark();
		IPropMark outerMark = propSeries.getMark();
		String innerMarkText = markText(innerMark, $dataRow, $valueYTotal);
		String outerMarkText = markText(outerMark, $dataRow, $valueYTotal);

		slice.propDataRow = $dataRow;
		slice.innerMarkText = innerMarkText;
		slice.outerMarkText = outerMarkText;
		slice.innerMarkSize = markSize(innerMark, innerMarkText);
		slice.outerMarkSize = markSize(outerMark, outerMarkText);
		slice.innerMarkDistance = innerMark.getArrowLineLength();
		slice.outerMarkFirstDistance = outerMark.getArrowLineLength();
	}

	/**
	 * Degrees per unit of value times the absolute value. A zero total makes div return 0, so
	 * every slice gets a zero sweep instead of a division by zero.
	 */
	private double calculateSweep(double $sweepTotal, double $valueYTotal,
			double $valueY) {
		return div($sweepTotal, $valueYTotal) * Math.abs($valueY);
	}

	public double div(double a, double b) {
		if (b == 0) {
			return 0;
		}
		return a / b;
	}

	private PieSlice addNewSlice() {
		PieSlice slice = new PieSlice();
		sliceList.add(slice);
		return slice;
	}

	private String markText(IPropMark mark, PropSeriesDataRow $dataRow, double $valueYTotal) {
		return markTextFormat.parse(mark.getMarkValueFormat(),$dataRow,$valueYTotal);
	}


	private CSize markSize(IPropMark mark, String markText) {
		return painter.measureTextNormal(mark.getFont(), mark.getAlignment(), markText);
	}

	public List<PieSlice> result() {
		return sliceList;
	}
}
