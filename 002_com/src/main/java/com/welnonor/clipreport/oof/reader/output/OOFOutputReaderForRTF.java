/*
 * Turns one XML element into an OOFOutputRTF settings object. read creates a fresh object, sets
 * the path through the inherited readPath, then runs the option helpers in a fixed order. Each
 * helper fetches one named option with getOptionValue and calls the matching setter only when the
 * option is present, so a missing option keeps whatever value the object was built with. Flags
 * become true only for the exact text "true", while numbers go through Float.parseFloat or
 * Integer.parseInt. Any NumberFormatException from those parsers is not caught here, so it leaves
 * read.
 */
package com.welnonor.clipreport.oof.reader.output;

import com.welnonor.clipreport.common.enums.RTFProcessEqualAlign;
import com.welnonor.clipreport.common.enums.RTFTableRowHeightSort;
import com.welnonor.clipreport.oof.output.OOFOutputRTF;
import com.welnonor.org.jdom2.Element;

public class OOFOutputReaderForRTF extends OOFOutputReader {

	static public OOFOutputRTF read(Element e){

		OOFOutputRTF out = new OOFOutputRTF();
		readPath(e, out);
		readDefaultCharSpace(e, out);
		readProcessEqualAlign(e, out);
		readMergeTable(e, out);
		readSplitTextLine(e, out);
		readProcessAsUnicode(e, out);
		readInsertTableWrapper(e, out);
		readTableWrapperBottomGap(e, out);
		readFitShapeToText(e, out);
		readTableRowHeightSort(e, out);

		return out;
	}

	/**
	 * Takes any text that Float.parseFloat accepts, such as "0.5" or "1e-1".
	 */
	private static void readDefaultCharSpace(Element e, OOFOutputRTF out) {
		String strVal = getOptionValue("defaultCharSpace", e);
		if(strVal != null){
			out.setDefaultCharSpace(Float.parseFloat(strVal));
		}
	}

	private static void readProcessEqualAlign(Element e, OOFOutputRTF out) {
		String strVal = getOptionValue("processEqualAlign", e);
		if(strVal != null){
			// Turning the text into an enum constant is left to RTFProcessEqualAlign.fromString.
			out.setProcessEqualAlign(RTFProcessEqualAlign.fromString(strVal));
		}
	}

	private static void readMergeTable(Element e, OOFOutputRTF out) {
		String strVal = getOptionValue("mergeTable", e);
		if(strVal != null){
			// Any value other than exactly "true" sets false, including "TRUE", "yes" and "".
			out.setMergeTable("true".equals(strVal));
		}
	}

	private static void readSplitTextLine(Element e, OOFOutputRTF out) {
		// The option key is "splitTextByLine", not the shorter name the method uses.
		String strVal = getOptionValue("splitTextByLine", e);
		if(strVal != null){
			out.setSplitTextByLine("true".equals(strVal));
		}
	}

	private static void readProcessAsUnicode(Element e, OOFOutputRTF out) {
		String strVal = getOptionValue("processAsUnicode", e);
		if(strVal != null){
			out.setProcessAsUnicode("true".equals(strVal));
		}
	}

	private static void readInsertTableWrapper(Element e, OOFOutputRTF out) {
		String strVal = getOptionValue("insertTableWrapper", e);
		if(strVal != null){
			out.setInsertTableWrapper("true".equals(strVal));
		}
	}

	private static void readTableWrapperBottomGap(Element e, OOFOutputRTF out) {
		String strVal = getOptionValue("tableWrapperBottomGap", e);
		if(strVal != null){
			// The gap must be a whole number: "12" gives 12, while "12.5" throws
			// NumberFormatException.
			out.setTableWrapperBottomGap(Integer.parseInt(strVal));
		}
	}

	private static void readFitShapeToText(Element e, OOFOutputRTF out) {
		String strVal = getOptionValue("fitShapeToText", e);
		if(strVal != null){
			out.setFitShapeToText("true".equals(strVal));
		}
	}

	private static void readTableRowHeightSort(Element e, OOFOutputRTF out) {
		String strVal = getOptionValue("tableRowHeightSort", e);
		if(strVal != null){
			// Turning the text into an enum constant is left to RTFTableRowHeightSort.fromString.
			out.setTableRowHeightSort(RTFTableRowHeightSort.fromString(strVal));
		}
	}

}
