/*
 * Writes record type 255: a 2-byte dsst value followed by each ISSTInf item in list order. Items
 * are created and appended by addNewItemRgISSTInf, then filled in by the caller. getSize assumes
 * every item occupies 8 bytes.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.ISSTInf;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Reference: MS-XLS
 */
public class RecordExtSST extends Record{
	private int dsst = 0; // 2 byte Unsigned Byte	
	/**
	 * Exposed directly by getRgISSTInfList and replaceable by the setter. It must stay non-null,
	 * because both writeBody and getSize iterate or size it.
	 */
	private ArrayList<ISSTInf> rgISSTInfList = new ArrayList<ISSTInf>();
	
	@Override
	protected long writeBody( Writer writer ) throws IOException {
		long wrote = 0;
		wrote += writer.writeUnsignedByte2( dsst );
		for( ISSTInf item : rgISSTInfList ) {
			wrote += item.write( writer );
		}
         
		return wrote;
	}

	@Override
	public long getSize() {
		long size = 0;
		size += 2; // dsst
		// Each item is counted as 8 bytes, e.g. 3 items gives 2 + 24 + 4 = 30.
		size += 8 * this.getItemCountRgISSTInf();
		size += 4; // header
		return size;
	}

	@Override
	public int getType() {
		return 255;
	}

	public int getItemCountRgISSTInf() {
		return rgISSTInfList.size();
	}

	public ISSTInf getItemRgISSTInf( int index ) {
		return rgISSTInfList.get( index );
	}

	/**
	 * Returns the instance already stored in the list, so changes the caller makes to it are
	 * written later.
	 */
	public ISSTInf addNewItemRgISSTInf() {
		ISSTInf newItem = new ISSTInf();
		rgISSTInfList.add( newItem );
		return newItem;
	}

	public void deleteAllItemRgISSTInf() {
		rgISSTInfList.clear();
	}

	public int getDsst() {
		return dsst;
	}

	public void setDsst(int dsst) {
		this.dsst = dsst;
	}

	public ArrayList<ISSTInf> getRgISSTInfList() {
		return rgISSTInfList;
	}

	public void setRgISSTInfList(ArrayList<ISSTInf> rgISSTInfList) {
		this.rgISSTInfList = rgISSTInfList;
	}
}
