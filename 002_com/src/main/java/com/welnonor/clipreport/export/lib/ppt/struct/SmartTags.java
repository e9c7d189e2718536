/*
 * Writes a 4-byte count of smart-tag indices, then each index as a 4-byte unsigned value in the
 * order it was added.
 */
package com.welnonor.clipreport.export.lib.ppt.struct;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;
import java.util.ArrayList;

public class SmartTags
{
	private ArrayList<Long> rgSmartTagIndex = new ArrayList<Long>();

	public void write(Writer out) throws IOException
	{
		out.writeUnsignedByte4(this.getItemCountRgSmartTagIndex());
		for(Long item : rgSmartTagIndex)
			out.writeUnsignedByte4(item);
	}

	/**
	 * Grows by four bytes per index. An empty list still takes 4 bytes for the count, and two
	 * indices take 12.
	 */
	public long getSize()
	{
		return 4
			+ this.getItemCountRgSmartTagIndex() * 4;
	}

	public int getItemCountRgSmartTagIndex()
	{
		return rgSmartTagIndex.size();
	}

	public long getItemRgSmartTagIndex(int _index)
	{
		return rgSmartTagIndex.get(_index);
	}

	public void addItemRgSmartTagIndex(long _item)
	{
		Long item = new Long(_item);
		rgSmartTagIndex.add(item);
	}

	public void deleteAllItemRgSmartTagIndex()
	{
		rgSmartTagIndex.clear();
	}

}
