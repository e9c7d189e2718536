/*
 * Builds an OOFOutputEXCELX from the options found under one XML element. read creates a fresh
 * config, lets the inherited readPath fill in the path, then calls one helper per option and
 * returns the filled object. Each helper fetches a single named option through getOptionValue and
 * calls its setter only when the value is non-null, so absent options leave whatever the config's
 * constructor set. A boolean becomes true only for the exact text "true". Numeric options go
 * through Integer.parseInt, and a NumberFormatException on input such as "1.5" escapes read, so no
 * config is returned.
 */
package com.welnonor.clipreport.oof.reader.output;

import com.welnonor.clipreport.common.enums.ExcelExportMethod;
import com.welnonor.clipreport.common.enums.ExcelProcessGeneralFormat;
import com.welnonor.clipreport.oof.output.OOFOutputEXCELX;
import com.welnonor.org.jdom2.Element;

public class OOFOutputReaderForExcelX extends OOFOutputReader
{
	/**
	 * The helpers declared below each write a different setter, so their order among themselves
	 * does not change the result. A new option needs both a helper and a call added here.
	 */
	public static OOFOutputEXCELX read(Element item)
	{
		OOFOutputEXCELX config = new OOFOutputEXCELX();
		readPath(item, config);
		readExportMethod(item, config);
		readMergeCell(item, config);
		readMergeEmptyCell(item, config);
		readCoordinateErrorLimit(item, config);
		readPrintingMagnification(item, config);
		readSplitCellAtPageSize(item, config);
		readProcessGeneralFormat(item, config);
		readWidthRate(item, config);
		readHeightRate(item, config);
		readRightToLeft(item, config);
		readInsertBackgroundImage(item, config);
		readRemoveHyperlink(item, config);
		readImageDPI(item, config);
		readRepeatPageSectionWhenAllSectionInOneSheet(item, config);
		return config;
	}

	private static void readExportMethod(Element item, OOFOutputEXCELX config)
	{
		String value = getOptionValue("exportMethod", item);
		if (value != null)
		{
			// The raw text is handed to ExcelExportMethod.fromString; how unrecognised text is
			// mapped is decided there, not in this reader.
			config.setExportMethod(ExcelExportMethod.fromString(value));
		}
	}

	private static void readMergeCell(Element item, OOFOutputEXCELX config)
	{
		String value = getOptionValue("mergeCell", item);
		if (value != null)
		{
			// The comparison is case-sensitive: "true" sets true, while "True", "yes" or "1" set
			// false rather than leaving the field unchanged.
			config.setMergeCell(("true".equals(value)));
		}
	}

	private static void readMergeEmptyCell(Element item, OOFOutputEXCELX config)
	{
		String value = getOptionValue("mergeEmptyCell", item);
		if (value != null)
		{
			config.setMergeEmptyCell(("true".equals(value)));
		}
	}

	private static void readCoordinateErrorLimit(Element item, OOFOutputEXCELX config)
	{
		String value = getOptionValue("coordinateErrorLimit", item);
		if (value != null)
		{
			// Only a plain decimal integer parses, e.g. "3" gives 3; leading or trailing spaces or
			// a fraction throw NumberFormatException.
			config.setCoordinateErrorLimit(Integer.parseInt(value));
		}
	}

	private static void readPrintingMagnification(Element item, OOFOutputEXCELX config)
	{
		String value = getOptionValue("printingMagnification", item);
		if (value != null)
		{
			config.setPrintingMagnification(Integer.parseInt(value));
		}
	}

	private static void readSplitCellAtPageSize(Element item, OOFOutputEXCELX config)
	{
		String value = getOptionValue("splitCellAtPageSize", item);
		if (value != null)
		{
			config.setSplitCellAtPageSize(("true".equals(value)));
		}
	}

	private static void readProcessGeneralFormat(Element item, OOFOutputEXCELX config)
	{
		String value = getOptionValue("processGeneralFormat", item);
		if (value != null)
		{
			// As with the export method, the mapping of the text is left to
			// ExcelProcessGeneralFormat.fromString.
			config.setProcessGeneralFormat(ExcelProcessGeneralFormat.fromString(value));
		}
	}

	private static void readWidthRate(Element item, OOFOutputEXCELX config)
	{
		String value = getOptionValue("widthRate", item);
		if (value != null)
		{
			// The rate is read as a whole number, so "120" works but "1.2" throws.
			config.setWidthRate(Integer.parseInt(value));
		}
	}

	private static void readHeightRate(Element item, OOFOutputEXCELX config)
	{
		String value = getOptionValue("heightRate", item);
		if (value != null)
		{
			config.setHeightRate(Integer.parseInt(value));
		}
	}

	private static void readRightToLeft(Element item, OOFOutputEXCELX config)
	{
		String value = getOptionValue("rightToLeft", item);
		if (value != null)
		{
			config.setRightToLeft(("true".equals(value)));
		}
	}

	private static void readInsertBackgroundImage(Element item, OOFOutputEXCELX config)
	{
		String value = getOptionValue("insertBackgroundImage", item);
		if (value != null)
		{
			config.setInsertBackgroundImage(("true".equals(value)));
		}
	}

	private static void readRemoveHyperlink(Element item, OOFOutputEXCELX config)
	{
		String value = getOptionValue("removeHyperlink", item);
		if (value != null)
		{
			config.setRemoveHyperlink(("true".equals(value)));
		}
	}

	private static void readImageDPI(Element item, OOFOutputEXCELX config)
	{
		String value = getOptionValue("imageDPI", item);
		if (value != null)
		{
			// A missing imageDPI option skips the setter entirely, unlike a present but
			// non-numeric one, which throws.
			config.setImageDPI(Integer.parseInt(value));
		}
	}

	private static void readRepeatPageSectionWhenAllSectionInOneSheet(Element item, OOFOutputEXCELX config)
	{
		String value = getOptionValue("repeatPageSectionWhenAllSectionInOneSheet", item);
		if (value != null)
		{
			config.setRepeatPageSectionWhenAllSectionInOneSheet(("true".equals(value)));
		}
	}
}
