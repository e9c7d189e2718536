/*
 * Serializes a line style as one header and three integer properties: style and width as enum
 * values, and color as a raw int.
 */
package com.welnonor.clipreport.base.serial.functions;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.functions.LineInfo;

import java.io.IOException;

public final class LineInfoWriter {
    public static void write(ChartPropWriter context, LineInfo data) throws IOException {
        context.writeHeader(data.getObjectID(), 3, 0);

        context.writeIntProp(6200, data.getLineStyle().getValue());
        context.writeIntProp(6250, data.getLineWidth().getValue());
        context.writeIntProp(6300, data.getLineColor());
    }
}
