/*
 * Writes an application non-visual properties element, with isPhoto and userDrawn attributes on
 * the start tag. Its optional placeholder, audio, video and customer data children follow in a
 * fixed order, each through its matching writer class. A null object writes nothing. The object's
 * hasChild() value decides both whether the start tag is left open and whether a close is written.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.groupshape;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.ApplicationNonVisualDrawingProps;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.ForHavingLinkElement;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.ForCustomerDataList;

public class ForApplicationNonVisualDrawingProps {

    public static void write(String name, ApplicationNonVisualDrawingProps nvPr,  XMLStringBuffer xsb){
        if(nvPr == null){
            return;
        }

        startElement(name, nvPr, xsb);

        // These calls fix the output order, with the placeholder first and customer data last. The
        // placeholder, audio CD and WAV writers write nothing when given null.
        ForPlaceholder.write("p:ph", nvPr.getPh(), xsb);
        ForAudioCD.write("a:audioCd", nvPr.getAudioCd(), xsb);
        ForHavingLinkElement.write("a:audioFile", nvPr.getAudioFile(), xsb);
        ForEmbeddedWAVAudioFile.write("a:wavAudioFile", nvPr.getWavAudioFile(), xsb);
        ForHavingLinkElement.write("a:quickTimeFile", nvPr.getQuickTimeFile(), xsb);
        ForHavingLinkElement.write("a:videoFile", nvPr.getVideoFile(), xsb);
        ForCustomerDataList.write("p:custDataLst", nvPr.getCustDataLst(), xsb);

        endElement(name, nvPr, xsb);
    }

    private static void startElement(String name, ApplicationNonVisualDrawingProps nvPr,  XMLStringBuffer xsb){
        xsb.startTag(name)
                .property("isPhoto", nvPr.getIsPhoto())
                .property("userDrawn", nvPr.getUserDrawn())
                .endTag(nvPr.hasChild());
    }

    private static void endElement(String name, ApplicationNonVisualDrawingProps nvPr,  XMLStringBuffer xsb){
        // Uses the same hasChild() test that startElement passed to endTag, so a close is written
        // only when the start tag was left open.
        if(nvPr.hasChild()){
            xsb.endElement(name);
        }
    }
}
