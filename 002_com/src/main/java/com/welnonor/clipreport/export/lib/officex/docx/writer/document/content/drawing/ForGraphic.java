/*
 * Writes the a:graphic wrapper of a drawing, whose opening tag declares the DrawingML namespace.
 * Inside it goes an optional a:graphicData carrying its uri and, when present, a word-processing
 * shape written by ForWsp. The wrapper is then closed. A null graphicData yields an empty
 * a:graphic element.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.document.content.drawing;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.Graphic;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.GraphicData;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.Wsp;

public class ForGraphic {
	public static void write(Graphic graphic, ZipFile zip) {
		startGraphic(zip);
        graphicData(graphic.get_graphicData(), zip);
		endGraphic(zip);
	}

	private static void startGraphic(ZipFile zip) {
        // The a prefix is declared on this element itself, so the a: names inside it resolve even
        // when no outer element declares that prefix.
        zip.write("<a:graphic xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\">");
    }

    private static void graphicData(GraphicData graphicData, ZipFile zip) {
        if (graphicData != null) {
            startGraphicData(graphicData, zip);
            wsp(graphicData.get_wsp(), zip);
            endGraphicData(zip);
        }
    }

    private static void startGraphicData(GraphicData graphicData, ZipFile zip){
        zip.write("<a:graphicData ");
        // The uri tells a reader what kind of content graphicData holds; it is written as given
        // and is not checked against the child that follows.
        zip.write(XMLGen.property("uri", graphicData.getUri()));
        zip.write(">");

    }

    private static void wsp(Wsp wsp,ZipFile zip) {
        if (wsp != null) {
            ForWsp.write(wsp, zip);
        }
    }

    private static void endGraphicData(ZipFile zip){
        zip.write("</a:graphicData>");
    }

    private static void endGraphic(ZipFile zip){
        zip.write("</a:graphic>");
    }
}
