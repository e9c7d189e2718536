/*
 * Serializes one section's properties as a w:sectPr element into the zip entry. write opens the
 * tag with four rsid attributes, calls one helper per child in a fixed order, then closes the tag.
 * Single-valued helpers skip their child when the getter returned null, and header and footer
 * references are written once per stored entry. Columns, footnote and endnote settings, page
 * borders and change records are delegated to ForCols, ForFootEndnoteProps, ForPageBorders and
 * ForSectPrChange; the last of these writes a nested SectPr back through this class.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.sectpr;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyBooleanValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyStringValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr.Cols;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr.DocGrid;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr.FootEndnoteProps;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr.HdrFtrRef;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr.LineNumber;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr.PageBorders;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr.PageMar;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr.PageNumber;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr.PageSz;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr.PaperSource;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr.SectPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr.SectPrChange;

public class ForSectPr {

	public static void write(SectPr sectPr, ZipFile zip){
		
		// Children come out in the order of these calls, which is alphabetical by element name. As
		// a result, footer references are written before footnotePr and header references after
		// formProt, not next to each other. Moving a call changes where its element lands in the
		// output.
		startSectPr(sectPr, zip);
		bidi(sectPr.get_bidi(), zip);
		cols(sectPr.get_cols(), zip);
		docGrid(sectPr.get_docGrid(), zip);
		endnotePr(sectPr.get_endnotePr(), zip);
		footerReferences(sectPr, zip);
		footnotePr(sectPr.get_footnotePr(), zip);
		formProt(sectPr.get_formProt(), zip);
		headerReferences(sectPr, zip);
		lnNumType(sectPr.get_lnNumType(), zip);
		noEndnote(sectPr.get_noEndnote(), zip);
		paperSrc(sectPr.get_paperSrc(), zip);
		pgBorders(sectPr.get_pgBorders(), zip);
		pgMar(sectPr.get_pgMar(), zip);
		pgNumType(sectPr.get_pgNumType(), zip);
		pgSz(sectPr.get_pgSz(), zip);
		rtlGutter(sectPr.get_rtlGutter(), zip);
		sectPrChange(sectPr.get_sectPrChange(), zip);
		textDirection(sectPr.get_textDirection(), zip);
		titlePg(sectPr.get_titlePg(), zip);
		type(sectPr.get_type(), zip);
		vAlign(sectPr.get_vAlign(), zip);
		endSectPr(zip);
	}
	private static void startSectPr(SectPr sectPr, ZipFile zip){
		
		// The opening tag is written with a trailing space and closed with ">" only after the four
		// attribute strings, so those strings sit inside the tag.
		zip.write("<w:sectPr ");
		
		zip.write(XMLGen.optProperty("w:rsidDel", sectPr.getRsidDel()));
		zip.write(XMLGen.optProperty("w:rsidR", sectPr.getRsidR()));
		zip.write(XMLGen.optProperty("w:rsidRPr", sectPr.getRsidRPr()));
		zip.write(XMLGen.optProperty("w:rsidSect", sectPr.getRsidSect()));
		
		zip.write(">");
	}
	private static void bidi(OnlyBooleanValueElement bidi, ZipFile zip){
		
		if(bidi != null) zip.write(XMLGen.onlyOneValueElement("w:bidi", bidi));
	}
	private static void cols(Cols cols, ZipFile zip){
		
		if(cols != null) ForCols.write(cols, zip);
	}
	private static void docGrid(DocGrid docGrid, ZipFile zip){
		
		// docGrid, like lnNumType, paperSrc, pgMar, pgNumType and pgSz, carries only attributes
		// and closes itself with "/>".
		if(docGrid != null){
			
			zip.write("<w:docGrid ");
			
			zip.write(XMLGen.optProperty("w:charSpace", docGrid.getCharSpace()));
			zip.write(XMLGen.optProperty("w:linePitch", docGrid.getLinePitch()));
			zip.write(XMLGen.optProperty("w:type", docGrid.getType()));
			
			zip.write("/>");
		}
	}
	private static void endnotePr(FootEndnoteProps endnotePr, ZipFile zip){
		
		// The same FootEndnoteProps writer serves footnotePr below; only the element name passed
		// to it differs.
		if(endnotePr != null) ForFootEndnoteProps.write("w:endnotePr", endnotePr, zip);
	}
	private static void footerReferences(SectPr sectPr, ZipFile zip){
		
		// A count of zero writes no footer references. With a count of 2, entries 0 and 1 each
		// become a self-closing w:footerReference in stored order.
		int count = sectPr.getCount_footerReference();
		
		for(int index = 0; index < count; index++){
			
			HdrFtrRef h = sectPr.get_footerReference(index);
			
			hdrFtrRef("w:footerReference", h, zip);
		}
	}
	/**
	 * Shared by header and footer references: elementName picks the tag, and h supplies the r:id
	 * and w:type attributes. h is not checked for null, so every stored entry must be present.
	 */
	private static void hdrFtrRef(String elementName, HdrFtrRef h, ZipFile zip){
		
		zip.write("<" + elementName + " ");
		
		zip.write(XMLGen.property("r:id", h.getId()));
		zip.write(XMLGen.property("w:type", h.getType()));
		
		zip.write("/>");
	}
	private static void footnotePr(FootEndnoteProps footnotePr, ZipFile zip){
		
		if(footnotePr != null) ForFootEndnoteProps.write("w:footnotePr", footnotePr, zip);
	}
	private static void formProt(OnlyBooleanValueElement formProt, ZipFile zip){
		
		if(formProt != null) zip.write(XMLGen.onlyOneValueElement("w:formProt", formProt));
	}
	private static void headerReferences(SectPr sectPr, ZipFile zip){
		
		// Same loop as footerReferences, writing w:headerReference through the shared hdrFtrRef
		// helper.
		int count = sectPr.getCount_headerReference();
		
		for(int index = 0; index < count; index++){
			
			HdrFtrRef h = sectPr.get_headerReference(index);
			
			hdrFtrRef("w:headerReference", h, zip);
		}
	}
	private static void lnNumType(LineNumber lnNumType, ZipFile zip){
		
		if(lnNumType != null){
			
			zip.write("<w:lnNumType ");
			
			zip.write(XMLGen.optProperty("w:countBy", lnNumType.getCountBy()));
			zip.write(XMLGen.optProperty("w:distance", lnNumType.getDistance()));
			zip.write(XMLGen.optProperty("w:restart", lnNumType.getRestart()));
			zip.write(XMLGen.optProperty("w:start", lnNumType.getStart()));
			
			zip.write("/>");
		}
	}
	private static void noEndnote(OnlyBooleanValueElement noEndnote, ZipFile zip){
		
		if(noEndnote != null) zip.write(XMLGen.onlyOneValueElement("w:noEndnote", noEndnote));
	}
	private static void paperSrc(PaperSource paperSrc, ZipFile zip){
		
		if(paperSrc != null){
			
			zip.write("<w:paperSrc ");
			
			zip.write(XMLGen.optProperty("w:first", paperSrc.getFirst()));
			zip.write(XMLGen.optProperty("w:other", paperSrc.getOther()));
			
			zip.write("/>");
		}
	}
	private static void pgBorders(PageBorders pgBorders, ZipFile zip){
		
		if(pgBorders != null) ForPageBorders.write(pgBorders, zip);
	}
	private static void pgMar(PageMar pgMar, ZipFile zip){
		
		if(pgMar != null){
			
			zip.write("<w:pgMar ");
			
			// Unlike the other attribute-only children, pgMar writes all seven margins with
			// XMLGen.property rather than optProperty.
			zip.write(XMLGen.property("w:bottom", pgMar.getBottom()));
			zip.write(XMLGen.property("w:footer", pgMar.getFooter()));
			zip.write(XMLGen.property("w:gutter", pgMar.getGutter()));
			zip.write(XMLGen.property("w:header", pgMar.getHeader()));
			zip.write(XMLGen.property("w:left", pgMar.getLeft()));
			zip.write(XMLGen.property("w:right", pgMar.getRight()));
			zip.write(XMLGen.property("w:top", pgMar.getTop()));
			
			zip.write("/>");
		}
	}
	private static void pgNumType(PageNumber pgNumType, ZipFile zip){
		
		if(pgNumType != null){
			
			zip.write("<w:pgNumType ");
			
			zip.write(XMLGen.optProperty("w:chapSep", pgNumType.getChapSep()));
			zip.write(XMLGen.optProperty("w:chapStyle", pgNumType.getChapStyle()));
			zip.write(XMLGen.optProperty("w:fmt", pgNumType.getFmt()));
			zip.write(XMLGen.optProperty("w:start", pgNumType.getStart()));
			
			zip.write("/>");
		}
	}
	private static void pgSz(PageSz pgSz, ZipFile zip){
		
		if(pgSz != null){
			
			zip.write("<w:pgSz ");
			
			zip.write(XMLGen.optProperty("w:code", pgSz.getCode()));
			zip.write(XMLGen.optProperty("w:h", pgSz.getH()));
			zip.write(XMLGen.optProperty("w:orient", pgSz.getOrient()));
			zip.write(XMLGen.optProperty("w:w", pgSz.getW()));
			
			zip.write("/>");
		}
	}
	private static void rtlGutter(OnlyBooleanValueElement rtlGutter, ZipFile zip){
		
		if(rtlGutter != null) zip.write(XMLGen.onlyOneValueElement("w:rtlGutter", rtlGutter));
	}
	private static void sectPrChange(SectPrChange sectPrChange, ZipFile zip){
		
		// The change record is written after rtlGutter and before textDirection, inside this
		// sectPr. ForSectPrChange may in turn write a nested w:sectPr by calling write in this
		// class again.
		if(sectPrChange != null) ForSectPrChange.write(sectPrChange, zip);
	}
	private static void textDirection(OnlyStringValueElement textDirection, ZipFile zip){
		
		if(textDirection != null) zip.write(XMLGen.onlyOneValueElement("w:textDirection", textDirection));
	}
	private static void titlePg(OnlyBooleanValueElement titlePg, ZipFile zip){
		
		if(titlePg != null) zip.write(XMLGen.onlyOneValueElement("w:titlePg", titlePg));
	}
	/**
	 * Single-value children such as type, vAlign, titlePg and textDirection each go through
	 * XMLGen.onlyOneValueElement, keyed by their w: element name.
	 */
	private static void type(OnlyStringValueElement type, ZipFile zip){
		
		if(type != null) zip.write(XMLGen.onlyOneValueElement("w:type", type));
	}
	private static void vAlign(OnlyStringValueElement vAlign, ZipFile zip){
		
		if(vAlign != null) zip.write(XMLGen.onlyOneValueElement("w:vAlign", vAlign));
	}
	private static void endSectPr(ZipFile zip){
		
		// This closing tag matches the one opened in startSectPr. write calls these two first and
		// last so that every child stays inside the element.
		zip.write("</w:sectPr>");
	}
}
