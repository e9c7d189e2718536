/*
 * Encodes the image data kind as Path (0) or Binary (1).
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum ImageDataType
{
	Path((short) 0), Binary((short) 1);
	private short value;

	ImageDataType(short value)
	{
		this.value = value;
	};

	public short getValue()
	{
		return value;
	}

	/**
	 * Any unmatched code decodes to Path.
	 */
	public static ImageDataType valueOf(short value)
	{
		for (ImageDataType ls : values())
		{
			if (ls.value == value)
				return ls;
		}
		return Path;
	}

};
