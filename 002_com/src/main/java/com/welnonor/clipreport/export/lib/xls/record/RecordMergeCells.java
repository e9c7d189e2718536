/*
 * Writes a record of type 0x00E5 that lists merged ranges: a 2-byte count from the private list,
 * then each Ref8 in insertion order. addNewItem_rgref appends an empty Ref8 and returns it for the
 * caller to fill, and deleteAllItem_rgref empties the list.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.Ref8;

import java.io.IOException;
import java.util.ArrayList;

public class RecordMergeCells extends Record {

	private ArrayList<Ref8> rgrefList;

	public RecordMergeCells()
	{		
		rgrefList = new ArrayList<Ref8>();		
	}

	@Override
	protected long writeBody(Writer dw) throws IOException {
		long size = 0;
		size += dw.writeUnsignedByte2(getItemCount_rgref());
		for( Ref8 item : rgrefList )
			size += item.write(dw);
		return size;
	}

	@Override
	public long getSize() {
		long size = 0;
		size += 2;//cas
		// Assumes 8 bytes per Ref8; for example, two ranges give 2 + 16 + 4 = 22.
		size += getItemCount_rgref() * 8;//cas count  * Ref8
		size += 4;
		return size;
	}

	@Override
	public int getType() {
		return 0x00E5;
	}

	public int getItemCount_rgref() {
		return rgrefList.size();
	}

	public Ref8 getItem_rgref(int index) {
		return rgrefList.get( index );
	}

	public Ref8 addNewItem_rgref() {
		Ref8 newItem = new Ref8();
		rgrefList.add( newItem );
		return newItem;
	}

	public void deleteAllItem_rgref() {
		rgrefList.clear();
	}

}
