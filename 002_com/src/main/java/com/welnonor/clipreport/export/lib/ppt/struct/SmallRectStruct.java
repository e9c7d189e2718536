/*
 * Holds a rectangle with short edges and writes each edge as a signed 2-byte value.
 */
package com.welnonor.clipreport.export.lib.ppt.struct;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * MS-PPT SmallRectStruct: top, left, right, bottom, signed 2 bytes each.
 */
public class SmallRectStruct
{
	private short top;
	private short left;
	private short right;
	private short bottom;

	/**
	 * The order is top, left, right, bottom, as in RectStruct but with 2 bytes per edge.
	 */
	public void write(Writer out) throws IOException
	{
		out.writeByte2(top);
		out.writeByte2(left);
		out.writeByte2(right);
		out.writeByte2(bottom);
	}

	/**
	 * Four 2-byte values give 8; this must match write.
	 */
	public static long getSize()
	{
		return 8;
	}

	public void setTop(short _v)
	{
		top = _v;
	}

	public void setLeft(short _v)
	{
		left = _v;
	}

	public void setRight(short _v)
	{
		right = _v;
	}

	public void setBottom(short _v)
	{
		bottom = _v;
	}
}
