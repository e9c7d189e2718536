/*
 * Writes a horizontal and then a vertical RatioStruct back to back. The order x then y is the byte
 * order, and the total size is twice the size of one RatioStruct.
 */
package com.welnonor.clipreport.export.lib.ppt.struct;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class ScalingStruct
{
	private RatioStruct x = new RatioStruct();
	private RatioStruct y = new RatioStruct();

	public void write(Writer out) throws IOException
	{
		x.write(out);
		y.write(out);
	}

	public static long getSize()
	{
		return RatioStruct.getSize() * 2;
	}

	public RatioStruct getX()
	{
		return this.x;
	}

	public void setX(RatioStruct _v)
	{
		this.x = _v;
	}

	public RatioStruct getY()
	{
		return this.y;
	}

}
