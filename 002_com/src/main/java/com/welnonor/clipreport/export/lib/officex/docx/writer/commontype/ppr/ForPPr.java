/*
 * Serializes a paragraph's properties into a w:pPr element by appending XML fragments to the
 * shared ZipFile. write opens the element, calls one helper per property in a fixed sequence, and
 * closes it. Because each helper appends straight to the writer, that call sequence is the child
 * order in the output. Single-value properties go through XMLGen.onlyOneValueElement, and
 * attribute-only elements are built inline. Nested structures are delegated to the other For*
 * writers. Every property helper skips a null value, so a PPr with nothing set writes just
 * "<w:pPr></w:pPr>".
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.ppr;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyBooleanValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyLongValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyStringValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.Shd;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr.FramePr;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr.Ind;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr.NumPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr.PBdr;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr.PPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr.PPrChange;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr.Spacing;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr.Tabs;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.rpr.RPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr.SectPr;
import com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.tblpr.ForShd;
import com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.rpr.ForRPr;
import com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.sectpr.ForSectPr;

public class ForPPr {
/**
 * The calls must stay in this order to keep the children in sequence, because moving a call moves
 * its element. pPrChange comes last. ForPPrChange writes its own nested PPr through this method,
 * so recursion goes as deep as the chain of PPrChange objects that hold PPr values.
 */
public static void write(PPr pPr, ZipFile zipFile){
		startPPr(zipFile);
		
		
		pStyle(pPr.get_pStyle(), zipFile);
		keepNext(pPr.get_keepNext(), zipFile);
		keepLines(pPr.get_keepLines(), zipFile);
		pageBreakBefore(pPr.get_pageBreakBefore(), zipFile);
		framePr(pPr.get_framePr(), zipFile);
		widowControl(pPr.get_widowControl(), zipFile);
		numPr(pPr.get_numPr(), zipFile);
		suppressLineNumbers(pPr.get_suppressLineNumbers(), zipFile);
		pBdr(pPr.get_pBdr(), zipFile);
		shd(pPr.get_shd(), zipFile);
		tabs(pPr.get_tabs(), zipFile);
		suppressAutoHyphens(pPr.get_suppressAutoHyphens(), zipFile);
		kinsoku(pPr.get_kinsoku(), zipFile);
		wordWrap(pPr.get_wordWrap(), zipFile);
		overflowPunct(pPr.get_overflowPunct(), zipFile);
		topLinePunct(pPr.get_topLinePunct(), zipFile);
		autoSpaceDE(pPr.get_autoSpaceDE(), zipFile);
		autoSpaceDN(pPr.get_autoSpaceDN(), zipFile);
		Bidi(pPr.get_bidi(), zipFile);
		adjustRightInd(pPr.get_adjustRightInd(), zipFile);
		snapToGrid(pPr.get_snapToGrid(), zipFile);
		spacing(pPr.get_spacing(), zipFile);
		ind(pPr.get_ind(), zipFile);
		contextualSpacing(pPr.get_contextualSpacing(), zipFile);
		mirrorIndents(pPr.get_mirrorIndents(), zipFile);
		suppressOverlap(pPr.get_suppressOverlap(), zipFile);
		jc(pPr.get_jc(), zipFile);
		textDirection(pPr.get_textDirection(), zipFile);
		textAlignment(pPr.get_textAlignment(), zipFile);
		textboxTightWrap(pPr.get_textboxTightWrap(), zipFile);
		outlineLvl(pPr.get_outlineLvl(), zipFile);
		divId(pPr.get_divId(), zipFile);
		cnfStyle(pPr.get_cnfStyle(), zipFile);
		rPr(pPr.get_rPr(), zipFile);
		sectPr(pPr.get_sectPr(), zipFile);
		pPrChange(pPr.get_pPrChange(), zipFile);
		
		endPPr(zipFile);
	}
	
	private static void startPPr(ZipFile zipFile){
		zipFile.write("<w:pPr>");
	}
	/**
	 * This is the pattern for all the single-value helpers: nothing is written for null. Otherwise
	 * one element is written, named by the literal tag, with its value formatted by
	 * XMLGen.onlyOneValueElement. That method is given boolean, string and long wrapper types
	 * alike.
	 */
	private static void adjustRightInd(OnlyBooleanValueElement value,ZipFile zipFile){
		if(value!=null){
			zipFile.write(XMLGen.onlyOneValueElement("w:adjustRightInd", value));
		}
	}
	private static void autoSpaceDE(OnlyBooleanValueElement value,ZipFile zipFile){
		if(value!=null){
			zipFile.write(XMLGen.onlyOneValueElement("w:autoSpaceDE", value));
		}
	}
	private static void autoSpaceDN(OnlyBooleanValueElement value,ZipFile zipFile){
		if(value!=null){
			zipFile.write(XMLGen.onlyOneValueElement("w:autoSpaceDN", value));
		}
	}
	private static void Bidi(OnlyBooleanValueElement value,ZipFile zipFile){
		if(value!=null){
			zipFile.write(XMLGen.onlyOneValueElement("w:bidi", value));
		}
	}
	private static void cnfStyle(OnlyStringValueElement value,ZipFile zipFile){
		if(value!=null){
			zipFile.write(XMLGen.onlyOneValueElement("w:cnfStyle", value));
		}
	}
	private static void contextualSpacing(OnlyBooleanValueElement value,ZipFile zipFile){
		if(value!=null){
			zipFile.write(XMLGen.onlyOneValueElement("w:contextualSpacing", value));
		}
	}
	/**
	 * divId passes a long wrapper, where the neighbouring helpers pass boolean or string wrappers.
	 */
	private static void divId(OnlyLongValueElement value,ZipFile zipFile){
		if(value!=null){
			zipFile.write(XMLGen.onlyOneValueElement("w:divId", value));
		}
	}
	private static void framePr(FramePr value,ZipFile zipFile){
		if(value!=null){
			// The tag is left open with a trailing space so that each optProperty result lands
			// inside the same start tag. "/>" then closes it with no child content.
			zipFile.write("<w:framePr ");
				zipFile.write(XMLGen.optProperty("w:anchorLock", value.isAnchorLock()));
				zipFile.write(XMLGen.optProperty("w:dropCap", value.getDropCap()));
				zipFile.write(XMLGen.optProperty("w:h", value.getH()));
				zipFile.write(XMLGen.optProperty("w:hAnchor", value.gethAnchor()));
				zipFile.write(XMLGen.optProperty("w:hRule", value.gethRule()));
				zipFile.write(XMLGen.optProperty("w:hSpace", value.gethSpace()));
				zipFile.write(XMLGen.optProperty("w:lines", value.getLines()));
				zipFile.write(XMLGen.optProperty("w:vAnchor", value.getvAnchor()));
				zipFile.write(XMLGen.optProperty("w:vSpace", value.getvSpace()));
				zipFile.write(XMLGen.optProperty("w:w", value.getW()));
				zipFile.write(XMLGen.optProperty("w:wrap", value.getWrap()));
				zipFile.write(XMLGen.optProperty("w:x", value.getX()));
				zipFile.write(XMLGen.optProperty("w:xAlign", value.getxAlign()));
				zipFile.write(XMLGen.optProperty("w:y", value.getY()));
				zipFile.write(XMLGen.optProperty("w:yAlign", value.getyAlign()));
			zipFile.write("/>");
		}
	}
	private static void ind(Ind value,ZipFile zipFile){
		if(value!=null){
			// This uses the same open-tag pattern as framePr: the eight indentation attributes are
			// appended in this order into one start tag, which is then self-closed.
			zipFile.write("<w:ind ");
			zipFile.write(XMLGen.optProperty("w:firstLine", value.getFirstLine()));
			zipFile.write(XMLGen.optProperty("w:firstLineChars", value.getFirstLineChars()));
			zipFile.write(XMLGen.optProperty("w:hanging", value.getHanging()));
			zipFile.write(XMLGen.optProperty("w:hangingChars", value.getHangingChars()));
			zipFile.write(XMLGen.optProperty("w:left", value.getLeft()));
			zipFile.write(XMLGen.optProperty("w:leftChars", value.getLeftChars()));
			zipFile.write(XMLGen.optProperty("w:right", value.getRight()));
			zipFile.write(XMLGen.optProperty("w:rightChars", value.getRightChars()));
			zipFile.write("/>");
		}
	}
	private static void jc(OnlyStringValueElement value,ZipFile zipFile){
		if(value!=null){
			zipFile.write(XMLGen.onlyOneValueElement("w:jc", value));
		}
	}
	private static void keepLines(OnlyBooleanValueElement value,ZipFile zipFile){
		if(value!=null){
			zipFile.write(XMLGen.onlyOneValueElement("w:keepLines", value));
		}
	}
	private static void keepNext(OnlyBooleanValueElement value,ZipFile zipFile){
		if(value!=null){
			zipFile.write(XMLGen.onlyOneValueElement("w:keepNext", value));
		}
	}
	private static void kinsoku(OnlyBooleanValueElement value,ZipFile zipFile){
		if(value!=null){
			zipFile.write(XMLGen.onlyOneValueElement("w:kinsoku", value));
		}
	}
	private static void mirrorIndents(OnlyBooleanValueElement value,ZipFile zipFile){
		if(value!=null){
			zipFile.write(XMLGen.onlyOneValueElement("w:mirrorIndents", value));
		}
	}
	private static void numPr(NumPr value,ZipFile zipFile){
		if(value!=null){
			// The whole w:numPr element, including its brackets, comes from ForNumPr; this method
			// only guards against a missing NumPr.
			ForNumPr.write(value, zipFile);
		}
	}
	private static void outlineLvl(OnlyStringValueElement value,ZipFile zipFile){
		if(value!=null){
			zipFile.write(XMLGen.onlyOneValueElement("w:outlineLvl", value));
		}	
	}
	private static void overflowPunct(OnlyBooleanValueElement value,ZipFile zipFile){
		if(value!=null){
			zipFile.write(XMLGen.onlyOneValueElement("w:overflowPunct", value));
		}
	}
	private static void pageBreakBefore(OnlyBooleanValueElement value,ZipFile zipFile){
		if(value!=null){
			zipFile.write(XMLGen.onlyOneValueElement("w:pageBreakBefore", value));
		}
	}
	private static void pBdr(PBdr value,ZipFile zipFile){
		if(value!=null){
			// ForPBdr writes the wrapper even if every side is null, so a non-null PBdr always
			// yields at least an empty w:pBdr.
			ForPBdr.write(value, zipFile);
		}
	}
	private static void pPrChange(PPrChange value,ZipFile zipFile){
		if(value!=null){
			// ForPPrChange writes the tracked former properties, including a nested w:pPr produced
			// by calling back into write.
			ForPPrChange.write(value, zipFile);
		}
	}
	private static void pStyle(OnlyStringValueElement value,ZipFile zipFile){
		if(value!=null){
			zipFile.write(XMLGen.onlyOneValueElement("w:pStyle", value));
		}
	}
	private static void rPr(RPr value,ZipFile zipFile){
		if(value!=null){
			// Run properties are written by ForRPr inside this pPr, after cnfStyle and before
			// sectPr.
			ForRPr.write(value, zipFile);
		}
	}
	private static void sectPr(SectPr value,ZipFile zipFile){
		if(value!=null){
			// Section properties are delegated to ForSectPr and land between rPr and pPrChange.
			ForSectPr.write(value, zipFile);
		}
	}
	private static void shd(Shd value,ZipFile zipFile){
		if(value!=null){
			// Shading output comes from the ForShd writer in the tblpr package.
			ForShd.write(value, zipFile);
		}
	}
	private static void snapToGrid(OnlyBooleanValueElement value,ZipFile zipFile){
		if(value!=null){
			zipFile.write(XMLGen.onlyOneValueElement("w:snapToGrid", value));
		}
	}
	private static void spacing(Spacing value,ZipFile zipFile){
		if(value!=null){
			zipFile.write("<w:spacing ");
				// The after value is narrowed to int and passed together with an extra -1
				// argument. This makes it a different optProperty call from the other seven
				// spacing attributes, which pass their getter values unchanged.
				zipFile.write(XMLGen.optProperty("w:after",(int)value.getAfter(), -1));
				zipFile.write(XMLGen.optProperty("w:afterAutospacing", value.isAfterAutospacing()));
				zipFile.write(XMLGen.optProperty("w:afterLines", value.getAfterLines()));
				zipFile.write(XMLGen.optProperty("w:before", value.getBefore()));
				zipFile.write(XMLGen.optProperty("w:beforeAutospacing", value.isBeforeAutospacing()));
				zipFile.write(XMLGen.optProperty("w:beforeLines", value.getBeforeLines()));
				zipFile.write(XMLGen.optProperty("w:line", value.getLine()));
				zipFile.write(XMLGen.optProperty("w:lineRule", value.getLineRule()));
			zipFile.write("/>");
		}
	}
	private static void suppressAutoHyphens(OnlyBooleanValueElement value,ZipFile zipFile){
		if(value!=null){
			zipFile.write(XMLGen.onlyOneValueElement("w:suppressAutoHyphens", value));
		}
	}
	private static void suppressLineNumbers(OnlyBooleanValueElement value,ZipFile zipFile){
		if(value!=null){
			zipFile.write(XMLGen.onlyOneValueElement("w:suppressLineNumbers", value));
		}
	}
	private static void suppressOverlap(OnlyBooleanValueElement value,ZipFile zipFile){
		if(value!=null){
			zipFile.write(XMLGen.onlyOneValueElement("w:suppressOverlap", value));
		}
	}
	private static void tabs(Tabs value,ZipFile zipFile){
		if(value!=null){
			// Tab stops are delegated to ForTabs, which writes the w:tabs wrapper and one w:tab
			// per stop.
			ForTabs.write(value, zipFile);
		}
	}
	private static void textAlignment(OnlyStringValueElement value,ZipFile zipFile){
		if(value!=null){
			zipFile.write(XMLGen.onlyOneValueElement("w:textAlignment", value));
		}
	}
	private static void textboxTightWrap(OnlyStringValueElement value,ZipFile zipFile){
		if(value!=null){
			zipFile.write(XMLGen.onlyOneValueElement("w:textboxTightWrap", value));
		}
	}
	private static void textDirection(OnlyStringValueElement value,ZipFile zipFile){
		if(value!=null){
			zipFile.write(XMLGen.onlyOneValueElement("w:textDirection", value));
		}
	}
	private static void topLinePunct(OnlyBooleanValueElement value,ZipFile zipFile){
		if(value!=null){
			zipFile.write(XMLGen.onlyOneValueElement("w:topLinePunct", value));
		}
	}
	private static void widowControl(OnlyBooleanValueElement value,ZipFile zipFile){
		if(value!=null){
			zipFile.write(XMLGen.onlyOneValueElement("w:widowControl", value));
		}
	}
	private static void wordWrap(OnlyBooleanValueElement value,ZipFile zipFile){
		if(value!=null){
			zipFile.write(XMLGen.onlyOneValueElement("w:wordWrap", value));
		}
	}

	/**
	 * This must pair with startPPr, since every property helper writes between these two tags.
	 */
	private static void endPPr(ZipFile zipFile){
		zipFile.write("</w:pPr>");
	}
}
