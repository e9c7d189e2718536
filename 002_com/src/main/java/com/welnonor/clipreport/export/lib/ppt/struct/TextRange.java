package com.welnonor.clipreport.export.lib.ppt.struct;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * MS-PPT TextRange: begin then end character position, signed 4 bytes each.
 */
public class TextRange
{
	private int begin;
	private int end;

	public void write(Writer out) throws IOException
	{
		out.writeByte4(begin);
		out.writeByte4(end);
	}

	public static long getSize()
	{
		return 8;
	}

	public void setBegin(int _v)
	{
		begin = _v;
	}

	public void setEnd(int _v)
	{
		end = _v;
	}
}
