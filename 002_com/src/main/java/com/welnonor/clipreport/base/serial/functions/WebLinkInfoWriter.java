/*
 * Serializes a web link: a header, the link type, the URL as a type plus text and field reference,
 * target, popup size, frame name, and the linked report title as a type plus text and field, then
 * the web parameter list through GlobalFunctionParameterCodec.
 */
package com.welnonor.clipreport.base.serial.functions;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.functions.WebLinkInfo;
import com.welnonor.clipreport.base.rex.function.GlobalFunctionParameterCodec;

import java.io.IOException;

public final class WebLinkInfoWriter {
    public static void write(ChartPropWriter context, WebLinkInfo data) throws IOException {
        // The 11 counts the properties written here, and the 1 matches the parameter list written
        // after them, as with SummaryWriter's nested condition.
        context.writeHeader(data.getObjectID(), 11, 1);
        context.writeIntProp(48000, data.getLinkType().getValue());
        context.writeIntProp(48100, data.getUrlType().getValue());
        // URL text uses id 450, far outside the 48000 range of the other ids here.
        context.writePlainStringProp(450, data.getUrlText());
        context.writeRefProp(48110, data.getUrlField());
        context.writePlainStringProp(48115, data.getURLTargetType());
        // Height is written before width.
        context.writeIntProp(48116, data.getPopupHeight());
        context.writeIntProp(48117, data.getPopupWidth());
        context.writePlainStringProp(48118, data.getFrameName());
        context.writeIntProp(48150, data.getLinkReportTitleType().getValue());
        context.writePlainStringProp(48160, data.getLinkReportTitleText());
        context.writeRefProp(48170, data.getLinkReportTitleField());
        
        // Runs after all eleven properties, so the parameter list follows them in the output.
        GlobalFunctionParameterCodec.write(context, data.getWebParameterList());             
    }  
}
