/*
 * Writes one directory entry: a 4-byte header that packs persistID into positions 0 to 19 and the
 * number of stored offsets into 20 to 31, followed by each offset as a 4-byte unsigned value in
 * the order it was added.
 */
package com.welnonor.clipreport.export.lib.ppt.struct;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;
import java.util.ArrayList;

public class PersistDirectoryEntry
{
	protected long persistID;
	protected ArrayList<Long> persistOffset = new ArrayList<Long>();

	public void write(Writer out) throws IOException
	{
		out.writeUnsignedByte4(this.calculateMask());
		{
			int n = getItemCount();
			for(int i=0; i < n; i++)
			{
				long item = getItem(i);
				out.writeUnsignedByte4(item);
			}
		}
	}

	private long calculateMask()
	{
		long ret = 0;

		ret = BinaryUtil.setBitValue(ret, 0, 19, this.persistID);
		ret = BinaryUtil.setBitValue(ret, 20, 31, getItemCount());
		return ret;
	}

	/**
	 * Depends on the current item count, so call it after all offsets are added. Three offsets
	 * give 4 + 3 * 4 = 16 bytes.
	 */
	public long getSize()
	{
		return 4
				+ getItemCount() * 4;
	}

	public long getPersistID()
	{
		return this.persistID;
	}

	public void setPersistID(long _v)
	{
		this.persistID = _v;
	}

	public int getItemCount()
	{
		return persistOffset.size();
	}

	public long getItem(int _index)
	{
		return persistOffset.get(_index);
	}

	public void addItem(long _item)
	{
		persistOffset.add(_item);
	}

	public void deleteAllItem()
	{
		persistOffset.clear();
	}

}
