/*
 * Writes the properties shared by parameter fields after the field name from FieldWriter, and
 * writes no header, so the caller's header counts these five properties.
 */
package com.welnonor.clipreport.base.serial.fields;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.datas.fields.FieldParameter;

import java.io.IOException;

public final class FieldParameterWriter {
    public static void write(ChartPropWriter context, FieldParameter data) throws IOException {
        FieldWriter.write(context, data);
        // Only this getValue() result is cast to int; the other enum values in these writers are
        // passed to writeIntProp directly.
        context.writeIntProp(2000, (int)data.getDataType().getValue());
        context.writePlainStringProp(2150, data.getDefaultValue());
        context.writeBooleanProp(2160, data.getValueIsNull());
        context.writePlainStringProp(2190, data.getPrompt());
    }
}
