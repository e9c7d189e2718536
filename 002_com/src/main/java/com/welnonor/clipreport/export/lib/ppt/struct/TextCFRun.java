/*
 * Writes a 4-byte run count followed by its character-formatting exception, whose length varies
 * with the masks set in it. The total size is 4 plus that exception's own size.
 */
package com.welnonor.clipreport.export.lib.ppt.struct;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class TextCFRun
{
	private long count = 0;  // (4 bytes)
	private TextCFException cf = new TextCFException();  // (variable)

	public void write(Writer out) throws IOException
	{
		out.writeUnsignedByte4(this.getCount());
		cf.write(out);
	}

	public long getSize()
	{
		return 4 + cf.getSize();
	}

	public long getCount()
	{
		return count;
	}

	public void setCount(long _count)
	{
		this.count = _count;
	}

	public TextCFException getCf()
	{
		return this.cf;
	}

}
