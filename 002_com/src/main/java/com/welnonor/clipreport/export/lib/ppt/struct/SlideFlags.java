/*
 * Packs three master-inheritance flags into a 2-byte value for write, with masterObjects at
 * position 0, masterScheme at 1 and masterBackground at 2.
 */
package com.welnonor.clipreport.export.lib.ppt.struct;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class SlideFlags
{
	private boolean masterObjects = false;
	private boolean masterScheme = false;
	private boolean masterBackground = false;

	public void write(Writer out) throws IOException
	{
		out.writeByte2(this.calculateMask());
	}

	/**
	 * Rebuilt from zero on every write, so only the three booleans are placed in it. Positions 3
	 * and up are given no field, and the value fits the two bytes getSize reports.
	 */
	private short calculateMask()
	{
		short ret = 0;

		ret = BinaryUtil.setBitFlag(ret, 0, this.masterObjects);
		ret = BinaryUtil.setBitFlag(ret, 1, this.masterScheme);
		ret = BinaryUtil.setBitFlag(ret, 2, this.masterBackground);

		return ret;
	}

	public static long getSize()
	{
		return 2;
	}

	public boolean getMasterObjects()
	{
		return this.masterObjects;
	}

	public void setMasterObjects(boolean _v)
	{
		this.masterObjects = _v;
	}

	public boolean getMasterScheme()
	{
		return this.masterScheme;
	}

	public void setMasterScheme(boolean _v)
	{
		this.masterScheme = _v;
	}

	public boolean getMasterBackground()
	{
		return this.masterBackground;
	}

	public void setMasterBackground(boolean _v)
	{
		this.masterBackground = _v;
	}

}
