/*
 * Holds one tab stop as a signed 2-byte position followed by an unsigned 2-byte type, written in
 * that order for a fixed total of 4 bytes. Both values start at zero.
 */
package com.welnonor.clipreport.export.lib.ppt.struct;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class TabStop
{
	private short position;
	private int type;

	public TabStop()
	{
		position = 0;
		type = 0;
	}

	public void write(Writer out) throws IOException
	{
		out.writeByte2(position);
		out.writeUnsignedByte2(type);
	}

	public static long getSize()
	{
		return 4;
	}

	public short getPosition()
	{
		return position;
	}

	public void setPosition(short _v)
	{
		position = _v;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int _v)
	{
		type = _v;
	}

}
