/*
 * Packs three spelling-state flags into an int, with error at position 0, clean at 1 and grammar
 * at 2, and writes it as an unsigned 2-byte value.
 */
package com.welnonor.clipreport.export.lib.ppt.struct;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class SpellingFlags
{
	private boolean error = false;
	private boolean clean = false;
	private boolean grammar = false;

	public void write(Writer out) throws IOException
	{
		out.writeUnsignedByte2(this.calculateMask());
	}

	/**
	 * Built as an int to match the writeUnsignedByte2 argument used in write. With only three low
	 * positions in use, it stays within the two bytes that getSize reports.
	 */
	private int calculateMask()
	{
		int ret = 0;

		ret = BinaryUtil.setBitFlag(ret, 0, this.error);
		ret = BinaryUtil.setBitFlag(ret, 1, this.clean);
		ret = BinaryUtil.setBitFlag(ret, 2, this.grammar);
		return ret;
	}

	public static long getSize()
	{
		return 2;
	}

	public boolean getError()
	{
		return this.error;
	}

	public void setError(boolean _v)
	{
		this.error = _v;
	}

	public boolean getClean()
	{
		return this.clean;
	}

	public void setClean(boolean _v)
	{
		this.clean = _v;
	}

	public boolean getGrammar()
	{
		return this.grammar;
	}

	public void setGrammar(boolean _v)
	{
		this.grammar = _v;
	}

}
