/*
 * Collects VertBrk entries for a record of type 0x001A and writes a 2-byte count followed by each
 * entry in the order it was added. Entries come only from addNewItemrgbrk and are filled in
 * through the returned object.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.VertBrk;

import java.io.IOException;
import java.util.Vector;

public class RecordVerticalPageBreaks extends Record {
	private Vector<VertBrk> rgbrkList;

	public RecordVerticalPageBreaks() {
		rgbrkList = new Vector<VertBrk>();
	}

	public long writeBody(Writer bw) throws IOException {
		long writeSize = 0;

		writeSize += bw.writeUnsignedByte2(getItemCountrgbrk());

		for (VertBrk vertBrk : rgbrkList) {
			writeSize += vertBrk.write(bw);
		}
		return writeSize;
	}

	public long getSize() {
		long size = 0;
		size += 2;
		// Each VertBrk is counted as 6 bytes, so three breaks give 2 + 18 + 4 = 24, and an empty
		// list still gives 6 for the count field alone.
		size += 6 * getItemCountrgbrk();
		size += 4;

		return size;
	}

	public int getType() {
		return 0x001A;
	}

	public int getItemCountrgbrk() {
		return rgbrkList.size();
	}

	public VertBrk getItemrgbrk(int index) {
		return rgbrkList.get(index);
	}

	public VertBrk addNewItemrgbrk() {
		VertBrk vertBrk = new VertBrk();
		rgbrkList.add(vertBrk);
		return vertBrk;
	}

	public void deleteAllItemrgbColor() {
		rgbrkList.clear();
	}
}
