/*
 * Serializes a summary as one header and six properties for the function, distinct settings,
 * summary type and group, then the summary condition as a nested object.
 */
package com.welnonor.clipreport.base.serial.functions;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.functions.Summary;

import java.io.IOException;

public final class SummaryWriter {

    public static void write(ChartPropWriter context, Summary data) throws IOException {
        // The 6 counts this call's own properties; the 1 matches the single nested condition
        // written at the end, where most writers here pass 0.
        context.writeHeader(data.getObjectID(), 6, 1);

        context.writeIntProp(2400, data.getFunction().getValue());
        context.writeIntProp(2500, data.getDistinctMethod().getValue());
        context.writeRefProp(2550, data.getDistinctField());
        context.writeRefProp(2600, data.getDistinctResetField());
        context.writeIntProp(2650, data.getSummaryType().getValue());
        context.writeRefProp(2700, data.getSummaryGroup());

        // ConditionWriter writes its own header, so the condition follows as a separate object
        // after these six properties.
        ConditionWriter.write(context, data.getSummaryCondition());
    }
}
