/*
 * Serializes an input box control along the same path as the button and calendar writers. Before
 * the extras and the three sub-records, it adds the apply value, output format, length and type
 * limits, title, format and guide-text properties.
 */
package com.welnonor.clipreport.base.input;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.codec.data.SQLParameterCodec;
import com.welnonor.clipreport.base.controls.input.ControlInputBox;
import com.welnonor.clipreport.base.serial.functions.LineInfoWriter;
import com.welnonor.clipreport.base.serial.functions.TextInfoExWriter;
import com.welnonor.clipreport.base.serial.functions.TextInfoWriter;

import java.io.IOException;

public final class InputBoxWriter
{
	public static void write(ChartPropWriter writer, ControlInputBox val) throws IOException
	{
		// 29 matches the direct writes: 9 shape, 3 apply value, 1 output format, 14 input and
		// guide, and 2 visibility. The trailing 3 + 3 follows the three sub-writers.
		writer.writeHeader(val.getObjectID(), 29 + 5, 3 + 3);
		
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
		
		// The apply value is a type plus both a literal and a field reference, written at 7860,
		// 7870 and 7880, the same ids the button uses for its value.
		writer.writeIntProp(7860, (int) val.getApplyValueType().getValue());
		writer.writePlainStringProp(7870, val.getApplyValueText());
		writer.writeRefProp(7880, val.getApplyValueField());
		
		writer.writePlainStringProp(8050, val.getOutputFormat());
		
		writer.writeIntProp(20031, (int) val.getInputIDType().getValue());
		writer.writePlainStringProp(20001, val.getInputID());
		writer.writeRefProp(20032, val.getInputIDField());
		writer.writeBooleanProp(20003, val.getInputRequired());
		writer.writePlainStringProp(20004, val.getInputRequiredMessage());
		writer.writeIntProp(20005, val.getInputOrder());
		writer.writeIntProp(20007, val.getInputMaxLength());
		writer.writeIntProp(20008, val.getInputType());
		writer.writePlainStringProp(20021, val.getTitle());
		writer.writePlainStringProp(9150, val.getFormat());
		// Guide text follows the same type, text and field pattern, with its colour written as a
		// plain int after it.
		writer.writeIntProp(20015, (int) val.getGuideTextType().getValue());
		writer.writePlainStringProp(20016, val.getGuideText());
		writer.writeRefProp(20017, val.getGuideTextField());
		writer.writeIntProp(20018, val.getGuideTextColor());
		
		writer.writeBooleanProp(20010,  val.getInputVisible());
		
		writer.writeBooleanProp(20011,  val.getInputVisible());
		
		SQLParameterCodec.writeControlExtras(writer, val);
		
		LineInfoWriter.write(writer, val.getLineInfo());
		TextInfoWriter.write(writer, val.getTextInfo());
		TextInfoExWriter.write(writer, val.getTextInfoEx());
	}
}
