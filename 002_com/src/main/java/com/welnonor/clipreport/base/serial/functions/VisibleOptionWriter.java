package com.welnonor.clipreport.base.serial.functions;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.functions.VisibleOption;

import java.io.IOException;

public final class VisibleOptionWriter {
    public static void write(ChartPropWriter context, VisibleOption data) throws IOException {
        // Count 14 gives one flag per output target, with ids 4810 to 4823 in sequence. Adding a
        // target means a new id and a larger count.
        context.writeHeader(data.getObjectID(), 14, 0);
        context.writeIntProp(4810, data.getVisibleViewer());
        context.writeIntProp(4811, data.getVisiblePrinter());
        context.writeIntProp(4812, data.getVisibleXLS());
        context.writeIntProp(4813, data.getVisiblePDF());
        context.writeIntProp(4814, data.getVisibleHWP());
        context.writeIntProp(4815, data.getVisibleHML());
        context.writeIntProp(4816, data.getVisibleRTF());
        context.writeIntProp(4817, data.getVisibleHTM());
        context.writeIntProp(4818, data.getVisibleBMP());
        context.writeIntProp(4819, data.getVisibleJPG());
        context.writeIntProp(4820, data.getVisiblePPT());
        context.writeIntProp(4821, data.getVisibleDOC());
        context.writeIntProp(4822, data.getVisibleTIF());
        context.writeIntProp(4823, data.getVisibleTXT());
    }
}
