/*
 * Writes only the field name and no header, so it runs inside another writer's header block, such
 * as FieldParameterWriter's.
 */
package com.welnonor.clipreport.base.serial.fields;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.datas.fields.Field;

import java.io.IOException;

public final class FieldWriter {

    public static void write(ChartPropWriter context, Field data) throws IOException {
        context.writeStringProp(1750, data.getName());
    }
}
