/*
 * Serializes a Drawing into WordprocessingML markup by writing text fragments straight to the zip
 * stream. write opens w:drawing, emits one wp:anchor from the drawing's Anchor, then closes it.
 * anchor writes the attributes and then each child element in a fixed sequence, and that call
 * sequence is the order of the children in the output. Each child writer returns without output
 * when its object is null, so absent parts are skipped, while the anchor itself is read without a
 * check. The graphic body is delegated to ForGraphic.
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
	 * drawing and its anchor must both be non-null, because the anchor's getters are called
	 * without a null check.
	 */
	public static void write(Drawing drawing,ZipFile zip)
	{
		startDrawing(zip);
		anchor(drawing.get_anchor(), zip);
		endDrawing(zip);
	}

	
	private static void startDrawing(ZipFile zip )
	{
		zip.write("<w:drawing>");
	}
	
	/**
	 * Both wrapNone and wrapSquare are written if both are set; nothing here chooses between them.
	 */
	private static void anchor(Anchor anchor, ZipFile zip)
	{
		startAnchor(anchor, zip);
		simplePos(anchor.get_simplePos(), zip);
		positionH(anchor.get_positionH(), zip);
		positionV(anchor.get_positionV(), zip);
		extent(anchor.get_extent(), zip);
		effectExtent(anchor.get_effectExtent(), zip);
		wrapNone(anchor.get_wrapNone(), zip);
		wrapSquare(anchor.get_wrapSquare(), zip);
		docPr(anchor.get_docPr(), zip);
		cNvGraphicFramePr(anchor.get_cNvGraphicFramePr(), zip);
		graphic(anchor.get_graphic(), zip);
		
		endAnchor(zip);
	}
	
	private static void startAnchor(Anchor anchor, ZipFile zip)
	{
		// The trailing space separates the tag name from the first attribute; XMLGen output is
		// concatenated with no separator added here.
		zip.write("<wp:anchor " );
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
		zip.write(XMLGen.property("simplePos", anchor.isSimplePos()));
		zip.write(">" );
		
	}
	
	private static void cNvGraphicFramePr(CNvGraphicFramePr cNvGraphicFramePr, ZipFile zip)
	{
		if(cNvGraphicFramePr == null) return;
		// Written as an empty element; nothing is read from the object beyond the null check.
		zip.write("<wp:cNvGraphicFramePr/>" );
	}
	
	
	private static void docPr(DocPr docPr, ZipFile zip)
	{
		if(docPr == null) return;
		zip.write("<wp:docPr ");
		zip.write(XMLGen.optProperty("descr", docPr.getDescr()));
		zip.write(XMLGen.optProperty("hidden", docPr.isHidden()));
		zip.write(XMLGen.property("id", docPr.getId()));
		zip.write(XMLGen.property("name", docPr.getName()));
		
		// An empty hyperlink id makes docPr self-closing; otherwise docPr holds one a:hlinkClick
		// carrying the stored id, so an id of rId5 gives r:id="rId5". getHyperlinkId must not
		// return null, since equals is called on it.
		if (docPr.getHyperlinkId().equals("") == true)
			zip.write("/>");
		else 
		{
			zip.write(">");
			// The DrawingML namespace is declared on this element itself; the r prefix is not
			// declared here, so it must be bound by an enclosing element of the output.
			zip.write("<a:hlinkClick xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" r:id=\"" + docPr.getHyperlinkId() + "\"/>");
			zip.write("</wp:docPr>");
		}
	}
	
	private static void effectExtent(EffectExtent effectExtent, ZipFile zip)
	{
		if(effectExtent == null) return;
		zip.write("<wp:effectExtent ");
		zip.write(XMLGen.property("b", effectExtent.getB()));
		zip.write(XMLGen.property("l", effectExtent.getL()));
		zip.write(XMLGen.property("r", effectExtent.getR()));
		zip.write(XMLGen.property("t", effectExtent.getT()));
		zip.write("/>"); 
	}
	
	private static void extent(Extent extent, ZipFile zip)
	{
		if(extent == null) return;
		zip.write("<wp:extent ");
		// cx and cy are written exactly as the getters return them, with no unit conversion here.
		zip.write(XMLGen.property("cx", extent.getCx()));
		zip.write(XMLGen.property("cy", extent.getCy()));
		zip.write("/>"); 
	}

	
	private static void graphic(Graphic graphic, ZipFile zip)
	{
		if(graphic == null) return;
		// A null graphic leaves the anchor without a graphic child.
		ForGraphic.write(graphic, zip);
	}

	private static void positionH(Position  positionH, ZipFile zip)
	{
		if(positionH == null) return;
		zip.write("<wp:positionH ");
		zip.write(XMLGen.property("relativeFrom", positionH.getRelativeFrom()));
		zip.write(">"); 
		// A non-empty align wins: "center" writes <wp:align>center</wp:align> and the offset is
		// ignored; only an empty align writes posOffset. getAlign must not be null.
		if(positionH.getAlign().length() > 0)
			zip.write("<wp:align>" + positionH.getAlign() + "</wp:align>");
		else
			zip.write("<wp:posOffset>" + positionH.getPosOffset() + "</wp:posOffset>");
		zip.write("</wp:positionH>"); 
	}
	

	private static void positionV(Position  positionV, ZipFile zip)
	{
		if(positionV == null) return;
		zip.write("<wp:positionV ");
		zip.write(XMLGen.property("relativeFrom", positionV.getRelativeFrom()));
		zip.write(">"); 
		// Same rule as positionH: a non-empty align replaces the offset.
		if(positionV.getAlign().length() > 0)
			zip.write("<wp:align>" + positionV.getAlign() + "</wp:align>");
		else
			zip.write("<wp:posOffset>" + positionV.getPosOffset() + "</wp:posOffset>");
		zip.write("</wp:positionV>"); 
 	}
	
	private static void simplePos(SimplePos simplePos, ZipFile zip)
	{
		if(simplePos == null) return;
		zip.write("<wp:simplePos ");
		zip.write(XMLGen.property("x", simplePos.getX()));
		zip.write(XMLGen.property("y", simplePos.getY()));
		zip.write("/>"); 
 	}
	
	private static void wrapNone(WrapNone wrapNone, ZipFile zip)
	{
		if(wrapNone == null) return;
		// Written bare, with no attributes.
		zip.write("<wp:wrapNone/>" ); 
	}
	
	private static void wrapSquare(WrapSquare wrapSquare, ZipFile zip)
	{
		if(wrapSquare == null) return;
		zip.write("<wp:wrapSquare ");
		zip.write(XMLGen.property("distB", wrapSquare.getDistB()));
		zip.write(XMLGen.property("distL", wrapSquare.getDistL()));
		zip.write(XMLGen.property("distR", wrapSquare.getDistR()));
		zip.write(XMLGen.property("distT", wrapSquare.getDistT()));
		zip.write(XMLGen.property("wrapText", wrapSquare.getWrapText()));
		zip.write("/>"); 
	}

	
	private static void endAnchor(ZipFile zip )
	{
		zip.write("</wp:anchor>");
	}
	
	
	private static void endDrawing(ZipFile zip )
	{
		zip.write("</w:drawing>");
	}	
}
