/*
 * Serializes core text layout as flat properties after one header: a hide flag, alignments, four
 * margins plus a split margin, wrapping and breaking, spacing, font name, size and styles, color,
 * automatic sizing and character set.
 */
package com.welnonor.clipreport.base.serial.functions;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.functions.TextInfo;

import java.io.IOException;

public final class TextInfoWriter {
    public static void write(ChartPropWriter context, TextInfo data) throws IOException {
        // The 21 equals the number of properties written below, and the last argument is 0, as in
        // other writers with no nested object.
        context.writeHeader(data.getObjectID(), 21, 0);
        
        context.writeBooleanProp(7750, data.getHideText());
        // Alignment ids 7050 and 7100 are the same ones BackImageInfoWriter uses for its
        // alignments.
        context.writeIntProp(7050, data.getHorizontalAlignment().getValue());
        context.writeIntProp(7100, data.getVerticalAlignment().getValue());
        context.writeIntProp(4250, data.getLeftMargin());
        context.writeIntProp(4300, data.getTopMargin());
        context.writeIntProp(4350, data.getRightMargin());
        context.writeIntProp(4400, data.getBottomMargin());
        context.writeIntProp(4410, data.getSplitMargin());
        context.writeBooleanProp(7150, data.getWordWrap());
        context.writeIntProp(7160, data.getWordBreaking().getValue());
        // Word and line spacing are the only float properties in these writers.
        context.writeFloatProp(7200, data.getWordSpace());
        context.writeFloatProp(7250, data.getLineSpace());
        context.writePlainStringProp(7300, data.getFontName());
        context.writeIntProp(7350, data.getFontSize());
        context.writeBooleanProp(7400, data.getFontBold());
        context.writeBooleanProp(7450, data.getFontItalic());
        context.writeBooleanProp(7500, data.getFontUnderline());
        context.writeBooleanProp(7550, data.getFontStrike());
        context.writeIntProp(7600, data.getForeColor());
        context.writeIntProp(7650, data.getAutoFontSize().getValue());
        context.writeIntProp(7660, data.getCharSet());
    } 
}
