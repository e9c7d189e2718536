/*
 * Writes an axis wall as one header, its visibility flag and two nested objects, its line and its
 * background, in that fixed order.
 */
package com.welnonor.clipreport.base.writer.charts.prop.frame.xy.axis;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.binary.chart.ChartPropBackgroundWriter;
import com.welnonor.clipreport.base.binary.chart.ChartPropLineWriter;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.ChartPropXYAxisWall;

import java.io.IOException;

public final class ChartPropXYAxisWallWriter
{
	public static void write(ChartPropWriter writer, ChartPropXYAxisWall obj) throws IOException
	{
		// The header announces one property, the visibility flag, and two nested objects, the line
		// and background written below.
		writer.writeHeader(obj.getObjectID(), 1, 2);
		writer.writeBooleanProp(50029, obj.getVisible());
		
		ChartPropLineWriter.write(writer, (ChartPropLine) obj.getLine());
		ChartPropBackgroundWriter.write(writer, (ChartPropBackground) obj.getBackground());
		
		
	} // end method
}
