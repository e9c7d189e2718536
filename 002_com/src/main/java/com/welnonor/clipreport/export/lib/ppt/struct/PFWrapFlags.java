/*
 * Packs three wrapping flags into a 2-byte signed short, with charWrap at position 0, wordWrap at
 * 1 and overflow at 2, and writes it through writeByte2. The mask is rebuilt from the fields on
 * each write, and the static getSize gives its fixed 2-byte length.
 */
package com.welnonor.clipreport.export.lib.ppt.struct;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class PFWrapFlags
{
	protected boolean charWrap = false;
	protected boolean wordWrap = false;
	protected boolean overflow = false;

	public void write(Writer out) throws IOException
	{
		out.writeByte2(this.calculateMask());
	}

	private short calculateMask()
	{
		short ret = 0;

		ret = BinaryUtil.setBitFlag(ret, 0, this.charWrap);
		ret = BinaryUtil.setBitFlag(ret, 1, this.wordWrap);
		ret = BinaryUtil.setBitFlag(ret, 2, this.overflow);
		return ret;
	}

	public static long getSize()
	{
		return 2;
	}

	public boolean getCharWrap()
	{
		return this.charWrap;
	}

	public void setCharWrap(boolean _v)
	{
		this.charWrap = _v;
	}

	public boolean getWordWrap()
	{
		return this.wordWrap;
	}

	public void setWordWrap(boolean _v)
	{
		this.wordWrap = _v;
	}

	public boolean getOverflow()
	{
		return this.overflow;
	}

	public void setOverflow(boolean _v)
	{
		this.overflow = _v;
	}

}
