/*
 * Serializes an input image control with a short property set and no shape, fill or text
 * sub-records. Only the guide line info follows the extras.
 */
package com.welnonor.clipreport.base.input;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.codec.data.SQLParameterCodec;
import com.welnonor.clipreport.base.controls.input.ControlInputImage;
import com.welnonor.clipreport.base.serial.functions.LineInfoWriter;

import java.io.IOException;

public final class InputImageWriter
{
	public static void write(ChartPropWriter writer, ControlInputImage val) throws IOException
	{
		// 10 matches the direct property writes, and the 1 in the third argument matches the
		// single LineInfoWriter call; writers with three sub-writers pass 3 + 3 instead.
		writer.writeHeader(val.getObjectID(), 10 + 5, 1 + 3);
		
		SQLParameterCodec.writeControlBase(writer, val);
		
		writer.writeIntProp(6150, val.getWidth());
		writer.writeIntProp(4900, val.getHeight());
		writer.writeIntProp(5000, val.getBackStyle().getValue());
		writer.writeIntProp(5050, val.getBackColor());
		
		writer.writePlainStringProp(20001, val.getInputID());
		writer.writeBooleanProp(20003, val.getRequiredInput());
		writer.writePlainStringProp(20004, val.getRequiredErrorMessage());
		writer.writeIntProp(20005, val.getInputOrder());
		
		writer.writeBooleanProp(20010,  val.getInputVisible());
		writer.writeBooleanProp(20011,  val.getInputVisible());
		
		SQLParameterCodec.writeControlExtras(writer, val);
		
		LineInfoWriter.write(writer, val.getLineInfoGuide());

	}
}
