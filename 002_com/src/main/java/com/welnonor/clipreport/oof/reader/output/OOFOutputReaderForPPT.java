/*
 * Builds an OOFOutputPPT by setting the inherited path and three boolean options, each only when
 * present and each true only for the exact text "true".
 */
package com.welnonor.clipreport.oof.reader.output;

import com.welnonor.clipreport.oof.output.OOFOutput;
import com.welnonor.clipreport.oof.output.OOFOutputPPT;
import com.welnonor.org.jdom2.Element;

public class OOFOutputReaderForPPT extends OOFOutputReader
{
	/**
	 * The declared return type is the wider OOFOutput, so callers need a cast to reach
	 * OOFOutputPPT setters.
	 */
	public static OOFOutput read(Element item)
	{
		OOFOutputPPT config = new OOFOutputPPT();
		readPath(item, config);
		readMergeTable(item, config);
		readIgnoreLineSpace(item, config);
		readRemoveHyperlink(item, config);
		return config;
	}

	private static void readMergeTable(Element item, OOFOutputPPT config)
	{
		String value = getOptionValue("mergeTable", item);
		if (value != null)
		{
			config.setMergeTable(("true".equals(value)));
		}
	}

	private static void readIgnoreLineSpace(Element item, OOFOutputPPT config)
	{
		String value = getOptionValue("ignoreLineSpace", item);
		if (value != null)
		{
			config.setIgnoreLineSpace(("true".equals(value)));
		}
	}

	private static void readRemoveHyperlink(Element item, OOFOutputPPT config)
	{
		String value = getOptionValue("removeHyperlink", item);
		if (value != null)
		{
			config.setRemoveHyperlink(("true".equals(value)));
		}
	}
}
