/*
 * Holds a point and writes x then y as signed 4-byte values.
 */
package com.welnonor.clipreport.export.lib.ppt.struct;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * MS-PPT PointStruct: x then y, signed 4 bytes each.
 */
public class PointStruct
{
	private int x;
	private int y;

	public void write(Writer out) throws IOException
	{
		out.writeByte4(x);
		out.writeByte4(y);
	}

	/**
	 * Two 4-byte values give 8; this must match write.
	 */
	public static long getSize()
	{
		return 8;
	}

	public void setX(int _v)
	{
		x = _v;
	}

	public void setY(int _v)
	{
		y = _v;
	}
}
