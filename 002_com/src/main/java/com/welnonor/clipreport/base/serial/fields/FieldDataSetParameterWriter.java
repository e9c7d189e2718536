/*
 * Serializes a data-set parameter field as one header, then the shared name and parameter
 * properties from FieldParameterWriter, then two properties of its own.
 */
package com.welnonor.clipreport.base.serial.fields;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.datas.fields.FieldDataSetParameter;

import java.io.IOException;

public final class FieldDataSetParameterWriter {
    public static void write(ChartPropWriter context, FieldDataSetParameter data) throws IOException {
        // The 7 equals every property this call writes: one name, four parameter values and the
        // two written below.
        context.writeHeader(data.getObjectID(), 7, 0);
        FieldParameterWriter.write(context, data);
       
        context.writeBooleanProp(2170, data.getPreparedParameter());
        context.writePlainStringProp(2180, data.getReplacementFormat());       
    }
}
