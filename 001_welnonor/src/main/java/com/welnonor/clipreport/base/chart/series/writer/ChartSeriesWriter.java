/*
 * Serializes the properties shared by chart series. writeSeries emits only tagged values, from
 * visibility and naming through output formats, grouping, Y comparison, style, bar width and null
 * handling, and writes no header of its own, so any header is the caller's job.
 * writeSeriesChildren emits the nested blocks in order: the mark, the inner mark, the line, the
 * background and then the condition list with its own header.
 */
package com.welnonor.clipreport.base.chart.series.writer;

import com.welnonor.clipreport.base.binary.element.BackgroundWriter;
import com.welnonor.clipreport.base.binary.element.LineWriter;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectList;
import com.welnonor.clipreport.base.controls.charts.prop.condition.ChartPropSeriesCondition;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropMark;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeries;
import com.welnonor.clipreport.base.reader.BinaryReader;
import com.welnonor.clipreport.base.binary.ChartPropWriter;

import java.io.IOException;

final public class ChartSeriesWriter {

	public static void writeSeries(ChartPropWriter writer, ChartPropSeries obj) throws IOException {
		writer.writeValue(50029, obj.getVisible());	// Visible

	    writer.writeString(50075, obj.getName());
		
		writer.writeValue(50077, obj.getColorEach());

		writer.writeValue(50078, obj.getShowInLegend());

		writer.writeString(50079, obj.getOutputFormatXValue());
		writer.writeString(50080, obj.getOutputFormatYValue());
		writer.writeString(50081, obj.getOutputFormatYPercent());
		writer.writeString(50154, obj.getOutputFormatName());
		
		writer.writeValue(50111, obj.getDivisionIndex());
		writer.writeValue(50112, obj.getGroupIndex());

		// Y축 비교값
		writer.writeValue(50145, obj.getCustomFilterY().getValue());
		writer.writeValue(50146, obj.getCompareValueY());
		
		// Style(투명도, 그림자 밝기 등) 적용 
		writer.writeValue(50148, obj.getAlpha());
		writer.writeValue(50149, obj.getSideLightness());
		writer.writeValue(50150, obj.getEdgeLightness() );
		writer.writeValue(50151, obj.getEdgeColorType().getValue());
		
		//BarWidth 설정값
		writer.writeValue(50160, obj.getBarWidthValue());
		
		//Y축 연산 -> null을 0으로 처리
		writer.writeValue(50168, obj.getNullIsZero());
		
		//Y축 연산 -> null 그룹핑 처리
		writer.writeValue(50169, obj.getGroupByNullValue());
	}

	public static void writeSeriesChildren(ChartPropWriter writer, ChartPropSeries obj) throws IOException {
		// Each cast throws ClassCastException if the getter returns an object of another type.
		ChartMarkWriter.writeMark(writer, (ChartPropMark) obj.getMark() );	// Mark
		ChartMarkWriter.writeMark(writer, (ChartPropMark) obj.getInnerMark());	// innerMark

		LineWriter.writeLine(writer, (ChartPropLine) obj.getLine());
		
		BackgroundWriter.writeBackground(writer, (ChartPropBackground) obj.getBackground());

		// The condition list gets a header with zero values and one child per entry, and each
		// entry is then written by BinaryReader.writeSeriesCondition; an empty list yields just
		// the header, and an entry that is not a series condition throws ClassCastException.
		final ChartPropObjectList conditionList = obj.getConditionList();

        writer.writeHeader(conditionList.getObjectID(), 0, conditionList.size());

        int len = conditionList.size();
        for (int jdx = 0; jdx < len; jdx++) {
			BinaryReader.writeSeriesCondition(writer, (ChartPropSeriesCondition) conditionList.get(jdx));
        }
	}

}
