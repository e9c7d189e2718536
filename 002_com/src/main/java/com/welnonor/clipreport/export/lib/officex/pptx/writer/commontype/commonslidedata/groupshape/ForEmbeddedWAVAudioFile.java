/*
 * Writes an embedded WAV audio element whose attributes are the object's embed, name and builtIn
 * values. A null object writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.groupshape;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.EmbeddedWAVAudioFile;

public class ForEmbeddedWAVAudioFile {

    public static void write(String name, EmbeddedWAVAudioFile wavAudioFile,  XMLStringBuffer xsb){
        if(wavAudioFile == null){
            return;
        }

        // The embed value goes under the r:embed attribute name. Passing false to endTag, with no
        // endElement call, marks the element as childless.
        xsb.startTag(name)
                .property("r:embed", wavAudioFile.getEmbed())
                .property("name", wavAudioFile.getName())
                .property("builtIn", wavAudioFile.getBuiltIn())
                .endTag(false);
    }
}
