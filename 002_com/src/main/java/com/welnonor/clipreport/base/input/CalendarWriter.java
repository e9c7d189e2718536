/*
 * Serializes an input calendar control: header, shared base, the shape and fill block shared with
 * the other input writers, year, month and day apply-value settings, input-id settings, format and
 * display types, and then the extras and the three sub-records.
 */
package com.welnonor.clipreport.base.input;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.codec.data.SQLParameterCodec;
import com.welnonor.clipreport.base.controls.input.ControlCalendar;
import com.welnonor.clipreport.base.serial.functions.LineInfoWriter;
import com.welnonor.clipreport.base.serial.functions.TextInfoExWriter;
import com.welnonor.clipreport.base.serial.functions.TextInfoWriter;

import java.io.IOException;

public final class CalendarWriter
{
	public static void write(ChartPropWriter writer, ControlCalendar val) throws IOException
	{
		// 28 matches the direct property writes here: 9 shape, 15 apply and input, 2 format and 2
		// visibility. The extra 3 in the third argument matches the three sub-writers at the end.
		writer.writeHeader(val.getObjectID(), 28 + 5, 3 + 3);
		
		SQLParameterCodec.writeControlBase(writer, val);
		
		writer.writeIntProp(6150, val.getWidth());
		writer.writeIntProp(4900, val.getHeight());
		writer.writeIntProp(6350, (int) val.getShapeType().getValue());
		writer.writeIntProp(6400, val.getRoundRate());
		writer.writeIntProp(5000, val.getBackStyle().getValue());
		writer.writeIntProp(5050, val.getBackColor());
		writer.writeIntProp(5100, val.getFillStyle().getValue());
		writer.writeIntProp(5150, val.getFillColor());
		writer.writeIntProp(5175, val.getTransparencyRate());
		
		
		// Year, month and day are each a triple of type, text and field at consecutive ids; for
		// example, year uses 21201, 21202 and 21203. Every triple is written regardless of the
		// type chosen.
		writer.writeIntProp(21201, (int) val.getApplyValueYearType().getValue());
		writer.writePlainStringProp(21202, val.getApplyValueYearText());
		writer.writeRefProp(21203, val.getApplyValueYearField());
		writer.writeIntProp(21204, (int) val.getApplyValueMonthType().getValue());
		writer.writePlainStringProp(21205, val.getApplyValueMonthText());
		writer.writeRefProp(21206, val.getApplyValueMonthField());
		writer.writeIntProp(21207, (int) val.getApplyValueDayType().getValue());
		writer.writePlainStringProp(21208, val.getApplyValueDayText());
		writer.writeRefProp(21209, val.getApplyValueDayField());
		writer.writeIntProp(20031, (int) val.getInputIDType().getValue());
		writer.writePlainStringProp(20001, val.getInputID());
		writer.writeRefProp(20032, val.getInputIDField());
		writer.writeBooleanProp(20003, val.getInputRequired());
		writer.writePlainStringProp(20004, val.getInputRequiredMessage());
		writer.writeIntProp(20005, val.getInputOrder());
		
		// The format type (21302) is written before the display type (21301), so the stream
		// follows call order rather than ascending id order.
		writer.writeIntProp(21302, val.getFormatType());
		writer.writeIntProp(21301, val.getDisplayType());
		
		writer.writeBooleanProp(20010,  val.getInputVisible());
		writer.writeBooleanProp(20011,  val.getInputVisible());
		
		SQLParameterCodec.writeControlExtras(writer, val);
		
		LineInfoWriter.write(writer, val.getLineInfo());
		TextInfoWriter.write(writer, val.getTextInfo());
		TextInfoExWriter.write(writer, val.getTextInfoEx());
		
	}
}
