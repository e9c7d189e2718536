/*
 * Builds an OOFOutputHWP from the options under one XML element. read sets the inherited path,
 * then runs one helper per option, each of which sets a single field only when getOptionValue
 * returns non-null. Three options go through enum fromString methods. Numeric options use
 * Integer.parseInt, whose failure aborts the whole read. Booleans are true only for the exact text
 * "true".
 */
package com.welnonor.clipreport.oof.reader.output;

import com.welnonor.clipreport.common.enums.HWPExportMethod;
import com.welnonor.clipreport.common.enums.HWPPositionRelTo;
import com.welnonor.clipreport.common.enums.HWPTableSplitMethod;
import com.welnonor.clipreport.oof.output.OOFOutputHWP;
import com.welnonor.org.jdom2.Element;

public class OOFOutputReaderForHWP extends OOFOutputReader
{
	/**
	 * Each helper below writes its own setter, so adding an option means writing a helper and
	 * listing it in this sequence before the return.
	 */
	public static OOFOutputHWP read(Element item)
	{
		OOFOutputHWP config = new OOFOutputHWP();
		readPath(item, config);
		readExportMethod(item, config);
		readFixSize(item, config);
		readAllowOverlay(item, config);
		readDefaultCharGap(item, config);
		readMergeTable(item, config);
		readSetPageBottomMarginToZero(item, config);
		readPageBottomMarginApplicationRate(item, config);
		readMerageTableForAllPage(item, config);
		readCharRatio(item, config);
		readOutputLikeWord(item, config);
		readTableSplitMethod(item, config);
		readPutCheckboxIntoCell(item, config);
		readSplitTextByLine(item, config);
		readLineSpaceRate(item, config);
		readPositionRelTo(item, config);
		readSplitPageOnListTableOnly(item, config);
		readInsertPageNumber(item, config);
		readMergeAllTablesOnListTableOnly(item, config);
		readInsertLabelWithTextOnListTableOnly(item, config);
		return config;
	}

	private static void readExportMethod(Element item, OOFOutputHWP config)
	{
		String value = getOptionValue("exportMethod", item);
		if (value != null)
		{
			// The conversion from text is left to HWPExportMethod.fromString.
			config.setExportMethod(HWPExportMethod.fromString(value));
		}
	}

	private static void readFixSize(Element item, OOFOutputHWP config)
	{
		String value = getOptionValue("fixSize", item);
		if (value != null)
		{
			// The match is case-sensitive, so "TRUE" sets false rather than true.
			config.setFixSize(("true".equals(value)));
		}
	}

	private static void readAllowOverlay(Element item, OOFOutputHWP config)
	{
		String value = getOptionValue("allowOverlay", item);
		if (value != null)
		{
			config.setAllowOverlay(("true".equals(value)));
		}
	}

	private static void readDefaultCharGap(Element item, OOFOutputHWP config)
	{
		String value = getOptionValue("defaultCharGap", item);
		if (value != null)
		{
			// The gap must be an integer string such as "-2" or "5"; a decimal value throws
			// NumberFormatException.
			config.setDefaultCharGap(Integer.parseInt(value));
		}
	}

	private static void readMergeTable(Element item, OOFOutputHWP config)
	{
		String value = getOptionValue("mergeTable", item);
		if (value != null)
		{
			config.setMergeTable(("true".equals(value)));
		}
	}

	private static void readSetPageBottomMarginToZero(Element item, OOFOutputHWP config)
	{
		String value = getOptionValue("setPageBottomMarginToZero", item);
		if (value != null)
		{
			config.setSetPageBottomMarginToZero(("true".equals(value)));
		}
	}

	private static void readPageBottomMarginApplicationRate(Element item, OOFOutputHWP config)
	{
		String value = getOptionValue("pageBottomMarginApplicationRate", item);
		if (value != null)
		{
			// The rate is read as an integer, so a value like "0.5" throws instead of being
			// rounded. A missing option keeps the config's existing value.
			config.setPageBottomMarginApplicationRate(Integer.parseInt(value));
		}
	}

	private static void readMerageTableForAllPage(Element item, OOFOutputHWP config)
	{
		// The key is spelled merageTableForAllPage, matching the setter; a mergeTableForAllPage
		// option in the XML is not read here.
		String value = getOptionValue("merageTableForAllPage", item);
		if (value != null)
		{
			config.setMerageTableForAllPage(("true".equals(value)));
		}
	}

	private static void readCharRatio(Element item, OOFOutputHWP config)
	{
		String value = getOptionValue("charRatio", item);
		if (value != null)
		{
			config.setCharRatio(Integer.parseInt(value));
		}
	}

	private static void readOutputLikeWord(Element item, OOFOutputHWP config)
	{
		String value = getOptionValue("outputLikeWord", item);
		if (value != null)
		{
			config.setOutputLikeWord(("true".equals(value)));
		}
	}

	private static void readTableSplitMethod(Element item, OOFOutputHWP config)
	{
		String value = getOptionValue("tableSplitMethod", item);
		if (value != null)
		{
			// The conversion from text is left to HWPTableSplitMethod.fromString.
			config.setTableSplitMethod(HWPTableSplitMethod.fromString(value));
		}
	}

	private static void readPutCheckboxIntoCell(Element item, OOFOutputHWP config)
	{
		String value = getOptionValue("putCheckboxIntoCell", item);
		if (value != null)
		{
			config.setPutCheckboxIntoCell(("true".equals(value)));
		}
	}

	private static void readSplitTextByLine(Element item, OOFOutputHWP config)
	{
		String value = getOptionValue("splitTextByLine", item);
		if (value != null)
		{
			config.setSplitTextByLine(("true".equals(value)));
		}
	}

	private static void readLineSpaceRate(Element item, OOFOutputHWP config)
	{
		String value = getOptionValue("lineSpaceRate", item);
		if (value != null)
		{
			// As with the other integer options, any non-integer text ends read with an exception.
			config.setLineSpaceRate(Integer.parseInt(value));
		}
	}

	private static void readPositionRelTo(Element item, OOFOutputHWP config)
	{
		String value = getOptionValue("positionRelTo", item);
		if (value != null)
		{
			// The conversion from text is left to HWPPositionRelTo.fromString.
			config.setPositionRelTo(HWPPositionRelTo.fromString(value));
		}
	}

	private static void readSplitPageOnListTableOnly(Element item, OOFOutputHWP config)
	{
		String value = getOptionValue("splitPageOnListTableOnly", item);
		if (value != null)
		{
			config.setSplitPageOnListTableOnly(("true".equals(value)));
		}
	}

	private static void readInsertPageNumber(Element item, OOFOutputHWP config)
	{
		String value = getOptionValue("insertPageNumber", item);
		if (value != null)
		{
			config.setInsertPageNumber(("true".equals(value)));
		}
	}

	private static void readMergeAllTablesOnListTableOnly(Element item, OOFOutputHWP config)
	{
		String value = getOptionValue("mergeAllTablesOnListTableOnly", item);
		if (value != null)
		{
			config.setMergeAllTablesOnListTableOnly(("true".equals(value)));
		}
	}

	private static void readInsertLabelWithTextOnListTableOnly(Element item, OOFOutputHWP config)
	{
		String value = getOptionValue("insertLabelWithTextOnListTableOnly", item);
		if (value != null)
		{
			config.setInsertLabelWithTextOnListTableOnly(("true".equals(value)));
		}
	}
}
