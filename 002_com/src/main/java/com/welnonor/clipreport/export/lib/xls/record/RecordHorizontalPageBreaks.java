/*
 * Writes a record of type 0x001B that lists page breaks: a 2-byte count taken from the size of
 * rgbrkList, then each HorzBrk in list order. addNewItemRgbrk appends a new break and returns it
 * for the caller to fill.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.HorzBrk;

import java.io.IOException;
import java.util.ArrayList;

public class RecordHorizontalPageBreaks extends Record {

	/**
	 * Public, so code outside this class can change the list directly; both the count written and
	 * getSize read its current size.
	 */
	public ArrayList<HorzBrk> rgbrkList;

	public RecordHorizontalPageBreaks()
	{				
		rgbrkList = new ArrayList<HorzBrk>();
		
	}

	@Override
	protected long writeBody(Writer dw) throws IOException {
		long size = 0;
		size += dw.writeUnsignedByte2(getItemCountRgbrk());
		for( HorzBrk item : rgbrkList)
			size += item.write(dw);
		return size;
	}

	@Override
	public long getSize() {
		long size = 0;
		size += 2;//cbrk
		// Assumes each HorzBrk writes 6 bytes; for example, three breaks give 2 + 18 + 4 = 24.
		size += 6 * getItemCountRgbrk();//cbrk count
		size += 4;
		return size;
	}

	@Override
	public int getType() {
		return 0x001B;
	}		

	public int getItemCountRgbrk() {
		return rgbrkList.size();
	}

	public HorzBrk getItemRgbrk(int index) {
		return rgbrkList.get( index );
	}

	public HorzBrk addNewItemRgbrk() {
		HorzBrk newItem = new HorzBrk();
		rgbrkList.add( newItem );
		return newItem;
	}

	public void deleteAllItemRgbrk() {
		rgbrkList.clear();
	}	
		

}
