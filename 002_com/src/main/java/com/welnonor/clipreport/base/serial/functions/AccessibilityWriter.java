/*
 * Serializes accessibility settings as one header and four properties: the type and order type as
 * enum values, the description text, and a reference to a description field.
 */
package com.welnonor.clipreport.base.serial.functions;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.functions.Accessibility;

import java.io.IOException;

public final class AccessibilityWriter {
	public static void write(ChartPropWriter context, Accessibility data) throws IOException {
		// The 4 equals the number of properties written below.
		context.writeHeader(data.getObjectID(), 4, 0);
		context.writeIntProp(49610, data.getType().getValue());
		context.writeIntProp(49612, data.getOrderType().getValue());
		context.writePlainStringProp(49602, data.getDescriptText());
		context.writeRefProp(49603, data.getDescriptField());
	}
}
