/*
 * Serializes a background image as one header and ten properties: the image source as a type plus
 * text, field reference and raw bytes, then draw method, frame, alignments, growth flag and rate.
 */
package com.welnonor.clipreport.base.serial.functions;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.functions.BackImageInfo;

import java.io.IOException;

public final class BackImageInfoWriter {

    public static void write(ChartPropWriter context, BackImageInfo data) throws IOException {
        context.writeHeader(data.getObjectID(), 10, 0);
        // The type is written alongside all three value forms, since text, field and bytes are
        // each written whatever the type is.
        context.writeIntProp(6450, data.getImageDataType().getValue());
        context.writePlainStringProp(6550, data.getImageDataValueText());
        context.writeRefProp(6600, data.getImageDataValueField());
        context.writeBytesProp(6650, data.getImageDataValueBinary());
        context.writeIntProp(6700, data.getImageDrawMethod().getValue());
        context.writeIntProp(6750, data.getImageFrame());
        context.writeIntProp(7050, data.getHorizontalAlignment().getValue());
        context.writeIntProp(7100, data.getVerticalAlignment().getValue());
        context.writeBooleanProp(7900, data.getCanGrow());
        // Rate goes last, after 7900, so ids here are not in ascending order.
        context.writeIntProp(6760, data.getRate());
    }
}
