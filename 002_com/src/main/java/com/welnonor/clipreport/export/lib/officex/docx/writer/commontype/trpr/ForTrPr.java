/*
 * Serializes a table row's property set into a w:trPr element on the zip stream, writing each
 * optional child in a fixed order and skipping any that are null. Simple flag and string children
 * go through XMLGen.onlyOneValueElement, revision marks through XMLGen.trackChange and widths
 * through XMLGen.tblWidth, while the row height is built here attribute by attribute. A recorded
 * property change is handed to ForTrPrChange, which calls back into write for the earlier property
 * set, so nested w:trPr elements come from this same code.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.trpr;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyBooleanValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyStringValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.TblWidth;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.TrackChange;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.trpr.Height;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.trpr.TrPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.trpr.TrPrChange;

public class ForTrPr {
	/**
	 * trPr must not be null, since each getter is called on it directly; an empty TrPr still
	 * yields an open and close w:trPr pair. The call order fixes the order of children in the
	 * output, so moving a line reorders the XML.
	 */
	public static void write(TrPr trPr, ZipFile zip) {
		startTrPr(zip);
		cantSplit(trPr.get_cantSplit(), zip);
		cnfStyle(trPr.get_cnfStyle(), zip);
		del(trPr.get_del(), zip);
		divId(trPr.get_divId(), zip);
		gridAfter(trPr.get_gridAfter(), zip);
		gridBefore(trPr.get_gridBefore(), zip);
		hidden(trPr.get_hidden(), zip);
		ins(trPr.get_ins(), zip);
		jc(trPr.get_jc(), zip);
		tblCellSpacing(trPr.get_tblCellSpacing(), zip);
		tblHeader(trPr.get_tblHeader(), zip);
		trHeight(trPr.get_trHeight(), zip);
		// Recursion through ForTrPrChange stops once a nested property set has no change of its
		// own.
		trPrChange(trPr.get_trPrChange(), zip);
		wAfter(trPr.get_wAfter(), zip);
		wBefore(trPr.get_wBefore(), zip);
		endTrPr(zip);
	}

	private static void startTrPr(ZipFile zip) {
		zip.write("<w:trPr>");
	}

	/**
	 * Every child writer here has this shape: it returns without output on null, otherwise it
	 * writes one whole element, so an unset property leaves no trace in the XML.
	 */
	private static void cantSplit(OnlyBooleanValueElement cantSplit,
			ZipFile zip) {
		if (cantSplit == null)
			return;
		zip.write(XMLGen.onlyOneValueElement("w:cantSplit", cantSplit));
	}

	private static void cnfStyle(OnlyStringValueElement cnfStyle, ZipFile zip) {
		if (cnfStyle == null)
			return;
		zip.write(XMLGen.onlyOneValueElement("w:cnfStyle", cnfStyle));
	}

	private static void del(TrackChange del, ZipFile zip) {
		if (del == null)
			return;
		zip.write(XMLGen.trackChange("w:del", del));
	}

	private static void divId(OnlyStringValueElement divId, ZipFile zip) {
		if (divId == null)
			return;
		zip.write(XMLGen.onlyOneValueElement("w:divId", divId));
	}

	private static void gridAfter(OnlyStringValueElement gridAfter, ZipFile zip) {
		if (gridAfter == null)
			return;
		zip.write(XMLGen.onlyOneValueElement("w:gridAfter", gridAfter));
	}

	private static void gridBefore(OnlyStringValueElement gridBefore,
			ZipFile zip) {
		if (gridBefore == null)
			return;
		zip.write(XMLGen.onlyOneValueElement("w:gridBefore", gridBefore));
	}

	private static void hidden(OnlyBooleanValueElement hidden, ZipFile zip) {
		if (hidden == null)
			return;
		zip.write(XMLGen.onlyOneValueElement("w:hidden", hidden));
	}

	private static void ins(TrackChange ins, ZipFile zip) {
		if (ins == null)
			return;
		zip.write(XMLGen.trackChange("w:ins", ins));
	}

	private static void jc(OnlyStringValueElement jc, ZipFile zip) {
		if (jc == null)
			return;
		zip.write(XMLGen.onlyOneValueElement("w:jc", jc));
	}

	private static void tblCellSpacing(TblWidth tblCellSpacing, ZipFile zip) {
		if (tblCellSpacing == null)
			return;
		zip.write(XMLGen.tblWidth("w:tblCellSpacing", tblCellSpacing));
	}

	private static void tblHeader(OnlyBooleanValueElement tblHeader, ZipFile zip) {
		if (tblHeader == null)
			return;
		zip.write(XMLGen.onlyOneValueElement("w:tblHeader", tblHeader));
	}

	private static void trHeight(Height trHeight, ZipFile zip) {
		if (trHeight == null)
			return;
		// The trailing space separates the element name from the attribute text that XMLGen
		// returns.
		zip.write("<w:trHeight ");
		zip.write(XMLGen.optProperty("w:hRule", trHeight.gethRule()));
		zip.write(XMLGen.property("w:val", trHeight.getVal()));
		zip.write("/>");
	}

	/**
	 * Only the null check lives here; the w:trPrChange wrapper and its revision attributes are
	 * written by ForTrPrChange.
	 */
	private static void trPrChange(TrPrChange trPrChange, ZipFile zip) {
		if (trPrChange == null)
			return;
		ForTrPrChange.write(trPrChange, zip);
	}

	private static void wAfter(TblWidth wAfter, ZipFile zip) {
		if (wAfter == null)
			return;
		zip.write(XMLGen.tblWidth("w:wAfter", wAfter));
	}

	private static void wBefore(TblWidth wBefore, ZipFile zip) {
		if (wBefore == null)
			return;
		zip.write(XMLGen.tblWidth("w:wBefore", wBefore));
	}

	private static void endTrPr(ZipFile zip) {
		zip.write("</w:trPr>");
	}
}
