/*
 * Writes a link's parts without a header, in two separate calls: writeLink writes the type, text
 * value and field reference, and writeParameterList hands the parameter list to
 * GlobalFunctionParameterCodec.
 */
package com.welnonor.clipreport.base.serial.functions;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.functions.Link;
import com.welnonor.clipreport.base.rex.function.GlobalFunctionParameterCodec;

import java.io.IOException;

public final class LinkWriter {
    /**
     * No header is written, so these three properties fall under whatever header the caller wrote.
     */
    public static void writeLink(ChartPropWriter context, Link data) throws IOException {
        context.writeIntProp(7860, data.getType().getValue());
        context.writePlainStringProp(7870, data.getValueText());
        context.writeRefProp(7880, data.getValueField());
    }
    
    public static void writeParameterList(ChartPropWriter context, Link data) throws IOException {
        GlobalFunctionParameterCodec.write(context, data.getParameterList());
    }
}
