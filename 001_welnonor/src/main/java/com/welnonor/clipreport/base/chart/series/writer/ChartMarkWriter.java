/*
 * Serializes a chart mark: a header, then seven tagged settings (visibility, arrow line length,
 * overlap prevention, value format, position, direction, text pivot), then four nested blocks
 * written through the shared line, background and font writers.
 */
package com.welnonor.clipreport.base.chart.series.writer;

import com.welnonor.clipreport.base.binary.element.BackgroundWriter;
import com.welnonor.clipreport.base.binary.element.FontWriter;
import com.welnonor.clipreport.base.binary.element.LineWriter;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropTextInfo;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropMark;
import com.welnonor.clipreport.base.binary.ChartPropWriter;

import java.io.IOException;

final public class ChartMarkWriter {

	public static void writeMark(ChartPropWriter writer, ChartPropMark obj) throws IOException {
		// The counts 7 and 4 match the seven tagged writes and four child blocks below, so adding
		// or removing either kind means changing this header.
		writer.writeHeader(obj.getObjectID(), 7, 4);

		writer.writeValue(50029, obj.getVisible());
		writer.writeValue(50082, obj.getArrowLineLength());
		writer.writeValue(50083, obj.getPreventOverlap());	
		writer.writeString(50084, obj.getMarkValueFormat());
	
		writer.writeValue(50164, obj.getMarkPosition().getValue());
		writer.writeValue(50165, obj.getMarkDirection().getValue());
		writer.writeValue(50136, obj.getTextPivotType().getValue());
		
		// Children go in the fixed order arrow line, outer line, background, font; each cast
		// throws ClassCastException if the getter returns another type.
		LineWriter.writeLine(writer, (ChartPropLine) obj.getArrowLine());
		LineWriter.writeLine(writer, (ChartPropLine) obj.getOuterline());
		
		BackgroundWriter.writeBackground(writer, (ChartPropBackground) obj.getBackground());
		
		FontWriter.writeFont(writer, (ChartPropTextInfo) obj.getFont());
	}

}
