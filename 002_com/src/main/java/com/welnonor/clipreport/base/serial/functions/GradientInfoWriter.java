/*
 * Serializes a gradient fill as one header and three integer properties: gradient type, start
 * color and end color.
 */
package com.welnonor.clipreport.base.serial.functions;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.functions.GradientInfo;

import java.io.IOException;

public final class GradientInfoWriter {

    public static void write(ChartPropWriter context, GradientInfo data) throws IOException {
        context.writeHeader(data.getObjectID(), 3, 0);
        
        context.writeIntProp(48200, data.getType().getValue());
        // Colors are written as plain ints, with no separate encoding step.
        context.writeIntProp(48210, data.getStartColor());
        context.writeIntProp(48220, data.getEndColor());
    }
}
