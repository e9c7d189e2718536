/*
 * Holds a rectangle and writes its four edges as signed 4-byte values.
 */
package com.welnonor.clipreport.export.lib.ppt.struct;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * MS-PPT RectStruct: top, left, right, bottom, signed 4 bytes each.
 */
public class RectStruct
{
	private int top;
	private int left;
	private int right;
	private int bottom;

	/**
	 * The order is top, left, right, bottom, which is the struct's layout rather than x-then-y
	 * order; swapping lines would mix up the edges.
	 */
	public void write(Writer out) throws IOException
	{
		out.writeByte4(top);
		out.writeByte4(left);
		out.writeByte4(right);
		out.writeByte4(bottom);
	}

	/**
	 * Four 4-byte values give 16; this must match write.
	 */
	public static long getSize()
	{
		return 16;
	}

	public void setTop(int _v)
	{
		top = _v;
	}

	public void setLeft(int _v)
	{
		left = _v;
	}

	public void setRight(int _v)
	{
		right = _v;
	}

	public void setBottom(int _v)
	{
		bottom = _v;
	}
}
