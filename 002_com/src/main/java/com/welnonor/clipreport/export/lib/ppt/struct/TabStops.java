/*
 * Writes a 2-byte unsigned count followed by each TabStop in the order added. Its size is 2 plus 4
 * bytes per stop, so three stops take 14 bytes.
 */
package com.welnonor.clipreport.export.lib.ppt.struct;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;
import java.util.ArrayList;

public class TabStops
{
	private ArrayList<TabStop> rgTabStop = new ArrayList<TabStop>();

	public void write(Writer out) throws IOException
	{
		// The count is read from the list at write time, so it matches the number of stops that
		// follow.
		out.writeUnsignedByte2(this.getItemCountRgTabStop());
		for(TabStop item : rgTabStop)
			item.write(out);
	}

	public long getSize()
	{
		return 2
			+ this.getItemCountRgTabStop() * TabStop.getSize();
	}

	public int getItemCountRgTabStop()
	{
		return rgTabStop.size();
	}

	public TabStop getItemRgTabStop(int _index)
	{
		return rgTabStop.get(_index);
	}

	public void addItemRgTabStop(TabStop _item)
	{
		rgTabStop.add(_item);
	}

	public void deleteAllItemRgTabStop()
	{
		rgTabStop.clear();
	}

}
