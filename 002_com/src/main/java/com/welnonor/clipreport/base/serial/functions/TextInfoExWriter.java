/*
 * Serializes extended text settings: underline and strike line style and color, a flag for tags,
 * and twelve tag strings covering formatting, line breaks, font name and size. Each is a flat
 * property after one header, with no nested objects.
 */
package com.welnonor.clipreport.base.serial.functions;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.functions.TextInfoEx;

import java.io.IOException;

public final class TextInfoExWriter {
    public static void write(ChartPropWriter context, TextInfoEx data) throws IOException {
        // The 17 equals four line properties, the useTag flag and the twelve tag strings.
        context.writeHeader(data.getObjectID(), 17, 0);

        // Ids run from 7770 to 7792 but skip 7772 and 7775 to 7779, which are never written here.
        context.writeIntProp(7770, data.getUnderlineStyle().getValue());//underlineStyle
        context.writeIntProp(7771, data.getUnderlineColor());//underlineColor
        context.writeIntProp(7773, data.getStrikelineStyle().getValue());//strikelineStyle
        context.writeIntProp(7774, data.getStrikelineColor());//strikelineColor
        context.writeBooleanProp(7780, data.getUseTag());//useTag
        // Tag strings are written whether or not useTag is set.
        context.writePlainStringProp(7781, data.getTagBold());//tagBold
        context.writePlainStringProp(7782, data.getTagItalic());//tagItalic
        context.writePlainStringProp(7783, data.getTagUnderline());//tagUnderline
        context.writePlainStringProp(7784, data.getTagStrike());//tagStrike
        context.writePlainStringProp(7785, data.getTagFontColor());//tagFontColor
        context.writePlainStringProp(7786, data.getTagCharRound());//tagCharRound
        context.writePlainStringProp(7787, data.getTagCharRectangle());//tagCharRectangle
        context.writePlainStringProp(7788, data.getTagSupScript());//tagSupScript
        context.writePlainStringProp(7789, data.getTagSubScript());//tagSubScript
        context.writePlainStringProp(7790, data.getTagLineBreak());//tagLineBreak
        context.writePlainStringProp(7791, data.getTagFontName());//tagFontName
        context.writePlainStringProp(7792, data.getTagFontSize());//tagFontSize
    }
}
