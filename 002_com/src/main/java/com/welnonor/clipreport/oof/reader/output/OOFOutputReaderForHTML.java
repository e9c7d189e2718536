/*
 * Builds an OOFOutputHTML from the options under one XML element. It sets the inherited path
 * first, then fills one field per option helper and returns the config. Each helper sets its field
 * only when getOptionValue yields a non-null value. Booleans match the exact lower-case "true".
 * The two coordinate rates are parsed as floats; the encoding is stored as raw text.
 */
package com.welnonor.clipreport.oof.reader.output;

import com.welnonor.clipreport.common.enums.HTMLImageExportMethod;
import com.welnonor.clipreport.oof.output.OOFOutputHTML;
import com.welnonor.org.jdom2.Element;

public class OOFOutputReaderForHTML extends OOFOutputReader
{
	public static OOFOutputHTML read(Element item)
	{
		OOFOutputHTML config = new OOFOutputHTML();
		readPath(item, config);
		readImageExportMethod(item, config);
		readMergeTable(item, config);
		readProcessCellLikeShape(item, config);
		readDisplayPageLine(item, config);
		readKeepPageHeight(item, config);
		readCoordinateRateForX(item, config);
		readCoordinateRateForY(item, config);
		readApplyWordBreak(item, config);
		readEncodingType(item, config);
		readTextPropertiesToEmptyCell(item, config);
		readTextOverflowHidden(item, config);
		readPutTagIntoEmptyCell(item, config);
		return config;
	}

	private static void readImageExportMethod(Element item, OOFOutputHTML config)
	{
		String value = getOptionValue("imageExportMethod", item);
		if (value != null)
		{
			// Text mapping is delegated to HTMLImageExportMethod.fromString.
			config.setImageExportMethod(HTMLImageExportMethod.fromString(value));
		}
	}

	private static void readMergeTable(Element item, OOFOutputHTML config)
	{
		// The option key is mergeTableNode, not mergeTable, so an element that only carries
		// mergeTable leaves this field untouched.
		String value = getOptionValue("mergeTableNode", item);
		if (value != null)
		{
			config.setMergeTable(("true".equals(value)));
		}
	}

	private static void readProcessCellLikeShape(Element item, OOFOutputHTML config)
	{
		String value = getOptionValue("processCellLikeShape", item);
		if (value != null)
		{
			config.setProcessCellLikeShape(("true".equals(value)));
		}
	}

	private static void readDisplayPageLine(Element item, OOFOutputHTML config)
	{
		String value = getOptionValue("displayPageLine", item);
		if (value != null)
		{
			config.setDisplayPageLine(("true".equals(value)));
		}
	}

	private static void readKeepPageHeight(Element item, OOFOutputHTML config)
	{
		String value = getOptionValue("keepPageHeight", item);
		if (value != null)
		{
			config.setKeepPageHeight(("true".equals(value)));
		}
	}

	private static void readCoordinateRateForX(Element item, OOFOutputHTML config)
	{
		String value = getOptionValue("coordinateRateForX", item);
		if (value != null)
		{
			// Float.parseFloat accepts fractions and surrounding whitespace, e.g. " 1.25 " gives
			// 1.25f; text that is not a number throws NumberFormatException out of read.
			config.setCoordinateRateForX(Float.parseFloat(value));
		}
	}

	private static void readCoordinateRateForY(Element item, OOFOutputHTML config)
	{
		String value = getOptionValue("coordinateRateForY", item);
		if (value != null)
		{
			config.setCoordinateRateForY(Float.parseFloat(value));
		}
	}

	private static void readApplyWordBreak(Element item, OOFOutputHTML config)
	{
		String value = getOptionValue("applyWordBreak", item);
		if (value != null)
		{
			config.setApplyWordBreak(("true".equals(value)));
		}
	}

	private static void readEncodingType(Element item, OOFOutputHTML config)
	{
		String value = getOptionValue("encodingType", item);
		if (value != null)
		{
			// Stored exactly as given with no check. An empty string is still set, since only null
			// is skipped.
			config.setEncodingType(value);
		}
	}

	private static void readTextPropertiesToEmptyCell(Element item, OOFOutputHTML config)
	{
		// The key is spelled textProperiesToEmptyCell and must match the XML attribute or element
		// exactly for the value to be picked up.
		String value = getOptionValue("textProperiesToEmptyCell", item);
		if (value != null)
		{
			config.setTextProperiesToEmptyCell(("true".equals(value)));
		}
	}

	private static void readTextOverflowHidden(Element item, OOFOutputHTML config)
	{
		String value = getOptionValue("textOverflowHidden", item);
		if (value != null)
		{
			config.setTextOverflowHidden(("true".equals(value)));
		}
	}

	private static void readPutTagIntoEmptyCell(Element item, OOFOutputHTML config)
	{
		String value = getOptionValue("putTagIntoEmptyCell", item);
		if (value != null)
		{
			config.setPutTagIntoEmptyCell(("true".equals(value)));
		}
	}
}
