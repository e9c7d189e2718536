/*
 * Writes a pie series through two separate calls, one for scalar properties and one for nested
 * elements. writePieSeries starts with the shared series properties from SeriesBaseWriter and then
 * adds the pie-specific ones. It leaves out the axis and range properties that SeriesWriter adds
 * for other series. writePieSeriesMark writes the shared nested elements and then one more mark.
 */
package com.welnonor.clipreport.base.chart.prop.writer;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropMark;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesPie;

import java.io.IOException;

public final class PieSeriesWriter {

	public static void writePieSeries(ChartPropWriter writer, ChartPropSeriesPie series) throws IOException {
		SeriesBaseWriter.writeSeriesProperties(writer, series);
		writer.writeIntProp(50096, series.getTotalAngle());
		writer.writeIntProp(50098, series.getRotation());
		writer.writeIntPropRef(50099, series.getHorizontalRadius());
		writer.writeIntPropRef(50100, series.getVerticalRadius());
		writer.writeIntProp(50101, series.getHoleSize());
		writer.writeIntProp(50102, series.getDistanceBetweenPie());
		writer.writeIntProp(50024, series.getCoordinateUnit().getValue());
		writer.writeIntProp(50123, series.getDirectionOfRotation().getValue());
		writer.writeIntPropRef(50124, series.getOuterMarkSpace());
		writer.writeIntProp(50125, series.getRadiusSizeType().getValue());
		writer.writeIntProp(50127, series.getMarkAlignment().getValue());
		writer.writeBooleanProp(50128, series.getSquared());
	}

	/**
	 * The extra mark comes from getInnerMark and is written after the four shared elements.
	 */
	public static void writePieSeriesMark(ChartPropWriter writer, ChartPropSeriesPie series) throws IOException {
		SeriesBaseWriter.writeSeriesElements(writer, series);
		MarkWriter.writeMark(writer, (ChartPropMark) series.getInnerMark());
	}
}
