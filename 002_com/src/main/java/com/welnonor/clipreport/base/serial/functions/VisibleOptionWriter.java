/*
 * Serializes per-output visibility as fourteen boolean properties with consecutive ids 4810 to
 * 4823: one for the viewer, one for the printer and twelve for file formats from XLS to TXT.
 */
package com.welnonor.clipreport.base.serial.functions;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.functions.VisibleOption;

import java.io.IOException;

public final class VisibleOptionWriter {
    public static void write(ChartPropWriter context, VisibleOption data) throws IOException {
        // The 14 matches the boolean count, so a new format needs a new id, a new write and a
        // larger count.
        context.writeHeader(data.getObjectID(), 14, 0);
        context.writeBooleanProp(4810, data.getVisibleViewer());
        context.writeBooleanProp(4811, data.getVisiblePrinter());
        context.writeBooleanProp(4812, data.getVisibleXLS());
        context.writeBooleanProp(4813, data.getVisiblePDF());
        context.writeBooleanProp(4814, data.getVisibleHWP());
        context.writeBooleanProp(4815, data.getVisibleHML());
        context.writeBooleanProp(4816, data.getVisibleRTF());
        context.writeBooleanProp(4817, data.getVisibleHTM());
        context.writeBooleanProp(4818, data.getVisibleBMP());
        context.writeBooleanProp(4819, data.getVisibleJPG());
        context.writeBooleanProp(4820, data.getVisiblePPT());
        context.writeBooleanProp(4821, data.getVisibleDOC());
        context.writeBooleanProp(4822, data.getVisibleTIF());
        context.writeBooleanProp(4823, data.getVisibleTXT());
    }
}
