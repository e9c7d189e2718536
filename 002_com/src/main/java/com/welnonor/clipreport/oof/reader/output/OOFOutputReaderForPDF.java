/*
 * Builds an OOFOutputPDF by setting the inherited path and then reading a font folder, two
 * passwords, a copy count and three flags. Each is set only when its option is present. The
 * strings are stored unchanged and numCopies goes through Integer.parseInt. The flags here compare
 * with equalsIgnoreCase, so "TRUE" and "True" both count as true.
 */
package com.welnonor.clipreport.oof.reader.output;

import com.welnonor.clipreport.oof.output.OOFOutputPDF;
import com.welnonor.org.jdom2.Element;

public class OOFOutputReaderForPDF extends OOFOutputReader
{
	public static OOFOutputPDF read(Element item)
	{
		OOFOutputPDF config = new OOFOutputPDF();
		readPath(item, config);
		readFontFolder(item, config);
		readUserPassword(item, config);
		readOwnerPassword(item, config);
		readNumCopies(item, config);
		readTextToImage(item, config);
		readImportOriginImage(item, config);
		readDrawDashedLineDirectly(item, config);
		return config;
	}

	private static void readFontFolder(Element item, OOFOutputPDF config)
	{
		// The key is the all-lower-case fontfolder, unlike the camel-case keys used elsewhere.
		String value = getOptionValue("fontfolder", item);
		if (value != null)
		{
			config.setFontFolder(value);
		}
	}

	private static void readUserPassword(Element item, OOFOutputPDF config)
	{
		String value = getOptionValue("userPassword", item);
		if (value != null)
		{
			// Kept as the exact text, including an empty string, because only null is filtered
			// out.
			config.setUserPassword(value);
		}
	}

	private static void readOwnerPassword(Element item, OOFOutputPDF config)
	{
		String value = getOptionValue("ownerPassword", item);
		if (value != null)
		{
			config.setOwnerPassword(value);
		}
	}

	private static void readNumCopies(Element item, OOFOutputPDF config)
	{
		String value = getOptionValue("numCopies", item);
		if (value != null)
		{
			// The count must be an integer string; "2" gives 2, while "two" throws
			// NumberFormatException out of read.
			config.setNumCopies(Integer.parseInt(value));
		}
	}

	private static void readTextToImage(Element item, OOFOutputPDF config)
	{
		String value = getOptionValue("textToImage", item);
		if (value != null)
		{
			// Unlike the other readers in this package, case is ignored, so "TRUE" sets true; any
			// other text sets false.
			config.setTextToImage(("true".equalsIgnoreCase(value)));
		}
	}

	private static void readImportOriginImage(Element item, OOFOutputPDF config)
	{
		String value = getOptionValue("importOriginImage", item);
		if (value != null)
		{
			config.setImportOriginImage(("true".equalsIgnoreCase(value)));
		}
	}

	private static void readDrawDashedLineDirectly(Element item, OOFOutputPDF config)
	{
		String value = getOptionValue("drawDashedLineDirectly", item);
		if (value != null)
		{
			config.setDrawDashedLineDirectly(("true".equalsIgnoreCase(value)));
		}
	}
}
