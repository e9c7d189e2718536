/*
 * Writes a floating drawing as a w:drawing that wraps one wp:anchor. anchor writes the opening tag
 * with its layout attributes. It then writes each optional child in the order the wp:anchor schema
 * requires: simple position, horizontal and vertical position, extent, effect extent, wrapping,
 * document properties, frame properties and finally the graphic, which ForGraphic serializes. Each
 * child writer skips its element when the model value is null, but the anchor itself is
 * dereferenced without a check.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.document.content.drawing;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.Anchor;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.CNvGraphicFramePr;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.DocPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.Drawing;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.EffectExtent;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.Extent;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.Position;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.SimplePos;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.WrapNone;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.WrapSquare;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.Graphic;

public class ForDrawing {

    /**
     * Writes the drawing as a w:drawing element holding its anchor.
     *
     * @param drawing the drawing
     * @param zip the zip */
    public static void write(Drawing drawing,ZipFile zip){
        startDrawing(zip);
        // The Drawing must carry an anchor: anchor() calls methods on it with no null check, so a
        // missing anchor throws NullPointerException.
        anchor(drawing.get_anchor(), zip);
        endDrawing(zip);
	}

    //////////////////////////////////////////////////////////////////////
    private static void startDrawing(ZipFile zip){
        zip.write("<w:drawing>");
	}

    private static void anchor(Anchor anchor,ZipFile zip){
        startAnchor(anchor, zip);
        simplePos(anchor.get_simplePos(), zip);
        positionH(anchor.get_positionH(), zip);
        positionV(anchor.get_positionV(), zip);
        extent(anchor.get_extent(), zip);
        effectExtent(anchor.get_effectExtent(), zip);
        // The two wrap writers run independently, so if both wrapNone and wrapSquare are set, both
        // elements are written. The schema expects a single wrap choice, so the model must hold at
        // most one of them.
        wrapNone(anchor.get_wrapNone(), zip);
        wrapSquare(anchor.get_wrapSquare(), zip);
        docPr(anchor.get_docPr(), zip);
        cNvGraphicFramePr(anchor.get_cNvGraphicFramePr(), zip);
        graphic(anchor.get_graphic(), zip);
        endAnchor(zip);
	}

    private static void startAnchor(Anchor anchor,ZipFile zip){
        zip.write("<wp:anchor ");
        zip.write(XMLGen.property("allowOverlap", anchor.isAllowOverlap()));
        zip.write(XMLGen.property("behindDoc", anchor.isBehindDoc()));
        zip.write(XMLGen.property("distB", anchor.getDistB()));
        zip.write(XMLGen.property("distL", anchor.getDistL()));
        zip.write(XMLGen.property("distR", anchor.getDistR()));
        zip.write(XMLGen.property("distT", anchor.getDistT()));
        zip.write(XMLGen.property("hidden", anchor.isHidden()));
        zip.write(XMLGen.property("layoutInCell", anchor.isLayoutInCell()));
        zip.write(XMLGen.property("locked", anchor.isLocked()));
        zip.write(XMLGen.property("relativeHeight", anchor.getRelativeHeight()));
        // The simplePos attribute is the flag that tells a reader to place the shape by the
        // wp:simplePos child instead of by positionH and positionV.
        zip.write(XMLGen.property("simplePos", anchor.isSimplePos()));
        zip.write(">");
	}

	private static void cNvGraphicFramePr(
			CNvGraphicFramePr cNvGraphicFramePr, ZipFile zip) {
		if (cNvGraphicFramePr != null) {
			// Frame properties are written as an empty element; the CNvGraphicFramePr object only
			// decides whether that element appears.
			zip.write("<wp:cNvGraphicFramePr/>");
		}
	}

	private static void docPr(DocPr docPr, ZipFile zip) {
		if (docPr != null) {
			// wp:docPr is self-closing: only its attributes are written, never child elements.
			zip.write("<wp:docPr ");
			zip.write(XMLGen.optProperty("descr", docPr.getDescr()));
			zip.write(XMLGen.optProperty("hidden", docPr.isHidden()));
			zip.write(XMLGen.property("id", docPr.getId()));
			zip.write(XMLGen.property("name", docPr.getName()));
			zip.write("/>");
		}
	}

	private static void effectExtent(EffectExtent effectExtent, ZipFile zip) {
		if (effectExtent != null) {
			zip.write("<wp:effectExtent ");
			zip.write(XMLGen.property("b", effectExtent.getB()));
			zip.write(XMLGen.property("l", effectExtent.getL()));
			zip.write(XMLGen.property("r", effectExtent.getR()));
			zip.write(XMLGen.property("t", effectExtent.getT()));
			zip.write("/>");
		}
	}

	private static void extent(Extent extent, ZipFile zip) {
		if (extent != null) {
			zip.write("<wp:extent ");
			// cx and cy give the drawn size; they are written as the model holds them, with no
			// unit conversion here.
			zip.write(XMLGen.property("cx", extent.getCx()));
			zip.write(XMLGen.property("cy", extent.getCy()));
			zip.write("/>");
		}
	}

    private static void graphic(Graphic graphic, ZipFile zip) {
        if (graphic != null) {
            ForGraphic.write(graphic, zip);
        }
    }

    private static void positionH(Position positionH, ZipFile zip) {
        if (positionH != null) {
			zip.write("<wp:positionH ");
			zip.write(XMLGen.property("relativeFrom",
					positionH.getRelativeFrom()));
			zip.write(">");
			// getAlign must not be null, since length() is called on it. A non-empty align wins
			// over the offset. For example, align "center" writes <wp:align>center</wp:align>,
			// while align "" with offset 1200 writes <wp:posOffset>1200</wp:posOffset>. Exactly
			// one of the two is written, which matches the schema's choice between them.
			if (positionH.getAlign().length() > 0) {
				zip.write("<wp:align>" + positionH.getAlign() + "</wp:align>");
			} else {
				zip.write("<wp:posOffset>" + positionH.getPosOffset()
						+ "</wp:posOffset>");
			}
			zip.write("</wp:positionH>");
		}

	}

	private static void positionV(Position positionV, ZipFile zip) {
		if (positionV != null) {
			zip.write("<wp:positionV ");
			zip.write(XMLGen.property("relativeFrom",
					positionV.getRelativeFrom()));
			zip.write(">");

			// This is the same choice as in positionH: a non-empty align is written instead of the
			// offset, and a null align throws NullPointerException.
			if (positionV.getAlign().length() > 0) {
				zip.write("<wp:align>" + positionV.getAlign() + "</wp:align>");
			} else {
				zip.write("<wp:posOffset>" + positionV.getPosOffset()
						+ "</wp:posOffset>");
			}

			zip.write("</wp:positionV>");
		}
	}

	private static void simplePos(SimplePos simplePos, ZipFile zip) {
		if (simplePos != null) {
			zip.write("<wp:simplePos ");
			// A reader uses x and y only when the anchor's simplePos attribute is true, but the
			// element is written whenever the model has one.
			zip.write(XMLGen.property("x", simplePos.getX()));
			zip.write(XMLGen.property("y", simplePos.getY()));
			zip.write("/>");
		}
	}

	private static void wrapNone(WrapNone wrapNone, ZipFile zip) {
		if (wrapNone != null) {
			zip.write("<wp:wrapNone/>");
		}
	}

	private static void wrapSquare(WrapSquare wrapSquare, ZipFile zip) {
		if (wrapSquare != null) {
			zip.write("<wp:wrapSquare ");
			zip.write(XMLGen.property("distB", wrapSquare.getDistB()));
			zip.write(XMLGen.property("distL", wrapSquare.getDistL()));
			zip.write(XMLGen.property("distR", wrapSquare.getDistR()));
			zip.write(XMLGen.property("distT", wrapSquare.getDistT()));
			// wrapText sets which sides of the shape text may flow around, and the four distances
			// give the gap between the shape and the text.
			zip.write(XMLGen.property("wrapText", wrapSquare.getWrapText()));
			zip.write("/>");
		}

	}

	private static void endAnchor(ZipFile zip) {
		zip.write("</wp:anchor>");
	}

	private static void endDrawing(ZipFile zip) {
		zip.write("</w:drawing>");
	}
}
