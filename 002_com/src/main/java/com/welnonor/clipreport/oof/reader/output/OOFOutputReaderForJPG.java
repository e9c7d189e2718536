/*
 * Builds an OOFOutputJPG by setting the inherited path and then quality, horizontal and vertical
 * DPI, and rotation. Each is set only when its option is present. The numbers go through
 * Integer.parseInt, and rotate90 is true only for the exact text "true".
 */
package com.welnonor.clipreport.oof.reader.output;

import com.welnonor.clipreport.oof.output.OOFOutputJPG;
import com.welnonor.org.jdom2.Element;

public class OOFOutputReaderForJPG extends OOFOutputReader
{
	public static OOFOutputJPG read(Element item)
	{
		OOFOutputJPG config = new OOFOutputJPG();
		readPath(item, config);
		readQuality(item, config);
		readXDPI(item, config);
		readYDPI(item, config);
		readRotate90(item, config);
		return config;
	}

	private static void readQuality(Element item, OOFOutputJPG config)
	{
		String value = getOptionValue("quality", item);
		if (value != null)
		{
			config.setQuality(Integer.parseInt(value));
		}
	}

	private static void readXDPI(Element item, OOFOutputJPG config)
	{
		String value = getOptionValue("xDPI", item);
		if (value != null)
		{
			// The X and Y DPI are read independently, so an element may set one and leave the
			// other at the config's own value.
			config.setxDPI(Integer.parseInt(value));
		}
	}

	private static void readYDPI(Element item, OOFOutputJPG config)
	{
		String value = getOptionValue("yDPI", item);
		if (value != null)
		{
			config.setyDPI(Integer.parseInt(value));
		}
	}

	private static void readRotate90(Element item, OOFOutputJPG config)
	{
		String value = getOptionValue("rotate90", item);
		if (value != null)
		{
			config.setRotate90(("true".equals(value)));
		}
	}
}
