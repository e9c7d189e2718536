/*
 * Holds a ratio and writes numer then denom as signed 4-byte values.
 */
package com.welnonor.clipreport.export.lib.ppt.struct;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * MS-PPT RatioStruct: numer then denom, signed 4 bytes each.
 */
public class RatioStruct
{
	private int numer;
	private int denom;

	public void write(Writer out) throws IOException
	{
		out.writeByte4(numer);
		out.writeByte4(denom);
	}

	/**
	 * Two 4-byte values give 8; this must match write.
	 */
	public static long getSize()
	{
		return 8;
	}

	public void setNumer(int _v)
	{
		numer = _v;
	}

	public void setDenom(int _v)
	{
		denom = _v;
	}
}
