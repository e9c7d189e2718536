/*
 * Serialises an XY chart axis into the chart property stream. The axis header is followed by its
 * 25 scalar properties, then five nested objects in order: title label, label, lines, wall and
 * guideline list. The label, the lines and each guideline are written inline with their own
 * header, properties and nested line or font objects. The title label, the wall and the individual
 * lines go to their dedicated writers.
 */
package com.welnonor.clipreport.base.writer.charts.prop.frame.xy.axis;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.binary.chart.ChartPropLineWriter;
import com.welnonor.clipreport.base.binary.chart.ChartPropTextInfoWriter;
import com.welnonor.clipreport.base.binary.chart.ChartPropTitleLabelWriter;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectList;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropTextInfo;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.ChartPropXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.ChartPropXYAxisGuideline;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.ChartPropXYAxisLabel;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.ChartPropXYAxisLines;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.ChartPropXYAxisWall;

import java.io.IOException;

public final class ChartPropXYAxisWriter
{
	public static void write(ChartPropWriter writer, ChartPropXYAxis obj) throws IOException
	{
		// 25 counts the property writes up to the axis-spaced-ends flag, and 5 counts the nested
		// objects written after it.
		writer.writeHeader(obj.getObjectID(), 25, 5);
		
		writer.writeBooleanProp(50029, obj.getVisible());
		writer.writeBooleanProp(50055, obj.getBehind());
		
		writer.writeIntProp(50056, obj.getPosition());
		writer.writeDoubleProp(50057, obj.getStart());
		writer.writeDoubleProp(50058, obj.getEnd());
		// Enum-like values such as item trace, position type and pivot type are stored as the int
		// from getValue().
		writer.writeIntProp(50059, obj.getItemTrace().getValue());
		writer.writeBooleanProp(50060, obj.getInverted());
		writer.writeDoubleProp(50061, obj.getIncrementValue());
		writer.writeDoubleProp(50062, obj.getMaxValue());
		writer.writeDoubleProp(50063, obj.getMaxOffset());
		writer.writeDoubleProp(50064, obj.getMinValue());
		writer.writeDoubleProp(50065, obj.getMinOffset());
		writer.writeIntProp(50066, obj.getPositionType().getValue());
		writer.writeBooleanProp(50103, obj.getMaxValueAuto());
		writer.writeBooleanProp(50104, obj.getMinValueAuto());
		
		writer.writeIntProp(50136, obj.getPivotType().getValue());
		writer.writeIntProp(50137, obj.getOffsetCoordinateUnit().getValue());
		writer.writeDoubleProp(50138, obj.getMaxOffsetValue());
		writer.writeDoubleProp(50139, obj.getMinOffsetValue());
		
		
		// ItemIncrement 값이 0이면 0, 아니면 1로 기록
		double itemIncrementValue = (obj.getItemIncrement().getValue() == 0) ? 0 : 1;
		// For example, an item increment of 3 is stored as 1.0, and only 0 is stored as 0.0.
		writer.writeDoubleProp(50152, itemIncrementValue);
		writer.writeBooleanProp(50158, obj.getShowBand());
		writer.writeIntProp(50159, obj.getBandColor());
		writer.writeBooleanProp(50166, obj.getFixedAxisSpace());
		writer.writeDoubleProp(50167, obj.getAxisSpace());
		writer.writeBooleanProp(50185, obj.getAxisSpacedEnds());

		// The title label is the first nested object, so it follows the last axis property.
		ChartPropTitleLabelWriter.write(writer, obj.getTitleLabel());

		// ChartPropXYAxisLabel
		{
			// Label
			ChartPropXYAxisLabel lbl = (ChartPropXYAxisLabel) obj.getLabel();
			// Nine properties, from the visible flag through the float div value, then one nested
			// font object.
			writer.writeHeader(lbl.getObjectID(), 9, 1);
			
			writer.writeBooleanProp(50029, lbl.getVisible());
			writer.writeBooleanProp(50067, lbl.getVerticalText());
			writer.writeBooleanProp(50068, lbl.getAlternate());

			writer.writeIntProp(50069, lbl.getDisplayStyle().getValue());

			writer.writePlainStringProp(50105, lbl.getFormat());
			writer.writeDoubleProp(50134, lbl.getMarginFromTick());
			writer.writeDoubleProp(50135, lbl.getMarginToTitle());
			// ID 50136 is also used for the axis pivot type above; here it belongs to the label's
			// own header.
			writer.writeIntProp(50136, lbl.getPivotType().getValue());
			writer.writeFloatProp(50161, lbl.getDivValue());

			ChartPropTextInfoWriter.write(writer, (ChartPropTextInfo) lbl.getFont());
		}
		
		// ChartPropXYAxisLines
		{
			ChartPropXYAxisLines lines = (ChartPropXYAxisLines) obj.getLines();
			// Four length and count properties, then six line objects written in the order axis,
			// grid, tick, inner, minor tick, minor grid.
			writer.writeHeader(lines.getObjectID(), 4, 6);
			
			writer.writeIntProp(50070, lines.getTickLineLength());
			writer.writeIntProp(50071, lines.getInnerLineLength());
			writer.writeIntProp(50072, lines.getMinorLineCount());
			writer.writeIntProp(50073, lines.getMinorTickLineLength());
			
			ChartPropLineWriter.write(writer, (ChartPropLine) lines.getAxisLine());
			ChartPropLineWriter.write(writer, (ChartPropLine) lines.getGridLine());
			ChartPropLineWriter.write(writer, (ChartPropLine) lines.getTickLine());
			ChartPropLineWriter.write(writer, (ChartPropLine) lines.getInnerLine());
			ChartPropLineWriter.write(writer, (ChartPropLine) lines.getMinorTickLine());
			ChartPropLineWriter.write(writer, (ChartPropLine) lines.getMinorGridLine());
		}

		// ChartPropXYAxisWall
		ChartPropXYAxisWallWriter.write(writer, (ChartPropXYAxisWall) obj.getWall());

		// ChartPropXYAxisGuideline
		{
			// guideline Object List
			ChartPropObjectList guidelineObject = obj.getGuidelineObjectList();
			int objectId = guidelineObject.getObjectID();
			int propCount = 0;
			// The list header carries no properties. Its nested count equals the number of
			// guidelines, so an empty list writes just the header.
			int referenceCount = guidelineObject.size();
			writer.writeHeader(objectId, propCount, referenceCount);

			int loopCount = guidelineObject.size();
			for (int i = 0; i < loopCount; i++)
			{
				// Guideline
				ChartPropXYAxisGuideline guidline = (ChartPropXYAxisGuideline) guidelineObject.get(i);
				// Four properties, then the one line object written at the end of this iteration.
				writer.writeHeader(guidline.getObjectID(), 4, 1);

				writer.writeBooleanProp(50131, guidline.getUseField());
				// The guideline's field object is written as a reference property rather than
				// inline.
				writer.writeRefProp(50132, guidline.getFieldObject());
				writer.writeDoubleProp(50133, guidline.getValue());
				writer.writeBooleanProp(50055, guidline.getBehind());

				ChartPropLineWriter.write(writer, (ChartPropLine) guidline.getLine());
			}
		}

		
	} // end method
	
}
