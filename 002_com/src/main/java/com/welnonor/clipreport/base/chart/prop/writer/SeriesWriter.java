/*
 * Writes the scalar properties of a series that has axes. It writes the nineteen shared ones from
 * SeriesBaseWriter first, then the axis assignments, the out-of-range handling, the min and max
 * case types and the layer offset. SeriesLineWriter builds on it by appending line-specific
 * properties.
 */
package com.welnonor.clipreport.base.chart.prop.writer;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeries;

import java.io.IOException;

public final class SeriesWriter {

	public static void writeSeries(ChartPropWriter writer, ChartPropSeries series) throws IOException {
		SeriesBaseWriter.writeSeriesProperties(writer, series);
		writer.writeIntProp(50091, series.getHorizontalAxis().getValue());
		writer.writeIntProp(50092, series.getVerticalAxis().getValue());
		writer.writeIntProp(50141, series.getOutOfRangeMinY().getValue());
		writer.writeIntProp(50142, series.getOutOfRangeMaxY().getValue());
		writer.writeIntProp(50143, series.getMinCaseTypeY().getValue());
		writer.writeIntProp(50144, series.getMaxCaseTypeY().getValue());
		writer.writeIntProp(50087, series.getLayerOffset());
	}
}
