/*
 * Writes an audio CD element as an open start tag, then its start and end time children through
 * ForAudioCDTime, then its closing tag. A null object writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.groupshape;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.AudioCD;

public class ForAudioCD {

    public static void write(String name, AudioCD audioCd,  XMLStringBuffer xsb){
        if(audioCd == null){
            return;
        }

        startElement(name, audioCd, xsb);

        ForAudioCDTime.write("a:st", audioCd.getSt(), xsb);
        ForAudioCDTime.write("a:end", audioCd.getEnd(), xsb);

        endElement(name, audioCd, xsb);
    }

    private static void startElement(String name, AudioCD audioCd,  XMLStringBuffer xsb){
        // Always passes true, so the element is written open and closed by endElement even when
        // both time children are null.
        xsb.startTag(name).endTag(true);
    }

    private static void endElement(String name, AudioCD audioCd,  XMLStringBuffer xsb){
        xsb.endElement(name);
    }
}
