/*
 * Writes a cross control's props and extras and reads series-condition lists for charts.
 * getStartSize and getEndSize extend SQLParameterCodec's counts by what writeCross and
 * writeCrossExtras add. A header written from them therefore agrees with what the two writers
 * emit.
 */
package com.welnonor.clipreport.base.io.chart;

import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.codec.data.SQLParameterCodec;
import com.welnonor.clipreport.base.controls.ControlCross;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectFactory;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectList;
import com.welnonor.clipreport.base.controls.charts.prop.condition.ChartPropSeriesCondition;

import java.io.IOException;

public class CrossCodec
{
	public static int getStartSize()
	{
		// Five base props plus X2, Y2 and the two end-section indexes: 5 + 4 = 9.
		return SQLParameterCodec.getStartSize() + 4;
	}

	public static int getEndSize()
	{
		// writeCrossExtras adds nothing beyond the three shared extras, so the count is 3 + 0 = 3.
		return SQLParameterCodec.getEndSize() + 0;
	}

	public static void writeCross(ChartPropWriter writer, ControlCross control) throws IOException
	{
		SQLParameterCodec.writeControlBase(writer, control);
		writer.writeIntProp(5950, control.getX2());
		writer.writeIntProp(6000, control.getY2());

		// This runs before the two section-index getters, so they are read after the update.
		control.updateEndSubSectionIndex();
		writer.writeIntProp(6050, control.getCrossEndSectionIndex());
		writer.writeIntProp(6100, control.getCrossEndSubSectionIndex());
	}

	public static void writeCrossExtras(ChartPropWriter writer, ControlCross control) throws IOException
	{
		SQLParameterCodec.writeControlExtras(writer, control);
	}


	public static void readSeriesConditions(BinaryReader reader, ChartPropObjectList seriesConditions) throws IOException
	{
		reader.readShort();	// skip order info

		short count = reader.readShort();

		for(int i = 0; i < count; i++)
		{
			final int objectID = reader.readInt();

			switch(objectID)
			{
			case ChartPropObjectID.SeriesCondition:
				// Each condition is created through the chart prop factory, filled, then appended,
				// so a failed read leaves it out of the list.
				ChartPropSeriesCondition condition = (ChartPropSeriesCondition)ChartPropObjectFactory.create(objectID);
				BinaryReader.readObject(reader, condition);
				seriesConditions.add(condition);
				break;
			default:
				BinaryReader.skipObject(reader, objectID);
				break;
			}
		}
	}
}
