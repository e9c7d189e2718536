/*
 * Reads a list of chart condition styles and writes a ClipSign control. The reader builds each
 * recognised entry through ChartPropObjectFactory and fills it before appending it. The writer
 * emits a header whose counts are built from SQLParameterCodec's sizes. It then writes the shared
 * base props, the sign-specific props, the shared extras, and the sign's own line and text info.
 */
package com.welnonor.clipreport.base.io.chart;

import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.codec.data.SQLParameterCodec;
import com.welnonor.clipreport.base.controls.ControlClipSign;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectFactory;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectList;
import com.welnonor.clipreport.base.controls.charts.prop.condition.ChartPropConditionStyle;
import com.welnonor.clipreport.base.serial.functions.LineInfoWriter;
import com.welnonor.clipreport.base.serial.functions.TextInfoWriter;

import java.io.IOException;

public class ChartSignCodec {
	public static void readConditionStyles(BinaryReader reader, ChartPropObjectList chartPropObjectList) throws IOException
	{
		// The first short is discarded; only the second short gives the entry count.
		reader.readShort();
		short count = reader.readShort();
		for(int i = 0; i < count; i++)
		{
			int key = reader.readInt();

			switch(key)
			{
			case ChartPropObjectID.ConditionStyle:
				ChartPropConditionStyle conditionStyle = (ChartPropConditionStyle)ChartPropObjectFactory.create(key);
				// The entry is filled before it is appended, so an exception while reading leaves
				// the list without it.
				BinaryReader.readObject(reader, conditionStyle);
				chartPropObjectList.add(conditionStyle);
				break;
			default:
				// skipObject receives the ID already consumed, unlike the BinaryReader.skip call
				// used by the data codecs.
				BinaryReader.skipObject(reader, key);
				break;
			}
		}
	}
	public static void writeClipSign(ChartPropWriter writer, ControlClipSign clipSign) throws IOException {
		// Start count is 5 + 22 = 27: five base props plus the 22 props written below. End count
		// is 3 + 3 = 6: three shared extras plus two line infos and one text info.
		writer.writeHeader(clipSign.getObjectID(),SQLParameterCodec.getStartSize() + 22,SQLParameterCodec.getEndSize() + 3);

		SQLParameterCodec.writeControlBase(writer, clipSign);

		writer.writeIntProp(6150, clipSign.getWidth());
		writer.writeIntProp(4900, clipSign.getHeight());
		writer.writeIntProp(15000, clipSign.getSignPenWidth());
		writer.writeIntProp(5000, clipSign.getBackStyle().getValue());
		writer.writeIntProp(5050, clipSign.getBackColor());
		writer.writeIntProp(5100, clipSign.getFillStyle().getValue());
		writer.writeIntProp(5150, clipSign.getFillColor());
		writer.writeBooleanProp(30031, clipSign.getRequiredInput());
		writer.writePlainStringProp(30032, clipSign.getRequiredErrorMessage());
		writer.writeIntProp(20031, clipSign.getInputIDType().getValue());
		writer.writePlainStringProp(20001, clipSign.getInputID());

		writer.writeRefProp(20032, clipSign.getInputIDField());
		writer.writeRefProp(49050, clipSign.getValueField());

		// Required input and its error message are written a second time here, under 20003 and
		// 20004, after 30031 and 30032.
		writer.writeBooleanProp(20003, clipSign.getRequiredInput());
		writer.writePlainStringProp(20004, clipSign.getRequiredErrorMessage());
		writer.writeIntProp(20005, clipSign.getInputOrder());
		writer.writeBooleanProp(20020, clipSign.getShowDialog());
		writer.writePlainStringProp(20021, clipSign.getTitle());
		writer.writeBooleanProp(8890, clipSign.getUseText());
		writer.writePlainStringProp(8900, clipSign.getDisplayText());
		writer.writeBooleanProp(20010, clipSign.getInputVisible());
		writer.writeBooleanProp(20011, clipSign.getInputVisible());

		SQLParameterCodec.writeControlExtras(writer, clipSign);
		LineInfoWriter.write(writer, clipSign.getLineInfo());
		LineInfoWriter.write(writer, clipSign.getLineInfoGuide());
		TextInfoWriter.write(writer, clipSign.getTextInfo());
	}
}
