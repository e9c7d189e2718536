/*
 * Serializes a series data point as a header with counts 3 and 2, which match the three scalar
 * properties and two nested elements written after it.
 */
package com.welnonor.clipreport.base.chart.prop.writer;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropPoint;
import com.welnonor.clipreport.base.rex.chart.FunctionParameterCodec;
import com.welnonor.clipreport.base.rex.chart.ReplaceTextInfoCodec;

import java.io.IOException;

public final class PointWriter {

	public static void writePoint(ChartPropWriter writer, ChartPropPoint point) throws IOException {
		writer.writeHeader(point.getObjectID(), 3, 2);
		writer.writeBooleanProp(50029, point.getVisible());
		writer.writeIntPropRef(50094, point.getSize());
		writer.writeIntProp(50095, point.getPointShape().getValue());
		// The outline goes through ReplaceTextInfoCodec and then the background through
		// FunctionParameterCodec. A getter that returns another type fails the cast.
		ReplaceTextInfoCodec.write(writer, (ChartPropLine) point.getOuterlineInfo());
		FunctionParameterCodec.write(writer, (ChartPropBackground) point.getBackgroundInfo());
	}
}
