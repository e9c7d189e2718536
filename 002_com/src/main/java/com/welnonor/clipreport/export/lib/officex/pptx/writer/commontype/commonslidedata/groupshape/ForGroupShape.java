/*
 * Writes a group shape element and, recursively, everything nested inside it. The write method
 * opens the element, writes the non-visual properties and then the group shape properties. It then
 * walks the item list, hands each item to the writer for its type, and finally closes the element.
 * A nested group shape re-enters write, so the nesting depth of the output follows the depth of
 * the group tree.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.groupshape;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.connector.Connector;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.GraphicalObjectFrame;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.GroupShape;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.GroupShapeItem;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.GroupShapeItemType;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.picture.Picture;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.Shape;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.connector.ForConnector;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.graphicalobjectframe.ForGraphicalObjectFrame;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.picture.ForPicture;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape.ForShape;

public class ForGroupShape {
    public static void write(String name, GroupShape gs, XMLStringBuffer xsb) {
        if(gs == null){
            return;
        }

        startElement(name, gs, xsb);

        ForGroupShapeNonVisual.write("p:nvGrpSpPr", gs.getNvGrpSpPr(), xsb);
        ForGroupShapeProperties.write("p:grpSpPr", gs.getGrpSpPr(), xsb);
        childItems(gs, xsb);

        endElement(name, gs, xsb);
    }

    private static void startElement(String name, GroupShape gs,  XMLStringBuffer xsb){
        // The group element is always written open and always closed in endElement, however many
        // items it holds.
        xsb.startTag(name).endTag(true);
    }

    private static void childItems(GroupShape gs, XMLStringBuffer xsb){
        // Items are written by index from zero to getItemCount() minus one, so output order
        // matches list order. getItem must return a non-null item for each such index.
        int count = gs.getItemCount();

        for(int index = 0; index < count; index++){
            GroupShapeItem gsi = gs.getItem(index);

            GroupShapeItemType type = gsi.getType();

            // The type tag picks the cast, so an item whose tag does not match its class throws
            // ClassCastException. A null type throws NullPointerException in the switch, and a
            // type with no case is skipped.
            switch (type){
                case shape:
                    ForShape.write("p:sp", (Shape) gsi, xsb);
                    break;
                case groupShape:
                    write("p:grpSp", (GroupShape) gsi, xsb);
                    break;
                case graphicalObjectFrame:
                    ForGraphicalObjectFrame.write("p:graphicFrame", (GraphicalObjectFrame) gsi, xsb);
                    break;
                case conntector:
                    ForConnector.write("p:cxnSp", (Connector) gsi, xsb);
                    break;
                case picture:
                    ForPicture.write("p:pic", (Picture) gsi, xsb);
                    break;
            }
        }
    }


    private static void endElement(String name, GroupShape gs,  XMLStringBuffer xsb){
        xsb.endElement(name);
    }
}
