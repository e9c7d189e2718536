/*
 * Writes pie-series data in two passes: writePie emits the shared series values and then the pie's
 * geometry and layout values, while writePieWithInnerMark emits the shared series children
 * followed by the inner mark.
 */
package com.welnonor.clipreport.base.chart.series.writer;

import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropMark;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesPie;
import com.welnonor.clipreport.base.binary.ChartPropWriter;

import java.io.IOException;

public final class ChartPieWriter {

	public static void writePie(ChartPropWriter writer, ChartPropSeriesPie obj) throws IOException {
		// No header is written here; the common series values come first and the pie values are
		// appended after them.
		ChartSeriesWriter.writeSeries(writer, obj);
		
		writer.writeValue(50096, obj.getTotalAngle());
		writer.writeValue(50098, obj.getRotation());
		
		// Both radii are written as strings rather than numbers, as is the outer mark space
		// further down.
		writer.writeString(50099, obj.getHorizontalRadius());
		writer.writeString(50100, obj.getVerticalRadius());
		
		writer.writeValue(50101, obj.getHoleSize());
		writer.writeValue(50102, obj.getDistanceBetweenPie());
		
		writer.writeValue(50024, obj.getCoordinateUnit().getValue());
		writer.writeValue(50123, obj.getDirectionOfRotation().getValue());
		writer.writeString(50124, obj.getOuterMarkSpace());
		writer.writeValue(50125, obj.getRadiusSizeType().getValue());
		writer.writeValue(50127, obj.getMarkAlignment().getValue());
		writer.writeValue(50128, obj.getSquared());
	}

	public static void writePieWithInnerMark(ChartPropWriter writer, ChartPropSeriesPie obj)
			throws IOException {
		ChartSeriesWriter.writeSeriesChildren(writer, obj);
		
		ChartMarkWriter.writeMark(writer, (ChartPropMark) obj.getInnerMark());
	}

}
