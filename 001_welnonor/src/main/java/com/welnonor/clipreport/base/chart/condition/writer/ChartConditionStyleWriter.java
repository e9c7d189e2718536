/*
 * Serializes one chart condition style as a header declaring three values and no children,
 * followed by its category code, element code and text value under fixed tags.
 */
package com.welnonor.clipreport.base.chart.condition.writer;

import com.welnonor.clipreport.base.controls.charts.prop.condition.ChartPropConditionStyle;
import com.welnonor.clipreport.base.binary.ChartPropWriter;

import java.io.IOException;

final public class ChartConditionStyleWriter {


	public static void writeConditionStyle(ChartPropWriter writer, ChartPropConditionStyle obj) throws IOException {
		writer.writeHeader(obj.getObjectID(), 3, 0);
		
		writer.writeValue(50177, obj.getCategory().getValue());
		writer.writeValue(50178, obj.getElement().getValue());
		writer.writeString(50179, obj.getValue());
	}
	
}
