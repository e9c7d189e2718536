/*
 * Holds the parts every series writer shares, split into a scalar-property writer and a
 * nested-element writer. writeSeriesProperties is the first call of SeriesWriter.writeSeries and
 * PieSeriesWriter.writePieSeries. writeSeriesElements is the first call of the pie and line
 * element writers, which then append their own element. Both write straight to the given
 * ChartPropWriter, so the order of calls sets the order in the stream.
 */
package com.welnonor.clipreport.base.chart.prop.writer;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropMark;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeries;
import com.welnonor.clipreport.base.rex.chart.FunctionParameterCodec;
import com.welnonor.clipreport.base.rex.chart.ReplaceTextInfoCodec;

import java.io.IOException;

public final class SeriesBaseWriter {

	/**
	 * Writes nineteen scalar properties and no header of its own. Enum getters such as
	 * getCustomFilterY and getEdgeColorType must return non-null, since getValue() is called on
	 * them.
	 */
	public static void writeSeriesProperties(ChartPropWriter writer, ChartPropSeries series) throws IOException {
		writer.writeBooleanProp(50029, series.getVisible());
		writer.writePlainStringProp(50075, series.getName());
		writer.writeBooleanProp(50077, series.getColorEach());
		writer.writeBooleanProp(50078, series.getShowInLegend());
		writer.writePlainStringProp(50079, series.getOutputFormatXValue());
		writer.writePlainStringProp(50080, series.getOutputFormatYValue());
		writer.writePlainStringProp(50081, series.getOutputFormatYPercent());
		writer.writePlainStringProp(50154, series.getOutputFormatName());
		writer.writeIntProp(50111, series.getDivisionIndex());
		writer.writeIntProp(50112, series.getGroupIndex());
		writer.writeIntProp(50145, series.getCustomFilterY().getValue());
		writer.writeDoubleProp(50146, series.getCompareValueY());
		writer.writeIntProp(50148, series.getAlpha());
		writer.writeFloatProp(50149, series.getSideLightness());
		writer.writeFloatProp(50150, series.getEdgeLightness());
		writer.writeIntProp(50151, series.getEdgeColorType().getValue());
		writer.writeDoubleProp(50160, series.getBarWidthValue());
		writer.writeBooleanProp(50168, series.getNullIsZero());
		writer.writeBooleanProp(50169, series.getGroupByNullValue());
	}

	/**
	 * Writes four nested elements in fixed order: the mark, the inner mark, the line and the
	 * background. Each is cast to the type its writer accepts.
	 */
	public static void writeSeriesElements(ChartPropWriter writer, ChartPropSeries series) throws IOException {
		MarkWriter.writeMark(writer, (ChartPropMark) series.getMark());
		MarkWriter.writeMark(writer, (ChartPropMark) series.getInnerMark());
		ReplaceTextInfoCodec.write(writer, (ChartPropLine) series.getLine());
		FunctionParameterCodec.write(writer, (ChartPropBackground) series.getBackground());
	}
}
