/*
 * Writes a line series through two separate calls. writeSeriesLine emits the full SeriesWriter
 * property set and then three line-only properties. writeSeriesLinePoint emits the shared nested
 * elements followed by the series' point.
 */
package com.welnonor.clipreport.base.chart.prop.writer;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropPoint;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesLine;

import java.io.IOException;

public final class SeriesLineWriter {

	public static void writeSeriesLine(ChartPropWriter writer, ChartPropSeriesLine series) throws IOException {
		SeriesWriter.writeSeries(writer, series);
		writer.writeIntProp(50093, series.getStair().getValue());
		writer.writeBooleanProp(50129, series.getShowBubble());
		writer.writeDoubleProp(50155, series.getTension());
	}

	public static void writeSeriesLinePoint(ChartPropWriter writer, ChartPropSeriesLine series) throws IOException {
		SeriesBaseWriter.writeSeriesElements(writer, series);
		// The point is written last, after the mark, inner mark, line and background from
		// writeSeriesElements.
		PointWriter.writePoint(writer, (ChartPropPoint) series.getPoint());
	}
}
