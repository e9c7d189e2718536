/*
 * Writes one audio CD time element with track and time attributes and no children, so endTag gets
 * false and no closing call follows. Null writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.groupshape;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.AudioCDTime;

public class ForAudioCDTime {

    public static void write(String name, AudioCDTime act,  XMLStringBuffer xsb){
        if(act == null){
            return;
        }

        xsb.startTag(name)
                .property("track", act.getTrack())
                .property("time", act.getTime())
                .endTag(false);
    }
}
