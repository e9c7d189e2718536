/*
 * Serializes a chart mark as one header, seven scalar properties and four nested elements, in that
 * fixed order. The header's counts 7 and 4 equal the number of scalar properties and nested writes
 * that follow. Adding or removing a write here breaks that match. SeriesBaseWriter and
 * PieSeriesWriter call it for series marks.
 */
package com.welnonor.clipreport.base.chart.prop.writer;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropTextInfo;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropMark;
import com.welnonor.clipreport.base.rex.chart.FunctionParameterCodec;
import com.welnonor.clipreport.base.rex.chart.ReplaceTextInfoCodec;
import com.welnonor.clipreport.base.rex.chart.StylePropertySettingCodec;

import java.io.IOException;

public final class MarkWriter {

	public static void writeMark(ChartPropWriter writer, ChartPropMark mark) throws IOException {
		writer.writeHeader(mark.getObjectID(), 7, 4);
		writer.writeBooleanProp(50029, mark.getVisible());
		writer.writeIntProp(50082, mark.getArrowLineLength());
		writer.writeBooleanProp(50083, mark.getPreventOverlap());
		writer.writePlainStringProp(50084, mark.getMarkValueFormat());
		// The offsets give property IDs 50164, 50165 and 50136. Each enum getter must return
		// non-null, because getValue() is called on it directly.
		writer.writeIntProp(50154 + 10, mark.getMarkPosition().getValue());
		writer.writeIntProp(50154 + 11, mark.getMarkDirection().getValue());
		writer.writeIntProp(50154 - 18, mark.getTextPivotType().getValue());
		// Each nested element is cast to the type its codec's write accepts, so a getter that
		// returns another type throws ClassCastException.
		ReplaceTextInfoCodec.write(writer, (ChartPropLine) mark.getArrowLine());
		ReplaceTextInfoCodec.write(writer, (ChartPropLine) mark.getOuterline());
		FunctionParameterCodec.write(writer, (ChartPropBackground) mark.getBackground());
		StylePropertySettingCodec.write(writer, (ChartPropTextInfo) mark.getFont());
	}
}
