/*
 * Writes a generic control as a header followed by four plain props and three sub-objects. It is
 * like SQLParameterCodec's base and extras writers but leaves out the lock-position prop (4850).
 */
package com.welnonor.clipreport.base.io.crosstab;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.lists.serial.fields.FieldGroupIndexSerializer;
import com.welnonor.clipreport.base.controls.Control;
import com.welnonor.clipreport.base.serial.functions.AccessibilityWriter;
import com.welnonor.clipreport.base.serial.functions.VisibleOptionWriter;

import java.io.IOException;

public class ControlCodec
{
	public static void writeControl(ChartPropWriter writer, Control control) throws IOException
	{
		// Header counts 4 and 3 match the four props and the three writers that follow.
		writer.writeHeader(control.getObjectID(),4,3);
		writer.writePlainStringProp(1750, control.getName());
		writer.writeIntProp(5850, control.getX1());
		writer.writeIntProp(5900, control.getY1());
		writer.writeBooleanProp(4800, control.getVisible());

		FieldGroupIndexSerializer.write(writer, control.getConditionalStyleList());	// conditionStyleProps

		VisibleOptionWriter.write(writer, control.getVisibleOption());
		AccessibilityWriter.write(writer, control.getAccessibility());
	}
}
