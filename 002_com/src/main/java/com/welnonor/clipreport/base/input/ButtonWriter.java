/*
 * Serializes an input button: header, shared base, shape and fill properties, label and value
 * properties, input-id settings, the shared extras, and finally the line, text and extended-text
 * sub-records. Each sub-writer appends after the extras, so their order here is their order in the
 * output stream.
 */
package com.welnonor.clipreport.base.input;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.codec.data.SQLParameterCodec;
import com.welnonor.clipreport.base.controls.input.ControlButton;
import com.welnonor.clipreport.base.serial.functions.LineInfoWriter;
import com.welnonor.clipreport.base.serial.functions.TextInfoExWriter;
import com.welnonor.clipreport.base.serial.functions.TextInfoWriter;

import java.io.IOException;

public final class ButtonWriter
{
	public static void write(ChartPropWriter writer, ControlButton val) throws IOException
	{
		// 23 matches the direct property writes in this method. The extra 3 in the third argument
		// matches the three sub-writers called at the end, while InputImageWriter passes 1 + 3 for
		// its one sub-writer.
		writer.writeHeader(val.getObjectID(), 23 + 5, 3 + 3);
		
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
		
		// Label, value and input id each go out as a type, a literal text and a field reference,
		// and all three are written whatever the type is.
		writer.writeIntProp(7881, (int) val.getLabelType().getValue());
		writer.writePlainStringProp(7882, val.getLabelText());
		writer.writeRefProp(7883, val.getLabelField());
		writer.writeIntProp(7860, (int) val.getValueType().getValue());
		writer.writePlainStringProp(7870, val.getValueText());
		writer.writeRefProp(7880, val.getValueField());
		writer.writeIntProp(20031, (int) val.getInputIDType().getValue());
		writer.writePlainStringProp(20001, val.getInputID());
		writer.writeRefProp(20032, val.getInputIDField());
		writer.writeBooleanProp(20003, val.getInputRequired());
		writer.writePlainStringProp(20004, val.getInputRequiredMessage());
		writer.writeIntProp(20005, val.getInputOrder());
		
		writer.writeBooleanProp(20010,  val.getInputVisible());
		writer.writeBooleanProp(20011,  val.getInputVisible());
		
		SQLParameterCodec.writeControlExtras(writer, val);
		
		LineInfoWriter.write(writer, val.getLineInfo());
		TextInfoWriter.write(writer, val.getTextInfo());
		TextInfoExWriter.write(writer, val.getTextInfoEx());
	}
}
