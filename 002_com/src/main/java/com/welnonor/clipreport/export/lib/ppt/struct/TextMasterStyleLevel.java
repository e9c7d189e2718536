/*
 * Writes one style level as an optional 2-byte level number, present only when existLevel is true,
 * then paragraph formatting, then character formatting. getSize follows the same choices and adds
 * 2 only when existLevel is set, so write and getSize must change together to keep the reported
 * size equal to the bytes written.
 */
package com.welnonor.clipreport.export.lib.ppt.struct;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class TextMasterStyleLevel
{
	private int level = 0;  // (2 bytes) Written only if existLevel is set.
	private boolean existLevel = false;
	private TextPFException pf = new TextPFException();
	private TextCFException cf = new TextCFException();

	public void write(Writer out) throws IOException
	{
		if(existLevel)
		{
			out.writeUnsignedByte2(level);
		}
		pf.write(out);
		cf.write(out);
	}

	public long getSize()
	{
		long ret = 0;
		if(existLevel)
		{
			ret += 2;
		}
		ret += pf.getSize();
		ret += cf.getSize();
		return ret;
	}

	public int getLevel()
	{
		return this.level;
	}

	public void setLevel(int _level)
	{
		this.level = _level;
	}

	public boolean getExistLevel()
	{
		return this.existLevel;
	}

	public void setExistLevel(boolean _e)
	{
		this.existLevel = _e;
	}

	public TextPFException getPF()
	{
		return this.pf;
	}

	public TextCFException getCF()
	{
		return this.cf;
	}
}
