/*
 * Builds an OOFOutputPS by setting the inherited path, then X and Y DPI through Integer.parseInt
 * and a rotate90 flag that is true only for exact "true". Each value is set only when its option
 * is present.
 */
package com.welnonor.clipreport.oof.reader.output;

import com.welnonor.clipreport.oof.output.OOFOutputPS;
import com.welnonor.org.jdom2.Element;

public class OOFOutputReaderForPS extends OOFOutputReader
{
	public static OOFOutputPS read(Element item)
	{
		OOFOutputPS config = new OOFOutputPS();
		readPath(item, config);
		readXDPI(item, config);
		readYDPI(item, config);
		readRotate90(item, config);
		return config; 
	}

	private static void readXDPI(Element item, OOFOutputPS config)
	{
		String value = getOptionValue("xDPI", item);
		if (value != null)
		{
			// A non-integer DPI such as "72.5" throws, so read returns no config at all.
			config.setxDPI(Integer.parseInt(value));
		}
	}

	private static void readYDPI(Element item, OOFOutputPS config)
	{
		String value = getOptionValue("yDPI", item);
		if (value != null)
		{
			config.setyDPI(Integer.parseInt(value));
		}
	}

	private static void readRotate90(Element item, OOFOutputPS config)
	{
		String value = getOptionValue("rotate90", item);
		if (value != null)
		{
			config.setRotate90(("true".equals(value)));
		}
	}
}
