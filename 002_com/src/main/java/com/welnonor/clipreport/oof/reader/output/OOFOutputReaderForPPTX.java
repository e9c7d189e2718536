/*
 * Builds an OOFOutputPPTX by setting the inherited path, then three boolean options, a float
 * character gap and an integer line-space rate, each only when present. The object is returned as
 * the wider OOFOutput.
 */
package com.welnonor.clipreport.oof.reader.output;

import com.welnonor.clipreport.oof.output.OOFOutput;
import com.welnonor.clipreport.oof.output.OOFOutputPPTX;
import com.welnonor.org.jdom2.Element;

public class OOFOutputReaderForPPTX extends OOFOutputReader
{
	public static OOFOutput read(Element item)
	{
		OOFOutputPPTX config = new OOFOutputPPTX();
		readPath(item, config);
		readMergeTable(item, config);
		readRemoveHyperlink(item, config);
		readSplitTextByLine(item, config);
		readDefaultCharSpace(item, config);
		readLineSpaceRate(item, config);
		readPutCheckboxIntoCell(item, config);
		return config;
	}

	private static void readMergeTable(Element item, OOFOutputPPTX config)
	{
		String value = getOptionValue("mergeTable", item);
		if (value != null)
		{
			config.setMergeTable(("true".equals(value)));
		}
	}

	private static void readRemoveHyperlink(Element item, OOFOutputPPTX config)
	{
		String value = getOptionValue("removeHyperlink", item);
		if (value != null)
		{
			config.setRemoveHyperlink(("true".equals(value)));
		}
	}

	private static void readSplitTextByLine(Element item, OOFOutputPPTX config)
	{
		String value = getOptionValue("splitTextByLine", item);
		if (value != null)
		{
			config.setSplitTextByLine(("true".equals(value)));
		}
	}

	private static void readDefaultCharSpace(Element item, OOFOutputPPTX config)
	{
		// The option key is defaultCharGap even though the method is named after char space. The
		// value is a float, so "0.5" is accepted here, whereas the integer line-space rate would
		// reject it.
		String value = getOptionValue("defaultCharGap", item);
		if (value != null)
		{
			config.setDefaultCharGap(Float.parseFloat(value));
		}
	}

	private static void readLineSpaceRate(Element item, OOFOutputPPTX config)
	{
		String value = getOptionValue("lineSpaceRate", item);
		if (value != null)
		{
			// The rate must be a plain integer string; a decimal such as "1.5" throws
			// NumberFormatException and aborts read.
			config.setLineSpaceRate(Integer.parseInt(value));
		}
	}

	private static void readPutCheckboxIntoCell(Element item, OOFOutputPPTX config)
	{
		String value = getOptionValue("putCheckboxIntoCell", item);
		if (value != null)
		{
			config.setPutCheckboxIntoCell(("true".equals(value)));
		}
	}
}
