/*
 * Turns one XML element into an OOFOutputWORDX settings object, following the RTF reader's
 * pattern. read sets the path through the inherited readPath, then reads export method, character
 * spacing, equal-align handling, table merging, line splitting, table wrapping, wrapper gap and
 * line-space rate, in that order. Each option is applied only when present. Flags need the exact
 * text "true", and the numeric options throw NumberFormatException on text their parser rejects.
 * The equal-align option is converted with the same RTFProcessEqualAlign enum that the RTF reader
 * uses.
 */
package com.welnonor.clipreport.oof.reader.output;

import com.welnonor.clipreport.common.enums.RTFProcessEqualAlign;
import com.welnonor.clipreport.common.enums.WordXExportMethod;
import com.welnonor.clipreport.oof.output.OOFOutputWORDX;
import com.welnonor.org.jdom2.Element;

public class OOFOutputReaderForWordX extends OOFOutputReader {

	static public OOFOutputWORDX read(Element e){

		OOFOutputWORDX out = new OOFOutputWORDX();
		readPath(e, out);
		readExportMethod(e, out);
		readDefaultCharSpace(e, out);
		readProcessEqualAlign(e, out);
		readMergeTable(e, out);
		readSplitTextLine(e, out);
		readInsertTableWrapper(e, out);
		readTableWrapperBottomGap(e, out);
		readLineSpaceRate(e, out);

		return out;
	}

	private static void readExportMethod(Element e, OOFOutputWORDX out){
		String strVal = getOptionValue("exportMethod", e);
		if(strVal != null){
			// Turning the text into an enum constant is left to WordXExportMethod.fromString.
			out.setExportMethod(WordXExportMethod.fromString(strVal));
		}
	}
	private static void readDefaultCharSpace(Element e, OOFOutputWORDX out) {
		String strVal = getOptionValue("defaultCharSpace", e);
		if(strVal != null){
			out.setDefaultCharSpace(Float.parseFloat(strVal));
		}
	}

	private static void readProcessEqualAlign(Element e, OOFOutputWORDX out) {
		String strVal = getOptionValue("processEqualAlign", e);
		if(strVal != null){
			// Uses the RTF enum type, so both formats share one set of equal-align values.
			out.setProcessEqualAlign(RTFProcessEqualAlign.fromString(strVal));
		}
	}

	private static void readMergeTable(Element e, OOFOutputWORDX out) {
		String strVal = getOptionValue("mergeTable", e);
		if(strVal != null){
			out.setMergeTable("true".equals(strVal));
		}
	}

	private static void readSplitTextLine(Element e, OOFOutputWORDX out) {
		String strVal = getOptionValue("splitTextByLine", e);
		if(strVal != null){
			// The option key is "splitTextByLine".
			out.setSplitTextByLine("true".equals(strVal));
		}
	}

	private static void readInsertTableWrapper(Element e, OOFOutputWORDX out) {
		String strVal = getOptionValue("insertTableWrapper", e);
		if(strVal != null){
			out.setInsertTableWrapper("true".equals(strVal));
		}
	}

	private static void readTableWrapperBottomGap(Element e, OOFOutputWORDX out) {
		String strVal = getOptionValue("tableWrapperBottomGap", e);
		if(strVal != null){
			// Whole numbers only; "5" gives 5.
			out.setTableWrapperBottomGap(Integer.parseInt(strVal));
		}
	}
	private static void readLineSpaceRate(Element e, OOFOutputWORDX out) {
		String strVal = getOptionValue("lineSpaceRate", e);
		if(strVal != null){
			// The rate is parsed as an int, so "1.5" throws instead of rounding.
			out.setLineSpaceRate(Integer.parseInt(strVal));
		}
	}
	
}
