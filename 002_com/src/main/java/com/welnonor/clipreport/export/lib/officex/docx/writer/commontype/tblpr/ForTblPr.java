/*
 * Writes a table's properties as a w:tblPr element. write opens the tag, hands each property of
 * the TblPr to a private helper in a fixed sequence, then closes the tag. Each helper writes
 * nothing when its value is null, so an empty TblPr still yields "<w:tblPr></w:tblPr>". Simple
 * values go through XMLGen helpers, while floating position and layout are written attribute by
 * attribute and shading is handed to ForShd. The order of the calls in write is the order of the
 * children in the output.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.tblpr;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyBooleanValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyStringValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.Shd;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.TblWidth;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tblpr.TblBorders;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tblpr.TblCellMar;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tblpr.TblLayoutType;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tblpr.TblPPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tblpr.TblPr;

public class ForTblPr {

	/**
	 * tblPr must be non-null, since its getters are called directly. Example: a TblPr with only
	 * tblW and jc set produces "<w:tblPr>", then the XMLGen.tblWidth text for w:tblW, then the
	 * w:jc element, then "</w:tblPr>"; the other thirteen helpers add nothing.
	 */
	public static void write(TblPr tblPr , ZipFile zip){
		startTblPr(zip);
		tblStyle(tblPr.get_tblStyle(),zip);
		tblpPr(tblPr.get_tblpPr(),zip);
		tblOverlap(tblPr.get_tblOverlap(),zip);
		bidiVisual(tblPr.get_bidiVisual(),zip);
		tblStyleRowBandSize(tblPr.get_tblStyleRowBandSize(),zip);
		tblStyleColBandSize(tblPr.get_tblStyleColBandSize(),zip);
		tblW(tblPr.get_tblW(),zip);
		jc(tblPr.get_jc(),zip);
		tblCellSpacing(tblPr.get_tblCellSpacing(),zip);
		tblInd(tblPr.get_tblInd(),zip);
		tblBorders(tblPr.get_tblBorders(),zip);
		shd(tblPr.get_shd(),zip);
		tblLayout(tblPr.get_tblLayout(),zip);
		tblCellMar(tblPr.get_tblCellMar(),zip);
		tblLook(tblPr.get_tblLook(),zip);
		endTblPr(zip);
	}
	
	private static void startTblPr(ZipFile zip){
		zip.write("<w:tblPr>");
	}
	
	private static void tblStyle(OnlyStringValueElement tblStyle,ZipFile zip){
		if(tblStyle != null){
			zip.write(XMLGen.onlyOneValueElement("w:tblStyle",tblStyle));
		}
	}
	
	/**
	 * Floating-position settings become attributes of one self-closing w:tblpPr element, and all
	 * ten of them go through optProperty in a fixed order.
	 */
	private static void tblpPr(TblPPr tblpPr,ZipFile zip){
		if(tblpPr != null){
			zip.write("<w:tblpPr ");
			zip.write(XMLGen.optProperty("w:bottomFromText", tblpPr.getBottomFromText()));
			zip.write(XMLGen.optProperty("w:horzAnchor", tblpPr.getHorzAnchor()));
			zip.write(XMLGen.optProperty("w:leftFromText", tblpPr.getLeftFromText()));
			zip.write(XMLGen.optProperty("w:rightFromText", tblpPr.getRightFromText()));
			zip.write(XMLGen.optProperty("w:tblpX", tblpPr.getTblpX()));
			zip.write(XMLGen.optProperty("w:tblpXSpec", tblpPr.getTblpXSpec()));
			zip.write(XMLGen.optProperty("w:tblpY", tblpPr.getTblpY()));
			zip.write(XMLGen.optProperty("w:tblpYSpec", tblpPr.getTblpYSpec()));
			zip.write(XMLGen.optProperty("w:topFromText", tblpPr.getTopFromText()));
			zip.write(XMLGen.optProperty("w:vertAnchor", tblpPr.getVertAnchor()));
			zip.write("/>");
		}
	}
	
	private static void tblOverlap(OnlyStringValueElement tblOverlap,ZipFile zip){
		if(tblOverlap != null){
			zip.write(XMLGen.onlyOneValueElement("w:tblOverlap",tblOverlap));
		}
	}
	
	private static void bidiVisual(OnlyBooleanValueElement bidiVisual,ZipFile zip){
		if(bidiVisual != null){
			zip.write(XMLGen.onlyOneValueElement("w:bidiVisual",bidiVisual));
		}
	}
	
	private static void tblStyleRowBandSize(OnlyStringValueElement tblStyleRowBandSize,ZipFile zip){
		if(tblStyleRowBandSize != null){
			zip.write(XMLGen.onlyOneValueElement("w:tblStyleRowBandSize",tblStyleRowBandSize));
		}
	}
	
	private static void tblStyleColBandSize(OnlyStringValueElement tblStyleColBandSize,ZipFile zip){
		if(tblStyleColBandSize != null){
			zip.write(XMLGen.onlyOneValueElement("w:tblStyleColBandSize",tblStyleColBandSize));
		}
	}
	
	/**
	 * Width, cell spacing and indent share the TblWidth type and all go through XMLGen.tblWidth,
	 * differing only in element name.
	 */
	private static void tblW(TblWidth tblW,ZipFile zip){
		if(tblW != null){
			zip.write(XMLGen.tblWidth("w:tblW", tblW));
		}
	}
	
	private static void jc(OnlyStringValueElement jc,ZipFile zip){
		if(jc != null){
			zip.write(XMLGen.onlyOneValueElement("w:jc",jc));
		}
	}
	
	private static void tblCellSpacing(TblWidth tblCellSpacing,ZipFile zip){
		if(tblCellSpacing != null){
			zip.write(XMLGen.tblWidth("w:tblCellSpacing", tblCellSpacing));
		}
	}
	
	private static void tblInd(TblWidth tblInd,ZipFile zip){
		if(tblInd != null){
			zip.write(XMLGen.tblWidth("w:tblInd", tblInd));
		}
	}
	
	/**
	 * Only the container is null-checked. Once tblBorders is set, all six edges are passed to
	 * XMLGen.border in bottom, insideH, insideV, left, right, top order, whether or not each one
	 * is set.
	 */
	private static void tblBorders(TblBorders tblBorders,ZipFile zip){
		if(tblBorders != null){
			zip.write("<w:tblBorders>");
			zip.write(XMLGen.border("w:bottom",tblBorders.get_bottom()));
			zip.write(XMLGen.border("w:insideH",tblBorders.get_insideH()));
			zip.write(XMLGen.border("w:insideV",tblBorders.get_insideV()));
			zip.write(XMLGen.border("w:left",tblBorders.get_left()));
			zip.write(XMLGen.border("w:right",tblBorders.get_right()));
			zip.write(XMLGen.border("w:top",tblBorders.get_top()));
			zip.write("</w:tblBorders>");
		}
	}
	
	/**
	 * Shading is the same w:shd element that ForTcPr writes for cells, so both go through ForShd.
	 */
	private static void shd(Shd shd,ZipFile zip){
		if(shd != null){
			ForShd.write(shd, zip);
		}
	}
	
	/**
	 * w:type is written with XMLGen.property, as w:val is in ForShd, rather than with optProperty.
	 */
	private static void tblLayout(TblLayoutType tblLayout,ZipFile zip){
		if(tblLayout != null){
			zip.write("<w:tblLayout ");
			zip.write(XMLGen.property("w:type",tblLayout.getType()));
			zip.write("/>");
		}
	}
	
	/**
	 * As with tblBorders, only the container is checked; the four margins go to XMLGen.tblWidth in
	 * bottom, left, right, top order.
	 */
	private static void tblCellMar(TblCellMar tblCellMar,ZipFile zip){
		if(tblCellMar != null){
			zip.write("<w:tblCellMar>");
			zip.write(XMLGen.tblWidth("w:bottom",tblCellMar.get_bottom()));
			zip.write(XMLGen.tblWidth("w:left",tblCellMar.get_left()));
			zip.write(XMLGen.tblWidth("w:right",tblCellMar.get_right()));
			zip.write(XMLGen.tblWidth("w:top",tblCellMar.get_top()));
			zip.write("</w:tblCellMar>");
		}
	}
	
	private static void tblLook(OnlyStringValueElement tblLook,ZipFile zip){
		if(tblLook != null){
			zip.write(XMLGen.onlyOneValueElement("w:tblLook", tblLook));
		}
	}
	
	/**
	 * This tag is always written, matching the unconditional startTblPr, so the element stays
	 * balanced whatever is set.
	 */
	private static void endTblPr(ZipFile zip){
		zip.write("</w:tblPr>");
	}
	
}
