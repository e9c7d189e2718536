package com.welnonor.clipreport.export.lib.ppt.struct;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * MS-PPT ColorIndexStruct: red, green, blue and the color index (0xFE for plain RGB), one
 * unsigned byte each.
 */
public class ColorIndexStruct
{
	private short red;
	private short green;
	private short blue;
	private short index;

	public void write(Writer out) throws IOException
	{
		out.writeUnsignedByte1(red);
		out.writeUnsignedByte1(green);
		out.writeUnsignedByte1(blue);
		out.writeUnsignedByte1(index);
	}

	public static long getSize()
	{
		return 4;
	}

	public void setRed(short _v)
	{
		red = _v;
	}

	public void setGreen(short _v)
	{
		green = _v;
	}

	public void setBlue(short _v)
	{
		blue = _v;
	}

	public void setIndex(short _v)
	{
		index = _v;
	}
}
