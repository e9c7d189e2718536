/*
 * Serializes a numbering-properties object into a w:numPr XML element by appending text fragments
 * to the shared ZipFile writer. write opens the element and emits the level and numbering-id
 * children. It then emits the optional change-tracking children and closes the element. Each
 * helper appends one child, so the output order is exactly the order of the calls in write. ForPPr
 * calls write only when the paragraph has a NumPr.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.ppr;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyLongValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyStringValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.TrackChange;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr.NumPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr.TrackChangeNumbering;

public class ForNumPr {
	/**
	 * The ins and numberingChange children are written only when present; all children are
	 * written in this fixed (schema) order.
	 */
	public static void write(NumPr numPr,ZipFile zipFile){
		startNumePr(zipFile);
		ilvl(numPr.get_ilvl(), zipFile);
		numId(numPr.get_numId(), zipFile);
		if (numPr.get_numberingChange() != null) {
			numberingChange(numPr.get_numberingChange(), zipFile);
		}
		if (numPr.get_ins() != null) {
			ins(numPr.get_ins(), zipFile);
		}
		endNumPr(zipFile);
	}
	
	/**
	 * Opens the element; endNumPr must follow every call, or the enclosing XML is left unbalanced.
	 */
	private static void startNumePr(ZipFile zipFile){
		zipFile.write("<w:numPr>");
	}
	private static void ilvl(OnlyStringValueElement value,ZipFile zipFile){
		zipFile.write(XMLGen.onlyOneValueElement("w:ilvl", value));
	}
	private static void ins(TrackChange value,ZipFile zipFile){
		// The trailing space separates the tag name from the attribute text produced by
		// attributesForTrackChange, and "/>" then closes the tag as an empty element.
		zipFile.write("<w:ins ");
		zipFile.write(XMLGen.attributesForTrackChange(value));
		zipFile.write("/>");
	}
	private static void numberingChange(TrackChangeNumbering value, ZipFile zipFile) {
		zipFile.write("<w:numberingChange ");
		
		zipFile.write(XMLGen.attributesForTrackChange(value));
		// w:original is appended after the shared track-change attributes, inside the same start
		// tag.
		zipFile.write(XMLGen.optProperty("w:original",value.getOriginal()));
		
		zipFile.write("/>");
	}
	private static void numId(OnlyLongValueElement value,ZipFile zipFile){
		zipFile.write(XMLGen.onlyOneValueElement("w:numId", value));
	}
	private static void endNumPr(ZipFile zipFile){
		zipFile.write("</w:numPr>");
	}
}
